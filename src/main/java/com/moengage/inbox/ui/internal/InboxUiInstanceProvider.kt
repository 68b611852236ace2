/*
 * Keeps one InboxUiRepository and one InboxUiCache per SDK instance id, creating each on first
 * request and returning the same object afterwards. Both lookups use double-checked locking on the
 * InboxUiRepository class object, so creation for a new id happens under one lock.
 */
package com.moengage.inbox.ui.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.ui.internal.repository.LocalRepositoryImpl

internal object InboxUiInstanceProvider {
    private val repositoryCache: MutableMap<String, InboxUiRepository> = mutableMapOf()
    private val caches: MutableMap<String, InboxUiCache> = mutableMapOf()
    fun getRepositoryForInstance(
        context: Context,
        sdkInstance: SdkInstance
    ): InboxUiRepository {
        val instanceId = sdkInstance.instanceMeta.instanceId
        var repository = repositoryCache[instanceId]
        if (repository == null) {
            synchronized(InboxUiRepository::class.java) {
                repository = repositoryCache[instanceId]
                if (repository == null) {
                    // The repository keeps the context of the first caller for this id; later
                    // calls with another context reuse it.
                    val localRepository = LocalRepositoryImpl(context, sdkInstance)
                    repository = InboxUiRepository(localRepository)
                }
                // Written back even when another thread already stored it, which stores the same
                // object again.
                repositoryCache[instanceId] = repository as InboxUiRepository
            }
        }
        return repository as InboxUiRepository
    }

    fun getCacheForInstance(
        sdkInstance: SdkInstance
    ): InboxUiCache {
        val instanceId = sdkInstance.instanceMeta.instanceId
        var cache = caches[instanceId]
        if (cache == null) {
            synchronized(InboxUiRepository::class.java) {
                cache = caches[instanceId]
                if (cache == null) {
                    cache = InboxUiCache()
                }
                caches[instanceId] = cache as InboxUiCache
            }
        }
        return cache as InboxUiCache
    }


}
