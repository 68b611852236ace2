/*
 * Stores and reads users in the `users` table through Room. insertAll writes a batch of users
 * inside one transaction, using an insert adapter that binds eight columns. getById returns a Flow
 * that reads at most one user by id and emits again whenever the users table changes. The write
 * side and the read side mirror each other column by column: isSelect is stored as 0 or 1, and
 * every text column may hold NULL.
 */
package com.brivonex.android.v4.chat.data.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivonex.android.v4.chat.data.db.entity.User;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // A conflicting row is replaced in full, so inserting a user again overwrites all
                // eight columns, and a null field clears its stored value.
                return "INSERT OR REPLACE INTO `users` (`id`,`fName`,`profileImageUrl`,`status`,`last_seen_at`,`isSelect`,`uuid`,`product_badge`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // getUser_id feeds the `id` column, which getById matches on; it is a primitive,
                // so it is bound without a null check.
                stmt.bindLong(1, value.getUser_id());
                if (value.getFName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFName());
                }
                if (value.getProfileImageUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProfileImageUrl());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
                if (value.getLast_seen_at() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLast_seen_at());
                }
                // isSelect is stored as 1 or 0 and read back as true for any nonzero value.
                final int _tmp6 = value.isSelect() ? 1 : 0;
                stmt.bindLong(6, _tmp6);
                if (value.getUuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUuid());
                }
                if (value.getProduct_badge() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProduct_badge());
                }
            }
        };
    }

    @Override
    public Object insertAll(final User[] users, final Continuation<? super Unit> continuation) {
        // The callable runs on Room's transaction executor, and the suspending caller resumes once
        // it returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If any user fails to insert, setTransactionSuccessful is skipped and the whole
                // batch rolls back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUser.insert(users);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<User> getById(final int id) {
        // LIMIT 1 caps the result at one row; if several rows shared an id, which one is returned
        // is undefined.
        final String _sql = "SELECT * FROM users WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, when the Flow is created, and every later run of the query reuses
        // that value.
        _statement.bindLong(_argIndex, id);
        // The query runs again after any change to the users table, including changes to other
        // users, so collectors may receive the same user several times.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"users"}, new Callable<User>() {
            @Override
            public User call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
                        final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfLastSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_at");
                        final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
                        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final int _cursorIndexOfProductBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "product_badge");
                        final User _result;
                        // When no row matches, moveToFirst is false and the Flow emits null;
                        // ChatsViewModel.getUserById skips posting in that case.
                        if(_cursor.moveToFirst()) {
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
                            // The arguments follow the order of User's constructor: id, name,
                            // image, status, last seen, isSelect, uuid, badge.
                            _result = new User(_tmpUserId,_tmpFName,_tmpProfileImageUrl,_tmpStatus,_tmpLastSeenAt,_tmpIsSelect,_tmpUuid,_tmpProductBadge);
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

            @Override
            protected void finalize() {
                // Returns the query object to Room's pool once this callable is finalized.
                _statement.release();
            }
        });
    }

    // This DAO uses no type converters, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
