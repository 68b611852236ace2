/*
 * Pairs a city id with its name and carries the pair between Android components as a Parcelable.
 * Unlike PhotoData, it does not implement Model.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PopularCities implements Parcelable {
	public Integer cityId;
	public String name;

	public PopularCities() {
		super();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue keeps a null cityId intact. The constructor reads the id first and then the
		// name, matching this order.
		dest.writeValue(this.cityId);
		dest.writeString(this.name);
	}

	protected PopularCities(Parcel in) {
		this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.name = in.readString();
	}

	public static final Parcelable.Creator<PopularCities> CREATOR = new Parcelable.Creator<PopularCities>() {
		@Override
		public PopularCities createFromParcel(Parcel source) {
			return new PopularCities(source);
		}

		@Override
		public PopularCities[] newArray(int size) {
			return new PopularCities[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
