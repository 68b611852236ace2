// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inbox.core.model;

import org.json.JSONObject;

public class InboxMessage {
    private final JSONObject payload;
    private boolean clicked;

    public InboxMessage(JSONObject payload) { this.payload = payload; }

    public JSONObject getPayload() { return payload; }

    public boolean isClicked() { return clicked; }

    public void setClicked(boolean clicked) { this.clicked = clicked; }
}
