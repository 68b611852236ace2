/*
 * Room access to ice_breakers: two Flows, all rows or one category, that re-emit when the table
 * changes, plus a batch upsert where rows with an existing key are replaced.
 */
package com.brivonex.android.v4.chat.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker

import kotlinx.coroutines.flow.Flow

@Dao
interface IceBreakerDao {
    @Transaction
    @Query("SELECT * FROM ice_breakers")
    fun getIceBreakers(): Flow<List<IceBreaker>>

    @Transaction
    @Query("SELECT * FROM ice_breakers WHERE category = :category")
    fun getIceBreakersByCategory(category: String): Flow<List<IceBreaker>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg iceBreakers: IceBreaker)
}
