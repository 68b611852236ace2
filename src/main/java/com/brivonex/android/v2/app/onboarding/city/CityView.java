package com.brivonex.android.v2.app.onboarding.city;

import com.brivonex.android.v2.app.commons.BaseView;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;

/**
 * Operations the presenter calls to fill the popular list and autocomplete and to show or hide the
 * popular list with its title.
 */
public interface CityView extends BaseView {
    void showPopularCities(ArrayList<StaticData.City> popularCities);

    void setupCityAutocomplete(ArrayList<StaticData.City> cities);

    void hidePopularCities();

    void showPopularCities();
}
