/*
 * Runs the email login flow for an EmailFragment: it checks the address, asks the server to email
 * a one-time code, verifies the entered code, and separately fetches location data for the
 * fragment. Every request is an asynchronous Retrofit call. The send and verify callbacks report
 * to the fragment only while it is still added. Send and verify calls are kept in fields, so a new
 * request cancels the pending one of the same kind. The expected order is checkEmailValidation,
 * which shows the code view on success, then callVerifyEmailOtpAPI, which hands the verified user
 * to the LoginActivity held weakly here.
 */
package com.brivonex.android.v2.app.mvploginflow.emaillogin

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.brivonex.android.app.LoginActivity
import com.brivonex.android.app.R
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.mvploginflow.models.emailSendOtp.EmailSendOtpRequest
import com.brivonex.android.v2.app.mvploginflow.models.emailSendOtp.OtpSendResponse
import com.brivonex.android.v2.app.mvploginflow.models.emailVerifyOtp.VerifyOtpRequest
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.models.LocationResponse
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.LaunchScreenHelper
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.other.FragmentHelper
import com.brivonex.android.v4.other.sentryUserData

import java.lang.ref.WeakReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailFragmentPresenter(emailFragment: EmailFragment, activity: Activity) {
    /**
     * Starts as a throwaway instance, which init replaces with the fragment passed to the
     * constructor.
     */
    var emailFragment: EmailFragment = EmailFragment()
        private set
    private var locationResponse = LocationResponse()
    val TAG: String = "EmailFragmentPresenter"
    /**
     * Weak, so the presenter does not keep the activity alive; get() yields null once the activity
     * is collected.
     */
    private var mWeakActivity: WeakReference<Activity>? = null
    private val emailPattern =
        "^([A-Za-z0-9]{1}[A-Za-z0-9._-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6})".toRegex()
    /**
     * Held so later code can cancel or replace each in-flight request.
     */
    private var apiCall: Call<LocationResponse>? = null
    private var apiCallSendOtpEmail: Call<OtpSendResponse>? = null
    private var apiCallVerifyOtpEmail: Call<User>? = null

    init {
        this.emailFragment = emailFragment
        mWeakActivity = WeakReference(activity)
    }

    /**
     * An empty or non-matching address goes to onInvalidMobile with an empty message; only a valid
     * one reaches the send request.
     */
    fun checkEmailValidation(email: String, countryCode: String, locale: String, isRetry : Boolean, activity: Context) {
        if (!TextUtils.isEmpty(email) && emailPattern.containsMatchIn(email)) {
            callSendOtpAPI(email, countryCode,locale, isRetry, activity)
            return
        } else {
            emailFragment.onInvalidMobile("")
        }
    }

    private fun callSendOtpAPI(email: String, countryCode: String,locale: String, isRetry: Boolean, activity: Context) {
        // When offline, no request is made and the fragment gets the network error string instead.
        if (Helper.isNetworkConnectedSimple(activity)) {
            LaunchScreenHelper.verificationStarted("email", LaunchScreenHelper(activity).screenSaved)
            if (emailFragment.isAdded) {
                emailFragment.showProgress()
            }
            val apiService = ApiClient.generalClient.create(WebAPIService::class.java)

            // Cancels a send request still in flight; its onFailure then sees isCanceled and
            // returns without touching the UI.
            if (apiCallSendOtpEmail != null) {
                apiCallSendOtpEmail!!.cancel()
            }
            val request = EmailSendOtpRequest(countryCode,locale, email)
            // A retry goes to the same endpoint with the retry flag as its query.
            if (isRetry) {
                apiCallSendOtpEmail = apiService.hitEmailOtpretry(request, isRetry)
            }else {
                apiCallSendOtpEmail = apiService.hitEmailOtp(request)
            }
            apiCallSendOtpEmail!!.enqueue(object : Callback<OtpSendResponse> {
                override fun onResponse(
                    call: Call<OtpSendResponse>,
                    response: Response<OtpSendResponse>
                ) {
                    // Responses that arrive after the fragment is detached are dropped without any
                    // UI update.
                    if (emailFragment.isAdded) {
                        if (response.isSuccessful) {
                            emailFragment.hideprogress()
                            val body = response.body()
                            // A successful response whose success flag is false only hides the
                            // progress; the code view stays hidden.
                            if (body!!.success) {
                                emailFragment.showOtpView()
                            }

                        } else {
                            emailFragment.hideprogress()
                            var msg = ""
                            // The raw error body is reduced to a user-facing message by
                            // ApiErrorUtil.
                            msg = ApiErrorUtil.errorMsg(response.errorBody()!!.string())
                            emailFragment.onApiError(msg)
                        }
                    }
                }

                override fun onFailure(call: Call<OtpSendResponse>, t: Throwable) {
                    if (call.isCanceled) return
                    if (emailFragment.isAdded) {
                        emailFragment.hideprogress()
                        ToastUtil.error(activity, t.message)
                    }
                }

            })

        } else {
            if (emailFragment.isAdded) {
                emailFragment.onApiError(activity.resources.getString(R.string.network_error))
            }
        }
    }

    /**
     * Sends the country code, address and entered code; on success the user is logged in, on
     * failure a toast or a block screen is shown.
     */
    fun callVerifyEmailOtpAPI(
        countryCode: String,
        email: String,
        otp: String,
        activity: Context
    ) {
        if (Helper.isNetworkConnectedSimple(activity)) {
            if (emailFragment.isAdded) {
                emailFragment.showProgress()
            }
            val apiService = ApiClient.generalClient.create(WebAPIService::class.java)
            val verifyOtpRequest = VerifyOtpRequest(countryCode, email, otp)
            // Cancelling a previous verify call means only the newest code entry can log the user
            // in.
            if (apiCallVerifyOtpEmail != null) {
                apiCallVerifyOtpEmail!!.cancel()
            }
            apiCallVerifyOtpEmail = apiService.hitEmailVerifyOtp(verifyOtpRequest)
            apiCallVerifyOtpEmail!!.enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (emailFragment.isAdded) {
                        if (response.isSuccessful) {
                            // On success the verification is recorded as finished, "email" is
                            // saved as the login source, and the user is passed to LoginActivity,
                            // Sentry and the fragment, in that order.
                            LaunchScreenHelper.verificationFinished("email", LaunchScreenHelper(activity).screenSaved)
                            emailFragment.hideprogress()
                            User.getAppInstance().sharedPrefManager.saveString("LOGIN_SOURCE", "email")
                            getLoginActivityInstance()!!.onUserLoggedIn(response.body()!!, "email")
                            sentryUserData(response.body()!!)
                            emailFragment.showContentAfterVerification(response.body()!!)
                        } else {
                            LaunchScreenHelper.verificationFailed("email", LaunchScreenHelper(activity).screenSaved)
                            emailFragment.hideprogress()
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                // A 403 body is parsed as CommanResponse; an under-age or married
                                // block opens the appeal screen, and any other 403 shows its
                                // message.
                                if (response.code() == 403) {
                                    val commanResponse = JSONParser.fromJSON(
                                        errorBody.string(),
                                        CommanResponse::class.java
                                    )
                                    if (Utils.isBlockUnderAgeMarried(commanResponse)) {
                                        FragmentHelper.pushBlockUserFragment(
                                            emailFragment,
                                            BlockUserAppealFragment(), commanResponse,
                                            "login_screen"
                                        )
                                    } else {
                                        ToastUtil.error(activity, commanResponse.message)
                                    }
                                } else {
                                    // Other error codes show the parsed error message as a toast.
                                    ToastUtil.error(activity, ApiErrorUtil.errorMsg(errorBody.string()))
                                }

                            }
                        }
                    }
                }

                // There is no isCanceled check here, so a call cancelled by a newer verification
                // is also recorded as failed.
                override fun onFailure(call: Call<User>, throwable: Throwable) {

                    LaunchScreenHelper.verificationFailed("email", LaunchScreenHelper(activity).screenSaved)
                    Log.e(TAG, "Failure  " + throwable.message)
                    if (emailFragment.isAdded) {
                        emailFragment.hideprogress()
                    }
                }
            })
        } else {
            // Being offline counts as a failed verification before the network error is shown.
            LaunchScreenHelper.verificationFailed("email", LaunchScreenHelper(activity).screenSaved)
            if (emailFragment.isAdded) {
                emailFragment.onApiError(activity.resources.getString(R.string.network_error))
            }
        }

    }

    /**
     * Returns null once the activity is gone; a live activity that is not a LoginActivity makes
     * the cast throw.
     */
    private fun getLoginActivityInstance(): LoginActivity? {
        return mWeakActivity!!.get() as LoginActivity?
    }

    /**
     * This call does not cancel any earlier one and does not check isAdded; every outcome hides
     * the alert dialog and passes the fragment either the location body or null.
     */
    fun callLocationAPI(context: Context) {
        val apiService = ApiClient.generalClient.create(WebAPIService::class.java)
        apiCall = apiService.currentLocation
        apiCall!!.enqueue(object : Callback<LocationResponse> {
            override fun onResponse(
                call: Call<LocationResponse>,
                response: Response<LocationResponse>
            ) {
                if (response.isSuccessful) {
                    Helper.hideAlertDialog()
                    emailFragment.getlocale(response.body()!!)
                    // The cred flag is stored from login_options, which may be null when the body
                    // omits it.
                    SPHandler.setBool(
                        context, "cred",
                        response.body()?.login_options?.cred
                    )
                } else {
                    Helper.hideAlertDialog()
                    emailFragment.getlocale(null)

                }
            }

            override fun onFailure(call: Call<LocationResponse>, throwable: Throwable) {
                emailFragment.getlocale(null)
                Helper.hideAlertDialog()
            }
        })
    }


}
