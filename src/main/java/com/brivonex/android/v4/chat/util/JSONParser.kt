/*
 * Converts between JSON text and objects with Gson. Parsing builds a new Gson on each call with
 * snake_case field naming, so a property userId reads the key user_id. Serialising uses a default
 * Gson that keeps property names as written, so names with capitals do not survive a round trip
 * through these methods.
 */
package com.brivonex.android.v4.chat.util

import android.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Parses JSON text rendering as Java POJOs and vice versa
 */

object JSONParser {

    private val TAG = JSONParser::class.java.simpleName

    private fun newGson(): Gson {
        return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
    }

    fun <T> fromJSON(s: String?, c: Class<T>): T? {
        try {
            // A JsonParseException is logged and turned into a null result; a null input string
            // also gives null.
            return newGson().fromJson(s, c)
        } catch (e: JsonParseException) {
            Log.e(TAG, "fromJSON", e)
            return null
        }

    }

    fun <T> fromJSON(s: String?, type: Type): T? {
        try {
            return newGson().fromJson<T>(s, type)
        } catch (e: JsonParseException) {
            Log.e(TAG, "fromJSON", e)
            return null
        }

    }

    fun <T> fromJSON(json: JSONObject, c: Class<T>): T? {
        return fromJSON(json.toString(), c)
    }

    fun toJSONString(obj: Any): String {
        return Gson().toJson(obj)
    }

    /**
     * Goes through the text form, so key names follow the default Gson naming and not the
     * snake_case policy.
     */
    fun toJSONObject(obj: Any): JSONObject {
        return JSONObject(toJSONString(obj))
    }

}
