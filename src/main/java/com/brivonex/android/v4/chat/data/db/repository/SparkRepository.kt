/*
 * Stores and removes sparks in the local database. Accepting a spark removes it and saves the
 * resulting group, users, group-user links and the group's message in one transaction. Plain
 * removal and bulk deletion touch only the spark table.
 */
package com.brivonex.android.v4.chat.data.db.repository

import androidx.room.withTransaction

import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.GroupUser
import com.brivonex.android.v4.chat.data.db.entity.SparkItem

import kotlinx.coroutines.flow.Flow

/**
 * Local storage of sparks and of the groups created from accepted sparks.
 */
class SparkRepository {
    private val db = AppDatabase.getInstance()!!

    suspend fun insertSparks(payload: List<SparkItem>) {
        db.sparkDao().insertAll(payload)
    }

    /**
     * Both flows come straight from the spark DAO, with no mapping.
     */
    fun getSparkList(): Flow<List<SparkItem>> = db.sparkDao().getSparkList()
    fun getSparkListCount(): Flow<Int> = db.sparkDao().getSparkListCount()

    suspend fun removeSparkItem(uuid: String) {
        db.withTransaction {
            db.sparkDao().removeSparkItem(uuid)
        }
    }

    suspend fun removeSparkItem(uuid: String, group: Group) {
        val users = group.users
        // a group needs at least two users to be stored
        if (users.isNullOrEmpty() || users.size < 2) {
            " Invalid group $group"
        } else {
            // The spark is removed only together with the group being stored, so a failure leaves
            // both as they were.
            db.withTransaction {
                db.sparkDao().removeSparkItem(uuid)
                db.groupInfoDao().insertAll(group)
                db.userDao().insertAll(*users.toTypedArray())
                // For group 7 with users 3 and 9, this builds GroupUser(7, 3) and GroupUser(7, 9).
                val groupUsers =
                        users.map { user -> GroupUser(group.group_id, user.user_id) }
                db.groupInfoDao().insertAll(*groupUsers.toTypedArray())
                // A group without a message stores no message row.
                group.message?.let {
                    db.messagesDao().insertOrReplace(it)
                }
            }

        }

    }

    suspend fun deleteSparks() {
        db.withTransaction {
            db.sparkDao().deleteAll()
        }
    }

    companion object

}
