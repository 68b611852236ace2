/*
 * Carries one user's editable profile as a Serializable bean, so the whole object can be written
 * out by Java serialization. Most members simply store and return a field. addLinkedInColleges
 * merges imported college names into the stored list. The three ...ForSaving methods turn the
 * companies, colleges and interests lists into JSON array text through one shared helper, which is
 * also where the optional stripping of a leading "#" happens.
 */
package com.brivonex.android.app.modal;

import com.brivonex.android.app.utility.CountryUtils;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;

/**
 * The user's editable profile data (basics, work, education, interests and bio) as loaded for the
 * edit profile screens.
 */
public class UserData implements Serializable {
    private String dataUrl;
    private String status;
    private String fname;
    private String lname;
    /**
     * Date of birth is kept as three separate ints; each reads 0 until set, and nothing here
     * checks that they form a real date.
     */
    private int dob_y;
    private int dob_m;
    private int dob_d;
    private CountryUtils.COUNTRY country;
    private String stateId;
    private String cityId;
    private String cityName;
    /**
     * height is a separate text field from height_feet and height_inches, and setting one does not
     * update the others.
     */
    private String height;
    private String maritalStatus;
    private String height_feet;
    private String height_inches;
    private String income;
    private String currentTitle;
    /**
     * companies, colleges and interests are held by reference: each getter returns the stored list
     * itself, so changes a caller makes to it show up in the JSON the saving methods build.
     */
    private ArrayList<String> companies;
    private boolean isNotWorking;
    private String highestDegree;
    private ArrayList<String> colleges;
    private ArrayList<String> interests;
    private String mBio;
    private boolean bioVisible;

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public int getDob_y() {
        return dob_y;
    }

    public void setDob_y(int dob_y) {
        this.dob_y = dob_y;
    }

    public int getDob_m() {
        return dob_m;
    }

    public void setDob_m(int dob_m) {
        this.dob_m = dob_m;
    }

    public int getDob_d() {
        return dob_d;
    }

    public void setDob_d(int dob_d) {
        this.dob_d = dob_d;
    }

    public CountryUtils.COUNTRY getCountry() {
        return country;
    }

    public void setCountry(CountryUtils.COUNTRY country) {
        this.country = country;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getHeight_feet() {
        return height_feet;
    }

    public void setHeight_feet(String height_feet) {
        this.height_feet = height_feet;
    }

    public String getHeight_inches() {
        return height_inches;
    }

    public void setHeight_inches(String height_inches) {
        this.height_inches = height_inches;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    public ArrayList<String> getCompanies() {
        return companies;
    }

    public void setCompanies(ArrayList<String> companies) {
        this.companies = companies;
    }

    public boolean getIsNotWorking() {
        return isNotWorking;
    }

    public void setIsNotWorking(boolean isNotWorking) {
        this.isNotWorking = isNotWorking;
    }

    public String getHighestDegree() {
        return highestDegree;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

    public ArrayList<String> getColleges() {
        return colleges;
    }

    public void setColleges(ArrayList<String> colleges) {
        this.colleges = colleges;
    }

    public ArrayList<String> getInterests() {
        return interests;
    }

    public void setInterests(ArrayList<String> interests) {
        this.interests = interests;
    }

    public String getmBio() {
        return mBio;
    }

    public void setmBio(String mBio) {
        this.mBio = mBio;
    }

    public boolean isBioVisible() {
        return bioVisible;
    }

    public void setBioVisible(boolean bioVisible) {
        this.bioVisible = bioVisible;
    }

    /** Adds the colleges imported from LinkedIn that are not listed yet. */
    public void addLinkedInColleges(ArrayList<String> linkedInColleges) {
        // A null argument leaves colleges untouched, even when colleges is still null.
        if (linkedInColleges == null) {
            return;
        }
        // Created lazily so a merge works before setColleges has ever been called.
        if (colleges == null) {
            colleges = new ArrayList<>();
        }
        for (String college : linkedInColleges) {
            // contains compares with equals, so the match is exact and case-sensitive. Each added
            // name joins colleges at once, so repeats inside linkedInColleges are added only once:
            // colleges [A] merged with [A, B, B, null] gives [A, B].
            if (college != null && !colleges.contains(college)) {
                colleges.add(college);
            }
        }
    }

    /** The companies as a JSON array text, as the server sends them. */
    public String getCompaniesForSaving() {
        return toJson(companies, true);
    }

    /**
     * Companies and colleges always pass true, so their entries are never altered.
     */
    public String getCollegesForSaving() {
        return toJson(colleges, true);
    }

    /** The hashtags as a JSON array text; without withHash a leading "#" is dropped. */
    public String getInterestsForSaving(boolean withHash) {
        return toJson(interests, withHash);
    }

    /**
     * A null list yields the text [] rather than null, so callers always get a JSON array.
     */
    private static String toJson(ArrayList<String> list, boolean withHash) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String item : list) {
                // Only one leading # is dropped, and only when withHash is false: #travel becomes
                // travel, ##art becomes #art, and music is left as it is.
                array.put(!withHash && item != null && item.startsWith("#") ? item.substring(1) : item);
            }
        }
        return array.toString();
    }
}
