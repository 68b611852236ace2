/*
 * Holds a product description together with its list of benefit items. Gson reads it from JSON
 * using the serialized key names, and Android passes it between components as a Parcelable.
 * writeToParcel writes the description, then the item count, then each item. The private Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.brivonex.android.v4.journeyafterbuying.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class ProductBenefits(
    @SerializedName("product_desc") val productDesc: ProductDesc,
    @SerializedName("product_benefits") val productBenefitsItem: ArrayList<ProductBenefitsItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        productDesc.writeToParcel(out, flags)
        // The count tells the reader how many item records follow. For example, three items write
        // 3 followed by three item records.
        out.writeInt(productBenefitsItem.size)
        for (i in productBenefitsItem.indices) {
            productBenefitsItem[i].writeToParcel(out, flags)
        }
    }

    private constructor(parcel: Parcel) : this(
        ProductDesc.CREATOR.createFromParcel(parcel), ProductBenefitsItem.CREATOR.let {
            val size = parcel.readInt()
            val list = ArrayList<ProductBenefitsItem>(size)
            for (i in 0 until size) {
                list.add(it.createFromParcel(parcel))
            }
            list
        })

    companion object CREATOR : Parcelable.Creator<ProductBenefits> {
        override fun createFromParcel(parcel: Parcel): ProductBenefits {
            return ProductBenefits(parcel)
        }

        override fun newArray(size: Int): Array<ProductBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
