/*
 * Shows a bottom sheet that pages through subscription benefits before a cancellation is
 * confirmed. onCreate sets the sheet theme and asks the view model for profile stats. onCreateView
 * binds the layout, logs view events, installs the carousel adapter and then wires observers and
 * clicks. When stats arrive, the product icon is set and setUpViews fills the carousel and
 * registers a page callback that switches the navigation buttons and re-binds back and next for
 * the selected page. That callback also writes currentItem, which the close button reports in its
 * analytics event.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionBottomSheetBinding
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.settings.subscription.adapter.ProfileStatsCarouselAdapter
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionProfileStatsPayload
import com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionViewModel

class CancelSubscriptionBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentCancelSubscriptionBottomSheetBinding
    private val cancelSubscriptionViewModel: CancelSubscriptionViewModel by viewModels()

    private lateinit var carouselAdapter: ProfileStatsCarouselAdapter
    /**
     * Read once when the fragment is constructed, from the app-wide user config; it is sent as the
     * analytics "type" and bound into the layout as activeProduct.
     */
    private var product: String = BrivoNexApplication.getInstance()
        .getAppState()
        .getUserConfig()
        .userSubscriptionData
        .packageType
    /**
     * Index of the last selected carousel page, starting at 0; performPositionViewChanges updates
     * it, and the cross button sends it as "position".
     */
    private var currentItem: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The fetch starts before any view exists; results are handled by the observer that
        // setUpObservers attaches in onCreateView.
        cancelSubscriptionViewModel.getProfileStats()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelSubscriptionBottomSheetBinding.inflate(inflater, container, false)
        binding.viewModel = cancelSubscriptionViewModel
        // Without a lifecycle owner, observable values bound through binding.viewModel would not
        // refresh the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.activeProduct = product
        Analytics.track(
            "subscription_benefits_popup_screen_viewed",
            mapOf(
                "type" to BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData.packageType,
            )
        )

        carouselAdapter = ProfileStatsCarouselAdapter()
        binding.viewPagerCarousal.apply {
            adapter = carouselAdapter
        }

        Analytics.track(
            "cancel_subscription_popup_viewed",
            mapOf(
                "type" to product
            )
        )

        // Runs after carouselAdapter is created, because the observer's setUpViews calls
        // carouselAdapter.assignList.
        setUpObservers()
        setUpClickListeners()
        return binding.root
    }

    private fun setUpClickListeners() {
        binding.btnCancelSubscription.setOnClickListener {
            Analytics.track(
                "subscription_benefits_popup_screen_cancel_subscription_clicked",
                mapOf(
                    "type" to product
                )
            )
            // Opens the feedback screen first and then closes this sheet.
            val directions = CancelSubscriptionBottomSheetFragmentDirections
                .actionAccountToSubscriptionFeedback()
            navigateSafe(directions)
            dismiss()
        }

        binding.btnGoToAccount.setOnClickListener {
            // Leaves the flow by relaunching the main activity rather than dismissing the sheet.
            restartApp()
        }

        binding.ivBack.setOnClickListener {
            Analytics.track(
                "subscription_benefits_popup_screen_closed",
                mapOf(
                    "type" to product,
                    "source" to "cross_button",
                    "position" to currentItem.toString()
                )
            )
            dismiss()
        }

    }

    private fun setUpObservers() {
        cancelSubscriptionViewModel.subscriptionCancelProfileStats.observe(viewLifecycleOwner) {
            // Inside apply, this.product is the payload's product, not the fragment's product
            // field.
            it?.apply {
                bindProductIconSubscription(binding.ivProductIcon, "${this.product}")
                setUpViews(this)
            }
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts TMMainActivity as the root of a fresh task, so the
     * current back stack is dropped; with the default empty message no toast is shown.
     */
    private fun restartApp(message: String = "") {
        val mStartActivity = Intent(activity, TMMainActivity::class.java)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(mStartActivity)
        if (message.isNotEmpty()) {
            ToastUtil.error(activity, message)
        }
    }

    /**
     * Runs on each stats emission: it sets the description, hands the benefits to the adapter and
     * links the tab indicator and page callback to the pager.
     */
    private fun setUpViews(payload: CancelSubscriptionProfileStatsPayload) {
        binding.tvCancelDesc.text = payload.title
        carouselAdapter.assignList(payload.benefits)

        // Tabs only act as page indicators, so they need no setup
        TabLayoutMediator(binding.indicator, binding.viewPagerCarousal) { _, _ ->
        }.attach()

        binding.viewPagerCarousal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.e("CancelSubscriptionBottomSheet", "position = ${position}")
                // With three benefits lastPos is 2: page 0 hides back and shows next, page 1 shows
                // both, and page 2 shows only cancel and go-to-account. With one benefit, position
                // 0 equals lastPos, but the 0 branch is checked first, so only back is hidden and
                // the inner if skips the rest.
                val lastPos = payload.benefits.size - 1

                when (position) {
                    0 -> {
                        binding.btnBack.visibility = View.GONE
                        binding.ivBackIcon.visibility = View.GONE
                        if (position != lastPos) {
                            binding.btnNext.visibility = View.VISIBLE
                            binding.ivNextIcon.visibility = View.VISIBLE
                            binding.btnGoToAccount.visibility = View.GONE
                            binding.btnCancelSubscription.visibility = View.GONE
                        }
                    }
                    lastPos -> {
                        binding.btnGoToAccount.visibility = View.VISIBLE
                        binding.btnCancelSubscription.visibility = View.VISIBLE
                        binding.btnBack.visibility = View.GONE
                        binding.btnNext.visibility = View.GONE
                        binding.ivBackIcon.visibility = View.GONE
                        binding.ivNextIcon.visibility = View.GONE
                    }
                    else -> {
                        binding.btnBack.visibility = View.VISIBLE
                        binding.btnNext.visibility = View.VISIBLE
                        binding.ivBackIcon.visibility = View.VISIBLE
                        binding.ivNextIcon.visibility = View.VISIBLE
                        binding.btnGoToAccount.visibility = View.GONE
                        binding.btnCancelSubscription.visibility = View.GONE
                    }
                }

                // Back and next listeners are replaced on every page change so they always refer
                // to the page just selected.
                performPositionViewChanges(position)
            }
        })
    }

    /**
     * Picks the icon by comparing against three package names; any other name leaves the ImageView
     * unchanged.
     */
    fun bindProductIconSubscription(imageView: ImageView, productName: String) {
        when {
            productName == ProductPackages.SELECT.packageName -> {
                val drawable = ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.select_subscription_icon
                )
                imageView.setImageDrawable(drawable)
            }
            productName == ProductPackages.SELECT_PLUS.packageName -> {
                val drawable = ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.selectplus_subscription_icon
                )
                imageView.setImageDrawable(drawable)
            }
            productName == ProductPackages.VIP.packageName -> {
                val drawable = ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.vip_subscription_icon
                )
                imageView.setImageDrawable(drawable)
            }
        }
    }

    private fun performPositionViewChanges(position: Int) {
        currentItem = position

        binding.btnBack.setOnClickListener {
            Analytics.track(
                "subscription_benefits_popup_screen_button_clicked",
                mapOf(
                    "type" to product,
                    "button_name" to "back",
                    "position" to position.toString()
                )
            )
            // Each listener uses the position captured when it was bound, so from page 1 back goes
            // to 0 and next goes to 2.
            binding.viewPagerCarousal.currentItem = position - 1
        }
        binding.btnNext.setOnClickListener {
            Analytics.track(
                "subscription_benefits_popup_screen_button_clicked",
                mapOf(
                    "type" to product,
                    "button_name" to "next",
                    "position" to position.toString()
                )
            )
            binding.viewPagerCarousal.currentItem = position + 1
        }
    }

    companion object {
        /**
         * Puts the four strings into the arguments Bundle under matching keys; each one defaults
         * to an empty string.
         */
        fun newInstance(
            heading: String = "",
            desc: String = "",
            ctaText: String = "",
            ctaSubText: String = "",
        ): CancelSubscriptionBottomSheetFragment {
            val fragment = CancelSubscriptionBottomSheetFragment()
            val args = Bundle()
            args.putString("heading", heading)
            args.putString("desc", desc)
            args.putString("ctaText", ctaText)
            args.putString("ctaSubText", ctaSubText)
            fragment.arguments = args
            return fragment
        }
    }
}
