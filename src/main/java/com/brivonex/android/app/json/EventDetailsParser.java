/*
 * Turns the "event_details" object of a server response into an EventDetailModal. The public parse
 * method copies scalar fields straight across and hands the image and terms arrays, the following
 * users and the locations to private helpers that each build a list or array from one JSON array.
 * The first location is also flattened onto the event itself as its location, address and phone
 * number. Absent keys fall back to the defaults of the opt getters, such as empty strings and
 * false.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.app.modal.EventDetailModal;
import com.brivonex.android.app.modal.LocationModal;
import com.brivonex.android.app.modal.UserInfoModal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailsParser {

	public static EventDetailModal parseEventDetailsResponse(JSONObject result) {

		EventDetailModal eventDetail = new EventDetailModal();
		JSONObject response = result.optJSONObject("event_details");
		eventDetail.setId(response.optString("datespot_id"));
		eventDetail.setName(response.optString("name"));
		eventDetail.setFriendlyName(response.optString("friendly_name"));
		eventDetail.setDate(response.optString("pretty_date"));
		JSONArray imageArray = response.optJSONArray("images");
		eventDetail.setImages(createAttribute(imageArray));
		JSONArray termsArray = response.optJSONArray("terms_and_conditions");
		eventDetail.setTerms(createAttribute(termsArray));
		eventDetail.setFollowStatus(response.optBoolean("follow_status"));
		JSONArray userArray = response.optJSONArray("following_users");
		eventDetail.setUsers(createUsersList(userArray));
		eventDetail.setDescription(response.optString("details"));
		eventDetail.setTicketUrl(response.optString("event_ticket_url"));
		eventDetail.setShareUrl(response.optString("share_url"));
		eventDetail.setShareText(response.optString("share_text"));
        eventDetail.setEventTicketText(response.optString("event_ticket_text"));
		eventDetail.setEventExpired(response.optBoolean("event_expired"));
		eventDetail.setEventTicketImage(response.optString("event_ticket_image"));
		JSONArray locationArray = response.optJSONArray("locations");
		eventDetail.setLocations(createLocations(locationArray));
		eventDetail.setMultiLocationText(response.optString("multiple_locations_text"));
		eventDetail.setLikeMindedText(response.optString("like_minded_text"));
        eventDetail.setTMPresents(response.optBoolean("is_brivonex"));
        eventDetail.setSelectOnly(response.optBoolean("is_select_only"));
        // A missing ticket price becomes the string "0" instead of an empty string.
        eventDetail.setmPrice(response.optString("ticket_price", "0"));
        eventDetail.setmPriceDesc(response.optString("tm_status"));
        eventDetail.setmFBUrl(response.optString("fb_page_url"));

		// Only the first entry feeds the single location fields; later locations reach the model
		// only through the list set above.
		if (locationArray != null) {
			try {
				// An empty locations array makes get(0) throw JSONException, which is caught
				// below, so location, address and phone number stay unset while the rest of the
				// event is still returned.
				JSONObject l = (JSONObject) locationArray.get(0);
				eventDetail.setLocation(l.optString("location"));
				eventDetail.setAddress(l.optString("address"));
				eventDetail.setPhoneNumber(l.optString("phone_number"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return eventDetail;

	}

	/**
	 * Builds one LocationModal per array entry, copying only the phone number and address; a null
	 * array yields an empty list rather than null.
	 */
	private static ArrayList<LocationModal> createLocations(JSONArray locationArray) {
		ArrayList<LocationModal> locationList = new ArrayList<LocationModal>();
		for (int i = 0; locationArray != null && i < locationArray.length(); i++) {
			LocationModal location = new LocationModal();
			location.setContactNo(locationArray.optJSONObject(i).optString("phone_number"));
			location.setAddress(locationArray.optJSONObject(i).optString("address"));
			locationList.add(location);

		}
		return locationList;

	}

	/**
	 * Maps each following user to a UserInfoModal with name, id, thumbnail, action links and the
	 * four like and match flags; a null array yields an empty list. A JSONException on one entry
	 * is printed and skips only that entry.
	 */
	private static ArrayList<UserInfoModal> createUsersList(JSONArray userArray) {
		JSONObject user = new JSONObject();
		ArrayList<UserInfoModal> userList = new ArrayList<UserInfoModal>();
		for (int i = 0; userArray != null && i < userArray.length(); i++) {
			try {
				UserInfoModal followers = new UserInfoModal();
				user = (JSONObject) userArray.get(i);
				followers.setName(user.optString("fname"));
				followers.setId(user.optString("user_id"));
				followers.setProfilePicLink(user.optString("thumbnail"));
				followers.setHideLink(user.optString("hide_url"));
				followers.setLikeLink(user.optString("like_url"));
				followers.setIsMutualMatch(user.optBoolean("isMutualMatch"));
				followers.setLikedByMe(user.optBoolean("likedByMe"));
				followers.setSparkedByMe(user.optBoolean("sparkedByMe"));
				followers.setHasLiked(user.optBoolean("hasLiked"));
				followers.setProfile_url(user.optString("profile_url"));
				followers.setMessageUrl(user.optString("message_url"));
				userList.add(followers);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return userList;

	}

	/**
	 * Converts each element to its string form in order, so an array of two image entries gives a
	 * two-element String array; a null array gives an empty array, never null.
	 */
	private static String[] createAttribute(JSONArray response) {

		ArrayList<String> strList = new ArrayList<String>();
		if (response != null) {
			for (int i = 0; i < response.length(); i++) {

				strList.add(response.optString(i));
			}
		}

		return strList.toArray(new String[strList.size()]);

	}
}
