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

    @Synchronized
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
            // Observers get a separate copy of the list each time, taken at the moment of posting.
            // postValue may merge quick updates into one.
            listOfCafeCalls.postValue(tempList.toList())
        }
    }

    /**
     * Removes every entry with this call id.
     */
    @Synchronized
    fun removeCall(callId: String) {
        val iterator = tempList.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (callId == obj.payload?.call_id) {
                iterator.remove()
            }
        }
        listOfCafeCalls.postValue(tempList.toList())
    }

    @Synchronized
    fun clearAll() {
        tempList.clear()
        listOfCafeCalls.postValue(tempList.toList())
    }
}
