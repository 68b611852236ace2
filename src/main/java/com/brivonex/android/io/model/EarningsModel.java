package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

/**
 * Referral Earnings
 */
public class EarningsModel implements Model, Parcelable {
	/**
	 * Tag passed to Rest by asModel and used by cancel().
	 */
	public static final String TAG = "EarningsModel";

	public String title;	
	public String html;

	public EarningsModel() {
		//Default Constructor
	}

	/**
	 * Gets the Endpoint URL
	 * @return The Endpoint URL
	 */
	public static String url() {
		// Base endpoint. url(segment) appends "/" and the segment to it.
		return "https://api.datingapp.example/api/user/referral/v1/earnings";
	}


	/**
	 * GETs a model object from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asModel(final ModelListener<EarningsModel> listener) {
		// GET only. The response is parsed as a single EarningsModel.
		new Rest<EarningsModel>(TAG).getModel(url(), new TypeToken<EarningsModel>(){}.getType(), listener);
	}



	/**
	 * Generates the URL from path
	 * @param segment
	 * @return String the generated URL
	 */
	public static String url(final String segment) {
		// Example: url("x") gives the base URL followed by "/x". The segment is appended as given.
		return (url() + "/" + segment);
	}


	/**
	 * Cancels any requests in flight to this model's end point.
	 */
	public static void cancel() {
		// Cancels the requests started under TAG.
		Rest.cancelRequest(TAG);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as title then html. EarningsModel(Parcel) reads them in that order, and null
		// strings are kept.
		dest.writeString(this.title);
		dest.writeString(this.html);
	}

	protected EarningsModel(Parcel in) {
		this.title = in.readString();
		this.html = in.readString();
	}

	public static final Parcelable.Creator<EarningsModel> CREATOR = new Parcelable.Creator<EarningsModel>() {
		@Override
		public EarningsModel createFromParcel(Parcel source) {
			return new EarningsModel(source);
		}

		@Override
		public EarningsModel[] newArray(int size) {
			return new EarningsModel[size];
		}
	};
}
