/*
 * Positions a RecyclerView's items as a card stack driven by one float, scrollPosition, counted in
 * cards. Touch scrolls reach scrollVerticallyBy, which converts pixels to cards at one view height
 * per card and redraws through fill. Flings and scroll-to calls instead run a ValueAnimator that
 * moves scrollPosition and requests a layout on every frame. When the stack rests on a whole card,
 * the listener hears of that card once.
 */
package com.brivonex.android.v4.chat.ui.views.stacklayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays the items out as a stack of cards: the front card fills the view, the next cards peek out
 * below it, each itemOffset further down and a little smaller. Scrolling moves the front card up
 * off the stack (bottom to top). In pager mode a drag or fling ends on a whole card.
 */
class StackLayoutManager(
    private val orientation: ScrollOrientation,
    private val visibleCount: Int
) : RecyclerView.LayoutManager() {

    /**
     * The only orientation; canScrollVertically returns true only for it.
     */
    enum class ScrollOrientation { BOTTOM_TO_TOP }

    /**
     * Receives the card index each time the stack comes to rest on a whole card other than the one
     * last reported.
     */
    interface ItemChangedListener {
        fun onItemChanged(position: Int)
    }

    /**
     * Pixels each card behind the front is pushed down per step of depth; 0 stacks the cards
     * exactly under the front one.
     */
    private var itemOffset = 0
    /**
     * When true, idle drags snap to the nearest card and fast flings move by one card.
     */
    private var pagerMode = false
    /**
     * Minimum absolute velocityY for a fling to become a one-card move; slower flings fall back to
     * the normal fling.
     */
    private var pagerFlingVelocity = 0
    /**
     * When false, canScrollVertically reports false, so the stack stops taking touch scrolls.
     */
    private var canScroll = true
    private var itemChangedListener: ItemChangedListener? = null
    /**
     * The running scroll animation, kept so a new animation or scrollToPosition can cancel it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Last position reported to the listener, -1 before any report, so the same card is not
     * reported twice in a row.
     */
    private var lastNotified = -1

    // Scroll position counted in cards: 1.5 means half way from card 1 to card 2.
    private var scrollPosition = 0f

    /**
     * The front card, which may be partly moved off the stack: 1.7 truncates to 1.
     */
    val firstVisibleItemPosition: Int
        get() = scrollPosition.toInt()

    /**
     * Only the offset triggers a new layout; the other setters take effect on the next scroll or
     * fling.
     */
    fun setItemOffset(offset: Int) { itemOffset = offset; requestLayout() }
    fun setPagerMode(isPagerMode: Boolean) { pagerMode = isPagerMode }
    fun setPagerFlingVelocity(velocity: Int) { pagerFlingVelocity = velocity }
    fun setCanScroll(scroll: Boolean) { canScroll = scroll }
    fun setItemChangedListener(listener: ItemChangedListener) { itemChangedListener = listener }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = canScroll && orientation == ScrollOrientation.BOTTOM_TO_TOP

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Replaces the RecyclerView's fling listener so that pager mode can turn a fling into a
        // one-card animation.
        view.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // Returning false lets RecyclerView run its normal fling.
                if (!pagerMode || abs(velocityY) < pagerFlingVelocity) return false
                // A positive velocity, the direction that raises scrollPosition, aims at the next
                // card; otherwise the stack settles on the current front card: from 2.4 these give
                // 3 and 2.
                val target = if (velocityY > 0) firstVisibleItemPosition + 1 else firstVisibleItemPosition
                // Clamped so that a fling past the last card ends on the last card.
                smoothScrollToPosition(view, null, min(target, itemCount - 1))
                return true
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        // When a drag ends with no animation running, snap to the nearest whole card: 2.6 goes to
        // 3 and 2.4 to 2; a running animation is left to finish.
        if (state == RecyclerView.SCROLL_STATE_IDLE && pagerMode && animator?.isRunning != true) {
            smoothScrollTo(scrollPosition.roundToInt())
        }
    }

    /**
     * Layout does not use state; every pass rebuilds the children from scrollPosition.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // With no height the pixel-to-card conversion would divide by zero; reporting 0 consumed
        // tells RecyclerView nothing moved.
        if (height == 0 || itemCount == 0) return 0
        val old = scrollPosition
        // dy pixels become dy / height cards, clamped to the first and last card: with height 1000
        // and dy 250, 1.0 becomes 1.25.
        scrollPosition = (scrollPosition + dy.toFloat() / height).coerceIn(0f, (itemCount - 1).toFloat())
        fill(recycler)
        // Returns the pixels actually consumed; at either end the clamp makes this less than dy,
        // possibly 0, which ends the scroll.
        return ((scrollPosition - old) * height).toInt()
    }

    override fun scrollToPosition(position: Int) {
        if (position !in 0 until itemCount) return
        // Stops any animation so it cannot move scrollPosition off the jump target.
        animator?.cancel()
        scrollPosition = position.toFloat()
        requestLayout()
        // scrollPosition is whole here, so the listener hears of the new card unless it was the
        // last one reported.
        notifyItemChanged()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Out-of-range targets are dropped.
        if (position in 0 until itemCount) smoothScrollTo(position)
    }

    private fun smoothScrollTo(position: Int) {
        // Only one animation runs at a time; the new one starts from wherever the cancelled one
        // left scrollPosition.
        animator?.cancel()
        // Moves scrollPosition to the target over 300 ms; each frame's requestLayout redraws the
        // cards through fill.
        animator = ValueAnimator.ofFloat(scrollPosition, position.toFloat()).apply {
            duration = 300
            addUpdateListener {
                scrollPosition = it.animatedValue as Float
                requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator also calls onAnimationEnd after a cancel, and notifyItemChanged
                // then reports only if scrollPosition happens to be whole.
                override fun onAnimationEnd(animation: Animator) = notifyItemChanged()
            })
            start()
        }
    }

    private fun notifyItemChanged() {
        val position = scrollPosition.roundToInt()
        // Reports only a resting, whole position: 3.0 reports 3 once, while 2.97 reports nothing.
        if (scrollPosition == position.toFloat() && position != lastNotified) {
            lastNotified = position
            itemChangedListener?.onItemChanged(position)
        }
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        // Every child is scrapped and re-added on each pass, so drawing order follows the loop
        // below.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) return
        // Clamped again because the item count may have dropped since the last scroll.
        scrollPosition = scrollPosition.coerceIn(0f, (itemCount - 1).toFloat())
        val first = firstVisibleItemPosition
        // Up to visibleCount cards behind the front one, so visibleCount + 1 views are laid out,
        // the rearmost hidden by alpha.
        val last = min(itemCount - 1, first + visibleCount)
        // Back cards are added first, so the front card is drawn on top.
        for (position in last downTo first) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // Every card is laid out at the same padded top-left corner; its place on screen comes
            // from translation and scale.
            val left = paddingLeft
            val top = paddingTop
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view))
            // How far the card sits behind the stack top, in cards: at scrollPosition 1.25, card 1
            // is -0.25 and card 2 is 0.75.
            val depth = position - scrollPosition
            if (depth < 0) {
                // The leaving card slides up by its share of a view height at full size: -0.25
                // with height 1000 gives -250 px.
                view.translationY = depth * height
                view.scaleX = 1f
                view.scaleY = 1f
            } else {
                // Each step back shrinks the card by 5% and moves it down by itemOffset: depth 2
                // gives scale 0.9 and a shift of twice itemOffset.
                val scale = 1f - 0.05f * depth
                view.translationY = depth * itemOffset
                view.scaleX = scale
                view.scaleY = scale
            }
            // With visibleCount 3 and scrollPosition 2.0, depths 0 to 2 show and the card at depth
            // 3 is hidden.
            view.alpha = if (depth > visibleCount - 1) 0f else 1f
        }
        // Views left in scrap were not re-added this pass; the copy keeps the loop off the live
        // scrap list while they are recycled.
        for (holder in recycler.scrapList.toList()) {
            removeAndRecycleView(holder.itemView, recycler)
        }
    }
}
