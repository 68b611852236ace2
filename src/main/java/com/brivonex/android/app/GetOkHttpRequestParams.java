/*
 * Turns a request type and its data object into form parameters. Each handled type expects a
 * matching runtime type for data: a quiz modal, a string map, a preference modal or a bio string.
 * Any other request type yields an empty map. The one-argument overload passes null data, which
 * suits only types whose case reads no data.
 */
package com.brivonex.android.app;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.modal.EditPrefSaveModal;
import com.brivonex.android.app.modal.SelectQuizModal;

import java.util.HashMap;
import java.util.Map;

public class GetOkHttpRequestParams {

    public static Map<String, String> getHttpRequestParams(Constants.HttpRequestType httpRequestType, Object data) {
        Map<String, String> params = new HashMap<>();
        // A null request type makes the switch throw NullPointerException.
        switch (httpRequestType) {
            case SUBMIT_QUIZ:
                SelectQuizModal selectQuizModal = (SelectQuizModal) data;
                params.put("quiz_id", selectQuizModal.getmQuizId());
                params.put("answers", selectQuizModal.getAnswersAsJSONString());
                break;

            case COMPARE_QUIZ:
                // Copies every entry as is; a data object of another type throws
                // ClassCastException here.
                HashMap<String, String> reqData = (HashMap<String, String>) data;
                for (String key : reqData.keySet()) {
                    params.put(key, reqData.get(key));
                }
                break;

            case EDIT_PREF_SAVE:
                EditPrefSaveModal pref = (EditPrefSaveModal) data;
                params.put("lookingAgeStart", pref.lookingAgeStart);
                params.put("lookingAgeEnd", pref.lookingAgeEnd);
                params.put("start_height", pref.start_height);
                params.put("end_height", pref.end_height);
                params.put("marital_status_spouse", pref.marital_status_spouse);
                params.put("spouseCountry", pref.spouseCountry);
                params.put("spouseState", pref.spouseState);
                params.put("spouseCity", pref.spouseCity);
                params.put("education_spouse", pref.education_spouse);
                params.put("income_spouse_start", pref.income_spouse_start);
                params.put("income", pref.income);
                params.put("isStrict", pref.isStrict);
                // These two fields are converted with String.valueOf, for example true becomes
                // "true".
                params.put("show_us_profiles", String.valueOf(pref.show_us_profiles));
                params.put("show_select_profiles", String.valueOf(pref.show_select_profiles));
                break;

            case BIO_SUBMIT:
                String bioText = (String) data;
                // With null data, as from the one-argument overload, this stores a null value,
                // which HashMap allows.
                params.put("bio_text", bioText);
                break;

        }
        return params;
    }

    /**
     * The params of a request type that takes no data of its own.
     */
    public static Map<String, String> getHttpRequestParams(Constants.HttpRequestType httpRequestType) {
        // For SUBMIT_QUIZ, COMPARE_QUIZ or EDIT_PREF_SAVE, null data throws NullPointerException.
        // For BIO_SUBMIT it maps bio_text to null, and for other types it returns an empty map.
        return getHttpRequestParams(httpRequestType, null);
    }
}
