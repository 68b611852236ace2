/*
 * Shows a full-screen, untitled dialog with a transparent background and reports the user's choice
 * to the hosting activity through NoInternetDialogListener. The activity is taken as the listener
 * in onAttach, so it must implement that interface. The retry button and the back key each dismiss
 * the dialog first and then call the matching listener method. Taps outside the dialog do not
 * close it.
 */
package com.brivonex.android.v4.other

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.brivonex.android.app.databinding.DialogNoInternetBinding

class NoInternetDialog : DialogFragment() {

    /**
     * Implemented by the hosting activity. Each method runs right after the dialog has dismissed
     * itself.
     */
    interface NoInternetDialogListener {
        fun onRetryClicked()
        fun onBackClicked()
    }

    private lateinit var binding: DialogNoInternetBinding
    private lateinit var listener: NoInternetDialogListener

    companion object {
        fun newInstance() : NoInternetDialog {
            return NoInternetDialog ()
        }
    }
    override fun onAttach(context : Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement
        // NoInternetDialogListener.
        listener = context as NoInternetDialogListener
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size again each time the dialog starts, once its content is in
        // the window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable (false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                listener.onBackClicked()
            }
            // Returns true for every key. Every key event is consumed here, so back never reaches
            // the dialog's default handling.
            true
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNoInternetBinding.inflate(layoutInflater)
        binding.btnRetry.setOnClickListener {
            dismiss()
            listener.onRetryClicked()
        }
        return binding.root
    }
}
