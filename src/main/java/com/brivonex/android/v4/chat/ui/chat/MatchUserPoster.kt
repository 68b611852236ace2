/*
 * Posts the given user to matchUser via postValue, so it can be called from any thread.
 */
package com.brivonex.android.v4.chat.ui.chat

import com.brivonex.android.v4.chat.data.db.entity.User

class MatchUserPoster(private val viewModel: ChatViewModel) {

    suspend operator fun invoke(user: User) {
        viewModel.matchUser.postValue(user)
    }
}
