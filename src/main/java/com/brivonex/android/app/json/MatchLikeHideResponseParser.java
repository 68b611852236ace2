/*
 * Reports whether a like or hide call succeeded with a conversation count: true only for
 * responseCode 200 plus a set return_action.conversation_count, and false on any JSONException.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.app.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchLikeHideResponseParser {
	public boolean parseMatchLikeHideResponse(JSONObject result){
		try
		{
		if(!result.isNull("responseCode") && result.getInt("responseCode")==200)
		{
			if(!result.isNull("return_action") && Utility.isSet(result.getJSONObject("return_action").optString("conversation_count")))
				return true;
		}
		}
		catch(JSONException e)
		{}
		return false;
	}
}
