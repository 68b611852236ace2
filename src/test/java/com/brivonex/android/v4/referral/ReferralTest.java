package com.brivonex.android.v4.referral;

import static org.junit.Assert.assertEquals;

import com.brivonex.android.Host;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Me -> Refer and earn (own code, referral code of a friend, redeeming the cash earned). */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    private static final String REFER = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;"
            + "tap:Me;tap:Refer and earn";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** A friend signed up with Rahul's code: he sees his code, and his cash shows on the redeem page, which pays nothing out. */
    @Test
    public void referrerSeesHisCodeAndCannotCashOut() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        JSONObject rahul = Host.user("9999999999");
        String code = "BN" + rahul.getString("user_id");
        String friend = Host.account("8888888888", "Priya", "F", "1997-02-01");
        Host.call("POST", "app.service.example/api/referral/v1/code/apply", "{\"referral_code\":\"" + code + "\"}", friend);
        host.start().steps(REFER);
        host.find(code);
        host.steps("tap:My referrals;tap:Redeem cash");
        host.find("Balance");
        host.find("INR 50");
        host.find("Payouts are not available");
        // The redeem button is disabled for him: a tap sends nothing and the 50 stays earned.
        host.steps("tap:Redeem");
        assertEquals(50, new JSONObject(Host.call("GET", "app.service.example/api/user/referral/v1/earnings", null, rahul.getString("api_token"))).getInt("earned"));
    }

    /** The code dialog: his own code is refused, a friend's code is accepted and earns the friend the reward. */
    @Test
    public void ownCodeIsRefusedAndAFriendsCodeIsCredited() throws Exception {
        Host.account("8888888888", "Priya", "F", "1997-02-01");
        JSONObject friend = Host.user("8888888888");
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        String own = "BN" + Host.user("9999999999").getString("user_id");
        host.start().steps(REFER + ";tap:Have a code?;type:etReferCode=" + own + ";tap:tvApplyCode");
        assertEquals("This referral code is not valid", ShadowToast.getTextOfLatestToast());
        host.steps("tap:Have a code?;type:etReferCode=bn" + friend.getString("user_id") + ";tap:tvApplyCode");
        assertEquals("Referral code applied", ShadowToast.getTextOfLatestToast());
        JSONObject earnings = new JSONObject(Host.call("GET", "app.service.example/api/user/referral/v1/earnings", null, friend.getString("api_token")));
        assertEquals(1, earnings.getInt("referrals"));
        assertEquals(50, earnings.getInt("earned"));
    }}
