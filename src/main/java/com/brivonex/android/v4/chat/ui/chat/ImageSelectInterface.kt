/*
 * Callback through which the image picker reports the chosen source label.
 */
package com.brivonex.android.v4.chat.ui.chat

interface ImageSelectInterface {
    fun imageSelectValue(value: String)
}
