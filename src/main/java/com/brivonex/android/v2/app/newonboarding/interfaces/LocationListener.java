/*
 * City click callbacks. City-list clicks carry the city and country ids, while top-city clicks
 * carry only position, text and the checklist flag.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

public interface LocationListener {
    void onCityListItemClick(
            int position, String displayText, String cityId, Boolean isCheckList,String countryId);

    void onTopCitiesClick(
            int position, String displayText, Boolean isCheckList);
}
