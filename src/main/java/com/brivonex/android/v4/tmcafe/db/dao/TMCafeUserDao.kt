/*
 * Room access to the tm_cafe table: reads stream the whole table as a Flow, and writes upsert
 * members by replacing on conflict, change a status, or delete rows.
 */
package com.brivonex.android.v4.tmcafe.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse

import kotlinx.coroutines.flow.Flow

@Dao
interface TMCafeUserDao {
    @Query("SELECT * FROM tm_cafe")
    fun getAll(): Flow<List<TMCafeMemberResponse>>

    /**
     * Blocking, unlike the suspend writes, so callers must run it off the main thread.
     */
    @Query("UPDATE tm_cafe SET status = :status WHERE userId = :userId")
    fun updateUserStatus(userId: Int, status: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg member: TMCafeMemberResponse)

    @Query("DELETE FROM tm_cafe")
    suspend fun deleteAll()

    @Query("DELETE FROM tm_cafe where userId = :userId")
    suspend fun deleteDataFromUserId(userId: Int)
}
