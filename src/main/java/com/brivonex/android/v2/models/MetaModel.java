/*
 * Gson target for the lookup answer that feeds the editors' pickers: degree majors per level,
 * designations, income brackets and photo guideline pages. Every list starts empty, so a key
 * missing from the answer leaves an empty list instead of null.
 */
package com.brivonex.android.v2.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Lookup lists of the registration and profile editors (api/meta/v1/lookup), cached in
 * preferences under "metamodel". The lists are empty until filled from the server.
 */
public class MetaModel {
    @SerializedName("degrees")
    private DegreesObject degreesObject = new DegreesObject();
    @SerializedName("designations")
    private ArrayList<Designations> designations = new ArrayList<>();
    @SerializedName("income_list")
    private ArrayList<IncomeList> incomeLists = new ArrayList<>();
    @SerializedName("photo_guidelines")
    private ArrayList<Photo_guidelines> photo_guidelines = new ArrayList<>();

    /**
     * The getters hand out the live lists, not copies, so editing one changes this model and
     * anything that later stores it.
     */
    public DegreesObject getDegreesObject() {
        return degreesObject;
    }

    public ArrayList<Designations> getDesignations() {
        return designations;
    }

    public ArrayList<IncomeList> getIncomeLists() {
        return incomeLists;
    }

    public ArrayList<Photo_guidelines> getPhoto_guidelines() {
        return photo_guidelines;
    }

    /** Majors offered for each highest-degree level. */
    public static class DegreesObject {
        /**
         * The five keys name the degree levels. Each level holds its majors as id and name pairs,
         * with a class of its own per level.
         */
        @SerializedName("high_school")
        private ArrayList<High_School> high_School = new ArrayList<>();
        @SerializedName("bachelors")
        private ArrayList<Bachelors> bachelors = new ArrayList<>();
        @SerializedName("masters")
        private ArrayList<Masters> masters = new ArrayList<>();
        @SerializedName("phd")
        private ArrayList<Phd> phd = new ArrayList<>();
        @SerializedName("others")
        private ArrayList<Others> others = new ArrayList<>();

        public ArrayList<High_School> getHigh_School() {
            return high_School;
        }

        public ArrayList<Bachelors> getBachelors() {
            return bachelors;
        }

        public ArrayList<Masters> getMasters() {
            return masters;
        }

        public ArrayList<Phd> getPhd() {
            return phd;
        }

        public ArrayList<Others> getOthers() {
            return others;
        }
    }
}
