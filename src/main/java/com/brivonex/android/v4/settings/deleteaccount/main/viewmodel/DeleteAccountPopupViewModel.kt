/*
 * Backs the delete-account popup: it fetches popup content for a given type, calls the deactivate
 * endpoint with a registration id, and holds a deactivation status toggle. Both network calls
 * follow the same pattern through the Retrofit package service and fireRequest. Each one raises
 * showStartProcess first, then posts the result on success, or only clears the flag when the error
 * carries a message.
 */
package com.brivonex.android.v4.settings.deleteaccount.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.settings.deleteaccount.model.DeactivateAccountRequest
import com.brivonex.android.v4.settings.deleteaccount.model.DeleteAccountPopupData
import com.brivonex.android.v4.settings.deleteaccount.model.GenericSuccessResponse

class DeleteAccountPopupViewModel : ViewModel() {
    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService = RetrofitHelper.packageService
    val popupData = MutableLiveData<DeleteAccountPopupData>()
    val genericSuccessResponse = MutableLiveData<GenericSuccessResponse>()
    /**
     * Unlike the other fields, this one is set with setValue, so onProfileDeactStatusChanged must
     * be called on the main thread.
     */
    val profileDeactStatus = MutableLiveData<Boolean>()


    //LiveData for Popup API
    fun getDeleteAccountPopupData(type : String){
        showStartProcess.postValue(true)
        packageService.getDeleteAccountPopupData(type).fireRequest({
            it?.apply {
                showStartProcess.postValue(false)
                popupData.postValue(it)
            }
        },{
            // A failed fetch only hides progress; popupData keeps its previous value, so its
            // observers get no update.
            it.message?.apply {
                showStartProcess.postValue(false)
            }
        })
    }

    fun onProfileDeactStatusChanged(status: Boolean) {
        profileDeactStatus.value = status
    }


    //LiveData Part for Deactivate API
    fun deactivateAccount(registrationId: String){
        showStartProcess.postValue(true)
        val deactivateAccountRequest = DeactivateAccountRequest(registrationId)
        packageService.deactivateAccount(deactivateAccountRequest).fireRequest({
            it?.apply {
                showStartProcess.postValue(false)
                // Observers of genericSuccessResponse receive the server reply; an error publishes
                // nothing beyond clearing the flag.
                genericSuccessResponse.postValue(it)
            }
        },{
            it.message?.apply {
                showStartProcess.postValue(false)
            }
        })
    }

    companion object
}
