/*
 * Binds favourites grid items and parses favourites JSON for five categories. tabTitles, both icon
 * arrays and TAB_CATEGORY_KEYS are indexed by tab position, and parseFavorites builds a map keyed
 * by TAB_CATEGORY_KEYS that prefetchFavoriteImages reads by tab index. bindView styles a
 * MyFavoriteGridItem from a FavoriteDataModal's flags (mutual, selected, suggestion, see-more),
 * then starts an image load or falls back to a placeholder.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.MyFavoriteGridItem;
import com.brivonex.android.app.asynctasks.FavoriteImageLoadAsyncTask;
import com.brivonex.android.app.modal.FavoriteDataModal;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteUtils {

    /**
     * Indexes 0 to 4 match across tabTitles, imageResId, imageResIdSelected and TAB_CATEGORY_KEYS,
     * so reordering one array means reordering all of them.
     */
    public static String[] tabTitles = {"Movies", "Music", "Books", "Food", "Others"};
    public static int[] imageResId = {
                                        R.drawable.ic_movies,
                                        R.drawable.ic_music,
                                        R.drawable.ic_books,
                                        R.drawable.ic_food,
                                        R.drawable.ic_others
                                    };

    public static int[] imageResIdSelected = {
                                        R.drawable.ic_movies_blue,
                                        R.drawable.ic_music_blue,
                                        R.drawable.ic_books_blue,
                                        R.drawable.ic_food_blue,
                                        R.drawable.ic_others_blue
                                    };

    /**
     * These are the map keys produced by parseFavorites. Each differs from its JSON field name;
     * for example, "others" is read from "other_favorites".
     */
    public static final String[] TAB_CATEGORY_KEYS = {"movies", "music", "books", "food", "others"};

    /**
     * Visibility, margins and width are set in both directions, because a recycled holder keeps
     * values from its previous item.
     */
    public static void bindView(Context context, final MyFavoriteGridItem item, FavoriteDataModal modal,
                                View.OnClickListener listener){
        item.myFavoriteName.setText(modal.getName());

        RelativeLayout.LayoutParams marginParams =
                (RelativeLayout.LayoutParams) item.myFavoriteName.getLayoutParams();

        // Mutual favourites get bold text and 4dp side margins, while others get 2dp; both keep a
        // 2dp bottom margin.
        if (modal.isMutualFavorite()) {
            marginParams.setMargins(UiUtils.dpToPx(4), 0,
                    UiUtils.dpToPx(4), UiUtils.dpToPx(2));
            item.myFavoriteName.setTypeface(null, Typeface.BOLD);
        } else {
            marginParams.setMargins(UiUtils.dpToPx(2), 0,
                    UiUtils.dpToPx(2), UiUtils.dpToPx(2));
            item.myFavoriteName.setTypeface(null, Typeface.NORMAL);
        }
        item.myFavoriteName.setLayoutParams(marginParams);

        if (modal.isSelected()) {
            item.myFavoriteOverLayImage.setImageResource(R.drawable.ic_favorite_tick_inct);
            item.myFavoriteOverLay.setVisibility(View.VISIBLE);

        } else {
            item.myFavoriteOverLay.setVisibility(View.GONE);
        }

        item.setFavoriteData(modal);
        // The holder is stored as the view's tag so a shared click listener can find the clicked
        // item and its FavoriteDataModal.
        item.itemView.setTag(item);

        if (modal.isSelectable() || listener != null)
            item.itemView.setOnClickListener(listener);
        else
            item.itemView.setOnClickListener(null);

        item.favoriteBorder.setVisibility(View.VISIBLE);

        // Mutual favourites get favorited_shape, see-more items the ellipsize shape, and
        // everything else the default shape. The no-image path below may replace it.
        if(modal.isMutualFavorite()){
            UiUtils.setBackground(context, item.favoriteBorder, R.drawable.favorited_shape);
        }else{
            if(modal.isShowMoreItem()){
                UiUtils.setBackground(context, item.favoriteBorder, R.drawable.favorite_ellipsize_shape);
            } else if (modal.isEdit()){
                UiUtils.setBackground(context, item.favoriteBorder, R.drawable.favorite_default_shape);
            } else {
                UiUtils.setBackground(context, item.favoriteBorder, R.drawable.favorite_default_shape);
            }
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) item.itemView.getLayoutParams();
        int layoutHeightWidth = UiUtils.dpToPx(4);

        // Selected, suggestion and see-more items fill the row width.
        if (modal.isSelected() || modal.isSuggestion() || modal.isShowMoreItem()) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)    item.itemView.setElevation(UiUtils.dpToPx(0));
        } else if (modal.isMutualFavorite()) {
            layoutParams.width = UiUtils.dpToPx(80);
            layoutParams.setMargins(0, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)    item.itemView.setElevation(UiUtils.dpToPx(5));
        } else {
            layoutParams.width = UiUtils.dpToPx(80);
            layoutParams.setMargins(0, layoutHeightWidth, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)    item.itemView.setElevation(UiUtils.dpToPx(0));
        }
        item.itemView.setLayoutParams(layoutParams);

        // See-more items hide the image and name and show the grey see-more graphic instead.
        if (modal.isShowMoreItem()) {
            Picasso.get().load(R.drawable.ic_see_more_grey).noFade().into(item.showMoreImageView);
            item.myFavoriteImage.setVisibility(View.GONE);
            item.myFavoriteName.setVisibility(View.GONE);
            item.showMoreTextImage.setVisibility(View.VISIBLE);
        } else {
            item.myFavoriteImage.setVisibility(View.VISIBLE);
            item.myFavoriteName.setVisibility(View.VISIBLE);
            item.showMoreTextImage.setVisibility(View.GONE);
        }

        String url = modal.getImageUrl(false);
        int placeHolderId = modal.getPlaceHolderResId();

        // With a URL, FavoriteImageLoadAsyncTask loads it into the holder. Without one, the
        // placeholder shows at once, and see-more or mutual items get their own border
        // backgrounds.
        if (url != null) {
            FavoriteImageLoadAsyncTask task = new FavoriteImageLoadAsyncTask(context, item,
                    url, modal.isShowMoreItem(), modal.isMutualFavorite(), placeHolderId);
            task.execute();
        } else {
            item.myFavoriteProgressBar.setVisibility(View.GONE);
            item.myFavoriteImage.setImageResource(placeHolderId);

            if (modal.isShowMoreItem()) {
                UiUtils.setBackground(context, item.favoriteBorder, R.drawable.favorite_see_more_bg);
            } else if (modal.isMutualFavorite()) {
                UiUtils.setBackground(context, item.favoriteBorder, R.drawable.favorite_feature_bg);
            }
        }
    }

    /**
     * Builds the "See More" entry under the first category key, with null in the picture position;
     * setShowMoreItem makes bindView draw it as the see-more tile.
     */
    public static FavoriteDataModal createSeeMoreItem() {
        FavoriteDataModal modal = new FavoriteDataModal("app:SEE_MORE_ITEM", "See More",
                TAB_CATEGORY_KEYS[0], null, false, false, false, false, true);
        modal.setShowMoreItem(true);
        return modal;
    }

    /**
     * Returns a map holding all five category keys, each mapped to a list that may be empty; the
     * three flags are copied into every parsed item.
     */
    public static HashMap<String, ArrayList<FavoriteDataModal>> parseFavorites(JSONObject jsonObject, boolean isSelectable, boolean isSelected, boolean isSuggestion) {
        HashMap<String, ArrayList<FavoriteDataModal>> map = new HashMap<>();
        map = getFavoritesForCategory(map, jsonObject, TAB_CATEGORY_KEYS[0], "movies_favorites", isSelectable, isSelected, isSuggestion);
        map = getFavoritesForCategory(map, jsonObject, TAB_CATEGORY_KEYS[1], "music_favorites", isSelectable, isSelected, isSuggestion);
        map = getFavoritesForCategory(map, jsonObject, TAB_CATEGORY_KEYS[2], "books_favorites", isSelectable, isSelected, isSuggestion);
        map = getFavoritesForCategory(map, jsonObject, TAB_CATEGORY_KEYS[3], "food_favorites", isSelectable, isSelected, isSuggestion);
        map = getFavoritesForCategory(map, jsonObject, TAB_CATEGORY_KEYS[4], "other_favorites", isSelectable, isSelected, isSuggestion);
        return map;
    }

    private static HashMap<String, ArrayList<FavoriteDataModal>>  getFavoritesForCategory(HashMap<String, ArrayList<FavoriteDataModal>> map, JSONObject jsonObject, String categoryKey, String key, boolean isSelectable, boolean isSelected, boolean isSuggestion) {
        // Reuses any existing list for the category, so repeated calls with the same map append to
        // it.
        if (map == null)    map = new HashMap<>();
        ArrayList<FavoriteDataModal> favoriteList = map.containsKey(categoryKey)? map.get(categoryKey) :
                new ArrayList<FavoriteDataModal>();
        // A null jsonObject or a missing or empty array still stores the list, possibly empty,
        // under the key.
        if (jsonObject != null && jsonObject.optJSONArray(key) != null) {
            JSONArray favoriteArray = jsonObject.optJSONArray(key);
            if (favoriteArray != null && favoriteArray.length() > 0) {
                for (int i = 0, size = favoriteArray.length(); i < size; i++) {
                    JSONObject favoriteObject = favoriteArray.optJSONObject(i);
                    if (favoriteObject != null) {
                        // Missing fields fall back to the optString and optBoolean defaults, and
                        // entries that are not objects are skipped.
                        FavoriteDataModal favoriteDataModal = new FavoriteDataModal(favoriteObject.optString("id"),
                                favoriteObject.optString("name"),
                                categoryKey,
                                favoriteObject.optString("pic"),
                                isSelectable, isSelected,
                                favoriteObject.optBoolean("common"), false, isSuggestion);

                        // checking for duplicate entries before adding.
                        if (!favoriteList.contains(favoriteDataModal))
                            favoriteList.add(favoriteDataModal);
                    }
                }
            }
        }
        map.put(categoryKey, favoriteList);
        return map;
    }

    /**
     * Returns at once for a null map or an empty current tab. currentTabSelectedIndex must be 0 to
     * 4, or the array lookup throws.
     */
    public static void prefetchFavoriteImages(Context context, HashMap<String, ArrayList<FavoriteDataModal>> map, int currentTabSelectedIndex, int maxCount) {
        if (map == null ||
                map.get(TAB_CATEGORY_KEYS[currentTabSelectedIndex]) == null ||
                map.get(TAB_CATEGORY_KEYS[currentTabSelectedIndex]).size() <= 0)    return;

        // List of favorites from current tab.
        ArrayList<FavoriteDataModal> favoritesOfCurrentTab = map.get(TAB_CATEGORY_KEYS[currentTabSelectedIndex]);

        // Prefetches at most maxCount images from the front of the list. For example, 10 items
        // with maxCount 4 fetch items 0 to 3, and maxCount 0 fetches none.
        for (int i = 0; i < favoritesOfCurrentTab.size() && i < maxCount; i++) {
            FavoriteDataModal modal = favoritesOfCurrentTab.get(i);
            Utility.prefetchPhoto(context, modal.getImageUrl(false), "favorites");
        }
    }
}
