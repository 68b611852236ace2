/*
 * Gives each install one fixed launch screen variant and forwards verification events to Analytics
 * with that variant's name. The constructor reads the saved variant from the default preferences
 * and, on first run, picks one of the three and saves it.
 */
package com.brivonex.android.v2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivonex.android.analytics.Analytics;

import java.util.Random;

/**
 * The launch screen variant ("blue", "jodi" or "white") of this install: picked at random on first use
 * and kept, so login analytics can name the image the user saw.
 */
public class LaunchScreenHelper {
    private static final String KEY = "LAUNCH_SCREEN_SAVED";
    private static final String[] SCREENS = {"blue", "jodi", "white"};
    private static final String SCREEN_NAME = "login_screen";
    private final String screenSaved;

    public LaunchScreenHelper(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String saved = prefs.getString(KEY, null);
        if (saved == null) {
            // nextInt(3) gives 0, 1 or 2; 2, for instance, picks "white", which every later start
            // then reads back.
            saved = SCREENS[new Random().nextInt(SCREENS.length)];
            // apply writes in the background, but the value is also kept in screenSaved, so this
            // instance does not wait for the write to finish.
            prefs.edit().putString(KEY, saved).apply();
        }
        screenSaved = saved;
    }

    public String getScreenSaved() {
        return screenSaved;
    }

    public static void verificationStarted(String source, String imageName) {
        Analytics.verificationStarted(source, SCREEN_NAME, imageName);
    }

    public static void verificationFinished(String source, String imageName) {
        Analytics.verificationFinished(source, SCREEN_NAME, imageName);
    }

    /**
     * Failed and viewed events pass no screen name, unlike started and finished.
     */
    public static void verificationFailed(String source, String imageName) {
        Analytics.verificationFailed(source, imageName);
    }

    public static void verificationViewed(String imageName) {
        Analytics.verificationViewed(imageName);
    }
}
