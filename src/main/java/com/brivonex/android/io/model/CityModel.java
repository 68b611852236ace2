package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

/**
 * Model for the cities endpoint. It has only GET helpers, with no postModel and no url(segment).
 */
public class CityModel implements Model, Parcelable {
	public static final String TAG = "CityModel";

	public ArrayList<Cities> cities;

	public ArrayList<PopularCities> popularCities;

	public CityModel() {
		//Default Constructor
	}

	/**
	 * Gets the Endpoint URL
	 * @return The Endpoint URL
	 */
	public static String url() {
		return "https://api.datingapp.example/api/v1/cities";
	}


	/**
	 * GETs a list of model objects from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asList(final ModelListener<ArrayList<CityModel>> listener) {
		// The anonymous TypeToken subclass keeps ArrayList<CityModel> at runtime for parsing.
		new Rest<ArrayList<CityModel>>(TAG).getModel(url(), new TypeToken<ArrayList<CityModel>>(){}.getType(), listener);
	}

	/**
	 * GETs a model object from the end point associated with this model.
	 * @param listener The listener that will receive the end point response.
	 */
	public static void asModel(final ModelListener<CityModel> listener) {
		new Rest<CityModel>(TAG).getModel(url(), new TypeToken<CityModel>(){}.getType(), listener);
	}


	/**
	 * Cancels any requests in flight to this model's end point.
	 */
	public static void cancel() {
		// Cancels the requests started under TAG by asList or asModel.
		Rest.cancelRequest(TAG);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Two typed lists are written back to back. The constructor must read cities first, then
		// popularCities. Null lists come back as null.
		dest.writeTypedList(cities);
		dest.writeTypedList(popularCities);
	}

	protected CityModel(Parcel in) {
		this.cities = in.createTypedArrayList(Cities.CREATOR);
		popularCities = in.createTypedArrayList(PopularCities.CREATOR);
	}

	public static final Parcelable.Creator<CityModel> CREATOR = new Parcelable.Creator<CityModel>() {
		@Override
		public CityModel createFromParcel(Parcel source) {
			return new CityModel(source);
		}

		@Override
		public CityModel[] newArray(int size) {
			return new CityModel[size];
		}
	};
}
