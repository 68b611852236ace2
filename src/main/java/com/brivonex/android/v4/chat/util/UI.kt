/*
 * Assembles a vertical panel with a horizontally scrolling tab row above one shared RecyclerView
 * grid. Each tab's click swaps the grid's layout manager and adapter: the emoji tab uses an
 * eight-column text grid over a fixed list of code points, and each sticker tab a four-column
 * image grid loaded with Glide. Cell binding is passed as a lambda into the private GridAdapter,
 * so the adapter only knows the count and whether to build text or image cells.
 */
package com.brivonex.android.v4.chat.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersDataItem
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel

/**
 * Builds the pager the chat shows in place of the keyboard: a row of tabs over a grid. The first
 * tab holds the emoji as one single page (mSingleEmojiView); when mCustomView is set, each sticker
 * category gets a tab of its own. A tapped emoji is typed into the message box, a tapped sticker is
 * sent at once.
 */
object UI {

    @JvmField
    var mSingleEmojiView = false

    /**
     * Must be set before loadView is called; when false only the emoji tab is built and the
     * stickers argument is ignored.
     */
    @JvmField
    var mCustomView = false

    // The smileys block of Unicode, U+1F600 to U+1F64F.
    private val emojis = (0x1F600..0x1F64F).map { String(Character.toChars(it)) }

    fun loadView(
        context: Context,
        editText: EditText,
        viewModel: ChatViewModel,
        stickers: ArrayList<StickersPayloadItem>
    ): View {
        // A single grid serves every tab; each tab replaces its layout manager and adapter instead
        // of keeping a grid of its own.
        val grid = RecyclerView(context)
        val tabs = LinearLayout(context)
        // Kept as a lambda so the emoji tab's click and the initial setup build the same grid.
        val showEmojis = {
            grid.layoutManager = GridLayoutManager(context, 8)
            grid.adapter = GridAdapter(emojis.size, true) { holder, position ->
                (holder.itemView as TextView).text = emojis[position]
                holder.itemView.setOnClickListener {
                    // selectionStart is -1 when the box has no selection, so it is raised to 0 and
                    // the emoji goes at the start.
                    val start = editText.selectionStart.coerceAtLeast(0)
                    // Inserts at the selection start without replacing a selected range.
                    editText.text.insert(start, emojis[position])
                }
            }
        }
        tabs.addView(TextView(context).apply {
            // The first emoji serves as the emoji tab's label.
            text = emojis[0]
            textSize = 22f
            setPadding(24, 12, 24, 12)
            setOnClickListener { showEmojis() }
        })
        if (mCustomView) {
            for (category in stickers) {
                // A category with no sticker data gets an empty grid.
                val items: List<StickersDataItem> = category.stickersData.orEmpty()
                tabs.addView(ImageView(context).apply {
                    // Sizes and padding here and in the grid cells are raw pixels, not dp.
                    layoutParams = LinearLayout.LayoutParams(96, 96)
                    setPadding(12, 12, 12, 12)
                    Glide.with(context).load(category.iconUrl).into(this)
                    setOnClickListener {
                        // Four columns for stickers against eight for emoji.
                        grid.layoutManager = GridLayoutManager(context, 4)
                        grid.adapter = GridAdapter(items.size, false) { holder, position ->
                            val image = holder.itemView as ImageView
                            Glide.with(context).load(items[position].iconUrl).into(image)
                            image.setOnClickListener {
                                // A sticker without an icon url does nothing when tapped;
                                // otherwise that url is what gets sent.
                                items[position].iconUrl?.let { url -> viewModel.sendStickerMessage(url) }
                            }
                        }
                    }
                })
            }
        }
        // The emoji grid shows first, whatever tabs exist.
        showEmojis()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(context).apply { addView(tabs) })
            // Height 0 with weight 1 lets the grid take all the space left under the tab row.
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /**
     * count sets getItemCount, text picks TextView or ImageView cells, and bind fills one cell for
     * a position.
     */
    private class GridAdapter(
        private val count: Int,
        private val text: Boolean,
        private val bind: (RecyclerView.ViewHolder, Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = if (text) {
                TextView(parent.context).apply { textSize = 24f; gravity = Gravity.CENTER }
            } else {
                ImageView(parent.context).apply {
                    // Each sticker cell has a fixed height of 220 px.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 220)
                    setPadding(16, 16, 16, 16)
                }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * Binding is left wholly to the lambda, which also sets the click listener, so a recycled
         * cell's listener is replaced on every bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder, position)

        override fun getItemCount() = count
    }
}
