/*
 * Shows the cafe list in a RecyclerView. BaseFragment inflates the layout named by
 * getLayoutParams. onViewCreated sets up the list and then the observers, using the binding
 * whenever it exists.
 */
package com.brivonex.android.v4.tmcafe.calling

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentCafeListingBinding
import com.brivonex.android.v4.BaseFragment
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter.CafeListingAdapter

class CafeListingFragment :
    BaseFragment<FragmentCafeListingBinding>() {

    /**
     * viewModels() scopes both view models to this fragment, so tmMainViewModel is a separate
     * instance and is not shared with the activity.
     */
    private val vm: TMHypeViewModel by viewModels()
    private val tmMainViewModel: TmMainViewModel by viewModels()
    private var adapter: CafeListingAdapter? = null

    override
    fun getLayoutParams(): Int {
        return R.layout.fragment_cafe_listing
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable, so the list setup is skipped when it is absent.
        binding?.let { setUpAdapter(it) }
        setUpObserver()
    }


    private fun setUpObserver() {

    }

    private fun setUpAdapter(it: FragmentCafeListingBinding) {
        val list = arrayListOf<CateListData>()
        it.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The this@ label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@CafeListingFragment.adapter
        }
    }
}
