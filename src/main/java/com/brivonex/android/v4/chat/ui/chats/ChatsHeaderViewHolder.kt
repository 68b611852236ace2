/*
 * Builds the header row of a chat list: a strip of spark items, a strip of new matches, and
 * banners for exclusive matches and a dating coach. The constructor wires the two child adapters
 * and their spacing. Each onBind resets visibility from the current ChatsHeaderItem, refills both
 * adapters and sets the layout's binding variables. The first bind with a lifecycle owner also
 * attaches LiveData observers that drive shimmer, titles, the filter flag and banners. A
 * successful chat config with exclusive matches starts a countdown that writes the remaining time
 * into the banner.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.ListItemChatsHeaderBinding
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel
import com.brivonex.android.v4.chat.util.EqualSpacingItemDecoration
import com.brivonex.android.v4.chat.util.dp
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.timeInHourMinSec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * viewLifecycleOwner may be null; then onBind only binds data, and no observer or countdown is
 * ever started.
 */
class ChatsHeaderViewHolder(
    val binding: ListItemChatsHeaderBinding,
    private val viewModel: ChatsViewModel,
    private val sharedViewModel: ChatSharedViewModel,
    private val tmMainViewModel: TmMainViewModel,
    val viewLifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Created once per holder and refilled on every bind through assignList, so a reused holder
     * keeps the same adapter instance.
     */
    private var sparkItemAdapter =
        SparkItemAdapter(viewModel, sharedViewModel)
    private var matchQueueAdapter =
        MatchQueueAdapter(viewModel, tmMainViewModel)
    /**
     * Set before the first observe call and never reset, so all observers stay tied to the owner
     * seen on the first bind.
     */
    private var observing = false

    /**
     * Decorations are added here, once, because adding them in onBind would stack another 7 dp
     * decoration on every bind.
     */
    init {
        val rvSparkItems = binding.sparkItemHeader.rvSparkItems
        rvSparkItems.adapter = sparkItemAdapter
        rvSparkItems.addItemDecoration(EqualSpacingItemDecoration(dp(7), 0))
        val rvMatchQueue = binding.matchQueueHeader.rvMatchQueue
        rvMatchQueue.adapter = matchQueueAdapter
        rvMatchQueue.addItemDecoration(EqualSpacingItemDecoration(dp(7), 0))
    }

    /**
     * Expects dataList[0] to hold a ChatsHeaderItem; an empty list or another item type throws.
     * The first call attaches the observers to viewLifecycleOwner, and they stay until that owner
     * is destroyed; later binds reuse them.
     */
    fun onBind(dataList: MutableList<ChatListItem>) {
        // Every spark view starts hidden so that a recycled holder shows only what the branches
        // below turn back on.
        binding.sparkItemHeader.rvSparkItems.visibility = View.GONE
        binding.sparkItemHeader.viewSparks.visibility = View.GONE
        binding.sparkItemHeader.sparkItemNone.root.visibility = View.GONE
        binding.sparkItemHeader.profileBoostItem.root.visibility = View.GONE
        binding.sparkItemHeader.tvViewAll.visibility = View.GONE
        val sparkList = (dataList[0].item as ChatsHeaderItem).sparkList
        // A null list leaves the strip hidden and skips assignList, so the adapter keeps its
        // previous items; an empty or filled list is always handed to the adapter.
        if (sparkList != null) {
            Log.e("SparkList", sparkList.size.toString())
            // tvViewAll stays hidden on every path through this block.
            if (sparkList.isEmpty()) {
                binding.sparkItemHeader.viewSparks.visibility = View.GONE
                binding.sparkItemHeader.tvViewAll.visibility = View.GONE
                // With an empty list, a conversationSparkBanner swaps the title and empty
                // placeholder for the profile-boost card; without one, the title and placeholder
                // show instead.
                BrivoNexApplication.getInstance().appState.userConfig.conversationSparkBanner?.let {
                    binding.sparkItemHeader.sparkItemNone.root.visibility = View.GONE
                    binding.sparkItemHeader.tvTitle.visibility = View.GONE
                    binding.sparkItemHeader.profileBoostItem.root.visibility = View.VISIBLE
                    binding.sparkItemHeader.profileBoostItem.model = it
                } ?: run {
                    binding.sparkItemHeader.tvTitle.visibility = View.VISIBLE
                    binding.sparkItemHeader.sparkItemNone.root.visibility = View.VISIBLE
                    binding.sparkItemHeader.profileBoostItem.root.visibility = View.GONE
                }
            } else {
                binding.sparkItemHeader.sparkItemNone.root.visibility = View.GONE
                binding.sparkItemHeader.profileBoostItem.root.visibility = View.GONE
                binding.sparkItemHeader.viewSparks.visibility = View.VISIBLE
                binding.sparkItemHeader.rvSparkItems.visibility = View.VISIBLE
            }
            sparkItemAdapter.assignList(sparkList)
        } else {
            Log.e("SparkList", "null")
            binding.sparkItemHeader.rvSparkItems.visibility = View.GONE
        }

        // Same rule as sparks: an empty list hides the strip but clears the adapter, while null
        // hides it and leaves the old items in place.
        val newMatchList = (dataList[0].item as ChatsHeaderItem).newMatchList
        if (newMatchList != null) {
            if (newMatchList.isEmpty()) {
                binding.matchQueueHeader.rvMatchQueue.visibility = View.GONE
            } else {
                binding.matchQueueHeader.rvMatchQueue.visibility = View.VISIBLE
            }
            matchQueueAdapter.assignList(newMatchList)
        } else {
            binding.matchQueueHeader.rvMatchQueue.visibility = View.GONE
        }
        // Variables are set before executePendingBindings so the layout expressions use them
        // immediately rather than on the next frame.
        binding.viewmodel = viewModel
        binding.sharedViewModel = sharedViewModel
        binding.tmViewModel = tmMainViewModel

        binding.matchQueueHeader.tmMainVM = tmMainViewModel
        // Stays null until a filter response has arrived, and is true only for a non-empty filter
        // list; the filter observer below keeps it current.
        binding.matchQueueHeader.showMQFilter = viewModel.mqFilterListObserver.value?.data?.payload?.filters?.let {
            it.isNotEmpty()
        }
        binding.executePendingBindings()
        if (viewLifecycleOwner != null && !observing) {
            observing = true
            // While loading, the none and title flags are cleared. Once loading ends, they come
            // from matchQueueCount: a count of 0 outside VIP gives none true and title false, 0
            // with VIP gives both false, and 3 gives none false and title true. A null count
            // leaves both flags as they were.
            viewModel.matchQueueShimmerStatus.observe(viewLifecycleOwner) {
                val packageName = BrivoNexApplication.getInstance().appState.userConfig.select?.type ?: ""
                if (it) {
                    viewModel.matchQueueNoneStatus.value = false
                    viewModel.matchQueueTitleStatus.value = false
                    (binding.matchQueueHeader.matchQueueShimmerLayout as ShimmerFrameLayout).startShimmer()
                } else {
                    (binding.matchQueueHeader.matchQueueShimmerLayout as ShimmerFrameLayout).stopShimmer()
                    viewModel.matchQueueCount.value?.let {
                        viewModel.matchQueueNoneStatus.value = (it <= 0) && !packageName.equals(ProductPackages.VIP.packageName, true)
                        if (it > 0) {
                            viewModel.matchQueueTitleStatus.value = true
                        } else {
                            viewModel.matchQueueTitleStatus.value = false
                        }
                    }
                    // Returns the strip to its first item once fresh data has stopped loading.
                    binding.matchQueueHeader.rvMatchQueue.scrollToPosition(0)
                }
                // Reads the adapter's list, so its current header. True only for a VIP package with
                // no new matches.
                binding.showMatchQueue = (dataList[0].item as ChatsHeaderItem).newMatchList.isNullOrEmpty() &&
                        packageName.equals(ProductPackages.VIP.packageName, true)
            }
            // Mirrors the match queue: when spark loading ends, the strip scrolls back to its
            // start.
            viewModel.sparkShimmerStatus.observe(viewLifecycleOwner) {
                if (!it) {
                    binding.sparkItemHeader.rvSparkItems.scrollToPosition(0)
                }
            }
            // SUCCESS with data recomputes the flag and ERROR forces it off; any other status
            // leaves the last value.
            viewModel.mqFilterListObserver.observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        it.data?.let { response ->
                            binding.matchQueueHeader.showMQFilter = response.payload?.filters?.let { result ->
                                result.isNotEmpty()
                            }
                        }
                    }
                    Resource.Status.ERROR -> binding.matchQueueHeader.showMQFilter = false
                    else -> {}
                }
            }
            // Every success that carries exclusive_matches calls startTimer again and passes in
            // its expiry.
            viewModel.chatConfigResponse.observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (it.data?.exclusive_matches != null) {
                            binding.modHeader.root.visibility = View.VISIBLE
                            binding.modHeader.model = it.data?.exclusive_matches
                            startTimer(it.data?.exclusive_matches?.cta_expired_at)
                        } else {
                            binding.modHeader.root.visibility = View.GONE
                        }
                        if (it.data?.coach_call_data != null) {
                            binding.datingCoachHeader.root.visibility = View.VISIBLE
                            binding.bannerItem = it.data?.coach_call_data?.dating_coach_banner
                        } else {
                            binding.datingCoachHeader.root.visibility = View.GONE
                        }
                    }
                    else -> {
                        // A header holder that the list keeps off screen observes too; only the
                        // shown one tells the user.
                        if (binding.root.isAttachedToWindow) ToastUtil.error(binding.root.context, it.message)
                        // On a non-success result, a banner is hidden only if the result carries
                        // no data for it, so a banner that is already shown and still has data
                        // stays.
                        if (it.data?.exclusive_matches == null) {
                            binding.modHeader.root.visibility = View.GONE
                        }
                        if (it.data?.coach_call_data == null) {
                            binding.datingCoachHeader.root.visibility = View.GONE
                        }
                    }
                }
            }

            // This observer and the one above both write datingCoachHeader and bannerItem, so the
            // latest emission from either source decides what is shown.
            tmMainViewModel.chatConfig.observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (it.data?.payload?.coach_call_data != null) {
                            binding.datingCoachHeader.root.visibility = View.VISIBLE
                            binding.bannerItem = it.data?.payload?.coach_call_data?.dating_coach_banner
                        } else {
                            binding.datingCoachHeader.root.visibility = View.GONE
                        }
                    }
                    else -> {
                        if (binding.root.isAttachedToWindow) ToastUtil.error(binding.root.context, it.message)
                        binding.datingCoachHeader.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Does nothing without an owner. cta_expired_at must be non-null because of the !!, and the
     * timer object is started without being stored.
     */
    private fun startTimer(cta_expired_at: String?) {
        viewLifecycleOwner?.let { owner ->
            val milis = Utils.getTimeLeft(cta_expired_at!!)
            // Ticks every 1000 ms for the computed span. For example, 5000 ms gives ticks near
            // 5000, 4000 and onward until onFinish.
            object : CountDownTimer(milis, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // Each tick goes through the owner's lifecycleScope, so the text is not
                    // updated once that owner is destroyed.
                    owner.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            binding.modHeader.tvTimer.text = String.format(
                                binding.modHeader.root.context.getString(R.string.mod_expires_in),
                                timeInHourMinSec(millisUntilFinished)
                            )
                        }
                    }
                }

                // Nothing runs at the end, so the banner keeps the text from the last tick.
                override fun onFinish() {
                }
            }.start()
        }
    }

    companion object {

    }
}
