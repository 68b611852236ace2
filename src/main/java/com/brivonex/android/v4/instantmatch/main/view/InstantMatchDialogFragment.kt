/*
 * Shows a full-screen dialog with a transparent background that announces an instant match, using
 * the other profile's picture passed in through its arguments. newInstance puts the picture string
 * in the argument bundle. onCreateView inflates the data-bound layout and attaches the view model,
 * then initialize copies the picture and the app-wide config text into that view model. The next
 * button restarts the main activity on the chat list in a cleared task, while the cross and
 * keep-browsing views only dismiss the dialog.
 */
package com.brivonex.android.v4.instantmatch.main.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentInstantMatchDialogBinding
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.instantmatch.main.viewmodel.InstantMatchViewModel

class InstantMatchDialogFragment: DialogFragment() {
    private lateinit var binding: FragmentInstantMatchDialogBinding
    private val instantMatchViewModel by viewModels<InstantMatchViewModel>()

    private var profilePic: String = ""

    companion object {
        /**
         * Build the fragment through this method so the picture lives in the arguments bundle,
         * which the fragment manager restores when it recreates the fragment.
         */
        fun newInstance(profilePic: String): InstantMatchDialogFragment {
            val fragment = InstantMatchDialogFragment()
            val bundle = Bundle()
            bundle.putString("profilePic", profilePic)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Applies the full-screen size again each time the dialog starts, after its window is shown.
     */
    override fun onStart() {
        super.onStart()
        //Fragment to fullscreen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, so it is set here on the
        // fresh dialog, before onCreateView supplies the view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstantMatchDialogBinding.inflate(inflater, container, false)
        binding.viewModel = instantMatchViewModel
        // Lets the LiveData bindings update the views, and stops them once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs after binding is assigned, because initialize sets click listeners on it.
        initialize()
        return binding.root
    }

    private fun initialize() {
        arguments?.let {
            // A missing key gives an empty picture string.
            profilePic = it.getString("profilePic", "")
        }

        instantMatchViewModel.otherProfilePic.value = profilePic
        instantMatchViewModel.setData(BrivoNexApplication.getInstance().appState.userConfig.instantMatchConfig)


        binding.btnNext.setOnClickListener {
            openChatList()
        }
        binding.ivCross.setOnClickListener {
            dismiss()
        }
        binding.tvKeepBrowsing.setOnClickListener {
            dismiss()
        }
    }

    private fun openChatList() {
        // If the fragment is detached there is no activity, so nothing starts and the dialog stays
        // open.
        activity?.let {
            val intent: Intent =
                Intent(activity, TMMainActivity::class.java)
            intent.data = Uri.parse("brivonex://chatslist")
            // NEW_TASK with CLEAR_TASK finishes the activities in the current task, so the main
            // activity becomes the only one. NO_HISTORY drops it once the user leaves it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            it.startActivity(intent)
            dismiss()
        }
    }
}
