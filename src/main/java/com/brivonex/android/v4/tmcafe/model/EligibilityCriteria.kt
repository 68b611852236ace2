/*
 * One server eligibility rule (icon, title, error text, target screen) plus a DiffUtil callback
 * for list adapters.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

/***
 * Eligibility criteria response coming from server.
 */
@Keep
data class EligibilityCriteria(
    val error_message: String,
    val icon_url: String,
    val is_eligible: Boolean,
    val screen_name: String,
    val screen_param: String? = null,
    val title: String
) {
    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<EligibilityCriteria>() {
            // Identity is full data-class equality over all six fields, so any changed field makes
            // DiffUtil see a new item.
            override fun areItemsTheSame(oldItem: EligibilityCriteria, newItem: EligibilityCriteria): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: EligibilityCriteria, newItem: EligibilityCriteria): Boolean = oldItem == newItem
        }
    }
}
