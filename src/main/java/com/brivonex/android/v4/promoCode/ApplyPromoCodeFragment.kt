/*
 * Shows a promo-code form as a bottom sheet dialog that opens fully expanded, with the layout
 * bound to ApplyPromoCodeViewModel. onApplyBtnClicked sets applyBtnStatus to ON_CLICK. This
 * fragment observes that value, sends the current code with the cached user's id, and then resets
 * the status. When the view model later posts refreshed user data, the fragment saves and inserts
 * a positive spark count and posts a SelectEvent for any select data. If that select data shows
 * the quiz has not been played, it also opens TMSelectActivity to start it.
 */
package com.brivonex.android.v4.promoCode

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.activities.TMSelectActivity
import com.brivonex.android.app.databinding.FragmentApplyPromoCodeBinding
import com.brivonex.android.app.utility.SparksHandler
import com.brivonex.android.base.SelectEvent
import com.brivonex.android.v2.models.User

class ApplyPromoCodeFragment : BottomSheetDialogFragment() {
    private val viewModel: ApplyPromoCodeViewModel by viewModels()
    private lateinit var binding: FragmentApplyPromoCodeBinding
    /**
     * Read once when the fragment is built, and its userId is used for every apply request made
     * from this sheet.
     */
    private var user: User = BrivoNexApplication.getInstance().appState.user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, so that the dialog
        // uses it.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDimDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs when the dialog is shown, after the sheet container exists, so
        // findViewById can resolve it; a missing container is skipped by the safe call.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.apply {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // A ratio this close to 1, with skipCollapsed, leaves the sheet no real half-open
                // or collapsed stop, because BottomSheetBehavior rejects a ratio of exactly 1.
                behavior.halfExpandedRatio = .9999F
                behavior.skipCollapsed = true
                behavior.peekHeight = context.resources.getDimension(R.dimen._300sdp).toInt()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentApplyPromoCodeBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE shrinks the window for the keyboard, so the code field stays visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.viewModel = viewModel
        // The layout's LiveData bindings only update while a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.applyBtnStatus.observe(
            viewLifecycleOwner
        ) {
            // NO_ACTION is delivered to this observer too, both initially and after each reset,
            // and is ignored.
            if (it == ApplyPromoCodeViewModel.STATUS.ON_CLICK) {
                // If the text never changed, promoCodeData is null, so no request is sent, but the
                // status is still reset.
                viewModel.promoCodeData.value?.let { code ->
                    viewModel.applyPromoCode(code, user.userId)
                }

                // LiveData re-delivers its last value to new observers, so leaving ON_CLICK set
                // would resend the code after the view is recreated.
                viewModel.applyBtnStatus.value = ApplyPromoCodeViewModel.STATUS.NO_ACTION
            }

        }



        viewModel.userData.observe(viewLifecycleOwner) {
            // Only a positive count is stored and inserted; for example "5" stores "5" and adds 5
            // sparks, while "0" does nothing.
            if (it.sparkCounter != null && it.sparkCounter.sparkCount.toInt() > 0) {
                User.getAppInstance().sharedPrefManager.saveString(
                    "RIGID_FIELD_SPARK_COUNTER", it.sparkCounter.sparkCount
                )
                SparksHandler.insertSparks(binding.etPromoCode.context, it.sparkCounter.sparkCount.toInt())
            }

            it.select?.let {
                val selectEvent = SelectEvent()
                selectEvent.setNoOfDays(it.daysLeft)
                selectEvent.setSideCta(it.sideCta)
                selectEvent.eventValues = true
                selectEvent.postEvent()

                if (!it.quizPlayed) {
                    // A detached fragment has no activity, so the quiz launch is skipped but the
                    // event above is still posted.
                    val activity = activity ?: return@let
                    val intent = Intent(activity, TMSelectActivity::class.java)
                    val extras = Bundle()
                    extras.putString("source", "select_purchase")
                    extras.putBoolean("start_quiz", true)
                    intent.putExtras(extras)
                    // REORDER_TO_FRONT brings an existing TMSelectActivity forward instead of
                    // stacking another one.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(intent)
                }
            }

        }
    }

    companion object {
        fun newInstance(): ApplyPromoCodeFragment {
            return ApplyPromoCodeFragment()
        }
    }
}
