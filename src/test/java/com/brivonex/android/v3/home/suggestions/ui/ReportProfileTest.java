package com.brivonex.android.v3.home.suggestions.ui;

import static org.junit.Assert.assertEquals;

import com.brivonex.android.Host;
import com.brivonex.android.v3.home.DiscoverTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Report a profile from Discover: the reasons come from the config; a report takes the card away for good. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // tall enough that the card's report row, at its end, is on the screen
public class ReportProfileTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void reportedProfileLeavesDiscover() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        host.find(DiscoverTest.card("Asha", "1997-03-14", 162));
        host.steps("tap:Report;tap:Fake profile");
        host.find(DiscoverTest.card("Meera", "1995-08-02", 157));
        JSONArray recs = new JSONObject(Host.call("GET", "app.service.example/api/v4/suggestions", null, token)).getJSONArray("recommendations");
        assertEquals("Meera", recs.getJSONObject(0).getString("fname"));
    }
}
