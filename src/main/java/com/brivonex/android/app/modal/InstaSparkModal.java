/*
 * Holds string fields such as name, image, city, age and height plus a sent flag. Gson fills them
 * from JSON through the serialized name on each field, and the object is passed between Android
 * components as a Parcelable. Setters exist for name, image, city and type so callers can change
 * those after parsing. writeToParcel and the Parcel constructor move all fourteen fields in one
 * shared order.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InstaSparkModal implements Parcelable {
    @SerializedName("fname")
    private String fname;
    @SerializedName("image")
    private String image;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("city")
    private String city;
    @SerializedName("spark_hash")
    private String sparkHash;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("age")
    private String age;
    @SerializedName("height")
    private String height;
    @SerializedName("profile_link")
    private String profileLink;
    @SerializedName("state")
    private String state;
    @SerializedName("is_spark_sent")
    private boolean isInstaSparkSent;
    @SerializedName("sent_spark_type")
    private String sentSparkType;
    @SerializedName("sent_spark_status")
    private String sentSparkStatus;
    /**
     * Has no serialized name, so Gson matches it by its own field name; setType can also set it
     * afterward.
     */
    private String type;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSparkHash() {
        return sparkHash;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getProfileLink() {
        return profileLink;
    }

    public boolean isInstaSparkSent() {
        return isInstaSparkSent;
    }

    public String getUser_id() {
        return user_id;
    }


    public String getSentSparkType() {
        return sentSparkType;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order starts with user_id, not declaration order, and the Parcel constructor reads
        // in exactly this order; add or move fields on both sides together, or every later value
        // shifts.
        dest.writeString(this.user_id);
        dest.writeString(this.fname);
        dest.writeString(this.image);
        dest.writeString(this.thumbnail);
        dest.writeString(this.city);
        dest.writeString(this.sparkHash);
        dest.writeString(this.state);
        dest.writeString(this.age);
        dest.writeString(this.height);
        dest.writeString(this.profileLink);
        // The sent flag travels as one byte, 1 or 0, and reads back true for any nonzero byte.
        dest.writeByte(this.isInstaSparkSent ? (byte) 1 : (byte) 0);
        dest.writeString(this.sentSparkType);
        dest.writeString(this.sentSparkStatus);
        dest.writeString(this.type);
    }

    /**
     * Leaves all fields null or false until Gson or a Parcel fills them.
     */
    public InstaSparkModal() {

    }

    protected InstaSparkModal(Parcel in) {
        this.user_id = in.readString();
        this.fname = in.readString();
        this.image = in.readString();
        this.thumbnail = in.readString();
        this.city = in.readString();
        this.sparkHash = in.readString();
        this.state = in.readString();
        this.age = in.readString();
        this.height = in.readString();
        this.profileLink = in.readString();
        this.isInstaSparkSent = in.readByte() != 0;
        this.sentSparkType = in.readString();
        this.sentSparkStatus = in.readString();
        this.type = in.readString();
    }

    /**
     * Used by the Android runtime to rebuild an instance from a Parcel or to allocate a typed
     * array.
     */
    public static final Parcelable.Creator<InstaSparkModal> CREATOR = new Parcelable.Creator<InstaSparkModal>() {
        @Override
        public InstaSparkModal createFromParcel(Parcel source) {
            return new InstaSparkModal(source);
        }

        @Override
        public InstaSparkModal[] newArray(int size) {
            return new InstaSparkModal[size];
        }
    };
}
