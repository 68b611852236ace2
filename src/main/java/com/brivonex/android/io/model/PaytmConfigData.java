/*
 * Holds payment configuration that arrives as JSON, mostly under upper-case keys mapped by
 * SerializedName onto camelCase fields, plus deepLink. Every field is a String, including the
 * amount, so this class does no numeric parsing or rounding. It has no request methods of its own;
 * PaymentProcess holds one as a field. Its sixteen strings are parceled and read back in one fixed
 * order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaytmConfigData implements Model, Parcelable {

    public static final String TAG = "PaytmConfigData";


	@SerializedName("CUST_ID")
	public String custId;
	@SerializedName("CHANNEL_ID")
	public String channelId;
	@SerializedName("ORDER_ID")
	public String orderId;
	/**
	 * Kept as the exact string received; a value such as "10.00" stays "10.00" with no conversion
	 * to a number.
	 */
	@SerializedName("TXN_AMOUNT")
	public String txnAmount;
	@SerializedName("CALLBACK_URL")
	public String callbackUrl;
	@SerializedName("MID")
	public String mId;
	@SerializedName("INDUSTRY_TYPE_ID")
	public String industryTypeId;
	/**
	 * Stored verbatim; this class neither computes nor checks it.
	 */
	@SerializedName("CHECKSUMHASH")
	public String checkSumHash;
	@SerializedName("WEBSITE")
	public String website;
	@SerializedName("MOBILE_NO")
	public String mobileNo;
	@SerializedName("EMAIL")
	public String email;
	@SerializedName("AUTH_MODE")
	public String authMode;
	@SerializedName("PAYMENT_TYPE_ID")
	public String paymentTypeId;
	@SerializedName("PAYMENT_MODE_ONLY")
	public String paymentModeOnly;
	@SerializedName("BANK_CODE")
	public String bankCode;
	/**
	 * The only key here that is not upper case; SerializedName maps it to the same-named field.
	 */
	@SerializedName("deepLink")
	public String deepLink;


    public PaytmConfigData() {
        super();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Sixteen writeString calls. The Parcel constructor must read them in this exact order,
		// because a Parcel keeps values by position and a swap would put each string into its
		// neighbour's field.
		dest.writeString(this.custId);
		dest.writeString(this.channelId);
		dest.writeString(this.orderId);
		dest.writeString(this.txnAmount);
		dest.writeString(this.callbackUrl);
		dest.writeString(this.mId);
		dest.writeString(this.industryTypeId);
		dest.writeString(this.checkSumHash);
		dest.writeString(this.website);
		dest.writeString(this.mobileNo);
		dest.writeString(this.email);
		dest.writeString(this.authMode);
		dest.writeString(this.paymentTypeId);
		dest.writeString(this.paymentModeOnly);
		dest.writeString(this.bankCode);
		dest.writeString(this.deepLink);
	}

	/**
	 * Mirrors writeToParcel one string at a time; a null written there comes back as null here.
	 */
	protected PaytmConfigData(Parcel in) {
		this.custId = in.readString();
		this.channelId = in.readString();
		this.orderId = in.readString();
		this.txnAmount = in.readString();
		this.callbackUrl = in.readString();
		this.mId = in.readString();
		this.industryTypeId = in.readString();
		this.checkSumHash = in.readString();
		this.website = in.readString();
		this.mobileNo = in.readString();
		this.email = in.readString();
		this.authMode = in.readString();
		this.paymentTypeId = in.readString();
		this.paymentModeOnly = in.readString();
		this.bankCode = in.readString();
		this.deepLink = in.readString();
	}

	public static final Parcelable.Creator<PaytmConfigData> CREATOR = new Parcelable.Creator<PaytmConfigData>() {
		@Override
		public PaytmConfigData createFromParcel(Parcel source) {
			return new PaytmConfigData(source);
		}

		@Override
		public PaytmConfigData[] newArray(int size) {
			return new PaytmConfigData[size];
		}
	};
}
