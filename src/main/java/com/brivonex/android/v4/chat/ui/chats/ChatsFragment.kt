/*
 * Shows the conversation list screen and routes every tap on it to a chat, a profile, a "view all"
 * page, a video call or a purchase sheet. The layout is data-bound to the fragment-scoped
 * ChatsViewModel and the activity-scoped TmMainViewModel, and the activity-scoped
 * ChatSharedViewModel carries refresh events and spark data shared with other screens.
 * onViewCreated has to build the list adapter before setupObservers runs, because many observers
 * write into that adapter. Taps reach the fragment as one-shot Event values or as STATUS values
 * that each observer sets back to NO_ACTION after handling. Purchases open PackagesFragment or a
 * chat paywall bottom sheet on the activity's fragment manager.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentChatsBinding
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.models.NotificationEnablePopup
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel
import com.brivonex.android.v4.NotificationEnableHelper
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.chatpaywallpopup.ui.main.view.ChatPaywallPopupBottomSheetFragment
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.EventObserver
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.model.ChatConfig
import com.brivonex.android.v4.chat.data.model.LikedYouUser
import com.brivonex.android.v4.chat.datingcoach.BottomSheetPopup
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel
import com.brivonex.android.v4.chat.util.CustomProgressDialog
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.PaywallTypeEnum
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.CommonBottomPopupListener
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.invisible
import com.brivonex.android.v4.other.loadGIF
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.setAudioPermissionsOnceDenied
import com.brivonex.android.v4.other.show
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.packages.data.model.Paywall
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Implements CommonBottomPopupListener, so bottom popups report their button presses back through
 * onPrimaryButtonClicked and onSecondaryButtonClicked.
 */
class ChatsFragment : Fragment(), CommonBottomPopupListener {

    companion object

    /**
     * Callback contract for a tap on a liked-you item; it carries the item, a source label and the
     * click action.
     */
    interface OnLikesYouChatItemClickListener {
        fun onLikesYouChatMethodItemClicked(data: LikedYouUser, source: String, clickAction: String)
    }

    /**
     * Scoped to this fragment and built by ChatsViewModelFactory. It is internal rather than
     * private, so code elsewhere in the module that is handed this fragment can read it.
     */
    internal val viewModel: ChatsViewModel by viewModels(factoryProducer = { ChatsViewModelFactory() })

    /**
     * Shared with the other fragments of the hosting activity; it carries the refresh requests,
     * the spark list and the spark progress flag.
     */
    internal val chatSharedViewModel: ChatSharedViewModel by activityViewModels()

    /**
     * Activity-scoped; it holds the chat list, the chat config that drives dating coach calls, and
     * the credit counts shown in the header.
     */
    private val tmMainViewModel: TmMainViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: FragmentChatsBinding

    /**
     * A snapshot of the app's user config taken in onViewCreated; navigateToSelectBuyNow reads
     * chatProductAction from it.
     */
    private var userConfig: UserConfig? = null

    /**
     * Created in setupListAdapter. Observers in setupObservers call into it, which is why
     * onViewCreated builds it first.
     */
    internal lateinit var chatListAdapter: ChatsListAdapter

