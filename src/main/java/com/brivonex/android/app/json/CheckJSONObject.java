package com.brivonex.android.app.json;

import com.crashlytics.android.Crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

class CheckJSONObject {

    /**
     * Method to check if the string returned is a valid json or not
     *
     * @param testString string to be checked
     * @return true if it can be instantiated as a valid json, false otherwise
     */
    static boolean isJSONStringValid(String testString) {

        // Only JSON object text counts. A valid array string returns false, and every parse
        // failure is logged to Crashlytics.
        try {
            new JSONObject(testString);
            return true;
        } catch (JSONException exception) {
            Crashlytics.logException(exception);
            return false;
        }
    }
}
