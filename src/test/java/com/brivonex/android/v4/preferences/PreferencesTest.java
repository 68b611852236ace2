package com.brivonex.android.v4.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.v4.TMMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: partner preferences edited from the Me tab and saved on the backend. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    private void openPreferences() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Edit preferences");
    }

    /** The preferences the backend holds for the logged-in user. */
    private static JSONObject stored() throws Exception {
        return new JSONObject(Host.call("GET", "app.host.example/api/user/preference/v1/preferences", null,
                BrivoNexApplication.getInstance().getAppState().getUser().apiToken));
    }

    @Test
    public void savedLocationPreferenceIsStored() throws Exception {
        openPreferences();
        assertTrue(stored().getBoolean("show_nearby"));
        host.steps("tap:Doesn't matter;tap:Save");
        assertTrue(host.top() instanceof TMMainActivity);
        assertEquals(false, stored().getBoolean("show_nearby"));
    }

    /** Hiding the profile is a paid feature: a free user is offered packages and the backend keeps the profile visible. */
    @Test
    public void hidingTheProfileOffersPackagesToAFreeUser() throws Exception {
        openPreferences();
        host.steps("tap:Hide my profile");
        assertNotNull(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("PackagesFragment"));
        assertEquals(false, stored().getBoolean("stealth_mode"));
    }
}
