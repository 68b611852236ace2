/*
 * Gson target for the login-config answer, holding the caller's country and the login options
 * offered there. Either part is null when its key is missing from the answer.
 */
package com.brivonex.android.v2.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/user/location/v1/login-config: where the caller appears to be and which login
 * options are offered there.
 */
public class LocationResponse {
    @SerializedName("location_data")
    public LocationData location_data;
    @SerializedName("login_options")
    public LoginOptions login_options;

    public static class LocationData {
        @SerializedName("country_name")
        private String country_name;
        @SerializedName("country_code")
        private String country_code;

        public String getCountry_name() {
            return country_name;
        }

        public String getCountry_code() {
            return country_code;
        }
    }

    public static class LoginOptions {
        /**
         * The field is boxed, so a missing key stays null rather than turning into false.
         */
        @SerializedName("cred")
        public Boolean cred;
    }
}
