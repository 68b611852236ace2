/*
 * Shows a bottom sheet with mute calls, unmatch and cancel buttons; each forwards to an
 * UnMatchInterface and then dismisses the sheet. getInstance puts a CallConfigPayload into
 * arguments, and onCreateView reads it back to show whether calls are muted. The callback comes
 * from the constructor; when the system recreates the fragment through the no-argument
 * constructor, the parent fragment is used instead.
 */
package com.brivonex.android.v4.chat.ui.unmatch

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.brivonex.android.app.databinding.FragmentUnmatchDialogBinding
import com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload
import com.brivonex.android.v4.other.Constants

class UnMatchDialogFragment(private val callback: UnMatchInterface?) : BottomSheetDialogFragment() {
    constructor() : this(null)

    // Recreated by the system, it reports to the chat that showed it.
    private val unMatchInterface get() = callback ?: parentFragment as UnMatchInterface

    private lateinit var binding: FragmentUnmatchDialogBinding
    /**
     * Stays null when no payload was supplied.
     */
    private var config: CallConfigPayload? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior =
                    BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                // A ratio just under 1 makes half-expanded nearly full height, and skipCollapsed
                // sends a downward drag straight to hidden.
                behavior.halfExpandedRatio = 0.9999f
                behavior.skipCollapsed = true

                behavior.peekHeight = resources.getDimension(com.brivonex.android.app.R.dimen._300sdp).toInt()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, com.brivonex.android.app.R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnmatchDialogBinding.inflate(inflater)

        // getInstance always sets arguments, even with a null payload, so instances it creates
        // always get working buttons.
        if (arguments != null) {
            config = arguments?.getParcelable(Constants.Bundle.CALL_CONFIG_RESPONSE)
            config?.let {
                // Copied only when a payload exists; otherwise the binding keeps its default mute
                // state.
                binding.isCallMuted = it.is_muted
            }

            binding.btnMuteCalls.setOnClickListener {
                unMatchInterface.onCallMuteSelected()
                dismiss()
            }

            binding.btnUnMatch.setOnClickListener {
                unMatchInterface.onUnMatchSelected()
                dismiss()
            }

            binding.btnCancel.setOnClickListener {
                unMatchInterface.onCancelSelected()
                dismiss()
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Use this instead of the constructor so the payload travels in arguments and is restored
         * if the fragment is recreated.
         */
        fun getInstance(unMatchInterface: UnMatchInterface, payload: CallConfigPayload?) =
            UnMatchDialogFragment(unMatchInterface).apply {
                val bundle = Bundle()
                bundle.putParcelable(Constants.Bundle.CALL_CONFIG_RESPONSE, payload)
                arguments = bundle
            }
    }

}
