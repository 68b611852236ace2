/*
 * Backs a cafe hype and eligibility screen. It calls a Retrofit service through fireRequest
 * callbacks and exposes the results and UI click events as LiveData. Eligibility and apply results
 * go into shared fields that live as long as the view model. Report and appeal calls each return
 * their own new LiveData. Every handler below only moves its STATUS flag from NO_ACTION to
 * ON_CLICK, and the reserve handler also sends the apply request.
 */
package com.brivonex.android.v4.tmcafe.db.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.other.handleServerError
import com.brivonex.android.v4.tmcafe.db.repository.TMCafeService
import com.brivonex.android.v4.tmcafe.model.CafeAppealResponse
import com.brivonex.android.v4.tmcafe.model.EligibilityPayload
import com.brivonex.android.v4.tmcafe.model.GenericResponseModel
import com.brivonex.android.v4.tmcafe.model.TMCafeAppealReq
import com.brivonex.android.v4.tmcafe.model.TMCafeReportReq
import com.brivonex.android.v4.tmcafe.model.TmCafe
import kotlinx.coroutines.launch

class TMHypeViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: TMCafeService = RetrofitHelper.tmCafeService
    /**
     * Stays null until the first successful eligibility call fills it with that response's
     * payload.
     */
    val listOfEligibilityCriteria  = MutableLiveData<EligibilityPayload>(null)
    val tmCafeApplyResponseMLD = MutableLiveData<GenericResponseModel<TmCafe>>()
    private val titleData = MutableLiveData<String>()
    private val subTitleData = MutableLiveData<String>()
    private val ctaData = MutableLiveData<String>()
    /**
     * Each click flag starts at NO_ACTION, and the handlers below only ever set it to ON_CLICK.
     * LiveData notifies observers again even when the same value is set twice, so repeated clicks
     * still reach the view.
     */
    private val ctaClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val submitAppealClickStatus = MutableLiveData(STATUS.NO_ACTION)

    val onReportClicked = MutableLiveData(STATUS.NO_ACTION)
    val onReportClickedStatus = MutableLiveData(false)
    val eligibilityTitleData = MutableLiveData<String>()
    val eligibilitySubTitleData = MutableLiveData<String>()
    val tagLineData        = MutableLiveData<String>()
    val unlockNowClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val reserveSpotClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val appealClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val knowMoreClickStatus = MutableLiveData(STATUS.NO_ACTION)

    val tmCafeEligibilityPayloadMLD = MutableLiveData<GenericResponseModel<EligibilityPayload>>()

    // Evaluated once: blocked, rejected or appealed users get the appeal screen
    val showAppealScreen: Boolean =
            BrivoNexApplication.getInstance().appState.userConfig.tmCafeConfig?.status == TMCafeAppliedStatus.BLOCKED_NOT_APPEALED.status ||
                    BrivoNexApplication.getInstance().appState.userConfig.tmCafeConfig?.status == TMCafeAppliedStatus.REJECTED.status ||
                    BrivoNexApplication.getInstance().appState.userConfig.tmCafeConfig?.status == TMCafeAppliedStatus.BLOCK_APPEALED.status ||
                    BrivoNexApplication.getInstance().appState.userConfig.tmCafeConfig?.status == TMCafeAppliedStatus.PERMANENT_BLOCKED.status

    /**
     * Returns the shared field at once, and the response fills it later, so callers should observe
     * it instead of reading its value right away. Inside the main-thread coroutine, postValue
     * queues its update while the criteria field is set directly. That means criteria observers
     * fire before observers of the full payload.
     */
    fun getTMCafeEligibility() : MutableLiveData<GenericResponseModel<EligibilityPayload>> {
        repository.getTMCafeEligibility().fireRequest(
                onSuccessRequest = { model ->
                    model?.let {
                        // A null body is ignored, so neither field changes and observers get no
                        // event.
                        viewModelScope.launch {
                            tmCafeEligibilityPayloadMLD.postValue(model)
                            listOfEligibilityCriteria.value = model.payload
                        }
                    }
                },
                onFailedRequest = {errorMessage ->
                    errorMessage.handleServerError("https://app.backend.example/api/tm-cafe/hype/eligibility")
                }
        )
        return tmCafeEligibilityPayloadMLD
    }

    /**
     * Only called from onReserveSpotClick. Its result is published through tmCafeApplyResponseMLD,
     * which the view observes separately from the click flag.
     */
    private fun postTMCafeApply() {
        repository.postTMCafeApply().fireRequest(
                onSuccessRequest = { model ->
                    model?.let {
                        viewModelScope.launch {
                            tmCafeApplyResponseMLD.postValue(model)
                        }
                    }
                },
                onFailedRequest = { errorMessage ->
                    errorMessage.handleServerError("https://app.backend.example/api/tm-cafe/hype/apply")
                }
        )
    }

    fun postCafeOptOut() {
        repository.postCafeOptOut().fireRequest(
                onSuccessRequest = {
                    it?.let {
                        viewModelScope.launch {
                        }
                    }
                },
                onFailedRequest = { }
        )
    }

    /**
     * Creates a new LiveData on every call, so the caller must observe the returned object. It
     * stays without a value if the request fails or the body is null.
     */
    fun postTMCafeReport(reportReq : TMCafeReportReq): MutableLiveData<GenericResponseModel<Any>> {
        val data = MutableLiveData<GenericResponseModel<Any>>()
        repository.postTMCafeReport(reportReq).fireRequest(
                onSuccessRequest = { model ->
                    model?.let {
                        viewModelScope.launch {
                            data.postValue(model)
                        }
                    }
                },
                onFailedRequest = { errorMessage ->
                    errorMessage.handleServerError("https://app.backend.example/api/conversation-addon/v1/cafe-report")
                }
        )
        return data
    }

    /**
     * Uses the same pattern as the report call: a new LiveData per appeal, filled only by a
     * non-null success body.
     */
    fun postTMCafeAppeal(appealReq : TMCafeAppealReq): MutableLiveData<CafeAppealResponse> {

        val data = MutableLiveData<CafeAppealResponse>()
        repository.postTMCafeAppeal(appealReq).fireRequest(
                onSuccessRequest = { model ->
                    model?.let {
                        viewModelScope.launch {
                            data.postValue(model)
                        }
                    }
                },
                onFailedRequest = {errorMessage ->
                    errorMessage.handleServerError("https://app.backend.example/api/user/v1/user-appeal")
                }
        )
        return data
    }
    fun onUnlockNowClicked(){
        unlockNowClickStatus.value = STATUS.ON_CLICK
    }
    fun onSubmitApppealClicked(){
        submitAppealClickStatus.value = STATUS.ON_CLICK
    }

    fun onReportClicked() {
        onReportClicked.value = STATUS.ON_CLICK
        onReportClickedStatus.value = false
    }

    /**
     * Sends the apply request before raising the click flag. Because the response arrives
     * asynchronously, observers of reserveSpotClickStatus always run before tmCafeApplyResponseMLD
     * gets the apply result.
     */
    fun onReserveSpotClick() {
        postTMCafeApply()
        reserveSpotClickStatus.value = STATUS.ON_CLICK
    }

    fun onAppealClicked() {
        appealClickStatus.value = STATUS.ON_CLICK
    }
    fun onKnowMoreClicked() {
        knowMoreClickStatus.value = STATUS.ON_CLICK
    }

    /**
     * NO_ACTION is the starting value of every click flag, and ON_CLICK marks that the matching
     * handler has run at least once.
     */
    enum class STATUS {
        NO_ACTION,
        ON_CLICK
    }
}
