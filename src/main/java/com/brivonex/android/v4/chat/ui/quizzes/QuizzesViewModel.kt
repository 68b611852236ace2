/*
 * Holds the quiz list for one user and an optional match. fetchQuizzes starts in init and restarts
 * on each later call, keeping quizzes filled from a repository flow. The user and the match user
 * come as flows turned into LiveData. Taps on a quiz or on close are posted as Event values on
 * separate LiveData streams, which the screen observes to open answers, open questions or close.
 */
package com.brivonex.android.v4.chat.ui.quizzes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.db.repository.QuizRepository
import com.brivonex.android.v4.chat.data.db.repository.UserRepository
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.CacheResource

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuizzesViewModel(private val userId: Int, private val matchId: Int?) : DefaultViewModel() {

    companion object

    private val _openQuizAnswers = MutableLiveData<Event<Quiz>>()
    val openQuizAnswers: LiveData<Event<Quiz>> = _openQuizAnswers
    private val _openQuizQuestions = MutableLiveData<Event<Quiz>>()
    val openQuizQuestions: LiveData<Event<Quiz>> = _openQuizQuestions
    private val _closeQuiz = MutableLiveData<Event<String>>()
    val closeQuiz: LiveData<Event<String>> = _closeQuiz

    private val quizRepo: QuizRepository =
        BrivoNexApplication.getInstance().appContainer.quizRepository
    val quizzes = MutableLiveData<CacheResource<List<Quiz>>>()
    private var fetchJob: Job? = null
    private val userRepo: UserRepository = BrivoNexApplication.getInstance().appContainer.userRepo


    val user: LiveData<User> = userRepo.getUserById(userId).asLiveData()
    /**
     * Null when matchId is null, so observers have to check it before observing.
     */
    val matchUser: LiveData<User>? = matchId?.let { userRepo.getUserById(it).asLiveData() }
    /**
     * Placed after quizRepo and quizzes so both are set before fetchQuizzes runs; moved above
     * them, the call would see them uninitialized.
     */
    init {
        fetchQuizzes()
    }

    fun fetchQuizzes() {
        // Cancelling the earlier collector keeps two flows from posting into quizzes at once.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The collector runs until the next fetch or until viewModelScope is cancelled, so
            // every emission from the repository reaches quizzes.
            quizRepo.getQuizzes(matchId).collect {
                quizzes.postValue(it)
            }
        }
    }

    // Answers open once the user has played; otherwise the questions open
    fun selectQuiz(quiz:Quiz) {
        if(quiz.haveBothPlayed()) {
            _openQuizAnswers.value = Event(quiz)
        }else if(quiz.hasUserPlayed()) {
            _openQuizAnswers.value = Event(quiz)
        }else if(quiz.hasMatchPlayed()) {
            _openQuizQuestions.value = Event(quiz)
        }else{
            _openQuizQuestions.value = Event(quiz)
        }
    }
    fun closeClicked() {
        // The payload is a fixed tag, so observers only react to the event arriving.
        _closeQuiz.value = Event("closeQuiz")
    }
}
