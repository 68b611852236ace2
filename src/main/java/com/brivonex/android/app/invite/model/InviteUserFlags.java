package com.brivonex.android.app.invite.model;

/**
 * The invite_friends block of the user flags, read by Gson from its stored JSON.
 */
public class InviteUserFlags {
    public boolean globalReferralOn, showReferredPopUp, inviteNudgeEnabled;
    public int inviteNudgePosition;
    public String myReferralCode;

}
