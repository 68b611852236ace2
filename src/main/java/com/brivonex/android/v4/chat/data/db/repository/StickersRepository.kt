/*
 * Serves the sticker list from the local Room database, optionally refreshing it from the message
 * service first. getStickersV2 wraps DAO emissions in CacheResource states, while getStickers
 * returns the DAO flow unwrapped; both use one database instance taken at construction.
 */
package com.brivonex.android.v4.chat.data.db.repository

import androidx.room.withTransaction
import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.RetrofitHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class StickersRepository {

    /**
     * Construction throws if AppDatabase has no instance yet, so the database must exist before
     * this repository.
     */
    private val db = AppDatabase.getInstance()!!

    // Emits the cached stickers; when fetching, refreshes them from the network first
    // and falls back to the cache with an error if the request fails.
    fun getStickersV2(isFirstTime: Boolean): Flow<CacheResource<List<StickersPayloadItem>>> {
        return flow {
            // One-time snapshot, read even when not fetching, so Loading can carry the old rows
            // during the request.
            val cachedStickers = db.stickersDao().getStickers().first()
            if (!isFirstTime) {
                emitAll(db.stickersDao().getStickers().map { CacheResource.Success(it) })
            } else {
                emit(CacheResource.Loading(cachedStickers))
                // A failure in either the request or the insert switches the stream to Error,
                // still carrying each cached list the DAO emits.
                val networkCall: Flow<CacheResource<List<StickersPayloadItem>>> = try {
                    val response = RetrofitHelper.messageService.loadStickers()
                    db.withTransaction {
                        // The payload list is spread into the vararg insert.
                        db.stickersDao().insertAll(*(response.payload.toTypedArray()))
                    }
                    db.stickersDao().getStickers().map { CacheResource.Success(it) }
                } catch (exception: Exception) {
                    db.stickersDao().getStickers().map { CacheResource.Error(exception.toString(), it) }
                }
                emitAll(networkCall)
            }
        }
    }

    fun getStickers(): Flow<List<StickersPayloadItem>> {
        return db.stickersDao().getStickers()
    }

}
