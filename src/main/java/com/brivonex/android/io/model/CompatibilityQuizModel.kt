/*
 * Holds a compatibility quiz result with its total score, per-category scores and per-question
 * results, and flattens it into an Android Parcel and back in one fixed field order. The companion
 * builds request URLs from a signature, and optionally a suggestion id, and passes them to Rest
 * under TAG so cancel() can drop those requests; the parsed model is delivered to the given
 * ModelListener.
 */
package com.brivonex.android.io.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.brivonex.android.io.http.rest.Rest
import com.brivonex.android.io.http.rest.listeners.ModelListener

/**
 * Only success and message carry Gson annotations; the other fields have none. Nested
 * CategoryScore and QuestionResult items are parcelled by their own writeToParcel and CREATOR.
 */
@Keep
data class CompatibilityQuizModel(

        @Expose
        @SerializedName("success")
        var success: Boolean?,

        @Expose
        @SerializedName("message")
        var message: String?,

        var totalScore: Double,

        var categoryScore: ArrayList<CategoryScore>,
        var displayText: String,
        var questionResult: ArrayList<QuestionResult>,
        var isLocked: Boolean,
        var actionText: String,
        var level: String,
        var commonString: String,
        var compatibilityText: String
) : Model, Parcelable {

    /**
     * Field order here must match createFromParcel exactly, because a Parcel is read back by
     * position and any shift misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable success is written as a presence flag and then the value: null gives [0],
        // true gives [1, 1] and false gives [1, 0].
        out.writeInt(if (success == null) 0 else 1)
        if (success != null) out.writeInt(if (success!!) 1 else 0)
        out.writeString(message)
        out.writeDouble(totalScore)
        // Each list is preceded by its size so the reader knows how many nested items to decode;
        // an empty list writes just 0.
        out.writeInt(categoryScore.size)
        categoryScore.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(displayText)
        out.writeInt(questionResult.size)
        questionResult.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(if (isLocked) 1 else 0)
        out.writeString(actionText)
        out.writeString(level)
        out.writeString(commonString)
        out.writeString(compatibilityText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val TAG = "CompatibilityModel"
        @JvmField
        val CREATOR: Parcelable.Creator<CompatibilityQuizModel> = object : Parcelable.Creator<CompatibilityQuizModel> {
            // Mirrors writeToParcel: a zero flag leaves success null, otherwise the next int
            // decides its value.
            override fun createFromParcel(parcel: Parcel): CompatibilityQuizModel {
                var success: Boolean? = null
                val success1 = parcel.readInt() != 0
                if (success1) {
                    success = parcel.readInt() != 0
                }
                // Kotlin evaluates constructor arguments left to right, so these reads consume the
                // Parcel in the order writeToParcel wrote it; the non-null String fields are
                // asserted with !!, and only message may come back null.
                return CompatibilityQuizModel(success, parcel.readString(), parcel.readDouble(), parcel.readInt().let { size ->
                    ArrayList<CategoryScore>(size).apply {
                        repeat(size) {
                            this.add(CategoryScore.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, parcel.readString()!!, parcel.readInt().let { size ->
                    ArrayList<QuestionResult>(size).apply {
                        repeat(size) {
                            this.add(QuestionResult.CREATOR.createFromParcel(parcel))
                        }
                    }
                }, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CompatibilityQuizModel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun asModel(listener: ModelListener<CompatibilityQuizModel>, uuid: String,
                    suggestionId: String) {
            val rest = Rest<CompatibilityQuizModel>(TAG)
            rest.getModel(url(uuid, suggestionId), object : TypeToken<CompatibilityQuizModel>() {

            }.type, listener)
        }

        @JvmStatic
        fun asModelV2(listener: ModelListener<CompatibilityQuizModel>, signature: String) {
            val rest = Rest<CompatibilityQuizModel>(TAG)
            rest.getModel(urlV2(signature), object : TypeToken<CompatibilityQuizModel>() {

            }.type, listener)
        }

        fun cancel() {
            Rest.cancelRequest(TAG)
        }

        /**
         * The uuid is sent as the signature query value, and suggestionId is appended as
         * suggestion_id.
         */
        fun url(uuid: String, suggestionId: String): String {
            return "https://app.example/api/v2/compatibility?signature=" + uuid + "&suggestion_id=" + suggestionId
        }

        fun urlV2(signature: String): String {
            return "https://app.example/api/v2/compatibility?signature=" + signature
        }

        fun url(): String {
            return "https://app.example/api/v2/compatibility?signature="
        }
    }
}
