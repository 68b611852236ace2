package com.brivonex.android.v4.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Period;

/** The Me tab of a registered user, its menu, and the own-profile screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** A registered number logs in to home and opens the Me tab. */
    static Host me(Host host) throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        return host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me");
    }

    @Test
    public void meTabListsTheMenuAndOpensTheOwnProfile() throws Exception {
        me(host);
        host.find("Edit preferences");
        host.find("Settings");
        host.steps("tap:Edit profile");
        assertTrue(host.top() instanceof NewMyProfileActivity);
        int age = Period.between(LocalDate.parse("1995-06-15"), LocalDate.now()).getYears();
        assertEquals("Rahul, " + age, ((TextView) host.top().findViewById(R.id.name_age_height)).getText().toString());
    }

    /** The app takes a "select" object in the profile as a paid Select membership: a free user shows no Select badge. */
    @Test
    public void freeUserProfileShowsNoSelectBadge() throws Exception {
        me(host).steps("tap:Edit profile");
        assertEquals(View.GONE, host.top().findViewById(R.id.select_icon).getVisibility());
    }
}
