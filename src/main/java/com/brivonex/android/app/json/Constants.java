/*
 * Holds app-wide constants whose values are fixed at class load from the isLive and isT1 flags,
 * plus enums that tag profile-edit pages, HTTP request kinds, message states and fetch sources.
 * isDev and isHTTPS are derived from those two flags. Changing isLive or isT1 therefore switches
 * all the conditional ids and keys, and the disk path, together.
 */
package com.brivonex.android.app.json;

import android.os.Environment;

import java.util.Arrays;
import java.util.List;

/**
 * Every field is static and final, so each is fixed once the class initialises. disk_path reads
 * external storage at that moment, and gallery_url calls ConstantsUrls.getCDNURL() then too.
 */
public class Constants {


    /**
     * Boxed Boolean, not a compile-time constant, so the fields below that test it rely on it
     * being declared first. With it true, isHTTPS is true, every isHTTPS ternary takes its first
     * branch, and disk_path gets no suffix.
     */
    public static final Boolean isLive = true;
    /**
     * Consulted only when isHTTPS is false, and directly for the ".t1" disk_path suffix.
     */
    public static final Boolean isT1 = false;
    /**
     * True only when both isLive and isT1 are false; with isLive true as set here it is false, so
     * the ".dev" suffix is not used.
     */
    public static final Boolean isDev = (!isLive && !isT1);

    //Define is https
    public static final Boolean isHTTPS = isLive;

    //FB APP ID
    public static final String APP_ID = isHTTPS
            ? "YOUR_FACEBOOK_APP_ID" :
            isT1
                    ? "YOUR_FACEBOOK_TEST_APP_ID"
                    : "YOUR_FACEBOOK_TEST_APP_ID";
    //Sender id
    public static final String SENDER_ID = isHTTPS
            ? "YOUR_GCM_SENDER_ID" : isT1
            ? "YOUR_GCM_SENDER_ID"
            : "YOUR_GCM_SENDER_ID";

    // LinkedIn consumer Keys
    public static final String LINKEDIN_CONSUMER_KEY = isHTTPS
            ? "YOUR_LINKEDIN_CONSUMER_KEY" :
            isT1
                    ? "YOUR_LINKEDIN_TEST_CONSUMER_KEY"
                    : "YOUR_LINKEDIN_TEST_CONSUMER_KEY";

    //GA Id
    public static final String GA_API_ID = isHTTPS
            ? "YOUR_GA_TRACKING_ID" :
            isT1
                    ? "YOUR_GA_T1_TRACKING_ID"
                    : "YOUR_GA_DEV_TRACKING_ID";
    //FB Permission List
    public final static List<String> FACEBOOK_READ_PERMISSIONS = Arrays
            .asList("email", "user_photos", "user_friends", "user_birthday", "user_location",
                    "user_gender");
    // Define Disk storage path
    public final static String disk_path =
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Android/data/com.brivonex.android.app"
                    + (isT1 ? ".t1" : (isDev ? ".dev" : ""));

    //Sticker galleries URL
    public static final String gallery_url = ConstantsUrls.getCDNURL() +
            "images/stickers/StickersGalleries";


    public enum EditProfilePageType {
        AGE, INTERESTS, PROFESSION, EDUCATION, BIO
    }

    public enum HttpRequestType {
        GET_QUIZ,
        SUBMIT_QUIZ,
        COMPARE_QUIZ,
        BIO_SUBMIT,
        DISPLAY_PICS, EDIT_PREF, EDIT_PREF_SAVE, FB_PHOTO_SELECT, FETCH_USER_DATA_EDIT,
        GET_COMMONALITIES_SPARK, GET_MY_BROADCASTS, GET_STREAM_BLOCK_REASONS, GET_STREAM_LIST,
        GET_STREAM_STATUS, INSTA_SPARK_SENT, MATCHES_HIDE, MATCHES_LIKE,
        MESSAGE_ONE_ONE_CONVERSATION, PHOTO_DELETE, PHOTO_PROFILE_SET, POLL_PHONE, REPORT_STREAM,
        TRUST_BUILDER, UPLOAD_PIC_CAMERA, UPLOAD_PIC_GALLERY, VERIFY_PHONE,
        VERIFY_PHOTOID_MISMATCH_SYNC, VERIFY_PHOTOID_PASSWORD, VIDEO_SEND_RATING, VIDEO_SEND_SPARK
    }

    /**
     * State of a message or conversation.
     *
     * @see FetchSource describes from where the data was fetched.
     */
    public enum MessageState {
        BLOCKED_UNSHOWN,
        BLOCKED_SHOWN,
        MATCH_ONLY_NEW,
        MATCH_ONLY,
        INCOMING_DELIVERED,
        INCOMING_READ,
        OUTGOING_SENDING,
        OUTGOING_SENT,
        OUTGOING_FAILED,
        OUTGOING_DELIVERED,
        OUTGOING_READ,
        GCM_FETCHED,
        CONVERSATION_FETCHED,
        CONVERSATION_FETCHED_NEW,

    }

    /**
     * Source from which the data was fetched.
     *
     * @see MessageState
     */
    public enum FetchSource {
        POLLING,
        GCM,
        SOCKET,
        LOCAL,
        CONVERSATION

    }

}
