/*
 * Holds the app's server-driven configuration: feature flags, experiment switches, paywall and
 * subscription payloads and nested settings objects, filled by Gson from the config endpoint.
 * asModel, asList and postModel send requests through Rest under the shared TAG, with a URL built
 * from a token kept in shared preferences, and cancel() stops them by that tag. setUserConfig and
 * getUserConfig keep a copy as JSON in shared preferences under the key "UserConfig", so later
 * reads need no network. The Parcelable members pass an instance between Android components by
 * writing and reading fields in a fixed sequence.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.app.modal.SystemFlags;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.models.NotificationEnablePopup;
import com.brivonex.android.v2.models.SideMenu;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v4.NewSuggestionActionExperiment;
import com.brivonex.android.v4.chat.data.model.ReadReceiptCredits;
import com.brivonex.android.v4.chat.data.model.ReadReceipts;
import com.brivonex.android.v4.instantmatch.model.InstantMatchConfig;
import com.brivonex.android.v4.likesyou.model.TotalLikesYouCount;
import com.brivonex.android.v4.packages.data.model.Paywall;
import com.brivonex.android.v4.packages.data.model.PopupPayload;
import com.brivonex.android.v4.settings.subscription.data.model.GetSubscriptionDetailsPayload;
import com.brivonex.android.v4.tmcafe.model.CafeReportReason;
import com.brivonex.android.v4.tmcafe.model.SpeedDatePopupResponse;
import com.brivonex.android.v4.tmcafe.model.TmCafe;

import java.util.ArrayList;
import java.util.List;

public class UserConfig implements Model, Parcelable {
    /**
     * Used as the Rest request tag by every request method here, and as the log tag in
     * setUserConfig.
     */
    public static final String TAG = "UserConfig";

    /**
     * Gson builds the object through the no-argument constructor, so this default of true stays
     * when the JSON lacks the key.
     */
    public boolean allowPhotoInChat = true;
    public ToolbarFlags toolbarFlags;

    public SystemFlags systemFlags;
    /**
     * An annotated key like this one stays fixed whatever naming policy the Gson instance applies
     * to the other fields.
     */
    @SerializedName("verification_engine")
    public VerificationEngine verificationEngine;

    public boolean hasPictures;
    public boolean is_tm_club_enabled;
    public String missTm;

    public NoticeBoard noticeBoard;

    @SerializedName("read_receipts")
    public ReadReceipts readReceipts;
    /**
     * Boxed so that "no value" can be kept as null. writeToParcel stores it with writeValue, which
     * carries null through.
     */
    public Integer unreadMessages;

    /**
     * Written with writeTypedList and read with createTypedArrayList, so a null list is rebuilt as
     * null.
     */
    public List<ReportOptions> reportOptions;

    public Select select;
    public SelectPlus selectPlus;

    public int likesYouCount;
    public SelectPlusFlags selectPlusFlags;
    public boolean enableLikesYou;
    /**
     * Boxed Boolean: it stays null when the JSON lacks "show_cred_data".
     */
    @SerializedName("show_cred_data")
    public Boolean show_cred_data;

    @SerializedName("show_new_suggestion_actions")
    public Boolean showNewSuggestionActions;

    public int totalLikesCount;
    public String totalLikesDisplay;
    @SerializedName("chat_paywall_ttl")
    public String chatPaywallTtl;

    public LikesYouSubscription likesYouSubscription;

    public TotalLikesYouCount total_likes_count_v2;

    public LikesYouConfig likesYouConfig;

    public String quoteText;
    public String likesYouToolTipText;

    public TrialPackage trialPackage;

    @SerializedName("payment_v2")
    public boolean paymentV2;

    public SideMenu sideMenu;

    public String versionUpdate;

    public boolean showInstaspark;

    public InviteUserFlags inviteUserFlags;

    public String lbyTitle;

    public SparkCounter sparkCounter;

    public boolean askRating;

    public boolean sideMenuRating;

    public NitroSubscription nitroSubscription;

    public ActiveNitroTrigger activeNitroTrigger;

    public NitroConfig nitroConfig;

    public NitroStats nitroStats;

    public StealthConfig stealthConfig;

    public PhotoConfig photoConfig;

    public SafeLoveModel safeLove;

    public CaptureData captureData;

    public Experiment experiment;

    public LovePathModel lovePath;

    @SerializedName("chat_paywall")
    public Paywall chatPaywall;

    @SerializedName("chat_paywall_experiment")
    public String chatPaywallExperiment;

    @SerializedName("soft_chat_paywall_popup")
    public PopupPayload softChatPaywallPopup;

    @SerializedName("read_receipt_credits")
    public ReadReceiptCredits readReceiptCredits;

    @SerializedName("call_credits")
    public CallCredits callCredits;

    @SerializedName("new_experiment_me_page")
    public boolean newExperimentMePage;

    /**
     * Defaults to false when the server sends no "firebase_face_cropping" key.
     */
    @SerializedName("firebase_face_cropping")
    public boolean faceCroppingEnabled = false;

    @SerializedName("chat_update_notice")
    public NoticeBoard chatUpdateNotice;

    @SerializedName("cafe_report_reasons")
    public ArrayList<CafeReportReason> cafeReportReasons;

    /**
     * Package-private, unlike most fields. Code outside the package reaches it through
     * getTmCafeConfig and setTmCafeConfig, while Gson still fills it by reflection.
     */
    @SerializedName("tm_cafe")
    TmCafe tmCafeConfig;

    @SerializedName("unmatch_reasons")
    public List<UnMatchReason> unmatchReason;

    public boolean experimentSuggestionNewScreen;

    @SerializedName("new_suggestion_action_experiment")
    public NewSuggestionActionExperiment newSuggestionActionExperiment;

    @SerializedName("instant_match_config")
    public InstantMatchConfig instantMatchConfig;

    /**
     * Defaults to true when the key is missing, so the feature is shown unless the server sends
     * false.
     */
    @SerializedName("show_mystery_match")
    public boolean showMysteryMatch = true;

    @SerializedName("speed_date")
    public SpeedDatePopupResponse speedDate;

    /**
     * Stays null until the server sends "subscription_data".
     */
    @SerializedName("subscription_data")
    public GetSubscriptionDetailsPayload userSubscriptionData = null;

    public boolean experimentVerticalSelect;
    public boolean eligibilityFreeTrial;

    public TmCafe getTmCafeConfig() {
        return tmCafeConfig;
    }

    public void setTmCafeConfig(TmCafe tmCafeConfig) {
        this.tmCafeConfig = tmCafeConfig;
    }

    @SerializedName("chat_product_action")
    public String chatProductAction;

    /**
     * Defaults to false when the key is missing. The parcel code moves it with writeBoolean and
     * readBoolean, which Parcel offers from API 29 on.
     */
    @SerializedName("new_cat_ui_experiment")
    public Boolean newCatUiExperiment = false;

    @SerializedName("conversation_banner")
    public ConversationSparkBanner conversationSparkBanner;

    @SerializedName("notification_enable_popup")
    public NotificationEnablePopup notificationEnablePopup;

    /**
     * The no-argument constructor lets Gson create instances with the field initializers applied,
     * and getUserConfig falls back to it when nothing is stored.
     */
    public UserConfig() {
    }

    /**
     * Reads the stored "REG_ID_PERSISTANT" token on each call and passes it to url(String), so a
     * token saved later is used by the next request.
     */
    public static void asList(ModelListener<ArrayList<UserConfig>> modelListener) {
        Rest<ArrayList<UserConfig>> httpRequest = new Rest<>(TAG);
        httpRequest.getModel(url(com.brivonex.android.v2.models.User.getAppInstance().getSharedPrefManager().getString("REG_ID_PERSISTANT")), new TypeToken<ArrayList<UserConfig>>() {
        }.getType(), modelListener);
    }

    /**
     * Same URL as asList, but Rest parses the reply as one UserConfig.
     */
    public static void asModel(ModelListener<UserConfig> modelListener) {
        Rest<UserConfig> httpRequest = new Rest<>(TAG);
        httpRequest.getModel(url(com.brivonex.android.v2.models.User.getAppInstance().getSharedPrefManager().getString("REG_ID_PERSISTANT")), new TypeToken<UserConfig>() {
        }.getType(), modelListener);
    }

    /**
     * Sends this instance as the POST body to the same token-bearing URL. The listener receives
     * the parsed UserConfig reply.
     */
    public void postModel(final ModelListener<UserConfig> modelListener) {
        Rest<UserConfig> httpRequest = new Rest<>(TAG);
        httpRequest.postModel(url(com.brivonex.android.v2.models.User.getAppInstance().getSharedPrefManager().getString("REG_ID_PERSISTANT")), new TypeToken<UserConfig>() {
        }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Adds fcm_token only when CollectionUtil.isEmptyValue reports the token as non-empty. For
     * example, "abc" gives "...config?fcm_token=abc", and any token it treats as empty gives the
     * bare config URL.
     */
    public static String url(String fcmId) {
        if (!CollectionUtil.isEmptyValue(fcmId)) {
            return "https://app.datingservice.example/api/v1/config?fcm_token=" + fcmId;
        } else {
            return "https://app.datingservice.example/api/v1/config";
        }
    }

    /**
     * Serialises the whole object with the app's shared Gson and overwrites the "UserConfig"
     * preference, then writes the full JSON to the debug log.
     */
    public static void setUserConfig(UserConfig userConfig) {
        String userConfigStr = com.brivonex.android.v2.models.User.getAppInstance().getGson().toJson(userConfig);
        com.brivonex.android.v2.models.User.getAppInstance().getSharedPrefManager().saveString("UserConfig", userConfigStr);
        Logr.d(TAG, "setUserConfig: " + userConfigStr);
    }

    /**
     * Reads back what setUserConfig stored. When the preference is empty, the caller gets a new
     * UserConfig holding only the field defaults.
     */
    public static UserConfig getUserConfig() {
        String userConfigStr = com.brivonex.android.v2.models.User.getAppInstance().getSharedPrefManager().getString("UserConfig");
        UserConfig config;
        if (!TextUtils.isEmpty(userConfigStr)) {
            config = com.brivonex.android.v2.models.User.getAppInstance().getGson().fromJson(userConfigStr, UserConfig.class);
        } else {
            config = new UserConfig();
        }
        return config;
    }

    /**
     * Each read takes the next value from the parcel, so the sequence of reads here and of writes
     * in writeToParcel decides which value each field receives; both must change together.
     */
    protected UserConfig(Parcel in) {
        toolbarFlags = in.readParcelable(ToolbarFlags.class.getClassLoader());
        systemFlags = in.readParcelable(SystemFlags.class.getClassLoader());
        verificationEngine = in.readParcelable(VerificationEngine.class.getClassLoader());
        // Booleans travel as single bytes: a non-zero byte reads as true.
        hasPictures = in.readByte() != 0;
        is_tm_club_enabled = in.readByte() != 0;
        missTm = in.readString();
        noticeBoard = in.readParcelable(NoticeBoard.class.getClassLoader());
        noticeBoard = in.readParcelable(NoticeBoard.class.getClassLoader());
        chatUpdateNotice = in.readParcelable(NoticeBoard.class.getClassLoader());
        readReceipts = in.readParcelable(ReadReceipts.class.getClassLoader());
        // readValue returns an Integer, or null when null was written.
        unreadMessages = (Integer) in.readValue(Integer.class.getClassLoader());
        reportOptions = in.createTypedArrayList(ReportOptions.CREATOR);
        // Yields null when the writer passed a null list.
        cafeReportReasons = in.createTypedArrayList(CafeReportReason.CREATOR);
        select = in.readParcelable(Select.class.getClassLoader());
        selectPlus = in.readParcelable(SelectPlus.class.getClassLoader());
        selectPlus = in.readParcelable(Paywall.class.getClassLoader());
        likesYouCount = in.readInt();
        selectPlusFlags = in.readParcelable(SelectPlusFlags.class.getClassLoader());
        enableLikesYou = in.readByte() != 0;
        show_cred_data = in.readByte() != 0;
        showNewSuggestionActions = in.readByte() != 0;
        totalLikesCount = in.readInt();
        totalLikesDisplay = in.readString();
        chatPaywallTtl = in.readString();
        chatPaywallTtl = in.readString();
        likesYouSubscription = in.readParcelable(LikesYouSubscription.class.getClassLoader());
        total_likes_count_v2 = in.readParcelable(TotalLikesYouCount.class.getClassLoader());
        likesYouConfig = in.readParcelable(LikesYouConfig.class.getClassLoader());
        quoteText = in.readString();
        likesYouToolTipText = in.readString();
        trialPackage = in.readParcelable(TrialPackage.class.getClassLoader());
        paymentV2 = in.readByte() != 0;
        sideMenu = in.readParcelable(SideMenu.class.getClassLoader());
        versionUpdate = in.readString();
        showInstaspark = in.readByte() != 0;
        inviteUserFlags = in.readParcelable(InviteUserFlags.class.getClassLoader());
        lbyTitle = in.readString();
        sparkCounter = in.readParcelable(SparkCounter.class.getClassLoader());
        askRating = in.readByte() != 0;
        sideMenuRating = in.readByte() != 0;
        allowPhotoInChat = in.readByte() != 0;
        nitroSubscription = in.readParcelable(NitroSubscription.class.getClassLoader());
        activeNitroTrigger = in.readParcelable(ActiveNitroTrigger.class.getClassLoader());
        nitroConfig = in.readParcelable(NitroConfig.class.getClassLoader());
        nitroStats = in.readParcelable(NitroStats.class.getClassLoader());
        stealthConfig = in.readParcelable(StealthConfig.class.getClassLoader());
        photoConfig = in.readParcelable(PhotoConfig.class.getClassLoader());
        safeLove = in.readParcelable(SafeLoveModel.class.getClassLoader());
        captureData = in.readParcelable(CaptureData.class.getClassLoader());
        experiment = in.readParcelable(Experiment.class.getClassLoader());
        lovePath = in.readParcelable(LovePathModel.class.getClassLoader());
        tmCafeConfig = in.readParcelable(TmCafe.class.getClassLoader());
        faceCroppingEnabled = in.readByte() != 0;
        experimentSuggestionNewScreen = in.readByte() != 0;
        newSuggestionActionExperiment = in.readParcelable(NewSuggestionActionExperiment.class.getClassLoader());
        instantMatchConfig = in.readParcelable(InstantMatchConfig.class.getClassLoader());
        speedDate = in.readParcelable(SpeedDatePopupResponse.class.getClassLoader());
        userSubscriptionData = in.readParcelable(GetSubscriptionDetailsPayload.class.getClassLoader());
        experimentVerticalSelect = in.readByte() != 0;
        chatProductAction = in.readString();
        callCredits = in.readParcelable(CallCredits.class.getClassLoader());
        // readBoolean needs API 29 or later.
        newCatUiExperiment = in.readBoolean();
        conversationSparkBanner = in.readParcelable(ConversationSparkBanner.class.getClassLoader());
        notificationEnablePopup = in.readParcelable(NotificationEnablePopup.class.getClassLoader());
    }

    /**
     * Android calls CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<UserConfig> CREATOR = new Creator<UserConfig>() {
        @Override
        public UserConfig createFromParcel(Parcel in) {
            return new UserConfig(in);
        }

        @Override
        public UserConfig[] newArray(int size) {
            return new UserConfig[size];
        }
    };

    /**
     * Booleans are written as 1 or 0 bytes and nested objects with writeParcelable, which records
     * the class name so the reader can find the CREATOR. A null object is written as a null marker
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(toolbarFlags, i);
        parcel.writeParcelable(systemFlags, i);
        parcel.writeParcelable(verificationEngine, i);
        parcel.writeByte((byte) (hasPictures ? 1 : 0));
        parcel.writeByte((byte) (is_tm_club_enabled ? 1 : 0));
        parcel.writeString(missTm);
        parcel.writeParcelable(noticeBoard, i);
        parcel.writeParcelable(chatUpdateNotice, i);
        parcel.writeParcelable(readReceipts, i);
        // writeValue writes a type tag with the value, so null is kept.
        parcel.writeValue(unreadMessages);
        parcel.writeTypedList(reportOptions);
        parcel.writeTypedList(cafeReportReasons);
        parcel.writeParcelable(select, i);
        parcel.writeParcelable(selectPlus, i);
        parcel.writeParcelable(chatPaywall, i);
        parcel.writeParcelable(softChatPaywallPopup, i);
        parcel.writeInt(likesYouCount);
        parcel.writeParcelable(selectPlusFlags, i);
        parcel.writeByte((byte) (enableLikesYou ? 1 : 0));
        parcel.writeInt(totalLikesCount);
        parcel.writeString(totalLikesDisplay);
        parcel.writeString(chatPaywallTtl);
        parcel.writeParcelable(total_likes_count_v2, i);
        parcel.writeParcelable(likesYouConfig, i);
        parcel.writeString(quoteText);
        parcel.writeString(likesYouToolTipText);
        parcel.writeParcelable(trialPackage, i);
        parcel.writeByte((byte) (paymentV2 ? 1 : 0));
        parcel.writeByte((byte) (show_cred_data ? 1 : 0));
        parcel.writeByte((byte) (showNewSuggestionActions ? 1 : 0));
        parcel.writeParcelable(sideMenu, i);
        parcel.writeString(versionUpdate);
        parcel.writeByte((byte) (showInstaspark ? 1 : 0));
        parcel.writeParcelable(inviteUserFlags, i);
        parcel.writeString(lbyTitle);
        parcel.writeParcelable(sparkCounter, i);
        parcel.writeByte((byte) (askRating ? 1 : 0));
        parcel.writeByte((byte) (sideMenuRating ? 1 : 0));
        parcel.writeByte((byte) (allowPhotoInChat ? 1 : 0));
        parcel.writeParcelable(nitroSubscription, i);
        parcel.writeParcelable(activeNitroTrigger, i);
        parcel.writeParcelable(nitroConfig, i);
        parcel.writeParcelable(nitroStats, i);
        parcel.writeParcelable(stealthConfig, i);
        parcel.writeParcelable(photoConfig, i);
        parcel.writeParcelable(safeLove, i);
        parcel.writeParcelable(captureData, i);
        parcel.writeParcelable(experiment, i);
        parcel.writeParcelable(lovePath, i);
        parcel.writeByte((byte) (faceCroppingEnabled ? 1 : 0));
        parcel.writeByte((byte) (experimentSuggestionNewScreen ? 1 : 0));
        parcel.writeByte((byte) (experimentVerticalSelect ? 1 : 0));
        parcel.writeParcelable(newSuggestionActionExperiment, i);
        parcel.writeParcelable(instantMatchConfig, i);
        parcel.writeParcelable(speedDate, i);
        parcel.writeParcelable(userSubscriptionData, i);
        parcel.writeParcelable(tmCafeConfig, i);
        parcel.writeByte((byte) (faceCroppingEnabled ? 1 : 0));
        parcel.writeString(chatProductAction);
        parcel.writeParcelable(callCredits, i);
        // writeBoolean needs API 29 or later.
        parcel.writeBoolean(newCatUiExperiment);
        parcel.writeParcelable(conversationSparkBanner, i);
        parcel.writeParcelable(notificationEnablePopup, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
