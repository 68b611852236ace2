/*
 * Hosts the app's main screen: a navigation host with a bottom bar, driven mostly by LiveData in
 * TmMainViewModel and a few sibling view models. onCreate wires the navigation graph, registers
 * observers and reads notification extras from the launching intent. The user config observer then
 * applies server flags to the tab menu, starts the in-app update check and finally handles
 * likes-you deep links. Incoming calls flow from socket or push data through the view model into
 * this activity, which plays ringtones on one ExoPlayer and navigates to the video call screen.
 * Purchases are passed to one of three billing controllers chosen by payment mode.
 */
package com.brivonex.android.v4

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aghajari.emojiview.AXEmojiManager
import com.aghajari.emojiview.iosprovider.AXIOSEmojiProvider
import com.android.volley.VolleyError
import com.giphy.sdk.ui.Giphy
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.moengage.inapp.MoEInAppHelper
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.billing.PaymentMode
import com.brivonex.android.app.databinding.ActivityTmMainBinding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.SparksHandler
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.base.BaseEvent
import com.brivonex.android.base.SelectEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.ErrorHelper
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.app.billing.GoogleBillingController
import com.brivonex.android.v2.app.billing.PaymentFlowListener
import com.brivonex.android.v2.app.billing.PaytmBillingController
import com.brivonex.android.v2.app.billing.UPIBillingController
import com.brivonex.android.v2.app.commons.BaseActivity
import com.brivonex.android.v2.app.confirmation.ConfirmationDialog
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper
import com.brivonex.android.v2.app.newonboarding.utils.ProfileViewCallback
import com.brivonex.android.v2.models.DialogDescriptor
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.LanguageChangeCallback
import com.brivonex.android.v2.utils.LocaleManager
import com.brivonex.android.v2.utils.launchTop
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isNotSet
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.data.UserActionCallback
import com.brivonex.android.v4.chat.data.model.call.feedback.RateChatCallRequest
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RateCallDialogFragment
import com.brivonex.android.v4.chat.util.isCurrentDestinationInList
import com.brivonex.android.v4.chat.util.observeOnce
import com.brivonex.android.v4.chat.util.setBadge
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.genericpopup.model.ActionIcon
import com.brivonex.android.v4.genericpopup.model.GenericPopUpResponse
import com.brivonex.android.v4.genericpopup.model.PopUpResponseData
import com.brivonex.android.v4.genericpopup.ui.handler.GenericPopupHandler
import com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel
import com.brivonex.android.v4.likesyou.home.LikesYouViewModel
import com.brivonex.android.v4.other.ApiServiceService
import com.brivonex.android.v4.other.CafeCallerCustomNotificationList
import com.brivonex.android.v4.other.CallerTuneType
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.ExoplayerCallerTuneListener
import com.brivonex.android.v4.other.LocalNotificationHandler
import com.brivonex.android.v4.other.PermissionBottomSheet
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.SocketConnectionServiceInterface
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.other.audioPermissionsOnceDenied
import com.brivonex.android.v4.other.openSettingsScreen
import com.brivonex.android.v4.other.printLog
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner
import com.brivonex.android.v4.tmcafe.TMCafeConstants
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.model.CallStartSocketResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.ui.adapter.NotificationVideoCallRecyclerViewAdapter
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements several callback interfaces so that fragments, dialogs, the socket layer, the player
 * listener and billing code can call back into it; each override below is one of those entry
 * points.
 */
