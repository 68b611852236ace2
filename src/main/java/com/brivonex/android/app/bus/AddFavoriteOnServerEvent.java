package com.brivonex.android.app.bus;

import com.brivonex.android.app.modal.FavoriteDataModal;

/**
 * A favorite was checked (added) or unchecked on the edit favorites screen.
 */
public class AddFavoriteOnServerEvent {
    private FavoriteDataModal favoriteDataModal;
    private boolean added;

    public AddFavoriteOnServerEvent(FavoriteDataModal favoriteDataModal, boolean added) {
        this.favoriteDataModal = favoriteDataModal;
        this.added = added;
    }

    public FavoriteDataModal getFavoriteDataModal() {
        return favoriteDataModal;
    }

    public boolean isAdded() {
        return added;
    }
}
