/*
 * Holds the session's User and UserConfig, loaded lazily on first get and replaceable through the
 * setters. It also offers getters for device and app facts, which NetworkManager turns into
 * headers. Most device getters query the system on each call instead of caching, so values such as
 * screen size follow the current configuration. The advertising id is fetched once on a thread
 * started by the constructor. The two fields it writes are volatile so other threads see the
 * values once they are set.
 */
package com.brivonex.android.v2.models;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.io.model.UserConfig;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * In-memory state of the running app: the current User and UserConfig (loaded from preferences on
 * first use) and the device facts sent to the server with each request.
 */
public class AppState {
    private User user;
    private UserConfig userConfig;
    private boolean referralVisible;
    /**
     * Written only by the lookup thread and read from any thread, hence volatile.
     */
    private volatile String advertisementId;
    private volatile boolean limitTrackingEnabled;

    public AppState() {
        // The advertising id lookup blocks, so it runs once on its own thread.
        new Thread(() -> {
            try {
                // getAdvertisingIdInfo blocks and throws on the main thread, so it must run here.
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(app());
                advertisementId = info.getId();
                // If the lookup throws before this point, the tracking flag stays false.
                limitTrackingEnabled = info.isLimitAdTrackingEnabled();
            } catch (Throwable ignored) {
            }
        }).start();
    }

    private static Context app() {
        return BrivoNexApplication.getInstance();
    }

    public User getUser() {
        // Loaded on first use; after setUser(null), the next call loads it again.
        if (user == null) user = User.getUser();
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserConfig getUserConfig() {
        // Same lazy load as getUser; setUserConfig(null) forces a reload.
        if (userConfig == null) userConfig = UserConfig.getUserConfig();
        return userConfig;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setReferralVisible(boolean referralVisible) {
        this.referralVisible = referralVisible;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Empty instead of null, so the device_id header never holds null.
        return id == null ? "" : id;
    }

    private PackageInfo packageInfo() {
        try {
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getAPKVersionCode() {
        PackageInfo info = packageInfo();
        // The integer versionCode as text, for example 120 becomes "120"; empty when package info
        // is missing.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public String getAPKVersionName() {
        PackageInfo info = packageInfo();
        // Empty when the package info or its versionName is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getOSName() {
        return "android";
    }

    public String getAppStore() {
        return "google";
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public int getScreenWidth() {
        return app().getResources().getDisplayMetrics().widthPixels;
    }

    /** "heightxwidth" in pixels. */
    public String getScreenHeightWidth() {
        DisplayMetrics metrics = app().getResources().getDisplayMetrics();
        // Height comes first: a portrait phone gives for example "2340x1080".
        return metrics.heightPixels + "x" + metrics.widthPixels;
    }

    /** ISO country of the mobile network, else of the SIM, else of the default locale. */
    public String getCountryCode() {
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getNetworkCountryIso();
        // Without a TelephonyManager the SIM step is skipped and the locale decides.
        if (TextUtils.isEmpty(country) && tm != null) country = tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) country = Locale.getDefault().getCountry();
        // Locale.US keeps the upper-casing free of locale rules, such as Turkish dotted and
        // dotless i.
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /** True when a su binary is present in one of the usual places. */
    public boolean isRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su",
                "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"}) {
            if (new File(path).exists()) return true;
        }
        // With no su file found, a build signed with test keys also counts as rooted.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public boolean isEmulator() {
        // Any single marker of a generic or emulator build counts.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    public boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public boolean hasGalleryPermission() {
        // From Android 13 (TIRAMISU), reading images needs READ_MEDIA_IMAGES; older versions check
        // READ_EXTERNAL_STORAGE.
        return granted(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(app(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The push registration token saved by the app, or null before one was received. */
    public String getFcmToken() {
        return BrivoNexApplication.getInstance().getSharedPrefManager().getString("REG_ID_PERSISTANT");
    }

    /** Null until the background lookup has finished (or when Play services are missing). */
    public String getAdvertisementId() {
        return advertisementId;
    }

    public boolean isLimitTrackingEnabled() {
        return limitTrackingEnabled;
    }

    public String getUserAgent() {
        try {
            // Can throw when the WebView provider is unavailable; the JVM's http.agent property is
            // used then.
            return WebSettings.getDefaultUserAgent(app());
        } catch (RuntimeException e) {
            return System.getProperty("http.agent");
        }
    }
}
