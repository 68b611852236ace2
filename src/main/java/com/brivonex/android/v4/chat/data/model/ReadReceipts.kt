/*
 * Carries a required spark count, six optional ReadReceiptsUI cells and a BottomReadReceipt, and
 * implements Parcelable by hand. writeToParcel and CREATOR.createFromParcel must walk the fields
 * in the same order, because a Parcel holds no field names. Before each nullable cell, the code
 * writes an int flag: 0 means the cell is absent, and 1 means the cell's own parcel data follows.
 * The bottom receipt is never null, so it has no flag and comes last.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ReadReceipts(
    val required_sparks: Int,

    val buy_read_receipts_v2: ReadReceiptsUI?,

    val activate_read_receipts_v2: ReadReceiptsUI?,

    val buy_read_receipts_v3: ReadReceiptsUI?,

    val activate_read_receipts_v3: ReadReceiptsUI?,

    var activated_read_receipts: ReadReceiptsUI?,

    var activated_read_receipts_v3: ReadReceiptsUI?,

    var bottom_read_receipts: BottomReadReceipt
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. Any reordering here must be mirrored in
     * createFromParcel, or every later read shifts and misreads the stream.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(required_sparks)
        // Example: if only activate_read_receipts_v2 is set, the stream is the spark count, then
        // 0, then 1 with that cell's data, then four 0 flags, then the bottom receipt.
        if (buy_read_receipts_v2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            buy_read_receipts_v2.writeToParcel(out, flags)
        }
        if (activate_read_receipts_v2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activate_read_receipts_v2.writeToParcel(out, flags)
        }
        if (buy_read_receipts_v3 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            buy_read_receipts_v3.writeToParcel(out, flags)
        }
        if (activate_read_receipts_v3 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activate_read_receipts_v3.writeToParcel(out, flags)
        }
        if (activated_read_receipts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because a var property is not smart-cast after its null check. The
            // value is non-null here unless another thread changes it in between.
            activated_read_receipts!!.writeToParcel(out, flags)
        }
        if (activated_read_receipts_v3 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activated_read_receipts_v3!!.writeToParcel(out, flags)
        }
        // No presence flag is written here, since the property is non-null. The reader likewise
        // reads this block unconditionally and last.
        bottom_read_receipts.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadReceipts> = object : Parcelable.Creator<ReadReceipts> {
            // Kotlin evaluates constructor arguments left to right. So each readInt flag is taken
            // just before the cell it guards, matching the write order.
            override fun createFromParcel(`in`: Parcel): ReadReceipts {
                return ReadReceipts(
                    `in`.readInt(),
                    if (`in`.readInt() == 0) null else ReadReceiptsUI.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ReadReceiptsUI.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ReadReceiptsUI.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ReadReceiptsUI.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ReadReceiptsUI.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else ReadReceiptsUI.CREATOR.createFromParcel(`in`),
                    parcelableCreator<BottomReadReceipt>().createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<ReadReceipts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
