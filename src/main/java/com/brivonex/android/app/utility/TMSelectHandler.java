/*
 * Answers Select membership and nudge questions from per-user values in RFHandler, stored under
 * the current user's id, and runs the Select quiz through QuizHandler. The nudge checks combine
 * the enabled and membership flags with an action threshold and a gap in hours, converted to
 * milliseconds. QuizHandler fetches and submits the quiz through the authenticated Retrofit client
 * and fetches the comparison with a match through OkHttpHandler. Answers in progress are kept
 * under SELECT_QUIZ_ID and SELECT_QUIZ_DATA and merged back into a fetched quiz with the same id,
 * and every result goes to a QuizHandlerListener that unregister clears.
 */
package com.brivonex.android.app.utility;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.R;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.SelectQuiz;
import com.brivonex.android.app.modal.SelectQuizCompareModal;
import com.brivonex.android.app.modal.SelectQuizModal;
import com.brivonex.android.app.modal.SelectQuizQuesCompareResp;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.io.http.rest.listeners.ApiClient;
import com.brivonex.android.io.http.rest.listeners.WebAPIService;
import com.brivonex.android.io.model.CommanResponse;
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess;
import com.brivonex.android.v2.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TMSelectHandler {

    public static boolean shouldShowSelectNudge(Context aContext) {

        // Reads the SELECT_NUDGE_* keys directly and has no action threshold. The frequency in
        // hours becomes milliseconds: 24 gives 86,400,000, and an unset frequency gives 0.
        final String aMatchId = Utility.getMyId(aContext);
        return TMSelectHandler.isSelectEnabled(aContext)
                && !TMSelectHandler.isSelectMember(aContext)
                && RFHandler.getBool(aContext, aMatchId,
                "SELECT_NUDGE_ENABLED")
                && TimeUtils.isDifferenceGreater(RFHandler.getString(aContext,
                aMatchId, "SELECT_NUDGE_LAST_TS"),
                RFHandler.getInt(aContext, aMatchId,
                        "SELECT_NUDGE_FREQUENCY", 0) * 60
                        * 60 * 1000L);

    }

    public static boolean hasUserAlreadyEnteredBio(Context context) {
        return Utility.isSet(Utility.getMyEditedBio(context));
    }

    public static ArrayList<String> getServicesList(Context mContext) {
        ArrayList<String> list = null;
        String value = RFHandler.getString(mContext, Utility.getMyId(mContext),
                "SELECT_SERVICES_ADDED");

        // Null when nothing is stored.
        if (!Utility.isSet(value)) {
            return null;
        }

        try {
            JSONArray tempJSONArray;
            tempJSONArray = new JSONArray(value);

            // An empty array also gives null. An array whose entries all fail Utility.isSet gives
            // an empty list, and ["a",""] gives [a].
            if (tempJSONArray.length() > 0) {
                list = new ArrayList<>();

                for (int i = 0; i < tempJSONArray.length(); i++) {
                    String option = tempJSONArray.optString(i);
                    if (Utility.isSet(option)) {
                        list.add(option);
                    }
                }
            }

            return list;
        } catch (JSONException e) {
            // On bad JSON the list is still null, so the method returns null, the same as when
            // nothing is stored.
            e.printStackTrace();
        }
        return list;
    }

    public static boolean isSelectMember(Context aContext) {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "IS_SELECT_MEMBER");
    }

    public static int getSelectDaysLeft(Context aContext) {
        // 0 when unset.
        return RFHandler.getInt(aContext, Utility.getMyId(aContext), "SELECT_DAYS_LEFT", 0);
    }

    /** The Select call to action of the side menu, as sent in my_select. */
    public static String getSelectSideCta(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_SIDE_CTA");
    }

    public static String getSelectProfileCtaSubText(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_PROFILE_CTA_SUBTEXT");
    }

    public static boolean isSelectQuizPlayed(Context aContext) {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "IS_SELECT_QUIZ_PLAYED");
    }

    public static void setSelectQuizPlayed(Context aContext, boolean isSelectQuizPlayed) {
        RFHandler.insert(aContext, Utility.getMyId(aContext), "IS_SELECT_QUIZ_PLAYED", isSelectQuizPlayed);
    }

    public static boolean isSelectEnabled(Context mContext) {
        return RFHandler.getBool(mContext, Utility.getMyId(mContext),
                "SELECT_ENABLED");
    }

    public static class QuizHandler {

        private Context mContext;
        /**
         * Cleared by unregister; every callback checks it before reporting.
         */
        private QuizHandlerListener mQuizHandlerListener;

        public QuizHandler(Context mContext, QuizHandlerListener mQuizHandlerListener) {
            this.mContext = mContext;
            this.mQuizHandlerListener = mQuizHandlerListener;
        }

        /**
         * Empties the saved quiz id, the answers and the edited bio together. An empty quiz id
         * makes isQuizAlreadyPlayed false and retrieveQuizData return null.
         */
        private void clearQuizData() {
            RFHandler.insert(mContext, Utility.getMyId(mContext), "SELECT_QUIZ_ID", "");
            RFHandler.insert(mContext, Utility.getMyId(mContext), "SELECT_QUIZ_DATA", "");
            RFHandler.insert(mContext, Utility.getMyId(mContext), "EDITED_BIO", "");
        }

        /**
         * True as soon as saveQuizData has stored any quiz id, even with no answers.
         */
        public boolean isQuizAlreadyPlayed() {
            return Utility.isSet(RFHandler.getString(mContext, Utility.getMyId(mContext),
                    "SELECT_QUIZ_ID"));
        }

        public void saveQuizData(SelectQuizModal mQuizData) {

            if (mQuizData != null) {
                // The id is stored even when no question has an answer.
                RFHandler.insert(mContext, Utility.getMyId(mContext), "SELECT_QUIZ_ID", mQuizData.getmQuizId());

                JSONObject selectQuizSavedDataJsonObject = new JSONObject();
                for (SelectQuizModal.SelectQuizQuestionModal selectQuizQuestionModal : mQuizData.getSelectQuizQuestionModals()) {
                    try {
                        // Answers are keyed by question id, so a repeated id keeps the last
                        // answer. org.json's put with a null value removes the key, so unanswered
                        // questions are left out.
                        selectQuizSavedDataJsonObject.put(selectQuizQuestionModal.getmQuesId(), selectQuizQuestionModal.getmSelectedOptionId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                RFHandler.insert(mContext, Utility.getMyId(mContext), "SELECT_QUIZ_DATA",
                        selectQuizSavedDataJsonObject.toString());
            }
        }

        private SelectQuizModal checkAndSetSavedResponses(SelectQuizModal selectQuizModal) {
            SelectQuizModal selectQuizModalSavedData = retrieveQuizData();

            if (selectQuizModalSavedData != null) {
                // Saved answers apply only to the quiz they were made for. A different id wipes
                // them through clearQuizData and leaves the fetched quiz as it is.
                if (Utility.stringCompare(selectQuizModalSavedData.getmQuizId(), selectQuizModal.getmQuizId())) {
                    // restore saved answers onto the matching questions of the fetched quiz
                    int completedQuiz = 0;
                    for (SelectQuizModal.SelectQuizQuestionModal selectQuizQuestionModalSavedData
                            : selectQuizModalSavedData.getSelectQuizQuestionModals()) {
                        // indexOf matches a saved entry to a fetched question through
                        // SelectQuizQuestionModal.equals. A saved question that the fetched quiz
                        // lacks is skipped.
                        int currSavedQuesPos = selectQuizModal.getSelectQuizQuestionModals()
                                .indexOf(selectQuizQuestionModalSavedData);
                        if (currSavedQuesPos != -1) {
                            String selectedId = selectQuizQuestionModalSavedData.getmSelectedOptionId();
                            selectQuizModal.getSelectQuizQuestionModals().get(currSavedQuesPos)
                                    .setmSelectedOptionId(selectedId);
                            // Every saved answer with a selected option id is counted as
                            // completed.
                            if (Utility.isSet(selectedId)) {
                                completedQuiz++;
                            }
                        }
                    }
                    // Replaces any total the fetched quiz carried. With 4 saved answers that have
                    // ids, 3 of them matching fetched questions, 3 is stored.
                    selectQuizModal.setmTotalCompletedQuestions(completedQuiz);

                } else {
                    clearQuizData();
                }

            }
            // The same object is changed in place and returned, which is why fetchQuizData can
            // ignore the return value.
            return selectQuizModal;
        }

        private SelectQuizModal retrieveQuizData() {
            String quizId = RFHandler.getString(mContext, Utility.getMyId(mContext), "SELECT_QUIZ_ID");
            if (Utility.isSet(quizId)) {

                ArrayList<SelectQuizModal.SelectQuizQuestionModal> selectQuizQuestionModals = null;
                try {
                    String selectQuizStringOptionsData = RFHandler.getString(mContext,
                            Utility.getMyId(mContext), "SELECT_QUIZ_DATA");
                    // Empty or non-JSON data throws here and leaves the list null.
                    JSONObject selectQuizJsonObject = new JSONObject(selectQuizStringOptionsData);
                    selectQuizQuestionModals = new ArrayList<>();
                    Iterator<?> keys = selectQuizJsonObject.keys();

                    while (keys.hasNext()) {
                        // Each key is a question id and its value the saved option id, as
                        // saveQuizData wrote them.
                        String key = (String) keys.next();
                        String value = selectQuizJsonObject.optString(key);
                        selectQuizQuestionModals.add(new SelectQuizModal.SelectQuizQuestionModal(key, value));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Returns null unless at least one answer was read, so a stored id with empty data
                // counts as no saved quiz here.
                if (selectQuizQuestionModals != null && selectQuizQuestionModals.size() > 0) {
                    return new SelectQuizModal(quizId, selectQuizQuestionModals);
                }

            }

            return null;
        }

        public void fetchQuizData() {

            WebAPIService apiService = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
            // Gson is used here only to parse error bodies.
            final Gson gson = new GsonBuilder().setPrettyPrinting().create();
            apiService.getQuiz()
                    .enqueue(new Callback<SelectQuiz>() {
                        @Override
                        public void onResponse(Call<SelectQuiz> call, Response<SelectQuiz> response) {
                            SelectQuizModal selectQuizModal = null;
                            String error = null;
                            HashMap<String, String> props = null;
                            boolean isFetchSuccess = false;

                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // Saved answers are merged into the payload before the
                                    // listener sees it.
                                    selectQuizModal = response.body().getPayload();
                                    checkAndSetSavedResponses(selectQuizModal);
                                    isFetchSuccess = true;
                                } else {
                                    error = mContext.getString(R.string.SERVER_ERROR_SMALL);
                                }
                            } else {
                                try {
                                    // The error body of an unsuccessful response is parsed for its
                                    // message, which is both shown as a toast and passed to the
                                    // listener. If parsing fails, the exception's message is used
                                    // instead.
                                    CommanResponse commanResponse = gson.fromJson(response.errorBody().string(), CommanResponse.class);
                                    ToastUtil.error(mContext, commanResponse.getMessage());
                                    error = commanResponse.getMessage();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    error = e.getMessage();
                                }
                                // props carry the HTTP code only for error responses; a successful
                                // call is tracked with null props.
                                props = new HashMap<>();
                                props.put("error", "ResponseCode : " + response.code());
                            }
                            // Tracking happens before the listener call on every response path.
                            BrivoNexTrackEvent.trackEvent(mContext, "select", "quiz", 0L, isFetchSuccess ?
                                    "fetch_success" : "fetch_fail", props);
                            if (mQuizHandlerListener != null) {
                                mQuizHandlerListener.onQuizFetch(isFetchSuccess, selectQuizModal, error);
                            }
                        }

                        @Override
                        public void onFailure(Call<SelectQuiz> call, Throwable t) {
                            // A transport failure shows the throwable's message as a toast, then
                            // tracks it and reports it.
                            ToastUtil.message(mContext, t.getMessage());
                            HashMap<String, String> props = new HashMap<>();
                            props.put("error", t.getMessage());
                            BrivoNexTrackEvent.trackEvent(mContext, "select", "quiz", 0L, "fetch_fail", props);
                            if (mQuizHandlerListener != null) {
                                mQuizHandlerListener.onQuizFetch(false, null, t.getMessage());
                            }
                        }
                    });

        }

        public void submitQuizData(SelectQuizModal quizSubmitData, final FragmentActivity activity) {

            WebAPIService apiService = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
            final Gson gson = new GsonBuilder().setPrettyPrinting().create();

            // A fresh modal carries only the id, the answers as a JSON string and an empty bio,
            // not the questions.
            SelectQuizModal selectQuizDataToSubmit = new SelectQuizModal();
            selectQuizDataToSubmit.setmQuizId(quizSubmitData.getmQuizId());
            selectQuizDataToSubmit.setAnswers(quizSubmitData.getAnswersAsJSONString());
            selectQuizDataToSubmit.setBioText("");

            apiService.submitQuiz(selectQuizDataToSubmit).enqueue(new Callback<ResponseSuccess>() {
                @Override
                public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                    String serverError = null;
                    if (!response.isSuccessful()) {
                        try {
                            CommanResponse commanResponse = gson.fromJson(response.errorBody().string(), CommanResponse.class);
                            ToastUtil.error(mContext, commanResponse.getMessage());
                            serverError = commanResponse.getMessage();
                        } catch (Exception e) {
                            e.printStackTrace();
                            serverError = e.getMessage();
                        }
                    }

                    if (mQuizHandlerListener != null) {
                        // Success follows the HTTP status alone, and serverError is null when the
                        // call succeeded.
                        mQuizHandlerListener.onQuizSubmit(response.isSuccessful(), serverError);
                        Analytics.track("profile_compat_quiz_submit");
                    }
                }

                @Override
                public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                    ToastUtil.message(mContext, t.getMessage());
                    if (mQuizHandlerListener != null) {
                        mQuizHandlerListener.onQuizSubmit(false, t.getMessage());
                    }
                }
            });

        }

        public void fetchQuizResultData(String mOtherUserId, boolean isMatchSelectMember) {

            CustomOkHttpResponseHandler quizResultHandler = new CustomOkHttpResponseHandler(mContext) {
                @Override
                public void onRequestSuccess(JSONObject responseJSON) {
                    boolean isSuccess = false;
                    String error = null;
                    SelectQuizCompareModal selectQuizCompareModal = null;

                    // A 200 response still fails when it has no questions object, through
                    // parseCompareQuizResponse returning null.
                    if (responseJSON.optInt("responseCode") != 200) {
                        error = mContext.getString(R.string.SERVER_ERROR_SMALL);
                    } else {
                        selectQuizCompareModal = parseCompareQuizResponse(responseJSON);
                        if (selectQuizCompareModal == null) {
                            error = mContext.getString(R.string.SERVER_ERROR_SMALL);
                        } else {
                            isSuccess = true;
                        }
                    }

                    if (mQuizHandlerListener != null) {
                        mQuizHandlerListener.onQuizResult(isSuccess, selectQuizCompareModal, error);
                    }
                }

                @Override
                public void onRequestFailure(Exception exception) {
                    if (mQuizHandlerListener != null) {
                        // Note the negation: a non-network failure gets SERVER_ERROR_SMALL and a
                        // network failure gets whoops_no_internet.
                        int error_msg = !Utility.isNetworkFailed(mContext, exception) ?
                                R.string.SERVER_ERROR_SMALL : R.string.whoops_no_internet;
                        mQuizHandlerListener.onQuizResult(false, null, mContext.getString(error_msg));
                    }
                }
            };
            HashMap<String, String> postParamsMap = new HashMap<>();
            // Both flags are sent as the text true or false. is_select comes from the stored
            // membership and is_match_select from the caller.
            postParamsMap.put("is_select", String.valueOf(TMSelectHandler.isSelectMember(mContext)));
            postParamsMap.put("is_match_select", String.valueOf(isMatchSelectMember));
            postParamsMap.put("match_id", mOtherUserId);

            // GetOkHttpRequestParams wraps the map for the COMPARE_QUIZ request type before it is
            // posted to the Select API URL.
            OkHttpHandler.httpPost(mContext, ConstantsUrls.getSelectApiUrl(),
                    GetOkHttpRequestParams.getHttpRequestParams(
                            Constants.HttpRequestType.COMPARE_QUIZ, postParamsMap), quizResultHandler);

        }

        private SelectQuizCompareModal parseCompareQuizResponse(JSONObject responseJSON) {
            if (responseJSON != null) {
                // A missing questions object makes the whole response a failure, through a null
                // return.
                JSONObject questionsJsonObject = responseJSON.optJSONObject("questions");
                if (questionsJsonObject != null) {
                    Iterator<?> keys = questionsJsonObject.keys();
                    boolean isSortRequired = true;
                    ArrayList<SelectQuizQuesCompareResp> selectQuizQuesCompareResps = new ArrayList<>();
                    SelectQuizCompareModal selectQuizCompareModal = new SelectQuizCompareModal(
                            responseJSON.optInt("match_percent"));

                    selectQuizCompareModal.setmMatchId(responseJSON.optString("match_id"));

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        JSONObject questionObject = questionsJsonObject.optJSONObject(key);
                        // rank defaults to -1 when absent, and that turns off the sorting below.
                        SelectQuizQuesCompareResp selectQuizQuesCompareResp = new SelectQuizQuesCompareResp(
                                key, questionObject.optString("question_text"), questionObject.optString("my_option_id"),
                                questionObject.optString("match_option_id"), questionObject.optInt("rank", -1));
                        // sort by rank only when every question carries one
                        if (isSortRequired && selectQuizQuesCompareResp.getmRank() < 0) {
                            isSortRequired = false;
                        }
                        selectQuizQuesCompareResps.add(selectQuizQuesCompareResp);
                    }

                    // Sorts ascending by rank, so ranks 3, 1, 2 come out as 1, 2, 3. Without
                    // sorting, the order is that of the JSON object's keys.
                    if (isSortRequired) {
                        Collections.sort(selectQuizQuesCompareResps, new Comparator<SelectQuizQuesCompareResp>() {
                            @Override
                            public int compare(SelectQuizQuesCompareResp q1, SelectQuizQuesCompareResp q2) {
                                return Integer.valueOf(q1.getmRank()).compareTo(q2.getmRank());
                            }
                        });
                    }

                    selectQuizCompareModal.setmSelectQuizQuesCompareResps(selectQuizQuesCompareResps);
                    return selectQuizCompareModal;
                }
            }

            return null;
        }

        /**
         * Call this when the caller goes away, so that late callbacks report nowhere.
         */
        public void unregister() {
            mQuizHandlerListener = null;
        }

        /**
         * Each method gets a null model and an error message where one is available on failure,
         * and a null message on success.
         */
        public interface QuizHandlerListener {
            void onQuizFetch(boolean isSuccess, SelectQuizModal selectQuizModal, String errorMsg);

            void onQuizSubmit(boolean isSuccess, String errorMsg);

            void onQuizResult(boolean isSuccess, SelectQuizCompareModal selectQuizCompareModal, String errorMsg);
        }

    }

    public static boolean isLikeAllowedOnSelect(Context aContext) {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "SELECT_ACTION_ALLOW_LIKE");
    }

    public static boolean isSparkAllowedOnSelect(Context aContext) {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "SELECT_ACTION_ALLOW_SPARK");
    }

    /**
     * The nudges of the Select flags share one shape: a nudge named key shows to a user with Select
     * enabled who is not a member, when its flag is on, at least _ACTIONS_DONE actions were done
     * and the last showing (_LAST_TS, written by the caller) is older than _FREQUENCY hours.
     */
    private static boolean shouldShowSelectFlagNudge(Context aContext, String key, int actionsDone) {
        String myId = Utility.getMyId(aContext);
        // With key SELECT_PREF_NUDGE, for example, the flag read is SELECT_PREF_NUDGE_ENABLED. A
        // caller passing 0 actions passes only when _ACTIONS_DONE is unset or at most 0; with
        // _ACTIONS_DONE at 5, 4 actions fail and 5 pass.
        return isSelectEnabled(aContext) && !isSelectMember(aContext)
                && RFHandler.getBool(aContext, myId, key + "_ENABLED")
                && actionsDone >= RFHandler.getInt(aContext, myId, key + "_ACTIONS_DONE", 0)
                && TimeUtils.isDifferenceGreater(RFHandler.getString(aContext, myId, key + "_LAST_TS"),
                RFHandler.getInt(aContext, myId, key + "_FREQUENCY", 0) * 60 * 60 * 1000L);
    }

    /**
     * For a like on a Select member's profile.
     */
    public static boolean shouldShowLikeSelectUserNudge(Context aContext, int actionsDone, boolean isSelectProfile) {
        // The profile type decides which nudge of each like or hide pair can apply: the Select
        // variant needs a Select profile and the other needs a non-Select one, so at most one of
        // each pair is true.
        return isSelectProfile && shouldShowSelectFlagNudge(aContext, "LIKE_SELECT_USER_NUDGE", actionsDone);
    }

    public static boolean shouldShowLikeNonSelectUserNudge(Context aContext, int actionsDone, boolean isSelectProfile) {
        return !isSelectProfile && shouldShowSelectFlagNudge(aContext, "LIKE_NON_SELECT_USER_NUDGE", actionsDone);
    }

    public static boolean shouldShowHideSelectUserNudge(Context aContext, int actionsDone, boolean isSelectProfile) {
        return isSelectProfile && shouldShowSelectFlagNudge(aContext, "HIDE_SELECT_USER_NUDGE", actionsDone);
    }

    public static boolean shouldShowHideNonSelectUserNudge(Context aContext, int actionsDone, boolean isSelectProfile) {
        return !isSelectProfile && shouldShowSelectFlagNudge(aContext, "HIDE_NON_SELECT_USER_NUDGE", actionsDone);
    }

    public static boolean shouldShowSelectProfileOnlyNudge(Context aContext) {
        // Passes 0 actions, so its _ACTIONS_DONE threshold has to be 0 or unset.
        return shouldShowSelectFlagNudge(aContext, "SELECT_PROFILES_ONLY_NUDGE", 0);
    }

    public static boolean shouldShowSelectPreferencesNudge(Context aContext) {
        return shouldShowSelectFlagNudge(aContext, "SELECT_PREF_NUDGE", 0);
    }

    /**
     * The Select tile at the end of the matches, shown at most once per _FREQUENCY hours.
     */
    public static boolean isShowSelectAtMatchedEnd(Context aContext) {
        // Uses the SELECT_MATCHES_END_* keys, the same prefix the tile texts below read.
        return shouldShowSelectFlagNudge(aContext, "SELECT_MATCHES_END", 0);
    }

    public static String getMatchesEndHeaderText(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_MATCHES_END_HEADER_TEXT");
    }

    public static String getMatchesEndTitleText(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_MATCHES_END_TITLE_TEXT");
    }

    public static String getMatchesEndInfoText(Context aContext) {
        // Falls back to an empty string rather than null, as getMatchesSelectEndTileText does.
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_MATCHES_END_INFO_TEXT", "");
    }

    public static String getMatchesEndCtaText(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_MATCHES_END_CTA_TEXT");
    }

    public static String getMatchesSelectEndTileText(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_MATCHES_END_TILE_TEXT", "");
    }

    /**
     * A Select member who has not played the Select quiz is sent to it before browsing on.
     */
    public static boolean blockUser(Context aContext) {
        // Depends on IS_SELECT_QUIZ_PLAYED, which setSelectQuizPlayed writes, not on the saved
        // quiz id that isQuizAlreadyPlayed checks.
        return isSelectEnabled(aContext) && isSelectMember(aContext) && !isSelectQuizPlayed(aContext);
    }

    /**
     * A Select member without a bio is asked for one, once.
     */
    public static boolean nudgeUserForBio(Context aContext) {
        // IS_BIO_ASKED_ONCE being true stops the nudge whatever the bio holds.
        return isSelectEnabled(aContext) && isSelectMember(aContext) && !hasUserAlreadyEnteredBio(aContext)
                && !RFHandler.getBool(aContext, Utility.getMyId(aContext), "IS_BIO_ASKED_ONCE");
    }

    /**
     * The text of the Select call to action on profiles, as sent in my_select.
     */
    public static String getSelectProfileCta(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_PROFILE_CTA");
    }
}
