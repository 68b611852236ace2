/*
 * Reads the prefill data for the edit-preference screen from one JSON response and builds a single
 * model from it. Four optional sections, basics_data, demo, trait and work, each fill their own
 * fields. A section that is missing or null leaves its fields as empty strings. The top-level
 * flags fall back to false and is_strict falls back to "no". Any JSONException, such as a section
 * that is present but not an object, is logged and yields null rather than a partial model.
 */
package com.brivonex.android.app.json;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.app.modal.EditPreferencePrefillModelNew;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPreferencePrefillNewResponseParser {
    public static EditPreferencePrefillModelNew parseEditPreferencePrefillResponse(String responseString) {
        if (!CheckJSONObject.isJSONStringValid(responseString)) {
            return null;
        }
        if (null == responseString) {
            return null;
        }
        String basics_url = "";
        String minHeight = "", maxHeight = "";
        String education = "", minIncome = "", maxIncome = "", income_details = "";

        try {

            JSONObject jsonObject = new JSONObject(responseString);

            boolean usProfilesEnabled = jsonObject.optBoolean("us_profiles_enabled", false);
            boolean showUsProfiles = jsonObject.optBoolean("show_us_profiles", false);
            boolean postSaveNudgeEnabled = jsonObject.optBoolean("post_save_nudge_enabled", false);
            String isStrictOverall = jsonObject.optString("is_strict", "no");
            boolean postSaveCityStateNudgeEnabled = jsonObject.optBoolean("post_save_city_state_nudge_enabled", false);
            boolean selectToggleEnabled = jsonObject.optBoolean("select_toggle_enabled", false);
            boolean showSelectProfiles = jsonObject.optBoolean("show_select_profiles", false);

            // Only the url is read from basics_data.
            if (!jsonObject.isNull("basics_data")) {
                JSONObject brivonex_basics_data = jsonObject.optJSONObject("basics_data");
                basics_url = brivonex_basics_data.optString("url");
            }


            JSONObject brivonex_demographics_data;
            String user_id = "", minAge = "", maxAge = "", marital_status = "", location_for_matching = "";
            String countries="", states="", cities="";
            if (!jsonObject.isNull("demo")) {
                brivonex_demographics_data = jsonObject.getJSONObject("demo");
                user_id = brivonex_demographics_data.optString("user_id");
                minAge = brivonex_demographics_data.optString("start_age");
                maxAge = brivonex_demographics_data.optString("end_age");
                marital_status = brivonex_demographics_data.optString("marital_status_new");
                location_for_matching = brivonex_demographics_data.optString("location_preference_for_matching");
                countries = brivonex_demographics_data.optString("countries");
                // The country default applies only inside demo. Without a demo section, countries
                // stays an empty string, while a demo with no countries gets
                // CountryUtils.COUNTRY.DEFAULT.
                if(!Utility.isSet(countries)){
                    countries = CountryUtils.COUNTRY.DEFAULT.toString();
                }
                states = brivonex_demographics_data.optString("states");
                cities = brivonex_demographics_data.optString("cities");
            }

            JSONObject brivonex_attributes_data;
            if (!jsonObject.isNull("trait")) {
                brivonex_attributes_data = jsonObject.getJSONObject("trait");

                minHeight = brivonex_attributes_data.optString("start_height");
                maxHeight = brivonex_attributes_data.optString("end_height");
                income_details = brivonex_attributes_data.optString("income_details");

            }

            JSONObject brivonex_social_data = null;
            String working_at = "", working_as = "";
            String incomes = null;
            if (!jsonObject.isNull("work")) {
                brivonex_social_data = jsonObject.getJSONObject("work");

                working_at = brivonex_social_data.optString("working_area");
                working_as = brivonex_social_data.optString("industry");
                // Education and the income range come from the work section, not from trait, even
                // though they are declared with the trait fields above.
                education = brivonex_social_data.optString("education");
                minIncome = brivonex_social_data.optString("income_start");
                maxIncome = brivonex_social_data.optString("income_end");

                // The income array is flattened to a comma list by stripping brackets and quotes
                // from its JSON text, so ["3","5"] becomes 3,5. incomes stays null, not empty,
                // when work or income is missing.
                if (!brivonex_social_data.isNull("income")) {
                    incomes = brivonex_social_data.optString("income");
                    incomes = incomes.replace("[", "").replace("]", "");
                    incomes = incomes.replaceAll("\"", "");
                }

            }

            // The constructor takes these values by position, and many of them are Strings. Adding
            // or reordering a field means matching the constructor's parameter order exactly.
            return new EditPreferencePrefillModelNew(basics_url, user_id, minAge, maxAge, marital_status,
                      location_for_matching, countries,states,cities, minHeight, maxHeight, working_at,
                    working_as, education, minIncome, maxIncome, income_details, incomes, showUsProfiles,
                    usProfilesEnabled, showSelectProfiles, selectToggleEnabled, postSaveNudgeEnabled,
                    postSaveCityStateNudgeEnabled, isStrictOverall);


        } catch (JSONException e) {
            Crashlytics.logException(e);
        }

        return null;
    }
}
