package com.brivonex.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v4.TMMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Issue 20: a select_trial push opens the Select free trial; "Start Free Trial" claims it from the backend, which
 * grants a trial once (the own profile then shows the Select badge) and refuses a second claim.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TMSelectActivityTest {
    private static final String CLAIM = "app.matchmaker.example/api/v1/trailpackage/claim";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void selectTrialPushOpensTheTrialWhichTheBackendGrantsOnce() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        TMMainActivity.Companion.startActivity(host.top(), true, "select_trial", new android.os.Bundle());
        host.steps("wait");
        assertTrue(host.top() instanceof TMSelectActivity);
        host.steps("tap:Start Free Trial;wait");
        User user = BrivoNexApplication.getInstance().getAppState().getUser();
        assertEquals("trial", user.select.status);
        host.steps("tap:nav_profile;tap:Edit profile");
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.select_icon).getVisibility());
        assertEquals(CLAIM + " -> 403", assertThrows(IllegalStateException.class,
                () -> Host.call("POST", CLAIM, "{\"product\":\"select\"}", user.apiToken)).getMessage());
    }
}
