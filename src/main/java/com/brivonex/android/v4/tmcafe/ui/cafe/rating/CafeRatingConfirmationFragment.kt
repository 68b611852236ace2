/*
 * Shows a post-call feedback screen that asks whether the user wants to take things further with
 * the other person, for either a speed date or a cafe call. Navigation arguments supply the other
 * person's profile and the call source. The source chooses the analytics event names and the
 * source tag sent with the result. Yes sends a Like and No sends a Hide, both through the
 * activity-scoped view model, and each then leaves the screen. Report opens the report screen
 * instead. The status bar is black while the view exists and is set back to white when the view is
 * destroyed.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.rating

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentTMCafeRatingConfirmationDialogBinding
import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.Like
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.registerBackPressListenerInFragment
import com.brivonex.android.v4.other.setStatusBarColor
import com.brivonex.android.v4.other.VideoCallSource

class CafeRatingConfirmationFragment : Fragment(R.layout.fragment_t_m_cafe_rating_confirmation_dialog) {

    /**
     * The model is scoped to the activity, so onLike and onHide reach a model that outlives this
     * fragment after it pops itself.
     */
    val viewModel: TmMainViewModel by activityViewModels()

    /**
     * This is read once, when the fragment is constructed. If the app instance, state or user is
     * missing it is null, and the own-picture binding gets null.
     */
    private val userConfig = BrivoNexApplication.getInstance()?.appState?.user
    lateinit var binding: FragmentTMCafeRatingConfirmationDialogBinding

    /**
     * Both lateinit fields are first assigned in onViewCreated. isSourceSpeedDate, callLikeApi and
     * callHideApi read them, so none of these may run earlier.
     */
    lateinit var suggesitionProfile: SuggestionProfile
    lateinit var source: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is paired with onDestroyView, which sets the colour back to white.
        activity?.setStatusBarColor(R.color.black)
        binding = FragmentTMCafeRatingConfirmationDialogBinding.bind(view)
        binding.lifecycleOwner = this

        // If the fragment has no arguments, args is null and the fallbacks below apply: an empty
        // profile and an empty source. An empty source never equals the speed-date action, so the
        // screen takes the cafe-call path.
        val args: CafeRatingConfirmationFragmentArgs? = arguments?.let {
            CafeRatingConfirmationFragmentArgs.fromBundle(it)
        }
        suggesitionProfile = args?.profileDetail ?: SuggestionProfile()
        source = args?.source ?: ""

        binding.otherUserPic = suggesitionProfile.profilePic
        // If the user has no photos, firstOrNull gives null, so an empty list is handled without
        // an exception.
        binding.myProfilePic = userConfig?.photos?.firstOrNull()
        binding.subtitle = getString(R.string.string_section_cafe_you_want_to_take_things_forward, suggesitionProfile.fname)

        if (isSourceSpeedDate()) {
            Analytics.track("speed_date_feedback_screen_viewed")
        } else {
            Analytics.track("cafe_call_feedback_screen_viewed")
        }

        binding.tvYes.setOnClickListener {
            if (isSourceSpeedDate()) {
                Analytics.track("speed_date_feedback_screen_action_clicked", mapOf("action" to "yes"))
            } else {
                Analytics.track("cafe_call_feedback_screen_action_clicked", mapOf("action" to "yes"))
            }
            view.showSnackBar(getString(R.string.string_section_let_you_know_if_match))
            // The like is handed to the view model before navigation. popBackStack removes this
            // screen, and navigateUp then moves one more level up from the destination beneath it,
            // so the user leaves two levels.
            callLikeApi()
            findNavController().popBackStack()
            findNavController().navigateUp()
        }

        binding.tvNo.setOnClickListener {
            if (isSourceSpeedDate()) {
                Analytics.track("speed_date_feedback_screen_action_clicked", mapOf("action" to "no"))
            } else {
                Analytics.track("cafe_call_feedback_screen_action_clicked", mapOf("action" to "no"))
            }
            // This follows the same order as Yes, but sends a Hide and shows no snackbar.
            callHideApi()
            findNavController().popBackStack()
            findNavController().navigateUp()
        }

        binding.tvReport.setOnClickListener {
            if (isSourceSpeedDate()) {
                Analytics.track("speed_date_feedback_screen_action_clicked", mapOf("action" to "report"))
            } else {
                Analytics.track("cafe_call_feedback_screen_action_clicked", mapOf("action" to "report"))
            }

            // Only the report source string differs between the two branches. Neither passes a
            // call id, and both flags are false.
            if (isSourceSpeedDate()) {
                findNavController().navigate(CafeRatingConfirmationFragmentDirections.actionRatingToReportScreen(
                        suggesitionProfile.userId,
                        null,
                        false,
                        Constants.Source.REPORT_SCREEN_FROM_LIKE_HIDE_SCREEN_CAFE,
                        false
                ))
            } else {
                findNavController().navigate(CafeRatingConfirmationFragmentDirections.actionRatingToReportScreen(
                        suggesitionProfile.userId,
                        null,
                        false,
                        "video_call_screen",
                        false
                ))
            }

            // This event is tracked after navigating, and its source is the same fixed value for
            // both call types.
            Analytics.track("cafe_report_screen_viewed", mapOf(
                    "source" to "call_feedback_screen"
            ))
        }
    }

    /**
     * Registering in onResume puts the handler in place each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        // Back presses are consumed and ignored on this screen
        registerBackPressListenerInFragment {
        }
    }

    private fun callHideApi() {
        // Any source other than the speed-date action, including an empty one, maps to CAFE_MATCH.
        val source = if (isSourceSpeedDate()) "SPEED_DATE" else "CAFE_MATCH"
        val hide = Hide()
        hide.source = source
        hide.signature = suggesitionProfile.signature
        // A hide is marked sponsored exactly when the profile carries a sponsored profile, and
        // profileId comes from it. Otherwise profileId stays null.
        hide.isSponsored = suggesitionProfile.sponsoredProfile != null
        hide.profileId = suggesitionProfile.sponsoredProfile?.profileId

        viewModel.onHide(hide)
    }

    /**
     * This mirrors callHideApi field for field, but builds a Like and passes it to onLike.
     */
    private fun callLikeApi() {
        val source = if (isSourceSpeedDate()) "SPEED_DATE" else "CAFE_MATCH"
        val like = Like()
        like.signature = suggesitionProfile.signature
        like.source = source
        like.isSponsored = suggesitionProfile.sponsoredProfile != null
        like.profileId = suggesitionProfile.sponsoredProfile?.profileId

        viewModel.onLike(like)
    }

    override fun onDestroyView() {
        activity?.setStatusBarColor(R.color.white)
        super.onDestroyView()
    }

    /**
     * Every value except the speed-date action counts as a cafe call.
     */
    private fun isSourceSpeedDate() = source == VideoCallSource.SPEED_DATE.action
}
