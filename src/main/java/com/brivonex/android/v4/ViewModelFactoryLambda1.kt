/*
 * Supplies the activity's default ViewModel factory on each call, reading it at call time rather
 * than construction.
 */
package com.brivonex.android.v4

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory { return activity.defaultViewModelProviderFactory }
}
