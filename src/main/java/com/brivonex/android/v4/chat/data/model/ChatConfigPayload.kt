/*
 * Non-data class holding no state, so equality is by identity.
 */
package com.brivonex.android.v4.chat.data.model

class ChatConfigPayload() {
}
