package com.brivonex.android.app.bus;

/**
 * The quiz statuses of a match changed.
 */
public class TriggerQuizStatusRefreshEvent {
    private String matchId;

    public TriggerQuizStatusRefreshEvent(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
