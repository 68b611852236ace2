/*
 * Describes a push notification: its type, title and body text, an event status, optional media
 * and a list of actions. It converts to JSON through Model and passes between components as a
 * Parcel, where the type is stored as its enum ordinal. getNotificationTypeFromString maps a raw
 * type string onto NotificationType, falling back to PROMOTE, and NotificationClickType lists the
 * click kinds, from multi-image navigation to button and content actions.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Locale;

public class NotificationData implements Model, Parcelable {

    public ArrayList<Actions> actions;
    public Media media;
    public String eventStatus;
    public String contentText;
    public String titleText;
    public NotificationType pushType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored as its ordinal, with -1 for null; the Parcel constructor maps -1 back
        // to null and indexes values() with any other number, so both sides need the same constant
        // order. For example MATCH is written as 1.
        dest.writeInt(this.pushType == null ? -1 : this.pushType.ordinal());
        dest.writeString(this.titleText);
        dest.writeString(this.contentText);
        dest.writeString(this.eventStatus);
        dest.writeParcelable(this.media, flags);
        // writeTypedList writes each Actions element with its own writeToParcel, and
        // createTypedArrayList rebuilds the list with Actions.CREATOR; a null list reads back as
        // null.
        dest.writeTypedList(this.actions);
    }

    public NotificationData() {
    }

    protected NotificationData(Parcel in) {
        int tmpPushType = in.readInt();
        this.pushType = tmpPushType == -1 ? null : NotificationType.values()[tmpPushType];
        this.titleText = in.readString();
        this.contentText = in.readString();
        this.eventStatus = in.readString();
        this.media = in.readParcelable(Media.class.getClassLoader());
        this.actions = in.createTypedArrayList(Actions.CREATOR);
    }

    /**
     * Returns PROMOTE when Utility.isSet rejects the input or valueOf finds no constant.
     * Upper-casing with Locale.ENGLISH keeps the mapping independent of the device locale, so
     * match becomes MATCH and resolves, while an unknown name such as promo_x makes valueOf throw,
     * the catch swallows it and the method falls through to PROMOTE.
     */
    public static NotificationType getNotificationTypeFromString(String type) {
        if (!Utility.isSet(type))
            return NotificationType.PROMOTE;

        type = type.toUpperCase(Locale.ENGLISH);
        try {
            return NotificationType.valueOf(type);
        } catch (IllegalArgumentException e) {
        }

        return NotificationType.PROMOTE;
    }

    /**
     * Parcelable on its own: writeToParcel stores only the ordinal and CREATOR turns it back
     * through values(), so the order of the constants below is the wire format and reordering
     * changes the index of each moved constant; MESSAGE is 0 and COACH_CALL, the last, has the
     * highest index.
     */
    public enum NotificationType implements Parcelable {
        MESSAGE,
        MATCH,
        PROMOTE,
        TRUST,
        VOUCHER,
        ACTIVITY,
        SILENT,
        WEB,
        QUIZ_REFRESH,
        MATCHES_IMAGE_MULTI,
        EVENT,
        EVENT_LIST,
        SPARK,
        SPARK_SCREEN,
        BUY_SPARKS,
        BUY_SELECT,
        SELECT,
        SELECT_SCREEN,
        SELECTPLUS,
        SELECT_PLUS_SCREEN,
        LIKES_YOU,
        LIKES_YOU_PAGE,
        BUY_NITRO,
        MY_PROFILE,
        PHOTO,
        PREFERENCE_SCREEN,
        TRUST_SCORE,
        SELECT_TRIAL,
        INSTA_SPARK_SCREEN,
        STREAM_LIST_MINE,
        STREAM_LIST_LIVE,
        STREAM_LIST_VOD,
        STREAM_BROADCAST,
        STREAM_VIEW_LIVE,
        STREAM_VIEW_VOD,
        INSTASPARK,
        FIREBASE_SMALL,
        FIREBASE_LARGE,
        CONVERSATION_LIST,
        REFERRAL_SCREEN_V2,
        BUY_BOOST,
        MY_PROFILE_COMPANY,
        MY_PROFILE_DESIGNATION,
        MY_PROFILE_INSTITUTE,
        MY_PROFILE_EDUCATION,
        MY_PROFILE_BIO,
        MY_PROFILE_HEIGHT,
        MY_PROFILE_LIVES_IN_LOCATION,
        MY_PROFILE_FROM_LOCATION,
        MY_PROFILE_HASHTAGS,
        MY_PROFILE_EMAIL,
        HYPE_SCREEN,
        ELIGIBILITY_SCREEN,
        UNLOCKED_SCREEN,
        CAFE_SCREEN,
        DATE_REQUEST_SCREEN,
        WAITLIST_SCREEN,
        ADDITIONAL_INFO_SCREEN,
        ME_SCREEN,
        SELFIE_VERIFICATION_SCREEN,
        NOTIFICATION_CENTER_SCREEN,
        IN_APP_POPUP,
        CHAT_SCREEN,
        CALL_STARTED,
        CHECK_CAFE,
        CLEAR_NOTIFICATION,
        ENTER_CAFE,
        REMOVE_CAFE,
        BUY_VIP,
        CHAT_CALL_STARTED,
        READ_RECEIPT_SCREEN,
        BUY_READ_RECEIPT,
        BUY_CALL_CREDITS,
        MYSTERY_MATCH,
        COACH_CALL;

        /**
         * Parcelable stuff
         */

        public static final Parcelable.Creator<NotificationType> CREATOR = new Parcelable.Creator<NotificationType>() {
            @Override
            public NotificationType createFromParcel(Parcel in) {
                return NotificationType.values()[in.readInt()];
            }

            @Override
            public NotificationType[] newArray(int size) {
                return new NotificationType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(ordinal());
        }
    }

    /**
     * A plain enum without Parcelable support, unlike NotificationType; its six constants cover
     * the multi-image launch, next and previous, two buttons and the content area.
     */
    public enum NotificationClickType {
        MATCHES_IMAGE_MULTI_LAUNCH_MATCH,
        MATCHES_IMAGE_MULTI_ACTION_NEXT,
        MATCHES_IMAGE_MULTI_ACTION_PREV,
        FIRST_BUTTON_ACTION,
        SECOND_BUTTON_ACTION,
        CONTENT_ACTION
    }

    public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel source) {
            return new NotificationData(source);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
}
