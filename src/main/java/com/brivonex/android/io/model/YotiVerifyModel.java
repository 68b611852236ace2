/*
 * Models a verify call's result (success flag, message and token), fetched or posted through Rest
 * at one verify URL and passed between components as a Parcelable. Each request builds a new Rest
 * with TAG, and cancel passes that same TAG.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class YotiVerifyModel implements Model,Parcelable {
    public static final String TAG = "YotiVerifyModel";

    public boolean success;
    public String message;
    public String token;

    public static void asList(ModelListener<ArrayList<YotiVerifyModel>> modelListener) {
        // The TypeToken subclass keeps the ArrayList element type at runtime so Gson can build a
        // list of these models.
        new Rest<ArrayList<YotiVerifyModel>>(TAG).getModel(url(), new TypeToken<ArrayList<YotiVerifyModel>>() {
        }.getType(), modelListener);
    }

    public static void asModel(ModelListener<YotiVerifyModel> modelListener) {
        new Rest<YotiVerifyModel>(TAG).getModel(url(), new TypeToken<YotiVerifyModel>() {
        }.getType(), modelListener);
    }

    public void postModel(final ModelListener<YotiVerifyModel> modelListener) {
        // Posts this instance as the body; the type token tells Rest to parse the reply as a
        // YotiVerifyModel for the listener.
        new Rest<YotiVerifyModel>(TAG).postModel(url(), new TypeToken<YotiVerifyModel>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://api.app.example/api/v1/yoti/verify";
    }

    public static String url(String id) {
        return "https://api.app.example/api/v1/yoti/verify/" + id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success goes as one byte, 1 or 0; the Parcel constructor reads byte, message and token
        // back in this same order.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.token);
    }

    public YotiVerifyModel() {
    }

    protected YotiVerifyModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.token = in.readString();
    }

    public static final Parcelable.Creator<YotiVerifyModel> CREATOR = new Parcelable.Creator<YotiVerifyModel>() {
        @Override
        public YotiVerifyModel createFromParcel(Parcel source) {
            return new YotiVerifyModel(source);
        }

        @Override
        public YotiVerifyModel[] newArray(int size) {
            return new YotiVerifyModel[size];
        }
    };
}
