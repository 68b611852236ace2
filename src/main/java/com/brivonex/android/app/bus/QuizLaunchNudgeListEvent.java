package com.brivonex.android.app.bus;

import org.json.JSONObject;

/**
 * Opens the list of matches to nudge for a quiz, with the server's nudge response.
 */
public class QuizLaunchNudgeListEvent {
    private int quiz_id;
    private String quiz_name;
    private JSONObject nudgeResponseData;

    public QuizLaunchNudgeListEvent(int quiz_id, String quiz_name, JSONObject nudgeResponseData) {
        this.quiz_id = quiz_id;
        this.quiz_name = quiz_name;
        this.nudgeResponseData = nudgeResponseData;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public String getQuiz_name() {
        return quiz_name;
    }

    public JSONObject getNudgeResponseData() {
        return nudgeResponseData;
    }
}
