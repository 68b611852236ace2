/*
 * Holds the saved preferences as an immutable value. Every field is final and is set once by the
 * single constructor, and only getters follow, so changing any value means building a new object.
 * Ages, heights, ids and the strict flag are kept as strings, so any caller that needs numbers or
 * a boolean must convert them itself.
 */
package com.brivonex.android.app.modal;

/**
 * The user's saved partner preferences, used to prefill the edit preferences screen.
 */
public class EditPreferencePrefillModelNew {
    private final String basicData;
    private final String userId;
    private final String startAge;
    private final String endAge;
    private final String maritalStatus;
    private final String locationForMatching;
    /**
     * Countries, states and cities are each one string for the whole selection. The class never
     * splits or checks it, so any separation into single ids is left to the caller.
     */
    private final String countries;
    private final String states;
    private final String cities;
    private final String startHeight;
    private final String endHeight;
    private final String workingAt;
    private final String workingAs;
    private final String education;
    private final String minIncome;
    private final String maxIncome;
    private final String incomeDetails;
    /**
     * The income selection is kept as a single string, like the location selections above, and is
     * returned unchanged.
     */
    private final String incomeIds;
    /**
     * These flags use snake_case names, and their getters keep the underscores (isShow_us_profiles
     * and so on). Renaming a field means renaming its getter too, and any code that binds to these
     * names.
     */
    private final boolean show_us_profiles;
    private final boolean us_profiles_enabled;
    private final boolean show_select_profiles;
    private final boolean select_toggle_enabled;
    private final boolean postSaveNudgeEnabled;
    private final boolean postSaveCityStateNudgeEnabled;
    /**
     * Stored as text, not as a boolean. It cannot be used directly as a condition, so callers
     * compare it against the expected string.
     */
    private final String isStrict;

    /**
     * Parameters are assigned to fields in declaration order. There are 25 of them, and long runs
     * share a type (18 strings, then six booleans), so two swapped arguments at a call site still
     * compile and silently land in the wrong fields.
     */
    public EditPreferencePrefillModelNew(String basicData, String userId, String startAge,
                                         String endAge, String maritalStatus,
                                         String locationForMatching, String countries,
                                         String states, String cities, String startHeight,
                                         String endHeight, String workingAt, String workingAs,
                                         String education, String minIncome, String maxIncome,
                                         String incomeDetails, String incomeIds,
                                         boolean show_us_profiles, boolean us_profiles_enabled,
                                         boolean show_select_profiles,
                                         boolean select_toggle_enabled,
                                         boolean postSaveNudgeEnabled,
                                         boolean postSaveCityStateNudgeEnabled, String isStrict) {
        this.basicData = basicData;
        this.userId = userId;
        this.startAge = startAge;
        this.endAge = endAge;
        this.maritalStatus = maritalStatus;
        this.locationForMatching = locationForMatching;
        this.countries = countries;
        this.states = states;
        this.cities = cities;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.workingAt = workingAt;
        this.workingAs = workingAs;
        this.education = education;
        this.minIncome = minIncome;
        this.maxIncome = maxIncome;
        this.incomeDetails = incomeDetails;
        this.incomeIds = incomeIds;
        this.show_us_profiles = show_us_profiles;
        this.us_profiles_enabled = us_profiles_enabled;
        this.show_select_profiles = show_select_profiles;
        this.select_toggle_enabled = select_toggle_enabled;
        this.postSaveNudgeEnabled = postSaveNudgeEnabled;
        this.postSaveCityStateNudgeEnabled = postSaveCityStateNudgeEnabled;
        this.isStrict = isStrict;
    }

    /** The url of the option lists (basics data) the prefill refers to. */
    public String getBasicData() {
        return basicData;
    }

    public String getStartAge() {
        return startAge;
    }

    public String getEndAge() {
        return endAge;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getCountries() {
        return countries;
    }

    public String getStates() {
        return states;
    }

    public String getCities() {
        return cities;
    }

    public String getStartHeight() {
        return startHeight;
    }

    public String getEndHeight() {
        return endHeight;
    }

    public String getEducation() {
        return education;
    }

    public String getIncomeIds() {
        return incomeIds;
    }

    public boolean isShow_us_profiles() {
        return show_us_profiles;
    }

    public boolean isUs_profiles_enabled() {
        return us_profiles_enabled;
    }

    public boolean isShow_select_profiles() {
        return show_select_profiles;
    }

    public boolean isSelect_toggle_enabled() {
        return select_toggle_enabled;
    }

    public boolean isPostSaveNudgeEnabled() {
        return postSaveNudgeEnabled;
    }

    public boolean isPostSaveCityStateNudgeEnabled() {
        return postSaveCityStateNudgeEnabled;
    }

    /** As the server sends it: "yes" or "no" (default "no"). */
    public String isStrict() {
        return isStrict;
    }
}
