/*
 * Gson model for the invite summary response. It holds the earned totals and gender as strings,
 * lists of accepted male and female users, the user's referral code and the users who referred
 * them.
 */
package com.brivonex.android.app.invite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("sparks_earned")
    @Expose
    public String sparksEarned;

    @SerializedName("select_days_earned")
    @Expose
    public String selectDaysEarned;

    @SerializedName("services_earned_worth")
    @Expose
    public String servicesEarnedWorth;

    @SerializedName("gender")
    @Expose
    public String gender;

    /**
     * When a list key is absent from the JSON, Gson leaves the field null, so check it before
     * iterating.
     */
    @SerializedName("accepted_males")
    @Expose
    public List<AcceptedUser> acceptedMales;

    @SerializedName("accepted_females")
    @Expose
    public List<AcceptedUser> acceptedFemales;

    @SerializedName("referral_code")
    @Expose
    public String referralCode;

    @SerializedName("referred_by")
    @Expose
    public List<AcceptedUser> referredBy;

}
