/*
 * Deletes chat groups from the local database, either the one group linked to a match or every
 * group the server returns. Both paths pass group ids to clearGroups, which removes the groups,
 * their user links and their messages together.
 */
package com.brivonex.android.v4.chat.data.db.repository

import android.util.Log

import androidx.room.withTransaction

import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.RetrofitHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Removes chat groups, their users and their messages from the local database.
 */
class ClearChatRepository {
    private val db = AppDatabase.getInstance()!!


    /**
     * If no group is found for the match, nothing is deleted.
     */
    suspend fun clearChatOfUser(matchId:Int){
        db.groupInfoDao().findGroupByMatchId(matchId)?.apply {
            Log.e("unMatchUser", "clearChatOfUser : $user_id")
            clearGroups(listOf(group_id))
        }
    }

    private suspend fun clearGroups(groups:List<Int>){
        // The three deletes share one Room transaction, so an exception rolls all of them back.
        db.withTransaction {
            db.groupInfoDao().deleteGroups(groups)
            db.groupInfoDao().deleteGroupUsers(groups)
            db.messagesDao().deleteMessageOfGroups(groups)
        }

    }

    /**
     * Fetches the groups to clear from the server and deletes them locally in chunks of 100.
     */
    suspend fun clearChats():Flow<CacheResource<String>> = flow{
        try {
            val groups = RetrofitHelper.clearChatService.getGroups()
            groups.payload?.run {
                if(isNotEmpty()){
                    "clearing... $this"
                    // With 250 ids this runs three transactions of 100, 100 and 50 ids, and each
                    // chunk commits on its own.
                    chunked(100).forEach {
                        clearGroups(it)
                    }
                    "cleared $this"
                }
            }
            // Success is emitted whether the payload was null, empty or cleared.
            emit(CacheResource.Success(null))
        } catch (e: Exception) {
            // Any exception from the server call or the deletes ends in one Error emission.
            emit(CacheResource.Error("network error"))
        }
    }



    companion object

}
