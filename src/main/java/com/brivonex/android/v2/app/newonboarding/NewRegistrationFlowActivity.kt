/*
 * Runs the first screen of the registration flow. It fetches metadata from the server before
 * showing any step, then stores the result and puts the gender fragment into the container. The
 * login source comes from the launching intent, or from preferences if the intent lacks it. A
 * failed request leaves the container empty and reports the error through a toast and two
 * analytics events. Back presses always go through an exit confirmation dialog rather than leaving
 * directly.
 */
package com.brivonex.android.v2.app.newonboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.commons.BaseActivity
import com.brivonex.android.v2.app.confirmation.ConfirmationDialog
import com.brivonex.android.v2.app.newonboarding.fragments.GenderFragment
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.DialogDescriptor
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.utils.ToastUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewRegistrationFlowActivity : BaseActivity() {
    companion object {
        /**
         * Starts the activity as the root of a fresh task. Combining CLEAR_TASK with NEW_TASK
         * removes every activity already in that task, so back can't return to earlier screens.
         * NEW_TASK also lets any Context, not just an Activity, launch it.
         */
        fun startRegistrationFlowActivity(
            aContext: Context,
            loginSource: String?,


        ) {

            val intent = Intent(
                aContext,
                NewRegistrationFlowActivity::class.java
            )

            intent.putExtra("login_source", loginSource)
            intent.flags =
                (Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK)

            aContext.startActivity(intent)
        }
    }


    private val TAG = "NewRegistrationFlow"

    private var apiCall: Call<MetaModel>? = null
    /**
     * Holds an empty MetaModel until the metadata call succeeds, then is replaced by the response
     * body.
     */
    var metamodel: MetaModel = MetaModel()
     var loginsource: String= ""
        private set
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_activityabc)

        // The extra wins; only when the intent has no "login_source" string is the value stored
        // under "LOGIN_SOURCE" used.
        loginsource = intent?.getStringExtra("login_source")
            ?: SPHandler.getString(this, "LOGIN_SOURCE")

        // The first fragment is added only in the success callback, so the screen shows just the
        // layout until the request returns.
        callMetaAPI()
    }


    override fun onBackPressed() {

        showExitConfirmationDialog()
    }


    private fun showExitConfirmationDialog() {

        // The positive button calls super.onBackPressed, the base back behaviour this class's
        // override bypasses; cancelling or choosing no keeps the user here.
        val aDialogDescriptor = DialogDescriptor.Builder().setIsCancellable(true)
            .setMessage(getString(R.string.exitMessage))
            .setPositiveBtnClickHandler { super.onBackPressed() }
            .setPositiveBtnText(getString(R.string.yes))
            .setNegativeBtnText(getString(R.string.no)).build()

        ConfirmationDialog.open(supportFragmentManager, aDialogDescriptor)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logr.d(TAG, "onSaveInstanceState: ")
        outState.putBoolean("isPush", false)
    }


    override fun onStart() {
        super.onStart()
        Logr.d(TAG, "onStart: ")
    }

    override fun onStop() {
        super.onStop()
        Logr.d(TAG, "onStop: ")
    }

    /**
     * Because the transition is applied inside finish, every finish call, including the one
     * reached through the dialog, uses these animations.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.right_to_left_swipe, R.anim.exit_to_left)
    }

    private fun callMetaAPI() {
        val apiService = ApiClient.authenticatedClient.create(WebAPIService::class.java)
        apiCall = apiService.getmetadata()
        apiCall!!.enqueue(object : Callback<MetaModel> {


            override fun onResponse(
                call: Call<MetaModel>,
                response: Response<MetaModel>
            ) {
                // Skips UI work if the activity was destroyed while the request was in flight, so
                // no fragment transaction targets a dead activity.
                if (!this@NewRegistrationFlowActivity.isDestroyed) {
                    if (response.isSuccessful) {
                        // A successful response is assumed to carry a body; `!!` throws if it is
                        // null.
                        metamodel = response.body()!!
                        PrefObjectsUtil.setMetaModelObj(
                            applicationContext,
                            metamodel,
                            "metamodel"
                        )
                        // commitAllowingStateLoss lets the transaction go through even if the
                        // response arrives after onSaveInstanceState, where a plain commit would
                        // throw.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container_login, GenderFragment())
                            .commitAllowingStateLoss()
                    } else {
                        // The body string is read once into errorString and that single value
                        // feeds the toast and both analytics events.
                        response.errorBody()?.let {
                            // A response body can only be consumed once
                            val errorString = it.string()
                            ToastUtil.error(applicationContext, ApiErrorUtil.errorMsg(errorString))
                            Analytics.companyNameIncomeNextClickFailed(errorString)
                            Analytics.designationNextClickFailed(errorString)
                        }
                    }
                }
            }

            // Called when no HTTP response was obtained; reports the throwable's message the same
            // way, and toString turns a null message into "null".
            override fun onFailure(call: Call<MetaModel>, t: Throwable) {
                ToastUtil.error(applicationContext, t.message)
                Log.e(TAG, "failure  ${t.message}")
                Analytics.companyNameIncomeNextClickFailed(t.message.toString())
                Analytics.designationNextClickFailed(t.message.toString())
            }
        })
    }

}
