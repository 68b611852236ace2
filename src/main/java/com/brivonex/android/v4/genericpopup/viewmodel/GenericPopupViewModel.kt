/*
 * Turns socket-pushed popup events and two REST calls into LiveData for the popup screens. Once
 * init registers this model as the socket service's popup listener, each incoming popup is posted
 * to liveDataPopupMLD. Button clicks are stored as action strings for observers. Both API calls
 * set showStartProcess to true first and back to false when a non-null body or error body arrives.
 * They then publish a Resource success or error.
 */
package com.brivonex.android.v4.genericpopup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v3.home.api.APIService
import com.brivonex.android.v4.chat.data.db.remote.SocketService
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequestV2
import com.brivonex.android.v4.genericpopup.listener.GenericPopupSocketEventListener
import com.brivonex.android.v4.genericpopup.model.AskEmailVerifyRequest
import com.brivonex.android.v4.genericpopup.model.AskEmailVerifyResponse
import com.brivonex.android.v4.genericpopup.model.AskUserFeedbackRequest
import com.brivonex.android.v4.genericpopup.model.PopUpResponseData
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.promoCode.data.Error

class GenericPopupViewModel : ViewModel(), GenericPopupSocketEventListener {

    val liveDataPopupMLD = MutableLiveData<PopUpResponseData>()

    val primaryClickActionMLD = MutableLiveData<String>()

    val skipClickActionMLD = MutableLiveData<String>()

    private val apiService: APIService = RetrofitHelper.apiService

    var responseAskEmailMLD = MutableLiveData<Resource<AskEmailVerifyResponse>>()

    val showStartProcess = MutableLiveData<Boolean>()

    val responseAskFeedbackMLD = MutableLiveData<Resource<ResponseSuccess>>()

    /**
     * Popup events reach liveDataPopupMLD only after this registration.
     */
    fun init(socketService: SocketService) {
        socketService.setGenericPopupListener(this)
    }

    override fun onShowPopupEventTriggered(popup: PopUpResponseData) {
        // postValue may be called from any thread. Several posts before the main thread runs can
        // leave observers seeing only the last popup.
        liveDataPopupMLD.postValue(popup)
    }

    fun onPrimaryButtonClicked(primaryClickAction: String) {
        // Assigning value is synchronous and must happen on the main thread. Observers see each
        // click, even a repeat of the same action string.
        primaryClickActionMLD.value = primaryClickAction
    }

    fun onSkipButtonClicked(skipClickAction: String) {
        skipClickActionMLD.value = skipClickAction
    }

    fun callAskEmailVerifyApi(apiToken: String) {
        // The loading flag is raised before the request so observers can show progress while it is
        // in flight.
        showStartProcess.postValue(true)
        val request = AskEmailVerifyRequest(
            client = "google",
            idToken = apiToken
        )
        // On success, only a non-null response clears the loading flag and is wrapped in
        // Resource.success.
        apiService.askEmailVerify(request).fireRequestV2(
            onSuccessRequest = { response->
                if(response != null){
                    showStartProcess.postValue(false)
                    responseAskEmailMLD.postValue(Resource.success(response))
                }
            },
            onFailedRequest = {
                if(it != null){
                    showStartProcess.postValue(false)
                    // The error body is read as JSON into Error. If parsing gives null or the
                    // message is null, the posted error message is the empty string.
                    val error = JSONParser.fromJSON(it, Error::class.java)
                    responseAskEmailMLD.postValue(Resource.error(message = error?.message ?: ""))
                }
            }
        )
    }

    fun callSaveUserFeedbackApi(type: String,clickAction: String) {
        // The click action picks the opt-in value: "ask_user_feedback_survey" sends opted "yes",
        // and any other action, such as a skip, sends "no".
        val response =
            if (clickAction == "ask_user_feedback_survey") {
                "yes"
            } else {
                "no"
            }

        showStartProcess.postValue(true)
        val request = AskUserFeedbackRequest(
            opted = response,
            feedbackType = type
        )
        // Results are handled the same way as the email call: non-null success posts
        // Resource.success, and a non-null error body is parsed for its message.
        apiService.saveUserFeedback(request).fireRequestV2(
            onSuccessRequest = { response->
                if(response != null){
                    showStartProcess.postValue(false)
                    responseAskFeedbackMLD.postValue(Resource.success(response))
                }
            },
            onFailedRequest = {
                if(it != null){
                    showStartProcess.postValue(false)
                    val error = JSONParser.fromJSON(it, Error::class.java)
                    responseAskFeedbackMLD.postValue(Resource.error(message = error?.message ?: ""))
                }
            }
        )
    }

}
