/*
 * UPI app labels mix case, hyphens and spaces, so compare values exactly.
 */
package com.brivonex.android.v4.other

enum class UpiApp(val app:String) {
    GOOGLE_PAY("G-pay"),
    PAYTM("Paytm"),
    PHONE_PE("PhonePe"),
    OTHER_UPI("OTHER UPI"),
    BHIM("Bhim"),
    CRED("Cred"),
    CREDPAY("Cred Pay")
}
