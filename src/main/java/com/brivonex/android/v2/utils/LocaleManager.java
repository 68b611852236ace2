/*
 * Saves the chosen language code in the default preferences and wraps contexts in a Configuration
 * that uses that locale. setLocale reapplies the saved code, while setNewLocale saves a new code
 * first; both go through updateResources. Two maps turn codes into names, one with fixed English
 * names and one read from string resources.
 */
package com.brivonex.android.v2.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.brivonex.android.app.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;

/** Keeps the app language chosen by the user and applies it to contexts. */
public final class LocaleManager {
    private static final String LANGUAGE_PREF = "LOCALE_MANAGER_LANGUAGE";
    /**
     * Row order matters: getLanguageMap pairs row i with the i-th string resource, so both lists
     * must keep the same order and length.
     */
    private static final String[][] LANGUAGES = {{"en", "English"}, {"hi", "Hindi"}, {"ta", "Tamil"}, {"te", "Telugu"},
            {"ml", "Malayalam"}, {"kn", "Kannada"}, {"mr", "Marathi"}, {"pa", "Punjabi"}, {"gu", "Gujarati"}, {"bn", "Bengali"}};

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({"en", "hi", "ta", "te", "ml", "kn", "mr", "pa", "gu", "bn"})
    public @interface LocaleDef {
    }

    private LocaleManager() {
    }

    /** The saved language code, or "" when the user never picked one. */
    public static String getLanguagePref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_PREF, "");
    }

    /** Wraps the context with the saved language, if any. */
    public static Context setLocale(Context context) {
        if (context == null) return null;
        String language = getLanguagePref(context);
        // With nothing saved, the context is returned as it is and keeps the device language.
        return TextUtils.isEmpty(language) ? context : updateResources(context, language);
    }

    public static Context setNewLocale(Context context, @LocaleDef String language) {
        // commit writes synchronously, so the code is stored before the new context is returned.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_PREF, language).commit();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // This also changes the process-wide default Locale, which affects anything that formats
        // with Locale.getDefault().
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // The returned context carries the locale; the context passed in is not changed.
        return context.createConfigurationContext(config);
    }

    /** Language code to English name. */
    public static HashMap<String, String> getLanguageName() {
        HashMap<String, String> map = new HashMap<>();
        for (String[] l : LANGUAGES) map.put(l[0], l[1]);
        return map;
    }

    /** Language code to the name shown to the user. */
    public static HashMap<String, String> getLanguageMap(Context context) {
        int[] names = {R.string.default_lang_text, R.string.hindi, R.string.tamil, R.string.telugu, R.string.malayalam,
                R.string.kannada, R.string.marathi, R.string.punjabi, R.string.gujarati, R.string.bengali};
        HashMap<String, String> map = new HashMap<>();
        // For example, index 1 pairs "hi" with R.string.hindi.
        for (int i = 0; i < names.length; i++) map.put(LANGUAGES[i][0], context.getString(names[i]));
        return map;
    }
}
