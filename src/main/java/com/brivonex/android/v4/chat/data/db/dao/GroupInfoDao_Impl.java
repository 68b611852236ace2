/*
 * Stores and reads chat conversations through a Room database, keeping conversation rows in
 * `conversations` and membership pairs in `group_user_join`. Writes go through two insertion
 * adapters built once in the constructor, or through IN-list delete statements assembled on each
 * call. Every read that returns GroupInfo first walks the conversation cursor to collect
 * conversation ids and latest-message ids. It then fills those keys in bulk from `users` (through
 * the join table) and from `messages`, rewinds, and builds each GroupInfo from the row plus the
 * filled maps. Reads come either as Flows that re-run when watched tables change or as one-shot
 * suspending calls, and all of them except findGroupByMatchId run inside a transaction so the main
 * query and its follow-up lookups see the same data.
 */
package com.brivonex.android.v4.chat.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivonex.android.v4.chat.data.db.entity.Call;
import com.brivonex.android.v4.chat.data.db.entity.CallConverter;
import com.brivonex.android.v4.chat.data.db.entity.Flagged;
import com.brivonex.android.v4.chat.data.db.entity.FlaggedConverter;
import com.brivonex.android.v4.chat.data.db.entity.Group;
import com.brivonex.android.v4.chat.data.db.entity.GroupInfo;
import com.brivonex.android.v4.chat.data.db.entity.GroupUser;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.data.db.entity.User;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Keeps no per-call state beyond the database handle, the two adapters and the two converters,
 * which every method shares; every SQL string and cursor lives only inside the method that uses
 * it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupInfoDao_Impl implements GroupInfoDao {
    // Database that every statement, cursor and transaction in this class goes through; it is set
    // once by the constructor and never replaced.
    private final RoomDatabase __db;

    // Prepared-insert helper for Group rows, built once against __db and reused by every
    // insertAll(Group[]) call.
    private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

    // Prepared-insert helper for conversation/user pairs, used only by the blocking
    // insertAll(GroupUser...).
    private final EntityInsertionAdapter<GroupUser> __insertionAdapterOfGroupUser;

    // Turns the text stored in a message's `flagged` column into a Flagged value; only the
    // message-fetch helper near the end of the class calls it.
    private final FlaggedConverter __flaggedConverter = new FlaggedConverter();

    // Turns the text stored in a message's `call` column into a Call value, again only while
    // messages are read back by the message-fetch helper.
    private final CallConverter __callConverter = new CallConverter();

    // Both adapters are created up front. Each pairs an INSERT statement with a bind method, and
    // the bind indexes must follow the column order in that statement exactly, or values land in
    // the wrong columns.
    public GroupInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a Group that conflicts with an existing row on a unique key
                // overwrites that row instead of failing, so inserting a newer copy of a
                // conversation updates it in place. The sixteen listed columns map in order to
                // bind indexes 1 through 16 below.
                return "INSERT OR REPLACE INTO `conversations` (`id`,`author_id`,`status`,`name`,`password`,`created_at`,`updated_at`,`is_read_receipts_activated`,`type`,`latest_message_id`,`source`,`is_hidden`,`is_blocked`,`c_is_liked`,`matched_at`,`last_sent_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Group value) {
                // Bind indexes are 1-based: index 1 is `id`, 2 is `author_id`, 3 is `status`, and
                // so on. Each nullable string is checked first so a null value is bound as SQL
                // NULL rather than handed to bindString.
                stmt.bindLong(1, value.getGroup_id());
                stmt.bindLong(2, value.getAuthor_id());
                if (value.getStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStatus());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPassword());
                }
                if (value.getCreated_at() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreated_at());
                }
                if (value.getUpdated_at() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdated_at());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0. The read paths
                // turn any non-zero value back into true, so the round trip keeps the value.
                final int _tmp8 = value.is_read_receipts_activated() ? 1 : 0;
                stmt.bindLong(8, _tmp8);
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getLatest_message_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLatest_message_id());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSource());
                }
                // is_hidden, is_blocked and c_is_liked also go in as 1 or 0. The list queries
                // filter on these exact 0 values, so a Group saved with is_hidden true never
                // appears in getChatList.
                final int _tmp12 = value.is_hidden() ? 1 : 0;
                stmt.bindLong(12, _tmp12);
                final int _tmp13 = value.is_blocked() ? 1 : 0;
                stmt.bindLong(13, _tmp13);
                final int _tmp14 = value.getC_is_liked() ? 1 : 0;
                stmt.bindLong(14, _tmp14);
                // matched_at and last_sent_at fill the last two columns and are the sort keys of
                // getMatchQueue and getChatList. SQLite sorts NULL lowest, so a NULL here puts the
                // conversation at the end of either descending list.
                if (value.getMatched_at() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMatched_at());
                }
                if (value.getLast_sent_at() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLast_sent_at());
                }
            }
        };
        // Adapter for membership rows, each tying a conversation id to a user id; the user lookup
        // used by the GroupInfo reads follows these rows to attach members to conversations.
        this.__insertionAdapterOfGroupUser = new EntityInsertionAdapter<GroupUser>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts with an existing one on a unique key replaces it instead of
                // raising an error, so inserting the same membership again does not throw.
                return "INSERT OR REPLACE INTO `group_user_join` (`group_id`,`user_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupUser value) {
                stmt.bindLong(1, value.getGroup_id());
                stmt.bindLong(2, value.getUser_id());
            }
        };
    }

    // Suspending insert of conversations. CoroutinesRoom.execute is told a transaction is needed,
    // and the explicit begin/end below wraps the whole array, so either every Group is written or,
    // if any insert throws, none of them are kept.
    @Override
    public Object insertAll(final Group[] groups, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfGroup.insert(groups);
                    // Must run before endTransaction; without it, endTransaction rolls back every
                    // row inserted in this call.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both success and exception, so the transaction is always closed
                    // before the call returns or rethrows.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Blocking insert of membership rows that does its work on the calling thread; all varargs
    // entries share one transaction.
    @Override
    public void insertAll(final GroupUser... groupUser) {
        // Stops at once if this thread is inside a suspending Room transaction, instead of
        // starting a blocking transaction inside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty varargs array inserts nothing but still opens and commits a transaction.
            __insertionAdapterOfGroupUser.insert(groupUser);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the conversation rows whose id is in groupIds. The IN list gets one placeholder per
    // element because its length is only known at call time; for example [4, 9, 12] gives `DELETE
    // FROM conversations WHERE id in (?,?,?)` bound to 4, 9 and 12. Membership rows are not
    // touched here; deleteGroupUsers removes those with its own transaction.
    @Override
    public Object deleteGroups(final List<Integer> groupIds, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM conversations WHERE id in (");
                final int _inputSize = groupIds.size();
                // Writes `?` placeholders separated by commas, _inputSize of them, so the bind
                // loop below must bind exactly that many values.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiling and binding happen before the transaction opens; only executing the
                // delete is inside it.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Integer _item : groupIds) {
                    // A null id binds SQL NULL, which never matches inside IN, so such an entry
                    // deletes nothing while the other ids still do.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    // Placeholders are 1-based, so the nth element of groupIds goes to index n.
                    _argIndex ++;
                }
                __db.beginTransaction();
                try {
                    // The count of deleted rows is not passed back; the caller only receives Unit
                    // once the delete commits.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Same IN-list pattern as deleteGroups, but matching group_user_join.group_id, so every
    // membership pair of each listed conversation is removed; for example [7] deletes all (7,
    // user) pairs. Each of the two delete methods commits on its own, so calling both removes a
    // conversation and its members in two separate transactions.
    @Override
    public Object deleteGroupUsers(final List<Integer> groupIds, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                // Matches on group_id only; the user ids in the pairs are not checked, so all
                // members of a listed conversation go at once.
                _stringBuilder.append("DELETE FROM group_user_join WHERE group_id in (");
                final int _inputSize = groupIds.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // As in deleteGroups, the statement is compiled and bound before the transaction
                // starts, and only the execution is inside it.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Integer _item : groupIds) {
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

    // Flow of visible conversations: rows that are neither hidden nor blocked, newest last_sent_at
    // first, each paired with its members and latest message. createFlow re-runs the whole
    // callable whenever any of the four listed tables changes, because a new message or membership
    // changes the output even when `conversations` itself does not.
    @Override
    public Flow<List<GroupInfo>> getChatList() {
        final String _sql = "SELECT * FROM conversations WHERE is_hidden = 0 AND is_blocked = 0 ORDER BY last_sent_at desc";
        // No bind arguments. This one query object is reused on every re-run of the Flow, which is
        // why it is released in finalize rather than after a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, true, new String[]{"group_user_join", "users", "messages", "conversations"}, new Callable<List<GroupInfo>>() {
            @Override
            public List<GroupInfo> call() throws Exception {
                // The transaction makes the conversation read and the two follow-up lookups see
                // the same data even if another writer commits between them.
                __db.beginTransaction();
                try {
                    // No CancellationSignal is passed, so a single run cannot be interrupted
                    // mid-query through one.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column positions are looked up by name once per run;
                        // getColumnIndexOrThrow throws if any of these columns is missing from the
                        // result.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfIsReadReceiptsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_receipts_activated");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfLatestMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_message_id");
                        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
                        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
                        final int _cursorIndexOfCIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "c_is_liked");
                        final int _cursorIndexOfMatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "matched_at");
                        final int _cursorIndexOfLastSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sent_at");
                        // Conversation id to member list. Every row gets an entry, even one with
                        // no members, and the list objects created here are the ones the users
                        // helper fills.
                        final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
                        // latest_message_id to Message, with null placeholders at first; the
                        // message helper replaces a placeholder only when a message with that id
                        // exists.
                        final ArrayMap<String, Message> _collectionMessage = new ArrayMap<String, Message>();
                        // First pass collects keys only. If two rows had the same id, they would
                        // share one list because an existing entry is reused rather than replaced.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<User> _tmpUsersCollection = _collectionUsers.get(_tmpKey);
                            if (_tmpUsersCollection == null) {
                                _tmpUsersCollection = new ArrayList<User>();
                                _collectionUsers.put(_tmpKey, _tmpUsersCollection);
                            }
                            // A conversation whose latest_message_id is NULL adds no key, so its
                            // GroupInfo will carry a null Message.
                            if (!_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLatestMessageId);
                                _collectionMessage.put(_tmpKey_1, null);
                            }
                        }
                        // The first pass left the cursor past the last row; moving to -1 puts it
                        // before the first row so the second moveToNext loop starts at row 0
                        // again. Without this the loop below would see no rows.
                        _cursor.moveToPosition(-1);
                        // One batched query per relation instead of one per conversation; for
                        // example 50 conversations cost two extra queries, not 100. Both helpers
                        // fill the maps in place.
                        __fetchRelationshipusersAscomBrivonexAndroidV4ChatDataDbEntityUser(_collectionUsers);
                        __fetchRelationshipmessagesAscomBrivonexAndroidV4ChatDataDbEntityMessage(_collectionMessage);
                        // Sized to the row count because each row yields exactly one GroupInfo.
                        final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final GroupInfo _item;
                            final Group _tmpGroup;
                            final int _tmpGroupId;
                            // id and author_id are read as int for the entity, while the map
                            // lookups further down read the same id as long.
                            _tmpGroupId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAuthorId;
                            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpPassword;
                            if (_cursor.isNull(_cursorIndexOfPassword)) {
                                _tmpPassword = null;
                            } else {
                                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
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
                            final boolean _tmpIsReadReceiptsActivated;
                            final int _tmp_is_read_receipts_activated;
                            _tmp_is_read_receipts_activated = _cursor.getInt(_cursorIndexOfIsReadReceiptsActivated);
                            _tmpIsReadReceiptsActivated = _tmp_is_read_receipts_activated != 0;
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpLatestMessageId;
                            if (_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                _tmpLatestMessageId = null;
                            } else {
                                _tmpLatestMessageId = _cursor.getString(_cursorIndexOfLatestMessageId);
                            }
                            final String _tmpSource;
                            if (_cursor.isNull(_cursorIndexOfSource)) {
                                _tmpSource = null;
                            } else {
                                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                            }
                            // The Group constructor takes the first eleven columns; the other five
                            // are applied through setters just after, in table order.
                            _tmpGroup = new Group(_tmpGroupId,_tmpAuthorId,_tmpStatus,_tmpName,_tmpPassword,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsReadReceiptsActivated,_tmpType,_tmpLatestMessageId,_tmpSource);
                            final int _tmp_is_hidden;
                            _tmp_is_hidden = _cursor.getInt(_cursorIndexOfIsHidden);
                            // Any non-zero stored integer reads as true, matching the 1 or 0
                            // written by the insert adapter; a stored 2 would also read as true.
                            _tmpGroup.set_hidden(_tmp_is_hidden != 0);
                            final int _tmp_is_blocked;
                            _tmp_is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
                            _tmpGroup.set_blocked(_tmp_is_blocked != 0);
                            final int _tmp_c_is_liked;
                            _tmp_c_is_liked = _cursor.getInt(_cursorIndexOfCIsLiked);
                            _tmpGroup.setC_is_liked(_tmp_c_is_liked != 0);
                            final String _tmpMatchedAt;
                            if (_cursor.isNull(_cursorIndexOfMatchedAt)) {
                                _tmpMatchedAt = null;
                            } else {
                                _tmpMatchedAt = _cursor.getString(_cursorIndexOfMatchedAt);
                            }
                            // matched_at is set on every Group even though this list sorts by
                            // last_sent_at, so callers get the full row.
                            _tmpGroup.setMatched_at(_tmpMatchedAt);
                            final String _tmpLastSentAt;
                            if (_cursor.isNull(_cursorIndexOfLastSentAt)) {
                                _tmpLastSentAt = null;
                            } else {
                                _tmpLastSentAt = _cursor.getString(_cursorIndexOfLastSentAt);
                            }
                            _tmpGroup.setLast_sent_at(_tmpLastSentAt);
                            // Looks the members up by the same id used as the key in the first
                            // pass; the new empty list is only a fallback if no entry were found.
                            ArrayList<User> _tmpUsersCollection_1 = null;
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_2);
                            if (_tmpUsersCollection_1 == null) {
                                _tmpUsersCollection_1 = new ArrayList<User>();
                            }
                            // Stays null when latest_message_id is NULL or when no `messages` row
                            // has that id, since the placeholder is then never replaced.
                            Message _tmpMessage = null;
                            if (!_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfLatestMessageId);
                                _tmpMessage = _collectionMessage.get(_tmpKey_3);
                            }
                            // Each GroupInfo holds the Group, its member list and its latest
                            // message; the member list object is the same one filled by the users
                            // helper.
                            _item = new GroupInfo(_tmpGroup,_tmpUsersCollection_1,_tmpMessage);
                            _result.add(_item);
                        }
                        // Nothing is written, but marking success lets endTransaction commit
                        // rather than roll back, ending the read cleanly.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends, whether the build
                        // succeeded or threw.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Returns the pooled query object only when the callable is garbage-collected, since
            // every Flow re-run uses the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same loading scheme as getChatList but with another filter and sort: rows with c_is_liked 0
    // that are not blocked, newest matched_at first. is_hidden is not checked here, so a hidden,
    // unliked conversation shows up in this queue but not in the chat list.
    @Override
    public Flow<List<GroupInfo>> getMatchQueue() {
        final String _sql = "SELECT * FROM conversations WHERE c_is_liked = 0 AND is_blocked = 0 ORDER BY matched_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches the same four tables as getChatList, because members and latest messages come
        // from `users`, `group_user_join` and `messages`.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"group_user_join", "users", "messages", "conversations"}, new Callable<List<GroupInfo>>() {
            @Override
            public List<GroupInfo> call() throws Exception {
                // Keeps the queue read and both relation lookups inside one transaction, so they
                // see one consistent state.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfIsReadReceiptsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_receipts_activated");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfLatestMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_message_id");
                        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
                        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
                        final int _cursorIndexOfCIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "c_is_liked");
                        final int _cursorIndexOfMatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "matched_at");
                        final int _cursorIndexOfLastSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sent_at");
                        // Filled with one entry per queued conversation during the first pass,
                        // then completed in place by the users helper.
                        final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
                        final ArrayMap<String, Message> _collectionMessage = new ArrayMap<String, Message>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<User> _tmpUsersCollection = _collectionUsers.get(_tmpKey);
                            if (_tmpUsersCollection == null) {
                                _tmpUsersCollection = new ArrayList<User>();
                                _collectionUsers.put(_tmpKey, _tmpUsersCollection);
                            }
                            // Only non-null latest-message ids become keys; a conversation without
                            // one gets a null Message.
                            if (!_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLatestMessageId);
                                _collectionMessage.put(_tmpKey_1, null);
                            }
                        }
                        // Rewind required before the second loop, exactly as in getChatList; the
                        // first pass consumed every row.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipusersAscomBrivonexAndroidV4ChatDataDbEntityUser(_collectionUsers);
                        // Message lookups are batched in one IN query, split further only if the
                        // key count passes the bind-parameter limit.
                        __fetchRelationshipmessagesAscomBrivonexAndroidV4ChatDataDbEntityMessage(_collectionMessage);
                        final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final GroupInfo _item;
                            final Group _tmpGroup;
                            final int _tmpGroupId;
                            _tmpGroupId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAuthorId;
                            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpPassword;
                            if (_cursor.isNull(_cursorIndexOfPassword)) {
                                _tmpPassword = null;
                            } else {
                                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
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
                            final boolean _tmpIsReadReceiptsActivated;
                            final int _tmp_is_read_receipts_activated;
                            _tmp_is_read_receipts_activated = _cursor.getInt(_cursorIndexOfIsReadReceiptsActivated);
                            _tmpIsReadReceiptsActivated = _tmp_is_read_receipts_activated != 0;
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpLatestMessageId;
                            if (_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                _tmpLatestMessageId = null;
                            } else {
                                _tmpLatestMessageId = _cursor.getString(_cursorIndexOfLatestMessageId);
                            }
                            final String _tmpSource;
                            if (_cursor.isNull(_cursorIndexOfSource)) {
                                _tmpSource = null;
                            } else {
                                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                            }
                            // The five trailing columns are not constructor arguments and are set
                            // next; dropping one of those setters would leave that field at the
                            // Group's own default.
                            _tmpGroup = new Group(_tmpGroupId,_tmpAuthorId,_tmpStatus,_tmpName,_tmpPassword,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsReadReceiptsActivated,_tmpType,_tmpLatestMessageId,_tmpSource);
                            final int _tmp_is_hidden;
                            _tmp_is_hidden = _cursor.getInt(_cursorIndexOfIsHidden);
                            _tmpGroup.set_hidden(_tmp_is_hidden != 0);
                            final int _tmp_is_blocked;
                            _tmp_is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
                            _tmpGroup.set_blocked(_tmp_is_blocked != 0);
                            final int _tmp_c_is_liked;
                            _tmp_c_is_liked = _cursor.getInt(_cursorIndexOfCIsLiked);
                            // c_is_liked is always false for rows in this queue because the WHERE
                            // clause keeps only 0, but it is still read from the cursor.
                            _tmpGroup.setC_is_liked(_tmp_c_is_liked != 0);
                            final String _tmpMatchedAt;
                            if (_cursor.isNull(_cursorIndexOfMatchedAt)) {
                                _tmpMatchedAt = null;
                            } else {
                                _tmpMatchedAt = _cursor.getString(_cursorIndexOfMatchedAt);
                            }
                            _tmpGroup.setMatched_at(_tmpMatchedAt);
                            final String _tmpLastSentAt;
                            if (_cursor.isNull(_cursorIndexOfLastSentAt)) {
                                _tmpLastSentAt = null;
                            } else {
                                _tmpLastSentAt = _cursor.getString(_cursorIndexOfLastSentAt);
                            }
                            _tmpGroup.setLast_sent_at(_tmpLastSentAt);
                            // Falls back to an empty list if the first pass had made no entry for
                            // this id, so GroupInfo never receives a null member list.
                            ArrayList<User> _tmpUsersCollection_1 = null;
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_2);
                            if (_tmpUsersCollection_1 == null) {
                                _tmpUsersCollection_1 = new ArrayList<User>();
                            }
                            Message _tmpMessage = null;
                            if (!_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfLatestMessageId);
                                _tmpMessage = _collectionMessage.get(_tmpKey_3);
                            }
                            // Rows are appended in cursor order, so the matched_at descending
                            // order from the SQL carries into the returned list.
                            _item = new GroupInfo(_tmpGroup,_tmpUsersCollection_1,_tmpMessage);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The query object lives as long as this Flow's callable and is released to the pool
            // only once that callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Flow of how many rows getMatchQueue would list, using the same WHERE clause. It watches only
    // `conversations`, since the count reads no other table.
    @Override
    public Flow<Integer> getMatchQueueCountV2() {
        // count(*) always returns exactly one row with a non-null value, so the emitted value is
        // the count itself, 0 when nothing matches.
        final String _sql = "SELECT count(*) FROM conversations WHERE c_is_liked = 0 AND is_blocked = 0 ORDER BY matched_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, true, new String[]{"conversations"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Even this single aggregate query runs inside a transaction that is committed
                // after reading.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final Integer _result;
                        // The null results below only happen if the cursor had no first row or
                        // column 0 were NULL; a plain count(*) yields neither.
                        if(_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null;
                            } else {
                                _result = _cursor.getInt(0);
                            }
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Released on garbage collection for the same reason as the other Flows: the bound
            // statement serves every re-run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // One-shot count of visible conversations. Unlike getChatList it also requires last_sent_at to
    // be non-null, so a visible conversation with no last_sent_at is listed but not counted; for
    // example three visible rows, one with NULL last_sent_at, give a list of 3 and a count of 2.
    @Override
    public Object getChatListCount(final Continuation<? super Integer> continuation) {
        final String _sql = "SELECT count(*) FROM conversations WHERE is_hidden = 0 AND is_blocked = 0 AND last_sent_at is not null ORDER BY last_sent_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to both execute and the query, so cancelling the calling coroutine can cancel the
        // running SQLite query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                    try {
                        final Integer _result;
                        // count(*) always gives one row, so the result is the count, 0 when
                        // nothing matches.
                        if(_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The statement is released right after this one run, unlike in the Flow
                        // versions, because this query object is used only once.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Suspending one-shot version of getMatchQueueCountV2 with the same query text; hidden
    // conversations are counted here because only c_is_liked and is_blocked are checked.
    @Override
    public Object getMatchQueueCount(final Continuation<? super Integer> continuation) {
        final String _sql = "SELECT count(*) FROM conversations WHERE c_is_liked = 0 AND is_blocked = 0 ORDER BY matched_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets a cancelled caller interrupt the count query while it is running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                    try {
                        final Integer _result;
                        // One row always comes back from count(*), so the caller gets the
                        // matching-row count, 0 included.
                        if(_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Released in the finally block so the pooled statement goes back even if
                        // reading the cursor throws.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Loads one conversation by id with its members and latest message, or null when no row has
    // that id. It runs the same two-pass relation load as the list reads, then builds a GroupInfo
    // from the first row only.
    @Override
    public Object getGroupById(final int id, final Continuation<? super GroupInfo> continuation) {
        final String _sql = "SELECT * FROM conversations WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once before execution and stays bound until the statement is released in
        // the finally block below.
        _statement.bindLong(_argIndex, id);
        // Ties the query to the coroutine, so a cancelled caller can interrupt the lookup.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<GroupInfo>() {
            @Override
            public GroupInfo call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfIsReadReceiptsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_receipts_activated");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfLatestMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_message_id");
                        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
                        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
                        final int _cursorIndexOfCIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "c_is_liked");
                        final int _cursorIndexOfMatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "matched_at");
                        final int _cursorIndexOfLastSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sent_at");
                        final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
                        final ArrayMap<String, Message> _collectionMessage = new ArrayMap<String, Message>();
                        // The first pass still loops over every row; with an id filter that is
                        // usually one row, giving at most one key in each map.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<User> _tmpUsersCollection = _collectionUsers.get(_tmpKey);
                            if (_tmpUsersCollection == null) {
                                _tmpUsersCollection = new ArrayList<User>();
                                _collectionUsers.put(_tmpKey, _tmpUsersCollection);
                            }
                            if (!_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLatestMessageId);
                                _collectionMessage.put(_tmpKey_1, null);
                            }
                        }
                        // The rewind is followed directly by moveToFirst, which positions the
                        // cursor on row 0 by itself.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipusersAscomBrivonexAndroidV4ChatDataDbEntityUser(_collectionUsers);
                        // With no matching row both maps are empty, so the helpers return without
                        // querying and the result below is null.
                        __fetchRelationshipmessagesAscomBrivonexAndroidV4ChatDataDbEntityMessage(_collectionMessage);
                        final GroupInfo _result;
                        // Only the first row is turned into a GroupInfo; any further rows are
                        // still counted in the relation maps but not returned.
                        if(_cursor.moveToFirst()) {
                            final Group _tmpGroup;
                            final int _tmpGroupId;
                            _tmpGroupId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpAuthorId;
                            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpPassword;
                            if (_cursor.isNull(_cursorIndexOfPassword)) {
                                _tmpPassword = null;
                            } else {
                                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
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
                            final boolean _tmpIsReadReceiptsActivated;
                            final int _tmp_is_read_receipts_activated;
                            _tmp_is_read_receipts_activated = _cursor.getInt(_cursorIndexOfIsReadReceiptsActivated);
                            _tmpIsReadReceiptsActivated = _tmp_is_read_receipts_activated != 0;
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpLatestMessageId;
                            if (_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                _tmpLatestMessageId = null;
                            } else {
                                _tmpLatestMessageId = _cursor.getString(_cursorIndexOfLatestMessageId);
                            }
                            final String _tmpSource;
                            if (_cursor.isNull(_cursorIndexOfSource)) {
                                _tmpSource = null;
                            } else {
                                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                            }
                            // Built from the same eleven constructor columns as in the list reads;
                            // hidden, blocked and liked flags come next through setters.
                            _tmpGroup = new Group(_tmpGroupId,_tmpAuthorId,_tmpStatus,_tmpName,_tmpPassword,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsReadReceiptsActivated,_tmpType,_tmpLatestMessageId,_tmpSource);
                            final int _tmp_is_hidden;
                            _tmp_is_hidden = _cursor.getInt(_cursorIndexOfIsHidden);
                            _tmpGroup.set_hidden(_tmp_is_hidden != 0);
                            final int _tmp_is_blocked;
                            _tmp_is_blocked = _cursor.getInt(_cursorIndexOfIsBlocked);
                            _tmpGroup.set_blocked(_tmp_is_blocked != 0);
                            final int _tmp_c_is_liked;
                            _tmp_c_is_liked = _cursor.getInt(_cursorIndexOfCIsLiked);
                            _tmpGroup.setC_is_liked(_tmp_c_is_liked != 0);
                            final String _tmpMatchedAt;
                            if (_cursor.isNull(_cursorIndexOfMatchedAt)) {
                                _tmpMatchedAt = null;
                            } else {
                                _tmpMatchedAt = _cursor.getString(_cursorIndexOfMatchedAt);
                            }
                            _tmpGroup.setMatched_at(_tmpMatchedAt);
                            final String _tmpLastSentAt;
                            if (_cursor.isNull(_cursorIndexOfLastSentAt)) {
                                _tmpLastSentAt = null;
                            } else {
                                _tmpLastSentAt = _cursor.getString(_cursorIndexOfLastSentAt);
                            }
                            _tmpGroup.setLast_sent_at(_tmpLastSentAt);
                            ArrayList<User> _tmpUsersCollection_1 = null;
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            // Uses the long id key collected in the first pass to find the member
                            // list the users helper just filled.
                            _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_2);
                            if (_tmpUsersCollection_1 == null) {
                                _tmpUsersCollection_1 = new ArrayList<User>();
                            }
                            Message _tmpMessage = null;
                            if (!_cursor.isNull(_cursorIndexOfLatestMessageId)) {
                                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfLatestMessageId);
                                // Null when the conversation has no latest_message_id or when that
                                // message is not stored locally.
                                _tmpMessage = _collectionMessage.get(_tmpKey_3);
                            }
                            _result = new GroupInfo(_tmpGroup,_tmpUsersCollection_1,_tmpMessage);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Cursor and statement are both freed here before the transaction is ended
                        // in the outer finally block.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Returns the first group_user_join row whose user_id equals matchId, or null if none. It runs
    // as a single query without a transaction because nothing else is read. The query has no ORDER
    // BY, so if the user belongs to several conversations it does not fix which pair comes first.
    @Override
    public Object findGroupByMatchId(final int matchId, final Continuation<? super GroupUser> continuation) {
        final String _sql = "SELECT * From group_user_join where user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // matchId is matched against user_id, not group_id, so the result tells which conversation
        // that user belongs to.
        _statement.bindLong(_argIndex, matchId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GroupUser>() {
            @Override
            public GroupUser call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final GroupUser _result;
                    // Only the first row becomes a GroupUser; any further memberships of the same
                    // user are not returned.
                    if(_cursor.moveToFirst()) {
                        final int _tmpGroupId;
                        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        _result = new GroupUser(_tmpGroupId,_tmpUserId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Both the cursor and the pooled statement are released on success and on
                    // exception.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Fills each ArrayList in _map with the users joined to that conversation id through
    // group_user_join. Lists are changed in place, so callers read the results straight from the
    // map they passed in. An empty map returns at once with no query.
    private void __fetchRelationshipusersAscomBrivonexAndroidV4ChatDataDbEntityUser(final LongSparseArray<ArrayList<User>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite caps bound parameters per statement, so a larger map is split into batches of
        // RoomDatabase.MAX_BIND_PARAMETER_CNT keys and each batch recurses. With the limit of 999
        // and 2100 keys, the loop sends batches of 999 and 999, and the last 102 are sent after
        // it.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<ArrayList<User>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_mapIndex < _limit) {
                // The batch map holds the same ArrayList objects as _map, so users added during
                // the recursive call land in the caller's lists with no copy back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipusersAscomBrivonexAndroidV4ChatDataDbEntityUser(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<User>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the remaining partial batch; skipped when the size is an exact multiple of the
            // limit, because _tmpIndex was just reset to 0.
            if(_tmpIndex > 0) {
                __fetchRelationshipusersAscomBrivonexAndroidV4ChatDataDbEntityUser(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Each result row is a user plus the conversation id it was joined through. A user who is
        // in two of the requested conversations comes back twice, once for each, and ends up in
        // both lists.
        _stringBuilder.append("SELECT `users`.`id` AS `id`,`users`.`fName` AS `fName`,`users`.`profileImageUrl` AS `profileImageUrl`,`users`.`status` AS `status`,`users`.`last_seen_at` AS `last_seen_at`,`users`.`isSelect` AS `isSelect`,`users`.`uuid` AS `uuid`,`users`.`product_badge` AS `product_badge`,_junction.`group_id` FROM `group_user_join` AS _junction INNER JOIN `users` ON (_junction.`user_id` = `users`.`id`) WHERE _junction.`group_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per conversation id and no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's own order; the order of the returned rows is not tied to it.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // group_id is the ninth selected column: the eight user columns take positions 0 to 7,
            // so it sits at 0-based index 8. Adding or removing a user column in the SELECT above
            // changes this position.
            final int _itemKeyIndex = 8; // _junction.group_id;
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
            final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLastSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_at");
            final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfProductBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "product_badge");
            while(_cursor.moveToNext()) {
                // Rows with a NULL join key, or with a key outside this batch, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    ArrayList<User> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final User _item_1;
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFName;
                        if (_cursor.isNull(_cursorIndexOfFName)) {
                            _tmpFName = null;
                        } else {
                            _tmpFName = _cursor.getString(_cursorIndexOfFName);
                        }
                        final String _tmpProfileImageUrl;
                        if (_cursor.isNull(_cursorIndexOfProfileImageUrl)) {
                            _tmpProfileImageUrl = null;
                        } else {
                            _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpLastSeenAt;
                        if (_cursor.isNull(_cursorIndexOfLastSeenAt)) {
                            _tmpLastSeenAt = null;
                        } else {
                            _tmpLastSeenAt = _cursor.getString(_cursorIndexOfLastSeenAt);
                        }
                        // isSelect is stored as an integer; any non-zero value reads as true.
                        final boolean _tmpIsSelect;
                        final int _tmp_isSelect;
                        _tmp_isSelect = _cursor.getInt(_cursorIndexOfIsSelect);
                        _tmpIsSelect = _tmp_isSelect != 0;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpProductBadge;
                        if (_cursor.isNull(_cursorIndexOfProductBadge)) {
                            _tmpProductBadge = null;
                        } else {
                            _tmpProductBadge = _cursor.getString(_cursorIndexOfProductBadge);
                        }
                        // A new User object is created for every joined row, so the same user in
                        // two conversations is two separate objects.
                        _item_1 = new User(_tmpUserId,_tmpFName,_tmpProfileImageUrl,_tmpStatus,_tmpLastSeenAt,_tmpIsSelect,_tmpUuid,_tmpProductBadge);
                        // Appended in cursor order; the join has no ORDER BY, so the order of
                        // members in each list is whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Replaces the null value of each key in _map with the Message whose id equals that key.
    // Unlike the users helper it stores new objects in the map instead of filling existing ones,
    // so a key with no matching message keeps its null.
    private void __fetchRelationshipmessagesAscomBrivonexAndroidV4ChatDataDbEntityMessage(final ArrayMap<String, Message> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Same batching as the users helper, with one difference: each batch map starts with null
        // values, is filled by the recursive call, and is copied back with putAll. Without that
        // copy the fetched messages would exist only in the discarded batch map.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, Message> _tmpInnerMap = new ArrayMap<String, Message>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_mapIndex < _limit) {
                // The key is copied with a fresh null placeholder rather than the caller's value,
                // since the recursive call fills it in.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipmessagesAscomBrivonexAndroidV4ChatDataDbEntityMessage(_tmpInnerMap);
                    _map.putAll((Map<String, Message>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, Message>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if(_tmpIndex > 0) {
                __fetchRelationshipmessagesAscomBrivonexAndroidV4ChatDataDbEntityMessage(_tmpInnerMap);
                _map.putAll((Map<String, Message>) _tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the message columns by name; meta_data and meta_data_v2 come last and are
        // applied after the constructor.
        _stringBuilder.append("SELECT `id`,`group_id`,`sender_id`,`content`,`content_type`,`contentUrl`,`sent_at`,`created_at`,`updated_at`,`status`,`isSenderFirstMessage`,`replyToId`,`delivered_at`,`seen_at`,`quiz_id`,`flagged`,`call_id`,`call`,`meta_data`,`meta_data_v2` FROM `messages` WHERE `id` IN (");
        // The key set is the set of requested message ids, so its size is the number of
        // placeholders.
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // Both callers only add keys read from non-null latest_message_id values, so from them
            // the null branch is not reached.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is found by name; if it is absent the method returns without filling
            // anything and the placeholders stay null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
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
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // containsKey is true for every requested id even while its value is still
                    // null, which is how each key starts.
                    if (_map.containsKey(_tmpKey)) {
                        final Message _item_1;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpGroupId;
                        // group_id and sender_id are read as plain ints, so a NULL in either would
                        // read as 0.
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
                        _tmpIsSenderFirstMessage = _tmp_isSenderFirstMessage != 0;
                        // replyToId and quiz_id keep NULL as null by using Integer instead of int.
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
                        // The converter gets null for a NULL column; what it then returns is
                        // decided by FlaggedConverter.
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
                        // Same approach for `call`: the stored text, or null, goes through
                        // CallConverter to produce the Call value.
                        _tmpCall = __callConverter.fromString(_tmp_call);
                        // The Message constructor takes eighteen values; the two metadata columns
                        // are set through setters right after.
                        _item_1 = new Message(_tmpId,_tmpGroupId,_tmpSenderId,_tmpContent,_tmpContentType,_tmpContentUrl,_tmpSentAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpStatus,_tmpIsSenderFirstMessage,_tmpReplyToId,_tmpDeliveredAt,_tmpSeenAt,_tmpQuizId,_tmpFlagged,_tmpCallId,_tmpCall);
                        final String _tmpMetaData;
                        if (_cursor.isNull(_cursorIndexOfMetaData)) {
                            _tmpMetaData = null;
                        } else {
                            _tmpMetaData = _cursor.getString(_cursorIndexOfMetaData);
                        }
                        _item_1.setMeta_data(_tmpMetaData);
                        final String _tmpMetaDataV2;
                        if (_cursor.isNull(_cursorIndexOfMetaDataV2)) {
                            _tmpMetaDataV2 = null;
                        } else {
                            _tmpMetaDataV2 = _cursor.getString(_cursorIndexOfMetaDataV2);
                        }
                        _item_1.setMeta_data_v2(_tmpMetaDataV2);
                        // Overwrites the null placeholder for this id. A second row with the same
                        // id would overwrite again, leaving the last one read.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Reports no converter classes that must be supplied to the database; the two converters used
    // here are created directly as fields.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
