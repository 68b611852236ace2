/*
 * Room access to sparks: a batch upsert, a full delete, removal by id, and two Flows giving the
 * list and its count that re-emit on change.
 */
package com.brivonex.android.v4.chat.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivonex.android.v4.chat.data.db.entity.SparkItem

import kotlinx.coroutines.flow.Flow

@Dao
interface SparkDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sparks: List<SparkItem>)

    /**
     * Not suspend, so it runs on the caller's thread, which Room's default main-thread check
     * requires to be a background one.
     */
    @Transaction
    @Query("Delete from sparks")
    fun deleteAll()

    @Transaction
    @Query("SELECT * FROM sparks")
    fun getSparkList(): Flow<List<SparkItem>>

    @Transaction
    @Query("SELECT count(*) FROM sparks")
    fun getSparkListCount(): Flow<Int>

    @Transaction
    @Query("DELETE FROM sparks WHERE id = :id")
    suspend fun removeSparkItem(id: String)

}
