/*
 * Parcelable category score whose fields are all optional. A nullable Double and a Boolean are
 * encoded with Int markers so that createFromParcel can rebuild them in write order.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoryScore(
    var category: String? = null,
    var score: Double? = null,
    var icon: String? = null,
    var isLocked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        val score = this.score
        // Parcel has no nullable double, so an Int flag records whether a value follows. For
        // example, score 4.5 writes 1 and then 4.5, while null writes only 0.
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(score)
        }
        out.writeString(icon)
        // The Boolean is stored as Int 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isLocked) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryScore> = object : Parcelable.Creator<CategoryScore> {
            override fun createFromParcel(parcel: Parcel): CategoryScore {
                // The flag is read before the double, so readDouble runs only when the flag is
                // nonzero, which keeps later reads aligned.
                return CategoryScore(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CategoryScore?> {
                return arrayOfNulls(size)
            }
        }
    }
}
