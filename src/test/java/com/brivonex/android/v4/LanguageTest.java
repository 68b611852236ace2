package com.brivonex.android.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.brivonex.android.Host;
import com.brivonex.android.app.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing the app's language from the login screen, and from the Me tab. The app has no translations of its own texts, so the
 * check is the stored choice and the restarted screen's locale; texts that do have Hindi resources (the Play
 * services notice) follow it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    private static String language(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void choosingALanguageRestartsTheLoginScreenInIt() throws Exception {
        host.start().steps("tap:OK;tap:OK");
        Activity before = host.top();
        host.steps("tap:ic_language;tap:Hindi");
        assertTrue(host.top() instanceof LoginActivity);
        assertNotSame(before, host.top());
        assertEquals("hi", language(host.top()));
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("LANGUAGE_KEY", null));
        host.find("ठीक है");
    }

    /** The next launch starts in the chosen language, and choosing that language again changes nothing. */
    @Test
    public void choiceIsKeptForTheNextLaunch() throws Exception {
        host.start().steps("tap:OK;tap:OK;tap:ic_language;tap:Hindi");
        host.stop();
        host = new Host();
        host.start();
        assertEquals("hi", language(host.top()));
        host.steps("tap:ठीक है;tap:ठीक है");
        Activity login = host.top();
        host.steps("tap:ic_language;tap:Hindi");
        assertSame(login, host.top());
        assertEquals("hi", language(host.top()));
    }

    /** From the Me tab: home starts again in the chosen language. */
    @Test
    public void choosingALanguageFromMeRestartsHomeInIt() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me");
        Activity before = host.top();
        host.steps("tap:Language;tap:Hindi");
        assertTrue(host.top() instanceof TMMainActivity);
        assertNotSame(before, host.top());
        assertEquals("hi", language(host.top()));
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("LANGUAGE_KEY", null));
    }
}
