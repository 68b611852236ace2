/*
 * Drives the referral cash-redeem screen. On view creation it asks ReferralVM to fetch the redeem
 * data, then observes two streams: the page detail, which carries the payload, transaction history
 * and eligibility, and the result of a redeem request. A successful redemption, or a return from
 * the TrustBuilder activity, starts another fetch, so the page reloads from the server. When the
 * user is not eligible, the eligibility checklist is revealed one row at a time through a
 * main-looper Handler. That reveal uses currentIndex and validationList, which are reset on each
 * setup, and its pending callbacks are dropped when the view is destroyed.
 */
package com.brivonex.android.v4.referral

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentRedeemCashBinding
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.BaseFragment
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList
import com.brivonex.android.v4.referral.model.RedeemCashResponse
import com.brivonex.android.v4.referral.model.RedeemDetail
import com.brivonex.android.v4.referral.model.RedeemPayload
import com.brivonex.android.v4.referral.model.ReferralEligibility
import com.brivonex.android.v4.referral.model.TransactionHistory

class RedeemCashFragment : BaseFragment<FragmentRedeemCashBinding>() {

    private val vm: ReferralVM by viewModels()
    private var validationAdapter: ReferValidationAdapter? = null
    /**
     * Holds the rows shown so far and is the list handed to the adapter; copyWithDelay grows it by
     * one item per step.
     */
    private val validationList: ArrayList<ReferralEligibility> = arrayListOf()
    private val transactionList = RecyclerBindingList<TransactionHistory>()
    /**
     * Stays null until the first non-eligible payload arrives, and is replaced on every later
     * setup.
     */
    private var handler: Handler? = null
    /**
     * Marks the next position in the payload's eligibility list to reveal.
     */
    private var currentIndex = 0
    /**
     * Holds the last payload loaded successfully; while it is null, taps on redeem do nothing.
     */
    private var redeemPayload: RedeemPayload? = null

    /**
     * The result code and data are ignored, so any return from the launched activity refetches the
     * page.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.e("redeemCashScreen", "redeemCashScreen")
            vm.fetchRedeemData()
        }

    override fun getLayoutParams(): Int {
        return R.layout.fragment_redeem_cash
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.isLoading = true
            vm.fetchRedeemData()
        }
        // Observers are attached after the fetch starts; because LiveData replays its latest value
        // to a new observer, an early result is not lost.
        initObservers()
        initClickable()
    }

    private fun initClickable() {
        binding?.apply {
            ivBack.setOnClickListener { goBack() }
            tvRedeemNow.setOnClickListener {
                redeemPayload?.let {
                    // Both flags must be true; for example, an eligible user whose CTA is disabled
                    // sends no request and no analytics event.
                    if (it.is_user_eligible && it.btn_cta.is_enabled) {
                        vm.doRedeemCash()
                        Analytics.track("referral_redeem_now_clicked")
                    }
                }
            }
        }
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

    private fun initObservers() {
        // The shimmer and loading flag are cleared on every emission, including errors and any
        // status that the else branch ignores.
        vm.redeemPageDetail.observe(viewLifecycleOwner, { resource ->
            binding?.loadingShimmer?.stopShimmer()
            binding?.isLoading = false
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val data = resource?.data as? RedeemDetail
                    data?.payload?.let {
                        redeemPayload = it
                        binding?.model = it
                        // If transaction_history is null, the list and its binding keep whatever
                        // they showed before.
                        it.transaction_history?.let { list ->
                            transactionList.itemsList = list
                            binding?.transactionList = transactionList
                            if (list.isNotEmpty()) {
                                Analytics.track("referral_earning_claimed_history")
                            }
                        }
                        // For eligible users the checklist is not rebuilt, so rows from an earlier
                        // non-eligible load stay as they were.
                        if (!it.is_user_eligible) {
                            setUpValidation(it)
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), resource.message)
                }
                else -> {}
            }
        })

        vm.redeemCashObserver.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val data = resource?.data as? RedeemCashResponse
                    // After the message is shown, the page is fetched again so that eligibility
                    // and history reflect the redemption.
                    ToastUtil.error(requireContext(), data?.message ?: "")
                    vm.fetchRedeemData()
                }
                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), resource.message)
                }
                else -> {}
            }
        })
    }

    private fun setUpValidation(payload: RedeemPayload) {
        // Rows from an earlier setup are removed, because every non-eligible refetch runs this
        // method again.
        if (validationList.isNotEmpty()) validationList.clear()
        // Only rows that are not eligible react to a tap: they open TrustBuilder, and its result
        // refetches the page.
        validationAdapter = ReferValidationAdapter {
            if (!it.is_eligible) {

                startActivityForResult.launch(Intent(activity, TrustBuilder::class.java).apply {
                    putExtra(("isPush"), true)
                    putExtra(("isRegistration"), false)
                    putExtra(("source"), "referral_screen")
                    putExtra(("screen_name"), "referral_screen")
                })
                if (it.screen_name.equals("mobile", true)) {
                    Analytics.track("referral_add_mobile_no_clicked")
                } else if (it.screen_name.equals("email", true)) {
                    Analytics.track("referral_add_email_clicked")
                }
            }
        }
        binding?.layRedeemValidation?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.layRedeemValidation?.recyclerView?.adapter = validationAdapter
        // The adapter starts with an empty list; rows appear later as copyWithDelay appends them
        // and announces each insert.
        validationAdapter?.submitList(validationList)
        // Pending steps of an earlier reveal are cancelled before the handler is replaced, so two
        // chains never append to the same list.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        currentIndex = 0
        copyWithDelay(payload.referral_eligibility as ArrayList<ReferralEligibility>)
    }

    // Shows the eligibility rows one by one, two seconds apart.
    private fun copyWithDelay(list: ArrayList<ReferralEligibility>) {
        // With three items, item 0 shows at once, item 1 after 2 s and item 2 after 4 s. At 6 s,
        // index 3 reaches the else branch.
        if (currentIndex < list.size) {
            val item = list[currentIndex]
            validationList.add(item)
            // The list was cleared at setup and grows in step with currentIndex, so the new item's
            // position equals currentIndex.
            validationAdapter?.notifyItemInserted(currentIndex)
            handler?.postDelayed({
                currentIndex++
                copyWithDelay(list)
            }, 2000)
        } else {
            handler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroyView() {
        // Queued reveal steps are removed so that none runs against the binding after the view is
        // gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

}
