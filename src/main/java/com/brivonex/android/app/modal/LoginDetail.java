/*
 * Holds login inputs (email, password, a Facebook token, an account kit code and a referrer)
 * exposed through getters only.
 */
package com.brivonex.android.app.modal;

public class LoginDetail {

    private String email;
    private String password;
    private String fb_token;
    private String referrer = null;
    private String account_kit_code;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }


    public String getFBToken() {
        return fb_token;
    }

    public String getReferrer() {
        // Returns an empty string instead of null.
        return (referrer == null) ? "" : referrer;
    }

    public String getAccountKitCode() {
        return account_kit_code;
    }


}
