/*
 * Room access to conversations and their group_user_join links: Flows for the visible chat list
 * and the unliked match queue with their counts, one-shot lookups, upserts and bulk deletes by
 * group id. Each delete touches only its own table, so removing a group fully takes both
 * deleteGroups and deleteGroupUsers.
 */
package com.brivonex.android.v4.chat.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.GroupInfo
import com.brivonex.android.v4.chat.data.db.entity.GroupUser

import kotlinx.coroutines.flow.Flow

@Dao
interface GroupInfoDao {
    /**
     * Re-emits whenever the queried tables change, leaving out hidden or blocked rows, with the
     * newest last_sent_at first.
     */
    @Transaction
    @Query("SELECT * FROM conversations WHERE is_hidden = 0 AND is_blocked = 0 ORDER BY last_sent_at desc")
    fun getChatList(): Flow<List<GroupInfo>>

    @Transaction
    @Query("SELECT * FROM conversations WHERE c_is_liked = 0 AND is_blocked = 0 ORDER BY matched_at desc")
    fun getMatchQueue(): Flow<List<GroupInfo>>

    /**
     * Uses the same filter as getMatchQueue as a Flow; getMatchQueueCount gives a one-shot value.
     */
    @Transaction
    @Query("SELECT count(*) FROM conversations WHERE c_is_liked = 0 AND is_blocked = 0 ORDER BY matched_at desc")
    fun getMatchQueueCountV2(): Flow<Int>

    /**
     * Unlike getChatList, it also excludes rows with a null last_sent_at, so this count can be
     * lower than that list's size.
     */
    @Transaction
    @Query("SELECT count(*) FROM conversations WHERE is_hidden = 0 AND is_blocked = 0 AND last_sent_at is not null ORDER BY last_sent_at desc")
    suspend fun getChatListCount(): Int

    @Transaction
    @Query("SELECT count(*) FROM conversations WHERE c_is_liked = 0 AND is_blocked = 0 ORDER BY matched_at desc")
    suspend fun getMatchQueueCount(): Int



    @Transaction
    @Query("SELECT * FROM conversations WHERE id = :id")
    suspend fun getGroupById(id: Int): GroupInfo

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg groups: Group)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg groupUser: GroupUser)

    @Query("SELECT * From group_user_join where user_id = :matchId")
    suspend fun findGroupByMatchId(matchId: Int): GroupUser?

    @Query("DELETE FROM conversations WHERE id in (:groupIds)")
    suspend fun deleteGroups(groupIds: List<Int>)

    @Query("DELETE FROM group_user_join WHERE group_id in (:groupIds)")
    suspend fun deleteGroupUsers(groupIds: List<Int>)
}
