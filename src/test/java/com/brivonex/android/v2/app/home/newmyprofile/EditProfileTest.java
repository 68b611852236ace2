package com.brivonex.android.v2.app.home.newmyprofile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the user edits a field of the own profile (Me tab, Edit profile) through its editor. */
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
}
