/*
 * View contract adding invalid-email feedback to the shared BaseView operations.
 */
package com.brivonex.android.v2.app.login.email.forgetpswd;

import com.brivonex.android.v2.app.commons.BaseView;

public interface ForgetPswdView extends BaseView {

	void onInvalidEmail(String message);
}
