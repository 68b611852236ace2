package com.brivonex.android.v4.astro;

import static org.junit.Assert.assertEquals;

import com.brivonex.android.Host;
import com.brivonex.android.v3.home.DiscoverTest;
import com.brivonex.stubs.server.PaidUsers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Astro compatibility from a suggestion's profile: both have birth details, so the card shows and opens the score. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AstroTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void astroCardOpensTheScore() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // What the time and place of birth editors save, and a photo (the card opens only with one each).
        Host.call("POST", "app.dating.example/api/user/user/v1/profile", "{\"birth_time\":\"07:45 AM\",\"birth_city\":2}", token);
        Host.upload("app.service.example/api/user/v1/upload-photo", token);
        // Unpaid, the result stays locked (score hidden); test code alone gives a subscription.
        PaidUsers.subscribe("9999999999", "select");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        host.find(DiscoverTest.card("Asha", "1997-03-14", 162));
        host.steps("tap:Check your astro compatibility;wait");
        JSONObject asha = new JSONObject(Host.call("GET", "app.service.example/api/v4/suggestions", null, token)).getJSONArray("recommendations").getJSONObject(0);
        JSONObject payload = new JSONObject(Host.call("GET", "app.dating.example/api/astro/v1/compatibility?suggestion_id=" + asha.get("user_id"), null, token)).getJSONObject("payload");
        JSONArray cats = payload.getJSONArray("category");
        double sum = 0;
        for (int i = 0; i < cats.length(); i++) sum += cats.getJSONObject(i).getDouble("received_points");
        assertEquals(sum, payload.getJSONObject("result").getDouble("my_score"), 0.001);
        host.find(payload.getJSONObject("result").getString("my_score"));
        host.find(payload.getJSONObject("result").getString("compatibility_result"));
        host.find(cats.getJSONObject(0).getString("category_name"));
    }
}
