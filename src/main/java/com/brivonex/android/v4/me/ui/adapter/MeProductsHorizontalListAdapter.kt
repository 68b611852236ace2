/*
 * Renders AllProduct cards in a horizontal list and reports taps to onItemSelected. Each card
 * shows a buy-now label when the product is inactive, or a count when it is still active. The
 * total item count is passed in at construction, and from uses it to size every card to roughly
 * half the parent's width. The caller must therefore supply the list size before any holder is
 * created.
 */
package com.brivonex.android.v4.me.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.ViewMeSparksCallCreditBinding
import com.brivonex.android.v4.me.model.AllProduct

class MeProductsHorizontalListAdapter(
    private val count: Int,
    private val onItemSelected: (AllProduct) -> Unit
) : ListAdapter<AllProduct, MeProductsHorizontalListAdapter.ViewHolder>(ProductListDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder private constructor(
        private val binding: ViewMeSparksCallCreditBinding, private val onBottomItemSelected: (AllProduct) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: AllProduct) {
            binding.product = product
            // A product counts as inactive when it has expired, has no days_left, or days_left
            // parses to a value below 1. For example, "0" shows Buy Now and hides the count, while
            // "5" does the reverse. Because || short-circuits, parseInt runs only when days_left
            // is non-null.
            if (product.product_expired || product.days_left == null || Integer.parseInt(product.days_left) < 1) {
                binding.tvBuyNow.visibility = View.VISIBLE
                binding.tvCount.visibility = View.GONE
            } else {
                binding.tvBuyNow.visibility = View.GONE
                binding.tvCount.visibility = View.VISIBLE
            }
            // The listener is reset on every bind so a recycled card reports its current product.
            binding.root.setOnClickListener { onBottomItemSelected(product) }
            binding.executePendingBindings()

        }

        companion object {
            fun from(parent: ViewGroup,i:Int, onBottomItemSelected: (AllProduct) -> Unit): ViewHolder {
                val layoutInflator = LayoutInflater.from(parent.context)
                val binding = ViewMeSparksCallCreditBinding.inflate(layoutInflator, parent, false)
                Log.e("itemCount",i.toString())
                val width: Int
                // With exactly two items, each card is half the parent width minus _10sdp; with
                // any other count it subtracts _20sdp. For example, a 1080px parent with _10sdp at
                // 30px gives 510px. parent.width is read when the holder is created.
                if (i==2){
                     width = parent.width / 2 - binding.container.context.resources.getDimension(R.dimen._10sdp).toInt()

                }
                else{
                     width = parent.width / 2 - binding.container.context.resources.getDimension(R.dimen._20sdp).toInt()

                }
                // The layout params are changed and then assigned back, so the container asks for
                // a new layout at the new width.
                val params:ViewGroup.LayoutParams= binding.container.getLayoutParams()
                params.width=width
                binding.container.layoutParams=params
                return ViewHolder(binding, onBottomItemSelected)
            }
        }

    }



    /**
     * Every view type uses the same layout. Width is chosen from count, the value given at
     * construction, not from the adapter's current item count.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent,count, onItemSelected)
    }
}
