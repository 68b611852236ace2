/*
 * Room access to users: a Flow of one user by id and a batch upsert, so upserting that user makes
 * the Flow emit the new row.
 */
package com.brivonex.android.v4.chat.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivonex.android.v4.chat.data.db.entity.User

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Transaction
    @Query("SELECT * FROM users WHERE id = :id LIMIT 1")
    fun getById(id : Int) : Flow<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg users : User)

}
