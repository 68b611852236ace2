/*
 * Carries the user's match preferences between the preference endpoint, Gson and Android Parcels:
 * the age range, four visibility switches and the nested EditPrefConfig. asModel and asList fetch
 * one object or a list by GET, postModel sends this instance back by POST, and cancel drops
 * requests under TAG, which every request here is built with. The Parcel form writes seven fields
 * in a fixed order, and both readers must follow it.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class EditPrefModel implements Model, Parcelable {

    /**
     * Every Rest call in this class is built with this value, and cancel() passes the same value
     * to Rest.cancelRequest.
     */
    public final static String TAG = "EditGetPrefModel";

    /**
     * Integer rather than int, so a start_age that is absent from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("start_age")
    public Integer startAge;

    @SerializedName("end_age")
    public Integer endAge;

    @SerializedName("show_nearby")
    public boolean showNearby;

    @SerializedName("show_nri")
    public boolean showNri;

    @SerializedName("show_similar")
    public boolean showSimilar;

    @SerializedName("stealth_mode")
    public boolean stealthMode;

    @SerializedName("config")
    public EditPrefConfig editPrefConfig;

    public static void asList(ModelListener<ArrayList<EditPrefModel>> listener) {
        // The anonymous TypeToken subclass captures the generic type ArrayList<EditPrefModel>, so
        // Gson can rebuild each list element as an EditPrefModel rather than as a raw map.
        new Rest<ArrayList<EditPrefModel>>(EditPrefModel.TAG).getModel(url(), (new TypeToken<ArrayList<EditPrefModel>>() {
        }).getType(), listener);
    }

    public static void asModel(ModelListener<EditPrefModel> listener) {
        new Rest<EditPrefModel>(EditPrefModel.TAG).getModel(url(), (new TypeToken<EditPrefModel>() {
        }).getType(), listener);
    }

    public static String url() {
        return "https://app.datingservice.example/" + "api/user/preference/v1/preferences";
    }

    /**
     * Passes this object as the request body, along with the EditPrefModel type token for the
     * reply the listener receives.
     */
    public void postModel(final ModelListener<EditPrefModel> listener) {
        new Rest<EditPrefModel>(EditPrefModel.TAG).postModel(url(), (new TypeToken<EditPrefModel>() {
        }).getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(EditPrefModel.TAG);
    }

    /**
     * args is appended as is after the preferences path, with no encoding.
     */
    public static String url(String args) {
        return "https://app.datingservice.example/" + "api/user/preference/v1/" + "preferences/" + args;
    }

    public static final Parcelable.Creator<EditPrefModel> CREATOR = new Parcelable.Creator<EditPrefModel>() {
        @Override
        public EditPrefModel createFromParcel(Parcel source) {
            return new EditPrefModel(source);
        }

        @Override
        public EditPrefModel[] newArray(int size) {
            return new EditPrefModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null ages, so a null endAge reads back as null, which a plain int write
        // could not do.
        dest.writeValue(this.startAge);
        dest.writeValue(this.endAge);
        // Each boolean travels as one byte: true becomes 1, and readByte() != 0 turns it back into
        // true.
        dest.writeByte(this.showNearby ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showNri ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showSimilar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.stealthMode ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.editPrefConfig, flags);
    }

    public void readFromParcel(Parcel source) {
        // Must read in exactly the order writeToParcel wrote: the two ages, the four flags, then
        // the config.
        this.startAge = (Integer) source.readValue(Integer.class.getClassLoader());
        this.endAge = (Integer) source.readValue(Integer.class.getClassLoader());
        this.showNearby = source.readByte() != 0;
        this.showNri = source.readByte() != 0;
        this.showSimilar = source.readByte() != 0;
        this.stealthMode = source.readByte() != 0;
        this.editPrefConfig = source.readParcelable(EditPrefConfig.class.getClassLoader());
    }

    protected EditPrefModel(Parcel in) {
        this.startAge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endAge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showNearby = in.readByte() != 0;
        this.showNri = in.readByte() != 0;
        this.showSimilar = in.readByte() != 0;
        this.stealthMode = in.readByte() != 0;
        this.editPrefConfig = in.readParcelable(EditPrefConfig.class.getClassLoader());
    }

    public EditPrefModel() {
    }
}
