/*
 * Stores and reads rows of the `ice_breakers` table, whose columns are id, name and category, as
 * `IceBreaker` objects. Writes go through one insertion adapter that is built once in the
 * constructor and run inside a transaction on a coroutine. Reads return Flows that run the query
 * again whenever the table is invalidated, for example after `insertAll`. Each read turns cursor
 * rows into `IceBreaker` objects, with NULL text columns becoming null strings.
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
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IceBreakerDao_Impl implements IceBreakerDao {
    private final RoomDatabase __db;

    // Built once and shared by every `insertAll` call; each entity is bound into the adapter's
    // insert statement in turn.
    private final EntityInsertionAdapter<IceBreaker> __insertionAdapterOfIceBreaker;

    public IceBreakerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIceBreaker = new EntityInsertionAdapter<IceBreaker>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that hits a uniqueness conflict replaces the stored row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `ice_breakers` (`id`,`name`,`category`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IceBreaker value) {
                // Bind positions 1 to 3 must follow the column order written in `createQuery`.
                stmt.bindLong(1, value.getId());
                // `bindString` does not accept null, so a null name is bound as SQL NULL instead.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
            }
        };
    }

    @Override
    public Object insertAll(final IceBreaker[] iceBreakers, final Continuation<? super Unit> continuation) {
        // The `true` flag marks the work as transactional; the call suspends until the Callable
        // finishes and then resumes the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole array is written in one transaction. If any insert throws,
                // `setTransactionSuccessful` is skipped and `endTransaction` rolls back every row.
                // An empty array commits with nothing written.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIceBreaker.insert(iceBreakers);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<IceBreaker>> getIceBreakers() {
        final String _sql = "SELECT * FROM ice_breakers";
        // Zero bind arguments. The statement lives as long as the Callable, so every re-run of the
        // Flow reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow observes only `ice_breakers`, so changes to that table trigger a new query and
        // a fresh list.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"ice_breakers"}, new Callable<List<IceBreaker>>() {
            @Override
            public List<IceBreaker> call() throws Exception {
                // Wrapping the read in a transaction keeps the cursor on one consistent view of
                // the table.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Indexes are looked up by name, so the column order returned by SELECT *
                        // does not matter; a missing column throws.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        // Capacity is set from the row count. An empty table yields an empty list,
                        // never null.
                        final List<IceBreaker> _result = new ArrayList<IceBreaker>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final IceBreaker _item;
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpCategory;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                            }
                            _item = new IceBreaker(_tmpId,_tmpName,_tmpCategory);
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

            // Gives the pooled statement back once the Callable is garbage collected, because the
            // Flow may re-run the query until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<IceBreaker>> getIceBreakersByCategory(final String category) {
        // In SQL, `category = NULL` is never true, so a null argument makes every emission an
        // empty list.
        final String _sql = "SELECT * FROM ice_breakers WHERE category = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The argument is bound once, when the method is called, so every re-run of this Flow
        // filters on the same category.
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        return CoroutinesRoom.createFlow(__db, true, new String[]{"ice_breakers"}, new Callable<List<IceBreaker>>() {
            @Override
            public List<IceBreaker> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        // The mapping below matches `getIceBreakers`, so a change to one column
                        // must be made in both methods and in the insert binding.
                        final List<IceBreaker> _result = new ArrayList<IceBreaker>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final IceBreaker _item;
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpCategory;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                            }
                            _item = new IceBreaker(_tmpId,_tmpName,_tmpCategory);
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

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns an empty list because the entity's columns are only int and String, which need no
    // type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
