/*
 * Adds a FragmentManager shortcut that builds a PackagesFragment from the given values and shows
 * it under a fixed tag; the optional values default to empty strings.
 */
package com.brivonex.android.v4.other

import androidx.fragment.app.FragmentManager
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

fun FragmentManager.openPackage(
    source: String,
    type: String,
    feature: String = "",
    imageUrl: String = "",
    fname: String = "",
    header: String = ""
) {
    PackagesFragment.newInstance(
        source = source,
        type = type,
        imageUrl = imageUrl,
        feature = feature,
        fname = fname,
        header = header,
    ).show(this, "PackagesFragment")
}
