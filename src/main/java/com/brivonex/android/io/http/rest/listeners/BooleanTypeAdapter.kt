package com.brivonex.android.io.http.rest.listeners

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

/**
 * Reads boolean-like JSON as Int: true or "TRUE" becomes 1, false or "false" becomes 0, and
 * numbers 0 and 1 pass through. Any other value becomes null.
 */
class BooleanTypeAdapter : JsonDeserializer<Int> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int? {
        // An empty object {} yields null before the primitive cast is attempted.
        if (json.toString() == "{}") return null
        val jsonPrimitive = json as JsonPrimitive
        if (jsonPrimitive.isBoolean) {
            val asBoolean = jsonPrimitive.asBoolean
            return if (asBoolean) 1 else 0
        }
        if (jsonPrimitive.isString) {
            val asString = json.asString
            //since we have a string, we can already check if it is trying to express a boolean
            return if (java.lang.Boolean.TRUE.toString().equals(asString, ignoreCase = true)) 1 else if (java.lang.Boolean.FALSE.toString().equals(asString, ignoreCase = true)) 0 else null
        }
        // otherwise read it as a number; only 0 and 1 are mapped
        return when (json.asInt) {
            0 -> 0
            1 -> 1
            else -> null
        }
    }
}
