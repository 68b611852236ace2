/*
 * Wraps a LikesYouUsersInChatPayload with a message and a success flag for parcelling. The payload
 * is written inline between the message and the flag, so the reader must decode it at that exact
 * position through its own CREATOR before reading the trailing boolean.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LikesYouUsersInChat(
    val message: String,
    val payload: LikesYouUsersInChatPayload,
    val success: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // Writing the payload inline stores no class marker, which is why createFromParcel calls
        // LikesYouUsersInChatPayload.CREATOR directly instead of a generic readParcelable.
        payload.writeToParcel(dest, flags)
        // success goes last, so it is read only after every byte of the payload has been consumed.
        dest.writeInt(if (success) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikesYouUsersInChat> =
            object : Parcelable.Creator<LikesYouUsersInChat> {
                override fun createFromParcel(source: Parcel): LikesYouUsersInChat {
                    return LikesYouUsersInChat(
                        source.readString()!!,
                        LikesYouUsersInChatPayload.CREATOR.createFromParcel(source),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): kotlin.Array<LikesYouUsersInChat?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