class TMMainActivity : BaseActivity(), InstallStateUpdatedListener, PaymentFlowListener,
    ProfileViewCallback, ExoplayerCallerTuneListener, OnPackageInvokeListner,
    SocketConnectionServiceInterface, UserActionCallback, LanguageChangeCallback {

    /**
     * Assigned in onCreate before setContentView; every view access goes through it, so nothing
     * may read it before onCreate runs, or the lateinit access throws.
     */
    lateinit var binding: ActivityTmMainBinding

    /**
     * The incoming call the user is answering, read by callStart, the permission callback and
     * callClickAcceptObserver for the call id and host profile. This class never assigns it a
     * non-null value itself; callStart clears it after a successful accept.
     */
    var notificationResponse: TMCafeCallStartSocketResponse? = null
    private var playbackPosition: Long = 0
    /**
     * Replaced by a new player on each initializePlayer call and released in onStop; it is
     * lateinit, so releasePlayer and buildMediaSource check isInitialized before use.
     */
    private lateinit var simpleExoplayer: SimpleExoPlayer
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Started in onCreate and cancelled in onDestroy, which therefore relies on onCreate having
     * reached startMemoryClearanceTimer.
     */
    private lateinit var memoryClearanceJob: Job
    /**
     * Public and activity-scoped; it is also handed to the notification adapter, so its one-shot
     * flags are reset here after they are handled.
     */
    val tmMainViewModel: TmMainViewModel by viewModels()
    private val tmHypeViewModel: TMHypeViewModel by viewModels()
    private val viewModel: LikesYouViewModel by viewModels()
    val inAppPopupViewModel: GenericPopupViewModel by viewModels()
    /**
     * Request code passed to startUpdateFlowForResult for both flexible and immediate updates.
     */
    private val REQUEST_CODE_APP_UPDATE = 1001
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * The only permission asked for through requestPermissionLauncher, so its result map holds one
     * entry.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Runs on every return to the foreground: connects the view model's socket, registers this
     * activity for socketConnected, and hands the same socket to the popup view model. Each step
     * is skipped when the socket is null.
     */
    override fun onStart() {
        super.onStart()
        tmMainViewModel.socket?.connect()
        tmMainViewModel.socket?.socketConnectionInterfaces(this)
        tmMainViewModel.socket?.let { socket ->
            inAppPopupViewModel.init(socket)
        }
    }

    /**
     * Order matters here: the binding must exist before observers touch views, appUpdateManager
     * before the user config observer can call checkForInAppUpdate, and navController before
     * openNotificationPackages and openUserBioToFill navigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("paymentStatus", "TMMAinActivity")
        super.onCreate(savedInstanceState)
        binding = ActivityTmMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; SelectEvent posts arrive in onEvent on the main
        // thread.
        EventBus.getDefault().register(this)
        Utility.disableScreenShot(this)
        AXEmojiManager.install(this, AXIOSEmojiProvider(this /* Context */))
        // These observers only log the first sticker and ice breaker results.
        setupViewModelObservers()

        Giphy.configure(this, "YOUR_GIPHY_API_KEY", true)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Lets onStateUpdate react when a flexible update finishes downloading; removed there
        // after the download and again in onDestroy.
        appUpdateManager.registerListener(this)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        //for proactive memory clearance
        startMemoryClearanceTimer()

        // Device info is sent only when the launching intent has no "comingFrom" extra.
        if (!intent.hasExtra("comingFrom")) {
            tmMainViewModel.sendDeviceInfo()
        }

        // After the quiz is submitted, users with a select membership have fresh data fetched so
        // the bio editor can open when the bio is still empty; everyone else sees the packages
        // sheet.
        if (intent.hasExtra("submit_quiz")) {
            if (BrivoNexApplication.getInstance().appState.user.select != null) {
                User.fetchUserData(object : ModelListener<User> {
                    override fun onResponse(response: User) {
                        openUserBioToFill(response)
                    }

                    override fun onErrorResponse(error: VolleyError) {
                        ToastUtil.error(this@TMMainActivity, ErrorHelper.getMsg(error))
                    }
                })

            } else {
                // Source "submit_quiz" and type "select" tell the packages sheet why it was
                // opened.
                val packageFragment =
                    PackagesFragment.newInstance("submit_quiz", "select", "")
                packageFragment.show(supportFragmentManager, "PackagesFragment")
            }
        }
        // Builds the first player; later calls to initializePlayer replace it.
        initExoPlayer()
        binding.bottomNavigation.setupWithNavController(navController)
        // A null tint list makes the bar draw its icons in their own colours instead of tinting
        // them.
        binding.bottomNavigation.itemIconTintList = null
        // These four tabs count as top-level, so reaching them gives no Up navigation; every other
        // destination, the cafe tab included, does.
        val topLevelDestinationIds = setOf(
            R.id.suggested,
            R.id.fragment_likes_you,
            R.id.navigation_chats,
            R.id.fragment_profile
        )
        // The fallback listener returns false, so when navigateUp has nowhere to go
        // onSupportNavigateUp falls back to super.onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // The bar is hidden but still linked to the nav controller below, so its title and Up
        // state follow navigation even while it is not shown.
        supportActionBar?.hide()
        setupActionBarWithNavController(
            navController = navController,
            configuration = appBarConfiguration
        )

        // The bottom bar shows on the four tabs, nav_cafe and appealFragment, and hides on
        // tmLandingFragment and every other destination, so a new destination id gets a hidden bar
        // unless it is added here.
        navController.addOnDestinationChangedListener { _, nd: NavDestination, _ ->
            when (nd.id) {
                R.id.fragment_likes_you -> {
                    // Opening the likes tab resets its badge to 0.
                    binding.bottomNavigation.setBadge(R.id.nav_likes_you, 0)
                    binding.bottomNavigation.visibility = View.VISIBLE
                    Analytics.track("tab_likes_you_clicked")
                }

                R.id.tmLandingFragment -> {
                    Analytics.track("tab_cafe_clicked")
                    binding.bottomNavigation.visibility = View.GONE
                }

                R.id.navigation_chats -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                }

                R.id.nav_cafe -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                    Analytics.track("tab_cafe_clicked")
                }

                R.id.suggested -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                }

                R.id.fragment_profile -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                    Analytics.track("tab_me_clicked")
                }

                R.id.appealFragment -> {
                    binding.bottomNavigation.visibility = View.VISIBLE
                }

                else -> {
                    binding.bottomNavigation.visibility = View.GONE
                }
            }
        }
        openNotificationPackages()
        // The flag is reset to false before the tab is selected, so LiveData redelivering the last
        // value to a new observer does not select the tab a second time.
        tmMainViewModel.likesYouSelected.observe(this) {
            if (it == true) {
                tmMainViewModel.likesYouSelected.value = false
                binding.bottomNavigation.selectedItemId = R.id.nav_likes_you
            }
        }

        // Counts chats whose last message came from someone else and has no seen_at. Example:
        // three chats, one last sent by me, one from the other person already seen, one from the
        // other person unseen, gives a count of 1.
        tmMainViewModel.latestChatList.observe(this) { chatList ->
            val unreadMessages = chatList.filter { chat ->
                val isSentByMe = chat.message?.let { message ->
                    message.sender_id == Utility.getMyId(this).toInt()
                } ?: false
                !isSentByMe && chat.message?.seen_at.isNotSet()
            }
            tmMainViewModel.chatUnreadCount.value = unreadMessages.size
        }

        // Every count change, including 0, is pushed to the chat tab badge through setBadge.
        tmMainViewModel.chatUnreadCount.observe(this) {
            binding.bottomNavigation.setBadge(R.id.nav_chat, it)
        }

        // Reset before selecting the chat tab, for the same redelivery reason as likesYouSelected.
        tmMainViewModel.chatOptionSelected.observe(this) {
            if (it) {
                tmMainViewModel.chatOptionSelected.value = false
                binding.bottomNavigation.selectedItemId = R.id.nav_chat

            }
        }

        // ON_CLICK sends the user to the suggested tab and is turned back to NO_ACTION so it acts
        // once.
        tmMainViewModel.noLikesStatus.observe(this) {
            if (it == TmMainViewModel.STATUS.ON_CLICK) {
                binding.bottomNavigation.selectedItemId = R.id.nav_suggested
                tmMainViewModel.noLikesStatus.value = TmMainViewModel.STATUS.NO_ACTION
            }
        }

        // A null count leaves the likes badge as it was.
        tmMainViewModel.likesYouCount.observe(this) {
            if (it != null)
                binding.bottomNavigation.setBadge(R.id.nav_likes_you, it)
        }

        // When the waiting user has joined the club, a local notification may be shown; the flag
        // is reset inside userEnteredInClubNotificationHandling.
        tmMainViewModel.tmCafeWaitingUserClubJoined.observe(this) {
            if (it) userEnteredInClubNotificationHandling()
        }
        // A new incoming call starts the caller tone, and the list's flag is set back to false so
        // the tone starts once per added call.
        tmMainViewModel.isNewCallAdded.observe(this) {
            if (it) {
                initializePlayer(CallerTuneType.CALLER_TONE)
                CafeCallerCustomNotificationList.isNewCallAdded.value = false
            }
        }

        //notification popup
        tmMainViewModel.usersCallingNotificationList.observe(this) {
            // The analytics event describes only the last entry of the list, the newest one added.
            if (it.isNotEmpty()) {
                val response = it[it.size - 1]
                // Chat-routed calls are tracked with a match type: DATING_COACH when the source
                // says so, "user" for any other source, and a null source counts as AV_CHAT.
                if (response.payload?.call_route_chat == true) {
                    val key = response.payload?.source ?: Constants.Source.AV_CHAT
                    Analytics.track(
                        "chat_incoming_call_popup_viewed", if (key.equals(Constants.Source.DATING_COACH))
                            mapOf("match_type" to Constants.Source.DATING_COACH)
                        else
                            mapOf("match_type" to "user")
                    )
                } else {
                    Analytics.track("cafe_incoming_call_popup_viewed")
                }
            }
            // A new adapter is built on every list change; the three handlers take this activity
            // so that accept, reject and profile taps can reach it.
            val adapter = NotificationVideoCallRecyclerViewAdapter(
                tmMainViewModel,
                CallAcceptedHandler(this),
                CallRejectedHandler(this),
                CallProfileViewedHandler(this)
            )
            // Example of the trim below: calls c0 to c4 give subList(0, 3) = c0, c1, c2, shown as
            // c2, c1, c0; two calls c0, c1 are shown as c1, c0.
            val mValue = ArrayList(it)

            binding.notificationRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.notificationRecyclerView.adapter = adapter
            // show at most the first three calls
            adapter.submitList(
                (if (mValue.isNotEmpty() && mValue.size >= 3) mValue.subList(0, 3) else mValue).reversed()
            )
        }

        // on call reject
        tmMainViewModel.cafeCallRejectReceiverResponse.observe(this) {
            // Only a successful reject stops the ringtone; a failed one keeps it playing.
            it?.let {
                if (it.success) {
                    releasePlayer()
                }
            }
        }

        // api data call
        tmMainViewModel.deviceInfoData.observeOnce(this) {
            "deviceInfoData $it".printLog()
        }

        // Runs for the first user config only; it is stored in the view model, the UserConfig
        // holder and the app state so other screens can read it.
        tmMainViewModel.userConfigData.observeOnce(this) { userConfig ->
            tmMainViewModel.userConfigData.postValue(userConfig)
            UserConfig.setUserConfig(userConfig)
            BrivoNexApplication.getInstance().appState.userConfig = userConfig

            // check update
            checkForInAppUpdate(userConfig)

            // Shows or hides the likes tab from config; openLikesYouFromNotification, called at
            // the end of this block, may force it visible again.
            binding.bottomNavigation.menu.findItem(R.id.nav_likes_you)
                .setVisible(userConfig.likesYouConfig.enableLikesYou)
            userConfig.tmCafeConfig?.let {
                // Example: a status equal to WALLED hides the cafe tab even if is_tm_club_enabled
                // is true; cafe info is fetched only when the tab is shown.
                val isClubEnabled =
                    it.status != TMCafeAppliedStatus.WALLED.status
                            && userConfig.is_tm_club_enabled
                binding.bottomNavigation.menu.findItem(R.id.tm_cafe_navigation)
                    .setVisible(isClubEnabled)
                if (isClubEnabled) {
                    tmMainViewModel.getInfoAboutTMCafe()
                }
                // This observer is registered only when tmCafeConfig is non-null. Any non-empty
                // value, such as the one openNotificationPackages sets before this runs, is
                // delivered on registration and selects the cafe tab.
                tmMainViewModel.cafeScreenToRedirectForNotification.observe(this) {
                    if (it.isNullOrEmpty().not()) {
                        //open club landing screen
                        binding.bottomNavigation.selectedItemId = R.id.tm_cafe_navigation
                    }
                }
            }
            // Seeds the likes badge from config; the likesYouCount observer above puts it on the
            // tab.
            userConfig.total_likes_count_v2?.apply {
                tmMainViewModel.likesYouCount.postValue(this.total_likes_count)
            }
            // Stealth status is published to the view model and kept in preferences under
            // DISCOVERY_OPTION_PERSISTANT when stealthConfig is present.
            tmMainViewModel.profileVisibleStatus.postValue(userConfig.stealthConfig.activeStealth)
            SPHandler.setBool(
                this,
                "face_cropping_enabled",
                userConfig.faceCroppingEnabled
            )
            userConfig.stealthConfig?.let {
                SPHandler.setBool(
                    this,
                    "DISCOVERY_OPTION_PERSISTANT",
                    it.activeStealth
                )
            }

            // When missTm is not set, the saved icon is overwritten with null, so an icon from an
            // earlier config does not survive.
            if (userConfig.missTm.isSet()) {
                User.getAppInstance().sharedPrefManager
                    .saveString("MISS_TM_ICON", userConfig.missTm)
            } else {
                User.getAppInstance().sharedPrefManager
                    .saveString("MISS_TM_ICON", null)
            }
            // sparkCount is a string and must be numeric, since toInt is applied to it; the count
            // goes both to the view model and to SparksHandler.
            userConfig.sparkCounter?.let {
                if (it.sparkCount.isSet()) {
                    tmMainViewModel.sparkCountData.value = it.sparkCount.toInt()
                    SparksHandler.insertSparks(this, it.sparkCount.toInt())
                }
            }
            userConfig.toolbarFlags?.let {
                tmMainViewModel.toolbarFlagsData.value = it
            }
            // Runs last so that a likes-you deep link can override the menu visibility set above.
            openLikesYouFromNotification()

        }

        // moengage listener
        registerMoengageInAppListener()
        // Uses the user cached in app state, so the bio editor can open right away without a
        // network fetch.
        openUserBioToFill(BrivoNexApplication.getInstance().appState.user)
        registerMoengageSelfHandledPopupListener()

        // request socket popup msg
        inAppPopupViewModel.liveDataPopupMLD.observe(this) { data: PopUpResponseData? ->
            if (data != null) {
                // Popups are not shown over an ongoing video call.
                val isFromVideoCallFragment =
                    (navController.currentDestination?.id == R.id.TMVideoCallFragment)
                if (!isFromVideoCallFragment)
                    GenericPopupHandler.launch(this, navController, data, "socket")
                // The value is cleared after each delivery so that it is not shown again when the
                // observer is re-attached; a popup that arrived during a video call is dropped
                // here too.
                inAppPopupViewModel.liveDataPopupMLD.value = null
            }
        }

        // Registers the rating dialog, report navigation and low credit toast observers.
        feedbackPopUpObserver()
    }

    /**
     * lifecycleScope runs on the immediate main dispatcher, so when called from onCreate the
     * player is built and attached before this method returns.
     */
    private fun initExoPlayer() {
        lifecycleScope.launch {
            simpleExoplayer = SimpleExoPlayer.Builder(this@TMMainActivity).build()
            binding.exoPlayerView.player = simpleExoplayer
        }
    }

    private fun feedbackPopUpObserver() {
        // Only a SUCCESS resource with data opens the rating dialog; loading and error states are
        // ignored.
        tmMainViewModel.feedbackUIPopupStyleResponse.observe(this) { resource ->
            Log.e("feedbackPopUpObserver", "feedbackPopUpObserver")
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    val data = resource.data
                    data?.let {
                        // This activity is the dialog's callback, so a chosen rating arrives in
                        // onUserClickEvent and a report tap in onReportClicked.
                        val rateCallDialogFragment =
                            RateCallDialogFragment.getInstance(
                                it.payload,
                                this
                            )
                        // Not cancelable, so the dialog closes only through its own actions.
                        rateCallDialogFragment.isCancelable = false
                        rateCallDialogFragment.show(
                            supportFragmentManager,
                            RateCallDialogFragment::class.java.simpleName
                        )
                    }
                }

                else -> {

                }
            }
        }

        // The map carries user id, call id and source; the value is reset to null after navigating
        // so a re-attached observer does not open the report screen again.
        tmMainViewModel.reportUserClicked.observe(this) {
            if (it != null) {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.tmCafeReportFragment,
                    bundleOf(
                        Constants.Bundle.USER_ID to it[Constants.Bundle.USER_ID],
                        Constants.Bundle.CALL_ID to it[Constants.Bundle.CALL_ID],
                        Constants.Bundle.IS_AV_CHAT_CALL to true,
                        Constants.Bundle.SOURCE_SM to it[Constants.Bundle.SOURCE_SM],
                    )
                )
                tmMainViewModel.reportUserClicked.value = null
            }
        }

        // Shows the server's warning text as a toast when a payload is present.
        tmMainViewModel.lowCreditWarningResponse.observe(this) {
            it?.let {
                it.payload?.let { payload ->
                    ToastUtil.message(this, payload.warning_message)
                }
            }
        }
    }

    /**
     * Sends the accept request only when a call id exists, yet always attaches the accept
     * observer; source is passed to the view model unchanged.
     */
    fun acceptChatCall(callId: String?, source: String) {
        if (callId != null)
            tmMainViewModel.acceptCallChat(callId, source)
        callClickAcceptObserver()
    }

    private fun callClickAcceptObserver() {
        // observerAVCallAccept may return null, in which case nothing is observed.
        tmMainViewModel.observerAVCallAccept()?.observe(this) {
            it?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val data = it.data
                        data?.payload?.let { response ->
                            val key = if (response.source.isSet()) {
                                if (response.source.equals(
                                        VideoCallSource.DATING_COACH.action, ignoreCase = true
                                    )
                                ) {
                                    Analytics.track(
                                        "chat_incoming_call_action",
                                        mapOf("action" to "accept", "source" to "call_popup") + mapOf(
                                            "match_type" to Constants.Source.DATING_COACH
                                        )
                                    )
                                    VideoCallSource.DATING_COACH.action
                                } else {
                                    Analytics.track(
                                        "chat_incoming_call_action",
                                        mapOf("action" to "accept", "source" to "call_popup") + mapOf(
                                            "match_type" to "user"
                                        )
                                    )
                                    Constants.Source.AV_CHAT
                                }
                            } else {
                                Analytics.track(
                                    "chat_incoming_call_action",
                                    mapOf("action" to "accept", "source" to "call_popup") + mapOf(
                                        "match_type" to "user"
                                    )
                                )
                                Constants.Source.AV_CHAT
                            }
                            // The pending call popups are cleared before leaving for the call
                            // screen.
                            tmMainViewModel.clearNotificationCallList()
                            // The chat call opens with a 30 second timer string, microphone on and
                            // camera off; profileDetail comes from notificationResponse and is
                            // null when none is held.
                            val bundle = bundleOf(
                                "token" to response.token,
                                "roomName" to response.meeting_room_id,
                                "timer" to "30",
                                "isMicEnabled" to true,
                                "isVideoEnabled" to false,
                                "callId" to response.call_id,
                                "profileDetail" to notificationResponse?.payload?.host_profile,
                                "isAvChatCall" to true,
                                "callFrom" to key
                            )
                            findNavController(R.id.nav_host_fragment).navigate(
                                R.id.TMVideoCallFragment,
                                bundle
                            )
                        }
                    }

                    // Errors are shown as a toast with the resource's message.
                    Resource.Status.ERROR -> {
                        ToastUtil.error(this, it.message)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Receives the rating picked in the feedback dialog; models other than ActionIcon are ignored.
     */
    override fun onUserClickEvent(model: Any) {
        if (model is ActionIcon) {
            // The stored USER_ID string must parse as an integer.
            val userId =
                BrivoNexApplication.getInstance().sharedPrefManager.getString("USER_ID").toInt()
            val rating = model.api_value
            val callType = "CHAT_CALL"

            val message = ""

            val rateCallRequest = RateChatCallRequest(userId, rating, callType, message)

            tmMainViewModel.rateAVCall(rateCallRequest)
            // The acknowledgement is shown right away, without waiting for the result of
            // rateAVCall.
            binding.root.showSnackBar(getString(R.string.feedback_acknowledge))
        }
    }

    /**
     * Opens the report screen from the call feedback flow; nothing happens when userId is null.
     */
    override fun onReportClicked(userId: String?, source: String?) {
        if (userId != null) {
            // An unset source falls back to "call_feedback_screen" for the report screen.
            val someSource = if (source.isSet()) source
            else "call_feedback_screen"
            findNavController(R.id.nav_host_fragment).navigate(
                R.id.tmCafeReportFragment,
                Bundle().apply {
                    putString("userId", userId)
                    putBoolean("isAvChatCall", true)
                    putString("source", someSource)
                    putBoolean(Constants.Bundle.IS_FROM_RATE_CALL, true)
                }
            )

            // Any source other than AV_CHAT or CAFE_MATCH is tracked as DATING_COACH. Example: a
            // null source is not equal to either, so it is reported as DATING_COACH.
            val matchType =
                if (source != Constants.Source.AV_CHAT && source != Constants.Source.CAFE_MATCH) {
                    mapOf("match_type" to Constants.Source.DATING_COACH)
                } else {
                    mapOf("match_type" to "user")
                }
            Analytics.track(
                "chat_call_report_screen_viewed",
                mapOf("source" to getString(R.string.call_feedback_screen)) + matchType
            )
        }
    }

    private fun registerMoengageSelfHandledPopupListener() {
        // Self-handled in-app campaigns carry a JSON payload parsed as GenericPopUpResponse; its
        // payload is posted into the same LiveData that socket popups use, so both go through one
        // display path.
        MoEInAppHelper.getInstance().setSelfHandledListener { data ->
            if (data != null) {
                data.campaign?.payload?.let { jsonString ->
                    val payLoad = JSONParser.fromJSON(
                        jsonString,
                        GenericPopUpResponse::class.java
                    )
                    payLoad?.let {
                        // postValue can be called from any thread and hands the value to the
                        // main-thread observer in onCreate.
                        inAppPopupViewModel.liveDataPopupMLD.postValue(it.payload)
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            isGranted.forEach {
                val permission = it.key
                val isAllowed = it.value
                // On a grant, the call waiting for microphone access is resumed: chat-routed calls
                // go to acceptChatCall, using "avChat" when the source is null, others to
                // callStart.
                if (isAllowed) {
                    // All request are permitted
                    notificationResponse?.let { response ->
                        response.payload?.let {
                            if (it.call_route_chat) {
                                acceptChatCall(
                                    it.call_id,
                                    it.source ?: "avChat"
                                )
                            } else
                                callStart()
                        }
                    }
                    // Clears the permanent-denial flag once access is granted.
                    audioPermissionsOnceDenied = false
                } else {
                    // If the system will still show a rationale, the request is repeated at once;
                    // otherwise the denial is recorded as permanent, and handlePermissionPopup
                    // then sends the user to settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // Oneof the permission is denied. Need to show in-context UI.
                        permissionHandler()
                    } else {
                        // Permission is denied. Notify user that this feature require these permission.
                        audioPermissionsOnceDenied = true
                    }
                }
            }
        }

    private fun permissionHandler() {
        requestPermissionLauncher.launch(REQUIRED_PERMISSIONS)
    }

    /**
     * Shows the microphone bottom sheet; its text and positive action depend on
     * audioPermissionsOnceDenied: settings when permanently denied, a fresh request otherwise.
     */
    fun handlePermissionPopup() {
        val notice =
            if (audioPermissionsOnceDenied)
                with(TMCafeConstants) { getPermanentlyDenyMicrophonePermissionNoticeObj() }
            else
                with(TMCafeConstants) { askPermissionForMicrophoneNoticeObj() }
        val permissionBottomSheet = PermissionBottomSheet(
            notice = notice,
            imageDrawable = R.drawable.img_mic_permission,
            onPositiveClicked =
            {
                if (audioPermissionsOnceDenied)
                    openSettingsScreen()
                else
                    permissionHandler()
            },
            onNegativeClicked =
            {}
        )
        permissionBottomSheet.show(
            supportFragmentManager,
            PermissionBottomSheet::class.java.name
        )
    }

    /**
     * Handles the packageType extra of the launching intent once per onCreate. Cafe-related types
     * become a cafe redirect value; other types open a package sheet, queue an incoming call,
     * navigate, or go to RedirectionHelper.
     */
    private fun openNotificationPackages() {
        if (intent.extras != null) {
            val bundle = intent.extras
            val packageType = bundle!!.getString("packageType")
            if (packageType == NotificationData.NotificationType.HYPE_SCREEN.toString() ||
                packageType == NotificationData.NotificationType.ELIGIBILITY_SCREEN.toString() ||
                packageType == NotificationData.NotificationType.CAFE_SCREEN.toString() ||
                packageType == NotificationData.NotificationType.DATE_REQUEST_SCREEN.toString() ||
                packageType == NotificationData.NotificationType.WAITLIST_SCREEN.toString() ||
                packageType == NotificationData.NotificationType.ENTER_CAFE.toString() ||
                packageType == NotificationData.NotificationType.UNLOCKED_SCREEN.toString()
            ) {
                // ENTER_CAFE also asks for the opt-out bottom sheet, then falls through to the
                // plain redirect below.
                if (packageType == NotificationData.NotificationType.ENTER_CAFE.toString()) {
                    tmMainViewModel.showOptOutBottomSheet.value = true
                }
                // Eligibility links redirect only after the eligibility check returns, on each
                // emission of that LiveData.
                if (packageType == NotificationData.NotificationType.ELIGIBILITY_SCREEN.toString()) {
                    tmHypeViewModel.getTMCafeEligibility().observe(this) {
                        tmMainViewModel.cafeScreenToRedirectForNotification.value = packageType
                    }
                } else if (packageType == NotificationData.NotificationType.WAITLIST_SCREEN.toString()) {
                    tmMainViewModel.cafeScreenToRedirectForNotification.value =
                        NotificationData.NotificationType.CAFE_SCREEN.toString()
                } else {
                    tmMainViewModel.cafeScreenToRedirectForNotification.value = packageType
                }

            } else {
                // This branch runs only when the app state already holds a user config at launch;
                // otherwise these notification types are ignored here.
                if (!CollectionUtil.isEmptyValue(packageType)
                    && BrivoNexApplication.getInstance().appState.userConfig != null
                ) {
                    // Membership and credit types, matched ignoring case, open the packages sheet
                    // with source "push_notification".
                    if (packageType.equals("select_plus_screen", true) ||
                        packageType.equals("selectplus", true) ||
                        packageType.equals("select_screen", true) ||
                        packageType.equals("select", true) ||
                        packageType.equals("spark_screen", true) ||
                        packageType.equals("spark", true) ||
                        packageType.equals("vip", true) ||
                        packageType.equals("read_receipt", true) ||
                        packageType.equals(
                            "call_credits",
                            true
                        )
                    ) {
                        val packageFragment =
                            PackagesFragment.newInstance(
                                "push_notification",
                                packageType.toString(),
                                ""
                            )
                        packageFragment.show(supportFragmentManager, "PackagesFragment")


                    } else if (packageType.equals("CALL_STARTED", true)) {
                        // A call-start push carries the call as a JSON "payload" extra; a missing
                        // extra is parsed from an empty string, and parsing errors are sent to
                        // Sentry.
                        try {
                            val resp: CallStartSocketResponse? =
                                JSONParser.fromJSON(
                                    (intent.extras?.get("payload") ?: "").toString(),
                                    CallStartSocketResponse::class.java
                                )
                            // The call is marked as chat-routed, so accepting it after the
                            // permission grant goes through acceptChatCall.
                            resp?.let { response -> response.call_route_chat = true }
                            resp?.let {
                                val model = TMCafeCallStartSocketResponse(
                                    it, true
                                )
                                // Adding the call to the shared list is what makes it appear in
                                // the notification popup list observed in onCreate.
                                CafeCallerCustomNotificationList.allCall(model)
                            }

                        } catch (e: Exception) {
                            Sentry.captureException(e)
                        }
                    } else if (packageType.equals("CHAT_CALL_STARTED", true)) {
                        Log.e("notificationChecks", "CHAT_CALL_STARTED")
                        try {
                            val resp: CallStartSocketResponse? =
                                JSONParser.fromJSON(
                                    (intent.extras?.get("payload") ?: "").toString(),
                                    CallStartSocketResponse::class.java
                                )
                            resp?.let { response -> response.call_route_chat = true }
                            resp?.let {
                                val model = TMCafeCallStartSocketResponse(
                                    it, true
                                )
                                CafeCallerCustomNotificationList.allCall(model)
                            }

                        } catch (e: Exception) {
                            Sentry.captureException(e)
                        }

                    } else if (packageType.equals("mystery_match", true)) {
                        navController.navigate(R.id.action_suggestion_to_reveal_match)
                    } else if (packageType.equals("referral_screen", true)) {
                        // Passes the notification's "code" extra to the referral screen as
                        // REFER_CODE.
                        val referalBundle = Bundle()
                        val extraBundle = intent.extras!!
                        val refCode = extraBundle.getString("code")
                        referalBundle.putString("REFER_CODE", refCode)
                        navController.navigate(R.id.fragment_refer_earn, referalBundle)
                    } else {
                        // Any other type is handed to RedirectionHelper with the full extras.
                        RedirectionHelper(
                            this,
                            packageType,
                            true,
                            "push_notification",
                            intent.extras,
                            "notification"
                        ).redirect()
                    }
                }
            }
        }
    }

    /**
     * Decides the update type from config and Play data. Example: "soft" with flexible allowed
     * gives a flexible update; "soft" without flexible, or any other non-empty value such as
     * "hard", gives an immediate one if allowed; an empty or null value, or no available update,
     * does nothing.
     */
    private fun checkForInAppUpdate(userConfig: UserConfig) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (userConfig.versionUpdate.isNullOrEmpty().not()) {
                    if (userConfig.versionUpdate.equals("soft", true) && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        // Request the update.
                        requestUpdate(appUpdateInfo)
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request the update.
                        requestUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                }
            }
        }
    }

    /**
     * Flexible is the default type; a null info object is ignored.
     */
    private fun requestUpdate(
        appUpdateInfo: AppUpdateInfo?,
        appUpdateType: Int = AppUpdateType.FLEXIBLE
    ) {
        if (appUpdateInfo != null) {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                appUpdateType,
                this,
                REQUEST_CODE_APP_UPDATE
            )
        }
    }

    /**
     * Installs a downloaded flexible update, which restarts the app.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        appUpdateManager.completeUpdate()
    }

    /**
     * Re-checks on every resume, so a flexible update downloaded while the app was in the
     * background still gets its restart prompt.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // If the update is downloaded but not installed, notify the user to complete the update.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackbar(
                    "An update has just been downloaded from Google Play.",
                    "Restart",
                    onClickListener
                )
            }
        }
    }

    /**
     * Indefinite, so the prompt stays until the user acts on it; it is anchored to the bottom bar.
     */
    private fun showSnackbar(
        message: String, actionText: String, listener: View.OnClickListener
    ) {
        Snackbar.make(
            binding.bottomNavigation,
            /* text = */ message,
            /* duration = */ Snackbar.LENGTH_INDEFINITE
        )
            .setAction(actionText, listener)
            .show()
    }

    private fun setupViewModelObservers() {
        tmMainViewModel.stickersList.observeOnce(this) {
            " stickers ${it.data}".printLog()
        }
        tmMainViewModel.iceBreakerList.observeOnce(this) {
            it.data?.let {
                "ice breakers $it".printLog()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the nav controller handle Up first; when it cannot go up, the fallback listener
        // above makes it return false and super decides.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Receives install progress for flexible updates; after the download it prompts for a restart
     * and stops listening, so the prompt is shown once from here.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showSnackbar(
                "An update has just been downloaded from Google Play.",
                "Restart",
                onClickListener
            )
            appUpdateManager.unregisterListener(this)
        }
    }

    /**
     * Built when the activity object is created, each holding this activity; launchPurchaseFlow
     * picks one per call.
     */
    private var paytmBillingController = PaytmBillingController(this)
    private var googleBillingController = GoogleBillingController(this)
    private var upiBillingController = UPIBillingController(this)

    override fun launchPurchaseFlow(
        mode: PaymentMode?,
        requestedPackage: String?,
        selectedPackage: Package?,
        paytmMode: PaytmBillingController.PAYTM_MODE?,
        dynamicPackageIndex: Int?, couponCode: String?,
        couponSource: String?, couponUUID: String?
    ) {
        // Every argument is passed unchanged to the chosen controller; a null or other mode does
        // nothing.
        when (mode) {
            PaymentMode.paytm -> {
                paytmBillingController.launchPurchaseFlow(
                    mode, requestedPackage, selectedPackage,
                    paytmMode, dynamicPackageIndex, couponCode, couponSource, couponUUID
                )
            }

            PaymentMode.upi -> {
                upiBillingController.launchPurchaseFlow(
                    mode, requestedPackage, selectedPackage,
                    paytmMode, dynamicPackageIndex, couponCode, couponSource, couponUUID
                )
            }

            PaymentMode.google -> {
                googleBillingController.launchPurchaseFlow(
                    mode, requestedPackage, selectedPackage,
                    paytmMode, dynamicPackageIndex, couponCode, couponSource, couponUUID
                )
            }

            else -> {}
        }
    }

    /**
     * The service is started only when isLoggedOut is exactly false, so a null value starts
     * nothing. The memory timer is cancelled and listeners removed after super.onDestroy.
     */
    override fun onDestroy() {
        if (tmMainViewModel.isLoggedOut.value == false)
            startService(Intent(this, ApiServiceService::class.java))
        super.onDestroy()
        stopMemoryClearanceTimer()
        EventBus.getDefault().unregister(this)
        appUpdateManager.unregisterListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectEvent) {
        // The event data must be a Boolean; both flags read the same value, and only true triggers
        // a user data fetch.
        if (BaseEvent.eventSuccessData(event)) {
            val selectNotificationFlag = event.data as Boolean
            val selectPaymentFlag = event.data as Boolean
            Logr.d("TMMainActivity ", "Select Update Event data$selectNotificationFlag")
            if (selectNotificationFlag) {
                User.fetchUserData(UserModelListener(selectPaymentFlag, this))
            }
        }
    }

    /**
     * Always releases the current player and builds a new one, so each tone starts on a fresh
     * player; playWhenReady starts sound as soon as the media is prepared.
     */
    override fun initializePlayer(callerTuneType: CallerTuneType) {
        releasePlayer()
        simpleExoplayer = SimpleExoPlayer.Builder(this).build()
        binding.exoPlayerView.player = simpleExoplayer
        if (!::simpleExoplayer.isInitialized) {
            initExoPlayer()
        }
        preparePlayer(callerTuneType)
        simpleExoplayer.seekTo(playbackPosition)
        simpleExoplayer.playWhenReady = true
    }

    /**
     * Builds the looping calling tone: REPEAT_MODE_ONE repeats this single item until the player
     * is released.
     */
    private fun buildMediaSource(): MediaSource {
        if (!::simpleExoplayer.isInitialized) {
            initExoPlayer()
        }
        val dataUri = RawResourceDataSource.buildRawResourceUri(R.raw.calling)
        // The data source is opened and closed again here, and the factory below returns this same
        // instance, for the player to open, every time it is asked.
        val rawResourceDataSource = RawResourceDataSource(this)
        rawResourceDataSource.open(DataSpec(dataUri))
        rawResourceDataSource.close()
        simpleExoplayer.repeatMode = Player.REPEAT_MODE_ONE
        return ExtractorMediaSource(
            dataUri,
            DataSource.Factory {
                rawResourceDataSource
            },
            Mp3Extractor.FACTORY,
            null,
            null
        )
    }

    /**
     * Source for the incoming call tone; it sets no repeat mode, so on a new player it plays once.
     */
    fun buildMediaSourceForCalling(): MediaSource {
        val dataUri = RawResourceDataSource.buildRawResourceUri(R.raw.incomming_call)
        val rawResourceDataSource = RawResourceDataSource(this)
        rawResourceDataSource.open(DataSpec(dataUri))
        rawResourceDataSource.close()
        return ExtractorMediaSource(
            dataUri,
            DataSource.Factory {
                rawResourceDataSource
            },
            Mp3Extractor.FACTORY,
            null,
            null
        )
    }

    /**
     * Source for the speed date sound, built like the incoming call tone and also without a repeat
     * mode.
     */
    fun buildMediaSourceForSpeedDate(): MediaSource {
        val dataUri = RawResourceDataSource.buildRawResourceUri(R.raw.speed_date_sound)
        val rawResourceDataSource = RawResourceDataSource(this)
        rawResourceDataSource.open(DataSpec(dataUri))
        rawResourceDataSource.close()
        return ExtractorMediaSource(
            dataUri,
            DataSource.Factory {
                rawResourceDataSource
            },
            Mp3Extractor.FACTORY,
            null,
            null
        )
    }

    /**
     * CALLER_TONE maps to the incoming call sound, CALLING to the looping calling tone, and any
     * other type to the speed date sound.
     */
    private fun preparePlayer(type: CallerTuneType) {
        val mediaSource =
            if (type == CallerTuneType.CALLER_TONE)
                buildMediaSourceForCalling()
            else if (type == CallerTuneType.CALLING) {
                buildMediaSource()
            } else
                buildMediaSourceForSpeedDate()
        simpleExoplayer.prepare(mediaSource)
    }

    /**
     * Release leaves the released player in the field; initializePlayer always builds a new one
     * before playing again.
     */
    override fun releasePlayer() {
        if (::simpleExoplayer.isInitialized) {
            simpleExoplayer.release()
        }
    }

    override fun onStop() {
        // Any ringtone stops once the activity is no longer visible.
        releasePlayer()
        super.onStop()
    }

    /**
     * Accepts a non-chat call from notificationResponse; without a payload call id nothing is sent
     * or observed. The two false flags are passed to tmCafeCallAccept as they stand.
     */
    fun callStart() {
        if (notificationResponse?.payload != null &&
            notificationResponse?.payload?.call_id != null
        ) {
            tmMainViewModel.tmCafeCallAccept(
                notificationResponse?.payload?.call_id!!,
                false,
                false
            )
            // The observer is added on each call; it navigates only when the response and
            // notificationResponse both hold data.
            tmMainViewModel.tmCafeCallAcceptResponse.observe(this) {
                if (it != null) {
                    // Accept Api Response
                    if (it.payload != null && notificationResponse != null) {
                        val hostProfile = notificationResponse?.payload?.host_profile
                        val bundle = bundleOf(
                            "token" to it.payload.token,
                            "roomName" to it.payload.meeting_room_id,
                            "timer" to it.payload.timer.toString(),
                            "isMicEnabled" to true,
                            "isVideoEnabled" to false,
                            "callId" to it.payload.callId,
                            "profileDetail" to hostProfile
                        )
                        // The response, the popup list and notificationResponse are cleared before
                        // navigating, so a redelivered value cannot open the call screen twice.
                        tmMainViewModel.tmCafeCallAcceptResponse.value = null
                        tmMainViewModel.clearNotificationCallList()
                        notificationResponse = null
                        findNavController(R.id.nav_host_fragment).navigate(
                            R.id.TMVideoCallFragment,
                            bundle
                        )

                    }
                }
            }
        }
    }

    /**
     * When the user is outside the cafe screens, posts a local notification whose intent reopens
     * this activity with WAITLIST_SCREEN, which openNotificationPackages sends to the cafe screen.
     */
    private fun userEnteredInClubNotificationHandling() {
        val clubScreenFragment = listOf(R.id.nav_tm_cafe, R.id.cafeDateRequest)
        if (clubScreenFragment.isCurrentDestinationInList(navController).not()) {
            val intent = Intent(this, TMMainActivity::class.java)
            intent.putExtra(
                "packageType", NotificationData.NotificationType.WAITLIST_SCREEN.toString()
            )
            val title = "No more waiting. Finally, it’s your turn\uD83D\uDC98"
            val body = "Enter TM Café now & find yourself a date! We’re rooting for you\uD83E\uDD73"
            LocalNotificationHandler.showLocalNotification(
                applicationContext, title, body, intent
            )
        }
        // Reset so the join is handled once.
        tmMainViewModel.tmCafeWaitingUserClubJoined.value = false
    }

    /**
     * Tab deep links: "likes_you_page", "selectplus" and "vip" select the likes tab, "likes_you"
     * also opens its packages sheet, and "me_screen" selects the profile tab; matching ignores
     * case.
     */
    private fun openLikesYouFromNotification() {
        intent.extras?.let { bundle ->
            val packageType = bundle.getString("packageType", "")
            if (packageType.isNotSet().not()) {
                if (packageType.equals("likes_you_page", true)) {
                    // The likes tab is made visible first, since selecting a hidden menu item
                    // would not show it.
                    binding.bottomNavigation.menu.findItem(R.id.nav_likes_you).setVisible(true)
                    binding.bottomNavigation.selectedItemId = R.id.nav_likes_you
                } else if (packageType.equals("selectplus", true) || packageType.equals(
                        "vip", true
                    )
                ) {
                    binding.bottomNavigation.menu.findItem(R.id.nav_likes_you).setVisible(true)
                    binding.bottomNavigation.selectedItemId = R.id.nav_likes_you
                } else if (packageType.equals("likes_you", true)) {
                    binding.bottomNavigation.menu.findItem(R.id.nav_likes_you).setVisible(true)
                    binding.bottomNavigation.selectedItemId = R.id.nav_likes_you
                    val packageFragment =
                        PackagesFragment.newInstance(
                            "push_notification",
                            packageType,
                            ""
                        )
                    packageFragment.show(supportFragmentManager, "PackagesFragment")
                } else if (packageType.equals("me_screen", true)) {
                    binding.bottomNavigation.menu.findItem(R.id.nav_profile).setVisible(true)
                    binding.bottomNavigation.selectedItemId = R.id.nav_profile
                }
            }
        }
    }

    private fun registerMoengageInAppListener() {
        // Each onCreate adds a new MoengageInAppListener to the shared in-app helper.
        MoEInAppHelper.getInstance().addInAppLifeCycleListener(MoengageInAppListener())
    }

    /**
     * Opens the bio editor only for a user with a select membership who played the quiz and has no
     * bio; a null user or missing select does nothing.
     */
    fun openUserBioToFill(user: User?) {
        user?.let {
            it.select?.let { select ->
                if (select.quizPlayed && it.bioText.isNotSet()) {
                    val bundle = Bundle()
                    bundle.putString("source", "submit_quiz")
                    //now open bio page
                    navController.navigate(R.id.editAboutMeFragment, bundle)
                }
            }
        }
    }

    /**
     * A select user without a bio gets the confirmation dialog instead of leaving; everyone else
     * gets normal back handling.
     */
    override fun onBackPressed() {
        val user = BrivoNexApplication.getInstance().appState.user
        if (user?.select != null) {
            if (user.bioText.isSet()) {
                super.onBackPressed()
            } else {
                showConfirmationDialog()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opens the packages sheet for a caller that wants one, with no third argument.
     */
    override fun invokePackageView(source: String, type: String) {
        val packageFragment =
            PackagesFragment.newInstance(source, type, "")
        packageFragment.show(supportFragmentManager, "PackagesFragment")
    }

    override fun callProfileApi() {

    }

    override fun onDialogDismissed() {

    }

    /**
     * A cancellable dialog with only a dismiss button; it does not finish the activity.
     */
    private fun showConfirmationDialog() {
        val descriptor =
            DialogDescriptor.Builder().setIsCancellable(true).setMessage(
                getString(R.string.bio_related_exit_message)
            )
                .setPositiveBtnText(
                    getString(R.string.dismiss)
                ).build()
        ConfirmationDialog.open(supportFragmentManager, descriptor)
    }

    /**
     * Returns the AssetManager of this activity's Resources, the same object that resolves its
     * strings and drawables.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * On every socket connection, adds an observer on cafeConfig that reloads the cafe call list
     * when a date popup title is set, and flags the reconnection for speed dating.
     */
    override fun socketConnected() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val cafeConfig = tmMainViewModel.cafeConfig
            cafeConfig.observe(this@TMMainActivity) {
                val cafeStrings = it?.cafe_strings
                if (cafeStrings?.date_popup_title.isSet()) {
                    tmMainViewModel.getCafeCallList()
                }
            }
            tmMainViewModel.isSocketReconnectedForSpeedDate.value = true
        }
    }

    /**
     * Runs on the main dispatcher in its own scope, not lifecycleScope, so only
     * stopMemoryClearanceTimer in onDestroy ends it.
     */
    private fun startMemoryClearanceTimer() {
        memoryClearanceJob = CoroutineScope(Dispatchers.Main).launch {
            memoryClearanceTimer()
        }
    }

    private fun stopMemoryClearanceTimer() {
        memoryClearanceJob.cancel()
    }

    /**
     * The language picked from the Me page. As for the side menu's source, home starts again in a
     * new task, so that every screen is rebuilt in the new language.
     */
    override fun onLanguageChanged(language: String, languageCode: String, isChanged: Boolean) {
        // Compares the language name with the stored preference, and stores the separate language
        // code under LANGUAGE_KEY.
        if (language != LocaleManager.getLanguagePref(this)) {
            LocaleManager.setNewLocale(this, language)
            BrivoNexApplication.getInstance().sharedPrefManager.saveString("LANGUAGE_KEY", languageCode)
            Intent(this, TMMainActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK finishes every activity in the task before the new one
                // starts.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                launchTop(this@TMMainActivity)
            }
        }
    }

    /**
     * Launch helpers for callers holding only a Context; all three overloads set fetchMatches and
     * CLEAR_TOP.
     */
    companion object {
        /**
         * Method to call its own activity
         */
        fun startActivity(
            context: Context,
            fetchMatches: Boolean,
            packageType: String = "",
            bundle: Bundle = Bundle()
        ) {
            val intent = Intent(context, TMMainActivity::class.java)
            intent.putExtra("fetchMatches", fetchMatches)
            // packageType is added only when set, and the bundle is copied after it. Example: a
            // bundle with packageType "vip" and the argument "spark" ends up with "vip", because
            // putExtras overwrites the same key.
            if (packageType.isSet()) {
                intent.putExtra("packageType", packageType)
            }
            if (!bundle.isEmpty) {
                intent.putExtras(bundle)
            }
            // CLEAR_TOP removes any activities above an existing instance of this activity in the
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(aContext: Context, fetchMatches: Boolean) {
            val loginIntent = Intent(aContext, TMMainActivity::class.java)
            loginIntent.putExtra("fetchMatches", fetchMatches)

            loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            aContext.startActivity(loginIntent)
        }

        /**
         * Sets submit_quiz, which onCreate checks by key alone, so true and false both run the
         * quiz branch.
         */
        @JvmStatic
        fun startActivity(
            aContext: Context,
            fetchMatches: Boolean,
            submitQuiz: Boolean,
        ) {
            val loginIntent = Intent(aContext, TMMainActivity::class.java)
            loginIntent.putExtra("fetchMatches", fetchMatches)
            loginIntent.putExtra("submit_quiz", submitQuiz)
            loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            aContext.startActivity(loginIntent)
        }
    }
}
