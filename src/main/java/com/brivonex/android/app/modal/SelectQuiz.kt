/*
 * Gson-mapped response wrapper holding a message and a success flag around a SelectQuizModal
 * payload; @Keep stops it from being stripped or renamed by shrinking.
 */
package com.brivonex.android.app.modal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SelectQuiz(
        @field:SerializedName("message") val message: String?,
        @field:SerializedName("payload") var payload: SelectQuizModal,
        @field:SerializedName("success") val success: Boolean
)
