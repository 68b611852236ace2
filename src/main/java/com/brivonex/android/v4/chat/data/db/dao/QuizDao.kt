/*
 * Room access to quizzes, players, questions with options, and answers, written as an abstract
 * class. Reads are Flows that re-emit on change, writes are suspend upserts that replace rows with
 * existing keys, and deleteQuizzes empties the quizzes table.
 */
package com.brivonex.android.v4.chat.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivonex.android.v4.chat.data.db.entity.QuestionAnswer
import com.brivonex.android.v4.chat.data.db.entity.QuestionInfo
import com.brivonex.android.v4.chat.data.db.entity.QuestionOption
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.QuizPlayer
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion

import kotlinx.coroutines.flow.Flow

@Dao
abstract class QuizDao {

    @Transaction
    @Query("SELECT * FROM quizzes")
    abstract fun getQuizzes(id: Int?): Flow<List<Quiz>>


    @Transaction
    @Query("SELECT * FROM quiz_users WHERE quiz_id = :quizId")
    abstract fun getQuizUsers(quizId: Int?): Flow<List<QuizPlayer>>


    @Transaction
    @Query("SELECT * FROM quiz_questions WHERE quiz_id = :quizId ORDER BY id")
    abstract fun getQuestionInfo(quizId: Int): Flow<List<QuestionInfo>>


    /**
     * questionIds fills the IN list, so an empty list matches no answers.
     */
    @Transaction
    @Query("SELECT * FROM quiz_answers WHERE quiz_id = :quizId AND quiz_question_id in (:questionIds)")
    abstract fun getQuizAnswer(quizId: Int, questionIds: List<Int>): Flow<List<QuestionAnswer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertQuiz(vararg items: Quiz)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertQuizPlayers(vararg items: QuizPlayer)

    /**
     * Returns one rowid per inserted question, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertQuestions(vararg questions: QuizQuestion): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOptions(vararg questions: QuestionOption)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAnswers(vararg answers: QuestionAnswer)


    /**
     * Clears only the quizzes table; this DAO has no delete for players, questions, options or
     * answers.
     */
    @Query("DELETE FROM quizzes")
    abstract suspend fun deleteQuizzes()

}
