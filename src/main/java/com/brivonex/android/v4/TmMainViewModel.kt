/*
 * Backs the main screen with a single ViewModel that turns REST replies, socket events and local
 * database queries into LiveData fields for the UI to observe. Construction builds a suggestions
 * repository from the authenticated client, requests the user config, and registers this instance
 * as the cafe and audio/video call listener on the shared socket. Socket events then arrive in the
 * override methods and are posted into matching fields. Click handlers raise STATUS flags. Call,
 * chat-config and mystery-match results are wrapped in Resource success or error values. Call
 * entries in CafeCallerCustomNotificationList are added on start events and removed by call id on
 * accept, reject and end paths.
 */
package com.brivonex.android.v4

import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.android.volley.VolleyError
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.model.CallCredits
import com.brivonex.android.io.model.DeviceInfoModel
import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.Like
import com.brivonex.android.io.model.MysteryMatchActionRequest
import com.brivonex.android.io.model.MysteryMatchActionResponse
import com.brivonex.android.io.model.MysteryMatchResponse
import com.brivonex.android.io.model.SendSpark
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.io.model.ToolbarFlags
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v3.home.api.APIService
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v3.home.suggestions.data.repository.SuggestionsRepository
import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.AudioVideoChatServiceInterface
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.remote.SocketService
import com.brivonex.android.v4.chat.data.model.ChatConfig
import com.brivonex.android.v4.chat.data.model.call.accept.AcceptCallResponse
import com.brivonex.android.v4.chat.data.model.call.credit.CallCreditUpdated
import com.brivonex.android.v4.chat.data.model.call.credit.CallCreditWarning
import com.brivonex.android.v4.chat.data.model.call.end.EndCall
import com.brivonex.android.v4.chat.data.model.call.feedback.RateChatCallRequest
import com.brivonex.android.v4.chat.data.model.call.reject.RejectCallResponse
import com.brivonex.android.v4.chat.data.model.call.start.StartCallResponse
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.chat.util.fireRequestV2
import com.brivonex.android.v4.genericpopup.model.GenericPopUpResponse
import com.brivonex.android.v4.notification.util.NotificationHandlerV2
import com.brivonex.android.v4.other.CafeCallerCustomNotificationList
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.TMCafeAndSpeedDateSocketInterface
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.promoCode.data.Error
import com.brivonex.android.v4.tmcafe.model.CafeConfigApiResponse
import com.brivonex.android.v4.tmcafe.model.DateRequestSocketResponse
import com.brivonex.android.v4.tmcafe.model.GenericResponseModel
import com.brivonex.android.v4.tmcafe.model.SpeedDateCallEnd
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptOrEndRequest
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallEndResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartBaseResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeDateRequestResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeEntryStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeInvitePeople
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse
import com.brivonex.android.v4.tmcafe.model.TmCafe
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.SpeedDateModel
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.StopSpeedDateResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements both socket listener interfaces so that setCafeListener and setAvCallingListener can
 * hand this instance to the socket, which then calls the overrides below.
 */
