/*
 * Builds a chat-list entry from either a server message_list JSON object or a local database row.
 * It works out which party is the match and derives a single last-message state from blocking,
 * message type, sender and seen flags. The JSON constructor also advances a shared preference,
 * CONVERSATION_LIST_API_CALL_TIME, to the newest row update time it sees, so constructing entries
 * has a side effect. The cursor factory reads a state already stored by name and normalises it
 * when there is no message text. Most setters are private, so outside code can change only some
 * fields.
 */
package com.brivonex.android.app.modal;

import android.content.Context;
import android.database.Cursor;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.Date;

import org.json.JSONObject;

public class ConversationModal {

	private String fname = null;
	private String age = null;
	private String profile_pic = null;
	private String match_id = null;
	private String message_link = null;
	private Date tstamp = null;
	private Date clear_chat_tstamp = null;
	private String last_message = null;
	private Constants.MessageState lastMessageState;
	/**
	 * Defaults to TEXT; the blocked path and a cursor row with no type leave it unchanged.
	 */
	private MessageModal.MessageType last_message_type = MessageModal.MessageType.TEXT;
	private String profile_link = null;
	private boolean isMissTm = false;

	private boolean isSparkReceived;
	private boolean isMutualSpark;
	private boolean isSelectMatch;

    public ConversationModal() {
    }

    /**
     * A null argument or a missing message_list leaves every field at its default, with
     * lastMessageState null.
     */
    public ConversationModal(JSONObject messageJsonObject,
                             String myId, Context context) {
        if (messageJsonObject == null)
            return;

        JSONObject messageListJsonObject = messageJsonObject.optJSONObject("message_list");
        if (messageListJsonObject == null)
            return;

        setFname(messageListJsonObject.optString("fname"));

        setAge(messageListJsonObject.optString("age"));
        setProfile_pic(messageListJsonObject.optString("profile_pic"));
        setMessage_link(messageListJsonObject.optString("full_conv_link"));
        setLast_message(messageListJsonObject.optString("message"));
        setTstamp(TimeUtils.getParsedTime(messageListJsonObject.optString("timestamp")));
        String blocked_by = messageListJsonObject.optString("blocked_by");
        String receiver_id = messageListJsonObject.optString("receiver_id");
        String sender_id = messageListJsonObject.optString("sender_id");
        Boolean seen = messageListJsonObject.optBoolean("seen");

        if (Utility.isSet(blocked_by)) {
            //blocked
            if (Utility.stringCompare(blocked_by, myId)
                    || !messageListJsonObject.optString("is_blocked_shown").equals("0")) {
                setLastMessageState(Constants.MessageState.BLOCKED_SHOWN);
            } else {
                setLastMessageState(Constants.MessageState.BLOCKED_UNSHOWN);
            }
        } else {
            // A mutual like maps to MATCH_ONLY or MATCH_ONLY_NEW depending on seen. Otherwise the
            // sender decides between outgoing and incoming, and seen picks either the read state
            // or the unread one.
            setLast_message_type(MessageModal.getMessageTypeFromString(messageListJsonObject.optString("msg_type")));

            /*both match and mutual like below*/
            if (this.getLast_message_type() == MessageModal.MessageType.MUTUAL_LIKE) {
                setLastMessageState((seen) ? Constants.MessageState.MATCH_ONLY : Constants.MessageState.MATCH_ONLY_NEW);
            } else {
                if (Utility.stringCompare(sender_id, myId)) {
                    //outgoing message
                    setLastMessageState((seen) ? Constants.MessageState.OUTGOING_READ : Constants.MessageState.OUTGOING_SENT);
                } else {
                    //incoming
                    setLastMessageState((seen) ? Constants.MessageState.INCOMING_READ : Constants.MessageState.INCOMING_DELIVERED);
                }
            }

        }

        String match_id = (Utility.stringCompare(myId, receiver_id)) ? sender_id : receiver_id;
        setMatch_id(match_id);

        // Keeps the stored time at the newest row update seen. With 10:00 stored, a row updated at
        // 10:05 replaces it and one at 09:55 does not; with nothing stored, the first row's value
        // is saved.
        String row_updated_tstamp = messageListJsonObject.optString("row_updated_tstamp");
        String previous_call_time = SPHandler.getString(context, "CONVERSATION_LIST_API_CALL_TIME");
        if (!Utility.isSet(previous_call_time) ||
                (Utility.isSet(row_updated_tstamp) &&
                        TimeUtils.getParsedTime(row_updated_tstamp).after(TimeUtils.getParsedTime(previous_call_time)))) {
            SPHandler.setString(context, "CONVERSATION_LIST_API_CALL_TIME", row_updated_tstamp);
        }

        //set profile link
        setProfile_link(messageListJsonObject.optString("profile_link", null));
        setIsMissTm(messageListJsonObject.optBoolean("is_miss_tm", false));

        // One is_spark flag sets both spark fields to the same value.
        if (messageListJsonObject.optBoolean("is_spark")) {
            setSparkReceived(true);
            setMutualSpark(true);
        } else {
            setSparkReceived(false);
            setMutualSpark(false);
        }
        setSelectMatch(messageListJsonObject.optBoolean("is_select_match"));
    }

