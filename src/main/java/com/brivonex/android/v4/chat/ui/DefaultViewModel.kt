package com.brivonex.android.v4.chat.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.chat.data.Event

/**
 * Base of the app's view models: subclasses post one-shot snackbar texts into mSnackBarText, and
 * screens observe them through snackBarText.
 */
open class DefaultViewModel : ViewModel() {

    protected val mSnackBarText = MutableLiveData<Event<String>>()
    val snackBarText: LiveData<Event<String>> = mSnackBarText

    // Read by the quiz answer layout to show its progress bar while a subclass posts true.
    protected val mDataLoading = MutableLiveData<Event<Boolean>>()
    val dataLoading: LiveData<Event<Boolean>> = mDataLoading
}
