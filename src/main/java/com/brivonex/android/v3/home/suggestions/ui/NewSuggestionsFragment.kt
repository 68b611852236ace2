/*
 * Shows a swipeable pager of suggested profiles with like, hide and spark buttons, and sends each
 * action to the view models, to network models or to purchase and photo-upload screens. A batch is
 * requested with start() and arrives through suggestionsLiveData. format() and mixPeopleAndAds()
 * then turn it into the profiles list behind the pager, and every button uses
 * viewPager.currentItem as the card position. After an action, a short icon dialog moves the pager
 * one card forward; acting on the last card requests a fresh batch instead. A mutual like opens an
 * in-place instant-match panel with animations and a message box, and spark counts and photo
 * prompts also arrive through EventBus, which is subscribed only between onStart and onStop.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.CircleTransformation
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.activities.TMSelectActivity
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask
import com.brivonex.android.app.custom.BannerView
import com.brivonex.android.app.databinding.NewSuggestionsFragmentBinding
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.SparksHandler
import com.brivonex.android.app.utility.UiUtils
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.base.BaseEvent
import com.brivonex.android.base.InvokePhotoGuideLinesEvent
import com.brivonex.android.base.RatingEvent
import com.brivonex.android.base.ReportProfileEvent
import com.brivonex.android.base.SparkCountEvent
import com.brivonex.android.base.UpdateTimeEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.ErrorHelper
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.model.EditPrefModel
import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.Like
import com.brivonex.android.io.model.LikeLimitMessage
import com.brivonex.android.io.model.PopupStyle
import com.brivonex.android.io.model.ProfileModel
import com.brivonex.android.io.model.RejectedImageFlowHandingModel
import com.brivonex.android.io.model.SendSpark
import com.brivonex.android.io.model.SkipLimitMessage
import com.brivonex.android.io.model.SponsoredProfile
import com.brivonex.android.io.model.SuggestionActionType
import com.brivonex.android.io.model.SuggestionData
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.app.home.StartSnapHelper
import com.brivonex.android.v2.app.home.editPreference.EditPrefPresenterImpl
import com.brivonex.android.v2.app.home.emailverification.EmailVerificationDialog
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper
import com.brivonex.android.v2.app.home.helpers.UrlValidator
import com.brivonex.android.v2.app.home.icebreakerspark.NewSendSparkFragment
import com.brivonex.android.v2.app.home.noticeboard.NoticeBoardDialog
import com.brivonex.android.v2.app.home.phoneverification.PhoneVerificationDialog
import com.brivonex.android.v2.app.home.profiles.SuggestionPresenter
import com.brivonex.android.v2.app.newonboarding.fragments.PhotoGuideLinesBottomFragment
import com.brivonex.android.v2.app.newonboarding.fragments.UploadPhotoAlertFragment
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.userphotos.UserPhotosActivity
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.hideKeyboard
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v3.home.EditProfileInfoUtil
import com.brivonex.android.v3.home.suggestions.ui.adapter.MatchQuesAdapter
import com.brivonex.android.v3.home.suggestions.ui.adapter.SuggestionProfileAdapterV2
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel
import com.brivonex.android.v4.NotificationEnableHelper
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.observeOnce
import com.brivonex.android.v4.instantmatch.main.view.InstantMatchDialogFragment
import com.brivonex.android.v4.other.SponsoredProfileFlowType
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner
import com.brivonex.android.v4.photouploadation.AskPhotoUploadFullScreen
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the single click listener for every button wired in onActivityCreated, dispatching on
 * view id, and as the package listener that opens the purchase sheet.
 */
class NewSuggestionsFragment : Fragment(), View.OnClickListener, OnPackageInvokeListner {
    /**
     * Tick count for startTimeCount's timer; it goes back to 0 whenever that timer starts or stops
     * itself.
     */
    private var counter: Int = 0
    private var timeCountTimer: Timer? = null
    /**
     * Position of the card whose spark is in progress, kept so that sparkSentSuccessfully can
     * advance from it when the confirming SparkCountEvent arrives; -1 until the first spark.
     */
    private var pos = -1
    lateinit var binding: NewSuggestionsFragmentBinding

    private var editPrefPresenter: EditPrefPresenterImpl? = null
    /**
     * Mixed list of suggested and sponsored cards behind the pager; mixPeopleAndAds rebuilds it
     * for every batch and clearProfiles empties it in place.
     */
    private var profiles: ArrayList<ProfileModel>? = null
    private var adapter: SuggestionProfileAdapterV2? = null
    /**
     * Countdown for the photo-upload prompt. It is created from the first batch whose photoPopup
     * has a known actionType and is kept across later batches, because format only sets it while
     * it is null.
     */
    private var rejectedImageFlow: RejectedImageFlowHandingModel? = null

