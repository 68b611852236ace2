/*
 * LiveData helpers for appending to a list-valued MutableLiveData and for observing only the first
 * delivered value.
 */
package com.brivonex.android.v4.chat.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<List<T>>.addNewItem(item: T) {
    // Builds a new list, so observers receive a new instance rather than a changed old one.
    // Setting value requires the main thread.
    val newList = mutableListOf<T>()
    value?.let { newList.addAll(it) }
    newList.add(item)
    value = newList
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            // The wrapper removes itself after the first delivery, so it sees only one value.
            removeObserver(this)
        }
    })
}
