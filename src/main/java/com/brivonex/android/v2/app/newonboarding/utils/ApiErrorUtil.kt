/*
 * Turns an error response body into a message to show the user.
 */
package com.brivonex.android.v2.app.newonboarding.utils

import android.util.Log
import com.google.gson.GsonBuilder
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.CommanResponse

object ApiErrorUtil {
    private var loginError: CommanResponse = CommanResponse()
    private var errorMsg: String = ""

    /**
     * Closes any alert dialog, parses the body with Gson into CommanResponse, logs its message and
     * returns it. If any step throws, for example on malformed JSON, it returns the generic oops
     * string resource instead. Each call overwrites the shared errorMsg field with its result.
     */
    fun errorMsg(error: String): String {
        try {
          Helper.hideAlertDialog()
          val gson = GsonBuilder().setPrettyPrinting().create()
          loginError = gson.fromJson(error, CommanResponse::class.java)
          errorMsg = loginError.message
          Log.e("loginError", "" + errorMsg)
        }catch (ex: Exception){
            errorMsg = BrivoNexApplication.getInstance().applicationContext.resources.getString(R.string.oops_something_went_wrong)
        }
        return errorMsg
    }
}
