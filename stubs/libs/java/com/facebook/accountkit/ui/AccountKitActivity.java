// Stand-in for Facebook Account Kit (served 5.0.0 is built on the support library and the service is shut down): a sign-in
// service, so no login can succeed; every login result carries an error.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Cannot log anyone in: it returns at once, and AccountKit.loginResultWithIntent turns that into an error. */
public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.configuration";

    public enum ResponseType { CODE, TOKEN }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
