/*
 * Presenter contract for the welcome screen: Facebook, phone or email login, referral entry, and
 * forwarded activity results.
 */
package com.brivonex.android.v2.app.login.fb;

import android.content.Intent;

public interface FacebookLoginPresenter {

	void setFacebookLoginView(FacebookLoginView facebookLoginView);

	void onFacebookLoginClick();

	void onRegisterViaPhoneClick();

	void onLoginViaEmailClick();

	void onReferralCodeClicked();

	void onLoginActivityResult(int requestCode, int resultCode, Intent data);
}
