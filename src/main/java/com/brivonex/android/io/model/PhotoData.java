/*
 * Describes one photo: its id, url, profile marker, status, and moderation or rejection details,
 * mapped from JSON by SerializedName where the keys differ from the field names. The four-argument
 * constructor stores its name argument as url. writeToParcel and the Parcel constructor share one
 * order over six fields.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoData implements Model, Parcelable {
	@SerializedName("is_profile")
	public String isProfile;
	public String url;
	@SerializedName("photo_id")
	public Integer photoId;
	@SerializedName("under_moderation")
	public boolean underModeration;
	@SerializedName("under_moderation_icon")
	public String underModerationIcon;
	@SerializedName("under_moderation_text")
	public String underModerationText;
	@SerializedName("reject_reason")
	public String rejectReason;
	@SerializedName("reject_reason_icon")
	public String rejectReasonIcon;
	public String status;

	/**
	 * The name argument becomes url. The moderation fields keep their defaults: false for
	 * underModeration and null for the rest.
	 */
	public PhotoData(Integer photo_id, String name, String is_profile,
			String status) {
		this.photoId = photo_id;
		this.url = name;
		this.isProfile = is_profile;
		this.status = status;
	}

	public PhotoData() {
		super();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue lets a null photoId round-trip; readValue with a cast restores it as an
		// Integer.
		dest.writeValue(this.photoId);
		dest.writeString(this.url);
		dest.writeString(this.isProfile);
		dest.writeString(this.status);
		dest.writeString(this.rejectReason);
		dest.writeString(this.rejectReasonIcon);
	}

	protected PhotoData(Parcel in) {
		// Reads the six values in the same order writeToParcel wrote them.
		this.photoId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.url = in.readString();
		this.isProfile = in.readString();
		this.status = in.readString();
		this.rejectReason = in.readString();
		this.rejectReasonIcon = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PhotoData> CREATOR = new Parcelable.Creator<PhotoData>() {
		@Override
		public PhotoData createFromParcel(Parcel source) {
			return new PhotoData(source);
		}

		@Override
		public PhotoData[] newArray(int size) {
			return new PhotoData[size];
		}
	};
}
