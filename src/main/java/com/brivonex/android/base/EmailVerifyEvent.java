package com.brivonex.android.base;

/**
 * The email address that was just verified.
 */
public class EmailVerifyEvent extends BaseEvent {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
