/*
 * Sends this instance to the spin-wheel credit endpoint and reads back spokeValue, success and
 * message. The request is tagged with TAG so cancel can stop it.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class SpinWheelModel implements Model {
    public static final String TAG = "SpinWheel";


    public String spokeValue;
    public boolean success;
    public String message;
    public String userId;

    /**
     * This object is the request body; the listener receives the reply as a new SpinWheelModel.
     */
    public void postModel(final ModelListener<SpinWheelModel> listener) {
        new Rest<SpinWheelModel>(TAG).postModel(
                SpinWheelModel.url(),
                new TypeToken<SpinWheelModel>() {
                }.getType(),
                this,
                listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://app.dating-service.example/api/v1/spin-wheel-credit";
    }
}
