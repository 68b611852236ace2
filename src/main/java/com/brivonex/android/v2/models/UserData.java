/*
 * Carries a user's profile fields as a Gson-mapped model that can also be sent through an Android
 * Parcel. These cover income, marital status, education, hashtag ids, birth date, cities, work and
 * height. @SerializedName ties each field to its JSON key, and the getter/setter pairs read and
 * replace the public fields directly. writeToParcel writes fields in one fixed order, and both the
 * Parcel constructor and readFromParcel read them back in that same order. The three must
 * therefore change together.
 */
package com.brivonex.android.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.model.Model;

import java.util.ArrayList;
import java.util.List;

public class UserData implements Model, Parcelable {

    @SerializedName("income")
    @Expose
    public String income;
    @SerializedName("marital_status")
    @Expose
    public String marital_status;
    @SerializedName("degree_type")
    @Expose
    public String degree_type;
    /**
     * Integer ids rather than tag text; parcelled with writeList and read back into a fresh
     * ArrayList.
     */
    @SerializedName("hashtags")
    @Expose
    public ArrayList<Integer> hashtags;
    @SerializedName("date_of_birth")
    @Expose
    public String date_of_birth;
    /**
     * Kept separate from homeCity; each maps its own JSON key, "stay_city" and "home_city".
     */
    @SerializedName("stay_city")
    @Expose
    public Integer stay_city;
    @SerializedName("work_status")
    @Expose
    public String work_status;
    @SerializedName("company_name")
    @Expose
    public String company_name;
    /**
     * A string list kept apart from the single company_name string; parcelled with writeStringList
     * and rebuilt with createStringArrayList.
     */
    @SerializedName("company")
    @Expose
    public List<String> company;
    @SerializedName("degree")
    @Expose
    public Integer degree;
    @SerializedName("designation")
    @Expose
    public String designation;
    @SerializedName("designation_id")
    @Expose
    public Integer designationId;

    /**
     * Boxed Boolean, so an absent JSON value stays null instead of false, and writeValue keeps
     * that null through a parcel.
     */
    @SerializedName("is_nri")
    @Expose
    public Boolean is_nri;


    @SerializedName("height")
    @Expose
    public Integer height;

    @SerializedName("home_city")
    public Integer homeCity;

    @SerializedName("institute_details")
    @Expose
    public List<String> institute_details;

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public List<String> getInstitute_details() {
        return institute_details;
    }

    public void setInstitute_details(List<String> institute_details) {
        this.institute_details = institute_details;
    }

    /**
     * @return The is_nri
     */
    public Boolean getIs_nri() {
        return is_nri;
    }

    /**
     * @param is_nri The is_nri
     */
    public void setIs_nri(Boolean is_nri) {
        this.is_nri = is_nri;
    }

    /**
     * @return The designationId
     */
    public Integer getDesignationId() {
        return designationId;
    }

    /**
     * @param designationId The designation_id
     */
    public void setDesignationId(Integer designationId) {
        this.designationId = designationId;
    }


    /**
     * @return The income
     */
    public String getIncome() {
        return income;
    }

    /**
     * @param income The income
     */
    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * @return The marital_status
     */
    public String getMarital_status() {
        return marital_status;
    }

    /**
     * @param marital_status The marital_status
     */
    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    /**
     * @return The degree_type
     */
    public String getDegree_type() {
        return degree_type;
    }

    /**
     * @param degree_type The degree_type
     */
    public void setDegree_type(String degree_type) {
        this.degree_type = degree_type;
    }

    /**
     * @return The hashtags
     */
    public ArrayList<Integer> getHashtags() {
        return hashtags;
    }

    /**
     * @param hashtags The hashtags
     */
    public void setHashtags(ArrayList<Integer> hashtags) {
        this.hashtags = hashtags;
    }

