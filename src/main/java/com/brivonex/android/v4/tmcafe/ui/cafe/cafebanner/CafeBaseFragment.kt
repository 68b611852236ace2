/*
 * Provides a base fragment for the cafe screens that shares view models, routes
 * notification-driven navigation, handles microphone permission and runs the start-call flow.
 * doCalling checks call credits, then RECORD_AUDIO permission, then the user's status before
 * asking mainViewModel.startCall, and then observes mStartCallResponse to open a video call screen
 * or report the failure. Permission results set audioPermissionsOnceDenied, and
 * handlePermissionPopup reads that flag to choose between asking again and opening system
 * settings. The eligibility and start-call observers are replaced on each request and skip the
 * value held when the request was made.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.PermissionBottomSheet
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.other.TMCafeUserStatus
import com.brivonex.android.v4.other.audioPermissionsOnceDenied
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.openPackage
import com.brivonex.android.v4.other.openSettingsScreen
import com.brivonex.android.v4.other.setStatusBarColor
import com.brivonex.android.v4.tmcafe.TMCafeConstants
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.model.EligibilityPayload
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser
import com.brivonex.android.v4.tmcafe.ui.hype.TMHypeLandingFragmentDirections

/**
 * The layout id goes to the Fragment constructor, so the view is inflated from it without an
 * onCreateView override.
 */
open class CafeBaseFragment<T : ViewBinding>(@LayoutRes private val layoutResId: Int) : Fragment(layoutResId) {

    /**
     * The activity-scoped view models are shared with other fragments of the same activity, while
     * cafeViewModel is scoped to this fragment instance.
     */
    open val mainViewModel by activityViewModels<TmMainViewModel>()
    open val cafeViewModel: CafeViewModel by viewModels()
    open val tmHypeViewModel by activityViewModels<TMHypeViewModel>()

    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Read once when the fragment is constructed, and null when the application instance or its
     * state is missing.
     */
    val userConfig: UserConfig? =
        BrivoNexApplication.getInstance()?.appState?.userConfig

