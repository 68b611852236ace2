/*
 * Holds one MediatorLiveData of NetworkResource and exposes three views of it as success, failure
 * and loading event streams. Subclasses write into the mediator.
 */
package com.brivonex.android.v4.chat.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.brivonex.android.v4.chat.data.Event

/**
 * Encapsulates multiple network events
 */
open class NetworkLiveData<T> {
    /**
     * This must stay declared above the three properties below, because they are built from it in
     * declaration order.
     */
    protected val mediator: MediatorLiveData<NetworkResource<T>> = MediatorLiveData()

    val success: LiveData<Event<T>> = mediator.getSuccessEvent()

    val failure: LiveData<Event<NetworkError>> = mediator.getFailureEvent()

    val loading: LiveData<Event<Boolean>> = mediator.getLoadingEvent()
}
