/*
 * Stores and reads `SparkItem` rows in the `sparks` table through Room. The constructor compiles
 * one upsert adapter and two reusable delete statements, all bound to the same `RoomDatabase`.
 * Suspending writes pass their work to `CoroutinesRoom.execute` and run it inside a transaction.
 * `deleteAll` blocks instead, and it refuses to run inside a coroutine transaction. The two reads
 * are Flows that query again and emit fresh values each time Room reports the `sparks` table as
 * changed, so any write made here reaches their collectors.
 */
package com.brivonex.android.v4.chat.data.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brivonex.android.v4.chat.data.db.entity.SparkItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SparkDao_Impl implements SparkDao {
    // Every statement and transaction in this class goes through this one database handle, so each
    // begin/end pair must match on it.
    private final RoomDatabase __db;

    // Uses `INSERT OR REPLACE`, so when a row conflicts with an existing one, the old row is
    // swapped out instead of the insert failing. Re-inserting an item therefore acts as an update.
    private final EntityInsertionAdapter<SparkItem> __insertionAdapterOfSparkItem;

    // A shared statement is compiled once and then reused. Each `acquire` must be paired with a
    // `release`, or later callers get a fresh statement each time.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfRemoveSparkItem;

    public SparkDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSparkItem = new EntityInsertionAdapter<SparkItem>(__db) {
            @Override
            public String createQuery() {
                // The column list order fixes the bind indexes used below: id is 1 and so on
                // through product_badge at 8. Reordering either one without the other puts values
                // into the wrong columns.
                return "INSERT OR REPLACE INTO `sparks` (`id`,`message`,`profileUrl`,`isSelect`,`fName`,`signature`,`timeStamp`,`product_badge`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SparkItem value) {
                // Every nullable string field follows this pattern: a Java null becomes SQL NULL,
                // never the text "null". Column 1 takes its value from `getUuid`, even though the
                // column is named `id`.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMessage());
                }
                if (value.getProfileUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProfileUrl());
                }
                // The boolean is stored as the integer 1 or 0, and `getSparkList` turns it back
                // with `!= 0`. Any stored nonzero value therefore reads as true.
                final int _tmp4 = value.isSelect() ? 1 : 0;
                stmt.bindLong(4, _tmp4);
                if (value.getFName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFName());
                }
                if (value.getSignature() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSignature());
                }
                if (value.getTimeStamp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTimeStamp());
                }
                if (value.getProduct_badge() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProduct_badge());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from sparks";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveSparkItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sparks WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<SparkItem> sparks, final Continuation<? super Unit> continuation) {
        // The `true` flag marks this as transactional work. The caller suspends until the callable
        // finishes, and this method's return value is the suspension result.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list is written in one transaction. If any row throws,
                // `endTransaction` runs without the success mark and none of the list is kept.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSparkItem.insert(sparks);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        // Throws if the current thread is inside a suspending Room transaction. This blocking
        // method must be called from a plain thread, not from within a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is returned here but ignored, so deleting from an empty
            // table is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release sits in `finally` so the shared statement goes back for reuse even when
            // the delete throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Object removeSparkItem(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is reused between calls, so the id has to be bound again
                // each time before it executes.
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSparkItem.acquire();
                int _argIndex = 1;
                // A null id binds NULL, and `id = NULL` is never true in SQL. In that case no row
                // is deleted and no error is raised.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRemoveSparkItem.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<SparkItem>> getSparkList() {
        final String _sql = "SELECT * FROM sparks";
        // The query takes no arguments. It is not released here but when the callable below is
        // finalized, because the Flow can run the same statement many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells Room which invalidations re-run the callable. A write to `sparks`
        // through `insertAll`, `removeSparkItem` or `deleteAll` makes the Flow emit a new list.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"sparks"}, new Callable<List<SparkItem>>() {
            @Override
            public List<SparkItem> call() throws Exception {
                // The read runs in a transaction so that all rows come from one consistent state
                // of the table.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Columns are looked up by name because `SELECT *` gives no fixed order. A
                        // missing column throws `IllegalArgumentException` instead of quietly
                        // reading the wrong data.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                        final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
                        final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
                        final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
                        final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
                        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                        final int _cursorIndexOfProductBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "product_badge");
                        // The list is pre-sized to the row count. An empty table produces an empty
                        // list, never null.
                        final List<SparkItem> _result = new ArrayList<SparkItem>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final SparkItem _item;
                            final String _tmpUuid;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpUuid = null;
                            } else {
                                _tmpUuid = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpMessage;
                            if (_cursor.isNull(_cursorIndexOfMessage)) {
                                _tmpMessage = null;
                            } else {
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            }
                            final String _tmpProfileUrl;
                            if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                                _tmpProfileUrl = null;
                            } else {
                                _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
                            }
                            final boolean _tmpIsSelect;
                            final int _tmp_isSelect;
                            _tmp_isSelect = _cursor.getInt(_cursorIndexOfIsSelect);
                            _tmpIsSelect = _tmp_isSelect != 0;
                            final String _tmpFName;
                            if (_cursor.isNull(_cursorIndexOfFName)) {
                                _tmpFName = null;
                            } else {
                                _tmpFName = _cursor.getString(_cursorIndexOfFName);
                            }
                            final String _tmpSignature;
                            if (_cursor.isNull(_cursorIndexOfSignature)) {
                                _tmpSignature = null;
                            } else {
                                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                            }
                            final String _tmpTimeStamp;
                            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                                _tmpTimeStamp = null;
                            } else {
                                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                            }
                            final String _tmpProductBadge;
                            if (_cursor.isNull(_cursorIndexOfProductBadge)) {
                                _tmpProductBadge = null;
                            } else {
                                _tmpProductBadge = _cursor.getString(_cursorIndexOfProductBadge);
                            }
                            // The arguments must follow the constructor's parameter order: uuid,
                            // message, profileUrl, isSelect, fName, signature, timeStamp,
                            // product_badge.
                            _item = new SparkItem(_tmpUuid,_tmpMessage,_tmpProfileUrl,_tmpIsSelect,_tmpFName,_tmpSignature,_tmpTimeStamp,_tmpProductBadge);
                            _result.add(_item);
                        }
                        // Nothing was written, but marking success lets the transaction end
                        // normally instead of rolling back.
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
                // Hands the pooled query back only once the callable is garbage-collected, since
                // the Flow may still re-query until then.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<Integer> getSparkListCount() {
        // With three rows stored, the single result row holds 3 in column 0, and the Flow emits 3.
        // An empty table emits 0.
        final String _sql = "SELECT count(*) FROM sparks";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, true, new String[]{"sparks"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final Integer _result;
                        // `count(*)` returns exactly one row. The null branches below are
                        // defensive and only matter if no row or a NULL comes back.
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

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Room calls this to find the type converters the DAO needs. None are needed here, because the
    // only non-string field, the boolean, is converted inline.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
