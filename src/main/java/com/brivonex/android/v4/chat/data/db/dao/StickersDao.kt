/*
 * Room access to stickers: a Flow of enabled stickers sorted by position that re-emits when the
 * table changes, and a batch upsert that replaces rows with existing keys.
 */
package com.brivonex.android.v4.chat.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem

import kotlinx.coroutines.flow.Flow

@Dao
interface StickersDao {

    @Transaction
    @Query("SELECT * FROM stickers WHERE enabled = 1 ORDER BY position")
    fun getStickers(): Flow<List<StickersPayloadItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg stickers: StickersPayloadItem)

}
