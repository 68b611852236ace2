/*
 * Drives a new registration with a birth date of 31 December eighteen years back, through the
 * pickers, job, education and height screens, to the block screen. Each calendar list is scrolled
 * to the wanted entry before it is tapped, and the height ruler gets a synthetic finger drag. The
 * user's uuid is read before the last steps, and the mail intent wrapped in the appeal's chooser
 * must carry it.
 */
package com.brivonex.android.v4.blockuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.Host;
import com.brivonex.android.v2.models.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** An under-age registration is blocked; the appeal writes to support with the user's id. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserAppealTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void underAgeUserAppealsByMailToSupport() throws Exception {
        int year = LocalDate.now().getYear() - 18; // 31 December of that year: under 18 on every day but the last of the year
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9876543210;type:otp_view=$OTP;tap:radioMale;tap:btnNext;"
                + "type:etName=Rahul;tap:btnNext");
        ((RecyclerView) host.find("recycylerviewCalenderDate")).scrollToPosition(30);
        // The wait lets the scrolled list lay out the entry before the tap looks for its text.
        host.steps("wait;tap:31");
        ((RecyclerView) host.find("recycylerviewCalenderMonth")).scrollToPosition(11);
        host.steps("wait;tap:Dec");
        ((RecyclerView) host.find("recycylerviewCalenderYear")).scrollToPosition(18);
        host.steps("wait;tap:" + year + ";tap:Engineer;type:etCompany=Acme;tap:10-20 lakh;tap:btnNext;tap:Bachelors;tap:B.Tech;tap:Mumbai");
        View scale = host.find("my_scale"); // the height ruler, dragged up by a finger
        // The 36dp drag is turned into pixels by the display density, so the stroke has the same
        // length on any density; at density 2.0 it is 72 px.
        float x = scale.getWidth() / 2f, y = scale.getHeight() / 2f, dy = 36 * scale.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share the down time t, so the ruler sees one stroke that ends at the
        // moved point.
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - dy, 0));
        String uuid = User.getUser().uuid;
        host.steps("wait;tap:btnNext;tap:Single;tap:tvSkip");
        host.find("Your account is blocked");
        host.find("Appeal").performClick(); // the mail app's chooser is read before the host moves on
        // The next started activity is the chooser; the mail intent sits inside it as its
        // EXTRA_INTENT.
        Intent mail = shadowOf(host.top()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Account blocked: "));
        // An exact match, so the trailing newline is required and any extra text fails.
        assertEquals("User id: " + uuid + "\n", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
