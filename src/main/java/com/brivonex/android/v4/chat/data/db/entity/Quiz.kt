/*
 * Room entity and Parcelable for one quiz, with helpers for play state. The constructor fields are
 * stored and parceled, while match state lives in two mutable properties set after construction.
 * The helpers combine the user's flag with that match state.
 */
package com.brivonex.android.v4.chat.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quizzes")
data class Quiz(

        @PrimaryKey
        val quiz_id: Int,
        val name: String,
        val description: String?,
        val image: String?,
        val banner: String?,
        val type: String?,
        val is_sponsored: String?,
        val has_user_played: Boolean,
        val rank: Int = 0

) : Parcelable {

    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore these two,
     * and writeToParcel does not write them.
     */
    var has_match_played: Boolean = false
    var match_id: Int? = null

    fun hasUserPlayed(): Boolean {
        return has_user_played
    }

    fun hasMatchPlayed(): Boolean {
        // A non-null match_id counts as played even when has_match_played is false.
        return match_id != null || has_match_played
    }


    fun haveBothPlayed(): Boolean {
        return hasUserPlayed() && hasMatchPlayed()
    }

    fun nonePlayed(): Boolean {
        // True unless both have played; e.g. the user has played but the match has not, which
        // gives true.
        return !haveBothPlayed()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(quiz_id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(image)
        out.writeString(banner)
        out.writeString(type)
        out.writeString(is_sponsored)
        out.writeInt(if (has_user_played) 1 else 0)
        out.writeInt(rank)
    }

    companion object {
        const val CHAT = "chat"

        @JvmField
        val CREATOR: Parcelable.Creator<Quiz> = object : Parcelable.Creator<Quiz> {
            override fun createFromParcel(parcel: Parcel): Quiz {
                // Reads in exactly the order writeToParcel writes; name is asserted non-null, and
                // the boolean is rebuilt from its 1/0 int.
                return Quiz(parcel.readInt(), parcel.readString()!!, parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt())
            }

            override fun newArray(i: Int): Array<Quiz?> {
                return arrayOfNulls(i)
            }
        }
    }
}
