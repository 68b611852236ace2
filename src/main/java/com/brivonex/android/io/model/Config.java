/*
 * Holds a hash and four permission flags mapped from snake_case JSON keys, and parcels the hash
 * followed by the flags, each flag as a single byte.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Config Model
 */
public class Config implements Model, Parcelable {

    @SerializedName("hash")
    public String hash;

    /**
     * Gson fills these from the JSON; a flag whose key is absent keeps the Java default, false.
     */
    @SerializedName("can_like")
    public boolean canLike;

    @SerializedName("can_hide")
    public boolean canHide;

    @SerializedName("has_liked_before")
    public boolean hasLikedBefore;

    @SerializedName("has_hidden_before")
    public boolean hasHiddenBefore;

    public Config() {
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The hash goes first, then canLike, canHide, hasLikedBefore and hasHiddenBefore; the
		// constructor below reads them in the same order.
		dest.writeString(this.hash);
		dest.writeByte(this.canLike ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canHide ? (byte) 1 : (byte) 0);
		dest.writeByte(this.hasLikedBefore ? (byte) 1 : (byte) 0);
		dest.writeByte(this.hasHiddenBefore ? (byte) 1 : (byte) 0);
	}

	protected Config(Parcel in) {
		this.hash = in.readString();
		this.canLike = in.readByte() != 0;
		this.canHide = in.readByte() != 0;
		this.hasLikedBefore = in.readByte() != 0;
		this.hasHiddenBefore = in.readByte() != 0;
	}

	public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
		@Override
		public Config createFromParcel(Parcel source) {
			return new Config(source);
		}

		@Override
		public Config[] newArray(int size) {
			return new Config[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
