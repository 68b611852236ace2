/*
 * Drives the hashtag-choosing onboarding step. setHashTagsView resets the lists and fetches all
 * hashtags, popular hashtags and bad words, then applies the user's existing interests. Hashtags
 * come from the dropdown, from typed words ending in a space, or from toggling popular
 * suggestions. Each change passes through addHashtag or removeHashtag, which keep
 * selectedHashtags, the popular entries' selected flags and the view in step. Next is enabled from
 * 3 selections and typing is hidden at 5. onNextClick checks the other registration screens' data,
 * saves the interests through a user update and then tells the Registration activity.
 */
package com.brivonex.android.v2.app.onboarding.hashtags;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.activities.Registration;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.StaticData;
import com.brivonex.android.v2.models.User;

import java.util.ArrayList;

public class HashTagsPresenterImpl extends BasePresenterImpl implements HashTagsPresenter {

    private Activity activity;
    private Fragment fragment;
    private boolean isFragment;

    /**
     * These lists stay null until setHashTagsView creates them, so that call must come before any
     * other presenter method.
     */
    private ArrayList<StaticData.Hashtag> allHashtags;
    private ArrayList<StaticData.Hashtag> popularHashtags;
    private ArrayList<StaticData.Hashtag> selectedHashtags;
    private ArrayList<String> badWords;

    private HashTagsView hashTagsView;

    /**
     * Mirrors the visibility of the suggestions container; adding or deselecting a hashtag hides
     * the container and resets this to false.
     */
    private boolean isSuggestionContainerShowing;

    public HashTagsPresenterImpl(Fragment fragment) {
        this.fragment = fragment;
        this.isFragment = true;
    }

    @Override
    public void setHashTagsView(HashTagsView hashTagsView) {
        // Replacing the lists means a repeat call drops earlier selections before refetching.
        this.hashTagsView = hashTagsView;
        allHashtags = new ArrayList<>();
        popularHashtags = new ArrayList<>();
        selectedHashtags = new ArrayList<>();
        badWords = new ArrayList<>();
        fetchData();
    }

    private void fetchData() {
        // Without a connection only a toast is shown, with no retry, and the lists stay empty.
        if (getApp().isInternetConnected()) {
            hashTagsView.showLoading();
            StaticData.fetchHastagsData(new NetworkInteractionListener<StaticData>() {
                @Override
                public void onSuccess(StaticData data) {
                    hashTagsView.hideLoading();
                    allHashtags.addAll(data.getAllHashtags());
                    popularHashtags.addAll(data.getPopularHashtags());
                    badWords.addAll(data.getBadWords());

                    // Interests are applied before the lists are handed to the view, so the
                    // popular entries already carry their selected flags.
                    setUserInterests();
                    hashTagsView.setupHashtagAutocomplete(allHashtags);
                    hashTagsView.setupSuggestedHashtagList(popularHashtags);
                }

                @Override
                public void onFail(NetworkError e) {
                    hashTagsView.hideLoading();
                    hashTagsView.showErrorToast(e.message);
                }
            });
        } else {
            hashTagsView.showNoInternetToast();
        }
    }

    private void setUserInterests() {
        if (getAppState().getUser().hasInterests()) {
            selectedHashtags.addAll(StaticData.Hashtag.getHashtagsList(getAppState().getUser().getInterests(), true));
            hashTagsView.setupFilledHashtagsList(selectedHashtags);

            for (StaticData.Hashtag hashtag : selectedHashtags) {
                updatePopularHashtags(hashtag);
            }

            // Runs before the view learns of the fetched hashtags, so saved interests that reach 5
            // hide typing straight away.
            checkWhetherMaxLimitReached();
        }

        // Runs even without interests, so Next starts disabled for a new user.
        checkIfMinimumNumberFilled();
    }

    @Override
    public void onHashtagSelectedFromDropDown(StaticData.Hashtag hashtag) {
        addHashtag(hashtag);
    }

    @Override
    public void onHashtagAutocompleteTextChange(String query) {
        // Only text ending in a space with non-blank content counts. For example, "yoga " trims to
        // "yoga" and is added, "yoga" keeps waiting, and "   " is ignored.
        if (!TextUtils.isEmpty(query)
                && query.charAt(query.length() - 1) == ' '
                && !TextUtils.isEmpty(query.trim())) {
            // This is an exact, case-sensitive match of the trimmed word against the fetched bad
            // words.
            if (badWords.contains(query.trim())) {
                hashTagsView.showErrorToast(getApp().getString(R.string.hashtag_dirty));
                hashTagsView.clearAutocomplete();
            } else {
                StaticData.Hashtag newHashtag = StaticData.Hashtag.newInstance(query.trim());
                addHashtag(newHashtag);
            }
        }
    }

