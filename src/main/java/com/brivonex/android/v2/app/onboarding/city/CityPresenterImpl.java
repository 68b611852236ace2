/*
 * Drives the city picker, and setCityView must be called first because it stores the view and
 * starts loading at once. On success, the popular cities fill both a local list and the view's
 * list, and the full list feeds autocomplete. On failure, or with no connection, a toast is shown.
 * A pick from either source is logged to analytics and then passed to the hosting CityActivity.
 */
package com.brivonex.android.v2.app.onboarding.city;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;

public class CityPresenterImpl extends BasePresenterImpl implements CityPresenter {

    private CityView cityView;
    private StaticData.City city;
    private Fragment fragment;
    private Activity activity;
    private boolean isFragment;
    private static final String DROPDOWN = "Dropdown", POPULAR = "Popular";

    /**
     * Holds the same items, in the same order, that were handed to the view's list, so an adapter
     * position from a tapped row indexes straight into it.
     */
    private ArrayList<StaticData.City> popularCities;

    public CityPresenterImpl(Fragment fragment, StaticData.City city) {
        this.fragment = fragment;
        this.city = city;
        this.isFragment = true;
        popularCities = new ArrayList<>();
    }

    @Override
    public void setCityView(final CityView cityView) {
        this.cityView = cityView;
        init();
    }

    @Override
    public void onTextChangeValue(final CharSequence charSequence) {
        // Empty text brings back the popular list and its title; any typed character hides them so
        // the autocomplete dropdown takes over.
        if (TextUtils.isEmpty(charSequence)) {
            cityView.showPopularCities();
        } else {
            cityView.hidePopularCities();
        }
    }

    private void init() {
        // Loading is shown only when a request is made, and both callbacks hide it before touching
        // the view again.
        if (getApp().isInternetConnected()) {
            cityView.showLoading();
            StaticData.fetchCities(new NetworkInteractionListener<StaticData>() {
                @Override
                public void onSuccess(final StaticData result) {
                    cityView.hideLoading();
                    popularCities.addAll(result.getPopularCities());
                    cityView.showPopularCities(popularCities);
                    cityView.setupCityAutocomplete(result.getCities());
                }

                @Override
                public void onFail(final NetworkError networkError) {
                    cityView.hideLoading();
                    cityView.showErrorToast(networkError.message);
                }
            });
        } else {
            cityView.showNoInternetToast();
        }
    }

    private CityActivity getActivityInstance() {
        // Casts the host to CityActivity, so the fragment must be attached to that activity when a
        // city is picked.
        return (CityActivity) (isFragment ? fragment.getActivity() : this.activity);
    }

    @Override
    public void onPopularCitySelected(final int adapterPosition) {
        analytics(popularCities.get(adapterPosition), false);
        getActivityInstance().onCitySelected(popularCities.get(adapterPosition));
    }

    @Override
    public void onCitySuggestionSelected(final StaticData.City selectedCity) {
        analytics(selectedCity, true);
        getActivityInstance().onCitySelected(selectedCity);
    }

    /**
     * Logs a "City Selected" event carrying the source and the city name. For example, tapping a
     * popular row sends source "Popular" with that city's name, while a suggestion sends
     * "Dropdown".
     */
    private void analytics(StaticData.City city, boolean isDropdown) {
        Bundle params = new Bundle();
        params.putString("source", (isDropdown) ? DROPDOWN : POPULAR);
        params.putString("city", city.getName());
        getApp().getAnalytics().logEvent("City Selected", "City", params);
    }
}
