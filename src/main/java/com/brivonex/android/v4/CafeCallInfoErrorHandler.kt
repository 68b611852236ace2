/*
 * Parses a cafe call info error body from JSON into an Error object.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.promoCode.data.Error

internal object CafeCallInfoErrorHandler : ((String) -> Unit) {

    override fun invoke(errorBody: String) {
        val error = JSONParser.fromJSON(errorBody, Error::class.java)
        error?.message
    }
}
