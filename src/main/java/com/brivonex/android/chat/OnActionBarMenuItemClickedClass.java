/*
 * Handles the chat's action-bar menu for one conversation, holding the activity, the match
 * metadata, the conversation URL and an analytics category. onShareProfileClicked logs a
 * share_profile event and opens the system share chooser with the match's profile URL. The unmatch
 * reasons are only stored here and returned through the getter.
 */
package com.brivonex.android.chat;

import android.app.Activity;
import android.content.Intent;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.listener.OnActionBarMenuItemClickedInterface;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.UnmatchReason;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

/**
 * The options menu of a chat: sharing the match's profile, and the reasons offered for
 * unmatching.
 */
public class OnActionBarMenuItemClickedClass implements OnActionBarMenuItemClickedInterface {
    private final Activity mActivity;
    /**
     * Not final so setMetaData can replace it; the share action reads whichever value is current
     * at the time of the tap.
     */
    private MatchMessageMetaData mMetaData;
    private final String mConversationUrl;
    private final String mTrackingCategory;
    /**
     * Starts as an empty list, but setUnmatchReasons stores whatever it is given, so passing null
     * makes getUnmatchReasons return null.
     */
    private ArrayList<UnmatchReason> mUnmatchReasons = new ArrayList<>();

    public OnActionBarMenuItemClickedClass(Activity activity, MatchMessageMetaData metaData,
                                           String conversationUrl, String trackingCategory) {
        mActivity = activity;
        mMetaData = metaData;
        mConversationUrl = conversationUrl;
        mTrackingCategory = trackingCategory;
    }

    public void setMetaData(MatchMessageMetaData metaData) {
        mMetaData = metaData;
    }

    public void setUnmatchReasons(ArrayList<UnmatchReason> unmatchReasons) {
        mUnmatchReasons = unmatchReasons;
    }

    public ArrayList<UnmatchReason> getUnmatchReasons() {
        return mUnmatchReasons;
    }

    public String getConversationUrl() {
        return mConversationUrl;
    }

    /** Shares the match's profile link; nothing happens without one. */
    @Override
    public void onShareProfileClicked() {
        if (mMetaData == null || !Utility.isSet(mMetaData.getProfileUrl())) {
            return;
        }
        // The event is tracked before the chooser opens, so a share the user cancels in the
        // chooser is still counted.
        BrivoNexTrackEvent.trackEvent(mActivity, mTrackingCategory, "share_profile", 0,
                mMetaData.getMatchId(), null);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mMetaData.getProfileUrl());
        // The value of getFName becomes the chooser's title.
        mActivity.startActivity(Intent.createChooser(share, mMetaData.getFName()));
    }
}
