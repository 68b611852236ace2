/*
 * Pairs an untyped payload with an integer type tag for one chat list entry.
 */
package com.brivonex.android.v4.chat.ui.chats

data class ChatListItem(var item: Any,
                        val type: Int
                        )  {

}
