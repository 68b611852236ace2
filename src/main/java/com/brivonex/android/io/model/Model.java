/*
 * Gives each model JSON conversion by delegating both directions to JSONParser: a static fromJson
 * factory and a default toJson.
 */
package com.brivonex.android.io.model;

import com.brivonex.android.io.JSONParser;

public interface Model {

    static <T extends Model> T fromJson(String jsonString, Class<T> tClass) {
        return JSONParser.fromJSON(jsonString, tClass);
    }

    default String toJson() {
        return JSONParser.toJSONString(this);
    }
}
