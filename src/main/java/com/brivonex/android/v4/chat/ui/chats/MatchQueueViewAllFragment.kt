/*
 * Shows the full match queue in a bottom sheet that opens at full screen height, with a row of
 * filter chips above the list of chat groups. On view creation the fragment-scoped ChatsViewModel
 * is asked for the filtered queue, and the observers set up later turn each result into chips, a
 * group list or an empty state. Chip changes, a reset button and a header remove icon all feed
 * filter lists back into the view model, which pushes a new result through the same observer.
 * Tapping a group goes either to a paywall product sheet or straight to the chat, depending on the
 * app's chat paywall config.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentMatchQueueViewAllBinding
import com.brivonex.android.io.model.MQPayload
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.data.EventObserver
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.ui.chats.matchqueue.MatchQueueItemFilterAdapter
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.PaywallTypeEnum
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.setDrawable
import com.brivonex.android.v4.packages.data.model.Paywall
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

class MatchQueueViewAllFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentMatchQueueViewAllBinding

    /**
     * Scoped to this fragment, so the filter state and queue results live only as long as the
     * sheet; the TmMainViewModel below is shared with the host activity.
     */
    private val viewModel by viewModels<ChatsViewModel> { ChatsViewModelFactory() }
    private val tmMainViewModel: TmMainViewModel by activityViewModels()

    /**
     * Lazy, so the adapter is first built when a result arrives, after the view model exists.
     */
    private val adapter by lazy {
        MatchQueueFilterAdapter(viewModel)
    }
    private var skip: Int = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if(bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                // BottomSheetBehavior accepts only ratios strictly between 0 and 1, so this is the
                // closest value to 1 that makes the half-expanded state nearly full height.
                behavior.halfExpandedRatio = 0.9999f
                behavior.skipCollapsed = true
                behavior.peekHeight = resources.getDimension(R.dimen._600sdp).toInt()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                setupFullHeight(bottomSheetInternal)
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        // The top padding leaves a strip above the sheet's content even though its height is
        // MATCH_PARENT.
        bottomSheet.setPadding(0,bottomSheet.resources.getDimension(R.dimen._55sdp).toInt(),0,0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchQueueViewAllBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.track("match_queue_filter_visible")

        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.getMatchQueueFilter()
        // Read once here; later changes to likesYouCount do not reach this view model while the
        // sheet is open.
        viewModel.likesByYouCount = tmMainViewModel.likesYouCount.value ?: 0

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvShowAllMatch.setOnClickListener {
            Analytics.track("match_queue_filter_remove_clicked", mapOf("source" to "reset_filters_CTA"))
            removeFilters()

        }

        // Keep the bottom sheet from taking over the list's scroll gestures
        binding.rvMatchQueue.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // The event is still passed to the RecyclerView itself so it keeps scrolling, and
            // returning true stops any further handling of it.
            v.onTouchEvent(event)
            true
        }

    }

    private val filterAdapter: MatchQueueItemFilterAdapter by lazy {
        MatchQueueItemFilterAdapter { filtersList ->
            viewModel.selectedFilterCount.value = filtersList.filter { it.enable }.size
            viewModel.resetValuesAndApplyFilter(filtersList)
        }
    }

    /**
     * Observers are attached here rather than in onViewCreated, and they use viewLifecycleOwner,
     * so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.mqFilterListObserver.observe(viewLifecycleOwner, {
            // Every emission, whatever its status, stops the shimmer.
            viewModel.matchQueueViewAllShimmerStatus.value = false
            val response = it
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val mqPayload = response.data?.payload
                    if (mqPayload != null) {
                        setUpData(mqPayload)
                    } else
                        binding.noDataFound = true
                }
                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), response.message)
                }
                else -> {}

            }
        })

        viewModel.latestMatchQueue.observe(viewLifecycleOwner) {
            viewModel.matchQueueViewAllShimmerStatus.value = false
        }

        viewModel.matchQueueViewAllShimmerStatus.observe(viewLifecycleOwner) {
            if (it)
                binding.sLAnimation.startShimmer()
            else
                binding.sLAnimation.stopShimmer()
        }


        viewModel.selectedChat.observe(viewLifecycleOwner, EventObserver {
            handlePaywallOrNavigateToChat(it)
        })

        // The sheet closes first, and then the shared activity view model is flagged so the host
        // screen can show the likes-you list.
        viewModel.likesCountClickedFromViewAll.observe(viewLifecycleOwner) {
            dismiss()
            tmMainViewModel.likesYouSelected.value = true
        }

        viewModel.removeFilterClickStatus.observe(viewLifecycleOwner) {
            if(it == ChatsViewModel.STATUS.ON_CLICK) {
                Analytics.track("match_queue_filter_remove_clicked", mapOf("source" to "header_remove_icon"))
                removeFilters()
                // LiveData hands its latest value to new observers, so resetting to NO_ACTION
                // keeps a re-created view from removing the filters again.
                viewModel.removeFilterClickStatus.value = ChatsViewModel.STATUS.NO_ACTION
            }
        }

    }

    private fun setUpData(mqPayload: MQPayload) {
        // Chips are attached only when there are filters; otherwise showFilterOption hides the
        // filter row, but the enabled count and the group list are still updated.
        if(mqPayload.filters.isNotEmpty()) {
            binding.allListFilterFragment.adapter = filterAdapter
            filterAdapter.submitList(mqPayload.filters)
            binding.allListFilterFragment.smoothScrollToPosition(0)
        }
        viewModel.selectedFilterCount.value = mqPayload.filters.filter { it.enable }.size
        binding.showFilterOption = mqPayload.filters.isNotEmpty()
        setupListAdapter(mqPayload.groups)
        binding.noDataFound = mqPayload.groups.isEmpty()
    }

    private fun handlePaywallOrNavigateToChat(group: Group) {
        // HARD and SOFT paywall types both open the product sheet; any other type, or no
        // chatPaywall at all, goes straight to the chat.
        val chatPaywall = BrivoNexApplication.getInstance().appState.userConfig.chatPaywall
        chatPaywall?.let {
            when (it.paywall_type) {
                PaywallTypeEnum.HARD.type -> {
                    openProductPageForPaywall(group, it)
                }
                PaywallTypeEnum.SOFT.type -> {
                    openProductPageForPaywall(group, it)
                }
                else -> {
                    navigateToChat(group)
                }
            }
        } ?: run {
            navigateToChat(group)
        }
    }

    private fun openProductPageForPaywall(group: Group, paywall: Paywall) {
        activity?.let { activity ->
            val uid = group.users?.let {
                Message.getOtherUser(
                    it
                ).profileImageUrl
            } ?: ""
            // The remaining time until paywall.end_at is passed to PackagesFragment as a string of
            // seconds.
            val timeDiff = DateTimeUtil.getTimeDiffInSec(paywall.end_at)
            val name = if (paywall.paywall_type == PaywallTypeEnum.SOFT.type)
                "soft_chat_paywall"
            else
                "hard_chat_paywall"
            PackagesFragment.newInstance(
                name,
                paywall.action,
                group.name.orEmpty(),
                uid.orEmpty(),
                paywall.title,
                timeDiff.toString()
            ).show(activity.supportFragmentManager, "PackagesFragment")
        }
    }

    private fun setupListAdapter(groupList: List<Group>) {
        binding.rvMatchQueue.adapter = adapter
        adapter.submitList(groupList)
    }

    private fun navigateToChat(group: Group) {
        // group.users is force-unwrapped, so a group without users throws here instead of
        // navigating.
        navigateSafe(
            MatchQueueViewAllFragmentDirections.actionNavigationMatchQueueToChatFragment(
                group.group_id.toString(),
                Message.getOtherUserId(group.users!!).toString()
            )
        )
    }

    /**
     * This works from the last loaded payload, so it does nothing before any result has arrived.
     */
    private fun removeFilters() {
        val filters = viewModel.mqFilterListObserver.value?.data?.payload?.filters
        // True when there are no filters or none is enabled; for example, chips [off, off] give
        // true and nothing is reset, while [on, off] gives false.
        val areAllFiltersDisabled = filters?.filter { it.enable}?.isEmpty() ?: true
        if(!areAllFiltersDisabled) {
            // The filter label goes back to its plain icon with no text before an empty filter
            // list is sent, which asks the view model for the unfiltered queue.
            binding.tvFilter.setDrawable(R.drawable.ic_likes_you_filter, 0, 0, 0)
            binding.tvFilter.text = ""
            viewModel.resetValuesAndApplyFilter(ArrayList())
        }
    }

    companion object {

    }
}
