/*
 * Models one chat message that can be filled from three sources: a server JSON object, a row of
 * the local messages table, or values made on the device. Each path stores the metadata as raw
 * JSON text through setMsgJsonString. Display getters parse that text lazily: readMetadata fills
 * the image, link and event fields once, and getAndSetOptIsWebPUsed caches the format choice, and
 * both are reset whenever the text changes. Direction comes from comparing ids with the user id
 * given at construction, and the quiz getters cache database lookups keyed by quiz_id.
 */
package com.brivonex.android.app.modal;

import android.content.Context;
import android.database.Cursor;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.sqlite.QuizDBHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One message of a one-on-one chat. Besides the text it carries a metadata JSON (msg_json) whose
 * content depends on the type: image urls and sizes, the curated deal, the shared event or a link.
 * The getAndSetOpt... getters work the metadata out once and keep the result.
 */
public class MessageModal {

    /**
     * Message types; the value is the adapter view type, so it must round-trip through
     * getMessageTypeFromValue.
     */
    public enum MessageType {
        /**
         * Ordinals are the view-type values, so inserting or reordering constants shifts every
         * value after the change, while adding at the end keeps existing values.
         */
        TEXT, SPARK, IMAGE, STICKER, LOAD_MORE, NUDGE_SINGLE, NUDGE_DOUBLE, QUIZ_MESSAGE, CD_ASK,
        CD_VOUCHER, IMAGE_LINK, SHARE_EVENT, SPARK_HEADER, MUTUAL_LIKE;

        public int getValue() {
            return ordinal();
        }

        public static MessageType getMessageTypeFromValue(int value) {
            // Out-of-range input falls back to TEXT instead of throwing: 2 gives IMAGE, while -1
            // or 14 (values().length) gives TEXT.
            return value >= 0 && value < values().length ? values()[value] : TEXT;
        }
    }

    /**
     * Pattern used by getDate; a tstamp in any other form fails to parse, so the display getters
     * return "" or null for it.
     */
    private static final String TSTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The user's own id, fixed at construction; it is compared with sender_id to pick match_id and
     * the message state, and it is passed to the flare lookup.
     */
    private final String myId;
    private String msg_id;
    private String uniqueId;
    private String match_id;
    private String tstamp;
    private String message;
    private MessageType messageType = MessageType.TEXT;
    private Constants.MessageState messageState;
    private int quiz_id;
    private String mDealId;
    private String mDateSpotId;
    private String msgJsonString;
    private boolean isSparkAccepted;
    private CuratedDealsChatsModal mCuratedDealsChatsModal;

    // worked out from the metadata on first use
    private boolean isMetadataRead;
    private String mJpegUrl, mJpegSize, mWebPUrl, mWebPSize, mLocalUrl, mThumbJpegUrl, mThumbWebPUrl;
    private String aLinkImageUrl, aLinkLandingUrl;
    private EventChatModal mEventChatModal;
    /**
     * Null means not yet worked out; setMsgJsonString sets it back to null so the format choice
     * follows new metadata.
     */
    private Boolean mIsWebPUsed;
    private String mQuizName;
    private QuizImage mQuizImage;
    /**
     * Null means not looked up yet; once set it is kept, even if match_id or quiz_id change later.
     */
    private Boolean mShowFlare;

    public MessageModal(String myId) {
        this.myId = myId;
    }

    /** A message as sent back by the server after a send. */
    public MessageModal(String myId, JSONObject result) {
        this(myId);
        parseMessage(result);
    }

