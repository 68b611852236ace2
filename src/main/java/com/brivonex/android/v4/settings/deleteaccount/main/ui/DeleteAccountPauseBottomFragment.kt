/*
 * Shows a bottom sheet that lets the user pause (deactivate) their account or decline and be
 * routed to a retention flow. onCreate asks the view model for popup data with source
 * "delete_popup" and sets the user type from whether subscription data exists. Observers
 * registered in onViewCreated stop the shimmer, restyle the deactivate button and run the
 * post-deactivation cleanup. The deactivate button calls the view model only when
 * profileDeactStatus last emitted true. The decline link opens an offer sheet or navigates,
 * depending on subscription state and free-trial eligibility.
 */
package com.brivonex.android.v4.settings.deleteaccount.main.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask
import com.brivonex.android.app.databinding.FragmentDeleteAccountPauseBottomBinding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.NotificationEnableHelper
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.SubscriptionStatus
import com.brivonex.android.v4.settings.account.AccountSettingFragmentDirections
import com.brivonex.android.v4.settings.deleteaccount.main.viewmodel.DeleteAccountPopupViewModel
import com.brivonex.android.v4.settings.subscription.main.ui.CancelSubscriptionFragmentOfferReward

class DeleteAccountPauseBottomFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): DeleteAccountPauseBottomFragment {
            val deleteAccountPauseBottomFragment = DeleteAccountPauseBottomFragment()
            deleteAccountPauseBottomFragment.arguments = Bundle()
            return deleteAccountPauseBottomFragment
        }
    }

    private lateinit var binding : FragmentDeleteAccountPauseBottomBinding
    /**
     * Holds the last value emitted by profileDeactStatus; it stays false until the first emission,
     * so earlier clicks only show the toggle toast.
     */
    private var checked = false

    private val viewModel: DeleteAccountPopupViewModel by viewModels()

    /**
     * Read once when the fragment is constructed, so later changes to the app state are not seen
     * by this sheet.
     */
    private var subscriptionData = BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData
    /**
     * Sent with the popup data request in onCreate; noIdontWant overwrites it before passing it to
     * the offer sheet.
     */
    private var source = "delete_popup"
    private var userType = "non_subscribed"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        viewModel.getDeleteAccountPopupData(source)

        // userType must be set here, before onCreateView sends it with the screen-viewed analytics
        // event.
        if (subscriptionData != null) {
            userType = "subscribed"
        }
    }

    private fun setUpObservers() {
        viewModel.popupData.observe(viewLifecycleOwner) {
            it.payload
            binding.sLAnimation.hideShimmer()
        }

        viewModel.genericSuccessResponse.observe(viewLifecycleOwner) {
            if (it.success) {
                // On success the persistent deleted flag is set, the user is logged out, launch
                // counts are deleted, the event is tracked, the image cache is cleared and a toast
                // is shown, all using the button's context.
                SPHandler.setBool(binding.btnDeactNow.context, "IS_ACCOUNT_DELETED_PERSISTANT", true)
                User.onLogoutSuccess()
                NotificationEnableHelper.deleteLaunchCounts(binding.btnDeactNow.context)
                TrackEventToFbAsyncTask.trackEvent("deleteConfirmed", null, "settings")
                clearCache(Picasso.get(), binding.btnDeactNow.context)
                ToastUtil.error(context,getString(R.string.account_successfully_deactivated))
            }
        }

        viewModel.profileDeactStatus.observe(viewLifecycleOwner) {
            checked = it
            // false selects rect_deact_btn_bg and true selects the blue rounded background, so the
            // button's look follows the toggle state.
            if (!checked) {
               binding.btnDeactNow.background = ContextCompat.getDrawable(binding.btnDeactNow.context, R.drawable.rect_deact_btn_bg)
            } else {
                binding.btnDeactNow.background = ContextCompat.getDrawable(binding.btnDeactNow.context, R.drawable.rounded_rect_12_radius_blue)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAccountPauseBottomBinding.inflate(inflater,container,false)
        binding.setData(viewModel)
        // Setting the lifecycle owner lets data-bound LiveData expressions in the layout update
        // themselves.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.sLAnimation.startShimmer()

        Analytics.track("pause_account_screen_viewed",
                mapOf(
                    "user_type" to userType
                )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner and the binding, which are both ready only after
        // onCreateView.
        setUpObservers()

        try {
            binding.btnDeactNow.setOnClickListener {
                if (checked) {
                    // The registration id is read when the button is clicked, not when the sheet
                    // is created.
                    val registrationId = BrivoNexApplication.getInstance().appState.user.registrationId
                    viewModel.deactivateAccount(registrationId)
                } else {
                    ToastUtil.error(activity, getString(R.string.activate_toggle_to_pause_account))
                }
                // This event is tracked on every click, whether or not the deactivation request
                // was sent.
                Analytics.track("pause_account_screen_cta_clicked",
                    mapOf("user_type" to userType)
                )
            }
        } catch (e: Exception) {
            ToastUtil.error(activity,getString(R.string.please_try_again_payment))
        }

        binding.tvNoIdontWant.setOnClickListener {
            noIdontWant()
        }

        binding.ivBack.setOnClickListener {
            Analytics.track("pause_account_screen_closed",
                mapOf("user_type" to userType))
            dismiss()
        }
    }


    private fun noIdontWant () {
        Log.e("DeleteAccountPause", "noIdontWantClicked")
        // For example, a STARTED or IN_PROCESS subscription opens the offer sheet with
        // "active_subscription"; with no such subscription, free-trial eligibility opens it with
        // "offer_reward", and otherwise the app navigates to the lose-benefits screen.
        if (subscriptionData != null &&
            ((subscriptionData!!.subscriptionState == SubscriptionStatus.STARTED.type) ||
                    (subscriptionData!!.subscriptionState == SubscriptionStatus.IN_PROCESS.type))
        ){
            source = "active_subscription"
            Log.e("DeleteAccountPause", source)
            activity?.let {
                    CancelSubscriptionFragmentOfferReward.newInstance(null,source).show(it.supportFragmentManager, "CancelSubscriptionOfferReward")
            }

        } else {

            val userConfig = BrivoNexApplication.getInstance().appState.userConfig
            val isFreeTrial = userConfig.eligibilityFreeTrial
            if (isFreeTrial){
                source = "offer_reward"
                Log.e("DeleteAccountPause", source)
                activity?.let {
                    CancelSubscriptionFragmentOfferReward.newInstance(null,source).show(it.supportFragmentManager, "CancelSubscriptionOfferReward")
                }
            } else {
                Log.e("DeleteAccountPause", "free_Account")

                navigateSafe(AccountSettingFragmentDirections.actionSettingToCancelLooseBenefits("free_Account"))
            }
        }

        // The sheet is dismissed after every branch, including when no activity is attached and
        // nothing is shown.
        dismiss()
    }

    // Shuts down the given Picasso instance and builds a fresh one.
    private fun clearCache(picasso: Picasso, applicationContext: Context): Picasso {
        // Exceptions from shutdown are printed and swallowed, so a new builder instance is still
        // returned.
        try {
            picasso.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Picasso.Builder(applicationContext).build()
    }
}
