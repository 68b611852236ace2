/*
 * Gson model that maps the referral_assets JSON array onto a list of ReferralAsset objects.
 */
package com.brivonex.android.app.invite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralData {

    @SerializedName("referral_assets")
    @Expose
    public List<ReferralAsset> referralAssets = null;
}
