package com.brivonex.android.app;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.modal.SelectQuizModal;

import java.util.HashMap;
import java.util.Map;

public class GetOkHttpRequestParams {

    /**
     * data must match the request type: SelectQuizModal, HashMap or String. Anything else throws
     * ClassCastException. Any other request type returns an empty map.
     */
    public static Map<String, String> getHttpRequestParams(Constants.HttpRequestType httpRequestType, Object data) {
        Map<String, String> params = new HashMap<>();
        switch (httpRequestType) {
            case SUBMIT_QUIZ:
                SelectQuizModal selectQuizModal = (SelectQuizModal) data;
                params.put("quiz_id", selectQuizModal.getmQuizId());
                params.put("answers", selectQuizModal.getAnswersAsJSONString());
                break;

            case COMPARE_QUIZ:
                HashMap<String, String> reqData = (HashMap<String, String>) data;
                // Copies every entry, so later changes to reqData do not alter params.
                for (String key : reqData.keySet()) {
                    params.put(key, reqData.get(key));
                }
                break;

            case BIO_SUBMIT:
                String imgJSON = (String) data;
                params.put("bio_text", imgJSON);
                break;

        }
        return params;
    }

    /**
     * The params of a request type that takes no data of its own.
     */
    public static Map<String, String> getHttpRequestParams(Constants.HttpRequestType httpRequestType) {
        return getHttpRequestParams(httpRequestType, null);
    }
}
