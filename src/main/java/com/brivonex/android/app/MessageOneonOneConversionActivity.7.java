package com.brivonex.android.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.bus.BackPressed;
import com.brivonex.android.app.bus.ChatMessageReceivedEvent;
import com.brivonex.android.app.bus.ChatTypingReceivedEvent;
import com.brivonex.android.app.bus.GCMMessageReceivedEvent;
import com.brivonex.android.app.bus.QuizClickEvent;
import com.brivonex.android.app.bus.QuizLaunchNudgeListEvent;
import com.brivonex.android.app.bus.SendNudgeToMatchEvent;
import com.brivonex.android.app.bus.ServiceEvent;
import com.brivonex.android.app.bus.SimpleAction;
import com.brivonex.android.app.bus.TriggerChatUpdateEvent;
import com.brivonex.android.app.bus.TriggerClearChatEvent;
import com.brivonex.android.app.bus.TriggerConnectingEvent;
import com.brivonex.android.app.bus.TriggerQuizStatusRefreshEvent;
import com.brivonex.android.app.custom.SlideListener;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.CommonAnswersFragmentModal;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.QuizNudgeSendModal;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.modal.TakeQuizFragmentModal;
import com.brivonex.android.app.modal.UnmatchReason;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.QuizDBHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.NotificationHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.chat.CommonAnswersFragment;
import com.brivonex.android.chat.OnActionBarMenuItemClickedClass;
import com.brivonex.android.chat.TakeQuizFragment;
import com.brivonex.android.socket.SocketHandler;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Chat screen for one match. It fetches the doodle and polled messages, reacts to bus events for
 * chat, typing, spark and quiz flows, and shows the quiz overlay fragments.
 */
