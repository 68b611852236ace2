/*
 * Carries the WebViewFragment navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires a non-null url, turns a missing title into the literal text "null" and gives each
 * missing flag the value false. A title or url key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.brivonex.android.v4.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String,
    val title: String,
    val isJsEnabled: Boolean,
    val isHeadersEnabled: Boolean,
    val showContactUs: Boolean,
    val sendUserInfo: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing title becomes the four-character string "null", not a Kotlin null.
                __title = "null"
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                // url has no default, so any bundle without it fails here.
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __isJsEnabled : Boolean
            if (bundle.containsKey("isJsEnabled")) {
                __isJsEnabled = bundle.getBoolean("isJsEnabled")
            } else {
                __isJsEnabled = false
            }
            val __isHeadersEnabled : Boolean
            if (bundle.containsKey("isHeadersEnabled")) {
                __isHeadersEnabled = bundle.getBoolean("isHeadersEnabled")
            } else {
                __isHeadersEnabled = false
            }
            val __showContactUs : Boolean
            if (bundle.containsKey("showContactUs")) {
                __showContactUs = bundle.getBoolean("showContactUs")
            } else {
                __showContactUs = false
            }
            val __sendUserInfo : Boolean
            if (bundle.containsKey("sendUserInfo")) {
                __sendUserInfo = bundle.getBoolean("sendUserInfo")
            } else {
                __sendUserInfo = false
            }
            // The constructor takes url first and then title, the reverse of the order in which
            // they are read above.
            return WebViewFragmentArgs(__url, __title, __isJsEnabled, __isHeadersEnabled, 
                    __showContactUs, __sendUserInfo)
        }
    }
}
