/*
 * Lets a ViewModelProvider build QuizAnswerViewModel, which needs constructor arguments: the quiz,
 * both ids and the comingFrom string are captured here and passed through unchanged.
 */
package com.brivonex.android.v4.chat.ui.quizanswer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivonex.android.v4.chat.data.db.entity.Quiz

class QuizAnswerViewModelFactory(private val quiz: Quiz, private val userId: Int, private val matchId: Int, private val comingFrom: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; a new QuizAnswerViewModel is built and cast to T.
        val quizAnswerViewModel = QuizAnswerViewModel(quiz, userId, matchId, comingFrom)
        return quizAnswerViewModel as T
    }

}
