package com.brivonex.android.v4.me.model

import androidx.annotation.Keep

/**
 * Kept so that shrinking never renames fields Gson matches to JSON keys.
 */
@Keep
data class Menu(
        val id: Int,
        val name: String,
        val icon_url: String,
        val click_action: String,
        val item_name: String,
        val rank: Int,
        val additional_data: String,
        val is_new_feature: Boolean)
