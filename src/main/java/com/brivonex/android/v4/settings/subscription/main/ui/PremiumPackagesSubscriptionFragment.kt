/*
 * Shows the user's premium subscription screen and decides which upgrade package sections appear
 * for their current package type. The subscription data is read from application state once, when
 * the fragment instance is built, and is shared by setData and the cancel click's analytics.
 * onViewCreated first pushes that data into the view model for the bound layout and sets section
 * visibility, then wires the clicks. Upgrade buttons open a PackagesFragment dialog for the chosen
 * package, the cancel link logs an event and navigates through the generated directions, and back
 * pops the stack.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentPremiumPackagesSubscriptionBinding
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.settings.subscription.main.viewmodel.PremiumPackagesSubscriptionViewModel

class PremiumPackagesSubscriptionFragment : Fragment() {

    private lateinit var binding: FragmentPremiumPackagesSubscriptionBinding
    private val premiumPackagesSubscriptionViewModel: PremiumPackagesSubscriptionViewModel by viewModels()
    /**
     * Captured at construction, so a change to the subscription during this fragment's life is not
     * reflected here.
     */
    private val subscriptionData = BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view lifecycle is used as the binding's lifecycle owner, so layout observers of the
        // view model stop when the view is destroyed rather than when the fragment is.
        binding = FragmentPremiumPackagesSubscriptionBinding.inflate(inflater, container,false).apply {
            viewModel=premiumPackagesSubscriptionViewModel
            lifecycleOwner=viewLifecycleOwner
        }
        Analytics.track("see_premium_plan_screen_viewed")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The network check only shows a warning toast and does not return, so data and listeners
        // are still set up while offline.
        if (!Utility.isNetworkAvailable(activity)) {
            ToastUtil.error(
                activity,
                getString(R.string.network_error)
            )
        }
        // Both calls depend on binding, which onCreateView has already assigned by this point.
        setData()
        setOnCLickListeners()
    }

    private fun setOnCLickListeners(){
        binding.btnVipActive.setOnClickListener {
            openUpgradePackages(ProductPackages.VIP.packageName)
        }

        binding.btnSelectPlusActive.setOnClickListener {
            openUpgradePackages(ProductPackages.SELECT_PLUS.packageName)
        }

        binding.tvCancelPlanCta.setOnClickListener {
            Analytics.track(
                "cancel_subscription_clicked",
                mapOf("source" to subscriptionData.packageType)
            )
            navigateSafe(PremiumPackagesSubscriptionFragmentDirections.actionAccountToCancelLooseBenefits())
        }

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Does nothing if the fragment is detached and activity is null. The first argument fixes the
     * origin as the settings upgrade, and the package name is passed as the second.
     */
    private fun openUpgradePackages(source:String){
        activity?.let {
            PackagesFragment.newInstance("setting_upgrade",
                source).show(it.supportFragmentManager, "SinglePackageFragment")
        }
    }

    private fun setData(){
        // Assigned through .value, so the bound layout picks up the same object used for the
        // visibility choice below.
        premiumPackagesSubscriptionViewModel.subscriptionData.value = subscriptionData
        // The free section is shown in every branch. For SELECT_PLUS only the second section is
        // hidden, and for VIP the VIP and second sections are both hidden. SELECT and any
        // unrecognised package type show all three sections.
        when (subscriptionData.packageType){
            ProductPackages.SELECT.packageName -> {
                binding.apply {

                    layoutVipPackage.visibility = View.VISIBLE
                    layoutSecondPackage.visibility = View.VISIBLE
                    layoutFreePackage.visibility = View.VISIBLE
                }
            }
            ProductPackages.SELECT_PLUS.packageName -> {
                binding.apply {
                    layoutVipPackage.visibility = View.VISIBLE
                    layoutSecondPackage.visibility = View.GONE
                    layoutFreePackage.visibility = View.VISIBLE
                }
            }
            ProductPackages.VIP.packageName -> {
                binding.apply {
                    layoutVipPackage.visibility = View.GONE
                    layoutSecondPackage.visibility = View.GONE
                    layoutFreePackage.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.apply {
                    layoutVipPackage.visibility = View.VISIBLE
                    layoutSecondPackage.visibility = View.VISIBLE
                    layoutFreePackage.visibility = View.VISIBLE
                }
            }
        }

    }
}
