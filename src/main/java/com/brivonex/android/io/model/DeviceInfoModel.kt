/*
 * Holds a snapshot of device, OS, locale, permission and identifier values as a Gson-mapped
 * record, each property bound to a snake_case JSON key through @SerializedName. Every property
 * carries @Expose, so all of them stay included when Gson is built to skip unexposed fields.
 */
package com.brivonex.android.io.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The six Boolean properties have no defaults, so every constructor call must supply them, while
 * every String property defaults to null. Gson leaves null properties out of its output unless
 * serializeNulls is set. The api_level value is written as a JSON string, not a number.
 */
data class DeviceInfoModel(
    @Expose
    @SerializedName("manufacturer")
    var manufacturer: String? = null,
    @Expose
    @SerializedName("device_brand")
    var deviceBrand: String? = null,
    @Expose
    @SerializedName("device_model")
    var deviceModel: String? = null,
    @Expose
    @SerializedName("timezone")
    var timezone: String? = null,
    @Expose
    @SerializedName("is_rooted")
    var isRooted: Boolean,
    @Expose
    @SerializedName("platform")
    var platform: String? = null,
    @Expose
    @SerializedName("api_level")
    var apiLevel: String? = null,
    @Expose
    @SerializedName("os_name")
    var osName: String? = null,
    @Expose
    @SerializedName("os_version")
    var osVersion: String? = null,
    @Expose
    @SerializedName("is_emulator")
    var isEmulator: Boolean,
    @Expose
    @SerializedName("device_language")
    var deviceLanguage: String? = null,
    @Expose
    @SerializedName("device_country")
    var deviceCountry: String? = null,
    @Expose
    @SerializedName("camera_permission")
    var cameraPermission: Boolean,
    @Expose
    @SerializedName("gallery_permission")
    var galleryPermission: Boolean,
    @Expose
    @SerializedName("remote_notification_permission")
    var remoteNotificationPermission: Boolean,
    @Expose
    @SerializedName("fcm_token")
    var fcmToken: String? = null,
    @Expose
    @SerializedName("advertisement_id")
    var advertisementId: String? = null,
    @Expose
    @SerializedName("is_ad_tracking_enabled")
    var isAdTrackingEnabled: Boolean,
    @Expose
    @SerializedName("device_id")
    var deviceId: String? = null,
    @Expose
    @SerializedName("user_agent")
    var userAgent: String? = null,
    @Expose
    @SerializedName("app_store")
    var appStore: String? = null
)
