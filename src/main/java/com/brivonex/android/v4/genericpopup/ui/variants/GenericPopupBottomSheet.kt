/*
 * Shows a server-supplied popup as a bottom sheet and carries out whichever button action the user
 * picks. `newInstance` packs a source string and a `PopUpResponseData` into the arguments, and
 * `onCreateView` unpacks them, binds the payload to the layout and observes click and API-result
 * LiveData on a ViewModel shared with the host activity. Each click is routed through
 * `handleClickAction`, which chooses by the button's `clickAction` string. It can open a packages
 * sheet, run a Google sign-in, save feedback, open a web page, dismiss the sheet or redirect
 * through `RedirectionHelper`. The Google client is built at the end of `onCreateView`, and the ID
 * token returned to `onActivityResult` goes to `callAskEmailVerifyApi`, whose result comes back
 * through `responseAskEmailMLD`. Analytics for view, CTA and close events are keyed on the primary
 * button's `clickAction`, and the sheet closes itself only when the popup style is dismissible.
 */
package com.brivonex.android.v4.genericpopup.ui.variants

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.BottomSheetGenericPopupBinding
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.launch
import com.brivonex.android.v4.WebViewActivity
import com.brivonex.android.v4.genericpopup.model.ButtonData
import com.brivonex.android.v4.genericpopup.model.PopUpResponseData
import com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.scrollBottomSheetToBottom
import com.brivonex.android.v4.other.viewpager.setUpAutoScrollViewPager
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import io.sentry.Sentry

/**
 * Every path that reads `genericPopupResponse` depends on `getDataFromBundle` having run first in
 * `onCreateView`, because the field is `lateinit`.
 */
class GenericPopupBottomSheet : BottomSheetDialogFragment() {

    private val TAG = "GenericPopupBottomSheet"
    /**
     * The ViewModel is scoped to the activity, not this fragment, so its LiveData values outlive
     * this sheet and are seen by any later sheet; this is why the observers below reset each value
     * once they have handled it.
     */
    private val viewModel: GenericPopupViewModel by viewModels({ requireActivity() })
    private lateinit var binding: BottomSheetGenericPopupBinding
    private lateinit var genericPopupResponse: PopUpResponseData
    private lateinit var source: String
    private var screenName: String? = null
    /**
     * Stays null until `validateServerClientID` runs, and also stays null when no activity is
     * attached then; `getToken` and `signOut` both do nothing while it is null.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var serverClientId: String = ""
    /**
     * `onActivityResult` matches on this code so that results of unrelated activity launches are
     * ignored.
     */
    private val GOOGLE_REQUEST_CODE = 1001


