package com.brivonex.android.app.bus;

/**
 * A quiz was tapped (in the quiz grid or in the chat), with who has played it ("USER", "MATCH",
 * "BOTH", "NONE") and the tracking event name.
 */
public class QuizClickEvent {
    private int quiz_id;
    private String quiz_name;
    private boolean fromChat;
    private String playedStatus;
    private String trkEventType;

    public QuizClickEvent(int quiz_id, String quiz_name, boolean fromChat, String playedStatus, String trkEventType) {
        this.quiz_id = quiz_id;
        this.quiz_name = quiz_name;
        this.fromChat = fromChat;
        this.playedStatus = playedStatus;
        this.trkEventType = trkEventType;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public String getQuiz_name() {
        return quiz_name;
    }

    public boolean isFromChat() {
        return fromChat;
    }

    public String getPlayedStatus() {
        return playedStatus;
    }

    public String getTrkEventType() {
        return trkEventType;
    }
}
