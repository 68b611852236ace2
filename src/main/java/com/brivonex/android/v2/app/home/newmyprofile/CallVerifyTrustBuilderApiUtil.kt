/*
 * Sends a one-time code to the credential verification endpoint through the authenticated Retrofit
 * client and handles the reply asynchronously. One request object is reused across calls, with
 * only its code replaced each time, and the latest Call is kept in a private field. On success the
 * server message is shown, analytics is recorded and a CredVerifyEvent is posted carrying the
 * trust-builder flag. An error response or a transport failure shows an error toast and records a
 * failed event for the given screen.
 */
package com.brivonex.android.v2.app.home.newmyprofile

import android.content.Context

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.base.CredVerifyEvent
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.models.CredTrustBuilderRequest
import com.brivonex.android.v2.utils.ToastUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
Handle API Call for CallVerify Trustbuilder
 */
object CallVerifyTrustBuilderApiUtil {

    /**
     * This is public and lives as long as the object, so any field set on it stays set for later
     * requests; verifyCred only overwrites the code.
     */
    val credTrustBuilderRequest = CredTrustBuilderRequest()
    private var apiCallVerifyCred: Call<ResponseSuccess>? = null


    fun verifyCred(context: Context, oneTimeCode: String, screen: String, isTrustbuilder: Boolean) {

        val webAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        credTrustBuilderRequest.setOneTimeSecretCode(oneTimeCode)

        apiCallVerifyCred = webAPIService.hitCredVerify(credTrustBuilderRequest)

        apiCallVerifyCred!!.enqueue(object : Callback<ResponseSuccess> {

            override fun onResponse(call: Call<ResponseSuccess>, response: Response<ResponseSuccess>) {
                if (response.isSuccessful) {
                    // A successful response with an empty body shows no toast, records no
                    // analytics and posts no event.
                    response.body()?.let {
                        ToastUtil.success(context, it.message)
                        Analytics.trustScoreCredVerified(screen)
                        val credVerifyEvent = CredVerifyEvent()
                        credVerifyEvent.isTrustBuilder = isTrustbuilder
                        credVerifyEvent.setEventValues(true)
                        credVerifyEvent.postEvent()
                    }
                } else {
                    // Non-2xx replies arrive here, and the raw error body text is passed to
                    // ApiErrorUtil to extract a readable message.
                    ToastUtil.error(context, ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                    Analytics.trustScoreCredFailed(screen)
                }
            }

            override fun onFailure(call: Call<ResponseSuccess>, t: Throwable) {
                Logr.e("NewMyProfileActivity", "Failure " + " " + t.message)
                ToastUtil.error(context, ApiErrorUtil.errorMsg(t.message.toString()))
                Analytics.trustScoreCredFailed(screen)
            }
        })
    }
}
