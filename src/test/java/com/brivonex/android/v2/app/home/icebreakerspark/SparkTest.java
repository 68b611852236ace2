/*
 * Both tests log in through the UI and press the spark button on the first Discover card. In the
 * first, picking an ice-breaker question sends the spark; the next card appears, the backend marks
 * that profile as sparked, and both the backend config and the app's stored counter show two
 * sparks left. In the second, three sparks are spent through direct API calls before the app
 * starts, so the button opens the spark packages instead. No Select package is offered, and the
 * first card stays unsparked.
 */
package com.brivonex.android.v2.app.home.icebreakerspark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.SPHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.Period;

/** A spark (super-like with an ice-breaker) from a Discover card; the backend grants free sparks only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SparkTest {
    private static final String LOGIN = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void iceBreakerSparkReachesHerAndUsesAFreeSpark() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps(LOGIN + ";tap:img_spark");
        // The dialog's title names the person on the first card, which shows that the spark is
        // aimed at her.
        assertEquals("Message Asha!", ((TextView) host.find("name")).getText().toString());
        host.steps("tap:What made you smile today?");
        // The dialog closes, the next card shows, and the backend holds the spark to Asha (seed user 1001).
        host.find("Meera, " + Period.between(LocalDate.parse("1995-08-02"), LocalDate.now()).getYears() + ", 157 cm");
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        // s1001 is the first card's signature; is_sparked true proves that the question tap
        // reached the backend.
        assertTrue(new JSONObject(Host.call("GET", "app.example/api/v1/user/profile?match_id=s1001", null, token)).getBoolean("is_sparked"));
        // After this single spark the backend reports "2", as a string, in its spark counter.
        assertEquals("2", new JSONObject(Host.call("GET", "app.datingservice.example/api/v1/config", null, token))
                .getJSONObject("spark_counter").getString("spark_left"));
        // The app keeps its own copy of the counter in shared preferences, and it must match the
        // backend's value after the spark.
        assertEquals("2", SPHandler.getString(host.top(), "RIGID_FIELD_SPARK_COUNTER"));
    }

    /** With the free sparks spent (on another phone), the spark button offers the spark packages (no Select one) and sends nothing. */
    @Test
    public void noSparksLeftOffersPackagesAndSendsNothing() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // Each spark goes to a fresh account, using the same "s" plus user_id signature scheme as
        // s1001, so the first card is never touched.
        String[] others = {"8888888801", "8888888802", "8888888803"};
        for (String mobile : others) {
            Host.account(mobile, "Neha", "F", "1996-01-10");
            String id = Host.user(mobile).getString("user_id");
            Host.call("POST", "app.service.example/api/v1/user/action/spark", "{\"signature\":\"s" + id + "\",\"message\":\"Hi\"}", token);
        }
        host.start().steps(LOGIN + ";tap:img_spark");
        // The packages screen is a fragment found by its tag, which shows that the button opened
        // the packages rather than the spark dialog.
        assertNotNull(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("PackagesFragment"));
        host.find("Buy sparks");
        host.find("5 Sparks");
        // Select packages are excluded from this offer, so "Select 1 month" must not be shown.
        assertFalse(host.shown("Select 1 month"));
        // No spark reached the first card, so pressing the button with none left sent nothing.
        assertFalse(new JSONObject(Host.call("GET", "app.example/api/v1/user/profile?match_id=s1001", null, token)).getBoolean("is_sparked"));
    }}
