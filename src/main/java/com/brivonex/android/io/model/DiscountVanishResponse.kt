/*
 * A response envelope whose success flag is a String, with an optional payload.
 */
package com.brivonex.android.io.model

data class DiscountVanishResponse(val success : String, val message : String, val payload : DiscountPayload?)
