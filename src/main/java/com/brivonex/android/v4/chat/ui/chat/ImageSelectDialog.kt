/*
 * Shows a bottom sheet with camera, gallery and cancel buttons that opens fully expanded. Choosing
 * camera or gallery sends the matching localized label string to an ImageSelectInterface and then
 * dismisses the sheet, while cancel only dismisses it. The listener is the constructor argument
 * when one is given; otherwise it is the parent fragment, cast to the interface when a button is
 * tapped.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.ImageSelectionBottomSheetBinding

class ImageSelectDialog(private val callback: ImageSelectInterface?) : BottomSheetDialogFragment() {
    /**
     * Fragments need a no-argument constructor so the system can recreate them; this leaves
     * callback null, so imageInterface falls back to parentFragment.
     */
    constructor() : this(null)

    // Recreated by the system, it reports to the chat that showed it.
    private val imageInterface get() = callback ?: parentFragment as ImageSelectInterface

    private lateinit var binding: ImageSelectionBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because onCreateDialog runs after onCreate and builds the dialog with this
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Show the sheet fully expanded, skipping the collapsed state
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
            // If the sheet container is not found, the sheet keeps its default behaviour.
            parentLayout?.let { bottomSheet ->
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                // Puts any half-expanded state at almost full height, so the sheet never settles
                // partly open.
                behaviour.halfExpandedRatio = 0.9999f
                behaviour.skipCollapsed = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; binding must be set here because onViewCreated reads it.
        binding = ImageSelectionBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCamera.setOnClickListener {
            // The receiver gets the localized label text, not a resource id or enum.
            imageInterface.imageSelectValue(getString(R.string.profile_edit_camera_roll))
            dismiss()
        }
        binding.btnGallery.setOnClickListener {
            imageInterface.imageSelectValue(getString(R.string.profile_edit_photo_library))
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }


}
