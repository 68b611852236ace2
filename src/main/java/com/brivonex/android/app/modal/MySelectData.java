package com.brivonex.android.app.modal;

import android.content.Context;

import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONObject;

/**
 * The user's Select membership as sent in "my_select": whether they are a member, the days left,
 * the call to action on profiles and the sub text shown under the Select call to action of profiles.
 */
public class MySelectData {
    private final boolean isSelectMember;
    private final int mDaysLeft;
    private final String mProfileCta;
    private final String mProfileCtaSubText;
    private final String mSideCta;

    /**
     * Missing keys fall back to not a member, 0 days and no sub text.
     */
    public MySelectData(JSONObject json) {
        isSelectMember = json.optBoolean("is_tm_select");
        mDaysLeft = json.optInt("days_left");
        mProfileCta = json.optString("profile_cta");
        mProfileCtaSubText = json.optString("profile_cta_subtext");
        mSideCta = json.optString("side_cta");
    }

    public boolean isSelectMember() {
        return isSelectMember;
    }

    public int getmDaysLeft() {
        return mDaysLeft;
    }

    /** Stores the membership where TMSelectHandler reads it. */
    public void saveMySelectData(Context context) {
        String myId = Utility.getMyId(context);
        RFHandler.insert(context, myId, "IS_SELECT_MEMBER", isSelectMember);
        RFHandler.insert(context, myId, "SELECT_PROFILE_CTA", mProfileCta);
        RFHandler.insert(context, myId, "SELECT_PROFILE_CTA_SUBTEXT", mProfileCtaSubText);
        RFHandler.insert(context, myId, "SELECT_DAYS_LEFT", mDaysLeft);
        RFHandler.insert(context, myId, "SELECT_SIDE_CTA", mSideCta);
    }
}
