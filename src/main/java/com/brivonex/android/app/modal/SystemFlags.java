/*
 * Holds two socket switches, filled by Gson from the system_flags JSON or by setters, and passed
 * around as a Parcelable.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Server switches of the realtime socket ("system_flags").
 */
public class SystemFlags implements Parcelable {
    /**
     * Keys absent from the JSON leave both flags false.
     */
    @SerializedName("is_socket_enabled")
    private boolean isSocketEnabled;
    @SerializedName("socket_debug_flag")
    private boolean isSocketDebugEnabled;

    public SystemFlags() {
    }

    public boolean isSocketEnabled() {
        return isSocketEnabled;
    }

    public void setIsSocketEnabled(boolean socketEnabled) {
        isSocketEnabled = socketEnabled;
    }

    public void setIsSocketDebugEnabled(boolean socketDebugEnabled) {
        isSocketDebugEnabled = socketDebugEnabled;
    }

    protected SystemFlags(Parcel in) {
        // The read order must match writeToParcel: the enabled flag first, then the debug flag,
        // each as one byte where any nonzero value means true. Swapping the order on either side
        // swaps the two values.
        isSocketEnabled = in.readByte() != 0;
        isSocketDebugEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSocketEnabled ? 1 : 0));
        dest.writeByte((byte) (isSocketDebugEnabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SystemFlags> CREATOR = new Creator<SystemFlags>() {
        @Override
        public SystemFlags createFromParcel(Parcel in) {
            return new SystemFlags(in);
        }

        @Override
        public SystemFlags[] newArray(int size) {
            return new SystemFlags[size];
        }
    };
}
