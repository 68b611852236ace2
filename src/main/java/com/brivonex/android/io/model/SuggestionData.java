/*
 * Response model for the suggestions endpoint: it bundles the recommended and sponsored profiles,
 * spark counter, unread count, limit messages and flags, prompts and nitro state. asModel fetches
 * it, post sends this instance and gets a new one back, and cancel stops requests tagged with TAG.
 * It also travels between components as a Parcel, where writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.app.newonboarding.model.Notice;

import java.util.ArrayList;

public class SuggestionData implements Model, Parcelable {

    public static final Creator<SuggestionData> CREATOR = new Creator<SuggestionData>() {
        @Override
        public SuggestionData createFromParcel(Parcel source) {
            return new SuggestionData(source);
        }

        @Override
        public SuggestionData[] newArray(int size) {
            return new SuggestionData[size];
        }
    };
    public static final String TAG = "SuggestionData";
    @SerializedName("recommendations")
    public ArrayList<SuggestionProfile> recommendations;
    @SerializedName("spark_counter")
    public SparkCounter sparkCounter;
    /**
     * A boxed Integer, so a missing count can stay null instead of becoming zero.
     */
    @SerializedName("unread_messages")
    public Integer unreadMessages;
    @SerializedName("photo_upload_message")
    public Notice photoPopup;
    @SerializedName("config_prompt_see_recommendations")
    public ConfigPromptSeeRecommendations configPromptSeeRecommendations;
    @SerializedName("select_hook")
    public SelectHook selectHook;
    @SerializedName("skip_limit_message")
    public SkipLimitMessage skipLimitMessage;
    @SerializedName("like_limit_message")
    public LikeLimitMessage likeLimitMessage;
    /**
     * Plain booleans default to false when the JSON has no such key.
     */
    @SerializedName("skip_limit_reached")
    public boolean skipLimitReached;
    @SerializedName("like_limit_reached")
    public boolean likeLimitReached;
    @SerializedName("product_badge")
    public String productBadge;
    @SerializedName("sponsored_edit_profile")
    public ArrayList<SponsoredEditProfile> sponsoredEditProfile;
    @SerializedName("sponsored_profiles")
    public ArrayList<SponsoredProfile> sponsoredProfiles;
    @SerializedName("nitro_subscription")
    public NitroSubscription nitroSubscription;
    @SerializedName("active_nitro_trigger")
    public ActiveNitroTrigger activeNitroTrigger;
    @SerializedName("nitro_config")
    public NitroConfig nitroConfig;
    @SerializedName("nitro_stats")
    public NitroStats nitroStats;
    @SerializedName("ask_rating")
    public boolean askRating;


    public SuggestionData() {
    }

    /**
     * Runs a GET on the suggestions endpoint; the TypeToken tells the parser to build a
     * SuggestionData from the reply.
     */
    public static void asModel(ModelListener<SuggestionData> listener) {
        new Rest<SuggestionData>(TAG).getModel(
                SuggestionData.url(),
                new TypeToken<SuggestionData>() {
                }.getType(),
                listener);
    }

    /**
     * Posts this whole object as the body, including every nested field that is set; the listener
     * receives the server's reply as a separate instance.
     */
    public void post(final ModelListener<SuggestionData> listener) {
        new Rest<SuggestionData>(TAG).postModel(
                SuggestionData.url(),
                new TypeToken<SuggestionData>() {
                }.getType(),
                this,
                listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://app.dating-service.example/api/v3/suggestions";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three lists first, then the nested Parcelables and the scalars. This is not the
     * declaration order, and the constructor below must match it step by step, or each later read
     * takes the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length and then each element's own parcel data, so
        // SuggestionProfile, SponsoredEditProfile and SponsoredProfile must each be Parcelable
        // with a CREATOR.
        dest.writeTypedList(this.recommendations);
        dest.writeTypedList(this.sponsoredEditProfile);
        dest.writeTypedList(this.sponsoredProfiles);
        // writeParcelable stores the class name before the object, so a null nested field is
        // written as null and reads back as null.
        dest.writeParcelable(this.sparkCounter, flags);
        // writeValue keeps a null unread count distinct from zero.
        dest.writeValue(this.unreadMessages);
        dest.writeParcelable(this.photoPopup, flags);
        dest.writeParcelable(this.configPromptSeeRecommendations, flags);
        dest.writeParcelable(this.selectHook, flags);
        dest.writeParcelable(this.skipLimitMessage, flags);
        dest.writeParcelable(this.likeLimitMessage, flags);
        // The two limit flags and askRating are stored as one byte each, 1 or 0.
        dest.writeByte(this.skipLimitReached ? (byte) 1 : (byte) 0);
        dest.writeByte(this.likeLimitReached ? (byte) 1 : (byte) 0);
        dest.writeString(this.productBadge);
        dest.writeParcelable(this.nitroSubscription, flags);
        dest.writeParcelable(this.activeNitroTrigger, flags);
        dest.writeParcelable(this.nitroConfig, flags);
        dest.writeParcelable(this.nitroStats, flags);
        dest.writeByte(this.askRating ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; inserting or moving a field on one side
     * alone breaks every read that follows it.
     */
    protected SuggestionData(Parcel in) {
        // Each CREATOR rebuilds the list elements; a list written as null comes back as null.
        this.recommendations = in.createTypedArrayList(SuggestionProfile.CREATOR);
        this.sponsoredEditProfile = in.createTypedArrayList(SponsoredEditProfile.CREATOR);
        this.sponsoredProfiles = in.createTypedArrayList(SponsoredProfile.CREATOR);
        this.sparkCounter = in.readParcelable(SparkCounter.class.getClassLoader());
        // The cast back to Integer matches the boxed value that writeValue wrote.
        this.unreadMessages = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photoPopup = in.readParcelable(Notice.class.getClassLoader());
        this.configPromptSeeRecommendations = in.readParcelable(Notice.class.getClassLoader());
        this.selectHook = in.readParcelable(SelectHook.class.getClassLoader());
        this.skipLimitMessage = in.readParcelable(SkipLimitMessage.class.getClassLoader());
        this.likeLimitMessage = in.readParcelable(LikeLimitMessage.class.getClassLoader());
        this.skipLimitReached = in.readByte() != 0;
        this.likeLimitReached = in.readByte() != 0;
        this.productBadge = in.readString();
        this.nitroSubscription = in.readParcelable(NitroSubscription.class.getClassLoader());
        this.activeNitroTrigger = in.readParcelable(
                ActiveNitroTrigger.class.getClassLoader());
        this.nitroConfig = in.readParcelable(NitroConfig.class.getClassLoader());
        this.nitroStats = in.readParcelable(NitroStats.class.getClassLoader());
        this.askRating = in.readByte() != 0;
    }
}
