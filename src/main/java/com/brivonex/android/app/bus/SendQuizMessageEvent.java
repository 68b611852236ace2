package com.brivonex.android.app.bus;

/**
 * Send a quiz message (after playing a quiz) to a match.
 */
public class SendQuizMessageEvent {
    private String match_id;
    private int quiz_id;
    private String message;

    public SendQuizMessageEvent(String match_id, int quiz_id, String message) {
        this.match_id = match_id;
        this.quiz_id = quiz_id;
        this.message = message;
    }

    public String getMatch_id() {
        return match_id;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public String getMessage() {
        return message;
    }
}
