/*
 * Shows another user's profile as a stack of cards (photos, personal details, trust score,
 * compatibility, bio, hashtags, education, profession, extra info and report) and, when opened for
 * an incoming call, a call bar with accept and reject buttons. The profile comes from the
 * constructor, saved state, a call response in the arguments, or a fetch through ProfilePresenter
 * or the activity-scoped TmMainViewModel. Call actions run through LiveData on that shared view
 * model: this screen observes start, accept, reject and end results, then navigates to a call
 * screen or back. Several observers reset their LiveData after handling, because a new observer is
 * handed the last value at once. Sparks are sent through a dialog fragment or directly through
 * sendSparkApi, with sparkResultAwaited filtering replayed results.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentSuggestionProfileBinding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.SparksHandler
import com.brivonex.android.app.utility.UiUtils
import com.brivonex.android.base.SparkCountEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.DialogItems
import com.brivonex.android.io.model.SendSpark
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.app.home.icebreakerspark.NewSendSparkFragment
import com.brivonex.android.v2.app.home.profiles.ProfilePresenter
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.data.SharedPrefManager
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v3.UtilFunctions
import com.brivonex.android.v3.home.interfaces.BottomSheetClickInterface
import com.brivonex.android.v3.home.suggestions.ui.adapter.CompatibiltyViewAdapter
import com.brivonex.android.v3.home.views.AstroCompatibleCardNew
import com.brivonex.android.v3.home.views.CompatibleViewCardNew
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.PermissionBottomSheet
import com.brivonex.android.v4.other.PermissionHandler
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.SparkSendCallback
import com.brivonex.android.v4.other.TMCafeUserStatus
import com.brivonex.android.v4.other.UserCallStartStatus
import com.brivonex.android.v4.other.VibrationHelper
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.setBackground
import com.brivonex.android.v4.other.setDrawable
import com.brivonex.android.v4.other.show
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.permission.AppPermissionHandler
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements BottomSheetClickInterface so the report-profile layout, given this fragment in
 * setData, can call back into onCtaClick. The empty constructor is the one the system uses to
 * re-create the fragment. Values passed to the secondary constructor survive that only through
 * onSaveInstanceState.
 */
class SuggestionProfileFragment() : Fragment(), BottomSheetClickInterface {
    /**
     * Assigned in onCreateView. Every view helper below reads it, so calling any of them before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentSuggestionProfileBinding
    /**
     * Built in onCreateView with this fragment and the host activity. Until then it is null, and
     * the setData(id) overloads silently do nothing through the safe call.
     */
    private var presenter: ProfilePresenter? = null
    /**
     * Only set when the arguments hold the "showCompatibility" key. When true,
     * setData(SuggestionProfile) finishes by running setAstroCompatData at once instead of waiting
     * for onResume.
     */
    private var showCompatibility = false
    /**
     * Read from the user config's newCatUiExperiment flag in onCreateView. setAstroCompatData uses
     * it to choose between the paged cards of setUpCompatibilityView and the older stacked cards.
     */
    private var showNewCompatibleView = false
    /**
     * Only set from the "showToolbar" argument. onViewCreated maps it to viewToolbar being VISIBLE
     * or GONE.
     */
    private var showToolbar = false
    /**
     * Set only when the screen is opened for a call (constructor, or its saved state once
     * re-created, notification path or no-uuid path). Every read checks isInitialized first,
     * because reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var tmCafeCallStarterResponse: TMCafeCallStartSocketResponse
    /**
     * activityViewModels shares this instance with the host activity and its other fragments. Call
     * results posted elsewhere therefore reach this screen, and any value reset here is reset for
     * them as well.
     */
    val tmCafeViewModel: TmMainViewModel by activityViewModels()
    /**
     * Request code passed to requestPermissions for RECORD_AUDIO, and handed on to
     * PermissionHandler in onRequestPermissionsResult.
     */
    val AUDIO_PERMISSION_RESULT_CODE = 2000

    /**
     * Label passed to every card's setData or show call. No code in this class reassigns it.
     */
    private var SCREEN_NAME = "New Suggestion"
    /**
     * Picks the call branch: TM_CAFE, DATING_COACH and AV_CHAT each change the labels, the back
     * handling and the analytics. It may be set by the constructor, then by
     * Constants.Bundle.SOURCE in onCreateView, and finally by the "source" key in onViewCreated,
     * which wins whenever arguments exist.
     */
    private var source = ""

    /**
     * Last fallback for loading the profile: onViewCreated passes it to
     * presenter.startNewSuggestion only when there is no profile and no usable hash.
     */
    private var uuid = ""

    /**
     * Receives the "profile_load" timestamp in setData. The constructor assigns the caller's map
     * itself, not a copy, so the caller sees that key too.
     */
    private var map: HashMap<String, String> = HashMap()
    /**
     * Status string from the "userStatus" argument. It is compared with TMCafeUserStatus values to
     * style the date button, and it is sent with the cafe_meet_clicked event.
     */
    private var profileStatusOfCafeUser = ""
    /**
     * The profile currently shown. cafeCallStartIfSocketConnected reads its userId, the call
     * navigation bundles carry it, and onResume rebuilds the compatibility cards from it.
     */
    private var suggestionProfile: SuggestionProfile? = null
    /**
     * Paired with hash for the presenter lookup. onViewCreated overwrites it from the "match_id"
     * argument whenever arguments exist.
     */
    private var suggestionId: String? = null
    /**
     * onCreateView sets this to an empty string, so a hash passed to the constructor is replaced
     * before onViewCreated picks the data source.
     */
    private var hash: String? = null
    /**
     * When true, onViewCreated starts the shimmer and hides flProfile. The userProfileDetailMLD
     * observer stops it again once details arrive.
     */
    private var showShimmer = false
    /**
     * When true, onViewCreated shows the loader view and hides the profile frames; otherwise
     * hideMissTmLoader makes them visible.
     */
    private var showLoader = false
    /**
     * Holds the page listener added last, so setUpCompatibilityView can remove it before adding a
     * new one. onResume rebuilds the pager on every resume, and without the removal the listeners
     * would pile up on vpCompatibility.
     */
    private var compatibilityPageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Set to true only after the spark observers are attached. The first value LiveData replays on
     * observe is from an earlier send and finds the flag false, so it is ignored; the first result
     * after that clears the flag, so each send is handled once.
     */
    private var sparkResultAwaited = false
    /**
     * A null argument keeps the field's default. The response, if given, comes last, so its host
     * profile replaces any suggestionProfile passed in.
     */
    constructor(
        suggestionProfile: SuggestionProfile?, suggestionId: String?,
        hash: String?,
        showLoader: Boolean,
        source: String?,
        map: HashMap<String, String>?,
        showShimmer: Boolean = false,
        uuid: String?,
        response: TMCafeCallStartSocketResponse? = null
    ) : this() {
        suggestionProfile?.let { this.suggestionProfile = it }
        suggestionId?.let { this.suggestionId = it }
        hash?.let { this.hash = it }
        source?.let { this.source = it }
        map?.let { this.map = it }
        uuid?.let { this.uuid = it }
        response?.let {
            this.tmCafeCallStarterResponse = it
            // If the payload or host_profile is null, this sets suggestionProfile to null, even
            // when a profile was passed as the first argument.
            this.suggestionProfile = it.payload?.host_profile

        }
        this.showShimmer = showShimmer
        this.showLoader = showLoader
    }

