/*
 * Describes a liked-you section of a chat: a click action, a lock flag, an optional list of users
 * and a source string. writeToParcel stores the list behind a presence marker and a size, and
 * createFromParcel mirrors every step in the same order. A null list and an empty list therefore
 * stay distinct after a round trip.
 */
package com.brivonex.android.v4.chat.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LikesYouUsersInChatPayload(
    val click_action: String,
    val is_locked: Boolean,
    val liked_you_users: ArrayList<LikedYouUser>?,
    val source: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(click_action)
        dest.writeInt(if (is_locked) 1 else 0)
        // A null list becomes a single 0, while an empty list writes 1 and then size 0. For two
        // users the layout is 1, 2, then each user's three strings.
        if (liked_you_users == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(liked_you_users.size)
            // Each user is written inline without its own marker, so the reader relies on the size
            // alone to know how many users follow.
            for (likedYouUser in liked_you_users) likedYouUser.writeToParcel(dest, flags)
        }
        // source comes after the whole variable-length list, so it can only be read once every
        // user has been decoded.
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikesYouUsersInChatPayload> =
            object : Parcelable.Creator<LikesYouUsersInChatPayload> {
                override fun createFromParcel(source: Parcel): LikesYouUsersInChatPayload {
                    // Reads go into locals in write order, which makes it explicit that the list
                    // is consumed before source is read.
                    val clickAction = source.readString()!!
                    val isLocked = source.readInt() != 0
                    // A leading 0 marks a null list; otherwise the size follows, then each user
                    val likedYouUsers = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        // The list is preallocated to the parcelled size and filled by calling
                        // LikedYouUser.CREATOR once per entry.
                        ArrayList<LikedYouUser>(size).apply {
                            repeat(size) { add(LikedYouUser.CREATOR.createFromParcel(source)) }
                        }
                    }
                    return LikesYouUsersInChatPayload(
                        clickAction,
                        isLocked,
                        likedYouUsers,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): kotlin.Array<LikesYouUsersInChatPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