    @Override
    public void onHashtagSelectedFromSuggestions(int position) {
        // position indexes popularHashtags in the order given to setupSuggestedHashtagList.
        StaticData.Hashtag hashtag = popularHashtags.get(position);
        // With 5 already chosen, selecting another only repeats the limit error, while deselecting
        // is always allowed.
        if (!hashtag.isSelected() && selectedHashtags.size() >= 5) {
            checkWhetherMaxLimitReached();
            return;
        }
        // The flag is flipped first so updatePopularHashtags copies the new state onto the
        // matching popular entry.
        hashtag.setSelected(!hashtag.isSelected());
        if (hashtag.isSelected()) {
            addHashtag(hashtag);
        } else {
            removeHashtag(hashtag);
            isSuggestionContainerShowing = false;
            hashTagsView.hideSuggestedHashtagContainer();
        }
    }

    private void addHashtag(StaticData.Hashtag hashtag) {
        // Duplicates are found through equals, and they still reach updatePopularHashtags below.
        if (selectedHashtags.contains(hashtag)) {
            hashTagsView.showErrorToast(getApp().getString(R.string.is_already_added));
            hashTagsView.clearAutocomplete();
        } else {
            // The size before adding is the index the new hashtag takes in the filled list.
            hashTagsView.addHashtag(hashtag, selectedHashtags.size());
            hashTagsView.clearAutocomplete();
            hashTagsView.hideSuggestedHashtagContainer();
            isSuggestionContainerShowing = false;
            selectedHashtags.add(hashtag);

            checkWhetherMaxLimitReached();
            checkIfMinimumNumberFilled();
        }

        // Runs in both branches, copying this hashtag's selected flag onto its popular entry if
        // there is one.
        updatePopularHashtags(hashtag);
    }

    private void checkWhetherMaxLimitReached() {
        // This fires at 5 or more. The autocomplete is hidden at that point so no more
        // hashtags can be typed.
        if (selectedHashtags.size() >= 5) {
            hashTagsView.showCannotFillMoreThanMaxNumOfHashtagsError(getApp()
                    .getString(R.string.can_add_max_num_of_hashtags, 5));
            hashTagsView.hideAutocompleteContainer();
        }
    }

    private void checkIfMinimumNumberFilled() {
        // For example, 2 selections disable Next and 3 enable it.
        if (selectedHashtags.size() < 3) {
            hashTagsView.disableNextButton();
        } else {
            hashTagsView.enableNextButton();
        }
    }

    @Override
    public void onFilledHashtagSelected(int position) {
        // position indexes selectedHashtags, which the view's filled list matches because
        // addHashtag passes each new index.
        StaticData.Hashtag hashtag = selectedHashtags.get(position);
        hashtag.setSelected(!hashtag.isSelected());
        removeHashtag(hashtag);

        // Worked case: removing one of 5 leaves 4, and 4 + 1 == 5, so typing is shown again. Going
        // from 4 to 3 skips this, since typing was already visible.
        if (selectedHashtags.size() + 1 == 5) {
            hashTagsView.showAutocompleteContainer();
        }
    }

    private void removeHashtag(StaticData.Hashtag hashtag) {
        hashTagsView.removeFilledHashtag(hashtag);
        selectedHashtags.remove(hashtag);
        updatePopularHashtags(hashtag);
        hashTagsView.setFocusOnAutocomplete();

        checkIfMinimumNumberFilled();
    }

    private void updatePopularHashtags(StaticData.Hashtag hashtag) {
        // A linear scan by equals stops at the first match. If no popular entry matches, position
        // stays -1 and the view is not touched.
        int position = -1;

        int i = 0;
        for (StaticData.Hashtag popularHashtag : popularHashtags) {
            if (popularHashtag.equals(hashtag)) {
                popularHashtag.setSelected(hashtag.isSelected());
                position = i;
                break;
            }
            i++;
        }

        if (position != -1) {
            hashTagsView.updatePopularHashtag(position);
        }
    }

