/*
 * Adds an activity extension that maps a package or screen name to a default package key. It then
 * shows PackagesFragment as a dialog with that key on the activity's support fragment manager.
 */
package com.brivonex.android.v4.other

import androidx.fragment.app.FragmentActivity
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

fun FragmentActivity.openProductPage(
    packageName: String,
    source: String,
    lastAction: String
) {
    // Branches are tested from top to bottom. VIP matches any name that contains vip, while the
    // others need a case-insensitive exact match, and screen names map to their base package. For
    // example, select_screen gives select, Vip_Monthly gives vip, and an unmatched name gives an
    // empty string.
    val defaultPackage: String = when (true) {
        packageName.contains(ProductPackages.VIP.packageName, ignoreCase = true) ->
            ProductPackages.VIP.packageName
        packageName.equals(ProductPackages.SELECT_SCREEN.packageName, ignoreCase = true) ->
            ProductPackages.SELECT.packageName
        packageName.equals(ProductPackages.SELECT_PLUS_SCREEN.packageName, ignoreCase = true) ->
            ProductPackages.SELECT_PLUS.packageName
        packageName.equals(ProductPackages.SPARK_SCREEN.packageName, ignoreCase = true) ->
            ProductPackages.SPARK.packageName
        packageName.equals(ProductPackages.READ_RECEIPT_SCREEN.packageName, ignoreCase = true) ->
            ProductPackages.READ_RECEIPT.packageName
        packageName.equals(ProductPackages.CALL_CREDIT_SCREEN.packageName, ignoreCase = true) ->
            "call_credits"
        packageName.equals(ProductPackages.SELECT_PLUS.packageName, ignoreCase = true) ->
            ProductPackages.SELECT_PLUS.packageName
        else -> ""
    }

    PackagesFragment.newInstance(source, defaultPackage, lastAction).show(
        supportFragmentManager, "PackagesFragment"
    )
}
