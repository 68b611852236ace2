/*
 * Shows a full-screen dialog with a transparent background that describes the user's current
 * subscription and offers an upgrade. When the view is created, a shimmer placeholder starts and
 * the view model is asked to load subscription details. The observer then hides the shimmer, logs
 * an analytics event and copies the loaded fields into the view model's LiveData, which the
 * data-bound layout displays. The upsell value saved by the observer goes to the packages sheet
 * that the upgrade button opens, so a tap before data arrives passes an empty string.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentSubscriptionUpgradeDialogBinding
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.me.model.AllProduct
import com.brivonex.android.v4.packages.ui.main.viewmodel.SubscriptionUpgradeViewModel

class SubscriptionUpgradeDialogFragment : DialogFragment() {

    companion object {
        /**
         * The product is stored under "product_obj" and read back in onViewCreated. A null product
         * is allowed.
         */
        fun newInstance(product: AllProduct? = null): SubscriptionUpgradeDialogFragment {
            val fragment = SubscriptionUpgradeDialogFragment()
            val args = Bundle()
            args.putParcelable("product_obj", product)
            fragment.arguments = args
            return fragment
        }
    }

    private val subscriptionUpgradeViewModel: SubscriptionUpgradeViewModel by viewModels()

    private lateinit var binding: FragmentSubscriptionUpgradeDialogBinding

    private var product: AllProduct? = null

    /**
     * This stays empty until the first non-null subscription payload arrives.
     */
    private var upsell = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The full-screen size is set again here, after the dialog's window has been prepared for
        // showing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionUpgradeDialogBinding.inflate(inflater, container, false)
        binding.viewModel = subscriptionUpgradeViewModel
        // Without a lifecycle owner, the layout's bindings to the view model's LiveData would not
        // refresh when those values change.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.sLAnimation.startShimmer()

        binding.executePendingBindings()
        // The request starts here, before the network check in onViewCreated runs.
        subscriptionUpgradeViewModel.getSubscriptionDetails()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Code keeps running after dismiss, so the product, observers and listeners are still set
        // up.
        if (!Utility.isNetworkAvailable(activity)) {
            ToastUtil.error(activity, getString(R.string.network_error))
            dismiss()
        }
        arguments?.let {
            product = it.getParcelable("product_obj")
        }
        setUpObservers()
        setUpOnClickListener()
    }

    private fun setUpOnClickListener() {
        binding.btnUpgrade.setOnClickListener {
            activity?.let {
                // The sheet is shown on the activity's fragment manager rather than this dialog's
                // child manager. It is given the source tag and the current upsell value.
                PackagesFragment.newInstance("active_plan_screen_upgrade", upsell)
                    .show(
                        it.supportFragmentManager,
                        "SinglePackageFragment"
                    )
            }
        }

        binding.viewCrossCircle.setOnClickListener {
            dismiss()
        }
    }

    private fun setUpObservers() {
        // The observer is bound to the view lifecycle. A null payload is ignored, so the shimmer
        // keeps running.
        subscriptionUpgradeViewModel.subscriptionData.observe(viewLifecycleOwner) { payload ->
            payload?.let { subscriptionData ->

                binding.sLAnimation.hideShimmer()

                Analytics.track(
                    "active_subscription_screen_viewed",
                    mapOf(
                        "product" to subscriptionData.packageType
                    )
                )

                subscriptionUpgradeViewModel.packageName.value = subscriptionData.packageType
                subscriptionUpgradeViewModel.packageStatus.value = subscriptionData.subscriptionState
                subscriptionUpgradeViewModel.packageRenewOn.value = subscriptionData.renewAt
                upsell = subscriptionData.upsellPackage
                // For currency "rupee" and planDetail P, the text is "₹ P". For any other
                // currency, such as "USD", the text is "USD P".
                if (subscriptionData.currency == "rupee") {
                    subscriptionUpgradeViewModel.planDetails.value = "\u20B9 " + subscriptionData.planDetail
                } else {
                    subscriptionUpgradeViewModel.planDetails.value = subscriptionData.currency + " " + subscriptionData.planDetail
                }
                // The formatted date is written straight to the view, while packageRenewOn keeps
                // the raw ISO string.
                binding.tvRenewValue.text = DateTimeUtil.convertIsoStringToSimpleDate(subscriptionData.renewAt)
            }
        }
    }
}