    /**
     * Registered as a property initializer, which meets the rule that result launchers are
     * registered before the fragment is started.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        result.forEach {
            // A grant clears the flag, so the next popup asks normally instead of pointing to
            // settings.
            if (it.value) {
                audioPermissionsOnceDenied = false
            } else {
                // After a denial, a true rationale means the system still lets the app ask, so the
                // request is launched again at once. A false rationale is treated as a permanent
                // denial, so later popups send the user to settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        it.key
                    )
                ) {
                    permissionHandler()
                } else {
                    audioPermissionsOnceDenied = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { it.setStatusBarColor(android.R.color.white) }
        Analytics.track("tm_cafe_unlock_now_viewed")

        // Observed with the fragment's own lifecycle, so values arrive only once it is started,
        // after the view exists. openEligibilityFragment can therefore use viewLifecycleOwner. A
        // value that matches none of the three notification types is ignored.
        mainViewModel.cafeScreenToRedirectForNotification.observe(this) {
            if (it == NotificationData.NotificationType.ELIGIBILITY_SCREEN.toString()) {
                tmHypeViewModel.getTMCafeEligibility()
                openEligibilityFragment()
            } else if (it == NotificationData.NotificationType.DATE_REQUEST_SCREEN.toString()) {
                mainViewModel.getTMCafeDateRequest()
                navigateSafe(TMHypeLandingFragmentDirections.actionTmLandingFragmentToDateRequest())
            } else if (it == NotificationData.NotificationType.HYPE_SCREEN.toString()) {
                mainViewModel.getTMCafeDateRequest()
                navigateSafe(R.id.tmLandingFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Held by this screen's view, not the window, so the display may sleep again once another
        // screen replaces it.
        view.keepScreenOn = true
        initCallObservers()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { it.setStatusBarColor(android.R.color.white) }
    }

    fun initCallObservers() {}

    override fun onStart() {
        super.onStart()
        // When the status becomes APPROVED, the nested observer sees false, calls enterClub and
        // sets the flag to true. The observer then fires again with true and does nothing, so
        // enterClub runs once while the flag stays true. If the socket is null, the safe call
        // skips enterClub but the flag is still set.
        cafeViewModel.cafeStatusMLD.observe(viewLifecycleOwner) {
            if (it == TMCafeAppliedStatus.APPROVED) {
                mainViewModel.isTMCafeEnterClubCalledOnce
                    .observe(viewLifecycleOwner) {
                        if (!it) {
                            mainViewModel.socket?.enterClub()
                            mainViewModel.isTMCafeEnterClubCalledOnce.value = true
                        }
                    }
            }
        }
    }

    fun openEligibilityFragment() {
        // Captured before the observer is added, because LiveData replays its current value to a
        // new observer.
        val staleEligibility = tmHypeViewModel.tmCafeEligibilityPayloadMLD.value
        // Replaces the observer of an earlier request, and never reacts to the value held before.
        tmHypeViewModel.tmCafeEligibilityPayloadMLD.removeObservers(viewLifecycleOwner)
        tmHypeViewModel.tmCafeEligibilityPayloadMLD.observe(viewLifecycleOwner) {
            // The check is by identity, so only that exact object is skipped. A new response with
            // equal content still passes.
            if (it === staleEligibility) return@observe
            // With a null payload nothing happens. The three arguments are each null when the cast
            // payload is null.
            if (it.payload != null) {
                navigateSafe(
                    CafeFragmentDirections.actionCafeBannerToTMCafeEligibilityFragment(
                        title = (it.payload as EligibilityPayload?)?.title,
                        subTitle = (it.payload as EligibilityPayload?)?.subtitle,
                        tagLine = (it.payload as EligibilityPayload?)?.tagline
                    )
                )
            }
        }
    }

    fun doCalling(
        action: String,
        user: SectionUser,
        viewCallClick: Boolean,
        callCredits: Long?,
        source: String?,
        isCallFromParticipantsSection: Boolean,
    ) {
        // Read before startCall so the observer below can tell the old response from the new one.
        val staleCallResponse = mainViewModel.mStartCallResponse.value
        // A null cost counts as 1 credit. With null callCredits and 0 credits available, 0 >= 1 is
        // false, so the package screen opens instead of a call.
        val credits = callCredits ?: 1L
        if (mainViewModel.getCallCredits() >= credits) {
            val requireActivity = requireActivity()
            val isPermissionGranted =
                isPermissionGiven(requireActivity, Manifest.permission.RECORD_AUDIO)
            if (isPermissionGranted) {
                // The comparison ignores case. A coming-soon user only gets a toast, and no call
                // is started.
                if (!user.status.equals(TMCafeUserStatus.COMING_SOON.status, true)) {
                    Analytics.track(
                        "cafe_coach_call_clicked",
                        mapOf(
                            "category" to action,
                            "type" to user.designation,
                            "placement" to if (isCallFromParticipantsSection) "call_button" else "profile",
                            "screen" to if (viewCallClick) "view_all" else "home",
                        )
                    )
                    // The outcome comes back through mStartCallResponse, which the observer
                    // registered below handles.
                    mainViewModel.startCall(action, user.user_id)
                } else {
                    ToastUtil.message(requireContext(), "Coming Soon")
                }
            } else {
                handlePermissionPopup()
            }
        } else {
            // The caller's source is passed as the selected package, so it decides which package
            // screen opens. If it is null, openPackage does nothing.
            openPackage(
                "cafe_profile_screen",
                source,
                user
            )
        }
        // Registered whichever branch ran above, in place of the observer of an earlier call. It
        // reacts only to start-call responses arriving after this call. The old observer is
        // removed, not skipped, because this single-delivery event goes to the first observer.
        mainViewModel.mStartCallResponse.removeObservers(viewLifecycleOwner)
        mainViewModel.mStartCallResponse.observe(viewLifecycleOwner) {
            if (it === staleCallResponse) return@observe
            // Statuses other than ERROR and SUCCESS fall to the empty else branch and are ignored.
            when (it.status) {
                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), it.message)
                }

                Resource.Status.SUCCESS -> {
                    it.data?.let { data ->
                        data.payload?.let { payload ->
                            payload.call_id?.let { callId ->
                                Log.e("startCallCafe", action)
                                // The bundle carries the call id, timer and profile to whichever
                                // video call action is chosen below.
                                val bundle = bundleOf(
                                    "callingTimer" to data.payload.timer,
                                    "callId" to callId,
                                    "username" to user.fname,
                                    "userProfilePic" to user.profile_pic,
                                    "response" to null,
                                    "profileDetail" to convertCafeUserToSuggestion(user),
                                    "isAvChatCall" to true,
                                    "source" to data.payload.source,
                                    "callFrom" to action
                                )
                                // The action depends on whether the call started from the view-all
                                // list or the home screen.
                                if (viewCallClick) {
                                    navigateSafe(
                                        R.id.action_cafe_view_all_to_video_call_fragment,
                                        bundle
                                    )
                                } else {
                                    navigateSafe(R.id.action_cafe_to_video_call_fragment, bundle)
                                }
                            }
                        } ?: run {
                            // No call id in the response: the call could not be started
                            ToastUtil.error(requireContext(), data.message)

                            // This is an exact string match. In that case the package screen opens
                            // as well as the error toast.
                            if (data.message == "credits_exhausted") {
                                openPackage(
                                    "cafe_profile_screen",
                                    source,
                                    user
                                )
                            }
                            Analytics.track(
                                "call_start_failed",
                                mapOf(
                                    "reason" to data.message,
                                ) + mapOf(
                                    "match_type" to action
                                )
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Maps selectedPackage to a short key, and a null selectedPackage opens nothing. VIP is
     * matched with contains and is checked first, so any name containing the VIP package name
     * wins. The other keys need an exact match, ignoring case. For example, passing the enum name
     * SELECT_PLUS_SCREEN yields "selectplus", and an unknown name yields "".
     */
    fun openPackage(
        source: String,
        selectedPackage: String?,
        user: SectionUser?,
    ) {
        selectedPackage?.let { pack ->
            val pkg = when {
                pack.contains(ProductPackages.VIP.packageName, true) -> {
                    "vip"
                }

                pack.equals(ProductPackages.SELECT_SCREEN.packageName, true) -> {
                    "select"
                }

                pack.equals(
                    ProductPackages.SELECT_PLUS_SCREEN.packageName,
                    true
                ) || pack.equals(ProductPackages.SELECT_PLUS_SCREEN.name, true) -> {
                    "selectplus"
                }

                pack.equals(ProductPackages.SPARK_SCREEN.packageName, true) -> {
                    "spark"
                }

                pack.equals(
                    ProductPackages.READ_RECEIPT_SCREEN.packageName,
                    true
                ) -> {
                    "read_receipt"
                }

                pack.equals(ProductPackages.CALL_CREDIT_SCREEN.packageName, true) -> {
                    "call_credits"
                }

                else -> ""
            }
            // This calls the FragmentManager extension, not this method. source fills two argument
            // slots, and a missing user gives empty strings for the picture and name.
            requireActivity().supportFragmentManager.openPackage(
                source,
                pkg,
                source,
                user?.profile_pic ?: "",
                user?.fname ?: ""
            )
        }
    }

