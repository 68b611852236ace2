package com.brivonex.android.v2.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the CRED trust-score update: the one-time code CRED returned.
 */
public class CredTrustBuilderRequest {
    @SerializedName("one_time_secret_code")
    private String oneTimeSecretCode;

    public void setOneTimeSecretCode(String oneTimeSecretCode) {
        this.oneTimeSecretCode = oneTimeSecretCode;
    }
}
