/*
 * Requests the current user's data. A non-null response is stored in three places: the User class,
 * the application state and this object's user field. An error with a message is shown as a toast.
 */
package com.brivonex.android.v4.packages.utils

import android.content.Context

import com.android.volley.VolleyError
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet

object CallUserApiUtil {
    internal var user: User? = null
    fun getUserData(context: Context): User? {
        User.fetchUserData(object : ModelListener<User?> {
            override fun onResponse(user: User?) {
                if (user != null) {
                    User.setUser(user)
                    BrivoNexApplication.getInstance()
                            .appState.user = user
                    CallUserApiUtil.user = user
                }
            }

            override fun onErrorResponse(volleyError: VolleyError?) {
                if (volleyError != null) {
                    if (volleyError.message.isSet()) {
                        ToastUtil.error(context, volleyError.message)
                    }
                }
            }
        })

        // Returns the field as it stands when this call ends, so if the response arrives later the
        // caller gets an earlier cached user or null.
        return user
    }

}
