package com.brivonex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brivonex.android.Host;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A free user past the day's like limit gets Discover's sheet, whose action (prefrences_screen) opens the older partner preferences; a change is saved. With no state row (a user in India), a city is picked after a change of countries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EditPartnerPreferencesNewTest {
    private static final String LIKE = "app.service.example/api/v1/user/action/like";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
        System.clearProperty("brivonex.likeLimit");
    }

    @Test
    public void likeLimitSheetOpensPreferencesWhereAChangeIsSaved() throws Exception {
        System.setProperty("brivonex.likeLimit", "1");
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        assertTrue(new JSONObject(Host.call("POST", LIKE, "{\"signature\":\"s1001\"}", token)).getBoolean("success"));
        JSONObject refused = new JSONObject(Host.call("POST", LIKE, "{\"signature\":\"s1002\"}", token));
        assertFalse(refused.getBoolean("success"));
        assertTrue(refused.getBoolean("like_limit_reached"));
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:img_tick");
        host.find("Out of likes for today");
        host.steps("tap:Edit preferences");
        assertTrue(host.top() instanceof EditPartnerPreferencesNew);
        assertEquals("26", ((TextView) host.find("age_min")).getText().toString());
        assertFalse(host.shown("state_lay"));
        // The rows' boxes all read "Select": the user ticks the one under a second country, then under a city (and unticks "Any").
        host.steps("tap:status_single;tap:country");
        ((View) host.find("United States").getParent()).findViewById(R.id.checkBox1).performClick();
        host.steps("tap:Done;tap:city_lay");
        assertTrue("the city list opens", host.top().findViewById(R.id.list_slidermenu).isShown());
        ((View) host.find("Pune").getParent()).findViewById(R.id.checkBox1).performClick();
        host.steps("tap:other_lay_1;tap:Done;tap:continue_btn");
        JSONObject prefs = new JSONObject(Host.call("GET", "app.host.example/api/user/preference/v1/preferences", null, token));
        assertEquals("Never Married", prefs.getString("marital_status"));
        assertEquals("356,840", prefs.getString("countries"));
        assertEquals("356-1-12", prefs.getString("cities"));
    }
}
