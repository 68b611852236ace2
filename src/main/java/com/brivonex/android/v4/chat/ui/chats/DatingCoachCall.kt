package com.brivonex.android.v4.chat.ui.chats

/**
 * Loads the dating coach's stored user into the chat list's matchUser, which the call screen
 * opened from startCallResponse shows.
 */
internal suspend fun datingCoachCall(fragment: ChatsFragment, datingCoachId: Int) =
    DatingCallUserLoader(fragment, datingCoachId).load()
