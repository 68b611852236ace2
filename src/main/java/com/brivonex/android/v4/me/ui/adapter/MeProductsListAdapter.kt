/*
 * Builds and attaches a ProductsListAdapter for the Me page product list, and gives each row click
 * both a navigation action and an analytics event. The click handler first picks what to open by
 * comparing the row's cta_text with the claim_now and active string resources. It then maps
 * cta_text onto ProductSubscriptionStatus types to name the click type, and last it tracks an
 * event chosen by product_name. Nothing is bound when the list is null, so the RecyclerView keeps
 * whatever adapter it already had.
 */
package com.brivonex.android.v4.me.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.me.model.AllProduct
import com.brivonex.android.v4.other.ProductActivationStatus
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.ProductSubscriptionStatus
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.packages.ui.main.view.SubscriptionUpgradeDialogFragment

    fun bindMeProductPackageList(
        recyclerView: RecyclerView,
        list: MutableList<AllProduct>?
    ) {
        list?.let {
            // A new adapter is created on every call, so binding again replaces the old adapter
            // instead of diffing against its list.
            val adapter = ProductsListAdapter {
                // The cast throws a ClassCastException if the RecyclerView's context is not an
                // AppCompatActivity.
                val activity = recyclerView.context as AppCompatActivity
                // The values matched here are resource strings, so this choice depends on cta_text
                // equalling the app's current wording of claim_now or active.
                when (it?.cta_text) {
                    activity.getString(R.string.claim_now) -> {
                        val redirectionListener = RedirectionHelper(
                            activity,
                            it.click_action,
                            false,
                            "me_page",
                            ""
                        )
                        redirectionListener.redirect()
                    }
                    activity.getString(R.string.active) -> {
                        SubscriptionUpgradeDialogFragment.newInstance(it)
                            .show(
                                activity.supportFragmentManager,
                                "SubscriptionUpgradeDialogFragment"
                            )
                    }
                    else -> {
                        // Any other cta_text opens the packages sheet only for an activated
                        // product; for any other status the user sees a downgrade error and
                        // nothing opens.
                        if (it.activation_status == ProductActivationStatus.ACTIVATED.type) {
                            PackagesFragment
                                .newInstance(
                                    "me_page",
                                    it.product_name
                                )
                                .show(
                                    activity.supportFragmentManager,
                                    "PackagesFragment"
                                )
                        } else {
                            ToastUtil.error(
                                activity,
                                activity.getString(R.string.you_cannot_downgrade_to_lower_subscription)
                            )
                        }
                    }
                }
                // The analytics type is worked out separately from the navigation branch above. A
                // cta_text matching none of the four status types falls back on expiry: an expired
                // product gives renew_now and an unexpired one gives extend.
                val type = when (it?.cta_text) {
                    ProductSubscriptionStatus.JOIN_NOW.type -> {
                        "join_now"
                    }
                    ProductSubscriptionStatus.ACTIVE.type -> {
                        "active"
                    }
                    ProductSubscriptionStatus.UPGRADE.type -> {
                        "upgrade"
                    }
                    ProductSubscriptionStatus.RESTORE.type -> {
                        "restore"
                    }
                    else -> {
                        if (it?.product_expired == true) "renew_now" else "extend"
                    }
                }
                // A product whose name matches none of the four packages sends no analytics event,
                // although its navigation action above has already run.
                when (it?.product_name) {
                    ProductPackages.SPARK.packageName -> {
                        Analytics.track(
                            "me_sparks_clicked",
                            mapOf("type" to type)
                        )
                    }
                    ProductPackages.SELECT_PLUS.packageName -> {
                        Analytics.track(
                            "me_selectplus_clicked",
                            mapOf("type" to type)
                        )
                    }

                    ProductPackages.SELECT.packageName -> {
                        Analytics.track(
                            "me_select_clicked",
                            mapOf("type" to type)
                        )
                    }

                    ProductPackages.VIP.packageName -> {
                        Analytics.track(
                            "me_vip_clicked",
                            mapOf("type" to type)
                        )
                    }
                }
            }
            // The list is submitted before the adapter is attached, so the rows are in place when
            // the RecyclerView first lays out.
            adapter.submitList(list)
            recyclerView.adapter = adapter
        }
    }
