/*
 * Holds the state behind the cafe banner and its tab listing, exposing it as LiveData that the
 * screen observes. setCafeStatus fills the hype title, tagline and applied status from the user
 * config, while updateWaitingList drives the waiting-count view. Clicks on the hype view and list
 * items become LiveData values or SingleLiveEvent posts. The two tab fetches run through
 * fireRequest and post either a success or an error Resource to their own SingleLiveEvent.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.tmcafe.model.EligibilityPayload
import com.brivonex.android.v4.tmcafe.model.EntryStatus
import com.brivonex.android.v4.tmcafe.model.GenericResponseModel
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.CafeItemClickModel
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.CafeListing
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabDetail

class CafeViewModel : ViewModel() {

    private val tmCafeService = RetrofitHelper.tmCafeService
    private val repository = RetrofitHelper.tmCafeService

    private val tmCafeEligibilityPayloadMLD = MutableLiveData<GenericResponseModel<EligibilityPayload>>()
    val cafeUsersItem = MutableLiveData<List<TMCafeMemberResponse>>()
    /**
     * Only setCafeStatus writes this from outside, and it can leave null here when the config
     * carries an unrecognised status.
     */
    var cafeStatusMLD = MutableLiveData(TMCafeAppliedStatus.NOT_APPLIED)
        private set
    val hypeViewClickedStatus = MutableLiveData(STATUS.NO_ACTION)
    private val cafeClickedStatus = MutableLiveData(STATUS.NO_ACTION)
    val cafeHypeTitleMLD = MutableLiveData<String>()
    val cafeHypeTaglineMLD = MutableLiveData<String>()
    val waitingViewVisibilityMLD = MutableLiveData(false)
    val noUserInClubVisibilityMLD = MutableLiveData<Boolean>()
    val waitingCount = MutableLiveData<String>()
    val cafeTabsDetailObserver = SingleLiveEvent<Resource<CafeListing>>()
    val tabDetailDataObserver = SingleLiveEvent<Resource<TabDetail>>()
    val cafeListItemClickObserver = SingleLiveEvent<CafeItemClickModel>()
    val cafeListMoreClickObserver = SingleLiveEvent<String>()
    var cafeAdapterPosition: Int = 0

    fun setCafeStatus(userConfig: UserConfig) {
        userConfig.tmCafeConfig?.let {
            cafeHypeTitleMLD.postValue(it.title)
            cafeHypeTaglineMLD.postValue(it.tagline)
            // Any status string other than the NOT_APPLIED or APPROVED codes sets the value to
            // null rather than leaving the old status. This assignment uses value, not postValue,
            // so the call must come from the main thread.
            cafeStatusMLD.value = when (it.status) {
                TMCafeAppliedStatus.NOT_APPLIED.status -> TMCafeAppliedStatus.NOT_APPLIED
                TMCafeAppliedStatus.APPROVED.status -> TMCafeAppliedStatus.APPROVED
                else -> null
            }
        }
    }

    /**
     * Sorts newest first by the parsed date. Lists of seven or fewer come back whole. For example,
     * 10 members yield the first seven plus a placeholder reading "+3 More", so eight entries are
     * returned.
     */
    fun updateCafeMemberList(userList: List<TMCafeMemberResponse>): List<TMCafeMemberResponse> {
        val sortedInDescending =
            userList.sortedByDescending { DateTimeUtil.dateTimeStrToLocalDateTimeForCafe(it) }
        if (sortedInDescending.size > 7) {
            val subList = sortedInDescending.take(7)
            // Placeholder entry summarising the members beyond the first seven
            val cafeMemberModel = TMCafeMemberResponse(
                -1L,
                "",
                "+${sortedInDescending.size - 7} More",
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            return subList + cafeMemberModel
        }
        return sortedInDescending
    }

    /**
     * The waiting view's visibility is posted on every call, but the count is written only when
     * the user is outside the club and entry_status is present.
     */
    fun updateWaitingList(payload: EntryStatus, integer: Int?) {
        //waiting count View
        waitingViewVisibilityMLD.postValue(payload.is_user_in_club.not())
        //waiting count
        if (payload.is_user_in_club.not() && payload.entry_status != null) {
            waitingCount.value = integer.toString()
        }
    }


    fun onHypeViewClicked() {
        Analytics.track("tm_cafe_unlock_clicked")
        // Nothing in this class sets this back to NO_ACTION, so an observer sees ON_CLICK until
        // something else writes the value.
        hypeViewClickedStatus.value = STATUS.ON_CLICK
    }

    /**
     * A null key drops the click, so observers never receive a model without a key.
     */
    fun onCafeListItemClick(key: String?, model: Any, flag: Boolean) {
        key?.let {
            cafeListItemClickObserver.postValue(CafeItemClickModel(it, model, flag))
        }
    }

    fun onCafeListMoreClick(key: String?) {
        key?.let {
            cafeListMoreClickObserver.postValue(it)
        }
    }

    fun getTabsDetail() {
        // A successful call with a null body posts nothing, so observers get neither success nor
        // error. A failure posts an error Resource built from the throwable's localised message.
        tmCafeService.getCafeTabs().fireRequest(
            { tabsDetailResponse ->
                tabsDetailResponse?.let {
                    cafeTabsDetailObserver.postValue(Resource.success(tabsDetailResponse))
                }
            },
            {
                cafeTabsDetailObserver.postValue(Resource.error(null, it.localizedMessage))
            },
        )
    }

    fun getSingleTabData(tabId: String?) {
        // This follows the same pattern as getTabsDetail, and tabId is passed through even when
        // null.
        tmCafeService.getCafeTabDetail(tabId).fireRequest(
            { tabDetailResponse ->
                tabDetailResponse?.let {
                    tabDetailDataObserver.postValue(Resource.success(tabDetailResponse))
                }
            },
            {
                tabDetailDataObserver.postValue(Resource.error(null, it.localizedMessage))
            },
        )
    }

    /**
     * These are the click states held by hypeViewClickedStatus and cafeClickedStatus.
     */
    enum class STATUS {
        NO_ACTION,
        ON_CLICK
    }
}
