/*
 * Room entity for a quiz question, with extra in-memory fields for options and responses that are
 * not stored as columns. fromQuestionInfo fills those fields from a QuestionInfo. userOption and
 * matchOption then find the matching options by option_id.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "quiz_questions")
data class QuizQuestion(
    @PrimaryKey @ColumnInfo(name = "id")
    val question_id: Int,
    val quiz_id: String,
    val text: String,
    val image: String? = null,
    val type: String? = TYPE_TEXT
) {

    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_MEDIA = "media"

        fun fromQuestionInfo(
            info: QuestionInfo,
            user_option_id: String?,
            match_option_id: String?
        ): QuizQuestion {

            val question = info.question

            // This sets fields on the QuestionInfo's own question object and returns that same
            // instance, so every holder of info sees the change.
            question.options = info.options

            question.userResponse = QuestionResponse(user_option_id)
            question.matchResponse = QuestionResponse(match_option_id)

            return question
        }
    }


    @Ignore
    @SerializedName("user_response")
    var userResponse: QuestionResponse? = null

    @Ignore
    @SerializedName("match_response")
    var matchResponse: QuestionResponse? = null

    @Ignore
    var options: List<QuestionOption>? = null

    fun userOption(): QuestionOption? {
        // Returns null if options was never set or no option_id matches. If userResponse is null,
        // it compares each option_id against null.
        return options?.firstOrNull { it.option_id == userResponse?.option_id }
    }

    fun matchOption(): QuestionOption? {
        return options?.firstOrNull { it.option_id == matchResponse?.option_id }
    }
}
