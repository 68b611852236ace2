/*
 * Shows the manage-subscription settings screen, where two pairs of views lead to two
 * destinations. Each click logs an analytics event first, then navigates through navigateSafe
 * using directions from ManageSubscriptionFragmentDirections. The back icon pops the stack, and
 * every listener is attached in onCreateView.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.databinding.FragmentManageSubscriptionBinding
import com.brivonex.android.v4.chat.util.navigateSafe

class ManageSubscriptionFragment : Fragment() {

    private lateinit var binding: FragmentManageSubscriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentManageSubscriptionBinding.inflate(inflater, container, false)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // tvBilling and tvSeeDetails send the same event and the same action, so analytics cannot
        // tell which one was tapped.
        binding.tvBilling.setOnClickListener {
            Analytics.track("billing_clicked")
            val action =
                ManageSubscriptionFragmentDirections.actionManageToAccountSubscription()
            navigateSafe(action)
        }
        binding.tvSeeDetails.setOnClickListener {
            Analytics.track("billing_clicked")
            val action =
                ManageSubscriptionFragmentDirections.actionManageToAccountSubscription()
            navigateSafe(action)
        }
        // tvSeePremiumPlan and tvProductNames likewise share one event and one action.
        binding.tvSeePremiumPlan.setOnClickListener {
            Analytics.track("see_premium_plan_clicked")
            val action =
                ManageSubscriptionFragmentDirections.actionAccountToPremiumSubscription()
            navigateSafe(action)
        }
        binding.tvProductNames.setOnClickListener {
            Analytics.track("see_premium_plan_clicked")
            val action =
                ManageSubscriptionFragmentDirections.actionAccountToPremiumSubscription()
            navigateSafe(action)
        }


        return binding.root
    }


}
