/*
 * Callbacks for clicks on action-bar elements. Implementers must handle each click callback, while
 * the two search-view callbacks default to doing nothing.
 */
package com.brivonex.android.app.listener;

public interface OnActionBarClickedInterface {
    public void onLocationClicked();

    public void onCuratedDealsClicked();

    public void onBackClicked();

    public void onUserProfileClicked();

    public void onLikedByYouClicked();

    public void onTitleLongClicked();

    public void onTitleClicked();
    public void onConversationsClicked();

    default void onSearchViewOpened() {
    }

    default void onSearchViewClosed() {
    }
}
