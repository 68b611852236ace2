/*
 * Carries a curated deal shown in a chat and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor move the six fields in the same fixed
 * order. Adding a field therefore means changing both methods at the same position.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A curated deal (date spot suggestion or voucher) sent in a chat: the message type, the deal and
 * date spot ids, the spot's picture, the chat text and the spot's address.
 */
public class CuratedDealsChatsModal implements Parcelable {
    private MessageModal.MessageType mMessageType;
    private String mDealId;
    private String mDateSpotId;
    private String mRectUri;
    private String mMessage;
    private String mAddress;

    public CuratedDealsChatsModal(MessageModal.MessageType messageType, String dealId,
                                  String dateSpotId, String rectUri, String message,
                                  String address) {
        mMessageType = messageType;
        mDealId = dealId;
        mDateSpotId = dateSpotId;
        mRectUri = rectUri;
        mMessage = message;
        mAddress = address;
    }

    /**
     * Reads the fields back in exactly the order they were written; the type is rebuilt from its
     * enum name, and a null name gives a null type.
     */
    protected CuratedDealsChatsModal(Parcel in) {
        String type = in.readString();
        // valueOf throws IllegalArgumentException if the name is not a current MessageType
        // constant.
        mMessageType = type == null ? null : MessageModal.MessageType.valueOf(type);
        mDealId = in.readString();
        mDateSpotId = in.readString();
        mRectUri = in.readString();
        mMessage = in.readString();
        mAddress = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<CuratedDealsChatsModal> CREATOR = new Creator<CuratedDealsChatsModal>() {
        @Override
        public CuratedDealsChatsModal createFromParcel(Parcel in) {
            return new CuratedDealsChatsModal(in);
        }

        @Override
        public CuratedDealsChatsModal[] newArray(int size) {
            return new CuratedDealsChatsModal[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written as its name() string, which the Parcel constructor turns back with
        // valueOf.
        dest.writeString(mMessageType == null ? null : mMessageType.name());
        dest.writeString(mDealId);
        dest.writeString(mDateSpotId);
        dest.writeString(mRectUri);
        dest.writeString(mMessage);
        dest.writeString(mAddress);
    }

    public MessageModal.MessageType getmMessageType() {
        return mMessageType;
    }

    public void setmMessageType(MessageModal.MessageType mMessageType) {
        this.mMessageType = mMessageType;
    }

    public String getmDealId() {
        return mDealId;
    }

    public void setmDealId(String mDealId) {
        this.mDealId = mDealId;
    }

    /**
     * The date spot id, picture URI and address have no setters, so they are fixed once the object
     * is constructed.
     */
    public String getmDateSpotId() {
        return mDateSpotId;
    }

    public String getmRectUri() {
        return mRectUri;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmAddress() {
        return mAddress;
    }
}
