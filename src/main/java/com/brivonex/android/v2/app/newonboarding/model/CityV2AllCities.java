/*
 * Holds one city entry of a city list. Gson maps snake_case JSON keys onto boxed fields, so a
 * missing key stays null, and the entry travels between Android components as a Parcelable.
 * writeToParcel emits eight values in a fixed order, and the Parcel constructor used by CREATOR
 * and readFromParcel read them back in that same order.
 */
package com.brivonex.android.v2.app.newonboarding.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.model.Model;

public class CityV2AllCities implements Model, Parcelable {

    /**
     * The Boolean is boxed, like the Integer ids below, so an absent key leaves null, and unboxing
     * a getter result without a check throws NullPointerException.
     */
    @SerializedName("can_consider_nri")
    @Expose
    private Boolean canConsiderNri;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("flag_url")
    @Expose
    private String flagUrl;
    @SerializedName("display_text")
    @Expose
    private String displayText;

    public Boolean getCanConsiderNri() {
        return canConsiderNri;
    }

    public void setCanConsiderNri(Boolean canConsiderNri) {
        this.canConsiderNri = canConsiderNri;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }



    /**
     * The write order is countryName, countryId, cityId, cityName, stateName, flagUrl,
     * displayText, canConsiderNri. Both readers repeat this exact order, so any new field must go
     * in at the same position in all three methods. writeValue tags boxed values with their type,
     * so nulls round-trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryName);
        dest.writeValue(this.countryId);
        dest.writeValue(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.stateName);
        dest.writeString(this.flagUrl);
        dest.writeString(this.displayText);
        // canConsiderNri is written last here, whereas CityV2PopularCities writes it first, so a
        // parcel of one city class cannot be read with the other's CREATOR.
        dest.writeValue(this.canConsiderNri);
    }

    /**
     * Overwrites every field of an existing instance from the parcel's current position. It
     * duplicates the Parcel constructor line for line, so an edit to one must be copied to the
     * other.
     */
    public void readFromParcel(Parcel source) {
        this.countryName = source.readString();
        // The cast holds only while the read order matches the write order. If the order shifted,
        // a String entry would land here and throw ClassCastException.
        this.countryId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cityName = source.readString();
        this.stateName = source.readString();
        this.flagUrl = source.readString();
        this.displayText = source.readString();
        this.canConsiderNri = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    public CityV2AllCities() {
    }

    protected CityV2AllCities(Parcel in) {
        this.countryName = in.readString();
        this.countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityName = in.readString();
        this.stateName = in.readString();
        this.flagUrl = in.readString();
        this.displayText = in.readString();
        this.canConsiderNri = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name when unparcelling, for example when
     * CityV2Response rebuilds its all list through createTypedArrayList.
     */
    public static final Parcelable.Creator<CityV2AllCities> CREATOR = new Parcelable.Creator<CityV2AllCities>() {
        @Override
        public CityV2AllCities createFromParcel(Parcel source) {
            return new CityV2AllCities(source);
        }

        @Override
        public CityV2AllCities[] newArray(int size) {
            return new CityV2AllCities[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
