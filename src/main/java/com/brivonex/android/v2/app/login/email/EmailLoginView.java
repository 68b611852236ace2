/*
 * Screen callbacks for showing validation messages on the email and password fields.
 */
package com.brivonex.android.v2.app.login.email;

import com.brivonex.android.v2.app.commons.BaseView;

public interface EmailLoginView extends BaseView {
    void onInvalidEmail(String msg);
    void onInvalidPassword(String msg);
}
