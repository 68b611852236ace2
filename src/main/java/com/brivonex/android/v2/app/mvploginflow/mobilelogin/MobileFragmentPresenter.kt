/*
 * Runs the mobile-number login screen. It checks the number, asks the server to send an OTP, and
 * starts the SMS Retriever once the send succeeds. It then checks the entered code and hands the
 * returned user to the hosting LoginActivity. Every request is a Retrofit enqueue whose callback
 * reports to the fragment through progress, loader and error methods. The activity is held only
 * weakly, so each use goes through the WeakReference. checkMobileValidation is expected to run
 * before verifyOTP, and callLocationAPI separately supplies the fragment's locale and stores a
 * "cred" flag in shared preferences.
 */
package com.brivonex.android.v2.app.mvploginflow.mobilelogin

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.LoginActivity
import com.brivonex.android.app.R
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.mvploginflow.models.mobileSendOtp.OtpSendRequest
import com.brivonex.android.v2.app.mvploginflow.models.mobileSendOtp.OtpSendResponse
import com.brivonex.android.v2.app.mvploginflow.models.mobileVerifyotp.VerifyOtpRequest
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

/**
 * Holds the fragment strongly and the activity weakly, so a pending callback cannot keep a
 * finished activity alive; callbacks check mobileFragment.isAdded before touching its UI.
 */
class MobileFragmentPresenter(val mobileFragment: MobileFragment, activity: Activity) {
    val mWeakActivity: WeakReference<Activity> = WeakReference(activity)
    /**
     * Set by callLocationAPI to the location request it last enqueued.
     */
    private var apiCall: Call<LocationResponse>? = null
    private val locationResponse: LocationResponse = LocationResponse()

    /**
     * The property value is discarded, so any effect comes from the getter; the !! throws if the
     * weak reference is cleared.
     */
    fun showHintMobileNumber() {
        getLoginActivityInstance()!!.hintPhoneNumber
    }

    /**
     * Both checks must pass: a non-empty country code and a number of at least 8 digits, e.g.
     * "98765432" goes on to askOTP but "9876543" calls onInvalidMobile with an empty string.
     */
    fun checkMobileValidation(mobileNumber: String, countryCode: String, locale: String, otpRetry: Boolean) {
        Analytics.track("mobile_login_get_otp_clicked")
        if (validCountryCode(countryCode) && validMobileNumber(mobileNumber)) {
            askOTP(mobileNumber, countryCode, locale,otpRetry)
        } else {
            mobileFragment.onInvalidMobile("")
        }
    }

    private fun askOTP(mobileNumber: String, countryCode: String, locale: String,otpRetry: Boolean) {
        // Marks the start of mobile verification for the saved launch screen, before any request
        // is sent.
        LaunchScreenHelper.verificationStarted("mobile", LaunchScreenHelper(mWeakActivity.get()).screenSaved)
        if (mobileFragment.isAdded) {
            mobileFragment.showProgress()
        }
        var hitMobileOtpCall: Call<OtpSendResponse>
        val webAPIService = ApiClient.generalClient.create(WebAPIService::class.java)
        val request = OtpSendRequest(countryCode, locale, mobileNumber)
        // A retry uses a separate endpoint that also receives the flag; the request body is the
        // same either way.
        if (otpRetry) {
            hitMobileOtpCall =
                    webAPIService.hitMobileOtpRetry(request, otpRetry)
        } else {
            hitMobileOtpCall = webAPIService.hitMobileOtp(request)
        }
        apiCallSendOtp = hitMobileOtpCall
        hitMobileOtpCall.enqueue(object : Callback<OtpSendResponse> {
            override fun onResponse(call: Call<OtpSendResponse>, response: Response<OtpSendResponse>) {
                if (mobileFragment.isAdded) {
                    if (response.isSuccessful) {
                        mobileFragment.hideProgress()
                        val body = response.body()

                        // Only a body with success set shows the OTP view and starts the SMS
                        // listener; a 2xx response with success false just hides progress and
                        // shows nothing.
                        if (body != null && body.success) {
                            mobileFragment.showOtpView()
                            startSMSListener(countryCode, mobileNumber)
                        }
                    } else {
                        mobileFragment.hideProgress()
                        // The server's error text goes through ApiErrorUtil; with no error body a
                        // fixed message is shown instead.
                        response.errorBody()?.let {
                            mobileFragment.onApiErrorMsg(ApiErrorUtil.errorMsg(it.string()))
                        } ?: kotlin.run {
                            mobileFragment.onApiErrorMsg("Something went wrong. Please try again.")
                        }
                    }
                }
            }

            // A transport failure logs, records analytics and hides progress without showing the
            // user any message.
            override fun onFailure(call: Call<OtpSendResponse>, t: Throwable) {
                Analytics.registrationFailed()
                Logr.e("MobileFragmentPresenter", "Failure  " + t.message)
                if (mobileFragment.isAdded) {
                    mobileFragment.hideProgress()
                }
            }
        })
    }

