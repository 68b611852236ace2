package com.brivonex.android.v2.app.home.newmyprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.android.io.http.Backend;
import com.brivonex.stubs.server.PaidUsers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user edits a field of the own profile (Me tab, Edit profile) through its editor. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** Picking a designation, then a company and income in the work editors saves them on the backend and the profile shows them. */
    @Test
    public void pickedDesignationAndIncomeAreStoredAndShown() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Edit profile;"
            + "tap:work_info_change_button;tap:Doctor");
        assertEquals("Doctor", ((TextView) host.top().findViewById(R.id.profile_work_designation_salary_tv)).getText().toString());
        host.steps("type:etCompany=Acme;tap:5-10 lakh;tap:btnNext");
        JSONObject user = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token));
        JSONObject data = user.getJSONObject("user_data");
        assertEquals("Doctor", data.getString("designation"));
        assertEquals("5-10 lakh", data.getString("income"));
        assertEquals("Acme", data.getJSONArray("company_name").getString(0));
        assertEquals("Acme - 5-10 lakh", ((TextView) host.top().findViewById(R.id.profile_work_companies_lay)).getText().toString());
    }

    /**
     * The editors below the work section (the profile scrolls to them): a degree and college, the height (none stored
     * first: a save without a height is refused), and the city; each is stored by the backend and shown.
     */
    @Test
    public void educationHeightAndCityAreStoredAndShown() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps(LOGIN + "tap:edu_info_change_button;tap:Bachelors;tap:B.Tech;type:etName=IIT Delhi;tap:btnNext");
        assertEquals("B.Tech", text(R.id.profile_edu_highest_tv));
        assertEquals("IIT Delhi", text(R.id.profile_edu_places_lay));
        host.steps("tap:ivEditheight;tap:btnNext");
        assertEquals("Please enter your height", ShadowToast.getTextOfLatestToast());
        drag(host.find("my_scale"), 3);
        host.steps("tap:btnNext");
        JSONObject data = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getJSONObject("user_data");
        assertEquals("B.Tech", data.getString("education"));
        assertEquals("IIT Delhi", data.getJSONArray("institute_details").getString(0));
        int height = data.getInt("height");
        assertTrue(text(R.id.name_age_height), text(R.id.name_age_height).endsWith(Math.round(height * 2.54) + " cm"));
        host.steps("tap:ivEditheight"); // 4 ft 3 in up to 5 ft 10 in, then from there one inch more
        drag(host.find("my_scale"), 19);
        host.steps("tap:btnNext");
        assertEquals(70, storedHeight(token));
        host.steps("tap:ivEditheight");
        drag(host.find("my_scale"), 1);
        host.steps("tap:btnNext");
        assertEquals(71, storedHeight(token));
        host.steps("tap:editLocation;tap:Pune;tap:btnNext");
        assertEquals("Pune", new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getString("city_name"));
        assertEquals("Pune", text(R.id.city));
    }

    /** Answering a question in the additional-info editor stores it on the backend, and the profile shows the answer. */
    @Test
    public void additionalInfoAnswerIsStoredAndShown() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps(LOGIN + "tap:edit_addition_info_ic;tap:Socially;tap:close");
        JSONObject first = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token))
            .getJSONArray("additional_info").getJSONObject(0);
        assertEquals("Socially", first.getString("user_option"));
        assertTrue(host.top() instanceof NewMyProfileActivity);
        host.reach("Socially");
    }

    /**
     * A Select member (made one by test code; nothing is paid here) rewrites the About me (under 25 letters is refused),
     * then picks hashtags (fewer than three are refused) and swaps one; the backend keeps both and the profile shows them.
     */
    @Test
    public void aboutMeAndHashtagsAreStoredAndShown() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        PaidUsers.joinSelect("9999999999");
        Host.call("POST", "app.service.example/api/user/user/v1/profile", "{\"bio_text\":\"I love long walks and good books\"}", token);
        host.start().steps(LOGIN + "tap:bio_container;type:etAboutMe=Too short;tap:btnSave");
        assertEquals(host.top().getString(R.string.bio_should_be_25char), String.valueOf(((TextView) host.find("etAboutMe")).getError()));
        host.steps("type:etAboutMe=Weekend trekker and amateur chef;tap:btnSave;tap:hashtags_container;tap:#music;tap:btnNext");
        assertEquals(host.top().getString(R.string.please_select_3_tags), ShadowToast.getTextOfLatestToast());
        host.steps("tap:#books;tap:#foodie;tap:btnNext;tap:hashtags_container;tap:ivCross;tap:#travel;tap:btnNext");
        JSONObject user = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token));
        assertEquals("Weekend trekker and amateur chef", user.getString("bio_text"));
        assertEquals("[\"#books\",\"#foodie\",\"#travel\"]", user.getJSONArray("hashtags").toString());
        assertEquals("Weekend trekker and amateur chef", text(R.id.bio_tv));
        RecyclerView tags = host.top().findViewById(R.id.recycler_hashtags);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) shown.append(((TextView) tags.getChildAt(i).findViewById(R.id.tvHashName)).getText()).append(' ');
        assertEquals("#books #foodie #travel ", shown.toString());
    }

    /** An About me save that fails (the network is down) keeps the editor with the typed text, and a second save stores it. */
    @Test
    public void aboutMeSaveThatFailsKeepsTheTypedText() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        PaidUsers.joinSelect("9999999999");
        Host.call("POST", "app.service.example/api/user/user/v1/profile", "{\"bio_text\":\"I love long walks and good books\"}", token);
        host.start().steps(LOGIN + "tap:bio_container;type:etAboutMe=Weekend trekker and amateur chef");
        offline("tap:btnSave");
        assertEquals("Weekend trekker and amateur chef", ((TextView) host.find("etAboutMe")).getText().toString());
        host.steps("tap:btnSave");
        assertEquals("Weekend trekker and amateur chef", new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getString("bio_text"));
    }

    /** A hashtag save that fails (the network is down) keeps the picker with the picked tags, and a second save stores them. */
    @Test
    public void hashtagSaveThatFailsKeepsThePickedTags() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        PaidUsers.joinSelect("9999999999");
        host.start().steps(LOGIN + "tap:hashtags_container;tap:#music;tap:#books;tap:#foodie");
        offline("tap:btnNext");
        host.steps("tap:btnNext");
        JSONObject user = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token));
        assertEquals("[\"#music\",\"#books\",\"#foodie\"]", user.getJSONArray("hashtags").toString());
    }

    /** Takes the steps while the network is down: nothing answers where the backend was. */
    private void offline(String steps) throws Exception {
        String backend = System.getProperty(Backend.PROPERTY);
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:9");
        try {
            host.steps(steps);
        } finally {
            System.setProperty(Backend.PROPERTY, backend);
        }
    }

    private static final String LOGIN = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Edit profile;";

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private static int storedHeight(String token) throws Exception {
        return new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getJSONObject("user_data").getInt("height");
    }

    /** A finger dragging the height ruler up by the given number of marks. */
    private void drag(View scale, int marks) throws Exception {
        float x = scale.getWidth() / 2f, y = scale.getHeight() / 2f, dy = marks * 12 * scale.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - dy, 0));
        host.steps("wait");
    }
}
