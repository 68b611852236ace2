/*
 * Serves as both the request body and the response for claiming a trial package. The constructor
 * stores a product code, post sends this object to url() through a Rest tagged TAG, and Gson
 * decodes the reply into a new TrialPackage with success, message and user. claimTrialPackage
 * wraps that call, logs the reply and stores the returned user in the application state.
 * Parcelling writes product, success, message and user in that order and reads them back the same
 * way.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.models.User;

public class TrialPackage implements Model, Parcelable {
    /**
     * This tag labels both the Rest requests made here and the Logr output of claimTrialPackage.
     */
    public static String TAG = "TrailPackage";
    public String product;
    public boolean success;
    public String message;
    public User user;

    public TrialPackage(String productCode) {
        this.product = productCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeParcelable(this.user, flags);
    }

    protected TrialPackage(Parcel in) {
        this.product = in.readString();
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrialPackage> CREATOR = new Parcelable.Creator<TrialPackage>() {
        @Override
        public TrialPackage createFromParcel(Parcel source) {
            return new TrialPackage(source);
        }

        @Override
        public TrialPackage[] newArray(int size) {
            return new TrialPackage[size];
        }
    };

    /**
     * Gives the caller no result. The reply's only effects are the user placed into the
     * application state and the debug log lines.
     */
    public static void claimTrialPackage(String productCode) {
        TrialPackage trialPackage = new TrialPackage(productCode);

        trialPackage.post(new ModelListener<TrialPackage>() {

            @Override
            public void onResponse(TrialPackage object) {
                Logr.d(TAG, object.toJson());

                Logr.d(TAG,"SELECT");
                Logr.d(TAG,object.user.select.expiryDate);
                // Stores the reply's user, then reads it back through getUser so the log shows the
                // expiry date of the stored value.
                BrivoNexApplication.getInstance().getAppState().setUser(object.user);

                User user = BrivoNexApplication.getInstance().getAppState().getUser();

                Logr.d(TAG,user.select.expiryDate);


            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

    }

    /**
     * Sends this instance, with product set by the constructor, as the POST body; the TypeToken
     * tells Gson to decode the reply as a TrialPackage.
     */
    public void post(final ModelListener<TrialPackage> modelListener) {
        new Rest<TrialPackage>(TAG).postModel(url(), new TypeToken<TrialPackage>() {
        }.getType(), this, modelListener);
    }


    /**
     * Cancels through the same TAG that post gives to Rest.
     */
    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    public static String url() {
        return "https://app.matchmaker.example/api/v1/trailpackage/claim";
    }

}
