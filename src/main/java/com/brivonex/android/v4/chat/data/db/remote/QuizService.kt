/*
 * Retrofit endpoints for quizzes: listing them, loading one quiz's questions, and posting answers
 * back to the same data path.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.QuizAnswerPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.QuizListPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.QuizPayload

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuizService {

    /**
     * A null matchId drops match_id from the query string.
     */
    @GET("quiz/v1/list")
    suspend fun getQuiz(@Query("match_id") matchId: Int?):  QuizListPayload

    @GET("quiz/v1/data")
    suspend fun getQuizQuestions(@Query("quiz_id") quizId: Int, @Query("match_id") matchId: Int?):
    QuizPayload

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @POST("quiz/v1/data")
    fun postQuizAnswers(@Body answers: QuizAnswerPayload): Call<QuizPayload>
}
