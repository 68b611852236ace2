/*
 * Holds a list of call-start entries and writes it to a Parcel as a presence flag, an element
 * count, and then each entry in order. createFromParcel reverses this. It returns a null list when
 * the flag is 0 and otherwise reads exactly count entries through CallStartSocketResponse.CREATOR.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TMCafeCalls(
    val calls: MutableList<CallStartSocketResponse>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then element count, then each element
        if (calls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count tells the reader how many entries follow, so an empty list is written as 1
            // then 0.
            out.writeInt(calls.size)
            for (response in calls) {
                response.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TMCafeCalls> {
        override fun createFromParcel(parcel: Parcel): TMCafeCalls {
            val list: ArrayList<CallStartSocketResponse>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count. For example, size 3 runs the loop three
                // times, and size 0 skips it and yields an empty list.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(CallStartSocketResponse.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return TMCafeCalls(list)
        }

        override fun newArray(size: Int): Array<TMCafeCalls?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMCafeCalls> = Creator()
    }
}