    /**
     * If any of the three checks fails, the method returns without calling back the fragment, e.g.
     * an otp of "123" fails the 4-digit rule silently.
     */
    fun verifyOTP(
            countryCode: String,
            mobileNumber: String,
            otp: String,
            activity: Context
    ) {

        Analytics.track("mobile_login_otp_submitted")
        if (validCountryCode(countryCode) && validMobileNumber(mobileNumber) && validOTP(otp)) {
            // The offline path never sends a request: it records a failed verification and shows
            // the network_error string.
            if (Helper.isNetworkConnectedSimple(activity)) {
                if (mobileFragment.isAdded) {
                    mobileFragment.showProgress()
                }
                val webAPIService = ApiClient.generalClient.create(WebAPIService::class.java)
                val verifyOtpRequest = VerifyOtpRequest(countryCode, mobileNumber, otp)
                apiCallVerifyOtp = webAPIService.hitVerifyOtp(verifyOtpRequest)
                apiCallVerifyOtp!!.enqueue(object : Callback<User> {
                    override fun onResponse(call: Call<User>, response: Response<User>) {
                        if (mobileFragment.isAdded) {
                            if (response.isSuccessful) {
                                // Success order: record completion, save LOGIN_SOURCE as "mobile",
                                // hand the user to LoginActivity, pass it to sentryUserData, then
                                // update the fragment. Each body()!! throws if the server returns
                                // an empty 2xx body.
                                LaunchScreenHelper.verificationFinished("mobile", LaunchScreenHelper(mWeakActivity.get()).screenSaved)
                                Analytics.track("mobile_login_verified")
                                Log.e("MobileFragmentPresenter", "otpVerifyResponse\n${response.body()!!}")
                                mobileFragment.hideProgress()
                                val user = response.body()!!
                                User.getAppInstance().sharedPrefManager.saveString("LOGIN_SOURCE", "mobile")
                                getLoginActivityInstance()!!.onUserLoggedIn(response.body()!!, "mobile")
                                sentryUserData(response.body()!!)
                                mobileFragment.showContentAfterVerification(response.body()!!)
                            } else {
                                LaunchScreenHelper.verificationFailed("mobile", LaunchScreenHelper(mWeakActivity.get()).screenSaved)
                                Analytics.mobileLoginFailed("otp")
                                Analytics.track("mobile_login_verificaiton_failed")
                                mobileFragment.hideProgress()
                                val errorBody = response.errorBody()
                                if (errorBody != null) {
                                    // A 403 body is parsed as CommanResponse: a user that
                                    // Utils.isBlockUnderAgeMarried matches is sent to the block
                                    // appeal screen, any other 403 toasts its message. Other error
                                    // codes toast the parsed error text.
                                    if (response.code() == 403) {
                                        val commanResponse = JSONParser.fromJSON(errorBody.string(), CommanResponse::class.java)
                                        if (Utils.isBlockUnderAgeMarried(commanResponse)) {
                                            // Blocked user: open the block appeal screen
                                            FragmentHelper.pushBlockUserFragment(mobileFragment, BlockUserAppealFragment(),
                                                    commanResponse, "login_screen")
                                        } else {
                                            ToastUtil.error(activity, commanResponse.message)
                                        }

                                    } else {
                                        ToastUtil.error(activity, ApiErrorUtil.errorMsg(errorBody.string()))
                                    }
                                }
                            }
                        }
                    }

                    // A network failure marks verification failed and hides progress, with no
                    // message to the user.
                    override fun onFailure(call: Call<User>, throwable: Throwable) {
                        LaunchScreenHelper.verificationFailed("mobile", LaunchScreenHelper(mWeakActivity.get()).screenSaved)
                        Analytics.track("mobile_login_verificaiton_failed")
                        Log.e("callMobileOtpAPI", "Failure  " + throwable.message)
                        if (mobileFragment.isAdded) {
                            mobileFragment.hideProgress()
                        }
                    }
                })
            } else {
                // Reached only when validation passed but there is no connection.
                LaunchScreenHelper.verificationFailed("mobile", LaunchScreenHelper(mWeakActivity.get()).screenSaved)
                if (mobileFragment.isAdded) {
                    mobileFragment.onApiErrorMsg(activity.resources.getString(R.string.network_error))
                }
            }
        }
    }

