/*
 * Holds one entry of a preference list as a mutable bean. Callers fill it through the setters and
 * flip the selection flag as the user picks entries.
 */
package com.brivonex.android.app.modal;

/**
 * One option of the partner preference lists (country, state, city, income or degree). Which id
 * is set depends on the list.
 */
public class EditPrefBasicDataModal {
    private String iDorCountryID;
    private String stateId;
    private String cityId;
    /**
     * Unlike the string ids above, this one is numeric, so an unset degree reads as 0 rather than
     * null.
     */
    private int degreeId;
    private String name;
    /**
     * Starts false. It is read through getIsSelected, not an isSelected getter, so code that looks
     * for the usual boolean getter name will not find it.
     */
    private boolean isSelected;

    public String getIDorCountryID() {
        return iDorCountryID;
    }

    public void setIDorCountryID(String iDorCountryID) {
        this.iDorCountryID = iDorCountryID;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getDegreeId() {
        return degreeId;
    }

    public void setDegreeId(int degreeId) {
        this.degreeId = degreeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
