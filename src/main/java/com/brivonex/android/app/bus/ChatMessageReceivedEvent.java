/*
 * Carries the match id and the raw message JSON. The same JSONObject reaches every subscriber, so
 * a change made by one subscriber is seen by the others.
 */
package com.brivonex.android.app.bus;

import org.json.JSONObject;

/**
 * A chat message arrived over the socket.
 */
public class ChatMessageReceivedEvent {
    private String matchId;
    private JSONObject data;

    public ChatMessageReceivedEvent(String matchId, JSONObject data) {
        this.matchId = matchId;
        this.data = data;
    }

    public String getMatchId() {
        return matchId;
    }

    public JSONObject getData() {
        return data;
    }
}
