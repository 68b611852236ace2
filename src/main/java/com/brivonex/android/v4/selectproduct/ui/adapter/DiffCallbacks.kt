/*
 * Item callbacks for the product page's lists: each type names the key that pairs an old row with
 * a new one, and equals decides whether a paired row is rebound.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.io.model.Package
import com.brivonex.android.v4.selectproduct.model.PaymentOption
import com.brivonex.android.v4.selectproduct.model.ProductFaq
import com.brivonex.android.v4.selectproduct.model.ProductFeature
import com.brivonex.android.v4.selectproduct.model.Story

class PaymentOptionsDiffCallback : DiffUtil.ItemCallback<PaymentOption>() {
    /**
     * Both checks use equals, so a payment option with any changed field reads as one row removed
     * and another inserted, not as a change in place.
     */
    override fun areItemsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem == newItem
    override fun areContentsTheSame(oldItem: PaymentOption, newItem: PaymentOption) = oldItem == newItem
}

class ProductFaqDiffCallback : DiffUtil.ItemCallback<ProductFaq>() {
    override fun areItemsTheSame(oldItem: ProductFaq, newItem: ProductFaq) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ProductFaq, newItem: ProductFaq) = oldItem == newItem
}

class ProductFeatureDiffCallback : DiffUtil.ItemCallback<ProductFeature>() {
    override fun areItemsTheSame(oldItem: ProductFeature, newItem: ProductFeature) = oldItem.title == newItem.title
    override fun areContentsTheSame(oldItem: ProductFeature, newItem: ProductFeature) = oldItem == newItem
}

/** Packages are the same row when their SKUs match; Package has no equals, so contents compare by identity. */
class ProductPagePackagesDiffCallback : DiffUtil.ItemCallback<Package>() {
    /**
     * Rows keep their place across lists built from fresh Package objects with the same SKUs;
     * whether each row is rebound rests on Package's equals.
     */
    override fun areItemsTheSame(oldItem: Package, newItem: Package) = oldItem.sku == newItem.sku
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Package, newItem: Package) = oldItem == newItem
}

class StoryDiffCallback : DiffUtil.ItemCallback<Story>() {
    /**
     * image_url is the key, so each story's URL needs to be unique within one list for the diff to
     * pair rows rightly.
     */
    override fun areItemsTheSame(oldItem: Story, newItem: Story) = oldItem.image_url == newItem.image_url
    override fun areContentsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
}
