/*
 * Room entity for one answer option of a quiz question, keyed by question id and option id, with
 * optional text and image.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.room.Entity

@Entity(tableName = "quiz_options", primaryKeys = ["question_id", "option_id"])
data class QuestionOption(
        val question_id: Int,
        val option_id: String,
        val option_text: String? = null,
        val image: String? = null
) {
    // Identity depends only on the question and option ids
    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal options hash alike; e.g. question 2 with option
        // "a" gives 2*31+97 = 159.
        return question_id * 31 + option_id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as QuestionOption

        // Text and image are never compared, so two rows that differ only there are equal.
        if (question_id != other.question_id) {
            return false
        }
        if (option_id != other.option_id) {
            return false
        }
        return true
    }
}
