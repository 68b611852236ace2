/*
 * Drives the speed date flow and exposes its results and UI events as LiveData for screens to
 * observe. speedDateHandler checks the user config status and starts processSpeedDate.
 * processSpeedDate and postStopSpeedDate call the cafe service through fireRequestV2 and post
 * success or error Resources. The click handlers log analytics and set boolean flags. postValue is
 * used throughout, so these updates can be made from any thread.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequestV2
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.SpeedDateQualifiedStatus
import com.brivonex.android.v4.promoCode.data.Error
import com.brivonex.android.v4.tmcafe.db.repository.TMCafeService
import com.brivonex.android.v4.tmcafe.model.SpeedDateStatusPopup
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.SpeedDateModel
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.StopSpeedDateResponse

class SpeedDateViewModel : ViewModel() {
    private val tmCafeService: TMCafeService = RetrofitHelper.tmCafeService
    /**
     * Only speedDateSource can change it from outside.
     */
    var source = ""
        private set
    /**
     * Read once, when the ViewModel is created; if it is null, speedDateHandler matches no branch
     * and does nothing.
     */
    val userConfig = BrivoNexApplication.getInstance()?.appState?.userConfig
    val resetSpeedDateMLD: MutableLiveData<Resource<StopSpeedDateResponse>> = MutableLiveData()
    val processSpeedDateMLD: MutableLiveData<Resource<SpeedDateModel>> = MutableLiveData()
    val speedDatePopup: MutableLiveData<SpeedDateStatusPopup?> = MutableLiveData()
    val speedDatePersonProfile = MutableLiveData<String?>()
    val otherPersonInfo: MutableLiveData<String?> = MutableLiveData()
    /**
     * Starts false, and only onClosePopupClicked sets it; nothing in this class resets it.
     */
    val cancelSearchingSpeedDateMLD: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true by both click handlers; nothing in this class resets it.
     */
    val closeSpeedDatePopup: MutableLiveData<Boolean> = MutableLiveData(false)
    var isNoDateFoundVisible: Boolean = false

    fun speedDateSource(src: String) {
        source = src
    }

    /**
     * The parameter shadows the source property, so the branch uses the argument, not the stored
     * value.
     */
    fun onClosePopupClicked(source: String) {
        Analytics.track("speed_date_close_button_tapped")
        if (source == Constants.Source.SPEED_DATE_SEARCH_SCREEN) {
            cancelSearchingSpeedDateMLD.postValue(true)
        } else {
            Analytics.track("speed_date_shadow_closed")
            closeSpeedDatePopup.postValue(true)
        }
    }

    /**
     * Posts the same close flag as the non-search branch of onClosePopupClicked, with a different
     * analytics event.
     */
    fun onPrimaryButtonClicked(source: String) {
        Analytics.track("speed_date_shadow_cta_clicked")
        closeSpeedDatePopup.postValue(true)
    }

    fun processSpeedDate() {
        tmCafeService.processSpeedDate().fireRequestV2( {
            // A null success body posts nothing, so observers get no update.
            it?.let {
                processSpeedDateMLD.postValue(Resource.success(it))
            }
        }, { error ->
            val errorInfo = JSONParser.fromJSON(error, Error::class.java)
            // Plain let runs even when message is null: the event is tracked with a null source
            // and null is posted, so observers must handle a null Resource. A message of "x" posts
            // Resource.error(null, "x").
            errorInfo?.message.let {
                Analytics.track(
                    "speed_date_failed", mapOf(
                        "source" to it,
                    )
                )
                processSpeedDateMLD.postValue(
                    it?.let { message -> Resource.error(null, message) }
                )
            }
        })
    }

    fun postStopSpeedDate() {
        tmCafeService.postStopSpeedDate().fireRequestV2( {
            it?.let {
                resetSpeedDateMLD.postValue(Resource.success(it))
            }
        }, { error ->
            val errorInfo = JSONParser.fromJSON(error, Error::class.java)
            // Same error handling as processSpeedDate, without the analytics event.
            errorInfo?.message.let {
                resetSpeedDateMLD.postValue(
                    it?.let { message -> Resource.error(null, message) }
                )
            }
        })
    }

    fun speedDateHandler() {
        // Compares the status with each constant's action string. All three branches do the same
        // thing, and any other status does nothing.
        when (userConfig?.speedDate?.status) {
            SpeedDateQualifiedStatus.QUOTA_EXCEEDED.action -> {
                userConfig?.speedDate?.find_speed_date_popup?.let {
                    // Posted before processSpeedDate starts, so the popup is set before the
                    // request's result arrives.
                    speedDatePopup.postValue(it)
                }
                processSpeedDate()
            }

            SpeedDateQualifiedStatus.QUALIFIED.action -> {
                userConfig?.speedDate?.find_speed_date_popup?.let {
                    speedDatePopup.postValue(it)
                }
                processSpeedDate()
            }

            SpeedDateQualifiedStatus.QUALIFIED_BUT_ON_CTA_CLICKED.action -> {
                userConfig?.speedDate?.find_speed_date_popup?.let {
                    speedDatePopup.postValue(it)
                }
                processSpeedDate()
            }
        }
    }
}
