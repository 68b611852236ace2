/*
 * Validates the occupation and education inputs of an onboarding step, stores them on the current
 * user and moves registration on to the hashtags step. Attaching a view through setWorkEduView
 * builds the degree list, which starts with a placeholder entry. When online, it then fetches the
 * remaining degrees and hands the list and the user's saved selection to the view's spinner.
 * onNextClick uses the spinner position it receives directly as an index into that same list.
 * Every click logs a start event and then either a fail or a success event.
 */
package com.brivonex.android.v2.app.onboarding.workedu;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.brivonex.android.app.activities.Registration;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.StaticData;
import com.brivonex.android.v2.utils.Utils;

import java.util.ArrayList;

public class WorkEduPresenterImpl extends BasePresenterImpl implements WorkEduPresenter {

    private WorkEduView workEduView;
    private Fragment fragment;
    private Activity activity;
    private boolean isFragment;
    /**
     * Shared with the spinner adapter; index 0 is the placeholder, so spinner positions map
     * one-to-one onto this list.
     */
    private ArrayList<StaticData.Basic> degrees;

    public WorkEduPresenterImpl(Fragment fragment) {
        this.fragment = fragment;
        isFragment = true;
    }

    @Override
    public void setWorkEduView(WorkEduView workEduView) {
        this.workEduView = workEduView;
        // The view must be stored first, because init immediately calls showLoading or
        // showNoInternetToast on it.
        init();
    }

    @Override
    public void onNextClick(String occupation, int educationPosition) {
        analytics("Work Education Next Clicked", "start");
        // Occupation is checked first, so when both inputs are bad only the occupation error is
        // shown.
        if (TextUtils.isEmpty(occupation) || Utils.isOccupationInvalid(occupation)) {
            workEduView.showOccupationNotFilledError(getMessage(occupation,
                    getApp().getString(2131690329), 30));
            analytics("Work Education Next Clicked", "fail");

        } else if (educationPosition == -1 || educationPosition == 0) {
            // Position -1 means the spinner has no selection, for example before degrees have
            // loaded, and 0 is the placeholder; both count as no degree chosen.
            workEduView.showErrorToast(getApp().getString(2131690399));
            workEduView.showEducationDegreeNotSelectedError();
            analytics("Work Education Next Clicked", "fail");

        } else {
            // Example: position 2 picks the second fetched degree, since entry 0 is the
            // placeholder.
            getAppState().getUser().setDegree(degrees.get(educationPosition));
            getAppState().getUser().setOccupation(occupation.trim());
            getRegistrationInstance().navigateToHashtags();
            analytics("Work Education Next Clicked", "success");
        }
    }

    /**
     * Chooses the error text: an empty value gets one message, a value longer than max_char gets
     * one that also carries the limit, and anything else, meaning a value rejected by the
     * occupation check, gets a third. Example with max_char 30: a 35-character occupation gets the
     * length message.
     */
    private String getMessage(String attributeValue, String attribute, final int max_char) {
        if (TextUtils.isEmpty(attributeValue)) {
            return getApp().getString(2131690247, attribute);
        } else if (attributeValue.length() > max_char) {
            return getApp().getString(2131689594, attribute, max_char);
        } else {
            return getApp().getString(2131690053, attribute);
        }
    }

    private Registration getRegistrationInstance() {
        // The host activity must be a Registration, otherwise this cast throws ClassCastException.
        return (Registration) (isFragment ? this.fragment.getActivity() : this.activity);
    }

    /*
    --------------------------------Helper functions------------------------------------------------------------------------------
     */

    private void init() {
        // Rebuilt on every setWorkEduView call, so re-attaching the view starts again from the
        // placeholder and fetches anew.
        degrees = new ArrayList<>();
        // First entry is the "select" placeholder, so real degrees start at position 1
        degrees.add(StaticData.Basic.newInstance(getApp().getString(2131690086)));
        if (getApp().isInternetConnected()) {
            workEduView.showLoading();
            StaticData.fetchStaticData(new NetworkInteractionListener<StaticData>() {
                @Override
                public void onSuccess(StaticData staticData) {
                    workEduView.hideLoading();
                    onDegreesFetchedSuccessfully(staticData.getHighestDegree());
                }

                @Override
                public void onFail(NetworkError networkError) {
                    // On failure only the loading indicator is hidden; the spinner is not set up
                    // by this presenter.
                    workEduView.hideLoading();
                }
            });
        } else {
            // Offline, nothing is fetched and the spinner receives no list from this presenter.
            workEduView.showNoInternetToast();
        }
    }

    private void onDegreesFetchedSuccessfully(ArrayList<StaticData.Basic> arrayList) {
        // A null result is treated as empty, which leaves only the placeholder in the spinner.
        arrayList = (arrayList == null) ? new ArrayList<StaticData.Basic>() : arrayList;
        degrees.addAll(arrayList);
        workEduView.setupEducationSpinner(degrees, getPosition());
    }

    private int getPosition() {
        if (getAppState().getUser().userHasDegree()) {
            String degree = getAppState().getUser().getDegree().getKey();
            if (!TextUtils.isEmpty(degree)) {
                // Starts at 1 to skip the placeholder and returns the first index whose key equals
                // the saved degree key, e.g. 3 when the fourth entry matches. Otherwise 0 is
                // returned, so the placeholder is selected.
                for (int i = 1; i < degrees.size(); i++) {
                    if (degrees.get(i).getKey().equals(degree)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    private void analytics(String event, String step) {
        Bundle bundle = new Bundle();
        bundle.putString("source", step);
        // Logs under the Onboarding category, with the step passed in the source parameter.
        getApp().getAnalytics().logEvent(event, "Onboarding", bundle);
    }
}
