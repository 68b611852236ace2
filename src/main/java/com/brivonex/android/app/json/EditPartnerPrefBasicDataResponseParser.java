/*
 * Parses a JSON array of option entries for editing partner preferences into a list of models.
 * Where each entry's id is stored depends on a list type given by the caller. Null stands for
 * every failure and for an empty result: unset input, an empty array, malformed JSON, or running
 * out of memory while parsing.
 */
package com.brivonex.android.app.json;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditPartnerPrefBasicDataResponseParser {


    /**
     * For a non-empty array, returns one model per element, each marked unselected. Every element
     * must be a JSON object.
     */
    public static ArrayList<EditPrefBasicDataModal> getEditPrefBasicDataList(String responseString, int listType) {

        //listType decides which id the "key" field is stored as
        if (Utility.isSet(responseString)) {
            try {
                JSONArray jsonArray = new JSONArray(responseString);
                if (jsonArray.length() > 0) {

                    int responseSize = jsonArray.length();
                    ArrayList<EditPrefBasicDataModal> items = new ArrayList<>();
                    for (int i = 0; i < responseSize; i++) {
                        JSONObject item = jsonArray.optJSONObject(i);
                        EditPrefBasicDataModal modal = new EditPrefBasicDataModal();
                        if (!item.isNull("key")) {
                            // Type 1 stores key as the state id. Type 3 parses it as an integer
                            // degree id, and a non-numeric key there throws NumberFormatException,
                            // which this method does not catch. Type 0 and every other value,
                            // including 2, store it in the id/country field.
                            if (listType == 0) {
                                modal.setIDorCountryID(item.optString("key"));
                            } else if (listType == 1) {
                                modal.setStateId(item.optString("key"));
                            } else if (listType == 3) {
                                modal.setDegreeId(Integer.parseInt(item.optString("key")));
                            } else {
                                modal.setIDorCountryID(item.optString("key"));
                            }
                        }

                        // These explicit fields run after the key mapping, so they override it.
                        // With list type 1 and both key and state_id present, state_id wins;
                        // country_id likewise replaces a key stored in the id/country field.
                        if (!item.isNull("state_id")) {
                            modal.setStateId(item.optString("state_id"));
                        }

                        if (!item.isNull("city_id")) {
                            modal.setCityId(item.optString("city_id"));
                        }

                        if (!item.isNull("country_id")) {
                            modal.setIDorCountryID(item.optString("country_id"));
                        }


                        // value is preferred over name. With neither present, the name is not set.
                        if (!item.isNull("value")) {
                            modal.setName(item.optString("value"));
                        } else if (!item.isNull("name")) {
                            modal.setName(item.optString("name"));
                        }
                        modal.setIsSelected(false);
                        items.add(modal);
                    }

                    return items;
                } else {
                    return null;
                }
            } catch (JSONException e) {
                Crashlytics.logException(e);
                return null;
            } catch (OutOfMemoryError error) {
                return null;
            }
        } else {
            return null;
        }

    }
}
