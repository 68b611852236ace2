/*
 * Creates QuizzesViewModel with the user id and an optional, nullable match id, whatever ViewModel
 * class is requested.
 */
package com.brivonex.android.v4.chat.ui.quizzes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QuizzesViewModelFactory(private val userId: Int, private val matchId: Int?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QuizzesViewModel(userId, matchId) as T
    }
}
