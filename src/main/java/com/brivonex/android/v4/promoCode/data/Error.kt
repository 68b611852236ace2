package com.brivonex.android.v4.promoCode.data

import androidx.annotation.Keep

/**
 * A server error body; Gson fills message from the JSON key of the same name.
 */
@Keep
data class Error(var message: String? = null)
