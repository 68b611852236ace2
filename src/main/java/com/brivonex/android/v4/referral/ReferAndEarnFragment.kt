/*
 * Shows the referral page: it asks the view model for referral data, binds the result into the
 * layout and wires the buttons for switching tabs, copying the code, sharing, redeeming and
 * applying a code. Results come back through two LiveData observers tied to the view lifecycle.
 * The last successful payload is cached in referDetail, and most click handlers read it, so those
 * handlers do nothing until a fetch has succeeded. A successful code apply triggers a refetch,
 * which rebuilds the page. One shared timestamp throttles several buttons.
 */
package com.brivonex.android.v4.referral

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.databinding.FragmentReferEarnBinding
import com.brivonex.android.app.databinding.RowHowToReferBinding
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.referral.model.HowToRefer
import com.brivonex.android.v4.referral.model.ReferralPayload

class ReferAndEarnFragment : Fragment() {

    private val vm: ReferralVM by viewModels()
    private lateinit var binding: FragmentReferEarnBinding
    /**
     * Set only by a successful fetch that carries a payload; it stays null until then, and a later
     * empty success keeps the old value.
     */
    private var referDetail: ReferralPayload? = null
    private var isCodeAutoFilled: Boolean = false
    /**
     * Shared by the redeem, both share buttons and the apply-code button, so an accepted click on
     * any of them blocks all of them for the threshold.
     */
    private var lastClickTime = 0L
    private val CLICK_TIME_THRESHOLD = 1000L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReferEarnBinding.inflate(inflater, container, false)
        binding.vm = vm
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer clears this flag, so the shimmer shows until the first emission arrives.
        binding.isLoading = true
        vm.fetchReferralData()
        initListener()
        initObservers()
        // A passed REFER_CODE opens the dialog prefilled, once per fragment. The auto-filled flag
        // then stays true for every later apply result in this fragment.
        arguments?.getString("REFER_CODE")?.let {
            // The flag is read before it is set, so a recreated view of the same fragment does not
            // reopen the dialog; a restored state also skips it.
            val alreadyShown = isCodeAutoFilled
            isCodeAutoFilled = true
            if (savedInstanceState == null && !alreadyShown) showApplyCodeDialog(it)
        }
    }

    private fun initObservers() {
        vm.referralPageDetail.observe(viewLifecycleOwner) {
            // Runs for every emission before the status check, so loading state ends even on
            // statuses the when ignores.
            binding.loadingShimmer.stopShimmer()
            binding.isLoading = false
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A success without a payload leaves the page and referDetail unchanged.
                    it.data?.payload?.let { payload ->
                        referDetail = payload
                        binding.detail = payload
                        setTabViews(payload)
                    }
                }

                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), it.message)
                }

                else -> {}
            }
        }

        vm.applyReferCodeObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Analytics.applyReferralCodeEvent("true", isCodeAutoFilled.toString())
                    it.data?.let { data -> ToastUtil.error(requireContext(), data.message) }
                    // The refetch re-emits referralPageDetail, which rebinds the page and rebuilds
                    // the steps, but isLoading is not set back to true, so the shimmer does not
                    // reappear.
                    vm.fetchReferralData()
                }

                Resource.Status.ERROR -> {
                    Analytics.applyReferralCodeEvent("false", isCodeAutoFilled.toString())
                    ToastUtil.error(requireContext(), it.message)
                }

                else -> {}
            }
        }
    }

    private fun setTabViews(payload: ReferralPayload) {
        payload.how_to_refer?.let {
            setHowToReferViewData(it)
        }
        payload.my_referrals?.let {
            binding.myReferral = it
        }
    }

    private fun setHowToReferViewData(refer: HowToRefer) {
        binding.howToRefer = refer
        // Old rows must be removed because a refetch after applying a code calls this again;
        // without it the steps would be appended twice.
        binding.layHowToRefer.laySteps.apply { if (childCount > 0) removeAllViews() }
        refer.content.forEachIndexed { index, content ->
            val itemView = RowHowToReferBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.layHowToRefer.laySteps,
                false
            )
            itemView.data = content
            // Only the final row gets the flag, e.g. with 3 steps only index 2 is true.
            itemView.isLastItem = index == refer.content.size - 1
            binding.layHowToRefer.laySteps.addView(itemView.root)
        }
    }

    private fun initListener() {

        binding.tvHowToRefer.setOnClickListener {
            Analytics.track("how_to_refer_clicked")
            vm.selectedTab.set(1)
            // The label starts shifted by the gap between the two tabs and slides to its own
            // place, e.g. My Referrals left 400 and How To Refer left 40 give a start offset of
            // 360 px moving left to 0. The content panel gets the same slide.
            val translateAnim =
                TranslateAnimation(
                    (binding.tvMyReferrals.left - binding.tvHowToRefer.left).toFloat(),
                    0F,
                    0F,
                    0F
                )
            translateAnim.duration = 300
            binding.tvHowToRefer.startAnimation(translateAnim)
            binding.layHowToRefer.root.startAnimation(translateAnim)
        }

        binding.tvMyReferrals.setOnClickListener {
            Analytics.track("my_referrals_clicked")
            // The mirror of the other tab: the offset is negative here, so the label and panel
            // slide in from the left.
            vm.selectedTab.set(2)
            val translateAnim =
                TranslateAnimation(
                    (binding.tvHowToRefer.left - binding.tvMyReferrals.left).toFloat(),
                    0F,
                    0F,
                    0F
                )
            translateAnim.duration = 300
            binding.tvMyReferrals.startAnimation(translateAnim)
            binding.layMyReferrals.root.startAnimation(translateAnim)
        }

        binding.layMyReferrals.tvRedeemCash.setOnClickListener {
            // Missing data at any level counts as disabled.
            val isRedeemEnable = referDetail?.my_referrals?.btn_cta?.is_enabled ?: false
            // The enabled check runs first, so a click on a disabled button does not use up the
            // throttle window.
            if (isRedeemEnable && checkClickFrequency()) {
                navigateSafe(ReferAndEarnFragmentDirections.actionReferEarnToRedeem())
                Analytics.track("redeem_cash_clicked")
            }
        }

        binding.tvReferCode.setOnClickListener {
            copyTextToClipBoard(binding.tvReferCode)
        }

        binding.viewReferVia.setOnClickListener {
            // The throttle is checked only when share text exists, so clicks before loading
            // neither share nor update the timestamp.
            referDetail?.footer?.refer_user_text?.let {
                if (checkClickFrequency())
                    sendOnWhatsapp(it)
            }
        }

        binding.viewMoreOptions.setOnClickListener {
            referDetail?.footer?.refer_user_text?.let {
                if (checkClickFrequency())
                    sendTextOnOtherOptions(it)
            }
        }

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvApplyCode.setOnClickListener {
            if (checkClickFrequency())
                showApplyCodeDialog()
        }

        binding.layHowToRefer.tvTermsConditions.setOnClickListener {
            referDetail?.how_to_refer?.tnc?.let {
                Analytics.track("referral_t&c_clicked")
                ActivityHandler.startReferralTermsConditionsActivity(requireContext(), it.url)
            }
        }
    }

    private fun showApplyCodeDialog(prefixCode: String? = null) {
        // The entered code goes to the view model, and the result arrives through
        // applyReferCodeObserver.
        val dialog = ApplyReferCodeDialogFragment.getInstance(prefixCode) {
            vm.applyReferCode(it)
        }
        dialog.isCancelable = true
        dialog.show(childFragmentManager, ApplyReferCodeDialogFragment::class.java.simpleName)
    }

    private fun copyTextToClipBoard(view: TextView?) {
        if (view != null) {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The code is copied with surrounding whitespace trimmed.
            val clip = ClipData.newPlainText("TM_REFER_ID", view.text.toString().trim())
            clipboard.setPrimaryClip(clip)
            // The toast shows only when the payload supplies a message, but the analytics event is
            // sent in every case.
            referDetail?.refer_code_copy_message?.let {
                ToastUtil.error(requireContext(), it)
            }
            Analytics.track("referral_code_copied")
        }
    }

    private fun sendOnWhatsapp(message: String) {
        Analytics.track("referral_share_clicked", mapOf("button_name" to "whatsapp"))
        val intent = Intent(Intent.ACTION_SEND)
        // Restricting the package means startActivity throws ActivityNotFoundException when that
        // app is absent, which the catch below handles.
        intent.setPackage("com.whatsapp")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, message)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No toast is shown if the payload has no error text or has not loaded.
            referDetail?.whatsapp_not_found_error?.let {
                ToastUtil.error(requireContext(), it)
            }
        }

    }

    private fun sendTextOnOtherOptions(message: String) {
        Analytics.track("referral_share_clicked", mapOf("button_name" to "more_option"))
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        val chooserIntent = Intent.createChooser(
            sendIntent, "Choose an app to send the message"
        )

        // Resolves the plain send intent rather than the chooser, to check that at least one app
        // can take text/plain before showing the chooser.
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(chooserIntent)
        } else {
            ToastUtil.error(requireContext(), "Something went wrong ...",)
        }
    }

    // Ignores clicks that follow the previous accepted click too closely
    private fun checkClickFrequency(): Boolean {
        val clickTime = System.currentTimeMillis()
        // The comparison is strict and the timestamp moves only on accepted clicks, e.g. clicks at
        // 5000, 5800 and 6001 ms: 5800 is rejected because 800 is not more than 1000, and 6001 is
        // accepted because it is measured from 5000.
        if (clickTime - lastClickTime > CLICK_TIME_THRESHOLD) {
            lastClickTime = clickTime
            return true
        }
        return false
    }
}
