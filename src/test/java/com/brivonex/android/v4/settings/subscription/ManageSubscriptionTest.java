package com.brivonex.android.v4.settings.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.brivonex.android.Host;
import com.brivonex.android.v4.settings.SettingsViewModel;
import com.brivonex.stubs.server.PaidUsers;
import com.brivonex.stubs.server.SettingsApi;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subscription management in Settings (payments never succeed here; only test code gives a subscription). */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionTest {
    private static final String LOGIN = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP";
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

    /**
     * A subscribed user: Settings -> Manage subscription -> the plan's details; cancelling offers a reward for a reason,
     * then a written reason cancels the plan; the row then offers to restore it and opens the restore screen.
     */
    @Test
    public void subscribedUserSeesDetailsCancelsWithFeedbackAndIsOfferedRestore() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        PaidUsers.subscribe("9999999999", "select");
        host.start().steps(LOGIN + ";tap:Me;tap:Settings;tap:Manage subscription;tap:tvSeeDetails");
        host.find("\u20B9 499/month");
        host.steps("back;tap:tv_see_premium_plan;tap:tvCancelPlanCta;tap:Cancel my plan anyway;tap:btnNext;tap:btnCancelSubscription;tap:Too expensive");
        host.find("One month free");
        host.steps("tap:No, I don't want it;tap:Other;type:etFeedback=Too costly for me;tap:btnCancelSubscription");
        JsonObject user = SettingsApi.user("9999999999");
        assertEquals("subscription_cancelled", user.getAsJsonObject("_subscription").get("subscription_state").getAsString());
        assertEquals("Too costly for me", user.getAsJsonObject("_sub_feedback").get("feedback_text").getAsString());
        host.steps("tap:Me;tap:Settings;tap:Restore Purchase");
        host.find("btnCurrentActive");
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
