/*
 * Callbacks for showing an error message and hiding an instant-match view.
 */
package com.brivonex.android.v2.app.home.profiles;

public interface SuggestionsView {
    void showError(String message);

    void hideInstantMatchView();
}
