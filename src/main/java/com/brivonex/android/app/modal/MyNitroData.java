/*
 * Holds a membership flag and the days left, taken from direct values or a JSON object.
 * saveNitroData compares them with the stored state, resets nudge flags where needed, and then
 * stores the new values under the current user id.
 */
package com.brivonex.android.app.modal;

import android.content.Context;

import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONObject;

public class MyNitroData {
    private int mExpiryDays;
    private boolean isNitroMember;

    public MyNitroData(int expiryDays, boolean isNitroMember) {
        this.mExpiryDays = expiryDays;
        this.isNitroMember = isNitroMember;
    }

    public MyNitroData(JSONObject json) {
        // Missing keys fall back to false and 0 through optBoolean and optInt.
        this.isNitroMember = json.optBoolean("is_nitro_member");
        this.mExpiryDays = json.optInt("days_left");
    }

    public boolean isNitroMember() {
        return isNitroMember;
    }

    public int getmExpiryDays() {
        return mExpiryDays;
    }

    public void saveNitroData(Context mContext) {
        if (TMNitroHandler.isNitroMember(mContext) && !isNitroMember()) { // nitro expired reset nitro preference pending
            TMNitroHandler.setNitroPreferencesNudgeShown(mContext, false);
            TMNitroHandler.setNitroInfoNudgeShown(mContext, false);
        }
        // These checks run before the inserts below write the new values; for example, stored 10
        // days against a new 30 while still a member resets the match nudge.
        int nitroDaysLeft = TMNitroHandler.getNitroDaysLeft(mContext);
        if (isNitroMember() && nitroDaysLeft != getmExpiryDays()) { // nitro renewed reset nitro match left nudge
            TMNitroHandler.setNitroMatchNudgeShown(mContext, false);
        }
        RFHandler.insert(mContext, Utility.getMyId(mContext), "IS_NITRO_MEMBER", isNitroMember());
        RFHandler.insert(mContext, Utility.getMyId(mContext), "NITRO_DAYS_LEFT", getmExpiryDays());
    }
}
