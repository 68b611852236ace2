package com.brivonex.android.app.modal;

/**
 * A zone of the city that date spots can be filtered by.
 */
public class DateSpotZone {
    private String zoneId;
    private String name;
    private boolean isSelected;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /** Zones are the same zone when their ids are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DateSpotZone && java.util.Objects.equals(zoneId, ((DateSpotZone) o).zoneId);
    }

    @Override
    public int hashCode() {
        return zoneId == null ? 0 : zoneId.hashCode();
    }
}
