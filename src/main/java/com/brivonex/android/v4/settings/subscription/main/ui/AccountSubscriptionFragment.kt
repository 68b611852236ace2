/*
 * Shows the account's current subscription and fills the screen once the details arrive.
 * onCreateView binds the layout to the view model, starts a shimmer and requests the details. The
 * observer then copies the record into the view model's LiveData fields, which the layout
 * displays. It also builds the renewal sentence and picks a period label. The back arrow pops the
 * navigation stack.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentAccountSubscriptionBinding
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.other.SubscriptionTypePeriod
import com.brivonex.android.v4.settings.subscription.main.viewmodel.AccountSubscriptionViewModel

class AccountSubscriptionFragment : Fragment() {

    private val accountSubscriptionViewModel: AccountSubscriptionViewModel by viewModels()

    private lateinit var binding: FragmentAccountSubscriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountSubscriptionBinding.inflate(inflater, container, false)
        binding.setViewModel(accountSubscriptionViewModel)
        // Gives the binding a lifecycle owner so LiveData values set later in the observer appear
        // on screen. executePendingBindings applies the initial values right away.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.executePendingBindings()
        // The shimmer starts before the request and is hidden only when a non-null record arrives,
        // so a null result leaves it running.
        binding.sLAnimation.startShimmer()
        accountSubscriptionViewModel.getSubscriptionDetails()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only warns with a toast. The request already started in onCreateView either way.
        if (!Utility.isNetworkAvailable(activity)) {
            ToastUtil.error(activity, getString(R.string.network_error))
        }
        setUpObservers()
        setUpOnclickListener()
    }

    private fun setUpOnclickListener() {
       binding.ivBack.setOnClickListener {
           findNavController().popBackStack()
       }
    }

    private fun setUpObservers() {
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        accountSubscriptionViewModel.subscriptionData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.sLAnimation.hideShimmer()
                accountSubscriptionViewModel.packageName.value = it.packageType
                accountSubscriptionViewModel.paymentGateway.value = it.paymentGateway
                accountSubscriptionViewModel.planDetail.value = it.planDetail

                // "rupee" becomes the ₹ sign, and any other currency is prefixed as given. For
                // example, "usd" with "9/month" gives "usd 9/month".
                if (it.currency == "rupee") {
                    accountSubscriptionViewModel.planDetails.value = "\u20B9 ${it.planDetail}"
                } else {
                    accountSubscriptionViewModel.planDetails.value = "${it.currency} ${it.planDetail}"
                }
                accountSubscriptionViewModel.renewsOn.value = DateTimeUtil.convertIsoStringToSimpleDate(it.renewAt)
                // Reads renewsOn and planDetails, which were just set above, so those assignments
                // must come first.
                accountSubscriptionViewModel.planDescText.value = "Your plan will automatically renew on ${accountSubscriptionViewModel.renewsOn.value}.\nYou’ll be charged ${accountSubscriptionViewModel.planDetails.value}."
                // Plan detail has the form "<price>/<period>"
                val list = it.planDetail.split("/")
                // For example, "199/week" splits into ["199","week"] and gets the weekly label.
                // With no "/" or another period, the label is left unchanged.
                if (list.size>1) {
                    if (list[1] == SubscriptionTypePeriod.WEEK.type) {
                        binding.tvSeeDetails.text = binding.tvSeeDetails.context.getString(R.string.weekly_subscription)
                    } else if (list[1] == SubscriptionTypePeriod.MONTH.type) {
                        binding.tvSeeDetails.text = binding.tvSeeDetails.context.getString(R.string.monthly_subscription)
                    }
                }
            }
        }
    }

}
