/*
 * Converts JSON booleans, "true"/"false" strings in any case, or the numbers 0 and 1 into the Int
 * 1 or 0 for fields that use this deserializer. An empty object and any other value give null.
 */
package com.brivonex.android.v4.other

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class BooleanTypeAdapter : JsonDeserializer<Int> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): Int? {

        // The check compares serialized text, so only an object with no members matches.
        if (json.toString() == "{}") return null
        val primitive = json as JsonPrimitive
        if (primitive.isBoolean) {
            val boolValue = json.asBoolean
            return when {
                !boolValue -> 0
                boolValue -> 1
                else -> null
            }
        } else if (primitive.isString) {
            val jsonString = json.asString
            return when {
                jsonString.equals("true", ignoreCase = true) -> 1
                jsonString.equals("false", ignoreCase = true) -> 0
                else -> null
            }
        } else {
            // Numbers other than 0 and 1, e.g. 2, give null, not 1.
            val jsonInt = json.asInt
            return when (jsonInt) {
                0 -> 0
                1 -> 1
                else -> null
            }
        }
    }
}
