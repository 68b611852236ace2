package com.brivonex.android.v2.models;

import android.net.Uri;

import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.data.NetworkManager;

/**
 * Server check of a referral code entered at sign-up.
 */
public class ReferralCode implements Base {
    private static final String TAG = "ReferralCode";
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    /** Asks the server whether code is valid; the answer's success flag says so. */
    public static void validateReferralCode(String code, NetworkInteractionListener<ReferralCode> listener) {
        NetworkManager networkManager = BrivoNexApplication.getInstance().getNetworkManager();
        networkManager.cancelRequest(TAG);
        networkManager.get("https://app.example/api/v1/referral/validate?referral_code=" + Uri.encode(code),
                networkManager.getAuthorizedHeaders(), listener, ReferralCode.class, false, TAG);
    }

    /** Keeps an accepted code on the current user, who sends it with the registration. */
    public static void setReferralCode(String code) {
        BrivoNexApplication.getInstance().getAppState().getUser().setReferralCode(code);
    }
}
