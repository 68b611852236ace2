/*
 * Handles the account settings screen's delete-account action, choosing one of three flows from
 * the user's subscription state and select-nudge eligibility; a back button pops the navigation
 * stack. The subscription data is read once when the fragment is constructed. The binding is
 * inflated in onCreateView, and onViewCreated wires the click listeners that use both. Each branch
 * logs analytics before it navigates, shows a dialog or starts the delete account activity, and
 * one further event is logged after whichever branch runs.
 */
package com.brivonex.android.v4.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.BrivoNexTrackEvent
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask
import com.brivonex.android.app.databinding.FragmentAccountSettingBinding
import com.brivonex.android.app.listener.ConfirmDialogInterface
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.app.utility.AlertsHandler
import com.brivonex.android.app.utility.TMSelectHandler
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.SubscriptionStatus
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.settings.subscription.data.model.GetSubscriptionDetailsPayload

class AccountSettingFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated, so the listeners below can rely on it.
     */
    private lateinit var binding: FragmentAccountSettingBinding
    /**
     * Captured once at construction, so a later change in the app state is not seen by the click
     * handler; the value may be null.
     */
    private val subscriptionConfig: GetSubscriptionDetailsPayload? =
        BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDeleteAccount.setOnClickListener {
            // A null config gives a null state, which is not in the list, so the user falls
            // through to the nudge or confirm flow. Active, in-process or started subscriptions go
            // to the cancel-benefits screen with the default type argument instead of any delete
            // dialog.
            if (subscriptionConfig?.subscriptionState in arrayListOf(
                    SubscriptionStatus.ACTIVE.type, SubscriptionStatus.IN_PROCESS.type, SubscriptionStatus.STARTED.type
                )
            ) navigateSafe(AccountSettingFragmentDirections.actionSettingToCancelLooseBenefits())
            else if (TMSelectHandler.shouldShowSelectNudge(view.context)) {
                BrivoNexTrackEvent.trackEvent(view.context, "settings", "delete_click", 0, "success", null)
                val isSelectMember = TMSelectHandler.isSelectMember(view.context)
                val eventInfoMap = HashMap<String, String>()
                // The same map tags the view event and the later yes and no click events, so all
                // three share these attributes.
                eventInfoMap["is_select_member"] = isSelectMember.toString()
                eventInfoMap["source"] = "delete_profile"
                BrivoNexTrackEvent.trackEvent(
                    view.context, "select", "select_serious_intent_nudge", 0, "view", eventInfoMap
                )
                AlertsHandler.showSimpleSelectDialog(
                    view.context,
                    R.string.select_nudge_text_delete_accnt,
                    R.string.learn_more,
                    R.string.delete_caps
                ) { it1 ->
                    when (it1.id) {
                        // Choosing yes opens the packages sheet instead of deleting; its source
                        // string names this nudge and the delete_profile origin.
                        R.id.positive_button_tv -> {
                            BrivoNexTrackEvent.trackEvent(
                                it1.context,
                                "select",
                                "select_serious_intent_nudge",
                                0,
                                "clicked_yes",
                                eventInfoMap
                            )
                            // Skipped when the fragment is no longer attached to an activity, in
                            // which case nothing is shown.
                            activity?.let {
                                PackagesFragment.newInstance(
                                    "select_serious_intent_nudge:delete_profile",
                                    "select",
                                    ""
                                ).show(it.supportFragmentManager, "PackagesFragment")
                            }
                        }
                        // Choosing no continues to deletion, logging both the nudge refusal and
                        // the delete continuation before starting the activity.
                        R.id.negative_button_tv -> {
                            BrivoNexTrackEvent.trackEvent(
                                it1.context,
                                "select",
                                "select_serious_intent_nudge",
                                0,
                                "clicked_no",
                                eventInfoMap
                            )
                            BrivoNexTrackEvent.trackEvent(
                                it1.context, "settings", "delete_continue_click", 0, "success", null
                            )
                            ActivityHandler.startDeleteAccountActivity(it1.context)
                        }
                    }
                }
            } else {
                // Plain confirmation used when there is no subscription to cancel and no nudge is
                // shown.
                val positiveNegativeButtonListener = object : ConfirmDialogInterface {
                    override fun onPositiveButtonSelected() {
                        BrivoNexTrackEvent.trackEvent(
                            view.context, "settings", "delete_continue_click", 0, "success", null
                        )
                        ActivityHandler.startDeleteAccountActivity(view.context)
                    }

                    // Cancel only closes the dialog; nothing is logged or started.
                    override fun onNegativeButtonSelected() {
                    }

                }
                AlertsHandler.showConfirmDialog(
                    view.context,
                    R.string.delete_account_warning_message,
                    R.string.continue_string,
                    R.string.cancel,
                    positiveNegativeButtonListener
                )
            }
            // Runs after every branch as soon as the click is handled, before the user answers any
            // dialog.
            TrackEventToFbAsyncTask.trackEvent("deleteAccountClicked", null, "settings")
        }
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