    private fun handlePermissionPopup() {
        // The notice text depends on whether an earlier result was treated as a permanent denial.
        val noticeObj = (if (audioPermissionsOnceDenied) {
            with(TMCafeConstants) { requireContext().getPermanentlyDenyMicrophonePermissionNoticeObj() }
        } else {
            with(TMCafeConstants) { requireContext().askPermissionForMicrophoneNoticeObj() }
        })
        val permissionBottomSheet = PermissionBottomSheet(
            noticeObj,
            R.drawable.img_mic_permission,
            {
                // The positive action mirrors the flag: settings after a permanent denial,
                // otherwise a fresh system request. The negative action does nothing.
                if (audioPermissionsOnceDenied) {
                    requireContext().openSettingsScreen()
                } else {
                    permissionHandler()
                }
            },
            { }
        )
        permissionBottomSheet.show(
            requireActivity().supportFragmentManager,
            PermissionBottomSheet::class.java.name
        )
    }

    private fun permissionHandler() {
        // The result is handled by the requestPermissionLauncher callback, which may call this
        // method again.
        requestPermissionLauncher.launch(
            REQUIRED_PERMISSIONS
        )
    }

    /**
     * Returns null for a null user. Only the name, picture and id are copied, and the id is turned
     * into a string.
     */
    private fun convertCafeUserToSuggestion(user: SectionUser?): SuggestionProfile? {
        if (user != null) {
            val profile = SuggestionProfile()
            profile.fname = user.fname
            profile.profilePic = user.profile_pic
            profile.userId = user.user_id.toString()
            return profile
        }
        return null
    }
}
