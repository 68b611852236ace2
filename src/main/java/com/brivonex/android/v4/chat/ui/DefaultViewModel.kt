package com.brivonex.android.v4.chat.ui

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models.
 */
open class DefaultViewModel : ViewModel()
