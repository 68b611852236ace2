package com.brivonex.android.app.bus;

import org.json.JSONObject;

/**
 * Back from a quiz overlay, with what the chat should do next: nudge the match, show the common
 * answers (with the answers response) or just close the overlays.
 */
public class BackPressed {
    private boolean fromTakeQuizFragement;
    private boolean sendNudge;
    private boolean showCommonAnswers;
    private String matchId;
    private int quizId;
    private String quizName;
    private JSONObject response;

    public BackPressed(boolean fromTakeQuizFragement, boolean sendNudge, boolean showCommonAnswers, String matchId, int quizId, String quizName, JSONObject response) {
        this.fromTakeQuizFragement = fromTakeQuizFragement;
        this.sendNudge = sendNudge;
        this.showCommonAnswers = showCommonAnswers;
        this.matchId = matchId;
        this.quizId = quizId;
        this.quizName = quizName;
        this.response = response;
    }

    public boolean getFromTakeQuizFragement() {
        return fromTakeQuizFragement;
    }

    public boolean getSendNudge() {
        return sendNudge;
    }

    public boolean getShowCommonAnswers() {
        return showCommonAnswers;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public JSONObject getResponse() {
        return response;
    }
}
