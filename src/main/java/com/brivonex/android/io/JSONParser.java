package com.brivonex.android.io;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.Model;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility Class for Converting JSON from or to Object.
 */
public class JSONParser {
	private static final String TAG = "JSONParser";
	/**
	 * A new Gson is built on every call. LOWER_CASE_WITH_UNDERSCORES maps a field such as
	 * firstName to the JSON key first_name, both when reading and writing.
	 */
	private static Gson newGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
	}
	/**
	 * Util method convert JSON string to Object .
	 * 
	 * @param json
	 *            json string
	 * @return returns pojo object of type class<T>
	 */
	public static <T> T fromJSON(String json, Class<T> classType) {
		try {
			return newGson().fromJson(json, classType);
		} catch (JsonParseException je) {
			Logr.e(TAG, "fromJSON", je);
		}
		// Malformed JSON is logged and yields null, so callers must handle a null result.
		return null;
	}
	
	public static <T> T fromJSON(String json, Type type) {
		try {
			return newGson().fromJson(json, type);
		} catch (JsonParseException je) {
			Logr.e(TAG, "fromJSON", je);
		}
		return null;
	}
	/**
	 * Util method convert a POJO Model to JSON string .
	 * 
	 * @param obj
	 *            instance of Model
	 * @return returns String in json format if succesful else null
	 */
	public static String toJSONString(Model obj) {
		try {
			// The Gson output is parsed again by JSONObject; text that is not a JSON object, such
			// as null for a null obj, throws JSONException and yields null.
			return new JSONObject(newGson().toJson(obj)).toString();
		} catch (JSONException ex) {
			Logr.e(TAG, "toJSON", ex);
		} catch (NullPointerException ne) {
			Logr.e(TAG, "toJSON", ne);
		}
		return null;
	}
}
