/*
 * Holds STATUS values in a view model: a public MutableLiveData that starts at NO_ACTION and a
 * private SingleLiveEvent.
 */
package com.brivonex.android.v4.chat.ui

import androidx.lifecycle.MutableLiveData

import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.other.STATUS

class SharedViewModel : DefaultViewModel() {

    val mysteryMatchApiSuccess: MutableLiveData<STATUS> = MutableLiveData(STATUS.NO_ACTION)
    private val discountVanishClickStatus: SingleLiveEvent<STATUS> = SingleLiveEvent()
}
