package com.brivonex.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host (see {@link Host}), prints each screen and writes a
 * PNG of it to target/screens/. Steps, run in order after the start:
 * {@code mvn test -Dtest=AppStart -Dsteps="tap:ID_OR_TEXT;type:ID=TEXT;back;wait"}; {@code $OTP} in a step stands for
 * the last one-time code that the backend sent. {@code -Daccount=MOBILE} first registers an account with that mobile
 * number on the backend, as from another phone, so that logging in with it is a returning user's login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String account = System.getProperty("account", "");
        if (!account.isEmpty()) Host.account(account, "Rahul", "M", "1995-06-15");
        Host host = new Host().start();
        host.show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            host.run(step.trim());
            host.show(step.trim());
        }
        host.stop();
    }
}
