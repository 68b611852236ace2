/*
 * Acts as the process-wide application object. onCreate stores the single instance, starts the
 * messaging, push, job and debug tooling, and records an install or update once. Most getters
 * build one shared helper (Gson, managers, databases, request queue, image cache) on first call
 * and return it afterwards, and static getInstance lets code without a Context reach them. The
 * class also receives every activity's lifecycle callbacks: it counts started activities to tell
 * foreground from background, tracks the resumed activity's name, and forwards start and stop to
 * the analytics tracker. Static flags such as wasInBackground and visibleActivityName are shared
 * with other screens.
 */
package com.brivonex.android.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import coil.ImageLoader;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.brivonex.android.io.http.Backend;
import com.evernote.android.job.JobManager;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.moengage.core.DataCenter;
import com.moengage.core.MoESdkStateHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.model.AppStatus;
import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.model.InAppData;
import com.moengage.pushbase.MoEPushHelper;
import com.singular.sdk.Singular;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.jobs.TMJobCreator;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.socket.SocketHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.notification.CustomPushMessageListener;
import com.brivonex.android.v2.data.DatabaseManager;
import com.brivonex.android.v2.data.NetworkManager;
import com.brivonex.android.v2.data.SharedPrefManager;
import com.brivonex.android.v2.models.AppState;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.LocaleManager;
import com.brivonex.android.v4.chat.AppContainer;
import com.brivonex.android.v4.chat.AppDatabase;
import com.brivonex.android.v4.other.GenericMethodsKt;

import java.util.concurrent.ConcurrentHashMap;

