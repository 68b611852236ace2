/*
 * Serializable record of a user's id, first name and picture URL, which can be created only
 * through a factory that checks the JSON.
 */
package com.brivonex.android.app.modal;

import com.brivonex.android.app.utility.Utility;

import java.io.Serializable;

import org.json.JSONObject;

public class EndorserModal implements Serializable {

	private static final long serialVersionUID = -8659823147785826949L;
	private String userId;
	private String fname;
	private String picUrl;

	private EndorserModal(String userId, String fname, String picUrl) {
		this.userId = userId;
		this.fname = fname;
		this.picUrl = picUrl;
	}

	/**
	 * Returns null for null JSON or when any of user_id, fname or pic is unset, so every non-null
	 * result has all three.
	 */
	public static EndorserModal createNewEndorser(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		String userId = jsonObject.optString("user_id");
		String fname = jsonObject.optString("fname");
		String picUrl = jsonObject.optString("pic");
		if (Utility.isSet(userId) && Utility.isSet(fname) && Utility.isSet(picUrl)) {
			return new EndorserModal(userId, fname, picUrl);
		}
		return null;
	}

	public String getFname() {
		return fname;
	}

	public String getPicUrl() {
		return picUrl;
	}
}
