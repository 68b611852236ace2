/*
 * Wraps a NitroStats object as the response model of a GET request and can be parcelled with it
 * nested. asModel builds a TypeToken for NitroStatsApi so Rest knows what to parse into, then
 * issues the request under TAG; cancel uses the same TAG to drop pending requests.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.lang.reflect.Type;

@SuppressWarnings({"WeakerAccess", "unused", "UnusedReturnValue"})
public class NitroStatsApi implements Model, Parcelable {

    public static final String TAG = "NitroStatsApi";
    public NitroStats nitroStats;

    public static void asModel(ModelListener<NitroStatsApi> modelListener) {
        Type modelType = new TypeToken<NitroStatsApi>() {
        }.getType();
        new Rest<NitroStatsApi>(TAG).getModel(url(), modelType, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url(){
        return "https://app.matchapp.example/api/v1/nitro-stats";
    }

    public static String url(String localId){
        // Appends the id as one more path segment, so an id of 42 gives the base address followed
        // by /42.
        return url() + "/" + localId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.nitroStats, flags);
    }

    public NitroStatsApi() {
    }

    protected NitroStatsApi(Parcel in) {
        // The NitroStats class loader lets readParcelable find that type's CREATOR; a null
        // nitroStats written by writeParcelable reads back as null.
        this.nitroStats = in.readParcelable(NitroStats.class.getClassLoader());
    }

    public static final Parcelable.Creator<NitroStatsApi> CREATOR = new Parcelable.Creator<NitroStatsApi>() {
        @Override
        public NitroStatsApi createFromParcel(Parcel source) {
            return new NitroStatsApi(source);
        }

        @Override
        public NitroStatsApi[] newArray(int size) {
            return new NitroStatsApi[size];
        }
    };
}
