/*
 * Turns date-spot JSON responses into model objects: one detailed spot, a list of spots for
 * browsing, or a list of zones. Missing keys fall back to the org.json opt* defaults, so absent
 * strings become empty and absent numbers 0 instead of failing. The list parsers return empty
 * lists when their array key is missing. The two private helpers turn optional arrays into
 * never-null string arrays and location lists, which the detail parser relies on.
 */
package com.brivonex.android.app.json;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.app.modal.DateSpotDealType;
import com.brivonex.android.app.modal.DateSpotModal;
import com.brivonex.android.app.modal.DateSpotZone;
import com.brivonex.android.app.modal.LocationModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DateSpotParser {


    /**
     * Reads the spot from the "data" object and the deal fields from "deal_details". Either can be
     * absent, and its fields are then left as DateSpotModal starts them.
     */
    public static DateSpotModal parseDateSpotResponse(JSONObject responseHeader, Context context) {
        DateSpotModal dateSpot = new DateSpotModal();
        JSONObject datespotObj = responseHeader.optJSONObject("data");
        JSONObject dealData = responseHeader.optJSONObject("deal_details");

        if (datespotObj != null) {
            dateSpot.setId(datespotObj.optString("datespot_id"));
            dateSpot.setFriendlyName(datespotObj.optString("friendly_name"));
            dateSpot.setName(datespotObj.optString("name"));
            dateSpot.setLocation(datespotObj.optString("location"));
            dateSpot.setOffer(datespotObj.optString("offer"));
            dateSpot.setRecommendation(datespotObj.optString("recommendation"));
            dateSpot.setImages(createAttribute(datespotObj.optJSONArray("images")));
            dateSpot.setMenuImages(createAttribute(datespotObj.optJSONArray("menu_images")));
            dateSpot.setHashtags(createAttribute(datespotObj.optJSONArray("hashtags")));
            dateSpot.setTerms(createAttribute(datespotObj.optJSONArray("terms_and_conditions")));
            dateSpot.setCommunicationImage(datespotObj.optString("communication_image"));
            // createLocations never returns null, so the size() logged in the catch below has a
            // list to read.
            dateSpot.setLocations(createLocations(datespotObj.optJSONArray("locations")));
            dateSpot.setMultiLocationText(datespotObj.optString("multiple_locations_text"));
            //Contact no and address are taken from the first location
            try {
                // An empty locations array throws IndexOutOfBoundsException here. It is caught,
                // the spot's identifying fields and location count are logged, and phone and
                // address are not set while the rest of the spot is still returned.
                dateSpot.setPhoneNo(dateSpot.getLocations().get(0).getContactNo());
                dateSpot.setAddress(dateSpot.getLocations().get(0).getAddress());
            } catch (IndexOutOfBoundsException e) {
                Crashlytics.log(Log.DEBUG, "DATE_SPOTS_PARSER", "datespot_id : " + datespotObj.optString("datespot_id"));
                Crashlytics.log(Log.DEBUG, "DATE_SPOTS_PARSER", "friendly_name : " + datespotObj.optString("friendly_name"));
                Crashlytics.log(Log.DEBUG, "DATE_SPOTS_PARSER", "location : " + datespotObj.optString("location"));
                Crashlytics.log(Log.DEBUG, "DATE_SPOTS_PARSER", "Locations size : " + dateSpot.getLocations().size());
                Crashlytics.logException(e);
            }

        }

        if (dealData != null) {
            dateSpot.setDealStatus(dealData.optString("deal_status"));
            // The default communication text applies only when deal_details exists but lacks
            // communication_text. Without deal_details, neither deal field is set here.
            dateSpot.setCommunicationText(dealData.optString("communication_text", dateSpot.getDefaultCommunicationText(context)));
        }

        return dateSpot;
    }

    /**
     * A null array gives an empty list. Each element is read with optJSONObject and used directly,
     * so every element must be a JSON object. Only phone_number and address are copied, and
     * missing ones become empty strings.
     */
    private static ArrayList<LocationModal> createLocations(JSONArray locationsArray) {
        ArrayList<LocationModal> locations = new ArrayList<>();
        int size = (locationsArray != null) ? locationsArray.length() : 0;
        LocationModal location;
        for (int i = 0; i < size; i++) {
            location = new LocationModal();
            location.setContactNo(locationsArray.optJSONObject(i).optString("phone_number"));
            location.setAddress(locationsArray.optJSONObject(i).optString("address"));
            locations.add(location);
        }
        return locations;
    }

    /**
     * Copies each element's string form into a String array. A null array yields a zero-length
     * array, never null, so callers can iterate without a check.
     */
    private static String[] createAttribute(JSONArray jsonObject) {
        ArrayList<String> list = new ArrayList<>();
        if (jsonObject != null) {
            for (int i = 0; i < jsonObject.length(); i++) {
                String object = jsonObject.optString(i);
                list.add(object);
            }
        }
        return list.toArray(new String[list.size()]);

    }

    /**
     * Reads the summary fields of each entry in "dates". A null response or a missing array gives
     * an empty list.
     */
    public static ArrayList<DateSpotModal> parseDateSpotListResponse(JSONObject responseHeader) {
        ArrayList<DateSpotModal> getDateList = new ArrayList<>();
        if (responseHeader == null) {
            return getDateList;
        }

        DateSpotModal dateSpot;
        JSONArray datespotArray = responseHeader.optJSONArray("dates");
        int size = (datespotArray != null) ? datespotArray.length() : 0;
        JSONObject datespotObj;

        for (int i = 0; i < size; i++) {
            datespotObj = datespotArray.optJSONObject(i);
            dateSpot = new DateSpotModal();
            dateSpot.setId(datespotObj.optString("datespot_id"));
            dateSpot.setFriendlyName(datespotObj.optString("friendly_name"));
            dateSpot.setName(datespotObj.optString("name"));
            dateSpot.setLocation(datespotObj.optString("location"));
            dateSpot.setPricingValue(datespotObj.optInt("pricing"));
            dateSpot.setImageProfile(datespotObj.optString("image"));
            dateSpot.setHashtags(createAttribute(datespotObj.optJSONArray("hashtags")));
            dateSpot.setDealType(DateSpotDealType.createFromString(datespotObj
                    .optString("deal_type")));
            dateSpot.setLocationCount(datespotObj.optInt("location_count"));
            dateSpot.setMultiLocationText(datespotObj.optString("multiple_locations_text"));
            // isNew arrives as a number: any non-zero value, e.g. 1 or 2, marks the spot as new,
            // and a missing key reads as 0.
            dateSpot.setNew(datespotObj.optInt("isNew") != 0);
            dateSpot.setSpecial_code(datespotObj.optInt("special_code"));
            String distance = datespotObj.optString("dist");
            String unit = datespotObj.optString("unit");
            // Distance is set only when both parts are present, e.g. dist "2.5" and unit "km" give
            // "2.5 km". If either is missing, the field is not set.
            if (Utility.isSet(distance) && Utility.isSet(unit)) {
                dateSpot.setDistance(distance + " " + unit);
            }

            // Scores and rank are kept as the raw strings from the response, not parsed.
            dateSpot.setLocationScore(datespotObj.optString("locationScore"));
            dateSpot.setPopularityScore(datespotObj.optString("popularityScore"));
            dateSpot.setTotalScore(datespotObj.optString("totalScore"));
            dateSpot.setZone_id(datespotObj.optString("zone_id"));
            dateSpot.setGeo_location(datespotObj.optString("geo_location"));
            dateSpot.setRank(datespotObj.optString("rank"));
            getDateList.add(dateSpot);

        }
        return getDateList;
    }

    /**
     * Reads "zones" into DateSpotZone entries. The response must be non-null, since optJSONArray
     * is called on it directly, and a missing selected flag reads as false.
     */
    public static ArrayList<DateSpotZone> parseDateSpotListForZonesResponse(JSONObject responseHeader) {
        ArrayList<DateSpotZone> getDateList = new ArrayList<>();
        JSONArray datespotArray = responseHeader.optJSONArray("zones");
        int size = (datespotArray != null) ? datespotArray.length() : 0;
        JSONObject datespotObj;

        for (int i = 0; i < size; i++) {
            datespotObj = datespotArray.optJSONObject(i);
            DateSpotZone dateSpot = new DateSpotZone();
            dateSpot.setZoneId(datespotObj.optString("zone_id"));
            dateSpot.setName(datespotObj.optString("name"));
            dateSpot.setIsSelected(datespotObj.optBoolean("selected"));
            getDateList.add(dateSpot);
        }
        return getDateList;
    }


}
