/*
 * Immutable city record holding its own id and name plus the ids of its state and country.
 */
package com.brivonex.android.app.modal;

public class City {
    private String id;
    private String name;
    private String stateId;
    private String countryId;

    public City(String id, String name, String stateId, String countryId) {
        this.id = id;
        this.name = name;
        this.stateId = stateId;
        this.countryId = countryId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Renders only the name, so anything that prints a City shows its display name.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getStateId() {
        return stateId;
    }
}
