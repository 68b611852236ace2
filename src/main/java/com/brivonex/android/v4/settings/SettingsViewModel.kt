/*
 * Holds settings-screen state as LiveData for the UI to observe. Each click handler sets its
 * status field to ON_CLICK, and the sound and vibration switches are mirrored into Booleans. The
 * SMS switch is saved to and loaded from the server through RetrofitHelper.apiService and
 * fireRequest. Handlers assign value directly, so they belong on the main thread, while the
 * network callbacks use postValue. Manage-subscription clicks choose ON_CLICK or ON_CLICK_ENDED
 * from subscriptionState.
 */
package com.brivonex.android.v4.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.settings.model.SaveNotificationRequest
import com.brivonex.android.v4.settings.model.SaveNotificationResponse

class SettingsViewModel : ViewModel() {

    /**
     * Click-status fields start at NO_ACTION; handlers in this class move them to ON_CLICK, and
     * manageSubscriptionClickStatus can also become ON_CLICK_ENDED.
     */
    val helpDeskClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val accountClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val rateUsClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val termsUseClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val safetyClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val trustClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val trueClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val manageSubscriptionClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val logOutClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val deleteAccountClickStatus = MutableLiveData(STATUS.NO_ACTION)

    /**
     * Switch states start with no value (null), so the first onSoundChanged or onVibrationChanged
     * call always assigns.
     */
    val soundCheckStatus = MutableLiveData<Boolean>()
    val vibrationCheckStatus = MutableLiveData<Boolean>()
    val smsCheckStatus = MutableLiveData<Boolean>()

    /**
     * Starts null and is read by onManageSubscriptionCLicked to choose the click status.
     */
    val subscriptionState = MutableLiveData<String?>(null)

    /**
     * Receives each successful save reply from onSmsChanged; a null body is not posted.
     */
    val saveNotificationResponse = MutableLiveData<SaveNotificationResponse>()

    fun onHelpClicked() {
        helpDeskClickStatus.value = STATUS.ON_CLICK
    }

    fun onAccountClicked() {
        accountClickStatus.value = STATUS.ON_CLICK
    }

    fun onRateUsClicked() {
        rateUsClickStatus.value = STATUS.ON_CLICK
    }

    fun onTermsUseClicked() {
        termsUseClickStatus.value = STATUS.ON_CLICK
    }

    fun onSafetyClicked() {
        safetyClickStatus.value = STATUS.ON_CLICK
    }

    fun onTrustClicked() {
        trustClickStatus.value = STATUS.ON_CLICK
    }

    fun onTrueClicked() {
        trueClickStatus.value = STATUS.ON_CLICK
    }

    fun onLogoutClicked() {
        logOutClickStatus.value = STATUS.ON_CLICK
    }

    fun onSoundChanged(status: Boolean) {
        // Assigns only on a change, so observers are not notified again with an equal value.
        if (status != soundCheckStatus.value)
            soundCheckStatus.value = status
    }

    fun onVibrationChanged(status: Boolean) {
        if (status != vibrationCheckStatus.value)
            vibrationCheckStatus.value = status
    }

    /**
     * smsCheckStatus follows the switch and the server's reply is published. On failure the
     * previous state is posted to smsCheckStatus so the switch returns to it.
     */
    fun onSmsChanged(status: Boolean) {
        // Saves only on a real change, so the switch taking a posted value does not send it again.
        if (status == smsCheckStatus.value) return
        smsCheckStatus.value = status
        val request = SaveNotificationRequest(status)
        // smsCheckStatus is set before the request runs, so the UI shows the new state at once and
        // keeps it unless the failure callback reverts it.
        RetrofitHelper.apiService.saveNotificationResponse(request).fireRequest({
            it?.let {
                saveNotificationResponse.postValue(it)
            }
        }, {
            it.message
            smsCheckStatus.postValue(!status)
        })
    }

    /**
     * Loads the stored SMS preference; when both body and payload are present, payload.sms is
     * posted, and a later onSmsChanged with that same value returns early without saving. A failed
     * request leaves the state unchanged.
     */
    fun getSmsNotificationResponse() {
        RetrofitHelper.apiService.getNotificationResponse().fireRequest({
            it?.let {
                it.payload?.let { payload ->
                    smsCheckStatus.postValue(payload.sms)
                }
            }
        }, { it.message })
    }

    /**
     * Example: "started" or "in_process" gives ON_CLICK, "cancelled" gives ON_CLICK_ENDED, and
     * when isSet() is false the status is left as it was.
     */
    fun onManageSubscriptionCLicked() {
        if (subscriptionState.value.isSet()
            && (subscriptionState.value == "started"
                    || subscriptionState.value == "in_process")
        ) {
            manageSubscriptionClickStatus.value = STATUS.ON_CLICK
        } else if (subscriptionState.value.isSet()) {
            manageSubscriptionClickStatus.value = STATUS.ON_CLICK_ENDED
        }
    }

    /**
     * NO_ACTION is the initial state; ON_CLICK_ENDED is set only for subscription states other
     * than started and in_process.
     */
    enum class STATUS {
        NO_ACTION,
        ON_CLICK,
        ON_CLICK_ENDED
    }

}
