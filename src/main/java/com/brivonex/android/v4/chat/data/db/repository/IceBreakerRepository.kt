package com.brivonex.android.v4.chat.data.db.repository

import androidx.room.withTransaction
import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.RetrofitHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class IceBreakerRepository {
    private val db = AppDatabase.getInstance()!!

    /**
     * Reads the stored ice breakers first. When [refresh] is set or nothing is stored,
     * calls the icebreakers API and stores its result before reading the database again.
     *
     * Without an API call, the consumer receives the stored ice breakers wrapped in "Success" objects.
     * With an API call, the consumer receives:
     * First - The pre-stored ice breakers (Or an empty list if no data exists),
     *         CacheResource wrapped in a "Loading" object.
     * Then - The stored ice breakers after the API call, wrapped in a "Success" object,
     *         or in an "Error" object carrying the error message if the call failed.
     *
     * @param category - Filters the ice breakers by category in the database
     * @param refresh - set true to always call API, false to avoid API call if data exists
     *
     * @return - The user ice breakers or an error message wrapped in a CacheResource object.
     */
    fun getIceBreakers(category: String? = null, refresh: Boolean = false): Flow<CacheResource<List<IceBreaker>>> = flow {
        // The query is chosen once from category, and every later read in this call uses the same
        // choice.
        val iceBreakers = if (category != null) db.iceBreakerDao().getIceBreakersByCategory(category) else db.iceBreakerDao().getIceBreakers()

        //TODO: Just check for icebreakers first, if it is expired, then emit loading, then make api call.
        val cachedIceBreakers = iceBreakers.first()
        // A null or empty cache counts as nothing stored, so the API is always called, even
        // without refresh.
        if (!refresh && !cachedIceBreakers.isNullOrEmpty()) {
            //TODO: created custom flow and collector so its easy to debug
            IceBreakerCacheSuccessFlow(iceBreakers).collect(IceBreakerResourceCollector(this))
            return@flow
        }

        emit(CacheResource.Loading(cachedIceBreakers))

        // The try covers both the API call and the database write, so a failure in either produces
        // Error.
        val apiResponseFlow = try {
            //TODO: Make a generic made
            val iceBreakersPayload = RetrofitHelper.iceBreakerService.getIceBreakers()
            //TODO: Make a whole loop according to category

            db.withTransaction {
                // Each item is tagged with its list's name before insert, because category reads
                // depend on this field.
                iceBreakersPayload.payload.spark.map {
                    //TODO: Success on categories
                    it.category = "spark"
                }
                iceBreakersPayload.payload.match.map {
                    it.category = "match"
                }
                iceBreakersPayload.payload.conversation.map {
                    it.category = "conversation"
                }
                // For example, 3 spark, 2 match and 4 conversation items give one insert of 9
                // rows.
                val iceBreakers: ArrayList<IceBreaker> = arrayListOf()
                iceBreakers.addAll(iceBreakersPayload.payload.spark)
                iceBreakers.addAll(iceBreakersPayload.payload.match)
                iceBreakers.addAll(iceBreakersPayload.payload.conversation)
                db.iceBreakerDao().insertAll(*iceBreakers.toTypedArray())
            }

            //TODO: to db and then on to db, getchats and then get again
            //TODO: Add logging
            if (category != null) IceBreakerNetworkSuccessFlow(db.iceBreakerDao().getIceBreakersByCategory(category))
            else IceBreakerNetworkSuccessFlow(db.iceBreakerDao().getIceBreakers())
        } catch (exception: Exception) {
            // On failure the stored rows are still sent, each wrapped in Error.
            if (category != null) IceBreakerErrorFlow(db.iceBreakerDao().getIceBreakersByCategory(category), exception)
            else IceBreakerErrorFlow(db.iceBreakerDao().getIceBreakers(), exception)
        }

        apiResponseFlow.collect(IceBreakerResourceCollector(this))
    }
}
