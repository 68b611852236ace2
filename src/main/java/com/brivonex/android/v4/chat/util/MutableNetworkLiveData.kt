/*
 * A writable NetworkLiveData. Each postValue wraps its argument as a Success or Failure resource
 * and posts it to the shared mediator, so callers may be on any thread.
 */
package com.brivonex.android.v4.chat.util

class MutableNetworkLiveData<T> : NetworkLiveData<T>() {
    fun postValue(networkError: NetworkError) {
        mediator.postValue(NetworkResource.create(networkError))
    }

    fun postValue(t: T?) {
        mediator.postValue(NetworkResource.create(t))
    }
}
