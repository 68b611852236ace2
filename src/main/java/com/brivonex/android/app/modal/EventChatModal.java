/*
 * Parcelable description of an event, made up of an id, a name and an image URL, that can be
 * passed between Android components and turned into a localized message text.
 */
package com.brivonex.android.app.modal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;

public class EventChatModal implements Parcelable {

    public static final Creator<EventChatModal> CREATOR
            = new Creator<EventChatModal>() {
        public EventChatModal createFromParcel(Parcel in) {
            return new EventChatModal(in);
        }

        public EventChatModal[] newArray(int size) {
            return new EventChatModal[size];
        }
    };
    private String mEventId;
    private String mName;
    private String mImageUrl;
    private String mMessage;

    public EventChatModal(String eventId, String name, String imageUrl) {
        mEventId = eventId;
        mName = name;
        mImageUrl = imageUrl;
    }

    /**
     * Must read the strings in the same order writeToParcel writes them. mMessage is not
     * parcelled, so a copy rebuilt from a parcel computes it again.
     */
    private EventChatModal(Parcel in) {
        mEventId = in.readString();
        mName = in.readString();
        mImageUrl = in.readString();
    }

    public String getmEventId() {
        return mEventId;
    }

    public String getmName() {
        return mName;
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEventId);
        dest.writeString(mName);
        dest.writeString(mImageUrl);
    }

    /**
     * Builds the text once and caches it in mMessage: the label, a space, the name, then the
     * second resource string appended directly. Later calls return the cached text even when given
     * a different Context.
     */
    public String prepareMessage(Context context) {
        if (!Utility.isSet(mMessage)) {
            mMessage = context.getString(R.string.features_activity_label) + " " +
                    mName + context.getString(R.string.event_activity_shared);
        }
        return mMessage;
    }
}
