package com.brivonex.android.app.ads;

import android.content.Context;

import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.Utility;

/**
 * Ad settings of the user. The ad SDKs are not available here (see AdsHelper), so no source is
 * ever confirmed for an ad type and no ad shows.
 */
public class AdsUtility {

    /** Whether ads of this type are to be taken from this source; never, without ad SDKs. */
    public static boolean confirmAdSource(Context context, AdsSource adsSource, AdsType adsType) {
        return false;
    }

    public static void adShown(Context context, AdsType adsType) {
    }

    /** Turns all ads off. */
    public static void resetAdsData(Context context) {
        String myId = Utility.getMyId(context);
        RFHandler.insert(context, myId, "IS_79_ADS_ENABLED", false);
        RFHandler.insert(context, myId, "IS_INMOBI_ADS_ENABLED", false);
        resetProfileAdsData(context);
    }

    /** Turns the ads between profiles off. */
    public static void resetProfileAdsData(Context context) {
        RFHandler.insert(context, Utility.getMyId(context), "IS_PROFILE_ADS_ENABLED", false);
    }

    /** The profile card that holds an ad between profiles: a profile without a person's data. */
    public static ProfileNewModal prepareProfileNewModal() {
        ProfileNewModal profile = new ProfileNewModal();
        profile.setUser(new UserModal());
        return profile;
    }
}
