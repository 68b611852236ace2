/*
 * A bottom-sheet dialog lists sparks held by the activity-scoped shared view model and asks for
 * more in steps of 10 as the user scrolls. The sheet's size and state are set in the dialog's show
 * listener. The list, close button and paging listener are wired in onViewCreated.
 * onActivityCreated then attaches the adapter and starts the observers, which also fire the first
 * fetch. The sparkList flow fills the adapter and ends the shimmer, while the fragment-scoped
 * ChatsViewModel holds the shimmer flag and sends profile-selection and snackbar events.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentSparksViewAllBinding
import com.brivonex.android.v4.chat.data.EventObserver
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel
import com.brivonex.android.v4.chat.util.CustomProgressDialog
import com.brivonex.android.v4.chat.util.EndlessRecyclerViewScrollListener
import com.brivonex.android.v4.chat.util.EqualSpacingItemDecoration
import com.brivonex.android.v4.chat.util.dp
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.showSnackBar

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class SparkViewAllFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentSparksViewAllBinding
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    private val chatSharedViewModel: ChatSharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike chatSharedViewModel, which is shared with the host activity.
     */
    private val viewModel: ChatsViewModel by viewModels {
        ChatsViewModelFactory()
    }

    /**
     * Built on first access, in setupListAdapter, and given both view models.
     */
    private val adapter by lazy {
        SparkViewAllAdapter(viewModel, chatSharedViewModel)
    }

    // Number of sparks requested so far; grows by 10 on each page load
    var offSet = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is tuned once the dialog is shown, when its design_bottom_sheet container
        // can be looked up; if that lookup returns null the sheet keeps its defaults.
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // The library requires a ratio strictly between 0 and 1, so this value just under
                // 1 makes the half-expanded state nearly full height. Opening in
                // STATE_HALF_EXPANDED below therefore shows almost the whole sheet, and
                // skipCollapsed keeps it out of the collapsed state.
                behavior.halfExpandedRatio = 0.9999f
                behavior.skipCollapsed = true
                behavior.peekHeight =
                    resources.getDimension(R.dimen._300sdp).toInt()
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, reassigning binding each
        // time a view is created.
        binding = FragmentSparksViewAllBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewmodel = viewModel
        binding.sharedViewModel = chatSharedViewModel
        // Lets LiveData used by the layout's bindings update the views only while this view's
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        customProgressDialog = CustomProgressDialog(binding.ivClose.context)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        val layoutManager = LinearLayoutManager(binding.rvSparks.context)
        binding.rvSparks.layoutManager = layoutManager

        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                // The value passed to fetchSparkList is the new total count, not a page index. For
                // example, with offSet starting at 10 and sparkDisplayCount at 25, scrolls raise
                // offSet to 20 and then 30, after which 30 > 25 stops further requests.
                // sparkDisplayCount must already hold a value, since !! throws on null.
                if (offSet <= chatSharedViewModel.sparkDisplayCount.value!!) {
                    offSet += 10
                    chatSharedViewModel.fetchSparkList(offSet)
                }
            }
        }
        binding.rvSparks.addOnScrollListener(scrollListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is attached first, then the observers, which also start the first fetch.
        setupListAdapter()
        setupObservers()
    }

    private fun setupObservers() {
        // Shimmer starts before the first fetch and is switched off by the first list the flow
        // emits.
        viewModel.sparkViewAllShimmerStatus.value = true
        chatSharedViewModel.fetchSparkList(offSet)

        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged skips a list equal to the previous one, and collectLatest
            // cancels work on an older list when a newer one arrives. Collection is tied to the
            // view's lifecycle scope.
            chatSharedViewModel.sparkList.distinctUntilChanged().collectLatest { sparkList ->
                viewModel.sparkViewAllShimmerStatus.value = false
                adapter.submitList(sparkList)
            }
        }

        chatSharedViewModel.sparkProgressVisibleStatus.observe(viewLifecycleOwner) {
            if (it)
                customProgressDialog.showProgress(false)
            else if (customProgressDialog.isShowing)
                customProgressDialog.dismiss()
        }

        viewModel.sparkViewAllShimmerStatus.observe(viewLifecycleOwner) {
            if (it)
                binding.sLAnimation.startShimmer()
            else
                binding.sLAnimation.stopShimmer()
        }

        // The event payload is the user id that navigateToProfile passes on; the snackbar events
        // below are shown anchored on the close icon.
        viewModel.selectedProfile.observe(viewLifecycleOwner, EventObserver {
            navigateToProfile(it)
        })

        viewModel.snackBarText.observe(viewLifecycleOwner, EventObserver {
            binding.ivClose.showSnackBar(it)
        })
    }

    private fun setupListAdapter() {
        binding.rvSparks.adapter = adapter

        binding.rvSparks.addItemDecoration(
            EqualSpacingItemDecoration(
                dp(7),
                1
            )
        )
    }

    private fun navigateToProfile(userId: String?) {
        // Skips navigation when the fragment has no activity. The id goes under "uuid", even when
        // null, alongside three flags set to true.
        activity ?: return
        navigateSafe(
            R.id.action_navigation_spark_to_profile,
            bundleOf(
                "uuid" to userId,
                "showShimmer" to true,
                "showToolbar" to true,
                "showCompatibility" to true,
            )
        )
    }
}
