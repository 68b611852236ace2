/*
 * Pairs a hash name with an int city_id. city_id has no setter, so only the two-argument
 * constructor sets it; otherwise it is 0.
 */
package com.brivonex.android.v2.app.newonboarding.model;

public class HashModel {
    String hashName;

    public int getCity_id() {
        return city_id;
    }

    int city_id;

    public HashModel() {
    }

    public HashModel(String hashName, int city_id) {
        this.hashName = hashName;
        this.city_id = city_id;
    }

    public String getHashName() {
        return hashName;
    }

    public void setHashName(String hashName) {
        this.hashName = hashName;
    }
}
