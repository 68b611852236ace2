package com.brivonex.android.app.bus;

import com.brivonex.android.app.modal.UserData;

/**
 * The state of a registration step: whether its data is valid, the data and the next button text.
 */
public class NextRegistrationFragment {
    private boolean isValid;
    private UserData userData;
    private String nextButtonText;

    public boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    public void setNextButtonText(String nextButtonText) {
        this.nextButtonText = nextButtonText;
    }
}
