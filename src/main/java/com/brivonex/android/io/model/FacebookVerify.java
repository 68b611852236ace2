/*
 * Sends a social sign-in access token to the verify endpoint and holds the answer. postModel posts
 * this object with accessToken as the token field, and success, message and user hold the reply
 * fields. asList and asModel GET the same path, and cancel() drops requests made under TAG. No
 * field has SerializedName, so the JSON keys match the Java names.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class FacebookVerify implements Model {

    public final static String TAG = "FacebookVerify";

    public boolean success;

    public String message;

    public String accessToken;

    /**
     * Fully qualified because the user type lives in a different package from this model.
     */
    public com.brivonex.android.v2.models.User user;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
    
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public com.brivonex.android.v2.models.User getUser() {
        return user;
    }

    public void setUser(com.brivonex.android.v2.models.User user) {
        this.user = user;
    }

    public static void asList(ModelListener<ArrayList<FacebookVerify>> listener) {
        new Rest<ArrayList<FacebookVerify>>(FacebookVerify.TAG).getModel(url(), (new TypeToken<ArrayList<FacebookVerify>>() { }).getType(), listener);
    }

    public static void asModel(ModelListener<FacebookVerify> listener) {
        new Rest<FacebookVerify>(FacebookVerify.TAG).getModel(url(), (new TypeToken<FacebookVerify>() { }).getType(), listener);
    }

    public void postModel(final ModelListener<FacebookVerify> listener) {
        new Rest<FacebookVerify>(FacebookVerify.TAG).postModel(url(), (new TypeToken<FacebookVerify>() { }).getType(), this, listener);
        // Runs right after the request is handed to Rest; the log message carries no request data
        // such as the token.
        Logr.d(FacebookVerify.TAG, "postModel: ");
    }

    public static void cancel() {
        Rest.cancelRequest(FacebookVerify.TAG);
    }

    /**
     * args is appended after a slash, unencoded.
     */
    public static String url(String args) {
        return "https://app.datingservice.example/" + "api/v1/" + "facebook/verify-access-token" + '/' + args;
    }

    public static String url() {
        return "https://app.datingservice.example/" + "api/v1/" + "facebook/verify-access-token";
    }
}
