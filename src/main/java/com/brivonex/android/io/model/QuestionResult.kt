/*
 * Holds one quiz question, its lock state, the user's answer and a suggested answer, and turns the
 * object into an Android Parcel and back. Each nullable Int is written as a presence flag followed
 * by its value. Strings are written as they are, and isLocked is written as 1 or 0. CREATOR reads
 * the fields in the same order they were written.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QuestionResult(var quizId: Int?= null, var questionId: Int?= null, var questionText: String?= null,
                          var questionImage: String?= null, var category: String?= null, var isLocked: Boolean = false,
                          var myAnswerText: String?= null, var suggestionAnswerText: String?= null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A lone 0 stands for null. For example, a quizId of 7 is written as 1 then 7, so the
        // reader must read the flag before the value.
        if (quizId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quizId!!)
        }
        if (questionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(questionId!!)
        }
        out.writeString(questionText)
        out.writeString(questionImage)
        out.writeString(category)
        out.writeInt(if (isLocked) 1 else 0)
        out.writeString(myAnswerText)
        out.writeString(suggestionAnswerText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionResult> = object : Parcelable.Creator<QuestionResult> {
            override fun createFromParcel(parcel: Parcel): QuestionResult {
                // The named arguments are evaluated in the order they are written here, which
                // matches the write order; reordering them would mix up the fields.
                return QuestionResult(
                    quizId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    questionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    questionText = parcel.readString(),
                    questionImage = parcel.readString(),
                    category = parcel.readString(),
                    isLocked = parcel.readInt() != 0,
                    myAnswerText = parcel.readString(),
                    suggestionAnswerText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<QuestionResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
