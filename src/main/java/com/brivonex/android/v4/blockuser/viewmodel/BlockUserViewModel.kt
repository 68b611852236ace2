/*
 * Holds the appeal button's click state as LiveData: onAppealClicked sets ON_CLICK, and the
 * observing fragment resets it to NO_ACTION after handling it.
 */
package com.brivonex.android.v4.blockuser.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BlockUserViewModel : ViewModel() {

    enum class STATUS {
        NO_ACTION,
        ON_CLICK,
    }

    val appealClickStatus: MutableLiveData<STATUS> = MutableLiveData(STATUS.NO_ACTION)
    private val submitAppealClickStatus: MutableLiveData<STATUS> = MutableLiveData(STATUS.NO_ACTION)


    fun onAppealClicked() {
        appealClickStatus.value = STATUS.ON_CLICK
    }
}
