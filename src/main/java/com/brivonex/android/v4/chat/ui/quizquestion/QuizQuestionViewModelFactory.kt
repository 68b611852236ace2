/*
 * Builds QuizQuestionViewModel with the quiz, user id, match id and origin string given here, as
 * that view model takes constructor arguments.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivonex.android.v4.chat.data.db.entity.Quiz

class QuizQuestionViewModelFactory(
    private val quiz: Quiz,
    private val userId: Int,
    private val matchId: Int,
    private val comingFrom: String
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Unchecked cast: this view model is returned whatever modelClass is requested.
        return QuizQuestionViewModel(quiz, userId, matchId, comingFrom) as T
    }
}
