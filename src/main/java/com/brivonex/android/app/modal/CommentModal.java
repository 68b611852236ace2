/*
 * Holds one timed comment on a stored video stream together with details about its author, and
 * parses a server response into a list of them. parseVodComments joins each entry of the comments
 * array with its sender's record from the comment_users object, keyed by sender id, and copies the
 * stream id onto every comment. The author fields are filled through setters after construction.
 */
package com.brivonex.android.app.modal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentModal {

    private String commentText;
    private String commentPicUrl;
    private String commenterUserId;
    private String commentStreamId;
    /**
     * Offset of the comment within the stream; it stays 0 when the JSON lacks time_from_start,
     * since optInt defaults to 0.
     */
    private int mTimeFromStart = 0;
    private String profileUrl;
    private String sparkHash;
    private String messageUrl;
    private boolean sparkedByMe;
    private boolean isMutualMatch;

    public CommentModal(String commentText, String commentPicUrl, String commentUserId,
                        String commentStreamId, int timeFromStart) {
        this.commentText = commentText;
        this.commentPicUrl = commentPicUrl;
        this.commenterUserId = commentUserId;
        this.commentStreamId = commentStreamId;
        this.mTimeFromStart = timeFromStart;
    }

    /**
     * Returns null when the comments array is missing or empty, but returns an empty list when
     * entries exist and none can be used. For example, three comments from senders A, B and C,
     * with only A and C in comment_users, give a list of two in their original order.
     */
    public static ArrayList<CommentModal> parseVodComments(JSONObject jsonObject) {

        String commentStreamId = jsonObject.optString("stream_id");
        JSONArray commentsJsonArray = jsonObject.optJSONArray("comments");
        if (commentsJsonArray == null || commentsJsonArray.length() == 0) {
            return null;
        }
        ArrayList<CommentModal> mCommentsList = new ArrayList<>();
        for (int i = 0; i < commentsJsonArray.length(); i++) {
            try {
                JSONObject singleCommentJson = commentsJsonArray.getJSONObject(i);
                String commentSenderId = singleCommentJson.optString("sender_id");
                // A comment is dropped when comment_users is absent or has no entry for its sender
                // id; other missing keys read as empty strings through optString.
                if (jsonObject.optJSONObject("comment_users") == null || jsonObject.optJSONObject("comment_users").optJSONObject(commentSenderId) == null) {
                    continue;
                }
                JSONObject senderJson = jsonObject.optJSONObject("comment_users").optJSONObject(commentSenderId);
                String senderProfilePic = senderJson.optString("image");
                CommentModal singleCommentModal = new CommentModal(singleCommentJson.optString("text"),
                        senderProfilePic, commentSenderId,
                        commentStreamId, singleCommentJson.optInt("time_from_start"));
                singleCommentModal.setProfileUrl(senderJson.optString("profile_url"));
                singleCommentModal.setSparkedByMe(senderJson.optBoolean("sparkedByMe"));
                singleCommentModal.setMutualMatch(senderJson.optBoolean("isMutualMatch"));
                singleCommentModal.setSparkHash(senderJson.optString("spark_hash"));
                singleCommentModal.setMessageUrl(senderJson.optString("message_url"));
                mCommentsList.add(singleCommentModal);
            } catch (JSONException e) {
                continue;
            }
        }

        return mCommentsList;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getCommentPicUrl() {
        return commentPicUrl;
    }

    public String getCommenterUserId() {
        return commenterUserId;
    }

    public String getCommentStreamId() {
        return commentStreamId;
    }

    public int getmTimeFromStart() {
        return mTimeFromStart;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setSparkHash(String sparkHash) {
        this.sparkHash = sparkHash;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public boolean isSparkedByMe() {
        return sparkedByMe;
    }

    public void setSparkedByMe(boolean sparkedByMe) {
        this.sparkedByMe = sparkedByMe;
    }

    public boolean isMutualMatch() {
        return isMutualMatch;
    }

    public void setMutualMatch(boolean mutualMatch) {
        isMutualMatch = mutualMatch;
    }
}
