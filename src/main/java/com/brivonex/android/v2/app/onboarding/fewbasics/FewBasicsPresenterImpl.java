/*
 * Drives the onboarding step that collects height, relationship status and city, and keeps the
 * option lists and chosen city between calls. setFewBasicsView must run first: it loads the lists,
 * preselects each spinner from the stored user and shows any saved city. Next clicks are checked
 * in a fixed order, and each failure shows one error. On success all three values are written to
 * the user in app state before the Registration activity is asked to move on. City picking opens
 * CityActivity, and its result comes back through onActivityResult.
 */
package com.brivonex.android.v2.app.onboarding.fewbasics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.brivonex.android.app.activities.Registration;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.app.onboarding.city.CityActivity;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FewBasicsPresenterImpl extends BasePresenterImpl implements FewBasicsPresenter {

    private Activity activity;
    private Fragment fragment;
    private boolean isFragment;
    private FewBasicsView fewBasicsView;
    /**
     * Must be in the same order as the height spinner, because onNextClick indexes this list with
     * the spinner's selected position.
     */
    private ArrayList<StaticData.Height> heights;
    private List<String> relationshipStatuses;
    /**
     * Null until a city is loaded from the user or returned by the picker; onNextClick blocks
     * while it is null.
     */
    private StaticData.City city;

    public FewBasicsPresenterImpl(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        this.isFragment = true;
    }

    @Override
    public void setFewBasicsView(FewBasicsView fewBasicsView) {
        this.fewBasicsView = fewBasicsView;
        init();
    }

    @Override
    public void onNextClick(int heightPosition, int relationshipStatusPosition) {

        analytics("Basic Details Next Clicked", "start");

        // Position 0 counts as no choice, the same as -1 (AdapterView.INVALID_POSITION). The
        // checks stop at the first failure, so one click shows one error: height first, then
        // status, then city.
        if (heightPosition == -1 || heightPosition == 0) {
            fewBasicsView.showHeightNotSetError();
            analytics("Basic Details Next Clicked", "fail");
        } else if (relationshipStatusPosition == -1 || relationshipStatusPosition == 0) {
            fewBasicsView.showRelationshipStatusNotSelectedError();
            analytics("Basic Details Next Clicked", "fail");
        } else if (city == null) {
            fewBasicsView.showCityNotSelectedError();
            analytics("Basic Details Next Clicked", "fail");
        } else {
            // Both positions index the lists built in init, so this relies on setFewBasicsView
            // having run.
            onDataFilled(heights.get(heightPosition), relationshipStatuses.get(relationshipStatusPosition));
            analytics("Basic Details Next Clicked", "success");
        }

    }

    private void onDataFilled(StaticData.Height height, String relationshipStatus) {
        // The user object is updated before navigation, so the next step already sees these
        // values.
        getAppState().getUser().setHeight(height.getHeightInInches());
        getAppState().getUser().setRelationshipStatus(relationshipStatus);
        getAppState().getUser().setCity(city);
        getRegistrationInstance().navigateToWorkEducation();
    }

    @Override
    public void onCityViewSelected() {
        getApp().getAnalytics().logEvent("City Clicked", "Onboarding");
        CityActivity.openCityActivity(getRegistrationInstance(), city);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancel, leaves the current city unchanged; setCity also
        // ignores a null City extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            setCity((StaticData.City) data.getParcelableExtra("City"));
        }
    }

    private Registration getRegistrationInstance() {
        // The host activity is cast to Registration, so this step only works inside that activity.
        return isFragment ? (Registration) fragment.getActivity() : (Registration) activity;
    }

    private void init() {
        heights = StaticData.Height.generateList();
        // Example: a stored height equal to the tenth entry's inches gives position 9. No stored
        // height gives the default 18, which passes the non-zero check in onNextClick. A stored
        // height missing from the list gives 0 and forces a new choice.
        fewBasicsView.setHeightValues(StaticData.Height.generateList(), getPosition(heights, getAppState().getUser().getHeight()));
        relationshipStatuses = Arrays.asList(getApp().getResources().getStringArray(2130903042));
        // A stored status is matched ignoring case; no match or an empty status selects 0, which
        // onNextClick rejects until the user picks one.
        fewBasicsView.setRelationshipStatuses(relationshipStatuses, getPosition(relationshipStatuses, getAppState().getUser().getRelationshipStatus()));
        city = getAppState().getUser().getCity();

        // A saved city is shown at once, so a returning user sees it without opening the picker.
        if (city != null) fewBasicsView.onCitySelected(city);
    }

    private void setCity(StaticData.City city) {
        if (city != null) {
            getApp().getAnalytics().logEvent("City Successfully Fetched", "Onboarding");
            this.city = city;
            // Written to the user right away, not only when Next succeeds.
            getAppState().getUser().setCity(city);
            fewBasicsView.onCitySelected(city);
        }
    }

    // Falls back to a fixed default position when no height is known yet
    private int getPosition(ArrayList<StaticData.Height> heights, Integer heightInInches) {
        if (heights == null || heightInInches == null) return 18;

        int position = 0;
        for (StaticData.Height height : heights) {
            // Integer.equals compares values, so boxed heights above the small-integer cache still
            // match.
            if (height.getHeightInInches().equals(heightInInches)) {
                return position;
            }
            position++;
        }

        return 0;
    }

    private int getPosition(List<String> relationshipStatuses, String relationshipStatus) {
        if (relationshipStatuses == null || TextUtils.isEmpty(relationshipStatus)) return 0;

        int position = 0;
        for (String status : relationshipStatuses) {

            if (status.equalsIgnoreCase(relationshipStatus)) {
                return position;
            }

            position++;
        }

        return 0;
    }

    /**
     * Each call logs under the Onboarding category with the outcome in a "source" extra;
     * onNextClick sends "start" and then "fail" or "success".
     */
    private void analytics(String event, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        getApp().getAnalytics().logEvent(event, "Onboarding", bundle);
    }

}
