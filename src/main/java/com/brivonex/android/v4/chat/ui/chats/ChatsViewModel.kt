/*
 * Supports the chat list screen with LiveData that its views observe. Repository flows become
 * LiveData for the match queue and its count. Network calls post into mqFilterListObserver and
 * chatConfigResponse. Click handlers write Event values or STATUS flags that the screen reacts to.
 * The refresh functions collect repository results in viewModelScope, clear shimmer flags on each
 * emission, and report error text through the inherited snackbar LiveData. The filter LiveData has
 * two feeds, the repository's filter observer and direct filter requests, and whichever posts last
 * wins.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.MatchQueueRequest
import com.brivonex.android.io.model.MatchQueueResponse
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.model.ChatConfig
import com.brivonex.android.v4.chat.data.model.call.start.StartCallResponse
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequestV2
import com.brivonex.android.v4.likesyou.model.filter.FilterOption
import com.brivonex.android.v4.other.Resource
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * State of the chat list screen and of its match queue and spark "view all" sheets: the list
 * refreshes, the match queue (with its filters), the chat config and the taps the rows report.
 */
class ChatsViewModel : DefaultViewModel() {

    /**
     * Handlers in this class only ever set ON_CLICK; nothing here sets a flag back to NO_ACTION.
     */
    enum class STATUS { NO_ACTION, ON_CLICK }

    private val groupInfoRepository = BrivoNexApplication.getInstance().appContainer.groupInfoRepo
    private val userRepository = BrivoNexApplication.getInstance().appContainer.userRepo

    /**
     * Read once at construction; the stored USER_ID must be a numeric string, or toInt throws and
     * the view model cannot be created.
     */
    val myUserID: Int = BrivoNexApplication.getInstance().sharedPrefManager.getString("USER_ID").toInt()
    /**
     * Reads the current app state on every access; a null gender becomes an empty string.
     */
    val gender: String
        get() = BrivoNexApplication.getInstance().appState.user.gender ?: ""
    var likesByYouCount = 0

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    val latestMatchQueue: LiveData<List<Group>> = groupInfoRepository.getMatchQueue().asLiveData()
    val matchQueueCount: LiveData<Int> = groupInfoRepository.getMatchQueueCountV2().asLiveData()
    /**
     * Each value from the repository's observer is wrapped as success; getMatchQueueFilter also
     * posts into this same LiveData.
     */
    val mqFilterListObserver = MediatorLiveData<Resource<MatchQueueResponse>>().apply {
        addSource(groupInfoRepository.matchQueueFilterObserver) { value = Resource.success(it) }
    }
    val selectedFilterCount = MutableLiveData(0)

    val chatShimmerStatus = MutableLiveData(true)
    val loadingMoreChats = MutableLiveData(false)
    val matchQueueShimmerStatus = MutableLiveData(true)
    val matchQueueViewAllShimmerStatus = MutableLiveData(true)
    val matchQueueNoneStatus = MutableLiveData(false)
    val matchQueueTitleStatus = MutableLiveData(false)
    val sparkShimmerStatus = MutableLiveData(true)
    val sparkViewAllShimmerStatus = MutableLiveData(true)
    val searchTextData = MutableLiveData("")

    val chatPaywallView = MutableLiveData(false)
    val chatPaywallExpiresInText = MutableLiveData<String>()
    val timer = MutableLiveData<Int>()

    val chatConfigResponse = MutableLiveData<Resource<ChatConfig>>()
    val startCallResponse = SingleLiveEvent<Resource<StartCallResponse>>()
    val matchUser = MutableLiveData<User>()

    val selectedChat = MutableLiveData<Event<Group>>()
    val selectedProfile = MutableLiveData<Event<String>>()
    val viewAllClicked = MutableLiveData<Event<String>>()
    val likesCountClicked = MutableLiveData<Event<String>>()
    val likesCountClickedFromViewAll = SingleLiveEvent<String>()
    val sparkBannerClicked = MutableLiveData<Event<Unit>>()
    val sparkBuyNowClicked = MutableLiveData<Event<Unit>>()
    val sparkSendNowClicked = MutableLiveData<Event<Unit>>()
    val selectCheckNowClicked = MutableLiveData<Event<Unit>>()

    val datingCoachClickedStatus = MutableLiveData(STATUS.NO_ACTION)
    val datingCoachHeadClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val datingCoachHeadButtonClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val conversationBannerClick = MutableLiveData(STATUS.NO_ACTION)
    val removeFilterClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val mysteryMatchClickStatus = MutableLiveData(NewSuggestionsViewModel.STATUS.NO_ACTION)

