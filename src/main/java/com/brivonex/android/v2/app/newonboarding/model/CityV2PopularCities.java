/*
 * Holds one popular-city entry with the same eight JSON-mapped fields as CityV2AllCities, and
 * parcels them in its own order, beginning with canConsiderNri. writeToParcel, readFromParcel and
 * the Parcel constructor behind CREATOR must keep the same sequence, because each value is read
 * back purely by position. Getters and setters store and return fields unchecked, so absent JSON
 * keys come back as null.
 */
package com.brivonex.android.v2.app.newonboarding.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.model.Model;

public class CityV2PopularCities implements Model, Parcelable {

    /**
     * The Boolean is boxed, so a missing can_consider_nri key stays null rather than false, and
     * callers must null-check before unboxing.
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
     * The write order is canConsiderNri, countryName, countryId, cityId, cityName, stateName,
     * flagUrl, displayText. Any field added or moved here must move identically in readFromParcel
     * and the constructor, or every later value is read into the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.canConsiderNri);
        dest.writeString(this.countryName);
        dest.writeValue(this.countryId);
        dest.writeValue(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.stateName);
        dest.writeString(this.flagUrl);
        dest.writeString(this.displayText);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel, replacing all eight fields,
     * and must stay in step with the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.canConsiderNri = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.countryName = source.readString();
        this.countryId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cityName = source.readString();
        this.stateName = source.readString();
        this.flagUrl = source.readString();
        this.displayText = source.readString();
    }

    public CityV2PopularCities() {
    }

    protected CityV2PopularCities(Parcel in) {
        // Called through CREATOR. Reading starts with a Boolean, so a parcel from CityV2AllCities,
        // which starts with a String, would fail this cast.
        this.canConsiderNri = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.countryName = in.readString();
        this.countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cityName = in.readString();
        this.stateName = in.readString();
        this.flagUrl = in.readString();
        this.displayText = in.readString();
    }

    /**
     * Used by CityV2Response through createTypedArrayList to rebuild its popularCities list.
     * newArray only allocates a null-filled array.
     */
    public static final Parcelable.Creator<CityV2PopularCities> CREATOR = new Parcelable.Creator<CityV2PopularCities>() {
        @Override
        public CityV2PopularCities createFromParcel(Parcel source) {
            return new CityV2PopularCities(source);
        }

        @Override
        public CityV2PopularCities[] newArray(int size) {
            return new CityV2PopularCities[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
