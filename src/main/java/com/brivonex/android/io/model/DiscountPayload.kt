/*
 * Wraps a nullable message nested inside a discount response.
 */
package com.brivonex.android.io.model

data class DiscountPayload(val message : String?)
