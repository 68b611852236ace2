/*
 * Parses a city's event list response into venues and zones held in fields for later reading
 * through the getters. parseResponse must run first: it replaces both lists and the city name on
 * every call, so the getters return null before any call and the newest response after one. Each
 * event becomes a VenueModal, with its mutual-match followers attached through parserFollowers.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.app.modal.DateSpotZone;
import com.brivonex.android.app.modal.FollowerModal;
import com.brivonex.android.app.modal.VenueModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VenueListResponseParser {
	private String city_name;
	private ArrayList<VenueModal> venueList;
	private ArrayList<DateSpotZone> zoneList;

	public String getCity_name() {
		return city_name;
	}

	public ArrayList<VenueModal> getVenueList() {
		return venueList;
	}

	public ArrayList<DateSpotZone> getZoneList() {
		return zoneList;
	}

	private ArrayList<FollowerModal> parserFollowers(JSONArray followers) {

		ArrayList<FollowerModal> follower = new ArrayList<>();
		// No followers give null rather than an empty list, so callers get null for venues without
		// mutual matches.
		if (followers == null || followers.length() == 0) {
			return null;
		}
		// Only the first three followers are kept
		for (int i = 0; i < followers.length() && i < 3; i++) {
			JSONObject temp;
			try {
				temp = (JSONObject) followers.get(i);
				FollowerModal f = new FollowerModal();
				f.setId(temp.optString("user_id"));
				f.setImage(temp.optString("image_url"));
				follower.add(f);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return follower;
	}

	public void parseResponse(JSONObject jsonObject) {
		venueList = new ArrayList<VenueModal>();
		zoneList = new ArrayList<>();
		city_name = jsonObject.optString("city_name");

		JSONArray array = jsonObject.optJSONArray("events");

		// A missing events or zones array just leaves that list empty, and non-object entries are
		// skipped.
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject icon = array.optJSONObject(i);
				VenueModal venue = new VenueModal();
				if (icon != null) {
					venue.setNewEvent(icon.optBoolean("new_event"));
					venue.setTMEvent(icon.optBoolean("is_brivonex"));
					venue.setId(icon.optString("datespot_id"));
					venue.setBanner(icon.optString("image"));
					venue.setName(icon.optString("name"));
					venue.setMutualMatchMessage(icon.optString("mutualCount"));
					venue.setLocation(icon.optString("location"));
					venue.setGoingStatus(icon.optBoolean("going_status"));
					String distance = icon.optString("geo_location_distance");
					String unit = icon.optString("distance_unit");
					// Distance is set only when both parts are present, joined with a space, so
					// "5" and "km" give "5 km".
					if (Utility.isSet(distance) && Utility.isSet(unit)) {
						venue.setDistance(distance + " " + unit);
					}
					venue.setDate(icon.optString("pretty_date"));
					venue.setMultipleLocationText(icon.optString("multiple_locations_text"));

					JSONArray follower = icon.optJSONArray("mutual_matches");
					venue.setFollowers(parserFollowers(follower));
					venue.setNoOfFollowers(icon.optString("user_count"));
					venue.setmTMMessage(icon.optString("tm_status"));
					venueList.add(venue);
				}
			}
		}

		JSONArray zones = jsonObject.optJSONArray("zones");

		if (zones != null) {
			for (int i = 0; i < zones.length(); i++) {
				JSONObject zone = zones.optJSONObject(i);
				if (zone != null) {
					DateSpotZone zoneData = new DateSpotZone();
					zoneData.setZoneId(zone.optString("zone_id"));
					zoneData.setName(zone.optString("name"));
					zoneData.setIsSelected(zone.optBoolean("selected"));
					zoneList.add(zoneData);
				}
			}
		}
	}

}
