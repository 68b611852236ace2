/*
 * Loads the data a quiz-answer screen needs for one quiz and one user/match pair. At construction
 * it takes the quiz and user repositories from the application container. It then turns three
 * repository flows into LiveData: the quiz's questions, the user and the match user. The quiz and
 * comingFrom are kept exactly as passed in, for the view to read.
 */
package com.brivonex.android.v4.chat.ui.quizanswer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.db.repository.QuizRepository
import com.brivonex.android.v4.chat.data.db.repository.UserRepository
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.CacheResource

class QuizAnswerViewModel(quiz: Quiz, private val userId: Int, private val matchId: Int, comingFrom: String) : DefaultViewModel() {

    private val quizRepo: QuizRepository
    private val userRepo: UserRepository

    val quiz = quiz
    /**
     * Fetched with quiz_id together with both userId and matchId, so the result is specific to
     * this pair and not only to the quiz.
     */
    val questions: LiveData<CacheResource<List<QuizQuestion>>>
    val user: LiveData<User>
    /**
     * This is the same getUserById lookup used for user, but with matchId, so matchId must be a
     * user id.
     */
    val matchUser: LiveData<User>
    val comingFrom = comingFrom

    init {

        // Both repositories must be assigned here, before the LiveData below are built, because
        // each of those calls goes through them.
        val appContainer = BrivoNexApplication.getInstance().appContainer
        quizRepo = appContainer.quizRepository
        userRepo = appContainer.userRepo

        // get quiz questions from repo
        questions = quizRepo.getQuizQuestions(quiz.quiz_id, userId, matchId).asLiveData()

        // load user
        user = userRepo.getUserById(userId).asLiveData()

        // load match user
        matchUser = userRepo.getUserById(matchId).asLiveData()

    }

    private val _nudgeQuiz = MutableLiveData<Event<Quiz>>()
    private var nudgeQuiz: LiveData<Event<Quiz>> = _nudgeQuiz

}
