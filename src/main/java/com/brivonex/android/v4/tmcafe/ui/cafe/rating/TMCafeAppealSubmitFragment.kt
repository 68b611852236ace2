/*
 * Collects a reason for the appeal and posts it through the activity-scoped view model that it
 * shares with the appeal screen. A click on submit arrives here as submitAppealClickStatus
 * becoming ON_CLICK. An empty reason shows a snackbar and returns before the status is reset.
 * Otherwise the trimmed text is posted and the status is set back to NO_ACTION. On a successful
 * response, the returned cafe config replaces the one in app state and the screen navigates back.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.rating

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.AppealSubmitFragmentBinding
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.model.TMCafeAppealReq

class TMCafeAppealSubmitFragment : Fragment(R.layout.appeal_submit_fragment) {
    val tmHypeViewModel: TMHypeViewModel by activityViewModels()

    lateinit var binding: AppealSubmitFragmentBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppealSubmitFragmentBinding.bind(view)
        binding.viewModel = tmHypeViewModel
        // Focuses the reason field so the user can type straight away.
        binding.etReasonToAppeal.requestFocus()
        Analytics.track("cafe_appeal_screen_viewed")

        // The cross closes the screen without posting anything.
        binding.ivCross.setOnClickListener {
            findNavController().navigateUp()
        }

        tmHypeViewModel.submitAppealClickStatus.observe(viewLifecycleOwner, { status ->
            if (status == TMHypeViewModel.STATUS.ON_CLICK) {
                // isNullOrEmpty covers both a null Editable and text of zero length.
                if (binding.etReasonToAppeal.text.isNullOrEmpty()) {
                    view.showSnackBar(getString(R.string.string_section_appeal_submit_empty_reason))
                    return@observe
                }
                Analytics.track("cafe_appeal_submitted")
                // The response LiveData is observed with the view's lifecycle, so a response that
                // arrives after this view is destroyed is not delivered here.
                tmHypeViewModel.postTMCafeAppeal(TMCafeAppealReq(binding.etReasonToAppeal.text.toString().trim())).observe(viewLifecycleOwner) { response ->
                    if (response.success) {
                        // The appeal screen reads this config each time its view is created, so
                        // the stored status decides whether it hides the appeal button.
                        BrivoNexApplication.getInstance().appState.userConfig.tmCafeConfig = response.tm_cafe
                        findNavController().navigateUp()
                    }
                }
                // Reset as soon as the request starts, without waiting for the response.
                tmHypeViewModel.submitAppealClickStatus.value = TMHypeViewModel.STATUS.NO_ACTION
            }
        })
    }
}
