package com.brivonex.android.v4.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.v2.app.packages.PackageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The packages sheet a free user is offered, and a purchase that no payment service confirms. */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void packagesAreShownAndAPurchaseIsNotConfirmed() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // Hiding the profile is a Select feature, so the app offers the Select packages.
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;"
            + "tap:Edit preferences;tap:Hide my profile");
        host.find("₹ 499");
        host.steps("tap:Buy now");
        // No confirmation: the sheet stays, the user is no Select member, and the profile is not hidden.
        assertNotNull(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("PackagesFragment"));
        assertNull(BrivoNexApplication.getInstance().getAppState().getUser().select);
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        assertEquals(false, new JSONObject(Host.call("GET", "app.host.example/api/user/preference/v1/preferences", null, token)).getBoolean("stealth_mode"));
    }

    /**
     * The Select product page (the vertical select experiment, set by test code, for the Me page's Select offer) and
     * its coupon sheet come back when the screen is rebuilt (a rotation).
     */
    @Test
    public void selectProductPageAndCouponSheetOutliveARotation() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me");
        BrivoNexApplication.getInstance().getAppState().getUserConfig().experimentVerticalSelect = true;
        PackageActivity.startPackageActivity(host.top(), "me_page", "select", false, null);
        host.steps("wait;tap:tv_open_add_coupon_bottom_sheet");
        host.top().recreate();
        host.steps("wait");
        host.find("input_coupon_code");
        host.find("Choose your plan");
    }
}
