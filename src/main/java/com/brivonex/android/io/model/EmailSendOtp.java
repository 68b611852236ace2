/*
 * Asks the server to send a one-time code to an email address and carries the reply. postModel
 * posts this object, whose email field is the request data, and the success and message fields
 * hold the answer. isRetry chooses between the first-send path and the same path with retry=true
 * added. The object is also Parcelable, writing success, message and email in that order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class EmailSendOtp implements Model, Parcelable {

    public final static String TAG = "EmailSendOtp";

    public boolean success;

    public String message;

    public String email;

    /**
     * The only public constructor needs the address; the Parcel constructor is the only other way
     * to build one.
     */
    public EmailSendOtp(String email) {
        this.email = email;

    }

    /**
     * For example, postModel(l, true) posts to retryUrl() and postModel(l, false) posts to url();
     * both send the same body under the same tag.
     */
    public void postModel(final ModelListener<EmailSendOtp> listener, boolean isRetry) {
        String url;
        if (isRetry) {
            url = retryUrl();
        } else {
            url = url();
        }
        new Rest<EmailSendOtp>(EmailSendOtp.TAG).postModel(url, (new TypeToken<EmailSendOtp>() {
        }).getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(EmailSendOtp.TAG);
    }

    public static String retryUrl() {
        return "https://app.datingservice.example/" + "api/auth/email/v1/send-otp?retry=true";
    }

    public static String url() {
        return "https://app.datingservice.example/" + "api/auth/email/v1/send-otp";
    }

    public static final Parcelable.Creator<EmailSendOtp> CREATOR = new Parcelable.Creator<EmailSendOtp>() {
        @Override
        public EmailSendOtp createFromParcel(Parcel source) {
            return new EmailSendOtp(source);
        }

        @Override
        public EmailSendOtp[] newArray(int size) {
            return new EmailSendOtp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.email);
    }

    protected EmailSendOtp(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.email = in.readString();
    }
}