    /**
     * Fills the message from a server message: msg_id, sender_id/receiver_id (the other one is the
     * match), msg (or message), msg_type, tstamp (or timestamp), quiz_id, unique_id, metadata
     * (object or its JSON text) and spark_accepted. Messages from the user count as sent, others
     * as delivered.
     */
    public void parseMessage(JSONObject json) {
        if (json == null) {
            return;
        }
        // The explicit null fallback makes a missing id stay null rather than "".
        msg_id = json.optString("msg_id", null);
        uniqueId = json.optString("unique_id", null);
        String senderId = json.optString("sender_id");
        String receiverId = json.optString("receiver_id");
        // Example: with myId "42", sender "42" and receiver "77", the match is "77"; with sender
        // "77" and receiver "42", it is again "77". The match_id key is read only when neither id
        // is set.
        if (Utility.isSet(senderId) || Utility.isSet(receiverId)) {
            match_id = Utility.stringCompare(senderId, myId) ? receiverId : senderId;
        } else {
            match_id = json.optString("match_id", null);
        }
        // The fallback is evaluated eagerly; with neither key present optString gives "", and
        // msg_type is read the same way, so a missing type becomes TEXT.
        message = json.optString("msg", json.optString("message"));
        messageType = getMessageTypeFromString(json.optString("msg_type", json.optString("message_type")));
        tstamp = json.optString("tstamp", json.optString("timestamp", null));
        quiz_id = json.optInt("quiz_id");
        isSparkAccepted = json.optBoolean("spark_accepted");
        messageState = Utility.stringCompare(senderId, myId) ? Constants.MessageState.OUTGOING_SENT
                : Constants.MessageState.INCOMING_DELIVERED;
        Object metadata = json.opt("metadata");
        // Metadata may arrive as a nested object or as a string; toString turns either into JSON
        // text, and JSON null counts as no metadata.
        setMsgJsonString(metadata == null || metadata == JSONObject.NULL ? null : metadata.toString());
        // Must run after setMsgJsonString because it reads the stored text; it overrides the deal
        // ids only for keys the metadata has.
        readDealIds();
    }

    /** Reads a row of the messages table. */
    public void parseMessage(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the query
        // must select every column read here.
        match_id = cursor.getString(cursor.getColumnIndexOrThrow("match_id"));
        msg_id = cursor.getString(cursor.getColumnIndexOrThrow("message_id"));
        tstamp = cursor.getString(cursor.getColumnIndexOrThrow("tstamp"));
        messageType = getMessageTypeFromString(cursor.getString(cursor.getColumnIndexOrThrow("message_type")));
        String state = cursor.getString(cursor.getColumnIndexOrThrow("message_state"));
        // valueOf throws IllegalArgumentException for a stored name that is not a MessageState
        // constant; an unset value gives a null state, which isMessageSentByMe treats as received.
        messageState = Utility.isSet(state) ? Constants.MessageState.valueOf(state) : null;
        message = cursor.getString(cursor.getColumnIndexOrThrow("message_text"));
        quiz_id = cursor.getInt(cursor.getColumnIndexOrThrow("quiz_id"));
        mDealId = cursor.getString(cursor.getColumnIndexOrThrow("deal_id"));
        mDateSpotId = cursor.getString(cursor.getColumnIndexOrThrow("datespot_id"));
        // Deal ids come from their own columns here, so readDealIds is not called; uniqueId is not
        // read from the row and keeps its previous value.
        setMsgJsonString(cursor.getString(cursor.getColumnIndexOrThrow("msg_json")));
    }

    /** A message made on this device (or from a spark) before the server has it. */
    public void parseMessage(String msgId, String message, String tstamp, String type,
                             String matchId, Constants.MessageState state, int quizId,
                             CuratedDealsChatsModal curatedDealsChatsModal, String metadata) {
        this.msg_id = msgId;
        // Until the server assigns ids, the local msg id doubles as the unique id.
        this.uniqueId = msgId;
        this.message = message;
        this.tstamp = tstamp;
        this.messageType = getMessageTypeFromString(type);
        this.match_id = matchId;
        this.messageState = state;
        this.quiz_id = quizId;
        this.mCuratedDealsChatsModal = curatedDealsChatsModal;
        if (curatedDealsChatsModal != null) {
            mDealId = curatedDealsChatsModal.getmDealId();
            mDateSpotId = curatedDealsChatsModal.getmDateSpotId();
        }
        setMsgJsonString(metadata);
        // A curated deal supplies the ids directly; only without one are they read from the
        // metadata, which must already be stored by the line above.
        if (curatedDealsChatsModal == null) {
            readDealIds();
        }
    }

