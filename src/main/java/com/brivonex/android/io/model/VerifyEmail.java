/*
 * Posts itself as the body to a save-email endpoint through Rest, with a success flag, email and
 * message as its fields; cancel stops requests made under the same TAG.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class VerifyEmail implements Model {

    public static final String TAG = "VerifyEmail";

    public boolean success;
    public String email;
    public String message;

    public void postModel(final ModelListener<VerifyEmail> modelListener) {
        new Rest<VerifyEmail>(TAG).postModel(url(), new TypeToken<VerifyEmail>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://api.app.example/api/v1/user/save-email";
    }

    public static String url(String id) {
        // Appends the id after a slash to the base save-email URL.
        return "https://api.app.example/api/v1/user/save-email/" + id;
    }
}
