/*
 * Pairs a row payload with the type code each view holder checks before casting.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

data class QuizQuestionItem(val item: Any, val type: Int)
