/*
 * Callbacks for a clicked favorite with a search-mode flag, and a request to show more favorites.
 */
package com.brivonex.android.app.listener;

import com.brivonex.android.app.modal.FavoriteDataModal;

public interface FavoriteItemClickInterface {
    void onFavoriteClicked(FavoriteDataModal favorite, boolean fromSearchMode);

    void showMoreFavorites();
}
