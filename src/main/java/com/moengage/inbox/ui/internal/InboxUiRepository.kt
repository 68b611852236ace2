/*
 * Implements LocalRepository by passing both message queries straight to the wrapped local
 * repository and returning its InboxData unchanged.
 */
package com.moengage.inbox.ui.internal

import com.moengage.inbox.core.model.InboxData
import com.moengage.inbox.ui.internal.repository.LocalRepository

class InboxUiRepository(private val localRepository: LocalRepository) : LocalRepository {

    override fun fetchAllMessages(): InboxData {
        return localRepository.fetchAllMessages()
    }
    override fun fetchMessagesByTag(msgTag: String): InboxData {
        return localRepository.fetchMessagesByTag(msgTag)
    }
}
