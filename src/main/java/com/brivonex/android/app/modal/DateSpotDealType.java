package com.brivonex.android.app.modal;

/**
 * The kind of deal a date spot in the list offers, from its "deal_type" key.
 */
public enum DateSpotDealType {
    DEAL, EVENT, NONE;

    /**
     * Case-insensitive match on the name; an unknown or empty value gives NONE.
     */
    public static DateSpotDealType createFromString(String value) {
        if (value != null) {
            for (DateSpotDealType type : values()) {
                if (type.name().equalsIgnoreCase(value.trim())) {
                    return type;
                }
            }
        }
        return NONE;
    }
}
