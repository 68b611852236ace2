/*
 * Builds the settings screen, whose data-bound layout reports clicks by setting the
 * SettingsViewModel status LiveData fields to ON_CLICK. Each field has an observer here that does
 * the work, usually navigating to a web view or another destination and logging an analytics
 * event, then sets the field back to NO_ACTION. The sound and vibration toggles are loaded from
 * shared preferences into view-model LiveData, and their observers write changes back. Account
 * deletion picks one of three flows from the stored subscription state and the select-nudge check.
 * Logout also updates the activity-scoped TmMainViewModel, so other screens in the same activity
 * can react.
 */
package com.brivonex.android.v4.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.analytics.BrivoNexTrackEvent
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask
import com.brivonex.android.app.databinding.FragmentSettingsBinding
import com.brivonex.android.app.json.Constants
import com.brivonex.android.app.json.ConstantsUrls
import com.brivonex.android.app.listener.ConfirmDialogInterface
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.app.utility.AlertsHandler
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.TMSelectHandler
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v4.BaseFragment
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.SubscriptionStatus
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

/**
 * The view model holds one status LiveData per tappable row. All observers are registered with
 * viewLifecycleOwner, so they are dropped and registered again each time the view is recreated.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    /**
     * Fragment-scoped. It lives as long as this fragment instance, across view recreation while
     * the fragment sits on the back stack.
     */
    private val viewModel by viewModels<SettingsViewModel>()
    override fun getLayoutParams(): Int = R.layout.fragment_settings
    /**
     * Activity-scoped. The same instance is shared with the host activity and every fragment in it
     * that asks for TmMainViewModel, which is how the isLoggedOut flag reaches them.
     */
    private val mainViewModel by activityViewModels<TmMainViewModel>()

    /**
     * Runs once per fragment instance rather than once per view, so returning from a pushed
     * destination does not request the SMS notification response again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getSmsNotificationResponse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewModel = this@SettingsFragment.viewModel
            // Data binding needs a lifecycle owner before layout expressions bound to LiveData
            // will update.
            lifecycleOwner = viewLifecycleOwner

            // Seeds the toggle from storage, defaulting to true when no value has been saved. This
            // must happen before the observer below is attached. That observer compares against
            // the same stored value, so this seeding does not count as a change.
            this@SettingsFragment.viewModel.soundCheckStatus.value =
                SPHandler.getBool(
                    view.context,
                    "SOUND_OPTION_PERSISTANT",
                    true
                )
            this@SettingsFragment.viewModel.vibrationCheckStatus.value =
                SPHandler.getBool(
                    view.context,
                    "VIBRATION_OPTION_PERSISTANT",
                    true
                )
            // Shows the version name followed by the version code in parentheses. For a build that
            // is not live, a suffix is added: " (T1) " when Constants.isT1 is true, otherwise "
            // (DEV) ". For example, name N and code C on a non-live, non-T1 build give "N (C)
            // (DEV) ". Live builds get no suffix.
            settingsFooterVersion.text = Utility.getAppVersionName(
                settingsFooterVersion.context
            ) + " (" + Utility.getAppVersionCode(
                binding!!.settingsFooterVersion.context
            ) + ")" + if (!Constants.isLive) if (Constants.isT1) " (T1) " else " (DEV) " else ""

            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Copies the stored subscription state into the view model only when subscription data
        // exists. Otherwise the view-model value is left as it was. The delete-account branch
        // below reads it.
        val userSubscriptionData =
            BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData
        if (userSubscriptionData != null) {
            viewModel.subscriptionState.value = userSubscriptionData.subscriptionState
        }
        // Each click observer resets its status to NO_ACTION after acting. LiveData hands its
        // current value to a newly attached observer. Without the reset, coming back to this
        // screen would find ON_CLICK still set and navigate again.
        viewModel.helpDeskClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                // Of the web-view destinations opened here, only the FAQ one passes showContactUs,
                // and its title comes from getString rather than resources.getString.
                navigateSafe(
                    SettingsFragmentDirections.actionSettingsToActionWebview(
                        url = ConstantsUrls.get_faq_url(),
                        title = getString(R.string.faqs),
                        isJsEnabled = true,
                        showContactUs = true,
                        isHeadersEnabled = true
                    )
                )
                Analytics.track("help_desk_clicked")
                // Setting the value inside its own observer dispatches NO_ACTION straight back to
                // this observer, and the ON_CLICK check ignores it.
                viewModel.helpDeskClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
        viewModel.accountClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                navigateSafe(SettingsFragmentDirections.actionSettingToAccouunt())
                Analytics.track("account_setting_clicked")
                viewModel.accountClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
        viewModel.trustClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {

                navigateSafe(
                    SettingsFragmentDirections.actionSettingsToActionWebview(
                        url = ConstantsUrls.get_trust_security_url(),
                        title = resources.getString(R.string.trust_security),
                        isJsEnabled = true,
                        isHeadersEnabled = true
                    )
                )
                Analytics.track("trust_and_security_clicked")
                viewModel.trustClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
        viewModel.trueClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                navigateSafe(
                    SettingsFragmentDirections.actionSettingsToActionWebview(
                        url = ConstantsUrls.get_true_compatibility_url(),
                        title = resources.getString(R.string.true_compatibility),
                        isJsEnabled = true,
                        isHeadersEnabled = true
                    )
                )
                Analytics.track("true_compatibilty_clicked")
                viewModel.trueClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }

        // Unlike the other rows, rate-us navigates without logging an analytics event.
        viewModel.rateUsClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                navigateSafe(
                    SettingsFragmentDirections.actionSettingsToRatingUs()
                )
                viewModel.rateUsClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
        viewModel.termsUseClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                navigateSafe(
                    SettingsFragmentDirections.actionSettingsToActionWebview(
                        url = ConstantsUrls.get_terms_url(),
                        title = resources.getString(R.string.terms_of_use),
                        isJsEnabled = true,
                        isHeadersEnabled = true
                    )
                )
                Analytics.track("terms_clicked")
                viewModel.termsUseClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }

        viewModel.safetyClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                navigateSafe(
                    SettingsFragmentDirections.actionSettingsToActionWebview(
                        url = ConstantsUrls.get_safety_url(),
                        title = resources.getString(R.string.safety_guidelines),
                        isJsEnabled = true,
                        isHeadersEnabled = true
                    )
                )
                Analytics.track("safety_guidelines_clicked")
                viewModel.safetyClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
        // The analytics event, the shared isLoggedOut flag and the session logout all happen only
        // while the fragment is attached to an activity. The status is reset in either case.
        viewModel.logOutClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                activity?.let {
                    Analytics.track("log_out_clicked")
                    mainViewModel.isLoggedOut.value = true
                    Utility.logoutSession(it)
                }
                viewModel.logOutClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
        viewModel.deleteAccountClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status === SettingsViewModel.STATUS.ON_CLICK) {
                // A subscription state of ACTIVE, IN_PROCESS or STARTED sends the user to the
                // cancel-and-lose-benefits screen. No dialog is shown in that case.
                if (viewModel.subscriptionState.value != null && (viewModel.subscriptionState.value == SubscriptionStatus.ACTIVE.type || viewModel.subscriptionState.value == SubscriptionStatus.IN_PROCESS.type || viewModel.subscriptionState.value == SubscriptionStatus.STARTED.type)
                ) {
                    navigateSafe(SettingsFragmentDirections.actionSettingToCancelLooseBenefits())
                } else if (TMSelectHandler.shouldShowSelectNudge(view.context)) {
                    BrivoNexTrackEvent.trackEvent(
                        view.context,
                        "settings",
                        "delete_click",
                        0,
                        "success",
                        null
                    )
                    val isSelectMember = TMSelectHandler.isSelectMember(view.context)
                    // The lambda below captures this map, so the view, clicked_no and clicked_yes
                    // events all carry the same is_select_member and source values.
                    val eventInfo = HashMap<String, String>()
                    eventInfo["is_select_member"] = isSelectMember.toString()
                    eventInfo["source"] = "delete_profile"
                    BrivoNexTrackEvent.trackEvent(
                        view.context,
                        "select",
                        "select_serious_intent_nudge",
                        0,
                        "view",
                        eventInfo
                    )
                    AlertsHandler.showSimpleSelectDialog(
                        view.context,
                        R.string.select_nudge_text_delete_accnt,
                        R.string.learn_more,
                        R.string.delete_caps
                    ) { dialogButton: View ->
                        if (dialogButton.id == R.id.negative_button_tv) {
                            BrivoNexTrackEvent.trackEvent(
                                dialogButton.context,
                                "select",
                                "select_serious_intent_nudge",
                                0,
                                "clicked_no",
                                eventInfo
                            )
                            BrivoNexTrackEvent.trackEvent(
                                dialogButton.context,
                                "settings",
                                "delete_continue_click",
                                0,
                                "success",
                                null
                            )
                            ActivityHandler.startDeleteAccountActivity(dialogButton.context)
                        } else if (dialogButton.id == R.id.positive_button_tv) {
                            BrivoNexTrackEvent.trackEvent(
                                dialogButton.context,
                                "select",
                                "select_serious_intent_nudge",
                                0,
                                "clicked_yes",
                                eventInfo
                            )
                            activity?.let {
                                // The packages sheet is shown through the activity's fragment
                                // manager under the tag "PackagesFragment". It opens only while
                                // this fragment is still attached when the dialog button is
                                // pressed.
                                PackagesFragment.newInstance(
                                    "select_serious_intent_nudge:delete_profile",
                                    "select", ""
                                )
                                    .show(it.supportFragmentManager, "PackagesFragment")
                            }
                        }
                    }
                } else {
                    // Only the positive choice acts: it logs delete_continue_click and starts the
                    // delete-account activity. Cancelling does nothing.
                    val listener: ConfirmDialogInterface = object : ConfirmDialogInterface {
                        override fun onPositiveButtonSelected() {
                            BrivoNexTrackEvent.trackEvent(
                                view.context,
                                "settings",
                                "delete_continue_click",
                                0,
                                "success",
                                null
                            )
                            ActivityHandler.startDeleteAccountActivity(view.context)
                        }

                        override fun onNegativeButtonSelected() {}
                    }
                    AlertsHandler.showConfirmDialog(
                        view.context,
                        R.string.delete_account_warning_message,
                        R.string.continue_string,
                        R.string.cancel,
                        listener
                    )
                }
                // Runs after whichever of the three delete branches was taken, so every delete tap
                // is sent here whatever the user then chooses.
                TrackEventToFbAsyncTask.trackEvent(
                    "deleteAccountClicked",
                    null,
                    "settings"
                )
                viewModel.deleteAccountClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
        // The first dispatch after attaching carries the value seeded above, which equals the
        // stored one, so nothing is written or tracked. Only a real toggle gets past the
        // comparison. For example, with true stored, unchecking gives b = false, which differs, so
        // false is saved and "off" is logged.
        viewModel.soundCheckStatus.observe(
            viewLifecycleOwner
        ) { b: Boolean ->
            if (b != SPHandler.getBool(
                    view.context,
                    "SOUND_OPTION_PERSISTANT",
                    true
                )
            ) {
                SPHandler.setBool(
                    view.context,
                    "SOUND_OPTION_PERSISTANT",
                    b
                )

                // The event's toggle_button parameter records the new state as "on" or "off".
                val eventInfo = HashMap<String,String>()
                eventInfo["toggle_button"] = (if (b) "on" else "off").toString()
                Analytics.paramTrackEvent("sound_clicked", eventInfo)
            }
        }
        // Follows the same pattern as the sound toggle, using the vibration preference key and the
        // vibration_clicked event.
        viewModel.vibrationCheckStatus.observe(
            viewLifecycleOwner
        ) { b: Boolean ->
            if (b != SPHandler.getBool(
                    view.context,
                    "VIBRATION_OPTION_PERSISTANT",
                    true
                )
            ) {
                SPHandler.setBool(
                    view.context,
                    "VIBRATION_OPTION_PERSISTANT",
                    b
                )

                val eventInfo = HashMap<String,String>()

                eventInfo["toggle_button"] = (if (b) "on" else "off").toString()

                Analytics.paramTrackEvent("vibration_clicked", eventInfo)
            }
        }
        // This status carries two click kinds. ON_CLICK opens manage-subscription and is logged
        // with type "active". ON_CLICK_ENDED opens restore-subscription and is logged with type
        // "restore".
        viewModel.manageSubscriptionClickStatus.observe(viewLifecycleOwner) { status: SettingsViewModel.STATUS ->
            if (status == SettingsViewModel.STATUS.ON_CLICK) {
                Analytics.track("subscription_clicked",mapOf("type" to "active"))
                navigateSafe(SettingsFragmentDirections.actionSettingsToManageSubscription())
                viewModel.rateUsClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
                // Resetting to NO_ACTION keeps both destinations from reopening when the view is
                // recreated.
                viewModel.manageSubscriptionClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            } else if (status == SettingsViewModel.STATUS.ON_CLICK_ENDED) {
                navigateSafe(SettingsFragmentDirections.actionSettingsToRestoreSubscription())
                viewModel.rateUsClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
                Analytics.track("subscription_clicked",mapOf("type" to "restore"))
                viewModel.manageSubscriptionClickStatus.value = SettingsViewModel.STATUS.NO_ACTION
            }
        }
    }
}
