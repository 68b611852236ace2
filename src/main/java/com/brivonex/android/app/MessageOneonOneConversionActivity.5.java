package com.brivonex.android.app;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.bus.ServiceEvent;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.listener.AlertDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.chat.QuizFragment;
import com.brivonex.android.chat.StickerFragment;
import com.brivonex.android.socket.SocketHandler;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.socket.client.Ack;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageOneonOneConversionActivity extends AppCompatActivity implements View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    private Activity aActivity;
    private Context aContext;
    private String match_id;
    private ActionBarHandler actionBarHandler;
    private ScheduledThreadPoolExecutor pollingHandler;
    private Handler mHandler;
    private String sparkType;
    private SparkModal mSparkModal;
    private ConstantsSocket.SOCKET_STATE socketState;
    @BindView(R.id.connecting_container)
    View connecting_container;
    @BindView(R.id.connecting_progressbar)
    ProgressBar connecting_progressbar;
    @BindView(R.id.connecting_text)
    TextView connecting_text;
    @BindView(R.id.sticker_fragment_container)
    FrameLayout sticker_fragment_container;
    @BindView(R.id.insta_spark_view)
    View instaSparkView;
    @BindView(R.id.quiz_button)
    ImageView quizButton;
    @BindView(R.id.sticker_button)
    ImageView stickerButton;
    @BindView(R.id.chat_input_emoticon)
    ImageView emoticonButton;
    @BindView(R.id.chat_input_button)
    ImageView sendButton;
    @BindView(R.id.chat_input_button_send_photo)
    ImageView sendPhotoButton;
    @BindView(R.id.profile_pic_rejected_toast)
    ImageView profile_pic_rejected_toast;
    private Runnable sticker_fragment_container_visiblity_runnable;
    private int current_poll_counter;
    private boolean isUnread, isProfileViewed;
    private String message_one_one_conversion_url;
    private boolean isFromFeedbackPage;
    private CURRENT_FRAGMENT fragmentSelected;
    private StickerFragment localStickerFragment;
    private EmojiconsFragment localEmoticonFragment;
    private QuizFragment localQuizFragment;
    private boolean isFemale;
    private MatchMessageMetaData matchMessageMetaData;
    private Runnable photoRejectedRunnable;
    /**
     * Static, so the flag is shared by every instance of this screen. Network callbacks check it
     * before touching the UI or showing alerts.
     */
    private static boolean isResumed;

    /**
     * Records which panel currently occupies sticker_fragment_container.
     */
    private enum CURRENT_FRAGMENT {
        localEmoticonFragment, localStickerFragment, localQuizFragment, localCommonAnswersFragment, localTakeQuizFragment, localNudgeList, none
    }

    /**
     * shutdownNow interrupts a running poll. A shut executor cannot accept new tasks, so the start
     * methods create a fresh one.
     */
    private void stopPolling() {
        pollingHandler.shutdownNow();
    }

    /**
     * The executor is recreated even when sockets are enabled, but the first poll is scheduled
     * only when they are not.
     */
    private void startPolling() {
        current_poll_counter = 0;
        if (isPollingShut()) {
            pollingHandler = new ScheduledThreadPoolExecutor(1);
        }
        if (SocketHandler.isSocketEnabled(aContext)) {
            return;
        }
        pollServerForRealTimeChatting(true, false);
    }

    /**
     * Any of the three states means the executor rejects new tasks.
     */
    private boolean isPollingShut() {
        return pollingHandler.isShutdown() || pollingHandler.isTerminated() || pollingHandler.isTerminating();
    }

    /**
     * Restarts polling only while the screen is resumed and sockets are off. Both start paths
     * reset the poll counter first.
     */
    private void checkAndRestartPolling() {
        current_poll_counter = 0;
        if (isResumed && isPollingShut()) {
            if (!SocketHandler.isSocketEnabled(aContext)) {
                pollingHandler = new ScheduledThreadPoolExecutor(1);
                pollServerForRealTimeChatting(true, false);
            }
        }
    }

    /**
     * The container is made visible before the transaction. If the replace throws, the container
     * stays visible and fragmentSelected keeps its old value.
     */
    private void showStickerFragment() {
        BrivoNexTrackEvent.trackEvent(aContext, "sticker", "gallery_shown", 0, "default", null);
        UiUtils.hideKeyBoard(aActivity);
        try {
            setContainerParams(true);
            localStickerFragment = new StickerFragment();
            // commitAllowingStateLoss lets the replace happen after the state has been saved, at
            // the cost of losing it on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.sticker_fragment_container, localStickerFragment, StickerFragment.class.getSimpleName()).commitAllowingStateLoss();
            fragmentSelected = CURRENT_FRAGMENT.localStickerFragment;
        } catch (IllegalStateException e) {
            // ignored: the fragment is simply not shown
        }
    }

    /**
     * Uses isAcceptingText, whether an input view is connected, to stand in for keyboard
     * visibility.
     */
    private boolean isSoftKeyboardShown() {
        InputMethodManager mgr = (InputMethodManager) aActivity.getSystemService(INPUT_METHOD_SERVICE);
        return mgr.isAcceptingText();
    }

    /**
     * When the keyboard is up, showing the container waits 300 ms so the keyboard can close first.
     * The runnable is created once and reused for every delayed show.
     */
    private void setContainerParams(boolean visible) {
        if (visible) {
            if (sticker_fragment_container_visiblity_runnable == null) {
                sticker_fragment_container_visiblity_runnable = new Runnable() {
                    @Override
                    public void run() {
                        sticker_fragment_container.setVisibility(View.VISIBLE);
                    }
                };
            }
            // wait for the keyboard to close before showing the container
            if (isSoftKeyboardShown()) {
                mHandler.postDelayed(sticker_fragment_container_visiblity_runnable, 300);
            } else {
                sticker_fragment_container.setVisibility(View.VISIBLE);
            }
        } else {
            sticker_fragment_container.setVisibility(View.GONE);
        }
    }

    private void showEmoticonFragment() {
        removeDefMessage();
        UiUtils.hideKeyBoard(aActivity);
        try {
            setContainerParams(true);
            localEmoticonFragment = EmojiconsFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.sticker_fragment_container, localEmoticonFragment).commitAllowingStateLoss();
            fragmentSelected = CURRENT_FRAGMENT.localEmoticonFragment;
            BrivoNexTrackEvent.trackEvent(aActivity, "message_full_conversation", "emoticon_image_click", 0, null, null);
        } catch (IllegalStateException e) {
            // ignored: the fragment is simply not shown
        }
    }

    /**
     * The quiz panel gets match_id through its arguments bundle.
     */
    private void showQuizFragment() {
        BrivoNexTrackEvent.trackEvent(aContext, "quiz", "quiz_icon_click_call", 0, null, null);
        UiUtils.hideKeyBoard(aActivity);
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        setContainerParams(true);
        localQuizFragment = new QuizFragment();
        localQuizFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.sticker_fragment_container, localQuizFragment, QuizFragment.class.getSimpleName()).commitAllowingStateLoss();
        fragmentSelected = CURRENT_FRAGMENT.localQuizFragment;
    }

    /**
     * Builds the HTTP form map and the socket payload side by side, because which one is sent
     * depends on whether sockets are enabled at the end of this method. Spark-only fields must be
     * added to both.
     */
    private void sendMessageToServer(final String matchMessage, final String random_message_id, MessageModal.MessageType type, Boolean isDefault, int quizId, CuratedDealsChatsModal curatedDealsChatsModal, String lastLongDescription) {
        hideDoodle();
        JSONObject metadata = MessageModal.prepareMetadataJsonObject(type, curatedDealsChatsModal, lastLongDescription, isSparkButNotMutualMatch());
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msg", matchMessage);
        hashMap.put("type", "send_msg");
        hashMap.put("message_type", type.toString());
        hashMap.put("unique_id", random_message_id);
        hashMap.put("quiz_id", String.valueOf(quizId));
        if (null != metadata) {
            hashMap.put("metadata", metadata.toString());
        }
        JSONObject socketParams = SocketHandler.prepareSocketParams(matchMessage, type, random_message_id, match_id
                , quizId, isFromFeedbackPage, isDefault, metadata);
        if (isSparkButNotMutualMatch()) {
            HashMap<String, String> eventHash = new HashMap<>();
            eventHash.put("match_id", match_id);
            eventHash.put("sticker", String.valueOf(type == MessageModal.MessageType.STICKER));
            // Reports whether the text equals the default message string, ignoring case.
            eventHash.put("def_msg", String.valueOf(getString(R.string.def_message).equalsIgnoreCase(matchMessage)));
            if (mSparkModal != null) {
                eventHash.put("msg_rcd", mSparkModal.getmMessage());
                hashMap.put("hash", mSparkModal.getmHashKey());
            }
            eventHash.put("msg_sent", matchMessage);
            eventHash.put("profile_view", String.valueOf(isProfileViewed));

            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "chat",
                    0, "message_sent", eventHash);
            hashMap.put("update_spark", String.valueOf(true));
            if (socketParams != null) {
                try {
                    socketParams.put("update_spark", String.valueOf(true));
                    if (mSparkModal != null) {
                        socketParams.put("hash", mSparkModal.getmHashKey());
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            }
            // The insta spark banner is hidden by the first message sent while it is visible.
            if (Utility.isSet(sparkType) && sparkType.equals("instaSpark") && instaSparkView.getVisibility() == View.VISIBLE) {
                BrivoNexTrackEvent.trackEvent(aContext, "message_full_conversation", "instaSparkMatched", 0, null, eventHash);
                instaSparkView.setVisibility(View.GONE);
            }
        }

        CustomOkHttpResponseHandler okHttpResponseHandler = new CustomOkHttpResponseHandler(aContext) {


            @Override
            public void onRequestSuccess(JSONObject result) {
                if (null != result) {
                    BrivoNexTrackEvent.trackEvent(aContext, "socket", "chat_sent_polling", 0, "ack_received", null);
                    // A blocked reply is checked before success handling, so a blocked send is
                    // never stored as delivered.
                    if (null != result.optJSONObject("data") && result.optJSONObject("data").optBoolean("is_blocked")) {
                        sendMessageBlocked(random_message_id, result.optJSONObject("data").optString("match_id", match_id));
                        return;
                    }
                    sendMessageSuccess(result, random_message_id, true);
                    // A successful HTTP send restarts polling if it had been shut down while the
                    // screen is resumed.
                    checkAndRestartPolling();
                } else {
                    BrivoNexTrackEvent.trackEvent(aContext, "socket", "chat_sent_polling", 0, "ack_failed_null_response", null);
                    sendMessageFailed(random_message_id);
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                BrivoNexTrackEvent.trackEvent(aContext, "socket", "chat_sent_polling", 0, "ack_failed", null);
                sendMessageFailed(random_message_id);
            }
        };

        Ack chatSentCallback = new Ack() {
            @Override
            public void call(Object... args) {
                // An empty ack counts as a failed send and forces the service to restart so the
                // socket can reconnect.
                if (null != args && args.length > 0 && null != args[0]) {
                    TmLogger.log(Log.DEBUG, "socketResponse", args[0].toString());
                    try {
                        JSONObject ackData = (JSONObject) args[0];
                        // Over the socket a block arrives as the string "blocked" in "error", not
                        // as the data flag used by the HTTP path.
                        if (Utility.stringCompare("blocked", ackData.optString("error"))) {
                            sendMessageBlocked(random_message_id, ackData.optString("match_id", match_id));
                            return;
                        }
                        sendMessageSuccess(ackData, random_message_id, true);
                    } catch (ClassCastException e) {
                        Crashlytics.log((String) args[0]);
                        Crashlytics.logException(e);
                    }
                } else {
                    // no acknowledgement data received
                    sendMessageFailed(random_message_id);
                    BrivoNexApplication.forceRestartService(aContext, "failed_chat_sent-restarting");
                }
            }
        };

        if (SocketHandler.isSocketEnabled(aContext)) {
            Utility.fireServiceBusEvent(aContext, new ServiceEvent(ServiceEvent.SERVICE_EVENT_TYPE.EMIT, ConstantsSocket.EMITS_SOCKET.chat_sent, socketParams, chatSentCallback, true, 1));
        } else {
            BrivoNexTrackEvent.trackEvent(aContext, "socket", "chat_sent_polling", 0, "sent", null);
            OkHttpHandler.httpPost(aContext, message_one_one_conversion_url, hashMap, okHttpResponseHandler);
        }
        // Clearing the stored typing time lets the next keystroke after a send emit a typing event
        // at once.
        SPHandler.remove(aContext, "CHAT_TYPING_LAST_SENT_TIME");
    }

    /**
     * Typing events go out only over a connected socket and at most once every 5000 ms. The
     * timestamp is stored before emitting, so a failed emit still counts against the limit.
     */
    private void sendTyping() {
        if (socketState != ConstantsSocket.SOCKET_STATE.CONNECTED || !SocketHandler.isSocketEnabled(aContext)
                || !TimeUtils.isTimeoutExpired(aContext, "CHAT_TYPING_LAST_SENT_TIME", 5000L)) {
            return;
        }
        SPHandler.setString(aContext, "CHAT_TYPING_LAST_SENT_TIME", TimeUtils.getFormattedTime());
        JSONObject socketData = new JSONObject();
        try {
            socketData.put("receiver_id", match_id);
        } catch (JSONException ignored) {
        }
        Ack chatTypingEmitCallback = new Ack() {
            @Override
            public void call(Object... args) {
                if (null != args && args.length > 0 && null != args[0]) {
                    TmLogger.log(Log.DEBUG, "socketResponse", args[0].toString());
                } else {
                    TmLogger.log(Log.DEBUG, "socketResponse", "NO DATA");
                }
            }
        };
        Utility.fireServiceBusEvent(aContext, new ServiceEvent(ServiceEvent.SERVICE_EVENT_TYPE.EMIT, ConstantsSocket.EMITS_SOCKET.chat_typing, socketData, chatTypingEmitCallback, true, 1));
    }


    /**
     * Does nothing while the screen is not resumed, so in that case neither the database nor the
     * list is updated here. The work is posted to the UI thread because socket acks and HTTP
     * callbacks can arrive on other threads.
     */
    private void sendMessageFailed(final String message_id) {
        if (!isResumed) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertsHandler.showMessage(aActivity, R.string.messsage_not_sent);
                MessageDBHandler.markMessageAsNotSent(Utility.getMyId(aContext), match_id, message_id, aContext);
                updateChatItem(message_id);
            }
        });
    }

    /**
     * The message is always marked as not sent under the blocked match's id. The block dialog is
     * shown only when this screen is resumed and shows that same match. Otherwise the result is
     * treated as an ordinary send failure.
     */
    private void sendMessageBlocked(final String messageId, final String match_id_to_block) {
        // mark the message as not sent
        MessageDBHandler.markMessageAsNotSent(Utility.getMyId(aContext), match_id_to_block, messageId, aContext);
        if (!isResumed || !match_id.equals(match_id_to_block)) { // ignore if we are not on the same conversation screen
            sendMessageFailed(messageId);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageDBHandler.setUserBlocked(aContext, match_id_to_block);
                AlertsHandler.showAlertDialog(aActivity, getResources().getString(R.string.user_blocked_alert), new AlertDialogInterface() {
                    @Override
                    public void onButtonSelected() {
                        // Leaving a blocked conversation sends the user to the conversation list
                        // and closes this screen.
                        ActivityHandler.startConversationListActivity(aActivity);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Handles both socket acks and HTTP results. A missing or JSON-null "error" means success. A
     * boolean true "error" means the temporary row is dropped. Any other value, such as the
     * "blocked" string, changes nothing here because it is caught earlier by the caller.
     */
    protected void sendMessageSuccess(JSONObject result, final String messageId, boolean isComplete) {
        String new_message_id = null;
        String uniqueId = null;
        boolean shouldRemoveTemporaryItem = false;
        if (result.isNull("error")) {
            MessageModal message = new MessageModal(Utility.getMyId(aContext), result);
            // Replies reached from the feedback page always take this screen's match_id, even when
            // the server sends one.
            if (!Utility.isSet(message.getMatch_id()) || isFromFeedbackPage) {
                message.setMatch_id(match_id);
            }
            uniqueId = result.optString("unique_id");
            // Without a unique_id the temporary item cannot be matched, so the message is neither
            // stored nor swapped in the list.
            if (Utility.isSet(uniqueId)) {
                if (message.getMessageType() == MessageModal.MessageType.CD_VOUCHER) {
                    if (RFHandler.getBool(aContext, Utility.getMyId(aContext), "phone_number_taken")) {
                        AlertsHandler.showMessage(aActivity, R.string.phone_number_was_taken, false);
                    } else {
                        AlertsHandler.showMessage(aActivity, R.string.gratification_choice, false);
                    }
                }
                new_message_id = message.getMsg_id();
                MessageDBHandler.updateAMessage(aContext, Utility.getMyId(aContext), message, uniqueId, Constants.FetchSource.LOCAL);
                showPhotoRejectedNudge();
                if (isSparkButNotMutualMatch()) {
                    getSparkReceiverhandler().sparkStatusChanged(mSparkModal, SparkModal.SPARK_STATUS.accepted, message);
                }
            }
        } else {
            //This is an Error
            if (result.optBoolean("error")) {
                final String error_msg = result.optString("error_msg", aContext.getResources().getString(R.string.error_contact_customer_care));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertsHandler.showAlertDialog(aActivity, error_msg, null);
                    }
                });

                //Remove this message from your db and do not show it to user.
                if (Utility.isSet(messageId)) {
                    shouldRemoveTemporaryItem = true;
                    MessageDBHandler.deleteAMessage(Utility.getMyId(aContext), match_id, messageId, aContext);
                }
            }
        }
        // When isComplete is false, only the database is updated and the visible list is left as
        // is.
        if (isComplete) {
            if (shouldRemoveTemporaryItem) {
                // we tempororily added this message with random_message_id, now remove it
                removeChatItem(messageId);
            } else if (Utility.isSet(new_message_id)) {
                // Swaps the temporary random id shown in the list for the id the server assigned.
                replaceChatItem(uniqueId, new_message_id);
            }
        }
    }

    /**
     * Shows the nudge only once per match and stops for good after 3 matches. With a stored list
     * of "a,b" and match_id "c", the nudge shows, the list is saved as "a,b,c", and because it now
     * holds 3 entries the completed flag is set, so no later match passes the check above.
     */
    private void showPhotoRejectedNudge() {
		/*
		Shown to female users, at most once per match and on at most 3 matches.
		*/
        if (!isFemale || matchMessageMetaData.isMissTm() || isFromFeedbackPage) {
            return;
        }
        if (!SPHandler.getBool(aContext, "PROFILE_PIC_REJECTED_PERSISTANT")) {
            return;
        }
        if (SPHandler.getBool(aContext, "PROFILE_PIC_REJECTED_NUDGE_COMPLETED_PERSISTANT")) {
            return;
        }
        ArrayList<String> shownMatchIDs = new ArrayList<>();
        String matchIds = SPHandler.getString(aContext, "PROFILE_PIC_REJECTED_NUDGE_SHOWN_ON_MATCH_IDS__PERSISTANT");
        // The split runs only on a non-empty string, so a missing value leaves the list empty
        // rather than holding one blank id.
        if (Utility.isSet(matchIds)) {
            shownMatchIDs = new ArrayList<>(Arrays.asList(matchIds.split(",")));
        }
        if (shownMatchIDs.contains(match_id)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(aContext, R.anim.pop_in_out);
                sendPhotoButton.startAnimation(animation);
                profile_pic_rejected_toast.setVisibility(View.VISIBLE);
                Picasso.with(aContext).load(R.drawable.image_rejected_nudge_icon).into(profile_pic_rejected_toast);
                photoRejectedRunnable = new Runnable() {
                    @Override
                    public void run() {
                        profile_pic_rejected_toast.setVisibility(View.GONE);
                    }
                };
                // Hides the toast after 3 seconds. Each call replaces the field with a new
                // runnable, so only the latest one is held.
                mHandler.postDelayed(photoRejectedRunnable, 3000L);
            }
        });
        // The list is saved here, on the calling thread, before the posted animation has run, so a
        // second success on this match returns early at the contains check.
        shownMatchIDs.add(match_id);
        if (shownMatchIDs.size() >= 3) {
            SPHandler.setBool(aContext, "PROFILE_PIC_REJECTED_NUDGE_COMPLETED_PERSISTANT", true);
        }
        SPHandler.setString(aContext, "PROFILE_PIC_REJECTED_NUDGE_SHOWN_ON_MATCH_IDS__PERSISTANT", TextUtils.join(",", shownMatchIDs));
    }

    /**
     * Without a network the bar shows the failed state with text. In polling mode the polling
     * state is set only when isUnread is false. With sockets on, the service is asked to report
     * its state.
     */
    private void checkConnecting() {
        if (!Utility.isNetworkAvailable(getApplicationContext())) {
            showConnecting(ConstantsSocket.SOCKET_STATE.FAILED, true);
        } else if (!SocketHandler.isSocketEnabled(aContext)) {
            if (!isUnread) {
                showConnecting(ConstantsSocket.SOCKET_STATE.POLLING, false);
            }
        } else {
            Utility.fireServiceBusEvent(aContext, new ServiceEvent(ServiceEvent.SERVICE_EVENT_TYPE.CHECK_CONNECTING));
        }
    }

    /**
     * socketState is stored first so that sendTyping sees the new state. CONNECTING and FAILED
     * disable input by removing the click listeners and loading the disabled icons. Every other
     * state restores the listeners and the active icons.
     */
    private void showConnecting(ConstantsSocket.SOCKET_STATE state, boolean show_text) {
        socketState = state;
        switch (state) {
            case CONNECTING:
            case FAILED:
                actionBarHandler.toggleClearChat(false);
                connecting_container.setVisibility(View.VISIBLE);
                // Both cases fall through to this block, so the state is checked again to pick the
                // spinner and colour for each.
                if (socketState == ConstantsSocket.SOCKET_STATE.CONNECTING) {
                    connecting_progressbar.setVisibility(View.VISIBLE);
                    connecting_container.setBackgroundColor(getResources().getColor(R.color.socket_connecting_background));
                    connecting_text.setText(R.string.connecting_text);
                    if (show_text) {
                        connecting_text.setVisibility(View.VISIBLE);
                    } else {
                        connecting_text.setVisibility(View.GONE);
                    }
                } else if (socketState == ConstantsSocket.SOCKET_STATE.FAILED) {
                    connecting_progressbar.setVisibility(View.GONE);
                    connecting_container.setBackgroundColor(getResources().getColor(R.color.socket_failed_background));
                    connecting_text.setText(R.string.failed_connection_text);
                    connecting_text.setVisibility(View.VISIBLE);
                }
                toggleSendButton();
                quizButton.setOnClickListener(null);
                stickerButton.setOnClickListener(null);
                emoticonButton.setOnClickListener(null);
                sendButton.setOnClickListener(null);
                sendPhotoButton.setOnClickListener(null);
                Picasso.with(aContext).load(R.drawable.default_icon).into(quizButton);
                Picasso.with(aContext).load(R.drawable.sticker_icon_disabled).into(stickerButton);
                Picasso.with(aContext).load(R.drawable.emoticon_icon_disabled).into(emoticonButton);
                break;
            default:
                actionBarHandler.toggleClearChat(true);
                connecting_container.setVisibility(View.GONE);
                toggleSendButton();
                quizButton.setOnClickListener(this);
                sendButton.setOnClickListener(this);
                sendPhotoButton.setOnClickListener(this);
                stickerButton.setOnClickListener(this);
                emoticonButton.setOnClickListener(this);
                Picasso.with(aContext).load(R.drawable.default_icon_active).into(quizButton);
                Picasso.with(aContext).load(R.drawable.stickericon).into(stickerButton);
                Picasso.with(aContext).load(R.drawable.emoticon).into(emoticonButton);
                break;
        }
    }
}
