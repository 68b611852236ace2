/*
 * Keeps the incoming spark list and its pending count in step between the spark service, the local
 * spark repository and a shared-preference string stored under "PENDING_SPARK_COUNT". Creating the
 * model starts collecting the clear-chat flow. fetchSparkList fills the repository and stores the
 * server's display count. Accept and reject read that stored count, call the service, remove the
 * item locally and save the count minus one. The progress and count LiveData fields are the state
 * screens observe while these requests run.
 */
package com.brivonex.android.v4.chat.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.db.entity.SparkItem
import com.brivonex.android.v4.chat.data.db.entity.payload.SparkRequest
import com.brivonex.android.v4.chat.data.db.repository.ClearChatRepository
import com.brivonex.android.v4.chat.data.db.repository.SparkRepository
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChatSharedViewModel : DefaultViewModel() {
    private val clearChatRepo: ClearChatRepository =
        BrivoNexApplication.getInstance().appContainer.clearChatRepository

    private val infoRepository = BrivoNexApplication.getInstance().appContainer.groupInfoRepo

    private val sparkRepository: SparkRepository =
        BrivoNexApplication.getInstance().appContainer.sparkRepository

     val sparkList = sparkRepository.getSparkList()
    val sparkDisplayCount = MutableLiveData<Int>()
    val sparkProgressVisibleStatus = MutableLiveData(false)
    val sparkNoneStatus = MutableLiveData(false)
    /**
     * Starts holding an Event wrapping (false, false); no code in this class changes it.
     */
    val refreshChatAndMatchList: MutableLiveData<Event<Pair<Boolean, Boolean>?>> = MutableLiveData(Event(Pair(false,false)))

    init {
        // Collection lasts as long as viewModelScope, so it stops when the view model is cleared;
        // Loading and Success results are ignored.
        viewModelScope.launch {
            clearChatRepo.clearChats().collect {
                when (it) {
                    is CacheResource.Error -> " ${it.error}"
                    is CacheResource.Loading -> {
                    }
                    is CacheResource.Success -> {
                    }
                }
            }
        }
    }

    /**
     * viewAll is the second argument to getSparkList, after a fixed 0. The progress flag is raised
     * only when showProgress is true, but every outcome lowers it: a null body, the end of a
     * successful insert, or the failure callback.
     */
    fun fetchSparkList(viewAll: Int = 110, showProgress: Boolean = false) {
        if (showProgress)
            sparkProgressVisibleStatus.value = true
        RetrofitHelper.sparkService.getSparkList(0, viewAll).fireRequest(
            { item ->
                if (item != null) {
                    // Repository calls run in a coroutine, so LiveData updates from here use
                    // postValue rather than value.
                    viewModelScope.launch {
                        val list = mutableListOf<SparkItem>()
                        item.incomingSparks.forEach {
                            list.add(it.toSparkItem())
                        }
                        // 110 replaces the stored sparks instead of appending to them
                        if (viewAll == 110)
                            // With 110 the old rows are deleted before the insert, so the store
                            // ends up holding only the fetched list; any other value adds to
                            // existing rows.
                            sparkRepository.deleteSparks()
                        sparkRepository.insertSparks(list)
                        // accept and reject later read this saved count back.
                        BrivoNexApplication.getInstance().sharedPrefManager.saveString(
                            "PENDING_SPARK_COUNT",
                            item.displayCount.toString()
                        )
                        sparkDisplayCount.postValue(item.displayCount)
                        sparkProgressVisibleStatus.postValue(false)
                    }
                } else {
                    sparkProgressVisibleStatus.postValue(false)
                }
            }) {
            sparkProgressVisibleStatus.postValue(false)
        }
    }

    fun onSparkRejectedV2(spark: SparkItem){
        sparkProgressVisibleStatus.value = true
        val sparkCountStr: String =
            BrivoNexApplication.getInstance().sharedPrefManager.getString("PENDING_SPARK_COUNT")
        // toInt throws NumberFormatException if the stored text is not a whole number. The count
        // is read before the request, so a stored "3" makes the success path post and save 2,
        // whatever changed while the request was in flight.
        val sparkCount: Int = sparkCountStr.toInt()
        RetrofitHelper.sparkService.sparkReject(SparkRequest(spark.signature!!)).fireRequest(
            { response ->
                if (response?.success == true) {
                    viewModelScope.launch {
                        sparkRepository.removeSparkItem(spark.uuid)
                        sparkDisplayCount.postValue(sparkCount - 1)
                        BrivoNexApplication.getInstance().sharedPrefManager.saveString(
                            "PENDING_SPARK_COUNT",
                            (sparkCount - 1).toString()
                        )
                        sparkProgressVisibleStatus.postValue(false)
                        Analytics.track("incoming_sparks_rejected")
                    }
                } else {
                    sparkProgressVisibleStatus.postValue(false)
                }
            }) {
            sparkProgressVisibleStatus.postValue(false)
        }
    }

    fun onSparkAcceptedV2(spark: SparkItem) {
        sparkProgressVisibleStatus.value = true
        val sparkCountStr: String =
            BrivoNexApplication.getInstance().sharedPrefManager.getString("PENDING_SPARK_COUNT")
        val sparkCount: Int = sparkCountStr.toInt()
        RetrofitHelper.sparkService.sparkAccept(SparkRequest(spark.signature!!)).fireRequest(
            { response ->
                val group = response?.group
                // Unlike reject, acceptance is judged by a non-null group, which is passed to
                // removeSparkItem along with the uuid.
                if (group != null) {
                    viewModelScope.launch {
                        sparkRepository.removeSparkItem(spark.uuid,group)
                        sparkDisplayCount.postValue(sparkCount - 1)
                        BrivoNexApplication.getInstance().sharedPrefManager.saveString(
                            "PENDING_SPARK_COUNT",
                            (sparkCount - 1).toString()
                        )
                        sparkProgressVisibleStatus.postValue(false)
                        Analytics.track("incoming_sparks_accepted")
                    }
                } else {
                    sparkProgressVisibleStatus.postValue(false)
                }
            }) {
            sparkProgressVisibleStatus.postValue(false)
        }
    }
     /**
      * Returns the repository's flow directly; nothing is counted until a caller collects it.
      */
     fun getSparkCount():Flow<Int>{
         return  sparkRepository.getSparkListCount()
    }

    companion object
}
