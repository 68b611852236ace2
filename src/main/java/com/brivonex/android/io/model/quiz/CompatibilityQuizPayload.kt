/*
 * Carries one compatibility quiz result, which Gson fills from JSON, and makes it Parcelable.
 * writeToParcel puts an int presence flag (0 absent, 1 present) before each nullable non-string
 * value. Each list goes out as a flag, a size and then its items, and createFromParcel reads that
 * same sequence back in the same order. Nullable strings need no flag, because writeString and
 * readString carry null themselves. Any added or reordered field must change both methods
 * identically.
 */
package com.brivonex.android.io.model.quiz

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.CategoryScore
import com.brivonex.android.io.model.QuestionResult

import java.util.ArrayList

@Keep
data class CompatibilityQuizPayload(

        @Expose
        @SerializedName("total_score")
        var totalScore: Double?,
        @Expose
        @SerializedName("level")
        var level: String?,
        @Expose
        @SerializedName("compatibility_text")
        var compatibilityText: String?,
        @Expose
        @SerializedName("common_string")
        var commonString: String?,
        @Expose
        @SerializedName("category_score")
        var categoryScore: ArrayList<CategoryScore?>? = null,
        @Expose
        @SerializedName("display_text")
        var displayText: String?,
        @Expose
        @SerializedName("question_result")
        var questionResult: ArrayList<QuestionResult>? = null,
        @Expose
        @SerializedName("is_locked")
        var isLocked: Boolean,
        @Expose
        @SerializedName("action_text")
        var actionText: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copied to a local val because a `var` property cannot be smart-cast to non-null between
        // the check and the write.
        val score = totalScore
        if (score == null) {
            // A flag of 0 means nothing more follows for this field. For example, a score of 72.5
            // writes 1 and then 72.5.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(score)
        }
        out.writeString(level)
        out.writeString(compatibilityText)
        out.writeString(commonString)
        // Layout is flag, size, then for each element its own null flag and fields. For example,
        // `[a, null]` writes 1, 2, 1, a's fields, 0.
        val categoryScores = categoryScore
        if (categoryScores == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryScores.size)
            for (categoryItem in categoryScores) {
                if (categoryItem == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    categoryItem.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(displayText)
        val questionResults = questionResult
        if (questionResults == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(questionResults.size)
            // Elements of questionResult are non-nullable, so no per-item flag is written, and the
            // reader must not expect one.
            for (result in questionResults) {
                result.writeToParcel(out, flags)
            }
        }
        // The boolean is stored as an int. On reading, any nonzero value counts as true.
        out.writeInt(if (isLocked) 1 else 0)
        out.writeString(actionText)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<CompatibilityQuizPayload> {
            override fun createFromParcel(parcel: Parcel): CompatibilityQuizPayload {
                // Each read below mirrors the write at the same position in writeToParcel.
                val totalScore: Double?
                if (parcel.readInt() == 0) {
                    totalScore = null
                } else {
                    totalScore = parcel.readDouble()
                }
                val level = parcel.readString()
                val compatibilityText = parcel.readString()
                val commonString = parcel.readString()
                val categoryScore: ArrayList<CategoryScore?>?
                if (parcel.readInt() == 0) {
                    categoryScore = null
                } else {
                    // count both sizes the list and bounds the loop, so exactly that many elements
                    // are consumed.
                    val count = parcel.readInt()
                    val categoryList = ArrayList<CategoryScore?>(count)
                    for (index in 0 until count) {
                        val item: CategoryScore?
                        if (parcel.readInt() == 0) {
                            item = null
                        } else {
                            // Relies on CategoryScore.CREATOR reading back exactly what
                            // CategoryScore.writeToParcel wrote, so the parcel stays aligned for
                            // displayText.
                            item = CategoryScore.CREATOR.createFromParcel(parcel)
                        }
                        categoryList.add(item)
                    }
                    categoryScore = categoryList
                }
                val displayText = parcel.readString()
                val questionResult: ArrayList<QuestionResult>?
                if (parcel.readInt() == 0) {
                    questionResult = null
                } else {
                    val count = parcel.readInt()
                    val resultList = ArrayList<QuestionResult>(count)
                    for (index in 0 until count) {
                        // No null flag is read here, matching the unflagged writes of question
                        // results.
                        val result = QuestionResult.CREATOR.createFromParcel(parcel)
                        resultList.add(result)
                    }
                    questionResult = resultList
                }
                val isLocked = parcel.readInt() != 0
                val actionText = parcel.readString()
                // Arguments are positional and must follow constructor declaration order. The two
                // list fields are passed explicitly even though they default to null.
                return CompatibilityQuizPayload(totalScore, level, compatibilityText, commonString, categoryScore,
                        displayText, questionResult, isLocked, actionText)
            }

            override fun newArray(size: Int) = arrayOfNulls<CompatibilityQuizPayload>(size)
        }
    }
}
