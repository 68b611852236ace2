/*
 * Serves one group's chat messages as a flow. It emits the cached rows first, then refreshes from
 * the server into the local database, then keeps emitting the database contents wrapped as success
 * or error. Both database passes build a display list, newest first, with a date header per day
 * and the user's newest message flagged. The write methods switch to the IO dispatcher and
 * delegate to the messages DAO, some first updating seen state.
 */
package com.brivonex.android.v4.chat.data.db.repository

import android.util.Log
import androidx.room.withTransaction
import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class MessageRepository {

    private val db: AppDatabase = AppDatabase.getInstance()

    fun getMessages(
        groupId: Int, lastSeenAt: String, userId: Int
    ): Flow<CacheResource<List<Message>>> {
        return flow {
            // Sorting descending and then reversing yields ascending send time. For ascending
            // messages on days A, A, B, the loop builds header A, A, A, header B, B, and the final
            // reversal makes it B, B, header B, A, A, header A. A null sent_at throws here.
            val cachedMessages = db.messagesDao().getMessages(groupId.toString())
                .map { messageList ->
                    Log.e("messageList", messageList.size.toString())
                    val messageListWithSeperaters = mutableListOf<Message>()
                    var lastDate: String = ""
                    messageList.sortedByDescending(DateTimeUtil.dateTimeStrToLocalDateTimeForMessage).reversed()
                        .forEachIndexed { index, element ->
                            val textUI = DateTimeUtil.getDisplayDateHeader(element.sent_at!!)
                            // Index 0 always gets a header, so the list never starts without a
                            // date; later headers appear only when the display date text changes
                            // between neighbours.
                            if (index == 0 || lastDate != textUI) {
                                val header = Message.getSeperater(textUI)
                                lastDate = textUI
                                messageListWithSeperaters.add(header)
                            }
                            messageListWithSeperaters.add(element)
                        }
                    // Flag the last message sent by the user
                    if (Message.isLastMessageFromSender(messageListWithSeperaters.toList(), userId)) {
                        // toList copies only the list, not the Message objects, so setting the
                        // flag here changes the same element held in messageListWithSeperaters.
                        // last picks the newest message from userId, because the list is still in
                        // ascending order.
                        messageListWithSeperaters.toList()
                            .last { it.sender_id == userId }.isSenderFirstMessage = true
                    }
                    // After reversal, each day's header follows that day's messages instead of
                    // preceding them.
                    messageListWithSeperaters.reversed().toList()
                }
            // first takes a single snapshot of the cache, so exactly one Loading value goes out
            // before the network call.
            emit(CacheResource.Loading(data = cachedMessages.first()))
            var errorMsg: Exception? = null
            // Any failure, whether in the request or the insert, is held in errorMsg instead of
            // escaping, so the stored rows are still emitted afterwards.
            try {
                val serverResult = RetrofitHelper.messageService.getMessages(
                    groupId,
                    lastSeenAt
                )
                // A null payload inserts nothing; the transaction then commits no changes.
                db.withTransaction {
                    serverResult.payload?.let { messageList ->
                        db.messagesDao().insertMessageAndUpdateGroup(*messageList.toTypedArray())
                    }
                }
            } catch (e: Exception) {
                errorMsg = e
            }
            // A new query runs after the refresh, so its emissions include the server rows and any
            // later local writes.
            val messageListFromDb = db.messagesDao().getMessages(groupId.toString())
                .map { messageList ->
                    Log.e("messageList", messageList.size.toString())
                    val messageListWithSeperaters = mutableListOf<Message>()
                    var lastDate: String = ""
                    messageList.sortedByDescending(DateTimeUtil.dateTimeStrToLocalDateTimeForMessage).reversed()
                        .forEachIndexed { index, element ->
                            val textUI = DateTimeUtil.getDisplayDateHeader(element.sent_at!!)
                            if (index == 0 || lastDate != textUI) {
                                val header = Message.getSeperater(textUI)
                                lastDate = textUI
                                messageListWithSeperaters.add(header)
                            }
                            messageListWithSeperaters.add(element)
                        }
                    // Flag the last message sent by the user
                    if (Message.isLastMessageFromSender(messageListWithSeperaters.toList(), userId)) {
                        messageListWithSeperaters.toList()
                            .last { it.sender_id == userId }.isSenderFirstMessage = true
                    }
                    messageListWithSeperaters.reversed().toList()
                }
            // The wrapper is chosen once, so every later emission repeats the same error text,
            // even after new data arrives.
            if (errorMsg == null) {
                emitAll(messageListFromDb.map {
                    CacheResource.Success(
                        data = it
                    )
                })
            } else {
                emitAll(messageListFromDb.map {
                    CacheResource.Error(
                        message = errorMsg.toString(), data = it
                    )
                })
            }
        }
    }

    /**
     * withContext moves the DAO call off the caller's dispatcher and suspends until it finishes.
     */
    suspend fun updateMessageAndGroup(message: Message) {
        withContext(Dispatchers.IO) {
            db.messagesDao().updateMessageAndGroup(message)
        }
    }

    suspend fun insertNewMessageAndUpdateGroup(vararg messages: Message) {
        withContext(Dispatchers.IO) {
            db.messagesDao().insertMessageAndUpdateGroup(*messages)
        }
    }

    suspend fun insertNewMessageAndUpdateGroupAndUpdateSeenAt(vararg messages: Message) {
        return withContext(Dispatchers.IO) {
            // Only the last message in argument order supplies the seen time. The group and sender
            // are marked seen only when that seen_at is non-blank, and this happens before the
            // insert.
            var latest: Message? = null
            if (messages != null) {
                latest = messages.last()
            }
            latest?.let {
                val seenAt = it.seen_at
                if (!seenAt.isNullOrBlank()) {
                    db.messagesDao()
                        .updateMessageSeenV2(it.group_id, it.sender_id, seenAt)
                }
            }
            db.messagesDao().insertMessageAndUpdateGroup(*messages)
        }
    }

    suspend fun updateMessageSeen(message: Message) {
        return withContext(Dispatchers.IO) {
            db.messagesDao().updateMessageSeen(
                message.group_id, message.sender_id,
                message.seen_at ?: DateTimeUtil.currentDateTime()
            )
            db.messagesDao().insertOrReplace(message)
        }
    }

    companion object
}
