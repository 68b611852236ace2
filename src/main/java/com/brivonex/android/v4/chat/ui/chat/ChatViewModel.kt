/*
 * Drives one chat screen for the group given by groupId, keeping LiveData for the UI and routing
 * each user action either to the local repositories, to the socket or to REST calls. Construction
 * registers the nudgeQuiz and typing LiveData with their repositories, then starts the sticker,
 * group-info and message collections. getGroupInfo fills source, matchId, uuid and
 * otherPersonName, which later analytics, read-receipt and quiz code read. Outgoing messages are
 * written to the local store before any socket emit or upload. onCleared drops the socket and the
 * repository references that init set.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.isNotSet
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.Message.Companion.getOtherUser
import com.brivonex.android.v4.chat.data.db.entity.Message.Companion.getOtherUserId
import com.brivonex.android.v4.chat.data.db.entity.Message.Companion.getOtherUserUuid
import com.brivonex.android.v4.chat.data.db.entity.MessageRequest
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.Typing
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem
import com.brivonex.android.v4.chat.data.db.entity.payload.UnMatchRequest
import com.brivonex.android.v4.chat.data.db.entity.payload.UnMatchResponse
import com.brivonex.android.v4.chat.data.db.remote.SocketService
import com.brivonex.android.v4.chat.data.model.BottomReadReceipt
import com.brivonex.android.v4.chat.data.model.ReadReceiptEnableRequest
import com.brivonex.android.v4.chat.data.model.ReadReceiptEnableResponse
import com.brivonex.android.v4.chat.data.model.ReadReceiptMode
import com.brivonex.android.v4.chat.data.model.ReadReceipts
import com.brivonex.android.v4.chat.data.model.ReadReceiptsUI
import com.brivonex.android.v4.chat.data.model.call.config.AvCallConfig
import com.brivonex.android.v4.chat.data.model.call.mute.MuteCallResponse
import com.brivonex.android.v4.chat.data.model.call.start.StartCallResponse
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.chat.util.fireRequestV2
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.handleServerError
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The socket field is null until assigned from outside, so every emit below is skipped while it is
 * unset. Each repository comes from the application container, and the same instance is read again
 * for every ViewModel created.
 */
class ChatViewModel(private val groupId: Int) : DefaultViewModel() {
    /**
     * Parsed once at construction; Integer.parseInt throws NumberFormatException if the stored
     * USER_ID is missing or not numeric, so construction fails in that case.
     */
    val userID: Int = Integer
        .parseInt(BrivoNexApplication.getInstance().sharedPrefManager.getString("USER_ID"))
    var socket: SocketService? = null

    val messageRepo = BrivoNexApplication.getInstance().appContainer.messageRepo

    private val groupInfoRepo = BrivoNexApplication.getInstance().appContainer.groupInfoRepo
    private val userRepo = BrivoNexApplication.getInstance().appContainer.userRepo
    private val userLastSeenRepo = BrivoNexApplication.getInstance().appContainer.userLastSeenRepo
    private val stickerRepo = BrivoNexApplication.getInstance().appContainer.stickersRepository
    private val quizRepo = BrivoNexApplication.getInstance().appContainer.quizRepository
    private val iceBreakerRepo =
        BrivoNexApplication.getInstance().appContainer.iceBreakersRepository
    val clearChatRepo = BrivoNexApplication.getInstance().appContainer.clearChatRepository
    private val infoRepository = BrivoNexApplication.getInstance().appContainer.groupInfoRepo

    val quizMap = MutableLiveData<Map<Int, Quiz>>()
    /**
     * Stays 0 until getGroupInfo resolves the other user; matchIdData carries the same value for
     * observers.
     */
    var matchId = 0
    val matchIdData = MutableLiveData<Int>()
    val messageList = MutableLiveData<CacheResource<List<Message>>>()
    val nudgeQuiz = MutableLiveData<Quiz>()
    val matchUser = MutableLiveData<User>()
    val typing = MutableLiveData<Typing>()

    val messageInputText = MutableLiveData<String>()
    val messageCursorSelection = MutableLiveData(0)

    private val _selectedMessage = MutableLiveData<Event<Message>>()
    val selectedMessage: LiveData<Event<Message>> = _selectedMessage

