package com.brivonex.android.v2.app.mvploginflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivonex.android.Host;
import com.brivonex.android.app.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * "Sign in with Google" outside India. Host plays Google's sign-in screen, which answers with a signed-in
 * account and its id token; the app sends the token to the backend, which cannot verify it and refuses the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void googleSignInIsRefusedAndKeepsTheLoginScreen() throws Exception {
        host.start().steps("tap:OK;tap:OK;tap:btnGoogle");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(CredLoginTest.REFUSED, ShadowToast.getTextOfLatestToast());
        host.find("btnGoogle");
    }
}
