/*
 * Declares what a likes screen implementing it must offer to code that drives it: loading and
 * error display, delivery of a page of liked-by profiles, header, buy-button and expiry toggles,
 * and opening one profile.
 */
package com.brivonex.android.v2.app.home.likesyou;

import android.view.View;

import com.brivonex.android.io.model.SuggestionProfile;

import java.util.ArrayList;

public interface LikesYouView {
    void refreshHeaderCount(int count);

    void showLoading();

    void hideLoading();

    boolean isActive();

    void showError(String message);

    /**
     * The paging and subscription values are boxed Integers, so any of them can arrive as null;
     * previousActiveListSize is a primitive int and cannot.
     */
    void showLikesMeList(ArrayList<SuggestionProfile> likesProfileArrayList, Integer totalCount, Integer cursor, Integer
            subscriptionExpiresAt, boolean isPaidUser, Integer
                                 offset, int previousActiveListSize);

    void manageHeaders();

    void showNoLikesScreen();

    void showBuyNowButton();

    void hideBuyNowButton();

    void openProfile(SuggestionProfile suggestionProfile, int sparkState, View v);

    void openPackagesOnScroll();

    void showExpiresAt();

    void hideExpiry();
}
