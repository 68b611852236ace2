/*
 * Holds one matched user's id, first name, age, picture and link strings plus a selection flag,
 * and moves it as JSON through Model or between Android components as a Parcel. Fields are public
 * and also exposed through getter/setter pairs, so either route reads and writes the same state.
 * The Parcel layout is a fixed field order shared by writeToParcel and the Parcel constructor.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchUser implements Model, Parcelable {
    public Integer userId;
    public String fname;
    public Integer age;
    public String profilePic;
    public String profileLink;
    public String fullConvLink;
    /**
     * Selection state carried through the Parcel as one byte; setSelect and isSelect read and
     * write this field directly.
     */
    public boolean isSelect;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfileLink() {
        return profileLink;
    }

    public void setProfileLink(String profileLink) {
        this.profileLink = profileLink;
    }

    public String getFullConvLink() {
        return fullConvLink;
    }

    public void setFullConvLink(String fullConvLink) {
        this.fullConvLink = fullConvLink;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integer fields go through writeValue rather than writeInt so a null id or age survives
        // the round trip instead of failing on unboxing.
        dest.writeValue(this.userId);
        dest.writeString(this.fname);
        dest.writeValue(this.age);
        dest.writeString(this.profilePic);
        dest.writeString(this.profileLink);
        dest.writeString(this.fullConvLink);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public MatchUser() {
    }

    protected MatchUser(Parcel in) {
        // Reads must follow the exact order of writeToParcel; readValue returns the boxed value or
        // null, hence the cast.
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fname = in.readString();
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.profilePic = in.readString();
        this.profileLink = in.readString();
        this.fullConvLink = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MatchUser> CREATOR = new Parcelable.Creator<MatchUser>() {
        @Override
        public MatchUser createFromParcel(Parcel source) {
            return new MatchUser(source);
        }

        @Override
        public MatchUser[] newArray(int size) {
            return new MatchUser[size];
        }
    };
}
