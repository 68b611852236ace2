package com.brivonex.android.app.utility;

import android.content.Context;
import android.content.res.TypedArray;

import com.brivonex.android.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Country-dependent choices of the legacy screens. Countries are known by their ISO 3166 numeric
 * code, which is also what a COUNTRY prints as; India is the default.
 */
public class CountryUtils {

    public enum COUNTRY {
        IN(356), US(840), DEFAULT(356);

        private final int id;

        COUNTRY(int id) {
            this.id = id;
        }

        public int value() {
            return id;
        }

        @Override
        public String toString() {
            return String.valueOf(id);
        }
    }

    /** The country with this code; DEFAULT for codes the app has no country for. */
    public static COUNTRY getCountryFromId(int id) {
        return id == COUNTRY.US.id ? COUNTRY.US : id == COUNTRY.IN.id ? COUNTRY.IN : COUNTRY.DEFAULT;
    }

    /** The user's country, from the SIM's network. */
    public static COUNTRY getUserCountry(Context aContext) {
        String code = Utility.getCountryCode(aContext);
        return "us".equalsIgnoreCase(code) ? COUNTRY.US : COUNTRY.IN;
    }

    /** States are asked for in the US only; elsewhere cities are picked directly. */
    public static boolean isStateVisible(Context aContext) {
        return getUserCountry(aContext) == COUNTRY.US;
    }

    /** True when the US is among the chosen countries (keys are country codes). */
    public static boolean isStateVisible(Map<String, Boolean> selectedCountryIds) {
        return selectedCountryIds != null && Boolean.TRUE.equals(selectedCountryIds.get(COUNTRY.US.toString()));
    }

    /** Pictures of the spark offer, one for each buy_sparks_text entry; the caller recycles it. */
    public static TypedArray getSparkImagesArray(Context aContext) {
        return aContext.getResources().obtainTypedArray(R.array.buy_sparks_images);
    }

    /** The identity documents accepted in the user's country, as [{"label", "value"}, ...]. */
    public static String getPhotoIdTypesJson(Context aContext) {
        String[][] types = getUserCountry(aContext) == COUNTRY.US
                ? new String[][]{{"Passport", "passport"}, {"Driving License", "driving_license"}, {"State ID", "state_id"}}
                : new String[][]{{"Passport", "passport"}, {"Aadhaar Card", "aadhaar"}, {"PAN Card", "pan"},
                {"Driving License", "driving_license"}, {"Voter ID", "voter_id"}};
        JSONArray array = new JSONArray();
        try {
            for (String[] type : types) {
                array.put(new JSONObject().put("label", type[0]).put("value", type[1]));
            }
        } catch (JSONException ignored) {
        }
        return array.toString();
    }

    /** Up to count hashtags from the suggestion list, in random order, leaving out the user's own. */
    public static ArrayList<String> getRandomHashtags(Context context, int count, List<String> userHashtags) {
        List<String> pool = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.random_hashtags)));
        if (userHashtags != null) {
            pool.removeAll(userHashtags);
        }
        Collections.shuffle(pool);
        return new ArrayList<>(pool.subList(0, Math.min(count, pool.size())));
    }
}
