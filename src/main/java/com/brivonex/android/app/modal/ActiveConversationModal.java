/*
 * Holds one conversation row as immutable values: the constructor sets all seven fields and there
 * are only getters, so a changed row needs a new instance.
 */
package com.brivonex.android.app.modal;

/**
 * One active conversation (a match with a chat link), as read from the conversation list table.
 */
public class ActiveConversationModal {
    private final String match_id;
    private final boolean isMissTm;
    private final String fname;
    private final String age;
    private final String message_link;
    private final String profile_url;
    private final String profile_pic;

    /**
     * Arguments are stored as given with no null checks; age stays a String, so nothing here
     * parses or validates it.
     */
    public ActiveConversationModal(String match_id, boolean isMissTm, String fname, String age,
                                   String message_link, String profile_url, String profile_pic) {
        this.match_id = match_id;
        this.isMissTm = isMissTm;
        this.fname = fname;
        this.age = age;
        this.message_link = message_link;
        this.profile_url = profile_url;
        this.profile_pic = profile_pic;
    }

    public String getMatch_id() {
        return match_id;
    }

    public boolean isMissTm() {
        return isMissTm;
    }

    public String getFname() {
        return fname;
    }

    public String getAge() {
        return age;
    }

    public String getMessage_link() {
        return message_link;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public String getProfile_pic() {
        return profile_pic;
    }
}
