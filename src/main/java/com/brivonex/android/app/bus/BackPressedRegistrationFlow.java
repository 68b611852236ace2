package com.brivonex.android.app.bus;

import com.brivonex.android.app.modal.UserData;

/**
 * Back from a registration step, carrying the data entered so far.
 */
public class BackPressedRegistrationFlow {
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
