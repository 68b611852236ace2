/*
 * Shows the blocked-cafe screen using the cafe config from app state. It also watches the shared
 * view model's appeal click status and opens the appeal submit screen when that status becomes
 * ON_CLICK. The view model is scoped to the activity, so TMCafeAppealSubmitFragment gets the same
 * instance. The status is reset after navigating so that LiveData re-delivering its last value to
 * a new view does not navigate again.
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
import com.brivonex.android.app.databinding.AppealFragmentBinding
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.model.TmCafe

class TMCafeAppealFragment : Fragment(R.layout.appeal_fragment) {
    val tmHypeViewModel: TMHypeViewModel by activityViewModels()

    lateinit var binding: AppealFragmentBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = BrivoNexApplication.getInstance()?.appState?.userConfig?.tmCafeConfig

        binding = AppealFragmentBinding.bind(view)
        binding.title = config?.subtitle
        binding.subtitle = config?.subtitle
        // Set from the config's status; see isToHideAppealButton.
        binding.hideAppealButton = isToHideAppealButton(config)

        binding.viewModel = tmHypeViewModel
        // The status is sent as is, so it is null when no config is present.
        Analytics.track("cafe_block_screen_viewed",
                mapOf(Pair("status", config?.status)))
        tmHypeViewModel.appealClickStatus.observe(viewLifecycleOwner, { status ->
            if (status == TMHypeViewModel.STATUS.ON_CLICK) {
                Analytics.track("cafe_appeal_button_clicked")
                findNavController().navigate(
                        TMCafeAppealFragmentDirections.appealFragmentToAppealSubmitFragment()
                )
                // Without this reset, the stored ON_CLICK value would be delivered again when this
                // view is recreated and would trigger a second navigation.
                tmHypeViewModel.appealClickStatus.value = TMHypeViewModel.STATUS.NO_ACTION
            }
        })
    }

    /**
     * Returns true only when the config's status equals the status value of BLOCK_APPEALED,
     * BLOCKED, REJECTED or PERMANENT_BLOCKED. Any other status gives false.
     */
    private fun isToHideAppealButton(tmCafeStatus: TmCafe?): Boolean {
        return (tmCafeStatus?.status == TMCafeAppliedStatus.BLOCK_APPEALED.status
                || tmCafeStatus?.status == TMCafeAppliedStatus.BLOCKED.status
                || tmCafeStatus?.status == TMCafeAppliedStatus.REJECTED.status
                || tmCafeStatus?.status == TMCafeAppliedStatus.PERMANENT_BLOCKED.status
                )
    }


}
