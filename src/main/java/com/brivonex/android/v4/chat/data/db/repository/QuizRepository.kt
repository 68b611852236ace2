/*
 * Keeps quiz data in the local Room database in step with the remote quiz service and exposes it
 * as flows of CacheResource. Each read method first emits what the database already holds as
 * Loading. It then calls the service and writes the response in one transaction. From then on it
 * re-emits live database contents as Success, or as Error with the cached list if the call or the
 * save threw. Callers only ever see database contents: network data reaches them after it is
 * stored.
 */
package com.brivonex.android.v4.chat.data.db.repository

import androidx.lifecycle.MutableLiveData
import androidx.room.withTransaction
import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.QuestionAnswer
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.QuizPlayer
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.data.db.entity.payload.QuizAnswerPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.QuizListPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.QuizPayload
import com.brivonex.android.v4.chat.data.db.remote.QuizService
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.RetrofitHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import retrofit2.Call

class QuizRepository {
    private val db = AppDatabase.getInstance()!!
    private val quizService : QuizService = RetrofitHelper.quizService
    private val quizFetchedMap = LinkedHashMap<Int, Boolean>()

    var nudgeQuiz : MutableLiveData<Quiz>? = null
    /**
     * Joins the quiz's questions with the stored answers of the user and, when matchId is given,
     * of the match, so each QuizQuestion carries both chosen option ids, or null where none is
     * stored.
     */
    fun getQuizQuestions(quizId : Int, userId: Int, matchId: Int? =  null) : Flow<CacheResource<List<QuizQuestion>>> = flow {
        val users = if(matchId == null) listOf(userId) else listOf(userId, matchId)

        // The answer query takes the quiz's question ids; the list is rebuilt on each answer emission.
        fun questionsFlow() : Flow<List<QuizQuestion>> = db.quizDao().getQuestionInfo(quizId).flatMapLatest { questionInfo -> db.quizDao().getQuizAnswer(quizId, questionInfo.map { it.question.question_id }).map { answerInfo ->
            val userResponseMap = answerInfo.filter { it.user_id == userId }.associateBy({it.question_id}, {it.option_id})
            // With matchId null the filter rejects every row, so this map is empty and every match
            // response comes out null.
            val matchResponseMap = answerInfo.filter { matchId != null && it.user_id == matchId }.associateBy({it.question_id}, {it.option_id})

            questionInfo.map { QuizQuestion.fromQuestionInfo(it,
                    userResponseMap[it.question.question_id],
                    matchResponseMap[it.question.question_id])
            }
        } }

        // Emit the cached data first, then refresh from the network and re-emit from the database
        val cachedValue : List<QuizQuestion> = questionsFlow().first()
        emit(CacheResource.Loading(cachedValue))
        // Only the service call, the save and the building of the mapped flow run inside try;
        // emitAll collects that flow afterwards, so database errors during collection are not
        // turned into Error.
        val resultFlow : Flow<CacheResource<List<QuizQuestion>>> = try {
            quizService.getQuizQuestions(quizId, matchId).run {
                saveQuizPayload(this, userId, matchId)
                questionsFlow().map { list -> CacheResource.Success(list) }
            }
        } catch (e: Exception) {
            // On failure the same live query keeps emitting, each list tagged Error with the
            // exception text, so cached questions still reach the caller.
            questionsFlow().map { list -> CacheResource.Error(e.toString(), list) }
        }
        emitAll(resultFlow)
    }

    fun getQuizzes(matchId : Int?) : Flow<CacheResource<List<Quiz>>> = flow {
        // Re-runs whenever either the quiz query or the player query emits, and marks each quiz
        // with the match it was played with.
        fun quizzesFlow() : Flow<List<Quiz>> = db.quizDao().getQuizzes(matchId).combine(db.quizDao().getQuizUsers(matchId)){ quizzes, players ->
            val playerMap = players.associateBy ( {it.quiz_id} , {it.user_id})
            // Mutates the Quiz objects the DAO returned instead of copying them; has_match_played
            // is true exactly when a player row exists for that quiz.
            quizzes.forEach { it.run {
                match_id = playerMap[quiz_id]
                has_match_played = (match_id != null)
            } }
            quizzes
        }

        // Emit the cached data first, then refresh from the network and re-emit from the database
        val cachedValue : List<Quiz> = quizzesFlow().first()
        emit(CacheResource.Loading(cachedValue))
        val resultFlow : Flow<CacheResource<List<Quiz>>> = try {
            quizService.getQuiz(matchId).run{
                saveQuizListPayload(matchId, this)
                quizzesFlow().map { list -> CacheResource.Success(list) }
            }
        } catch (e: Exception) {
            quizzesFlow().map { list -> CacheResource.Error(e.toString(), list) }
        }
        emitAll(resultFlow)

    }

    fun postQuizAnswer(userId : Int, quizAnswerPayload : QuizAnswerPayload) : Call<QuizPayload>{
        return  quizService.postQuizAnswers(quizAnswerPayload)
    }

    /**
     * Replaces the stored quiz list with the service payload. With a match id it also records the
     * match in quizFetchedMap and stores a player row for each quiz the payload reports as played.
     */
    private suspend fun saveQuizListPayload(matchId: Int?, quizListPayload : QuizListPayload) {
        val quizzes = quizListPayload.payload

        with(db){
            withTransaction {
                // The delete and the inserts share one transaction, so they commit together, and a
                // failure leaves the previous list in place.
                quizDao().deleteQuizzes()
                quizDao().insertQuiz(*(quizzes.toTypedArray()))
                if(matchId != null){
                    quizFetchedMap[matchId] = true
                    quizDao().insertQuizPlayers(*(
                            quizzes.filter { it.hasMatchPlayed() }.
                            map { quiz -> QuizPlayer(quiz.quiz_id, matchId) }.
                            toTypedArray()
                            ))
                }
            }

        }
    }

    /**
     * Flattens a quiz payload into quiz, question, option and answer rows and writes them all in
     * one transaction.
     */
    suspend fun saveQuizPayload(quizPayload : QuizPayload, userId: Int, matchId: Int?){
        val quizData = quizPayload.run { payload.quiz_data }
        val questionsData = quizPayload.run { payload.questions_data }
        val optionList = ArrayList<QuestionOption>()
        val userResponseList = ArrayList<QuestionAnswer>()
        val matchResponseList = ArrayList<QuestionAnswer>()
        for (questionData in questionsData){
            questionData.options?.let { optionList.addAll(it) }
            // A row is added for every question even without a response, with a null option_id;
            // for example, three questions give three user rows.
            userResponseList.add(QuestionAnswer(userId,
                quizData.quiz_id,
                questionData.question_id,
                questionData.userResponse?.option_id))
            // Without matchId the match list stays empty, and the second insertAnswers call
            // receives no rows.
            if(matchId != null){
                matchResponseList.add(QuestionAnswer(matchId,
                    quizData.quiz_id,
                    questionData.question_id,
                    questionData.matchResponse?.option_id))
            }
        }

        with(db){
            withTransaction {
                quizDao().insertQuiz(quizData)
                quizDao().insertQuestions(*(questionsData.toTypedArray()))
                quizDao().insertOptions(*(optionList.toTypedArray()))
                quizDao().insertAnswers(*(userResponseList.toTypedArray()))
                quizDao().insertAnswers(*(matchResponseList.toTypedArray()))
            }
        }
    }

}
