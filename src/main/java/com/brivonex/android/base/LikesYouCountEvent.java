/*
 * Event carrying a likes-you text and an int count. The two are set separately, so the string need
 * not match the count; if unset, the string is null and the count is zero.
 */
package com.brivonex.android.base;

public class LikesYouCountEvent extends BaseEvent {
    private String likesYouString;
    private int likesYouCount;

    public String getLikesYouString() {
        return likesYouString;
    }

    public void setLikesYouString(String likesYouString) {
        this.likesYouString = likesYouString;
    }

    public int getLikesYouCount() {
        return likesYouCount;
    }

    public void setLikesYouCount(int likesYouCount) {
        this.likesYouCount = likesYouCount;
    }
}