    /** An unknown or empty type reads as TEXT. */
    public static MessageType getMessageTypeFromString(String type) {
        // Matching ignores case, so "cd_ask" gives CD_ASK; a null type skips the loop.
        if (type != null) {
            for (MessageType messageType : MessageType.values()) {
                if (messageType.name().equalsIgnoreCase(type)) {
                    return messageType;
                }
            }
        }
        return MessageType.TEXT;
    }

    /** The metadata of an image message; keys as in the upload response. */
    public static String prepareImageMetadataJsonString(String jpegUrl, String jpegSize,
                                                        String webPUrl, String webPSize,
                                                        String localPath, String thumbJpeg,
                                                        String thumbWebP) {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out any key whose value is null, so those values read back as null in
            // readMetadata.
            json.putOpt("jpeg", jpegUrl);
            json.putOpt("jpeg_size", jpegSize);
            json.putOpt("webp", webPUrl);
            json.putOpt("webp_size", webPSize);
            json.putOpt("local_path", localPath);
            json.putOpt("thumbnail_jpeg", thumbJpeg);
            json.putOpt("thumbnail_webp", thumbWebP);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** The metadata of a shared event message. */
    public static String prepareEventMetadataJsonString(EventChatModal event) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("event_id", event.getmEventId());
            json.putOpt("event_name", event.getmName());
            json.putOpt("event_image", event.getmImageUrl());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /**
     * The metadata sent with a message: the given metadata text, plus the deal of a curated deal
     * message and the spark flag. Null when there is nothing to send.
     */
    public static JSONObject prepareMetadataJsonObject(MessageType type,
                                                       CuratedDealsChatsModal curatedDeal,
                                                       String metadata, boolean isSpark) {
        // Stays null until some source adds a key, so no metadata, a non-deal type and isSpark
        // false together return null.
        JSONObject json = null;
        try {
            if (Utility.isSet(metadata)) {
                // Text that is not valid JSON throws here, and the catch returns the still-null
                // object before any deal or spark key is added.
                json = new JSONObject(metadata);
            }
            // The deal is added only for CD_ASK and CD_VOUCHER and is ignored for other types.
            // Example: CD_ASK with a deal, no metadata and isSpark true gives deal_id,
            // datespot_id, image, address and is_spark true, leaving out any null deal field.
            if (curatedDeal != null && (type == MessageType.CD_ASK || type == MessageType.CD_VOUCHER)) {
                if (json == null) {
                    json = new JSONObject();
                }
                json.putOpt("deal_id", curatedDeal.getmDealId());
                json.putOpt("datespot_id", curatedDeal.getmDateSpotId());
                json.putOpt("image", curatedDeal.getmRectUri());
                json.putOpt("address", curatedDeal.getmAddress());
            }
            if (isSpark) {
                if (json == null) {
                    json = new JSONObject();
                }
                json.put("is_spark", true);
            }
        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    /**
     * Parses the stored text again on every call; unset or unparsable text gives null rather than
     * an exception.
     */
    private JSONObject metadata() {
        if (!Utility.isSet(msgJsonString)) {
            return null;
        }
        try {
            return new JSONObject(msgJsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    private void readDealIds() {
        JSONObject json = metadata();
        if (json != null) {
            // The current id is the fallback, so a key missing from the metadata keeps the id that
            // was already set.
            mDealId = json.optString("deal_id", mDealId);
            mDateSpotId = json.optString("datespot_id", mDateSpotId);
        }
    }

    private void readMetadata() {
        if (isMetadataRead) {
            return;
        }
        // The flag is set before parsing, so a failed parse is not retried; with no usable
        // metadata the empty object below makes every field null.
        isMetadataRead = true;
        JSONObject json = metadata();
        if (json == null) {
            json = new JSONObject();
        }
        mJpegUrl = json.optString("jpeg", null);
        mJpegSize = json.optString("jpeg_size", null);
        mWebPUrl = json.optString("webp", null);
        mWebPSize = json.optString("webp_size", null);
        mLocalUrl = json.optString("local_path", null);
        mThumbJpegUrl = json.optString("thumbnail_jpeg", null);
        mThumbWebPUrl = json.optString("thumbnail_webp", null);
        aLinkImageUrl = json.optString("image_url", null);
        aLinkLandingUrl = json.optString("landing_url", null);
        // Cleared because this can run again after setMsgJsonString, with metadata that has no
        // event.
        mEventChatModal = null;
        if (json.has("event_id")) {
            mEventChatModal = new EventChatModal(json.optString("event_id"),
                    json.optString("event_name"), json.optString("event_image"));
        }
    }

    private Date getDate() {
        if (!Utility.isSet(tstamp)) {
            return null;
        }
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe; the fixed locale keeps parsing independent of the device language.
            // Example: "2018-03-07 17:07:00" displays as "5:07 PM" and "7 Mar 2018".
            return new SimpleDateFormat(TSTAMP_FORMAT, Locale.ENGLISH).parse(tstamp);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The time of day of the message, e.g. "5:07 PM"; "" without a time stamp. */
    public String getMessageDisplayTime() {
        Date date = getDate();
        return date == null ? "" : new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);
    }

    /** The day of the message, e.g. "7 Mar 2018", used for the date separators; null without one. */
    public String getMessageDisplayDate() {
        Date date = getDate();
        return date == null ? null : new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(date);
    }

    public boolean isMessageSentByMe() {
        // Depends on MessageState naming: any constant whose name starts with OUTGOING counts as
        // sent, and a null state counts as received.
        return messageState != null && messageState.name().startsWith("OUTGOING");
    }

    public <T> T getAndSetOptImageMaskTransformation(T sent, T received) {
        // This and the five methods after it only pick the sent or the received argument by
        // direction; nothing is cached.
        return isMessageSentByMe() ? sent : received;
    }

    public <T> T getAndSetOptCDAskMaskTransformation(T sent, T received) {
        return isMessageSentByMe() ? sent : received;
    }

    public <T> T getAndSetOptEventMaskTransformation(T sent, T received) {
        return isMessageSentByMe() ? sent : received;
    }

    public int getAndSetOptImagePlaceholderDrawable(int sent, int received) {
        return isMessageSentByMe() ? sent : received;
    }

    public int getAndSetOptCDAskPlaceholderDrawable(int sent, int received) {
        return isMessageSentByMe() ? sent : received;
    }

    public int getAndSetOptEventPlaceholderDrawable(int sent, int received) {
        return isMessageSentByMe() ? sent : received;
    }

    /** WebP is used when the device supports it and the server has a WebP copy. */
    public boolean getAndSetOptIsWebPUsed() {
        if (mIsWebPUsed == null) {
            readMetadata();
            // Example: on a device with WebP support and a "webp" key set, this is true; if either
            // check fails, JPEG is used. The result stays cached until the metadata changes.
            mIsWebPUsed = Utility.isWebPSupported() && Utility.isSet(mWebPUrl);
        }
        return mIsWebPUsed;
    }

    /** The picture to show: the thumbnail (or full image) of the chosen format, else the local file. */
    public String getAndSetOptImageUri() {
        readMetadata();
        // Example: in WebP mode with thumbnail_webp unset and webp set, the webp url is returned;
        // if the chosen format has neither url, local_path is used, and it may be null.
        String url = getAndSetOptIsWebPUsed() ? firstSet(mThumbWebPUrl, mWebPUrl)
                : firstSet(mThumbJpegUrl, mJpegUrl);
        return Utility.isSet(url) ? url : mLocalUrl;
    }

    /** The JPEG copy, tried when the first picture fails. */
    public String getAndSetOptFallbackUri() {
        readMetadata();
        // Ignores the WebP choice, so in JPEG mode it returns the same url as
        // getAndSetOptImageUri.
        return firstSet(mThumbJpegUrl, mJpegUrl);
    }

    public String getAndSetOptImageSize() {
        readMetadata();
        // The size follows the same format choice as the image uri, so a WebP url is never paired
        // with the JPEG size.
        return getAndSetOptIsWebPUsed() ? mWebPSize : mJpegSize;
    }

    /**
     * Example: firstSet(null, "b") gives "b"; a set first value always wins.
     */
    private static String firstSet(String first, String second) {
        return Utility.isSet(first) ? first : second;
    }

    /** A sticker message's text is the sticker's url. */
    public String getAndSetOptStickerImageUrl(Context context) {
        // The context is not used; the url is the message text as stored.
        return message;
    }

    public String getAndSetOptStickerKey(Context context) {
        return FilesHandler.getStickerKey(message);
    }

    public String getAndSetOptQuizName(Context context) {
        if (mQuizName == null) {
            // A null result from the lookup is not cached, so the database is asked again on the
            // next call.
            mQuizName = QuizDBHandler.getQuizName(context, quiz_id);
        }
        return mQuizName;
    }

    public String getAndSetOptNewMessageText(Context context) {
        return getDisplayMessage();
    }

    public QuizImage getAndSetOptQuizImage(Context context) {
        if (mQuizImage == null) {
            mQuizImage = QuizDBHandler.getQuizImageUrl(context, quiz_id);
        }
        return mQuizImage;
    }

    public QuizImage getAndSetOptQuizMsgImage(Context context) {
        // Returns the same cached object as getAndSetOptQuizImage.
        return getAndSetOptQuizImage(context);
    }

    /** Whether the quiz message shows the flare (the quiz is new for this chat). */
    public boolean getAndSetOptToShowVariable(Context context) {
        if (mShowFlare == null) {
            // Looked up once for each object, with myId, match_id and quiz_id as they are at the
            // first call.
            mShowFlare = QuizDBHandler.returnShowFlareStatus(myId, match_id, quiz_id, context);
        }
        return mShowFlare;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getTstamp() {
        return tstamp;
    }

    public String getMessage() {
        return message;
    }

    public String getDisplayMessage() {
        // Never returns null, so callers need no null check.
        return message == null ? "" : message;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(String type) {
        // Unknown text becomes TEXT instead of failing.
        this.messageType = getMessageTypeFromString(type);
    }

    public Constants.MessageState getMessageState() {
        return messageState;
    }

    public void setMessageState(Constants.MessageState messageState) {
        this.messageState = messageState;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public String getmDealId() {
        return mDealId;
    }

    public String getmDateSpotId() {
        return mDateSpotId;
    }

    public String getMsgJsonString() {
        return msgJsonString;
    }

    public void setMsgJsonString(String msgJsonString) {
        // Clearing the cache flags makes the next metadata getter parse the new text; the deal ids
        // are not read again here.
        this.msgJsonString = msgJsonString;
        isMetadataRead = false;
        mIsWebPUsed = null;
    }

    public String getmMetadataString() {
        // Returns the same value as getMsgJsonString.
        return msgJsonString;
    }

    public boolean isSparkAccepted() {
        return isSparkAccepted;
    }

    public CuratedDealsChatsModal getmCuratedDealsChatsModal() {
        return mCuratedDealsChatsModal;
    }

    public void setmCuratedDealsChatsModal(CuratedDealsChatsModal mCuratedDealsChatsModal) {
        this.mCuratedDealsChatsModal = mCuratedDealsChatsModal;
    }

    public String getmWebPUrl() {
        // Each metadata getter calls readMetadata itself, so they work in any call order.
        readMetadata();
        return mWebPUrl;
    }

    public String getmJpegUrl() {
        readMetadata();
        return mJpegUrl;
    }

    public String getmWebPSize() {
        readMetadata();
        return mWebPSize;
    }

    public String getmJpegSize() {
        readMetadata();
        return mJpegSize;
    }

    public String getmLocalUrl() {
        readMetadata();
        return mLocalUrl;
    }

    public String getaLinkImageUrl() {
        readMetadata();
        return aLinkImageUrl;
    }

    public String getaLinkLandingUrl() {
        readMetadata();
        return aLinkLandingUrl;
    }

    public EventChatModal getmEventChatModal() {
        readMetadata();
        return mEventChatModal;
    }
}
