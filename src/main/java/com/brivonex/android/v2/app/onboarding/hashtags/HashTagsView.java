/*
 * Display operations the hashtag presenter calls: filling the autocomplete, suggested and selected
 * lists, showing or hiding containers, enabling Next and showing limit errors. Loading and toast
 * methods come from BaseView.
 */
package com.brivonex.android.v2.app.onboarding.hashtags;

import com.brivonex.android.v2.app.commons.BaseView;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;

public interface HashTagsView extends BaseView {

    void setupHashtagAutocomplete(ArrayList<StaticData.Hashtag> allHashtags);

    void setupSuggestedHashtagList(ArrayList<StaticData.Hashtag> popularHashtags);

    void setupFilledHashtagsList(
            ArrayList<StaticData.Hashtag> selectedHashtags);

    void clearAutocomplete();

    void setFocusOnAutocomplete();

    void removeFilledHashtag(StaticData.Hashtag hashtag);

    void hideSuggestedHashtagContainer();

    void hideAutocompleteContainer();

    /**
     * selectedHashtagsSize is the count before adding, which is the new hashtag's index.
     */
    void addHashtag(StaticData.Hashtag hashtag, int selectedHashtagsSize);

    /**
     * position indexes the popular list given to setupSuggestedHashtagList.
     */
    void updatePopularHashtag(int position);

    void showAutocompleteContainer();

    void disableNextButton();

    void enableNextButton();

    void showCannotFillMoreThanMaxNumOfHashtagsError(String errorMsg);

    void showMustFillAtLeastMinNumOfHashtagsError(String errorMsg);

    void showSuggestedHastagContainer();
}
