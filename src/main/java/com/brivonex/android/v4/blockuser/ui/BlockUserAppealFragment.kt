/*
 * Shows the blocked-user popup and lets the user start an email appeal. onCreateView inflates the
 * data-binding layout, gives it the BlockUserViewModel, copies the fragment arguments into fields
 * and the binding, logs the view, calls User.doLogoutOnBlock() and then swallows back presses. The
 * appeal button reaches the fragment only through the ViewModel's appealClickStatus, which
 * onViewCreated observes to open an email chosen by the type argument.
 */
package com.brivonex.android.v4.blockuser.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.BlockUserAppealFragmentBinding
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.EmailHelper
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.blockuser.viewmodel.BlockUserViewModel

class BlockUserAppealFragment :
    Fragment(R.layout.block_user_appeal_fragment) {

    lateinit var binding: BlockUserAppealFragmentBinding
    val viewModel: BlockUserViewModel by viewModels()

    private var title: String = ""
    private var subtitle: String = ""
    private var cta_title: String = ""
    private var cta_visibility: Boolean = false
    private var type: String = ""
    private var source: String = ""
    private var uuid: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BlockUserAppealFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // Must run after binding is assigned, because it writes the title, subtitle and button
        // values into it.
        getBundleValue()
        handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // LiveData replays its current value to each new observer, so if the status stayed
        // ON_CLICK a recreated view would open the email again; the reset to NO_ACTION at the end
        // prevents that.
        viewModel.appealClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == BlockUserViewModel.STATUS.ON_CLICK) {
                if (type.isSet()) {
                    Analytics.popupCtaClicked(source, type)
                    // The match ignores case, so "UNDER_AGE" also takes this branch; any other set
                    // type, not just a married one, gets the married text.
                    if (type.equals("under_age", true)) {
                        EmailHelper.openEmailFromBlockUser(view.context, getString(R.string.blocked_due_to_under_age), uuid)
                    } else {
                        EmailHelper.openEmailFromBlockUser(view.context, getString(R.string.blocked_due_to_married), uuid)
                    }
                }
                viewModel.appealClickStatus.value = BlockUserViewModel.STATUS.NO_ACTION
            }
        })
    }


    private fun getBundleValue() {
        // With no arguments the fields keep their empty defaults, the binding values are never
        // set, and neither the analytics event nor the logout call runs.
        arguments?.apply {
            title = getString("title", "")
            subtitle = getString("subtitle", "")
            cta_title = getString("cta_title", "")
            // getBoolean returns false when the key is missing.
            cta_visibility = getBoolean("cta_visibility")
            type = getString("type", "")
            source = getString("source", "")
            uuid = getString("uuid", "")

            binding.title = title
            binding.subtitle = subtitle
            binding.hideAppealButton = cta_visibility
            binding.ctaTitle = cta_title
            Analytics.popupViewed(source, type)
            User.doLogoutOnBlock()
        }
    }

    private fun handleBackPress() {
        // Registered on the view lifecycle and never disabled, so every back press is consumed
        // here while the view exists and back does not leave the screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            shouldInterceptBackPress()
        }
    }

    private fun shouldInterceptBackPress(): Boolean {
        return true
    }
}
