/*
 * Static helpers that read and write chat data in the app's SQLite database, obtained from
 * BrivoNexSQLiteHandler.getDatabase. The database holds three tables: one row per message in
 * messages, one summary row per match in conversation_list, and per-match profile and sync details
 * in message_meta_data. Writers such as insertAMessage and updateAMessage store the message row
 * first and then refresh the summary through insertConversationItem. That call only overwrites the
 * summary when the message is not older than it and the match is not marked BLOCKED_SHOWN. Readers
 * filter by user id and match id and hide states such as GCM_FETCHED and BLOCKED_SHOWN. The
 * conversation list query joins conversation_list with message_meta_data, so a match is listed
 * only when both rows exist, and most methods return quietly, or with null, false or zero, when
 * getDatabase throws DbIsNullException.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteStatement;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.SimpleAction;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.modal.ActiveConversationModal;
import com.brivonex.android.app.modal.ConversationModal;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; methods fetch the database from BrivoNexSQLiteHandler.getDatabase on each call,
 * except the two overloads that take an SQLiteDatabase directly.
 */
public class MessageDBHandler {


    /**
     * Delegates the migration to BrivoNexSQLiteHandler with the current database; when no database
     * is available the call does nothing and reports nothing.
     */
    public static void migrateToConversationListTable(Context mContext){
        try {
            BrivoNexSQLiteHandler.getInstance(mContext).migrateToConversationListTable(BrivoNexSQLiteHandler.getDatabase(mContext));
        }catch (DbIsNullException e){

        }
    }

    /**
     * Refreshes the conversation summary row of a match from one message. Messages from the GCM
     * fetch source, null messages, and outgoing messages that are still sending or have failed are
     * dropped here, so the summary keeps showing the last settled message. Both tstamp and
     * sort_tstamp receive the message time. The insert happens only when
     * isConversationTstampGreaterAndNotBlocked allows it.
     */
    public static void insertConversationItem(Context mContext, String myId, MessageModal message, Constants.FetchSource fetchSource){
        // fetchSource must not be null: switching on a null enum throws NullPointerException, and
        // this switch runs before the null check on message.
        switch (fetchSource){
            case GCM:
                return;
        }
        if(message == null){
            return;
        }
        switch (message.getMessageState()){
            case OUTGOING_FAILED:
            case OUTGOING_SENDING:
                return;
        }
        // Example: with a stored summary time T, a message at a time before T is skipped, while a
        // message at exactly T passes, because Date.before is strict.
        if(isConversationTstampGreaterAndNotBlocked(mContext, myId, message.getMatch_id(), message.getTstamp())) {
            ContentValues conversationValues = new ContentValues();
            conversationValues.put("user_id", myId);
            conversationValues.put("match_id", message.getMatch_id());
            conversationValues.put("tstamp", message.getTstamp());
            conversationValues.put("sort_tstamp", message.getTstamp());
            conversationValues.put("last_message_type", message.getMessageType().toString());
            conversationValues.put("last_message_state", message.getMessageState().toString());
            conversationValues.put("last_message_text", message.getDisplayMessage());
            try {
                BrivoNexSQLiteHandler.getDatabase(mContext).insert("conversation_list", null, conversationValues);
            }catch (DbIsNullException e){

            }
        }
    }

    /**
     * Reports whether the match has anything unread. The conversation summary is checked first and
     * the messages table second, and either hit returns true at once. Missing ids or a missing
     * database return false.
     */
    public static boolean isAnyUnreadMessage(Context mContext, String myId, String matchId){
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return false;
        }

        String[] selectionArgs = new String[]{myId, matchId};

        // The three unread states are quoted and inlined into an IN list that both queries below
        // reuse.
        String unreadStates = "'"+ Constants.MessageState.INCOMING_DELIVERED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED_NEW.toString()+"','"+ Constants.MessageState.MATCH_ONLY_NEW.toString()+"'";

        Cursor conversationUnreadCursor;
        try {
            // The limit of "1" makes this an existence check; only whether any row came back
            // matters.
            conversationUnreadCursor = BrivoNexSQLiteHandler.getDatabase(mContext).query("conversation_list", null, "user_id=? and match_id=? and last_message_state IN (" + unreadStates + "); ", selectionArgs, null, null, null, "1");
        }catch (DbIsNullException e){
            return false;
        }

        if(conversationUnreadCursor != null && conversationUnreadCursor.getCount()>0){
            conversationUnreadCursor.close();
            return true;
        }
        if(conversationUnreadCursor != null){
            conversationUnreadCursor.close();
        }


        // Reached only when the summary row is absent or not in an unread state. A match whose
        // summary shows a read or outgoing message can therefore still count as unread through an
        // older row in messages.
        Cursor unreadMessageCursor;
        try {
            unreadMessageCursor = BrivoNexSQLiteHandler.getDatabase(mContext).query("messages", null, "user_id=? and match_id=? and message_state IN (" + unreadStates + "); ", selectionArgs, null, null, null, "1");
        }catch (DbIsNullException e){
            return false;
        }

        if(unreadMessageCursor != null && unreadMessageCursor.getCount()>0){
            unreadMessageCursor.close();
            return true;
        }
        if(unreadMessageCursor != null){
            unreadMessageCursor.close();
        }

