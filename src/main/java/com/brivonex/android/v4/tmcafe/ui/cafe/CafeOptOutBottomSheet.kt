/*
 * Full-screen cafe opt-out prompt backed by activity-scoped view models. Creating the view
 * switches the status bar to a translucent style, and onDestroyView switches it back. Confirming
 * the opt-out posts the request, resets the enter-club flag, sends a navigation result and leaves
 * the screen. The other two buttons only log the choice and navigate up.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentCafeOptOutBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.setNavigationResult
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.setStatusBarUiTheme
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel

class CafeOptOutBottomSheet : Fragment(R.layout.fragment_cafe_opt_out) {

    private lateinit var binding: FragmentCafeOptOutBinding
    /**
     * activityViewModels returns the same instances that the host activity and its other fragments
     * see, so changes made here reach them.
     */
    val cafeViewModel: TMHypeViewModel by activityViewModels()
    val viewModel: TmMainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarUiTheme(activity, false)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        binding = FragmentCafeOptOutBinding.bind(view)

        binding.tvCafeOptOut.setOnClickListener {
            cafeViewModel.postCafeOptOut()
            // Set to false on the shared main view model after opting out.
            viewModel.isTMCafeEnterClubCalledOnce.value = false
            Analytics.track("persistent_noti_opt_out_screen_cta_clicked", mapOf("CTA" to "NO"))
            // Publishes TRUE under IS_OPT_OUT_FROM_CAFE so the previous destination can read the
            // opt-out after this screen is gone.
            setNavigationResult(
                Constants.NavResultValue.TRUE,
                Constants.NavResultObject.IS_OPT_OUT_FROM_CAFE
            )
            Navigation.findNavController(requireView()).popBackStack()
            findNavController().navigateUp()
        }

        binding.tvPrimaryBtn.setOnClickListener {
            findNavController().navigateUp()
            Analytics.track("persistent_noti_opt_out_screen_cta_clicked", mapOf("CTA" to "YES"))
        }

        binding.ivClose.setOnClickListener {
            Analytics.track("persistent_noti_opt_out_screen_cta_clicked", mapOf("CTA" to "NO"))
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes both status bar changes from onViewCreated so the next screen is not left
        // translucent.
        setStatusBarUiTheme(activity, true)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
