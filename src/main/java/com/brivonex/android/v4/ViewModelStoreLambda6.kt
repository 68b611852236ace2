/*
 * Supplies the activity's ViewModelStore on each invocation, fetched at call time, not cached.
 */
package com.brivonex.android.v4

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda6(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore { return activity.viewModelStore }
}
