/*
 * Holds one suggested profile decoded by Gson from the profile endpoint, and lets it move between
 * Android components as a Parcelable. asV1Model and asV3Model build a URL with url or matchUrl.
 * They pass that URL, a TypeToken for this class and the caller's listener to a Rest built with
 * TAG, and cancel uses that same tag. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;

import java.util.ArrayList;

public class SuggestionProfile implements Model, Parcelable, ProfileModel {

    /**
     * The same tag is given to each Rest built in this class and to Rest.cancelRequest, so cancel
     * works on the tag the fetches were created with.
     */
    public static final String TAG = "Suggestion";

    @SerializedName("user_id")
    public String userId;

    public boolean instasparkSent;

    @SerializedName("signature")
    public String signature;

    @SerializedName("user_data")
    public Userdata userData;

    @SerializedName("fname")
    public String fname;
    @SerializedName("gender")
    public String gender;
    @SerializedName("isProfileHandpicked")
    public boolean isProfileHandpicked;

    /**
     * SPONSOR FIELDS
     **/
    @SerializedName("is_sponsored")
    public boolean isSponsored;

    /**
     * This is a boxed Boolean that starts as false. writeToParcel writes 1 only for Boolean.TRUE,
     * so null and false both read back as false.
     */
    @SerializedName("fetch_host_profile")
    public Boolean fetchHostProfile = false;

    @SerializedName("sponsored_profile")
    public SponsoredProfile sponsoredProfile;

    /**
     * END SPONSOR
     **/

   public Boolean is_sparked;

    @SerializedName("under_review")
    public boolean underReview;

    @SerializedName("photos")
    public ArrayList<String> photos;
    @SerializedName("videos")
    public ArrayList<String> videos;

    @SerializedName("profile_pic")
    public String profilePic;

    @SerializedName("favorites")
    public Favourites favorites;

    @SerializedName("config")
    public Config config;

    @SerializedName("hashtags")
    public ArrayList<String> hashtags;

    @SerializedName("select")
    public OtherSelect select;

    @SerializedName("bio_text")
    public String bioText;
    @SerializedName("user_active_status")
    public String userActiveStatus;

    @SerializedName("trustMeter")
    public TrustMeter trustMeter;

    @SerializedName("sent_spark")
    public SentSpark sentSpark;

    @SerializedName("profile_action")
    public ProfileAction profileAction;

    @SerializedName("spark_settings")
    public SparkSettings sparkSettings;

    @SerializedName("report_signature")
    public String reportSignature;

    @SerializedName("compatibility_signature")
    public String compatibilitySignature;

    @SerializedName("url")
    public String url;

    @SerializedName("likes_you_subscription")
    public LikesYouSubscription likesYouSubscription;

    @SerializedName("additional_data")
    public ArrayList<AdditionalInfoModel> additionalInfoModel;

    @SerializedName("badge")
    public Badge badge;

    @SerializedName("astro_visibility")
    public boolean astroVisibility;

    @SerializedName("cat_visibility")
    public CatVisibility catVisibility;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("astro")
    public Astro astro;

    @SerializedName("compatibility_tooltip_text")
    public String compatibilityTooltipText;

    @SerializedName("product_badge")
    public String productBadge;

    /**
     * Fetches a profile by match id plus hash. The anonymous TypeToken subclass keeps the full
     * type at runtime so Gson can build a SuggestionProfile, and the outcome is delivered to
     * modelListener.
     */
    public static void asV1Model(ModelListener<SuggestionProfile> modelListener,
                                 String uuid, String hash) {
        new Rest<SuggestionProfile>(TAG).getModel(url(uuid, hash),
                new TypeToken<SuggestionProfile>() {
                }.getType(), modelListener);
    }

    /**
     * Hits the same profile path as asV1Model but through matchUrl, so the query carries only
     * match_id and no hash.
     */
    public static void asV3Model(ModelListener<SuggestionProfile> modelListener,
                                 String uuid) {
        new Rest<SuggestionProfile>(TAG).getModel(matchUrl(uuid),
                new TypeToken<SuggestionProfile>() {
                }.getType(), modelListener);
    }

    /**
     * Passes TAG to Rest.cancelRequest, the tag each request built here carries.
     */
    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Values are appended exactly as given, so callers must pass strings that are already safe in
     * a query. For example, ("42", "ab") gives the query match_id=42&hash=ab.
     */
    public static String url(String unmatchId, String hash) {
        return "https://app.matchmaker.example/api/v1/user/profile?match_id=" + unmatchId + "&hash=" + hash;
    }

    /**
     * Same base path as url but with only the match_id parameter; for example, "42" gives the
     * query match_id=42.
     */
    public static String matchUrl(String unmatchId) {
        return "https://app.matchmaker.example/api/v1/user/profile?match_id=" + unmatchId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format. Each write must line up with the read at the same
        // position in SuggestionProfile(Parcel), so a new field has to be added to both at the
        // same spot.
        dest.writeString(this.userId);
        // A primitive boolean goes out as one byte, 1 for true and 0 for false, and the reader
        // maps any non-zero byte back to true.
        dest.writeByte(this.instasparkSent ? (byte) 1 : (byte) 0);
        dest.writeString(this.signature);
        dest.writeParcelable(this.userData, flags);
        dest.writeString(this.fname);
        dest.writeString(this.gender);
        dest.writeByte(this.isProfileHandpicked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSponsored ? (byte) 1 : (byte) 0);
        // Boolean.TRUE.equals is used instead of unboxing so that a null fetchHostProfile writes 0
        // rather than throwing a NullPointerException.
        dest.writeByte(Boolean.TRUE.equals(this.fetchHostProfile) ? (byte) 1 : (byte) 0);
        dest.writeByte(Boolean.TRUE.equals(this.is_sparked) ? (byte) 1 : (byte) 0);
        // writeParcelable writes the class name and then the contents; a null object is written as
        // a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.sponsoredProfile, flags);
        dest.writeByte(this.underReview ? (byte) 1 : (byte) 0);
        // A null list is written with length -1, and createStringArrayList then returns null, so
        // null and empty lists stay distinct.
        dest.writeStringList(this.photos);
        dest.writeStringList(this.videos);
        dest.writeString(this.profilePic);
        dest.writeParcelable(this.favorites, flags);
        dest.writeParcelable(this.config, flags);
        dest.writeStringList(this.hashtags);
        dest.writeParcelable(this.select, flags);
        dest.writeString(this.bioText);
        dest.writeString(this.userActiveStatus);
        dest.writeParcelable(this.trustMeter, flags);
        dest.writeParcelable(this.sentSpark, flags);
        dest.writeParcelable(this.profileAction, flags);
        dest.writeParcelable(this.sparkSettings, flags);
        dest.writeString(this.reportSignature);
        dest.writeString(this.compatibilitySignature);
        dest.writeString(this.url);
        dest.writeParcelable(this.likesYouSubscription, flags);
        // writeTypedList writes the elements without class names, so the reader must use
        // AdditionalInfoModel.CREATOR to rebuild them.
        dest.writeTypedList(this.additionalInfoModel);
        dest.writeParcelable(this.badge, flags);
        dest.writeByte(this.astroVisibility ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.catVisibility, flags);
        dest.writeString(this.uuid);
        dest.writeParcelable(this.astro, flags);
        dest.writeString(this.compatibilityTooltipText);
        dest.writeString(this.productBadge);
    }

    /**
     * Gson and callers use this no-argument constructor. Fields start at their defaults, with
     * fetchHostProfile false and the others null or false.
     */
    public SuggestionProfile() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any shift makes later fields
     * read the wrong bytes.
     */
    protected SuggestionProfile(Parcel in) {
        this.userId = in.readString();
        this.instasparkSent = in.readByte() != 0;
        this.signature = in.readString();
        // The field type's class loader is passed so readParcelable can resolve the class name
        // that writeParcelable stored.
        this.userData = in.readParcelable(Userdata.class.getClassLoader());
        this.fname = in.readString();
        this.gender = in.readString();
        this.isProfileHandpicked = in.readByte() != 0;
        this.isSponsored = in.readByte() != 0;
        // The byte test is autoboxed, so fetchHostProfile and is_sparked are never null after
        // unparcelling, even if they were null before.
        this.fetchHostProfile = in.readByte() != 0;
        this.is_sparked = in.readByte() != 0;
        this.sponsoredProfile = in.readParcelable(SponsoredProfile.class.getClassLoader());
        this.underReview = in.readByte() != 0;
        this.photos = in.createStringArrayList();
        this.videos = in.createStringArrayList();
        this.profilePic = in.readString();
        this.favorites = in.readParcelable(Favourites.class.getClassLoader());
        this.config = in.readParcelable(Config.class.getClassLoader());
        this.hashtags = in.createStringArrayList();
        this.select = in.readParcelable(OtherSelect.class.getClassLoader());
        this.bioText = in.readString();
        this.userActiveStatus = in.readString();
        this.trustMeter = in.readParcelable(TrustMeter.class.getClassLoader());
        this.sentSpark = in.readParcelable(SentSpark.class.getClassLoader());
        this.profileAction = in.readParcelable(ProfileAction.class.getClassLoader());
        this.sparkSettings = in.readParcelable(SparkSettings.class.getClassLoader());
        this.reportSignature = in.readString();
        this.compatibilitySignature = in.readString();
        this.url = in.readString();
        this.likesYouSubscription = in.readParcelable(LikesYouSubscription.class.getClassLoader());
        // Matches the writeTypedList call, which stores no class names, by supplying the element
        // CREATOR directly.
        this.additionalInfoModel = in.createTypedArrayList(AdditionalInfoModel.CREATOR);
        this.badge = in.readParcelable(Badge.class.getClassLoader());
        this.astroVisibility = in.readByte() != 0;
        this.catVisibility = in.readParcelable(CatVisibility.class.getClassLoader());
        this.uuid = in.readString();
        this.astro = in.readParcelable(Astro.class.getClassLoader());
        this.compatibilityTooltipText = in.readString();
        this.productBadge = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<SuggestionProfile> CREATOR = new Parcelable.Creator<SuggestionProfile>() {
        @Override
        public SuggestionProfile createFromParcel(Parcel source) {
            return new SuggestionProfile(source);
        }

        @Override
        public SuggestionProfile[] newArray(int size) {
            // The array comes back with every slot null, for the caller to fill.
            return new SuggestionProfile[size];
        }
    };

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }
}
