/*
 * Logs in through the UI, opens the Me tab and taps the TM Influencers entry. It then checks that
 * the info screen opens with that title and that its web view loaded the page through the test
 * backend.
 */
package com.brivonex.android.v2.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.stubs.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The info pages (the config's side menu page, opened by the influencer_screen key) load from the backend. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void influencersFromTheMeMenuLoadTheirPage() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:TM Influencers");
        assertTrue(host.top() instanceof CoronaActivity);
        assertEquals("TM Influencers", ((TextView) host.find("action_bar_title")).getText().toString());
        // The shadow records the URL handed to the web view without rendering it, so the test can
        // check where the page came from.
        String url = shadowOf((WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl();
        // The page's host name becomes a path under the test server's base URL, which routes the
        // load to the test backend.
        assertEquals(BackendServer.url() + "/www.dating-app.example/influencers", url);
        // Fetching the same URL directly shows that the backend really serves the page, not just
        // that the app asked for it.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Influencers</h1>"));
    }
}
