/*
 * A base for bottom-sheet dialogs that open at full screen height and already expanded. onCreate
 * applies the custom theme, and onCreateDialog builds the dialog with it. When the dialog is
 * shown, the sheet container is stretched to MATCH_PARENT and its behavior is set to expanded.
 * onStart then scrolls the fragment's view to the bottom through a shared helper.
 */
package com.brivonex.android.v4.mysterymatch

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.v4.other.scrollBottomSheetToBottom

abstract class BaseBottomSheetFullScreenDialogFragment : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        view?.let { scrollBottomSheetToBottom(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, because `theme` there reads
        // the value set now.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container is looked up only when the dialog is shown, so its layout params and
        // behavior exist by then.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(R.id.design_bottom_sheet)

            // If the container id is not found, the sheet keeps its default height and state.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
