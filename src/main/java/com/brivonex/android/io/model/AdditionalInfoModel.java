/*
 * Describes one question with its text, icon, options and the user's current answer. Gson
 * annotations map it from snake_case JSON keys, and it passes between components as a Parcelable.
 * Writes and reads follow the same field order, so changing one side without the other shifts
 * every later field.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Additional Info question
 */
public class AdditionalInfoModel implements Model, Parcelable {
	public static final String ADDITIONAL_INFO = "AdditionalInfo";

	@SerializedName("question_id")
	public Integer questionId;	
	
	@SerializedName("text")
	public String text;	
	
	@SerializedName("description")
	public String description;	
	
	@SerializedName("icon")
	public String icon;	
	
	@SerializedName("options")
	public ArrayList<Options> options;  
	
	/**
	 * This is a primitive, so a missing user_response key leaves it false rather than null.
	 */
	@SerializedName("user_response")
	public boolean userResponse;  
	
	@SerializedName("user_option")
	public String userOption;
	
	public AdditionalInfoModel() {
		//Default Constructor
	}
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.questionId);
		dest.writeString(this.text);
		dest.writeString(this.description);
		dest.writeString(this.icon);
		// A null options list is written as a marker and read back as null by
		// createTypedArrayList, which builds each element through Options.CREATOR.
		dest.writeTypedList(options);
		dest.writeByte(this.userResponse ? (byte) 1 : (byte) 0);
		dest.writeString(this.userOption);
	}

	protected AdditionalInfoModel(Parcel in) {
		this.questionId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.text = in.readString();
		this.description = in.readString();
		this.icon = in.readString();
		options = in.createTypedArrayList(Options.CREATOR);
		this.userResponse = in.readByte() != 0;
		this.userOption = in.readString();
	}

	public static final Parcelable.Creator<AdditionalInfoModel> CREATOR = new Parcelable.Creator<AdditionalInfoModel>() {
		@Override
		public AdditionalInfoModel createFromParcel(Parcel source) {
			return new AdditionalInfoModel(source);
		}

		@Override
		public AdditionalInfoModel[] newArray(int size) {
			return new AdditionalInfoModel[size];
		}
	};
}
