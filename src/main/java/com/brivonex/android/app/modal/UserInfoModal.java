/*
 * Holds one listed user and can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must stay in step: seven strings in a fixed order, then one
 * boolean array carrying the four flags. A new field therefore has to be written and read at the
 * same position in both.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user shown in a list (event followers, stream hearts, commenters) with the links and flags
 * needed to open their profile or chat.
 */
public class UserInfoModal implements Parcelable {
    private String id;
    private String name;
    private String profilePicLink;
    private String hideLink;
    private String likeLink;
    private String profile_url;
    private String messageUrl;
    private boolean isMutualMatch;
    private boolean likedByMe;
    private boolean sparkedByMe;
    private boolean hasLiked;

    public UserInfoModal() {
    }

    /**
     * Called from CREATOR. It reads the fields back in exactly the order writeToParcel wrote them,
     * since a Parcel carries no field names.
     */
    protected UserInfoModal(Parcel in) {
        id = in.readString();
        name = in.readString();
        profilePicLink = in.readString();
        hideLink = in.readString();
        likeLink = in.readString();
        profile_url = in.readString();
        messageUrl = in.readString();
        // readBooleanArray throws when the given array's length differs from the length that was
        // written, so this 4 must match the four values written in writeToParcel.
        boolean[] flags = new boolean[4];
        in.readBooleanArray(flags);
        // Index order must match the array literal in writeToParcel: 0 isMutualMatch, 1 likedByMe,
        // 2 sparkedByMe, 3 hasLiked.
        isMutualMatch = flags[0];
        likedByMe = flags[1];
        sparkedByMe = flags[2];
        hasLiked = flags[3];
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<UserInfoModal> CREATOR = new Creator<UserInfoModal>() {
        @Override
        public UserInfoModal createFromParcel(Parcel in) {
            return new UserInfoModal(in);
        }

        @Override
        public UserInfoModal[] newArray(int size) {
            return new UserInfoModal[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(profilePicLink);
        dest.writeString(hideLink);
        dest.writeString(likeLink);
        dest.writeString(profile_url);
        dest.writeString(messageUrl);
        // The four flags travel as one array rather than as separate values; see the length rule
        // in the Parcel constructor.
        dest.writeBooleanArray(new boolean[]{isMutualMatch, likedByMe, sparkedByMe, hasLiked});
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePicLink() {
        return profilePicLink;
    }

    public void setProfilePicLink(String profilePicLink) {
        this.profilePicLink = profilePicLink;
    }

    public String getHideLink() {
        return hideLink;
    }

    public void setHideLink(String hideLink) {
        this.hideLink = hideLink;
    }

    public String getLikeLink() {
        return likeLink;
    }

    public void setLikeLink(String likeLink) {
        this.likeLink = likeLink;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public boolean isMutualMatch() {
        return isMutualMatch;
    }

    public void setIsMutualMatch(boolean isMutualMatch) {
        this.isMutualMatch = isMutualMatch;
    }

    public boolean isLikedByMe() {
        return likedByMe;
    }

    public void setLikedByMe(boolean likedByMe) {
        this.likedByMe = likedByMe;
    }

    public boolean isSparkedByMe() {
        return sparkedByMe;
    }

    public void setSparkedByMe(boolean sparkedByMe) {
        this.sparkedByMe = sparkedByMe;
    }

    public boolean isHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }
}
