/*
 * Maps Message objects to and from the messages table and exposes them to coroutine callers as
 * suspending writes and one Flow read. The direct writes (insertOrReplace, the three UPDATE
 * methods and deleteMessageOfGroups) run a Callable through CoroutinesRoom.execute. That Callable
 * opens a transaction, runs one statement, marks the transaction successful and ends it in a
 * finally block. The three UPDATE statements are built once in the constructor and acquired and
 * released around each use. The insert adapter binds all twenty Message columns in a fixed order.
 * The group-related methods hand off to default bodies on MessageDao, and two of them are wrapped
 * in withTransaction so everything they write commits together.
 */
package com.brivonex.android.v4.chat.data.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivonex.android.v4.chat.data.db.entity.Call;
import com.brivonex.android.v4.chat.data.db.entity.CallConverter;
import com.brivonex.android.v4.chat.data.db.entity.Flagged;
import com.brivonex.android.v4.chat.data.db.entity.FlaggedConverter;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every field is set once in the constructor and shared by all calls. Per-call data lives only in
 * the Callables each method creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
    // Database every statement runs against. It also provides the transaction that each write and
    // each Flow emission opens and closes.
    private final RoomDatabase __db;

    // Upsert adapter for Message. Because the SQL is INSERT OR REPLACE, a row that conflicts with
    // an existing one replaces it instead of raising a constraint error.
    private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

    // Serializes the Flagged value for column 16 and parses it back in getMessages. If toString
    // gives null, the binder stores SQL NULL.
    private final FlaggedConverter __flaggedConverter = new FlaggedConverter();

    // Serializes the Call value for column 18 and parses it back in getMessages, with the same
    // null-to-NULL rule as the Flagged converter.
    private final CallConverter __callConverter = new CallConverter();

    // Rewrites meta_data for one message, matched on both id and group_id, so the same id in
    // another group is left alone.
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSeen;

    // Same match as the meta_data statement, but writes the separate meta_data_v2 column.
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSeenV2;

    // Moves a conversation's last_sent_at forward only. Because of the "last_sent_at < ?" guard, a
    // value that is not greater under SQLite comparison leaves the row unchanged. A row whose
    // stored value is NULL also never satisfies the guard.
    private final SharedSQLiteStatement __preparedStmtOfUpdateGroup;

    // Builds the adapter and the three shared statements against the given database.
    // SharedSQLiteStatement compiles its SQL on first acquire and hands the same compiled
    // statement back while it is free.
    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
            @Override
            public String createQuery() {
                // The order of this column list fixes bind indexes 1 to 20 in bind below.
                // Inserting a column shifts every later index, so the list and the bind calls must
                // change together.
                return "INSERT OR REPLACE INTO `messages` (`id`,`group_id`,`sender_id`,`content`,`content_type`,`contentUrl`,`sent_at`,`created_at`,`updated_at`,`status`,`isSenderFirstMessage`,`replyToId`,`delivered_at`,`seen_at`,`quiz_id`,`flagged`,`call_id`,`call`,`meta_data`,`meta_data_v2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.get_id());
                }
                stmt.bindLong(2, value.getGroup_id());
                stmt.bindLong(3, value.getSender_id());
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                if (value.getContent_type() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent_type());
                }
                if (value.getContentUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContentUrl());
                }
                if (value.getSent_at() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSent_at());
                }
                if (value.getCreated_at() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreated_at());
                }
                if (value.getUpdated_at() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUpdated_at());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStatus());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0. getMessages turns
                // any non-zero value back into true.
                final int _tmp11 = value.isSenderFirstMessage() ? 1 : 0;
                stmt.bindLong(11, _tmp11);
                // replyToId is a nullable Integer. It is unboxed to a long only after the null
                // check, so a null never reaches bindLong.
                if (value.getReplyToId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getReplyToId());
                }
                if (value.getDelivered_at() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDelivered_at());
                }
                if (value.getSeen_at() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSeen_at());
                }
                if (value.getQuiz_id() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getQuiz_id());
                }
                // The null check applies to the converted string, not to the Flagged object, so
                // whatever the converter returns for a null Flagged decides what column 16 holds.
                final String _tmp16 = __flaggedConverter.toString(value.getFlagged());
                if (_tmp16 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp16);
                }
                if (value.getCall_id() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCall_id());
                }
                final String _tmp18 = __callConverter.toString(value.getCall());
                if (_tmp18 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp18);
                }
                // meta_data and meta_data_v2 are written on every upsert. Replacing a message with
                // null metadata therefore clears values that updateMessageSeen or
                // updateMessageSeenV2 stored earlier.
                if (value.getMeta_data() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMeta_data());
                }
                if (value.getMeta_data_v2() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMeta_data_v2());
                }
            }
        };
        this.__preparedStmtOfUpdateMessageSeen = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE messages SET meta_data = ? WHERE id = ? AND group_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMessageSeenV2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE messages SET meta_data_v2 = ? WHERE id = ? AND group_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE conversations SET last_sent_at = ? WHERE id = ? AND last_sent_at < ?";
                return _query;
            }
        };
    }

    // Upserts every message in a single transaction. If any insert throws, endTransaction runs
    // without the success mark and all rows of the batch roll back. An empty array runs no inserts
    // and commits an empty transaction.
    @Override
    public Object insertOrReplace(final Message[] messages, final Continuation<? super Unit> continuation) {
        // The true flag tells Room this block needs a transaction, so it runs on Room's
        // transaction executor unless the caller is already inside one.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMessage.insert(messages);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Delegates directly to the default body on MessageDao without wrapping it in a transaction
    // here. Its statements therefore only share a transaction the caller already holds.
    @Override
    public Object updateGroupLastSentAt(final Message message, final Continuation<? super Unit> continuation) {
        return MessageDao.DefaultImpls.updateGroupLastSentAt(MessageDao_Impl.this, message, continuation);
    }

    // Runs the MessageDao default body inside withTransaction, so the message writes and the group
    // update it performs commit or roll back as one unit. The lambda gets the transaction's own
    // continuation, __cont, and passes that one along.
    @Override
    public Object updateMessageAndGroup(final Message[] messages, final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.updateMessageAndGroup(MessageDao_Impl.this, messages, __cont), continuation);
    }

    // Same wrapping as updateMessageAndGroup: the inserts and the group update done by the default
    // body share one transaction.
    @Override
    public Object insertMessageAndUpdateGroup(final Message[] messages, final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.insertMessageAndUpdateGroup(MessageDao_Impl.this, messages, __cont), continuation);
    }

    // The method takes groupId before messageId, but the statement binds messageId to index 2 and
    // groupId to index 3, following the order of the WHERE clause. A null metaData stores NULL in
    // meta_data.
    @Override
    public Object updateMessageSeen(final int groupId, final int messageId, final String metaData, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire returns the shared compiled statement. The finally block releases it
                // even when the update throws, so the next call can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSeen.acquire();
                int _argIndex = 1;
                if (metaData == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, metaData);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, messageId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, groupId);
                __db.beginTransaction();
                try {
                    // The changed-row count is discarded, so a message that does not exist
                    // produces no error and no signal to the caller.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateMessageSeen.release(_stmt);
                }
            }
        }, continuation);
    }

    // Mirrors updateMessageSeen with the same bind order (metadata, messageId, groupId), but
    // targets meta_data_v2 and its own shared statement.
    @Override
    public Object updateMessageSeenV2(final int groupId, final int messageId, final String metaDataV2, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSeenV2.acquire();
                int _argIndex = 1;
                if (metaDataV2 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, metaDataV2);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, messageId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, groupId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateMessageSeenV2.release(_stmt);
                }
            }
        }, continuation);
    }

    // Binds lastSentAt twice: once as the new value and once as the lower bound in "last_sent_at <
    // ?". For example, with stored "b" and argument "c", the check 'b' < 'c' holds and the row
    // becomes "c"; with argument "a" nothing changes. groupId fills the id placeholder. A null
    // lastSentAt binds NULL in both slots, and a comparison with NULL is never true, so no row is
    // updated.
    @Override
    public Object updateGroup(final String id, final int groupId, final String lastSentAt, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroup.acquire();
                int _argIndex = 1;
                if (lastSentAt == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, lastSentAt);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, groupId);
                _argIndex = 3;
                if (lastSentAt == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, lastSentAt);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateGroup.release(_stmt);
                }
            }
        }, continuation);
    }

    // Builds the IN list at run time with one placeholder per element, so the SQL text depends on
    // the list size. The statement is compiled fresh on each call instead of coming from a shared
    // one. For example, groupIds [4, 7] gives "DELETE FROM messages WHERE group_id in (?,?)" with
    // 4 at index 1 and 7 at index 2.
    @Override
    public Object deleteMessageOfGroups(final List<Integer> groupIds, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM messages WHERE group_id in (");
                final int _inputSize = groupIds.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Integer _item : groupIds) {
                    // A null element binds NULL, which IN never matches, so that slot deletes
                    // nothing. _argIndex still advances so later ids keep their positions.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex ++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns a Flow that reruns the query each time Room reports a change to the messages table.
    // The argument is bound once when the Flow is built and reused by every emission. Rows are
    // ordered by sent_at as stored, which is text order for string values.
    @Override
    public Flow<List<Message>> getMessages(final String id) {
        final String _sql = "SELECT * FROM messages WHERE group_id = ? ORDER BY sent_at";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The table list given to createFlow decides which writes trigger a new emission. Only the
        // messages table is named, so changes to other tables do not rerun this query.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"messages"}, new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Indexes are looked up by column name once per run, so the mapping does
                        // not depend on the table's column order. getColumnIndexOrThrow fails at
                        // once if a column has been renamed or dropped.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
                        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                        final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
                        final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_at");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfIsSenderFirstMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSenderFirstMessage");
                        final int _cursorIndexOfReplyToId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyToId");
                        final int _cursorIndexOfDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_at");
                        final int _cursorIndexOfSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_at");
                        final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
                        final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "flagged");
                        final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
                        final int _cursorIndexOfCall = CursorUtil.getColumnIndexOrThrow(_cursor, "call");
                        final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_data");
                        final int _cursorIndexOfMetaDataV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_data_v2");
                        // Sized to the row count up front, so the list does not grow while rows
                        // are copied.
                        final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final Message _item;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final int _tmpGroupId;
                            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                            final int _tmpSenderId;
                            _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final String _tmpContentType;
                            if (_cursor.isNull(_cursorIndexOfContentType)) {
                                _tmpContentType = null;
                            } else {
                                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                            }
                            final String _tmpContentUrl;
                            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
                                _tmpContentUrl = null;
                            } else {
                                _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
                            }
                            final String _tmpSentAt;
                            if (_cursor.isNull(_cursorIndexOfSentAt)) {
                                _tmpSentAt = null;
                            } else {
                                _tmpSentAt = _cursor.getString(_cursorIndexOfSentAt);
                            }
                            final String _tmpCreatedAt;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                            }
                            final String _tmpUpdatedAt;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                            }
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final boolean _tmpIsSenderFirstMessage;
                            final int _tmp_isSenderFirstMessage;
                            _tmp_isSenderFirstMessage = _cursor.getInt(_cursorIndexOfIsSenderFirstMessage);
                            // Any non-zero stored value counts as true, matching the 1 or 0
                            // written by bind.
                            _tmpIsSenderFirstMessage = _tmp_isSenderFirstMessage != 0;
                            final Integer _tmpReplyToId;
                            if (_cursor.isNull(_cursorIndexOfReplyToId)) {
                                _tmpReplyToId = null;
                            } else {
                                _tmpReplyToId = _cursor.getInt(_cursorIndexOfReplyToId);
                            }
                            final String _tmpDeliveredAt;
                            if (_cursor.isNull(_cursorIndexOfDeliveredAt)) {
                                _tmpDeliveredAt = null;
                            } else {
                                _tmpDeliveredAt = _cursor.getString(_cursorIndexOfDeliveredAt);
                            }
                            final String _tmpSeenAt;
                            if (_cursor.isNull(_cursorIndexOfSeenAt)) {
                                _tmpSeenAt = null;
                            } else {
                                _tmpSeenAt = _cursor.getString(_cursorIndexOfSeenAt);
                            }
                            final Integer _tmpQuizId;
                            if (_cursor.isNull(_cursorIndexOfQuizId)) {
                                _tmpQuizId = null;
                            } else {
                                _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
                            }
                            final Flagged _tmpFlagged;
                            final String _tmp_flagged;
                            if (_cursor.isNull(_cursorIndexOfFlagged)) {
                                _tmp_flagged = null;
                            } else {
                                _tmp_flagged = _cursor.getString(_cursorIndexOfFlagged);
                            }
                            // A NULL column reaches the converter as null, and the converter
                            // decides which Flagged value, if any, that becomes.
                            _tmpFlagged = __flaggedConverter.fromString(_tmp_flagged);
                            final String _tmpCallId;
                            if (_cursor.isNull(_cursorIndexOfCallId)) {
                                _tmpCallId = null;
                            } else {
                                _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
                            }
                            final Call _tmpCall;
                            final String _tmp_call;
                            if (_cursor.isNull(_cursorIndexOfCall)) {
                                _tmp_call = null;
                            } else {
                                _tmp_call = _cursor.getString(_cursorIndexOfCall);
                            }
                            _tmpCall = __callConverter.fromString(_tmp_call);
                            // The constructor takes eighteen values and does not include meta_data
                            // or meta_data_v2. Those two are applied through setters below, so
                            // Message must keep them settable.
                            _item = new Message(_tmpId,_tmpGroupId,_tmpSenderId,_tmpContent,_tmpContentType,_tmpContentUrl,_tmpSentAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpStatus,_tmpIsSenderFirstMessage,_tmpReplyToId,_tmpDeliveredAt,_tmpSeenAt,_tmpQuizId,_tmpFlagged,_tmpCallId,_tmpCall);
                            final String _tmpMetaData;
                            if (_cursor.isNull(_cursorIndexOfMetaData)) {
                                _tmpMetaData = null;
                            } else {
                                _tmpMetaData = _cursor.getString(_cursorIndexOfMetaData);
                            }
                            _item.setMeta_data(_tmpMetaData);
                            final String _tmpMetaDataV2;
                            if (_cursor.isNull(_cursorIndexOfMetaDataV2)) {
                                _tmpMetaDataV2 = null;
                            } else {
                                _tmpMetaDataV2 = _cursor.getString(_cursorIndexOfMetaDataV2);
                            }
                            _item.setMeta_data_v2(_tmpMetaDataV2);
                            _result.add(_item);
                        }
                        // The read is still marked successful so that endTransaction commits
                        // instead of rolling back. The nested finally blocks close the cursor
                        // before the transaction ends.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The pooled query is released only when this Callable is garbage collected, because
            // the Flow may run it again for every invalidation until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns an empty list: both converters used here are created directly as fields, so there
    // are no converter classes for the database to supply.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
