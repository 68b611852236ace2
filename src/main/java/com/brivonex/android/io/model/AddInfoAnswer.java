package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

/**
 * User Additional Info Answer Api
 */
public class AddInfoAnswer implements Model, Parcelable {
	public static final String TAG = "AddInfoAnswer";

	public boolean success;	
	public String message;
	public String questionId;
	public String optionId;  
	public ArrayList<AdditionalInfoModel> additionalData;

	public AddInfoAnswer() {
		//Default Constructor
	}

	/**
	 * Gets the Endpoint URL
	 * @return The Endpoint URL
	 */
	public static String url() {
		// Base endpoint. url(segment) appends "/" and the segment to it.
		return "https://api.datingapp.example/api/user/additional-info/v1/answer";
	}


	/**
	 * GETs a list of model objects from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asList(final ModelListener<ArrayList<AddInfoAnswer>> listener) {
		// The anonymous TypeToken subclass keeps the generic list type at runtime, so the response
		// can be parsed as ArrayList<AddInfoAnswer>.
		new Rest<ArrayList<AddInfoAnswer>>(TAG).getModel(url(), new TypeToken<ArrayList<AddInfoAnswer>>(){}.getType(), listener);
	}

	/**
	 * GETs a model object from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asModel(final ModelListener<AddInfoAnswer> listener) {
		new Rest<AddInfoAnswer>(TAG).getModel(url(), new TypeToken<AddInfoAnswer>(){}.getType(), listener);
	}

	/**
	 * POSTs this model to the end point associated with this model.
	 * @param listener A {@code ModelListener<M>} instance that will be notified
	 * of a successful post or a failure.
	 */
	public void postModel(final ModelListener<AddInfoAnswer> listener) {
		// Sends this object with the AddInfoAnswer type and TAG, so cancel() reaches this request
		// too.
		new Rest<AddInfoAnswer>(TAG).postModel(url(), new TypeToken<AddInfoAnswer>(){}.getType(), this, listener);
	}



	/**
	 * Generates the URL from path
	 * @param segment
	 * @return String the generated URL
	 */
	public static String url(final String segment) {
		// Example: url("7") gives the base URL followed by "/7". The segment is appended as given.
		return (url() + "/" + segment);
	}


	/**
	 * Cancels any requests in flight to this model's end point.
	 */
	public static void cancel() {
		// Cancels by TAG, the tag every request helper in this class passes to Rest.
		Rest.cancelRequest(TAG);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean takes one byte, 1 for true, and any non-zero byte reads back as true. The
		// write order here must match AddInfoAnswer(Parcel).
		dest.writeByte(this.success ? (byte) 1 : (byte) 0);
		dest.writeString(this.message);
		dest.writeString(this.questionId);
		dest.writeString(this.optionId);
		dest.writeTypedList(additionalData);
	}

	protected AddInfoAnswer(Parcel in) {
		this.success = in.readByte() != 0;
		this.message = in.readString();
		this.questionId = in.readString();
		this.optionId = in.readString();
		// This pairs with writeTypedList above. A null list written there comes back as null.
		additionalData = in.createTypedArrayList(AdditionalInfoModel.CREATOR);
	}

	public static final Parcelable.Creator<AddInfoAnswer> CREATOR = new Parcelable.Creator<AddInfoAnswer>() {
		@Override
		public AddInfoAnswer createFromParcel(Parcel source) {
			return new AddInfoAnswer(source);
		}

		@Override
		public AddInfoAnswer[] newArray(int size) {
			return new AddInfoAnswer[size];
		}
	};
}
