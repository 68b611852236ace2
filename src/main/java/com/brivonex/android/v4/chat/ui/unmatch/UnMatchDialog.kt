/*
 * Shows a bottom sheet listing unmatch reasons from the user config, keeps the picked reason and
 * its description, and passes both to an UnMatchDialogInterface on submit. The adapter reports
 * picks through unMatchItemClickListener, which stores the selection and sets the shared
 * ChatViewModel's unMatchButtonStatus. An observer on messageOtherData recomputes that flag
 * whenever the value changes. The two-argument constructor supplies the callback and view model;
 * after system recreation only the no-argument constructor runs, so onCreateView takes both from
 * the parent fragment.
 */
package com.brivonex.android.v4.chat.ui.unmatch

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.DialogUnmatchV2Binding
import com.brivonex.android.io.model.UnMatchReason
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel

class UnMatchDialog() : BottomSheetDialogFragment() {
    /**
     * Assigned by the secondary constructor or, if that did not run, in onCreateView before any
     * use.
     */
    private lateinit var unMatchDialogInterface: UnMatchDialogInterface
    private lateinit var viewModel: ChatViewModel

    constructor(unMatchDialogInterface: UnMatchDialogInterface, viewModel: ChatViewModel) : this() {
        this.unMatchDialogInterface = unMatchDialogInterface
        this.viewModel = viewModel
    }

    private lateinit var binding: DialogUnmatchV2Binding
    /**
     * Lazy so the adapter is built on first access in onCreateView, after viewModel is guaranteed
     * to be assigned.
     */
    private val adapter by lazy {
        UnMatchAdapter(unMatchItemInterface = unMatchItemClickListener, viewModel = viewModel)
    }
    /**
     * An empty UnMatchReason means nothing is picked yet; submit checks reason.isSet() to tell the
     * two apart.
     */
    private var selectedUnMatchReason: UnMatchReason = UnMatchReason()
    private var reasonDescription: String = ""

    /**
     * For an editable reason (isEditable == 1), the button is enabled only once its description is
     * set, so an empty description keeps it disabled; any other reason enables it at once.
     */
    private val unMatchItemClickListener = object : UnMatchItemInterface {
        override fun onUnMatchItemClicked(unmatchReason: UnMatchReason, reasonDesc: String) {
            selectedUnMatchReason = unmatchReason
            reasonDescription = reasonDesc
            if (selectedUnMatchReason.isEditable == 1) {
                viewModel.unMatchButtonStatus.value = reasonDesc.isSet()
            } else
                viewModel.unMatchButtonStatus.value = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs when the sheet appears, once its container view exists, so the behavior can be
        // adjusted.
        dialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
            // If the material sheet container is not found, the default behavior settings stay in
            // place.
            if (bottomSheet != null) {
                val behavior =
                    BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                // A ratio just under 1 makes the half-expanded state almost full height, and
                // skipCollapsed stops dragging down at hidden instead of collapsed.
                behavior.halfExpandedRatio = 0.9999f
                behavior.skipCollapsed = true

                behavior.peekHeight = resources.getDimension(R.dimen._300sdp).toInt()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is already in place when onCreateDialog builds the dialog.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Recreated by the system, it reports to the chat that showed it, on the chat's view model.
        if (!::viewModel.isInitialized) {
            // Throws if there is no parent fragment or if the parent does not implement
            // UnMatchDialogInterface.
            unMatchDialogInterface = parentFragment as UnMatchDialogInterface
            viewModel = ViewModelProvider(requireParentFragment()).get(ChatViewModel::class.java)
        }
        binding = DialogUnmatchV2Binding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.btnSubmit.setOnClickListener {
            // The selection is reset before dismissing, so a later showing of this instance starts
            // with no reason picked.
            if (selectedUnMatchReason.reason.isSet()) {
                unMatchDialogInterface.onSubmitSelected(selectedUnMatchReason, reasonDescription)
                selectedUnMatchReason = UnMatchReason()
                dismiss()
            } else {
                Toast.makeText(
                    binding.btnSubmit.context,
                    "Please select a reason to continue",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.ivClose.setOnClickListener {
            // Closing clears the selection without calling the callback.
            selectedUnMatchReason = UnMatchReason()
            dismiss()
        }

        binding.rvUnMatch.adapter = adapter

        val list = BrivoNexApplication.getInstance().getAppState().getUserConfig().unmatchReason
        // A null or empty list leaves the adapter untouched, so the sheet shows no reasons.
        if (!(list.isNullOrEmpty())) {
            adapter.assignList(list)
        }

        viewModel.messageOtherData.observe(viewLifecycleOwner) {
            // Uses the same rule as the click listener, so the button state follows text changes
            // for editable reasons.
            if (selectedUnMatchReason.isEditable == 1)
                viewModel.unMatchButtonStatus.value = it.isSet()
            else
                viewModel.unMatchButtonStatus.value = true
        }

        return binding.root
    }
}
