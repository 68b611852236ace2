/*
 * Shows each Me page product as a row whose tag chip and buy button reflect purchase history,
 * expiry, trial availability and activation state, and passes row clicks to a callback supplied by
 * the caller. ProductsListAdapter creates holders through ViewHolder.from, which inflates the
 * data-bound row layout, and binds each item through ViewHolder.bind. bind picks one of three
 * styling paths: expired, non-expired, or never bought without a trial. The first two paths hand
 * off to freeTrailUI whenever a trial is available, so the trial styling overrides the tag and
 * button they set. The button is gray for a deactivated product and green otherwise, except that
 * it is blue for a non-expired product without a trial.
 */
package com.brivonex.android.v4.me.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.MeProductsItemBinding
import com.brivonex.android.v4.me.model.AllProduct
import com.brivonex.android.v4.other.ProductActivationStatus
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.setBackground
import com.brivonex.android.v4.other.setDrawable
import com.brivonex.android.v4.other.setTextProperty

/**
 * ListAdapter diffs each submitted list using ProductListDiffCallback, and every holder it creates
 * receives the same click callback.
 */
class ProductsListAdapter(private val onBottomItemSelected: (AllProduct) -> Unit) :
    ListAdapter<AllProduct, ProductsListAdapter.ViewHolder>(ProductListDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, onBottomItemSelected)
    }

    class ViewHolder private constructor(
        private val binding: MeProductsItemBinding,
        private val onBottomItemSelected: (AllProduct) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: AllProduct) {
            binding.product = product
            when {
                // Products that were bought before or that offer a trial get a status tag; all
                // others hide the tag and only style the button.
                product.has_ever_bought || product.is_trial_available -> {
                    if (product.product_expired) {
                        handleProductExpiryText(product)
                    } else {
                        handleNonExpiredText(product)
                    }
                }
                else -> {
                    binding.tvTag.hide()
                    if (product.activation_status == ProductActivationStatus.DEACTIVATED.type) {
                        binding.tvBuy.setBackground(R.drawable.bg_gray_8_radius_rectangle)
                    } else binding.tvBuy.setBackground(R.drawable.background_min_round_corners_green)
                }
            }
            // The listener is replaced on each bind, so a recycled holder reports the product it
            // currently shows and not an earlier one.
            binding.root.setOnClickListener {
                onBottomItemSelected(product)
            }
            // Applies the product variable to the layout at once instead of on the next frame, so
            // the row is correct before the RecyclerView measures it.
            binding.executePendingBindings()
        }

        private fun handleNonExpiredText(product: AllProduct) {
            binding.tvTag.apply {
                setTextProperty(
                    R.drawable.background_round_corner_solid_light_yellow,
                    R.color.font_color_dark
                )
            }
            // Blue is the non-expired default; freeTrailUI replaces it with gray or green when a
            // trial is available.
            binding.tvBuy.setBackground(R.drawable.background_round_radius_8corners_solid_blue)
            if (product.is_trial_available)
                freeTrailUI(product)
            else
                if (product.product_name.equals("spark", true)) {
                    binding.tvTag.setDrawable(R.drawable.ic_me_spark_left)
                    appendString(
                        binding.tvTag,
                        binding.tvTag.context.getString(R.string.string_section_me_spark_left),
                        product.days_left.toString()
                    )

                } else {
                    // A null days_left is shown as a lifetime plan: the green infinite tag takes
                    // the place of the countdown, and nothing is appended below.
                    product.days_left?.let {
                        binding.tvTag.setDrawable(R.drawable.ic_me_days_left)
                        binding.tvTag.text =
                            product.days_left + binding.tvTag.context.getString(R.string.string_section_me_expiry_days_left)
                        binding.tvTag.setTextProperty(
                            R.drawable.background_round_corner_solid_light_yellow,
                            R.color.font_color_dark
                        )
                    } ?: run {
                        binding.tvTag.apply {
                            setTextProperty(
                                R.drawable.background_round_corner_solid_green,
                                R.color.text_color_life_plan
                            )
                            setDrawable(R.drawable.ic_infinite)
                            text = context.getString(R.string.lifetime_plan_active)

                        }
                    }
                    // The count is parsed with toInt, which throws NumberFormatException for text
                    // that is not a number. A count of 2 or more uses the plural days-left string;
                    // 1, 0 or a negative count uses the singular one.
                    product.days_left?.let {
                        if (it.toInt() > 1) {
                            appendString(
                                binding.tvTag,
                                binding.tvTag.context.getString(R.string.string_section_me_expiry_days_left),
                                it
                            )
                        } else {
                            appendString(
                                binding.tvTag,
                                binding.tvTag.context.getString(R.string.string_section_me_expiry_day_left),
                                it
                            )
                        }
                    }
                }
        }

        private fun handleProductExpiryText(product: AllProduct) {
            binding.tvTag.apply {
                setTextProperty(
                    R.drawable.background_round_corner_solid_red,
                    R.color.white,
                    R.drawable.ic_product_expiry_alert
                )
            }
            if (product.activation_status == ProductActivationStatus.DEACTIVATED.type) {
                binding.tvBuy.setBackground(R.drawable.bg_gray_8_radius_rectangle)
            } else binding.tvBuy.setBackground(R.drawable.background_min_round_corners_green)
            // Trial availability takes priority over expiry: the red expiry tag set above is
            // overwritten by the trial styling and text.
            if (product.is_trial_available)
                freeTrailUI(product)
            else
                if (product.product_name.equals("spark", true)) {
                    // Expired spark products show the no-spark tag; all other expired products
                    // show the general expired text.
                    binding.tvTag.setText(R.string.string_section_me_no_spark_tag)
                } else binding.tvTag.setText(R.string.string_section_me_exprired)
        }

        /**
         * Both text handlers call this last, so its tag styling, trial_text and button background
         * are what the row finally shows.
         */
        private fun freeTrailUI(product: AllProduct) {
            binding.tvTag.apply {
                setTextProperty(
                    R.drawable.background_round_corner_solid_pink,
                    R.color.tm_brand_primary,
                    R.drawable.ic_free_product_female
                )
            }
            binding.tvTag.text = product.trial_text
            if (product.activation_status == ProductActivationStatus.DEACTIVATED.type) {
                binding.tvBuy.setBackground(R.drawable.bg_gray_8_radius_rectangle)
            } else binding.tvBuy.setBackground(R.drawable.background_min_round_corners_green)
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onBottomItemSelected: (AllProduct) -> Unit
            ):
                    ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                val binding = MeProductsItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, onBottomItemSelected)
            }
        }
    }
}
