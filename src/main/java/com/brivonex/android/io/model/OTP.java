/*
 * Posts a request carrying country code, mobile and email, with success and message alongside as
 * fields that neither the constructor nor post sets. post picks the retry or plain address and
 * sends this object through Rest under TAG, typed by a TypeToken for OTP; cancel drops requests
 * with that TAG.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.lang.reflect.Type;

public class OTP implements Model {

    public static final String TAG = "OTP";

    public String countryCode;
    public String mobile;
    public String email;

    public boolean success;

    public String message;

    public OTP(String countryCode, String mobile, String email) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.email = email;
    }


    public void post(final ModelListener<OTP> modelListener, boolean isRetry) {
        // isRetry only chooses between the two addresses below; the body is this object either
        // way.
        String url = isRetry ? retryUrl() : url();
        Type modelType = new TypeToken<OTP>() {
        }.getType();
        new Rest<OTP>(TAG).postModel(url, modelType, this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String retryUrl() {
        return "https://app.matchapp.example/api/auth/mobile/v1/send-otp?retry=true";
    }

    public static String url() {
        return "https://app.matchapp.example/api/auth/mobile/v1/send-otp";
    }
}
