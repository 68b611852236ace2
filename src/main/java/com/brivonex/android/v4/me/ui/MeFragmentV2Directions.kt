/*
 * Builds the NavDirections for navigation actions that leave the profile screen. Actions without
 * arguments use ActionOnlyNavDirections, which carries only an action id. The language-selection
 * and webview actions are private data classes that hold their values and write them into a Bundle
 * under fixed keys when asked. Callers reach every action only through the companion factory
 * functions, so the receiving destinations must read the same key strings that are written here.
 */
package com.brivonex.android.v4.me.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class MeFragmentV2Directions {
    private data class ActionProfileToActionLanguageSelection(
        private val source: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_action_language_selection

        /**
         * A new Bundle is built on each call. The "source" key must match the argument name the
         * language-selection destination reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("source", this.source)
            return result
        }
    }

    private data class ActionProfileToActionWebview(
        private val url: String,
        private val title: String,
        private val isJsEnabled: Boolean,
        private val isHeadersEnabled: Boolean,
        private val showContactUs: Boolean,
        private val sendUserInfo: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_action_webview

        override fun getArguments(): Bundle {
            // Keys are written in a different order than the constructor lists them. Bundle
            // lookups go by name, so only the key spellings have to match the destination's
            // arguments.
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
        fun actionProfileToReferral(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_referral)

        fun actionProfileToActionLanguageSelection(source: String): NavDirections =
            ActionProfileToActionLanguageSelection(source)

        fun actionProfileToActionEditPref(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_action_edit_pref)

        fun actionProfileToActionSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_action_settings)

        /**
         * Only url is required. The title default is the literal four-letter text "null", not a
         * null value, so a destination called without a title receives that string. Every flag
         * defaults to false.
         */
        fun actionProfileToActionWebview(
            url: String,
            title: String = "null",
            isJsEnabled: Boolean = false,
            isHeadersEnabled: Boolean = false,
            showContactUs: Boolean = false,
            sendUserInfo: Boolean = false
        ): NavDirections = ActionProfileToActionWebview(url, title, isJsEnabled, isHeadersEnabled, showContactUs, sendUserInfo)
    }
}
