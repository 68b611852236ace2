/*
 * Describes referral earnings that can be redeemed: amounts, currency, the chosen redeem method,
 * the offered RedeemMethods and display switches. It also wraps calls to the referral redeem
 * endpoints. asModel reads from the v1 path built by getUrl, while asList and postModel use the v2
 * path from url(). writeToParcel and the Parcel constructor share one field order, and the nested
 * list is written through each RedeemMethods' own writeToParcel and rebuilt with its CREATOR.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class Redeem implements Model, Parcelable {
    public static final String TAG = "Redeem";
    /**
     * Integer amounts can be null, unlike int, which is why they are parcelled with writeValue.
     */
    public Integer earnings;

    public Integer redeemable;

    public String currency;

    public String requestSignature;

    public String phoneNumber;

    public String redeemMethod;

    public ArrayList<RedeemMethods> redeemMethods;

    public boolean displayRequests;

    public boolean displayEarnings;

    public boolean enableRedeem;

    public String requestHtml;

    public String conditionsText;

    public String message;

    /**
     * Builds the v1 redeem path, whereas url() builds the v2 one.
     */
    public static String getUrl() {
        return "https://app.matchmaker.example/" + "api/user/referral/v1" + "/" + "redeem";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type marker before the value, so a null Integer is written and read
        // back as null, which writeInt could not do.
        dest.writeValue(this.earnings);
        dest.writeValue(this.redeemable);
        dest.writeString(this.currency);
        dest.writeString(this.requestSignature);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.redeemMethod);
        // writeTypedList records the size and then each element without class names. A null list
        // is written as size -1, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.redeemMethods);
        dest.writeByte(this.displayRequests ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayEarnings ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableRedeem ? (byte) 1 : (byte) 0);
        dest.writeString(this.requestHtml);
        dest.writeString(this.conditionsText);
        dest.writeString(this.message);
    }

    public static void asList(ModelListener<ArrayList<Redeem>> listener) {
        Rest<ArrayList<Redeem>> redeemRest = new Rest<>(TAG);
        redeemRest.getModel(Redeem.url(), new TypeToken<ArrayList<Redeem>>() {
        }.getType(), listener);
    }

    public static void asModel(ModelListener<Redeem> listener) {
        Rest<Redeem> redeemRest = new Rest<>(TAG);
        // Uses getUrl, the v1 path, and not url().
        redeemRest.getModel(Redeem.getUrl(), new TypeToken<Redeem>() {
        }.getType(), listener);
    }

    public void postModel(final ModelListener<Redeem> listener) {
        Rest<Redeem> redeemRest = new Rest<>(TAG);
        redeemRest.postModel(Redeem.url(), new TypeToken<Redeem>() {
        }.getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Builds the v2 path with params after redeem, so url("x") ends in v2/redeem/x.
     */
    public static String url(String params) {
        return "https://app.matchmaker.example/" + "api/user/referral/v2" + "/" + "redeem" + "/" + params;
    }

    public Redeem() {
    }

    protected Redeem(Parcel in) {
        // readValue returns Object, so the cast restores the Integer written by writeValue. A null
        // is read back as null.
        this.earnings = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redeemable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.currency = in.readString();
        this.requestSignature = in.readString();
        this.phoneNumber = in.readString();
        this.redeemMethod = in.readString();
        // Must use RedeemMethods.CREATOR because writeTypedList did not store the element class
        // names.
        this.redeemMethods = in.createTypedArrayList(RedeemMethods.CREATOR);
        this.displayRequests = in.readByte() != 0;
        this.displayEarnings = in.readByte() != 0;
        this.enableRedeem = in.readByte() != 0;
        this.requestHtml = in.readString();
        this.conditionsText = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<Redeem> CREATOR = new Parcelable.Creator<Redeem>() {
        @Override
        public Redeem createFromParcel(Parcel source) {
            return new Redeem(source);
        }

        @Override
        public Redeem[] newArray(int size) {
            return new Redeem[size];
        }
    };

    /**
     * The v2 path without params, used by asList and postModel.
     */
    public static String url() {
        return "https://app.matchmaker.example/" + "api/user/referral/v2" + "/" + "redeem";
    }
}
