/*
 * Holds a success flag and a message that Gson fills by their serialized names, and carries both
 * across Android components as a Parcelable. Writing and both reading paths must handle the fields
 * in the same order, success first and then message, or the values land in the wrong fields.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.model.Model;
import com.brivonex.android.v2.models.Base;

public class ResponseSuccess implements Base,Model,Parcelable {
    @SerializedName("success")
    public Boolean success;
    @SerializedName("message")
    public String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of a primitive boolean write, so a null success is stored
        // with its type tag and read back as null.
        dest.writeValue(this.success);
        dest.writeString(this.message);
    }

    /**
     * Refills an existing instance in place, reading in the same order as writeToParcel and the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.success = (Boolean)source.readValue(Boolean.class.getClassLoader());
        this.message = source.readString();
    }

    public ResponseSuccess() {
    }

    protected ResponseSuccess(Parcel in) {
        this.success = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ResponseSuccess> CREATOR = new Creator<ResponseSuccess>() {
        @Override
        public ResponseSuccess createFromParcel(Parcel source) {
            return new ResponseSuccess(source);
        }

        @Override
        public ResponseSuccess[] newArray(int size) {
            return new ResponseSuccess[size];
        }
    };
}
