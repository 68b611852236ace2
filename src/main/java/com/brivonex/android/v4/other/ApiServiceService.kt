/*
 * Collects device, locale, permission and tracking details into one model, posts it through the
 * shared Retrofit service, then stops itself. Every startService call sends a fresh submission, so
 * repeated starts send repeated requests. The service offers no binding interface.
 */
package com.brivonex.android.v4.other

import android.app.Service
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.IBinder
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.DeviceInfoModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.notification.util.NotificationHandlerV2

class ApiServiceService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //Called every time a client starts the service by calling startService
        sendDeviceInfo()
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed, so an interrupted submission is dropped.
        return START_NOT_STICKY
    }

    fun sendDeviceInfo() {
        val brivonexApplication = BrivoNexApplication.getInstance()
        // The non-null assertion throws if the application instance is missing, which would crash
        // before any request is sent.
        val appState = brivonexApplication!!.appState
        // The arguments are positional, so their order must match the DeviceInfoModel constructor;
        // the platform name and SDK level each fill two separate parameters.
        val deviceInfoModel = DeviceInfoModel(appState.deviceBrand,
            appState.getDeviceBrand(),
            appState.deviceModel,
            appState.timezone,
            appState.isRooted,
            "android",
            Build.VERSION.SDK_INT.toString(),
            "android",
            Build.VERSION.SDK_INT.toString(),
            appState.isEmulator,
            Resources.getSystem().configuration.locale.language,
            Resources.getSystem().configuration.locale.country,
            appState.hasCameraPermission(),
            appState.hasGalleryPermission(),
            NotificationHandlerV2.areNotificationsEnabled(),
            appState.fcmToken,
            appState.advertisementId,
            appState.isLimitTrackingEnabled,
            appState.getDeviceId(),
            appState.getUserAgent(),
            appState.appStore)

        // The service stops itself once the request finishes, whether it succeeded or failed
        RetrofitHelper.apiService.submitDeviceInfo(deviceInfoModel).fireRequest(
            {
                stopSelf()
            },
            {
                stopSelf()
            })
    }
}
