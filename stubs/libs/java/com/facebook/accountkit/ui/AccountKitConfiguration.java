// Stand-in for Facebook Account Kit (served 5.0.0 is built on the support library and the service is shut down): a sign-in
// service, so no login can succeed; every login result carries an error.
package com.facebook.accountkit.ui;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.accountkit.PhoneNumber;

public class AccountKitConfiguration implements Parcelable {
    private AccountKitConfiguration() {}

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Creator<AccountKitConfiguration> CREATOR = new Creator<AccountKitConfiguration>() {
        @Override
        public AccountKitConfiguration createFromParcel(Parcel in) { return new AccountKitConfiguration(); }

        @Override
        public AccountKitConfiguration[] newArray(int size) { return new AccountKitConfiguration[size]; }
    };

    public static class AccountKitConfigurationBuilder {
        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {}

        public AccountKitConfigurationBuilder setUIManager(SkinManager uiManager) { return this; }

        public AccountKitConfigurationBuilder setInitialPhoneNumber(PhoneNumber phoneNumber) { return this; }

        public AccountKitConfiguration build() { return new AccountKitConfiguration(); }
    }
}