    /**
     * Created lazily by showLikeHideDialog; runnable holds only the most recently posted advance
     * step.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Set to true when the instant-match panel opens and to false when a spark starts;
     * keepBrowsingEvent picks its event name from it.
     */
    private var crossFlag: Boolean = false
    /**
     * Group id from the latest mutual-match response, used as the target group when the
     * instant-match message is sent.
     */
    private var groupId: Int = 0
    private var signature: String? = null
    /**
     * Timing and action-type entries for profile analytics; the same map instance is passed to
     * every SuggestionProfileAdapterV2 this fragment builds.
     */
    private var map: HashMap<String, String> = HashMap()
    /**
     * Number of batches already formatted; from the second batch on, format delays showContent by
     * two seconds.
     */
    private var profileRefreshCount: Int = 0
    /**
     * Latest batch from suggestionsLiveData. The click and event handlers check isInitialized
     * before reading it, and the like, hide and spark paths below read it directly, so they may
     * only run after the first batch has arrived.
     */
    lateinit var suggestionData: SuggestionData
    private val tmMainViewModel by activityViewModels<TmMainViewModel>()
    private val viewModel by viewModels<NewSuggestionsViewModel> { NewSuggestionsFragmentViewModelFactoryProvider().invoke() }
    /**
     * Request code of the last successful SparkCountEvent; 1 is the value that the direct-spark
     * path in sendSpark sets.
     */
    private var requestCode: Int = 0

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is created. The callback records the user's answer for analytics; on a grant it
     * also sends device info through the shared view model.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            Analytics.track(
                "remote_notification_permission",
                mapOf("status" to "yes")
            )
            tmMainViewModel.sendDeviceInfo()
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "remote_notification_permission", "yes")
        } else {
            MoEAnalyticsHelper.setUserAttribute(requireContext(), "remote_notification_permission", "no")
            Analytics.track(
                "remote_notification_permission",
                mapOf("status" to "no")
            )
        }
    }

    /**
     * Read once when the fragment object is built, so this instance does not see later config
     * changes; a null value turns off both the strip and the banner.
     */
    private val notificationEnablePopup = BrivoNexApplication.getInstance().appState.userConfig.notificationEnablePopup
    /**
     * Refreshed in onCreateView every time the view is inflated; the strip and banner checks act
     * only while it is false.
     */
    private var notificationsEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.new_suggestions_fragment, container, false)
        // Read from the strip's context, so a permission change made in system settings is picked
        // up the next time the view is created.
        notificationsEnabled = NotificationEnableHelper.areNotificationsEnabled(binding.viewNotificationsStrip.context)
        return binding.root
    }

    /**
     * Wires the click listeners and every LiveData observer against viewLifecycleOwner, so they
     * are dropped with the view and added again when the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.tmMainViewModel = tmMainViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.imgTick.setOnClickListener(this)
        binding.imgSpark.setOnClickListener(this)
        binding.centerSparkTooltipLayout.setOnClickListener(this)
        binding.imgCross.setOnClickListener(this)
        binding.llSmartLocationView.tvBtnSmartLocation.setOnClickListener(this)
        binding.newInstantMatchLayout.writeYourOwnQues.setOnClickListener(this)
        binding.newInstantMatchLayout.keepBrowsing.setOnClickListener(this)
        binding.newInstantMatchLayout.crossButton.setOnClickListener(this)
        binding.newInstantMatchLayout.crossButtonTwo.setOnClickListener(this)
        binding.newInstantMatchLayout.sendButton.setOnClickListener(this)
        binding.newInstantMatchLayout.writeYourOwnQues.setOnClickListener(this)
        binding.missTmLoaderView.setData("New Suggestion", true)

        // The host context must be an AppCompatActivity, or this cast throws ClassCastException.
        editPrefPresenter = EditPrefPresenterImpl(this, context as AppCompatActivity)
        Logr.d("NewSuggestionsFragment", "onActivityCreated")
        // One-shot trigger. On true it shows the loader, fetches a batch and writes false back, so
        // the value that LiveData re-delivers after the view is recreated does not start another
        // fetch.
        tmMainViewModel.fetchSuggestionStatus.observe(viewLifecycleOwner, Observer { status ->
            if (status) {
                showProgress()
                getSuggestionData(true)
                tmMainViewModel.fetchSuggestionStatus.value = false
            }
        })

        Analytics.track("home_viewed")
        // Seeds the shared profileVisibleStatus from the stored DISCOVERY_OPTION_PERSISTANT flag
        // each time the view is set up.
        tmMainViewModel.profileVisibleStatus.value =  SPHandler.getBool(binding.imgCross.context, "DISCOVERY_OPTION_PERSISTANT")

        // Every non-null batch replaces the previous one. The old cards are cleared first; then
        // the optional match-maker prompt, the card list and the notification banner are set up
        // from the new data.
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                clearProfiles()
                suggestionData = it
                // The prompt appears only when the config block exists and both its title and its
                // image URL are set; otherwise its view is made INVISIBLE.
                if (suggestionData.configPromptSeeRecommendations != null &&
                    suggestionData.configPromptSeeRecommendations.title.isSet() &&
                    suggestionData.configPromptSeeRecommendations.image_url.isSet()
                ) {
                    lifecycleScope.launch {
                        // When no instant-match profiles are on screen and the batch has cards,
                        // the coroutine waits 1.5 s so that the cards appear before the prompt.
                        if (binding.newInstantMatchLayout.profileLayout.visibility == View.INVISIBLE && !suggestionData.recommendations.isEmpty()) {
                            delay(1500)
                        }
                        binding.llMatchMakerView.root.visibility = View.VISIBLE
                        binding.llMatchMakerView.root.context.let {
                            Glide.with(it)
                                .load(suggestionData.configPromptSeeRecommendations.image_url)
                                .into(binding.llMatchMakerView.image)
                        }
                        binding.llMatchMakerView.title.text = suggestionData.configPromptSeeRecommendations.title
                        binding.llMatchMakerView.subtitle.text = suggestionData.configPromptSeeRecommendations.desc
                        binding.llMatchMakerView.posiAction.text = suggestionData.configPromptSeeRecommendations.cta_text

                        // The positive action only closes the prompt.
                        binding.llMatchMakerView.posiAction.setOnClickListener {
                            Logr.d("NewSuggestionsFragment", "onActivityCreated: posi")
                            binding.llMatchMakerView.root.visibility = View.GONE
                        }
                        // The negative action hides the cards, buttons, loader, web view and
                        // instant-match panel, shows the smart-location view, and asks the
                        // presenter to turn on smart location.
                        binding.llMatchMakerView.negaAction.setOnClickListener {
                            Logr.d("NewSuggestionsFragment", "onActivityCreated: nega")
                            binding.llMatchMakerView.root.visibility = View.GONE
                            binding.container.visibility = View.GONE
                            binding.missTmLoaderView.visibility = View.GONE
                            binding.llButtons.visibility = View.GONE
                            binding.webView.visibility = View.GONE
                            binding.newInstantMatchLayout.root.visibility = View.GONE
                            binding.llSmartLocationView.root.visibility = View.VISIBLE
                            editPrefPresenter!!.enableSmartLocation()
                        }
                    }
                } else {
                    binding.llMatchMakerView.root.visibility = View.INVISIBLE
                }
                format(suggestionData)
                var firstProfile: SuggestionProfile? = null
                val userSuggestion = it.recommendations
                if (userSuggestion != null) {
                    // getAndIncrementLaunchCount runs for every batch whose recommendations list
                    // is not null, so the banner check fires only on the batch where it returns
                    // exactly 3. An empty list leaves firstProfile null and skips the check.
                    val launchCount = NotificationEnableHelper.getAndIncrementLaunchCount(binding.imgCross.context)
                    Log.e("NewSuggestionsFragment", "launchCount = $launchCount")
                    if (!userSuggestion.isEmpty()) {
                        firstProfile = userSuggestion.first()
                    }
                    if (launchCount == 3 && firstProfile != null) {
                        checkNotificationStatusForBanner(firstProfile)
                    }
                }
            }
        })

        // Acts only while the view lifecycle is RESUMED; config values delivered in other states
        // are skipped, not queued.
        tmMainViewModel.userConfigData.observe(viewLifecycleOwner, Observer {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.toolbarFlags != null) {
                    // A full-screen toolbar image takes priority over the notice board. A notice
                    // board with a URL opens through an app chooser, and one without a URL opens
                    // in NoticeBoardDialog.
                    if (it.toolbarFlags.fullScreenImage.isSet()) {
                        val newFragment = BannerView.newInstance(
                            it.toolbarFlags.fullScreenImage,
                            it.toolbarFlags.action
                        )
                        newFragment.show(
                                childFragmentManager, BannerView::class.java.getName()
                        )
                    } else {
                        val noticeBoard = it.noticeBoard
                        if (noticeBoard != null) {
                            if (noticeBoard.url != null) {
                                startActivity(
                                    Intent.createChooser(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(noticeBoard.url)
                                        ), "Browse with")
                                )
                            } else {
                                activity?.let { NoticeBoardDialog.open(it, noticeBoard) }
                            }
                        }
                    }

                    // A Select member who has not played the quiz is sent to TMSelectActivity with
                    // start_quiz set; REORDER_TO_FRONT brings an existing instance forward instead
                    // of stacking a new one.
                    if (it.select != null && !it.select.quizPlayed) {
                        activity?.let { _activity ->
                            val intent = Intent(_activity, TMSelectActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("source", "select_purchase")
                            bundle.putBoolean("start_quiz", true)
                            intent.putExtras(bundle)
                            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            startActivity(intent)
                        }
                    }
                }

                // Runs on every resumed config value, whether or not toolbarFlags is present.
                emailVerification(it)
                viewModel.showNewUIButtons(it)
            }
        })

        // Each click flag is reset to NO_ACTION right after it is handled, so the value LiveData
        // re-delivers to a new observer does not repeat the action.
        viewModel.toolbarClickStatus.observe(viewLifecycleOwner){
            if (it==NewSuggestionsViewModel.STATUS.ON_CLICK) {
                toolbarFlagAction()
                viewModel.toolbarClickStatus.value = NewSuggestionsViewModel.STATUS.NO_ACTION
            }
        }

        // Same reset pattern; opens the reveal-match destination once per click.
        viewModel.mysteryMatchClickStatus.observe(viewLifecycleOwner){
            if (it==NewSuggestionsViewModel.STATUS.ON_CLICK) {
                showMysteryMatchDialog()
                viewModel.mysteryMatchClickStatus.value = NewSuggestionsViewModel.STATUS.NO_ACTION
            }
        }

        // Same pattern for the spark-count click: logs it and opens the spark package sheet from
        // the side-menu source.
        tmMainViewModel.sparkCountClickStatus.observe(viewLifecycleOwner) {
            if (it == TmMainViewModel.STATUS.ON_CLICK) {
                Analytics.track("sparks_count_clicked")
                activity?.let { activity ->
                    PackagesFragment.newInstance("side_menu", "spark").show(
                        activity.getSupportFragmentManager(),
                        "PackagesFragment"
                    )
                }
                tmMainViewModel.sparkCountClickStatus.value = TmMainViewModel.STATUS.NO_ACTION
            }
        }

        // Same pattern for the state where the user has no sparks left.
        viewModel.sparkNoneClickStatus.observe(viewLifecycleOwner) {
            if (it == NewSuggestionsViewModel.STATUS.ON_CLICK) {
                activity?.let { activity ->
                    PackagesFragment.newInstance("side_menu", "spark").show(
                        activity.getSupportFragmentManager(),
                        "PackagesFragment"
                    )
                }
                viewModel.sparkNoneClickStatus.value = NewSuggestionsViewModel.STATUS.NO_ACTION
            }
        }

        tmMainViewModel.sparkCountData.observe(viewLifecycleOwner, Observer {

        })
    }

    /**
     * navigateSafe receives the reveal-match action with "toolbar" as its source argument.
     */
    private fun showMysteryMatchDialog() {
        navigateSafe(NewSuggestionsFragmentDirections.actionSuggestionToRevealMatch(
            "toolbar"))
    }

    /**
     * Does nothing when there are no toolbar flags or their action is unset; otherwise the action
     * string is also the package type that opens.
     */
    private fun toolbarFlagAction() {
        tmMainViewModel.toolbarFlagsData.value?.let { it ->
            if(it.action.isSet()) {
                Analytics.promoIconClicked(it.action)
                activity?.let { activity ->
                    PackagesFragment.newInstance("toolbar", it.action).show(
                        activity.getSupportFragmentManager(),
                        PackagesFragment::class.java.name
                    )
                }
            }
        }
    }

    /**
     * EventBus delivers to this fragment only while it is started, since onStop unregisters it;
     * events posted while it is stopped are not received here.
     */
    override fun onStart() {
        super.onStart()
        Logr.d("NewSuggestionsFragment", "onStart")
        registerEvents()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * After the view is recreated the pager has no adapter. One is rebuilt from the kept profiles
     * list, and the adapter stays null when no batch has arrived yet.
     */
    override fun onResume() {
        super.onResume()
        if (binding.viewPager.adapter == null) {
            adapter = profiles?.let {
                SuggestionProfileAdapterV2(this, it, "", map)
            }
            binding.viewPager.adapter = adapter
        }
        checkNotificationStatusForStrip()
        // Reads showMysteryMatch from the app config on every resume.
        binding.viewToolbar.setShowMysteryMatch(BrivoNexApplication.getInstance().appState.userConfig.showMysteryMatch)
    }

    /**
     * The strip needs three conditions: notifications off, the popup enabled, and a popup_name
     * equal to the STRIP popup name.
     */
    private fun checkNotificationStatusForStrip(){
        if (!notificationsEnabled && notificationEnablePopup != null && notificationEnablePopup!!.enable && notificationEnablePopup!!.popup_name == com.brivonex.android.v4.other.NotificationEnablePopup.STRIP.popup) {
            NotificationEnableHelper.performOperationsOnStripLayout(binding.viewNotificationsStrip, notificationEnablePopup, "suggestion")
        }
    }

    /**
     * Unlike the strip, the banner ignores popup_name. It hides the strip, fills the banner with
     * the profile's first name and picture, and then runs the strip operations with the same popup
     * data.
     */
    private fun checkNotificationStatusForBanner(profile: SuggestionProfile) {
        if (!notificationsEnabled && notificationEnablePopup != null && notificationEnablePopup!!.enable) {
            binding.viewNotificationsStrip.visibility = View.GONE
            NotificationEnableHelper.performOperationsOnBannerLayout(
                requestPermissionLauncher,
                binding.subscriptionEnableBannerLayout,
                binding.notificationEnableBannerBackground,
                getString(R.string.never_miss_a_match_again) + " " + profile.fname,
                profile.profilePic,
                getString(R.string.allow_notifications_to_be_notified_when) + " " + profile.fname + " likes you back.",
                getString(R.string.suggestion))
            NotificationEnableHelper.performOperationsOnStripLayout(binding.viewNotificationsStrip, notificationEnablePopup, "suggestion")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logr.d("NewSuggestionsFragment", "onDestroyView")
    }

    /**
     * Reports a profileViewed event for a recommendation position. A missing user record, age,
     * city or height is sent as an empty string, and "select" is "true" only when the profile has
     * select data.
     */
    private fun profileViewEvent(position: Int) {
        // After the last card has been acted on there is no next card to report.
        if (position >= suggestionData!!.recommendations.size) return
        var age = ""
        var city = ""
        var height = ""

        if (suggestionData!!.recommendations[position] != null && suggestionData!!.recommendations[position].userData != null) {
            age = if (suggestionData!!.recommendations[position].userData.age != null)
                suggestionData!!.recommendations[position].userData.age.toString()
            else
                ""

            city = if (suggestionData!!.recommendations[position].userData.city != null)
                suggestionData!!.recommendations[position].userData.city
            else
                ""

            height = if (suggestionData!!.recommendations[position].userData.height != null)
                suggestionData!!.recommendations[position].userData.height.toString()
            else
                ""
        }

        val bundle = Bundle()
        val isSelect = if (suggestionData!!.recommendations[position].select != null) "true" else "false"
        bundle.putString("select", isSelect)
        bundle.putString("age", age)
        bundle.putString("city", city)
        bundle.putString("height", height)

        TrackEventToFbAsyncTask.trackEvent("profileViewed", bundle, "Suggested")
    }

    /**
     * Each action button logs analytics, stamps map with the action time and type, and passes
     * viewPager.currentItem to the action path; nothing happens before the first batch arrives.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_tick -> {
                if (this::suggestionData.isInitialized) {
                    val sparkCounter = tmMainViewModel.sparkCountData.value.toString()
                    val likeLimitReached = suggestionData!!.likeLimitReached
                    val skipLimitReached = suggestionData!!.skipLimitReached
                    val isSparkable = suggestionData!!.recommendations[binding.viewPager.currentItem].profileAction.sparkableMessage
                    Analytics.profileActionClicked("like", sparkCounter, likeLimitReached, skipLimitReached, isSparkable, "suggestion_screen")
                    map["profile_action"] = System.currentTimeMillis().toString()
                    map["profile_action_type"] = "like"
                    Analytics.profileLoadEvent(map)
                    onLike(binding.viewPager.currentItem)
                }
            }
            R.id.img_cross -> {
                if (this::suggestionData.isInitialized) {
                    // Unlike the like and spark paths, the hide path accepts a null profile or
                    // profileAction and then sends an empty sparkable message.
                    val postion = suggestionData!!.recommendations[binding.viewPager.currentItem]
                    val sparkable = postion?.profileAction?.sparkableMessage

                    val isSparkableMsg = sparkable ?: ""

                    val sparkCounter = tmMainViewModel.sparkCountData.value.toString()
                    val likeLimitReached = suggestionData!!.likeLimitReached
                    val skipLimitReached = suggestionData!!.skipLimitReached
                    Analytics.profileActionClicked("hide", sparkCounter, likeLimitReached, skipLimitReached, isSparkableMsg, "suggestion_screen")
                    map["profile_action"] = System.currentTimeMillis().toString()
                    map["profile_action_type"] = "hide"
                    Analytics.profileLoadEvent(map)
                    onHide(binding.viewPager.currentItem, R.drawable.hide)
                }
            }
            R.id.img_spark -> {
                if (this::suggestionData.isInitialized) {
                    val sparkCounter = tmMainViewModel.sparkCountData.value.toString()
                    val likeLimitReached = suggestionData!!.likeLimitReached
                    val skipLimitReached = suggestionData!!.skipLimitReached
                    val isSparkable = suggestionData!!.recommendations[binding.viewPager.currentItem].profileAction.sparkableMessage
                    Analytics.profileActionClicked("spark", sparkCounter, likeLimitReached, skipLimitReached, isSparkable, "suggestion_screen")

                    map["profile_action"] = System.currentTimeMillis().toString()
                    map["profile_action_type"] = "spark"
                    Analytics.profileLoadEvent(map)
                    onSpark(binding.viewPager.currentItem)
                }
            }
            R.id.center_spark_tooltip_layout -> {
                viewModel.hideSparkTooltip()
            }
            R.id.matches_overlay_button_select -> {
                activity?.let { activity ->
                    PackagesFragment.newInstance("on_matches_end", "select").show(
                        activity.getSupportFragmentManager(),
                        "PackagesFragment"
                    )
                }
            }
            // Logs the end-of-matches action and switches the host to the chat list.
            R.id.matches_overlay_button_insta_spark -> {
                startConversataionList()
            }
            // keep_browsing and cross_button close the whole instant-match panel; cross_button_two
            // closes only the message box.
            R.id.keep_browsing -> {
                keepBrowsingEvent()
                hideInstantMatchView()
            }
            R.id.cross_button -> {
                keepBrowsingEvent()
                hideInstantMatchView()
            }
            R.id.cross_button_two -> {
                keepBrowsingEvent()
                hideWriteMessageView()
            }
            // Sends the typed text to the current card's user, in the group from the last mutual
            // match.
            R.id.send_button -> {
                if (this::suggestionData.isInitialized) {
                    val msg = binding.newInstantMatchLayout.writeMsg.text.toString()
                    val userId = suggestionData!!.recommendations[binding.viewPager.currentItem].userId
                    callMatchMessageApi(msg, userId)
                }
            }
        }
    }

    /**
     * crossFlag is true when the instant-match panel was the last flow opened and false when a
     * spark was started.
     */
    fun keepBrowsingEvent() {
        if (crossFlag)
            Analytics.track("instant_match_keep_browsing", mapOf("source" to "suggestion_screen"))
        else
            Analytics.track("spark_keep_browsing")

    }

    /**
     * Replaces the smart-location button listener with one that saves the preference with
     * showNearby set to false.
     */
    fun setSmartLocationData(editPrefModel: EditPrefModel){
        binding.llSmartLocationView.tvBtnSmartLocation.setOnClickListener {
            editPrefModel.showNearby = false
            editPrefPresenter?.saveSmartPrefernece(editPrefModel)
            Analytics.locationPreference("doesnot_matter")
        }

    }

    fun showLoading() {
        showProgress()
        binding.llSmartLocationView.root.visibility = View.GONE
    }

    fun hideLoading() {
        showSmartLocation()
    }

    /**
     * A successful preference save fetches a new batch with the loader shown.
     */
    fun saveSuccess(msg: String?) {
        ToastUtil.success(context, msg)
        getSuggestionData(true)
        Analytics.track("preference_saved")
    }

    /**
     * Shows the loader if asked and requests suggestions; the result comes back later through
     * suggestionsLiveData, not as a return value.
     */
    fun start(showProgress: Boolean, flushCache: Boolean) {
        Logr.d("SuggestionPresenter", "Start")
        if (showProgress) {
            showProgress()
        }
        viewModel.getSuggestionsFromApi()
    }

    /**
     * Empties the list in place and tells the current adapter, if there is one, to redraw.
     */
    fun clearProfiles() {
        profiles?.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Turns a batch into screen state. An empty batch shows the end view and stops there;
     * otherwise the TTL ticker, card list, first view event and photo-popup countdown are set up,
     * in that order.
     */
    private fun format(suggestion: SuggestionData) {

        callRatingEvent(suggestion.askRating)
        val user = User.getAppInstance()
        // Saves the unread conversation count as a string in the shared preferences.
        user.sharedPrefManager.saveString("UNREAD_CONVERSATIONS", "" + suggestionData.unreadMessages)
        if (CollectionUtil.isEmpty(suggestionData!!.recommendations)) {
            showEndView()
            clearProfiles()
            if (BrivoNexApplication.getInstance().appState.user.select == null) {
                showNonSelectMember()
            } else {
                showSelectMember()
            }
            return
        }

        // A select hook with a non-empty TTL starts the one-second ticker, which first cancels any
        // ticker already running.
        if (suggestionData.selectHook != null &&
            !CollectionUtil.isEmptyValue(suggestionData.selectHook.ttl)) {
            startTimeCount()
        }
        profiles = mixPeopleAndAds(suggestionData!!)

        // Example: the first batch (count 0) shows content at once. Every later batch keeps the
        // loader up for 2000 ms and then shows content only if the list is still non-empty.
        if (profileRefreshCount > 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // Functions have to run on MainThread
                if (profiles!!.size > 0)
                    showContent()
            }, 2000)
        } else {
            showContent()
        }
        profileRefreshCount++

        val editProfileInfoUtil = EditProfileInfoUtil
        editProfileInfoUtil.getEditMyProfileData(suggestionData)

        // Builds a new adapter for this batch; profileViewEvent(0) then reports the first card.
        showProfiles(profiles!!)
        profileViewEvent(0)

        // Only the first batch with a photoPopup sets the countdown. An unknown actionType leaves
        // it null, so a later batch can still set it.
        if (rejectedImageFlow == null && suggestion.photoPopup != null) {
            if (suggestion.photoPopup.actionType == SuggestionActionType.HIDE.action) {
                rejectedImageFlow = RejectedImageFlowHandingModel(
                    SuggestionActionType.HIDE,
                    suggestion.photoPopup.actionCount
                )
            } else if (suggestion.photoPopup.actionType == SuggestionActionType.LIKE.action) {
                rejectedImageFlow = RejectedImageFlowHandingModel(
                    SuggestionActionType.LIKE,
                    suggestion.photoPopup.actionCount
                )
            } else if (suggestion.photoPopup.actionType == SuggestionActionType.SPARK.action) {
                rejectedImageFlow = RejectedImageFlowHandingModel(
                    SuggestionActionType.SPARK,
                    suggestion.photoPopup.actionCount
                )
            } else if (suggestion.photoPopup.actionType == SuggestionActionType.ALL.action) {
                rejectedImageFlow = RejectedImageFlowHandingModel(
                    SuggestionActionType.ALL,
                    suggestion.photoPopup.actionCount
                )
            }
        }
    }

    /**
     * Interleaves sponsored cards with the suggestions, with radio at least 1 through maxOf. The
     * result is stored in profiles and also returned. Example: 10 suggestions and 3 sponsored give
     * radio = max(1, 10 / 3) = 3, so a sponsored card follows suggestions 0, 3 and 6. None follows
     * 9 because all three are used, for 13 cards. With 2 suggestions and 5 sponsored, radio is 1
     * and only 2 sponsored cards are added.
     */
    private fun mixPeopleAndAds(suggestion: SuggestionData): ArrayList<ProfileModel> {
        profiles = ArrayList()

        if (CollectionUtil.isEmpty(suggestion.sponsoredProfiles)) {
            profiles!!.addAll(suggestion.recommendations)
            return profiles!!
        }

        val suggestedProfiles = suggestion.recommendations

        val sponsoredProfiles = suggestion.sponsoredProfiles;

        //every x profile will be sponsored profile
        val radio = maxOf(1, suggestedProfiles.size / sponsoredProfiles.size)

        var sponsoredIndex = 0
        for ((key, profile) in suggestedProfiles.withIndex()) {

            profiles!!.add(profile)

            // Pager positions index this mixed list. When sponsored cards are present, a pager
            // position therefore does not equal the same index in suggestionData.recommendations.
            if (key % radio == 0 && sponsoredIndex < sponsoredProfiles.size) {
                profiles!!.add(sponsoredProfiles[sponsoredIndex++])
            }
        }

        return profiles!!
    }

    /**
     * Runs on every page change to set the action buttons for the card now shown; position 0 and a
     * missing list leave the buttons unchanged.
     */
    private fun setupActions(position: Int) {
        if (position <= 0 || profiles == null) {
            return
        }

        val profileModel = profiles!![position]
        // Standalone sponsored entries hide the spark button; suggested profiles go on to the
        // basic or sponsored-button setup.
        if (profileModel is SponsoredProfile) {
            setupSponsoredProfileActions(profileModel)
        } else {
            val profile = profileModel as SuggestionProfile?

            if (profile != null) {
                setupSuggestedProfileActions(profile)
            }
        }
    }

    /**
     * A standalone sponsored entry never offers spark.
     */
    private fun setupSponsoredProfileActions(sponsoredProfile: SponsoredProfile) {
        showHideSpark(View.INVISIBLE)
    }

    /**
     * A suggestion that carries sponsoredProfile data takes its spark visibility from that data
     * after the basic setup.
     */
    private fun setupSuggestedProfileActions(suggestionProfile: SuggestionProfile) {
        setUpBasicActions(suggestionProfile)

        val sponsoredProfile = suggestionProfile.sponsoredProfile
        if (sponsoredProfile != null) {
            setupSponsoredProfileButtonView(sponsoredProfile)
        } else {
            setUpBasicActions(suggestionProfile)
        }
    }

    /**
     * Sends the instant-match message. Earlier observers owned by this fragment are removed first,
     * so repeated sends do not stack them. replaying stays true while observe() runs, because
     * LiveData gives a new observer on a started owner the last stored value at once, and that old
     * result must be ignored.
     */
    private fun callMatchMessageApi(msg: String, userId: String) {

        if (!CollectionUtil.isEmptyValue(msg))
            Analytics.instantMatchMessageSent("true", "suggestion_screen")
        else
            Analytics.instantMatchMessageSent("false", "suggestion_screen")

        showDirectMsgLoader()
        // Integer.parseInt throws NumberFormatException when userId is not numeric.
        val message = Message.createNewMessage(groupId, Integer.parseInt(userId), msg, "TEXT")
        viewModel.sendMsgLiveData.removeObservers(this)
        viewModel.sendMsgFailedLiveData.removeObservers(this)
        var replaying = true

        viewModel.sendMsgLiveData.observe(this, Observer<MessagePayload> {
            if (it != null && !replaying) {
                Logr.d("SuggestionPresenter", "Sent Msg Response Success: ")
                if (it.success) {
                    showMessage("Message sent successfully")
                    messageSent()
                } else {
                    hideDirectMsgLoader()
                }
            }
        })

        viewModel.sendMsgFailedLiveData.observe(this, Observer<String> {
            if (it != null && !replaying) {
                Logr.d("SuggestionPresenter", "Sent Msg Response Fail: ")

                ToastUtil.error(binding.missTmLoaderView.context, "Write something to send a message")
                hideDirectMsgLoader()
            }
        })
        // Only results produced after this point reach the two handlers above.
        replaying = false
        viewModel.sendMsg(message)
    }

    /**
     * Logs the end-of-matches click and sets chatOptionSelected to true for the host to act on.
     */
    private fun startConversataionList() {
        val props = Bundle()
        props.putString("comingFrom", "matches_end")
        val verifyBundle = Bundle()
        verifyBundle.putString("ad_type", "insta_spark")
        TrackEventToFbAsyncTask.trackEvent("suggestionsEndActionClicked", verifyBundle, "suggestions")
        tmMainViewModel.chatOptionSelected.setValue(true)

    }

    /**
     * A hide goes through the photo-upload countdown when the current batch's popup targets hides
     * or the stored countdown targets all actions; otherwise it goes straight to onHideNext.
     */
    private fun onHide(position: Int, drawableId: Int) {
        if (suggestionData.photoPopup != null && rejectedImageFlow != null) {
            if (suggestionData.photoPopup.actionType == SuggestionActionType.HIDE.action) {
                rejectedImageUploadFlow(SuggestionActionType.HIDE, position, drawableId)
            } else if (rejectedImageFlow?.action_type == SuggestionActionType.ALL) {
                rejectedImageUploadFlow(SuggestionActionType.HIDE, position, drawableId)
            } else {
                onHideNext(position, drawableId)
            }
        } else {
            onHideNext(position, drawableId)
        }
    }

    /**
     * Same routing for sparks, but no icon is passed, because the spark path shows its own
     * confirmation later.
     */
    private fun onSpark(position: Int) {
        if (suggestionData.photoPopup != null && rejectedImageFlow != null) {
            if (suggestionData.photoPopup.actionType == SuggestionActionType.SPARK.action) {
                rejectedImageUploadFlow(SuggestionActionType.SPARK, position, null)
            } else if (rejectedImageFlow?.action_type == SuggestionActionType.ALL) {
                rejectedImageUploadFlow(SuggestionActionType.SPARK, position, null)
            } else {
                sendSpark(position)
            }
        } else {
            sendSpark(position)
        }
    }


    /**
     * The spark count is read as a string from the RIGID_FIELD_SPARK_COUNTER preference. An unset
     * value or one not above zero opens the spark package sheet, and a non-numeric value makes
     * parseInt throw. Standalone sponsored entries return without doing anything.
     */
    private fun sendSpark(position: Int) {
        crossFlag = false
        if (SPHandler.getString(binding.imgCross.context, "RIGID_FIELD_SPARK_COUNTER").isSet()) {
            if (Integer.parseInt(SPHandler.getString(binding.imgCross.context, "RIGID_FIELD_SPARK_COUNTER")) > 0) {
                // Kept so that sparkSentSuccessfully can advance from this card when the
                // SparkCountEvent arrives.
                pos = position
                val suggestionProfile = profiles!![position] as? SuggestionProfile ?: return

                val sparkSettings = suggestionProfile.sparkSettings
                if (sparkSettings != null) {
                    // A profile without spark settings, or with spark messages enabled, opens
                    // NewSendSparkFragment. Only enableSparkMessage set to false sends a plain
                    // spark directly here.
                    if (sparkSettings.enableSparkMessage) {
                        NewSendSparkFragment.newInstance(crossFlag, suggestionProfile, "sparkButton").show(childFragmentManager, NewSendSparkFragment::class.java.getName())
                    } else {
                        val spark = SendSpark()
                        spark.source = "SUGGESTION"
                        spark.message = ""
                        spark.signature = suggestionProfile.signature
                        val sponsoredProfile = suggestionProfile.sponsoredProfile
                        spark.isSponsored = sponsoredProfile != null
                        spark.profileId = sponsoredProfile?.profileId
                        Analytics.sparkMessageSent("false")

                        // Same guard against old values as callMatchMessageApi: previous observers
                        // are removed, and replaying suppresses the value re-delivered during
                        // observe().
                        tmMainViewModel.sparkLiveData.removeObservers(this)
                        tmMainViewModel.sparkFailedLiveData.removeObservers(this)
                        var replaying = true
                        tmMainViewModel.sparkLiveData.observe(this, Observer { it ->
                            if (it != null && !replaying) {
                                // On success, the stored count minus one goes to SparksHandler.
                                // sparkCountData and a SparkCountEvent with request code 1 are
                                // then filled by reading the preference again; onEvent uses code 1
                                // to advance the pager.
                                SparksHandler.insertSparks(
                                    binding.imgCross.context,
                                    Integer.parseInt(
                                        SPHandler.getString(
                                            binding.imgCross.context,
                                            "RIGID_FIELD_SPARK_COUNTER"
                                        )
                                    ) - 1
                                )
                                tmMainViewModel.sparkCountData.setValue(
                                    Integer.parseInt(
                                        SPHandler.getString(
                                            binding.imgCross.context,
                                            "RIGID_FIELD_SPARK_COUNTER"
                                        )
                                    )
                                )
                                val sparkCountEvent = SparkCountEvent()
                                sparkCountEvent.setRequestCode(1)
                                sparkCountEvent.setEventValues(
                                    Integer.parseInt(
                                        SPHandler.getString(
                                            binding.imgCross.context,
                                            "RIGID_FIELD_SPARK_COUNTER"
                                        )
                                    )
                                )
                                sparkCountEvent.postEvent()

                            }
                        })

                        // A failure without a message shows the generic network error string.
                        tmMainViewModel.sparkFailedLiveData.observe(this, Observer<String> {
                            if (replaying) return@Observer
                            if (it != null) {
                                showError(it)
                            } else {
                                showError(BrivoNexApplication.getInstance().getString(R.string.network_issue))
                            }
                        })
                        replaying = false
                        tmMainViewModel.sendSparkApi(spark)

                        // The sponsored redirect runs right after the request is sent, without
                        // waiting for its result. It uses sparkButtonAction, opens in the browser
                        // when inBrowser is "yes" and in the web view otherwise, and is skipped
                        // for an empty action.
                        var action: String? = null
                        var type: String? = null

                        if (sponsoredProfile != null) {
                            action = sponsoredProfile!!.sparkButtonAction
                        }

                        if (sponsoredProfile != null) {
                            val isBrowser = sponsoredProfile.inBrowser
                            type = if (isBrowser != null && isBrowser.equals("yes")) {
                                SuggestionPresenter.BROWSER
                            } else {
                                SuggestionPresenter.WEBVIEW
                            }
                        }

                        if (!CollectionUtil.isEmptyValue(action)) {
                            redirectUrl(action!!, type)
                        }

                    }
                } else {
                    NewSendSparkFragment.newInstance(crossFlag, suggestionProfile, "sparkButton").show(childFragmentManager, NewSendSparkFragment::class.java.getName())
                }
            } else {
                UiUtils.hideKeyBoard(binding.imgCross.context)
                activity?.let { activity ->
                    PackagesFragment.newInstance("sparkButton", "spark").show(
                        activity.getSupportFragmentManager(),
                        "PackagesFragment"
                    )
                }
            }
        } else {
            UiUtils.hideKeyBoard(binding.imgCross.context)
            activity?.let { activity ->
                PackagesFragment.newInstance("sparkButton", "spark").show(
                    activity.getSupportFragmentManager(),
                    "PackagesFragment"
                )
            }
        }
    }

    /**
     * A like goes through the photo-upload countdown when that countdown targets likes or all
     * actions. Otherwise, a user whose photoConfig asks for a picture under the new flow is sent
     * to the photo screen instead of liking; every other case goes to onLikeNext.
     */
    private fun onLike(position: Int) {
        val user = BrivoNexApplication.getInstance()
                .appState.user

        if (suggestionData.photoPopup != null && rejectedImageFlow != null) {
            if (suggestionData.photoPopup.actionType == SuggestionActionType.LIKE.action) {
                rejectedImageUploadFlow(SuggestionActionType.LIKE, position, R.drawable.like)
            } else if (rejectedImageFlow?.action_type == SuggestionActionType.ALL) {
                rejectedImageUploadFlow(SuggestionActionType.LIKE, position, R.drawable.like)
            } else {
                if (user?.photoConfig != null) {
                    if (user.photoConfig.askPicture) {
                        if (user.photoConfig.newFlow)
                            ActivityHandler.startPhotosForResult(activity, true, true, false)
                        else
                            onLikeNext(position, R.drawable.like)
                    } else {
                        onLikeNext(position, R.drawable.like)
                    }
                } else {
                    onLikeNext(position, R.drawable.like)
                }
            }
        } else {
            if (user?.photoConfig != null) {
                if (user.photoConfig.askPicture) {
                    if (user.photoConfig.newFlow)
                        ActivityHandler.startPhotosForResult(activity, true, true, false)
                    else
                        onLikeNext(position, R.drawable.like)
                } else {
                    onLikeNext(position, R.drawable.like)
                }
            } else {
                onLikeNext(position, R.drawable.like)
            }
        }
        // After routing, positions 2 and 17 also run the notification banner check for that
        // recommendation.
        Log.e("NewSuggestionsFragment",position.toString()+ "suggestion= " + suggestionData.recommendations[position].toString())
            if (position == 2 || position == 17) {
                val suggestions = suggestionData.recommendations[position]
                checkNotificationStatusForBanner(suggestions)
            }
    }

    /**
     * Ignores actions the countdown does not target. Example with action_count 2: the first two
     * matching actions go through (2 → 1 → 0), and every later one shows the upload popup because
     * the count stays at 0. A null count does nothing.
     */
    private fun rejectedImageUploadFlow(suggestionActionType: SuggestionActionType, position: Int, drawableId: Int?) {
        rejectedImageFlow?.let { it ->
            if (it.action_type != suggestionActionType && it.action_type != SuggestionActionType.ALL) {
                return
            }
            if (it.action_count != null && it.action_count!! > 0) {
                rejectedImageFlow?.action_count = rejectedImageFlow?.action_count?.minus(1)
                handleActions(suggestionActionType, drawableId, position)
            } else if (rejectedImageFlow?.action_count != null && rejectedImageFlow?.action_count == 0) {
                handleImageUploadFlow()
            }
        }

    }

    /**
     * LIKE and HIDE need an icon and are skipped without one; action types other than the three
     * listed are ignored.
     */
    private fun handleActions(suggestionActionType: SuggestionActionType, drawableId: Int?, position: Int) {
        when (suggestionActionType) {
            SuggestionActionType.LIKE -> {
                if (drawableId != null) {
                    onLikeNext(position, drawableId)
                }
            }
            SuggestionActionType.HIDE -> {
                if (drawableId != null) {
                    onHideNext(position, drawableId)
                }
            }
            SuggestionActionType.SPARK -> {
                sendSpark(position)
            }
            else -> {
            }
        }
    }

    /**
     * Display types other than bottom sheet and full screen show nothing.
     */
    private fun handleImageUploadFlow() {
        if (suggestionData.photoPopup.displayType == PopupStyle.BOTTOM_SHEET.popupType) {
            showImageUploadBottomSheet()
        } else if (suggestionData.photoPopup.displayType == PopupStyle.FULL_SCREEN.popupType) {
            showFullScreenImageUploadFragment(suggestionData.photoPopup)
        }
    }

    /**
     * The sheet is cancellable only when getAndroidCancellable() returns 1; its callback opens the
     * photo guidelines sheet.
     */
    private fun showImageUploadBottomSheet() {
        val popupData = suggestionData.photoPopup
        val photoCallBack: () -> Unit = { openBottomSheet() }

        val photoFragment = UploadPhotoAlertFragment(popupData , "suggestion_screen" , photoCallBack)
        activity?.let { activity ->
            photoFragment.show(activity.supportFragmentManager,"UploadPhotoAlertFragment")
        }
        photoFragment.isCancelable = suggestionData.photoPopup.getAndroidCancellable() == 1
        photoFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogDimTheme)
    }

    /**
     * Posts a like for a suggested profile; standalone sponsored entries return at once. On a
     * mutual match the response stores signature and groupId and loads ice breakers for the
     * instant-match panel.
     */
    private fun callLikeAPI(position: Int) {
        val profile = profiles!![position] as? SuggestionProfile ?: return
        val like = Like()
        like.signature = profile.signature
        val sponsoredProfile = profile.sponsoredProfile
        like.isSponsored = sponsoredProfile != null
        like.profileId = sponsoredProfile?.profileId

        like.source = "SUGGESTION"
        like.postModel(object : ModelListener<Like> {
            override fun onResponse(data: Like?) {
                // The listener can fire after the screen is gone, so it stops when the activity is
                // destroyed or the fragment is no longer added.
                activity?.let { activity ->
                    if (activity.isDestroyed || !isActive) {
                        return
                    }
                    if (data != null) {
                        if (data.mutualMatch) {
                            signature = data.signature
                            groupId = data.group.group_id
                            val firstNameSuggestion = data.first_name_suggestion
                            getInstantMatchData(profile, firstNameSuggestion, groupId)
                        }
                    }
                }
            }

            override fun onErrorResponse(error: VolleyError) {
                activity?.let { activity ->
                    if (activity.isDestroyed || !isActive) {
                        return
                    }

                    showError(ErrorHelper.getMsg(error))
                }
            }
        })

        // Runs right after posting, before any response. A sponsored profile with a packageType
        // opens that package sheet; otherwise the sponsored flow runs.
        if (profile.isSponsored) {
            if (profile.sponsoredProfile.packageType.isSet()) {
                invokePackageView("sponsored_profile", profile.sponsoredProfile.packageType)
            } else {
                triggerSponsoredProfileFlow(profile)
            }
        }
    }

    /**
     * The MATCH flow shows InstantMatchDialogFragment with the match image. Any other flow
     * redirects with likeButtonAction, in the browser when inBrowser is "yes" and in the web view
     * otherwise, and skips an empty action.
     */
    private fun triggerSponsoredProfileFlow(profile: SuggestionProfile) {
        if (profile.sponsoredProfile.flowType == SponsoredProfileFlowType.MATCH.flow) {
            activity?.let { activity ->
                InstantMatchDialogFragment.newInstance(profile.sponsoredProfile.matchImage).show(activity.supportFragmentManager, InstantMatchDialogFragment::class.java.name)
            }
        } else {//WebFlow
            val sponsoredProfile = profile.sponsoredProfile
            var action: String? = null
            var type: String? = null

            if (sponsoredProfile != null) {
                action = sponsoredProfile!!.likeButtonAction
            }
            if (sponsoredProfile != null) {
                val isBrowser = sponsoredProfile.inBrowser
                type = if (isBrowser != null && isBrowser.equals("yes")) {
                    SuggestionPresenter.BROWSER
                } else {
                    SuggestionPresenter.WEBVIEW
                }
            }

            if (!CollectionUtil.isEmptyValue(action)) {
                redirectUrl(action!!, type)
            }
        }
    }

    /**
     * observeOnce takes a single value. The panel opens only if that value has data and the
     * fragment is still attached; a sponsored profile also runs the sponsored flow here.
     */
    private fun getInstantMatchData(newSuggestionProfile: SuggestionProfile, firstNameSuggestion: String, groupId: Int) {
        viewModel.iceBreakerData.observeOnce(viewLifecycleOwner) {
            val data = it.data

            if (data != null) {
                activity!!.let { activity ->
                    if (activity.isDestroyed || !isActive) {
                        return@let
                    }

                    showInstantMatch(newSuggestionProfile, data, firstNameSuggestion, groupId)
                }
            }
        }

        if (newSuggestionProfile.isSponsored) {
            triggerSponsoredProfileFlow(newSuggestionProfile)
        }
    }

    /**
     * Sends the hide through the view model, for suggested profiles only. Sponsored data is
     * redirected with hideButtonAction, using the same browser or web-view rule as likes.
     */
    private fun callHideApi(position: Int) {
        val profile = profiles!![position] as? SuggestionProfile ?: return
        val hide = Hide()
        hide.signature = profile.signature
        val sponsoredProfile = profile.sponsoredProfile
        hide.isSponsored = sponsoredProfile != null
        hide.profileId = sponsoredProfile?.profileId
        hide.source = "SUGGESTION"
        viewModel.profileHideApi(hide)
        // Only logs; the hide result does not change the screen.
        viewModel.hideLiveData.observe(this, Observer<Hide> {
            Logr.d("SuggestionPresenter", "Hide Success")
        })

        var action: String? = null
        var type: String? = null

        if (sponsoredProfile != null) {
            action = sponsoredProfile.hideButtonAction
        }

        if (sponsoredProfile != null) {
            val isBrowser = sponsoredProfile.inBrowser
            type = if (isBrowser != null && isBrowser.equals("yes")) {
                SuggestionPresenter.BROWSER
            } else {
                SuggestionPresenter.WEBVIEW
            }
        }

        if (!CollectionUtil.isEmptyValue(action)) {
            redirectUrl(action!!, type)
        }
    }

    /**
     * The order matters. A disabled like stops first; next, a reached like limit opens a purchase
     * or limit screen and stops; only after both checks is the like sent.
     */
    private fun onLikeNext(currentPosition: Int, drawableId: Int) {
        Logr.d("SuggestionPresenter", "onLikeNext: Prev Position$currentPosition")

        var eventToBeSent: String? = null
        var packageType: String? = null

        if (suggestionData.recommendations[currentPosition].profileAction != null) {
            // A disabled like shows the server's message and stops before any limit check or
            // request.
            if (suggestionData.recommendations[currentPosition].profileAction.disableLike) {
                showMessage(suggestionData.recommendations[currentPosition].profileAction.disableLikeMessage)
                return
            }
        }

        // The limit applies only when likeLimitMessage is present and likeLimitReached is set.
        if (suggestionData.likeLimitMessage != null) {
            if (suggestionData.likeLimitReached) {
                Analytics.track("like_limit_reached")
                if (!TextUtils.isEmpty(suggestionData.likeLimitMessage.action)) {
                    // Example: the action "buy_sparks" maps to packageType "spark". An unknown
                    // action leaves eventToBeSent null, so it falls through to the limit bottom
                    // sheet.
                    when (suggestionData.likeLimitMessage.action) {
                        "buy_select", "select", "select_screen" -> {
                            eventToBeSent = "select"
                            packageType = "select"
                        }
                        "select_plus", "selectplus", "select_plus_screen" -> {
                            eventToBeSent = "select_plus_screen"
                            packageType = "selectplus"
                        }
                        "spark", "buy_sparks", "spark_screen" -> {
                            eventToBeSent = "spark_screen"
                            packageType = "spark"
                        }
                    }

                    if (!TextUtils.isEmpty(eventToBeSent)) {

                        // The package sheet shows the card's first name and first photo, so that
                        // profile needs at least one photo.
                        activity?.let { activity ->
                            PackagesFragment.newInstance(
                                "like", packageType ?: "select", suggestionData.recommendations[currentPosition].fname,
                                suggestionData.recommendations[currentPosition].photos[0] as String,
                                suggestionData.likeLimitMessage.header, suggestionData.likeLimitMessage.ttl
                            ).show(activity.getSupportFragmentManager(), "PackagesFragment")
                        }
                        return
                    } else {
                        showSelectEndMatchDialogOnLikeLimit(suggestionData.likeLimitMessage)
                        return
                    }
                } else {
                    showSelectEndMatchDialogOnLikeLimit(suggestionData.likeLimitMessage)
                    return
                }
            }
        }

        // On the last card, the batch is refetched with the loader while the like is posted.
        // Otherwise the like is posted, the icon dialog moves to the next card, and that card's
        // view event is sent.
        if (currentPosition == profiles!!.size - 1) {
            start(true, false)
            callLikeAPI(currentPosition)
            Logr.d("SuggestionPresenter", "likeAPI: Prev Position$currentPosition")
        } else {
            callLikeAPI(currentPosition)
            showNext(currentPosition, drawableId)
            profileViewEvent(currentPosition + 1)
            Logr.d("SuggestionPresenter", "showNext: Prev Position$currentPosition")
        }
    }

    /**
     * The limit side that does not apply receives an empty message object.
     */
    private fun showSelectEndMatchDialogOnLikeLimit(data: LikeLimitMessage) {
        val fragmentManager = activity?.supportFragmentManager
        val selectMatchEndBottomSheet = SelectMatchEndBottomSheet.newInstance(data, SkipLimitMessage())
        fragmentManager?.let { manager ->
            selectMatchEndBottomSheet.show(manager, selectMatchEndBottomSheet.tag)
        }
    }

    private fun showSelectEndMatchDialogOnSkipLimit(data: SkipLimitMessage) {
        val fragmentManager = activity?.supportFragmentManager
        val selectMatchEndBottomSheet = SelectMatchEndBottomSheet.newInstance(LikeLimitMessage(), data)
        fragmentManager?.let { manager ->
            selectMatchEndBottomSheet.show(manager, selectMatchEndBottomSheet.tag)
        }
    }

    /**
     * Does nothing when not attached to an activity; the screen is cancellable only when
     * getAndroidCancellable() returns 1.
     */
    private fun showFullScreenImageUploadFragment(popupData : Notice){
        val fragmentManager = activity?.supportFragmentManager
        val photoCallBack: () -> Unit = { openBottomSheet() }

        fragmentManager?.let {
            val askPhotoUploadFullScreen = AskPhotoUploadFullScreen.newInstance(popupData, "suggestion_screen" , photoCallBack)
            askPhotoUploadFullScreen.show(fragmentManager,AskPhotoUploadFullScreen::class.java.name)
            askPhotoUploadFullScreen.isCancelable = suggestionData.photoPopup.getAndroidCancellable() == 1
        }
    }

    /**
     * Mirrors onLikeNext with skipLimitReached and skipLimitMessage, but has no disabled-action
     * check.
     */
    private fun onHideNext(currentPosition: Int, drawableId: Int) {
        Logr.d("SuggestionPresenter", "onHideNext: Prev Position$currentPosition")
        var eventToBeSent: String? = null
        var packageType: String? = null
        if (suggestionData.skipLimitMessage != null) {
            if (suggestionData.skipLimitReached) {
                Analytics.track("skip_limit_reached")
                if (!CollectionUtil.isEmptyValue(suggestionData.skipLimitMessage.action)) {
                    when (suggestionData.skipLimitMessage.action) {
                        "buy_select", "select", "select_screen" -> {
                            eventToBeSent = "select"
                            packageType = "select"
                        }
                        "select_plus", "selectplus", "select_plus_screen" -> {
                            eventToBeSent = "select_plus_screen"
                            packageType = "selectplus"
                        }
                        "spark", "buy_sparks", "spark_screen" -> {
                            eventToBeSent = "spark_screen"
                            packageType = "spark"
                        }
                    }

                    if (!TextUtils.isEmpty(eventToBeSent)) {

                        // As with likes, the sheet takes the card's first photo.
                        activity?.let { activity ->
                            PackagesFragment.newInstance(
                                "hide", packageType ?: "select", suggestionData.recommendations[currentPosition].fname,
                                suggestionData!!.recommendations[currentPosition].photos!![0],
                                suggestionData!!.skipLimitMessage.header, suggestionData!!.skipLimitMessage.ttl
                            ).show(activity.getSupportFragmentManager(), "PackagesFragment")
                        }
                        return
                    } else {
                        showSelectEndMatchDialogOnSkipLimit(suggestionData!!.skipLimitMessage)
                        return
                    }

                } else {
                    showSelectEndMatchDialogOnSkipLimit(suggestionData.skipLimitMessage)
                    return
                }
            }
        }

        // Same last-card split as onLikeNext: either refetch and post the hide, or post, advance
        // and report the next card's view.
        if (currentPosition == profiles!!.size - 1) {
            start(true, false)
            callHideApi(currentPosition)
        } else {
            callHideApi(currentPosition)
            showNext(currentPosition, drawableId)
            profileViewEvent(currentPosition + 1)

        }
    }

    /**
     * Called from onEvent when the SparkCountEvent carries request code 1; advances from the card
     * saved in pos.
     */
    fun sparkSentSuccessfully() {
        nextAfterSentSpark(pos, R.drawable.ic_spark_sent)
    }

    /**
     * On the last card a new batch is fetched; otherwise the spark icon dialog, which may show the
     * remaining count, moves the pager on.
     */
    private fun nextAfterSentSpark(currentPosition: Int, drawableId: Int) {
        Logr.d("SuggestionPresenter", "nextAfterSentSpark: Prev Position$currentPosition")
        if (currentPosition == profiles!!.size - 1) {
            start(true, false)
        } else {
            showNextAfterSparkSent(currentPosition, drawableId)
            profileViewEvent(currentPosition + 1)
        }
    }

    /**
     * Throws NumberFormatException for non-numeric input.
     */
    fun sparkCountAfterPurchase(sparkCounts: String) {
        tmMainViewModel.sparkCountData.setValue(Integer.parseInt(sparkCounts))
        Logr.d("SuggestionPresenter", "sparkCountAfterPurchase: " + Integer.parseInt(sparkCounts))
    }

    /**
     * Cancels any earlier ticker so that only one runs. The first tick comes after 1 s and then
     * one every second on the UI thread, posting UpdateTimeEvent with 0, 1, 2 and so on. The
     * ticker stops itself once the activity is destroyed or the fragment is detached.
     */
    private fun startTimeCount() {
        timeCountTimer?.cancel()
        counter = 0
        val timer = Timer()
        timeCountTimer = timer
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val activity = activity
                if (activity != null) {
                    activity.runOnUiThread(Runnable {
                        if (activity.isDestroyed || !isActive) {
                            timer.cancel()
                            timer.purge()
                            counter = 0
                            Logr.d("SuggestionPresenter", "run: $counter")
                            return@Runnable
                        }

                        val updateTimeEvent = UpdateTimeEvent()
                        updateTimeEvent.setEventValues(counter)
                        updateTimeEvent.postEvent()
                        counter++
                        Logr.d("SuggestionPresenter", "run: $counter")
                    })
                }
            }
        }, 1000, 1000)
    }

    /**
     * Spark shows only when sparkButton is exactly "active".
     */
    private fun setupSponsoredProfileButtonView(sponsoredProfile: com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile) {
        if (sponsoredProfile.sparkButton == "active") {
            showHideSpark(View.VISIBLE)
        } else {
            showHideSpark(View.INVISIBLE)
        }

    }

    private fun showHideSpark(visible: Int) {

        binding.imgSpark.visibility = visible
    }

    /**
     * A valid URL opens in the browser for BROWSER and in the web view for any other type,
     * including null. Anything that is not a valid URL goes to RedirectionHelper together with the
     * browser flag.
     */
    private fun redirectUrl(action: String, type: String?) {
        val isBrowserFlow = type == SuggestionPresenter.BROWSER
        if (UrlValidator.isValid(action)) {
            if (type == SuggestionPresenter.BROWSER) {
                redirectToBrowser(action)
            } else if (type == SuggestionPresenter.WEBVIEW) {
                redirectToWebView(action)
            } else {
                redirectToWebView(action)
            }
        } else {
            val redirectionHelper = RedirectionHelper(
                activity,
                action,
                isBrowserFlow,
                "sponsored_profile",
                Bundle()
            )
            redirectionHelper.redirect()
        }
    }

    /**
     * Any exception while starting the view intent, such as no app being able to handle the link,
     * is caught and shown as a toast.
     */
    private fun redirectToBrowser(action: String) {
        try {
            if (!activity!!.isDestroyed) {
                val n = Intent(Intent.ACTION_VIEW, Uri.parse(action))
                activity?.startActivity(n)
            }
        } catch (e: Exception) {
            ToastUtil.success(activity, "Sorry! You don't have any browser to open this link.")
        }

    }

    private fun redirectToWebView(action: String) {
        showWebView(action)
    }

    /**
     * Always shows spark first; a profile with disableLike set then calls disableLike.
     */
    private fun setUpBasicActions(suggestionProfile: SuggestionProfile) {
        showHideSpark(View.VISIBLE)

        val profileAction = suggestionProfile.profileAction
        if (profileAction != null && profileAction.disableLike) {
            disableLike()
        }
    }

    /**
     * Posts a RatingEvent that carries askRating, for EventBus subscribers.
     */
    private fun callRatingEvent(askRating: Boolean) {
        val ratingEvent = RatingEvent()
        ratingEvent.setAskRating(askRating)
        ratingEvent.setEventValues(true)
        ratingEvent.postEvent()
    }

    /**
     * Zero-card state: shows the empty view with the smart-location option and asks the presenter
     * to turn on smart location.
     */
    fun showEndView() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.llButtons.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.flNoRecommendationsView.visibility = View.VISIBLE
        binding.llSmartLocationView.root.visibility = View.VISIBLE
        binding.newInstantMatchLayout.root.visibility = View.GONE

        Analytics.track("zero_profiles_viewed")
        editPrefPresenter?.enableSmartLocation()
    }

    /**
     * Card state: shows the pager container and buttons and hides the loader, empty view and web
     * view.
     */
    fun showContent() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        binding.llButtons.visibility = View.VISIBLE
        binding.flNoRecommendationsView.visibility = View.GONE
        binding.webView.visibility = View.GONE
    }

    /**
     * Loader state: hides the cards, buttons, empty view, smart location and web view.
     */
    fun showProgress() {
        binding.missTmLoaderView.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
        binding.llButtons.visibility = View.GONE
        binding.flNoRecommendationsView.visibility = View.GONE
        binding.llSmartLocationView.root.visibility = View.GONE
        binding.webView.visibility = View.GONE
    }

    /**
     * Used by hideLoading once a preference save ends, leaving the empty view and smart-location
     * option on screen.
     */
    fun showSmartLocation() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.llButtons.visibility = View.GONE
        binding.flNoRecommendationsView.visibility = View.VISIBLE
        binding.newInstantMatchLayout.root.visibility = View.GONE
        binding.llSmartLocationView.root.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
    }

    /**
     * showNonSelectMember and showSelectMember set the same visibility.
     */
    fun showNonSelectMember() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.llButtons.visibility = View.GONE
        binding.flNoRecommendationsView.visibility = View.VISIBLE
    }

    fun showSelectMember() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.llButtons.visibility = View.GONE
        binding.flNoRecommendationsView.visibility = View.VISIBLE
    }

    fun disableLike() {

    }

    fun showError(msg: String?) {
        ToastUtil.error(context, msg)
    }

    /**
     * Replaces the adapter with a new one over the given list, and the callback registered here
     * drives setupActions on each page change. offscreenPageLimit 4 keeps up to four pages on each
     * side of the current one laid out.
     */
    fun showProfiles(profiles: ArrayList<ProfileModel>) {
        binding.viewPager.visibility = View.VISIBLE
        binding.viewPager.offscreenPageLimit=4
        if (activity != null) {
                adapter = SuggestionProfileAdapterV2(this, profiles, "", map)
                binding.viewPager.adapter = adapter
                binding.viewPager.adapter!!.notifyDataSetChanged()
                Analytics.track("profiles_viewed")
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logr.d("SuggestionPresenter", "onPageSelected: $position")

                setupActions(position)
            }
        })
    }

    /**
     * Both variants show the icon dialog for 300 ms; only the spark variant may show the spark
     * count.
     */
    fun showNext(currentPosition: Int, drawableId: Int) {
        showLikeHideDialog(currentPosition, drawableId, 300, false)
    }

    fun showNextAfterSparkSent(currentPosition: Int, drawableId: Int) {
        showLikeHideDialog(currentPosition, drawableId, 300, true)
    }

    /**
     * Shows a transparent full-screen dialog with the action icon. After time ms it dismisses the
     * dialog and moves the pager one page on, unless the card acted on is the adapter's last item.
     * Example: acting on card 4 of 10 with time 300 shows the icon, and 300 ms later currentItem
     * becomes 5.
     */
    private fun showLikeHideDialog(currentPosition: Int, drawableId: Int, time: Int, isFromSpark: Boolean) {
        if (handler == null) {
            handler = Handler()
        }

        activity?.let { activity ->
            val likeHideDialog = Dialog(activity)
            likeHideDialog.setContentView(R.layout.hide_like_dialog_layout)
            likeHideDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            likeHideDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val iconImageHolder = likeHideDialog.findViewById<ImageView>(R.id.like_hide_image)
            val sparkCount = likeHideDialog.findViewById<TextView>(R.id.spark_count)
            // The count shows only for sparks, and only when sparkCountData holds a value above
            // zero.
            if (tmMainViewModel.sparkCountData.value != null && tmMainViewModel.sparkCountData.value as Int > 0 && isFromSpark) {
                sparkCount.visibility = View.VISIBLE
                sparkCount.text = "" + tmMainViewModel.sparkCountData.value.toString()
            } else {
                sparkCount.visibility = View.GONE
            }
            iconImageHolder.setImageResource(drawableId)
            likeHideDialog.show()
            runnable = Runnable {
                dismissLikeHideIconDialog(likeHideDialog)
                iconImageHolder.setVisibility(View.GONE)
                sparkCount.setVisibility(View.GONE)

                val adapter = binding.viewPager.adapter
                if (adapter != null && currentPosition < adapter.itemCount - 1) {
                    binding.viewPager.currentItem = currentPosition + 1
                }

            }
            handler!!.postDelayed(runnable!!, time.toLong())
        }
    }

    /**
     * Only a dialog that is still showing gets closed; IllegalArgumentException from a window that
     * is already detached is ignored.
     */
    private fun dismissLikeHideIconDialog(likeHideDialog: Dialog?) {
        val isAlive = likeHideDialog != null && likeHideDialog.isShowing
        if (isAlive) {
            try {
                likeHideDialog!!.hide()
                likeHideDialog.dismiss()
            } catch (ignored: IllegalArgumentException) {
            }

        }
    }

    /**
     * Resets the instant-match panel. profileLayout goes INVISIBLE, which is the state the
     * suggestions observer checks before delaying the match-maker prompt.
     */
    fun hideInstantMatchView() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        binding.flNoRecommendationsView.visibility = View.GONE
        binding.newInstantMatchLayout.root.visibility = View.GONE
        binding.newInstantMatchLayout.instantMatchLayout.visibility = View.GONE
        binding.newInstantMatchLayout.matchLottieAnimation.visibility = View.GONE
        binding.newInstantMatchLayout.profileLayout.visibility = View.INVISIBLE
    }

    /**
     * Opens the instant-match panel after a mutual like and sets crossFlag. The name tags get
     * backgrounds that depend on gender, and the ice-breaker list is bound. Two timers then run
     * the entry animation on background threads and post each step back to the UI thread.
     */
    fun showInstantMatch(newSuggestionProfile: SuggestionProfile, data: List<IceBreaker>, first_name_suggestion: String, groupId: Int) {
        crossFlag = true
        binding.missTmLoaderView.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        binding.llButtons.visibility = View.VISIBLE
        binding.newInstantMatchLayout.loader.visibility = View.GONE
        binding.flNoRecommendationsView.visibility = View.VISIBLE
        binding.newInstantMatchLayout.root.visibility = View.VISIBLE

        // For a male user the own tag is blue and the other red; otherwise the colours are
        // reversed.
        if (Utility.isGenderMale()) {
            binding.newInstantMatchLayout.tvmyProfileName.background = resources.getDrawable(R.drawable.bg_ins_match_blue)
            binding.newInstantMatchLayout.tvotherProfileName.background = resources.getDrawable(R.drawable.bg_ins_match_red)
        } else {
            binding.newInstantMatchLayout.tvotherProfileName.background = resources.getDrawable(R.drawable.bg_ins_match_blue)
            binding.newInstantMatchLayout.tvmyProfileName.background = resources.getDrawable(R.drawable.bg_ins_match_red)
        }

        binding.newInstantMatchLayout.tvmyProfileName.text = User.getUser().firstName
        binding.newInstantMatchLayout.tvotherProfileName.text = first_name_suggestion

        binding.newInstantMatchLayout.writeYourOwnQues.setOnClickListener {
            Analytics.track("instant_match_say_something_clicked", mapOf("source" to "suggestion_screen"))
            showWriteMessageView(newSuggestionProfile, first_name_suggestion)
        }

        val snapHelper = StartSnapHelper()
        // The fling listener is cleared first because attachToRecyclerView throws
        // IllegalStateException when a different fling listener is already set, for example when
        // the panel opens a second time.
        binding.newInstantMatchLayout.recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.newInstantMatchLayout.recyclerView)

        val adapter = MatchQuesAdapter(context as AppCompatActivity?, data, binding.newInstantMatchLayout.recyclerView, this, null, newSuggestionProfile.userId, groupId, "suggestion_screen")
        binding.newInstantMatchLayout.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.newInstantMatchLayout.recyclerView.isNestedScrollingEnabled = false
        binding.newInstantMatchLayout.recyclerView.adapter = adapter

        //slide both profiles in after 400 ms
        val thisApply = binding
        // Both timers count from this call, so the collide step starts 100 ms after the slide-in
        // starts, just as the 100 ms slide ends.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (activity != null) {
                    activity!!.runOnUiThread {
                        // Each card moves from 800 px off its own side to its laid-out position.
                        animationBeforeCollide(thisApply.newInstantMatchLayout.rrOtherProfile, 800f, 0f, 0f, 0f)
                        animationBeforeCollide(thisApply.newInstantMatchLayout.rrMyProfile, -800f, 0f, 0f, 0f)
                        thisApply.newInstantMatchLayout.profileLayout.visibility = View.VISIBLE

                        setMutualMatchImages(newSuggestionProfile, thisApply.newInstantMatchLayout.myProfileImage, thisApply.newInstantMatchLayout.otherProfileImage)
                    }
                }
            }
        }, 400)

        //play the match animation and push the profiles apart after 500 ms
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (activity != null) {
                    activity!!.runOnUiThread {
                        Logr.d("NewSuggestionsFragment", "schedule run: ")
                        thisApply.newInstantMatchLayout.matchLottieAnimation.visibility = View.VISIBLE
                        thisApply.newInstantMatchLayout.matchLottieAnimation.playAnimation()

                        // After they meet, the cards are pushed 110 px apart over 500 ms, and
                        // fillAfter keeps them there.
                        animationAfterCollide(thisApply.newInstantMatchLayout.rrOtherProfile, 0f, 110f, 0f, 0f)
                        animationAfterCollide(thisApply.newInstantMatchLayout.rrMyProfile, 0f, -110f, 0f, 0f)
                    }
                }
            }
        }, 500)

        Analytics.instantMatchViewed("like", "suggestion_screen")
    }

    /**
     * The own image comes from the USER_PROFILE_THUMB preference and the other from the profile's
     * first photo. For both, an empty value falls back to the male or female placeholder chosen by
     * the current user's gender.
     */
    fun setMutualMatchImages(newSuggestionProfile: SuggestionProfile, myProfileImage: ImageView, otherProfileImage: ImageView) {
        val myProfile = SPHandler.getString(binding.missTmLoaderView.context, "USER_PROFILE_THUMB")
        var otherProfile: String? = null

        val photos = newSuggestionProfile.photos
        if (!CollectionUtil.isEmpty(photos)) {
            otherProfile = photos[0]
        }

        val isMale = Utility.isGenderMale()
        if (!CollectionUtil.isEmptyValue(myProfile)) {
            Picasso.get().load(myProfile).transform(CircleTransformation()).into(myProfileImage)
        } else {
            if (isMale)
                Picasso.get().load(R.drawable.dummy_male).transform(CircleTransformation()).into(myProfileImage)
            else
                Picasso.get().load(R.drawable.dummy_female).transform(CircleTransformation()).into(myProfileImage)
        }

        if (!CollectionUtil.isEmptyValue(otherProfile)) {
            Picasso.get().load(otherProfile).transform(CircleTransformation()).into(otherProfileImage)
        } else {
            if (isMale)
                Picasso.get().load(R.drawable.dummy_male).transform(CircleTransformation()).into(otherProfileImage)
            else
                Picasso.get().load(R.drawable.dummy_female).transform(CircleTransformation()).into(otherProfileImage)
        }
    }

    /**
     * Scales the match area away, and only when that animation ends swaps in the message box, send
     * button and images.
     */
    fun showWriteMessageView(newSuggestionProfile: SuggestionProfile, first_name_suggestion: String) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_top_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.newInstantMatchLayout.writeMsgLayout.visibility = View.VISIBLE
                binding.newInstantMatchLayout.matchImageLayout.visibility = View.VISIBLE
                binding.newInstantMatchLayout.sendButton.visibility = View.VISIBLE
                binding.newInstantMatchLayout.matchLayout.visibility = View.GONE

                setMutualMatchImages(newSuggestionProfile, binding.newInstantMatchLayout.myProfileImage, binding.newInstantMatchLayout.otherProfileImage)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        binding.newInstantMatchLayout.matchLayout.startAnimation(animation)
    }

    /**
     * Restores the panel to match-parent width and 400 dp height, with 28 dp side margins and 8 dp
     * top and bottom margins, and clears the typed text. Example: at density 2.0 that is 800 px
     * high, with 56 px and 16 px margins.
     */
    fun hideWriteMessageView() {
        val scale = resources.displayMetrics.density
        val objectsLayout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (400 * scale).toInt())
        objectsLayout.setMargins((28 * scale).toInt(), (8 * scale).toInt(), (28 * scale).toInt(), (8 * scale).toInt())
        binding.newInstantMatchLayout.mainLayout.layoutParams = objectsLayout
        binding.newInstantMatchLayout.matchLayout.visibility = View.VISIBLE
        binding.newInstantMatchLayout.writeMsgLayout.visibility = View.GONE
        binding.newInstantMatchLayout.matchImageLayout.visibility = View.GONE
        binding.newInstantMatchLayout.writeMsg.setText("")
        binding.newInstantMatchLayout.crossButton.hideKeyboard() //hide keyboard
    }

    /**
     * Same as isAdded; asynchronous callbacks check it before they touch views.
     */
    val isActive: Boolean
        get() = isAdded

    fun showMessage(msg: String?) {
        ToastUtil.success(context, msg)
    }

    /**
     * JavaScript and DOM storage are turned on before loading; a null URL only switches the views.
     */
    fun showWebView(loadData: String?) {
        binding.container.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        loadData?.let { binding.webView.loadUrl(it) }
    }

    /**
     * While the message request runs, the loader replaces the send button.
     */
    fun showDirectMsgLoader() {
        binding.newInstantMatchLayout.loader.visibility = View.VISIBLE
        binding.newInstantMatchLayout.tickMark.visibility = View.GONE
        binding.newInstantMatchLayout.sendButton.visibility = View.GONE
    }

    fun hideDirectMsgLoader() {
        binding.newInstantMatchLayout.loader.visibility = View.GONE
        binding.newInstantMatchLayout.tickMark.visibility = View.GONE
        binding.newInstantMatchLayout.sendButton.visibility = View.VISIBLE
    }

    /**
     * Brings the send button back at once and closes the panel one second later.
     */
    fun messageSent() {
        hideDirectMsgLoader()
        dismissMatchPopUp()
    }

    /**
     * After 1000 ms, on the UI thread and only while attached to an activity, closes the message
     * box and the panel and resets the input.
     */
    private fun dismissMatchPopUp() {
        val thisApply = binding
        Timer().schedule(object : TimerTask() {
            override fun run() {
                activity?.let { activity ->
                    activity.runOnUiThread {
                        Logr.d("NewSuggestionsFragment", "startTimer: ")
                        hideWriteMessageView()
                        hideInstantMatchView()
                        thisApply.newInstantMatchLayout.writeMsg.setText("")
                        thisApply.newInstantMatchLayout.loader.visibility = View.GONE
                        thisApply.newInstantMatchLayout.sendButton.visibility = View.VISIBLE
                        thisApply.newInstantMatchLayout.tickMark.visibility = View.GONE
                    }
                }
            }
        }, 1000)
    }

    /**
     * fillAfter keeps the view at its end offset after the animation finishes.
     */
    private fun animationBeforeCollide(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float) {
        val animation = TranslateAnimation(fromX, toX, fromY, toY)
        animation.duration = 100
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * The 10 ms translationX shake starts at the same moment as the 500 ms translation.
     */
    private fun animationAfterCollide(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float) {
        val animation = TranslateAnimation(fromX, toX, fromY, toY)
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
        // short shake after the profiles meet
        ObjectAnimator.ofFloat(view, "translationX", 0f, 10f, -10f, 5f, -5f, 0f).setDuration(10).start()
    }

    /**
     * Uses the activity's framework fragmentManager. commitAllowingStateLoss commits even after
     * state has been saved, but the dialog is not restored if state is later restored.
     */
    private fun showEmailVerificationDialog() {
        activity?.let { activity ->
            val dialog = EmailVerificationDialog.newInstance()
            val transaction = activity.fragmentManager.beginTransaction().add(dialog, "EmailVerificationDialog")
            transaction?.commitAllowingStateLoss()
        }
    }

    private fun showPhoneVerificationDialog() {
        activity?.let { activity ->
            val dialog = PhoneVerificationDialog.newInstance()
            val transaction = activity.fragmentManager.beginTransaction().add(dialog, "phoneVerificationDialog")
            transaction?.commitAllowingStateLoss()
        }
    }

    /**
     * Either dialog, or both, may open, email first.
     */
    private fun emailVerification(config: UserConfig) {
        val captureData = config.captureData
        if (captureData != null) {
            if (captureData.askEmail) {
                showEmailVerificationDialog()
            }
            if (captureData.askPhoneNumber) {
                showPhoneVerificationDialog()
            }
        }
    }

    /**
     * The check is needed because EventBus throws when the same subscriber is registered twice.
     */
    private fun registerEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Always shows the loader before requesting.
     */
    private fun getSuggestionData(flushCache: Boolean) {
        Logr.d("NewSuggestionsFragment", "getSuggestionData")
        start(true, flushCache)
    }
    /**
     * Runs on the main thread. Request code 1 marks the spark that sendSpark sent successfully, so
     * the pager advances first. Every successful event then sets sparkCountData from its data,
     * which must be an Int or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SparkCountEvent) {
        Logr.d("NewSuggestionsFragment", "onEvent: " + event.getData())
        if (BaseEvent.eventSuccessData(event)) {
            Logr.d("NewSuggestionsFragment", "EventBus")
            requestCode = event.requestCode
            if (requestCode == 1) {
                sparkSentSuccessfully()
            }
            sparkCountAfterPurchase((event.getData() as Int).toString())
        }
    }

    /**
     * When asked, opens the photo guidelines sheet after 1.5 s; openBottomSheet checks at that
     * moment that the fragment is still attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPhoto(invokePhotoGuideLinesEvent: InvokePhotoGuideLinesEvent) {
        val openBottomSheet = invokePhotoGuideLinesEvent.invokePhoto
        if (openBottomSheet) {
            Handler(Looper.getMainLooper()).postDelayed({
                // Functions have to run on MainThread
                openBottomSheet()
            }, 1500)
        }
    }

    /**
     * Adds the guidelines sheet through the child fragment manager. Its callback logs the upload
     * click and opens the photo grid with the chosen file's path.
     */
    fun openBottomSheet() {
        if (activity != null && isAdded) {
            val photoGuidelinesBottomFragment = PhotoGuideLinesBottomFragment("suggestion_screen") {
                Analytics.track("photo_upload_clicked", mapOf("source" to "suggestion_screen"))
                val imagePath = it.path
                val imageFile = File(imagePath)
                openGrid(imageFile)
            }
            val trans = childFragmentManager.beginTransaction()
            trans.add(photoGuidelinesBottomFragment, PhotoGuideLinesBottomFragment::class.java.name)
            trans.commitAllowingStateLoss()
            photoGuidelinesBottomFragment.isCancelable = true
            photoGuidelinesBottomFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        }
    }

    /**
     * Starts UserPhotosActivity with the file path and request code 1002, then finishes the host
     * activity.
     */
    fun openGrid(file: File) {
        Analytics.track("my_gallery_clicked", mapOf("source" to "suggestion_screen"))
        val intent = Intent(activity, UserPhotosActivity::class.java)
        intent.putExtra("from_stream_audition", true)
        intent.putExtra("newFlow", 1)
        intent.putExtra("fromNotification", 1)
        intent.putExtra("direct_upload_image_path", file.absolutePath)
        intent.putExtra("OPENING_SCREEN_NAME", "suggestion_screen")
        activity?.let { it1 ->
            it1.startActivityForResult(intent, 1002)
            it1.finish()
        }
    }

    /**
     * A successful report is treated as a hide of the current card. Analytics are sent only when a
     * batch exists, while the map stamps and onHide run either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReportProfileEvent) {
        if (BaseEvent.eventSuccessData(event)) {
            if (this::suggestionData.isInitialized) {
                val sparkCounter = tmMainViewModel.sparkCountData.value.toString()
                val likeLimitReached = suggestionData!!.likeLimitReached
                val skipLimitReached = suggestionData!!.skipLimitReached
                val isSparkable = suggestionData!!.recommendations[binding.viewPager.currentItem].profileAction.sparkableMessage
                Analytics.profileActionClicked("hide", sparkCounter, likeLimitReached, skipLimitReached, isSparkable, "SUGGESTION")
            }
            map["profile_action"] = System.currentTimeMillis().toString()
            map["profile_action_type"] = "hide"
            Analytics.profileLoadEvent(map)
            onHide(binding.viewPager.currentItem, R.drawable.hide)
        }
    }

    //implement the interface
    override fun invokePackageView(source: String, type: String) {
        // Opens the package sheet for the given source and type, with an empty third argument.
        activity?.let { activity ->
            PackagesFragment.newInstance(source, type, "").show(
                activity.getSupportFragmentManager(),
                "PackagesFragment"
            )
        }
    }

    companion object {
        /**
         * Stores fetchMatches and source in the arguments bundle of a new fragment.
         */
        fun newInstance(fetchMatches: Boolean, source: String): NewSuggestionsFragment {
            val fragment = NewSuggestionsFragment()
            val bundle = Bundle()
            bundle.putBoolean("fetchMatches", fetchMatches)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
