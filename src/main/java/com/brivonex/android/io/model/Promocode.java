/*
 * Result of applying a coupon code: a success flag, a message, the code and a user id, plus
 * helpers that call the coupon endpoint through Rest. postModel sends this instance as the request
 * body and asks for a Promocode back. asList and asModel send GET requests to the same path.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class Promocode implements Model {
    public static final String TAG = "Promocode";
    public boolean success;
    public String message;
    public String couponCode;
    public String userId;

    public static void asList(ModelListener<ArrayList<Promocode>> listener) {
        Rest<ArrayList<Promocode>> promocodeRest = new Rest<>(TAG);
        promocodeRest.getModel(Promocode.url(), new TypeToken<ArrayList<Promocode>>() {
        }.getType(), listener);
    }

    public static void asModel(ModelListener<Promocode> listener) {
        Rest<Promocode> promocodeRest = new Rest<>(TAG);
        promocodeRest.getModel(Promocode.url(), new TypeToken<Promocode>() {
        }.getType(), listener);
    }

    public void postModel(final ModelListener<Promocode> listener) {
        Rest<Promocode> promocodeRest = new Rest<>(TAG);
        // Passing this makes the current field values the request payload. The TypeToken
        // separately gives the type the reply is parsed into.
        promocodeRest.postModel(Promocode.url(), new TypeToken<Promocode>() {
        }.getType(), this, listener);
    }

    /**
     * Uses the same TAG string that every Rest instance in this class is constructed with.
     */
    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Appends params after apply-coupon with a slash, so url("abc") ends in apply-coupon/abc.
     */
    public static String url(String params) {
        return "https://app.matchmaker.example/" + "api/v1/apply-coupon" + "/" + params;
    }

    public static String url() {
        return "https://app.matchmaker.example/" + "api/v1/apply-coupon";
    }
}
