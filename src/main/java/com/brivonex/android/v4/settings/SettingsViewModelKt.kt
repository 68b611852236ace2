/*
 * Data-binding adapters drive the subscription row from subscriptionState. A null state hides the
 * views, and any non-null state makes the row visible. The label changes to "Restore Purchase" for
 * any state other than started or in_process.
 */
@file:JvmName("SettingsViewModelKt")

package com.brivonex.android.v4.settings

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("bindSubscriptionText")
fun bindSubscriptionText(textView: TextView, subscriptionState: String?) {
    subscriptionState?.let {
        // Only ended subscriptions get a different label; active ones keep the layout's text
        if (it != "started" && it != "in_process") {
            textView.text = "Restore Purchase"
        }
    } ?: run {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("bindVisibilitySubscriptionView")
fun bindVisibilitySubscriptionView(view: View, subscriptionState: String?) {
    subscriptionState?.let {
        view.visibility = View.VISIBLE
    } ?: run {
        view.visibility = View.GONE
    }
}
