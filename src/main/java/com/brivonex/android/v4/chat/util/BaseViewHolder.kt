package com.brivonex.android.v4.chat.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the chat lists: each bind first clears what the recycled view showed.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun clear()

    open fun onBind(position: Int) {
        clear()
    }

    open fun onBind(position: Int, item: Any?) {
        clear()
    }
}
