package com.brivonex.android.v2.models;

import com.brivonex.android.io.model.Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the registration call and of the profile updates. Only the fields set are sent, since
 * Gson leaves out nulls.
 */
public class NewRegistrationModelRequest implements Model {
    @SerializedName("fname")
    public String fname;
    @SerializedName("gender")
    public String gender;
    @SerializedName("user_data")
    public UserData user_data;
    @SerializedName("bio_text")
    public String bioText;
    @SerializedName("selected_hashtags")
    public ArrayList<Integer> selected_hashtags;
    @SerializedName("birth_time")
    public String birthTime;
    @SerializedName("birth_city")
    public Integer birthCity;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUser_data(UserData user_data) {
        this.user_data = user_data;
    }
}