    companion object {
        /**
         * Creating the sheet through here is what fills the arguments that `getDataFromBundle`
         * reads, and the popup entry there is force-unwrapped, so building the sheet any other way
         * fails in `onCreateView`.
         */
        fun newInstance(
            source: String,
            genericPopupResponse: PopUpResponseData,
        ): GenericPopupBottomSheet {
            return GenericPopupBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(Constants.Bundle.SOURCE, source)
                    putParcelable(Constants.Bundle.GENERIC_POPUP_RESPONSE, genericPopupResponse)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // `view` is null when `onCreateView` produced nothing, in which case the scroll is
        // skipped.
        view?.let {
            scrollBottomSheetToBottom(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in `onCreate`, before the dialog is created, for the custom
        // bottom-sheet theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    private fun validateServerClientID() {
        // The ID token requested below is issued for this server client ID, which the backend
        // receives later through `callAskEmailVerifyApi`.
        serverClientId = getString(R.string.server_client_id)
        val suffix = ".apps.googleusercontent.com"
        // The result of this check is not acted upon
        serverClientId.trim { it <= ' ' }.endsWith(suffix)
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = activity?.let {
            // `activity` is null when the fragment is detached, and then no client is built.
            GoogleSignIn.getClient(it, gso)
        }
        // Signing out straight after building the client clears any account cached from an earlier
        // sign-in, so the later sign-in intent does not silently reuse it.
        signOut()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_generic_popup, container, false
        )
        binding.viewModel = viewModel
        // This must run before `setBindingVariables` and before `isDismissible` is read on the
        // next lines, since both use the `lateinit` popup response it assigns.
        getDataFromBundle()
        setBindingVariables()
        // When the popup is not dismissible, back presses and outside taps cannot close the sheet,
        // and `closeIfDismissiblePopup` never closes it either.
        isCancelable = genericPopupResponse.popupStyle.isDismissible
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        // LiveData hands its latest value to each new observer, so resetting it to an empty string
        // afterwards stops a stale click from being replayed by this or a later sheet; the empty
        // check skips that reset value.
        viewModel.skipClickActionMLD.observe(viewLifecycleOwner) { skipClickAction ->
            if (!skipClickAction.isNullOrEmpty()) {
                genericPopupResponse.genericPopupPayload?.skipButton?.let { skipButton ->
                    skipButton.buttonData?.let { buttonData ->
                        handleClickAction(buttonData)
                    }
                }
                viewModel.skipClickActionMLD.value = ""
            }
        }

        viewModel.primaryClickActionMLD.observe(viewLifecycleOwner) { clickAction ->
            if (!clickAction.isNullOrEmpty()) {
                // Closing happens before the action runs, and the action's own close call then
                // does nothing further.
                closeIfDismissiblePopup()
                genericPopupResponse.genericPopupPayload?.primaryButton?.let { primaryButton ->
                    primaryButton.buttonData.let {
                        handleClickAction(it)
                    }
                }
                // The CTA event is logged after the action, keyed on the primary button's action.
                popupCtaClickedEvent()
                viewModel.primaryClickActionMLD.value = ""
            }
        }

        viewModel.responseAskEmailMLD.observe(viewLifecycleOwner) {
            when (it.status) {
                // On success the message comes from the response data, and nothing happens if that
                // data is null.
                Resource.Status.SUCCESS -> {
                    it.data?.let { response ->
                        activity?.let { activity ->
                            ToastUtil.showCustomToastLong(
                                response.message,
                                activity
                            )
                            closeIfDismissiblePopup()
                            Analytics.askEmailVerified("gmail", "ask_email")
                            // Swapping in a new LiveData object leaves this observer attached to
                            // the old one, so a later sheet starts from an empty object rather
                            // than getting this result again.
                            viewModel.responseAskEmailMLD = MutableLiveData()
                        }
                    }
                }
                // On error the toast shows the resource's message, which is also sent to the
                // failure analytics event.
                Resource.Status.ERROR -> {
                    activity?.let { activity ->
                        ToastUtil.showCustomToastLong(
                            it.message,
                            activity
                        )
                        closeIfDismissiblePopup()
                        Analytics.askEmailVerificationFailed(
                            "gmail",
                            "ask_email",
                            it.message
                        )
                        viewModel.responseAskEmailMLD = MutableLiveData()
                    }
                }
                else -> {}
            }
        }

        // Posting null clears the shared value after the first non-null result; the `let` ignores
        // that null, so the reset does not close anything twice.
        viewModel.responseAskFeedbackMLD.observe(viewLifecycleOwner) {
            it?.let {
                closeIfDismissiblePopup()
                viewModel.responseAskFeedbackMLD.postValue(null)
            }
        }

        binding.viewPager.apply {
            // The pager is linked to `binding.indicator`, so the indicator follows the
            // auto-scrolling pages.
            setUpAutoScrollViewPager(binding.indicator)
        }
        // This runs last, after the views and observers are set up, so the Google client exists
        // before any click can reach `getToken`.
        validateServerClientID()
        return binding.root
    }


    /**
     * If the payload is null, no layout variables are set and no view event is logged.
     */
    private fun setBindingVariables() {
        genericPopupResponse.genericPopupPayload?.apply {
            binding.icon = this.icon
            binding.title = this.title
            binding.subTitleFirst = this.subtitle1
            binding.subTitleSecond = this.subtitle2
            binding.primaryButton = this.primaryButton
            binding.secondaryButton = this.secondaryButton
            binding.skipButton = this.skipButton
            binding.pagerImages = this.image
            this.primaryButton?.apply {
                // Only the actions listed here log a view event. For example, `"phone_no_screen"`
                // logs `popupViewed("socket", "ask_mobile_no")`, and any other action logs
                // nothing.
                when (this.buttonData.clickAction) {
                    "trust_score_google_id" -> {
                        Analytics.popupViewed("socket", "ask_email")
                    }
                    "web_page" -> {
                        Analytics.popupViewed("socket", "web_page_screen")
                    }
                    "ask_user_feedback_survey" -> {
                        Analytics.popupViewed("socket", "ask_user_feedback_survey")
                    }
                    "photo_id_screen" -> {
                        Analytics.popupViewed("socket", "photo_id_verification")
                    }
                    "photo" -> {
                        Analytics.photoPopupViewed("socket")
                    }
                    "linkedin_screen" -> {
                        Analytics.popupViewed("socket", "linkedin_verification")
                    }
                    "selfie_verification_screen" -> {
                        Analytics.popupViewed("socket", "selfie_verification")
                    }
                    "phone_no_screen" -> {
                        Analytics.popupViewed("socket", "ask_mobile_no")
                    }
                }
            }
        }
    }

    /**
     * If `arguments` is null, `genericPopupResponse` is never assigned and the next line throws on
     * the uninitialised property; a missing popup entry throws at the `!!`, while a missing source
     * becomes an empty string.
     */
    private fun getDataFromBundle() {
        arguments?.apply {
            val argBundle = this
            genericPopupResponse =
                argBundle.getParcelable(Constants.Bundle.GENERIC_POPUP_RESPONSE)!!
            source = argBundle.getString(Constants.Bundle.SOURCE, "")
        }
        genericPopupResponse.genericPopupPayload?.primaryButton?.apply {
            // `screenName` stays null for any action not listed here, and the fallback branch of
            // `handleClickAction` only redirects when it is non-null. For example,
            // `"linkedin_screen"` gives `"linkedin_verification_popup_socket"`.
            when (buttonData.clickAction) {
                "web_page_screen" -> {
                    screenName = "web_page_screen"
                }
                "photo_id_screen" -> {
                    screenName = "photo_id_verification_popup_socket"
                }
                "photo" -> {
                    screenName = "photo_rejected_popup_socket"
                }
                "linkedin_screen" -> {
                    screenName = "linkedin_verification_popup_socket"
                }
                "selfie_verification_screen" -> {
                    screenName = "selfie_verification_popup_socket"
                }
                "phone_no_screen" -> {
                    screenName = "ask_mobile_no"
                }
            }
        }

    }

    /**
     * Both the skip and primary observers call this, each with its own button's data. Most
     * branches end by closing the sheet when it is dismissible, but the packages, sign-in and
     * feedback branches leave it open.
     */
    private fun handleClickAction(data: ButtonData) {
        when (data.clickAction) {
            "BUY_SELECT", "BUY_SPARKS", "SELECTPLUS", "select_plus_screen", "BUY_VIP" -> {
                // Null purchase fields are passed to `PackagesFragment.newInstance` as empty
                // strings, and the packages sheet is shown on the activity's fragment manager so
                // that it can outlive this one.
                activity?.let { ctx ->
                    val fragment = PackagesFragment.newInstance(
                        data.lastPaymentAction ?: "",
                        data.productName ?: "",
                        data.feature ?: ""
                    )
                    (fragment).show(ctx.supportFragmentManager, "PackagesFragment")
                }
            }
            "trust_score_google_id" -> {
                // The sheet stays open here, because the result of the sign-in comes back to this
                // fragment's `onActivityResult`.
                getToken()
            }
            "dismiss_survey", "ask_user_feedback_survey" -> {
                // With a null `type`, no feedback call is made; otherwise the result arrives in
                // `responseAskFeedbackMLD`, whose observer closes the sheet.
                data.type?.let {
                    viewModel.callSaveUserFeedbackApi(it, data.clickAction)
                }
            }
            "web_page" -> {
                activity?.let {
                    // The URL and title are read from the primary button's data, whichever
                    // button's data was passed in.
                    genericPopupResponse.genericPopupPayload?.primaryButton?.let { primaryButton ->
                        val intent = Intent(it, WebViewActivity::class.java)
                            .putExtra("url", primaryButton.buttonData.webUrl)
                            .putExtra(
                                "title",
                                primaryButton.buttonData.webpageTitle
                            )
                        intent.launch(it)
                    }
                }
                closeIfDismissiblePopup()
            }
            "dismiss" -> {
                closeIfDismissiblePopup()
            }
            else -> {
                // The `RedirectionHelper` call receives the raw action string, `false`, the source
                // from the arguments, an empty bundle and the screen name. With no screen name,
                // only the close below takes place.
                screenName?.apply {
                    val ctx = activity
                    val bundle = Bundle()
                    RedirectionHelper(
                        ctx,
                        data.clickAction,
                        false,
                        source,
                        bundle,
                        this
                    ).redirect()
                }
                closeIfDismissiblePopup()
            }
        }
    }

    /**
     * Every programmatic close goes through this check, so a non-dismissible popup can only leave
     * the screen through a redirect or a new activity.
     */
    private fun closeIfDismissiblePopup() {
        if (genericPopupResponse.popupStyle.isDismissible)
            dismiss()
    }

    private fun signOut() {
        // The sign-out finishes asynchronously, and the empty listener takes no action when it
        // completes.
        activity?.let { activity ->
            mGoogleSignInClient?.let { googleClient ->
                googleClient.signOut()
                    .addOnCompleteListener(activity) {
                    }
            }
        }
    }

    private fun getToken() {
        // With no client, a tap on the Google action does nothing and shows no message.
        mGoogleSignInClient?.let { googleClient ->
            val signInIntent = googleClient.signInIntent
            startActivityForResult(signInIntent, GOOGLE_REQUEST_CODE)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GOOGLE_REQUEST_CODE) {
            // Any result other than `RESULT_OK` counts as a cancellation and shows the
            // cancelled-verification toast, leaving the sheet open.
            if (resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                handleResult(task)
            } else {
                ToastUtil.message(
                    context,
                    getString(R.string.you_have_cancelled_the_verification_process)
                )
            }
        }
    }

    /**
     * Nothing happens unless the task is already complete. `getResult` rethrows a failed sign-in
     * as an `ApiException`, which is sent to Sentry without any message to the user.
     */
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {

            if (completedTask.isComplete) {
                val idToken = completedTask.getResult(ApiException::class.java).idToken.toString()
                viewModel.callAskEmailVerifyApi(idToken)
            }

        } catch (e: ApiException) {
            Sentry.captureException(e)
        }
    }

    /**
     * This runs for every dismissal, including the programmatic `dismiss()` in
     * `closeIfDismissiblePopup`, so the close event follows each action-driven close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        popupClosedEvent()
    }

    /**
     * Actions outside this list log no CTA event; `"photo"` uses its own event method instead of
     * the shared one.
     */
    private fun popupCtaClickedEvent() {
        genericPopupResponse.genericPopupPayload?.primaryButton?.apply {
            when (this.buttonData.clickAction) {
                "trust_score_google_id" -> Analytics.popupCtaClicked("socket", "ask_email")
                "web_page" -> Analytics.popupCtaClicked("socket", "web_page")
                "photo_id_screen" -> Analytics.popupCtaClicked(
                    "socket",
                    "photo_id_verification"
                )
                "photo" -> Analytics.photoPopupCtaClicked("socket")
                "linkedin_screen" -> Analytics.popupCtaClicked(
                    "socket",
                    "linkedin_verification"
                )
                "selfie_verification_screen" -> Analytics.popupCtaClicked(
                    "socket",
                    "selfie_verification"
                )
                "phone_no_screen" -> Analytics.popupCtaClicked(
                    "socket",
                    "ask_mobile_no"
                )
            }
        }
    }

    /**
     * Each branch logs only when the popup is dismissible. `"photo"` records a skip event rather
     * than a close event, and actions not listed here log nothing.
     */
    private fun popupClosedEvent() {
        genericPopupResponse.genericPopupPayload?.primaryButton?.apply {
            when (this.buttonData.clickAction) {
                "trust_score_google_id" -> {
                    if (genericPopupResponse.popupStyle.isDismissible)
                        Analytics.popUpClosedFromSocket("ask_email")
                }
                "ask_user_feedback_survey" -> {
                    if (genericPopupResponse.popupStyle.isDismissible)
                        Analytics.popUpClosedFromSocket("ask_user_feedback_survey")
                }
                "photo_id_screen" -> {
                    if (genericPopupResponse.popupStyle.isDismissible)
                        Analytics.popUpClosedFromSocket("photo_id_verification")
                }
                "photo" -> {
                    if (genericPopupResponse.popupStyle.isDismissible)
                        Analytics.photoPopupSkipClicked("socket")
                }
                "linkedin_screen" -> {
                    if (genericPopupResponse.popupStyle.isDismissible)
                        Analytics.popUpClosedFromSocket("linkedin_verification")
                }
                "selfie_verification_screen" -> {
                    if (genericPopupResponse.popupStyle.isDismissible)
                        Analytics.popUpClosedFromSocket("selfie_verification")
                }
                "phone_no_screen" -> {
                    if (genericPopupResponse.popupStyle.isDismissible)
                        Analytics.popUpClosedFromSocket("ask_mobile_no")
                }
            }
        }


    }
}
