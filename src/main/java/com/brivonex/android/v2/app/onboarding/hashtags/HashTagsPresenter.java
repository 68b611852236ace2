/*
 * Contract for the hashtag onboarding step: the view reports user input through these methods.
 */
package com.brivonex.android.v2.app.onboarding.hashtags;

import com.brivonex.android.v2.models.StaticData;

public interface HashTagsPresenter {

    void onHashtagSelectedFromDropDown(StaticData.Hashtag hashtag);

    void onHashtagSelectedFromSuggestions(int position);

    void onFilledHashtagSelected(int position);

    void onNextClick();

    void onHashtagAutocompleteTextChange(String query);

    void onHashtagSuggestionBtnClicked();

    /**
     * The implementation creates its lists and starts loading data here.
     */
    void setHashTagsView(HashTagsView hashTagsView);
}