    val stickerListV2 = MutableLiveData<List<StickersPayloadItem>>()
    val iceBreakerData = iceBreakerRepo.getIceBreakers("conversation").asLiveData()
    val iceBreakerVisibleStatus = MutableLiveData(false)
    val unMatchResponseData = MutableLiveData<UnMatchResponse>()
    /**
     * Holds typed length and remaining characters out of 500, e.g. "12/488"; "00/500" is the empty
     * state.
     */
    private val messageCountData = MutableLiveData("00/500")
    val messageOtherData = MutableLiveData<String>()
    val unMatchButtonStatus = MutableLiveData(true)
    val updateButtonStatus = MutableLiveData(false)
    val adsBotStatus = MutableLiveData<Boolean>()
    val isToHideQuiz = MutableLiveData<Boolean>()
    val isDatingCoachUser = MutableLiveData<Boolean>()
    val showReadReceipt = MutableLiveData<Boolean>()
    private val showReadReceiptCTA = MutableLiveData<Boolean>(false)
    val readReceiptMode = MutableLiveData<ReadReceiptMode>(ReadReceiptMode.NONE)
    val messageReadReceiptMode = MutableLiveData<ReadReceiptMode>(ReadReceiptMode.NONE)
    val readReceipt = MutableLiveData<ReadReceiptsUI>()
    val readReceiptEnableResponse = MutableLiveData<ReadReceiptEnableResponse>()
    val isReadReceiptButtonClickable = MutableLiveData(true)
    private val isReadReceiptCrossButtonVisibility = MutableLiveData(false)
    private val showReadReadReceiptActivatedSubtitle = MutableLiveData<Boolean>(false)

    val showReadReceiptView = MutableLiveData<Boolean>(false)
    val ivCloseReadReceiptClicked = MutableLiveData<Boolean>(false)
    val readReceiptFirstTimeScrolled = MutableLiveData<Boolean>(false)
    /**
     * Read once from the user config at construction; only this class can replace it, though
     * getGroupInfo changes a flag inside it.
     */
    var readReceipts: ReadReceipts? =
        BrivoNexApplication.getInstance().appState.userConfig.readReceipts
        private set

    //call
    val callConfigResponse = MutableLiveData<Resource<AvCallConfig>>()
    val muteCallerResponse = MutableLiveData<Resource<MuteCallResponse>>()
    val startCallResponse = SingleLiveEvent<Resource<StartCallResponse>>()
    val callMuteStatus = MutableLiveData<Boolean>()

    val otherPersonName = MutableLiveData("")
    /**
     * Taken from the same config as readReceipts, but with safe calls at every step, so it is null
     * if any link in that chain is null.
     */
    val bottomReadReceipt = MutableLiveData<BottomReadReceipt?>(
        BrivoNexApplication.getInstance()?.appState?.userConfig?.readReceipts?.bottom_read_receipts
    )
    /**
     * Empty until getGroupInfo copies the group's source; isAdsBot, isDatingCoach and
     * addEventMatchTypeProperty all compare against it.
     */
    var source: String = ""


    private val _selectQuizzes = MutableLiveData<Event<String>>()
    val selectQuizzes: LiveData<Event<String>> = _selectQuizzes

    private val _openQuizAnswers = MutableLiveData<Event<Quiz>>()
    val openQuizAnswers: LiveData<Event<Quiz>> = _openQuizAnswers

    private val _openQuizQuestions = MutableLiveData<Event<Quiz>>()
    val openQuizQuestions: LiveData<Event<Quiz>> = _openQuizQuestions

    private val _selectMore = MutableLiveData<Event<String>>()
    val selectMore: LiveData<Event<String>> = _selectMore

    val _aVCallBack = MutableLiveData<String>()
    val doAVCallBack: LiveData<String> = _aVCallBack

    var uuid = ""

    /**
     * The two repository hooks are set before any loading starts, so updates from those
     * repositories can reach this screen; onCleared sets them back to null.
     */
    init {
        quizRepo.nudgeQuiz = nudgeQuiz
        userLastSeenRepo.typing = typing
        getStickers()
        checkMissTm()
        getGroupInfo()
        getMessages()
    }

