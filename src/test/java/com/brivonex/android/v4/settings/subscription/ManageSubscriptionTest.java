package com.brivonex.android.v4.settings.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.brivonex.android.Host;
import com.brivonex.android.v4.settings.SettingsViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: subscription management in Settings, for an unpaid user (payments never succeed here). */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** The backend sends no subscription for an unpaid user, so Settings offers no subscription entry. */
    @Test
    public void unpaidUserSeesNoManageSubscriptionEntry() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Settings");
        host.find("Rate us");
        assertThrows(AssertionError.class, () -> host.find("Manage subscription"));
    }

    /** A started or in-process subscription opens management, an ended one the restore screen, none nothing. */
    @Test
    public void subscriptionStateChoosesTheScreen() {
        SettingsViewModel model = new SettingsViewModel();
        String[] states = {null, "started", "in_process", "expired"};
        SettingsViewModel.STATUS[] expected = {SettingsViewModel.STATUS.NO_ACTION, SettingsViewModel.STATUS.ON_CLICK,
                SettingsViewModel.STATUS.ON_CLICK, SettingsViewModel.STATUS.ON_CLICK_ENDED};
        for (int i = 0; i < states.length; i++) {
            model.getSubscriptionState().setValue(states[i]);
            model.getManageSubscriptionClickStatus().setValue(SettingsViewModel.STATUS.NO_ACTION);
            model.onManageSubscriptionCLicked();
            assertEquals(states[i], expected[i], model.getManageSubscriptionClickStatus().getValue());
        }
    }
}
