/*
 * Signs in, goes to Settings and then Rate us, sets a two-star rating, fills in feedback and
 * submits it. It passes only if the app's last toast thanks the user.
 */
package com.brivonex.android.v4.ratingus;

import static org.junit.Assert.assertEquals;

import android.widget.RatingBar;

import com.brivonex.android.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rating the app from Settings; a low rating asks for written feedback and sends both. */
@RunWith(RobolectricTestRunner.class)
public class RatingUsTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void lowRatingWithFeedbackIsSentAndThanked() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Settings;tap:Rate us");
        // The user touches the second star.
        ((RatingBar) host.find("rating_stars")).setRating(2f);
        // The wait lets the feedback field for a low rating appear before text is typed into
        // etFeedback.
        host.steps("wait;type:etFeedback=Too few matches nearby;tap:btnSubmit");
        // ShadowToast gives the text of the most recent toast, so any later toast would replace
        // this one.
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }
}
