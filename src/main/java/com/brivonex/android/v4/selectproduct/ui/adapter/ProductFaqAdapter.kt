/*
 * Shows the product page FAQs as rows that expand and collapse. Each row binds a ProductFaq, and
 * tapping its question flips the answer's visibility and swaps the open/close icon. The analytics
 * event fires only when an answer opens. Its parameters come from the model given to submitItem
 * and the string given to submitSource, so both should be set before rows are tapped.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import android.view.LayoutInflater
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.RowProductPageFaqItemBinding
import com.brivonex.android.v4.other.setDrawable
import com.brivonex.android.v4.other.setVisibility
import com.brivonex.android.v4.selectproduct.model.ProductFaq
import com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel

class ProductFaqAdapter : ListAdapter<ProductFaq, ProductFaqAdapter.ViewHolder>(ProductFaqDiffCallback()) {

    /**
     * Null until submitItem runs; until then the event parameters are an empty map.
     */
    private var productResponseModel: ProductPageResponseModel? = null
    /**
     * Stays empty unless submitSource is called.
     */
    private var source: String = ""

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.binding.tvFaqQuestion.setOnClickListener {
            // Sets the opposite of the current visibility, so a hidden answer becomes visible. The
            // check below reads that new state.
            holder.binding.tvFaqAnswer.setVisibility(!(holder.binding.tvFaqAnswer.visibility == VISIBLE))
            if ((holder.binding.tvFaqAnswer.visibility == VISIBLE)) {
                holder.binding.tvFaqQuestion.setDrawable(0, 0, R.drawable.ic_close_faq, 0)
                Analytics.sendEventToFirebaseAndMoengage("vertical_product_faq_clicked", getCommonEventParams())

            } else {
                holder.binding.tvFaqQuestion.setDrawable(0, 0, R.drawable.ic_open_faq, 0)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The binding is public so onBindViewHolder can attach the question click listener.
     */
    class ViewHolder private constructor(val binding: RowProductPageFaqItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = RowProductPageFaqItemBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }

        fun bind(productFaq: ProductFaq) {
            binding.faq = productFaq
            binding.executePendingBindings()
        }
    }

    fun submitItem(items: ProductPageResponseModel) {
        productResponseModel = items
        // Keeps the whole model for the event parameters, but lists only its product_faqs, diffed
        // by ProductFaqDiffCallback.
        submitList(items.product_faqs)
    }

    private fun getCommonEventParams(): MutableMap<String, String> {
        val productResponseModel: ProductPageResponseModel = productResponseModel
                ?: return mutableMapOf()
        return mutableMapOf(
                "product" to "select",
                "discount" to "${productResponseModel.discount?.discount}",
                "source" to source
        )
    }

    fun submitSource(source: String) {
        this.source = source
    }
}
