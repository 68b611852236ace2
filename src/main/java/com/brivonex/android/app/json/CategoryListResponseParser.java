/*
 * Builds a list of CategoryModal objects from the "categories" array of a server response, copying
 * each entry's id, images, event count, title and new flag.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.app.modal.CategoryModal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryListResponseParser {

    /**
     * The object must not be null; a missing or non-array "categories" key yields an empty list
     * rather than null.
     */
    public ArrayList<CategoryModal> parseResponse(JSONObject object) {

        ArrayList<CategoryModal> categoryModalArrayList = new ArrayList<>();

        JSONArray categoryList = object.optJSONArray("categories");

        if (categoryList != null) {
            for (int i = 0; i < categoryList.length(); i++) {
                JSONObject jsonObject = categoryList.optJSONObject(i);
                CategoryModal categoryModal = new CategoryModal();
                // Entries that are not JSON objects are skipped, so the result can be shorter than
                // the array; missing string fields come back from optString as empty strings.
                if (jsonObject != null) {
                    categoryModal.setId(jsonObject.optString("category_id"));
                    categoryModal.setBanner(jsonObject.optString("background_image"));
                    categoryModal.setListings(jsonObject.optString("event_count"));
                    categoryModal.setName(jsonObject.optString("title"));
                    categoryModal.setIcon(jsonObject.optString("icon_image"));
                    categoryModal.setNew(jsonObject.optBoolean("new_event"));
                    categoryModalArrayList.add(categoryModal);
                }

            }
        }

        return categoryModalArrayList;
    }
}
