/*
 * Maps a profile-edit response into a UserData object, reading the basics data URL and status from
 * the top level and personal, location, work, education and interest fields from "user_data".
 * Company, college and interest values arrive as strings holding JSON array text and go through
 * one helper that turns them into lists or null.
 */
package com.brivonex.android.app.json;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUserData {

	public UserData parseEditData(JSONObject obj) {
		UserData ud = new UserData();
		JSONObject dataURL = obj.optJSONObject("basics_data");
		if (dataURL != null) {
			ud.setDataUrl(dataURL.optString("url", null));
		}
		ud.setStatus(obj.optString("status"));
		JSONObject userData = obj.optJSONObject("user_data");
		if (userData != null) {
			ud.setFname(userData.optString("fname"));
			ud.setLname(userData.optString("lname"));
			// The birth date is read as three hyphen-separated integers, year then month then day;
			// any other part count leaves the date fields untouched.
			String dob = userData.optString("DateOfBirth",null);
			if(dob!=null){
			String[] arr = dob.split("-");
			if(arr.length==3){
			ud.setDob_y(Integer.parseInt(arr[0]));
			ud.setDob_m(Integer.parseInt(arr[1]));
			ud.setDob_d(Integer.parseInt(arr[2]));
			}
			}
			
			ud.setCountry(CountryUtils.getCountryFromId(userData.optInt("stay_country")));
			ud.setStateId(userData.optString("stay_state", "0"));
			// Absent state and city ids fall back to the strings "0" and "999999".
			ud.setCityId(userData.optString("stay_city", "999999"));
			ud.setHeight(userData.optString("height"));
			ud.setMaritalStatus(userData.optString("marital_status"));
			ud.setHeight_feet(userData.optString("height_foot"));
			ud.setHeight_inches(userData.optString("height_inch"));
			// Joins the two bounds with a hyphen, so 10 and 20 give "10-20" and two missing bounds
			// give just "-".
			ud.setIncome(userData.optString("income_start") + "-" + userData.optString("income_end"));
			if (Utility.isSet(userData.optString("designation"))) {
				ud.setCurrentTitle(userData.optString("designation"));
			} else {
				ud.setCurrentTitle(null);
			}
			if (Utility.isSet(userData.optString("company_name"))) {
				ud.setCompanies(getArrayListFromString(userData.optString("company_name")));
			} else {
				ud.setCompanies(null);
			}
			// Only a work_status of "no", in any letter case, marks the user as not working; an
			// absent or any other value counts as working.
			ud.setIsNotWorking(userData.optString("work_status").equalsIgnoreCase("no") ? true : false);
			ud.setHighestDegree(userData.optString("highest_degree"));
			if (Utility.isSet(userData.optString("institute_details"))) {
				ud.setColleges(getArrayListFromString(userData.optString("institute_details")));
			} else {
				ud.setColleges(null);
			}
			if (Utility.isSet(userData.optString("hashtags"))) {
				ud.setInterests(getArrayListFromString(userData.optString("hashtags")));
			} else {
				ud.setInterests(null);
			}
			ud.setmBio(userData.optString("bio"));
			ud.setBioVisible(userData.optBoolean("show_bio"));
		}
		return ud;
	}

	/**
	 * Parses the JSON array text, keeps only entries that Utility.isSet accepts, and returns null
	 * instead of an empty list when nothing is left or the text is not a JSON array, logging the
	 * parse error to Crashlytics.
	 */
	private ArrayList<String> getArrayListFromString(String list) {
		if (!Utility.isSet(list)) {
			return null;
		}
		try {
			JSONArray arr = new JSONArray(list);
			ArrayList<String> arrList = new ArrayList<String>();
			for (int i = 0; i < arr.length(); i++) {
				if (Utility.isSet(arr.optString(i))) {
					arrList.add(arr.optString(i));
				}
			}
			if (arrList.size() > 0) {
				return arrList;
			}
		} catch (JSONException e) {
            Crashlytics.logException(e);
		}
		return null;
	}
}
