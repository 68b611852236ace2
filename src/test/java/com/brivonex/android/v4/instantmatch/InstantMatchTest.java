/*
 * Checks an instant match with the sponsored profile. Rahul logs in, passes three suggestions and
 * likes the profile that follows. The instant-match dialog must offer "Go to chats", and the
 * backend's chat groups must then include one with Cafe Aroma.
 */
package com.brivonex.android.v4.instantmatch;

import static org.junit.Assert.assertTrue;

import com.brivonex.android.Host;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Liking the sponsored profile after the suggestions is an instant match: its dialog opens and the match is made. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class InstantMatchTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void likingTheSponsorOpensTheInstantMatch() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        // Three crosses pass the suggestions; the tick that follows likes the sponsored profile
        // shown after them.
        host.steps("tap:img_cross;tap:img_cross;tap:img_cross;tap:img_tick");
        host.find("Go to chats");
        String groups = new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/groups", null, token)).getJSONArray("payload").toString();
        // The group list is searched as JSON text, so any group carrying fname "Cafe Aroma" proves
        // the match was made on the backend.
        assertTrue(groups.contains("\"fname\":\"Cafe Aroma\""));
    }
}
