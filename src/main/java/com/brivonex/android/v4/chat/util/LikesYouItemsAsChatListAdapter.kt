/*
 * Shows the liked-you users from a chat payload as RecyclerView rows. assignList copies the
 * payload's liked_you_users into the list and keeps the payload itself. The payload's source and
 * click_action are passed along when a row is clicked. Each row is bound through the binding's
 * methodResponse variable and also through the title and description text views.
 */
package com.brivonex.android.v4.chat.util

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ItemChatItemLikesYouBinding
import com.brivonex.android.v4.chat.data.model.LikedYouUser
import com.brivonex.android.v4.chat.data.model.LikesYouUsersInChatPayload
import com.brivonex.android.v4.chat.ui.chats.ChatsFragment

class LikesYouItemsAsChatListAdapter(private val onLikesYouChatItemClickListener: ChatsFragment.OnLikesYouChatItemClickListener?) : RecyclerView.Adapter<LikesYouItemsAsChatListAdapter.LikesYouItemsAsChatListViewHolder>() {
    /**
     * Row data in display order. assignList replaces it, so positions passed to onBindViewHolder
     * index straight into it.
     */
    private var list: ArrayList<LikedYouUser> = ArrayList()
    /**
     * Null until assignList first runs. While it stays null, row clicks do nothing.
     */
    private var payload: LikesYouUsersInChatPayload? = null

    companion object

    /**
     * Clears the list first, so a payload whose liked_you_users is null leaves an empty list
     * instead of old rows. notifyDataSetChanged then redraws every row, since no diff is computed.
     */
    fun assignList(dataPayload: LikesYouUsersInChatPayload) {
        list.clear()
        dataPayload.liked_you_users?.let {
            list.addAll(it)
        }
        payload = dataPayload
        Log.e("LikesYouItemsAsChatList", "assignList =$dataPayload")
        Log.e("LikesYouItemsAsChatList", "listSize = " + list.size)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikesYouItemsAsChatListViewHolder {
        Log.e("LikesYouItemsAsChatList", "onCreateViewHolder")
        return LikesYouItemsAsChatListViewHolder(ItemChatItemLikesYouBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        Log.e("LikesYouItemsAsChatList", "count = " + list + ".size")
        return list.size
    }

    override fun onBindViewHolder(holder: LikesYouItemsAsChatListViewHolder, position: Int) {
        Log.e("LikesYouItemsAsChatList", "onBindViewHolder")
        holder.onBind(list[position])
    }

    inner class LikesYouItemsAsChatListViewHolder(private val binding: ItemChatItemLikesYouBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: LikedYouUser) {
            Log.e("LikesYouItemsAsChatList", "LikesYouItemsAsChatListViewHolder")
            binding.methodResponse = data
            binding.displayNameText.text = data.title
            binding.messageText.text = data.desc
            // Applies the methodResponse variable right away instead of waiting for the next
            // frame.
            binding.executePendingBindings()
            binding.parentLayout.setOnClickListener {
                // The payload is read at click time, so the click sends the source and
                // click_action of the most recently assigned payload.
                payload?.let { payload ->
                    onLikesYouChatItemClickListener?.onLikesYouChatMethodItemClicked(data, payload.source, payload.click_action)
                }
            }
        }
    }
}
