/*
 * Checks that the system-flags parser reads is_socket_enabled, treats a missing key as off, and
 * returns null when given no object.
 */
package com.brivonex.android.app.json;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The plain platform Application replaces the app's own application class, so this parser-only
 * test starts nothing else.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SystemFlagsParserTest {
    @Test
    public void readsTheSocketFlagsAndDefaultsThemToOff() throws Exception {
        assertTrue(SystemFlagsParser.parseSystemFlags(new JSONObject("{\"is_socket_enabled\":true}")).isSocketEnabled());
        assertFalse(SystemFlagsParser.parseSystemFlags(new JSONObject("{}")).isSocketEnabled());
        assertNull(SystemFlagsParser.parseSystemFlags(null));
    }
}