public class BrivoNexApplication extends Application implements
        ActivityLifecycleCallbacks {

    /**
     * Concurrent map, so threads can read and add trackers without outside locking; keys may be
     * any object.
     */
    public static final ConcurrentHashMap<Object, Tracker> mTrackers = new ConcurrentHashMap<>();
    public static String webViewLogin = "";
    /**
     * isLive wins over isT1; with neither set the label is the dev server.
     */
    private static final String env = Constants.isLive ? "SERVER_WWW"
            : Constants.isT1 ? "SERVER_T1" : "SERVER_DEV";
    /**
     * Starts true, so the first launch counts as coming from the background.
     * activityResumedMatches sets it false, and the last started activity stopping sets it true
     * again.
     */
    public static boolean wasInBackground = true;
    public static long lastGaStartTime = 0;
    public static boolean cdChatTutorialShownInThisSession = false;
    /**
     * Set in onCreate; getInstance returns null before that, for example during attachBaseContext.
     */
    private static BrivoNexApplication mInstance;
    /**
     * Static, so one cache serves the whole process; it is built by getImageCache.
     */
    private static LruCache<String, String> lruCache;
    private static RequestQueue sRequestQueue;
    /**
     * Set on resume and cleared on pause; an empty string means no activity of this app is in
     * front.
     */
    private static String visibleActivityName = "";
    public static boolean isFromMyProfile = false;
    private Gson gson;
    /**
     * Number of activities started and not yet stopped. Reaching 1 on a start means foreground,
     * and reaching 0 on a stop means background.
     */
    private int activityReferences = 0;
    private AppEventsLogger appEventsLogger;
    /**
     * Remembers whether the last stopped activity is being recreated for a configuration change,
     * so a rotation is not counted as leaving and re-entering the foreground.
     */
    private boolean isActivityChangingConfigurations = false;
    private User user;
    private NetworkManager networkManager;
    private SharedPrefManager sharedPrefManager;
    private DatabaseManager databaseManager;
    private AppState appState;
    private ImageLoader gifDecoder;
    private com.brivonex.android.v2.analytics.Analytics analytics;
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly. Without this
     * reference the listener could be garbage collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener fanConfigListener;

    static {
        // Runs once when the class loads, before any activity inflates vector drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public BrivoNexApplication() {
    }

    /**
     * The matches screen is in front: the app is no longer coming back from the background.
     */
    public static void activityResumedMatches(Activity activity) {
        wasInBackground = false;
    }

    /**
     * The matches screen left the front. The app counts as in the background only once its last
     * activity stops (onActivityStopped).
     */
    public static void activityPausedMatches(Activity activity) {
        visibleActivityName = "";
    }

    public static String getVisibleActivityName() {
        return visibleActivityName;
    }

    public AppEventsLogger getAppEventsLogger() {
        if (null == appEventsLogger) {
            appEventsLogger = AppEventsLogger.newLogger(this);
        }
        return appEventsLogger;
    }

    public User getUser_2() {
        // Once set, the cached user is kept; the runnable posted from onCreate also overwrites it
        // from the app state.
        if (null == user) {
            user = User.getUser();
        }
        return user;
    }

    /**
     * Stops the legacy chat connection; reason says why, for the log.
     */
    public static void stopService(Context aContext, String reason) {
        TmLogger.d("SocketHandler", "stopped: " + reason);
        SocketHandler.get(aContext).disconnect();
    }

    /** Drops the legacy chat connection and opens it again while the socket is enabled. */
    public static void forceRestartService(Context aContext, String reason) {
        // Disconnects first so connect opens a fresh connection; when the socket is disabled, the
        // service is only stopped.
        stopService(aContext, reason);
        if (SocketHandler.isSocketEnabled(aContext)) {
            SocketHandler.get(aContext).connect();
        }
    }

    /** Keeps the server's socket flag, read back by SocketHandler.isSocketEnabled. */
    public void enableSocket(Context aContext, boolean enabled) {
        SocketHandler.setSocketEnabled(aContext, enabled);
    }

    /** Keeps the server's socket debug flag. */
    public static void enableSocketDebug(Context aContext, boolean enabled) {
        SPHandler.setBool(aContext, "IS_SOCKET_DEBUG_ENABLED", enabled);
    }

    /**
     * Returns null until onCreate has run.
     */
    public synchronized static BrivoNexApplication getInstance() {
        return mInstance;
    }

    /*
     * Checks if the internet is connected.
     */
    public boolean isInternetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the answer is false.
        if (null != connectivityManager) {
            return isInternetConnect(connectivityManager);
        }
        return false;
    }

    /**
     * The annotation only quiets lint; getAllNetworks needs API 21. Returns true at the first
     * network whose info reports connected, and false when the array is empty or none is
     * connected.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean isInternetConnect(ConnectivityManager connectivityManager) {
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            NetworkInfo networkInfo = connectivityManager
                    .getNetworkInfo(network);

            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }

        }
        return false;
    }

    public DatabaseManager getDatabaseManager() {
        if (null == databaseManager)
            databaseManager = DatabaseManager.newInstance(this);
        return databaseManager;
    }

    AppDatabase db;

    public AppDatabase getAppDatabase() {
        // Takes the database's own shared instance from its companion rather than building one
        // with this context.
        if (null == db)
            db = AppDatabase.Companion.getInstance();
        return db;
    }

    AppContainer container;

    public AppContainer getAppContainer() {
        if (null == container)
            container = new AppContainer();
        return container;
    }


    public NetworkManager getNetworkManager() {
        if (null == networkManager)
            networkManager = NetworkManager.newInstance(this);
        return networkManager;
    }



    public SharedPrefManager getSharedPrefManager() {
        if (null == sharedPrefManager)
            sharedPrefManager = SharedPrefManager.newInstance();
        return sharedPrefManager;
    }

    public AppState getAppState() {
        if (null == appState)
            appState = new AppState();
        return appState;
    }

    public com.brivonex.android.v2.analytics.Analytics getAnalytics() {
        if (null == analytics)
            analytics = com.brivonex.android.v2.analytics.Analytics.newInstance(this);
        return analytics;
    }

    public Gson getGson() {
        if (null == gson)
            gson = new GsonBuilder()
                    .setFieldNamingPolicy(
                            FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();
        return gson;
    }

    /**
     * Falls back to 1080 dp converted to pixels. A 720-pixel display returns 720; a display
     * reporting width 0, or no WindowManager at all, returns dpToPx(1080).
     */
    public Integer getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Integer screenWidth = 1080;
        if (wm != null) {

            Display display = wm.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);

            screenWidth = size.x > 0 ? size.x : UiUtils.dpToPx(1080);
        } else screenWidth = UiUtils.dpToPx(screenWidth);
        return screenWidth;
    }

    public ImageLoader getGifDecoder() {
        // mInstance is this same object once onCreate has run.
        if (null == gifDecoder)
            gifDecoder = GenericMethodsKt.getGifDecoder(mInstance);
        return gifDecoder;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Set before any SDK starts, so getInstance and the getters work while the setup below
        // runs.
        mInstance = this;
        MoEngage moEngage = new MoEngage.Builder(this, getString(R.string.app_id), DataCenter.DATA_CENTER_1).build();
        MoEngage.initialiseDefaultInstance(moEngage);

        if (Constants.isDev) {
            // Passes null, so only the context is supplied for the dev URL suffix.
            ConstantsUrls.setSUFFIX_DEV(getApplicationContext(), null);
        }

        // From here on, the lifecycle callbacks below run for every activity of the app.
        registerActivityLifecycleCallbacks(this);
        // Registers the creator that the job library asks to build each scheduled job.
        JobManager.create(this).addJobCreator(new TMJobCreator());

        // Only non-live builds get Stetho inspection and WebView remote debugging.
        if (!Utility.isLiveRelease()) {
            Stetho.initializeWithDefaults(this);
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Repairs the ad preference before any ad code can read it, and keeps watching it.
        fixFanNumberFormatCrash();
        // The posted work runs on the main thread after onCreate returns, so the image decoder and
        // user load do not lengthen startup.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                gifDecoder = GenericMethodsKt.getGifDecoder(mInstance);
                user = getAppState().getUser();
                if (null != user) {
                    GenericMethodsKt.sentryUserData(user);
                    Singular.setCustomUserId(user.userId);
                }
                // Drops any further queued copies of this runnable from the handler.
                handler.removeCallbacks(this);
            }
        });
        // The posted runnable has not run yet here, so user is non-null only if getUser_2 was
        // called during the steps above.
        if (null != user) {
            Singular.setCustomUserId(user.userId);
        }
        MoEPushHelper.getInstance().registerMessageListener(new CustomPushMessageListener());
        // The in-app listener only logs each message shown or dismissed.
        MoEInAppHelper.getInstance().addInAppLifeCycleListener(new InAppLifeCycleListener() {
            @Override
            public void onShown(InAppData inAppData) {
                Logr.d("BrivoNexApplication", "onShown:" + inAppData);
            }

            @Override
            public void onDismiss(InAppData inAppData) {
                Logr.d("BrivoNexApplication", "onDismiss:" + inAppData);
            }
        });
        // A fresh install with empty preferences takes the INSTALL branch: it sends the "install"
        // event, then sets both flags, so later launches skip the block.
        trackInstallOrUpdate();
        MoESdkStateHelper.enableAdIdTracking(this);
    }

    private void trackInstallOrUpdate() {


// Shared preference to track install or update
        SharedPreferences pref = getSharedPreferences("BrivoNex", Context.MODE_PRIVATE);
        AppStatus status = AppStatus.INSTALL;
        String eventName = "install";
        // Events fire only while already_installed is not yet set. A true "existing" flag reports
        // UPDATE, otherwise INSTALL is reported.
        if (!pref.getBoolean("already_installed", false)) {

            if (pref.getBoolean("existing", false)) {
                status = AppStatus.UPDATE;
                eventName = "update";
            }

            MoEAnalyticsHelper.INSTANCE.setAppStatus(getApplicationContext(), status);
            MoEAnalyticsHelper.INSTANCE.trackEvent(getApplicationContext(), eventName, new Properties());
            // Two separate asynchronous writes, one per key.
            pref.edit().putBoolean("already_installed", true).apply();
            pref.edit().putBoolean("existing", true).apply();
        }

    }

    /**
     * FixFanNumberCrash
     */
    private void fixFanNumberFormatCrash() {
        // This preference file is only used to register the listener; fixFbBug opens the same file
        // itself.
        SharedPreferences pref = getSharedPreferences("com.facebook.ads.FEATURE_CONFIG", Context.MODE_PRIVATE);


        fixFbBug();

        final SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                // Repairs the value after every change to the file, whatever key changed.
                fixFbBug();
            }
        };
        fanConfigListener = listener;
        pref.registerOnSharedPreferenceChangeListener(listener);
    }

    private void fixFbBug() {

        SharedPreferences prefCommon = getSharedPreferences("com.facebook.ads.FEATURE_CONFIG", Context.MODE_PRIVATE);
        // A missing key yields "0", which parses, so the value is left alone.
        String visibleAreaPercentage = prefCommon.getString("visible_area_percentage", "0");
        try {
            // A value such as "0.5" or "" throws NumberFormatException and is replaced with "50".
            // That write fires the listener again, but "50" parses, so it does not loop.
            Integer.valueOf(visibleAreaPercentage);
        } catch (Exception e) {
            // commit writes synchronously, so later readers see the repaired value at once.
            prefCommon.edit().putString("visible_area_percentage", "50").commit();
        }
    }

    public void clearAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            // Cancels every notification this app has posted.
            notificationManager.cancelAll();
        }
    }

    // Fetches the current FCM token and sends it to the server.
    public void fetchFirebaseToken() {
        // Asynchronous: the lambda runs when the token request finishes. A failed task, or a token
        // that Utility.isSet rejects, is ignored.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {

            if (task.isSuccessful()) {
                String newToken = task.getResult();
                if (Utility.isSet(newToken)) {
                    User.sendFCMTokenToServer(newToken);
                    // Stored only after the send call, under the same key name others read.
                    User.getAppInstance().getSharedPrefManager().saveString("REG_ID_PERSISTANT", newToken);
                    Log.e("sendFCMTokenToServer", "FCM token sent");
                }
            }

        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Bundle facebookParams = new Bundle();
        // Runs for each created activity, including ones recreated after rotation.
        facebookParams.putString("fb_content_type",activity.getLocalClassName());
        TrackEventToFbAsyncTask.trackEvent("fb_mobile_content_view", facebookParams);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BrivoNexTrackEvent.onStart(activity);
        ++activityReferences;
        // Example: A starts (count 1, foreground) and B starts (2). After a rotation stop sets the
        // flag, the recreated activity's start reaches 1 without counting as foreground.
        if (activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            TmLogger.d("TM-Jatin", "Foreground");
            isServiceRunning = true;
        }
    }

    /**
     * True between an activity's resume and its pause.
     */
    private static boolean applicationVisible = false;

    private static boolean isServiceRunning = false;

    @Override
    public void onActivityResumed(Activity activity) {
        applicationVisible = true;
        // When A pauses and B resumes, B's pause-then-resume order leaves B's name here.
        visibleActivityName = activity.getLocalClassName();

    }

    @Override
    public void onActivityPaused(Activity activity) {
        applicationVisible = false;
        visibleActivityName = "";

    }

    @Override
    public void onActivityStopped(Activity activity) {
        BrivoNexTrackEvent.onStop(activity);

        // for Changing Configuration (orientation change)
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        --activityReferences;
        if (activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            TmLogger.d("TM-Jatin", "In Background");
            wasInBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public LruCache<String, String> getImageCache() {
        if (null == lruCache) {
            // LruCache's sizeOf is not overridden, so each entry counts as 1 and the limit is
            // 4,194,304 entries.
            int memCacheSize = 1024 * 1024 * 4; // 4 MB
            lruCache = new LruCache<String, String>(memCacheSize);
        }
        return lruCache;
    }

    public RequestQueue getRequestQueue() {
        if (null == sRequestQueue) {
            // Every request URL passes through Backend.rewrite before the connection opens; the
            // queue is static, so one serves the whole process.
            sRequestQueue = Volley.newRequestQueue(getInstance(), new HurlStack(Backend::rewrite));
        }
        return sRequestQueue;
    }

    public void addHttpRequest(Request request) {
        // Builds the queue the same way as getRequestQueue when no one has created it yet.
        if (null == sRequestQueue) {
            sRequestQueue = Volley.newRequestQueue(getInstance(), new HurlStack(Backend::rewrite));
        }
        sRequestQueue.add(request);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the app's saved locale is applied to the base context before
        // anything reads resources.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved locale after every configuration change.
        LocaleManager.setLocale(this);
    }
}
