/*
 * Holds one analytics event as a flat map of string keys to string values. The map is filled
 * either by parsing a JSON object string or from individual event fields, and it is turned back
 * into a JSON string on request.
 */
package com.brivonex.android.app.modal;

import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GaEventModal {
    private final Map<String, String> gaEvent;

    public GaEventModal(String gaEventString) {
        gaEvent = new HashMap<>();
        try {
            // On failure, the map keeps only the keys copied before it, and stays empty if the
            // string itself does not parse; no exception reaches the caller.
            JSONObject gaEventJson = new JSONObject(gaEventString);
            Iterator<String> keys = gaEventJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                gaEvent.put(key, gaEventJson.getString(key));
            }
        } catch (JSONException e) {
            //invalid string.Do nothing
        }
    }

    public GaEventModal(String eventCategory, String eventAction, String eventLabel, long timeTaken, String gender, String city, String age, String userId, String networkClass, String ab_prefix) {
        gaEvent = new HashMap<>();
        // Category and action are stored even when null or empty; the label and user fields are
        // added only when Utility.isSet accepts them.
        gaEvent.put("event_category", eventCategory);
        gaEvent.put("event_action", eventAction);
        if (Utility.isSet(eventLabel))
            gaEvent.put("event_label", eventLabel);
        // Stored as a decimal string, so 1500 becomes "1500".
        gaEvent.put("time_taken_millis", "" + timeTaken);
        if (Utility.isSet(gender))
            gaEvent.put("gender", gender);
        if (Utility.isSet(city))
            gaEvent.put("city", city);
        if (Utility.isSet(age))
            gaEvent.put("age", age);
        if (Utility.isSet(userId))
            gaEvent.put("userId", userId);
        if (Utility.isSet(networkClass))
            gaEvent.put("networkClass", networkClass);
        if (Utility.isSet(ab_prefix))
            gaEvent.put("ab_prefix", ab_prefix);
    }

    public String getJsonStringForEvent() {
        JSONObject jsonObject = new JSONObject();
        for (String key : gaEvent.keySet()) {
            try {
                jsonObject.put(key, gaEvent.get(key));
            } catch (JSONException e) {
                // Returns null rather than a partially built object if any value fails to go in.
                return null;
            }
        }
        return jsonObject.toString();
    }

    public String get(String key) {
        return gaEvent.get(key);
    }

}
