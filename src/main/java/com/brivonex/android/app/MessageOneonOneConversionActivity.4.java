package com.brivonex.android.app;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Preconditions;
import com.brivonex.android.app.adapter.MessageOneOnOneConversationAdapter;
import com.brivonex.android.app.bus.ServiceEvent;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.GetMetaDataCallbackInterface;
import com.brivonex.android.app.listener.ThreeButtonDialogInterface;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.modal.EventChatModal;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.services.ImageSharingJobService;
import com.brivonex.android.app.services.ImageSharingService;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.sqlite.SparksDbHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparkTimer;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.chat.OnActionBarMenuItemClickedClass;
import com.brivonex.android.socket.SocketHandler;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.socket.client.Ack;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that handles one-on-one chat conversations.
 */
public class MessageOneonOneConversionActivity
        extends AppCompatActivity
        implements View.OnClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    private Context aContext;

    @BindView(R.id.message_list_rv) RecyclerView mMessageRV;
    private MessageOneOnOneConversationAdapter messageListAdapter;
    private String mCameraFileUri;
    private Runnable mExpiryRunnable;
    private Handler mHandler;
    @BindView(R.id.empty_message) TextView empty_message;
    @BindView(R.id.message_editor) EmojiconEditText message_editor;

    private Activity aActivity;
    private String message_one_one_conversion_url;
    private String match_id;
    private MatchMessageMetaData matchMessageMetaData;
    private boolean cameFromPushNotification;
    private boolean isUnread;
    private boolean isFromFeedbackPage;
    private ActionBarHandler actionBarHandler;
    private JSONArray mUnmatchReasons;
    private OnActionBarMenuItemClickedClass onActionBarMenuItemClicked;

    private boolean mShowSendPhotoButton;

    private boolean isCuratedDealsEnabled;

    private MatchMessageMetaData.CDClickableState mCDCdClickableState;

    private ArrayList<MessageModal> mPendingMessageModalsSparks;
    private SparkModal mSparkModal;
    private SparkTimer mSparkTimer;
    private SparksHandler.SparksReceiver mSparksReceiverHandler;
    private SparksHandler.SparksReceiver.SparksReceiverListener mSparksReceiverListener;
    private boolean isFemale;
    private boolean isFromSpark;
    private String sparkType;

    /**
     * Shows a Retry / Delete / Cancel dialog for an unsent message. The tapped view's tag must
     * hold that message's MessageModal. Cancel leaves the click listener in place, so the user can
     * tap again.
     */
    private void retryMessage(final View view) {
        final MessageModal retryMessageModal = (MessageModal) view.getTag();
        ThreeButtonDialogInterface retryDialogListener = new ThreeButtonDialogInterface() {
            @Override
            public void onPositiveButtonSelected() {
                // Clears the listener before retrying, so a second tap cannot start a duplicate
                // retry while this one is in progress.
                view.setOnClickListener(null);
                // Lollipop and later use ImageSharingJobService, older releases use
                // ImageSharingService. Both branches otherwise follow the same steps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An image with no JPEG URL never finished uploading, so it is uploaded again
                    // from its local file. Anything else is re-sent through addMessageForDisplay
                    // with the retry flag set.
                    if (retryMessageModal.getMessageType() == MessageModal.MessageType.IMAGE
                            && !Utility.isSet(retryMessageModal.getmJpegUrl())) {
                        // Only one upload runs at a time. If the service is busy, a message is
                        // shown and nothing is queued.
                        if (!ImageSharingJobService.isRunning()) {
                            addAndUploadImage(retryMessageModal.getmLocalUrl(),
                                    retryMessageModal.getMsg_id(), retryMessageModal, "retry");
                        } else {
                            AlertsHandler.showMessage(aActivity, 2131689602, false);
                        }
                    } else {
                        addMessageForDisplay(retryMessageModal.getDisplayMessage(),
                                retryMessageModal.getMsg_id(), retryMessageModal.getMessageType(),
                                Boolean.valueOf(true), retryMessageModal.getQuiz_id(),
                                retryMessageModal.getmCuratedDealsChatsModal(),
                                retryMessageModal.getmMetadataString());
                    }
                } else if (retryMessageModal.getMessageType() == MessageModal.MessageType.IMAGE
                        && !Utility.isSet(retryMessageModal.getmJpegUrl())) {
                    if (!ImageSharingService.isRunning()) {
                        addAndUploadImage(retryMessageModal.getmLocalUrl(),
                                retryMessageModal.getMsg_id(), retryMessageModal, "retry");
                    } else {
                        AlertsHandler.showMessage(aActivity, 2131689602, false);
                    }
                } else {
                    addMessageForDisplay(retryMessageModal.getDisplayMessage(),
                            retryMessageModal.getMsg_id(), retryMessageModal.getMessageType(),
                            Boolean.valueOf(true), retryMessageModal.getQuiz_id(),
                            retryMessageModal.getmCuratedDealsChatsModal(),
                            retryMessageModal.getmMetadataString());
                }
            }

            @Override
            public void onNegativeButtonSelected() {
                // Delete removes the message from the database first, then from the on-screen
                // list, so the two stay in step.
                view.setOnClickListener(null);
                MessageDBHandler.deleteAMessage(Utility.getMyId(aContext), match_id,
                        retryMessageModal.getMsg_id(), aContext);
                removeChatItem(retryMessageModal.getMsg_id());
            }

            @Override
            public void onNeutralButtonSelected() {
            }
        };
        AlertsHandler.showThreeButtonDialog(aActivity, "Your message was not sent.", "Retry", "Delete",
                "Cancel", retryDialogListener, true);
    }

    /**
     * Reads the launch extras. The feedback form always uses match_id "admin" and the feedback
     * URL, and ignores any match_id extra.
     */
    private void callingIntent(Intent intent) {

        isFemale = !Utility.isMale(aContext);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                isFromFeedbackPage = bundle.getBoolean("isFeedbackForm");
                if (isFromFeedbackPage) {
                    match_id = "admin";
                    message_one_one_conversion_url = ConstantsUrls.get_feedback_url();
                    empty_message.setText(getResources().getString(R.string.team_truly));
                    setFooterIcons(isFromFeedbackPage, false, false);
                } else {
                    match_id = bundle.getString("match_id");
                    message_one_one_conversion_url = bundle.getString("message_one_one_conversion_url");
                    isFromSpark = bundle.getBoolean("isFromSpark");
                    if (bundle.containsKey("sparkType")) {
                        sparkType = bundle.getString("sparkType");
                    }

                    LinearLayoutManager llm = (LinearLayoutManager) mMessageRV.getLayoutManager();
                    // Instant sparks and normal chats fill the list from the bottom. Other spark
                    // chats fill it from the top.
                    if (isFromSpark) {
                        if (Utility.isSet(sparkType) && sparkType.equals("instaSpark")) {
                            llm.setStackFromEnd(true);
                        } else {
                            llm.setStackFromEnd(false);
                        }
                    } else {
                        llm.setStackFromEnd(true);
                    }
                    mMessageRV.setLayoutManager(llm);
                    // On first open matchMessageMetaData may still be null, in which case Miss TM
                    // is treated as false.
                    setFooterIcons(isFromFeedbackPage,
                            (matchMessageMetaData != null) && matchMessageMetaData.isMissTm(),
                            isFromSpark || isSparkButNotMutualMatch());

                }

                // Resets to one 15-message slot whenever the intent is read.
                mCurrentSlotSize = 1;
                toggleLoadMore();
                SPHandler.setString(this, "SHARED_KEYS_CURRENT_OPENED_MESSAGE_ID", match_id);
                cameFromPushNotification = bundle.getBoolean("isPush", false); // false if
                // cameFromPushNotification is not set from the loading intent
                isUnread = bundle.getBoolean("isUnread", false);
                if (bundle.containsKey("camera_uri")) {
                    mCameraFileUri = bundle.getString("camera_uri");
                }
            }
        }
        // Tells the database whether an image upload is still running, using the same
        // per-API-level service choice as retryMessage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MessageDBHandler.markAllSendingMessagesAsNotSent(Utility.getMyId(this), match_id, this,
                    ImageSharingJobService.isRunning());
        } else {
            MessageDBHandler.markAllSendingMessagesAsNotSent(Utility.getMyId(this), match_id, this,
                    ImageSharingService.isRunning());
        }
        // Metadata is refreshed only when the socket is enabled. The callback updates just the
        // header through the non-rebuilding path of loadMetaDataAndShowChat.
        if (SocketHandler.isSocketEnabled(this)) {
            GetMetaDataCallbackInterface metaCallback = new GetMetaDataCallbackInterface() {
                @Override
                public void onMetaDataReceived() {
                    loadMetaDataAndShowChat(false, false);
                }
            };
            JSONArray jMatchIDs = new JSONArray();
            jMatchIDs.put(match_id);
            Utility.fireServiceBusEvent(aContext,
                    new ServiceEvent(ServiceEvent.SERVICE_EVENT_TYPE.GET_META_DATA, jMatchIDs,
                            metaCallback));
        }
        stopPolling();
    }

    /**
     * Number of 15-message slots currently loaded.
     */
    private int mCurrentSlotSize;
    private boolean isLoadMoreEnabled;

    // each slot holds 15 messages
    private void toggleLoadMore() {
        // Load-more is offered only when the stored messages exceed the slots already loaded. For
        // example, 31 records with 2 slots gives 31 > 30, so it is on; 30 records gives off.
        // Before the adapter exists, only the flag is stored.
        isLoadMoreEnabled = MessageDBHandler.getTotalRecords(Utility.getMyId(aContext), match_id,
                aContext) > mCurrentSlotSize * 15;
        if (isLoadMoreEnabled) {
            if (messageListAdapter != null) {
                messageListAdapter.toggleLoadMore(true);
            }
        } else {
            if (messageListAdapter != null) {
                messageListAdapter.toggleLoadMore(false);
            }
        }
    }

    /**
     * A curated deal passed in the intent is sent once. Its extra is removed so that processing
     * the same intent again does not send it twice.
     */
    private void processIntentForCDMessage() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if ((bundle != null) && bundle.containsKey("curated_deals")) {
            CuratedDealsChatsModal cuDealsChatsModal = bundle.getParcelable("curated_deals");
            addMessage(cuDealsChatsModal.getmMessage(), cuDealsChatsModal.getmMessageType(), 0,
                    cuDealsChatsModal, false, null);
            intent.removeExtra("curated_deals");
        }
    }

    private void processIntentForEventMessage() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if ((bundle != null) && bundle.containsKey("event")) {
            EventChatModal eventChatModal = bundle.getParcelable("event");
            // The event extra is removed only when it parses to a non-null EventChatModal.
            if (eventChatModal != null) {
                addMessage(eventChatModal.prepareMessage(aContext), MessageModal.MessageType.SHARE_EVENT, 0,
                        null, false, MessageModal.prepareEventMetadataJsonString(eventChatModal));
                intent.removeExtra("event");
            }
        }
    }

    private void processIntentForSparkAcceptMessage() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if ((bundle != null) && bundle.containsKey("spark_accepted_message")) {
            String sparkAcceptedMessage =
                    bundle.getString("spark_accepted_message");
            // An empty accepted-spark text is neither sent nor removed from the intent.
            if (Utility.isSet(sparkAcceptedMessage)) {
                addMessage(sparkAcceptedMessage, MessageModal.MessageType.TEXT, 0, null, false, null);
                intent.removeExtra("spark_accepted_message");
            }
        }
    }

    /**
     * loads metaData from db and show chats.
     *
     * @param removeOptionsMenu when true, rebuilds the action bar and chat list and sends chat read;
     *                          otherwise only refreshes the header details
     */
    private void loadMetaDataAndShowChat(final boolean removeOptionsMenu,
                                         final boolean forceChatRead) {
        // Marks the screen as having loaded its metadata at least once.
        isInitialized = true;
        matchMessageMetaData =
                MessageDBHandler.getMatchMessageMetaData(Utility.getMyId(aContext), match_id,
                        aContext);
        if (isSparkButNotMutualMatch()) {
            mSparkModal = SparksDbHandler.getSpark(aContext, matchMessageMetaData.getUserId(),
                    matchMessageMetaData.getMatchId());
        }
        final String conversion_url = message_one_one_conversion_url;
        if (removeOptionsMenu) {
            onActionBarMenuItemClicked =
                    new OnActionBarMenuItemClickedClass(this,
                            matchMessageMetaData,
                            (conversion_url == null) ? matchMessageMetaData.getMessage_link()
                                    : conversion_url,
                            "message_full_conversation");
            updateActionBar();
            setCursorAndAdapter();
            // Chat read is sent after the adapter is set up, using the last fetched id and
            // timestamp from the freshly loaded metadata.
            sendChatRead(match_id, matchMessageMetaData.getLastFetchedId(),
                    matchMessageMetaData.getLastFetchedTstamp(), forceChatRead);
            setUnmatchOptions(mUnmatchReasons);

        } else {
            // The metadata callback from callingIntent takes this branch. Posting to the UI thread
            // keeps the header update there, whatever thread the callback runs on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onActionBarMenuItemClicked != null) {
                        onActionBarMenuItemClicked.setMetaData(matchMessageMetaData);
                    }

                    setHeaderDetails();
                }
            });
        }
    }

    /**
     * The listener and receiver are created once and reused on later calls.
     */
    private SparksHandler.SparksReceiver getSparkReceiverhandler() {
        if (mSparksReceiverListener == null) {
            mSparksReceiverListener = new SparksHandler.SparksReceiver.SparksReceiverListener() {
                @Override
                public void onSparkUpdateFailed(String user_id, String matchId,
                                                SparkModal.SPARK_STATUS sparkStatus) {
                    // Updates for any other spark, or arriving when no spark is loaded, are
                    // ignored. Ids are compared case-insensitively.
                    if (mSparkModal != null && user_id.equalsIgnoreCase(mSparkModal.getmUserId())
                            && matchId.equalsIgnoreCase(mSparkModal.getmMatchId())) {
                        switch (sparkStatus) {
                            // If accepting fails, every message queued while waiting is marked
                            // failed. The queue is then cleared so no message is failed twice. A
                            // failed reject changes nothing.
                            case accepted:
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mPendingMessageModalsSparks != null) {
                                            for (MessageModal item : mPendingMessageModalsSparks) {
                                                sendMessageFailed(
                                                        Preconditions.checkNotNull(item).getMsg_id());
                                            }
                                            mPendingMessageModalsSparks.clear();
                                        }
                                    }
                                });
                                break;
                            case rejected:
                                break;
                        }
                    }
                }

                @Override
                public void onSparkUpdateSuccess(String user_id, String matchId,
                                                 SparkModal.SPARK_STATUS sparkStatus) {
                    if (mSparkModal != null && user_id.equalsIgnoreCase(mSparkModal.getmUserId())
                            && matchId.equalsIgnoreCase(mSparkModal.getmMatchId())) {
                        switch (sparkStatus) {
                            case accepted:
                                acceptSpark();
                                break;
                            case rejected:
                                rejectSpark();
                                break;
                        }
                    }
                }

                @Override
                public void loadSpark(SparkModal sparkModal) {
                }

                @Override
                public void onSparkfetchFailure() {
                }

                @Override
                public void onSparkfetchSuccess(int count) {
                }
            };
        }
        if (mSparksReceiverHandler == null) {
            mSparksReceiverHandler =
                    new SparksHandler.SparksReceiver(aContext, mSparksReceiverListener);
        }
        return mSparksReceiverHandler;
    }

    /**
     * Rejecting is handled here without going through the receiver. It returns to the conversation
     * list with the spark marked for removal, stops the timer and closes this screen. Other
     * statuses go through the receiver, whose success callback calls acceptSpark.
     */
    private void updateSparkStatus(SparkModal.SPARK_STATUS status, final MessageModal messageModal) {
        if (status == SparkModal.SPARK_STATUS.rejected) {
            Bundle bundle = new Bundle();
            bundle.putString("remove_spark", mSparkModal.getmMatchId());
            ActivityHandler.startConversationListActivity(aContext, bundle);
            if (mSparkTimer != null) {
                mSparkTimer.stop();
            }
            finish();
        } else {
            getSparkReceiverhandler().updateSparkStatus(mSparkModal, status);
        }
    }


    /**
     * Returns true only when this chat was a pending spark and the screen was closed.
     */
    private boolean rejectSpark() {
        if (isSparkButNotMutualMatch()) {
            // cancel timer
            if (mHandler != null) {
                mHandler.removeCallbacks(mExpiryRunnable);
            }
            finish();
            return true;
        }
        return false;
    }

    /**
     * Turns a pending spark into a normal chat. The expiry is cancelled first so it cannot close
     * the screen afterwards.
     */
    private void acceptSpark() {
        if (isSparkButNotMutualMatch()) {
            // cancel timer
            if (mHandler != null) {
                mHandler.removeCallbacks(mExpiryRunnable);
            }
            isFromSpark = false;
            Intent intent = getIntent();
            if (intent != null) {
                // Dropping the extra stops a later read of this intent from treating the chat as a
                // spark again.
                intent.removeExtra("isFromSpark");
            }
            matchMessageMetaData.setMutualSpark(true);
            // Spark callbacks may arrive off the main thread, so all view updates are posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setFooterIcons(isFromFeedbackPage,
                            (matchMessageMetaData != null) && matchMessageMetaData.isMissTm(),
                            isSparkButNotMutualMatch());
                    // update meta data for current chat
                    isCuratedDealsEnabled =
                            RFHandler.getBool(aContext, Utility.getMyId(aContext), "curated_deals_enabled");
                    matchMessageMetaData.setmCDClickableState(
                            MessageDBHandler.isCuratedDealsClickable(Utility.getMyId(aContext),
                                    matchMessageMetaData.getMatchId(), aContext));
                    mCDCdClickableState = matchMessageMetaData.getmCDClickableState();
                    enableCuratedDealsIcon();
                    // The photo button is shown only while the editor is empty. Otherwise the send
                    // button takes its place.
                    mShowSendPhotoButton = (message_editor.getText().length() == 0);
                    toggleSendButton();
                    messageListAdapter.hideSparkHeader();
                    setHeaderDetails();
                    toggleTimer();
                    toggleMenuOptionsVisibility(
                            !isFromFeedbackPage && ((matchMessageMetaData == null)
                                    || !matchMessageMetaData.isMissTm()));
                }
            });
        }
    }

    private void startSparkTimer() {
        // The expiry is scheduled only for a spark that is not yet mutual and has a positive start
        // time. The expiry duration is converted from seconds to milliseconds, e.g. 3600 s becomes
        // 3,600,000 ms.
        if (mSparkModal != null && !matchMessageMetaData.isMutualSpark()) {
            if (mSparkModal.getmStartTime() > 0) {
                long diff =
                        TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(),
                                mSparkModal.getmExpiredTimeInSeconds() * 1000L);
                // A single runnable is created and reused. When it already exists, the earlier
                // post is removed first, so at most one expiry is ever pending.
                if (mExpiryRunnable == null) {
                    mExpiryRunnable = new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On expiry the screen returns to the conversation list. If
                                    // the spark is still stored, the list is asked to remove it
                                    // without calling the API. Otherwise no bundle is passed.
                                    if (matchMessageMetaData != null) {
                                        SparkModal sparkModal =
                                                SparksDbHandler.getSpark(aContext, Utility.getMyId(aContext),
                                                        match_id);
                                        Bundle bundle = null;
                                        if (sparkModal != null) {
                                            bundle = new Bundle();
                                            bundle.putString("remove_spark",
                                                    sparkModal.getmMatchId());
                                            bundle.putBoolean("call_api", false);
                                        }
                                        ActivityHandler.startConversationListActivity(aContext, bundle);
                                        finish();
                                    }
                                }
                            });
                        }
                    };
                } else {
                    mHandler.removeCallbacks(mExpiryRunnable);
                }
                mHandler.postDelayed(mExpiryRunnable, diff);
            }
        } else {
            // With no spark, or a mutual one, the action-bar timer is hidden.
            actionBarHandler.toggleTimer(false);
        }
    }

    /**
     * Set by the first call to loadMetaDataAndShowChat.
     */
    private boolean isInitialized;

    /**
     * Does nothing when the socket is disabled. Otherwise it sends only when forced or when the
     * database reports unread incoming messages.
     */
    private void sendChatRead(final String match_id, final String last_seen_msg_id,
                              final String last_seen_msg_tstamp, final boolean forceSend) {
        if (!SocketHandler.isSocketEnabled(aContext)) {
            return;
        }
        boolean shouldSend = forceSend
                || MessageDBHandler.isAnyUnreadMessage(aContext, Utility.getMyId(aContext), match_id);
        if (shouldSend) {
            TmLogger.log(Log.DEBUG, "Message One on One Conversion", "sending chat read");
            try {
                JSONObject jo = new JSONObject();
                jo.put("sender_id", match_id);
                jo.put("last_seen_msg_id", last_seen_msg_id);
                jo.put("last_seen_msg_tstamp", last_seen_msg_tstamp);
                Ack ackListener = new Ack() {
                    @Override
                    public void call(Object... args) {
                        // Only a non-null first ack argument is handled. A JSON object updates the
                        // read state, and any other type is logged instead.
                        if ((args != null) && (args.length > 0) && (args[0] != null)) {
                            TmLogger.log(Log.DEBUG, "socketResponse", args[0].toString());
                            try {
                                JSONObject serverAck = (JSONObject) args[0];
                                // optString returns an empty string when the key is missing, and
                                // chatReadComplete then skips saving the timestamp.
                                String tstamp = serverAck.optString("tstamp");
                                chatReadComplete(match_id, tstamp);
                            } catch (ClassCastException e) {
                                Crashlytics.log((String) args[0]);
                                Crashlytics.logException(e);
                            }
                        }
                    }
                };
                Utility.fireServiceBusEvent(aContext,
                        new ServiceEvent(ServiceEvent.SERVICE_EVENT_TYPE.EMIT,
                                ConstantsSocket.EMITS_SOCKET.chat_read, jo, ackListener, true,
                                1));
            } catch (JSONException e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void chatReadComplete(String match_id, String tstamp) {
        // Incoming messages are marked read even when the server sent no timestamp.
        MessageDBHandler.setChatReadIncoming(aContext, Utility.getMyId(aContext), match_id);
        if (Utility.isSet(tstamp)) {
            MessageDBHandler.updateMessageMetaDataValue(aContext, Utility.getMyId(aContext),
                    match_id, "last_chat_read_sent_tstamp", tstamp);
        }
    }

    /**
     * Only invalidates the menu, so Android rebuilds it through the options-menu callbacks.
     */
    private void removeOptionsMenu() {
        invalidateOptionsMenu();
    }

}
