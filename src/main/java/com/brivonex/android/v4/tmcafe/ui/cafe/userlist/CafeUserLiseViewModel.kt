/*
 * Holds the cafe user list's state, built from the user config that the application state holds
 * when the ViewModel is created. The status flags are computed once, from that snapshot, when the
 * object is constructed. handleSpeedDate turns the current speed-date status into one of four
 * LiveData signals. Nothing in this class resets those signals to false after they fire.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.userlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v4.other.SpeedDateQualifiedStatus
import com.brivonex.android.v4.other.TMCafeAppliedStatus

class CafeUserLiseViewModel : ViewModel() {
    /**
     * Read once from the application state; the private setter is never used here, so it stays
     * fixed. A null config, or a null nested config, makes every status check false.
     */
    var config: UserConfig? =
        BrivoNexApplication.getInstance().appState.userConfig
        private set
    /**
     * Initializers run in declaration order, so config must stay declared above these flags; moved
     * below, they would read a null config and all be false.
     */
    val isStatusTrialExpired = checkCafeStatus(TMCafeAppliedStatus.TRAIL_EXPIRED.status)
    val isStatusTrial = checkCafeStatus(TMCafeAppliedStatus.TRIAL.status)
    val isStatusNonPaid = checkCafeStatus(TMCafeAppliedStatus.NON_PAID.status)

    val isSpeedDateQualifiedStatus = checkSpeedDateStatus(SpeedDateQualifiedStatus.QUALIFIED.action)
    val openProductPageForSpeedDate = MutableLiveData(false)
    val openSpeedDateFragment = MutableLiveData(false)
    val quotaExceedsError = MutableLiveData(false)
    val disableSpeedDateButton = MutableLiveData(false)
    /**
     * True when the cafe status is either trial expired or non-paid.
     */
    val callClubMemeber = isStatusTrialExpired || isStatusNonPaid

    private fun openSpeedDateProductPage() {
        // postValue delivers asynchronously and works off the main thread. The other branches of
        // handleSpeedDate use .value, which updates at once and must run on the main thread.
        openProductPageForSpeedDate.postValue(true)
    }

    /**
     * Passes "selectplus" and "vip" through. Anything else, including a null config or action,
     * gives "select"; for example "gold" maps to "select".
     */
    fun packageNameForSpeedDate() = when (config?.speedDate?.cta?.click_action) {
        "selectplus" -> "selectplus"
        "vip" -> "vip"
        else -> "select"
    }


    private fun checkCafeStatus(expected: String) = expected == config?.tmCafeConfig?.status
    private fun checkSpeedDateStatus(expected: String) = expected == config?.speedDate?.status

    /**
     * A null status, or one matching none of the five listed actions, emits no signal at all.
     */
    fun handleSpeedDate() {
        config?.speedDate?.status?.let {
            when (it) {
                SpeedDateQualifiedStatus.DISABLED.action -> {
                    disableSpeedDateButton.value = true
                }
                SpeedDateQualifiedStatus.QUALIFIED.action, SpeedDateQualifiedStatus.QUALIFIED_BUT_ON_CTA_CLICKED.action -> {
                    openSpeedDateFragment.value = true
                }
                SpeedDateQualifiedStatus.QUOTA_EXCEEDED.action -> {
                    quotaExceedsError.value = true
                }
                SpeedDateQualifiedStatus.NOT_QUALIFIED.action -> {
                    openSpeedDateProductPage()
                }
            }
        }
    }


}
