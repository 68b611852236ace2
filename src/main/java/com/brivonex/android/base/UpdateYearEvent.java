package com.brivonex.android.base;

/**
 * A birth year picked from the earlier-years sheet.
 */
public class UpdateYearEvent extends BaseEvent {
    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
