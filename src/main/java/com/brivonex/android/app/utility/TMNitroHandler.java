/*
 * Static helpers that read and write flags and counters in RFHandler under the current user's id,
 * so each signed-in user has separate values. The "required" checks combine membership with an
 * unset shown flag: a non-member never needs a nudge or loader, and a member needs one until the
 * matching setter stores true.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.brivonex.android.app.sqlite.RFHandler;

public class TMNitroHandler {

    public static boolean isNitroMember(Context context) {
        return RFHandler.getBool(context, Utility.getMyId(context), "IS_NITRO_MEMBER");
    }

    public static boolean isNitroInfoNudgeRequired(Context context) {
        return isNitroMember(context) && !RFHandler.getBool(context, Utility.getMyId(context), "IS_NITRO_INFO_NUDGE_SHOWN");
    }

    public static void setNitroInfoNudgeShown(Context context, boolean shown) {
        RFHandler.insert(context, Utility.getMyId(context), "IS_NITRO_INFO_NUDGE_SHOWN", shown);
    }

    public static void setShowNitroAtMatchesEnd(Context context, boolean value) {
        RFHandler.insert(context, Utility.getMyId(context), "SHOW_NITRO_MATCHES_END", value);
    }

    public static boolean isShowNitroAtMatchedEnd(Context context) {
        return RFHandler.getBool(context, Utility.getMyId(context), "SHOW_NITRO_MATCHES_END");
    }

    public static boolean isNitroPreferencesNudgeRequired(Context context) {
        return isNitroMember(context) && !RFHandler.getBool(context, Utility.getMyId(context), "IS_NITRO_PREF_NUDGE_SHOWN");
    }

    public static void setNitroPreferencesNudgeShown(Context context, boolean shown) {
        RFHandler.insert(context, Utility.getMyId(context), "IS_NITRO_PREF_NUDGE_SHOWN", shown);
    }

    public static boolean isNitroMatchNudgeShownAlready(Context context) {
        return RFHandler.getBool(context, Utility.getMyId(context), "NITRO_MATCH_NUDGE");
    }

    public static void setNitroMatchNudgeShown(Context context, boolean shown) {
        RFHandler.insert(context, Utility.getMyId(context), "NITRO_MATCH_NUDGE", shown);
    }

    /**
     * Returns 0 when no value is stored.
     */
    public static int getNitroDaysLeft(Context context) {
        return RFHandler.getInt(context, Utility.getMyId(context), "NITRO_DAYS_LEFT", 0);
    }

    public static Spanned getNitroDaysLeftMessage(Context context) {
        int daysLeft = RFHandler.getInt(context, Utility.getMyId(context), "NITRO_DAYS_LEFT", 0);
        // Counts above 1 pick the first resource and 1, 0 or less the second; the count is
        // formatted in, then the result is parsed as HTML, for example 5 goes into the first
        // string.
        String msg = context.getString(daysLeft > 1 ? 2131690275 : 2131690274);
        return Html.fromHtml(String.format(msg, daysLeft));
    }

    public static void setNitroLoader(Context context, boolean b) {
        RFHandler.insert(context, Utility.getMyId(context), "NITRO_ANIMATION_SHOWN", b);
    }

    /**
     * Turns false after setNitroLoader stores true for this user.
     */
    public static boolean isNitroLoaderRequired(Context context) {
        return isNitroMember(context) && !RFHandler.getBool(context, Utility.getMyId(context), "NITRO_ANIMATION_SHOWN");
    }

}
