/*
 * Holds the user's profile and the account flows built around it. One class serves as the Gson
 * request and response type for the auth, register and device calls, as a Parcelable, and as the
 * owner of the copy persisted in shared preferences. Static helpers such as doEmailLogin or
 * doFacebookLogin build a fresh User holding only the request fields, post it through Rest, and
 * adapt the callback with forward. setUser writes the token, a JSON snapshot and flat legacy keys
 * to preferences and installs the user on app state; getUser rebuilds a new copy from that JSON.
 * Logout posts the registration id, then clearData wipes preferences and databases before the
 * session is torn down.
 */
package com.brivonex.android.v2.models;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.facebook.login.LoginManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.moengage.core.MoECoreHelper;
import com.singular.sdk.Singular;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.ActiveNitroTrigger;
import com.brivonex.android.io.model.AdditionalInfoModel;
import com.brivonex.android.io.model.Badge;
import com.brivonex.android.io.model.CallCredits;
import com.brivonex.android.io.model.Config;
import com.brivonex.android.io.model.Favourites;
import com.brivonex.android.io.model.InstaLike;
import com.brivonex.android.io.model.InstaVisit;
import com.brivonex.android.io.model.LikesYouSubscription;
import com.brivonex.android.io.model.Model;
import com.brivonex.android.io.model.NitroSubscription;
import com.brivonex.android.io.model.PhotoConfig;
import com.brivonex.android.io.model.PopularityActivity;
import com.brivonex.android.io.model.Select;
import com.brivonex.android.io.model.SelectPlus;
import com.brivonex.android.io.model.Spark;
import com.brivonex.android.io.model.SparkCounter;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.io.model.Userdata;
import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel;
import com.brivonex.android.v2.app.newonboarding.model.Notice;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v4.chat.data.db.remote.SocketService;
import com.brivonex.android.v4.other.CafeCallerCustomNotificationList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class User implements Base, Model, Parcelable {


    /**
     * Preference key under which saveApiToken stores the token and from which getApiToken reloads
     * it when the field is null.
     */
    public static final String API_TOKEN = "apiToken";
    public static final String TAG = "User";
    public static String LOCALE = "IN";
    public static String COUNTRY_CODE = "91";
    /**
     * Preference key read by getLegacySessionId; it is static and not final, so reassigning it
     * changes which stored value every user reads.
     */
    public static String SESSION_KEY = "PHPSESSID";
    /**
     * Rebuilds instances through the Parcel constructor, which must read values in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    public static String CURRENT_COUNTRY = "";
    public String sessionId, status, name, fname, lname, userId, gender, email,
            fbDesignation, age, dob, cityName, relationshipStatus, occupation, bioText,
            password, deviceId, appVersionCode, source, token, phoneNumber;
    /**
     * Private because getRegistrationId replaces it with the persisted value on every read; a
     * value passed to setRegistrationId lives only in the field until that getter runs.
     */
    private String registrationId;
    public String referrer;
    public String accessToken, referralCode, code,mobile;
    public Favourites favorites;
    @SerializedName("product_icons")
    public ProductIcon productIcon;
    public boolean fromFb, fromAccountKit;
    public boolean loginMobile;
    public boolean isFromFb;
    public boolean underReview;
    public boolean experimentSuggestionNewScreen;
    @Expose
    @SerializedName("nri_flow")
    public boolean nriFlow;
    /**
     * A Boolean wrapper keeps "not sent" (null) apart from false; it is parceled with writeValue
     * so null survives the round trip.
     */
    @SerializedName("experiment_registration_new_screen")
    public Boolean experimentRegistrationNewScreen;
    /**
     * May be null when the server omits it; getShowEmail treats null as false.
     */
    public Boolean showEmail;
    @SerializedName("trustMeter")
    public TrustMeter trustMeter;
    public PopularityActivity activity;
    @SerializedName("notice")
    public Notice notice;
    public String otp;
    @SerializedName("spark_counter")
    public SparkCounter sparkCounter;
    public SelectPlus selectPlus;
    public LikesYouSubscription likesYouSubscription;
    public NitroSubscription nitroSubscription;
    public ActiveNitroTrigger activeNitroTrigger;
    public PhotoConfig photoConfig;
    @SerializedName("has_pictures")
    public boolean hasPictures;
    public boolean emailVerified;
    @SerializedName("reg_screen_list")
    public ScreenList screenList;
    public String referralSignature;
    public String appStore;
    public Select select;
    @SerializedName("profile_pic")
    public String profilePic;
    @SerializedName("call_credits")
    public CallCredits callCredits;
    @SerializedName("is_fb_connected")
    public String isFbConnected;

    @SerializedName("api_token")
    public String apiToken;
    /**
     * Null means no code was set; getCountryCode then substitutes the default from resources.
     */
    public Integer countryCode;

    /**
     * Null means the user has not picked a height, which hasNotSelectedHeight relies on, so it is
     * parceled with writeValue rather than as a primitive.
     */
    public Integer height;
    public String profileLink;
    public ArrayList<String> interests;
    public ArrayList<String> hashtags;
    public ArrayList<String> photos;
    public ArrayList<String> videos;
    public Config config;
    public ArrayList<AdditionalInfoModel> additionalInfo;
    @SerializedName("selected_hashtags")
    public ArrayList<HashTagsPicsModel> selected_hashtags;
    public Userdata userData;
    /**
     * getInterestHobbies overwrites this with the app-state user's interests on every read.
     */
    private ArrayList<String> interestHobbies;
    /**
     * Cached thumbnail URL; getUserThumbNail refreshes it from the first photo when photos are
     * present.
     */
    private String thumbNail;
    public String uuid;
    /**
     * Set only through setCity and setDegree; they are not written to the parcel, so after a
     * parcel round trip both are null even when cityName was restored.
     */
    public StaticData.City selectedCity;
    public StaticData.Basic degree;
    @SerializedName("badge")
    public Badge badge;
    /**
     * Used by Gson and by the static helpers, which fill only the fields a single request needs.
     */
    public User() {
    }

    /**
     * Reads values in the same order writeToParcel writes them. Nullable wrappers come back
     * through readValue, and booleans through a byte where any nonzero value means true. Moving,
     * adding or removing one read shifts every value after it.
     */
    protected User(Parcel in) {
        sessionId = in.readString();
        status = in.readString();
        name = in.readString();
        fname = in.readString();
        lname = in.readString();
        userId = in.readString();
        gender = in.readString();
        email = in.readString();
        profilePic = in.readString();
        phoneNumber = in.readString();
        // Returns null when null was written, so showEmail keeps its three states.
        showEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        fbDesignation = in.readString();
        isFbConnected = in.readString();
        age = in.readString();
        apiToken = in.readString();
        dob = in.readString();
        countryCode = (Integer) in.readValue(Integer.class.getClassLoader());
        cityName = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        relationshipStatus = in.readString();
        occupation = in.readString();
        interests = in.createStringArrayList();
        userData = in.readParcelable(Userdata.class.getClassLoader());
        select = in.readParcelable(Select.class.getClassLoader());
        config = in.readParcelable(Config.class.getClassLoader());
        bioText = in.readString();
        favorites = in.readParcelable(Favourites.class.getClassLoader());
        hashtags = in.createStringArrayList();
        experimentRegistrationNewScreen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        trustMeter = in.readParcelable(TrustMeter.class.getClassLoader());
        notice =in.readParcelable(Notice.class.getClassLoader());
        productIcon = in.readParcelable(ProductIcon.class.getClassLoader());
        screenList = in.readParcelable(ScreenList.class.getClassLoader());
        activity = in.readParcelable(PopularityActivity.class.getClassLoader());
        photos = in.createStringArrayList();
        videos = in.createStringArrayList();
        profileLink = in.readString();
        interestHobbies = in.createStringArrayList();
        registrationId = in.readString();
        referrer = in.readString();
        accessToken = in.readString();
        referralCode = in.readString();
        fromFb = in.readByte() != 0;
        fromAccountKit = in.readByte() != 0;
        loginMobile = in.readByte() != 0;
        code = in.readString();
        password = in.readString();
        isFromFb = in.readByte() != 0;
        hasPictures = in.readByte() != 0;
        deviceId = in.readString();
        appVersionCode = in.readString();
        source = in.readString();
        token = in.readString();
        thumbNail = in.readString();
        mobile = in.readString();
        otp = in.readString();
        sparkCounter = in.readParcelable(SparkCounter.class.getClassLoader());
        underReview = in.readByte() != 0;
        selectPlus = in.readParcelable(SelectPlus.class.getClassLoader());
        likesYouSubscription = in.readParcelable(LikesYouSubscription.class.getClassLoader());
        nitroSubscription = in.readParcelable(NitroSubscription.class.getClassLoader());
        activeNitroTrigger = in.readParcelable(ActiveNitroTrigger.class.getClassLoader());
        photoConfig = in.readParcelable(PhotoConfig.class.getClassLoader());
        emailVerified = in.readByte() != 0;
        referralSignature = in.readString();
        appStore = in.readString();
        // Uses the element CREATOR, matching the writeTypedList call on the write side.
        additionalInfo = in.createTypedArrayList(AdditionalInfoModel.CREATOR);
        experimentSuggestionNewScreen = in.readByte() != 0;
        badge = in.readParcelable(Badge.class.getClassLoader());
        uuid=in.readString();
        nriFlow = in.readByte() != 0;
    }


    public boolean getNriFlow() {
        return nriFlow;
    }

    public ArrayList<HashTagsPicsModel> getSelected_hashtags() {
        return selected_hashtags;
    }

    public void setSelected_hashtags(ArrayList<HashTagsPicsModel> selected_hashtags) {
        this.selected_hashtags = selected_hashtags;
    }

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public Userdata getUserData() {
        return userData;
    }

    public void setUserData(Userdata userData) {
        this.userData = userData;
    }

    public ArrayList<String> getInterestHobbies() {
        // Returns the interests of the user held in app state, not this object's own list, and
        // stores that reference in the field.
        interestHobbies = getAppState().getUser().getInterests();
        return interestHobbies;
    }

    public void setInterestHobbies(ArrayList<String> interestHobbies) {
        this.interestHobbies = interestHobbies;
    }

    public String getRegistrationId() {
        // Always reloads from the persisted key written by sendFCMTokenToServer; after clearData
        // removes that key, the value read is whatever the preference manager returns for a
        // missing key.
        registrationId = getAppInstance().getSharedPrefManager().getString("REG_ID_PERSISTANT");
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public boolean isFromFb() {
        return fromFb;
    }

    public void setFromFb(boolean fromFb) {
        this.fromFb = fromFb;
    }

    public boolean isFromAccountKit() {
        return fromAccountKit;
    }

    public void setFromAccountKit(boolean fromAccountKit) {
        this.fromAccountKit = fromAccountKit;
    }

    public boolean isLoginMobile() {
        return loginMobile;
    }

    public void setLoginMobile(boolean loginMobile) {
        this.loginMobile = loginMobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Replaces the contents of the existing list instead of assigning a new one, so holders of the
     * old reference see the change.
     */
    public void setInterests(ArrayList<StaticData.Hashtag> interestList) {
        if (interests == null) {
            interests = new ArrayList<>();
        }
        interests.clear();
        // A null interestList throws NullPointerException here. Each tag gets a leading "#": a tag
        // whose value is "travel" is stored as "#travel".
        for (StaticData.Hashtag tag : interestList) {
            interests.add("#" + tag.getValue());
        }
    }

    public boolean hasInterests() {
        // False for both a null list and an empty one.
        return ((interests != null) && (interests.size() > 0));
    }

    public ArrayList<String> getInterests() {
        return interests;
    }

    public String getUserId() {
        return userId;
    }

    public void setOccupation(String shortStory) {
        this.occupation = shortStory;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    /**
     * Unboxes safely: null and false both give false.
     */
    public boolean getShowEmail() {
        return (showEmail != null && showEmail);
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    public String getApiToken() {
        // Lazily loads the token persisted by saveApiToken. Only null triggers the load; an empty
        // string already in the field is returned as is.
        if (apiToken == null) {
            apiToken = getSharedPrefManager().getString(API_TOKEN);
        }
        return apiToken;
    }

    /**
     * Uses the lazy getter, so a user whose field is null still counts as having a token when one
     * is stored in preferences.
     */
    public boolean apiTokenIsNotEmpty() {
        return !TextUtils.isEmpty(getApiToken());
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    /**
     * Does nothing when offline. Otherwise it posts a throwaway User carrying the FCM token and
     * device details. Only on success does it persist the fixed version string, the token and the
     * current time in milliseconds; getRegistrationId later reads that token back.
     */
    public static void sendFCMTokenToServer(final String token) {
        if (getAppInstance().isInternetConnected()) {
            // A fresh instance, so only the device fields set below, plus default primitive
            // values, go into the request body.
            User user = new User();
            user.setRegistrationId(token);
            user.setDeviceId(getAppInstance().getAppState().getDeviceId());
            user.setAppVersionCode(getAppInstance().getAppState().getAPKVersionCode());
            user.setSource(getAppInstance().getAppState().getOSName());
            user.postFcmTokenToServer(new ModelListener<User>() {
                @Override
                public void onResponse(User model) {
                    getAppInstance().getSharedPrefManager()
                            .saveString("APP_VERSION_PERSISTANT", String.valueOf(2606));
                    getAppInstance().getSharedPrefManager().saveString("REG_ID_PERSISTANT", token);
                    getAppInstance().getSharedPrefManager()
                            .saveString("REG_ID_TIMESTAMP_PERSISTANT", String.valueOf(System.currentTimeMillis()));
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.getMessage();
                }
            });
        }
    }

    /**
     * Posts the stored registration id to the logout endpoint. Success and failure both dismiss
     * the progress dialog and run doLogoutActions, so local logout happens even when the server
     * call fails. When offline, it only shows a toast and the user stays logged in.
     */
    public static void logout(Context context) {
        Logr.d("logoutclick", "logout: ");
        // Logs only whether a registration id exists, never its value.
        Log.e("logoutclick", "RegisterionId="
                + (TextUtils.isEmpty(getUser().getRegistrationId()) ? "none" : "set"));
        if (getAppInstance().isInternetConnected()) {
            final ProgressDialog progressDialog = UiUtils.showProgressBar(context, null);
            User user = new User();
            // getUser rebuilds the stored user from JSON, and getRegistrationId then reads the
            // persisted preference rather than the JSON field.
            user.setRegistrationId(getUser().getRegistrationId());
            user.postLogoutModel(new ModelListener<User>() {
                @Override
                public void onResponse(User model) {
                    // The dialog can be null, so the check keeps the callback from throwing before
                    // the logout actions run.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    onLogoutSuccess();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    onLogoutFailure();
                }
            });
        } else {
            Toast.makeText(getAppInstance(), getAppInstance()
                    .getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }


    public static void onLogoutSuccess() {
        Logr.d("logoutclick", "onLogoutSuccess: ");
        doLogoutActions();
    }

    /**
     * Warns about the network but still completes the local logout.
     */
    private static void onLogoutFailure() {
        Toast.makeText(getAppInstance(), getAppInstance()
                .getString(R.string.network_problem), Toast.LENGTH_SHORT).show();
        doLogoutActions();
    }

    /**
     * Full local sign-out. Data is cleared first, then the Facebook session, notifications and
     * cookies. App state then gets an empty User, third-party user ids are unset, the chat socket
     * is disconnected if one exists, and the login screen is launched.
     */
    public static void doLogoutActions() {
        Logr.d("logoutclick", "doLogoutActions: ");
        clearData();
        LoginManager.getInstance().logOut();
        getAppInstance().clearAllNotifications();
        OkHttpHandler.clearAllCookies(getAppInstance());
        getAppInstance().getAppState().setUser(new User());
        Singular.unsetCustomUserId();
        CafeCallerCustomNotificationList.INSTANCE.clearAll();
        // The socket singleton may not exist yet, so it is disconnected only when present.
        if (SocketService.Companion.getInstance() != null) {
            SocketService.Companion.getInstance().disConnect();
        }
        LoginActivity.launchLoginScreen(getAppInstance());
        MoECoreHelper.INSTANCE.logoutUser(getAppInstance());
    }

    /**
     * A lighter sign-out than doLogoutActions. It skips resetting the app-state user, clearing the
     * custom notification list, disconnecting the socket and opening the login screen, so the
     * caller must handle navigation.
     */
    public static void doLogoutOnBlock() {
        clearData();
        LoginManager.getInstance().logOut();
        getAppInstance().clearAllNotifications();
        OkHttpHandler.clearAllCookies(getAppInstance());
        Singular.unsetCustomUserId();
        MoECoreHelper.INSTANCE.logoutUser(getAppInstance());
    }

    /**
     * Wipes preferences, the local database and the app database. The two database clears run
     * asynchronously, so they may still be in progress after this method returns.
     */
    private static void clearData() {
        Utility.clearMyId(getAppInstance());
        // USER_UUID and the registration keys are cleared by name in addition to clearAllData.
        getAppInstance().getSharedPrefManager().clearString("USER_UUID");
        getAppInstance().getSharedPrefManager().clearAllData();
        getAppInstance().getSharedPrefManager().clearString("REG_ID_PERSISTANT");
        getAppInstance().getSharedPrefManager().clearString("REG_ID_TIMESTAMP_PERSISTANT");
        // The database clear runs inside the callback handed to saveBasicsDataAsync, so its timing
        // follows that method.
        getAppInstance().getDatabaseManager().saveBasicsDataAsync(() -> {
            getAppInstance().getDatabaseManager().clearDatabase();
            return true;
        });
        // Clears every table on the io scheduler; the result is observed on the main thread, and
        // subscribe is given no handlers.
        Observable.fromCallable(() -> {
            getAppInstance().getAppDatabase().clearAllTables();
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Falls back to the stored dob when the argument is null or empty, then passes the fixed
     * values 1993, 1, 1 to Utils.getCalendarInstance along with the date.
     */
    public Calendar getCalendarInstanceForDobPicker(String date) {
        if (TextUtils.isEmpty(date)) {
            date = dob;
        }
        return Utils.getCalendarInstance(date, 1993, 1, 1);
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getHeight() {
        return height;
    }

    /**
     * Also sets the city name, which is what the rest of the app reads and saves.
     */
    public void setCity(StaticData.City city) {
        // A null city throws NullPointerException on the next line; both the selected object and
        // its name are updated together.
        this.selectedCity = city;
        this.cityName = city.getName();
    }

    public StaticData.City getCity() {
        return selectedCity;
    }

    /**
     * Checks only selectedCity, so a user restored from a parcel with a cityName still reports
     * that no city was selected.
     */
    public boolean hasNotSelectedCity() {
        return selectedCity == null;
    }

    public void setDegree(StaticData.Basic degree) {
        this.degree = degree;
    }

    public StaticData.Basic getDegree() {
        return degree;
    }

    public boolean userHasDegree() {
        return degree != null;
    }

    public boolean hasNotSelectedDegree() {
        return !userHasDegree();
    }

    public String getFbDesignation() {
        return fbDesignation;
    }

    public boolean isRegistrationIncomplete() {
        // Status checks ignore case; a null status makes all four of them false.
        return Status.INCOMPLETE.equalsIgnoreCase(status);
    }

    public boolean isRegistrationComplete() {
        return Status.AUTHENTIC.equalsIgnoreCase(status);
    }

    public boolean isUserNotAuthenticated() {
        return Status.NON_AUTHENTIC.equalsIgnoreCase(status);
    }

    public void setFirstName(String firstName) {
        fname = firstName;
    }

    public void setSurname(String lastName) {
        lname = lastName;
    }

    public void setMaleAsGender() {
        gender = Gender.MALE;
    }

    public void setFemaleAsGender() {
        gender = Gender.FEMALE;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfBirth(String date) {
        dob = date;
    }

    /**
     * Falls back to the full name when fname is null or empty, unlike doesNotHaveFirstName, which
     * checks fname alone.
     */
    public String getFirstName() {
        if (!TextUtils.isEmpty(fname)) {
            return fname;
        } else {
            return name;
        }
    }
    public String getDateOfBirthToBeDisplayed() {
        return TextUtils.isEmpty(dob) ? "" : Utils.getDateInDisplayFormatFromDateString(dob);
    }

    public String getDateOfBirth() {
        return dob;
    }

    public boolean hasFilledGender() {
        return (!TextUtils.isEmpty(gender));
    }

    public boolean isMale() {
        return Gender.MALE.equalsIgnoreCase(gender);
    }

    public String getSurname() {
        return lname;
    }

    public boolean doesNotHaveSurname() {
        return TextUtils.isEmpty(lname);
    }

    public boolean isUserSuspended() {
        return Status.SUSPENDED.equalsIgnoreCase(status);
    }

    public boolean isFbConnected() {
        // Only "Y" in either case counts as connected; null or any other value gives false.
        return "Y".equalsIgnoreCase(isFbConnected);
    }

    public boolean isUserLoggedIn() {
        // Logged in means a non-empty token after the lazy load from preferences.
        return !apiTokenDoesNotExist();
    }

    public boolean doesNotHaveFirstName() {
        return TextUtils.isEmpty(fname);
    }

    public boolean doesNotHaveDateOfBirth() {
        return TextUtils.isEmpty(dob);
    }

    public boolean hasNotSelectedHeight() {
        return null == height;
    }

    public boolean hasNotSelectedRelationshipStatus() {
        return TextUtils.isEmpty(relationshipStatus);
    }

    public boolean hasNotFilledWork() {
        return TextUtils.isEmpty(occupation);
    }

    public boolean apiTokenDoesNotExist() {
        return TextUtils.isEmpty(getApiToken());
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLegacySessionId() {

        // Reloads from preferences when the field is null or empty, and caches the result in the
        // field.
        if (TextUtils.isEmpty(this.sessionId)) {
            this.sessionId = getSharedPrefManager().getString(SESSION_KEY);
        }
        return this.sessionId;
    }

    public int getCountryCode() {
        // The default comes from a string resource parsed as an int; that resource must hold
        // integer text, or parseInt throws NumberFormatException.
        return (null == countryCode) ?
                Integer.parseInt(getAppInstance().getString(R.string.defaultCountryCodeInt)) :
                countryCode;
    }

    public String getUserThumbNail() {
        // Prefers the first photo, e.g. photos ["a.jpg", "b.jpg"] yields "a.jpg"; with no photos
        // it returns the last cached value, which may be null.
        if (!CollectionUtil.isEmpty(photos)) {
            thumbNail = photos.get(0);
        }
        return thumbNail;
    }

    public static BrivoNexApplication getAppInstance() {
        return BrivoNexApplication.getInstance();
    }

    public String getReferrer() {
        // Always reads from preferences, which setReferrer writes to; a null or empty stored value
        // becomes "" so callers never get null.
        referrer = getAppInstance().getSharedPrefManager()
                .getString("INSTALL_REFERRER_PERSISTANT");

        if (TextUtils.isEmpty(referrer)) {
            referrer = "";
        }
        return referrer;
    }

    public boolean doesEmailExist() {
        return !TextUtils.isEmpty(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(status);
        dest.writeString(name);
        dest.writeString(fname);
        dest.writeString(lname);
        dest.writeString(userId);
        dest.writeString(gender);
        dest.writeString(email);
        dest.writeString(profilePic);
        dest.writeString(phoneNumber);
        dest.writeValue(showEmail);
        dest.writeString(fbDesignation);
        dest.writeString(isFbConnected);
        dest.writeString(age);
        dest.writeString(apiToken);
        dest.writeString(dob);
        dest.writeValue(countryCode);
        dest.writeString(cityName);
        dest.writeValue(height);
        dest.writeString(relationshipStatus);
        dest.writeString(occupation);
        dest.writeStringList(interests);
        dest.writeParcelable(userData, flags);
        dest.writeParcelable(select, flags);
        dest.writeParcelable(config, flags);
        dest.writeString(bioText);
        dest.writeParcelable(favorites, flags);
        dest.writeStringList(hashtags);
        dest.writeValue(experimentRegistrationNewScreen);
        dest.writeParcelable(trustMeter, flags);
        dest.writeParcelable(notice, flags);
        dest.writeParcelable(productIcon, flags);
        dest.writeParcelable(screenList, flags);
        dest.writeParcelable(activity, flags);
        dest.writeStringList(photos);
        dest.writeStringList(videos);
        dest.writeString(profileLink);
        dest.writeStringList(interestHobbies);
        dest.writeString(registrationId);
        dest.writeString(referrer);
        dest.writeString(accessToken);
        dest.writeString(referralCode);
        dest.writeByte((byte) (fromFb ? 1 : 0));
        dest.writeByte((byte) (fromAccountKit ? 1 : 0));
        dest.writeByte((byte) (loginMobile ? 1 : 0));
        dest.writeString(code);
        dest.writeString(password);
        dest.writeByte((byte) (isFromFb ? 1 : 0));
        dest.writeByte((byte) (hasPictures ? 1 : 0));
        dest.writeString(deviceId);
        dest.writeString(appVersionCode);
        dest.writeString(source);
        dest.writeString(token);
        dest.writeString(thumbNail);
        dest.writeString(mobile);
        dest.writeString(otp);
        dest.writeParcelable(sparkCounter, flags);
        dest.writeByte((byte) (underReview ? 1 : 0));
        dest.writeParcelable(selectPlus, flags);
        dest.writeParcelable(likesYouSubscription, flags);
        dest.writeParcelable(nitroSubscription, flags);
        dest.writeParcelable(activeNitroTrigger, flags);
        dest.writeParcelable(photoConfig, flags);
        dest.writeByte((byte) (emailVerified ? 1 : 0));
        dest.writeString(referralSignature);
        dest.writeString(appStore);
        dest.writeTypedList(additionalInfo);
        dest.writeByte((byte) (experimentSuggestionNewScreen ? 1 : 0));
        dest.writeParcelable(badge, flags);
        dest.writeString(uuid);
        dest.writeByte((byte) (nriFlow ? 1 : 0));
        // callCredits is the final value written; readFromParcel reads it last.
        dest.writeParcelable(callCredits, flags);
    }

    /**
     * Persists the user as the current session. The token is saved first, then a Gson JSON
     * snapshot under the "User" key (which getUser reads), then the user goes on app state, then
     * flat legacy keys are written, and finally analytics properties are set.
     */
    public static void setUser(User user) {
        // APP Config
        saveApiToken(user.getApiToken());
        getAppInstance().getSharedPrefManager().saveString("User", getAppInstance().getGson().toJson(user));
        getAppInstance().getAppState().setUser(user);
        saveLegacyInfo(user);

        //Analytics
        Analytics.setUserProperties();

        Logr.d(TAG, "setUser: ");
    }

    private static void saveApiToken(String apiToken) {
        getAppInstance().getSharedPrefManager().saveString(API_TOKEN, apiToken);
    }

    /**
     * Writes individual fields under separate keys; null fields are passed to saveString as null.
     */
    private static void saveLegacyInfo(User user) {
        getAppInstance().getSharedPrefManager().saveString("USER_NAME", user.fname);
        getAppInstance().getSharedPrefManager().saveString("USER_ID", user.userId);
        getAppInstance().getSharedPrefManager().saveString("USER_UUID", user.uuid);
        getAppInstance().getSharedPrefManager().saveString("USER_GENDER", user.gender);
        // getUserThumbNail may update the user's thumbNail field, and getCountryCode substitutes
        // the resource default when countryCode is null.
        getAppInstance().getSharedPrefManager().saveString("USER_PROFILE_THUMB", user.getUserThumbNail());
        getAppInstance().getSharedPrefManager().saveInteger("USER_COUNTRY_CODE", user.getCountryCode());
        getAppInstance().getSharedPrefManager().saveString("FACEBOOK_CONNECTED", user.isFbConnected);
        getAppInstance().getSharedPrefManager().saveString("USER_CITY", user.cityName);
        getAppInstance().getSharedPrefManager().saveString("USER_AGE", user.age);
        getAppInstance().getSharedPrefManager().saveString("USER_EMAIL", user.email);
        getAppInstance().getSharedPrefManager().saveString("USER_STATUS", user.status);
    }

    /**
     * Returns an empty User when nothing is stored. Otherwise Gson builds a new instance on every
     * call, so changes to the result persist only if passed back to setUser.
     */
    public static User getUser() {
        String userStr = getAppInstance().getSharedPrefManager().getString("User");
        if (TextUtils.isEmpty(userStr)) {
            return new User();
        } else {
            return getAppInstance().getGson().fromJson(userStr, User.class);
        }
    }

    public ArrayList<AdditionalInfoModel> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(ArrayList<AdditionalInfoModel> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setReferrer(String referrer) {
        // Writes only the preference, not the field; getReferrer reads the value back from there.
        getAppInstance().getSharedPrefManager().saveString("INSTALL_REFERRER_PERSISTANT", referrer);
    }

    public static String setProfileInfo(Spark sparkRequest) {
        // Joins the sender's first name, city, age and formatted height with " | "; for example,
        // age 27 appears as "27yrs". Sender and userData must be non-null.
        String profileInfo =
                sparkRequest.sender.getFirstName() + " | " + sparkRequest.sender.userData.city + " | " + sparkRequest.sender.userData.age
                        + "yrs" + " | " + Utils
                        .getHeightValue(sparkRequest.sender.userData.height);

        return profileInfo;
    }

    public static String setAboutUs(InstaLike instaLike) {

        // Same format as setProfileInfo but without a name; profile and its userData must be
        // non-null.
        return instaLike.profile.userData.city + " | " + instaLike.profile.userData.age + "yrs"
                + " | " + Utils.getHeightValue(instaLike.profile.userData.height);
    }

    public static String setAboutUs(InstaVisit instaVisit) {

        return instaVisit.matchDetails.userData.city + " | " + instaVisit.matchDetails.userData.age + "yrs"
                + " | " + Utils.getHeightValue(instaVisit.matchDetails.userData.height);
    }

    public static String setDesignation(Spark sparkRequest) {
        // Joins designation and the first company with ", ". companyName must have at least one
        // entry, otherwise get(0) throws.
        String designation =
                sparkRequest.sender.userData.designation + ", " + sparkRequest.sender.userData.companyName
                        .get(0);

        return designation;
    }

    public static String setWork(InstaLike instaLike) {

        // Same format as setDesignation, taken from the liked profile; an empty companyName list
        // throws.
        return instaLike.profile.userData.designation + ", " + instaLike.profile.userData.companyName.get(0);
    }

    public static String setWork(InstaVisit instaVisit) {

        return instaVisit.matchDetails.userData.designation + ", " + instaVisit.matchDetails.userData.companyName
                .get(0);
    }

    public void postRegisterModel(final ModelListener<User> listener) {
        // Posts this whole object as the body and parses the reply as a User; updateUser relies on
        // this for profile saves.
        Rest user = new Rest<>(TAG);
        user.postModel(registerUrl(), new TypeToken<User>() {
        }.getType(), this, listener);
    }

    public void postLogoutModel(final ModelListener<User> listener) {
        // Uses its own request tag; the body is this instance, which logout fills with only the
        // registration id.
        Rest user = new Rest<>("logout");
        user.postModel(logoutUrl(), new TypeToken<User>() {
        }.getType(), this, listener);
    }

    public static String fetchUserurl() {
        // Read by fetchUserData for a GET of the current profile.
        return "https://app.service.example/api/user/user/v1/profile";
    }

    public static String logoutUrl() {
        return "https://app.service.example/api/v1/auth/logout";
    }

    public static String registerUrl() {
        return "https://app.service.example/api/v2/user/register";
    }

    public static String forgotPswdUrl() {
        return "https://app.service.example/api/v1/password/forgot";
    }

    public static String emailUrl() {
        return "https://app.service.example/api/v1/auth/email";
    }

    /**
     * Server values for the status field; the is... checks compare them ignoring case.
     */
    public interface Status {
        String INCOMPLETE = "incomplete";
        String AUTHENTIC = "authentic";
        String SUSPENDED = "suspended";
        String NON_AUTHENTIC = "non-authentic";
    }

    /**
     * Codes stored in gender by setMaleAsGender and setFemaleAsGender; isMale compares ignoring
     * case.
     */
    public interface Gender {
        String MALE = "M";
        String FEMALE = "F";
    }

    public void postFacebookLogin(final ModelListener<User> listener) {
        // Shared by Facebook and account-kit login; the server tells them apart by which of
        // accessToken or code, and which flag, is set.
        Rest user = new Rest<>(TAG);
        user.postModel(fbLoginUrl(), new TypeToken<User>() {
        }.getType(), this, listener);
    }

    public void postVerifyOtp(final ModelListener<User> listener) {
        Rest user = new Rest<>(TAG);
        // Posts this whole object; the caller fills the phone and OTP fields first.
        user.postModel("https://app.service.example/api/auth/mobile/v1/verify-otp", new TypeToken<User>() {
        }.getType(), this, listener);
    }

    public void postEmailOtpVerify(final ModelListener<User> listener) {
        Rest user = new Rest<>(TAG);
        user.postModel("https://app.service.example/api/auth/email/v1/verify-otp", new TypeToken<User>() {
        }.getType(), this, listener);
    }

    public void postEmailLogin(final ModelListener<User> listener) {
        Rest user = new Rest<>(TAG);
        user.postModel(emailUrl(), new TypeToken<User>() {
        }.getType(), this, listener);
    }

    public void postForgotPassword(final ModelListener<User> listener) {
        Rest user = new Rest<>(TAG);
        user.postModel(forgotPswdUrl(), new TypeToken<User>() {
        }.getType(), this, listener);
    }

    public void postFcmTokenToServer(final ModelListener<User> listener) {
        // Headers and URL are both chosen from the app-state user's login state, not this
        // object's. A logged-in session gets authorized headers and the device login endpoint;
        // otherwise plain headers and the install endpoint.
        Rest user = new Rest<>("installInfo");
        Map<String, String> headers =
                getAppInstance().getAppState().getUser().isUserLoggedIn() ?
                        getAppInstance().getNetworkManager().getAuthorizedHeaders() :
                        getAppInstance().getNetworkManager().getHeaders();
        user.postModel(fcmTokenUrl(), new TypeToken<User>() {
        }.getType(), this, listener, headers);
    }

    public static String fcmTokenUrl() {
        // Evaluated at call time, so the endpoint changes as soon as a token is stored or cleared.
        return getAppInstance().getAppState().getUser().isUserLoggedIn()
                ? "https://app.service.example/api/device/v1/login"
                : "https://app.service.example/api/device/v1/install";
    }

    public static String fbLoginUrl() {
        return "https://app.service.example/api/v2/auth/facebook_login";
    }

    public static void doFacebookLogin(String accessToken, NetworkInteractionListener<User> listener) {
        // Carries only the Facebook access token and the fromFb flag.
        User user = new User();
        user.accessToken = accessToken;
        user.fromFb = true;
        user.postFacebookLogin(forward(listener));
    }

    public static void doAccountKitLogin(String authorizationCode, NetworkInteractionListener<User> listener) {
        // Sends the authorization code in the code field to the same endpoint as Facebook login.
        User user = new User();
        user.code = authorizationCode;
        user.fromAccountKit = true;
        user.postFacebookLogin(forward(listener));
    }

    public static void doEmailLogin(String email, String password, NetworkInteractionListener<User> listener) {
        // Carries only email and password in the body.
        User user = new User();
        user.email = email;
        user.password = password;
        user.postEmailLogin(forward(listener));
    }

    /**
     * The listener is typed on Object, which forward accepts through its wildcard; on success it
     * receives the returned User.
     */
    public static void doForgetPassword(String email, NetworkInteractionListener<Object> listener) {
        User user = new User();
        user.email = email;
        user.postForgotPassword(forward(listener));
    }

    /**
     * Posts the whole user to the register endpoint; the listener gets the user the server returns.
     */
    public static void updateUser(User user, NetworkInteractionListener<User> listener) {
        // forward turns the Volley error into a NetworkError message for the listener.
        user.postRegisterModel(forward(listener));
    }

    /**
     * Adapts a NetworkInteractionListener to the ModelListener that Rest expects. Success passes
     * the parsed User through unchanged; a Volley error becomes a NetworkError holding the message
     * from ErrorHelper.
     */
    private static ModelListener<User> forward(final NetworkInteractionListener<? super User> listener) {
        return new ModelListener<User>() {
            @Override
            public void onResponse(User model) {
                listener.onSuccess(model);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFail(new NetworkError(ErrorHelper.getMsg(error)));
            }
        };
    }

    public static void fetchUserData(ModelListener<User> listener) {
        // A GET with a null request tag; the caller's ModelListener receives the raw Volley
        // callbacks without forward.
        Rest user = new Rest<>(null);
        user.getModel(User.fetchUserurl(), new TypeToken<User>() {
        }.getType(), listener);
    }

    public void setNriFlow(boolean nriFlow) {
        this.nriFlow = nriFlow;
    }

    /**
     * Refills an existing instance in the same order as writeToParcel, including callCredits as
     * the final value.
     */
    public void readFromParcel(Parcel in) {
        sessionId = in.readString();
        status = in.readString();
        name = in.readString();
        fname = in.readString();
        lname = in.readString();
        userId = in.readString();
        gender = in.readString();
        email = in.readString();
        profilePic = in.readString();
        phoneNumber = in.readString();
        showEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        fbDesignation = in.readString();
        isFbConnected = in.readString();
        age = in.readString();
        apiToken = in.readString();
        dob = in.readString();
        countryCode = (Integer) in.readValue(Integer.class.getClassLoader());
        cityName = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        relationshipStatus = in.readString();
        occupation = in.readString();
        interests = in.createStringArrayList();
        userData = in.readParcelable(Userdata.class.getClassLoader());
        select = in.readParcelable(Select.class.getClassLoader());
        config = in.readParcelable(Config.class.getClassLoader());
        bioText = in.readString();
        favorites = in.readParcelable(Favourites.class.getClassLoader());
        hashtags = in.createStringArrayList();
        experimentRegistrationNewScreen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        trustMeter = in.readParcelable(TrustMeter.class.getClassLoader());
        notice = in.readParcelable(Notice.class.getClassLoader());
        productIcon = in.readParcelable(ProductIcon.class.getClassLoader());
        screenList = in.readParcelable(ScreenList.class.getClassLoader());
        activity = in.readParcelable(PopularityActivity.class.getClassLoader());
        photos = in.createStringArrayList();
        videos = in.createStringArrayList();
        profileLink = in.readString();
        interestHobbies = in.createStringArrayList();
        registrationId = in.readString();
        referrer = in.readString();
        accessToken = in.readString();
        referralCode = in.readString();
        fromFb = in.readByte() != 0;
        fromAccountKit = in.readByte() != 0;
        loginMobile = in.readByte() != 0;
        code = in.readString();
        password = in.readString();
        isFromFb = in.readByte() != 0;
        hasPictures = in.readByte() != 0;
        deviceId = in.readString();
        appVersionCode = in.readString();
        source = in.readString();
        token = in.readString();
        thumbNail = in.readString();
        mobile = in.readString();
        otp = in.readString();
        sparkCounter = in.readParcelable(SparkCounter.class.getClassLoader());
        underReview = in.readByte() != 0;
        selectPlus = in.readParcelable(SelectPlus.class.getClassLoader());
        likesYouSubscription = in.readParcelable(LikesYouSubscription.class.getClassLoader());
        nitroSubscription = in.readParcelable(NitroSubscription.class.getClassLoader());
        activeNitroTrigger = in.readParcelable(ActiveNitroTrigger.class.getClassLoader());
        photoConfig = in.readParcelable(PhotoConfig.class.getClassLoader());
        emailVerified = in.readByte() != 0;
        referralSignature = in.readString();
        appStore = in.readString();
        additionalInfo = in.createTypedArrayList(AdditionalInfoModel.CREATOR);
        experimentSuggestionNewScreen = in.readByte() != 0;
        badge = in.readParcelable(Badge.class.getClassLoader());
        uuid=in.readString();
        nriFlow = in.readByte() != 0;
        callCredits = in.readParcelable(CallCredits.class.getClassLoader());
    }
}
