package com.brivonex.android.v4.mysterymatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The day's mystery match from Discover's toolbar: matching with her likes her (she liked him already: a match). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MysteryMatchTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void matchingTheMysteryMatchMakesAMatch() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        // The first look of the day plays the countdown; the profile shows once it has played (on the next look).
        host.steps("tap:ivToolbarMatchOfDay;back;tap:ivToolbarMatchOfDay;tap:tvMatchNow");
        JSONArray groups = new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/groups", null, token)).getJSONArray("payload");
        assertEquals(1, groups.length());
        assertTrue(groups.getJSONObject(0).getJSONArray("users").toString().contains("\"fname\":\"Asha\""));
    }

    /** The new-match screen, rebuilt with the screen (a rotation), closes on the mystery match's page. */
    @Test
    public void newMatchScreenClosesOnARotation() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        host.steps("tap:ivToolbarMatchOfDay;back;tap:ivToolbarMatchOfDay;tap:tvMatchNow");
        assertNotNull(newMatch());
        host.top().recreate();
        host.steps("wait");
        // Its host's callback cannot come back, so the rebuilt sheet closes; the mystery match's page stays.
        assertNull(newMatch());
        host.find("tvMatchNow");
    }

    /** The new-match sheet over the mystery match's page, or null. */
    private Fragment newMatch() {
        Fragment nav = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("NewMatchDialogFragment");
    }
}
