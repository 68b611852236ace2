/*
 * Declares the observable state for a single-package screen. This covers package data, the payment
 * initiate and validate results wrapped in Resource, progress, timer and discount flags, an error
 * message and a recurring flag. Only showStartProcess, discountBannerStatus and discountTitleData
 * are public for views to observe and set. The other fields are private.
 */
package com.brivonex.android.v4.packages.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.io.model.PackageData
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.packages.data.model.PaymentInitiateResponse
import com.brivonex.android.v4.packages.data.model.PaymentValidateResponse

class SinglePackageViewModel : ViewModel() {
    companion object {

    }

    /**
     * Declared as a var, so it can be reassigned inside the class.
     */
    private var platform: String = "android"
    /**
     * Taken from the shared RetrofitHelper instead of being passed in.
     */
    private val packageService: PackageService = RetrofitHelper.packageService

    private val packageData = MutableLiveData<PackageData>()
    private val paymentInitiateData = MutableLiveData<Resource<PaymentInitiateResponse>>()
    private val paymentValidateData = MutableLiveData<Resource<PaymentValidateResponse>>()
    val showStartProcess = MutableLiveData<Boolean>()
    private val timerVisibleStatus = MutableLiveData<Boolean>()
    val discountBannerStatus = MutableLiveData<Boolean>()
    val discountTitleData= MutableLiveData<String>()
    private val errorMessage = MutableLiveData<String>()
    /**
     * Starts at false instead of null.
     */
    private val isRecurring = MutableLiveData<Boolean>(false)
}
