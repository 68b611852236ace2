package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method offered with a package list: its gateway code, the group (type) it is listed
 * under and that group's place on the sheet, and the texts and icon of its row. selected marks the
 * method the user picked on the device.
 */
public class PaymentMethods implements Model, Parcelable {
    private String id;
    private String name;
    private String title;
    private String desc;
    private String gateway;
    @SerializedName("icon_url")
    private String iconUrl;
    private String type;
    @SerializedName("type_position")
    private Integer typePosition;
    public boolean selected;

    public PaymentMethods() {
    }

    protected PaymentMethods(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.gateway = in.readString();
        this.iconUrl = in.readString();
        this.type = in.readString();
        this.typePosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.selected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getType() {
        return type;
    }

    public Integer getTypePosition() {
        return typePosition;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.gateway);
        dest.writeString(this.iconUrl);
        dest.writeString(this.type);
        dest.writeValue(this.typePosition);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<PaymentMethods> CREATOR = new Parcelable.Creator<PaymentMethods>() {
        @Override
        public PaymentMethods createFromParcel(Parcel source) {
            return new PaymentMethods(source);
        }

        @Override
        public PaymentMethods[] newArray(int size) {
            return new PaymentMethods[size];
        }
    };
}
