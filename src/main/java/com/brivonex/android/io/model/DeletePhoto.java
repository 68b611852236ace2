package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

/**
 * Delete Photos
 */
public class DeletePhoto implements Model, Parcelable {
	/**
	 * Tag shared by every request helper here, and used by cancel().
	 */
	public static final String TAG = "DeletePhoto";

	public Integer photoId;	
	public ArrayList<PhotoData> photoData;
	public String lastImageMessage;
	public ArrayList<Guidelines> guidelines;
	
	public DeletePhoto() {
		//Default Constructor
	}

	/**
	 * Gets the Endpoint URL
	 * @return The Endpoint URL
	 */
	public static String url() {
		return "https://api.datingapp.example/api/user/v1/delete-photo";
	}


	/**
	 * GETs a list of model objects from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asList(final ModelListener<ArrayList<DeletePhoto>> listener) {
		// The anonymous TypeToken subclass keeps the generic list type at runtime for parsing.
		new Rest<ArrayList<DeletePhoto>>(TAG).getModel(url(), new TypeToken<ArrayList<DeletePhoto>>(){}.getType(), listener);
	}

	/**
	 * GETs a model object from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asModel(final ModelListener<DeletePhoto> listener) {
		new Rest<DeletePhoto>(TAG).getModel(url(), new TypeToken<DeletePhoto>(){}.getType(), listener);
	}

	/**
	 * POSTs this model to the end point associated with this model.
	 * @param listener A {@code ModelListener<M>} instance that will be notified
	 * of a successful post or a failure.
	 */
	public void postModel(final ModelListener<DeletePhoto> listener) {
		// POSTs this object, photoId included, under TAG.
		new Rest<DeletePhoto>(TAG).postModel(url(), new TypeToken<DeletePhoto>(){}.getType(), this, listener);
	}



	/**
	 * Generates the URL from path
	 * @param segment
	 * @return String the generated URL
	 */
	public static String url(final String segment) {
		// Example: url("3") gives the base URL followed by "/3". The segment is appended as given.
		return (url() + "/" + segment);
	}


	/**
	 * Cancels any requests in flight to this model's end point.
	 */
	public static void cancel() {
		// Cancels all requests started with TAG by this class.
		Rest.cancelRequest(TAG);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// photoId uses writeValue so that null is kept. The lists are read back with
		// PhotoData.CREATOR and Guidelines.CREATOR in this same order.
		dest.writeValue(this.photoId);
		dest.writeTypedList(photoData);
		dest.writeString(this.lastImageMessage);
		dest.writeTypedList(guidelines);
	}

	protected DeletePhoto(Parcel in) {
		this.photoId = (Integer) in.readValue(Integer.class.getClassLoader());
		photoData = in.createTypedArrayList(PhotoData.CREATOR);
		this.lastImageMessage = in.readString();
		guidelines = in.createTypedArrayList(Guidelines.CREATOR);
	}

	public static final Parcelable.Creator<DeletePhoto> CREATOR = new Parcelable.Creator<DeletePhoto>() {
		@Override
		public DeletePhoto createFromParcel(Parcel source) {
			return new DeletePhoto(source);
		}

		@Override
		public DeletePhoto[] newArray(int size) {
			return new DeletePhoto[size];
		}
	};
}
