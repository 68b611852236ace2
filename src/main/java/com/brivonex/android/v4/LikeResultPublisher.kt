/*
 * Posts the Like given at construction to the given LiveData each time publish is called.
 */
package com.brivonex.android.v4

import androidx.lifecycle.MutableLiveData

import com.brivonex.android.io.model.Like

internal class LikeResultPublisher(private val onLikeMLD: MutableLiveData<Like>, private val like: Like) {
    fun publish() {
        onLikeMLD.postValue(like)
    }
}
