/*
 * Shows a full-screen list of the benefits a user would lose by cancelling, and lets them keep the
 * plan, go on to cancel, or go back. The view model's load starts in onCreate, before any view
 * exists. onCreateView then builds the binding and adapter, tints the status bar and starts a
 * shimmer. onViewCreated attaches the observer that fills the adapter and texts, then stops the
 * shimmer. Each button logs an analytics event tagged with the current package type before acting.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionWillLooseBenefitsBinding
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.settings.subscription.adapter.CancelSubscriptionWillLooseBenefitsAdapter
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsPayload
import com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionWillLooseBenefitsViewModel

class CancelSubscriptionWillLooseBenefitsFragment : Fragment() {

    private lateinit var binding: FragmentCancelSubscriptionWillLooseBenefitsBinding
    private lateinit var cancelSubscriptionWillLooseBenefitsAdapter: CancelSubscriptionWillLooseBenefitsAdapter
    private val viewModel: CancelSubscriptionWillLooseBenefitsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested here rather than in onCreateView, so it runs once per fragment instance and
        // not again each time the view is rebuilt; the result arrives through looseBenefits.
        viewModel.getLooseBenefitsData()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelSubscriptionWillLooseBenefitsBinding.inflate(
            inflater,
            container,
            false
        )

        binding.setViewModelData(viewModel)
        // The observer set up in onViewCreated uses this lateinit adapter, so it must be assigned
        // here first or that access throws.
        cancelSubscriptionWillLooseBenefitsAdapter = CancelSubscriptionWillLooseBenefitsAdapter()
        binding.rvCancelItems.adapter = cancelSubscriptionWillLooseBenefitsAdapter
        Analytics.track(
            "subscription_benefits_full_screen_viewed",
            mapOf("type" to BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData.packageType)
        )
        // The double-bang throws if the fragment is detached; the colour is set on the host
        // activity's window, and nothing in this file restores it.
        val window: Window = activity!!.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.subscription_cancel_screen_color
        )

        // The shimmer is stopped only by the observer once a non-null payload arrives, so it keeps
        // running while data is missing.
        binding.sLAnimation.startShimmer()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Being offline only shows a toast; observers and click listeners are still set up.
        if (!Utility.isNetworkAvailable(activity)) {
            ToastUtil.error(activity, getString(R.string.network_error))
        }
        setUpObservers()
        setUpOnclickListener()
    }

    private fun setUpOnclickListener() {
        // Keeping the plan logs the close with source "cta", then restarts the main activity
        // rather than popping back.
        binding.btnKeepPremium.setOnClickListener {
            Analytics.track(
                "subscription_benefits_full_screen_closed",
                mapOf(
                    "type" to BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData.packageType,
                    "source" to "cta"
                )
            )
            restartApp()
        }
        binding.tvNoIdontWant.setOnClickListener {
            Analytics.track(
                "subscription_benefits_full_screen_cancel_subscription_clicked",
                mapOf(
                    "type" to BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData.packageType,
                )
            )
            // The bottom sheet is shown on the activity's fragment manager under a fixed tag, so
            // it is not tied to this fragment's child manager.
            val dialog =
                CancelSubscriptionBottomSheetFragment.newInstance()
            dialog.show(
                requireActivity().supportFragmentManager,
                "CancelSubscriptionBottomSheet"
            )
        }
        // Uses the same event name as the keep-premium button; only the "source" value tells the
        // two apart.
        binding.ivBack.setOnClickListener {
            Analytics.track(
                "subscription_benefits_full_screen_closed",
                mapOf(
                    "type" to BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData.packageType,
                    "source" to "cross_button"
                )
            )
            findNavController().popBackStack()
        }
    }

    private fun setUpObservers() {
        // Tied to viewLifecycleOwner so it stops with the view. A null value or a null payload is
        // ignored, which leaves the texts unchanged and the shimmer running.
        viewModel.looseBenefits.observe(viewLifecycleOwner, {
            if (it != null) {
                it.payload?.let { it1 ->
                    cancelSubscriptionWillLooseBenefitsAdapter.assignList(
                        it1.benefits
                    )

                    setData(it1)
                    binding.sLAnimation.hideShimmer()
                }
            }
        })
    }

    /**
     * Copies five payload strings onto the screen; the benefits list itself goes to the adapter.
     */
    private fun setData(data: CancelSubscriptionLooseBenefitsPayload) {
        binding.tvTitle.text = data.title
        binding.tvSubTitle.text = data.subTitle
        binding.TvSubText.text = data.subDesc
        binding.tvNoIdontWant.text = data.cancelText
        binding.btnKeepPremium.text = data.ctaText
    }

    /**
     * NEW_TASK with CLEAR_TASK discards the current task's activities, so TMMainActivity starts
     * fresh and this screen is gone. The toast is shown only for a non-empty message, and the one
     * call here passes none.
     */
    private fun restartApp(googleErrorMsg: String = "") {
        val intent = Intent(activity, TMMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().startActivity(intent)
        if (googleErrorMsg.isNotEmpty())
            ToastUtil.error(activity, googleErrorMsg)
    }

    companion object
}
