/*
 * Holds the state for one quiz screen: questions loaded from the quiz repository for this quiz and
 * user, the user and match user records, and event LiveData for starting and closing the quiz.
 * Options the user picks build up in questionOptions through questionOptionSelected. submitQuiz
 * posts them as a QuizAnswerPayload, saves the response on success and reports the outcome through
 * quizSubmitted, which QuizSubmitViewHolder observes. The matchId is used both for the match user
 * record and when saving the response.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.data.db.entity.User
import com.brivonex.android.v4.chat.data.db.entity.payload.QuizAnswerPayload
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.addNewItem
import com.brivonex.android.v4.chat.util.fireRequest

import kotlinx.coroutines.launch

class QuizQuestionViewModel(val quiz: Quiz, val userId: Int, val matchId: Int, val comingFrom: String) : DefaultViewModel() {
    internal val quizRepo = BrivoNexApplication.getInstance().appContainer.quizRepository
    /**
     * Repository flow keyed by quiz_id and userId, exposed as LiveData.
     */
    val questions: LiveData<CacheResource<List<QuizQuestion>>> =
        quizRepo.getQuizQuestions(quiz.quiz_id, userId).asLiveData()
    private val userRepo = BrivoNexApplication.getInstance().appContainer.userRepo
    val user: LiveData<User> = userRepo.getUserById(userId).asLiveData()
    val matchUser: LiveData<User> = userRepo.getUserById(matchId).asLiveData()

    private val _startQuiz: MutableLiveData<Event<Quiz>> = MutableLiveData()
    /**
     * Read-only view of _startQuiz; the private setter keeps outside code from swapping the
     * LiveData.
     */
    var startQuiz: LiveData<Event<Quiz>> = _startQuiz
        private set
    private var groupId: Int = 0

    internal val _quizSubmitted: MutableLiveData<Boolean> = MutableLiveData()
    val quizSubmitted: LiveData<Boolean> = _quizSubmitted

    private val _closeQuiz: MutableLiveData<Event<String>> = MutableLiveData()
    val closeQuiz: LiveData<Event<String>> = _closeQuiz

    fun setGroupId(groupId: Int) {
        this.groupId = groupId
    }

    fun playQuizPressed(quiz: Quiz) {
        _startQuiz.value = Event(quiz)
    }

    /**
     * Answers gathered so far; while its value is null, submitQuiz does nothing.
     */
    val questionOptions: MutableLiveData<List<QuestionOption>> = MutableLiveData()

    fun submitQuiz() {
        questionOptions.value?.let { options ->
            val payload = QuizAnswerPayload(quiz.quiz_id, options)
            quizRepo.postQuizAnswer(userId, payload).fireRequest({
                    it?.let {
                        if (it.success) {
                            // The save runs in viewModelScope, and true is posted only after
                            // saveQuizPayload returns.
                            viewModelScope.launch {
                                quizRepo.saveQuizPayload(it, userId, matchId)
                                _quizSubmitted.postValue(true)
                            }
                        } else {
                            // Server reported failure: its message, if any, goes to the snackbar,
                            // and false is posted either way.
                            it.message?.let {
                                mSnackBarText.postValue(Event(it))
                            }
                            _quizSubmitted.postValue(false)
                        }
                    }
                }, {
                    // On a request error a fixed text is shown instead of the error message, and
                    // false is posted only when the throwable has a message.
                    it.message?.let {
                        mSnackBarText.postValue(Event("Error Occurred"))
                        _quizSubmitted.postValue(false)
                    }
                })
        }
    }

    fun questionOptionSelected(questionOption: QuestionOption) {
        // Each picked option is added to the list that submitQuiz sends.
        questionOptions.addNewItem(questionOption)
    }

    fun closeClicked() {
        _closeQuiz.value = Event("closeQuiz")
    }
}
