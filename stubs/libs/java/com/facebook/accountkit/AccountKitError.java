// Stand-in for Facebook Account Kit (served 5.0.0 is built on the support library and the service is shut down): a sign-in
// service, so no login can succeed; every login result carries an error.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitError implements Parcelable {
    public enum Type {
        SERVICE_UNAVAILABLE("Account Kit is not available");

        private final String message;

        Type(String message) { this.message = message; }

        public String getMessage() { return message; }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) { this.errorType = errorType; }

    public Type getErrorType() { return errorType; }

    @Override
    public String toString() { return errorType.getMessage(); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(errorType.name()); }

    public static final Creator<AccountKitError> CREATOR = new Creator<AccountKitError>() {
        @Override
        public AccountKitError createFromParcel(Parcel in) { return new AccountKitError(Type.valueOf(in.readString())); }

        @Override
        public AccountKitError[] newArray(int size) { return new AccountKitError[size]; }
    };
}
