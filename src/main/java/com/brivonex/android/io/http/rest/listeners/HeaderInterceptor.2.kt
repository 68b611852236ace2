package com.brivonex.android.io.http.rest.listeners

import android.content.res.Resources
import android.os.Build
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v2.utils.LocaleManager

/**
 * Builds a new map on every read. LinkedHashMap keeps the headers in the order they are added
 * here. Each appState!! throws NullPointerException if the app state has not been set.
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
        // Sends the numeric SDK level as a decimal string, not the release name.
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
        // The app's chosen language, which can differ from the device language sent in
        // System-Language below.
        headers["Accept-Language"] = listOf(
            LocaleManager.getLanguagePref(BrivoNexApplication.getInstance().applicationContext)
        )
        headers["app_store"] = listOf(
            BrivoNexApplication.getInstance().appState!!.getAppStore()
        )
        // Reads the device-wide locale from Resources.getSystem(), so a per-app language override
        // does not change this value.
        headers["System-Language"] = listOf(
            "" + Resources.getSystem().configuration.locale.language
        )
        headers["app_package_name"] = listOf(
            BrivoNexApplication.getInstance().getString(R.string.package_name)
        )
        return headers
    }