    @Override
    public void onNextClick() {
        // "start" is logged on every click, followed by "fail" or "success" depending on the
        // outcome.
        analytics("Hash Tags Next Clicked", "start");
        if (selectedHashtags.size() < 3) {
            hashTagsView.showMustFillAtLeastMinNumOfHashtagsError(getApp()
                    .getString(R.string.must_fill_at_least_min_num_of_hashtags, 3));
            analytics("Hash Tags Next Clicked", "fail");
        } else if (getApp().isInternetConnected() && isRestOfDataValid()) {
            // Interests are set on the local user before the request, so they stay set even if the
            // update fails.
            getAppState().getUser().setInterests(selectedHashtags);
            hashTagsView.showLoading();
            User.updateUser(getAppState().getUser(), new NetworkInteractionListener<User>() {
                @Override
                public void onSuccess(User user) {
                    User.setUser(user);
                    hashTagsView.hideLoading();
                    getRegistrationInstance().onHashtagsFilledAndUserUpdated();
                    analytics("Hash Tags Next Clicked", "success");
                }

                @Override
                public void onFail(NetworkError e) {
                    hashTagsView.hideLoading();
                    hashTagsView.showErrorToast(e.message);
                    analytics("Hash Tags Next Clicked", "fail");
                }
            });
        } else if (!getApp().isInternetConnected()) {
            hashTagsView.showNoInternetToast();
            analytics("Hash Tags Next Clicked", "fail");
        }
    }

    private boolean isRestOfDataValid() {
        User user = getAppState().getUser();

        // Checks run in a fixed order and the first missing field wins. A user lacking both height
        // and degree is sent to FEW_BASICS with the height message.
        String errorMsg = null;
        Registration.Screens screen = null;
        if (user.doesNotHaveFirstName()) {
            errorMsg = getApp().getString(R.string.must_fill_this_field
                    , getApp().getString(R.string.first_name_capitalized));
            screen = Registration.Screens.GENERAL;
        } else if (user.doesNotHaveDateOfBirth()) {
            errorMsg = getApp().getString(R.string.invalid_dob);
            screen = Registration.Screens.GENERAL;
        } else if (!user.hasFilledGender()) {
            errorMsg = getApp().getString(R.string.must_fill_gender);
            screen = Registration.Screens.GENERAL;
        } else if (user.hasNotSelectedHeight()) {
            errorMsg = getApp().getString(R.string.enter_height_error);
            screen = Registration.Screens.FEW_BASICS;
        } else if (user.hasNotSelectedRelationshipStatus()) {
            errorMsg = getApp().getString(R.string.enter_marital_status);
            screen = Registration.Screens.FEW_BASICS;
        } else if (user.hasNotSelectedCity()) {
            errorMsg = getApp().getString(R.string.enter_city);
            screen = Registration.Screens.FEW_BASICS;
        } else if (user.hasNotFilledWork()) {
            errorMsg = getApp().getString(R.string.must_fill_this_field
                    , getApp().getString(R.string.your_profession));
            screen = Registration.Screens.WORK_EDUCATION;
        } else if (user.hasNotSelectedDegree()) {
            errorMsg = getApp().getString(R.string.enter_degree);
            screen = Registration.Screens.WORK_EDUCATION;
        }

        if (screen != null) {
            hashTagsView.showToast(errorMsg);

            if (screen == Registration.Screens.WORK_EDUCATION) {
                getRegistrationInstance().navigateToWorkEducation();
            } else if (screen == Registration.Screens.FEW_BASICS) {
                getRegistrationInstance().navigateToFewBasics();
            } else {
                getRegistrationInstance().navigateToGeneralInfo();
            }
        }
        // errorMsg and screen are always set together, so this is true only when no check matched.
        return errorMsg == null;
    }

    @Override
    public void onHashtagSuggestionBtnClicked() {
        // Flips container visibility and the tracking flag together.
        if (isSuggestionContainerShowing) {
            hashTagsView.hideSuggestedHashtagContainer();
        } else {
            hashTagsView.showSuggestedHastagContainer();
        }
        isSuggestionContainerShowing = !isSuggestionContainerShowing;
    }

    private Registration getRegistrationInstance() {
        // The fragment constructor sets isFragment, so the fragment's current activity is cast to
        // Registration.
        return (Registration) (isFragment ? fragment.getActivity() : activity);
    }

    private void analytics(String event, String source) {
        // Each event is logged under the "Onboarding" category, with the outcome in a "source"
        // parameter.
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        getApp().getAnalytics().logEvent(event, "Onboarding", bundle);
    }

}
