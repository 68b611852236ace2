/*
 * Posts the Hide given at construction to the given LiveData each time publish is called.
 */
package com.brivonex.android.v4

import androidx.lifecycle.MutableLiveData

import com.brivonex.android.io.model.Hide

internal class HideResultPublisher(private val onHideMLD: MutableLiveData<Hide>, private val hide: Hide) {
    fun publish() {
        onHideMLD.postValue(hide)
    }

}
