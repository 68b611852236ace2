/*
 * The match id is set in the constructor and has no setter, so it cannot change later.
 */
package com.brivonex.android.app.bus;

/**
 * The match read the chat.
 */
public class ChatMessageReadEvent {
    private String matchId;

    public ChatMessageReadEvent(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
