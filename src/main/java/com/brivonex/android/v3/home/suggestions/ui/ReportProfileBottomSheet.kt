/*
 * Shows a list of report reasons in a bottom sheet. onCreate applies the sheet style. onCreateView
 * inflates the layout and fills its RecyclerView with a ReportProfileAdapter built from the items
 * and the report signature, and the cancel button dismisses the sheet. The sheet passes itself to
 * the adapter as its ActionListener, whose DisableDialog callback closes it.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.LayoutReportUserViewBinding
import com.brivonex.android.io.model.DialogItems
import com.brivonex.android.v2.app.home.underreview.ActionListener
import com.brivonex.android.v3.home.suggestions.ui.adapter.ReportProfileAdapter

class ReportProfileBottomSheet (private var items :Array<DialogItems>,private var activity: Activity?,private var reportSignature: String?) : BottomSheetDialogFragment(), ActionListener {
    private lateinit var binding : LayoutReportUserViewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_report_user_view, container, false) as LayoutReportUserViewBinding
        // Runs after binding is assigned, since showDialog reads the lateinit binding.
        showDialog(this.items, this.requireActivity())

        return binding.root
    }



    private fun showDialog( items: Array<DialogItems>, activity: Activity) {

        val reportProfileAdapter = ReportProfileAdapter(activity, items, reportSignature, this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = reportProfileAdapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.tvBtnCancel.setOnClickListener { dismiss() }


    }


    override fun DisableDialog() {
        // Dismisses only while the sheet is attached, so a late callback does nothing.
        if (isAdded)
            dismiss()
    }

}
