/*
 * A full-screen confirmation dialog with a transparent background. The negative button closes it,
 * and the positive button only notifies an OnDialogCancel listener. The listener is passed through
 * the secondary constructor, not the arguments, so when the system recreates the dialog with the
 * no-arg constructor it is null and the parent fragment is used in its place.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.brivonex.android.app.databinding.FragmentCancelDialogBinding
import com.brivonex.android.v4.packages.data.callbacks.OnDialogCancel

class CancelDialogFragment() : DialogFragment() {
    private var onDialogCancel: OnDialogCancel? = null

    /**
     * Keeps the listener in a field, so it does not survive recreation. The positive handler
     * handles that case.
     */
    constructor(onDialogCancel: OnDialogCancel) : this() {
        this.onDialogCancel = onDialogCancel
    }

    companion object {
        fun newInstance(listener: OnDialogCancel) = CancelDialogFragment(listener)
    }

    private lateinit var binding: FragmentCancelDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The no-title feature is requested here, before the base dialog's content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The user can close the dialog with back or by tapping outside it, and neither of
            // these calls the listener.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Sets the full-screen size again each time the fragment starts, so the window stays at
     * MATCH_PARENT while it is showing.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNegative.setOnClickListener {
            dismiss()
        }

        binding.btnPositive.setOnClickListener {
            // Tapping positive does not dismiss. Closing is left to the listener, which is the
            // fragment that showed this one when the system recreated it.
            (onDialogCancel ?: parentFragment as? OnDialogCancel)?.onPositive()
        }
    }
}
