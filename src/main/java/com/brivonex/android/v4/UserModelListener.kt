/*
 * Handles a user fetch result. On success it calls openUserBioToFill with the possibly null user,
 * but only when isbuySelect was true at construction. On failure it shows the error message as a
 * toast.
 */
package com.brivonex.android.v4

import com.android.volley.VolleyError
import com.brivonex.android.io.http.rest.ErrorHelper
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.ToastUtil

class UserModelListener(
    private val isbuySelect: Boolean,
    private val mainActivity: TMMainActivity
) : ModelListener<User> {
    override fun onResponse(response: User?) {
        if (isbuySelect) mainActivity.openUserBioToFill(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        ToastUtil.error(mainActivity, ErrorHelper.getMsg(error))
    }
}
