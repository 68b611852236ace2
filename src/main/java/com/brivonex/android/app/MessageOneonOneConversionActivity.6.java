package com.brivonex.android.app;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.adapter.MessageOneOnOneConversationAdapter;
import com.brivonex.android.app.bus.SimpleAction;
import com.brivonex.android.app.custom.SlideListener;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.modal.CuratedDealsChatsModal;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SparkTimer;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.chat.OnActionBarMenuItemClickedClass;
import com.brivonex.android.socket.SocketHandler;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MessageOneonOneConversionActivity extends AppCompatActivity implements View.OnClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    // Global Variables
    private static boolean isResumed;
    
    private Context aContext;
    private Activity aActivity;

    
    private ActionBarHandler actionBarHandler;
    private OnActionBarMenuItemClickedClass onActionBarMenuItemClicked;
    private OnActionBarClickedInterface onActionBarClickedInterface;

    private MessageOneOnOneConversationAdapter messageListAdapter;
    // To enable Scroll from current offsets
    private LinearLayoutManager mLinearLayoutManager;
    private String match_id;
    @BindView(R.id.message_editor)
    EmojiconEditText message_editor;
    @BindView(R.id.emoticonButton)
    ImageView emoticonButton;
    @BindView(R.id.sticker_button)
    ImageView stickerButton;
    @BindView(R.id.quizButton)
    ImageView quizButton;
    @BindView(R.id.new_quiz_icon)
    ImageView new_quiz_icon;
    @BindView(R.id.message_rv)
    RecyclerView mMessageRV;
    @BindView(R.id.doodle_image)
    ImageView doodle_image;
    private MatchMessageMetaData matchMessageMetaData;
    private boolean isFromFeedbackPage, isUnread;
    private View.OnClickListener retryMessageClickListener, onQuizItemInChatClickedListener,
            onBlogLinkItemInChatClickedListener, onCDChatItemClickedListener, mOnLoadMoreClickedListener,
            onEventChatItemClickedListener;
    private ScheduledThreadPoolExecutor pollingHandler;
    private int current_poll_counter, error_counter;
    private boolean mEnableSendPhotoOnMissTm;

    private SparkTimer mSparkTimer;
    private SparkModal mSparkModal;
    @BindView(R.id.insta_spark_view)
    View instaSparkView;
    private String sparkType;
    private boolean isProfileViewed;
    private SlideListener mSlideListener;
    private int mCurrentSlotSize, mCurrentPosition, mOldRecordsCount, mFirstItemOffset;
    private boolean isLoadMoreEnabled;
    private boolean isDoodleHidden;

    private void removeChatItem(final String messageId) {
        // UI updates are skipped unless this match's chat is the active one. They are posted to
        // the UI thread because callers may run off it.
        if (isChatActiveForId(aContext, match_id)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter may not be built yet, so the update is dropped rather than
                    // crashing.
                    if (messageListAdapter != null)
                        messageListAdapter.removeItem(messageId);
                }
            });
        }
    }

    private void replaceChatItem(final String replaceItemId, final String messageId) {
        if (isChatActiveForId(aContext, match_id)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messageListAdapter != null) {
                        ArrayList<MessageModal> messageModals = MessageDBHandler.getAllMessagesModals(Utility.getMyId(aContext),
                                match_id, mCurrentSlotSize, aContext);
                        MessageModal messageModal = MessageDBHandler.getAMessage(Utility.getMyId(aContext.
                                getApplicationContext()), messageId, getApplicationContext());
                        // indexOf depends on MessageModal equality. It yields -1 when the message
                        // lies outside the currently loaded slot.
                        int position = messageModals.indexOf(messageModal);
                        messageListAdapter.replaceAnItem(replaceItemId, messageModal, position);
                    }
                }
            });
        }
    }

    private void updateChatItem(final String messageId) {
        if (isChatActiveForId(aContext, match_id)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messageListAdapter != null) {
                        MessageModal messageModal = MessageDBHandler.getAMessage(Utility.getMyId(aContext.
                                getApplicationContext()), messageId, getApplicationContext());
                        messageListAdapter.updateAnItem(messageModal);
                    }
                }
            });
        }
    }

    private void updateChat(final boolean scrollToBottom) {
        if (isChatActiveForId(aContext, match_id)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messageListAdapter != null) {
                        ArrayList<MessageModal> messageModals = MessageDBHandler.getAllMessagesModals(Utility.getMyId(aContext),
                                match_id, mCurrentSlotSize, aContext);
                        initDoodle(messageModals.size() > 0);
                        toggleLoadMore();
                        messageListAdapter.changeList(messageModals, isLoadMoreEnabled,
                                isSparkHeaderRequired(), match_id);

                        // A value other than -1 means a load-more is pending and the reading
                        // position must be restored. Otherwise the list jumps to the top when
                        // older messages are prepended.
                        if (mCurrentPosition != -1) {
                            //+1 would be added for load more view, if load more view is not visible we shouldn't add it.
                            int currentCount = messageModals.size();
                            // New index of the item that was first before the load: with 20 old
                            // rows, 40 now and the load-more row shown, 40 - 20 + 1 = 21.
                            if (mOldRecordsCount != -1) {
                                mCurrentPosition = currentCount - mOldRecordsCount + (isLoadMoreEnabled ? 1 : 0);
                            }

                            mLinearLayoutManager.scrollToPositionWithOffset(mCurrentPosition, mFirstItemOffset);

                            // Both markers go back to -1 so the restore runs once. Later refreshes
                            // then fall through to the scroll-to-bottom branch.
                            mCurrentPosition = -1;
                            mOldRecordsCount = -1;

                        } else if (scrollToBottom) {
                            //+1 would be added for load more view, if load more view is not visible we shouldn't add it.
                            mMessageRV.scrollToPosition(messageModals.size() - (isLoadMoreEnabled ? 0 : 1));
                        }
                    }
                }
            });
        }
    }

    private void updateActionBar() {
        /**
         * If Action Bar Handler is null, create it.
         */
        if (null == actionBarHandler) {
            // The handler is built once. The listeners and toggles below are reapplied on every
            // call so they follow the current state.
            actionBarHandler = new ActionBarHandler(this, "", null, onActionBarClickedInterface,
                    false, false, true, false, isSparkButNotMutualMatch());
        }

        actionBarHandler.setOnActionBarClickedInterface(onActionBarClickedInterface);
        actionBarHandler.setOptionsMenuHandler(onActionBarMenuItemClicked);
        actionBarHandler.toggleNotificationCenter(false);
        actionBarHandler.toggleLikedByYou(false);
        actionBarHandler.toggleBackButton(true);
        actionBarHandler.toggleMenuVisibility(false);

        actionBarHandler.showProfilePicInsteadOfTitle(!isFromFeedbackPage);
        actionBarHandler.setUserProfileClick(!isFromFeedbackPage);
        // matchMessageMetaData must be set before this call. Menu options are hidden for the
        // feedback chat and for miss TM.
        toggleMenuOptionsVisibility(!isFromFeedbackPage && !matchMessageMetaData.isMissTm());


        //add header details
        setHeaderDetails();
    }

    private void toggleTimer() {
        boolean shouldShowSparkText = isSparkButNotMutualMatch();
        // Without an unanswered spark, or when the spark data is missing, both values default to
        // 100.
        int totalTime = 100;
        if (shouldShowSparkText && mSparkModal != null) {
            totalTime = (int) mSparkModal.getmExpiredTimeInSeconds();
        }
        int currentTime = 100;
        if (shouldShowSparkText && mSparkTimer != null) {
            currentTime = mSparkTimer.getElapsedTimeWrtStartTime();
        }
        actionBarHandler.toggleTimer(shouldShowSparkText, totalTime, currentTime);
    }

    private void pollServerForRealTimeChatting(boolean showImmediateRefresh, boolean increase_time_for_each_poll) {
        // Polling runs only while the screen is resumed, polling is not shut, and the socket is
        // off. With the socket on, messages arrive there instead.
        if (!isResumed || isPollingShut() || SocketHandler.isSocketEnabled(aContext)) {
            return;
        }

        TmLogger.log(Log.DEBUG, "Message One on One Conversion", "starting polling");
        current_poll_counter++;
        // Caps one polling session at 30 scheduled fetches. The 30th call stops polling instead of
        // scheduling.
        if (current_poll_counter >= 30) {
            stopPolling();
            return;
        }
        // Back-off: each increasing call adds 5 seconds (5, 10, 15 ...). Any other call resets the
        // wait to 5 seconds.
        if (increase_time_for_each_poll)
            error_counter++;
        else
            error_counter = 1;
        final int time_diff = 5 * error_counter;
        // An immediate refresh still goes through the executor, with a 1 second delay instead of
        // the back-off.
        final int delay = showImmediateRefresh ? 1 : time_diff;

        if (isUnread)
            showConnecting(ConstantsSocket.SOCKET_STATE.CONNECTING, false);

        try {

            pollingHandler.schedule(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the executor thread, so the network fetch is lowered to
                            // background priority and does not compete with the UI thread.
                            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                            fetchMessageOneonOneConversationFromServer(Utility.getMyId(aContext), match_id, matchMessageMetaData, isFromFeedbackPage);
                        }
                    }, delay, TimeUnit.SECONDS
            );

        } catch (java.lang.OutOfMemoryError e) {
        }
    }

    /**
     * Outgoing messages get the last stored message time plus 2 seconds, so the local copy sorts
     * after it. For example, 12:00:00 becomes 12:00:02. Device time is used only when the match
     * has no stored message.
     */
    private String getDummyTstampForSending() {
        // Locale.ENGLISH keeps the digits ASCII so the stored string parses back the same on any
        // device locale.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String last_date = MessageDBHandler.getLastMessageTstampForMatch(Utility.getMyId(aContext),
                match_id, aContext);
        if (Utility.isSet(last_date)) {
            calendar.setTime(TimeUtils.getParsedTime(last_date));
            calendar.add(Calendar.SECOND, 2);
        }
        return sdfDate.format(calendar.getTime());
    }

    private String addMessage(String message, MessageModal.MessageType messageType, int messageFlag,
                              CuratedDealsChatsModal curatedDealsModal, boolean eraseMessageEditor,
                              String messageFrom) {
        return addMessage(message, messageType, messageFlag, curatedDealsModal, eraseMessageEditor,
                messageFrom, true);
    }

    /**
     * Returns the generated local message id, or null when offline or the text is empty. Callers
     * must handle null.
     */
    private String addMessage(String message, MessageModal.MessageType messageType, int messageFlag,
                              CuratedDealsChatsModal curatedDealsModal, boolean eraseMessageEditor,
                              String messageFrom, boolean shouldSendToServer) {
        String returnid = null;
        if (Utility.isNetworkAvailable(aContext)) {
            if (Utility.isSet(message)) {
                //add message to messageModal, display it and send to server
                String randomMessageId = Utility.generateUniqueRandomId(match_id);
                addMessageForDisplay(message, randomMessageId, messageType, false,
                        messageFlag, curatedDealsModal, messageFrom, shouldSendToServer);
                if (eraseMessageEditor)
                    message_editor.setText("");
                returnid = randomMessageId;
            }
        } else {
            showConnecting(ConstantsSocket.SOCKET_STATE.FAILED, true);
            AlertsHandler.showMessage(aActivity, R.string.internet_check);
        }
        return returnid;
    }

    private MessageModal addMessageForDisplay(String message, String randomMessageId,
                                              MessageModal.MessageType messageType, Boolean skipAutoScroll,
                                              int messageFlag, CuratedDealsChatsModal curatedDealsModal,
                                              String messageFrom) {
        return addMessageForDisplay(message, randomMessageId, messageType,
                skipAutoScroll, messageFlag, curatedDealsModal, messageFrom, true);
    }

    private MessageModal addMessageForDisplay(String message,
                                              String randomMessageId,
                                              MessageModal.MessageType messageType,
                                              Boolean skipAutoScroll, int messageFlag,
                                              CuratedDealsChatsModal curatedDealsModal,
                                              String messageFrom, boolean shouldSendToServer) {
        hideDoodle();

        MessageModal messageModal = new MessageModal(Utility.getMyId(aContext));
        // The message is first stored as OUTGOING_SENDING under the random id. The list below is
        // reloaded from the database, so the adapter shows exactly what was inserted.
        messageModal.parseMessage(randomMessageId, message, getDummyTstampForSending(), messageType.toString(),
                match_id, Constants.MessageState.OUTGOING_SENDING, messageFlag, curatedDealsModal, messageFrom);

        MessageDBHandler.insertAMessage(aContext, Utility.getMyId(aContext),
                messageModal, true, Constants.FetchSource.LOCAL, shouldSendToServer);
        if (null != messageListAdapter && null != matchMessageMetaData) {

            ArrayList<MessageModal> messageModals = MessageDBHandler.getAllMessagesModals(Utility.getMyId(aContext),
                    match_id, mCurrentSlotSize, aContext);
            toggleLoadMore();

            //update last seen tstamp in messageListAdapter if it has changed
            messageListAdapter.setLastSeenReceiverTstamp(matchMessageMetaData.getLastSeenReceiverTstamp());
            messageListAdapter.changeList(messageModals, isLoadMoreEnabled, isSparkHeaderRequired(), match_id);
            // skipAutoScroll is boxed, so passing null throws on unboxing here.
            if (!skipAutoScroll && messageModals != null && messageModals.size() > 0) {
                //+1 would be added for load more view, if load more view is not visible we shouldn't add it.
                mLinearLayoutManager.scrollToPosition(messageModals.size() - (isLoadMoreEnabled ? 0 : 1));
            }

            // The server send happens only when both the adapter and the metadata exist. The
            // database insert above happens regardless.
            if (shouldSendToServer)
                sendMessageToServer(message, randomMessageId, messageType, skipAutoScroll, messageFlag, curatedDealsModal, messageFrom);
        }
        return messageModal;
    }


    private void setHeaderDetails() {

        // Metadata is loaded lazily from the database when the caller did not supply it.
        if (matchMessageMetaData == null && match_id != null)
            matchMessageMetaData = MessageDBHandler.getMatchMessageMetaData(Utility.getMyId(aContext),
                    match_id, aContext);

        if (!isFromFeedbackPage && null != matchMessageMetaData && null != actionBarHandler) {
            if (Utility.isSet(matchMessageMetaData.getFName()))
                actionBarHandler.setTitle(matchMessageMetaData.getFName());
            if (Utility.isSet(matchMessageMetaData.getProfilePic()))
                actionBarHandler.setProfilePic(matchMessageMetaData.getProfilePic(), match_id);
        } else if (isFromFeedbackPage) {
            // The feedback branch uses actionBarHandler without a null check, so it must already
            // exist.
            actionBarHandler.setTitle(getResources().getString(R.string.tm_team));
        }

        setFooterIcons(isFromFeedbackPage, (matchMessageMetaData != null &&
                matchMessageMetaData.isMissTm()), isSparkButNotMutualMatch());

        LinearLayoutManager layoutManager = (LinearLayoutManager) mMessageRV.getLayoutManager();
        // A non-mutual spark that is not an insta spark lists from the top. Every other chat
        // stacks from the bottom so the newest messages sit near the input.
        if (isSparkButNotMutualMatch()) {
            if (Utility.isSet(sparkType) && sparkType.equals("instaSpark")) {
                layoutManager.setStackFromEnd(true);
            } else {
                layoutManager.setStackFromEnd(false);
            }
        } else {
            layoutManager.setStackFromEnd(true);
        }
        mMessageRV.setLayoutManager(layoutManager);
    }

    private void setFooterIcons(boolean isFeedback, boolean isMissTM, boolean isSpark) {
        // The branches are exclusive, in priority order: feedback, then miss TM, then spark, then
        // normal chat.
        if (isFeedback) {
            emoticonButton.setVisibility(View.GONE);
            stickerButton.setVisibility(View.GONE);
            quizButton.setVisibility(View.GONE);
            new_quiz_icon.setVisibility(View.GONE);

        } else if (isMissTM) {
            emoticonButton.setVisibility(View.VISIBLE);
            stickerButton.setVisibility(View.VISIBLE);
            quizButton.setVisibility(View.GONE);
            new_quiz_icon.setVisibility(View.GONE);
            // Sending photos on miss TM is a stored per-user flag read each time the footer is set
            // up.
            mEnableSendPhotoOnMissTm = RFHandler.getBool(aContext, Utility.getMyId(aContext), "SHOW_PHOTO_ON_MISS_TM");
        } else if (isSpark) {
            emoticonButton.setVisibility(View.VISIBLE);
            stickerButton.setVisibility(View.VISIBLE);
            quizButton.setVisibility(View.GONE);
            new_quiz_icon.setVisibility(View.GONE);
        } else {
            emoticonButton.setVisibility(View.VISIBLE);
            stickerButton.setVisibility(View.VISIBLE);
            // new_quiz_icon is left as it was in a normal chat; only the other branches hide it.
            quizButton.setVisibility(View.VISIBLE);
        }
    }

    /*=============================================================================================
     *                                      UI Methods
     *============================================================================================*/

    private void setCursorAndAdapter() {
        //fresh fetch
        ArrayList<MessageModal> messageModals = MessageDBHandler.getAllMessagesModals(Utility.getMyId(aContext),
                match_id, mCurrentSlotSize, aContext);
        toggleLoadMore();

        // The listener is created once and reused when the adapter is rebuilt.
        if (mSlideListener == null) {
            mSlideListener = new SlideListener(mMessageRV) {
                @Override
                public void onRightClicked() {
                    SimpleAction simpleAction = new SimpleAction(1);
                    simpleAction.setComingFrom("sparkHeader");
                    triggerSimpleAction(simpleAction);
                }

                @Override
                public void onClicked() {
                    // matchMessageMetaData must be non-null here. For an unanswered spark,
                    // mSparkModal must be non-null too.
                    if (Utility.isSet(matchMessageMetaData.getProfileUrl())) {
                        if (isSparkButNotMutualMatch()) {
                            isProfileViewed = true;
                            Map<String, String> eventInfo = new HashMap<>();
                            eventInfo.put("match_id", match_id);
                            eventInfo.put("source", "card");
                            eventInfo.put("msg_rcd", mSparkModal.getmMessage());
                            long timeElapsed = TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(), mSparkModal.getmExpiredTimeInSeconds() * 1000L).longValue();
                            // The timeout difference is in milliseconds and is reported in whole
                            // seconds. For example, 90500 ms gives "90".
                            eventInfo.put("time_left", String.valueOf((timeElapsed / (1000L))));
                            BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                                    "chat", 0L, "view_profile", eventInfo);
                        }
                        ProfileNew.startProfileActivity(aActivity, matchMessageMetaData.getProfileUrl(), false, false, false);
                    }
                }
            };
        }

        messageListAdapter = new MessageOneOnOneConversationAdapter(messageModals, this,
                matchMessageMetaData.getLastSeenReceiverTstamp(), (UiUtils.getScreenWidth(this)),
                isLoadMoreEnabled, retryMessageClickListener, onQuizItemInChatClickedListener,
                onCDChatItemClickedListener, onBlogLinkItemInChatClickedListener,
                mOnLoadMoreClickedListener, onEventChatItemClickedListener, match_id,
                isSparkHeaderRequired(), mSlideListener);
        mMessageRV.setAdapter(messageListAdapter);

        initDoodle(messageModals.size() > 0);

        if (messageModals.size() > 0) {
            int size = messageModals.size();
            // The insta spark dialog is shown only when the list holds exactly the spark header
            // plus one message. With an empty list its visibility is left unchanged.
            if (size == 2 && messageModals.get(0).getMessageType() == MessageModal.MessageType.SPARK_HEADER && Utility.isSet(sparkType) && sparkType.equals("instaSpark")) {
                Map<String, String> eventInfo = new HashMap<>();
                if (mSparkModal != null) {
                    eventInfo.put("match_id", mSparkModal.getmMatchId());
                }
                BrivoNexTrackEvent.trackEvent(aContext, "message_full_conversation", "instaSparkMatchDialog", 0L, null, eventInfo);
                instaSparkView.setVisibility(View.VISIBLE);
            } else {
                instaSparkView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * False when metadata is missing, so callers treat an unknown match as a normal chat.
     */
    private boolean isSparkButNotMutualMatch() {
        return matchMessageMetaData != null &&
                matchMessageMetaData.isSparkReceived() &&
                !matchMessageMetaData.isMutualSpark();
    }

    private boolean isSparkHeaderRequired() {
        return isSparkButNotMutualMatch();
    }

    private void hideDoodle() {
        // Once set, showDoodle does nothing until the flag is cleared again.
        isDoodleHidden = true;
        doodle_image.setVisibility(View.GONE);
    }

    private void showDoodle(String doodle_url) {
        if (!isDoodleHidden) {
            if (doodle_image.getVisibility() != View.VISIBLE) {
                doodle_image.setVisibility(View.VISIBLE);
            }
            Picasso.with(aContext)
                    .load(doodle_url)
                    .config(Bitmap.Config.RGB_565)
                    .into(doodle_image);
        }
    }

    private void initDoodle(boolean hasMessages) {
        if (!hasMessages) {
            // A doodle that is not marked dead is shown from the stored URL; otherwise a new one
            // is requested from the server.
            if (matchMessageMetaData != null && !matchMessageMetaData.isDoodleDead()) {
                showDoodle(matchMessageMetaData.getDoodleUrl());
            } else {
                fetchDoodleFromServer();
            }
        } else {
            hideDoodle();
        }
    }

}
