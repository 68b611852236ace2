// Stand-in for Facebook Account Kit (served 5.0.0 is built on the support library and the service is shut down): a sign-in
// service, so no login can succeed; every login result carries an error.
package com.facebook.accountkit;

public class AccountKitLoginResult {
    private final AccountKitError error;

    AccountKitLoginResult(AccountKitError error) { this.error = error; }

    public boolean wasCancelled() { return false; }

    public AccountKitError getError() { return error; }

    public String getAuthorizationCode() { return null; }

    public long getTokenRefreshIntervalInSeconds() { return 0L; }
}
