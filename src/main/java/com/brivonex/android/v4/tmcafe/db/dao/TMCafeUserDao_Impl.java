/*
 * Implements TMCafeUserDao on a Room database, storing TMCafeMemberResponse objects as rows of the
 * cafeuser table. The constructor builds one insertion adapter and three shared statements. Each
 * call acquires a statement, binds it, runs it inside a transaction and releases it. Inserts and
 * deletes are suspending calls run through CoroutinesRoom, while the status update blocks the
 * calling thread. getAll returns a Flow that re-runs its query whenever that table changes, so
 * writes made through this class produce a fresh list for its collectors.
 */
package com.brivonex.android.v4.tmcafe.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TMCafeUserDao_Impl implements TMCafeUserDao {
    // Database every statement here runs against; its transactions wrap each write, and its change
    // tracking drives the Flow from getAll.
    private final RoomDatabase __db;

    // Binds each TMCafeMemberResponse to the ten placeholders of an insert that replaces a
    // conflicting row instead of failing.
    private final EntityInsertionAdapter<TMCafeMemberResponse> __insertionAdapterOfTMCafeMemberResponse;

    // Reused compiled statement: acquire hands out the cached one and release returns it, so every
    // caller releases in finally or later acquires have to compile a new one.
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserStatus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDataFromUserId;

    public TMCafeUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTMCafeMemberResponse = new EntityInsertionAdapter<TMCafeMemberResponse>(__db) {
            @Override
            public String createQuery() {
                // `CafeUser` here and cafeuser in the other queries name the same table, since
                // SQLite table names are case-insensitive; the placeholder order fixes the bind
                // indexes below.
                return "INSERT OR REPLACE INTO `CafeUser` (`user_id`,`entered_at`,`fname`,`profile_pic`,`profile_link`,`full_conv_link`,`is_select`,`profile_pic_thumbnail`,`user_status`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TMCafeMemberResponse value) {
                // user_id is a primitive and is always bound; each other field is checked first
                // because bindString does not accept null, so a null field is stored as SQL NULL.
                stmt.bindLong(1, value.getUser_id());
                if (value.getEntered_at() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEntered_at());
                }
                if (value.getFname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFname());
                }
                if (value.getProfile_pic() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProfile_pic());
                }
                if (value.getProfile_link() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProfile_link());
                }
                if (value.getFull_conv_link() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFull_conv_link());
                }
                // is_select is kept as text, not as a numeric or boolean column.
                if (value.is_select() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.is_select());
                }
                if (value.getProfile_pic_thumbnail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProfile_pic_thumbnail());
                }
                if (value.getUser_status() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUser_status());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUuid());
                }
            }
        };
        this.__preparedStmtOfUpdateUserStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new status and placeholder 2 the user id, the order
                // updateUserStatus binds them in.
                final String _query = "Update cafeuser SET user_status=? where user_id = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole table.
                final String _query = "Delete  from cafeuser";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDataFromUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete  from cafeuser where user_id=?";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final TMCafeMemberResponse[] users,
            Continuation<? super Unit> continuation) {
        // Runs the callable on Room's transaction executor and suspends the caller until it
        // returns Unit or throws.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All rows go in one transaction: with three users, three inserts run and commit
                // together; if the second throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back the first. An empty array commits with no change.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTMCafeMemberResponse.insert(users);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void updateUserStatus(final int user_id, final String user_status) {
        // Room's check that this blocking method is not called from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserStatus.acquire();
        // Example: updateUserStatus(42, "online") binds "online" at index 1 and 42 at index 2,
        // giving SET user_status='online' where user_id = 42.
        int _argIndex = 1;
        if (user_status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, user_status);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, user_id);
        // An id that matches no row changes nothing and raises no error; the affected-row count
        // from executeUpdateDelete is discarded.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and in finally, so the shared statement goes back for
            // reuse even when the update throws.
            __preparedStmtOfUpdateUserStatus.release(_stmt);
        }
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row, after which collectors of getAll receive an empty list.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDataFromUserId(final int userId,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataFromUserId.acquire();
                int _argIndex = 1;
                // userId is the only placeholder; deleting an id that is not stored succeeds with
                // no change.
                _stmt.bindLong(_argIndex, userId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteDataFromUserId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<TMCafeMemberResponse>> getAll() {
        final String _sql = "Select * from cafeuser";
        // No arguments to bind; the pooled query object is held for the life of the Flow rather
        // than released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false runs each query without a transaction; the table-name array tells Room which
        // table's changes re-run call() and emit a new list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"cafeuser"}, new Callable<List<TMCafeMemberResponse>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<TMCafeMemberResponse> call() throws Exception {
                // Each run opens a fresh cursor over all rows; the null argument passes no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // before any row is read.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfEnteredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "entered_at");
                    final int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
                    final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
                    final int _cursorIndexOfProfileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_link");
                    final int _cursorIndexOfFullConvLink = CursorUtil.getColumnIndexOrThrow(_cursor, "full_conv_link");
                    final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_select");
                    final int _cursorIndexOfProfilePicThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic_thumbnail");
                    final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    // Presized from the row count, so an empty table yields an empty list, never
                    // null.
                    final List<TMCafeMemberResponse> _result = new ArrayList<TMCafeMemberResponse>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TMCafeMemberResponse _item;
                        final long _tmpUser_id;
                        // user_id is read without a null check because it fills a primitive; every
                        // other column maps SQL NULL back to a null String.
                        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpEntered_at;
                        if (_cursor.isNull(_cursorIndexOfEnteredAt)) {
                            _tmpEntered_at = null;
                        } else {
                            _tmpEntered_at = _cursor.getString(_cursorIndexOfEnteredAt);
                        }
                        final String _tmpFname;
                        if (_cursor.isNull(_cursorIndexOfFname)) {
                            _tmpFname = null;
                        } else {
                            _tmpFname = _cursor.getString(_cursorIndexOfFname);
                        }
                        final String _tmpProfile_pic;
                        if (_cursor.isNull(_cursorIndexOfProfilePic)) {
                            _tmpProfile_pic = null;
                        } else {
                            _tmpProfile_pic = _cursor.getString(_cursorIndexOfProfilePic);
                        }
                        final String _tmpProfile_link;
                        if (_cursor.isNull(_cursorIndexOfProfileLink)) {
                            _tmpProfile_link = null;
                        } else {
                            _tmpProfile_link = _cursor.getString(_cursorIndexOfProfileLink);
                        }
                        final String _tmpFull_conv_link;
                        if (_cursor.isNull(_cursorIndexOfFullConvLink)) {
                            _tmpFull_conv_link = null;
                        } else {
                            _tmpFull_conv_link = _cursor.getString(_cursorIndexOfFullConvLink);
                        }
                        final String _tmpIs_select;
                        if (_cursor.isNull(_cursorIndexOfIsSelect)) {
                            _tmpIs_select = null;
                        } else {
                            _tmpIs_select = _cursor.getString(_cursorIndexOfIsSelect);
                        }
                        final String _tmpProfile_pic_thumbnail;
                        if (_cursor.isNull(_cursorIndexOfProfilePicThumbnail)) {
                            _tmpProfile_pic_thumbnail = null;
                        } else {
                            _tmpProfile_pic_thumbnail = _cursor.getString(_cursorIndexOfProfilePicThumbnail);
                        }
                        final String _tmpUser_status;
                        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
                            _tmpUser_status = null;
                        } else {
                            _tmpUser_status = _cursor.getString(_cursorIndexOfUserStatus);
                        }
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        // Arguments follow the constructor's parameter order, which here matches
                        // the column list used by the insert.
                        _item = new TMCafeMemberResponse(_tmpUser_id,_tmpEntered_at,_tmpFname,_tmpProfile_pic,_tmpProfile_link,_tmpFull_conv_link,_tmpIs_select,_tmpProfile_pic_thumbnail,_tmpUser_status,_tmpUuid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing row read does not leave the cursor open.
                    _cursor.close();
                }
            }
        });
    }

    // No type converters are needed because every column maps straight to a long or a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
