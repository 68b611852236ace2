/*
 * Paired callbacks that deliver either a JSON object result or an exception.
 */
package com.brivonex.android.app.listener;

import org.json.JSONObject;

public interface CachedDataInterface {
    void onSuccess(JSONObject response);

    void onError(Exception e);
}
