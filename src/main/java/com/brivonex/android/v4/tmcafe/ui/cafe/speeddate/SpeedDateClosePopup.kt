/*
 * Shows a bottom sheet when a speed date search ends without a match or is closed by the user.
 * Callers build it through newInstance, which stores the status in the arguments bundle;
 * onCreateView reads it back. The status picks which popup config from the activity's cafe config
 * is bound to the layout, and decides what the primary button reports. Both buttons notify the
 * optional listener and then dismiss the sheet, allowing state loss.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.speeddate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.SpeedDateClosePopupBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.other.SpeedDatePopupListener
import com.brivonex.android.v4.other.loadImageGIF
import com.brivonex.android.v4.other.scrollBottomSheetToBottom
import com.brivonex.android.v4.tmcafe.model.SpeedDateDismissPopup

class SpeedDateClosePopup : BottomSheetDialogFragment() {
    /**
     * activityViewModels returns the host activity's instance, so the cafeConfig observed here is
     * shared with that activity.
     */
    private val viewModel: TmMainViewModel by activityViewModels()

    /**
     * Inflated once, on first access in onCreateView, and reused for as long as this fragment
     * instance lives.
     */
    private val binding: SpeedDateClosePopupBinding by lazy {
        SpeedDateClosePopupBinding.inflate(layoutInflater)
    }

    /**
     * Nullable, and both click handlers call it with a safe call, so a tap with no listener set
     * only dismisses the sheet.
     */
    private var popupClickActionListener: SpeedDatePopupListener? = null

    fun setPopupClickActionListener(listener: SpeedDatePopupListener?) {
        popupClickActionListener = listener
    }

    override fun onStart() {
        super.onStart()
        // view is null until onCreateView has returned, so the scroll helper runs only when a view
        // exists.
        view?.let { scrollBottomSheetToBottom(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies its style when it builds the dialog,
        // which happens after this.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = viewLifecycleOwner
        // A safe cast, so a missing argument or one of another type gives null; the observer then
        // binds a null popup and the primary button reports false.
        val status = arguments?.getSerializable(KEY) as? SpeedDatePopupStatus

        setUpObservers(status)

        binding.primaryBtn.setOnClickListener {
            // Reports true only for NO_DATE_FOUND; CLOSE or a null status reports false.
            popupClickActionListener?.onCloseSpeedDatePopup(status == SpeedDatePopupStatus.NO_DATE_FOUND)
            dismissAllowingStateLoss()
        }

        binding.skipBtn.setOnClickListener {
            // Calls onNoDateFound whatever the status is.
            popupClickActionListener?.onNoDateFound()
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    private fun setUpObservers(status: SpeedDatePopupStatus?) {
        // Runs on every cafeConfig emission while the view lives, choosing the popup again each
        // time.
        viewModel.cafeConfig.observe(viewLifecycleOwner) {
            it?.speed_date?.let { speedDate ->
                val speedDateDismissPopup: SpeedDateDismissPopup? = when (status) {
                    SpeedDatePopupStatus.NO_DATE_FOUND -> speedDate.speed_date_not_found_popup
                    SpeedDatePopupStatus.CLOSE -> {
                        // Tracked inside the observer, so it fires once per config emission for
                        // CLOSE, not once per opening.
                        Analytics.track("speed_date_failed", mapOf("source" to "cross_button"))
                        speedDate.cancel_search_popup
                    }

                    else -> null
                }
                // The header image loads only when a popup config exists, but speedDatePopup is
                // still assigned, so a null config clears the bound fields.
                speedDateDismissPopup?.let {
                    binding.ivHeader.loadImageGIF(it.image_url)
                }
                binding.speedDatePopup = speedDateDismissPopup
            }
        }
    }

    /**
     * Enum constants are Serializable, which lets newInstance store them with putSerializable.
     */
    enum class SpeedDatePopupStatus(private val action: String) {
        NO_DATE_FOUND("NO_DATE_FOUND"),
        CLOSE("CLOSE")
    }

    companion object {
        private const val KEY = "SpeedDateClosePopup"

        /**
         * Keeping the status in arguments lets it be restored when the system recreates the
         * fragment.
         */
        fun newInstance(status: SpeedDatePopupStatus): SpeedDateClosePopup = SpeedDateClosePopup().apply {
            arguments = Bundle().apply {
                putSerializable(KEY, status)
            }
        }
    }
}
