/*
 * Holds one purchase mode string and carries it through an Android Parcel, so it can travel in a
 * Bundle or Intent. writeToParcel and the Parcel constructor each move the single string, so both
 * must change together if a field is ever added.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Select purchase mode chosen on the Select screen; kept across recreation of the screen.
 */
public class SelectModePackageModal implements Parcelable {
    /**
     * Final and set once; it may be null, since Parcel.writeString and readString carry a null
     * through unchanged.
     */
    private final String mMode;

    public SelectModePackageModal(String mode) {
        mMode = mode;
    }

    protected SelectModePackageModal(Parcel in) {
        mMode = in.readString();
    }

    public static final Creator<SelectModePackageModal> CREATOR = new Creator<SelectModePackageModal>() {
        @Override
        public SelectModePackageModal createFromParcel(Parcel in) {
            return new SelectModePackageModal(in);
        }

        @Override
        public SelectModePackageModal[] newArray(int size) {
            return new SelectModePackageModal[size];
        }
    };

    public String getmMode() {
        return mMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMode);
    }
}
