/*
 * Shows a restore-subscription screen labelled with the user's current package type, and opens the
 * packages dialog from its current-plan button. The user config is read from application state
 * when the fragment is constructed. The layout gets the package type in onCreateView, and the
 * click handlers are attached afterwards in onViewCreated.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentRestoreSubscriptionBinding
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

class RestoreSubscriptionFragment : Fragment() {
    private lateinit var binding: FragmentRestoreSubscriptionBinding
    private var userConfig: UserConfig = BrivoNexApplication.getInstance().getAppState().userConfig
    private val TAG = "RestoreSubscription"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentRestoreSubscriptionBinding.inflate(inflater,container,false).apply {
            // The package type is read directly here, before onViewCreated's null-guarded read of
            // the same subscription data.
            packageType=userConfig.userSubscriptionData.packageType
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current-plan button gets a click handler only when subscription data exists.
        // Otherwise tapping it does nothing.
        userConfig.userSubscriptionData?.let{ subsData ->
            binding.btnCurrentActive.setOnClickListener {
                activity?.let {
                    // TAG is passed as the dialog's origin, alongside the user's current package
                    // type.
                    PackagesFragment.newInstance(TAG, subsData.packageType).show(it.supportFragmentManager, "PackagesFragment")
                }
            }
        }

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()

        }
    }
}
