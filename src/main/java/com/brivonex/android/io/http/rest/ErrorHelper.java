/*
 * Turns a Volley error into one user-facing message string. getMsg hands off to parseNetworkError.
 * When the server sent a response, that method reads the body through
 * ResponseHelper.jsonFromResponse and uses its "message" field. If there is no response, or no
 * usable message, it falls back to a status-code message or to a message chosen by error class in
 * parseError. A 500 status replaces whatever was found.
 */
package com.brivonex.android.io.http.rest;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.brivonex.android.debug.Logr;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to get the error messages from Network and GSON
 *
 */
public class ErrorHelper {
    private static final String TAG = "ErrorHelper";

    public static String getMsg(VolleyError error) {
        return parseNetworkError(error);
    }

    private static String parseNetworkError(VolleyError volleyError) {
        if (volleyError == null) {
            return "Oops! Unrecognized Fatal Error!";
        }

        String errorMsg = null;
        // With no response there is no body or status to read, so only the error's class decides
        // the message.
        if (volleyError.networkResponse == null) {
            return parseError(volleyError);
        }

        try {
            // If reading or parsing the body throws, errorMsg stays null, so the fallbacks below
            // are applied.
            String responseData = ResponseHelper.jsonFromResponse(volleyError.networkResponse);
            Logr.e(TAG, responseData);
            JSONObject errorObj = new JSONObject(responseData);
            // optString gives an empty string when the key is missing, and the isEmpty check below
            // treats that the same as null.
            errorMsg = errorObj.optString("message");
        } catch (IOException ie) {
            Logr.e(TAG, ie);
        } catch (JSONException je) {
            Logr.e(TAG, je);
        }

        if (TextUtils.isEmpty(errorMsg)) {
            if (volleyError.networkResponse.statusCode == 413) {
                errorMsg = "Too large file or request!";
            } else {
                errorMsg = parseError(volleyError);
            }
        }

        // Runs after the body was read, so a 500 with {"message":"x"} still yields "Server Error".
        if (volleyError.networkResponse.statusCode == 500) {
            errorMsg = "Server Error";
        }

        return errorMsg;
    }

    /**
     * In Volley, NoConnectionError extends NetworkError, so its branch must stay above the
     * NetworkError check. Otherwise it would get the generic network message.
     */
    private static String parseError(VolleyError error){
        String retVal = null;
        if (error instanceof TimeoutError) {
            retVal = "Network TimeOut!";
        } else if (error instanceof NoConnectionError) {
            retVal = "No Network Connection!";
        } else if (error instanceof AuthFailureError) {
            retVal = "Request Not Authenticated!";
        } else if (error instanceof ServerError) {
            retVal = "Server Error!";
        } else if (error instanceof NetworkError) {
            retVal = "Some Network Error!";
        } else {
            retVal = "Unknown Error";
        }

        return retVal;
    }
}
