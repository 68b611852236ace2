/*
 * Holds one Me page menu entry from the server and turns a tap on it into an analytics event plus
 * a navigation. handle first records the click through the fragment's view model. It then maps
 * click_action to a nav-graph direction, and when no direction matches, the raw action string goes
 * to RedirectionHelper instead.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.me.ui.MeFragmentV2
import com.brivonex.android.v4.me.ui.MeFragmentV2Directions

@Keep
data class Menu(
        val id: Int,
        val name: String,
        val icon_url: String,
        val click_action: String,
        val item_name: String,
        val rank: Int,
        val additional_data: String,
        val is_new_feature: Boolean) : MeMenuItem {

    /**
     * Me-page screens (web page, referral, preferences, settings, language) open through the nav
     * graph; any other click action goes to RedirectionHelper like other server-driven actions.
     */
    override fun handle(fragment: MeFragmentV2) {
        // Web page clicks are tracked under the action name with item_name attached as "value";
        // every other click is tracked by item_name alone.
        if (click_action == "web_page") fragment.viewModel.trackClickEvent(click_action, hashMapOf("value" to item_name))
        else fragment.viewModel.trackClickEvent(item_name)
        // Matching is an exact string comparison, so "prefrences_screen" must arrive spelled just
        // so; e.g. "settings_screen" yields the settings direction, and "web_page" passes
        // additional_data and item_name to the webview action.
        val directions = when (click_action) {
            "web_page" -> MeFragmentV2Directions.actionProfileToActionWebview(additional_data, item_name, true, false, false, true)
            "referral_screen" -> MeFragmentV2Directions.actionProfileToReferral()
            "prefrences_screen" -> MeFragmentV2Directions.actionProfileToActionEditPref()
            "settings_screen" -> MeFragmentV2Directions.actionProfileToActionSettings()
            "language_screen" -> MeFragmentV2Directions.actionProfileToActionLanguageSelection("me_page")
            else -> null
        }
        // A null direction means click_action matched no case, so the action falls through to
        // RedirectionHelper with "me_page" as its source.
        if (directions != null) fragment.navigateSafe(directions)
        else RedirectionHelper(fragment.activity, click_action, false, "me_page", "").redirect()
    }
}
