package com.brivonex.android.v4.likesyou;

import static org.junit.Assert.assertFalse;

import com.brivonex.android.Host;
import com.brivonex.stubs.server.PaidUsers;

import java.time.LocalDate;
import java.time.Period;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Likes You tab lists those who liked the user (the backend seeds Asha's and Riya's likes). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LikesYouTest {
    private final Host host = new Host();
    private String token;

    @Before
    public void account() throws Exception {
        token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
    }

    private Host logIn() throws Exception {
        return host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
    }

    @After
    public void stop() throws Exception {
        host.stop();
    }

    private static String item(String name, String dob) {
        return name + ", " + Period.between(LocalDate.parse(dob), LocalDate.now()).getYears();
    }

    @Test
    public void listsWhoLikedYou() throws Exception {
        logIn().steps("tap:nav_likes_you");
        host.find("Likes you (2)");
        host.find(item("Asha", "1997-03-14"));
        host.find(item("Riya", "1999-11-21"));
    }

    @Test
    public void likingBackInDiscoverTakesTheLikeOff() throws Exception {
        logIn().steps("tap:img_tick;tap:nav_likes_you");
        host.find("Likes you (1)");
        host.find(item("Riya", "1999-11-21"));
        assertFalse(host.shown(item("Asha", "1997-03-14")));
    }

    @Test
    public void noLikesLeftShowsThePlainTitle() throws Exception {
        logIn().steps("tap:img_cross;tap:img_cross;tap:img_cross;tap:nav_likes_you");
        host.find("Likes you");
        assertFalse(host.shown(item("Riya", "1999-11-21")));
    }

    /** Without Select Plus the likes are a preview: the banner offers Select Plus, and a tap on a like or a filter opens its packages (not Select's). */
    @Test
    public void anUnpaidUsersTapsOfferSelectPlus() throws Exception {
        logIn().steps("tap:nav_likes_you");
        host.find("See everyone who likes you");
        host.steps("tap:" + item("Riya", "1999-11-21"));
        host.find("Buy Select Plus");
        host.find("Select Plus 1 month");
        assertFalse(host.shown("Select 1 month"));
        host.steps("tap:iv_cross");
        assertFalse(host.shown("Buy Select Plus"));
        host.steps("tap:Same city");
        host.find("Buy Select Plus");
    }

    /** A Select Plus member (set by test code) opens a like's profile, and "Same city" leaves the likes from his city. */
    @Test
    public void aSelectPlusMemberOpensALikeAndFiltersByCity() throws Exception {
        // A member without an About me is asked for one at every back.
        Host.call("POST", "app.service.example/api/user/user/v1/profile", "{\"city\":\"Mumbai\",\"bio_text\":\"I love long walks and good books\"}", token);
        PaidUsers.joinSelectPlus("9999999999");
        logIn().steps("tap:nav_likes_you;tap:" + item("Riya", "1999-11-21"));
        host.find("Hi, I am Riya from Delhi.");
        host.steps("back;tap:Same city");
        host.find(item("Asha", "1997-03-14"));
        assertFalse(host.shown(item("Riya", "1999-11-21")));
    }
}