        return false;
    }

    /**
     * Decides whether a message may overwrite the stored summary. It returns true when either id
     * is missing, when the database is unavailable, or when no summary row exists. With a row, it
     * returns false if the message time parses to a moment strictly before the stored tstamp, or
     * if the stored last_message_state equals BLOCKED_SHOWN ignoring case. A time that is missing
     * or fails to parse skips the time test, so such messages are judged on the state alone.
     */
    private static boolean isConversationTstampGreaterAndNotBlocked(Context mContext, String myId, String matchId, String messageTstamp){
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return true;
        }

        boolean result = false;
        Cursor conversationCursor = null;
        try {
                // Reads only the two columns the checks need, limited to one row per user and
                // match.
                SQLiteDatabase database = BrivoNexSQLiteHandler.getDatabase(mContext);
                conversationCursor = database.query("conversation_list", new String[]{"tstamp", "last_message_state"}, "user_id=? and match_id=?", new String[]{myId, matchId}, null, null, null, "1");
        }catch (DbIsNullException e){
            return true;
        }

        boolean tstampCheck = true;
        boolean stateCheck = true;
        if(conversationCursor != null && conversationCursor.getCount()>0){
            if(conversationCursor.moveToFirst()){
            String convTstamp = conversationCursor.getString(conversationCursor.getColumnIndex("tstamp"));
            String convState = conversationCursor.getString(conversationCursor.getColumnIndex("last_message_state"));
            // Both times must be present and both must parse; if either is null the time check
            // stays true.
            if(Utility.isSet(convTstamp) && Utility.isSet(messageTstamp)){
                Date messageDate = TimeUtils.getParsedTime(messageTstamp);
                Date conversationDate = TimeUtils.getParsedTime(convTstamp);
                if(messageDate!=null && conversationDate!=null) {
                    if (messageDate.before(conversationDate)) {
                        tstampCheck = false;
                    }
                }
            }
                // The blocked test runs independently of the time test, so a blocked match rejects
                // even newer messages.
                if(Utility.isSet(convState)){
                    if(Constants.MessageState.BLOCKED_SHOWN.toString().equalsIgnoreCase(convState)){
                        stateCheck = false;
                    }
                }

            }
        }

        if(conversationCursor != null){
            conversationCursor.close();
        }
        // result keeps its initial false here, so the expression returns true only when both
        // tstampCheck and stateCheck hold.
        return tstampCheck && stateCheck ? true : result;
    }

    /**
     * Stores one message and optionally refreshes the conversation summary. msg must be non-null,
     * since its match id is read before any check. A row is passed to insert() only when no row
     * with this user, match and message id exists, or when forceUpdate is set. The return value is
     * true when a row for this message id already existed before the call, and false otherwise,
     * including when ids are missing or the database is gone.
     */
    public static boolean insertAMessage(Context mContext, String myId, MessageModal msg, boolean forceUpdate, Constants.FetchSource fetchSource, boolean isConversation){
        Constants.MessageState messageState = null;
        if(!Utility.isSet(myId) || !Utility.isSet(msg.getMatch_id()) || !Utility.isSet(msg.getMsg_id())){
            return false;
        }
        // The existing state is looked up once and drives both the write decision and the return
        // value.
        messageState = isMessageExists(myId, msg.getMatch_id(), msg.getMsg_id(), mContext);
        if(null == messageState || forceUpdate) {
            ContentValues values = new ContentValues();
            values.put("user_id", myId);
            values.put("match_id", msg.getMatch_id());
            values.put("message_id", msg.getMsg_id());
            values.put("tstamp", msg.getTstamp());
            values.put("fetch_source", fetchSource.toString());

            values.put("message_type", msg.getMessageType().toString());
            // Keeps an already read incoming message from falling back to delivered when the same
            // message arrives again. It also writes the stored state back into msg, so the summary
            // refresh below sees INCOMING_READ too.
            if (messageState != null && messageState == Constants.MessageState.INCOMING_READ && msg.getMessageState() == Constants.MessageState.INCOMING_DELIVERED) {
                msg.setMessageState(messageState);
            }
            values.put("message_state", msg.getMessageState().toString());

            values.put("message_text", msg.getMessage());

            // quiz_id, deal_id, datespot_id and msg_json are put into the row only when present
            // and are omitted from the insert otherwise.
            if (msg.getQuiz_id() > 0) {
                values.put("quiz_id", msg.getQuiz_id());
            }

            if(Utility.isSet(msg.getmDealId())){
                values.put("deal_id", msg.getmDealId());
            }
            if(Utility.isSet(msg.getmDateSpotId())){
                values.put("datespot_id", msg.getmDateSpotId());
            }
            if(Utility.isSet(msg.getMsgJsonString())){
                values.put("msg_json", msg.getMsgJsonString());
            }

            // A missing database here returns false before the date spot and the older row are
            // touched.
            try {
                BrivoNexSQLiteHandler.getDatabase(mContext).insert("messages", null, values);
            }catch (DbIsNullException e){
                return false;
            }
            //also store the date spot of a curated deal message
            CuratedDealsChatsModal curatedDealsChatsModal = msg.getmCuratedDealsChatsModal();
            if(curatedDealsChatsModal!=null){
                // The date spot is saved under Utility.getMyId(mContext), not under the myId
                // argument.
                DateSpotsDBHandler.insertDateSpot(mContext,Utility.getMyId(mContext),curatedDealsChatsModal.getmDateSpotId(),
                        curatedDealsChatsModal.getmMessage(), curatedDealsChatsModal.getmRectUri(),
                        curatedDealsChatsModal.getmAddress());
            }

            // When the message carries a unique id that differs from its message id, the row
            // stored under that unique id is removed after the new row is inserted. Example:
            // unique id "u1" and message id "m9" insert "m9" and then delete "u1"; equal ids
            // delete nothing.
            if(Utility.isSet(msg.getMsg_id()) && Utility.isSet(msg.getUniqueId()) && !msg.getUniqueId().equals(msg.getMsg_id())){
                //Delete Unique Id row from sqlite db
                String where = "user_id=? and match_id=? and message_id=?";
                String[] selectionArgs = new String[]{myId, msg.getMatch_id(), msg.getUniqueId()};
                try {
                    BrivoNexSQLiteHandler.getDatabase(mContext).delete("messages", where, selectionArgs);
                }catch (DbIsNullException e){
                    // A missing database at this point returns false even though the insert above
                    // already went through.
                    return false;
                }
            }
        }
        boolean result = false;
        if(messageState != null){
            result = true;
        }
        // The summary refresh runs even when the message already existed and nothing was written
        // above.
        if(isConversation) {
            insertConversationItem(mContext, myId, msg, fetchSource);
        }
        return result;
    }

    /**
     * Returns the stored state of the message, or null when the row is absent, the state column is
     * not set, or the database is unavailable. The stored string must be an exact MessageState
     * constant name, because Enum.valueOf throws IllegalArgumentException for any other text.
     */
    private static Constants.MessageState isMessageExists(String myId, String matchId, String messageId, Context mContext) {
        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).query("messages", null, "user_id=? and match_id=? and message_id=?", new String[]{myId, matchId, messageId}, null, null, null, "1");
        }catch (DbIsNullException e){
            return null;
        }
        Constants.MessageState messageState = null;

        if(cursor != null && cursor.getCount()>0){
            if(cursor.moveToFirst()){
                String state = cursor.getString(cursor.getColumnIndex("message_state"));
                if(Utility.isSet(state)) {
                    messageState = Constants.MessageState.valueOf(state);
                }
            }
        }

        if(cursor != null){
            cursor.close();
        }

        return messageState;
    }

    /**
     * Rewrites the message row through the SQLiteDatabase overload. It then either records the
     * accepted spark in SparksDbHandler and posts a bus event carrying the match id, or refreshes
     * the conversation summary; the two follow-ups are exclusive. A missing database skips
     * everything.
     */
    public static void updateAMessage(Context context, String myId, MessageModal msg, String messageId, Constants.FetchSource fetchSource) {
        try {
            updateAMessage(BrivoNexSQLiteHandler.getDatabase(context), myId, msg, messageId, fetchSource);
            // On the spark path conversation_list is not touched by this method.
            if(msg.isSparkAccepted()){
                SparksDbHandler.sparkAccepted(context, Utility.getMyId(context), msg.getMatch_id(), msg );
                //spark accepted event
                SimpleAction action = new SimpleAction(2);
                action.setmStringValue(msg.getMatch_id());
                Utility.fireBusEvent(context, true, action);
            }else {
                insertConversationItem(context, myId, msg, fetchSource);
            }
        }catch (DbIsNullException e){
            return;
        }
    }

    /**
     * Rewrites every column of the row found by messageId. Because the new message_id comes from
     * msg.getMsg_id(), passing an older id as messageId re-keys the row: with messageId "u1" and
     * message id "m9", the row keyed "u1" is keyed "m9" afterwards. deal_id and datespot_id are
     * written even when null, which clears them, while msg_json is left alone when msg has none.
     */
    public static void updateAMessage(SQLiteDatabase database, String myId, MessageModal msg, String messageId, Constants.FetchSource fetchSource){
        ContentValues values = new ContentValues();
        values.put("user_id", myId);
        values.put("match_id", msg.getMatch_id());
        values.put("message_id", msg.getMsg_id());
        values.put("tstamp", msg.getTstamp());
        values.put("fetch_source", fetchSource.toString());

        values.put("message_type", msg.getMessageType().toString());
        values.put("message_state", msg.getMessageState().toString());

        values.put("message_text", msg.getMessage());

        values.put("deal_id", msg.getmDealId());
        values.put("datespot_id", msg.getmDateSpotId());
        if(Utility.isSet(msg.getMsgJsonString())){
            values.put("msg_json", msg.getMsgJsonString());
        }

        // update() changes only matching rows; when none match, the table stays as it is and no
        // row is created.
        database.update("messages", values, "user_id=? and match_id=? and message_id=?", new String[]{myId, msg.getMatch_id(), messageId});
    }

    /**
     * Removes a single message row; without a database nothing happens.
     */
    public static void deleteAMessage(String myId, String matchId, String messageId, Context context) {
        String where = "user_id=? and match_id=? and message_id=?";
        String[] selectionArgs = new String[]{myId, matchId, messageId};
        try {
            BrivoNexSQLiteHandler.getDatabase(context).delete("messages", where, selectionArgs);
        }catch (DbIsNullException e){

        }
    }

    /**
     * Marks one message OUTGOING_FAILED without checking its current state, so whatever state it
     * held is overwritten.
     */
    public static void markMessageAsNotSent(String myId, String matchId, String messageId, Context context) {
        ContentValues values = new ContentValues();
        values.put("message_state", Constants.MessageState.OUTGOING_FAILED.toString());
        String where = "user_id=? and match_id=? and message_id=?";
        String[] selectionArgs = new String[]{myId, matchId, messageId};
        try {
            BrivoNexSQLiteHandler.getDatabase(context).update("messages", values, where, selectionArgs);
        }catch (DbIsNullException e){

        }
    }

    /**
     * Sets a message to the given state, stored by enum name. Missing user or match id skips the
     * update, and messageState must be non-null because name() is called on it.
     */
    public static void changeMessageState(String myId, String matchId, Context context, String messageId, Constants.MessageState messageState) {
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return;
        }

        ContentValues values = new ContentValues();
        values.put("message_state", messageState.name());
        String where = "user_id=? and match_id=? and message_id=?";
        String[] selectionArgs = new String[]{myId, matchId, messageId};

        try {
            BrivoNexSQLiteHandler.getDatabase(context).update("messages", values, where, selectionArgs);
        }catch (DbIsNullException e){

        }
    }

    /**
     * Turns every OUTGOING_SENDING message of the match into OUTGOING_FAILED, optionally leaving
     * image messages as they are.
     */
    public static void markAllSendingMessagesAsNotSent(String myId, String matchId, Context context, boolean exceptImages) {
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return;
        }

        ContentValues values = new ContentValues();
        values.put("message_state", Constants.MessageState.OUTGOING_FAILED.toString());
        // The closing quote of the state literal comes from the tail of the string in both
        // branches. With exceptImages true the clause ends "message_state='<sending>' and
        // message_type != 'IMAGE' "; with false it ends "message_state='<sending>' ".
        String before = "user_id=? and match_id=? and message_state='" + Constants.MessageState.OUTGOING_SENDING.toString() + (exceptImages?"' and message_type != '"+MessageModal.MessageType.IMAGE.name() : "") + "' ";

        try {
            // Only user id and match id are bound; the state and type values are already inside
            // the clause text.
            BrivoNexSQLiteHandler.getDatabase(context).update("messages", values, before, new String[]{myId, matchId});
        }catch (DbIsNullException e){

        }
    }

    /**
     * Always returns an object. When a row exists it is copied column by column and returned at
     * once. When ids are missing, no row exists, or the database cannot be opened, the result
     * carries only the passed user and match ids.
     */
    public static MatchMessageMetaData getMatchMessageMetaData(String myId, String matchId, Context mContext) {
        MatchMessageMetaData matchMessageMetaData = new MatchMessageMetaData();
        if (!Utility.isSet(myId) || !Utility.isSet(matchId)) {
            matchMessageMetaData.setUserId(myId);
            matchMessageMetaData.setMatchId(matchId);
            return matchMessageMetaData;
        }
        Cursor metaCursor = null;
        try {
            // Limited to one row; the cursor is closed on both the copy path and the no-row path
            // below.
            metaCursor = BrivoNexSQLiteHandler.getDatabase(mContext).query("message_meta_data", null, "user_id=? and match_id=?", new String[]{myId, matchId}, null, null, null, "1");


            if (metaCursor != null && metaCursor.getCount() > 0) {
                if (metaCursor.moveToFirst()) {
                    matchMessageMetaData.setUserId(metaCursor.getString(metaCursor.getColumnIndex("user_id")));
                    matchMessageMetaData.setMatchId(metaCursor.getString(metaCursor.getColumnIndex("match_id")));
                    matchMessageMetaData.setLastSeenReceiverTstamp(metaCursor.getString(metaCursor.getColumnIndex("last_seen_receiver_tstamp")));
                    matchMessageMetaData.setLastFetchedId(metaCursor.getString(metaCursor.getColumnIndex("last_fetched_id")));
                    matchMessageMetaData.setProfileUrl(metaCursor.getString(metaCursor.getColumnIndex("profile_url")));
                    matchMessageMetaData.setFName(metaCursor.getString(metaCursor.getColumnIndex("fname")));
                    matchMessageMetaData.setProfilePic(metaCursor.getString(metaCursor.getColumnIndex("profile_pic")));
                    matchMessageMetaData.setLastFetchedTstamp(metaCursor.getString(metaCursor.getColumnIndex("last_fetched_tstamp")));

                    // The two date columns are parsed by TimeUtils.getParsedTime, while the quiz
                    // action times stay strings; unset values leave the model untouched.
                    String lastUpdatedTime = metaCursor.getString(metaCursor.getColumnIndex("last_updated_tstamp"));
                    if (Utility.isSet(lastUpdatedTime)) {
                        matchMessageMetaData.setLastUpdateTstamp(TimeUtils.getParsedTime(lastUpdatedTime));
                    }

                    String lastChatReadSentTime = metaCursor.getString(metaCursor.getColumnIndex("last_chat_read_sent_tstamp"));
                    if (Utility.isSet(lastChatReadSentTime)) {
                        matchMessageMetaData.setLast_chat_read_sent_tstamp(TimeUtils.getParsedTime(lastChatReadSentTime));
                    }

                    String tstamp = metaCursor.getString(metaCursor.getColumnIndex("user_last_quiz_action_time"));
                    if(Utility.isSet(tstamp)) {
                        matchMessageMetaData.setUserLastQuizActionTime(tstamp);
                    }

                    tstamp = metaCursor.getString(metaCursor.getColumnIndex("match_last_quiz_action_time"));
                    if(Utility.isSet(tstamp)) {
                        matchMessageMetaData.setMatchLastQuizActionTime(tstamp);
                    }

                    String age = metaCursor.getString(metaCursor.getColumnIndex("age"));
                    if (Utility.isSet(age)) {
                        matchMessageMetaData.setAge(age);
                    }

                    String message_link = metaCursor.getString(metaCursor.getColumnIndex("message_link"));
                    if (Utility.isSet(message_link)) {
                        matchMessageMetaData.setMessage_link(message_link);
                    }

                    // is_miss_tm counts as true only when its text equals "1", while the three
                    // spark and select flags below compare the integer value with 1.
                    String isMatchMissTM = metaCursor.getString(metaCursor.getColumnIndex("is_miss_tm"));
                    if (Utility.stringCompare(isMatchMissTM, "1")) {
                        matchMessageMetaData.setIsMissTm(true);
                    }
                    // cd_clickable is copied as a raw integer; isCuratedDealsClickable converts
                    // the same column through CDClickableState.createFromInt instead.
                    matchMessageMetaData.setmCDClickableState(metaCursor.getInt(metaCursor.getColumnIndex("cd_clickable")));

                    String doodleURL = metaCursor.getString(metaCursor.getColumnIndex("doodle_url"));
                    if (Utility.isSet(doodleURL)) {
                        matchMessageMetaData.setDoodleUrl(doodleURL);
                    }

                    matchMessageMetaData.setSparkReceived(metaCursor.getInt(metaCursor.getColumnIndex("is_spark_received")) == 1);
                    matchMessageMetaData.setMutualSpark(metaCursor.getInt(metaCursor.getColumnIndex("is_mutual_spark")) == 1);
                    matchMessageMetaData.setSelectMatch(metaCursor.getInt(metaCursor.getColumnIndex("is_select_match")) == 1);
                    metaCursor.close();
                    return matchMessageMetaData;
                }
            }
            if (metaCursor != null) {
                metaCursor.close();
            }
        } catch (DbIsNullException | SQLiteCantOpenDatabaseException e) {

        }

        // This is reachable only without a copied row, since the success path returns early; it
        // fills the ids so callers can still use them.
        if (!Utility.isSet(matchMessageMetaData.getMatchId())) {
            matchMessageMetaData.setUserId(myId);
            matchMessageMetaData.setMatchId(matchId);
        }

        return matchMessageMetaData;
    }

    /**
     * Fetches the database and hands off to the private overload; without a database nothing is
     * written.
     */
    public static void insertMessageDetails(MatchMessageMetaData matchMessageMetaData, Context mContext){
        SQLiteDatabase db = null;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(mContext);
        }catch (DbIsNullException e){
            return;
        }
        insertMessageDetails(db, matchMessageMetaData);

    }

    /**
     * Upserts a metadata row in two statements: INSERT OR IGNORE creates the row when the match is
     * new, then UPDATE overwrites the listed columns. Nothing is written unless both the match id
     * and fname are set. The five base columns and is_select_match are always written; each other
     * column is written only when its value is present, so absent values keep what is stored. The
     * spark flags are written only when true, so a false flag never clears a stored 1.
     */
    private static void insertMessageDetails(SQLiteDatabase db, MatchMessageMetaData matchMessageMetaData) {
        if(Utility.isSet(matchMessageMetaData.getMatchId()) && Utility.isSet(matchMessageMetaData.getFName())) {
            Date lastUpdatedTime = matchMessageMetaData.getLastUpdateTstamp();
            Date lastChatReadSentTStamp = matchMessageMetaData.getLastChatReadSentTstamp();

            String age = matchMessageMetaData.getAge();

            String columnNames = "match_id,user_id,fname,profile_pic,is_miss_tm";

            String updateColumnNames = "user_id=?,fname=?,profile_pic=?,is_miss_tm=?";

            String questionMarks = "?,?,?,?,?";

            // Sizes both argument arrays. The update needs the same count because it leaves
            // match_id out of SET but binds it once for the WHERE clause.
            int numberOfColumnsNotNull = 5;

            // Each optional column grows the column list, the SET list and the placeholder list
            // together, and the argument block below must test the same conditions in the same
            // order.
            if(matchMessageMetaData.getLastSeenReceiverTstamp() != null){
                columnNames =  columnNames + ",last_seen_receiver_tstamp";
                updateColumnNames = updateColumnNames + ",last_seen_receiver_tstamp=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if(matchMessageMetaData.getLastFetchedId() != null){
                columnNames =  columnNames + ",last_fetched_id";
                updateColumnNames = updateColumnNames + ",last_fetched_id=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if(matchMessageMetaData.getProfileUrl() != null){
                columnNames =  columnNames + ",profile_url";
                updateColumnNames = updateColumnNames + ",profile_url=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if(matchMessageMetaData.getLastFetchedTstamp() != null){
                columnNames =  columnNames + ",last_fetched_tstamp";
                updateColumnNames = updateColumnNames + ",last_fetched_tstamp=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if (lastUpdatedTime != null) {
                columnNames =  columnNames + ",last_updated_tstamp";
                updateColumnNames = updateColumnNames + ",last_updated_tstamp=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if (lastChatReadSentTStamp != null) {
                columnNames =  columnNames + ",last_chat_read_sent_tstamp";
                updateColumnNames = updateColumnNames + ",last_chat_read_sent_tstamp=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if (Utility.isSet(age)) {
                columnNames =  columnNames + ",age";
                updateColumnNames = updateColumnNames + ",age=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if (Utility.isSet(matchMessageMetaData.getMessage_link())) {
                columnNames =  columnNames + ",message_link";
                updateColumnNames = updateColumnNames + ",message_link=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if (matchMessageMetaData.isSparkReceived()) {
                columnNames =  columnNames + ",is_spark_received";
                updateColumnNames = updateColumnNames + ",is_spark_received=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            if (matchMessageMetaData.isMutualSpark()) {
                columnNames =  columnNames + ",is_mutual_spark";
                updateColumnNames = updateColumnNames + ",is_mutual_spark=?";
                questionMarks = questionMarks + ",?";
                numberOfColumnsNotNull++;
            }
            // is_select_match is added unconditionally, so unlike the spark flags a false value
            // does overwrite a stored 1.
            columnNames =  columnNames + ",is_select_match";
            updateColumnNames = updateColumnNames + ",is_select_match=?";
            questionMarks = questionMarks + ",?";
            numberOfColumnsNotNull++;

            // update arguments run one position behind the insert arguments: match_id goes last in the update
            String[] insertionArguments = new String[numberOfColumnsNotNull];
            String[] updationArguments = new String[numberOfColumnsNotNull];
            int i = 0;
            // Example with only last_fetched_id set among the optional columns: the insert binds
            // [matchId, userId, fname, pic, missTm, lastFetchedId, select] and the update binds
            // [userId, fname, pic, missTm, lastFetchedId, select, matchId], seven each.
            insertionArguments[i] = matchMessageMetaData.getMatchId();
            updationArguments[i++] = matchMessageMetaData.getUserId();
            insertionArguments[i] = matchMessageMetaData.getUserId();
            updationArguments[i++] = matchMessageMetaData.getFName();
            insertionArguments[i] = matchMessageMetaData.getFName();
            updationArguments[i++] = matchMessageMetaData.getProfilePic();
            insertionArguments[i] = matchMessageMetaData.getProfilePic();
            updationArguments[i++] = matchMessageMetaData.isMissTm() ? "1":"0";
            insertionArguments[i] = matchMessageMetaData.isMissTm() ? "1":"0";

            if (matchMessageMetaData.getLastSeenReceiverTstamp() != null) {
                updationArguments[i++] = matchMessageMetaData.getLastSeenReceiverTstamp();
                insertionArguments[i] = matchMessageMetaData.getLastSeenReceiverTstamp();
            }
            if( matchMessageMetaData.getLastFetchedId() != null){
                updationArguments[i++]=  matchMessageMetaData.getLastFetchedId();
                insertionArguments[i] = matchMessageMetaData.getLastFetchedId();
            }
            if( matchMessageMetaData.getProfileUrl() != null){
                updationArguments[i++]=  matchMessageMetaData.getProfileUrl();
                insertionArguments[i] = matchMessageMetaData.getProfileUrl();
            }
            if( matchMessageMetaData.getLastFetchedTstamp() != null){
                updationArguments[i++]=  matchMessageMetaData.getLastFetchedTstamp();
                insertionArguments[i] = matchMessageMetaData.getLastFetchedTstamp();
            }
            if (lastUpdatedTime != null) {
                updationArguments[i++] = TimeUtils.getFormattedTime(lastUpdatedTime);
                insertionArguments[i] = TimeUtils.getFormattedTime(lastUpdatedTime);
            }
            if (lastChatReadSentTStamp != null) {
                updationArguments[i++] = TimeUtils.getFormattedTime(lastChatReadSentTStamp);
                insertionArguments[i] = TimeUtils.getFormattedTime(lastChatReadSentTStamp);
            }
            if (Utility.isSet(age)) {
                updationArguments[i++] = age;
                insertionArguments[i] = age;
            }
            if (Utility.isSet(matchMessageMetaData.getMessage_link())) {
                updationArguments[i++] = matchMessageMetaData.getMessage_link();
                insertionArguments[i] = matchMessageMetaData.getMessage_link();
            }
            if (matchMessageMetaData.isSparkReceived()) {
                updationArguments[i++] = matchMessageMetaData.isSparkReceived() ? "1" : "0";
                insertionArguments[i] = matchMessageMetaData.isSparkReceived() ? "1" : "0";
            }
            if (matchMessageMetaData.isMutualSpark()) {
                updationArguments[i++] = matchMessageMetaData.isMutualSpark() ? "1" : "0";
                insertionArguments[i] = matchMessageMetaData.isMutualSpark() ? "1" : "0";
            }
            updationArguments[i++] = matchMessageMetaData.isSelectMatch() ? "1" : "0";
            insertionArguments[i] = matchMessageMetaData.isSelectMatch() ? "1" : "0";

            updationArguments[i] = matchMessageMetaData.getMatchId();

            // The UPDATE's WHERE clause names only match_id, so it changes every metadata row with
            // that match id, whatever its user_id.
            db.execSQL("INSERT OR IGNORE INTO message_meta_data (" + columnNames + ") VALUES (" + questionMarks + ");", insertionArguments);
            db.execSQL("UPDATE message_meta_data SET " + updateColumnNames + " where match_id=?;", updationArguments);
        }
    }

    /**
     * Bulk-loads conversations in three passes: first all summary rows inside one transaction,
     * then read markers, then metadata rows. Nothing happens without a user id or a database.
     */
    public static void insertAllConversations(String myId, ArrayList<ConversationModal> conversationModals, Context mContext){
        if(!Utility.isSet(myId)){
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(mContext);
        }catch (DbIsNullException e){
            return;
        }
        // INSERT OR REPLACE swaps any conflicting summary row wholesale, so unlike
        // insertConversationItem no age or blocked check is applied.
        String q = "INSERT OR REPLACE INTO conversation_list (user_id,match_id,tstamp,sort_tstamp,last_message_type,last_message_state,last_message_text) VALUES (?,?,?,?,?,?,?);";
        SQLiteStatement statement = db.compileStatement(q);
        db.beginTransaction();
        try {
            for(ConversationModal conversation : conversationModals){
                // bindString throws IllegalArgumentException for null, so a conversation with any
                // bound field missing aborts the loop. The finally block then ends the transaction
                // without setTransactionSuccessful, rolling back every row of this call.
                statement.clearBindings();
                statement.bindString(1, myId);
                statement.bindString(2, conversation.getMatch_id());
                statement.bindString(3, TimeUtils.getFormattedTime(conversation.getTstamp()));
                // tstamp and sort_tstamp receive the same formatted time, matching what
                // insertConversationItem writes.
                statement.bindString(4, TimeUtils.getFormattedTime(conversation.getTstamp()));
                statement.bindString(5, conversation.getLast_message_type().toString());
                statement.bindString(6, conversation.getLastMessageState().toString());
                statement.bindString(7, conversation.getLast_message());
                statement.execute();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
        }

        // Runs after the commit, outside the transaction. For each conversation already marked
        // INCOMING_READ, setChatReadIncoming moves the match's delivered and new states to their
        // read counterparts in both tables.
        for(ConversationModal conversation : conversationModals){
            if(conversation.getLastMessageState() == Constants.MessageState.INCOMING_READ){
                setChatReadIncoming(mContext, myId, conversation.getMatch_id());
            }
        }

        for(ConversationModal conversation : conversationModals){
            //add in meta data table
            MatchMessageMetaData matchMessageMetaData = new MatchMessageMetaData();
            matchMessageMetaData.setUserId(myId);
            matchMessageMetaData.setMatchId(conversation.getMatch_id());
            matchMessageMetaData.setFName(conversation.getFname());
            matchMessageMetaData.setProfilePic(conversation.getProfile_pic());
            matchMessageMetaData.setAge(conversation.getAge());
            matchMessageMetaData.setMessage_link(conversation.getMessage_link());
            if(Utility.isSet(conversation.getProfile_link())){
                matchMessageMetaData.setProfileUrl(conversation.getProfile_link());
            }
            if(conversation.isMissTm()){
                matchMessageMetaData.setIsMissTm(true);
            }
            matchMessageMetaData.setSparkReceived(conversation.isSparkReceived());
            matchMessageMetaData.setMutualSpark(conversation.isMutualSpark());
            matchMessageMetaData.setSelectMatch(conversation.isSelectMatch());

            // Reuses the same database handle. A conversation without fname gets no metadata here,
            // which also keeps it out of the joined conversation query.
            insertMessageDetails(db, matchMessageMetaData);
        }
    }

    /**
     * Builds the conversation list query: summary rows joined with metadata of the same user and
     * match, newest sort_tstamp first. It excludes the admin match, fnames 'null' and the admin
     * display name, and last states in the excluded list. filterMissTm keeps only rows with
     * is_miss_tm 0, name adds a prefix match on fname, and a limit above zero adds LIMIT. Returns
     * null without a user id or database, and the caller must close the returned cursor.
     */
    private static Cursor runCoversationQuery(Context mContext, String myId, boolean filterMissTm, String name, int limit, boolean unreadFilter){
        if(!Utility.isSet(myId)){
            return null;
        }
        Cursor cursor = null;
        String blockedStates = "'"+ Constants.MessageState.BLOCKED_SHOWN.toString()+"','"+ Constants.MessageState.BLOCKED_UNSHOWN.toString()+"'";

        // With unreadFilter the excluded list also takes the fetched, read, outgoing and
        // match-only states. Only rows whose last state lies outside all of them, such as
        // INCOMING_DELIVERED or MATCH_ONLY_NEW, remain.
        if(unreadFilter){
            blockedStates = blockedStates + ",'"+ Constants.MessageState.CONVERSATION_FETCHED.toString()+"'";
            blockedStates = blockedStates + ",'"+ Constants.MessageState.INCOMING_READ.toString()+"'";
            blockedStates = blockedStates + ",'"+ Constants.MessageState.OUTGOING_SENT.toString()+"'";
            blockedStates = blockedStates + ",'"+ Constants.MessageState.OUTGOING_DELIVERED.toString()+"'";
            blockedStates = blockedStates + ",'"+ Constants.MessageState.OUTGOING_READ.toString()+"'";
            blockedStates = blockedStates + ",'"+ Constants.MessageState.MATCH_ONLY.toString()+"'";
        }

        boolean addLimitStatement = (limit > 0);
        // match_id is also selected as _id, the column name that Android's CursorAdapter requires.
        String queryString = "SELECT c.user_id,c.match_id,c.match_id as _id,c.tstamp,c.sort_tstamp,c.last_message_state,c.last_message_type,c.last_message_text,meta.is_miss_tm,meta.fname,meta.age,meta.message_link,meta.profile_url,meta.profile_pic,meta.clear_chat_tstamp, meta.is_spark_received, meta.is_mutual_spark, meta.is_select_match" +

                " from conversation_list c JOIN message_meta_data meta ON c.match_id = meta.match_id AND c.user_id = meta.user_id" +
                " where c.user_id=? and c.match_id != 'admin' and meta.fname NOT IN ('null' , 'BrivoNex Admin') "+(filterMissTm ?" and meta.is_miss_tm = 0 ":"")+( Utility.isSet(name) ? " and meta.fname LIKE ? " : "" )+
                "and c.last_message_state NOT IN ("+blockedStates+") ORDER BY c.sort_tstamp desc"+(addLimitStatement ? " LIMIT ?" : "")+";";
        // Arguments follow placeholder order: user id, then the name pattern, then the limit. With
        // name "An" and limit 10 the array is [myId, "An%", "10"]; with neither, it holds only
        // myId.
        String[] selectionArgs = new String[1 + ( Utility.isSet(name) ? 1 : 0 ) + (addLimitStatement ? 1 : 0)];
        int i = 0;
        selectionArgs[i++] = myId;
        if( Utility.isSet(name) ){
            selectionArgs[i++] = name+"%";
        }
        if (addLimitStatement) {
            selectionArgs[i] = "" + limit;
        }

        try {
            // rawQuery runs here but rows are fetched when the caller moves through the cursor.
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery(queryString, selectionArgs);
        }catch (DbIsNullException e){
            return cursor;
        }
        return cursor;
    }

    /**
     * Counts the rows of the unread-filtered conversation query; zero when the id or the database
     * is missing.
     */
    public static int getUnreadConversationCount(String myId, Context mContext) {
        if(!Utility.isSet(myId)){
            return 0;
        }
        Cursor cursor = runCoversationQuery(mContext, myId, false, null, 0, true);
        int count = 0;
        if(cursor != null){
            count = cursor.getCount();
        }
        if(cursor != null){
            cursor.close();
        }

        return count;
    }

    /**
     * Counts listed conversations that are not miss-tm entries; a database that cannot be opened
     * yields zero.
     */
    public static int getRealMutualMatchesCount(String myId, Context mContext) {
        if(!Utility.isSet(myId)){
            return 0;
        }
        int count = 0;
        try {
            Cursor cursor = runCoversationQuery(mContext, myId, true, null, 0, false);
            if (cursor != null) {
                count = cursor.getCount();
            }

            if (cursor != null) {
                cursor.close();
            }
        }catch (SQLiteCantOpenDatabaseException e){
        }

        return count;
    }

    /**
     * Returns the open cursor of all listed conversations, optionally narrowed by fname prefix;
     * the caller must close it and may receive null.
     */
    public static Cursor getConversationDetails(String myId, Context mContext, String name) {
        return runCoversationQuery(mContext, myId, false, name, 0, false);
    }

    /**
     * Reads at most limit non-miss-tm conversations into models, newest first; a limit of zero or
     * below reads all. Returns an empty list when nothing is available.
     */
    public static ArrayList<ActiveConversationModal> getActiveConversations(Context mContext, String myId, int limit) {
        ArrayList<ActiveConversationModal> conversationModals = new ArrayList<ActiveConversationModal>();
        if(!Utility.isSet(myId)){
            return conversationModals;
        }
        Cursor cursor = runCoversationQuery(mContext, myId, true, null, limit, false);
        if (cursor != null) {
            // Each row becomes one model, with is_miss_tm read as true only when its text is "1".
            while (cursor.moveToNext()) {
                ActiveConversationModal conversation = new ActiveConversationModal(
                        cursor.getString(cursor.getColumnIndex("match_id")),
                        Utility.stringCompare(cursor.getString(cursor.getColumnIndex("is_miss_tm")), "1"),
                        cursor.getString(cursor.getColumnIndex("fname")),
                        cursor.getString(cursor.getColumnIndex("age")),
                        cursor.getString(cursor.getColumnIndex("message_link")),
                        cursor.getString(cursor.getColumnIndex("profile_url")),
                        cursor.getString(cursor.getColumnIndex("profile_pic")));
                conversationModals.add(conversation);
            }
            cursor.close();
        }
        return conversationModals;
    }

    /**
     * Returns the newest tstamp of the match over every message state, including states hidden
     * elsewhere. The aggregate always yields one row, so the result is null when the match has no
     * messages.
     */
    public static String getLastMessageTstampForMatch(String myId, String matchId, Context mContext) {
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return null;
        }

        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT max(tstamp) as max_tstamp FROM messages where user_id=? and match_id=?", new String[]{myId, matchId});
        }catch (DbIsNullException e){
            return null;
        }
        String tstamp = null;
        if (cursor != null && cursor.getCount() > 0) {
            if(cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("max_tstamp");
                if(index >= 0) {
                    tstamp = cursor.getString(index);
                }
            }
        }

        if(cursor != null){
            cursor.close();
        }
        return tstamp;
    }

    /**
     * Finds the oldest incoming text message, delivered or read, whose text starts with the
     * cd_with string resource and whose tstamp is above the lower bound passed as the third
     * argument. Returns its tstamp or null. Any % or _ inside the resource text act as LIKE
     * wildcards.
     */
    public static String getFirstCDASKMessageTstamp(String myId, Context mContext) {
        String messageState = "'"+ Constants.MessageState.INCOMING_DELIVERED.toString()+"','"+ Constants.MessageState.INCOMING_READ.toString()+"'";
        if(!Utility.isSet(myId)){
            return null;
        }

        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("select tstamp from messages where user_id = ? and message_type = ? and tstamp > ? and message_state IN ("+messageState+") and message_text like '"+mContext.getResources().getString(R.string.cd_with) +"%' order by tstamp asc limit 1;", new String[]{myId, MessageModal.MessageType.TEXT.toString(), "2016-01-01 00:00:00"});
        }catch (DbIsNullException e){
            return null;
        }
        String tstamp = null;
        if (cursor != null && cursor.getCount() > 0) {
            if(cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("tstamp");
                if(index >= 0) {
                    tstamp = cursor.getString(index);
                }
            }
        }

        if(cursor != null){
            cursor.close();
        }
        return tstamp;
    }

    /**
     * Looks up a message by id alone, across all matches of the user, skipping hidden states. A
     * model comes back only when exactly one row matches; no rows or several rows give null.
     */
    public static MessageModal getAMessage(String myId, String messageId, Context mContext) {
        // The same four hidden states appear in getLastMessage, getAllMessages and
        // getTotalRecords, so single reads, pages and counts agree on what is visible.
        String ignoredStates = "'"+ Constants.MessageState.GCM_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED_NEW.toString()+"','"+ Constants.MessageState.BLOCKED_SHOWN.toString()+"'";
        if(!Utility.isSet(myId) || !Utility.isSet(messageId)){
            return null;
        }
        Cursor cursor = null;

        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT *, message_id as _id FROM messages where user_id=? and message_id=? and message_state NOT IN ("+ignoredStates+") order by tstamp asc;",new String[]{myId, messageId});
        }catch (DbIsNullException e){
            return null;
        }

        MessageModal messageModal = null;
        if(cursor != null ){
            if(cursor.getCount() == 1){
                messageModal = new MessageModal(myId);
                cursor.moveToFirst();
                messageModal.parseMessage(cursor);
            }
        }
        if(cursor != null){
            cursor.close();
        }

        return messageModal;
    }

    /**
     * Ordered descending with LIMIT 1, so this returns the latest visible message of the match.
     */
    public static MessageModal getLastMessage(String myId, String matchId, Context mContext){
        String ignoredStates = "'"+ Constants.MessageState.GCM_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED_NEW.toString()+"','"+ Constants.MessageState.BLOCKED_SHOWN.toString()+"'";
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT *, message_id as _id FROM messages where user_id=? and match_id=? and message_state NOT IN ("+ignoredStates+") order by tstamp desc LIMIT 1;",new String[]{myId, matchId});
        }catch (DbIsNullException e){
            return null;
        }
        MessageModal messageModal = null;
        if(cursor != null ){
            // With LIMIT 1 the count is one or zero, so null means the match has no visible
            // message.
            if(cursor.getCount() == 1){
                messageModal = new MessageModal(myId);
                cursor.moveToFirst();
                messageModal.parseMessage(cursor);
            }
        }
        if(cursor != null){
            cursor.close();
        }
        return messageModal;
    }

    /**
     * Returns a cursor of visible messages in ascending time. pagination -1 reads all; any other
     * value n reads the newest n*15, so 2 gives the newest 30, which the outer query puts back in
     * ascending order, and 0 gives LIMIT 0 and no rows. When a clear-chat time is stored, only
     * messages after it are included.
     */
    private static Cursor getAllMessages(String myId, String matchId, int pagination, Context mContext){
        String ignoredStates = "'"+ Constants.MessageState.GCM_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED_NEW.toString()+"','"+ Constants.MessageState.BLOCKED_SHOWN.toString()+"'";
        String limit = "";
        if(pagination !=-1){
            limit = " LIMIT "+pagination*15;
        }
        // getClearChatTstamp takes the user id from Utility.getMyId, not from myId, and runs
        // before the id check below.
        String clearChatTstamp = getClearChatTstamp(mContext, matchId);
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return null;
        }

        Cursor cursor = null;
        try {
            if (Utility.isSet(clearChatTstamp)) {
                // The inner query picks the newest rows and the outer SELECT re-sorts them oldest
                // first.
                cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT * FROM (SELECT *, message_id as _id FROM messages where user_id=? and match_id=? and tstamp>? and message_state NOT IN (" + ignoredStates + ") order by tstamp desc " + limit + " ) ORDER BY tstamp asc ;", new String[]{myId, matchId, clearChatTstamp});
            } else {
                cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT * FROM (SELECT *, message_id as _id FROM messages where user_id=? and match_id=? and message_state NOT IN (" + ignoredStates + ") order by tstamp desc " + limit + " ) ORDER BY tstamp asc ;", new String[]{myId, matchId});
            }
        }catch (DbIsNullException e){
            return null;
        }
        return cursor;
    }

    /**
     * Parses each row of getAllMessages into a model in cursor order and closes the cursor;
     * returns an empty list when the cursor is null.
     */
    public static ArrayList<MessageModal> getAllMessagesModals(String myId, String matchId, int pagination, Context mContext){
        Cursor cursor = getAllMessages(myId, matchId, pagination, mContext);
        ArrayList<MessageModal> modals = new ArrayList<MessageModal>();
        if(cursor != null) {
            while (cursor.moveToNext()) {
                MessageModal message = new MessageModal(myId);
                message.parseMessage(cursor);
                modals.add(message);
            }
            cursor.close();
        }
        return modals;
    }

    /**
     * Counts the rows getAllMessages returns with pagination -1, applying the same state and
     * clear-chat filters. Returns zero when ids or the database are missing.
     */
    public static int getTotalRecords(String myId, String matchId, Context mContext){
        String ignoredStates = "'"+ Constants.MessageState.GCM_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED.toString()+"','"+ Constants.MessageState.CONVERSATION_FETCHED_NEW.toString()+"','"+ Constants.MessageState.BLOCKED_SHOWN.toString()+"'";
        String clearChatTstamp = getClearChatTstamp(mContext, matchId);
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return 0;
        }

        Cursor cursor = null;
        try {
            if (Utility.isSet(clearChatTstamp)) {
                // tstamp>? is strict, so a message stamped exactly at the clear-chat time stays
                // hidden, as in getAllMessages.
                cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT count(*) as num FROM messages where user_id=? and match_id=? and tstamp>? and message_state NOT IN ("+ignoredStates+")  ;",new String[]{myId, matchId,clearChatTstamp});
            } else {
                cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT count(*) as num FROM messages where user_id=? and match_id=? and message_state NOT IN ("+ignoredStates+")  ;",new String[]{myId, matchId});
            }
        }catch (DbIsNullException e){

        }
        int totalRecords = 0;
        if(cursor != null ){
            // count(*) always yields one row, so moveToNext succeeds whenever the query ran.
            cursor.moveToNext();
            totalRecords = cursor.getInt(cursor.getColumnIndex("num"));
            cursor.close();
        }

        return totalRecords;
    }

    /**
     * Lists match ids whose metadata lacks a name or age, stored either as SQL NULL or as the text
     * 'null', excluding admin. Returns null rather than an empty list when nothing matches or the
     * lookup fails.
     */
    public static ArrayList<String> getMatchIdsWithNullValue(String myId, Context mContext) {

        if(!Utility.isSet(myId)){
            return null;
        }

        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("select match_id from message_meta_data where user_id=? and match_id != 'admin' and (fname is null or fname = 'null' or age is null or age = 'null');", new String[]{myId});
        }catch (DbIsNullException e){
            return null;
        }

        ArrayList<String> matchIds = null;
        if(cursor == null){
            return matchIds;
        }
        while(cursor.moveToNext()){
            if(matchIds == null){
                matchIds = new ArrayList<>();
            }
            matchIds.add(cursor.getString(cursor.getColumnIndex("match_id")));
        }
        cursor.close();
        return matchIds;
    }

    /**
     * Deletes exactly the rows getMatchIdsWithNullValue lists, using the same condition.
     */
    public static void deleteMatchIdsWithNullValue(String myId, Context mContext) {
        if(!Utility.isSet(myId)){
            return;
        }
        try {
            BrivoNexSQLiteHandler.getDatabase(mContext).execSQL("delete from message_meta_data where user_id=? and match_id != 'admin' and (fname is null or fname = 'null' or age is null or age = 'null');", new String[]{myId});
        }catch (DbIsNullException e){
        }
    }

    /**
     * Returns the oldest tstamp of the match across all states, but only when the match holds at
     * least one GCM_FETCHED message; otherwise it returns null. Runtime errors while reading
     * either cursor are swallowed and give null.
     */
    public static String getTstampForEmptyMessageRefresh( String myId, String matchId, Context context){
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return null;
        }
        Cursor cursor1 = null;
        try {
            cursor1 = BrivoNexSQLiteHandler.getDatabase(context).rawQuery("select count(*) as count from messages where user_id=? and match_id=? and message_state = '" + Constants.MessageState.GCM_FETCHED.toString() + "'", new String[]{myId, matchId});
        }catch (DbIsNullException e){
            return null;
        }
        int count = 0;
        try {
            // A count query always has one row, so count stays zero only when reading fails.
            if (cursor1.moveToFirst()) {
                count = cursor1.getInt(cursor1.getColumnIndex("count"));
            }
        } catch (RuntimeException rn) {

        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
        }
        // Example: with two GCM_FETCHED rows and an older CONVERSATION_FETCHED row, the older
        // row's time comes back, because the second query has no state filter.
        if (count>0) {
            Cursor cursor = null;
            try {
                cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery("select tstamp from messages where user_id=? and match_id=? order by tstamp asc limit 1", new String[]{myId, matchId});
            }catch (DbIsNullException e){
                return null;
            }
            try {
                if (cursor.moveToFirst()) {
                    String overlapTstamp = cursor.getString(cursor.getColumnIndex("tstamp"));
                    return overlapTstamp;
                }
            } catch (RuntimeException rn) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return null;
    }

    /**
     * Returns the newest tstamp, over all matches, of incoming delivered or read messages whose
     * fetch_source is SOCKET. Returns null when none exist, the id is missing, or reading fails
     * with a corrupt database or an illegal cursor state.
     */
    public static String getLastMessageReceivedTstamp(String myId, Context mContext) {
        if(!Utility.isSet(myId)){
            return null;
        }

        String messageState = "'"+ Constants.MessageState.INCOMING_DELIVERED.toString()+"','"+ Constants.MessageState.INCOMING_READ.toString()+"'";

        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).rawQuery("SELECT max(tstamp) as max_tstamp FROM messages where user_id=? and message_state IN ("+messageState+") and fetch_source='"+Constants.FetchSource.SOCKET.toString()+"';", new String[]{myId});
        }catch (DbIsNullException e){
            return null;
        }
        String lastMsgTstamp = null;
        try {
            // max() always yields one row; its value is null when no message qualifies.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                lastMsgTstamp = cursor.getString(cursor.getColumnIndex("max_tstamp"));
            }
        }catch (SQLiteDatabaseCorruptException | IllegalStateException e){
        }

        if(cursor != null){
            cursor.close();
        }

        return lastMsgTstamp;
    }

    /**
     * Compare-and-set on one column: only rows of the match whose column currently holds oldValue
     * receive newValue. databaseName names a table. oldValue must contain no single quote, since
     * it is placed between quotes in the WHERE text.
     */
    private static void editColumnValueInTable(Context mContext, String myId, String matchId, String databaseName, String columnName, String oldValue, String newValue){
        ContentValues values = new ContentValues();
        values.put(columnName, newValue);
        String where = "user_id=? and match_id=? and "+columnName+"='"+oldValue+"'";
        String[] selectionArgs = new String[]{myId, matchId};

        try {
            BrivoNexSQLiteHandler.getDatabase(mContext).update(databaseName, values, where, selectionArgs);
        }catch (DbIsNullException e){

        }
    }

    /**
     * Marks a whole match read in both tables by moving each new state to its read counterpart.
     * INCOMING_DELIVERED becomes INCOMING_READ, MATCH_ONLY_NEW becomes MATCH_ONLY, and
     * CONVERSATION_FETCHED_NEW becomes CONVERSATION_FETCHED. The six updates run separately
     * without a transaction, and rows in other states stay as they are.
     */
    public static void setChatReadIncoming(Context mContext, String myId, String matchId){

        editColumnValueInTable(mContext, myId, matchId, "messages", "message_state" ,Constants.MessageState.INCOMING_DELIVERED.toString(),Constants.MessageState.INCOMING_READ.toString());
        editColumnValueInTable(mContext, myId, matchId, "messages", "message_state" ,Constants.MessageState.MATCH_ONLY_NEW.toString(),Constants.MessageState.MATCH_ONLY.toString());
        editColumnValueInTable(mContext, myId, matchId, "messages", "message_state" ,Constants.MessageState.CONVERSATION_FETCHED_NEW.toString(),Constants.MessageState.CONVERSATION_FETCHED.toString());

        editColumnValueInTable(mContext, myId, matchId, "conversation_list", "last_message_state", Constants.MessageState.INCOMING_DELIVERED.toString(),Constants.MessageState.INCOMING_READ.toString());
        editColumnValueInTable(mContext, myId, matchId, "conversation_list", "last_message_state", Constants.MessageState.MATCH_ONLY_NEW.toString(),Constants.MessageState.MATCH_ONLY.toString());
        editColumnValueInTable(mContext, myId, matchId, "conversation_list", "last_message_state", Constants.MessageState.CONVERSATION_FETCHED_NEW.toString(),Constants.MessageState.CONVERSATION_FETCHED.toString());
    }

    /**
     * Reverses those three moves in conversation_list only. Message rows keep their read states,
     * so isAnyUnreadMessage turns true through the summary row alone.
     */
    public static void setChatUnreadIncomingInConversationList(Context mContext, String myId, String matchId){
        editColumnValueInTable(mContext, myId, matchId, "conversation_list", "last_message_state", Constants.MessageState.INCOMING_READ.toString(), Constants.MessageState.INCOMING_DELIVERED.toString());
        editColumnValueInTable(mContext, myId, matchId, "conversation_list", "last_message_state", Constants.MessageState.MATCH_ONLY.toString(), Constants.MessageState.MATCH_ONLY_NEW.toString());
        editColumnValueInTable(mContext, myId, matchId, "conversation_list", "last_message_state", Constants.MessageState.CONVERSATION_FETCHED.toString(), Constants.MessageState.CONVERSATION_FETCHED_NEW.toString());
    }

    /**
     * Marks outgoing messages read. Without a tstamp, every OUTGOING_DELIVERED or OUTGOING_SENT
     * message of the match becomes OUTGOING_READ; with one, only those at or before it change.
     * tstampCheck is true when no tstamp was given, and then the time condition is dropped.
     */
    public static void setChatReadOutgoing(Context mContext, String myId, String matchId, String tstamp){

        boolean tstampCheck = true;
        if(Utility.isSet(tstamp)){
            tstampCheck = false;
        }

        String messageState = "'"+ Constants.MessageState.OUTGOING_DELIVERED.toString()+"','"+ Constants.MessageState.OUTGOING_SENT.toString()+"'";

        try {
            ContentValues values = new ContentValues();
            values.put("message_state", Constants.MessageState.OUTGOING_READ.toString());
            String[] selectionArgs = new String[]{myId, matchId};
            String[] tstampSelectionArgs = new String[]{myId, matchId, tstamp};
            // Example with tstamp T: the clause ends "and tstamp <= ? ;" and binds [myId, matchId,
            // T]. Without T it ends in ";" and binds only the two ids; the three-element array
            // then holds a null and is not passed.
            String where = "user_id=? and match_id=? and message_state IN (" + messageState + ")" + (tstampCheck ? ";" : " and tstamp <= ? ;");
            BrivoNexSQLiteHandler.getDatabase(mContext).update("messages", values, where, tstampCheck ? selectionArgs : tstampSelectionArgs);

            values = new ContentValues();
            values.put("last_message_state", Constants.MessageState.OUTGOING_READ.toString());
            where = "user_id=? and match_id=? and last_message_state='" + Constants.MessageState.OUTGOING_DELIVERED.toString() + "'" + (tstampCheck ? ";" : " and tstamp <= ? ;");
            // The summary row changes only from OUTGOING_DELIVERED, so a summary showing
            // OUTGOING_SENT keeps that state even after its message rows became read.
            BrivoNexSQLiteHandler.getDatabase(mContext).update("conversation_list", values, where, tstampCheck ? selectionArgs : tstampSelectionArgs);
        }catch (DbIsNullException e){
            return;
        }
    }

    /**
     * Deletes every message of the match for the user from Utility.getMyId. Summary and metadata
     * rows stay, including clear_chat_tstamp.
     */
    public static void deleteAllMessages(Context mContext, String matchId){
        String where =  "match_id=? and user_id=?" ;
        String[] selectionArgs = new String[]{matchId, Utility.getMyId(mContext)};
        try {
            BrivoNexSQLiteHandler.getDatabase(mContext).delete("messages", where, selectionArgs);
        }catch (DbIsNullException e){
            return;
        }
    }

    /**
     * Reads the cleared_data array and stores each entry's time_stamp as clear_chat_tstamp for the
     * pair user_id_1 and user_id_2. All entries are written in one transaction, reusing two
     * compiled statements.
     */
    public static void updateClearChatTstampForAllMatches(Context mContext, JSONObject data){
        JSONArray clearedDataArray = data.optJSONArray("cleared_data");
        if(clearedDataArray == null || clearedDataArray.length() == 0){
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = BrivoNexSQLiteHandler.getDatabase(mContext);
        }catch (DbIsNullException e){
            return;
        }
        // INSERT OR IGNORE creates the row if it is missing, then UPDATE sets the clear-chat time,
        // so the other columns of an existing row are kept.
        String q = "INSERT OR IGNORE INTO message_meta_data (user_id,match_id,clear_chat_tstamp) VALUES (?,?,?);";
        SQLiteStatement statement = db.compileStatement(q);
        // Unlike insertMessageDetails, this update is keyed by both user_id and match_id.
        SQLiteStatement updateStatement = db.compileStatement("UPDATE message_meta_data SET clear_chat_tstamp=? WHERE user_id=? AND match_id=?;");
        db.beginTransaction();
        try {
            for(int i = 0; i<clearedDataArray.length(); i++){
                JSONObject obj = clearedDataArray.optJSONObject(i);
                String myId = null;
                String theirId = null;
                String time = null;
                // A non-object entry leaves all three values null and is skipped by the check
                // below, as is any entry whose fields fail Utility.isSet.
                if(obj != null){
                    myId = obj.optString("user_id_1");
                    theirId = obj.optString("user_id_2");
                    time = obj.optString("time_stamp");
                }
                if(Utility.isSet(myId) && Utility.isSet(theirId) && Utility.isSet(time)) {
                    statement.clearBindings();
                    statement.bindString(1, myId);
                    statement.bindString(2, theirId);
                    statement.bindString(3, time);
                    statement.execute();
                    updateStatement.clearBindings();
                    updateStatement.bindString(1, time);
                    updateStatement.bindString(2, myId);
                    updateStatement.bindString(3, theirId);
                    updateStatement.execute();
                }
            }
            // Reached only when no entry threw; otherwise endTransaction rolls back every entry of
            // this array.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            updateStatement.close();
        }
    }

    /**
     * Updates the clear-chat time of an existing metadata row only. With no row for the match
     * nothing is stored, unlike updateClearChatTstampForAllMatches, which creates the row.
     */
    public static void updateClearChatTstamp(Context mContext, String matchId, String time){
        String where =  "match_id=? and user_id=?" ;
        String[] selectionArgs = new String[]{matchId, Utility.getMyId(mContext)};
        try {
            ContentValues values = new ContentValues();
            values.put("clear_chat_tstamp", time);
            BrivoNexSQLiteHandler.getDatabase(mContext).update("message_meta_data", values, where, selectionArgs);
        }catch (DbIsNullException e){
            return;
        }
    }

    /**
     * Returns the stored clear-chat time for the current user's match. When ids or the database
     * are missing, or no row exists, the initial blank value comes back, and a NULL column comes
     * back as null. Both callers pass the result through Utility.isSet before filtering.
     */
    private static String getClearChatTstamp(Context mContext, String matchId){
        String clearChatTstamp = "";
        String myId = Utility.getMyId(mContext);

        if(!Utility.isSet(myId)|| !Utility.isSet(matchId)){
            return clearChatTstamp;
        }

        String where =  "match_id=? and user_id=?" ;
        String[] selectionArgs = new String[]{matchId, myId};
        String[] columns = new String[]{"clear_chat_tstamp"};
        Cursor cursor = null;
        try {
            // No LIMIT is set; with several rows only the first is read.
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).query("message_meta_data", columns, where, selectionArgs, null, null, null, null);
        }catch (DbIsNullException e){
            return clearChatTstamp;
        }
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    clearChatTstamp = cursor.getString(cursor.getColumnIndex("clear_chat_tstamp"));
                }
            }
            cursor.close();
        }
        return clearChatTstamp;
    }

    /**
     * Returns message_id and tstamp of the newest message of the match for the current user, in
     * any state, as a two-key map. The map is empty when there are no messages or no database.
     */
    public static HashMap<String,String> fetchLastMessageId(Context mContext, String matchId){
        HashMap<String,String> map = new HashMap<String,String>();
        String myId = Utility.getMyId(mContext);

        String where =  "match_id=? and user_id=?" ;
        String[] selectionArgs = new String[]{matchId, myId};
        String[] columns = new String[]{"message_id", "tstamp"};
        String sortOrder = "tstamp DESC";
        Cursor cursor = null;
        try {
            // Loads every matching row in descending order but reads only the first.
            cursor = BrivoNexSQLiteHandler.getDatabase(mContext).query("messages", columns, where, selectionArgs, null, null, sortOrder);
        }catch (DbIsNullException e){
            return map;
        }
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    map.put("message_id", cursor.getString(cursor.getColumnIndex("message_id")));
                    map.put("tstamp", cursor.getString(cursor.getColumnIndex("tstamp")));
                }
            }
            cursor.close();
        }
        return map;
    }

    /**
     * Blocks a match everywhere: all message and summary rows with this match id, whatever their
     * user_id, become BLOCKED_SHOWN, which hides them from message reads and the conversation
     * list. Cached images and files keyed by the match id are removed afterwards, but only when
     * the database updates ran.
     */
    public static void setUserBlocked(Context mContext, String matchId){
        String[] selectionArgs = new String[]{matchId};
        try {
            ContentValues values = new ContentValues();
            values.put("message_state", Constants.MessageState.BLOCKED_SHOWN.toString());
            // Only match_id is filtered, so rows of every stored user with this match change.
            BrivoNexSQLiteHandler.getDatabase(mContext).update("messages", values, "match_id=?", selectionArgs);

            values = new ContentValues();
            values.put("last_message_state", Constants.MessageState.BLOCKED_SHOWN.toString());
            BrivoNexSQLiteHandler.getDatabase(mContext).update("conversation_list", values, "match_id=?", selectionArgs);
        }catch (DbIsNullException e){
            return;
        }
        ImageCacheHelper.removeImageWithUniqueKey(matchId);
        FilesHandler.deleteFileOrDirectoryFromImageAssets(matchId);
    }

    /**
     * Sets the one metadata column named by key on an existing row; no row is created. key must be
     * a column of message_meta_data.
     */
    public static void updateMessageMetaDataValue(Context mContext, String myId, String matchId, String key, String value) {
        String[] selectionArgs = new String[]{myId, matchId};
        ContentValues values = new ContentValues();
        values.put(key, value);
        try {
            BrivoNexSQLiteHandler.getDatabase(mContext).update("message_meta_data", values, "user_id=? and match_id=?", selectionArgs);
        }catch (DbIsNullException e){
            return;
        }
    }

    /**
     * Writes both quiz action times together, and a null argument stores NULL. Only an existing
     * metadata row changes.
     */
    public static void updateLastQuizActionTime(String userActionTime, String matchActionTime, String myID, String matchId, Context context){
        if(!Utility.isSet(myID) || !Utility.isSet(matchId)){
            return;
        }

        ContentValues values = new ContentValues();
        values.put("user_last_quiz_action_time", userActionTime);
        values.put("match_last_quiz_action_time", matchActionTime);
        String where = "user_id=? and match_id=? ";
        String[] selectionArgs = new String[]{myID, matchId};
        try {
            BrivoNexSQLiteHandler.getDatabase(context).update("message_meta_data", values, where, selectionArgs);
        }catch (DbIsNullException e){
            return;
        }
    }

    /**
     * Stores the state's getKey() integer in cd_clickable of an existing row;
     * isCuratedDealsClickable reads it back.
     */
    public static void updateCuratedDealsClickableFlag(String myID, String matchId, Context context, MatchMessageMetaData.CDClickableState cdClickable){
        if(!Utility.isSet(myID) || !Utility.isSet(matchId)){
            return;
        }
        ContentValues values = new ContentValues();
        values.put("cd_clickable", cdClickable.getKey());
        String where = "user_id=? and match_id=? ";
        String[] selectionArgs = new String[]{myID, matchId};
        try {
            BrivoNexSQLiteHandler.getDatabase(context).update("message_meta_data", values, where, selectionArgs);
        }catch (DbIsNullException e){
        }
    }

    /**
     * Reads cd_clickable and maps it with CDClickableState.createFromInt. Exactly one row is
     * required; no row, duplicate rows, missing ids or a missing database all give NOT_CLICKABLE.
     */
    public static MatchMessageMetaData.CDClickableState isCuratedDealsClickable(String myId, String matchId, Context context){
        if(!Utility.isSet(myId) || !Utility.isSet(matchId)){
            return MatchMessageMetaData.CDClickableState.NOT_CLICKABLE;
        }

        Cursor cursor = null;
        try {
            cursor = BrivoNexSQLiteHandler.getDatabase(context).rawQuery("SELECT cd_clickable FROM message_meta_data where user_id=? and match_id=?;", new String[]{myId, matchId});
        }catch (DbIsNullException e){
            return MatchMessageMetaData.CDClickableState.NOT_CLICKABLE;
        }
        int cdClickable = 0;

        // A count other than one falls through to the close below and the NOT_CLICKABLE default.
        if(cursor != null && cursor.getCount()==1){
            if(cursor.moveToNext()){
                cdClickable = cursor.getInt(cursor.getColumnIndex("cd_clickable"));
                cursor.close();
                return MatchMessageMetaData.CDClickableState.createFromInt(cdClickable);
            }
        }

        if(cursor != null){
            cursor.close();
        }
        return MatchMessageMetaData.CDClickableState.NOT_CLICKABLE;
    }
}
