// Stand-in for Facebook Account Kit (served 5.0.0 is built on the support library and the service is shut down): a sign-in
// service, so no login can succeed; every login result carries an error.
package com.facebook.accountkit;

import android.content.Intent;

public final class AccountKit {
    private AccountKit() {}

    public static void logOut() {}

    public static AccountKitLoginResult loginResultWithIntent(Intent data) {
        return data == null ? null : new AccountKitLoginResult(new AccountKitError(AccountKitError.Type.SERVICE_UNAVAILABLE));
    }
}
