/*
 * Slides the read-receipt layout down or up through fragment helpers when one scroll step of the
 * chat list exceeds a threshold in either direction.
 */
package com.brivonex.android.v4.chat.ui.chat

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.FragmentChatBinding

class ChatFragmentHideShowScrollListener(
    private val threshold: Double,
    private val fragment: ChatFragment,
    private val viewDataBinding: FragmentChatBinding,
    private val chatViewModel: ChatViewModel
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The threshold is a percent of the list height, applied after integer division: height
        // 950 with threshold 2 gives 2 × 9 = 18 pixels.
        val scrollThreshold = threshold * (recyclerView.height / 100)
        if (dy > scrollThreshold) {
            with(fragment) { viewDataBinding.layoutReadReceipt.slideDown(chatViewModel) }
        } else if (dy < -scrollThreshold) {
            with(fragment) { viewDataBinding.layoutReadReceipt.slideUp(chatViewModel) }
        }
    }
}
