package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.brivonex.android.app.modal.City;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.modal.Height;
import com.brivonex.android.app.sqlite.EditPrefDBHandler;

/**
 * The city and height fields of the profile editor: cities looked up in the stored city list
 * (EDIT_PREF_CITY), the popular-city list shown under an empty city field, and the height spinner.
 */
public class CityUtils {

    /** The stored city with this name, any letter case; null when there is none. */
    public static City getCityFromName(Context aContext, String name) {
        for (EditPrefBasicDataModal city : EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_CITY", aContext, 2)) {
            if (city.getName() != null && city.getName().equalsIgnoreCase(name)) {
                return toCity(city);
            }
        }
        return null;
    }

    public static City getCityFromId(Context aContext, String id) {
        for (EditPrefBasicDataModal city : EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_CITY", aContext, 2)) {
            if (Utility.stringCompare(city.getCityId(), id)) {
                return toCity(city);
            }
        }
        return null;
    }

    private static City toCity(EditPrefBasicDataModal city) {
        return new City(city.getCityId(), city.getName(), city.getStateId(), city.getIDorCountryID());
    }

    /** Shows the popular cities while the city view is open and its field is empty; returns whether they show. */
    public static boolean showPopularCities(boolean visible, boolean isCityViewExpanded, Activity aActivity,
                                            View container, AutoCompleteTextView cityField) {
        if (isCityViewExpanded && cityField.getText().length() == 0) {
            container.setVisibility(View.VISIBLE);
            return true;
        }
        return visible;
    }

    public static boolean hidePopularCities(boolean visible, View container) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        return false;
    }

    /** Fills the spinner with the heights and selects the one whose id is selectedId (else the prompt). */
    public static void createHeightSpinner(Height[] heights, Activity aActivity, Spinner spinner, String selectedId,
                                           View.OnTouchListener touchListener) {
        ArrayAdapter<Height> adapter = new ArrayAdapter<>(aActivity, android.R.layout.simple_spinner_item, heights);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        for (int i = 0; i < heights.length; i++) {
            if (heights[i].getId().equals(selectedId)) {
                spinner.setSelection(i);
                break;
            }
        }
        spinner.setOnTouchListener(touchListener);
    }
}
