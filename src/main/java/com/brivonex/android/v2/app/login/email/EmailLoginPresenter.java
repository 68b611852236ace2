/*
 * Contract for the email and Facebook login screen: user actions and activity results go in, and
 * the implementation answers through an EmailLoginView.
 */
package com.brivonex.android.v2.app.login.email;

import android.content.Intent;

public interface EmailLoginPresenter {
    void setEmailLoginView(EmailLoginView emailLoginView);
    void onLoginClick(String email, String password);
    void onForgotPasswordClick(String email);
    void onFacebookLoginClick();
    void onLoginActivityResult(int requestCode, int resultCode, Intent data);
}