    /**
     * The cursor must already be positioned on a row; each column is looked up by name.
     */
    public static ConversationModal getConversationFromDBCursor(Cursor messagesListCursor) {

        ConversationModal conversationModal = new ConversationModal();

        conversationModal.setMatch_id(messagesListCursor.getString(messagesListCursor
                .getColumnIndex("match_id")));

        conversationModal.setFname(messagesListCursor.getString(messagesListCursor
                .getColumnIndex("fname")));
        conversationModal.setAge(messagesListCursor.getString(messagesListCursor
                .getColumnIndex("age")));
        conversationModal.setMessage_link(messagesListCursor.getString(messagesListCursor
                .getColumnIndex("message_link")));
        conversationModal.setProfile_pic(messagesListCursor.getString(messagesListCursor
                .getColumnIndex("profile_pic")));
        conversationModal.setLast_message(messagesListCursor.getString(messagesListCursor
                .getColumnIndex("last_message_text")));

        // An empty or null type leaves the TEXT default, and an empty tstamp leaves the date null.
        String last_message_type = messagesListCursor.getString(messagesListCursor
                .getColumnIndex("last_message_type"));
        if (Utility.isSet(last_message_type)) {
            conversationModal.setLast_message_type(MessageModal.getMessageTypeFromString(last_message_type));
        }

        String tstamp_string = messagesListCursor.getString(messagesListCursor
                .getColumnIndex("tstamp"));
        if (Utility.isSet(tstamp_string)) {
            conversationModal.setTstamp(TimeUtils.getParsedTime(tstamp_string));
        }

        String clear_chat_tstamp_string = messagesListCursor.getString(messagesListCursor
                .getColumnIndex("clear_chat_tstamp"));
        if (Utility.isSet(clear_chat_tstamp_string)) {
            conversationModal.setClear_chat_tstamp(TimeUtils.getParsedTime(clear_chat_tstamp_string));
        }

        // The state is stored as an enum name, so valueOf throws IllegalArgumentException for a
        // name that is not a MessageState.
        String lastMessageState = messagesListCursor.getString(messagesListCursor
                .getColumnIndex("last_message_state"));

        if (Utility.isSet(lastMessageState)) {
            conversationModal.setLastMessageState(Constants.MessageState.valueOf(lastMessageState));
        } else {
            //set it as a new match
            conversationModal.setLastMessageState(Constants.MessageState.MATCH_ONLY_NEW);
        }

        // With no message text, any state other than MATCH_ONLY_NEW or BLOCKED_UNSHOWN collapses
        // to MATCH_ONLY; for example, OUTGOING_READ with empty text becomes MATCH_ONLY.
        if (!Utility.isSet(conversationModal.getLast_message())
                && conversationModal.getLastMessageState() != Constants.MessageState.MATCH_ONLY_NEW
                && conversationModal.getLastMessageState() != Constants.MessageState.BLOCKED_UNSHOWN) {
            conversationModal.setLastMessageState(Constants.MessageState.MATCH_ONLY);
        }

        // The row's profile link replaces the null default only when it is set.
        String profileUrl = messagesListCursor.getString(messagesListCursor.getColumnIndex("profile_url"));
        if (Utility.isSet(profileUrl))
            conversationModal.setProfile_link(profileUrl);

        // is_miss_tm is compared as the text "1", while the spark and select flags are read as
        // ints equal to 1; any other value leaves them false.
        if (Utility.stringCompare(messagesListCursor.getString(messagesListCursor
                .getColumnIndex("is_miss_tm")), "1"))
            conversationModal.setIsMissTm(true);

        conversationModal.setSparkReceived(
                messagesListCursor.getInt(messagesListCursor.getColumnIndex("is_spark_received")) == 1);
        conversationModal.setMutualSpark(
                messagesListCursor.getInt(messagesListCursor.getColumnIndex("is_mutual_spark")) == 1);
        conversationModal.setSelectMatch(
                messagesListCursor.getInt(messagesListCursor.getColumnIndex("is_select_match")) == 1);

        return conversationModal;
    }

    public Date getClear_chat_tstamp() {
        return clear_chat_tstamp;
    }

    private void setClear_chat_tstamp(Date clear_chat_tstamp) {
        this.clear_chat_tstamp = clear_chat_tstamp;
    }

    public String getFname() {
        return fname;
    }

    private void setFname(String fname) {
        this.fname = fname;
    }

    public String getAge() {
        return age;
    }

    private void setAge(String age) {
        this.age = age;
    }

    public Date getTstamp() {
        return tstamp;
    }

    public void setTstamp(Date tstamp) {
        this.tstamp = tstamp;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    private void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getMatch_id() {
        return match_id;
    }

    private void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMessage_link() {
        return message_link;
    }

    public void setMessage_link(String message_link) {
        this.message_link = message_link;
    }

    public String getLast_message() {
        return last_message;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public Constants.MessageState getLastMessageState() {
        return lastMessageState;
    }

    public void setLastMessageState(Constants.MessageState lastMessageState) {
        this.lastMessageState = lastMessageState;
    }

    public MessageModal.MessageType getLast_message_type() {
        return last_message_type;
    }

    private void setLast_message_type(MessageModal.MessageType last_message_type) {
        this.last_message_type = last_message_type;
    }

    public String getProfile_link() {
        return profile_link;
    }

    private void setProfile_link(String profile_link) {
        this.profile_link = profile_link;
    }

    public boolean isMissTm() {
        return isMissTm;
    }

    private void setIsMissTm(boolean isMissTm) {
        this.isMissTm = isMissTm;
    }

    public boolean isSparkReceived() {
        return isSparkReceived;
    }

    public void setSparkReceived(boolean sparkReceived) {
        isSparkReceived = sparkReceived;
    }

    public boolean isMutualSpark() {
        return isMutualSpark;
    }

    public void setMutualSpark(boolean mutualSpark) {
        isMutualSpark = mutualSpark;
    }

    public boolean isSelectMatch() {
        return isSelectMatch;
    }

    public void setSelectMatch(boolean selectMatch) {
        isSelectMatch = selectMatch;
    }
}
