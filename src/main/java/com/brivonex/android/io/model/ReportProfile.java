/*
 * Request body for reporting a profile: a signature and a reason. postModel sends it to the report
 * endpoint and asks for a ReportProfile back. It has no GET helpers. As a Parcelable it keeps
 * signature then reason as the fixed parcel order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class ReportProfile implements Model, Parcelable {
    public static final String TAG = "ReportProfile";
    public String signature;
    public String reason;


    /**
     * this is serialized as the body, so whatever signature and reason hold at call time is what
     * gets sent. The listener receives the parsed reply.
     */
    public void postModel(final ModelListener<ReportProfile> listener) {
        Rest<ReportProfile> reportProfileRest = new Rest<>(TAG);
        reportProfileRest.postModel(ReportProfile.url(), new TypeToken<ReportProfile>() {
        }.getType(), this, listener);
    }

    /**
     * Passes the same TAG that postModel's Rest instance is built with.
     */
    public static void cancel() {
        Rest.cancelRequest(TAG);
    }


    public static String url() {
        return "https://app.matchmaker.example/" + "api/v1/user/action/report-profile";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signature);
        dest.writeString(this.reason);
    }

    public ReportProfile() {
    }

    protected ReportProfile(Parcel in) {
        this.signature = in.readString();
        this.reason = in.readString();
    }

    public static final Creator<ReportProfile> CREATOR = new Creator<ReportProfile>() {
        @Override
        public ReportProfile createFromParcel(Parcel source) {
            return new ReportProfile(source);
        }

        @Override
        public ReportProfile[] newArray(int size) {
            return new ReportProfile[size];
        }
    };
}
