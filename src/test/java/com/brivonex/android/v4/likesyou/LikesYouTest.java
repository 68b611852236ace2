package com.brivonex.android.v4.likesyou;

import static org.junit.Assert.assertFalse;

import com.brivonex.android.Host;

import java.time.LocalDate;
import java.time.Period;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 12: the Likes You tab lists those who liked the user (the backend seeds Asha's and Riya's likes). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LikesYouTest {
    private final Host host = new Host();

    @Before
    public void logIn() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
    }

    @After
    public void stop() throws Exception {
        host.stop();
    }

    private static String item(String name, String dob) {
        return name + ", " + Period.between(LocalDate.parse(dob), LocalDate.now()).getYears();
    }

    private boolean shown(String key) throws Exception {
        try {
            host.find(key);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void listsWhoLikedYou() throws Exception {
        host.steps("tap:nav_likes_you");
        host.find("Likes you (2)");
        host.find(item("Asha", "1997-03-14"));
        host.find(item("Riya", "1999-11-21"));
    }

    @Test
    public void likingBackInDiscoverTakesTheLikeOff() throws Exception {
        host.steps("tap:img_tick;tap:nav_likes_you");
        host.find("Likes you (1)");
        host.find(item("Riya", "1999-11-21"));
        assertFalse(shown(item("Asha", "1997-03-14")));
    }

    @Test
    public void noLikesLeftShowsThePlainTitle() throws Exception {
        host.steps("tap:img_cross;tap:img_cross;tap:img_cross;tap:nav_likes_you");
        host.find("Likes you");
        assertFalse(shown(item("Riya", "1999-11-21")));
    }

    /** The server's filters show above the likes; an unpaid user's tap applies none (he has no city: "Same city" would leave none). */
    @Test
    public void filtersShowButStayUnappliedForAnUnpaidUser() throws Exception {
        host.steps("tap:nav_likes_you;tap:Same city");
        host.find("Close in age");
        host.find(item("Asha", "1997-03-14"));
        host.find(item("Riya", "1999-11-21"));
    }
}
