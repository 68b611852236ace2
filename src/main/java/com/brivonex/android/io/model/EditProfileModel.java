/*
 * Holds the profile fields a user edits and posts them to the version 2 user endpoint through
 * Rest, and cancel() drops requests made under the same TAG. No field carries SerializedName, so
 * Gson maps each JSON key to the Java field of the same name.
 */
package com.brivonex.android.io.model;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class EditProfileModel implements Model {

    public final static String TAG = "EditProfileModel";

    public String fname;

    public String lname;

    public String message;

    public String bioText;

    public String height;

    public Userdata userData;

    public String education;

    public ArrayList<String> hashtags;

    public void postModel(final ModelListener<EditProfileModel> listener) {
        new Rest<EditProfileModel>(EditProfileModel.TAG).postModel(url(), (new TypeToken<EditProfileModel>() {
        }).getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(EditProfileModel.TAG);
    }

    /**
     * args is appended after a slash, without encoding.
     */
    public static String url(String args) {
        return "https://app.datingservice.example/" + "api/v2/" + "user" + '/' + args;
    }

    public static String url() {
        return "https://app.datingservice.example/" + "api/v2/" + "user";
    }
}
