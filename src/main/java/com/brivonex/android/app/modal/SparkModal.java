/*
 * Builds a spark either from a sparks_data Cursor row or from one JSON object of the spark list,
 * then serves its parts to callers. Only the JSON path fills mMatchMessageMetaData; the Cursor
 * path leaves it null until setmMatchMessageMetaData runs. The message list and the pictures stay
 * as raw text and are parsed again on each call to getmSparkMessageModals and getmImagesArray,
 * which return new objects every time.
 */
package com.brivonex.android.app.modal;

import android.database.Cursor;

import com.brivonex.android.app.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A spark received from a match, as kept in the sparks_data table: the sender's card details, the
 * spark message(s), the timer (start time in ms, expiry in seconds) and the hash used to answer it.
 */
public class SparkModal {

    public enum SPARK_STATUS {
        accepted, rejected, seen
    }

    /** One message of a spark's message list ("msg_list"); the time is in ms. */
    public static class SparkMessageModal {
        private final String mMessageId;
        private final String mMessage;
        private final String mMessageTime;

        /**
         * Package-private, so messages are built only in this class from msg_list entries; a
         * missing key reads as an empty string, not null.
         */
        SparkMessageModal(JSONObject json) {
            mMessageId = json.optString("msg_id");
            mMessage = json.optString("msg");
            mMessageTime = json.optString("time");
        }

        public String getmMessageId() {
            return mMessageId;
        }

        public String getmMessage() {
            return mMessage;
        }

        public String getmMessageTime() {
            return mMessageTime;
        }
    }

    private String mUserId;
    private String mMatchId;
    private String mMessageId;
    private String mMessage;
    private String mTimeStamp;
    private String mSortTimeStamp;
    /**
     * This value is in milliseconds while mExpiredTimeInSeconds is in seconds, so combining them
     * in ms takes mExpiredTimeInSeconds * 1000L. For example, 1,000,000 + 86,400 × 1000 =
     * 87,400,000. The long multiplier keeps the product from overflowing an int beyond about 24.8
     * days.
     */
    private long mStartTime;
    private int mExpiredTimeInSeconds;
    private String mDesignation;
    private String mCity;
    private String sparkType;
    private String mImages;
    private String mHashKey;
    private String mMsgListJSONArrayStr;
    private MatchMessageMetaData mMatchMessageMetaData;

    /** Reads a row of the sparks_data table. */
    public static SparkModal parseSpark(Cursor cursor) {
        SparkModal spark = new SparkModal();
        // Every column goes through getColumnIndexOrThrow, so a cursor lacking any of these
        // columns throws IllegalArgumentException rather than reading the wrong column.
        spark.mUserId = string(cursor, "user_id");
        spark.mMatchId = string(cursor, "match_id");
        spark.mMessageId = string(cursor, "message_id");
        spark.mMessage = string(cursor, "message");
        spark.mTimeStamp = string(cursor, "tstamp");
        spark.mSortTimeStamp = string(cursor, "sort_tstamp");
        String startTime = string(cursor, "start_time");
        // A start_time that Utility.isSet rejects becomes 0. Any other text must be a whole
        // number, because Long.parseLong throws NumberFormatException on text such as "12.5".
        spark.mStartTime = Utility.isSet(startTime) ? Long.parseLong(startTime) : 0;
        spark.mExpiredTimeInSeconds = cursor.getInt(cursor.getColumnIndexOrThrow("expire_time"));
        spark.mDesignation = string(cursor, "designation");
        spark.mCity = string(cursor, "city");
        spark.sparkType = string(cursor, "spark_type");
        spark.mImages = string(cursor, "images");
        spark.mHashKey = string(cursor, "hash");
        spark.mMsgListJSONArrayStr = string(cursor, "msg_list");
        return spark;
    }

