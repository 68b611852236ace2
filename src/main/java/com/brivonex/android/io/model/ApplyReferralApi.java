package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

/**
 * The Parcel order starts with referralCode, not with the declaration order. The Parcel
 * constructor follows writeToParcel, not the field list.
 */
public class ApplyReferralApi implements Model, Parcelable {
	public static final String TAG = "ApplyReferralApi";

	public boolean success;	
	public String message;
	public String signature;
	public String referralCode;

	public ApplyReferralApi() {
		//Default Constructor
	}

	/**
	 * Gets the Endpoint URL
	 * @return The Endpoint URL
	 */
	public static String url() {
		// Base endpoint. url(segment) appends "/" and the segment to it.
		return "https://api.datingapp.example/api/user/referral/v1/apply";
	}


	/**
	 * GETs a list of model objects from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asList(final ModelListener<ArrayList<ApplyReferralApi>> listener) {
		// The anonymous TypeToken subclass keeps the generic list type at runtime, so the response
		// can be parsed as a list.
		new Rest<ArrayList<ApplyReferralApi>>(TAG).getModel(url(), new TypeToken<ArrayList<ApplyReferralApi>>(){}.getType(), listener);
	}

	/**
	 * GETs a model object from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asModel(final ModelListener<ApplyReferralApi> listener) {
		new Rest<ApplyReferralApi>(TAG).getModel(url(), new TypeToken<ApplyReferralApi>(){}.getType(), listener);
	}

	/**
	 * POSTs this model to the end point associated with this model.
	 * @param listener A {@code ModelListener<M>} instance that will be notified
	 * of a successful post or a failure.
	 */
	public void postModel(final ModelListener<ApplyReferralApi> listener) {
		// POSTs this object under TAG, so cancel() can reach this request.
		new Rest<ApplyReferralApi>(TAG).postModel(url(), new TypeToken<ApplyReferralApi>(){}.getType(), this, listener);
	}



	/**
	 * Generates the URL from path
	 * @param segment
	 * @return String the generated URL
	 */
	public static String url(final String segment) {
		// Example: url("abc") gives the base URL followed by "/abc". The segment is appended as
		// given.
		return (url() + "/" + segment);
	}


	/**
	 * Cancels any requests in flight to this model's end point.
	 */
	public static void cancel() {
		// Cancels every request that any helper in this class started with TAG.
		Rest.cancelRequest(TAG);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order differs from the field declarations. ApplyReferralApi(Parcel) reads in
		// exactly this order.
		dest.writeString(this.referralCode);
		dest.writeString(this.signature);
		dest.writeByte(this.success ? (byte) 1 : (byte) 0);
		dest.writeString(this.message);
	}

	protected ApplyReferralApi(Parcel in) {
		this.referralCode = in.readString();
		this.signature = in.readString();
		this.success = in.readByte() != 0;
		this.message = in.readString();
	}

	public static final Parcelable.Creator<ApplyReferralApi> CREATOR = new Parcelable.Creator<ApplyReferralApi>() {
		@Override
		public ApplyReferralApi createFromParcel(Parcel source) {
			return new ApplyReferralApi(source);
		}

		@Override
		public ApplyReferralApi[] newArray(int size) {
			return new ApplyReferralApi[size];
		}
	};
}
