/*
 * A full-height bottom sheet for editing a time of birth with a time picker and saving it through
 * the activity-scoped AstroViewModel. newInstance passes the time string and an optional match id
 * as arguments. onCreateView parses the string into the picker's 24-hour fields and sends later
 * picker changes to the view model. Observers react to the save and cancel click statuses and to
 * the update result, dismiss the sheet, and reset each value so it is not handled a second time.
 */
package com.brivonex.android.v4.astro.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.databinding.AstroTobFragmentBinding
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel
import com.brivonex.android.v4.other.Resource

class AstroTobFragment: BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        // The listener runs once the dialog is shown, so the sheet container is looked up and
        // resized after the dialog content is in place.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            setupFullHeight(dialog)
        }

        return bottomSheetDialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws if the dialog has no view with the design_bottom_sheet id.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams

        // Forcing the expanded state opens the sheet at the set height instead of its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = resources.displayMetrics
        // For example, a 2000 px display gives a 1900 px sheet, leaving a 100 px gap at the top.
        return displayMetrics.heightPixels - 100
    }
    /**
     * activityViewModels shares one instance with the host activity, so values written here, such
     * as isTOBUpdated, are visible to the activity and to other fragments that use it.
     */
    private val viewModel: AstroViewModel by activityViewModels()
    private lateinit var binding: AstroTobFragmentBinding
    /**
     * Holds the original argument value, which is restored on cancel.
     */
    private var timeOfBirth = ""
    private var mMatchId = ""
    private var format: String? = null
    private var minStr = 0
    private var hourStr = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.brivonex.android.app.R.style.CustomBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AstroTobFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // The order matters: binding must exist before initTimer writes the picker, and
        // initBundles must fill timeOfBirth before initTimer parses it.
        initBundles()
        initTimer()
        setTimerListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
    }

    private fun initBundles() {
        arguments?.let {
            timeOfBirth = it.getString(TIME_OF_BIRTH, "")
            mMatchId = it.getString(MATCH_ID_KEY, "")
        }
    }

    private fun initTimer() {
        // Expects a form like "9:05 PM", which gives hour 21 and minute 5, while "12:30 AM" gives
        // hour 0. A string without a space leaves the picker unchanged. A missing colon or
        // non-numeric part throws.
        val timerList = timeOfBirth.split(" ")
        if (timerList.size > 1) {
            format = timerList[1]
            val time = timerList[0].split(":")
            hourStr = time[0].toInt()
            minStr = time[1].toInt()
            if (format.isSet()) {
                if (hourStr != 12 && format.equals("PM", ignoreCase = true))
                    hourStr += 12
                else if (hourStr == 12 && format.equals("AM", ignoreCase = true))
                    hourStr = 0
            }
            binding.timePicker.hour = hourStr
            binding.timePicker.minute = minStr
        }
    }

    private fun setTimerListener() {
        // Registered after initTimer, so the preset hour and minute are not reported. Only user
        // changes reach showTime.
        binding.timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            viewModel.showTime(hourOfDay, minute)
        }
    }

    private fun setUpObservers() {
        viewModel.saveTOBClickStatus.observe(viewLifecycleOwner) { action ->
            if (action == AstroViewModel.STATUS.ON_CLICK) {
                val tobMLD = viewModel.timeOfBirthMLD.value
                tobMLD?.let {
                    // The update is sent only for a non-null value that passes isSet.
                    if (it.isSet()) {
                        // analytics
                        Analytics.astroInfoChanged("time_of_birth")
                        viewModel.updateTimeOfBirthCall(it)
                    }
                }
                viewModel.saveTOBClickStatus.value = AstroViewModel.STATUS.NO_ACTION
            }
        }

        viewModel.responseSuccessMLD.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    (it.data as? ResponseSuccess)?.let { response ->
                        viewModel.responseSuccessMLD.value = Resource.loading()
                        dismiss()
                        // The compatibility data is fetched again only when a match id was passed
                        // in.
                        if (mMatchId.isSet())
                            viewModel.getAstroCompatibilityCall(mMatchId)
                        viewModel.isTOBUpdated.value = true

                    }
                }
                Resource.Status.ERROR -> {
                   // With no attached activity, no toast is shown and the sheet stays open.
                   activity?.let {act ->
                       ToastUtil.error(act, it.message)
                       viewModel.responseSuccessMLD.value = Resource.loading()
                       dismiss()
                   }
                }
                else -> {}
            }
        }
        viewModel.cancelAstroTobFragmentClickStatus.observe(viewLifecycleOwner) {
            if (it == AstroViewModel.STATUS.ON_CLICK) {
                viewModel.cancelAstroTobFragmentClickStatus.value = AstroViewModel.STATUS.NO_ACTION
                // Restoring the original string discards any picker edits already pushed to the
                // view model.
                viewModel.timeOfBirthMLD.value = timeOfBirth
                dismiss()
            }
        }
    }

    companion object {
        private const val TIME_OF_BIRTH = "AstroTimeOfBirth"
        private const val MATCH_ID_KEY = "match_id"
        /**
         * The values go into the arguments bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(timeOfBirth: String, mMatchId: String): AstroTobFragment {
            val fragment = AstroTobFragment()
            val bundle = Bundle()
            bundle.putString(TIME_OF_BIRTH, timeOfBirth)
            bundle.putString(MATCH_ID_KEY, mMatchId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