    /**
     * Reads a spark of the spark.php list (the keys are the sparks_data columns); the sender's
     * name, age, picture and chat link fill the match metadata, marked as a received spark.
     */
    public static SparkModal parseSpark(JSONObject json, String myId) {
        SparkModal spark = new SparkModal();
        spark.mUserId = myId;
        spark.mMatchId = json.optString("match_id");
        spark.mMessageId = json.optString("message_id");
        spark.mMessage = json.optString("message");
        spark.mTimeStamp = json.optString("tstamp");
        // Falls back to tstamp when sort_tstamp is absent, so sorting still has a value to use.
        spark.mSortTimeStamp = json.optString("sort_tstamp", spark.mTimeStamp);
        spark.mStartTime = json.optLong("start_time");
        spark.mExpiredTimeInSeconds = json.optInt("expire_time");
        spark.mDesignation = json.optString("designation");
        spark.mCity = json.optString("city");
        spark.sparkType = json.optString("spark_type");
        // A missing images key stays null rather than "", so getmImagesArray returns null. Keys
        // read with plain optString, such as message and hash, become "" when absent.
        spark.mImages = json.optString("images", null);
        spark.mHashKey = json.optString("hash");
        JSONArray msgList = json.optJSONArray("msg_list");
        // Kept as the array's JSON text, the same form a Cursor row holds, so
        // getmSparkMessageModals treats both sources alike; a value that is not an array leaves
        // this null.
        spark.mMsgListJSONArrayStr = msgList != null ? msgList.toString() : null;
        MatchMessageMetaData metaData = new MatchMessageMetaData();
        metaData.setUserId(myId);
        metaData.setMatchId(spark.mMatchId);
        metaData.setFName(json.optString("fname"));
        metaData.setAge(json.optString("age", null));
        metaData.setProfilePic(json.optString("profile_pic"));
        metaData.setProfileUrl(json.optString("profile_link", null));
        metaData.setMessage_link(json.optString("message_link", null));
        metaData.setSparkReceived(true);
        spark.mMatchMessageMetaData = metaData;
        return spark;
    }

    private static String string(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /** The messages of msg_list; empty when it is unset or not a JSON array. */
    public ArrayList<SparkMessageModal> getmSparkMessageModals() {
        ArrayList<SparkMessageModal> list = new ArrayList<>();
        try {
            // A null string surfaces here as NullPointerException and malformed text as
            // JSONException; either one ends with the list as it stood returned below.
            JSONArray array = new JSONArray(mMsgListJSONArrayStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                // Elements that are not objects are skipped: ["x", {"msg_id":"5","msg":"hi"}]
                // yields one message, whose time is "".
                if (json != null) {
                    list.add(new SparkMessageModal(json));
                }
            }
        } catch (JSONException | NullPointerException ignored) {
        }
        return list;
    }

    /** The extra pictures: a JSON array text, or a comma separated list. */
    public String[] getmImagesArray() {
        if (!Utility.isSet(mImages)) {
            // Null means there are no pictures, so callers must check for null before using the
            // array.
            return null;
        }
        try {
            JSONArray array = new JSONArray(mImages);
            String[] images = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                images[i] = array.optString(i);
            }
            return images;
        } catch (JSONException e) {
            // Reached only when the text is not a JSON array. "a.jpg,b.jpg" gives ["a.jpg",
            // "b.jpg"]; spaces after commas are kept, and split drops trailing empty parts.
            return mImages.split(",");
        }
    }

    public String getmUserId() {
        return mUserId;
    }

    public String getmMatchId() {
        return mMatchId;
    }

    public String getmMessageId() {
        return mMessageId;
    }

    public String getmMessage() {
        return mMessage;
    }

    public String getmTimeStamp() {
        return mTimeStamp;
    }

    public String getmSortTimeStamp() {
        return mSortTimeStamp;
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public int getmExpiredTimeInSeconds() {
        return mExpiredTimeInSeconds;
    }

    public String getmDesignation() {
        return mDesignation;
    }

    public String getmCity() {
        return mCity;
    }

    public String getSparkType() {
        return sparkType;
    }

    public String getmImages() {
        return mImages;
    }

    public String getmHashKey() {
        return mHashKey;
    }

    public String getmMsgListJSONArrayStr() {
        return mMsgListJSONArrayStr;
    }

    public MatchMessageMetaData getmMatchMessageMetaData() {
        return mMatchMessageMetaData;
    }

    public void setmMatchMessageMetaData(MatchMessageMetaData mMatchMessageMetaData) {
        this.mMatchMessageMetaData = mMatchMessageMetaData;
    }
}
