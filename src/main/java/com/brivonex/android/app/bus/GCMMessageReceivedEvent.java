/*
 * Carries only the match id; the pushed message itself is not part of the event.
 */
package com.brivonex.android.app.bus;

/**
 * A chat push message arrived.
 */
public class GCMMessageReceivedEvent {
    private String matchId;

    public GCMMessageReceivedEvent(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
