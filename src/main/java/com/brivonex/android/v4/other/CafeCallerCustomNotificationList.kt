package com.brivonex.android.v4.other

import androidx.lifecycle.MutableLiveData
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

/**
 * A single process-wide list of incoming cafe calls, exposed through LiveData.
 */
object CafeCallerCustomNotificationList {

    val listOfCafeCalls = MutableLiveData<List<TMCafeCallStartSocketResponse>>()
    val isNewCallAdded = MutableLiveData(false)

    private val tempList = mutableListOf<TMCafeCallStartSocketResponse>()

    fun allCall(
        callStartResponse: TMCafeCallStartSocketResponse
    ) {
        // Calls without a host uuid are ignored.
        if (callStartResponse.payload?.host_profile?.uuid == null) {
            return
        }
        // Skip calls that are already in the list
        val list = tempList.filter { it.payload?.call_id == callStartResponse.payload?.call_id }
        if (list.isNotEmpty()) {
            return
        } else {
            tempList.add(callStartResponse)
            isNewCallAdded.postValue(true)
            // Observers get the same mutable list object each time, so it also reflects later
            // changes. postValue may merge quick updates into one.
            listOfCafeCalls.postValue(tempList)
        }
    }

    /**
     * Removes every entry with this call id.
     */
    fun removeCall(callId: String) {
        val iterator = tempList.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (callId == obj.payload?.call_id) {
                iterator.remove()
            }
        }
        listOfCafeCalls.postValue(tempList)
    }

    fun clearAll() {
        tempList.clear()
        listOfCafeCalls.postValue(tempList)
    }
}
