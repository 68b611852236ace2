/*
 * Fetches app metadata with the authenticated client, keeps the latest result in the public
 * metamodel field and saves it to preferences under the key "metamodel". Every outcome hides the
 * alert dialog shown through Helper, and an error response or failure also shows a toast.
 */
package com.brivonex.android.v2.app.home.newmyprofile

import android.content.Context

import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.MetaModel
import com.brivonex.android.v2.utils.ToastUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
Handle MetaApiCall
 */
object MetaAPICallUtil {
    /**
     * This holds an empty MetaModel until the first successful response replaces it.
     */
    var metamodel: MetaModel = MetaModel()
    private var apiCall: Call<MetaModel>? = null

    fun callMetaAPI(context: Context) {

        val webAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        apiCall = webAPIService.getmetadata()
        apiCall!!.enqueue(object : Callback<MetaModel> {

            override fun onResponse(call: Call<MetaModel>, response: Response<MetaModel>) {

                if (response.isSuccessful) {

                    Helper.hideAlertDialog()

                    // The field is updated before it is passed to setMetaModelObj, so the saved
                    // value matches it. A null body makes this cast throw, and the previous value
                    // stays in place.
                    metamodel = response.body() as MetaModel

                    PrefObjectsUtil.setMetaModelObj(context, metamodel, "metamodel")

                    Helper.hideAlertDialog()

                } else {
                    Helper.hideAlertDialog()
                    ToastUtil.error(context, ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                }
            }

            override fun onFailure(call: Call<MetaModel>, throwable: Throwable) {
                Helper.showToast(context, throwable.message)
                Helper.hideAlertDialog()
            }
        })
    }
}
