/*
 * Background WorkManager job that collects device, locale, permission, notification and tracking
 * details from the application's shared appState and submits them to the server through
 * RetrofitHelper.apiService. doWork calls sendDeviceInfo once and then reports success.
 */
package com.brivonex.android.v4.other

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.DeviceInfoModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.notification.util.NotificationHandlerV2

class ClientApiWorkRequest(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Success is returned as soon as sendDeviceInfo returns, whatever the server answers, so
        // WorkManager schedules no retry from this worker.
        sendDeviceInfo()
        return Result.success()

    }

    fun sendDeviceInfo() {
        val appState = BrivoNexApplication.getInstance().appState
        // The SDK level as text fills both version slots, e.g. 33 becomes "33".
        val value = Build.VERSION.SDK_INT.toString()
        // Arguments are positional, so their order must follow the DeviceInfoModel constructor;
        // language and country come from system resources, i.e. the device setting.
        val deviceInfoModel = DeviceInfoModel(
            appState.deviceBrand,
            appState.deviceBrand,
            appState.deviceModel,
            appState.timezone,
            appState.isRooted,
            "android",
            value,
            "android",
            value,
            appState.isEmulator,
            Resources.getSystem().configuration.locale.language,
            Resources.getSystem().configuration.locale.country,
            appState.hasCameraPermission(),
            appState.hasGalleryPermission(),
            NotificationHandlerV2.areNotificationsEnabled(),
            appState.fcmToken,
            appState.advertisementId,
            appState.isLimitTrackingEnabled,
            appState.deviceId,
            appState.userAgent,
            appState.appStore
        )
        // Both callbacks are empty, so the outcome of the submission is not acted on here.
        RetrofitHelper.apiService.submitDeviceInfo(deviceInfoModel).fireRequest(onSuccessRequest = {}, onFailedRequest = {})
    }
}
