package com.brivonex.android.v2.app.newonboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.Host;
import com.brivonex.android.v2.app.userphotos.UserPhotosActivity;
import com.brivonex.android.v3.home.DiscoverTest;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v2.models.User;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * A new number registers (gender, name, birthday, designation, company and income, degree, city, height,
 * relationship status, hashtags; the registration is posted with the hashtags), adds a photo from the gallery and reaches
 * home; the NRI question for a city abroad; and the rules of those pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {
    private static final String TO_NAME = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9876543210;type:otp_view=$OTP;tap:radioMale;tap:btnNext";
    /** The work and education pages: a designation, the company and income, the degree and its subject. */
    private static final String WORK = "tap:Engineer;type:etCompany=Acme;tap:10-20 lakh;tap:btnNext;tap:Bachelors;tap:B.Tech";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: home's name line sits under the card's photo
    public void newNumberRegistersWithAPhotoAndReachesHome() throws Exception {
        host.start().steps(TO_NAME + ";type:etName=Rahul;tap:btnNext;tap:15;tap:Jun;tap:1995;" + WORK + ";tap:Mumbai");
        drag(3);
        host.steps("tap:btnNext;tap:Single;tap:#travel;tap:#music;tap:#foodie;tap:btnNext");
        host.find("Add your photo");
        host.steps("tap:add_from_gallery_layout");
        assertTrue(host.top() instanceof UserPhotosActivity);
        JSONObject me = profile(User.getUser().getApiToken());
        assertEquals(1, me.getJSONArray("photos").length());
        assertEquals("authentic", me.getString("status"));
        assertEquals("Rahul|M|1995-06-15|Mumbai|69|[\"#travel\",\"#music\",\"#foodie\"]", me.getString("fname") + "|" + me.getString("gender") + "|"
            + me.getString("dob") + "|" + me.getString("city_name") + "|" + me.getInt("height") + "|" + me.getJSONArray("hashtags"));
        assertEquals("Engineer|Acme|10-20 lakh|B.Tech|Single", me.getString("designation") + "|" + me.getString("company_name") + "|"
            + me.getString("income") + "|" + me.getString("education") + "|" + me.getString("marital_status"));
        host.steps("tap:done");
        assertTrue(host.top() instanceof TMMainActivity);
        host.find(DiscoverTest.card("Asha", "1997-03-14", 162));
    }

    /**
     * Signing up on a phone abroad (its network in the UAE): a city abroad (the stand-in's popular cities of the UAE) brings
     * the NRI question; "Yes" asks for the home city in India, and the registration keeps both with the answer.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void anIndianAbroadIsAskedIfNriAndNamesAHomeCity() throws Exception {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("ae");
        host.start().steps(TO_NAME.replace("9876543210", "501234567;tap:btnontinueMobile") + ";type:etName=Rahul;tap:btnNext;tap:15;tap:Jun;tap:1995;" + WORK + ";tap:Dubai");
        host.find("Do you live outside India?");
        host.steps("tap:btnYes;tap:Pune");
        drag(3);
        host.steps("tap:btnNext;tap:Single;tap:#travel;tap:#music;tap:#foodie;tap:btnNext");
        JSONObject me = profile(User.getUser().getApiToken());
        assertEquals("Dubai|true|Pune", me.getString("city_name") + "|" + me.getJSONObject("user_data").getBoolean("is_nri") + "|" + me.getString("home_city_name"));
    }

    @Test
    public void nameNeedsThreeLetters() throws Exception {
        host.start().steps(TO_NAME + ";type:etName=Al;tap:btnNext");
        assertEquals("Name should have at least 3 letters", String.valueOf(((EditText) host.find("etName")).getError()));
        host.steps("type:etName=Rahul7;tap:btnNext");
        assertEquals("Invalid name", String.valueOf(((EditText) host.find("etName")).getError()));
    }

    /** 30 February can't be picked, the year grid stops 18 years back, and a birthday less than 18 years ago is refused at registration. */
    @Test
    public void birthdayRules() throws Exception {
        LocalDate tomorrow = LocalDate.now().plusDays(1).minusYears(18);
        assumeTrue(tomorrow.getYear() == LocalDate.now().getYear() - 18);
        int year = tomorrow.getYear();
        host.start().steps(TO_NAME + ";type:etName=Rahul;tap:btnNext");
        day(30);
        host.steps("tap:Feb");
        assertEquals("MM", ((TextView) host.find("tvMM")).getText().toString());
        host.steps("tap:Mar");
        host.find(String.valueOf(year));
        assertThrows(AssertionError.class, () -> host.find(String.valueOf(year + 1)));

        host.steps("tap:tvDD");
        day(tomorrow.getDayOfMonth());
        host.steps("tap:" + tomorrow.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)) + ";tap:" + year + ";" + WORK + ";tap:Mumbai");
        drag(3);
        host.steps("tap:btnNext;tap:Single");
        String token = User.getUser().getApiToken();
        host.steps("tap:tvSkip");
        host.find("Your account is blocked");
        assertEquals("incomplete", profile(token).getString("status"));
    }

    /** A day that the month lacks is refused: 15 April changed to 31 April stays on the birthday page. */
    @Test
    public void aDayTheMonthLacksIsRefused() throws Exception {
        host.start().steps(TO_NAME + ";type:etName=Rahul;tap:btnNext;tap:15;tap:Apr;tap:1995;back;tap:tvDD");
        day(31);
        host.steps("tap:btnNext");
        assertEquals("Select valid month", ShadowToast.getTextOfLatestToast());
        assertEquals("Select month", ((TextView) host.find("tvSelectatype")).getText().toString());
    }

    /** Height must come from the ruler and lie between 4 and 8 feet; at least 3 hashtags are needed before registering. */
    @Test
    public void heightAndHashtagRules() throws Exception {
        host.start().steps(TO_NAME + ";type:etName=Rahul;tap:btnNext;tap:15;tap:Jun;tap:1995;" + WORK + ";tap:Mumbai;tap:btnNext");
        assertEquals("Please enter your height", ShadowToast.getTextOfLatestToast());
        host.find("How tall are you?");
        drag(-40);
        assertEquals("3", ((TextView) host.find("tvheightFt")).getText().toString());
        host.steps("tap:btnNext");
        assertEquals("Enter correct height", ShadowToast.getTextOfLatestToast());
        host.find("How tall are you?");
        drag(40);
        host.steps("tap:btnNext;tap:Single;tap:#travel;tap:#music;tap:btnNext");
        assertEquals("Please select 3 tags", ShadowToast.getTextOfLatestToast());
        host.find("Describe yourself");
        assertEquals("incomplete", profile(User.getUser().getApiToken()).getString("status"));
    }

    /** A finger dragging the height ruler up by the given number of marks (down when negative). */
    private void drag(int marks) throws Exception {
        View scale = host.find("my_scale");
        float x = scale.getWidth() / 2f, y = scale.getHeight() / 2f, dy = marks * 12 * scale.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - dy, 0));
        host.steps("wait");
    }

    /** Scrolls the day grid to the day, as a swipe would, and taps it. */
    private void day(int day) throws Exception {
        ((RecyclerView) host.find("recycylerviewCalenderDate")).scrollToPosition(day - 1);
        host.steps("wait;tap:" + String.format(Locale.ROOT, "%02d", day));
    }

    /** The user as the backend keeps it. */
    private static JSONObject profile(String token) throws Exception {
        return new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token));
    }
}
