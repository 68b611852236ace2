/*
 * Gathers all sections of a product page into one read-only value; each field is nullable and
 * defaults to null, so any section may be absent.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep
import com.brivonex.android.io.model.Package

@Keep
data class ProductPageResponseModel(
    val applied_coupon: AppliedCoupon? = null,
    val carousal: List<Any>? = null,
    val discount: Discount? = null,
    val discount_type: String? = null,
    val packages: List<Package>? = null,
    val product_data_fact: ProductDataFact? = null,
    val product_details: ProductDetails? = null,
    val product_faqs: List<ProductFaq>? = null,
    val product_features: List<ProductFeature>? = null,
    val product_page_header: ProductPageHeader? = null,
    val product_stories: ProductStories? = null,
    val tax_exclusive: String? = null,
    val trial: Trial? = null
)
