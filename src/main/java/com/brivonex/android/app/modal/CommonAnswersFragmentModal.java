package com.brivonex.android.app.modal;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Arguments of the common answers overlay: the quiz answers response and the match it belongs to.
 * The response is kept as its JSON text so the modal stays serializable.
 */
public class CommonAnswersFragmentModal implements Serializable {
    private String response;
    private String matchID;

    public JSONObject getResponse() {
        try {
            return response == null ? null : new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setResponse(JSONObject response) {
        this.response = response == null ? null : response.toString();
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }
}
