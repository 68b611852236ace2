/*
 * Gathers referral screen data: rewards won and winnable, currency, texts, an image, terms, the
 * referral code, a how-it-works list, a display flag and share content. It is fetched from or
 * posted to the referral data endpoint through Rest and can be passed as a Parcelable. The parcel
 * order starts with referralCode rather than following the declarations, and the Parcel
 * constructor mirrors it exactly. YouHaveWon and YouCanWin go through writeParcelable with class
 * names, while howItWorks is a typed list rebuilt with HowItWork.CREATOR.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class ReferralData implements Model, Parcelable {
    public static final String TAG = "ReferralData";
    public YouHaveWon youHaveWon;

    public YouCanWin youCanWin;

    public String currency;

    public String description;

    public String image;

    public String tnc;

    public String referralCode;

    public ArrayList<HowItWork> howItWorks;

    public boolean displayEarnings;

    public String shareMsg;

    public String shareImage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // referralCode is written first although it is declared later. Only the parcel order
        // matters, and the reading constructor follows the same sequence.
        dest.writeString(this.referralCode);
        // writeParcelable stores the class name before the object so readParcelable can pick the
        // right CREATOR. A null value is written and read back as null.
        dest.writeParcelable(this.youHaveWon, flags);
        dest.writeParcelable(this.youCanWin, flags);
        dest.writeString(this.currency);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.tnc);
        dest.writeString(this.shareMsg);
        dest.writeString(this.shareImage);
        // Typed lists omit per-element class names, so the reader must supply HowItWork.CREATOR. A
        // null list comes back as null.
        dest.writeTypedList(this.howItWorks);
        dest.writeByte(this.displayEarnings ? (byte) 1 : (byte) 0);
    }

    public static void asList(ModelListener<ArrayList<ReferralData>> listener) {
        Rest<ArrayList<ReferralData>> referralDataRest = new Rest<>(TAG);
        referralDataRest.getModel(ReferralData.url(), new TypeToken<ArrayList<ReferralData>>() {
        }.getType(), listener);
    }

    /**
     * Sends a GET to the data path from url() and hands the single parsed ReferralData to the
     * listener.
     */
    public static void asModel(ModelListener<ReferralData> listener) {
        Rest<ReferralData> referralDataRest = new Rest<>(TAG);
        referralDataRest.getModel(ReferralData.url(), new TypeToken<ReferralData>() {
        }.getType(), listener);
    }

    public void postModel(final ModelListener<ReferralData> listener) {
        Rest<ReferralData> referralDataRest = new Rest<>(TAG);
        referralDataRest.postModel(ReferralData.url(), new TypeToken<ReferralData>() {
        }.getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Appends params after data, so url("abc") ends in v1/data/abc.
     */
    public static String url(String params) {
        return "https://app.matchmaker.example/" + "api/user/referral/v1" + "/" + "data" + "/" + params;
    }

    public ReferralData() {
    }

    protected ReferralData(Parcel in) {
        this.referralCode = in.readString();
        // The class loaders given here resolve the class names that writeParcelable stored.
        this.youHaveWon = in.readParcelable(YouHaveWon.class.getClassLoader());
        this.youCanWin = in.readParcelable(YouCanWin.class.getClassLoader());
        this.currency = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.tnc = in.readString();
        this.shareMsg = in.readString();
        this.shareImage = in.readString();
        this.howItWorks = in.createTypedArrayList(HowItWork.CREATOR);
        // Read last because it was written last. Reading it earlier would shift every value after
        // it.
        this.displayEarnings = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReferralData> CREATOR = new Parcelable.Creator<ReferralData>() {
        @Override
        public ReferralData createFromParcel(Parcel source) {
            return new ReferralData(source);
        }

        @Override
        public ReferralData[] newArray(int size) {
            return new ReferralData[size];
        }
    };

    /**
     * Endpoint used by asList, asModel and postModel.
     */
    public static String url() {
        return "https://app.matchmaker.example/" + "api/user/referral/v1" + "/" + "data";
    }
}