public class MessageOneonOneConversionActivity extends AppCompatActivity implements View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Static, so the flag is shared by every instance of this activity and not only the current
     * one.
     */
    private static boolean isResumed = false;
    private Context aContext;
    private String message_one_one_conversion_url;
    private String match_id;
    private OnActionBarMenuItemClickedClass onActionBarMenuItemClicked;
    private ProgressDialog mProgressDialog;
    private Activity aActivity;
    private MatchMessageMetaData matchMessageMetaData;
    private boolean isUnread;
    private SlideListener mSlideListener;
    private TakeQuizFragment localTakeQuizFragment;
    private CommonAnswersFragment localCommonAnswersFragment;
    private boolean nudgeFromChat;
    private boolean nudgeFromCommonAnswers;
    private Handler mHandler;
    private Runnable showQuizOverlayFragmentTakeQuizFragmentRunnable;
    private boolean isProfileViewed = false;
    private SparkModal mSparkModal;
    private boolean isDoodleHidden = false;

    private void fetchDoodleFromServer() {
        TmLogger.log(3, "Message One on One Conversion", "fetching doodle");
        // The doodle uses the same endpoint as the conversation poll; only the "type" parameter
        // set below tells them apart.
        String url = message_one_one_conversion_url;

        CustomOkHttpResponseHandler mHttpResponseHandler
                = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject responseJSON) {
                String doodleUrl = responseJSON.optString("doodle_url");
                // A missing or empty doodle_url hides the doodle, and so does a failed request.
                if (Utility.isSet(doodleUrl)) {
                    // Stored in memory and in the DB before showing, so a later load of the
                    // metadata has the same url.
                    matchMessageMetaData.setDoodleUrl(doodleUrl);
                    MessageDBHandler.updateMessageMetaDataValue(aContext, Utility.getMyId(aContext), match_id, "doodle_url",
                            doodleUrl);
                    showDoodle(doodleUrl);
                } else {
                    hideDoodle();
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                hideDoodle();
            }
        };
        Map<String, String> localMap = new HashMap<>();
        localMap.put("type", "doodle");
        OkHttpHandler.httpPost(aContext, url, localMap, mHttpResponseHandler);
    }

    private void fetchMessageOneonOneConversationFromServer(final String my_id_thread,
                                                            final String match_id_thread,
                                                            final MatchMessageMetaData messageMetaData_thread,
                                                            final boolean isFromFeedbackPage) {

        if (SocketHandler.isSocketEnabled(aContext))//Polling is not needed when the socket is enabled.
            return;

        TmLogger.log(3, "Message One on One Conversion", "fetching poll data");

        String url = message_one_one_conversion_url;

        // Stays null when no last fetched id exists, which asks for the conversation without a
        // starting point.
        String last_fetched_tstamp = null;
        if (Utility.isSet(matchMessageMetaData.getLastFetchedId())) {
            last_fetched_tstamp = matchMessageMetaData.getLastFetchedId();
        }

        CustomOkHttpResponseHandler mHttpResponseHandler
                = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject responseJSON) {

                isUnread = false;
                // The payload is processed in an AsyncTask, off the UI thread; a missing "data"
                // object is passed on as null.
                new ProcessPollingDataAsyncTask(responseJSON.optJSONObject("data"), my_id_thread, match_id_thread,
                        messageMetaData_thread, isFromFeedbackPage).execute();
            }

            @Override
            public void onRequestFailure(Exception exception) {
                // A failed poll is retried only while the screen is resumed, so a paused chat
                // stops polling.
                if (isResumed)
                    pollServerForRealTimeChatting(false, true);
            }
        };

        OkHttpHandler.httpGet(aContext, url, GetOkHttpRequestParams.getHttpRequestParams(
                Constants.HttpRequestType.MESSAGE_ONE_ONE_CONVERSATION, last_fetched_tstamp)
                , mHttpResponseHandler);
    }

    private void setUnmatchOptions(JSONArray unmatchReasonsJson) {
        // A null array leaves the current unmatch reasons unchanged. An empty array replaces them
        // with an empty list.
        if (unmatchReasonsJson == null) {
            return;
        }

        ArrayList<UnmatchReason> unmatchReasons = new ArrayList<>();
        for (int i = 0; i < unmatchReasonsJson.length(); i++) {
            JSONObject unmatchReasonJson = unmatchReasonsJson.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (unmatchReasonJson != null) {
                unmatchReasons.add(new UnmatchReason(unmatchReasonJson.optString("reason"),
                        unmatchReasonJson.optBoolean("isEditable"),
                        unmatchReasonJson.optBoolean("isReport")));
            }
        }
        onActionBarMenuItemClicked.setUnmatchReasons(unmatchReasons);
    }

    private void checkForEmptyMessages(String match_id) {
        String t_stamp = MessageDBHandler.getTstampForEmptyMessageRefresh(Utility.getMyId(aContext), match_id, aContext);
        // Missed messages are requested only over the socket and only when the DB returned a
        // timestamp.
        if (Utility.isSet(t_stamp) && SocketHandler.isSocketEnabled(this)) {
            Utility.fireServiceBusEvent(aContext, new ServiceEvent(ServiceEvent.SERVICE_EVENT_TYPE.GET_MISSED_MESSAGES, t_stamp, false));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void triggerChatUpdate(TriggerChatUpdateEvent triggerChatUpdateEvent) {
        updateChat(false);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void triggerClearChat(TriggerClearChatEvent triggerClearChatEvent) {
        // Cleared before updateChat so that the refresh after a clear starts with the flag off.
        isDoodleHidden = false;
        updateChat(false);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void triggerSimpleAction(SimpleAction triggerSimpleAction) {
        // action 1 is the delete spark action
        if (triggerSimpleAction.getmAction() == 1 && isSparkButNotMutualMatch()) {
            // Final because the confirm dialog callback below reuses the same event data.
            final HashMap<String, String> eventInfo = new HashMap<>();

            if (mSparkModal != null) {
                eventInfo.put("match_id", mSparkModal.getmMatchId());
                eventInfo.put("msg_rcd", mSparkModal.getmMessage());
                // Expiry is in seconds, so it is turned into ms for getTimeoutDifference and the
                // result back into seconds; 86400 s becomes 86,400,000 ms. The 1000L keeps the
                // multiply in long arithmetic.
                eventInfo.put("time_left",
                        String.valueOf(TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(), mSparkModal.getmExpiredTimeInSeconds() * 1000L).longValue() / 1000L));
            }

            // Always sent, even when there is no spark modal.
            eventInfo.put("profile_view", String.valueOf(isProfileViewed));

            if (Utility.isSet(triggerSimpleAction.getComingFrom())) {
                eventInfo.put("clicked_from",
                        triggerSimpleAction.getComingFrom());
            }

            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "chat",
                    0L, "delete_clicked", eventInfo);

            AlertsHandler.showConfirmDialog(aActivity, 2131689546, 2131690784,
                    2131690282, new ConfirmDialogInterface() {
                        @Override
                        public void onPositiveButtonSelected() {
                            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "chat",
                                    0L, "delete_confirmed", eventInfo);

                            // Only a confirmed delete changes the spark status. Cancelling just
                            // resets the slide listener.
                            updateSparkStatus(SparkModal.SPARK_STATUS.rejected, null);
                        }

                        @Override
                        public void onNegativeButtonSelected() {
                            mSlideListener.hardReset();
                        }
                    });
        }
    }

    @SuppressWarnings({"unused"})
    @Subscribe
    public void triggerConnecting(TriggerConnectingEvent triggerConnectingEvent) {
        showConnecting(triggerConnectingEvent.getSocketState(), true);
    }

    @SuppressWarnings({"unused"})
    @Subscribe
    public void onBackButtonPressed(BackPressed backPressed) {

        // Coming back from the take-quiz overlay closes the overlays instead of leaving the
        // activity.
        if (backPressed.getFromTakeQuizFragement()) {
            hideAllFragments();

            if (backPressed.getSendNudge()) {
                SendNudgeToMatchEvent sendNudgeToMatchEvent = new SendNudgeToMatchEvent(backPressed.getMatchId(),
                        backPressed.getQuizId(), backPressed.getQuizName(),
                        (QuizDBHandler.isPlayedByMatch(aContext, backPressed.getMatchId(), Utility.getMyId(aContext), backPressed.getQuizId()) ? "BOTH" : "USER"));
                sendNudgeToMatch(sendNudgeToMatchEvent);
            }

            // Runs after any nudge, so both can happen on one back press.
            if (backPressed.getShowCommonAnswers()) {
                showCommonAnswers(new QuizClickEvent(backPressed.getQuizId(), backPressed.getQuizName(), false, "BOTH", null), backPressed.getResponse());
            }
        } else {
            onBackPressed();
        }

        // Runs in both branches.
        updateChat(false);
    }

    @SuppressWarnings({"unused"})
    @Subscribe
    public void onTriggerQuizStatusRefresh(TriggerQuizStatusRefreshEvent triggerQuizStatusRefreshEvent) {
        // Quiz status is refreshed only when the event is for the chat that is currently active.
        if (isChatActiveForId(aContext, triggerQuizStatusRefreshEvent.getMatchId()))
            blooperCall();
    }

    @Subscribe
    public void onGCMMessageReceived(GCMMessageReceivedEvent gcm_message_type) {
        checkAndRestartPolling();
    }

    @Subscribe
    public void onChatTypingReceived(ChatTypingReceivedEvent chatTypingReceivedEvent) {
        showTypingIndicator();
    }

    @Subscribe
    public void onChatMessageReceived(ChatMessageReceivedEvent chatMessageReceivedEvent) {
        // An arriving message ends the typing state.
        hideTypingIndicator();
        TmLogger.log(3, "Message One on One Conversion", chatMessageReceivedEvent.getData().toString());
        processSingleMessage(new MessageModal(Utility.getMyId(aContext), chatMessageReceivedEvent.getData()), aContext);

        // The event's match id is used here, not the activity's field.
        String match_id = chatMessageReceivedEvent.getMatchId();
        // Metadata is read again from the DB after the message is processed, not taken from the
        // cached field.
        MatchMessageMetaData messageMetaData = MessageDBHandler.getMatchMessageMetaData(Utility.getMyId(aContext), match_id, aContext);

        sendChatRead(match_id,
                messageMetaData.getLastFetchedId(),
                messageMetaData.getLastFetchedTstamp(),
                true);

        // Otto calls subscribers on the thread that posted the event, so UI changes go through
        // runOnUiThread.
        runOnUiThread(new UpdateUIThread(true, true, match_id, messageMetaData, true));

        NotificationHandler.soundOnChatMessageReceived(aActivity);
    }

    @SuppressWarnings({"unused"})
    @Subscribe
    public void showNextFragment(final QuizClickEvent quizClickEvent) {

        String playedStatus = quizClickEvent.getPlayedStatus();

        int progressDialogMsgId = 0;

        // Case-sensitive match. Any other status, such as "USER", leaves the message id at 0.
        if (playedStatus.equals("NONE") || playedStatus.equals("MATCH"))
            progressDialogMsgId = 2131690629;//Quiz not attempted by both parties
        else if (playedStatus.equals("BOTH"))
            progressDialogMsgId = 2131689731;

        mProgressDialog = UiUtils.showProgressBar(aActivity, mProgressDialog, progressDialogMsgId);

        CustomOkHttpResponseHandler mHttpResponseHandler
                = new CustomOkHttpResponseHandler(aContext, "quiz", quizClickEvent.getTrkEventType(), "" + quizClickEvent.getQuiz_id()) {
            @Override
            public void onRequestSuccess(final JSONObject responseJSON) {
                // The progress dialog closes before the dispatch on response_type. An unknown type
                // does nothing more.
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                if (responseJSON.optString("response_type").equalsIgnoreCase("nudge_list")) {

                    // Remembers where the click came from for the nudge list that follows.
                    nudgeFromChat = quizClickEvent.isFromChat();
                    showNudgeListFeature(new QuizLaunchNudgeListEvent(quizClickEvent.getQuiz_id(), quizClickEvent.getQuiz_name(), responseJSON));

                } else if (responseJSON.optString("response_type").equalsIgnoreCase("questions")) {

                    if (quizClickEvent.isFromChat())
                        BrivoNexTrackEvent.trackEvent(aContext, "quiz",
                                "quiz_item_in_chat_clicked_call_play_quiz", 0L, "" + quizClickEvent.getQuiz_id(), null);
                    BrivoNexTrackEvent.trackEvent(aContext, "quiz",
                            "fetch_quiz", 0L, "" + quizClickEvent.getQuiz_id(), null);

                    hideAllFragments();

                    // Cancels a take-quiz runnable that has not run yet, so quick repeated clicks
                    // show only one take-quiz fragment.
                    if (showQuizOverlayFragmentTakeQuizFragmentRunnable != null)
                        mHandler.removeCallbacks(showQuizOverlayFragmentTakeQuizFragmentRunnable);

                    showQuizOverlayFragmentTakeQuizFragmentRunnable = new Runnable() {
                        @Override
                        public void run() {
                            TakeQuizFragmentModal takeQuizFragmentModal = new TakeQuizFragmentModal();

                            // The runnable reads match_id and the metadata when it runs, not when
                            // it is created.
                            takeQuizFragmentModal.setMatchId(match_id);
                            takeQuizFragmentModal.setMatchName(matchMessageMetaData.getFName());
                            takeQuizFragmentModal.setQuizId(quizClickEvent.getQuiz_id());
                            takeQuizFragmentModal.setQuizName(quizClickEvent.getQuiz_name());
                            takeQuizFragmentModal.setResponse(responseJSON);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("takeQuizFragmentModal", takeQuizFragmentModal);
                            localTakeQuizFragment = new TakeQuizFragment();
                            localTakeQuizFragment.setArguments(bundle);

                            showQuizOverlayFragment(localTakeQuizFragment, CURRENT_FRAGMENT.localTakeQuizFragment, TakeQuizFragment.class.getSimpleName());
                        }
                    };

                    // Posted 70 ms later on mHandler, after hideAllFragments above, instead of run
                    // at once.
                    mHandler.postDelayed(showQuizOverlayFragmentTakeQuizFragmentRunnable, 70L);

                } else if (responseJSON.optString("response_type").equalsIgnoreCase("common_answers")) {
                    if (quizClickEvent.isFromChat())
                        BrivoNexTrackEvent.trackEvent(aContext, "quiz",
                                "quiz_item_in_chat_clicked_call_view_answers", 0L, "" + quizClickEvent.getQuiz_id(), null);
                    showCommonAnswers(quizClickEvent, responseJSON);
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showNetworkError(aActivity, exception);
            }
        };

        Map<String, String> localMap = new HashMap<>();
        localMap.put("action", "quiz_click");
        localMap.put("quiz_id", "" + quizClickEvent.getQuiz_id());
        // String concatenation turns a null match_id into the text "null".
        localMap.put("match_id", "" + match_id);
        // from_chat is sent only when true and is left out otherwise.
        if (quizClickEvent.isFromChat())
            localMap.put("from_chat", "yes");
        OkHttpHandler.httpGet(aContext, ConstantsUrls.get_quiz_url(), localMap, mHttpResponseHandler);
    }

    private void showCommonAnswers(QuizClickEvent quizClickEvent, JSONObject responseJSON) {
        BrivoNexTrackEvent.trackEvent(aContext, "quiz", "quiz_fetch_common_answers", 0L, "" + quizClickEvent.getQuiz_id(), null);
        CommonAnswersFragmentModal commonAnswersFragmentModal = new CommonAnswersFragmentModal();
        commonAnswersFragmentModal.setResponse(responseJSON);
        commonAnswersFragmentModal.setMatchID(match_id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("commonAnswersFragmentModal", commonAnswersFragmentModal);
        localCommonAnswersFragment = new CommonAnswersFragment();
        localCommonAnswersFragment.setArguments(bundle);
        // Hides the other overlays only after the new fragment is built, just before it is shown.
        hideAllFragments();
        showQuizOverlayFragment(localCommonAnswersFragment, CURRENT_FRAGMENT.localCommonAnswersFragment, CommonAnswersFragment.class.getSimpleName());
    }

    @SuppressWarnings({"unused"})
    @Subscribe
    public void sendNudgeToMatch(SendNudgeToMatchEvent sendNudgeToMatchEvent) {
        ArrayList<QuizNudgeSendModal> sendModals = new ArrayList<>();
        QuizNudgeSendModal modal;

        String playedStatus = sendNudgeToMatchEvent.getPlayedStatus();

        if (sendNudgeToMatchEvent.getFromCommonAnswers()) {
            // Once set, this flag makes later nudges double too, whatever their played status,
            // until something clears it.
            nudgeFromCommonAnswers = true;
            hideAllFragments();
        }

        // A double nudge goes when the match has played (MATCH or BOTH) or the nudge comes from
        // common answers. Otherwise a single nudge goes. Case is ignored here.
        if (playedStatus.equalsIgnoreCase("MATCH") || playedStatus.equalsIgnoreCase("BOTH") || nudgeFromCommonAnswers)
            modal = new QuizNudgeSendModal(sendNudgeToMatchEvent.getMatchId(), sendNudgeToMatchEvent.getQuizId(),
                    sendNudgeToMatchEvent.getQuizName(), MessageModal.MessageType.NUDGE_DOUBLE, matchMessageMetaData.getMessage_link());
        else
            modal = new QuizNudgeSendModal(sendNudgeToMatchEvent.getMatchId(), sendNudgeToMatchEvent.getQuizId(),
                    sendNudgeToMatchEvent.getQuizName(), MessageModal.MessageType.NUDGE_SINGLE, matchMessageMetaData.getMessage_link());

        sendModals.add(modal);
        sendQuizNudges(sendModals);

    }

    /**
     * Which overlay is showing; "none" means no overlay.
     */
    private enum CURRENT_FRAGMENT {
        localEmoticonFragment, localStickerFragment, localQuizFragment, localCommonAnswersFragment, localTakeQuizFragment, localNudgeList, none
    }

}
