/*
 * Shows the café date requests held by the activity-scoped TmMainViewModel as a list, and opens
 * the sender's profile when a row is tapped. Once the view exists, it binds the layout, builds the
 * adapter, and observes the request list and loading state on the view's lifecycle. isClickEnabled
 * lets only one tap navigate per visit, and onStop turns it back on.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentTMCafeDateRequestBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.tmcafe.ui.adapter.TMCafeDateRequestAdapter
import androidx.fragment.app.Fragment

class TMCafeDateRequest: Fragment(R.layout.fragment_t_m_cafe_date_request) {
    lateinit var binding: FragmentTMCafeDateRequestBinding
    val viewModel: TmMainViewModel by activityViewModels()
    /**
     * Set to false on the first row tap, so more taps before the screen stops do not open the
     * profile again.
     */
    var isClickEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTMCafeDateRequestBinding.bind(view)

        val adapter = TMCafeDateRequestAdapter {
            if (isClickEnabled) {
                isClickEnabled = false
                val action = TMCafeDateRequestDirections.actionDateRequestToSuggestionProfile(
                    uuid = it.sender_data.uuid,
                    response = null,
                    userStatus = null,
                    showCompatibility = true,
                    source = Constants.Source.TM_CAFE
                )
                findNavController().navigate(action)
                Analytics.track(
                    "cafe_profile_viewed",
                    mapOf("source" to "date_requests_page")
                )
            }
        }
        viewModel.tmCafeDateRequest.observe(viewLifecycleOwner) {
            // A response whose success is false or null leaves the list and empty view as they
            // were.
            if (it.success == true) {
                binding.recyclerView.adapter = adapter
                adapter.submitList(it.payload)
                // A null payload counts as empty, so the no-requests view shows.
                binding.showNoDateRequestView = it.payload?.isEmpty() ?: true
            }
        }


        viewModel.dateRequestLoading.observe(viewLifecycleOwner) {
            binding.loading = it
        }

        binding.ivCross.setOnClickListener {
            findNavController().navigateUp()
        }


        binding.executePendingBindings()
        binding.lifecycleOwner = this
    }

    override fun onStop() {
        super.onStop()
        // Turns taps back on, so rows work again when the user comes back from the profile.
        isClickEnabled = true
    }
}
