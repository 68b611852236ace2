/*
 * Observer that passes an Event's content to the callback only on first read; null or already
 * handled events are skipped.
 */
package com.brivonex.android.v4.chat.data

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
