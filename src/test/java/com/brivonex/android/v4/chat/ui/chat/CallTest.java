package com.brivonex.android.v4.chat.ui.chat;

import static org.junit.Assert.assertTrue;

import com.brivonex.android.Host;
import com.brivonex.android.v4.chat.data.db.remote.SocketService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the call button in a chat with a match. Calls are refused by the backend stand-in (no Twilio). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CallTest {
    private static final String MOBILE = "9999999999";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
        SocketService.Companion.getInstance().disConnect();
    }

    /**
     * In the chat with Asha (matched as in ChatTest), the refused call configuration is reported, and a tap on the
     * call button of a user without call credits offers call credits to buy instead of starting a call.
     */
    @Test
    public void callWithoutCreditsOffersCallCredits() throws Exception {
        String token = Host.account(MOBILE, "Rahul", "M", "1995-06-15");
        assertTrue(new JSONObject(Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"s1001\"}", token)).getBoolean("mutual_match"));
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=" + MOBILE + ";type:otp_view=$OTP;tap:Chats;tap:ivMatchQueueIcon");
        // The app toasts the refusal's body as it came (here the stand-in's JSON error).
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Calls are not available"));
        host.steps("tap:ivCall");
        host.find("Buy call credit");
        host.find("Buy now");
    }
}
