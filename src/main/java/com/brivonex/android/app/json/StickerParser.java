/*
 * Syncs sticker galleries and their stickers from a server payload into the local database and
 * image cache when the payload's version is newer than the stored one. insert walks each gallery,
 * stores it with gallery id 0 and type "gallery", then stores its stickers tagged with the
 * gallery's id; insertAndWrite builds each image URL and cache key, writes the row and starts the
 * image fetch. The stored version moves forward only while every insert on this instance has
 * succeeded.
 */
package com.brivonex.android.app.json;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.brivonex.android.app.modal.StickerData;
import com.brivonex.android.app.sqlite.StickerDBHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerParser {

    private final Context ctx;
    private String prefix = "tm_";
    /**
     * Starts true and is only ever set to false, so one failed insert blocks the version update
     * for every later insert call on the same instance.
     */
    private boolean result;

    public StickerParser(Context ctx) {
        this.ctx = ctx;
        result = true;
    }

    private StickerData createSticker(JSONObject stickerObj, int galleryId, String type) {
        StickerData stickerData = new StickerData();
        if (stickerObj != null) {
            stickerData.setId(stickerObj.optInt("id"));
            stickerData.setType(type);
            stickerData.setGalleryId(galleryId);
        }
        return stickerData;
    }

    public void insert(JSONObject stickerObject) {
        int version = stickerObject.optInt("sticker_version");
        int currentVersion = SPHandler.getInt(ctx, "APP_STICKER_VERSION_PERSISTANT");
        // A payload version equal to or below the stored one, for example 3 against a stored 3,
        // skips the whole sync.
        if (version <= currentVersion) {
            return;
        }
        FilesHandler.createImageCacheFolder();
        // The gallery filter compares against this letter and skips galleries whose gender equals
        // it, in any letter case, so a male user skips "f" galleries and others skip "m" ones.
        String gender = "m";
        if (Utility.isMale(ctx)) {
            gender = "f";
        }
        JSONArray galleryArray = stickerObject.optJSONArray("gallery");

        if (galleryArray != null) {

            for (int galleryIndex = 0; galleryIndex < galleryArray.length(); galleryIndex++) {
                JSONObject galleryObj = galleryArray.optJSONObject(galleryIndex);
                if (galleryObj == null || !gender.equalsIgnoreCase(galleryObj.optString("gender"))) {
                    StickerData gallery = new StickerData();
                    int gallery_id = Preconditions.checkNotNull(galleryObj).optInt("id");
                    gallery = createSticker(galleryObj, 0, "gallery");
                    insertAndWrite(gallery);
                    JSONArray stickerArray = galleryObj.optJSONArray("stickers");
                    if (stickerArray != null) {
                        for (int stickerIndex = 0; stickerIndex < stickerArray.length(); stickerIndex++) {
                            JSONObject stickerObj = stickerArray.optJSONObject(stickerIndex);
                            StickerData sticker = new StickerData();
                            sticker = createSticker(stickerObj, gallery_id, "sticker");
                            insertAndWrite(sticker);
                        }
                    }
                }
            }
        }
        if (result) {
            SPHandler.setInt(ctx, "APP_STICKER_VERSION_PERSISTANT", version);
        }
    }

    private void insertAndWrite(StickerData stickerData) {

        // A gallery already in the database is skipped entirely, with no insert and no fetch;
        // stickers are always inserted.
        if (stickerData.getType().equalsIgnoreCase("gallery")) {
            if (StickerDBHandler.isStickerExists("" + stickerData.getId(), ctx)) {
                return;
            }
        }
        String url = null;
        if (stickerData.getType().equalsIgnoreCase("gallery")) {
            url = FilesHandler.createStickerUrl(stickerData, null);
        } else {
            url = FilesHandler.createStickerUrl(stickerData, "thumbnail");
        }

        String key = FilesHandler.getStickerKey(url);

        if (!StickerDBHandler.insertSticker(stickerData, ctx)) {
            result = false;
        }
        // The fetch runs even when the insert above failed.
        ImageCacheHelper.with(ctx).loadWithKey(url, key).fetch();

    }

}
