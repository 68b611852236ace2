/*
 * Feeds the chats screen list: row 0 is a header carrying sparks and new matches, and every later
 * row is a conversation group. The header item lives in dataList and is changed in place, while
 * the full row list goes through AsyncListDiffer, whose currentList drives the item count, view
 * types and conversation binding. addHeader must run before any update or submit call, because
 * those read dataList[0]. Nothing shows until the first submitConversationList, since the differ
 * starts empty.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ItemChatItemConversationsBinding
import com.brivonex.android.app.databinding.ItemHomeEmptyViewBinding
import com.brivonex.android.app.databinding.ListItemChatsHeaderBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.SparkItem
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel

class ChatsListAdapter constructor(private val viewModel: ChatsViewModel, private val sharedViewModel: ChatSharedViewModel, private val tmMainViewModel: TmMainViewModel, private var viewLifecycleOwner: LifecycleOwner?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows shown on screen. Every submit copies the header from dataList into slot 0, so
     * the header survives each diff.
     */
    private val mDiffer: AsyncListDiffer<ChatListItem> =
        AsyncListDiffer(this, ChatsListDiffCallback())

    /**
     * In practice holds only the header item. Its sparkList and newMatchList are mutated directly
     * rather than resubmitted through the differ.
     */
    private val dataList: MutableList<ChatListItem> = mutableListOf()

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CONVERSATION_ITEM = 1
    }

    fun addHeader() {
        val emptyData = ChatsHeaderItem(null, null)
        val data = ChatListItem(emptyData, ChatsListAdapter.VIEW_TYPE_HEADER)
        dataList.add(0, data)
    }

    /**
     * Replaces the header's spark list and rebinds row 0. Throws if addHeader has not run yet,
     * because the list is then empty, and casts that item to ChatsHeaderItem.
     */
    fun updateSparkList(sparksList: List<SparkItem>) {
        (dataList[0].item as ChatsHeaderItem).sparkList = sparksList
        notifyItemChanged(0)
    }

    fun updateNewMatches(newMatches: List<Group>) {
        (dataList[0].item as ChatsHeaderItem).newMatchList = newMatches
        notifyItemChanged(0)
    }

    /**
     * Wraps each group as a conversation row and puts the current header first, so 3 groups become
     * 4 rows. The callback runs once the diff is applied and clears the loading-more and shimmer
     * flags.
     */
    fun submitConversationList(groups: List<Group>) {
        val list = groups.map {
            ChatListItem(it, VIEW_TYPE_CONVERSATION_ITEM)
        }
        Log.e("submitConversationList", list.size.toString())
        val newList: MutableList<ChatListItem> = mutableListOf()
        newList.add(0, dataList[0])
        newList.addAll(list)
        mDiffer.submitList(newList) {
            viewModel.loadingMoreChats.value = false
            viewModel.chatShimmerStatus.value = false
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding: ListItemChatsHeaderBinding = ListItemChatsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatsHeaderViewHolder(
                    binding,
                    viewModel,
                    sharedViewModel,
                    tmMainViewModel,
                    viewLifecycleOwner
                )
            }
            VIEW_TYPE_CONVERSATION_ITEM -> {
                val binding: ItemChatItemConversationsBinding =
                    ItemChatItemConversationsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ConversationViewHolder(binding, parent, viewModel)
            }
            else -> {
                val binding: ItemHomeEmptyViewBinding = ItemHomeEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EmptyViewHolder(binding)
            }
        }
    }


    /**
     * The header holder gets the whole dataList rather than a single item, while conversation rows
     * get their item from the differ by adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChatsHeaderViewHolder -> holder.onBind(dataList)
            is ConversationViewHolder -> holder.onBind(position,mDiffer.currentList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mDiffer.currentList[position].type
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }
}
