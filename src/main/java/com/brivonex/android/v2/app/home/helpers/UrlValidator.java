package com.brivonex.android.v2.app.home.helpers;

import java.net.URL;

/**
 * Tells a web address (a URL with a known protocol, such as http or https) from the screen names
 * that redirections also carry.
 */
public class UrlValidator {

    public static boolean isValid(String url) {
        if (url == null)
            return false;
        try {
            new URL(url).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
