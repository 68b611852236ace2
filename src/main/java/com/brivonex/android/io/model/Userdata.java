/*
 * Carries a user's profile fields (location, age, height, job, income, education, degree and home
 * and stay place), mapped from JSON by the SerializedName names and passed between Android
 * components as a Parcelable. Three getters, for date of birth, marital status and designation,
 * first copy the value from the current app user into their field and then return it, so a later
 * writeToParcel sends that refreshed value. Two static helpers format display strings from a
 * SuggestionProfile's nested userData. The Parcel constructor and readFromParcel both read the
 * thirty fields in exactly the order writeToParcel writes them.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivonex.android.v2.app.newonboarding.model.DegreeMajor;
import com.brivonex.android.v2.models.Base;
import com.brivonex.android.v2.utils.Utils;

import java.util.ArrayList;

public class Userdata implements Base, Model, android.os.Parcelable {
    public static final Creator<Userdata> CREATOR = new Creator<Userdata>() {
        @Override
        public Userdata createFromParcel(Parcel source) {
            return new Userdata(source);
        }

        @Override
        public Userdata[] newArray(int size) {
            return new Userdata[size];
        }
    };
    public String country;
    public String state;
    public String city;
    /**
     * Integer fields such as this one may be null; they go through writeValue and readValue, which
     * carry a null across a parcel.
     */
    public Integer tier;
    public String age;
    public String height;
    public String designation;
    public String income;

    @SerializedName("income_value")
    public String income_value;

    public String getIncome_value() {
        return income_value;
    }

    public void setIncome_value(String income_value) {
        this.income_value = income_value;
    }

    @SerializedName("income_start")
    public String incomeStart;
    @SerializedName("income_end")
    public String incomeEnd;
    public String education;

    @SerializedName("company_name")
    public ArrayList<String> companyName;

    @SerializedName("institute_details")
    public ArrayList<String> instituteDetails;
    @SerializedName("is_nri")
    public boolean is_nri;

    @SerializedName("home_country_name")
    public String home_country_name;

    @SerializedName("stay_country_name")
    public String stay_country_name;

    public String getHome_country_name() {
        return home_country_name;
    }

    public void setHome_country_name(String home_country_name) {
        this.home_country_name = home_country_name;
    }

    public String getStay_country_name() {
        return stay_country_name;
    }

    public void setStay_country_name(String stay_country_name) {
        this.stay_country_name = stay_country_name;
    }

    @SerializedName("degree_data")
    public DegreeMajor degree_data;

    public DegreeMajor getDegree_data() {
        return degree_data;
    }

    public void setDegree_data(DegreeMajor degree_data) {
        this.degree_data = degree_data;
    }

    @SerializedName("degree_type")
    public String degree_type;

    public String getDegree_type() {
        return degree_type;
    }

    public void setDegree_type(String degree_type) {
        this.degree_type = degree_type;
    }

    @SerializedName("stay_city")
    public Integer stayCity;

    @SerializedName("is_international")
    public boolean isInternational;

    @SerializedName("home_country")
    public Integer homeCountry;

    @SerializedName("stay_country")
    public Integer stayCountry;

    @SerializedName("stay_state")
    public Integer stayState;

    @SerializedName("home_city_name")
    public String  homeCityname;

    @SerializedName("home_city")
    public Integer homeCity;

    @SerializedName("DateOfBirth")
    public String DateOfBirth;

    @SerializedName("highest_degree")
    public String highestDegree;

    /**
     * Private, so callers reach it only through the getter, which replaces it with the user's
     * relationship status before returning it.
     */
    @SerializedName("marital_status")
    private String maritalStatus;

    public void setHeight(String height) {
        this.height = height;
    }

    // Refreshes the stored value from the current user before returning it.
    public String getDateOfBirth() {
        return DateOfBirth = getAppState().getUser().getDateOfBirth();
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

    public String getMaritalStatus() {
        // As with getDateOfBirth, the assignment overwrites any value from setMaritalStatus, JSON
        // or a parcel with the current user's relationship status.
        return maritalStatus = getAppState().getUser().getRelationshipStatus();
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    @SerializedName("work_status")
    private String workStatus = "yes";

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getHomeCityname() {
        return homeCityname;
    }

    public void setHomeCityname(String homeCityname) {
        this.homeCityname = homeCityname;
    }

    public Integer getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(Integer homeCity) {
        this.homeCity = homeCity;
    }

    public void setStayCity(Integer stayCity) {
        this.stayCity = stayCity;
    }

    public String getDesignation() {
        // Replaces the field with the current user's occupation, so a value passed to
        // setDesignation is lost on the next call here.
        return designation = getAppState().getUser().occupation;

    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDesignationValue() {
        // Unlike getDesignation, reads the field as stored without refreshing it, and turns a null
        // into the four-letter text "null" so the result is never null.
        return designation == null ? "null" : designation;
    }

    /**
     * Builds "fname | city | ageyrs | height", with the height passed through
     * Utils.getHeightValue; for fname "A", city "X" and age "30" the text starts "A | X | 30yrs |
     * ". suggestedData and its userData must be non-null; a null city or age shows as "null".
     */
    public static String setProfileInfo(SuggestionProfile suggestedData) {
        String profileInfo = suggestedData.fname + " | " + suggestedData.userData.city + " | "
                + suggestedData.userData.age + "yrs | " + Utils.getHeightValue(suggestedData.userData.height);
        return profileInfo;
    }

    public static String setDesignation(SuggestionProfile suggestedData) {
        // Joins the designation with the first company name, so designation "Engineer" and
        // companyName ["C1", "C2"] give "Engineer, C1"; companyName must be non-null and non-empty
        // or get(0) throws.
        String designation = suggestedData.userData.designation + ", " + suggestedData.userData.companyName.get(0);
        return designation;
    }

    public Userdata() {

    }

    /**
     * Fills an existing instance in the same sequence as the Parcel constructor; a change to the
     * field order in writeToParcel has to be made in both readers.
     */
    public void readFromParcel(Parcel source) {
        this.country = source.readString();
        this.state = source.readString();
        this.city = source.readString();
        this.tier = (Integer) source.readValue(Integer.class.getClassLoader());
        this.age = source.readString();
        this.height = source.readString();
        this.designation = source.readString();
        this.income = source.readString();
        this.income_value = source.readString();
        this.incomeStart = source.readString();
        this.incomeEnd = source.readString();
        this.education = source.readString();
        // createStringArrayList pairs with writeStringList and gives back null when a null list
        // was written.
        this.companyName = source.createStringArrayList();
        this.instituteDetails = source.createStringArrayList();
        this.DateOfBirth = source.readString();
        this.highestDegree = source.readString();
        this.maritalStatus = source.readString();
        this.workStatus = source.readString();
        this.stay_country_name=source.readString();
        this.home_country_name=source.readString();
        this.stayCity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.stayCountry = (Integer) source.readValue(Integer.class.getClassLoader());
        this.stayState = (Integer) source.readValue(Integer.class.getClassLoader());
        this.homeCityname = source.readString();
        this.homeCity = (Integer) source.readValue(Integer.class.getClassLoader());
        // readParcelable needs DegreeMajor's class loader to find its CREATOR; a null written by
        // writeParcelable reads back as null.
        this.degree_data = source.readParcelable(DegreeMajor.class.getClassLoader());
        this.degree_type = source.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.is_nri = source.readByte() != 0;
        this.isInternational = source.readByte() != 0;
        this.homeCountry = (Integer) source.readValue(Integer.class.getClassLoader());
    }


    /**
     * Called by CREATOR.createFromParcel to build a fresh instance; each read lines up with the
     * matching write, so a parcel from writeToParcel rebuilds every field.
     */
    protected Userdata(Parcel in) {
        this.country = in.readString();
        this.state = in.readString();
        this.city = in.readString();
        this.tier = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = in.readString();
        this.height = in.readString();
        this.designation = in.readString();
        this.income = in.readString();
        this.income_value = in.readString();
        this.incomeStart = in.readString();
        this.incomeEnd = in.readString();
        this.education = in.readString();
        this.companyName = in.createStringArrayList();
        this.instituteDetails = in.createStringArrayList();
        this.DateOfBirth = in.readString();
        this.highestDegree = in.readString();
        this.maritalStatus = in.readString();
        this.workStatus = in.readString();
        this.stay_country_name = in.readString();
        this.home_country_name = in.readString();
        this.stayCity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stayCountry = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stayState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.homeCityname = in.readString();
        this.homeCity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.degree_data = in.readParcelable(DegreeMajor.class.getClassLoader());
        this.degree_type = in.readString();
        this.is_nri = in.readByte() != 0;
        this.isInternational = in.readByte() != 0;
        this.homeCountry = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: the Parcel constructor and readFromParcel read
        // the fields back in this exact sequence, so an added field must go at the same position
        // in all three.
        dest.writeString(this.country);
        dest.writeString(this.state);
        dest.writeString(this.city);
        dest.writeValue(this.tier);
        dest.writeString(this.age);
        dest.writeString(this.height);
        dest.writeString(this.designation);
        dest.writeString(this.income);
        dest.writeString(this.income_value);
        dest.writeString(this.incomeStart);
        dest.writeString(this.incomeEnd);
        dest.writeString(this.education);
        dest.writeStringList(this.companyName);
        dest.writeStringList(this.instituteDetails);
        dest.writeString(this.DateOfBirth);
        dest.writeString(this.highestDegree);
        dest.writeString(this.maritalStatus);
        dest.writeString(this.workStatus);
        dest.writeString(this.stay_country_name);
        dest.writeString(this.home_country_name);
        dest.writeValue(this.stayCity);
        dest.writeValue(this.stayCountry);
        dest.writeValue(this.stayState);
        dest.writeString(this.homeCityname);
        dest.writeValue(this.homeCity);
        dest.writeParcelable(this.degree_data, flags);
        dest.writeString(this.degree_type);
        dest.writeByte(this.is_nri ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInternational ? (byte) 1 : (byte) 0);
        dest.writeValue(this.homeCountry);
    }
}
