/*
 * Room access to messages plus one conversation timestamp update: upserts, seen-metadata updates,
 * a per-group Flow ordered by sent_at, and deletes by group. The two transactional methods insert
 * a batch and then advance the group's last_sent_at from its first message, in one transaction.
 */
package com.brivonex.android.v4.chat.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivonex.android.v4.chat.data.db.entity.Message

import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    @Transaction
    @Query("SELECT * FROM messages WHERE group_id = :id ORDER BY sent_at")
    fun getMessages(id: String): Flow<List<Message>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(vararg messages: Message)

    @Query("UPDATE messages SET meta_data = :metaData WHERE id = :messageId AND group_id = :groupId")
    suspend fun updateMessageSeen(groupId: Int, messageId: Int, metaData: String)

    @Query("UPDATE messages SET meta_data_v2 = :metaDataV2 WHERE id = :messageId AND group_id = :groupId")
    suspend fun updateMessageSeenV2(groupId: Int, messageId: Int, metaDataV2: String)

    /**
     * The < test means a group whose last_sent_at is null is never set here, and the values
     * compare as text.
     */
    @Query("UPDATE conversations SET last_sent_at = :lastSentAt WHERE id = :groupId AND last_sent_at < :lastSentAt")
    suspend fun updateGroup(id: String, groupId: Int, lastSentAt: String)

    @Query("DELETE FROM messages WHERE group_id in (:groupIds)")
    suspend fun deleteMessageOfGroups(groupIds: List<Int>)

    /**
     * Does nothing when the message or its sent_at is null.
     */
    suspend fun updateGroupLastSentAt(message: Message?) {
        message?.sent_at?.let { updateGroup(id = message._id, groupId = message.group_id, lastSentAt = it) }
    }

    @Transaction
    suspend fun updateMessageAndGroup(vararg messages: Message) {
        if (messages.isEmpty()) return
        insertOrReplace(*messages)
        // Only the first message sets the group time: for a batch sent at t1, t3, t2, only t1 is
        // applied.
        val message = messages[0]
        updateGroupLastSentAt(message)
    }

    @Transaction
    suspend fun insertMessageAndUpdateGroup(vararg messages: Message) {
        if (messages.isEmpty()) return
        insertOrReplace(*messages)
        val message = messages[0]
        updateGroupLastSentAt(message)
    }


}
