package com.brivonex.android.v3.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.brivonex.android.Host;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The Discover tab's suggestion cards (GET api/v4/suggestions) and like / skip on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the name line sits under the card's photo
public class DiscoverTest {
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

    /** The seed users' name, age and height (stored in inches, shown in cm) as the card shows them. */
    public static String card(String name, String dob, int cm) {
        return name + ", " + Period.between(LocalDate.parse(dob), LocalDate.now()).getYears() + ", " + cm + " cm";
    }

    @Test
    public void likingSomeoneWhoLikedYouShowsTheMatch() throws Exception {
        host.find(card("Asha", "1997-03-14", 162));
        host.steps("tap:img_tick");
        assertEquals("Asha", ((TextView) host.find("tvother_profile_name")).getText().toString());
        assertEquals("Rahul", ((TextView) host.find("tvmy_profile_name")).getText().toString());
    }

    @Test
    public void skipAndOneSidedLikeMoveOnToTheNextCard() throws Exception {
        host.steps("tap:img_cross");
        host.find(card("Meera", "1995-08-02", 157));
        host.steps("tap:img_tick");
        assertFalse(host.shown("tvother_profile_name"));
        host.find(card("Riya", "1999-11-21", 165));
        // Each action was tracked with its type.
        List<String> actions = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("trackEvents")) {
            if (log.msg.startsWith("profile_action_clicked: ")) actions.add(log.msg.replaceAll(".*[{ ]type=(\\w+).*", "$1"));
        }
        assertEquals(List.of("hide", "like"), actions);
    }

    @Test
    public void hidingEveryCardTakesTheButtonsAway() throws Exception {
        // Asha, Meera, Riya, then the sponsored profile. The last hide fetches the suggestions again at once; should
        // that fetch reach the backend before the hide, the card comes back and is hidden once more.
        for (int hides = 0; hides < 8 && host.shown("img_cross"); hides++) host.steps("tap:img_cross");
        host.find("Smart location");
        assertFalse(host.shown("img_tick"));
        assertFalse(host.shown("img_cross"));
        assertFalse(host.shown("img_spark"));
    }
}
