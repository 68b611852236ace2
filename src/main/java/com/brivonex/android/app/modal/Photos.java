/*
 * Holds one album item and passes it between Android components as a Parcelable. The text-flag
 * constructor turns server strings into booleans. writeToParcel flattens the fields, and the
 * Parcel constructor rebuilds them through CREATOR. The parcel layout is seven strings, one int,
 * then a six-slot boolean array, and the read side must consume them in exactly the order
 * writeToParcel writes them. Fields set only through setters (the video fields and the disk and
 * mute flags) start as null, zero or false when either public constructor builds the object.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo or video of the user's own album. Videos reuse the photo fields (the name is the
 * thumbnail and the photo id is the video id).
 */
public class Photos implements Parcelable {
    private String photoID;
    private String name;
    private String thumbnail;
    /**
     * isProfile, admin_approved and can_profile are the only flags parsed from text by isSet; the
     * other booleans change only through setters or the parcel.
     */
    private boolean isProfile;
    private String status;
    private boolean admin_approved;
    private boolean can_profile;
    private boolean isVideo;
    private boolean thumbnailOnDisk;
    private boolean muted;
    /**
     * Written to the parcel as a plain int, so it round-trips unchanged; it is 0 unless
     * setDuration or the parcel sets it.
     */
    private int duration;
    private String video_id;
    private String encodedUrl;
    private String encodingStatus;

    /**
     * Leaves every field at its Java default (null strings, false flags, duration 0), for callers
     * that fill it through setters.
     */
    public Photos() {
    }

    /** The flags arrive as text; "yes", "true" and "1" mean set. */
    public Photos(String photoID, String name, String thumbnail, String isProfile, String status,
                  String admin_approved, String can_profile) {
        this.photoID = photoID;
        this.name = name;
        this.thumbnail = thumbnail;
        // Any other text, including null, "no" or "0", becomes false.
        this.isProfile = isSet(isProfile);
        this.status = status;
        this.admin_approved = isSet(admin_approved);
        this.can_profile = isSet(can_profile);
    }

    /**
     * Null is handled because the call runs on the literal, and equals or equalsIgnoreCase with a
     * null argument returns false. "YES" and "True" match in any case, only "1" must match
     * exactly, and padded text such as " yes" does not match.
     */
    private static boolean isSet(String flag) {
        return "yes".equalsIgnoreCase(flag) || "true".equalsIgnoreCase(flag) || "1".equals(flag);
    }

    /**
     * Must read in the same order writeToParcel wrote: the seven strings, the duration, then the
     * flag array. Swapping two readString calls would silently put, say, the status into the name.
     */
    protected Photos(Parcel in) {
        photoID = in.readString();
        name = in.readString();
        thumbnail = in.readString();
        status = in.readString();
        video_id = in.readString();
        encodedUrl = in.readString();
        encodingStatus = in.readString();
        duration = in.readInt();
        // The length must equal the six flags written, because readBooleanArray throws when the
        // stored length differs. Adding a flag therefore means changing both this array and the
        // one in writeToParcel.
        boolean[] flags = new boolean[6];
        in.readBooleanArray(flags);
        isProfile = flags[0];
        admin_approved = flags[1];
        can_profile = flags[2];
        isVideo = flags[3];
        thumbnailOnDisk = flags[4];
        muted = flags[5];
    }

    /**
     * Used by the Parcelable machinery to rebuild single instances and arrays of them.
     */
    public static final Creator<Photos> CREATOR = new Creator<Photos>() {
        @Override
        public Photos createFromParcel(Parcel in) {
            return new Photos(in);
        }

        @Override
        public Photos[] newArray(int size) {
            return new Photos[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoID);
        dest.writeString(name);
        dest.writeString(thumbnail);
        dest.writeString(status);
        dest.writeString(video_id);
        dest.writeString(encodedUrl);
        dest.writeString(encodingStatus);
        dest.writeInt(duration);
        // The index positions here define flags[0] to flags[5] on the read side: isProfile,
        // admin_approved, can_profile, isVideo, thumbnailOnDisk, muted.
        dest.writeBooleanArray(new boolean[]{isProfile, admin_approved, can_profile, isVideo,
                thumbnailOnDisk, muted});
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean getIsProfile() {
        return isProfile;
    }

    public void setIsProfile(boolean isProfile) {
        this.isProfile = isProfile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getAdmin_approved() {
        return admin_approved;
    }

    public void setAdmin_approved(boolean admin_approved) {
        this.admin_approved = admin_approved;
    }

    /**
     * There is no matching setter, so can_profile changes only through the text constructor or the
     * parcel.
     */
    public boolean getCan_profile() {
        return can_profile;
    }

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Only flips the flag; video_id, duration, muted and the encoding fields must be set
     * separately.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public boolean isThumbnailOnDisk() {
        return thumbnailOnDisk;
    }

    public void setThumbnailOnDisk(boolean thumbnailOnDisk) {
        this.thumbnailOnDisk = thumbnailOnDisk;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getEncodedUrl() {
        return encodedUrl;
    }

    public void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    public String getEncodingStatus() {
        return encodingStatus;
    }

    public void setEncodingStatus(String encodingStatus) {
        this.encodingStatus = encodingStatus;
    }
}
