/*
 * Top-level helper that turns a stored payment-gateway parameter into a display label on a
 * TextView.
 */
@file:JvmName("AccountSubscriptionViewModelKt")

package com.brivonex.android.v4.settings.subscription.main.viewmodel

import android.widget.TextView
import com.brivonex.android.v4.other.GATEWAYS

/**
 * An unmatched value leaves the TextView's existing text unchanged. Both Google gateway params
 * give the same label.
 */
fun bindPaymentMethodUsed(textView: TextView, paymentMethod: String) {
    when {
        paymentMethod == GATEWAYS.PAYTM.param -> {
            textView.text = "Paytm"
        }

        paymentMethod == GATEWAYS.GOOGLE.param || paymentMethod == GATEWAYS.GOOGLE_PLAY.param -> {
            textView.text = "Google Play"
        }
    }
}
