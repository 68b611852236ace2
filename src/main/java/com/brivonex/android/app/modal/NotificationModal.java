package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shown push notification of the legacy multi-profile notification, plus the notification
 * type and click-action names.
 */
public class NotificationModal implements Parcelable {

    public enum NotificationType {
        MATCHES_IMAGE_MULTI, STREAM_LIST_LIVE, STREAM_LIST_VOD, STREAM_VIEW_LIVE, STREAM_VIEW_VOD
    }

    public enum NotificationClickType {
        MATCHES_IMAGE_MULTI_LAUNCH_MATCH, MATCHES_IMAGE_MULTI_ACTION_NEXT, MATCHES_IMAGE_MULTI_ACTION_PREV
    }

    /** The type named by name (any letter case), or null when none matches. */
    public static NotificationType getNotificationTypeFromString(String name) {
        for (NotificationType type : NotificationType.values()) {
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        return null;
    }

    public NotificationModal() {
    }

    protected NotificationModal(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationModal> CREATOR = new Creator<NotificationModal>() {
        @Override
        public NotificationModal createFromParcel(Parcel in) {
            return new NotificationModal(in);
        }

        @Override
        public NotificationModal[] newArray(int size) {
            return new NotificationModal[size];
        }
    };
}
