package com.brivonex.android.v4.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.databinding.FragmentEditPreferencesBinding;
import com.brivonex.android.v4.TMMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Partner preferences edited from the Me tab and saved on the backend. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    private void openPreferences() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Edit preferences");
    }

    /** The preferences the backend holds for the logged-in user. */
    private static JSONObject stored() throws Exception {
        return new JSONObject(Host.call("GET", "app.host.example/api/user/preference/v1/preferences", null,
                BrivoNexApplication.getInstance().getAppState().getUser().apiToken));
    }

    /** A narrowed age range (six years: the app warns) and the distance are stored. */
    @Test
    public void savedAgeRangeAndDistanceAreStored() throws Exception {
        openPreferences();
        assertTrue(stored().getBoolean("show_nearby"));
        EditPreferencesFragment prefs = find(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments());
        prefs.onRangeSeekBaarTouchValue(25, 31); // as a drag of the range bar's thumbs calls it
        host.steps("wait");
        FragmentEditPreferencesBinding screen = DataBindingUtil.getBinding(prefs.requireView());
        assertEquals("25 - 31", screen.tvAgeRangeData.getText().toString());
        assertEquals(View.VISIBLE, screen.tvAgePrefNarrow.getVisibility());
        host.steps("tap:Doesn't matter;tap:Save");
        assertTrue(host.top() instanceof TMMainActivity);
        JSONObject stored = stored();
        assertEquals(false, stored.getBoolean("show_nearby"));
        assertEquals(25, stored.getInt("start_age"));
        assertEquals(31, stored.getInt("end_age"));
    }

    private static EditPreferencesFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof EditPreferencesFragment) return (EditPreferencesFragment) f;
            EditPreferencesFragment inside = find(f.getChildFragmentManager().getFragments());
            if (inside != null) return inside;
        }
        return null;
    }

    /** Hiding the profile is a paid feature: a free user is offered packages and the backend keeps the profile visible. */
    @Test
    public void hidingTheProfileOffersPackagesToAFreeUser() throws Exception {
        openPreferences();
        host.steps("tap:Hide my profile");
        assertNotNull(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("PackagesFragment"));
        assertEquals(false, stored().getBoolean("stealth_mode"));
    }
}