    private var loading = true
    /**
     * Built in onViewCreated; the sparkProgressVisibleStatus observer shows and dismisses it.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * The chatConfig value that was last acted on. It lives on the fragment rather than the view,
     * so it survives view recreation. When the new observer is handed the same object again, the
     * identity check stops a second call.
     */
    private var handledChatConfig: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not on every view recreation, so returning from the
        // back stack does not log another view.
        Analytics.track("conversation_list_viewed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater and hands both view models to the
        // layout's binding expressions. The view lifecycle owner lets LiveData-backed bindings
        // refresh only while the view exists.
        viewDataBinding = FragmentChatsBinding.inflate(layoutInflater).apply {
            viewmodel = viewModel
            mainVM = tmMainViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Loads the white_timer raw resource into the paywall timer view through the loadGIF
        // extension.
        viewDataBinding.gifPaywallTimer.loadGIF(R.raw.white_timer)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog needs a Context, and it borrows one from the shimmer container view.
        customProgressDialog = CustomProgressDialog(viewDataBinding.sLAnimation.context)
        userConfig = BrivoNexApplication.getInstance().appState.userConfig
        // Seeds the view model with the current likes-you count, or 0 when the activity has not
        // published one yet.
        viewModel.likesByYouCount = tmMainViewModel.likesYouCount.value ?: 0
        // Starts loading the chat list. Results arrive through latestChatList, and LiveData still
        // hands the latest value to the observer attached later in setupObservers.
        tmMainViewModel.getChatList()
        setupListAdapter()
        setupObservers()
        chatPaywallToolbarViewStatus()
        // The answer comes back through chatConfigResponse, which sets the dating coach floating
        // button.
        viewModel.getChatConfig()

        // The spinner is cleared at once, because progress for the spark fetch is shown by the
        // dialog. The pair is (refresh = true, showProgress = true), so a pull-to-refresh shows
        // that dialog.
        viewDataBinding.swipeRefresh.setOnRefreshListener {
            viewDataBinding.swipeRefresh.isRefreshing = false
            chatSharedViewModel.refreshChatAndMatchList.value = Event(true to true)
        }

        // The stored pending spark count is copied into the shared view model only when it is set.
        // It is parsed with toInt, so it must hold a decimal integer.
        if (BrivoNexApplication.getInstance().sharedPrefManager.getString("PENDING_SPARK_COUNT").isSet()) {
            chatSharedViewModel.sparkDisplayCount.value =
                BrivoNexApplication.getInstance().sharedPrefManager.getString("PENDING_SPARK_COUNT").toInt()
        }

        initClickEvents()
        initDatingCallObserver()
    }

    /**
     * Wires the dating coach flow. A new chat config carrying a coach id starts a call, three
     * click sources open the cafe view-all page, and startCallResponse turns the call outcome into
     * a video-call screen, a paywall or an error toast.
     */
    private fun initDatingCallObserver() {

        // Called for every change of chatConfig, and again with the current value whenever the
        // view is recreated.
        tmMainViewModel.chatConfig.observe(viewLifecycleOwner) {
            // A call is started only when the config carries a dating coach id, once per config.
            if (it === handledChatConfig) return@observe
            // Recorded before the coroutine starts, so a quick re-delivery of the same object
            // cannot start a second call.
            handledChatConfig = it
            // If any link from data down to dating_coach_id is null, no call is attempted.
            it.data?.payload?.coach_call_data?.group_details?.dating_coach_id?.let { datingCoachId ->
                lifecycleScope.launch(Dispatchers.IO) {
                    datingCoachCall(this@ChatsFragment, datingCoachId)
                }
            }
        }

        // Acts only on ON_CLICK and then resets to NO_ACTION, so a later tap can fire again and
        // re-observation does not replay it. When the config has not loaded with SUCCESS, the tap
        // is dropped but the status is still reset.
        viewModel.datingCoachHeadClickStatus.observe(viewLifecycleOwner) {
            if (it == ChatsViewModel.STATUS.ON_CLICK) {
                if (viewModel.chatConfigResponse.value?.status == Resource.Status.SUCCESS) goToCafeViewAll(viewModel.chatConfigResponse.value?.data)
                viewModel.datingCoachHeadClickStatus.value = ChatsViewModel.STATUS.NO_ACTION
            }
        }

        // Same handling as the head click above, for the head's button.
        viewModel.datingCoachHeadButtonClickStatus.observe(viewLifecycleOwner) {
            if (it == ChatsViewModel.STATUS.ON_CLICK) {
                if (viewModel.chatConfigResponse.value?.status == Resource.Status.SUCCESS) goToCafeViewAll(viewModel.chatConfigResponse.value?.data)
                viewModel.datingCoachHeadButtonClickStatus.value = ChatsViewModel.STATUS.NO_ACTION
            }
        }


        // Outcome of starting a dating coach call. LOADING and any other status fall to the empty
        // branch.
        viewModel.startCallResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                // The server message is both shown and logged as the failure reason.
                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), it.message)
                    Analytics.track("call_start_failed", mapOf("reason" to it.message))
                }
                // Navigates to the video call only when payload, call_id and matchUser are all
                // present. With a payload but no call id or no matched user, nothing happens.
                Resource.Status.SUCCESS -> {
                    val callResponse = it.data
                    if (callResponse != null) {
                        callResponse.payload?.let { callerDetail ->
                            callerDetail.call_id?.let { callId ->
                                viewModel.matchUser.value?.let { user ->
                                    navigateSafe(
                                        R.id.action_chats_to_video_call_fragment,
                                        bundleOf(
                                            "callingTimer" to callerDetail.timer,
                                            "callId" to callId,
                                            "username" to user.fName,
                                            "userProfilePic" to user.profileImageUrl,
                                            "userProfilePic" to user.profileImageUrl,
                                            "response" to null,
                                            "profileDetail" to convertUserToSuggestion(user),
                                            "isAvChatCall" to true,
                                            "source" to callerDetail.source,
                                            "callFrom" to VideoCallSource.DATING_COACH.action
                                        )
                                    )
                                }
                            }
                            // Makes the let block return a non-null value, so the fallback run
                            // block below executes only when payload itself is null.
                            Unit
                        } ?: kotlin.run {
                            // With no payload, the message decides the branch. "credits_exhausted"
                            // opens the dating coach banner's call-credit tab, as long as the
                            // banner exists; any other message is shown as an error toast.
                            if (callResponse.message == "credits_exhausted") {
                                // open dating coach call paywall
                                tmMainViewModel.chatConfig.value?.data?.payload?.coach_call_data?.dating_coach_banner?.let {
                                    openPackage(
                                        "dating_coach_banner",
                                        it.call_credit_cta,
                                        "dating_coach_banner"
                                    )
                                }
                            } else {
                                ToastUtil.error(requireContext(), callResponse.message)
                            }
                            // Logged for both payload-less outcomes, including credits_exhausted.
                            Analytics.track("call_start_failed", mapOf("reason" to callResponse.message))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the cafe view-all page with the banner's click_action and product_action. A null
     * config or a missing banner means no navigation.
     */
    private fun goToCafeViewAll(data: ChatConfig?) {
        data?.coach_call_data?.dating_coach_banner?.let {
            navigateSafe(
                ChatsFragmentDirections.actionChatsToCafeViewAll(
                    clickAction = it.click_action,
                    productAction = it.product_action
                )
            )
        }
    }

    /**
     * Copies the name, picture, uuid and user id of a User into a new SuggestionProfile for the
     * video call screen; a null user gives null.
     */
    fun convertUserToSuggestion(user: User?): SuggestionProfile? {
        user?.let {
            val profile = SuggestionProfile()
            profile.fname = it.fName
            profile.profilePic = it.profileImageUrl
            profile.uuid = it.uuid
            profile.userId = it.user_id.toString()
            return profile
        }
        return null;
    }

    /**
     * The permission set requested by permissionHandler.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires:
     * it must happen before the fragment reaches CREATED.
     */
    private val requestPermissionLauncherActivity =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // Handle Permission granted/rejected
            permissions.entries.forEach { entry ->
                val permissionName = entry.key
                val isGranted = entry.value
                // A grant clears the stored "audio permission once denied" flag.
                if (isGranted) {
                    setAudioPermissionsOnceDenied(false)
                } else {
                    val showRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionName)
                    // A denial that the system still allows a rationale for is requested again at
                    // once. A denial without a rationale, such as "don't ask again", records the
                    // flag as true.
                    if (showRationale) {
                        permissionHandler()
                    } else {
                        setAudioPermissionsOnceDenied(true)
                    }
                }
            }
        }

    /**
     * Public entry point for asking for microphone access.
     */
    fun permissionHandler() {
        requestPermissionLauncherActivity.launch(REQUIRED_PERMISSIONS)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen asks for a refresh. The pair is (refresh = true, showProgress
        // = false), so the spark fetch runs without the progress dialog.
        chatSharedViewModel.refreshChatAndMatchList.value = Event(true to false)
        checkNotificationStatus()
    }

    /**
     * Does nothing when the config has no notification popup. With notifications on, all three
     * prompts are hidden. With them off, the strip is shown once the banner has been shown;
     * otherwise enable and popup_name choose between strip and banner. For example, on a first
     * visit with popup_name BANNER the banner appears and is recorded, and the next onResume shows
     * the strip.
     */
    private fun checkNotificationStatus() {
        val userNotificationState: NotificationEnablePopup? =
            BrivoNexApplication.getInstance().appState.userConfig.notificationEnablePopup;

        Log.e(
            "checkNotificationStatus",
            NotificationEnableHelper.areNotificationsEnabled(viewDataBinding.subscriptionEnableStripLayout.context)
                .toString()
        );
        Log.e(
            "checkNotificationStatus",
            NotificationEnableHelper.getBannerShownOnLikesYou(requireContext()).toString()
        )
        if (userNotificationState != null) {
            if (!NotificationEnableHelper.areNotificationsEnabled(viewDataBinding.subscriptionEnableStripLayout.context)) {
                //If Notification is not enabled then show banner first then strip
                if (NotificationEnableHelper.getBannerShownOnChat(requireContext()).toString() == "true") {
                    NotificationEnableHelper.performOperationsOnStripLayout(
                        viewDataBinding.subscriptionEnableStripLayout,
                        userNotificationState,
                        "conversation_list"
                    )
                } else {
                    // Both branches need enable to be true. popup_name is compared
                    // case-sensitively, and a name matching neither STRIP nor BANNER shows
                    // nothing.
                    if (userNotificationState.enable && userNotificationState.popup_name.equals(
                            com.brivonex.android.v4.other.NotificationEnablePopup.STRIP.popup
                        )
                    ) {
                        NotificationEnableHelper.performOperationsOnStripLayout(
                            viewDataBinding.subscriptionEnableStripLayout,
                            userNotificationState,
                            "conversation_list"
                        )
                    } else if (userNotificationState.enable && userNotificationState.popup_name.equals(
                            com.brivonex.android.v4.other.NotificationEnablePopup.BANNER.popup
                        )
                    ) {
                        // Passes the single-permission launcher defined below, so the banner's
                        // allow action reports its result there.
                        NotificationEnableHelper.performOperationsOnBannerLayout(
                            requestPermissionLauncher,
                            viewDataBinding.subscriptionEnableBannerLayout,
                            viewDataBinding.notificationEnableBannerBackground,
                            getString(R.string.never_miss_a_message_again),
                            "https://cdn.example/static/images/admin/Frame(1).png",
                            getString(R.string.allow_notifications_to_be_notified_when_someone_sends_you_a_message),
                            getString(R.string.conversation_list)
                        )
                        // Records the banner as shown, so later visits take the strip branch
                        // above.
                        NotificationEnableHelper.bannerShownOnChat(requireContext())
                    }
                }

            } else {
                // Notifications are already on, so the strip, the banner and its backdrop are all
                // removed from the layout.
                viewDataBinding.subscriptionEnableStripLayout.visibility = View.GONE;
                viewDataBinding.subscriptionEnableBannerLayout.visibility = View.GONE;
                viewDataBinding.notificationEnableBannerBackground.visibility = View.GONE;
            }
        }
    }

    /**
     * Only a grant is logged; a denial has no effect here.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Analytics.track(
                "remote_notification_permission",
                mapOf("status" to "yes")
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The adapter gets all three view models and the view lifecycle owner, so it can observe data
     * for as long as the view lives. The header row is added after the adapter is attached.
     */
    private fun setupListAdapter() {
        chatListAdapter = ChatsListAdapter(
            viewModel,
            chatSharedViewModel,
            tmMainViewModel,
            viewLifecycleOwner
        )
        viewDataBinding.chatsRecyclerView.adapter = chatListAdapter
        setupInitialList()
    }

    private fun initClickEvents() {
        // Tapping the call-credit view opens the purchase sheet on its call credits tab.
        viewDataBinding.callView.setOnClickListener {
            openCallCreditPackage()
        }
    }

    /**
     * The three arguments are the source page, the tab to open and a view code; the sheet is shown
     * under the tag "PackagesFragment".
     */
    private fun openCallCreditPackage() {
        PackagesFragment.newInstance(
            "conversation_list",
            "call_credits", "conversation_list"
        ).show(requireActivity().supportFragmentManager, "PackagesFragment")
    }

    /**
     * Every LiveData observer here is bound to viewLifecycleOwner, and both flows are collected in
     * the view's lifecycle scope. All of them stop when the view is destroyed, and re-attaching
     * them on a new view replays current values but not Events that were already consumed.
     */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged skips a list equal to the previous one, and collectLatest drops
            // unfinished work for an older list when a newer one arrives.
            chatSharedViewModel.sparkList.distinctUntilChanged().collectLatest {
                SparkListUpdater(this@ChatsFragment).update(it)
            }
        }

        // refreshes chats and match queue on request from the shared viewmodel
        chatSharedViewModel.refreshChatAndMatchList.observe(
            viewLifecycleOwner,
            EventObserver { result ->
                if (result != null && result.first) {
                    // Runs only when the pair's first value is true. The second value tells the
                    // spark fetch whether to show progress: true for swipe-refresh, false for
                    // onResume.
                    viewModel.refreshChatList()
                    viewModel.refreshMatchQueue()
                    chatSharedViewModel.fetchSparkList(showProgress = result.second)
                }
            }
        )
        chatSharedViewModel.sparkProgressVisibleStatus.observe(viewLifecycleOwner) {
            if (it) {
                // The dialog is dismissed only when it is showing, so a false value before
                // anything was shown is harmless.
                customProgressDialog.showProgress(false)
            } else {
                if (customProgressDialog.isShowing) {
                    customProgressDialog.dismiss()
                }
            }
        }

        viewModel.latestMatchQueue.observe(viewLifecycleOwner) {
            // An empty queue turns off the queue shimmer here; a non-empty one leaves the shimmer
            // flag alone.
            if (it.isEmpty()) {
                viewModel.matchQueueShimmerStatus.value = false
            }
            chatListAdapter.updateNewMatches(it)
        }
        viewModel.matchQueueCount.observe(viewLifecycleOwner) {
            Log.e("matchQueueList", it.toString())
            // Exactly one of the two flags is true. For example, a count of 0 shows the "none"
            // state, and a count of 3 shows the title.
            viewModel.matchQueueNoneStatus.value = it <= 0
            viewModel.matchQueueTitleStatus.value = it > 0
        }

        // Read as an Event, so a chat tap is handled once even if the view is recreated.
        viewModel.selectedChat.observe(viewLifecycleOwner, EventObserver {
            handlePaywallOrNavigateToChat(it)
        })

        tmMainViewModel.latestChatList.observe(viewLifecycleOwner) {
            Log.e("saveFetchedResult", "in Observer : " + it.size)
            // Sorted in descending order of the date-time that DateTimeUtil derives from each
            // group, so the most recent conversation is first.
            chatListAdapter.submitConversationList(it.sortedByDescending { group -> DateTimeUtil.dateTimeStrToLocalDateTime(group) })
        }
        viewModel.chatShimmerStatus.observe(viewLifecycleOwner) {
            // The shimmer animation follows the view model's flag directly.
            if (it) viewDataBinding.sLAnimation.startShimmer() else viewDataBinding.sLAnimation.stopShimmer()
        }
        viewModel.selectedProfile.observe(viewLifecycleOwner, EventObserver {
            navigateToProfile(it)
        })
        viewModel.viewAllClicked.observe(
            viewLifecycleOwner,
            EventObserver {
                // Only "matchQueue" and "sparks" navigate; any other key is ignored.
                if (it == "matchQueue") {
                    navigateToMatchQueueViewAll()
                } else if (it == "sparks") {
                    navigateToSparksViewAll()
                }
            }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            chatSharedViewModel.getSparkCount().collectLatest {
                SparkNoneStatusUpdater(this@ChatsFragment).update(it)
            }
        }

        viewModel.chatConfigResponse.observe(viewLifecycleOwner) {
            Log.e("chatConfigResponse", "chatConfigResponse")
            if (it.status == Resource.Status.SUCCESS) {
                // The binding variable gets the coach image URL, or an empty string when the
                // config has none.
                viewDataBinding.dcFloatingButton = it.data?.coach_data?.image_url ?: ""
                Analytics.track("floating_icon_viewed")
            }
        }

        // A third click source for the same cafe page, with the same SUCCESS check and reset as
        // the dating coach observers.
        viewModel.datingCoachClickedStatus.observe(viewLifecycleOwner) {
            if (it == ChatsViewModel.STATUS.ON_CLICK) {
                if (viewModel.chatConfigResponse.value?.status == Resource.Status.SUCCESS) goToCafeViewAll(viewModel.chatConfigResponse.value?.data)
                viewModel.datingCoachClickedStatus.value = ChatsViewModel.STATUS.NO_ACTION
            }
        }
        viewModel.sparkBuyNowClicked.observe(viewLifecycleOwner, EventObserver {
            navigateToBuyNow()
        })
        viewModel.selectCheckNowClicked.observe(viewLifecycleOwner, EventObserver {
            navigateToSelectBuyNow()
        })
        viewModel.sparkSendNowClicked.observe(viewLifecycleOwner, EventObserver {
            navigateToSendNow()
        })
        viewModel.snackBarText.observe(viewLifecycleOwner, EventObserver {
            // The text is read through an EventObserver, so it is shown once.
            viewDataBinding.title.showSnackBar(it)
        })
        viewModel.likesCountClicked.observe(viewLifecycleOwner, EventObserver {
            navigateToLikesYou()
        })
        viewModel.sparkBannerClicked.observe(viewLifecycleOwner, EventObserver {
            // A positive spark count goes to the send-now path. A count of 0, or no count at all,
            // goes to buy-now. Both cases are logged as a spark banner click.
            tmMainViewModel.sparkCountData.value?.let {
                if (it > 0) {
                    viewModel.onSparkSendNowClicked()
                } else {
                    viewModel.onSparkBuyNowClicked()
                }
            } ?: viewModel.onSparkBuyNowClicked()
            Analytics.track("conversation_banner_clicked", mapOf("product" to "spark"))
        })
        viewModel.searchTextData.observe(viewLifecycleOwner) {
            // A query that isSet disables pull-to-refresh and loads the filtered list. Clearing it
            // reloads the full list and re-enables pull-to-refresh.
            if (it.isSet()) {
                viewDataBinding.swipeRefresh.isEnabled = false
                tmMainViewModel.getChatListBySearch(it)
            } else {
                viewDataBinding.swipeRefresh.isEnabled = true
                tmMainViewModel.getChatList()
            }
        }

        tmMainViewModel.callCreditCount.observe(viewLifecycleOwner) {
            // A null count leaves the header as it is.
            it?.let {
                viewDataBinding.tvCallCount.text = it.toString()
                // invisible, unlike hide, keeps the label's space. For example, a count of 2 shows
                // "2" in place of the label, and a count of 0 shows the label.
                if (it > 0) {
                    viewDataBinding.tvCallCount.show()
                    viewDataBinding.tvLabelCall.invisible()
                } else {
                    viewDataBinding.tvCallCount.hide()
                    viewDataBinding.tvLabelCall.show()
                }
            }
        }


        viewModel.conversationBannerClick.observe(viewLifecycleOwner) {
            if (it == ChatsViewModel.STATUS.ON_CLICK) {
                // Maps the banner's click_action to a tab name, and the first match wins. VIP
                // matches on contains while the others need an exact match, and all of them ignore
                // case. An unknown action opens the sheet with an empty tab.
                BrivoNexApplication.getInstance().appState.userConfig.conversationSparkBanner?.let {
                    val value: String = when {
                        it.click_action.contains(ProductPackages.VIP.packageName,true) -> {
                            "vip"
                        }
                        it.click_action.equals(ProductPackages.SELECT_SCREEN.packageName, true) -> {
                            "select"
                        }
                        it.click_action.equals(ProductPackages.SELECT_PLUS_SCREEN.packageName, true) -> {
                            "selectplus"
                        }
                        it.click_action.equals(ProductPackages.SPARK_SCREEN.packageName, true) -> {
                            "spark"
                        }

                        it.click_action.equals(ProductPackages.READ_RECEIPT_SCREEN.packageName, true) -> {
                            "read_receipt"
                        }
                        it.click_action.equals(ProductPackages.CALL_CREDIT_SCREEN.packageName, true) -> {
                            "call_credits"
                        }
                        else -> {
                            ""
                        }
                    }

                    Analytics.track(
                        "conversation_banner_clicked", mapOf("product" to value)
                    )
                    openPackage(
                        "conversation_page", value,
                        "conversation_page"
                    )
                }

                // Reset even when the config has no banner, so the next tap is seen.
                viewModel.conversationBannerClick.value = ChatsViewModel.STATUS.NO_ACTION
            }
        }

        viewModel.mysteryMatchClickStatus.observe(viewLifecycleOwner) {
            // This status uses NewSuggestionsViewModel's STATUS enum rather than ChatsViewModel's.
            if (it == NewSuggestionsViewModel.STATUS.ON_CLICK) {
                showMysteryMatchDialog()
                viewModel.mysteryMatchClickStatus.value = NewSuggestionsViewModel.STATUS.NO_ACTION
            }
        }
    }

    /**
     * Shared helper for every purchase sheet opened with a source page, a tab and a view code.
     */
    private fun openPackage(fromPage: String, openTab: String, viewCode: String) {
        PackagesFragment.newInstance(
            fromPage, openTab, viewCode
        ).show(requireActivity().supportFragmentManager, "PackagesFragment")
    }

    private fun navigateToLikesYou() {
        // Signals through an activity-scoped flag instead of navigating from here, so the
        // activity's observer of likesYouSelected performs the switch.
        tmMainViewModel.likesYouSelected.value = true
    }

    private fun navigateToSendNow() {
        // "Send now" leaves this screen by popping the back stack.
        findNavController().popBackStack()
    }

    private fun navigateToSelectBuyNow() {
        // A chatProductAction equal to the VIP package name opens the VIP tab; any other value, or
        // null, opens selectplus. Nothing happens when the fragment is detached.
        activity?.let {
            userConfig?.chatProductAction?.let {
                when (it) {
                    ProductPackages.VIP.packageName -> {
                        buyVipPack()
                    }
                    else -> {
                        buySelectPlusPack()
                    }
                }
            } ?: run {
                buySelectPlusPack()
            }
        }
    }

    private fun buyVipPack() {

        PackagesFragment.newInstance(
            "conversation_page",
            "vip",
            "conversation_page"
        ).show(requireActivity().supportFragmentManager, "PackagesFragment")

    }

    private fun buySelectPlusPack() {
        PackagesFragment.newInstance(
            "conversation_page",
            "selectplus",
            "conversation_page"
        ).show(requireActivity().supportFragmentManager, "PackagesFragment")
    }

    private fun navigateToBuyNow() {
        // Opens the spark tab, but only while the fragment is attached to an activity.
        activity?.let {
            PackagesFragment.newInstance(
                "conversation_page", "spark",
                "conversation_page"
            ).show(it.supportFragmentManager, "PackagesFragment")
        }
    }

    private fun navigateToSparksViewAll() {
        Analytics.track("conversation_list_spark_view_all_clicked")
        navigateSafe(ChatsFragmentDirections.actionNavigationChatsToSparksViewAll())
    }

    private fun navigateToMatchQueueViewAll() {
        navigateSafe(ChatsFragmentDirections.actionNavigationChatsToMatchQueueViewAll())
    }

    private fun setupInitialList() {
        // The header row is added before any data arrives.
        chatListAdapter.addHeader()
    }

    /**
     * Chats that include the Miss TM user, or that come from the dating coach, skip the paywall.
     * Other chats meet a HARD or SOFT paywall when one is configured, and any other type, or no
     * paywall, opens the chat. For example, a normal chat with a "soft" paywall opens the product
     * page instead of the chat.
     */
    private fun handlePaywallOrNavigateToChat(chat: Group) {
        activity?.let {
            // A chat with no users list counts as not a Miss TM chat.
            val isMissTMChat: Boolean = chat.users?.map { it.user_id }?.contains(Constants.MissTM.MISS_TM_USER_ID)
                ?: false
            if (!isMissTMChat && chat.source != "DATING_COACH") {
                BrivoNexApplication.getInstance().appState.userConfig.chatPaywall?.let {
                    when (it.paywall_type) {
                        PaywallTypeEnum.HARD.type -> {
                            openProductPageForPaywall(it, chat)
                        }
                        PaywallTypeEnum.SOFT.type -> {
                            openProductPageForPaywall(it, chat)
                        }
                        else -> {
                            navigateToChat(chat)
                        }
                    }
                } ?: run {
                    navigateToChat(chat)
                }
            } else {
                navigateToChat(chat)
            }
        }
    }

    private fun openProductPageForPaywall(it: Paywall, chat: Group) {
        // Seconds left until the paywall's end_at, passed on as the sheet's countdown.
        val timer = DateTimeUtil.getTimeDiffInSec(it.end_at)
        activity?.let { activity ->
            val fromPage: String = if (it.paywall_type == PaywallTypeEnum.SOFT.type) {
                "soft_chat_paywall"
            } else
                "hard_chat_paywall"

            val chatPaywallExperiment = BrivoNexApplication.getInstance().appState.userConfig.chatPaywallExperiment
            // Only "standard" and "popup" show anything. With any other experiment value, the tap
            // neither shows a paywall nor opens the chat.
            when (chatPaywallExperiment) {
                "standard" -> {
                    PackagesFragment.newInstance(
                        fromPage, it.action, chat.name ?: "",
                        Message.getOtherUser(chat.users!!).profileImageUrl ?: "", it.title, timer.toString()
                    ).show(activity.supportFragmentManager, "PackagesFragment")
                }
                "popup" -> {
                    // chat.users must be non-null on this path. The source becomes "popup_" plus
                    // the paywall type, or "popup_soft" when the type is null.
                    ChatPaywallPopupBottomSheetFragment.newInstance(
                        it,
                        Message.getOtherUser(chat.users!!).profileImageUrl ?: "",
                        chat.name ?: "", "popup_${it.paywall_type ?: "soft"}"
                    ).show(activity.supportFragmentManager, "ChatPaywallPopupBottom")
                }
            }
        }
    }

    private fun navigateToChat(
        it: Group
    ) {
        // Clearing the search first means the searchTextData observer reloads the full list, so
        // returning to this screen shows every chat.
        viewModel.searchTextData.value = ""//on selecting a user reset search text
        // Passes the group id and the other participant's user id as strings; it requires users to
        // be non-null.
        navigateSafe(
            ChatsFragmentDirections.actionNavigationChatsToChatFragment(
                it.group_id.toString(),
                Message.getOtherUserId(it.users!!).toString()
            )
        )
    }

    private fun navigateToProfile(it: String) {
        activity?.let { _ ->
            navigateSafe(ChatsFragmentDirections.actionNavigationChatsToProfile(it, it, true, true, true))
            Analytics.track("conversation_profile_clicked")
        }
    }

    /**
     * Sets the expiry text and the toolbar tap handler whenever the config exists. The toolbar
     * paywall view is switched on only when the experiment is "popup" and a TTL is set.
     */
    private fun chatPaywallToolbarViewStatus() {
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        userConfig?.let {
            setChatPaywallExpiresInText(it.chatPaywallTtl)
            viewDataBinding.viewChatPaywall.setOnClickListener {
                activity?.let { activity ->
                    val chatPaywall = userConfig.chatPaywall
                    // Defaults to "soft", so the source reads "chat_toolbar_soft" when no paywall
                    // type is configured.
                    val fromPage: String = chatPaywall?.paywall_type ?: "soft"
                    ChatPaywallPopupBottomSheetFragment.newInstance(
                        chatPaywall, source = "chat_toolbar_$fromPage"
                    ).show(activity.supportFragmentManager, "ChatPaywallPopupBottom")
                }
            }
            if (userConfig.chatPaywallExperiment == "popup" &&
                userConfig.chatPaywallTtl.isSet()
            ) {
                viewModel.chatPaywallView.value = true
            }
        }
    }

    /**
     * Turns the seconds left until the TTL into toolbar text. At 86400 seconds (one day) or more
     * it shows a day count, singular for exactly 1. Below that the seconds go to viewModel.timer.
     * A negative value relabels the toolbar to the free-trial string and marks it expired.
     */
    private fun setChatPaywallExpiresInText(chatPaywallTtl: String?) {
        chatPaywallTtl?.let {
            val timer = DateTimeUtil.getTimeDiffInSec(chatPaywallTtl)
            if (timer >= 86400) {
                viewModel.chatPaywallExpiresInText.value = getString(R.string.expires_in)
                if (DateTimeUtil.getDiffInDaysFromSecs(timer) == 1) {
                    viewDataBinding.tvExpiresInDays.text = "${DateTimeUtil.getDiffInDaysFromSecs(timer)} DAY"
                } else {
                    viewDataBinding.tvExpiresInDays.text = "${DateTimeUtil.getDiffInDaysFromSecs(timer)} DAYS"
                }
            } else {
                viewModel.chatPaywallExpiresInText.value = getString(R.string.expires_in)
                // Set for negative values too, before the expired labels below overwrite the
                // texts.
                viewModel.timer.value = timer.toInt()
                if (timer < 0) {
                    viewModel.chatPaywallExpiresInText.value = getString(R.string.free_trail)
                    viewDataBinding.tvExpiresInDays.text = getString(R.string.expired)
                }
            }
        }
    }

    override fun onSecondaryButtonClicked(status: BottomSheetPopup.PopupStatus?) {

    }

    /**
     * Acts only on the two dating coach statuses, and only when an action string is given. The
     * action is mapped to a tab the same way as the conversation banner, and the status picks the
     * source page of the purchase sheet.
     */
    override fun onPrimaryButtonClicked(status: BottomSheetPopup.PopupStatus?, action: String?) {
        if ((status?.action == BottomSheetPopup.PopupStatus.DATING_COACH_NON_PAID_USER.action || status?.action == BottomSheetPopup.PopupStatus.SESSION_LIMIT_EXCEEDS.action) && action != null) {
            val value: String = when {
                // Uppercasing with Locale.ROOT keeps the comparison independent of the device
                // language, for example Turkish dotted and dotless i.
                action.uppercase(Locale.ROOT).contains(ProductPackages.VIP.packageName, true) -> {
                    "vip"
                }
                action.uppercase(Locale.ROOT).equals(ProductPackages.SELECT_SCREEN.packageName, true) -> {
                    "select"
                }
                // SELECT_PLUS also matches the enum constant's own name, not just its package
                // name.
                action.uppercase(Locale.ROOT).equals(ProductPackages.SELECT_PLUS_SCREEN.packageName, true) ||
                    action.uppercase(Locale.ROOT).equals(ProductPackages.SELECT_PLUS_SCREEN.name, true) -> {
                    "selectplus"
                }
                action.uppercase(Locale.ROOT).equals(ProductPackages.SPARK_SCREEN.packageName, true) -> {
                    "spark"
                }
                action.uppercase(Locale.ROOT).equals(ProductPackages.READ_RECEIPT_SCREEN.packageName, true) -> {
                    "read_receipt"
                }
                action.uppercase(Locale.ROOT).equals(ProductPackages.CALL_CREDIT_SCREEN.packageName, true) -> {
                    "call_credits"
                }
                else -> {
                    ""
                }
            }

            if (status?.action == BottomSheetPopup.PopupStatus.SESSION_LIMIT_EXCEEDS.action) {
                openPackage(
                    "dating_coach_credit_exhaust_popup",
                    value,
                    "dating_coach"
                )
            } else if (status?.action == BottomSheetPopup.PopupStatus.DATING_COACH_NON_PAID_USER.action) {
                openPackage(
                    "dating_coach_popup", value,
                    "dating_coach"
                )
            }
        }
    }

    private fun showMysteryMatchDialog() {
            // Opens the reveal-match screen with "chat" as the source argument.
            navigateSafe(ChatsFragmentDirections.actionNavigationChatsToRevealMatch(
                "chat"
            ))
    }
}
