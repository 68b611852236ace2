/*
 * Drives the cafe landing screen and decides where the user goes next. A screen request from a
 * notification, held in the shared main view model, is handled first; otherwise the stored cafe
 * status decides. The unlock and know-more click signals from the hype view model are also turned
 * into navigation. Click signals are reset after handling, and the notification request is cleared
 * when the view is destroyed, so re-delivered values do not navigate twice.
 */
package com.brivonex.android.v4.tmcafe.ui.hype

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentTmHypeLandingV2Binding
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.show
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.model.EligibilityPayload
import com.brivonex.android.v4.tmcafe.model.TmCafe

class TMHypeLandingFragment : Fragment(R.layout.fragment_tm_hype_landing_v2) {

    lateinit var binding: FragmentTmHypeLandingV2Binding
    /**
     * Read once when the fragment is constructed; if it is null, status routing and the binding's
     * config are skipped.
     */
    private val userConfig = BrivoNexApplication.getInstance()?.appState?.userConfig
    val viewModel: TMHypeViewModel by activityViewModels()

    val tmMainViewModel: TmMainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.track("tm_cafe_unlock_now_viewed")
        // LiveData delivers only once the fragment is started, which is after onViewCreated, so
        // openEligibilityFragment can use viewLifecycleOwner.
        tmMainViewModel.cafeScreenToRedirectForNotification.observe(this) {
            if (it == NotificationData.NotificationType.ELIGIBILITY_SCREEN.toString()) {
                openEligibilityFragment()
            } else if (it == NotificationData.NotificationType.DATE_REQUEST_SCREEN.toString()) {
                tmMainViewModel.getTMCafeDateRequest()
                navigateSafe(TMHypeLandingFragmentDirections.actionTmLandingFragmentToDateRequest())
            } else {
                val cafe = userConfig?.tmCafeConfig ?: return@observe
                handleDefaultFragmentTransaction(cafe)
            }
        }
    }

    /**
     * The appeal screen wins over everything. TRIAL, APPROVED and TRAIL_EXPIRED go to available
     * users only with show_full_module set, and NON_PAID always goes there. E.g. TRIAL with
     * show_full_module false matches no branch and stays here.
     */
    private fun handleDefaultFragmentTransaction(cafe: TmCafe) {
        val isTrial = cafe.status == TMCafeAppliedStatus.TRIAL.status
        val isApproved = cafe.status == TMCafeAppliedStatus.APPROVED.status
        val isTrialExpired = cafe.status == TMCafeAppliedStatus.TRAIL_EXPIRED.status
        val isNonPaid = cafe.status == TMCafeAppliedStatus.NON_PAID.status

        if (viewModel.showAppealScreen) {
            findNavController().navigate(
                TMHypeLandingFragmentDirections.actionTmLandingFragmentToAppealFragment()
            )
        } else if ((isTrial || isApproved || isTrialExpired) && cafe.show_full_module) {
            navigateSafe(TMHypeLandingFragmentDirections.actionTmLandingFragmentToAvaiableUsersOnCafe())
        } else if (isNonPaid) {
            navigateSafe(TMHypeLandingFragmentDirections.actionTmLandingFragmentToAvaiableUsersOnCafe())
        }
    }

    private fun openEligibilityFragment() {
        // Navigates on each emission; a null value or payload gives null arguments, and a non-null
        // payload of another type makes the cast throw.
        viewModel.tmCafeEligibilityPayloadMLD.observe(viewLifecycleOwner) {
            navigateSafe(
                TMHypeLandingFragmentDirections.actionTmLandingFragmentToTMCafeEligibilityFragment(
                    (it?.payload as EligibilityPayload?)?.title,
                    (it?.payload as EligibilityPayload?)?.subtitle,
                    (it?.payload as EligibilityPayload?)?.tagline
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTmHypeLandingV2Binding.bind(view)

        userConfig?.tmCafeConfig?.let {
            binding.userConfig = it
        }
        binding.viewModel = viewModel
        // Needed so LiveData read in the layout's binding expressions updates while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.unlockNowClickStatus.observe(viewLifecycleOwner) {
            if (it == TMHypeViewModel.STATUS.ON_CLICK) {
                binding.lottieLoadingView.show()
                binding.ivUnlockRightArrow.hide()
                Analytics.track("tm_cafe_unlock_clicked")
                // Navigates only when the response and its payload are both non-null; otherwise
                // the loader stays shown.
                viewModel.getTMCafeEligibility().observe(viewLifecycleOwner) { api ->
                    api?.let {
                        (api.payload as EligibilityPayload?)?.let { bn ->
                            navigateSafe(
                                TMHypeLandingFragmentDirections
                                    .actionTmLandingFragmentToTMCafeEligibilityFragment(
                                        bn.title, bn.subtitle, bn.tagline
                                    )
                            )
                        }
                    }
                }
                // Reset so ON_CLICK is not replayed to a later observer, which would start a
                // second request.
                viewModel.unlockNowClickStatus.value = TMHypeViewModel.STATUS.NO_ACTION
            }
        }

        viewModel.knowMoreClickStatus.observe(viewLifecycleOwner) {
            if (it == TMHypeViewModel.STATUS.ON_CLICK) {
                val item = tmMainViewModel.cafeConfig.value?.cafe_carousel
                // A null or empty carousel means the know-more click does nothing.
                if (!item.isNullOrEmpty()) {
                    navigateSafe(R.id.aboutCafe)
                }
                viewModel.knowMoreClickStatus.value = TMHypeViewModel.STATUS.NO_ACTION
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before teardown so the next observer gets the empty string and takes the default
        // route instead of repeating the notification target.
        tmMainViewModel.cafeScreenToRedirectForNotification.postValue("")
        super.onDestroyView()
    }
}
