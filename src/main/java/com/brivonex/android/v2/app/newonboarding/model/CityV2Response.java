/*
 * Wraps a city list response: Gson fills the all and popular_cities arrays into two typed lists.
 * The Parcelable methods carry both lists, each element parcelled by its own class's writeToParcel
 * and CREATOR.
 */
package com.brivonex.android.v2.app.newonboarding.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.model.Model;

import java.util.ArrayList;

public class CityV2Response implements Model, Parcelable {

    /**
     * Stays null unless Gson sees the key, so an absent or JSON-null array leaves null and callers
     * must check before iterating.
     */
    @SerializedName("all")
    @Expose
    private ArrayList<CityV2AllCities> all = null;
    @SerializedName("popular_cities")
    @Expose
    private ArrayList<CityV2PopularCities> popularCities = null;

    public ArrayList<CityV2AllCities> getAll() {
        return all;
    }

    public void setAll(ArrayList<CityV2AllCities> all) {
        this.all = all;
    }

    public ArrayList<CityV2PopularCities> getPopularCities() {
        return popularCities;
    }

    public void setPopularCities(ArrayList<CityV2PopularCities> popularCities) {
        this.popularCities = popularCities;
    }

    public CityV2Response() {
    }

    protected CityV2Response(Parcel in) {
        this.all = in.createTypedArrayList(CityV2AllCities.CREATOR);
        this.popularCities = in.createTypedArrayList(CityV2PopularCities.CREATOR);
    }



    /**
     * writeTypedList records a null list as length -1, which createTypedArrayList turns back into
     * null, so missing lists round-trip unchanged. all must be read before popularCities in both
     * readers.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.all);
        dest.writeTypedList(this.popularCities);
    }

    public void readFromParcel(Parcel source) {
        this.all = source.createTypedArrayList(CityV2AllCities.CREATOR);
        this.popularCities = source.createTypedArrayList(CityV2PopularCities.CREATOR);
    }

    public static final Parcelable.Creator<CityV2Response> CREATOR = new Parcelable.Creator<CityV2Response>() {
        @Override
        public CityV2Response createFromParcel(Parcel source) {
            return new CityV2Response(source);
        }

        @Override
        public CityV2Response[] newArray(int size) {
            return new CityV2Response[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
