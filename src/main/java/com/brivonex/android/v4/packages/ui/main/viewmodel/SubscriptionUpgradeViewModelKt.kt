/*
 * Data binding adapters that map a product package name or subscription status string onto views.
 * They set an icon, a heading, button text, a status label and visibility. Each adapter compares
 * its string against ProductPackages or SubscriptionStatus constants in an if chain. JvmName fixes
 * the name of the generated class that holds them.
 */
@file:JvmName("SubscriptionUpgradeViewModelKt")

package com.brivonex.android.v4.packages.ui.main.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.brivonex.android.app.R
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.SubscriptionStatus

/**
 * A name matching none of the three packages leaves the current drawable in place. This matters
 * when views are reused.
 */
@BindingAdapter("subscriptionImageBinding")
fun bindProductIconSubscription(imageView: ImageView, productName: String) {
    if (productName == ProductPackages.SELECT.packageName) {
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.context,
                R.drawable.select_subscription_icon
            )
        )
    } else if (productName == ProductPackages.SELECT_PLUS.packageName) {
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.context,
                R.drawable.selectplus_subscription_icon
            )
        )
    } else if (productName == ProductPackages.VIP.packageName) {
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.context,
                R.drawable.vip_subscription_icon
            )
        )
    }
}


/**
 * A null or unknown value falls back to the generic membership string, so the heading is always
 * written.
 */
@BindingAdapter("subscriptionHeadingText")
fun bindHeadingTextSubscription(textView: TextView, s: String?) {
    if (s == ProductPackages.SELECT.packageName) {
        textView.text = textView.context.getString(R.string.select_membership)
    } else if (s == ProductPackages.SELECT_PLUS.packageName) {
        textView.text = textView.context.getString(R.string.selectplus_membership)
    } else if (s == ProductPackages.VIP.packageName) {
        textView.text = textView.context.getString(R.string.vip_membership)
    } else textView.text = textView.context.getString(R.string.membership)
}

/**
 * SELECT_PLUS is offered the VIP upgrade text. An unknown or null value leaves the text unchanged.
 */
@BindingAdapter("subscriptionButtonText")
fun bindButtonTextSubscription(btn: AppCompatButton, s: String?) {
    if (s == ProductPackages.SELECT.packageName) {
        btn.text = btn.context.getString(R.string.upgrade_to_select)

    } else if (s == ProductPackages.SELECT_PLUS.packageName) {
        btn.text = btn.context.getString(R.string.upgrade_vip)
    } else if (s == ProductPackages.VIP.packageName) {
        // The button is hidden only when the name is literally "vip". In any other case it is made
        // visible and its text is left unchanged.
        btn.visibility = if (s == "vip") View.GONE else View.VISIBLE
    }
}

@BindingAdapter("statusTextSubscription")
fun bindStatusTextSubscription(textView: TextView, s: String?) {
    // INITIATED, STARTED and IN_PROCESS are all shown as ACTIVE.
    if (s== SubscriptionStatus.INITIATED.type || s== SubscriptionStatus.STARTED.type|| s== SubscriptionStatus.IN_PROCESS.type){
        textView.text = SubscriptionStatus.ACTIVE.type
    } else if (s== SubscriptionStatus.ENDED.type){
        textView.text = SubscriptionStatus.END.type
    } else if(s==SubscriptionStatus.SUBSCRIPTION_CANCELLED.type){
        // A status that matches none of these branches leaves the previous text.
        textView.text = SubscriptionStatus.CANCELLED.type
    }
}

/**
 * Compares against the literal "vip" rather than a ProductPackages constant. For example, null
 * gives GONE, and any other non-"vip" value gives VISIBLE.
 */
@BindingAdapter("subscriptionBtnVisibility")
fun setVipVisibility(view: View, s: String?) {
    view.visibility = if (s != null && s != "vip") View.VISIBLE else View.GONE
}
