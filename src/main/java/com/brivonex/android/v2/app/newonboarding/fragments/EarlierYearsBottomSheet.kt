/*
 * Bottom sheet that shows a five-column grid of birth years, from 36 to 70 years before the
 * current year, newest first. onCreateView builds the list, attaches
 * RecyclerViewAdapterEarlierYears and registers this sheet as its DOBListener. When the adapter
 * reports a tapped year, the sheet posts an UpdateYearEvent carrying that year and dismisses
 * itself.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.base.UpdateYearEvent
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerViewAdapterEarlierYears
import com.brivonex.android.v2.app.newonboarding.interfaces.DOBListener
import com.brivonex.android.v2.app.newonboarding.model.ModelDate
import com.brivonex.android.v2.app.newonboarding.model.ModelMonth
import com.brivonex.android.v2.app.newonboarding.model.ModelYear

import java.util.Calendar

class EarlierYearsBottomSheet : BottomSheetDialogFragment(), DOBListener {

    lateinit var recyclerViewYear: RecyclerView
    /**
     * Filled in onCreateView and handed to the adapter as its data.
     */
    private val yeararay = java.util.ArrayList<ModelYear>()
    lateinit var yearAdapter: RecyclerViewAdapterEarlierYears
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the style returned by getTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_bottomsheet, container, false)
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // The range is inclusive and descending: for current year Y the list runs from Y-36 down
        // to Y-70, which is 35 entries.
        val startYear = year - 36
        val endYear = year - 70
        for (nYear in startYear downTo endYear) {
            yeararay.add(ModelYear(nYear.toString()))
        }
        recyclerViewYear = view.findViewById(R.id.recyclerViewBottom)
        yearAdapter = RecyclerViewAdapterEarlierYears(activity, yeararay)
        // Five columns, so the 35 years fill 7 rows.
        recyclerViewYear.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        recyclerViewYear.adapter = yearAdapter
        // The adapter reports taps through this listener; year taps arrive at
        // onItemClickEarlierYear.
        yearAdapter.setOnItemSelected(this)

        return view
    }

    override fun onItemClickDate(date: ModelDate?) {
        TODO("Not yet implemented")
    }

    override fun onItemClickMonth(month: ModelMonth?) {
        TODO("Not yet implemented")
    }

    override fun onItemClickYear(year: ModelYear?) {
        TODO("Not yet implemented")
    }

    /**
     * Sends the tapped year as a string in an UpdateYearEvent with the values flag set to true,
     * then closes the sheet.
     */
    override fun onItemClickEarlierYear(yearList: ModelYear) {
        val year = yearList.year
        val event = UpdateYearEvent()
        event.setYear(year)
        event.setEventValues(true)
        event.postEvent()
        dismiss()
    }

}
