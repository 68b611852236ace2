/*
 * Models one live or recorded stream: the JSON constructor reads fields from a server object with
 * defaults for missing keys, clamps counts at zero, and builds a nested User plus an optional list
 * of users who sent hearts. Items travel between Android components as Parcelables, with the
 * Parcel constructor reading fields in exactly the order writeToParcel writes them. Equality and
 * hashing depend only on the stream id, so items with equal ids are treated as the same stream
 * whatever their other fields hold.
 */
package com.brivonex.android.app.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivonex.android.app.modal.UserInfoModal;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamItem implements Parcelable {
    /**
     * Rebuilds items through the Parcel constructor, so it depends on the field order shared with
     * writeToParcel.
     */
    public static final Creator<StreamItem> CREATOR = new Creator<StreamItem>() {
        @Override
        public StreamItem createFromParcel(Parcel p) {
            return new StreamItem(p);
        }

        @Override
        public StreamItem[] newArray(int size) {
            return new StreamItem[size];
        }
    };
    private String mAppId;
    private String mStreamId;
    private String mThumbnailUrl;
    private String mProfileUrl;
    private int mViewers;
    /**
     * Milliseconds produced by TimeUtils.getGMTTimeInMS from the "started_at" string.
     */
    private long mStartedAt;
    private String mRoomId;
    private String mStreamUrl;
    private String mRateHash;
    private boolean isRated;
    private String mAgoString;
    /**
     * Null when the JSON has no "urls" array; otherwise holds only the entries that pass
     * Utility.isSet.
     */
    private ArrayList<String> mVodUrls;
    private boolean isLive;
    /**
     * Always non-null after the JSON constructor, even without "user_data"; its fields then stay
     * null.
     */
    private User mUser;
    /**
     * Null when "heart_user_array" is missing or empty, never an empty list from the JSON
     * constructor.
     */
    private ArrayList<UserInfoModal> mHeartsUsers;
    private int mHeartsCount;
    /**
     * The true default holds only for the no-arg constructor; the JSON constructor replaces it
     * with optBoolean, which gives false when the key is missing.
     */
    private boolean isMessageAllowed = true;

    public StreamItem() {
    }

    public StreamItem(JSONObject jsonObject, boolean isLive) {
        if (jsonObject == null) {
            throw new IllegalArgumentException("Passed jsonObject should not be null");
        }

        this.isLive = isLive;
        this.mAppId = jsonObject.optString("app_id");
        this.mStreamId = jsonObject.optString("stream_id");

        this.mThumbnailUrl = jsonObject.optString("thumbnail");
        // optInt gives 0 for a missing key, and negatives are clamped, so a value of -3 becomes 0;
        // viewers below follow the same rule.
        this.mHeartsCount = jsonObject.optInt("hearts");
        if (mHeartsCount <= 0) {
            mHeartsCount = 0;
        }
        this.mViewers = jsonObject.optInt("viewers");
        if (mViewers <= 0) {
            mViewers = 0;
        }
        this.mStartedAt = TimeUtils.getGMTTimeInMS(jsonObject.optString("started_at"));
        this.mRoomId = jsonObject.optString("room_id");
        this.mStreamUrl = jsonObject.optString("url");
        this.mRateHash = jsonObject.optString("rate_hash");
        this.isRated = jsonObject.optBoolean("is_already_rated");
        this.mAgoString = jsonObject.optString("ago_string");
        this.isMessageAllowed = jsonObject.optBoolean("is_message_allowed");

        JSONArray jsonUrlArray = jsonObject.optJSONArray("urls");
        if (jsonUrlArray != null) {
            this.mVodUrls = new ArrayList<>();
            for (int indexArray = 0; indexArray < jsonUrlArray.length(); indexArray++) {
                // Entries rejected by Utility.isSet are skipped, so the list can be shorter than
                // the JSON array.
                String url = jsonUrlArray.optString(indexArray);
                if (Utility.isSet(url))
                    mVodUrls.add(url);
            }
        }


        this.mUser = new User();
        JSONObject jsonUserData = jsonObject.optJSONObject("user_data");

        if (jsonUserData != null) {
            mUser.setmUserId(String.valueOf(jsonUserData.optString("user_id")));
            // Age is read as an int and turned into text, so a missing age becomes "0".
            mUser.setmAge(String.valueOf(jsonUserData.optInt("age")));
            mUser.setmName(jsonUserData.optString("name"));
            mUser.setmCity(jsonUserData.optString("city"));
            mUser.setmImageUrl(jsonUserData.optString("image"));
            mUser.setmChatUrl(jsonUserData.optString("chat_url"));
            mUser.setmSparkHash(jsonUserData.optString("spark_hash"));
            mUser.setmLikeUrl(jsonUserData.optString("like_url"));
            mUser.setmVideoSparkHash(jsonUserData.optString("video_spark_hash"));
            // The profile URL from user_data is kept on the item itself and returned by
            // getmProfileUrl, not stored on the User.
            this.mProfileUrl = jsonUserData.optString("profile_url");
        }

        JSONArray jsonHeartArray = jsonObject.optJSONArray("heart_user_array");

        if (jsonHeartArray != null && jsonHeartArray.length() > 0) {
            mHeartsUsers = new ArrayList<>();
            for (int indexArray = 0; indexArray < jsonHeartArray.length(); indexArray++) {
                JSONObject jsonHeartUser = jsonHeartArray.optJSONObject(indexArray);
                UserInfoModal userInfo = new UserInfoModal();
                userInfo.setId(jsonHeartUser.optString("user_id"));
                userInfo.setProfilePicLink(jsonHeartUser.optString("image"));
                userInfo.setProfile_url(jsonHeartUser.optString("profile_url"));
                userInfo.setIsMutualMatch(jsonHeartUser.optBoolean("isMutualMatch"));
                // The key is read exactly as spelled, so the server field must match this
                // spelling.
                userInfo.setMessageUrl(jsonHeartUser.optString("messsage_url"));
                userInfo.setHasLiked(jsonHeartUser.optBoolean("hasLiked"));
                userInfo.setLikeLink(jsonHeartUser.optString("like_url"));
                userInfo.setLikedByMe(jsonHeartUser.optBoolean("likedByMe"));
                userInfo.setSparkedByMe(jsonHeartUser.optBoolean("sparkedByMe"));
                mHeartsUsers.add(userInfo);
            }
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them; adding or moving a field requires
     * the same change in both places. Booleans travel as bytes, and any nonzero byte reads as
     * true.
     */
    protected StreamItem(Parcel in) {
        mAppId = in.readString();
        mStreamId = in.readString();
        mThumbnailUrl = in.readString();
        mProfileUrl = in.readString();
        mRoomId = in.readString();
        mRateHash = in.readString();
        mAgoString = in.readString();
        mStreamUrl = in.readString();
        mVodUrls = in.createStringArrayList();
        mViewers = in.readInt();
        mHeartsCount = in.readInt();
        mStartedAt = in.readLong();
        mUser = in.readParcelable(User.class.getClassLoader());
        isLive = in.readByte() != 0;
        isRated = in.readByte() != 0;
        mHeartsUsers = in.createTypedArrayList(UserInfoModal.CREATOR);
        isMessageAllowed = in.readByte() != 0;
    }


    /**
     * Static null-safe check, since the instance isLive() is private; a null item counts as not
     * live.
     */
    public static boolean isLive(StreamItem streamItem) {
        return streamItem != null && streamItem.isLive();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAppId);
        dest.writeString(mStreamId);
        dest.writeString(mThumbnailUrl);
        dest.writeString(mProfileUrl);
        dest.writeString(mRoomId);
        dest.writeString(mRateHash);
        dest.writeString(mAgoString);
        dest.writeString(mStreamUrl);
        dest.writeStringList(mVodUrls);
        dest.writeInt(mViewers);
        dest.writeInt(mHeartsCount);
        dest.writeLong(mStartedAt);
        dest.writeParcelable(mUser, flags);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeByte((byte) (isRated ? 1 : 0));
        dest.writeTypedList(mHeartsUsers);
        dest.writeByte((byte) (isMessageAllowed ? 1 : 0));
    }

    public String getmStreamId() {
        return mStreamId;
    }

    public void setmStreamId(String mStreamId) {
        this.mStreamId = mStreamId;
    }

    public String getmThumbnailUrl() {
        return mThumbnailUrl;
    }

    public String getmProfileUrl() {
        return mProfileUrl;
    }

    public int getmViewers() {
        return mViewers;
    }

    public void setmViewers(int mViewers) {
        this.mViewers = mViewers;
    }

    public int getmHeartsCount() {
        return mHeartsCount;
    }

    /**
     * Clamps like the JSON constructor, so a negative count is stored as 0.
     */
    public void setmHeartsCount(int mHeartsCount) {
        this.mHeartsCount = mHeartsCount;
        if (this.mHeartsCount <= 0) {
            this.mHeartsCount = 0;
        }
    }

    public long getmStartedAt() {
        return mStartedAt;
    }

    public User getmUser() {
        return mUser;
    }

    private boolean isLive() {
        return isLive;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getmStreamUrl() {
        return mStreamUrl;
    }

    public ArrayList<String> getmVodUrls() {
        return mVodUrls;
    }

    public String getmRateHash() {
        return mRateHash;
    }

    public boolean isRated() {
        return isRated;
    }

    public void setRated(boolean isRated) {
        this.isRated = isRated;
    }

    public String getmAgoString () {
        return mAgoString;
    }

    public ArrayList<UserInfoModal> getmHeartsUsers() {
        return mHeartsUsers;
    }

    public boolean isMessageAllowed() {
        return isMessageAllowed;
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when their stream ids match, even if viewer or heart counts differ;
        // this item's stream id must be non-null, since equals is called on it.
        return o != null && o instanceof StreamItem && getmStreamId().equals(((StreamItem) o).getmStreamId());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the stream id, with 0 for a null id.
        return mStreamId == null ? 0 : mStreamId.hashCode();
    }

    /**
     * Streamer profile data for a stream, sent through a Parcel in its own fixed field order.
     */
    public static class User implements Parcelable {
        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel p) {
                return new User(p);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
        private String mName;
        private String mUserId;
        private String mImageUrl;
        private String mCity;
        private String mAge;
        private String mChatUrl;
        private String mLikeUrl;
        private String mSparkHash;
        private String mVideoSparkHash;
        private String mProfileUrl;

        public User() {
        }

        /**
         * Same order as writeToParcel below, where the spark hash comes before the like URL; both
         * methods must change together.
         */
        protected User(Parcel in) {
            mName = in.readString();
            mUserId = in.readString();
            mImageUrl = in.readString();
            mCity = in.readString();
            mAge = in.readString();
            mChatUrl = in.readString();
            mSparkHash = in.readString();
            mLikeUrl = in.readString();
            mVideoSparkHash = in.readString();
            mProfileUrl = in.readString();
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getmUserId() {
            return mUserId;
        }

        public void setmUserId(String mUserId) {
            this.mUserId = mUserId;
        }

        public String getmImageUrl() {
            return mImageUrl;
        }

        public void setmImageUrl(String mImageUrl) {
            this.mImageUrl = mImageUrl;
        }

        public String getmCity() {
            return mCity;
        }

        public void setmCity(String mCity) {
            this.mCity = mCity;
        }

        public String getmAge() {
            return mAge;
        }

        public void setmAge(String mAge) {
            this.mAge = mAge;
        }

        public void setmChatUrl(String mChatUrl) {
            this.mChatUrl = mChatUrl;
        }


        public String getmSparkHash() {
            return mSparkHash;
        }

        public void setmSparkHash(String mSparkHash) {
            this.mSparkHash = mSparkHash;
        }

        public String getmLikeUrl() {
            return mLikeUrl;
        }

        public void setmLikeUrl(String mLikeUrl) {
            this.mLikeUrl = mLikeUrl;
        }

        public String getmVideoSparkHash() {
            return mVideoSparkHash;
        }

        public void setmVideoSparkHash(String mVideoSparkHash) {
            this.mVideoSparkHash = mVideoSparkHash;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mName);
            dest.writeString(mUserId);
            dest.writeString(mImageUrl);
            dest.writeString(mCity);
            dest.writeString(mAge);
            dest.writeString(mChatUrl);
            dest.writeString(mSparkHash);
            dest.writeString(mLikeUrl);
            dest.writeString(mVideoSparkHash);
            dest.writeString(mProfileUrl);
        }
    }
}
