/*
 * Signs a user in through Google or Cred by sending a Google token, or a one-time code with locale
 * and country code, to the backend through Retrofit and handling the reply asynchronously. Each
 * attempt reports started, finished or failed to LaunchScreenHelper under the tag "google" or
 * "cred". On success the login source is stored and the returned User is handed to the
 * LoginActivity, then to the fragment. A 403 reply either opens a block-appeal screen or shows a
 * toast. The fragment is used only while it is added, and the activity is held weakly.
 */
package com.brivonex.android.v2.app.mvploginflow.moreoptions

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.brivonex.android.app.LoginActivity
import com.brivonex.android.app.R
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.mvploginflow.models.cred.CredRequest
import com.brivonex.android.v2.app.mvploginflow.models.google.GoogleRequest
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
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
 * Binds one fragment and one activity for its whole life; the two calls below share this state and
 * may each be called repeatedly.
 */
class MoreOptionsPresenter(moreOptionsFragment: MoreOptionsFragment, activity: Activity) {
    /**
     * Readable from outside but set only here. The init block replaces this initial instance with
     * the fragment passed to the constructor, so every callback reports to that fragment.
     */
    var moreOptionsFragment: MoreOptionsFragment = MoreOptionsFragment()
        private set
    private val TAG: String = "MoreOptionsPresenter"
    /**
     * Held weakly so the presenter does not keep the activity reachable. get() returns null once
     * the activity has been collected.
     */
    private var mWeakActivity: WeakReference<Activity>? = null
    private var user = User()
    /**
     * Reused by every Cred attempt; callCredAPI overwrites all three of its fields before each
     * send.
     */
    private var credRequest = CredRequest()
    /**
     * Holds the latest Google call, and each new attempt replaces it.
     */
    private var apiCallVerifyGoogle: Call<User>? = null
    /**
     * Holds the latest Cred call, and each new attempt replaces it.
     */
    private var apiCallVerifyCred: Call<User>? = null

    init {
        this.moreOptionsFragment = moreOptionsFragment
        mWeakActivity = WeakReference(activity)
    }

    /**
     * Yields null if the weak reference was cleared. A live activity that is not a LoginActivity
     * makes the cast throw.
     */
    private fun getLoginActivityInstance(): LoginActivity? {
        return mWeakActivity!!.get() as LoginActivity?
    }

