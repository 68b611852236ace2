package com.brivonex.android.v2.app.onboarding.city;

import com.brivonex.android.v2.models.StaticData;

/**
 * Contract the city view uses to report typing and picks, either from the popular list by position
 * or from autocomplete suggestions.
 */
public interface CityPresenter {
    void setCityView(CityView cityView);

    void onTextChangeValue(CharSequence charSequence);

    void onPopularCitySelected(int adapterPosition);

    void onCitySuggestionSelected(StaticData.City city);
}
