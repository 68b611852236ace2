/*
 * Branch record that implements Parcelable, so branches, alone or in lists, can be written into a
 * Parcel and rebuilt from it. Both fields are written and read in one fixed order.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One branch of a date spot or event: its phone number and address.
 */
public class LocationModal implements Parcelable {
    private String contactNo;
    private String address;

    public LocationModal() {
    }

    /**
     * Reads contactNo and then address, the same order writeToParcel writes them. If either side
     * changes its order, the two values come back swapped.
     */
    protected LocationModal(Parcel in) {
        contactNo = in.readString();
        address = in.readString();
    }

    /**
     * Parcelable requires this static factory. The platform uses it to rebuild single instances
     * and typed arrays from a parcel.
     */
    public static final Creator<LocationModal> CREATOR = new Creator<LocationModal>() {
        @Override
        public LocationModal createFromParcel(Parcel in) {
            return new LocationModal(in);
        }

        @Override
        public LocationModal[] newArray(int size) {
            return new LocationModal[size];
        }
    };

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field is a file descriptor, so no special contents are
        // flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactNo);
        dest.writeString(address);
    }
}
