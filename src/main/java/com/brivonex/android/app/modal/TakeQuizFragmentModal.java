/*
 * Bundles the take quiz overlay's arguments as one Serializable object. Setters fill the plain
 * fields, while the response is turned into text on the way in and parsed back on the way out.
 */
package com.brivonex.android.app.modal;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Arguments of the take quiz overlay: the match, the quiz and the quiz questions response (kept as
 * JSON text so the modal stays serializable).
 */
public class TakeQuizFragmentModal implements Serializable {
    private String matchId;
    private String matchName;
    /**
     * The quiz id is an int, so it reads 0 until it is set.
     */
    private int quizId;
    private String quizName;
    private String response;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    public JSONObject getResponse() {
        try {
            // Parses a new JSONObject on every call, so edits to the returned object are not
            // stored back unless setResponse is called with it. Text that fails to parse returns
            // null, the same as no response.
            return response == null ? null : new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setResponse(JSONObject response) {
        this.response = response == null ? null : response.toString();
    }
}