    /**
     * The system re-creates the fragment (rotation, process restore) through the empty
     * constructor, so the constructor's values come back from the state saved below. Arguments
     * come back by themselves, so a fragment that has them saves none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back only the "constructorValues" bundle written in onSaveInstanceState. onCreate
        // runs before onViewCreated, so argument values read there still override these.
        savedInstanceState?.getBundle("constructorValues")?.let {
            suggestionProfile = it.getParcelable("suggestionProfile")
            source = it.getString("source", "")
            uuid = it.getString("uuid", "")
            showShimmer = it.getBoolean("showShimmer")
            showLoader = it.getBoolean("showLoader")
            // The lateinit is assigned only when a response was saved; otherwise it stays unset
            // and every isInitialized check reports false.
            it.getParcelable<TMCafeCallStartSocketResponse>("response")?.let { response -> tmCafeCallStarterResponse = response }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null arguments bundle marks a fragment built through the secondary constructor.
        // bundleOf accepts the null put for an unset response, and onCreate then skips it.
        if (arguments == null) outState.putBundle("constructorValues", bundleOf(
            "suggestionProfile" to suggestionProfile, "source" to source, "uuid" to uuid,
            "showShimmer" to showShimmer, "showLoader" to showLoader,
            "response" to if (::tmCafeCallStarterResponse.isInitialized) tmCafeCallStarterResponse else null
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_suggestion_profile, container, false
        )
        val view: View = binding.root
        hash = ""

        // Only the source is read here; onViewCreated reads the rest of the arguments and assigns
        // source again from the "source" key, defaulting to empty.
        arguments?.let {
            it.getString(Constants.Bundle.SOURCE)?.let { s -> source = s }
        }
        showNewCompatibleView =
            BrivoNexApplication.getInstance().appState.userConfig.newCatUiExperiment
        // The context is cast with as, so a host that is not an AppCompatActivity throws
        // ClassCastException here; a null context passes through as null.
        presenter = ProfilePresenter(this, context as AppCompatActivity?)
        return view
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed with the view. During a
     * chat-routed call that has an id, back rejects the call instead of popping; the screen then
     * closes when one of the reject observers in initAVCallObservers reports success.
     */
    private fun mapBackPressDevice() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val payload =
                        if (this@SuggestionProfileFragment::tmCafeCallStarterResponse.isInitialized) tmCafeCallStarterResponse.payload else null
                    val callId = payload?.call_id
                    // Without chat routing or a call id, back behaves as a plain pop of this
                    // destination.
                    if (payload != null && payload.call_route_chat && callId != null) {
                        tmCafeViewModel.rejectAVCall(
                            callId
                        )

                    } else {
                        findNavController().popBackStack()
                    }

                }
            }
        )

    }

    /**
     * Order matters: the arguments are read first because they decide the call-bar state, the
     * loader and shimmer, and which data source is used. The observers are attached after the
     * LiveData they need has been cleared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, which onCreateView has set by now.
        onScrollEvent()
        // Handles RECORD_AUDIO for the meet-at-cafe flow only, with cafeCallStartIfSocketConnected
        // as its callback. The accept flow below asks for the permission through its own bottom
        // sheets.
        var audioPermissionHandler = AppPermissionHandler(
            requireActivity(),
            this,
            requireContext(),
            AppPermissionHandler.PermissionType.RECORD_AUDIO,
            { cafeCallStartIfSocketConnected() }
        )

        // These values overwrite any from the constructor or saved state. showCompatibility and
        // showToolbar change only when their key is present, so they keep false otherwise.
        arguments?.let {
            uuid = it.getString("uuid", "")
            suggestionId = it.getString("match_id")
            showShimmer = it.getBoolean("showShimmer")
            if (it.containsKey("showCompatibility"))
                showCompatibility = it.getBoolean("showCompatibility")
            if (it.containsKey("showToolbar"))
                showToolbar = it.getBoolean("showToolbar")
        }
        arguments?.let {
            source = it.getString("source", "")
            // An "userStatus" of ON_CALL restyles the date button at once through setUserToOnCall,
            // before the profile arrives.
            it.getString("userStatus", "")?.let { status ->
                profileStatusOfCafeUser = status
                if (profileStatusOfCafeUser == TMCafeUserStatus.ON_CALL.status) {
                    setUserToOnCall()
                }
            }

            // TM_CAFE and AV_CHAT must match exactly, while DATING_COACH is matched ignoring case.
            // For these call sources the profile is cleared and the shimmer forced on, so the
            // profile comes only from getUserDetails or from the response.
            if (source == Constants.Source.TM_CAFE || source.equals(
                    Constants.Source.DATING_COACH,
                    true
                )||source == Constants.Source.AV_CHAT
            ) {
                showShimmer = true
                // This local shadows the field, which the block above already set from the same
                // key.
                val uuid = it.getString("uuid", "")
                suggestionProfile = null
                if (uuid?.isNotBlank() == true) {
                    // The details arrive later on userProfileDetailMLD, which is observed near the
                    // end of onViewCreated.
                    tmCafeViewModel.getUserDetails(uuid)
                    // Bundle.get returns Any, so the cast below throws ClassCastException for any
                    // other type. The catch reports it to Sentry and returns from onViewCreated,
                    // leaving the rest of the setup, observers included, undone.
                    it.get("response")
                        ?.let { avCallResponse ->
                            try {
                                val callFromNotification = it.getBoolean("callFromNotification", false)
                                avCallResponse as TMCafeCallStartSocketResponse
                                // Only a notification launch adopts the response as call state;
                                // otherwise the response is ignored on this uuid path.
                                if (callFromNotification) {
                                    tmCafeCallStarterResponse = avCallResponse
                                    // DATING_COACH and AV_CHAT get the call label from
                                    // getCallLabel. Any other source uses the cafe config title
                                    // with "@name" replaced; for example, a first name of Ana and
                                    // a title of "Meet @name" give "Meet Ana". A missing name or a
                                    // missing config string gives an empty label.
                                    binding.callingUserString =
                                        avCallResponse.payload?.host_profile?.fname?.let { name ->
                                            if (source == Constants.Source.DATING_COACH)
                                                getCallLabel(name, source)
                                            else if (source == Constants.Source.AV_CHAT)
                                                getCallLabel(name, source)
                                            else
                                               tmCafeViewModel.cafeConfig.value
                                                    ?.cafe_strings?.date_full_profile_title?.replace(
                                                        "@name",
                                                        name
                                                    )


                                        } ?: ""


                                    // Subtitle follows the same source split, through
                                    // callSubtitle.
                                    binding.callingSubtitle = callSubtitle()
                                }
                            } catch (e: Exception) {
                                Sentry.captureException(e)
                                return
                            }

                        }

                } else {
                    // A response that has a payload becomes both the call state and, through
                    // host_profile, the profile. The accept result is cleared so that, when its
                    // observer attaches below, a result left on the shared view model does not
                    // start navigation from this screen.
                    if (suggestionProfile == null) {
                        if (source.isNotBlank())
                            (it.get("response") as TMCafeCallStartSocketResponse?)
                                ?.let { avCallResponse ->
                                    if (avCallResponse.payload != null) {
                                        tmCafeCallStarterResponse = avCallResponse
                                        suggestionProfile =
                                            tmCafeCallStarterResponse.payload?.host_profile
                                        tmCafeViewModel.tmCafeCallAcceptResponse.value = null
                                    }

                                }
                    }


                }

            }
        }




        // Lets the layout's binding expressions read from the shared view model.
        binding.mainViewModel = tmCafeViewModel

        //call topbar view
        if (::tmCafeCallStarterResponse.isInitialized) {
            binding.callLayout.show()
            binding.llStartDateParent.hide()
            binding.ivCallFromCafe.hide()
            binding.sendSpark.hide()
            binding.showTMCafeToolbar = true
            // Recomputes the label that the notification path may have set. AV_CHAT and
            // DATING_COACH use getCallLabel; anything else uses the cafe config title, and a
            // missing name gives an empty label.
            binding.callingUserString = tmCafeCallStarterResponse.payload?.host_profile?.fname?.let {
                name ->
                (if (source == Constants.Source.AV_CHAT||source == Constants.Source.DATING_COACH){
                    binding.callLayout.show()
                    binding.callingUserName.show()
                    getCallLabel(name, source)
                }else
                    tmCafeViewModel.cafeConfig.value
                        ?.cafe_strings?.date_full_profile_title?.replace(
                            "@name", name
                        )
                        )
            } ?: ""

            binding.callLayout.show()
            binding.callingUserName.show()
            binding.ivCallFromCafe.hide()
            binding.bgCallFromCafe.hide()
            // The back override is registered only for chat and coach calls that have a host
            // profile; cafe calls keep the default back behaviour.
            if (tmCafeCallStarterResponse.payload?.host_profile != null) {
                if (source == Constants.Source.AV_CHAT || source == Constants.Source.DATING_COACH) {

                    mapBackPressDevice()
                }

            }

        }

        // The toolbar back arrow only navigates up and does not reject any call, unlike the device
        // back press registered by mapBackPressDevice.
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        //loader
        if (showLoader)
            showMissTmLoader()
        else
            hideMissTmLoader()

        //shimmer
        if (showShimmer)
            showShimmer()
        else
            hideShimmer()


        //data
        if (suggestionProfile != null)
            setData(suggestionProfile!!)
        else {
            if (hash.isSet()) {
                // Local copies let the compiler smart-cast the mutable properties to non-null.
                val suggestionId = this.suggestionId
                val hash = this.hash
                if (suggestionId != null && hash != null) {
                    setData(suggestionId, hash)
                }
            } else if (uuid.isSet()) {
                setData(uuid)
            }

        }

        binding.sendSpark.setOnClickListener {
            sendSpark()
        }
        //call observers
        //start call
        tmCafeViewModel.tmCafeCallStartResponse.observe(viewLifecycleOwner, { data ->
            data?.let {
                Analytics.track("cafe_meet_clicked", mapOf("status" to profileStatusOfCafeUser))


                if (it.success == true && it?.payload?.callId != null) {
                    // The argument keys match what the video call destination reads; "response" is
                    // sent as null explicitly.
                    suggestionProfile?.let { profileDetail ->
                        val args: Bundle = bundleOf(
                            "callingTimer" to it.payload.timer.toString(),
                            "callId" to it.payload.callId,
                            "username" to profileDetail.fname,
                            "userProfilePic" to profileDetail.profilePic,
                            "response" to null,
                            "profileDetail" to profileDetail
                        )
                        navigateSafe(
                            R.id.action_suggestion_profile_video_call_fragment,
                            args
                        )
                    }

                    // The value is cleared whether or not navigation happened, so re-observing
                    // after a view re-creation does not open the call screen again.
                    tmCafeViewModel.tmCafeCallStartResponse.value = null

                } else if (it.success == true) {

                    // Only ON_CALL also restyles the button through setUserToOnCall; the other
                    // statuses only show a message.
                    if (it?.payload?.status == UserCallStartStatus.ON_CALL.status) {
                        //Other user on call
                        setUserToOnCall()
                        view.showSnackBar(
                            getString(
                                R.string.string_section_tm_cafe_other_user_on_call
                            )
                        )

                    } else if (it?.payload?.status == UserCallStartStatus.USER_LEFT.status) {
                        //User Left
                        view.showSnackBar(
                            getString(
                                R.string.string_section_tm_cafe_other_user_offline
                            )
                        )
                    } else if (it?.payload?.status == UserCallStartStatus.HOST_ON_CALL.status) {
                        //Host already on a call
                        view.showSnackBar(
                            getString(R.string.string_section_tm_cafe_you_can_only_talk_one_person_at_a_time)
                        )
                    } else if (it?.payload?.status == UserCallStartStatus.HOST_USER_LEFT.status) {
                        //Host left
                        view.showSnackBar(
                            getString(R.string.string_section_tm_cafe_other_person_offline)
                        )
                    }


                    // Cleared with postValue here, so the reset lands on the main thread after
                    // this callback returns.
                    tmCafeViewModel.tmCafeCallStartResponse.postValue(null)

                }
            }

        })


        // A click event: ON_CLICK is handled once, then NO_ACTION is posted so that the replay to
        // a new observer does nothing. Without a loaded profile the click is consumed silently.
        tmCafeViewModel.meetAtCafeClickedStatus.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                TmMainViewModel.STATUS.ON_CLICK -> {

                    if (suggestionProfile?.userId != null) {
                        // Without the microphone permission the call is not started here; the
                        // permission handler is given cafeCallStartIfSocketConnected as its
                        // callback.
                        if (!isPermissionGiven(requireActivity(), "android.permission.RECORD_AUDIO")) {
                            audioPermissionHandler.handlePermission()
                        } else {
                            cafeCallStartIfSocketConnected()

                            //Vibrate on button click
                            VibrationHelper.vibrate(requireActivity())
                        }

                    }
                    tmCafeViewModel.meetAtCafeClickedStatus.postValue(TmMainViewModel.STATUS.NO_ACTION)
                }


                else -> {}
            }
        }

        // Accepting needs the call payload. Without the microphone permission it shows one of two
        // bottom sheets, chosen by the stored never-ask flag; with it, the call is accepted
        // through the chat route or the cafe route. The event is always reset to NO_ACTION
        // afterwards.
        tmCafeViewModel.callAcceptBtnClickedStatus.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                TmMainViewModel.STATUS.ON_CLICK -> {
                    val payload =
                        if (::tmCafeCallStarterResponse.isInitialized) tmCafeCallStarterResponse.payload else null
                    if (payload != null) {
                        if (!isPermissionGiven(requireActivity(), "android.permission.RECORD_AUDIO")) {
                            // Once the user has chosen never-ask, a runtime request would not show
                            // the system dialog again, so this sheet sends them to the app's
                            // details page in Settings instead.
                            if (SharedPrefManager.newInstance()
                                    .getBoolean(
                                        Constants.PermissionFirstTimeDenied.AUDIO_RECORD_PERMISSION_NEVER_ASK
                                    )
                            ) {
                                val title =
                                    getString(R.string.string_section_microphone_permission_prermanently_denied_title)
                                val notice = Notice()
                                notice.title = title
                                notice.button = getString(R.string.settings)
                                notice.cancellableButtonText = getString(R.string.cancel)
                                PermissionBottomSheet(
                                    notice,
                                    R.drawable.img_mic_permission,
                                    {
                                        // Permission was denied permanently, open the app settings
                                        startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", requireContext().packageName, null)
                                            )
                                        )
                                    },
                                    {}
                                )
                                    .show(
                                        childFragmentManager,
                                        ""
                                    )


                            } else {
                                // Rationale sheet shown while the permission can still be
                                // requested at runtime.
                                val header =
                                    getString(R.string.string_section_grant_permission_header)
                                val title =
                                    getString(R.string.string_section_grant_permission_header_title)
                                val btnStr =
                                    getString(R.string.string_section_grant_permission_btn_title)
                                val notice = Notice()
                                notice.header = header
                                notice.title = title
                                notice.button = btnStr
                                notice.cancellableButtonText = getString(R.string.cancel)

                                PermissionBottomSheet(
                                    notice,
                                    R.drawable.img_mic_permission,
                                    {
                                        // Uses the fragment's requestPermissions, so the answer
                                        // arrives in this fragment's onRequestPermissionsResult
                                        // with AUDIO_PERMISSION_RESULT_CODE.
                                        requestPermissions(
                                            arrayOf("android.permission.RECORD_AUDIO"),
                                            AUDIO_PERMISSION_RESULT_CODE
                                        )
                                    },
                                    {}
                                )
                                    .show(
                                        childFragmentManager,
                                        ""
                                    )
                            }
                        } else {
                            //Vibrate on button click
                            VibrationHelper.vibrate(requireActivity())
                            //accept call
                            payload.call_id?.let { callId ->
                                if (payload.call_route_chat) {
                                    // The accept observer is attached before acceptCallChat is
                                    // sent, so the answer for a chat-routed call reaches
                                    // callClickAcceptObserver.
                                    callClickAcceptObserver(suggestionProfile)
                                    tmCafeViewModel.acceptCallChat(callId, source)

                                } else {
                                    // Cafe-routed accepts answer on tmCafeCallAcceptResponse,
                                    // which is observed further down in this method.
                                    tmCafeViewModel.tmCafeCallAccept(
                                        callId
                                    )
                                }
                            }

                        }
                    }
                    tmCafeViewModel.callAcceptBtnClickedStatus.postValue(TmMainViewModel.STATUS.NO_ACTION)
                }


                else -> {

                }
            }
        }


        // Rejecting needs both the call response and a call id; otherwise the tap does nothing.
        // Either route then navigates up and vibrates without waiting for the server's answer.
        binding.ivCallCut.setOnClickListener {
            val payload =
                if (::tmCafeCallStarterResponse.isInitialized) tmCafeCallStarterResponse.payload else null
            if (payload != null) {
                payload.call_id?.let { callId ->
                    if (payload.call_route_chat) {
                        //cut call api
                        tmCafeViewModel.rejectAVCall(
                            callId
                        )
                        // DATING_COACH calls are tracked with that constant as match_type and
                        // every other source with "user". The + merge adds it to the action and
                        // source keys.
                        val map = if (source == Constants.Source.DATING_COACH)
                            mapOf(
                                "match_type" to Constants.Source.DATING_COACH
                            )
                        else
                            mapOf(
                                "match_type" to "user"
                            )

                        Analytics.track(
                            "chat_incoming_call_action",
                            mapOf(
                                "action" to "reject", "source" to "caller_profile_screen"
                            ) + map
                        )

                    } else {
                        // Cafe calls are rejected with the flag false and tracked under the cafe
                        // event name, without a match_type.
                        tmCafeViewModel.callReject(callId, false)
                        Analytics.track(
                            "cafe_incoming_call_action",
                            mapOf(
                                "action" to "reject", "source" to "caller_profile_screen"
                            )
                        )
                    }
                    findNavController().navigateUp()
                    //Vibrate on button click
                    VibrationHelper.vibrate(requireActivity())
                }
            }

        }

        // viewToolbar is GONE unless the "showToolbar" argument was true.
        if (showToolbar) binding.viewToolbar.visibility = View.VISIBLE
        else {
            binding.viewToolbar.visibility = View.GONE
        }



        // Any failed accept shows its message, or an empty snackbar when there is none. Navigation
        // also needs a payload, this screen's own call response and a loaded profile. Only a
        // handled success is cleared.
        tmCafeViewModel.tmCafeCallAcceptResponse.observe(viewLifecycleOwner, { data ->
            data?.let {
                if (!it.success) {
                    binding.root.showSnackBar(it.message ?: "")
                }

                if (it?.success == true && it?.payload != null && ::tmCafeCallStarterResponse.isInitialized) {
                    Analytics.track(
                        "cafe_incoming_call_action",
                        mapOf(
                            "action" to "accept", "source" to "caller_profile_screen"
                        )
                    )

                    // Opens the accepted-call screen with the microphone on and video off, using
                    // the room and token from the accept result and the call id from this screen's
                    // own response.
                    suggestionProfile?.let { suggestionProfile ->
                        val args: Bundle = bundleOf(
                            "token" to it.payload.token,
                            "roomName" to (it.payload.meeting_room_id
                                ?: ""),
                            "timer" to it.payload.timer.toString(),
                            "isMicEnabled" to true,
                            "isVideoEnabled" to false,
                            "callId" to (tmCafeCallStarterResponse.payload?.call_id
                                ?: ""),
                            "profileDetail" to suggestionProfile
                        )

                        // An IllegalArgumentException from navigation shows a generic error toast
                        // instead of crashing.
                        try {
                            navigateSafe(
                                R.id.action_profile_to_video_call_accepted_fragment,
                                args
                            )
                        } catch (e: IllegalArgumentException) {
                            ToastUtil.error(
                                activity,
                                getString(R.string.oops_something_went_wrong)
                            )
                        }
                    }
                    tmCafeViewModel.tmCafeCallAcceptResponse.postValue(null)
                }
            }
        })

        // Cleared before observing, because LiveData hands a new observer its current value, and a
        // value left over would pop this screen at once.
        tmCafeViewModel.tmCafeCallEndWhenOnSuggessionResponse.value = null

        tmCafeViewModel.tmCafeCallEndWhenOnSuggessionResponse.observe(
            viewLifecycleOwner,
            { data ->
                data?.let {
                    // Any end event carrying a call id pops the screen; the id is not compared
                    // with this screen's call.
                    if (it?.payload?.call_id != null) {
                        tmCafeViewModel.tmCafeCallEndWhenOnSuggessionResponse.value = null
                        findNavController().navigateUp()
                    }
                }
            })
        // Cleared for the same reason as the end response above, before the observer attaches.
        tmCafeViewModel.cafeCallRejectReceiverResponse.value = null

        tmCafeViewModel.cafeCallRejectReceiverResponse.observe(
            viewLifecycleOwner,
            { data ->
                data?.let {
                    // Unlike the end observer, this one pops only when the rejected call id
                    // matches this screen's own call.
                    if (::tmCafeCallStarterResponse.isInitialized && it?.payload?.call_id != null && tmCafeCallStarterResponse.payload?.call_id == it.payload?.call_id) {
                        findNavController().navigateUp()
                    }
                }
            })

        //get user details
        tmCafeViewModel.userProfileDetailMLD.observe(viewLifecycleOwner, {
            // Answer to getUserDetails: the profile goes to the presenter, becomes the current
            // profile and stops the shimmer. The value is cleared so the next observer does not
            // receive it again.
            it?.let {
                presenter?.startNewSuggestion(it)
                suggestionProfile = it
                tmCafeViewModel.userProfileDetailMLD.postValue(null)
                binding.sLAnimation.visibility = View.GONE
                binding.sLAnimation.stopShimmer()
                setCafeUserProperty(it)
            }

        })

        // Attached last, after the view is fully set up, because both reject observers navigate
        // away.
        initAVCallObservers()
    }

    /**
     * Affects TM_CAFE only. ONLINE shows the date button with the config title; ON_CALL shows it
     * with the text set by setUserToOnCall. The spark button is visible only when the config
     * enables it and is_sparked is exactly false, so a null is_sparked or a missing config hides
     * it.
     */
    fun setCafeUserProperty(suggestionProfile: SuggestionProfile) {
        if (source == Constants.Source.TM_CAFE) {
            binding.ivCallFromCafe.show()
            if (profileStatusOfCafeUser == TMCafeUserStatus.ONLINE.status) {
                binding.ivCallFromCafe.text =
                    (tmCafeViewModel.cafeConfig.value?.cafe_strings?.date_start_title)
                binding.llStartDateParent.show()
                binding.bgCallFromCafe.show()
            } else if (profileStatusOfCafeUser == TMCafeUserStatus.ON_CALL.status) {
                binding.llStartDateParent.show()
                binding.bgCallFromCafe.show()
            }
            binding.sendSpark.visibility =
                if ((tmCafeViewModel.cafeConfig.value?.show_spark_button
                        ?: false) && (suggestionProfile.is_sparked == false)
                )
                    View.VISIBLE else View.GONE
        }
    }

    /**
     * observerAVCallAccept may return null, in which case nothing is observed. On success,
     * callFrom is DATING_COACH.action when the payload source equals it ignoring case, and
     * CHAT_AV.action for any other source, set or not. An error shows its message as a toast.
     */
    private fun callClickAcceptObserver(profile: SuggestionProfile?) {
        tmCafeViewModel.observerAVCallAccept()?.observe(
            viewLifecycleOwner
        ) { response ->
            Log.e(
                "AV_SOCKET",
                "SP : avCallAcceptClickResponse"
            )
            response?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (it?.data != null) {
                            var callFrom = if(it.data?.payload?.source.isSet()){
                                if ( VideoCallSource.DATING_COACH.action.equals(it.data?.payload?.source,true))
                                    VideoCallSource.DATING_COACH.action
                                else
                                    VideoCallSource.CHAT_AV.action

                            } else {
                                VideoCallSource.CHAT_AV.action
                            }
                            it.data?.payload?.let { payload ->
                                val args: Bundle = bundleOf(
                                    "token" to payload.token,
                                    "roomName" to payload.meeting_room_id,
                                    "timer" to "30",
                                    "isMicEnabled" to true,
                                    "isVideoEnabled" to false,
                                    "callId" to payload.call_id,
                                    "profileDetail" to profile,
                                    "isAvChatCall" to true,
                                    "callFrom" to callFrom
                                )
                                val map = if (source == Constants.Source.DATING_COACH)
                                    mapOf(
                                        "match_type" to Constants.Source.DATING_COACH
                                    )
                                else
                                    mapOf(
                                        "match_type" to "user"
                                    )

                                Analytics.track(
                                    "chat_incoming_call_action",
                                    mapOf(
                                        "action" to "accept", "source" to "caller_profile_screen"
                                    ) + map
                                )

                                // Pops this screen before opening the call screen, so back from
                                // the call does not return here.
                                findNavController().navigateUp()

                                navigateSafe(
                                    R.id.TMVideoCallFragment, args
                                )

                            }

                        }
                    }
                    Resource.Status.ERROR -> {
                        ToastUtil.error(requireContext(), it.message)
                    }
                    else -> {}
                }

            }
        }
    }


    /**
     * A success from either the socket reject or the reject API closes this screen; other statuses
     * are ignored. Both observers are skipped when their LiveData getter returns null.
     */
    private fun initAVCallObservers() {
        tmCafeViewModel.observerAVCallReject()?.observe(viewLifecycleOwner) {
            it?.let {
                Log.e(
                    "AV_SOCKET",
                    "SP : avCallRejectResponse :: " + JSONParser.toJSONObject(it)
                )
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        findNavController().navigateUp()
                    }
                    else -> {}
                }
            }
        }
        tmCafeViewModel.observerAVCallRejectApi()?.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        findNavController().navigateUp()
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * TM_CAFE uses the date-request format string and every other source the call-request one; the
     * name fills the format argument.
     */
    private fun getCallLabel(name: String, source: String): String {
        Log.e("getCallLabel", "$name--$source")
        return String.format(
            if (source == Constants.Source.TM_CAFE) getString(R.string.date_request_profile)
            else getString(R.string.call_request_profile),
            name
        )
    }

    /**
     * Only TM_CAFE uses the tagline from the view model, with an empty string while it is unset.
     */
    private fun callSubtitle() = if (source == Constants.Source.TM_CAFE)
        (tmCafeViewModel.callStartedTagline.value ?: "")
    else getString(R.string.av_call_sub_title)

    /**
     * Needs a loaded profile; the string userId goes through toLong, which throws
     * NumberFormatException for a non-numeric id. The answer arrives on tmCafeCallStartResponse.
     */
    private fun cafeCallStartIfSocketConnected() {
        suggestionProfile?.userId?.let { tmCafeViewModel.callStart(it.toLong()) }
    }

    /**
     * Changes only the text, icon and background; setCafeUserProperty decides whether the button
     * is shown at all.
     */
    private fun setUserToOnCall() {
        binding.ivCallFromCafe.text =
            getString(R.string.string_section_user_detail_oncall)
        binding.ivCallFromCafe.setDrawable(R.drawable.ic_on_call)
        binding.bgCallFromCafe.setBackground(R.drawable.background_circle_corner_gray)


    }


    /**
     * The event fires when a scroll starts at the top, where the previous Y is 0 or 1. Scrolling
     * from 0 to 40 tracks once, and 40 to 80 does not; returning to the top and scrolling again
     * tracks again.
     */
    fun onScrollEvent() {
        // View.setOnScrollChangeListener exists from API 23. The listener is attached from that
        // level on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (oldScrollY >= 0 && oldScrollY < 2) {
                    Logr.d("Suggestion Profile Fragment", "profile_scrolled")
                    Analytics.track("profile_scrolled")
                }
            }
        }
    }

    /**
     * Asks the presenter to load the profile by id and hash; does nothing before onCreateView has
     * created the presenter.
     */
    fun setData(
        id: String,
        suggestionHash: String
    ) {
        presenter?.startNewSuggestion(id, suggestionHash)
    }

    /**
     * Lookup by id alone, used with the uuid; also a no-op while presenter is null.
     */
    fun setData(
        id: String
    ) {
        presenter?.startNewSuggestion(id)
    }

    /**
     * Shows the regular profile frames and hides the sponsored frame, along with the loader.
     */
    fun hideMissTmLoader() {
        binding.missTmLoaderView.visibility = View.GONE
        binding.flMissTmLoader.visibility = View.GONE
        binding.flProfile.visibility = View.VISIBLE
        binding.llMain.visibility = View.VISIBLE
        binding.flSponsoredProfile.visibility = View.GONE
    }

    /**
     * Hides every content frame, the sponsored one included, so only the loader is visible.
     */
    fun showMissTmLoader() {
        binding.missTmLoaderView.visibility = View.VISIBLE
        binding.flMissTmLoader.visibility = View.VISIBLE
        binding.flProfile.visibility = View.GONE
        binding.llMain.visibility = View.GONE
        binding.flSponsoredProfile.visibility = View.GONE
        binding.missTmLoaderView.setData("Suggestion Profile Fragment", false)
    }

    /**
     * Hides flProfile behind the shimmer; hideShimmer or showProfileView shows it again.
     */
    fun showShimmer() {
        binding.sLAnimation.visibility = View.VISIBLE
        binding.flProfile.visibility = View.GONE
        binding.sLAnimation.startShimmer()
    }

    fun hideShimmer() {
        binding.sLAnimation.visibility = View.GONE
        binding.flProfile.visibility = View.VISIBLE
        binding.sLAnimation.stopShimmer()
    }

    /**
     * The sponsored and regular views exclude each other: each of this pair hides the other's
     * frames and the shimmer.
     */
    fun showSponsoredProfileView() {
        hideShimmer()
        binding.missTmLoaderView.visibility = View.GONE
        binding.flMissTmLoader.visibility = View.GONE
        binding.flProfile.visibility = View.GONE
        binding.llMain.visibility = View.GONE
        binding.flSponsoredProfile.visibility = View.VISIBLE
        binding.layoutSponsoredProfile.visibility = View.VISIBLE
    }

    fun showProfileView() {
        hideShimmer()
        binding.missTmLoaderView.visibility = View.GONE
        binding.flMissTmLoader.visibility = View.GONE
        binding.flProfile.visibility = View.VISIBLE
        binding.llMain.visibility = View.VISIBLE
        binding.flSponsoredProfile.visibility = View.GONE
        binding.layoutSponsoredProfile.visibility = View.GONE
    }

    /**
     * A null select is treated as not TmSelect; both branches otherwise pass the same photos,
     * review flag, screen name, sponsor data and badge.
     */
    fun showSponsoredProfile(recommendation: SuggestionProfile) {
        if (recommendation.select != null) {
            val isTmSelect = recommendation.select.isTmSelect
            binding.missTmLoaderView.visibility = View.GONE
            binding.layoutSponsoredProfile.visibility = View.VISIBLE
            binding.layoutSponsoredProfile.showSponsoredProfile(
                recommendation.photos,
                recommendation.underReview,
                recommendation.select.isTmSelect,
                SCREEN_NAME,
                recommendation.sponsoredProfile, recommendation.productBadge
            )
        } else {
            binding.missTmLoaderView.visibility = View.GONE
            binding.layoutSponsoredProfile.visibility = View.VISIBLE
            binding.layoutSponsoredProfile.showSponsoredProfile(
                recommendation.photos,
                recommendation.underReview,
                false,
                SCREEN_NAME,
                recommendation.sponsoredProfile, recommendation.productBadge
            )
        }

    }

    /**
     * Entry point once a profile object is known. It hides the loader and records the profile,
     * then fills either the sponsored view or every regular card, hiding each card that has no
     * data.
     */
    fun setData(
        recommendation: SuggestionProfile
    ) {
        this.hideMissTmLoader()

        suggestionProfile = recommendation
        // Sponsored profiles skip all of the regular cards below; showSponsoredProfileDetails
        // decides how much of the screen they take.
        if (recommendation.sponsoredProfile != null) {
            showSponsoredProfileView()
            showSponsoredProfileDetails(recommendation)
        } else {
            showProfileView()

            //Tm select
            if (recommendation.select != null) {
                val isTmSelect = recommendation.select.isTmSelect
                binding.missTmLoaderView.visibility = View.GONE
                binding.layoutImageSliderView.visibility = View.VISIBLE
                binding.layoutImageSliderView.showPhotos(
                    recommendation.photos,
                    recommendation.underReview,
                    recommendation.select.isTmSelect,
                    SCREEN_NAME, recommendation.productBadge
                )
            } else {
                binding.missTmLoaderView.visibility = View.GONE
                binding.layoutImageSliderView.visibility = View.VISIBLE
                binding.layoutImageSliderView.showPhotos(
                    recommendation.photos,
                    recommendation.underReview,
                    false,
                    SCREEN_NAME, recommendation.productBadge
                )
            }

            binding.layoutPersonalInfo.visibility = View.VISIBLE
            binding.layoutPersonalInfo.showPersonalDetails(
                recommendation,
                SCREEN_NAME
            )

            binding.layoutTustScore.visibility = View.VISIBLE
            // The trust card stays visible but is filled only when the profile has a trust meter
            // and the fragment is still added.
            if (recommendation.trustMeter != null && binding.layoutTustScore != null && isAdded) {
                binding.layoutTustScore.setData(recommendation.trustMeter)
                binding.layoutTustScore.showTrustScoreIcon(recommendation.trustMeter.credVerified)
            }

            //Check for Showing Vaccination Badge
            if (recommendation.underReview.not() && recommendation.badge != null && !CollectionUtil.isEmptyValue(
                    recommendation.badge.badge_url
                )
            ) binding.layoutImageSliderView.showVaccinationBadge(
                true, recommendation, recommendation.badge.badge_url, source
            )
            else {
                binding.layoutImageSliderView.showVaccinationBadge(
                    false, recommendation, "", source
                )
            }

            // Four cases: catVisibility and astro show both cards, catVisibility alone shows the
            // compatible card, astro alone the astro card, and neither hides the whole
            // compatibility block with its label. setAstroCompatData may later replace these cards
            // with the paged view.
            recommendation.catVisibility?.let {
                recommendation.astro?.let {
                    binding.compatibilityLayout.visibility = View.VISIBLE
                    binding.layoutCompatibleCard.visibility = View.VISIBLE
                    binding.layoutAstroCompatibleCard.visibility = View.VISIBLE
                    activity?.let {
                        binding.layoutCompatibleCard.setData(
                            it, recommendation, SCREEN_NAME
                        )
                    }
                    activity?.let { binding.layoutAstroCompatibleCard.setData(it, recommendation) }
                } ?: run {
                    //HIDE Astro VIEW
                    binding.compatibilityLayout.visibility = View.VISIBLE
                    binding.layoutAstroCompatibleCard.visibility = View.GONE
                    binding.layoutCompatibleCard.visibility = View.VISIBLE
                    activity?.let {
                        binding.layoutCompatibleCard.setData(
                            it, recommendation, SCREEN_NAME
                        )
                    }
                }
            } ?: run {
                recommendation.astro?.let {
                    //HIDE Compatible VIEW
                    binding.compatibilityLayout.visibility = View.VISIBLE
                    binding.layoutAstroCompatibleCard.visibility = View.VISIBLE
                    binding.layoutCompatibleCard.visibility = View.GONE
                    activity?.let {
                        binding.layoutAstroCompatibleCard.setData(
                            it, recommendation
                        )
                    }
                } ?: run {
                    binding.compatibilityLayout.visibility =
                        View.GONE
                    binding.checkYourCompatibiltyTv.visibility = View.GONE
                }
            }


            if (recommendation.bioText != null) {
                if (recommendation.bioText.isNotEmpty()) {
                    binding.layoutAboutMeCard.visibility = View.VISIBLE
                    binding.layoutAboutMeCard.setAboutMe(
                        recommendation.bioText,
                        recommendation.userId
                    )
                    // Tapping someone's bio prompts the viewer about their own bio: users with a
                    // select and no bio of their own get the edit-bio sheet, users with a select
                    // and a bio get nothing, and users without a select get the packages sheet.
                    binding.layoutAboutMeCard.setOnClickListener(View.OnClickListener {
                        if (BrivoNexApplication.getInstance().appState.user.select != null) {
                            if (BrivoNexApplication.getInstance().appState.user.bioText.isNullOrBlank()) {
                                Analytics.profileBioClicked("paid", "suggestions")
                                val suggestion = "suggestions"
                                val bundle = Bundle()
                                bundle.putString("source", suggestion)
                                pushFragment("showEditBioSheet", bundle)
                            }
                        } else {
                            Analytics.profileBioClicked("non-paid", "suggestions")
                            activity?.let { activity ->
                                PackagesFragment.newInstance(
                                    "suggestions",
                                    "select",""
                                ).show(
                                    activity.supportFragmentManager,
                                    "PackagesFragment"
                                )
                            }
                        }
                    })
                } else {
                    binding.layoutAboutMeCard.visibility = View.GONE
                }
            } else {
                binding.layoutAboutMeCard.visibility = View.GONE
            }
            if (recommendation.hashtags != null) {
                if (recommendation.hashtags.size > 0) {
                    binding.layoutHashtagCard.visibility = View.VISIBLE
                    activity?.let {
                        binding.layoutHashtagCard.showHashTags(
                            it, recommendation.hashtags,
                            SCREEN_NAME
                        )
                    }

                    // The hashtag card is clickable only while the viewer has no hashtags of their
                    // own; then a tap opens the edit-hashtag sheet.
                    val hashtags = BrivoNexApplication.getInstance().appState.user.hashtags
                    if (hashtags == null || hashtags.isEmpty()) {
                        binding.layoutHashtagCard.setOnClickListener {
                            Analytics.profileAboutMeClicked("hashtag", "suggestions")
                            val suggestion = "suggestions"
                            val bundle = Bundle()
                            bundle.putString("screen", suggestion)
                            pushFragment("showEditHashtagSheet", bundle)
                        }
                    }
                } else {
                    binding.layoutHashtagCard.visibility = View.GONE
                }
            } else {
                binding.layoutHashtagCard.visibility = View.GONE
            }

            //Education
            if (recommendation.userData != null && recommendation.userData.education != null) {
                binding.layoutEducationCard.visibility = View.VISIBLE
                if (binding.layoutEducationCard != null && isAdded) {
                    binding.layoutEducationCard.setData(
                        recommendation.userData,
                        UtilFunctions.TYPE_EDUCATION,
                        SCREEN_NAME
                    )
                    binding.layoutEducationCard.setOnClickListener {
                        if (BrivoNexApplication.getInstance().appState.user.userData != null) {
                            val userData =
                                BrivoNexApplication.getInstance().appState.user.userData
                            if (userData != null) {
                                val strHighestDegree = userData.highestDegree
                                if (strHighestDegree.isNullOrBlank()) {
                                    Analytics.profileEducationClicked("suggestions")
                                    val suggestion = "suggestions"
                                    val bundle = Bundle()
                                    bundle.putString("source", suggestion)
                                    bundle.putString("showEditEducationFlowSheet", "education")
                                    pushFragment("showEditEducationFlowSheet", bundle)

                                } else {
                                    val instituteDetails = userData.instituteDetails
                                    if (instituteDetails == null || instituteDetails.isEmpty()) {
                                        Analytics.profileEducationClicked("suggestions")
                                        val suggestion = "suggestions"
                                        val bundle = Bundle()
                                        bundle.putString("source", suggestion)
                                        bundle.putString(
                                            "showEditCollegeFlowSheet",
                                            "collegeName"
                                        )
                                        pushFragment("showEditCollegeFlowSheet", bundle)

                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                binding.layoutEducationCard.visibility = View.GONE
            }


            //profession
            if (recommendation.userData != null && recommendation.userData.designation != null) {
                binding.layoutProfessionCard.visibility = View.VISIBLE
                if (binding.layoutProfessionCard != null && isAdded) {
                    binding.layoutProfessionCard.setData(
                        recommendation.userData,
                        UtilFunctions.TYPE_PROFESSION,
                        SCREEN_NAME
                    )
                    binding.layoutProfessionCard.setOnClickListener {
                        if (BrivoNexApplication.getInstance().appState.user.userData != null) {
                            val userData =
                                BrivoNexApplication.getInstance().appState.user.userData
                            if (userData != null) {
                                val strDesignation = userData.designation
                                if (strDesignation.isNullOrBlank()) {
                                    Analytics.profileWorkClicked("suggestions")
                                    val suggestion = "suggestions"
                                    val bundle = Bundle()
                                    bundle.putString("source", suggestion)
                                    bundle.putString(
                                        "showEditDesignationSheet",
                                        "showEditDesignationSheet"
                                    )
                                    pushFragment("showEditDesignationSheet", bundle)

                                } else {
                                    val companyName = userData.companyName
                                    val income = userData.income
                                    if (companyName == null || companyName.isEmpty() || income.isNullOrBlank()) {
                                        Analytics.profileWorkClicked("suggestions")
                                        val suggestion = "suggestions"
                                        val bundle = Bundle()
                                        bundle.putString("source", suggestion)
                                        pushFragment("showEditIncomeSheet", bundle)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                binding.layoutProfessionCard.visibility = View.GONE
            }
            //Additional Info
            if (recommendation.additionalInfoModel != null && recommendation.additionalInfoModel.size > 0) {
                binding.layoutAdditionalInfoCard.visibility = View.VISIBLE
                binding.layoutAdditionalInfoCard.showAdditionalInfo(
                    recommendation.additionalInfoModel,
                    SCREEN_NAME
                )
            } else {
                binding.layoutAdditionalInfoCard.visibility = View.GONE
            }
            //Report Profile
            binding.layoutReportProfile.setData(recommendation, SCREEN_NAME)
            binding.layoutReportProfile.setListener(this)
            binding.llMain.visibility = View.VISIBLE
            // Wall-clock milliseconds of the moment the profile was laid out, stored as text under
            // "profile_load".
            val profileLoad = System.currentTimeMillis()
            map["profile_load"] = profileLoad.toString()
            // The profile was assigned at the top of this method, so the non-null check passes
            // here.
            if (showCompatibility && suggestionProfile != null) setAstroCompatData(
                binding,
                suggestionProfile!!
            )
            binding.compatibilityTooltipLayout.setOnClickListener {
                hideCompatibilityTooltip()
            }
        }
    }

    /**
     * The tooltip is shown at most once across launches, because a preference flag is stored the
     * first time it appears. If the flag is already set, or the text is not set, the tooltip is
     * hidden instead.
     */
    private fun showToolTipOnce(tooltipText: String?) {
        activity?.let { context ->
            if (SPHandler.getBool(context, "COMPATIBILITY_TOOLTIP_SEEN_FIRST")) {
                hideCompatibilityTooltip()
            } else if (tooltipText.isSet()) {
                SPHandler.setBool(context, "COMPATIBILITY_TOOLTIP_SEEN_FIRST", true)
                showHideCompatibilityTooltip()
                binding.compatibilityTooltipTv.text = tooltipText
            } else {
                hideCompatibilityTooltip()
            }
        }
    }

    /**
     * Hides again after 8000 ms; the coroutine runs in the view lifecycle scope, so it is
     * cancelled if the view is destroyed first.
     */
    private fun showHideCompatibilityTooltip() {
        binding.compatibilityTooltipLayout.visibility = View.VISIBLE
        this@SuggestionProfileFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(8000L)
            hideCompatibilityTooltip()
        }
    }

    private fun hideCompatibilityTooltip() {
        binding.compatibilityTooltipLayout.visibility = View.GONE
    }

    /**
     * Opens astro compatibility only when both the other user and the viewer have at least one
     * photo; index 0 of each list is sent. Any exception is swallowed, so a failed navigation
     * leaves the screen as it was.
     */
    private fun onAstroCTAClick(profile: SuggestionProfile) {
        try {
            Analytics.track("astro_compatibility_clicked")
            if (!profile.photos.isNullOrEmpty() && !BrivoNexApplication.getInstance().appState.user.photos.isNullOrEmpty()) {
                val args = Bundle()
                args.putString("match_id", profile.userId)
                args.putString("match_name", profile.fname)
                args.putString("match_url", profile.photos[0])
                args.putString(
                    "user_url",
                    BrivoNexApplication.getInstance().appState.user.photos[0]
                )
                navigateSafe(
                    R.id.action_astro_compatibility_fragment, args
                )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Opens the report sheet with the profile's report signature; nothing is shown when the
     * fragment has no activity.
     */
    override fun onCtaClick(items: Array<DialogItems>, suggestionProfile: SuggestionProfile) {
        Analytics.track("profile_report_clicked")
        val fragManager = activity?.supportFragmentManager
        val myRPBottomSheet = ReportProfileBottomSheet(
            items,
            activity,
            suggestionProfile.reportSignature
        )
        fragManager?.let { myRPBottomSheet.show(it, myRPBottomSheet.tag) }
    }

    fun showError(msg: String) {
        ToastUtil.error(context, msg)
    }

    /**
     * A missing sponsor or an empty showFullScreen leaves the layout alone. "no", in any case,
     * makes the regular cards invisible. Any other value shows only the image slider and the full
     * sponsored profile.
     */
    private fun showSponsoredProfileDetails(recommendation: SuggestionProfile) {
        if (recommendation.sponsoredProfile == null || CollectionUtil.isEmptyValue(recommendation.sponsoredProfile.showFullScreen)) {
            //do nothing
        } else if (recommendation.sponsoredProfile.showFullScreen.equals(
                "no",
                ignoreCase = true
            )
        ) {
            disableFullScreenSponsoredProfile()
        } else {
            enableFullScreenSponsoredProfile()
            showSponsoredProfile(recommendation)
        }
    }

    /**
     * INVISIBLE keeps each card's space in the layout, so the screen height does not collapse.
     */
    private fun disableFullScreenSponsoredProfile() {
        binding.layoutImageSliderView.visibility = View.INVISIBLE
        binding.missTmLoaderView.visibility = View.INVISIBLE
        binding.layoutPersonalInfo.visibility = View.INVISIBLE
        binding.layoutTustScore.visibility = View.INVISIBLE
        binding.layoutCompatibleCard.visibility = View.INVISIBLE
        binding.layoutAstroCompatibleCard.visibility = View.INVISIBLE
        binding.layoutAboutMeCard.visibility = View.INVISIBLE
        binding.layoutHashtagCard.visibility = View.INVISIBLE
        binding.layoutEducationCard.visibility = View.INVISIBLE
        binding.layoutProfessionCard.visibility = View.INVISIBLE
        binding.layoutAdditionalInfoCard.visibility = View.INVISIBLE
        binding.layoutReportProfile.visibility = View.INVISIBLE
        binding.vpCompatibility.visibility = View.INVISIBLE
    }

    /**
     * GONE removes the regular cards from the layout, leaving only the image slider visible with
     * the sponsored layout.
     */
    private fun enableFullScreenSponsoredProfile() {
        binding.layoutImageSliderView.visibility = View.VISIBLE
        binding.missTmLoaderView.visibility = View.GONE
        binding.layoutPersonalInfo.visibility = View.GONE
        binding.layoutTustScore.visibility = View.GONE
        binding.layoutCompatibleCard.visibility = View.GONE
        binding.layoutAstroCompatibleCard.visibility = View.GONE
        binding.layoutAboutMeCard.visibility = View.GONE
        binding.layoutHashtagCard.visibility = View.GONE
        binding.layoutEducationCard.visibility = View.GONE
        binding.layoutProfessionCard.visibility = View.GONE
        binding.layoutAdditionalInfoCard.visibility = View.GONE
        binding.layoutReportProfile.visibility = View.GONE
        binding.vpCompatibility.visibility = View.GONE
    }

    /**
     * Hands the result on together with this screen's audio request code, whatever requestCode
     * came in; nothing is forwarded when the fragment has no activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activity?.let {
            PermissionHandler.onRequestPermissionsResult(
                it,
                AUDIO_PERMISSION_RESULT_CODE,
                permissions,
                grantResults
            )
        }

    }

    /**
     * Opens SuggestionDetailsActivity with the tag naming the sheet to show and its bundle;
     * nothing happens without an activity.
     */
    fun pushFragment(fragmentTag: String, bundle: Bundle) {
        activity?.let {
            SuggestionDetailsActivity.startActivity(
                it,
                fragmentTag,
                bundle
            )
        }
    }

    /**
     * Rebuilds the compatibility section on every resume, so it reflects the current profile and
     * the experiment flag.
     */
    override fun onResume() {
        super.onResume()
        suggestionProfile?.let {
            setAstroCompatData(binding, it)
        }
    }

    /**
     * Same four cases as in setData, keyed on catVisibility and astro. With the experiment flag
     * they go to the paged cards, otherwise to the stacked cards with their label. The first three
     * cases also offer the one-time tooltip; the last hides everything.
     */
    private fun setAstroCompatData(
        binding: FragmentSuggestionProfileBinding,
        it: SuggestionProfile
    ) {
        if (it.catVisibility != null && it.astro != null) {
            if (showNewCompatibleView) {

                setUpCompatibilityView(true, true, it)

            } else {
                binding.compatibilityLayout.visibility = View.VISIBLE
                binding.checkYourCompatibiltyTv.visibility = View.VISIBLE
                binding.layoutCompatibleCard.visibility = View.VISIBLE
                binding.layoutAstroCompatibleCard.visibility = View.VISIBLE
                binding.vpCompatibility.visibility = View.GONE
                binding.indicator.visibility = View.GONE

                activity?.let { context ->
                    binding.layoutCompatibleCard.setData(
                        context, it, SCREEN_NAME
                    )
                }
                activity?.let { context ->
                    binding.layoutAstroCompatibleCard.setData(
                        context, it
                    )
                }
                // The click listener is attached on every call and replaces the previous one.
                binding.layoutAstroCompatibleCard.setOnClickListener { _ ->
                    onAstroCTAClick(it)
                }
            }

            showToolTipOnce(tooltipText = it.compatibilityTooltipText)


        } else {
            if (it.catVisibility != null) {
                //HIDE Astro VIEW
                if (showNewCompatibleView) {
                    setUpCompatibilityView(true, false, it)
                } else {
                    binding.compatibilityLayout.visibility = View.VISIBLE
                    binding.checkYourCompatibiltyTv.visibility = View.VISIBLE
                    binding.layoutAstroCompatibleCard.visibility = View.GONE
                    binding.layoutCompatibleCard.visibility = View.VISIBLE
                    binding.vpCompatibility.visibility = View.GONE
                    binding.indicator.visibility = View.GONE

                    activity?.let { context ->
                        binding.layoutCompatibleCard.setData(
                            context,
                            it,
                            SCREEN_NAME
                        )
                    }
                }

                showToolTipOnce(tooltipText = it.compatibilityTooltipText)

            } else if (it.astro != null) {
                //HIDE Compatible VIEW
                if (showNewCompatibleView) {
                    setUpCompatibilityView(false, true, it)
                } else {
                    binding.compatibilityLayout.visibility = View.VISIBLE
                    binding.checkYourCompatibiltyTv.visibility = View.VISIBLE
                    binding.layoutAstroCompatibleCard.visibility = View.VISIBLE
                    binding.layoutCompatibleCard.visibility = View.GONE
                    binding.vpCompatibility.visibility = View.GONE
                    binding.indicator.visibility = View.GONE

                    activity?.let { context ->
                        binding.layoutAstroCompatibleCard.setData(
                            context,
                            it
                        )
                    }
                    binding.layoutAstroCompatibleCard.setOnClickListener { _ ->
                        onAstroCTAClick(it)
                    }
                }
                showToolTipOnce(tooltipText = it.compatibilityTooltipText)

            } else {
                binding.compatibilityLayout.visibility =
                    View.GONE
                binding.checkYourCompatibiltyTv.visibility = View.GONE
                binding.vpCompatibility.visibility = View.GONE
                binding.indicator.visibility = View.GONE
                hideCompatibilityTooltip()
            }
        }
    }


    /**
     * Shows the CompatibilityViewPager with Compatibility and Starsign Card
     */
    private fun setUpCompatibilityView(
        showCompatibleCard: Boolean, showAstroCard: Boolean,
        profile: SuggestionProfile,
    ) {
        // The paged view replaces the stacked cards and their label entirely.
        binding.vpCompatibility.visibility = View.VISIBLE
        binding.layoutCompatibleCard.visibility = View.GONE
        binding.layoutAstroCompatibleCard.visibility = View.GONE
        binding.checkYourCompatibiltyTv.visibility = View.GONE
        binding.compatibilityLayout.visibility = View.GONE

        // A new adapter and new cards are built on every call, so onResume always pages the latest
        // profile data.
        val compatibilityViewAdapter: CompatibiltyViewAdapter = CompatibiltyViewAdapter()
        val compatibleViewCardNew = CompatibleViewCardNew(requireContext())
        val astroCompatibleCardNew = AstroCompatibleCardNew(requireContext())

        if (showCompatibleCard) {
            compatibilityViewAdapter.addView(compatibleViewCardNew)
            compatibleViewCardNew.setData(
                requireActivity(),
                profile,
                SCREEN_NAME,
                showNewCompatibleView
            )
        }
        if (showAstroCard) {
            compatibilityViewAdapter.addView(astroCompatibleCardNew)
            astroCompatibleCardNew.setData(
                requireActivity(),
                profile,
                showNewCompatibleView
            )
            astroCompatibleCardNew.setOnClickListener { onAstroCTAClick(profile) }

        }

        // The preview strip is 20% of the stored screen width, in integer pixels: a width of 1080
        // gives 216. The margin comes from the _8sdp dimension.
        val nextPreviewWidth =
            BrivoNexApplication.getInstance().appState.screenWidth.toInt() * 20 / 100
        val marginNext = requireContext().resources.getDimension(R.dimen._8sdp).toInt()
        // With two pages the right padding leaves room for the next card to peek in, and only the
        // compatible card's root gets a right margin as a gap. With one page both sides get the
        // small margin and the indicator is hidden.
        if (compatibilityViewAdapter.count > 1) {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            params.setMargins(0, 0, marginNext, 0)
            compatibleViewCardNew.binding.root.layoutParams = params
            binding.vpCompatibility.setPadding(marginNext, 0, nextPreviewWidth, 0)
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.vpCompatibility.setPadding(marginNext, 0, marginNext, 0)
            binding.indicator.visibility = View.GONE
        }
        binding.vpCompatibility.adapter = compatibilityViewAdapter
        // The indicator is bound even when hidden, so it follows the new adapter.
        binding.indicator.setupWithViewPager(binding.vpCompatibility)
        // Removes the listener of the previous build before adding the new one.
        compatibilityPageListener?.let { binding.vpCompatibility.removeOnPageChangeListener(it) }
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keep the preview of the neighbouring card on the side where one is left
                if (compatibilityViewAdapter.count > 1) {
                    if (position == compatibilityViewAdapter.count - 1) {
                        binding.vpCompatibility.setPadding(nextPreviewWidth, 0, marginNext, 0)
                    } else {
                        binding.vpCompatibility.setPadding(marginNext, 0, nextPreviewWidth, 0)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        compatibilityPageListener = pageListener
        binding.vpCompatibility.addOnPageChangeListener(pageListener)
    }
    /**
     * Requires the stored spark counter to be set and greater than zero; toInt throws for a
     * non-numeric value. With sparks left, the send goes through a dialog or, when messages are
     * off, straight to the API. With none left, the packages sheet opens.
     */
    private fun sendSpark() {
        val profile: SuggestionProfile? = suggestionProfile

        if (SPHandler.getString(
                binding.root.context, "RIGID_FIELD_SPARK_COUNTER"
            ).isSet() && SPHandler.getString(
                binding.root.context, "RIGID_FIELD_SPARK_COUNTER"
            ).toInt() > 0
        ) {
            if (profile?.sparkSettings != null) {
                if (profile.sparkSettings.enableSparkMessage) {
                    // The dialog's callback stores the new count in the view model and hides the
                    // spark button.
                    NewSendSparkFragment.newInstance(
                        false, profile, "sparkButton",
                        object : SparkSendCallback {
                            override fun onSparkSendSuccess(sparkCount: Int) {
                                tmCafeViewModel.sparkCountData.value = sparkCount
                                binding.sendSpark.hide()
                            }

                            override fun onSparkSendError() {
                            }
                        }
                    )
                        .show(childFragmentManager, NewSendSparkFragment::class.java.name)
                } else {

                    // Without a message the spark is sent directly
                    val sendSpark = SendSpark()
                    // A direct spark carries an empty message; the sponsor flag and profile id
                    // come from the sponsored profile when there is one.
                    sendSpark.source = "CAFE_MATCH"
                    sendSpark.message = ""
                    sendSpark.signature = profile.signature
                    sendSpark.isSponsored = profile.sponsoredProfile != null
                    sendSpark.profileId = profile.sponsoredProfile?.profileId
                    Analytics.sparkMessageSent("false")
                    tmCafeViewModel.sendSparkApi(sendSpark)
                    // Observers for spark success and failure
                    tmCafeViewModel.sparkLiveData.removeObservers(this)
                    tmCafeViewModel.sparkFailedLiveData.removeObservers(this)
                    // Cleared before observing, so the value LiveData replays at once on observe
                    // is ignored; it is set to true only after both observers are attached.
                    sparkResultAwaited = false
                    tmCafeViewModel.sparkLiveData.observe(this, { sparkResult ->
                        if (sparkResultAwaited) {
                            sparkResultAwaited = false
                            sendSparkSuccess(sparkResult)
                        }
                    })

                    tmCafeViewModel.sparkFailedLiveData.observe(this, { failureMessage ->
                        if (sparkResultAwaited) {
                            sparkResultAwaited = false
                            sendSparkFailure(failureMessage)
                        }
                    })
                    sparkResultAwaited = true
                }
            } else {
                // Without spark settings the dialog opens with no callback, so the button and the
                // count are not updated here.
                NewSendSparkFragment.newInstance(
                    false, profile, "sparkButton"
                )
                    .show(
                        childFragmentManager,
                        NewSendSparkFragment::class.java.name
                    )
            }
        } else {
            // No sparks left, or no stored counter: the keyboard is hidden and the packages sheet
            // opens instead.
            UiUtils.hideKeyBoard(binding.root.context)
            activity?.let {
                PackagesFragment.newInstance(
                    "sparkButton", "spark"
                )
                    .show(
                        it.getSupportFragmentManager(), "PackagesFragment"
                    )
            }
        }

    }

    /**
     * For a non-null result, SparksHandler.insertSparks gets the stored counter minus one: a
     * stored 5 passes 4. The counter is then read again for the view model and the event, so they
     * carry whatever was stored. The confirmation dialog is shown even for a null result.
     */
    private fun sendSparkSuccess(spark: SendSpark?) {
        if (spark != null) {
            SparksHandler.insertSparks(
                binding.root.context,
                SPHandler.getString(
                    binding.root.context, "RIGID_FIELD_SPARK_COUNTER"
                ).toInt() - 1
            )
            tmCafeViewModel.sparkCountData.value = SPHandler.getString(
                binding.root.context, "RIGID_FIELD_SPARK_COUNTER"
            ).toInt()

            val sparkCountEvent = SparkCountEvent()
            sparkCountEvent.requestCode = 1
            sparkCountEvent.eventValues = SPHandler.getString(
                binding.root.context, "RIGID_FIELD_SPARK_COUNTER"
            ).toInt()
            sparkCountEvent.postEvent()
        }
        showLikeHideDialog(R.drawable.ic_spark_sent, 500, true)


    }

    private fun sendSparkFailure(failureMessage: String?) {
        // Show the failure message, or a network error when there is none
        if (failureMessage != null) {
            // The server's message is shown as given; a null message falls back to the
            // network-issue string.
            showError(failureMessage)
        } else {
            showError(
                BrivoNexApplication.getInstance().getString(
                    R.string.network_issue
                )
            )
        }
    }

    /**
     * Shows a full-screen dialog with a transparent background and the given icon. The count
     * appears only when isSparkCount is true and the view model holds a count above zero: a count
     * of 3 shows "3", while 0 or null hides it. It is dismissed after duration milliseconds.
     */
    private fun showLikeHideDialog(id: Int, duration: Int, isSparkCount: Boolean) {
        val activity = activity ?: return

        val customDialog = Dialog(activity)
        customDialog.setContentView(R.layout.hide_like_dialog_layout)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        val imageView = customDialog.findViewById<ImageView>(R.id.like_hide_image)
        val sparkCount = customDialog.findViewById<TextView>(R.id.spark_count)

        if ((tmCafeViewModel.sparkCountData.value
                ?: 0) > 0 && isSparkCount
        ) {
            sparkCount.visibility = View.VISIBLE
            sparkCount.text = "" + (tmCafeViewModel.sparkCountData.value ?:0)
        } else {
            sparkCount.visibility = View.GONE
        }

        imageView.setImageResource(id)
        customDialog.show()

        // The wait runs on the IO dispatcher and the dismissal on Main; lifecycleScope belongs to
        // the fragment, so the job stops if the fragment is destroyed before the delay ends.
        lifecycleScope.launch(Dispatchers.IO) {
            // Keep the dialog on screen for the given duration, then dismiss it
            delay(duration.toLong())
            withContext(Dispatchers.Main) {
                dismissLikeHideIconDialog(customDialog)
            }
        }
    }

    /**
     * Acts only on a dialog that is still showing. An IllegalArgumentException while hiding or
     * dismissing is swallowed.
     */
    internal fun dismissLikeHideIconDialog(customDialog: Dialog?) {
        if (customDialog != null && customDialog.isShowing) {
            try {
                customDialog.hide()
                customDialog.dismiss()
            } catch (ignored: IllegalArgumentException) {
            }

        }
    }


}
