/*
 * Groups the product lists and an optional comparison block.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so either list or the comparison can be missing from the response.
 */
@Keep
data class Products (val horizontal_products: List<AllProduct>?,
      @SerializedName("vertical_products") val verticalProducts: List<AllProduct>?,
      @SerializedName("vertical_products_comparison") val verticalProductsComparison: VerticalProductsComparison?)
