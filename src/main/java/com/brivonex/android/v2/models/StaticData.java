/*
 * Holds reference lists the server sends: cities, popular cities, hashtags, popular hashtags, bad
 * words and highest-degree options, along with the small value types those lists use. Three static
 * fetch methods each cancel any pending request under their own tag and then issue an authorized
 * GET. Each passes StaticData.class as the response type and hands the caller's listener on. The
 * list getters turn a null field into a new empty list, and a null hashtag field into a list built
 * from a bundled constant array. Height builds its options locally from string resources reached
 * through the application singleton.
 */
package com.brivonex.android.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.json.ConstantsHashtags;
import com.brivonex.android.v2.data.NetworkInteractionListener;

import java.util.ArrayList;

public class StaticData implements Base {


    /**
     * TAG doubles as the request tag for fetchStaticData, so each call's cancelRequest(TAG)
     * targets the request started by an earlier call.
     */
    public static final String TAG = "StaticData";
    /**
     * None of these lists has a setter in this class; the getters below decide what a caller sees
     * when a field is still null.
     */
    private ArrayList<City> cities;
    private ArrayList<City> popularCities;
    private ArrayList<String> allHashtags;
    private ArrayList<String> popularHastags;
    private ArrayList<String> badwords;
    private ArrayList<Basic> highestDegree;

    /**
     * Static accessor for the application singleton; every fetch and every Height label goes
     * through it, so those calls need the application instance to exist.
     */
    private static BrivoNexApplication getAppInstance() {
        return BrivoNexApplication.getInstance();
    }

    /**
     * A null field yields a new empty list on each call, so items added to that result are not
     * kept. A non-null field is returned itself, so changes to it alter this object.
     */
    public ArrayList<City> getCities() {
        if (this.cities == null) {
            return new ArrayList<>();
        }
        return this.cities;
    }

    public ArrayList<City> getPopularCities() {
        if (this.popularCities == null) {
            return new ArrayList<>();
        }
        return this.popularCities;
    }

    /**
     * Same null handling as getCities: a new empty list when unset, otherwise the stored list
     * itself.
     */
    public ArrayList<String> getBadWords() {
        if (badwords == null) {
            return new ArrayList<>();
        }
        return badwords;
    }

    public ArrayList<Basic> getHighestDegree() {
        if (highestDegree == null) {
            return new ArrayList<>();
        }
        return highestDegree;
    }

    /**
     * Builds a new Hashtag list on every call, with every item unselected and the text up to and
     * including the first '#' removed. A null field falls back to the bundled constant array.
     */
    public ArrayList<Hashtag> getAllHashtags() {
        if (allHashtags != null) {
            return Hashtag.getHashtagsList(allHashtags, false);
        } else {
            return Hashtag.getHashtagsList(ConstantsHashtags.popularHashtagsKenya, false);
        }
    }

    /**
     * Falls back to the same constant array as getAllHashtags, so until a response fills either
     * field both getters produce the same items.
     */
    public ArrayList<Hashtag> getPopularHashtags() {
        if (popularHastags != null) {
            return Hashtag.getHashtagsList(popularHastags, false);
        } else {
            return Hashtag.getHashtagsList(ConstantsHashtags.popularHashtagsKenya, false);
        }
    }

    /**
     * Key/value pair whose toString returns the value, so anything that shows it through toString
     * displays the value and not the key.
     */
    public static class Basic implements Parcelable {
        String key;
        String value;

        /**
         * The key is always "0" whatever the input; only the value comes from the argument.
         */
        public static Basic newInstance(String userName) {
            Basic basic = new Basic();
            basic.key = "0";
            basic.value = userName;
            return basic;
        }

        public String getValue() {
            return this.value;
        }

        public String getKey() {
            return this.key;
        }

        @Override
        public String toString() {
            return this.value;
        }


