/*
 * Holds the state of a rate-the-app screen and sends the chosen rating, optional feedback text and
 * source to the rating service. The screen fills in rating, ratingFeedback and source, then calls
 * postFeedbackResponse, which builds a RatingModel and sends it through fireRequest. The result
 * comes back only through toastData, as a pair of a status string and a message. The other
 * LiveData fields and isStarViewVisible just hold values for the screen to set and observe.
 */
package com.brivonex.android.v4.ratingus.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivonex.android.io.model.RatingModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.v4.other.ApiResponse
import com.brivonex.android.v4.ratingus.data.api.RatingService
import kotlinx.coroutines.launch

class RatingUsViewModel : ViewModel() {

    companion object

    val toastData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val title = MutableLiveData<String>()
    val showStarViewData = MutableLiveData<Boolean>()
    val showEditFeedbackViewData = MutableLiveData<Boolean>()
    val closeFragmentData = MutableLiveData<Boolean>()

    var isStarViewVisible: Boolean? = null
    var rating: Float? = null
    var ratingFeedback: String? = null
    var source: String? = null

    private val ratingService: RatingService = RetrofitHelper.ratingService

    fun postFeedbackResponse() {
        // rating must be set before this call, because a null rating makes the !! throw
        // NullPointerException. The value is truncated toward zero, so a rating of 3.7 is sent as
        // 3.
        postRatingRequest(RatingModel(rating?.toInt()!!, ratingFeedback, source))
    }

    private fun postRatingRequest(model: RatingModel) {
        ratingService?.postRatingModel(model)
                ?.fireRequest(onSuccessRequest = { ratingResponse ->
                    if (ratingResponse != null) {
                        // postValue delivers each pair to observers on the main thread, whatever
                        // thread this callback runs on.
                        viewModelScope.launch {
                            if (ratingResponse.success) {
                                Analytics.ratingSubmitted(ratingResponse.payload.rating)
                                toastData.postValue(Pair(ApiResponse.SUCCESS.response, ratingResponse.payload.message))
                            } else {
                                toastData.postValue(Pair(ApiResponse.FAILURE.response, ratingResponse.message))
                            }
                        }
                    }
                }, onFailedRequest = { throwable ->
                    throwable.message?.run {
                        toastData.postValue(Pair(ApiResponse.FAILURE.response, this))
                    }
                })
    }
}
