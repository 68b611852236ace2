/*
 * Parcelable holder for the likes total, its display text and two optional limits (the minimum
 * profile count for showing filters and the maximum display count). Each nullable Int is written
 * to the parcel as a presence flag, followed by the value only when it is present.
 * createFromParcel reads the fields back in exactly the order writeToParcel writes them.
 */
package com.brivonex.android.v4.likesyou.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TotalLikesYouCount (
        var total_likes_count : Int?,
        val total_likes_display :String?,

        var min_profile_to_show_filters : Int?,
        var max_display_count_limit :Int?

) : Parcelable {

        /**
         * Returns 0 to report that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Example: a null count, display "x", min 5 and a null max are written as int 0, string
         * "x", int 1, int 5, int 0. The display string is written without a flag because
         * writeString accepts null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                if (total_likes_count == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(total_likes_count!!)
                }

                out.writeString(total_likes_display)

                if (min_profile_to_show_filters == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(min_profile_to_show_filters!!)
                }

                if (max_display_count_limit == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(max_display_count_limit!!)
                }
        }

        /**
         * Kotlin evaluates the constructor arguments left to right, so each flag is read just
         * before its value. Any change to the write order must be mirrored here.
         */
        companion object CREATOR : Parcelable.Creator<TotalLikesYouCount> {
                override fun createFromParcel(parcel: Parcel): TotalLikesYouCount {
                        return TotalLikesYouCount(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt()

                        )
                }

                override fun newArray(size: Int): Array<TotalLikesYouCount?> {
                        return arrayOfNulls(size)
                }
        }
}
