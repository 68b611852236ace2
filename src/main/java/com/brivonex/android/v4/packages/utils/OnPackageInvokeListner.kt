/*
 * Callback that asks for a package view by source and slide-up string.
 */
package com.brivonex.android.v4.packages.utils

interface OnPackageInvokeListner {
        fun invokePackageView(packageSource: String, slideUp: String)
    }
