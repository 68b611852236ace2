/*
 * Holds an optional spark list and new-match group list as one mutable value, both null by
 * default.
 */
package com.brivonex.android.v4.chat.ui.chats

import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.SparkItem

data class ChatsHeaderItem(
  var sparkList: List<SparkItem>? = null,
  var newMatchList: List<Group>? = null
)