    /**
     * An empty token skips the network entirely and takes the failure branch at the end, so a
     * started event is only recorded when a request is actually sent.
     */
    fun callGoogleAPI(apiToken: String, activity: Context) {
        if (!TextUtils.isEmpty(apiToken)) {
            // The tag "google" and the screen read from a fresh LaunchScreenHelper form the same
            // pair later passed to verificationFinished or verificationFailed, so the events of
            // one attempt match.
            LaunchScreenHelper.verificationStarted(
                "google",
                LaunchScreenHelper(activity).screenSaved
            )
            // Views are touched only while the fragment is attached; a detached fragment gets no
            // progress indicator.
            if (moreOptionsFragment.isAdded) {
                moreOptionsFragment.showGoogleProgress()
            }
            val service = ApiClient.generalClient.create(
                WebAPIService::class.java
            )
            val googleRequest = GoogleRequest(apiToken)
            apiCallVerifyGoogle = service.hitGoogleAPI(googleRequest)
            // enqueue returns at once, and Retrofit on Android delivers onResponse or onFailure on
            // the main thread.
            apiCallVerifyGoogle!!.enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    // If the fragment has been detached when the reply arrives, the whole reply is
                    // dropped: no finished or failed event, no stored source and no login.
                    if (moreOptionsFragment.isAdded) {
                        // isSuccessful covers HTTP codes 200 to 299 only.
                        if (response.isSuccessful) {
                            moreOptionsFragment.hideProgress()
                            LaunchScreenHelper.verificationFinished(
                                "google",
                                LaunchScreenHelper(activity).screenSaved
                            )
                            // The source is stored before LoginActivity is told of the login, so
                            // code run from onUserLoggedIn can already read "google".
                            User.getAppInstance().sharedPrefManager.saveString(
                                "LOGIN_SOURCE",
                                "google"
                            )
                            // The user goes first to the activity, then to sentryUserData, then to
                            // the fragment; all three receive the same body object.
                            val loginActivity = getLoginActivityInstance()!!
                            loginActivity.onUserLoggedIn(response.body()!!, "google")
                            sentryUserData(response.body()!!)
                            moreOptionsFragment.showContentAfterVerification(response.body()!!)
                        } else {
                            // A non-2xx reply still records a failed event and hides progress
                            // before any error body is read.
                            LaunchScreenHelper.verificationFailed(
                                "google",
                                LaunchScreenHelper(activity).screenSaved
                            )
                            moreOptionsFragment.hideProgress()
                            // With no error body, nothing beyond hiding progress is shown.
                            val errorBody = response.errorBody()
                            errorBody?.let {
                                when {
                                    response.code() == 403 -> {
                                        // ResponseBody.string() consumes the stream, so each
                                        // branch reads it exactly once. For example, a 403 whose
                                        // JSON satisfies isBlockUnderAgeMarried opens the appeal
                                        // screen; any other parsed 403 toasts its message.
                                        val commonResponse = JSONParser.fromJSON(
                                            it.string(), CommanResponse::class.java
                                        )
                                        if (commonResponse != null) {

                                            if (Utils.isBlockUnderAgeMarried(commonResponse)) {
                                                // Pushes the appeal screen from this fragment,
                                                // passing the parsed reply and the source tag
                                                // "login_screen".
                                                FragmentHelper.pushBlockUserFragment(
                                                    moreOptionsFragment,
                                                    BlockUserAppealFragment(),
                                                    commonResponse,
                                                    "login_screen"
                                                )
                                            } else {
                                                ToastUtil.error(
                                                    activity,
                                                    commonResponse.message
                                                )
                                            }
                                        } else {
                                            // Reached when the 403 body does not parse into a
                                            // CommanResponse; a generic string resource is shown
                                            // instead.
                                            ToastUtil.error(
                                                activity, activity.getString(
                                                    R.string.something_went_wrong_try_again_later
                                                )
                                            )
                                        }
                                    }
                                    else -> {
                                        // Covers every other failing code, such as 400 or 500,
                                        // whose raw body text ApiErrorUtil.errorMsg turns into the
                                        // message.
                                        ToastUtil.error(
                                            activity,
                                            ApiErrorUtil.errorMsg(it.string())
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Called for network errors or a cancelled call. Unlike onResponse, the failed
                // event and the toast happen even when the fragment is detached; only hiding
                // progress waits on isAdded.
                override fun onFailure(call: Call<User>, t: Throwable) {
                    LaunchScreenHelper.verificationFailed(
                        "google",
                        LaunchScreenHelper(activity).screenSaved
                    )
                    ToastUtil.error(activity, t.message)
                    if (moreOptionsFragment.isAdded)
                        moreOptionsFragment.hideProgress()
                }
            })
        } else {
            // Empty-token path: a failed event is recorded with no matching started event.
            LaunchScreenHelper.verificationFailed(
                "google",
                LaunchScreenHelper(activity).screenSaved
            )
            if (moreOptionsFragment.isAdded)
                moreOptionsFragment.onEmptyToken("oops some error occurred while signing in with Google.")
        }
    }

    /**
     * All three inputs must be non-empty. Any single empty value, such as an empty locale, sends
     * nothing and goes to the failure branch at the end.
     */
    fun callCredAPI(oneTimeCode: String, locale: String, countryCode: String, activity: Context) {
        if (!TextUtils.isEmpty(oneTimeCode) && !TextUtils.isEmpty(locale)
            && !TextUtils.isEmpty(countryCode)
        ) {
            // Same started/finished/failed pairing as the Google flow, under the tag "cred".
            LaunchScreenHelper.verificationStarted(
                "cred",
                LaunchScreenHelper(activity).screenSaved
            )
            if (moreOptionsFragment.isAdded) {
                moreOptionsFragment.showCredProgress()
            }
            val service = ApiClient.generalClient.create(
                WebAPIService::class.java
            )
            // Writes into the shared request object, so the values from the previous attempt never
            // carry over.
            credRequest.country_code = countryCode
            credRequest.locale = locale
            credRequest.oneTimeSecretCode = oneTimeCode
            apiCallVerifyCred = service.hitCredAPI(credRequest)
            // The callback mirrors the Google one step for step; only the tag, the stored source
            // and the progress view differ.
            apiCallVerifyCred!!.enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    // A reply that arrives after the fragment is detached is dropped without
                    // recording an outcome.
                    if (moreOptionsFragment.isAdded) {
                        if (response.isSuccessful) {
                            moreOptionsFragment.hideProgress()
                            LaunchScreenHelper.verificationFinished(
                                "cred",
                                LaunchScreenHelper(activity).screenSaved
                            )
                            // Stored before the activity hand-off, so "cred" is already readable
                            // when onUserLoggedIn runs.
                            User.getAppInstance().sharedPrefManager.saveString(
                                "LOGIN_SOURCE",
                                "cred"
                            )
                            // The user reaches the activity first, then sentryUserData, then the
                            // fragment, in the same order as the Google path.
                            val loginActivity = getLoginActivityInstance()!!
                            loginActivity.onUserLoggedIn(response.body()!!, "cred")
                            sentryUserData(response.body()!!)
                            moreOptionsFragment.showContentAfterVerification(response.body()!!)
                        } else {
                            LaunchScreenHelper.verificationFailed(
                                "cred",
                                LaunchScreenHelper(activity).screenSaved
                            )
                            moreOptionsFragment.hideProgress()
                            val errorBody = response.errorBody()
                            errorBody?.let {
                                when {
                                    response.code() == 403 -> {
                                        // The body is read once here. The 403 handling matches the
                                        // Google path: parse, then open the appeal screen, toast
                                        // the message, or fall back to the generic text.
                                        val commonResponse = JSONParser.fromJSON(
                                            it.string(), CommanResponse::class.java
                                        )

                                        if (commonResponse != null) {
                                            if (Utils.isBlockUnderAgeMarried(commonResponse)) {
                                                FragmentHelper.pushBlockUserFragment(
                                                    moreOptionsFragment,
                                                    BlockUserAppealFragment(),
                                                    commonResponse,
                                                    "login_screen"
                                                )
                                            } else {
                                                ToastUtil.error(
                                                    activity,
                                                    commonResponse.message
                                                )
                                            }
                                        } else {
                                            ToastUtil.error(
                                                activity, activity.getString(
                                                    R.string.something_went_wrong_try_again_later
                                                )
                                            )
                                        }
                                    }
                                    else -> {
                                        // Non-403 errors show whatever ApiErrorUtil.errorMsg
                                        // extracts from the raw body.
                                        ToastUtil.error(
                                            activity,
                                            ApiErrorUtil.errorMsg(it.string())
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The failed event and the toast do not depend on the fragment being attached.
                override fun onFailure(call: Call<User>, t: Throwable) {
                    LaunchScreenHelper.verificationFailed(
                        "cred",
                        LaunchScreenHelper(activity).screenSaved
                    )
                    ToastUtil.error(activity, t.message)
                    if (moreOptionsFragment.isAdded)
                        moreOptionsFragment.hideProgress()
                }
            })
        } else {
            // Reached when any of the code, the locale or the country code is empty; the fixed
            // message goes to the fragment only if it is added.
            LaunchScreenHelper.verificationFailed(
                "cred",
                LaunchScreenHelper(activity).screenSaved
            )
            if (moreOptionsFragment.isAdded)
                moreOptionsFragment.onEmptyToken("oops some error occurred while signing in with Cred.")
        }
    }
}
