/*
 * A display cell with texts, icon links, dismissibility and a ReadReceiptMode, parcelled by hand.
 * toReadReceiptUI derives a variant with new texts and mode while keeping the rest. In the parcel,
 * strings go in declaration order, the nullable Boolean takes a presence int, and the mode is
 * stored by enum name.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReadReceiptsUI(
    var title: String = "",

    var subtitle: String = "",

    val cta_title: String?,

    val icon: String = "",

    val is_dismissible: Boolean?,

    val icon_gif: String?,

    // Determine the actual mode of the cell
    var readReceiptMode: ReadReceiptMode = ReadReceiptMode.NONE
) : Parcelable {

    /**
     * Builds a new instance and leaves this one unchanged. It works like copy with only title,
     * subtitle and readReceiptMode replaced.
     */
    fun toReadReceiptUI(title: String, subtitle: String, mode: ReadReceiptMode): ReadReceiptsUI {
        return ReadReceiptsUI(title, subtitle, cta_title, icon, is_dismissible, icon_gif, mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(cta_title)
        out.writeString(icon)
        // A null Boolean is written as one int, 0. A non-null Boolean is written as two ints: 1,
        // then 1 for true or 0 for false. createFromParcel reads back the same shape.
        out.writeInt(if (is_dismissible == null) 0 else 1)
        is_dismissible?.let { out.writeInt(if (it) 1 else 0) }
        out.writeString(icon_gif)
        // The constant name, such as "BUY_MESSAGE", is written, not the lowercase mode string. On
        // read, valueOf throws if the name no longer exists.
        out.writeString(readReceiptMode.name)
    }

    companion object CREATOR : Parcelable.Creator<ReadReceiptsUI> {
        override fun createFromParcel(parcel: Parcel): ReadReceiptsUI {
            return ReadReceiptsUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readString(),
                ReadReceiptMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReadReceiptsUI?> {
            return arrayOfNulls(size)
        }
    }
}
