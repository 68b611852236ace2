package com.brivonex.android.v4.packages.data.callbacks

import com.brivonex.android.io.model.PaymentMethods

interface PaymentModesSelected {

    /**
     * Called with the method the user tapped.
     */
    fun onPaymentModeSelected(paymentMethod: PaymentMethods)
}
