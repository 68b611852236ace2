/*
 * Passes quiz-card actions from the UI to observers as one-shot Event wrappers on LiveData, so
 * each press of nudge, skip or chat is handled once. Nudging also logs an analytics event and
 * stores the quiz in the repository's shared nudgeQuiz holder. Because the setters assign value
 * directly, calls must come from the main thread.
 */
package com.brivonex.android.v4.chat.ui.quizzes

import androidx.lifecycle.MutableLiveData

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.repository.QuizRepository
import com.brivonex.android.v4.chat.ui.DefaultViewModel

class QuizSharedViewModel : DefaultViewModel() {

    private val quizRepo: QuizRepository = BrivoNexApplication.getInstance().appContainer.quizRepository

    private val _nudgeQuiz = MutableLiveData<Event<Quiz?>>()
    val nudgeQuiz = _nudgeQuiz

    private val _skipQuiz = MutableLiveData<Event<Quiz?>>()
    val skipQuiz = _skipQuiz

    private val _chatPressed = MutableLiveData<Event<Boolean>>()
    val chatPressed = _chatPressed

    fun nudgeQuizPressed(quiz: Quiz) {
        Analytics.track("conversation_quiz_nudged")
        _nudgeQuiz.value = Event(quiz)
        // If the repository's nudgeQuiz holder is null, only the local event above fires and
        // nothing is stored.
        quizRepo.nudgeQuiz?.value = quiz
    }

    fun skipQuizPressed(quiz: Quiz) {
        _skipQuiz.value = Event(quiz)
    }

    fun chatPressed() {
        _chatPressed.value = Event(true)
    }

}
