/*
 * Plain holder of public mutable fields with no methods; every field is a string except the two
 * trailing boolean flags, which default to false.
 */
package com.brivonex.android.app.modal;

public class EditPrefSaveModal {

    public String income_spouse_start;
    public String spouseCountry;
    public String spouseState;
    public String spouseCity;
    public String isStrict;
    public String lookingAgeStart;
    public String lookingAgeEnd;
    public String start_height;
    public String end_height;
    public String marital_status_spouse;
    public String education_spouse;
    public String income;
    public boolean show_us_profiles;
    public boolean show_select_profiles;

}
