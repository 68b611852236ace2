/*
 * Only the match id is carried; the event has no timing and no stop signal.
 */
package com.brivonex.android.app.bus;

/**
 * The match is typing.
 */
public class ChatTypingReceivedEvent {
    private String matchId;

    public ChatTypingReceivedEvent(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
