package com.brivonex.android.v4.packages.ui.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivonex.android.app.databinding.FragmentMatchGuaranteeDialogBinding

/**
 * Shows the match guarantee terms from the package list; the OK text closes it.
 */
class MatchGuaranteeDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMatchGuaranteeDialogBinding.inflate(inflater, container, false)
        binding.matchGuaranteeTncOkTv.setOnClickListener { dismiss() }
        return binding.root
    }
}
