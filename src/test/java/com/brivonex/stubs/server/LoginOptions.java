package com.brivonex.stubs.server;

/** Test code alone: whether the backend stand-in's login config offers CRED sign-in (off unless a test turns it on). */
public final class LoginOptions {
    private LoginOptions() {
    }

    public static void offerCred(boolean offered) {
        AuthApi.credOffered = offered;
    }
}
