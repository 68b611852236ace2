/*
 * Maps each supported payment app to its Android package name. ALL holds the text ALL rather than
 * a package name.
 */
package com.brivonex.android.v4.other

enum class PaymentApp(val packageName: String) {
    ALL("ALL"),
    AMAZON_PAY("in.amazon.mShop.android.shopping"),
    BHIM_UPI("in.org.npci.upiapp"),
    GOOGLE_PAY("com.google.android.apps.nbu.paisa.user"),
    PAYTM("net.one97.paytm"),
    PHONE_PE("com.phonepe.app"),
    CRED("com.dreamplug.androidapp")
}
