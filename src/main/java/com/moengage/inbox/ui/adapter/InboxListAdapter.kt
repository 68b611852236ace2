/*
 * Binds a list of inbox messages into a RecyclerView, handing view creation, binding, item ids and
 * view types to a supplied InboxAdapter. setInboxList replaces the whole list, and bound rows call
 * back into onItemClicked with their position, which runs the click action and then flags that
 * message as clicked.
 */
package com.moengage.inbox.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.internal.ActionHandler

internal class InboxListAdapter(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val inboxAdapter: InboxAdapter
) : RecyclerView.Adapter<ViewHolder>() {
    private val tag = "InboxUi_2.2.0_InboxListAdapter"
    /**
     * Starts empty, so getItemCount returns zero until setInboxList supplies messages.
     */
    private var inboxMessages: List<InboxMessage> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return inboxAdapter.onCreateViewHolder(viewGroup, viewType)
    }

    override fun getItemCount(): Int {
        return inboxMessages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        inboxAdapter.onBindViewHolder(holder, position, inboxMessages[position], this)
    }

    override fun getItemId(position: Int): Long {
        return inboxAdapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return inboxAdapter.getItemViewType(position, inboxMessages[position])
    }

    fun setInboxList(inboxMessages: List<InboxMessage>) {
        Logger.print { "$tag setInboxList() : ${inboxMessages.size}" }
        this.inboxMessages = inboxMessages
        // A full refresh, because the new list may differ in size and order from the old one and
        // no per-item diff is computed.
        notifyDataSetChanged()
    }

    fun onItemClicked(position: Int, inboxMessage: InboxMessage) {
        Logger.print { "$tag onItemClicked() : $inboxMessage" }
        ActionHandler(sdkInstance).handleInboxMessageClick(context, inboxMessage)
        inboxMessages[position].isClicked = true
    }

}