    /**
     * Returns null once the activity is collected; the cast throws ClassCastException if the host
     * is not a LoginActivity.
     */
    private fun getLoginActivityInstance(): LoginActivity? {
        return mWeakActivity.get() as LoginActivity?
    }

    /**
     * Called only after the server confirms the OTP was sent. Both outcomes of starting the
     * retriever only log and hide progress; the !! throws if the activity is already gone.
     */
    private fun startSMSListener(countryCode:String, mobileNumber:String) {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        val client = SmsRetriever.getClient(mWeakActivity.get()!!)
        // Starts SmsRetriever, which waits for a matching SMS message.
        val task = client.startSmsRetriever()
        // Listen for success/failure of the start Task.
        task.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
            Logr.d("MobileLoginPresenterImpl", "onSuccess: SMS Retriever starts")
            // Checks that the activity is not destroyed and the fragment is still added, because
            // the task can complete after the screen has closed.
            if (mWeakActivity.get()?.isDestroyed == false && mobileFragment.isAdded) {
                mobileFragment.hideProgress()
            }
        }
        task.addOnFailureListener {
            Logr.d("MobileLoginPresenterImpl", "onFailure: SMS Retriever")
            if (mWeakActivity.get()?.isDestroyed == false && mobileFragment.isAdded) {
                mobileFragment.hideProgress()
            }
            // Failed to start retriever, inspect Exception for more details
        }

    }

    /**
     * Shows the Lottie loader and always hides it in every callback. The fragment gets the body on
     * success, or null on an HTTP error or failure so it can fall back.
     */
    fun callLocationAPI(context: Context) {
        mobileFragment.showLottieLoader()
        val webAPIService = ApiClient.generalClient.create(WebAPIService::class.java)
        apiCall = webAPIService.getCurrentLocation()
        apiCall!!.enqueue(object : Callback<LocationResponse> {
            override fun onResponse(call: Call<LocationResponse>, response: Response<LocationResponse>) {
                if (response.isSuccessful) {
                    mobileFragment.hideLottieLoader()
                    mobileFragment.getlocale(response.body()!!)
                    response.body()?.let {
                        // login_options can be null, so the stored "cred" value may be null rather
                        // than false.
                        SPHandler.setBool(context, "cred", it.login_options?.cred)
                    }
                } else {
                    mobileFragment.hideLottieLoader()
                    mobileFragment.getlocale(null)
                }
            }

            override fun onFailure(call: Call<LocationResponse>, throwable: Throwable) {
                mobileFragment.hideLottieLoader()
                mobileFragment.getlocale(null)
            }
        })
    }

    companion object {

        /**
         * Companion functions, so they can be called without a presenter instance; a null or empty
         * code is invalid.
         */
        fun validCountryCode(countryCode: String?): Boolean {
            return !TextUtils.isEmpty(countryCode)
        }

        /**
         * length > 7 means at least 8 characters, and isDigitsOnly rejects "+", spaces and dashes,
         * so "+919876543210" fails while "919876543210" passes.
         */
        fun validInternationalNumber(mobileNumber: String?): Boolean {
            return !TextUtils.isEmpty(mobileNumber) && TextUtils.isDigitsOnly(mobileNumber) && mobileNumber!!.length > 7

        }

        /**
         * Applies the same digit-and-length rule to every country.
         */
        fun validMobileNumber(mobileNumber: String?): Boolean {
            //TODO: Write dynamic mobile Number Validation method iwth reference to country code
            return validInternationalNumber(mobileNumber)
        }

        fun validOTP(otp: String?): Boolean {
            // Exactly four digits: "0123" passes, "12345" and "12a4" fail.
            return !TextUtils.isEmpty(otp) && TextUtils.isDigitsOnly(otp) && otp!!.length == 4
        }
    }

    /**
     * Last verify and send calls, assigned in verifyOTP and askOTP respectively.
     */
    private var apiCallVerifyOtp: Call<User>? = null
    private var apiCallSendOtp: Call<OtpSendResponse>? = null

}
