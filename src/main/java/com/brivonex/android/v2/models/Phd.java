package com.brivonex.android.v2.models;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of the meta lookup list it is named after: server id and display name.
 */
public class Phd {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