    /**
     * Fetches the newest conversations into the local store; the list itself is read from there.
     */
    fun refreshChatList() {
        viewModelScope.launch {
            // Every emission clears both chatShimmerStatus and loadingMoreChats, whatever its
            // kind; a snackbar appears only for an Error that carries non-null text.
            groupInfoRepository.refreshChatList(null, CHAT_PAGE_SIZE, true).collect { result ->
                chatShimmerStatus.value = false
                loadingMoreChats.value = false
                if (result is CacheResource.Error) result.error?.let { mSnackBarText.value = Event(it) }
            }
        }
    }

    fun refreshMatchQueue() {
        viewModelScope.launch {
            // Every emission clears matchQueueShimmerStatus; the view-all shimmer flag is not
            // touched here.
            groupInfoRepository.refreshMatchQueueList(null, CHAT_PAGE_SIZE).collect { result ->
                matchQueueShimmerStatus.value = false
                if (result is CacheResource.Error) result.error?.let { mSnackBarText.value = Event(it) }
            }
        }
    }

    fun getMatchQueueFilter(request: MatchQueueRequest = MatchQueueRequest()) {
        // Set synchronously before the request; nothing in this class sets it back to false.
        matchQueueViewAllShimmerStatus.value = true
        // A successful call with a null body posts nothing; a failure posts an error, using an
        // empty message when the error text is null.
        RetrofitHelper.messageService.getMatchQueueFilter(request).fireRequestV2({ response ->
            response?.let { mqFilterListObserver.postValue(Resource.success(it)) }
        }, { error ->
            mqFilterListObserver.postValue(Resource.error(null, error ?: ""))
        })
    }

    /**
     * An empty list asks for the whole queue again, without filters.
     */
    fun resetValuesAndApplyFilter(filters: List<FilterOption>) {
        // For example, an empty list sends a default MatchQueueRequest(), while [a, b] sends
        // MatchQueueRequest([a, b]).
        if (filters.isEmpty()) getMatchQueueFilter() else getMatchQueueFilter(MatchQueueRequest(filters))
    }

    fun getChatConfig() {
        // Only the config's payload is kept; a null response posts nothing, and a failure posts an
        // error with an empty message in place of null.
        RetrofitHelper.messageService.getChatConfig().fireRequestV2({ response ->
            response?.let { chatConfigResponse.postValue(Resource.success(it.payload)) }
        }, { error ->
            chatConfigResponse.postValue(Resource.error(null, error ?: ""))
        })
    }

    /**
     * Loads the stored user into matchUser; a user that is not stored leaves it unchanged.
     */
    suspend fun getUserById(id: Int) {
        // firstOrNull takes the first emission and stops collecting; postValue lets this run off
        // the main thread, with observers notified later on it.
        userRepository.getUserById(id).firstOrNull()?.let { matchUser.postValue(it) }
    }

    fun selectChatWithGroupInfoPressed(group: Group) {
        // Both entry points produce the same selectedChat event.
        selectedChat.value = Event(group)
    }

    fun onMatchQueueItemClicked(group: Group) {
        selectedChat.value = Event(group)
    }

    fun onProfileSelected(uuid: String) {
        selectedProfile.value = Event(uuid)
    }

    fun onViewAllClicked(type: String, source: String) {
        viewAllClicked.value = Event(type)
    }

    fun onLikesCountClicked(source: String) {
        likesCountClicked.value = Event(source)
        // The same source is sent through two channels: Event-wrapped LiveData and a
        // SingleLiveEvent.
        likesCountClickedFromViewAll.value = source
    }

    fun onSearchTextChanged(text: CharSequence) {
        searchTextData.value = text.toString()
    }

    fun onSparkBannerClicked() {
        sparkBannerClicked.value = Event(Unit)
    }

    fun onSparkBuyNowClicked() {
        sparkBuyNowClicked.value = Event(Unit)
    }

    fun onSparkSendNowClicked() {
        sparkSendNowClicked.value = Event(Unit)
    }

    fun onSelectCheckNowClicked() {
        selectCheckNowClicked.value = Event(Unit)
    }

    fun onDatingCoachClick() {
        datingCoachClickedStatus.value = STATUS.ON_CLICK
    }

    fun onDatingCoachHeaderClick() {
        datingCoachHeadClickStatus.value = STATUS.ON_CLICK
    }

    fun onDatingCoachHeaderButtonClick() {
        datingCoachHeadButtonClickStatus.value = STATUS.ON_CLICK
    }

    fun onConversationBannerClick() {
        conversationBannerClick.value = STATUS.ON_CLICK
    }

    fun onFilterIconClicked() {
        removeFilterClickStatus.value = STATUS.ON_CLICK
    }

    fun onMysteryMatchClicked() {
        mysteryMatchClickStatus.value = NewSuggestionsViewModel.STATUS.ON_CLICK
    }

    companion object {
        /**
         * The page size passed to both the chat list refresh and the match queue refresh.
         */
        private const val CHAT_PAGE_SIZE = 1000
    }
}
