/*
 * Stores and reads sticker categories in the `stickers` table through Room. The constructor builds
 * one reusable insert adapter that maps a StickersPayloadItem onto seven columns. insertAll writes
 * a batch through that adapter inside one transaction. getStickers returns a Flow that runs its
 * query again each time Room reports a change to the table. Inserts and reads share one
 * StickersTypeConverter, which turns an item's sticker list into a single text column and back, so
 * that converter alone decides the stored text format.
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
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersDataItem;
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem;
import com.brivonex.android.v4.chat.data.db.entity.payload.StickersTypeConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersDao_Impl implements StickersDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StickersPayloadItem> __insertionAdapterOfStickersPayloadItem;

    // The same converter instance serves binding in insertAll and row reading in getStickers, so
    // both directions use one string form.
    private final StickersTypeConverter __stickersTypeConverter = new StickersTypeConverter();

    public StickersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStickersPayloadItem = new EntityInsertionAdapter<StickersPayloadItem>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that conflicts with a stored row on a key replaces
                // that row instead of aborting the batch, so inserting a category again overwrites
                // it.
                return "INSERT OR REPLACE INTO `stickers` (`iconUrl`,`categoryName`,`categoryId`,`gender`,`stickersData`,`enabled`,`position`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StickersPayloadItem value) {
                if (value.getIconUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIconUrl());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getCategoryId());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGender());
                }
                // The sticker list is stored as the converter's string; a null result stores NULL,
                // and getStickers later hands that null to fromString.
                final String _tmp5 = __stickersTypeConverter.toString(value.getStickersData());
                if (_tmp5 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp5);
                }
                // SQLite has no boolean type, so enabled is stored as 1 or 0; getStickers filters
                // on enabled = 1, so items inserted with false stay stored but are never emitted.
                final int _tmp6 = value.getEnabled() ? 1 : 0;
                stmt.bindLong(6, _tmp6);
                // position is bound with no null check and is the sort key of getStickers.
                stmt.bindLong(7, value.getPosition());
            }
        };
    }

    @Override
    public Object insertAll(final StickersPayloadItem[] stickers, final Continuation<? super Unit> continuation) {
        // With inTransaction set to true, the callable runs on Room's transaction executor while
        // the suspending caller waits for it to return.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction makes the batch all or nothing: if any row throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row of
                // the batch.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfStickersPayloadItem.insert(stickers);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<StickersPayloadItem>> getStickers() {
        // Only enabled rows are returned, in ascending position; rows with equal positions have no
        // defined order among themselves.
        final String _sql = "SELECT * FROM stickers WHERE enabled = 1 ORDER BY position";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs when the Flow is collected and again whenever the stickers table is
        // invalidated, for example after insertAll, so a collector always receives a complete new
        // list.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"stickers"}, new Callable<List<StickersPayloadItem>>() {
            @Override
            public List<StickersPayloadItem> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Indexes are looked up by name on each run; a missing column throws
                        // instead of silently reading a wrong one.
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                        final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                        final int _cursorIndexOfStickersData = CursorUtil.getColumnIndexOrThrow(_cursor, "stickersData");
                        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        // The list is sized from the row count; an empty or fully disabled table
                        // yields an empty list, never null.
                        final List<StickersPayloadItem> _result = new ArrayList<StickersPayloadItem>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final StickersPayloadItem _item;
                            final String _tmpIconUrl;
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            }
                            final String _tmpCategoryName;
                            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                                _tmpCategoryName = null;
                            } else {
                                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                            }
                            final Integer _tmpCategoryId;
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                            }
                            final String _tmpGender;
                            if (_cursor.isNull(_cursorIndexOfGender)) {
                                _tmpGender = null;
                            } else {
                                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                            }
                            final List<StickersDataItem> _tmpStickersData;
                            final String _tmp_stickersData;
                            if (_cursor.isNull(_cursorIndexOfStickersData)) {
                                _tmp_stickersData = null;
                            } else {
                                _tmp_stickersData = _cursor.getString(_cursorIndexOfStickersData);
                            }
                            _tmpStickersData = __stickersTypeConverter.fromString(_tmp_stickersData);
                            // enabled and position are not constructor arguments, so they are set
                            // after construction and replace whatever values the constructor left.
                            _item = new StickersPayloadItem(_tmpIconUrl,_tmpCategoryName,_tmpCategoryId,_tmpGender,_tmpStickersData);
                            final int _tmp_enabled;
                            // Any nonzero value counts as true; under the WHERE clause every row
                            // read here has enabled = 1.
                            _tmp_enabled = _cursor.getInt(_cursorIndexOfEnabled);
                            _item.setEnabled(_tmp_enabled != 0);
                            _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed on both the normal and the exception path, before
                        // the transaction ends.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The query object goes back to Room's pool only when this callable is finalized,
                // because the Flow may run the same statement many times.
                _statement.release();
            }
        });
    }

    // Returns an empty list because this DAO creates its converter itself.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