    /**
     * The birth date stays as the raw JSON string; this class never parses it.
     */
    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }


    public Integer getStay_city() {
        return stay_city;
    }

    public void setStay_city(Integer stay_city) {
        this.stay_city = stay_city;
    }

    /**
     * @return The work_status
     */
    public String getWork_status() {
        return work_status;
    }

    /**
     * @param work_status The work_status
     */
    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    /**
     * @return The company_name
     */
    public String getCompany_name() {
        return company_name;
    }

    /**
     * @param company_name The company_name
     */
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * @return The company
     */
    public List<String> getCompany() {
        return company;
    }

    /**
     * @param company The company
     */
    public void setCompany(List<String> company) {
        this.company = company;
    }

    /**
     * @return The degree
     */
    public Integer getDegree() {
        return degree;
    }

    /**
     * @param degree The degree
     */
    public void setDegree(Integer degree) {
        this.degree = degree;
    }


    /**
     * @return The designation
     */
    public String getDesignation() {
        return designation;
    }

    /**
     * @param designation The designation
     */
    public void setDesignation(String designation) {
        this.designation = designation;
    }


    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }


    public Integer getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(Integer homeCity) {
        this.homeCity = homeCity;
    }



    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout. Each reader must use the matching read call at the same
     * position, or every later field shifts. Boxed numbers and the Boolean go through writeValue
     * so that null survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.income);
        dest.writeString(this.marital_status);
        dest.writeString(this.degree_type);
        // writeList stores a null list as a count of -1, which the readers turn into an empty list
        // rather than null.
        dest.writeList(this.hashtags);
        dest.writeString(this.date_of_birth);
        dest.writeValue(this.stay_city);
        dest.writeString(this.work_status);
        dest.writeString(this.company_name);
        dest.writeStringList(this.company);
        dest.writeValue(this.degree);
        dest.writeString(this.designation);
        dest.writeValue(this.designationId);
        dest.writeValue(this.is_nri);
        dest.writeValue(this.height);
        dest.writeValue(this.homeCity);

    }

    /**
     * Refills this existing instance in the same order as UserData(Parcel). hashtags is replaced
     * with a new list before readList appends to it, so items held earlier are not kept.
     */
    public void readFromParcel(Parcel source) {
        this.income = source.readString();
        this.marital_status = source.readString();
        this.degree_type = source.readString();
        this.hashtags = new ArrayList<Integer>();
        source.readList(this.hashtags, Integer.class.getClassLoader());
        this.date_of_birth = source.readString();
        this.stay_city = (Integer) source.readValue(Integer.class.getClassLoader());
        this.work_status = source.readString();
        this.company_name = source.readString();
        this.company = source.createStringArrayList();
        this.degree = (Integer) source.readValue(Integer.class.getClassLoader());
        this.designation = source.readString();
        this.designationId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.is_nri = (Boolean) source.readValue(Integer.class.getClassLoader());
        this.height = (Integer) source.readValue(Integer.class.getClassLoader());
        this.homeCity = (Integer) source.readValue(Integer.class.getClassLoader());

    }

    public UserData() {
    }

    /**
     * Mirrors writeToParcel field by field; CREATOR calls this when Android rebuilds a UserData
     * from a parcel.
     */
    protected UserData(Parcel in) {
        this.income = in.readString();
        this.marital_status = in.readString();
        this.degree_type = in.readString();
        this.hashtags = new ArrayList<Integer>();
        in.readList(this.hashtags, Integer.class.getClassLoader());
        this.date_of_birth = in.readString();
        this.stay_city = (Integer) in.readValue(Integer.class.getClassLoader());
        this.work_status = in.readString();
        this.company_name = in.readString();
        this.company = in.createStringArrayList();
        this.degree = (Integer) in.readValue(Integer.class.getClassLoader());
        this.designation = in.readString();
        this.designationId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_nri = (Boolean) in.readValue(Integer.class.getClassLoader());
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.homeCity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android calls CREATOR to rebuild UserData instances and arrays of them from parcels.
     */
    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };


}
