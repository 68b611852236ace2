/*
 * Shows a bottom sheet that offers a reward to a user who is cancelling a subscription, and routes
 * the main button by the popup's click action. The popup data arrives as a fragment argument in
 * onCreate and is bound into the layout together with the view model in onCreateView. The click
 * handlers use it to claim the offer, open a web page, or navigate to the FAQ page. A claim is
 * finished by the view-model observer, which shows the returned message and relaunches the main
 * activity. Each view and each close path is reported to analytics with the package type and the
 * derived screen name.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionOfferRewardBinding
import com.brivonex.android.app.json.ConstantsUrls
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.WebViewActivity
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.settings.subscription.data.model.PopupData
import com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionOfferRewardViewModel

class CancelSubscriptionFragmentOfferReward : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentCancelSubscriptionOfferRewardBinding
    private val viewModel: CancelSubscriptionOfferRewardViewModel by viewModels()
    /**
     * Read once, when the fragment object is built, so a change to the subscription afterwards is
     * not reflected in the analytics events.
     */
    private val product =
        BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData.packageType
    private var popupData: PopupData? = null
    /**
     * Set in onCreateView and reused by every close event, so the handlers depend on the view
     * having been created first.
     */
    private var rewardScreen = ""

    companion object {
        fun newInstance(popupData: PopupData?, source: String = "") =
            CancelSubscriptionFragmentOfferReward().apply {
                arguments = Bundle().apply {
                    putParcelable("popupData", popupData)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        // Without arguments the popup stays null, and the main button then only swaps to its
        // waiting state without any action.
        arguments?.let {
            popupData = it.getParcelable("popupData")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCancelSubscriptionOfferRewardBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModelData = viewModel
            data = popupData
            lifecycleOwner = viewLifecycleOwner
        }
        // Example: clickAction "web" gives "matchmaker", and "claim" gives "claim". A null popup
        // or a null action gives the text "null" through toString.
        rewardScreen= if(popupData?.clickAction=="web") "matchmaker" else popupData?.clickAction.toString()
        Analytics.track(
            "subscription_reward_screen_viewed", mapOf(
                "type" to product,
                "reward_screen" to rewardScreen
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        // The button is swapped for the waiting indicator before the action runs. Only the claim
        // path swaps it back, through the observer, while the web and support paths dismiss the
        // sheet.
        binding.btnKeepPremium.setOnClickListener {
            binding.btnPleaseWait.visibility = View.VISIBLE
            binding.btnKeepPremium.visibility = View.GONE
            popupData?.let {
                when (it.clickAction) {
                    "claim" -> viewModel.claimOffer(popupData?.title.toString())
                    "web" -> {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", popupData?.metaData.toString())
                        intent.putExtra("title", popupData?.ctaText.toString())
                        startActivity(intent)
                        dismiss()
                    }
                    "support" -> {
                        // Positional arguments map to the URL, the title, isJsEnabled,
                        // isHeadersEnabled and showContactUs, all three set to true. sendUserInfo
                        // keeps its default of false.
                        navigateSafe(
                            CancelSubscriptionFeedbackFragmentDirections.actionProfileToActionWebview(
                                ConstantsUrls.get_faq_url(),
                                getString(R.string.faqs),
                                true,
                                true,
                                true
                            )
                        )
                        Analytics.track("help_desk_clicked")
                        dismiss()
                    }
                }
            }
        }

        binding.ivBack.setOnClickListener {
            Analytics.track(
                "subscription_reward_screen_closed",
                mapOf(
                    "type" to product,
                    "reward_screen" to rewardScreen,
                    "source" to "cross_button"
                )
            )
            dismiss()
        }
        // This handler and the next one report the same source, "main_cta", so analytics cannot
        // tell them apart.
        binding.tvNoIdontWant.setOnClickListener {
            Analytics.track(
                "subscription_reward_screen_closed",
                mapOf(
                    "type" to product,
                    "reward_screen" to rewardScreen,
                    "source" to "main_cta"
                )
            )
            dismiss()
        }
        binding.tvLine.setOnClickListener {
            Analytics.track(
                "subscription_reward_screen_closed",
                mapOf(
                    "type" to product,
                    "reward_screen" to rewardScreen,
                    "source" to "main_cta"
                )
            )
            dismiss()
        }
    }

    private fun setUpObservers() {
        // Null emissions are ignored. A non-null payload ends the claim flow by restoring the
        // button, showing the server message and restarting the app.
        viewModel.saveSubscriptionCancelRewardPayload.observe(viewLifecycleOwner) { saveSubscriptionRewardPayload ->
            saveSubscriptionRewardPayload?.let {
                binding.btnPleaseWait.visibility = View.GONE
                binding.btnKeepPremium.visibility = View.VISIBLE
                ToastUtil.showCustomCrossToast(saveSubscriptionRewardPayload.message, activity)
                restartApp()
            }
        }
    }

    /**
     * The combined clear-task and new-task flags remove the current back stack, so the main
     * activity starts as the only screen in a new task.
     */
    private fun restartApp() {
        val intent = Intent(activity, TMMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(intent)
    }
}