    /**
     * Trims from both ends every character whose code is at or below the space character, e.g. "
     * hi \n" becomes "hi"; for an empty or null input st is 0 and et is -1, so the loop is skipped
     * and the result is "". The counter uses the untrimmed length: 12 raw characters give
     * "12/488".
     */
    fun onOthersTextChanged(s: CharSequence?) {
        val temp = s?.toString() ?: ""
        val len = temp.length

        var st = 0
        var et = len - 1

        // Strips whitespace and control characters from both ends
        var start = true
        // The loop advances st until a visible character is found, then switches to moving et
        // back; it stops when the indexes cross or a visible character is found at et.
        while (st <= et) {
            val c = temp[if (start) st else et]
            if (start) {
                if (c <= ' ') {
                    st++
                } else {
                    start = false
                }
            } else {
                if (c > ' ') {
                    break
                }
                et--
            }
        }
        messageOtherData.setValue(temp.subSequence(st, et + 1).toString())
        if (s != null) {
            messageCountData.value = "${s.length}/${(500 - s.length)}"
        } else {
            messageCountData.value = "00/500"
        }

    }

    /**
     * Runs on the IO dispatcher; awaiting ClearChatSync makes the clear-chat step finish before
     * the message collection is started again.
     */
    fun refreshMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            async { ClearChatSync(this@ChatViewModel)() }.await()
            getMessages()
        }
    }

    /**
     * Queries with the current local date-time as a string, and passes every emission of the flow
     * to MessageListCollector for as long as viewModelScope is active.
     */
    private fun getMessages() {
        viewModelScope.launch {
            messageRepo.getMessages(groupId, LocalDateTime.now().toString(), userID).collect(
                MessageListCollector(this@ChatViewModel)
            )
        }
    }

    /**
     * Called from init before getGroupInfo sets source, so at that moment source is still "" and
     * adsBotStatus gets false.
     */
    private fun checkMissTm() {
        adsBotStatus.value = isAdsBot()
    }

    /**
     * Clearing the repository hooks stops those repositories from holding this ViewModel's
     * LiveData after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        socket = null
        quizRepo.nudgeQuiz = null
        userLastSeenRepo.typing = null
    }

    fun emitForMissedMessages() {
        socket?.emitForMissedMessages(groupId)
    }

    private fun getStickers() {
        viewModelScope.launch {
            stickerRepo.getStickers().collect(StickerListCollector(this@ChatViewModel))
        }
    }

    /**
     * Wrapped in Event so observers receive the selected message as a one-time signal rather than
     * plain state.
     */
    fun selectMessagePressed(message: Message) {
        _selectedMessage.value = Event(message)
    }

    fun emitTyping() {
        socket?.emitTyping(Typing(userID, groupId, DateTimeUtil.currentDateTime()))
    }

    /**
     * Blank or null input is ignored; otherwise the content is trimmed before the message is
     * built, so "  hi  " is sent as "hi".
     */
    fun sendMessagePressed() {
        if (messageInputText.value?.isNotBlank() == true) {
            saveAndEmitMessage(
                Message.createNewMessage(
                    groupId = groupId,
                    senderId = userID,
                    content = messageInputText.value!!.trim(),
                    contentType = "TEXT"
                )
            )
        }
    }

    /**
     * Builds the local IMAGE message and inserts it right away so it shows before the upload
     * finishes; the multipart upload runs alongside that insert, not after it.
     */
    fun sendImageMessage(path: String) {
        val file = File(path)
        val requestFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val message = Message.createNewMessage(
            groupId = groupId,
            senderId = userID,
            content = "IMAGE",
            contentType = "IMAGE",
            imagePath = path
        )
        viewModelScope.launch {
            messageRepo.insertNewMessageAndUpdateGroup(message)
            messageInputText.value = null
        }
        // The request carries the same _id as the locally inserted message and a fresh sent time,
        // and its media is the part built above, so the media!! below is not null.
        val messageRequest = MessageRequest(
            message._id,
            groupId,
            "IMAGE",
            "IMAGE",
            body,
            DateTimeUtil.currentDateTime()
        )
        // Each scalar field is sent as its own text/plain part next to the file part.
        val id = messageRequest._id.toRequestBody("text/plain".toMediaTypeOrNull())
        val doc = messageRequest.group_id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val text = messageRequest.content.toRequestBody("text/plain".toMediaTypeOrNull())
        val textType =
            messageRequest.content_type.toRequestBody("text/plain".toMediaTypeOrNull())
        val at = messageRequest.sent_at.toRequestBody("text/plain".toMediaTypeOrNull())
        // A null success payload is ignored; a non-null one is passed to ImageMessageInserter
        // inside viewModelScope, and failures go to ImageMessageErrorLogger.
        RetrofitHelper.messageService.sendImageMessage(
                messageRequest.media!!,
                id,
                doc,
                text,
                textType,
                at
            ).fireRequest(
            onSuccessRequest = { messagePayload ->
                messagePayload?.let {
                    viewModelScope.launch { ImageMessageInserter(it, this@ChatViewModel)() }
                }
            },
            onFailedRequest = ImageMessageErrorLogger
        )
    }

    /**
     * Stickers and GIFs carry no text; the URL goes in imagePath and contentType decides how the
     * message is treated.
     */
    fun sendStickerMessage(imageUrl: String) {
        saveAndEmitMessage(
            Message.createNewMessage(
                groupId = groupId,
                senderId = userID,
                content = null,
                contentType = "STICKER",
                imagePath = imageUrl
            )
        )
    }

    fun sendGifMessage(gifUrl: String) {
        saveAndEmitMessage(
            Message.createNewMessage(
                groupId = groupId,
                senderId = userID,
                content = null,
                contentType = "GIF",
                imagePath = gifUrl
            )
        )
    }

    /**
     * The local insert finishes before the emit, so the message is stored even when socket is null
     * and nothing is sent.
     */
    private fun saveAndEmitMessage(message: Message) {
        viewModelScope.launch {
            messageRepo.insertNewMessageAndUpdateGroup(message)
            messageInputText.value = null
            socket?.emitMessage(message, addEventMatchTypeProperty())
        }
    }

    /**
     * seen_at is set on the passed object before the coroutine starts, so a second call with the
     * same object returns early even while the database write is pending.
     */
    fun saveAndEmitSeen(message: Message) {
        if (message.seen_at.isNotSet()) {
            message.seen_at = DateTimeUtil.currentDateTime()
            viewModelScope.launch {
                messageRepo.updateMessageSeen(message)
                socket?.emitMessageSeen(
                    message.group_id,
                    message._id,
                    addEventMatchTypeProperty()
                )
            }
        }
    }

    /**
     * A report value of 0 gives type "unmatch"; any other value gives "report". A successful
     * non-null response runs UnMatchClearChat with the matchId argument; failures are passed to
     * UnMatchErrorIgnorer.
     */
    fun unMatchUser(matchId: Int, report: Int, reason: String, reasonDesc: String) {
        val unMatchRequest = UnMatchRequest()
        unMatchRequest.matchId = matchId
        unMatchRequest.reason = reason
        unMatchRequest.reasonDesc = reasonDesc
        unMatchRequest.report = report
        unMatchRequest.labelId = "regrh"
        if (report == 0) {
            unMatchRequest.type = "unmatch"
        } else {
            unMatchRequest.type = "report"
        }
        RetrofitHelper.messageService.unMatchUser(unMatchRequest).fireRequest(
            onSuccessRequest = { response ->
                response?.let { viewModelScope.launch { UnMatchClearChat(this@ChatViewModel, matchId, it)()} }
            },
            onFailedRequest = UnMatchErrorIgnorer
        )
    }

    /**
     * The groupId parameter shadows the class field, so the caller's value is sent. The button is
     * made clickable again on both success and failure, and postValue allows these callbacks to
     * run off the main thread.
     */
    fun activateReadReceipt(groupId: Int, matchId: Int, readReceiptQty: Int) {
        RetrofitHelper.messageService
                .activateReadReceipt(
                    ReadReceiptEnableRequest(groupId, matchId, readReceiptQty)
                ).fireRequestV2(
            onSuccessRequest = { response ->
                response?.let {
                    isReadReceiptButtonClickable.postValue(true)
                    readReceiptEnableResponse.postValue(response)
                }
            },
            onFailedRequest = { errorStr ->
                errorStr?.let {
                    // An error body that does not parse, or has no message, gives an empty string,
                    // which is still passed to handleServerError.
                    val errorMessage = JSONParser.fromJSON(
                        errorStr,
                        com.brivonex.android.v4.promoCode.data.Error::class.java
                    )?.message ?: ""
                    isReadReceiptButtonClickable.postValue(true)
                    Throwable(errorMessage).handleServerError("")
                }
            }
        )
    }

    /**
     * Success and error are both posted as Resource values; a null body or null error string posts
     * nothing, so observers wait.
     */
    fun getCallConfig(groupId: Int, matchId: Int) {

        RetrofitHelper.messageService.avCallConfig(groupId, matchId).fireRequestV2(
            onSuccessRequest = { avCallConfig ->
                avCallConfig?.let {
                    callConfigResponse.postValue(Resource.success(avCallConfig))
                }
            },
            onFailedRequest = { errorStr ->
                errorStr?.let {
                    callConfigResponse.postValue(Resource.error(null, it))
                }
            }
        )
    }

    fun doMuteCaller(groupId: Int, matchId: Int, isMuted: Boolean) {
        // muteCaller receives matchId before groupId, the reverse of this method's own parameter
        // order.
        RetrofitHelper.messageService.muteCaller(matchId, groupId, isMuted).fireRequestV2(
            onSuccessRequest = { avCallConfig ->
                avCallConfig?.let {
                    muteCallerResponse.postValue(Resource.success(avCallConfig))
                }
            },
            onFailedRequest = { errorStr ->
                errorStr?.let {
                    // An error body that is not a JSON object gives an empty message; optString
                    // yields "" when "message" is absent.
                    val jObjError = runCatching { JSONObject(errorStr) }.getOrDefault(JSONObject())

                    muteCallerResponse.postValue(
                        Resource.error(
                            null,
                            jObjError.optString("message")
                        )
                    )
                }
            }
        )
    }

    /**
     * startCallResponse is a SingleLiveEvent, so each result is meant to be delivered to observers
     * once.
     */
    fun startCall(groupId: Int, matchId: Int) {

        RetrofitHelper.messageService.startCallChat(groupId, matchId).fireRequestV2(
            onSuccessRequest = { avCallConfig ->
                avCallConfig?.let {
                    startCallResponse.postValue(Resource.success(avCallConfig))
                }
            },
            onFailedRequest = { errorStr ->
                errorStr?.let {

                    // An error is posted only when the body parses and has a non-null message; any
                    // other failure posts nothing.
                    JSONParser.fromJSON(
                        errorStr,
                        com.brivonex.android.v4.promoCode.data.Error::class.java
                    )?.let {
                        it.message?.let {
                            startCallResponse.postValue(Resource.error(null, it))
                        }
                    }

                }
            }
        )
    }

    /**
     * Places the cursor after the inserted text, e.g. a 14-character ice breaker sets the
     * selection to 14, and closes the ice-breaker panel.
     */
    fun onIceBreakerClicked(data: IceBreaker) {
        messageInputText.value = data.name
        messageCursorSelection.value = data.name.length
        iceBreakerVisibleStatus.value = false

    }

    fun onIceBreakerIconClicked() {
        Analytics.track(
            "conversation_icebreaker_clicked",
            addEventMatchTypeProperty()
        )
        // The value starts as false, so it is non-null here and each tap flips it.
        iceBreakerVisibleStatus.value?.let {
            iceBreakerVisibleStatus.value = !it
        }
    }

    fun selectQuizzes() {
        Analytics.track(
            "conversation_quiz_button_clicked",
            addEventMatchTypeProperty()
        )
        _selectQuizzes.value = Event("quiz")
    }

    /**
     * The four branches give two outcomes: answers open whenever the current user has played,
     * alone or with the match, and questions open otherwise.
     */
    fun selectQuiz(quiz: Quiz) {

        if (quiz.haveBothPlayed()) {
            _openQuizAnswers.value = Event(quiz)
        } else if (quiz.hasUserPlayed()) {
            _openQuizAnswers.value = Event(quiz)
        } else if (quiz.hasMatchPlayed()) {
            _openQuizQuestions.value = Event(quiz)
        } else {
            _openQuizQuestions.value = Event(quiz)
        }
    }

    fun selectMore() {
        _selectMore.value = Event("more")
    }

    /**
     * Only the quiz_id is sent; content is null and the receiving side resolves the quiz from its
     * id.
     */
    fun sendQuizMessage(quiz: Quiz) {

        saveAndEmitMessage(
            Message.createNewMessage(
                groupId = groupId,
                senderId = userID,
                content = null,
                contentType = "QUIZ",
                quizId = quiz.quiz_id
            )
        )
    }

    /**
     * Nothing happens if the repository has no group for groupId. users!! asserts the group has
     * users. otherPersonName is set before setReadReceiptObject, so the name placeholders in the
     * read-receipt texts are filled.
     */
    private fun getGroupInfo() {
        viewModelScope.launch {
            infoRepository.getGroup(groupId)?.let { info ->
                Group.fromGroupInfo(info).apply {
                    this@ChatViewModel.source = this.source ?: ""
                    this@ChatViewModel.matchId = getOtherUserId(users!!)
                    this@ChatViewModel.matchIdData.postValue(this@ChatViewModel.matchId)
                    this@ChatViewModel.uuid = getOtherUserUuid(users!!)
                    this@ChatViewModel.otherPersonName.value = getOtherUser(users!!).fName
                    var userIdList = users?.map {
                        it.user_id
                    }
                    if (isAdsBot()) {
                        Analytics.track(
                            "conversation_viewed",
                            mapOf("match_type" to "bot")
                        )
                    } else {
                        Analytics.track(
                            "conversation_viewed",
                            addEventMatchTypeProperty()
                        )
                    }
                    // Read receipts apply only when source is neither "BOT" nor "DATING_COACH" and
                    // the group does not contain Constants.MissTM.MISS_TM_USER_ID; otherwise the
                    // view is hidden, the bottom flag in readReceipts is set to false and the quiz
                    // is hidden.
                    if (this@ChatViewModel.source != "BOT" &&
                        !userIdList.orEmpty()
                            .contains(Constants.MissTM.MISS_TM_USER_ID) && this@ChatViewModel.source != "DATING_COACH"
                    ) {
                        val isActivated = is_read_receipts_activated
                        showReadReceipt.value = isActivated
                        setReadReceiptObject(isActivated)

                        showReadReceiptView.value = true
                    } else {
                        showReadReceiptView.value = false
                        readReceipts?.bottom_read_receipts?.show_bottom_read_receipts = false
                        this@ChatViewModel.isToHideQuiz.value = true
                    }
                    // collectLatest keeps this coroutine alive for the life of viewModelScope,
                    // passing every update of the matched user to MatchUserPoster.
                    userRepo.getUserById(this@ChatViewModel.matchId)
                        .collectLatest { MatchUserPoster(this@ChatViewModel)(it) }
                }
            }

        }
    }

    /**
     * A missing credits object counts as 0 credits, which leads to the buy state when receipts are
     * not activated.
     */
    fun setReadReceiptObject(isActivated: Boolean) {
        val readReceiptCredits =
            BrivoNexApplication.getInstance().appState.userConfig.readReceiptCredits
        setReadReceiptData(readReceiptCredits?.total_credits ?: 0, isActivated)

    }

    /**
     * Activation wins over credits: activated gives ACTIVATED_STRIP; otherwise 3 credits gives the
     * activate UI, and 0 credits gives the buy UI. The credits branch asserts readReceipts is
     * non-null, while the other two branches skip work when it is null.
     */
    private fun setReadReceiptData(readReceiptCount: Int, isActivated: Boolean) {
        when {
            isActivated -> {
                showReadReadReceiptActivatedSubtitle.value = true
                isReadReceiptCrossButtonVisibility.value = true
                showReadReceiptCTA.value = false
                readReceipts?.activated_read_receipts_v3?.let {
                    readReceipt.value =
                        it.toReadReceiptUI(
                            it.title.replace(Constants.ReadReceiptConstants.NAME_PLACEHOLDER,
                                otherPersonName.value ?: ""),
                            it.subtitle.replace(
                                Constants.ReadReceiptConstants.NAME_PLACEHOLDER,
                                otherPersonName.value ?: ""),
                            ReadReceiptMode.ACTIVATED_STRIP
                        )
                }
            }
            readReceiptCount > 0 -> {
                showActivateReadReceiptUI(readReceipts!!)
            }
            else -> {
                readReceipts?.let {
                    buyReadReceiptUI(it)
                }
            }
        }
    }

    /**
     * If the config has no activate_read_receipts_v3 section, the whole read-receipt view is
     * hidden instead.
     */
    private fun showActivateReadReceiptUI(readReceipts: ReadReceipts) {

        showReadReadReceiptActivatedSubtitle.value = false
        showReadReceiptCTA.value = true
        readReceipts.activate_read_receipts_v3?.let {
            readReceipt.value =
                it.toReadReceiptUI(
                    it.title.replace(
                        Constants.ReadReceiptConstants.NAME_PLACEHOLDER,
                        otherPersonName.value ?: ""
                    ),
                    it.subtitle.replace(
                        Constants.ReadReceiptConstants.NAME_PLACEHOLDER,
                        otherPersonName.value ?: ""
                    ),
                    ReadReceiptMode.ACTIVATE
                )
            messageReadReceiptMode.value = ReadReceiptMode.ACTIVATE_MESSAGE
        } ?: showReadReceiptView.setValue(false)
    }

    /**
     * Same pattern as the activate UI, but it uses buy_read_receipts_v2 with the BUY modes and
     * hides the view when that section is missing.
     */
    private fun buyReadReceiptUI(readReceipts: ReadReceipts) {
        showReadReceiptCTA.value = true
        showReadReadReceiptActivatedSubtitle.value = false
        readReceipts.buy_read_receipts_v2?.let {
            readReceipt.value =
                it.toReadReceiptUI(
                    it.title.replace(
                        Constants.ReadReceiptConstants.NAME_PLACEHOLDER,
                        otherPersonName.value ?: ""
                    ),
                    it.subtitle.replace(
                        Constants.ReadReceiptConstants.NAME_PLACEHOLDER,
                        otherPersonName.value ?: ""
                    ),
                    ReadReceiptMode.BUY
                )
            messageReadReceiptMode.value = ReadReceiptMode.BUY_MESSAGE
        } ?: showReadReceiptView.setValue(false)
    }

    /**
     * Each call starts another collection in viewModelScope; every emission goes to
     * QuizMapCollector.
     */
    fun getQuizData(quizId: Int) {
        viewModelScope.launch {
            quizRepo.getQuizzes(quizId).collect(QuizMapCollector(this@ChatViewModel))
        }
    }

    /**
     * Returns true only for the exact source "BOT"; it stays false until getGroupInfo has set
     * source.
     */
    fun isAdsBot() = source.isSet() && source == "BOT"

    fun onReadReceiptClicked(readReceiptModeItem: ReadReceiptMode) {
        readReceiptMode.postValue(readReceiptModeItem)
    }

    fun doCallBack() {
        _aVCallBack.value = "callback"
    }

    /**
     * Returns null for a null user; otherwise copies the name, picture and uuid, and turns the
     * numeric user_id into a string.
     */
    fun convertUserToSuggestion(user: User?): SuggestionProfile? {
        var suggestionProfile: SuggestionProfile? = null
        user?.let {
            suggestionProfile = SuggestionProfile()
            suggestionProfile?.fname = it.fName
            suggestionProfile?.profilePic = it.profileImageUrl
            suggestionProfile?.uuid = it.uuid
            suggestionProfile?.userId = it.user_id.toString()
        }

        return suggestionProfile
    }


    /**
     * Each call also posts to isDatingCoachUser, so every addEventMatchTypeProperty call updates
     * that LiveData too.
     */
    fun isDatingCoach(): Boolean = run {
        isDatingCoachUser.postValue(this.source == "DATING_COACH")
        source == "DATING_COACH"
    }

    /**
     * Dating coach is checked before bot, so a "DATING_COACH" source is never labelled "bot"; any
     * other source, including "", gives "user".
     */
    fun addEventMatchTypeProperty(): Map<String, String> {
        return when {
            isDatingCoach() -> {
                mapOf("match_type" to Constants.Source.DATING_COACH)
            }

            isAdsBot() -> {
                mapOf("match_type" to "bot")
            }
            else -> {
                mapOf("match_type" to "user")
            }
        }
    }
    /**
     * Compares the argument, not the source field, and writes an error-level log line on every
     * call.
     */
    fun isMysteryMatch(source: String?): Boolean {
        Log.e("setDrawableToView", "source : $source -- Group.MYSTERY_MATCH : MYSTERY_MATCH")
        return source == "MYSTERY_MATCH"
    }

}
