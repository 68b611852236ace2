/*
 * Holds trust score data: a selfie message, a verification engine, a trust meter, and lists of id
 * types and score configs. asList and asModel fetch url() as a list or as one object, postModel
 * sends this instance, and cancel uses the shared TAG. The parcel order differs from the
 * declaration order: trustMeter, verificationEngine, idType, trustscoreConfig, then selfieMessage.
 * The Parcel constructor must keep exactly that order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class TrustBuilderModel implements Model, Parcelable {

    public static final String TAG = "TrustBuilderModel";

    /**
     * This field is last in the parcel, even though it is declared first.
     */
    public String selfieMessage;

    @SerializedName("verification_engine")
    public VerificationEngine verificationEngine;

    @SerializedName("trustMeter")
    public TrustMeter trustMeter;
    public ArrayList<IdType> idType;
    public ArrayList<TrustscoreConfig> trustscoreConfig;

    /**
     * The TypeToken keeps the element type so Gson builds TrustBuilderModel objects inside the
     * list.
     */
    public static void asList(ModelListener<ArrayList<TrustBuilderModel>> modelListener) {
        new Rest<ArrayList<TrustBuilderModel>>(TAG).getModel(url(),
                new TypeToken<ArrayList<TrustBuilderModel>>() {
                }.getType(), modelListener);
    }

    public static void asModel(ModelListener<TrustBuilderModel> modelListener) {
        new Rest<TrustBuilderModel>(TAG).getModel(url(),
                new TypeToken<TrustBuilderModel>() {
                }.getType(), modelListener);
    }

    /**
     * Sends this instance as the POST body to the same url() the GETs use.
     */
    public void postModel(final ModelListener<TrustBuilderModel> modelListener) {
        new Rest<TrustBuilderModel>(TAG).postModel(url(),
                new TypeToken<TrustBuilderModel>() {
                }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Appends the id as a path segment after the trustscore/v2 path.
     */
    public static String url(String unmatchId) {
        return "https://app.matchmaker.example/api/user/trustscore/v2/" + unmatchId;
    }

    public static String url() {
        return "https://app.matchmaker.example/api/user/trustscore/v2";
    }

    public TrustBuilderModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.trustMeter, flags);
        dest.writeParcelable(this.verificationEngine, flags);
        // Typed lists carry no class names, so the reader must use IdType.CREATOR and
        // TrustscoreConfig.CREATOR. A null list is written as -1 and reads back as null.
        dest.writeTypedList(this.idType);
        dest.writeTypedList(this.trustscoreConfig);
        dest.writeString(this.selfieMessage);
    }

    protected TrustBuilderModel(Parcel in) {
        this.trustMeter = in.readParcelable(TrustMeter.class.getClassLoader());
        this.verificationEngine = in.readParcelable(VerificationEngine.class.getClassLoader());
        // These reads mirror the writeToParcel order: trustMeter, verificationEngine, idType,
        // trustscoreConfig, selfieMessage.
        this.idType = in.createTypedArrayList(IdType.CREATOR);
        this.trustscoreConfig = in.createTypedArrayList(TrustscoreConfig.CREATOR);
        this.selfieMessage = in.readString();
    }

    public static final Parcelable.Creator<TrustBuilderModel> CREATOR = new Parcelable.Creator<TrustBuilderModel>() {
        @Override
        public TrustBuilderModel createFromParcel(Parcel source) {
            return new TrustBuilderModel(source);
        }

        @Override
        public TrustBuilderModel[] newArray(int size) {
            return new TrustBuilderModel[size];
        }
    };
}
