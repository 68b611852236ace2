/*
 * Presenter contract: attaches the view, then handles a password-reset submission.
 */
package com.brivonex.android.v2.app.login.email.forgetpswd;

public interface ForgetPswdPresenter {

	void setForgetPswdView(ForgetPswdView forgetPswdView);

	void onForgetPswdClick(String forgotPasswordEmail);
}
