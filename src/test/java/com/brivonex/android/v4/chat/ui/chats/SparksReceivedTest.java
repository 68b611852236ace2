/*
 * Checks received sparks from the chats list against the backend. Two women's accounts each send
 * Rahul a spark with their own message, and Rahul then logs in through the mobile and OTP steps
 * and opens Chats. Both messages must show before one spark is accepted and the other closed. The
 * backend then has no received sparks left and exactly one chat group.
 */
package com.brivonex.android.v4.chat.ui.chats;

import static org.junit.Assert.assertEquals;

import com.brivonex.android.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sparks received wait at the top of the chats list; one is accepted (a match), one declined. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SparksReceivedTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void sparksReceivedAreAcceptedAndDeclinedFromTheChatsList() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // A spark is addressed by a signature: "s" followed by Rahul's user id, the same form as
        // the "s1001" used to like Asha elsewhere.
        String rahul = "s" + Host.user("9999999999").getString("user_id");
        for (String[] w : new String[][]{{"9000000001", "Nisha"}, {"9000000002", "Tara"}}) {
            String her = Host.account(w[0], w[1], "F", "1997-02-02");
            Host.call("POST", "app.service.example/api/v1/user/action/spark", "{\"signature\":\"" + rahul + "\",\"message\":\"Hi from " + w[1] + "\"}", her);
        }
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Chats");
        host.find("Hi from Nisha");
        host.find("Hi from Tara");
        // One spark is accepted here and the remaining one is dismissed by its close button on the
        // next step.
        host.steps("tap:tvAccept");
        host.steps("tap:ivClose");
        // An empty received list shows that both sparks left it, whether accepted or declined.
        JSONArray left = new JSONObject(Host.call("GET", "app.service.example/api/v1/spark/received/list", null, token)).getJSONArray("incoming_sparks");
        assertEquals(0, left.length());
        // A single group shows that only the accepted spark became a chat; a declined spark that
        // made a chat would make this two.
        JSONArray groups = new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/groups", null, token)).getJSONArray("payload");
        assertEquals(1, groups.length());
    }
}
