package com.brivonex.android.v4.packages.data.callbacks

import com.brivonex.android.io.model.PaymentMethods

interface PaymentModesSelected {

    /**
     * paymentMethod is nullable, so implementations must handle a null argument.
     */
    fun onPaymentModeSelected(paymentMethod: PaymentMethods?)
}
