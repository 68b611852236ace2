/*
 * Loads reference data needed for profile editing and sends edited profile sections to the server.
 * fetchStaticData asks EditPrefDBHandler for a URL for the user's data URL. If that URL is not
 * set, it reports success at once; otherwise it downloads the data, stores it locally and then
 * reports success. updateBasicDataOnServer turns one edited page's fields into form parameters,
 * clears the cached edit, profile and match data, and posts the update, with the result going to
 * the caller's handler.
 */
package com.brivonex.android.app;

import android.content.Context;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnDataFetchedInterface;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.sqlite.EditPrefDBHandler;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;

import org.json.JSONObject;

public class HttpTasks {

    /**
     * Either callback may run later on the HTTP handler's thread; when no request is needed,
     * onSuccess runs synchronously before this method returns.
     */
    public static void fetchStaticData(final Context context, final UserData userData, final Constants.EditProfilePageType editProfilePageType, final OnDataFetchedInterface onDataFetchedInterface, String apiPath) {
        // The returned string, not userData's URL, is the key used when the response is stored
        // below.
        final String url = EditPrefDBHandler.checkBasicDataExists(userData.getDataUrl(), context);
        if (!Utility.isSet(url)) {
            onDataFetchedInterface.onSuccess(editProfilePageType, userData);
        } else {
            CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(context, apiPath, "fetch_static_data") {

                @Override
                public void onRequestSuccess(JSONObject response) {
                    // Stores the data before notifying, so the onSuccess receiver can read it from
                    // the local database.
                    EditPrefDBHandler.insertBasicDataInDB(response, url, context);
                    onDataFetchedInterface.onSuccess(editProfilePageType, userData);
                }

                @Override
                public void onRequestFailure(Exception e) {
                    onDataFetchedInterface.onFailure(e);
                }
            };
            OkHttpHandler.httpGet(context, userData.getDataUrl(), handler);
        }
    }

    /**
     * The caller's handler gets the POST result; a null page type fails at once with a null
     * exception, so onRequestFailure must accept null.
     */
    public void updateBasicDataOnServer(UserData userData, Constants.EditProfilePageType editProfilePageType, Context context, CustomOkHttpResponseHandler responseHandler) {
        if (editProfilePageType == null) {
            responseHandler.onRequestFailure(null);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Page types without a case here, and INTERESTS when interests are null, still clear the
        // caches and post with no parameters.
        switch (editProfilePageType) {
            case PROFESSION:
                params.put("param", "worknew");
                params.put("TM_Designation_0", Utility.encodeURI(userData.getCurrentTitle()));
                if (userData.getCompanies() != null)
                    params.put("TM_Company_name_0", Utility.encodeURI(userData.getCompaniesForSaving()));
                if (userData.getIsNotWorking()) {
                    params.put("TM_Working_area", "no");
                }
                if (userData.getIncome() != null) {
                    // The income range must be "start-end": "300000-500000" sends 300000 and
                    // 500000, while "300000" or "1-2-3" splits to a length other than 2 and sends
                    // no income fields.
                    String incomes[] = userData.getIncome().split("-");
                    if (incomes.length == 2) {
                        params.put("TM_Income_start", incomes[0]);
                        params.put("TM_Income_end", incomes[1]);
                    }
                }
                break;
            case EDUCATION:
                params.put("param", "education");
                params.put("TM_Education_0", userData.getHighestDegree());
                if (userData.getColleges() != null)
                    params.put("TM_Institute_0", Utility.encodeURI(userData.getCollegesForSaving()));
                break;
            case AGE:
                params.put("param", "basics");
                params.put("fname", userData.getFname());
                params.put("lname", userData.getLname());
                // Concatenating with an empty string turns the date parts into strings for the
                // form map.
                params.put("TM_S1_WhenBornDay", "" + userData.getDob_d());
                params.put("TM_S1_WhenBornMonth", "" + userData.getDob_m());
                params.put("TM_S1_WhenBornYear", "" + userData.getDob_y());
                params.put("TM_S3_StayCountry", "" + userData.getCountry().toString());
                // State and city are sent as hyphen-joined paths starting with the country:
                // country 91, state 5 and city 12 give "91", "91-5" and "91-5-12".
                params.put("TM_S3_StayState", "" + userData.getCountry().toString() + "-" + userData.getStateId());
                params.put("TM_S3_StayCity", "" + userData.getCountry().toString() + "-" + userData.getStateId() + "-" + userData.getCityId());
                params.put("TM_S1_HeightFoot", userData.getHeight_feet());
                params.put("TM_S1_HeightInch", userData.getHeight_inches());
                params.put("TM_Marital_status", userData.getMaritalStatus());
                break;
            case INTERESTS:
                if (userData.getInterests() != null) {
                    params.put("param", "interest");
                    params.put("TM_interest", userData.getInterestsForSaving(false));
                }
                break;
            case BIO:
                params.put("param", "bio");
                params.put("bio_text", userData.getmBio());
                break;
        }
        // The caches are cleared before the request is sent and whatever its outcome, so the next
        // read of these pages and of matches goes to the server.
        CachingDBHandler.deleteURL(context, ConstantsUrls.get_user_edit_url(), Utility.getMyId(context));
        CachingDBHandler.deleteURL(context, ConstantsUrls.get_my_profile_url(), Utility.getMyId(context));
        MatchesDbHandler.clearMatchesCache(context);
        OkHttpHandler.httpPost(context, ConstantsUrls.get_user_update_url(), params, responseHandler);
    }

}
