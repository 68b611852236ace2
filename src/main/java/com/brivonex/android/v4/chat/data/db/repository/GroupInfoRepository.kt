/*
 * Syncs chat groups from a remote message service into the local Room database and exposes local
 * queries over them. The refresh methods fetch a page of groups and store them through insertGroup
 * inside one transaction. They then emit a cursor wrapped in CacheResource.Success, or
 * CacheResource.Error on any exception. The read methods return DAO results and map GroupInfo rows
 * to Group in the Flow lists, so collectors of those flows see rows written by the refreshes. The
 * match-queue refresh also publishes its whole response to matchQueueFilterObserver.
 */
package com.brivonex.android.v4.chat.data.db.repository

import androidx.room.withTransaction

import com.brivonex.android.io.model.MatchQueueRequest
import com.brivonex.android.io.model.MatchQueueResponse
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.GroupInfo
import com.brivonex.android.v4.chat.data.db.entity.GroupUser
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.RetrofitHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GroupInfoRepository {
    companion object {

    }

    /**
     * Throws NullPointerException at construction if AppDatabase.getInstance() returns null, and
     * every method shares this one handle.
     */
    private val db = AppDatabase.getInstance()!!
    /**
     * Set by refreshMatchQueueList whenever a response carries a payload.
     */
    val matchQueueFilterObserver: SingleLiveEvent<MatchQueueResponse> = SingleLiveEvent()

    suspend fun getMatchQueueCount(): Int {
        return db.groupInfoDao().getMatchQueueCount()
    }

    fun getMatchQueueCountV2(): Flow<Int> {
        return db.groupInfoDao().getMatchQueueCountV2()
    }

    fun getMatchQueue(): Flow<List<Group>> {
        // The outer map transforms each Flow emission, and the inner map converts each GroupInfo
        // row into a Group.
        return db.groupInfoDao().getMatchQueue().map { it.map { Group.fromGroupInfo(it) } }
    }

    suspend fun getGroup(groupId: Int): GroupInfo {
        val group = db.groupInfoDao().getGroupById(groupId)
        return group
    }

    suspend fun getChatListCount(): Int {
        return db.groupInfoDao().getChatListCount()
    }

    /**
     * This is a cold flow, so the network call runs only when the flow is collected.
     */
    suspend fun refreshChatList(timestamp: String?, limit: Int, latest: Boolean): Flow<CacheResource<String>> =
        flow {
            val timeStamp: String?
            try {
                val response = RetrofitHelper.messageService.getChatList(timestamp, limit, latest)
                val groupList = response.payload
                // If the page's last group has updated_at T, T becomes the next cursor. An empty
                // or null payload hands back the caller's timestamp unchanged.
                timeStamp = if (!groupList.isNullOrEmpty()) {
                    // All groups of the page commit together, and the withTransaction calls inside
                    // insertGroup run within this outer transaction.
                    db.withTransaction {
                        saveGroupAndMessages(groupList)
                    }
                    groupList.last().updated_at
                } else timestamp
                emit(CacheResource.Success(timeStamp))
                return@flow
            } catch (e: Exception) {
                emit(CacheResource.Error("network error"))
                return@flow
            }
        }


    suspend fun refreshMatchQueueList(timestamp: String?, limit: Int): Flow<CacheResource<String>> =
        flow {
            val timeStamp: String?
            try {
                val response = RetrofitHelper.messageService.getMatchQueueV2(MatchQueueRequest())
                // Without a payload nothing is saved and the filter is left untouched
                timeStamp = response.payload?.let { payload ->
                    val groupList = payload.groups
                    val latestTimeStamp = if (!groupList.isNullOrEmpty()) {
                        db.withTransaction {
                            saveGroupAndMessages(groupList)
                        }
                        groupList.last().updated_at
                    } else timestamp
                    // This runs after the save, and also when the group list is empty.
                    matchQueueFilterObserver.value = response //this will handle mq filter
                    latestTimeStamp
                }
                emit(CacheResource.Success(timeStamp))
                return@flow
            } catch (e: Exception) {
                emit(CacheResource.Error("network error"))
                return@flow
            }
        }

    fun getLatestChatList(): Flow<List<Group>> {
        return db.groupInfoDao().getChatList().map { it.map { Group.fromGroupInfo(it) } }
    }

    private suspend fun saveGroupAndMessages(list: List<Group>) {
        for (group in list) {
            insertGroup(group)
        }
    }

    suspend fun insertGroup(group: Group) {
        val users = group.users
        // Groups with null users or fewer than two users are not written to any table.
        if (!users.isNullOrEmpty() && users.size >= 2) {
            db.withTransaction {
                val groupInfoDao = db.groupInfoDao()
                // The writes go in order: the group row, its users, the GroupUser rows pairing
                // group_id with each user_id, then the optional message. Being in one transaction,
                // a failure leaves none of them stored.
                groupInfoDao.insertAll(group) // Insert into groups table
                val mUserDao = db.userDao()
                mUserDao.insertAll(*users.toTypedArray()) // Insert into users table
                val groupUsers = users.map { GroupUser(group.group_id, it.user_id) }
                groupInfoDao.insertAll(*groupUsers.toTypedArray()) // Insert into groupusers table
                group.message?.let {
                    db.messagesDao().insertOrReplace(it)
                } // Insert into messages table
            }
        } else {
            StringBuilder()
                    .append(" Invalid group ")
                    .append(group)
        }
    }
}
