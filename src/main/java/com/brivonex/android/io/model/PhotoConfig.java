/*
 * Carries three boolean flags, each parceled as one byte in the order askPicture, skip, newFlow.
 * With no SerializedName annotations, any Gson parsing must use JSON keys that match the field
 * names exactly.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoConfig implements Model, Parcelable {
	public boolean askPicture;
	public boolean skip;
	public boolean newFlow;

	public PhotoConfig() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// True is written as 1 and false as 0.
		dest.writeByte(this.askPicture ? (byte) 1 : (byte) 0);
		dest.writeByte(this.skip ? (byte) 1 : (byte) 0);
		dest.writeByte(this.newFlow ? (byte) 1 : (byte) 0);
	}

	protected PhotoConfig(Parcel in) {
		// Nonzero reads as true, so only the byte order must match writeToParcel.
		this.askPicture = in.readByte() != 0;
		this.skip = in.readByte() != 0;
		this.newFlow = in.readByte() != 0;
	}

	public static final Parcelable.Creator<PhotoConfig> CREATOR = new Parcelable.Creator<PhotoConfig>() {
		@Override
		public PhotoConfig createFromParcel(Parcel source) {
			return new PhotoConfig(source);
		}

		@Override
		public PhotoConfig[] newArray(int size) {
			return new PhotoConfig[size];
		}
	};
}
