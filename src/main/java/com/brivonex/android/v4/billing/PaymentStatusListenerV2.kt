/*
 * Receives the outcome of one purchase; omitted arguments use their defaults, so a call without
 * status reports FAILED.
 */
package com.brivonex.android.v4.billing

import com.brivonex.android.io.model.Package
import com.brivonex.android.v4.other.PaymentStatus

interface PaymentStatusListenerV2 {
    fun onPaymentStatus(
            sku:String = "",
            purchaseToken:String = "",
            paymentMethodCode: String,
            paymentUuid:String ="" ,
            status: String = PaymentStatus.FAILED.status ,
            product: Package,
                )
}