class TmMainViewModel : DefaultViewModel(), TMCafeAndSpeedDateSocketInterface,
    AudioVideoChatServiceInterface {

    /**
     * Starts as true; nothing in this class changes it.
     */
    val fetchSuggestionStatus = MutableLiveData(true)

    var avCallID: String? = null

    /**
     * A two-state click flag. The click handlers set ON_CLICK, and nothing in this class sets a
     * flag back to NO_ACTION.
     */
    enum class STATUS {
        NO_ACTION,
        ON_CLICK
    }

    /**
     * May be null; every use goes through a safe call, so with no socket the socket requests are
     * silently skipped and those wrappers return null.
     */
    val socket = SocketService.getInstance()

    var processSpeedDateMLD = MutableLiveData<SpeedDateModel>()
    var cutOrStopSpeedDateMLD =
        MutableLiveData<Resource<StopSpeedDateResponse>>()

    /**
     * Construction needs the database instance; if getInstance returns null, the non-null
     * assertion throws while the ViewModel is being created.
     */
    private val db = AppDatabase.getInstance()!!
    private val stickerRepo = BrivoNexApplication.getInstance().appContainer.stickersRepository
    private val iceBreakerRepo = BrivoNexApplication
        .getInstance()
        .appContainer
        .iceBreakersRepository
    private val infoRepository = BrivoNexApplication
        .getInstance()
        .appContainer
        .groupInfoRepo
    /**
     * Both lists come from flows turned into LiveData, so collection starts when the first
     * observer becomes active rather than at construction.
     */
    val stickersList =
        stickerRepo.getStickersV2(true).asLiveData()
    val iceBreakerList =
        iceBreakerRepo.getIceBreakers(null, true).asLiveData()

    val sparkCountData = MutableLiveData<Int>()
    val userConfigData = MutableLiveData<UserConfig>()

    val cafeScreenToRedirectForNotification: MutableLiveData<String> =
        MutableLiveData("")
    /**
     * Empties the shared call notification list, which also backs usersCallingNotificationList and
     * isNewCallAdded.
     */
    fun clearNotificationCallList() {
        CafeCallerCustomNotificationList.clearAll()
    }

    fun removeCallFromNotificationList(callId: String) {
        CafeCallerCustomNotificationList.removeCall(callId)
    }

    val showOptOutBottomSheet: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val isLoggedOut = MutableLiveData(false)
    val likesYouSelected = MutableLiveData<Boolean>()
    private val cafeOptionSelected = MutableLiveData<Boolean>()
    val chatOptionSelected = MutableLiveData<Boolean>()
    /**
     * Raised by onSparkCountClicked.
     */
    val sparkCountClickStatus =
        MutableLiveData(STATUS.NO_ACTION)
    /**
     * Filled by getChatList or getChatListBySearch, whichever ran last, because both share
     * chatListJob.
     */
    val latestChatList = MutableLiveData<List<Group>>()
    val chatUnreadCount = MutableLiveData(0)
    var profileVisibleStatus = MutableLiveData<Boolean>()

    /**
     * Set to true by initCafeSocket only after it sends enterClub. Because it uses value rather
     * than postValue, that write has to happen on the main thread.
     */
    var isTMCafeEnterClubCalledOnce = MutableLiveData(false)

    private val tmCafeService = RetrofitHelper.tmCafeService

    val userProfileDetailMLD = MutableLiveData<SuggestionProfile>()

    /**
     * Exposes the shared notification object's own LiveData, so every holder of this ViewModel
     * sees the same list.
     */
    val usersCallingNotificationList =
        CafeCallerCustomNotificationList.listOfCafeCalls
    val isNewCallAdded =
        CafeCallerCustomNotificationList.isNewCallAdded

    val isSocketReconnectedForSpeedDate = MutableLiveData(false)

    var isSpeedDatePopupShown = false

    /**
     * Receives end events from cafeCallEnd and cafeCallEndReceiverResponse, plus rejects that
     * cafeCallReject gets while the call screen is showing.
     */
    var tmCafeCallEndResponse =
        MutableLiveData<TMCafeCallEndResponse>()
    var cafeCallRejectReceiverResponse =
        MutableLiveData<TMCafeCallEndResponse>()

    private var invitePeopleMTD = MutableLiveData<TMCafeInvitePeople>()
    private var meetMorePeopleButtonVisibility = MutableLiveData(true)
    /**
     * Receives the rejects that cafeCallReject gets while the call screen is not showing.
     */
    var tmCafeCallEndWhenOnSuggessionResponse =
        MutableLiveData<TMCafeCallEndResponse>()

    var tmCafeDateRequest =
        MutableLiveData<TMCafeDateRequestResponse>()
    /**
     * Starts true, is set true again by getTMCafeDateRequest and is cleared by cafeDateRequest
     * when the socket reply arrives.
     */
    var dateRequestLoading = MutableLiveData(true)
    var tmCafeEntryStatus =
        MutableLiveData<TMCafeEntryStatus>()
    /**
     * Cleared by cafeEntryStatus; nothing in this class sets it back to true.
     */
    var entryStatusLoading = MutableLiveData(true)
    var tmCafeCallAcceptResponse =
        MutableLiveData<TMCafeCallAcceptResponse>()
    /**
     * Receives accept replies that came back with fromNotification set; all other accepts,
     * including calling-screen ones, go to tmCafeCallAcceptResponse.
     */
    var tmCafeCallNotificationAcceptResponse =
        MutableLiveData<TMCafeCallAcceptResponse>()
    private var tmCafeCallCallingScreenAcceptResponse =
        MutableLiveData<TMCafeCallAcceptResponse>()
    private var tmCafeCallStartSocketResponse =
        MutableLiveData<TMCafeCallStartSocketResponse>()
    var tmCafeCallStartResponse =
        MutableLiveData<TMCafeCallStartBaseResponse>()
    /**
     * Set true when an entry-status reply arrives for a waiting user; not reset here.
     */
    var tmCafeWaitingUserClubJoined = MutableLiveData(false)

    val dateRequestClickedStatus =
        MutableLiveData(STATUS.NO_ACTION)
    val speedDateClickedStatus =
        MutableLiveData(STATUS.NO_ACTION)
    val meetAtCafeClickedStatus =
        MutableLiveData(STATUS.NO_ACTION)
    val callAcceptBtnClickedStatus =
        MutableLiveData(STATUS.NO_ACTION)

    val noLikesStatus = MutableLiveData(STATUS.NO_ACTION)
    val dontWantToBuyPackageStats = MutableLiveData(STATUS.NO_ACTION)
    val likesYouCount = MutableLiveData(0)
    val deviceInfoData = MutableLiveData<String>()
    val toolbarFlagsData = MutableLiveData<ToolbarFlags>()
    val cafeConfig =
        MutableLiveData<CafeConfigApiResponse>()
    /**
     * Written by getInfoAboutTMCafe, which posts an empty string when the count is missing, and by
     * the dateRequestCount socket event, which posts only when a count is present.
     */
    val dateRequestCount = MutableLiveData<String>()
    val callStartedTagline = MutableLiveData("")
    val dateRequestTitle = MutableLiveData("")

    /**
     * Properties and init blocks run in textual order, so the init block below sets this before
     * the later init block can trigger any network call.
     */
    var apiService: SuggestionsRepository

    init {
        val retrofit = ApiClient.authenticatedClient
        val service = retrofit.create(APIService::class.java)
        apiService = SuggestionsRepository(service)
    }

    /**
     * Runs in viewModelScope, so setValue happens on the main thread. A successful response posts
     * its body, which may be null. A failed response parses the error body as an Error JSON and
     * posts its message, or null if parsing gives nothing. A thrown exception posts the
     * exception's message.
     */
    fun sendSparkApi(sendSpark: SendSpark) {
        viewModelScope.launch {
            try {
                val result = apiService.sendSparkClicked(sendSpark)
                if (result.isSuccessful) {
                    sparkLiveData.setValue(result.body())
                }else{
                    sparkFailedLiveData.setValue(JSONParser.fromJSON(result.errorBody()?.string(), Error::class.java)?.message)
                }
            } catch (e: Exception) {
                sparkFailedLiveData.setValue(e.message)
            }
        }
    }

    var sparkLiveData = SingleLiveEvent<SendSpark>()
    var sparkFailedLiveData = SingleLiveEvent<String>()
    /**
     * Posted by uiFeedbackPopUpStyle, and only for replies whose success is true.
     */
    var feedbackUIPopupStyleResponse =
        SingleLiveEvent<Resource<GenericPopUpResponse>>()
    var reportUserClicked =
        MutableLiveData<HashMap<String, String>>()

    /**
     * Stays null, so REST reject results are dropped, until observerAVCallRejectApi creates a
     * holder.
     */
    var rejectAVCallApiResponse: MutableLiveData<Resource<RejectCallResponse>>? =
        null

    /**
     * Each call swaps in a fresh holder. An observer of an earlier holder stops getting results,
     * and a new observer does not see a stale value. The assertion holds because the field was
     * assigned just before.
     */
    fun observerAVCallRejectApi(): MutableLiveData<Resource<RejectCallResponse>> {
        rejectAVCallApiResponse = null
        rejectAVCallApiResponse = MutableLiveData()
        return rejectAVCallApiResponse!!
    }

    var avCallAcceptResponse: MutableLiveData<Resource<AcceptCallResponse>>? =
        null

    /**
     * Same replace-and-return pattern. The holder receives both acceptCallChat REST results and
     * avCallAccept socket events.
     */
    fun observerAVCallAccept(): MutableLiveData<Resource<AcceptCallResponse>> {
        avCallAcceptResponse = null
        avCallAcceptResponse = MutableLiveData()
        return avCallAcceptResponse!!
    }

    var avCallEndResponse: MutableLiveData<Resource<EndCall>>? = null

    /**
     * Same pattern for end results. The holder receives endAVCall REST results and successful
     * avCallEnd socket events.
     */
    fun observerAVCallEnd(): MutableLiveData<Resource<EndCall>> {
        avCallEndResponse = null
        avCallEndResponse = MutableLiveData()
        return avCallEndResponse!!
    }

    private var avCallRejectResponse: MutableLiveData<Resource<RejectCallResponse>>? =
        null

    /**
     * Same pattern for socket rejects: avCallReject posts here, while REST rejects from
     * rejectAVCall go to rejectAVCallApiResponse instead.
     */
    fun observerAVCallReject(): MutableLiveData<Resource<RejectCallResponse>> {
        avCallRejectResponse = null
        avCallRejectResponse = MutableLiveData()
        return avCallRejectResponse!!
    }

    /**
     * Posted from callCreditUpdate; getCallCredits reads the cached config value instead.
     */
    val callCreditCount = MutableLiveData<Int>()
    val lowCreditWarningResponse = MutableLiveData<CallCreditWarning>()
    val reportUserChatCall = MutableLiveData<Boolean>()
    val showSpeedDateCTA = MutableLiveData<Boolean>()

    val mysteryMatchResponse =
        SingleLiveEvent<Resource<MysteryMatchResponse>>()
    val mysteryMatchActionResponse =
        SingleLiveEvent<Resource<MysteryMatchActionResponse>>()
    val updateMeSection =
        MutableLiveData<Boolean>()

    /**
     * A property and the chatConfig() function share this name, which Kotlin allows. The function
     * fills this property.
     */
    val chatConfig = MutableLiveData<Resource<GenericResponseModel<ChatConfig>>>()

    val mStartCallResponse =
        SingleLiveEvent<Resource<StartCallResponse>>()

    /**
     * Runs after every property above is initialized, so callbacks from the config request or the
     * socket find their LiveData ready. callUserConfig may reach initCafeSocket, which registers
     * both listeners again; registering the cafe listener here covers the case where the config
     * does not start the cafe.
     */
    init {
        callUserConfig()
        initAvCallSocket()
        socket?.setCafeListener(this)
    }

    fun onSparkCountClicked() {
        sparkCountClickStatus.value = STATUS.ON_CLICK
    }

    /** The trial banner's "don't want it" tap (TrailFragmentBinding). */
    fun dontWantTrailPackageClickedStatus() {
        dontWantToBuyPackageStats.value = STATUS.ON_CLICK
    }

    fun onMeetAtCafeClicked() {
        meetAtCafeClickedStatus.value = STATUS.ON_CLICK
    }

    fun onCallAcceptClicked() {
        callAcceptBtnClickedStatus.value = STATUS.ON_CLICK
    }

    /**
     * Besides raising the flag, records an analytics event on every tap.
     */
    fun onDateRequestClicked() {
        dateRequestClickedStatus.value = STATUS.ON_CLICK
        Analytics.track("cafe_date_requests_clicked")
    }

    fun onSpeedDateClicked() {
        speedDateClickedStatus.value = STATUS.ON_CLICK
    }

    /**
     * The reply arrives in cafeDateRequest, which posts the data and clears the loading flag set
     * here.
     */
    fun getTMCafeDateRequest() {
        socket?.getDateRequest()

        dateRequestLoading.postValue(true)
    }

    /**
     * Returns whatever the socket call returns, or null when there is no socket; the reply arrives
     * in cafeCallStart.
     */
    fun callStart(id: Long) = socket?.tmCafeStartCall(id)

    fun getTMCafeEntryStatus() = socket?.getEntryStatus()

    /**
     * The two flags travel to the socket and come back in cafeCallAccept, where fromNotification
     * picks the LiveData that receives the reply.
     */
    fun tmCafeCallAccept(
        callId: String,
        fromNotification: Boolean = false,
        fromCallingScreen: Boolean = false
    ) = socket?.tmCafeCallAccept(callId, fromNotification, fromCallingScreen)

    /**
     * Drops the local notification entry before sending the socket reject, so it disappears even
     * with no socket; the reply arrives in cafeCallReject.
     */
    fun callReject(
        callId: String,
        fromNotification: Boolean = false,
        fromCallingScreen: Boolean = false
    ) {
        removeCallFromNotificationList(callId)
        socket?.tmCafeCallReject(
            callId,
            fromNotification,
            fromCallingScreen
        )
    }

    /**
     * A request with a null call_id skips the notification removal but is still sent to the
     * socket.
     */
    fun callEnd(callEndReq: TMCafeCallAcceptOrEndRequest) {
        callEndReq.call_id?.let { removeCallFromNotificationList(it) }
        socket?.tmCallEnd(callEndReq)
    }

    /**
     * Returns the shared userProfileDetailMLD, so every caller observes the same holder and the
     * last response to arrive wins. Null responses and failures leave it unchanged. The value is
     * set inside viewModelScope so that it is written on the main thread.
     */
    fun getUserDetails(uuid: String): MutableLiveData<SuggestionProfile> {

        tmCafeService.getUserDetails(uuid)
            ?.fireRequest({
                if (it != null) {
                    viewModelScope.launch {
                        userProfileDetailMLD.value = it
                    }
                }
            }, { })
        return userProfileDetailMLD
    }

    /**
     * With a null payload nothing is posted and failures are ignored. Otherwise four fields are
     * posted: a missing display count posts an empty string, and a missing title posts "Date
     * Reqs".
     */
    fun getInfoAboutTMCafe() {
        tmCafeService.getInfoAboutCafe()
            .fireRequestV2({
                it?.let {
                    it.payload?.let { payload ->

                        this.cafeConfig.postValue(payload)
                        this.dateRequestCount.postValue(
                            payload.date_requests?.display_count ?: ""
                        )
                        this.callStartedTagline.postValue(
                            payload.call_started_subtitle ?: ""
                        )
                        this.dateRequestTitle.postValue(
                            payload.cafe_strings?.date_request_title ?: "Date Reqs"
                        )
                    }
                }
            }, { })
    }

    /**
     * Each call returns a new holder that receives the response once. It stays empty on failure or
     * on a null response.
     */
    fun onLike(like: Like): MutableLiveData<Like> {

        val onLikeApiCall = MutableLiveData<Like>()

        tmCafeService.onUserLike(like)?.fireRequest({
            it?.let {

                viewModelScope.launch {
                    onLikeApiCall.value = it
                }
            }
        }, { })

        return onLikeApiCall
    }

    /**
     * Same one-shot holder pattern as onLike, for hide requests.
     */
    fun onHide(hide: Hide): MutableLiveData<Hide> {

        val onHideApiCall = MutableLiveData<Hide>()

        tmCafeService.onUserHide(hide)?.fireRequest({
            it?.let {

                viewModelScope.launch {
                    onHideApiCall.value = it
                }
            }
        }, { })

        return onHideApiCall
    }

    /**
     * fromCallingScreen does not affect routing. Only fromNotification splits replies between the
     * notification and the normal accept LiveData.
     */
    override fun cafeCallAccept(
        tmCallAccpetResponse: TMCafeCallAcceptResponse,
        fromNotification: Boolean,
        fromCallingScreen: Boolean
    ) {
        if (fromNotification)
            tmCafeCallNotificationAcceptResponse.postValue(tmCallAccpetResponse)
        else {
            tmCafeCallAcceptResponse.postValue(tmCallAccpetResponse)
        }
    }

    override fun cafeCallStart(response: TMCafeCallStartBaseResponse) {
        tmCafeCallStartResponse.postValue(response!!)
    }

    /**
     * Marks the cafe option as selected, posts the event, and adds the call to the shared
     * notification list so it can be shown as an incoming call.
     */
    override fun cafeCallStartedSocket(response: TMCafeCallStartSocketResponse) {
        cafeOptionSelected.postValue(true)
        tmCafeCallStartSocketResponse.postValue(response)
        if (response != null) {
            CafeCallerCustomNotificationList.allCall(response)
        }
    }

    /**
     * Removes the call's notification when the payload carries a call id. isOnCallScreen decides
     * whether the call screen or the suggestions screen receives the reject.
     */
    override fun cafeCallReject(
        callRejectResponse: TMCafeCallEndResponse,
        isOnCallScreen: Boolean
    ) {
        callRejectResponse.payload?.call_id?.let { removeCallFromNotificationList(it) }
        if (isOnCallScreen) tmCafeCallEndResponse.postValue(callRejectResponse)
        else
            tmCafeCallEndWhenOnSuggessionResponse.postValue(
                callRejectResponse
            )
    }

    /**
     * Removes the notification entry and tells the receiving side that the call was rejected.
     */
    override fun cafeCallRejectReceiverResponse(callEndResponse: TMCafeCallEndResponse) {
        callEndResponse.payload?.call_id?.let { removeCallFromNotificationList(it) }
        cafeCallRejectReceiverResponse.postValue(callEndResponse)
    }

    /**
     * Posts to the same end LiveData as cafeCallEnd, so observers treat both events alike.
     */
    override fun cafeCallEndReceiverResponse(callEndResponse: TMCafeCallEndResponse) {
        callEndResponse.payload?.call_id?.let { removeCallFromNotificationList(it) }
        tmCafeCallEndResponse.postValue(callEndResponse)
    }

    override fun cafeCallEnd(callEndResponse: TMCafeCallEndResponse) {
        callEndResponse.payload?.call_id?.let { removeCallFromNotificationList(it) }
        tmCafeCallEndResponse.postValue(callEndResponse)
    }

    override fun cafeDateRequest(dateRequest: TMCafeDateRequestResponse) {
        tmCafeDateRequest.postValue(dateRequest)
        dateRequestLoading.postValue(false)
    }

    /**
     * Posts only when the event carries a display count; otherwise the previous value stays.
     */
    override fun dateRequestCount(dateRequestResponse: DateRequestSocketResponse) {
        dateRequestResponse.payload?.date_requests?.display_count?.let {
            this.dateRequestCount.postValue(
                it
            )
        }
    }

    /**
     * Every reply clears the loading flag, whether or not polling continues.
     */
    override fun cafeEntryStatus(entryStatus: TMCafeEntryStatus, isWaitingUser: Boolean) {
        entryStatusLoading.postValue(false)
        // Polling continues only while is_user_in_club is exactly false; a null payload or null
        // flag stops it. Each false reply schedules the next request 5000 ms later. The wait runs
        // in viewModelScope, so a scheduled request is cancelled when the ViewModel is cleared.
        if (entryStatus.payload?.is_user_in_club == false) {

            // Poll the entry status again until the user is in the club
            viewModelScope.launch {
                delay(5000)
                getTMCafeEntryStatus()
            }
        }
        // Flags a waiting user as joined for every reply passed with isWaitingUser, whatever the
        // reply's is_user_in_club value.
        if (isWaitingUser) {
            tmCafeWaitingUserClubJoined.postValue(true)
        }
        // The reply is posted after any next poll has been scheduled, so observers see each
        // intermediate status.
        tmCafeEntryStatus.postValue(entryStatus)
    }

    override fun speedDateStarted(model: SpeedDateModel) {
        processSpeedDateMLD.postValue(model)
    }

    /**
     * Wraps the socket payload as a success in the same holder that postEndSpeedDate writes, so
     * either path ends the speed date for observers.
     */
    override fun speedDateEnd(callCutPayload: StopSpeedDateResponse) {
        cutOrStopSpeedDateMLD.postValue(Resource.success(callCutPayload))
    }

    /**
     * Each call returns a new LiveData over the database flow, which re-emits whenever the stored
     * members change.
     */
    fun fetUsersListSavedItInDb(): LiveData<List<TMCafeMemberResponse>> {
        return db.tmCafeUserDao().getAll().asLiveData()
    }

    /**
     * Runs in a standalone IO scope rather than viewModelScope, so the update is not cancelled
     * when the ViewModel is cleared.
     */
    fun updateUserStatus(userId: Int, status: String) {
        CoroutineScope(Dispatchers.IO).launch {
            db.tmCafeUserDao().updateUserStatus(userId, status)
        }
    }

    /**
     * Shared by both chat-list functions, so starting either one cancels the other's collector.
     */
    private var chatListJob: Job? = null

    /**
     * Each call launches another collector. The collector from an earlier search or from
     * getChatList is cancelled first, so only the latest one posts to latestChatList.
     * Null names never match, and an empty search matches every group with a non-null name.
     */
    fun getChatListBySearch(search: String) {
        chatListJob?.cancel()
        chatListJob = viewModelScope.launch {
            // For example, the search "an" keeps groups named "Anna" and "Dan" and drops "Bob";
            // the filter runs again on each list the repository emits.
            infoRepository.getLatestChatList()
                .map { list ->
                    list.filter { it.name?.contains(search, ignoreCase = true) == true }
                }
                .collectLatest {
                    latestChatList.postValue(it)
                }
        }
    }

    /**
     * Cancels any search collector, then reposts the unfiltered list on every emission from the
     * repository.
     */
    fun getChatList() {
        chatListJob?.cancel()
        chatListJob = viewModelScope.launch {
            infoRepository
                .getLatestChatList()
                .collectLatest {
                    latestChatList.postValue(it)
                }
        }
    }

    /* Backend functions*/

    fun sendDeviceInfo() {

        // The locale fields read the system Resources, so they report the device locale, not a
        // locale set inside the app.
        var appState = BrivoNexApplication.getInstance().appState
        // Arguments are positional, so their order must match the DeviceInfoModel constructor's
        // parameters.
        val model = DeviceInfoModel(
            appState.deviceBrand,
            appState.deviceBrand,
            appState.deviceModel,
            appState.timezone,
            appState.isRooted,
            "android",
            Build.VERSION.SDK_INT.toString() + "",
            "android",
            Build.VERSION.SDK_INT.toString() + "",
            appState.isEmulator,
            Resources.getSystem().configuration.locale.language,
            Resources.getSystem().configuration.locale.country,
            appState.hasCameraPermission(),
            appState.hasGalleryPermission(),
            NotificationHandlerV2.areNotificationsEnabled(),
            appState.fcmToken,
            appState.advertisementId,
            appState.isLimitTrackingEnabled,
            appState.deviceId,
            appState.userAgent,
            appState.appStore
        )

        val callResponse =
            RetrofitHelper.apiService.submitDeviceInfo(model)

        // A successful response posts its message, and a failure posts the error's message to the
        // same field, so observers cannot tell them apart from this field alone.
        callResponse.fireRequest({

            if (it != null) {
                deviceInfoData.postValue(it.message)
            }

        }, {
            deviceInfoData.postValue(it.message)
        })
    }

    /**
     * A non-null list is passed to CafeCallsNotifier inside viewModelScope, which runs on the main
     * thread; failures are ignored.
     */
    fun getCafeCallList() {
        tmCafeService.getCafeCallList().fireRequest({
            it?.let {
                viewModelScope.launch {
                    CafeCallsNotifier(it).notifyCalls()
                }
            }
        }, { })
    }

    /**
     * Logs and posts any non-null config. The cafe socket is started when the club is enabled,
     * show_full_module is true and the status is APPROVED or TRIAL. For example, enabled with
     * status TRIAL and show_full_module true takes the second branch and calls initCafeSocket. Any
     * other status leaves the socket unstarted.
     */
    fun callUserConfig() {
        UserConfig.asModel(object : ModelListener<UserConfig?> {

            override fun onResponse(config: UserConfig?) {

                config?.let {
                    Log.e(
                        "UserConfigAPI",
                        config.toJson().toString()
                    )
                    userConfigData.postValue(config)
                    if (it.is_tm_club_enabled && TMCafeAppliedStatus.APPROVED.status
                            .equals(it.tmCafeConfig?.status) && it.tmCafeConfig?.show_full_module!!
                    ) {
                        initCafeSocket(it.tmCafeConfig!!)
                    } else if (it.is_tm_club_enabled && TMCafeAppliedStatus.TRIAL.status
                            .equals(it.tmCafeConfig?.status) && it.tmCafeConfig?.show_full_module!!
                    ) {
                        initCafeSocket(it.tmCafeConfig!!)
                    }
                }
            }

            override fun onErrorResponse(e: VolleyError?) {
                "onErrorResponse: $e"
            }
        })
    }

    /**
     * Refreshes the config without starting the cafe socket. Toolbar flags are posted only when
     * the call comes from the package screen.
     */
    fun hitUserConfig(fromPackageScreen: Boolean) {
        UserConfig.asModel(object : ModelListener<UserConfig?> {

            override fun onResponse(config: UserConfig?) {

                config?.let {
                    userConfigData.postValue(config)

                    if (fromPackageScreen) {
                        toolbarFlagsData.postValue(config.toolbarFlags)
                    }
                }
            }

            override fun onErrorResponse(e: VolleyError?) {
                "onErrorResponse: $e"
            }
        })
    }

    /**
     * On failure the error is parsed as an Error JSON. If no message comes out, null is posted, so
     * observers of cutOrStopSpeedDateMLD can receive null as well as success or error values.
     */
    fun postEndSpeedDate(callEnd: SpeedDateCallEnd) {
        tmCafeService.postEndSpeedDate(callEnd).fireRequestV2({
            it?.let {
                cutOrStopSpeedDateMLD.postValue(Resource.success(it))
            }
        }, {
            val error = JSONParser.fromJSON(it, Error::class.java)
            val msg = error?.message
            cutOrStopSpeedDateMLD.postValue(
                msg?.let { Resource.error(null, it) }
            )
        })
    }

    /* Cafe Work */

    fun initCafeSocket(tmCafe: TmCafe) {
        // Both listeners are registered even when do_start_cafe_in_background is false; in that
        // case the method returns before entering the club.
        socket?.setCafeListener(this)
        initAvCallSocket()
        if (!tmCafe.do_start_cafe_in_background) {
            return
        }
        socket?.enterClub()
        isTMCafeEnterClubCalledOnce.value = true
    }

    /**
     * Called from the init block and from initCafeSocket, so registering the AV listener again
     * must be harmless.
     */
    private fun initAvCallSocket() {
        socket?.setAvCallingListener(this)
    }

    /**
     * Results share avCallAcceptResponse with the avCallAccept socket event. Nothing is posted
     * until observerAVCallAccept has created that holder.
     */
    fun acceptCallChat(callID: String, source: String) {
        RetrofitHelper.messageService
            .acceptCallChat(callID).fireRequestV2({
                it?.let { response ->
                    avCallAcceptResponse?.postValue(Resource.success(response))
                }
            }, {
                it?.let {
                    avCallAcceptResponse?.postValue(Resource.error(null, it))
                }
            })
    }

    fun rejectAVCall(id: String, fromNoti: Boolean = false) {
        // Removed before the request, so the notification disappears even if the request fails; it
        // is removed again on success. Failures are posted as errors, and results only reach an
        // observer obtained from observerAVCallRejectApi.
        removeCallFromNotificationList(id)
        RetrofitHelper.messageService
            .rejectCallChat(id, fromNoti).fireRequestV2({
                removeCallFromNotificationList(id)
                rejectAVCallApiResponse?.postValue(Resource.success(it))
            }, {
                it?.let {
                    rejectAVCallApiResponse?.postValue(Resource.error(null, it))
                }
            })

    }

    /**
     * Null results are dropped. Errors are posted as Resource errors to the holder that
     * observerAVCallEnd created.
     */
    fun endAVCall(id: String, fromNoti: Boolean = false) {
        RetrofitHelper.messageService
            .endCallChat(id, fromNoti).fireRequestV2({
                it?.let {
                    avCallEndResponse?.postValue(Resource.success(it))
                }
            }, {
                it?.let {
                    avCallEndResponse?.postValue(Resource.error(null, it))
                }
            })
    }

    /**
     * Fire-and-forget: both success and failure callbacks are empty.
     */
    fun rateAVCall(model: RateChatCallRequest) {
        RetrofitHelper.messageService
            .rateChatCall(model).fireRequestV2({ }, { })

    }

    /**
     * Fills the chatConfig property with success or error values; null results are dropped.
     */
    fun chatConfig() {
        RetrofitHelper.messageService
            .getChatConfig().fireRequestV2({
                it?.let { it1 ->
                    chatConfig.postValue(Resource.success(it1))
                }
            }, {
                it?.let { it1 ->
                    chatConfig.postValue(Resource.error(null, it1))
                }
            })
    }

    /**
     * Adds the incoming call to the shared notification list. Unlike cafeCallStartedSocket, it
     * posts to no LiveData here.
     */
    override fun avCallStart(response: TMCafeCallStartSocketResponse?) {
        if(response != null) {
            Log.e("AV_SOCKET","Socket avCallStart")
            CafeCallerCustomNotificationList.allCall(response)
        }
    }

    /**
     * Only successful end events reach avCallEndResponse; null or failed events are only logged.
     */
    override fun avCallEnd(call: EndCall?) {
        Log.e("AV_SOCKET","Socket avCallEnd")
        if (call?.success == true) {
            avCallEndResponse?.postValue(Resource.success(call))
        }
    }

    /**
     * The notification entry is removed whenever a payload is present, even if the reject was not
     * successful; only successful rejects are posted.
     */
    override fun avCallReject(response: RejectCallResponse?) {
        Log.e("AV_SOCKET","Socket avCallReject")
        response?.let {
            it.payload?.let { payload -> removeCallFromNotificationList(payload.call_id) }
            if (response.success) {
                avCallRejectResponse?.postValue(Resource.success(response))
            }
        }
    }

    /**
     * A failed accept is posted as an error carrying the server's message, so the UI can show why
     * it failed.
     */
    override fun avCallAccept(response: AcceptCallResponse?) {
        Log.e("AV_SOCKET","Socket avCallAccept")
        response?.let {
            if (response.success) {
                avCallAcceptResponse?.postValue(
                    Resource.success(
                        response
                    )
                )
            } else {
                avCallAcceptResponse?.postValue(
                    Resource.error(null, response.message)
                )
            }
        }

    }

    /**
     * Logs the reply as JSON and posts it only when success is true; other replies are dropped.
     */
    override fun uiFeedbackPopUpStyle(response: GenericPopUpResponse?) {
        Log.e("AV_SOCKET","Socket uiFeedbackPopUpStyle")
            response?.let {
                Log.e("AV_SOCKET","Socket ${JSONParser.toJSONObject(response)}")
                if (response.success == true) {
                    feedbackUIPopupStyleResponse.postValue(Resource.success(response))
                }
            }
    }

    /**
     * Posts the new total and updates the cached config so that getCallCredits sees it. With no
     * cached credits, a new object is created: a total_credit of 7 gives CallCredits(null, 7, 0,
     * null), and getCallCredits then returns 7.
     */
    override fun callCreditUpdate(updated: CallCreditUpdated?) {
        if (updated?.success == true) {
            updated.payload?.let {
                callCreditCount.postValue(it.total_credit)
                BrivoNexApplication.getInstance().appState.userConfig.callCredits?.apply {
                    total_credits = it.total_credit
                } ?: run {
                    BrivoNexApplication.getInstance().appState.userConfig.callCredits =
                        CallCredits(null, it.total_credit, 0, null)
                }
            }
        }
    }

    /**
     * Errors are parsed as an Error JSON and posted only when a message is present; a body with no
     * message posts nothing.
     */
    fun startCall(action: String, id: Long) {
        RetrofitHelper.messageService
            .startCallCafe(action, id).fireRequestV2({
                if (it != null) {
                    mStartCallResponse.postValue(Resource.success(it))
                }
            }, {
                if (it != null) {

                    val error = JSONParser.fromJSON(it, Error::class.java)
                    error?.message?.let { it1 ->
                        mStartCallResponse.postValue(Resource.error(null, it1))
                    }
                }
            })
    }

    /**
     * Null warnings are ignored; others are posted unchanged.
     */
    override fun callCreditWarning(warning: CallCreditWarning?) {
        warning?.let {
            lowCreditWarningResponse.postValue(warning)
        }
    }

    /**
     * Reads the cached config, which callCreditUpdate keeps current, and returns 0 when no credits
     * are cached.
     */
    fun getCallCredits(): Int {
        return BrivoNexApplication.getInstance().appState.userConfig.callCredits?.total_credits
            ?: 0
    }

    /**
     * Unlike startCall, the error value is posted as it arrives, without being parsed as an Error
     * JSON.
     */
    fun getMysteryMatchInfo() {
        RetrofitHelper
            .messageService
            .getMysteryMatch()
            .fireRequestV2({
                it?.let { it1 ->
                    mysteryMatchResponse.postValue(Resource.success(it1))
                }
            }, {
                it?.let { it1 ->
                    mysteryMatchResponse.postValue(
                        Resource.error(
                            null,
                            it1
                        )
                    )
                }
            })
    }

    /**
     * Same wrapping as getMysteryMatchInfo, for the chosen action; null results and null errors
     * are dropped.
     */
    fun doMysteryMatch(model: MysteryMatchActionRequest) {
        RetrofitHelper
            .messageService
            .mysteryMatchAction(model).fireRequestV2({
                it?.let { it1 ->
                    mysteryMatchActionResponse
                        .postValue(Resource.success(it1))
                }
            }, {
                it?.let { it1 ->
                    mysteryMatchActionResponse.postValue(
                        Resource.error(
                            null,
                            it1
                        )
                    )
                }
            })
    }
}
