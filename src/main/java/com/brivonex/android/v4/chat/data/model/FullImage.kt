/*
 * Pairs an image URI string with a type string, both read-only.
 */
package com.brivonex.android.v4.chat.data.model

data class FullImage(val uri: String, val type: String)
