package com.brivonex.android.v2.models;

import com.google.gson.annotations.SerializedName;

/**
 * One income bracket of the meta lookup: the key sent to the server and the text shown.
 */
public class IncomeList {
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
