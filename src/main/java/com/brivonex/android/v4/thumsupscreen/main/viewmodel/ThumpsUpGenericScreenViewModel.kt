/*
 * Sends a user's rating to the rating service and reports the outcome as a status and message pair
 * through toastData, which the screen observes. postRatingRequest builds the call, and fireRequest
 * delivers either a response or a failure. Success also records the submitted rating in analytics.
 * The title and subTitle LiveData are exposed for the screen, but nothing in this class writes
 * them.
 */
package com.brivonex.android.v4.thumsupscreen.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.io.model.RatingModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.ApiResponse
import com.brivonex.android.v4.ratingus.data.api.RatingService
import com.brivonex.android.v4.ratingus.data.model.RatingResponse

import kotlinx.coroutines.launch

class ThumpsUpGenericScreenViewModel : ViewModel() {

    val title = MutableLiveData<String>();
    val subTitle = MutableLiveData<String>();
    /**
     * The first value is the ApiResponse status string and the second is the message to show.
     */
    val toastData = MutableLiveData<Pair<String, String>>()
    private val ratingService: RatingService = RetrofitHelper.ratingService


    /**
     * Returns without doing anything if the service gives no call or the response body is null. On
     * a network failure the exception's message is posted with FAILURE, and nothing is posted if
     * that message is null.
     */
    fun postRatingRequest(ratingModel: RatingModel) {
        (ratingService.postRatingModel(ratingModel) ?: return).fireRequest(onSuccessRequest = { ratingResponse: RatingResponse? ->
            if(ratingResponse == null)
                return@fireRequest

            viewModelScope.launch {
                if (ratingResponse.success) {
                    Analytics.ratingSubmitted(ratingResponse.payload.rating)
                    // postValue can be called off the main thread, and observers receive only the
                    // latest value if several are posted quickly.
                    toastData.postValue(Pair(ApiResponse.SUCCESS.response, ratingResponse.payload.message))
                } else {
                    // A rejected rating uses the top-level message, not the payload's message.
                    toastData.postValue(Pair(ApiResponse.FAILURE.response, ratingResponse.message))
                }
            }
        }, onFailedRequest = {
            toastData.postValue(Pair(ApiResponse.FAILURE.response, it.message ?: return@fireRequest))
        }
        )
    }

    companion object
}
