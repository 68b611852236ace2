/*
 * Wraps purchase data from one payment channel. Each one-argument constructor sets exactly one of
 * the three fields and leaves the other two null. Gson fills it from JSON by the SerializedName
 * keys, and the three nested objects are parceled in a fixed order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse implements Model, Parcelable {
	@SerializedName("upiPurchaseData")
	public UPIPurchaseData upiPurchaseData;
	@SerializedName("googlePurchaseData")
	public GooglePurchaseData googlePurchaseData;
	@SerializedName("paytmPurchaseData")
	public PaytmPurchaseData paytmPurchaseData;

	public PaymentResponse(UPIPurchaseData upiPurchaseData) {
		this.upiPurchaseData = upiPurchaseData;
	}

	public PaymentResponse(GooglePurchaseData googlePurchaseData) {
		this.googlePurchaseData = googlePurchaseData;
	}

	public PaymentResponse(PaytmPurchaseData paytmPurchaseData) {
		this.paytmPurchaseData = paytmPurchaseData;
	}

	/**
	 * Used when fields are filled after construction; all three start null.
	 */
	public PaymentResponse() {
		super();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// All three are written even when null, which keeps the slot count fixed so the Parcel
		// constructor can read them by position in the same order.
		dest.writeParcelable(this.upiPurchaseData, flags);
		dest.writeParcelable(this.googlePurchaseData, flags);
		dest.writeParcelable(this.paytmPurchaseData, flags);
	}

	protected PaymentResponse(Parcel in) {
		this.upiPurchaseData = in.readParcelable(UPIPurchaseData.class.getClassLoader());
		this.googlePurchaseData = in.readParcelable(GooglePurchaseData.class.getClassLoader());
		this.paytmPurchaseData = in.readParcelable(PaytmPurchaseData.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator<PaymentResponse>() {
		@Override
		public PaymentResponse createFromParcel(Parcel source) {
			return new PaymentResponse(source);
		}

		@Override
		public PaymentResponse[] newArray(int size) {
			return new PaymentResponse[size];
		}
	};
}
