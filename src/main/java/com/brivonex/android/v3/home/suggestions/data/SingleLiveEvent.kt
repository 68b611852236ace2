package com.brivonex.android.v3.home.suggestions.data

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * An observer is only called after an explicit call to setValue(); a value that was
 * already delivered is not delivered again.
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    /**
     * Set by setValue and cleared on delivery, so each value is delivered at most once.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        hasActiveObservers()

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                // The first wrapper to claim the flag consumes the value. Any other registered
                // observers skip it.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
        })
    }

    override fun setValue(value: T?) {
        // Set before dispatch, because super.setValue notifies active observers synchronously.
        mPending.set(true)
        super.setValue(value)
    }
}