        /**
         * Writes key then value; the Parcel constructor reads them in this same order, and
         * changing one side alone would swap the two fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        public Basic() {
        }

        protected Basic(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild Basic instances and arrays of them from a parcel.
         */
        public static final Parcelable.Creator<Basic> CREATOR = new Parcelable.Creator<Basic>() {
            @Override
            public Basic createFromParcel(Parcel source) {
                return new Basic(source);
            }

            @Override
            public Basic[] newArray(int size) {
                return new Basic[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }


    public static class Country {
    }

    public static class City implements Parcelable, ListItem {
        public static final String TAG = "City";

        private String name;
        private Integer cityId;
        private Integer stateId;
        private Integer countryId;


        public String getName() {
            return name;
        }

        public Integer getCityId() {
            return cityId;
        }

        @Override
        public String toString() {
            return name;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeValue lets a null Integer id pass through the parcel, which writeInt could not
         * carry. The order cityId, name, stateId, countryId must match City(Parcel) exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.cityId);
            dest.writeString(this.name);
            dest.writeValue(this.stateId);
            dest.writeValue(this.countryId);
        }

        public City() {
        }

        /**
         * Reads in exactly the writeToParcel order; each cast holds because writeValue tagged the
         * value as an Integer or as null.
         */
        protected City(Parcel in) {
            this.cityId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.stateId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
            @Override
            public City createFromParcel(Parcel source) {
                return new City(source);
            }

            @Override
            public City[] newArray(int size) {
                return new City[size];
            }
        };
    }

    public static class State {
    }

    public static class Interest {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * Tag text stored without its '#', plus a selection flag; equality and hashing treat two tags
     * as the same when their text matches ignoring case.
     */
    public static class Hashtag implements ListItem {

        private String value;
        private boolean isSelected;

        public static Hashtag newInstance(String value) {
            Hashtag hashtag = new Hashtag();
            hashtag.value = value;
            return hashtag;
        }

        public static Hashtag newInstance(String value, boolean isSelected) {
            Hashtag hashtag = new Hashtag();
            hashtag.value = value;
            hashtag.isSelected = isSelected;
            return hashtag;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public String getValue() {
            return value;
        }

        /**
         * Puts the '#' back only for display, e.g. value "food" gives "#food".
         */
        public String getDisplayValue() {
            return "#" + value;
        }


        /**
         * Both overloads pass each string through getChoppedString and give every item the same
         * selection state. This array form is the one the getters use for the bundled constants.
         */
        public static ArrayList<Hashtag> getHashtagsList(String[] hashtags, boolean defaultState) {
            ArrayList<Hashtag> hashtagList = new ArrayList<>();
            for (String hashtag : hashtags) {
                hashtagList.add(newInstance(getChoppedString(hashtag), defaultState));
            }
            return hashtagList;
        }

        /**
         * List form used for server data, producing one Hashtag per input string in the same
         * order, duplicates included.
         */
        public static ArrayList<Hashtag> getHashtagsList(ArrayList<String> hashtags, boolean defaultState) {
            ArrayList<Hashtag> hashtagList = new ArrayList<>();
            for (String hashtag : hashtags) {
                hashtagList.add(newInstance(getChoppedString(hashtag), defaultState));
            }
            return hashtagList;
        }

        /**
         * Drops everything up to and including the first '#': "#food" becomes "food", "my#tag"
         * becomes "tag", and "food" comes back unchanged.
         */
        private static String getChoppedString(String sequence) {
            if (sequence.contains("#")) {
                int toBeRemoved = sequence.indexOf("#");
                return sequence.substring(toBeRemoved + 1);
            } else {
                return sequence;
            }
        }

        @Override
        public String toString() {
            return getValue();
        }

        /**
         * Only an object of exactly the same class can match, and values compare ignoring case, so
         * "Food" equals "food" in lookups and removals on lists.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null
                    || !o.getClass().equals(this.getClass())) {
                return false;
            }
            Hashtag hashtag2 = (Hashtag) o;
            return hashtag2.getValue().equalsIgnoreCase(this.getValue());

        }

        /**
         * Applies the String hash formula to characters folded to lower case, so values equal
         * ignoring case hash alike and stay consistent with equals in sets and maps. For example,
         * "Ab" and "aB" both give 31*97+98 = 3105. A null value hashes to 0.
         */
        @Override
        public int hashCode() {
            int h = 0;
            if (value != null) {
                for (int i = 0; i < value.length(); i++) {
                    h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
                }
            }
            return h;
        }
    }

    /**
     * Height option whose id is an offset from 48 inches and whose value is the label shown for
     * it.
     */
    public static class Height {
        private static Height newInstance(Integer value, String inch) {
            return new Height(value, inch);
        }

        private Integer id;
        private String value;

        private Height(Integer id, String inches) {
            this.id = id;
            this.value = inches;
        }

        /**
         * Produces 49 entries. The first is a placeholder with id -1 and the height prompt string.
         * Ids 0 to 47 follow, covering 48 to 95 inches, that is 4 ft 0 in through 7 ft 11 in.
         */
        public static ArrayList<Height> generateList() {
            ArrayList<Height> heights = new ArrayList<>();
            heights.add(Height.newInstance(-1, getAppInstance().getString(R.string.height)));
            for (int i = 0; i < 48; i++) {
                heights.add(Height.newInstance(i, getValue(i)));
            }
            return heights;
        }

        /**
         * True only for the placeholder that generateList puts first.
         */
        public boolean isFirst() {
            return id == -1;
        }

        /**
         * Turns the offset back into total inches, e.g. id 14 gives 62; the placeholder would give
         * 47, so check isFirst before using this.
         */
        public Integer getHeightInInches() {
            return id + 48;
        }

        /**
         * Offset 14 gives 62 inches, 62/12 = 5 feet and 62%12 = 2, so the label reads "5 <feet> 2
         * <inches>". Offset 13 gives 61, and its remainder of 1 picks the singular inch string.
         * Offset 0 gives 48, whose remainder 0 leaves out the inch part, so the label ends with a
         * space.
         */
        private static String getValue(int inches) {
            inches = 48 + inches;
            int feets = (inches / 12);
            inches = (inches % 12);
            String result = "";
            result += feets + " " + getAppInstance().getString(R.string.feet) + " ";
            result += inches == 0 ? "" : (inches + " "
                    + (inches == 1 ? getAppInstance().getString(R.string.inch) : getAppInstance().getString(R.string.inches)));
            return result;
        }

        public String toString() {
            return value;
        }

    }

    /**
     * Cancel-then-get keyed on "hashtags": the same string tags the new GET, so the next call's
     * cancel is aimed at this request. The listener receives the response typed as StaticData.
     */
    public static void fetchHastagsData(NetworkInteractionListener<StaticData> networkInteractionListener) {
        getAppInstance().getNetworkManager().cancelRequest("hashtags");
        getAppInstance().getNetworkManager().get("https://app.example/api/v1/hashtags", getAppInstance().getNetworkManager().getAuthorizedHeaders(), networkInteractionListener, StaticData.class, false, "hashtags");
    }

    /**
     * Same cancel-then-get pattern under the tag "City", with authorized headers and a StaticData
     * response type.
     */
    public static void fetchCities(NetworkInteractionListener<StaticData> networkInteractionListener) {
        getAppInstance().getNetworkManager().cancelRequest("City");
        getAppInstance().getNetworkManager().get("https://app.example/api/v1/cities", getAppInstance().getNetworkManager().getAuthorizedHeaders(), networkInteractionListener, StaticData.class, false, "City");
    }

    /**
     * Same cancel-then-get pattern, keyed on TAG; the response carries highest_degree.
     */
    public static void fetchStaticData(NetworkInteractionListener<StaticData> networkInteractionListener) {
        getAppInstance().getNetworkManager().cancelRequest(TAG);
        getAppInstance().getNetworkManager().get("https://app.example/api/v1/staticdata", getAppInstance().getNetworkManager().getAuthorizedHeaders(), networkInteractionListener, StaticData.class, false, TAG);
    }
}
