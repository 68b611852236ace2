/*
 * Attaches device, app, locale and session headers to each outgoing request, and turns a DNS
 * lookup failure into a locally built response instead of an exception. intercept reads every
 * value from BrivoNexApplication's appState at call time, so the headers reflect the state at the
 * moment the request is sent. headerForSocket builds a similar set of headers as a map, but
 * without the app_name and token headers.
 */
package com.brivonex.android.io.http.rest.listeners

import android.content.res.Resources
import android.os.Build
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v2.utils.LocaleManager
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v2.utils.ToastUtil
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        // addHeader appends rather than replaces, so a header that is already on the request stays
        // and the new value is added alongside it.
        request = request.newBuilder()
            .addHeader("content-type", "application/json")

            .addHeader(
                "country",
                BrivoNexApplication.getInstance().appState.countryCode
            )
            .addHeader("accept", "application/json")
            .addHeader(
                "device_id",
                BrivoNexApplication.getInstance().appState.deviceId
            )
            .addHeader(
                "app_version_code",
                BrivoNexApplication.getInstance().appState.apkVersionCode
            )
            .addHeader(
                "app_version_name",
                BrivoNexApplication.getInstance().appState.apkVersionName
            )
            .addHeader("os", BrivoNexApplication.getInstance().appState.osName)
            .addHeader("os_version", "" + Build.VERSION.SDK_INT)
            .addHeader(
                "app_store",
                BrivoNexApplication.getInstance().appState.appStore
            )
            .addHeader(
                "device_brand",
                BrivoNexApplication.getInstance().appState.deviceBrand
            )
            .addHeader(
                "device_model",
                BrivoNexApplication.getInstance().appState.deviceModel
            )
            .addHeader(
                "screen_size",
                BrivoNexApplication.getInstance().appState.screenHeightWidth
            )
            .addHeader(
                "Accept-Language",
                LocaleManager.getLanguagePref(BrivoNexApplication.getInstance().applicationContext)
            )
            .addHeader(
                "System-Language",
                Resources.getSystem().configuration.locale.language
            )
            .addHeader(
                "app_package_name",
                BrivoNexApplication.getInstance()
                    .getString(R.string.package_name)
            )
            .addHeader("app_name", "ExampleApp ".trim())

            .apply {
                // Token headers are added only when apiToken passes isSet(); for a token abc, the
                // request gets Authorization: Bearer abc and token: abc.
                if (BrivoNexApplication.getInstance().appState.user.apiToken.isSet()) {
                    addHeader(
                        "Authorization",
                        "Bearer " + BrivoNexApplication.getInstance().appState.user.apiToken
                    )
                        // Bearer Token OAuth 2.0
                        .addHeader(
                            "token",
                            BrivoNexApplication.getInstance().appState.user.apiToken
                        )
                    // Token User guard
                }
            }.build()
        val response:Response
        // Only UnknownHostException is caught here; any other IOException from the chain still
        // propagates to the caller.
        try {
            response = chain.proceed(request)
        }
        catch (ex: UnknownHostException){
            // The message is resolved through the application context, so it follows the app's
            // current resources.
            val error = BrivoNexApplication.getInstance().applicationContext.getString(R.string.unable_to_connect_internet)
            // Interceptors run on OkHttp worker threads, so the toast is posted to the main
            // dispatcher; this scope has no parent job tying it to a lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                ToastUtil.error(BrivoNexApplication.getInstance().applicationContext, error)
            }
            // Returns a locally built 500 response with the error text as both message and body,
            // so callers receive an HTTP error response rather than an exception.
            return Response.Builder()
                .code(500)
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message(error)
                .body(ResponseBody.create("application/json".toMediaTypeOrNull(), error))
                .build()
        }
        return response
    }



}

/**
 * Recomputed on every read and stored in a LinkedHashMap, so keys keep the order they are inserted
 * here, and each header maps to a one-element list. Unlike intercept, it has no app_name,
 * Authorization or token entries, and it reads appState through getter calls asserted non-null
 * with !!.
 */
val headerForSocket: Map<String, List<String>>
    get() {
        val headers = LinkedHashMap<String, List<String>>()
        headers["content-type"] = listOf("application/json")
        headers["country"] = listOf(
            BrivoNexApplication.getInstance().appState!!.countryCode
        )
        headers["accept"] = listOf("application/json")
        headers["device_id"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getDeviceId()
        )
        headers["app_version_code"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getAPKVersionCode()
        )
        headers["app_version_name"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getAPKVersionName()
        )
        headers["os"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getOSName()
        )
        // SDK_INT as a decimal string, so for example 34 becomes "34".
        headers["os_version"] = listOf("" + Build.VERSION.SDK_INT)
        headers["device_brand"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getDeviceBrand()
        )
        headers["device_model"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getDeviceModel()
        )
        headers["screen_size"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getScreenHeightWidth()
        )
        headers["Accept-Language"] = listOf(
            LocaleManager.getLanguagePref(BrivoNexApplication.getInstance().applicationContext)
        )
        headers["app_store"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getAppStore()
        )
        // The language of the device's system configuration, which can differ from the app
        // preference sent in Accept-Language.
        headers["System-Language"] = listOf(
            "" + Resources.getSystem().configuration.locale.language
        )
        headers["app_package_name"] = listOf(
            BrivoNexApplication.getInstance().getString(R.string.package_name)
        )
        return headers
    }
