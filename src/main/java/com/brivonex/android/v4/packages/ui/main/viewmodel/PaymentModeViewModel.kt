/*
 * Loads packages and applies coupon codes for the payment mode screen. Both requests go to the
 * shared package service through fireRequest. A success posts the response to its own LiveData,
 * and any failure message goes to toastData.
 */
package com.brivonex.android.v4.packages.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.io.model.PackageData
import com.brivonex.android.v2.models.User
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.packages.data.model.ApplyPromoRequest
import com.brivonex.android.v4.packages.data.model.ApplyPromoResponse

class PaymentModeViewModel : ViewModel() {

    private val packageService = RetrofitHelper.packageService
    private var platform = "android"

    val packageData = MutableLiveData<PackageData>()
    val applyPromoData = MutableLiveData<ApplyPromoResponse>()
    val toastData = MutableLiveData<String>()

    fun getPackagesData(type: String, couponName: String, action: String) {
        // couponName and action fill the third and fourth arguments, followed by null and "test".
        packageService.getPackages(type, platform,couponName, action,null, "test").fireRequest({
            it?.let {
                packageData.postValue(it)
            }
        },{
            it.message?.let {
                toastData.postValue(it)
            }
        })

    }

    fun applyCouponCode(couponName: String) {
        // The request carries the coupon name, the flag true and the current user's id as a
        // string.
        packageService.applyCoupon(
            ApplyPromoRequest(
                couponName,
                true,
                User.getUser().userId.toString()
            )
        ).fireRequest({
            it?.let {
                applyPromoData.postValue(it)
            }
        }, {
            it.message?.let {
                toastData.postValue(it)
            }
        })

    }
}
