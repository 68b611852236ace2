/*
 * Holds a request to nudge one match to play one quiz, filled once by a constructor and then only
 * read through getters.
 */
package com.brivonex.android.app.bus;

/**
 * Nudge the open match to play a quiz.
 */
public class SendNudgeToMatchEvent {
    private String matchId;
    private int quizId;
    private String quizName;
    private String playedStatus;
    /**
     * Only the five-argument constructor sets this; otherwise it stays false.
     */
    private boolean fromCommonAnswers;

    /**
     * Delegates with fromCommonAnswers false, so callers that don't pass the flag read back false
     * from getFromCommonAnswers.
     */
    public SendNudgeToMatchEvent(String matchId, int quizId, String quizName, String playedStatus) {
        this(matchId, quizId, quizName, playedStatus, false);
    }

    public SendNudgeToMatchEvent(String matchId, int quizId, String quizName, String playedStatus, boolean fromCommonAnswers) {
        this.matchId = matchId;
        this.quizId = quizId;
        this.quizName = quizName;
        this.playedStatus = playedStatus;
        this.fromCommonAnswers = fromCommonAnswers;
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

    public String getPlayedStatus() {
        return playedStatus;
    }

    public boolean getFromCommonAnswers() {
        return fromCommonAnswers;
    }
}
