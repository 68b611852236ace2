/*
 * Holds one ice-breaker entry, a numeric id and a name, read from the id and name JSON keys. It is
 * copied through Parcels as id, then name.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IceBreakerData implements Model, Parcelable {

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;


    public static final Parcelable.Creator<IceBreakerData> CREATOR = new Parcelable.Creator<IceBreakerData>() {
        @Override
        public IceBreakerData createFromParcel(Parcel source) {
            return new IceBreakerData(source);
        }

        @Override
        public IceBreakerData[] newArray(int size) {
            return new IceBreakerData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id round-trip as null; the Parcel constructor reads it with
        // readValue and casts it back to Integer.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    public IceBreakerData() {
    }

    protected IceBreakerData(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }
}
