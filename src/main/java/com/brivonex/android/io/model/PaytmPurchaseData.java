/*
 * Holds a payment transaction result as fourteen String fields, mapped by SerializedName from
 * upper-case JSON keys such as TXNID and RESPCODE. PaymentResponse and PaytmPaymentComplete each
 * hold one, so it is parceled as a nested object inside them. Amounts, dates and codes remain raw
 * strings; nothing here parses or validates them.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaytmPurchaseData implements Model, Parcelable {
    public static final String TAG = "PaymentResponse";

    @SerializedName("MID")
    public String mid;
    @SerializedName("TXNID")
    public String txnid;
    @SerializedName("ORDERID")
    public String orderid;
    @SerializedName("BANKTXNID")
    public String banktxnid;
    /**
     * A string such as "250.00" is stored as-is; callers needing a number must parse it
     * themselves.
     */
    @SerializedName("TXNAMOUNT")
    public String txnamount;
    @SerializedName("CURRENCY")
    public String currency;
    @SerializedName("STATUS")
    public String status;
    @SerializedName("RESPCODE")
    public String respcode;
    @SerializedName("RESPMSG")
    public String respmsg;
    @SerializedName("TXNDATE")
    public String txndate;
    @SerializedName("GATEWAYNAME")
    public String gatewayname;
    @SerializedName("BANKNAME")
    public String bankname;
    @SerializedName("PAYMENTMODE")
    public String paymentmode;
    /**
     * Kept exactly as received; no checksum is computed or verified here.
     */
    @SerializedName("CHECKSUMHASH")
    public String checksumhash;

    public PaytmPurchaseData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen strings are written in a fixed order that the Parcel constructor reads back
        // one-for-one; moving a line in only one method misassigns every later field.
        dest.writeString(this.mid);
        dest.writeString(this.txnid);
        dest.writeString(this.orderid);
        dest.writeString(this.banktxnid);
        dest.writeString(this.txnamount);
        dest.writeString(this.currency);
        dest.writeString(this.status);
        dest.writeString(this.respcode);
        dest.writeString(this.respmsg);
        dest.writeString(this.txndate);
        dest.writeString(this.gatewayname);
        dest.writeString(this.bankname);
        dest.writeString(this.paymentmode);
        dest.writeString(this.checksumhash);
    }

    /**
     * Mirrors writeToParcel exactly; a null string read here comes back as null.
     */
    protected PaytmPurchaseData(Parcel in) {
        this.mid = in.readString();
        this.txnid = in.readString();
        this.orderid = in.readString();
        this.banktxnid = in.readString();
        this.txnamount = in.readString();
        this.currency = in.readString();
        this.status = in.readString();
        this.respcode = in.readString();
        this.respmsg = in.readString();
        this.txndate = in.readString();
        this.gatewayname = in.readString();
        this.bankname = in.readString();
        this.paymentmode = in.readString();
        this.checksumhash = in.readString();
    }

    public static final Parcelable.Creator<PaytmPurchaseData> CREATOR = new Parcelable.Creator<PaytmPurchaseData>() {
        @Override
        public PaytmPurchaseData createFromParcel(Parcel source) {
            return new PaytmPurchaseData(source);
        }

        @Override
        public PaytmPurchaseData[] newArray(int size) {
            return new PaytmPurchaseData[size];
        }
    };
}
