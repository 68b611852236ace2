/*
 * Builds the navigation action that opens the in-app web view with a URL, a title and four
 * switches. Callers use the factory in the companion object, which wraps the values in a private
 * data class, and the navigation framework then reads the action id and the argument bundle from
 * it.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class CancelSubscriptionFeedbackFragmentDirections {
    private data class ActionProfileToActionWebview(
        private val url: String,
        private val title: String,
        private val isJsEnabled: Boolean,
        private val isHeadersEnabled: Boolean,
        private val showContactUs: Boolean,
        private val sendUserInfo: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_action_webview

        /**
         * Copies each constructor value into a fresh bundle under a fixed key, so the destination
         * must read these same key strings.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            result.putBoolean("isJsEnabled", this.isJsEnabled)
            result.putBoolean("isHeadersEnabled", this.isHeadersEnabled)
            result.putBoolean("showContactUs", this.showContactUs)
            result.putBoolean("sendUserInfo", this.sendUserInfo)
            return result
        }
    }

    companion object {
        /**
         * When no title is passed, the destination receives the four-letter text "null", not a
         * missing value. Only the URL is required, and every switch defaults to false.
         */
        fun actionProfileToActionWebview(
            url: String,
            title: String = "null",
            isJsEnabled: Boolean = false,
            isHeadersEnabled: Boolean = false,
            showContactUs: Boolean = false,
            sendUserInfo: Boolean = false
        ): NavDirections = ActionProfileToActionWebview(url, title,
            isJsEnabled, isHeadersEnabled, showContactUs, sendUserInfo)
    }
}
