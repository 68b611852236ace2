/*
 * Event carrying two flags: isSuggestionPage has a getter and a setter, while
 * onlySuggestionRefresh has a getter but no setter, so it reads false.
 */
package com.brivonex.android.base;

public class SuggestionRefreshEvent extends BaseEvent {
    private boolean isSuggestionPage;
    private boolean onlySuggestionRefresh;

    public boolean isOnlySuggestionRefresh() {
        return onlySuggestionRefresh;
    }

    public boolean isSuggestionPage() {
        return isSuggestionPage;
    }

    public void setSuggestionPage(boolean suggestionPage) {
        isSuggestionPage = suggestionPage;
    }
}
