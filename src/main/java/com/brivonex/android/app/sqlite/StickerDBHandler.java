/*
 * Keeps a local stickers table in which rows of type "gallery" group the other rows through their
 * gallery_id, and answers the app's sticker lookups from it. insertSticker writes rows, replacing
 * any conflicting row, and updateAttribute changes them, while updateLatestTimeStamp stamps
 * last_used in bulk. createHashMap, createRecentUsedStickers and the id maps read the rows back
 * for display and existence checks. getGalleries works only on a map such as the one createHashMap
 * returns, and downloadAll asks the image cache to fetch a thumbnail for every row. A missing
 * database (DbIsNullException) makes reads return empty results or false and makes writes do
 * nothing.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.modal.StickerData;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class StickerDBHandler {

    /**
     * Deletes every row of the named table; the name is concatenated into the SQL rather than
     * bound, so it must be a literal table name.
     */
    public static void deleteTable(SQLiteDatabase db, String tableName) {
        db.execSQL("Delete from " + tableName);
    }

    /**
     * Returns true when a stickers row has this id, checked with a query limited to one row. A
     * missing database, a null cursor or no match gives false.
     */
    public static boolean isStickerExists(String stickerId, Context context) {
        boolean isExists = true;
        String where = "id=?";
        String[] selectionArgs = {stickerId};
        Cursor cursor;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("stickers", null, where, selectionArgs, null,
                    null, null, "1");
        } catch (DbIsNullException e) {
            return false;
        }
        if (cursor == null || cursor.getCount() <= 0) {
            isExists = false;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isExists;
    }

    /**
     * Builds a set of all stored sticker ids, each mapped to 1. A missing database is reported to
     * Crashlytics and yields an empty map, because the cursor stays null.
     */
    public static HashMap<Integer, Integer> newStickerMap(Context context) {
        HashMap<Integer, Integer> stickerMap = new HashMap<>();
        String[] columns = {"id"};
        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("stickers", columns, null, null, null,
                    null, null, null);
        } catch (DbIsNullException e) {
            Crashlytics.logException(e);
        }
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                stickerMap.put(cursor.getInt(cursor.getColumnIndex("id")), 1);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return stickerMap;
    }

    /**
     * Writes each sticker's last_used to its row inside one transaction, reusing one compiled
     * UPDATE for all rows. Bindings are cleared before each row so no value carries over from the
     * previous one. The id is bound as a string, so id 42 binds "42". A null or empty list returns
     * before the database is touched.
     */
    public static void updateLatestTimeStamp(ArrayList<StickerData> stickerDataArrayList, Context context) {
        if (stickerDataArrayList == null || stickerDataArrayList.size() == 0) {
            return;
        }

        SQLiteDatabase db;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(context);
        } catch (DbIsNullException e) {
            return;
        }
        String sql = "UPDATE stickers SET last_used = ? where id=?;";
        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();
        for (StickerData stickerData : stickerDataArrayList) {
            statement.clearBindings();
            statement.bindString(1, stickerData.getLastUsed());
            statement.bindString(2, "" + stickerData.getId());
            statement.execute();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        statement.close();

    }

    /**
     * Stores the sticker only when its id is positive and its type is set, replacing any row that
     * conflicts on a unique key. Returns false only for a missing database, so input skipped by
     * the check still returns true.
     */
    public static boolean insertSticker(StickerData stickerData, Context context) {

        if (stickerData.getId() > 0 && Utility.isSet(stickerData.getType())) {
            ContentValues values;
            values = new ContentValues();
            values.put("id", stickerData.getId());
            values.put("gallery_id", stickerData.getGalleryId());
            values.put("type", stickerData.getType());
            values.put("last_used", stickerData.getLastUsed());
            try {
                BrivoNexSQLiteHandler.getDatabase(context).replace("stickers", null, values);
            } catch (DbIsNullException e) {
                return false;
            }
        }
        return true;

    }

    /**
     * Sets one column, named by attribute, to value on the row with the sticker's id; the column
     * name goes into ContentValues as given. A missing database is ignored.
     */
    public static void updateAttribute(StickerData stickerData, String attribute, String value, Context context) {

        ContentValues values = new ContentValues();
        values.put(attribute, value);
        String table = "stickers";
        String whereClause = "id=?";
        String[] whereArgs = {stickerData.getId() + ""};
        try {
            BrivoNexSQLiteHandler.getDatabase(context).update(table, values, whereClause, whereArgs);
        } catch (DbIsNullException e) {
        }
    }

    /**
     * Maps each gallery, in row order, to its stickers. A sticker row read before its gallery's
     * row is attached once all rows are read; stickers whose gallery is missing are left out.
     */
    public static LinkedHashMap<StickerData, ArrayList<StickerData>> createHashMap(Context context) {
        LinkedHashMap<StickerData, ArrayList<StickerData>> map = new LinkedHashMap<StickerData, ArrayList<StickerData>>();
        LinkedHashMap<Integer, StickerData> idToStickerDataMap = new LinkedHashMap<Integer, StickerData>();
        Cursor cursor;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("stickers", null, null, null, null, null, null);
        } catch (DbIsNullException e) {
            return map;
        }
        if (cursor != null && cursor.getCount() > 0) {
            StickerData galleryData;
            ArrayList<StickerData> pendingStickers = new ArrayList<StickerData>();
            while (cursor.moveToNext()) {
                StickerData stickerData = new StickerData(cursor);
                if (stickerData.getType().equals("gallery")) {
                    idToStickerDataMap.put(stickerData.getId(), stickerData);
                    map.put(stickerData, new ArrayList<StickerData>());
                } else {
                    // A gallery not read yet gives a null key and so no list, and the sticker is
                    // held back for the pass below. A gallery already read is found through the
                    // same instance used as its map key.
                    galleryData = idToStickerDataMap.get(stickerData.getGalleryId());
                    ArrayList<StickerData> stickerDataArrayList = map.get(galleryData);
                    if (stickerDataArrayList != null) {
                        stickerDataArrayList.add(stickerData);
                    } else {
                        pendingStickers.add(stickerData);
                    }
                }
            }
            // This second pass runs after all galleries are known; stickers whose gallery_id
            // matches no gallery row are dropped.
            for (StickerData stickerData : pendingStickers) {
                ArrayList<StickerData> stickerDataArrayList = map.get(idToStickerDataMap.get(stickerData.getGalleryId()));
                if (stickerDataArrayList != null) {
                    stickerDataArrayList.add(stickerData);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return map;
    }

    /**
     * Indexes the map's keys by id, keeping the first key seen for each id, in the map's iteration
     * order (insertion order for the LinkedHashMap from createHashMap).
     */
    public static LinkedHashMap<Integer, StickerData> getGalleries(HashMap<StickerData, ArrayList<StickerData>> map) {
        LinkedHashMap<Integer, StickerData> galleryMap = new LinkedHashMap<>();
        Iterator<Map.Entry<StickerData, ArrayList<StickerData>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<StickerData, ArrayList<StickerData>> element = iterator.next();
            StickerData stickerData = element.getKey();
            if (!galleryMap.containsKey(stickerData.getId())) {
                galleryMap.put(stickerData.getId(), stickerData);
            }
        }
        return galleryMap;
    }

    /**
     * Returns up to 12 stickers that have a last_used value, newest first by that column's
     * ordering.
     */
    public static ArrayList<StickerData> createRecentUsedStickers(Context context) {
        ArrayList<StickerData> recentStickers = new ArrayList<>();
        String where = "last_used IS NOT NULL";
        String orderBy = "last_used  DESC";

        Cursor cursor;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("stickers", null, where, null, null, null, orderBy, "12");
        } catch (DbIsNullException e) {
            return recentStickers;
        }
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                recentStickers.add(new StickerData(cursor));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return recentStickers;
    }

    /**
     * Walks every stickers row, gallery rows included, and asks ImageCacheHelper to fetch its
     * thumbnail URL under the key FilesHandler derives from that URL; nothing from the fetch is
     * used here.
     */
    public static void downloadAll(Context context) {
        Cursor cursor;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("stickers", null, null, null, null, null, null);

        } catch (DbIsNullException e) {
            return;
        }
        if (cursor != null && cursor.getCount() > 0) {
            final String thumbnail = "thumbnail";
            for (; cursor.moveToNext(); ) {
                StickerData stickerData = new StickerData(cursor);
                String url = FilesHandler.createStickerUrl(stickerData, thumbnail);
                String key = FilesHandler.getStickerKey(url);
                ImageCacheHelper.with(context).loadWithKey(url, key).fetch();
            }
        }
        if (cursor != null)
            cursor.close();
    }

    /**
     * Maps the id of each row of type "gallery" to 1, in query order; a missing database yields an
     * empty map.
     */
    public static LinkedHashMap<Integer, Integer> returnExistingGalleries(Context context) {
        LinkedHashMap<Integer, Integer> returnMap = new LinkedHashMap<>();
        String where = "type=?";
        String[] selectionArgs = {"gallery"};
        String[] columns = {"id"};
        Cursor cursor;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).query("stickers", columns, where, selectionArgs, null, null, null);
        } catch (DbIsNullException e) {
            return returnMap;
        }
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                returnMap.put(cursor.getInt(cursor.getColumnIndex("id")), 1);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return returnMap;
    }
}
