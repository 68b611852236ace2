package com.brivonex.android.app;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.brivonex.android.app.adapter.MessageOneOnOneConversationAdapter;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.ShowGalleryInterface;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.QuizDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.NotificationHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.chat.QuizFragment;
import com.brivonex.android.socket.SocketHandler;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.frakbot.jumpingbeans.JumpingBeans;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageOneonOneConversionActivity extends AppCompatActivity implements View.OnClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Static, so the flag is shared by every instance of this activity.
     */
    private static boolean isResumed = false;

    @BindView(R.id.message_editor)
    EmojiconEditText message_editor;

    @BindView(R.id.share_profile_tutorial)
    View share_profile_tutorial;

    @BindView(R.id.typing_indicator)
    View typing_indicator;

    @BindView(R.id.typing_indicator_dots_jumping_tv)
    TextView typing_indicator_dots_jumping_tv;

    private Context aContext;
    private Menu menu;
    private String user_tstamp, match_tstamp;
    private String match_id;
    private MatchMessageMetaData matchMessageMetaData;
    private MessageOneOnOneConversationAdapter messageListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ShowGalleryInterface showGalleryInterface;
    private CURRENT_FRAGMENT fragmentSelected;
    private boolean isInitialized;

    private ActionBarHandler actionBarHandler;

    private boolean isFromFeedbackPage;


    private Handler typingIndicatorHandler;
    private Runnable typingIndicatorRunnable;

    private JumpingBeans mJumpingBeans;

    private QuizFragment localQuizFragment;

    private boolean mShowSendPhotoButton;

    private boolean isCuratedDealsEnabled; // this would be the enable for the convo

    private MatchMessageMetaData.CDClickableState mCDCdClickableState;

    private boolean isShareTutorialVisible;

    private boolean isFemale;
    private boolean isTypingJumpingbeansVisible;

    private enum CURRENT_FRAGMENT {
        localEmoticonFragment,

        localStickerFragment,

        localQuizFragment,

        localCommonAnswersFragment,

        localTakeQuizFragment,

        localNudgeList,
        none
    }

    private void resumeActivity(boolean isResume) {

        // Clears notifications grouped under this match id on every entry.
        NotificationHandler.clearAllNotificationByCollapseKey(this, match_id);

        // The first entry, or an activity not yet initialized, always reloads. A plain resume
        // reloads only when this match has unread messages.
        if (!isResume || !isInitialized) {
            loadMetaDataAndShowChat(true, false);
        } else if (MessageDBHandler.isAnyUnreadMessage(aContext, Utility.getMyId(aContext), match_id)) {
            loadMetaDataAndShowChat(true, true);
        }

        // update Spark timer
        if (isResume) {
            startSparkTimer();
        }

        startPolling();
        checkForEmptyMessages(match_id);

        checkConnecting();

        // Same curated deals rule as in blooperCall's response, plus the spark case here.
        if (isFromFeedbackPage || matchMessageMetaData.isMissTm() || isSparkButNotMutualMatch()) {
            isCuratedDealsEnabled = false;
            mCDCdClickableState = MatchMessageMetaData.CDClickableState.DISABLED;
            enableCuratedDealsIcon();
        } else {
            isCuratedDealsEnabled = RFHandler.getBool(aContext, Utility.getMyId(aContext),
                    "curated_deals_enabled");
            mCDCdClickableState = matchMessageMetaData.getmCDClickableState();
            enableCuratedDealsIcon();
        }

        // The request is async. Its response can override the curated deals state set just above.
        blooperCall();

        processIntentForCDMessage();
        processIntentForEventMessage();
        processIntentForSparkAcceptMessage();
    }

    private void blooperCall() {

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "get_played_quiz_flare");
        params.put("match_id", match_id);
        params.put("user_id", Utility.getMyId(aContext));

        // Both last quiz action times come from the loaded metadata. The response's timestamps are
        // kept in user_tstamp and match_tstamp.
        String user_tstamp_thread = matchMessageMetaData.getUserLastQuizActionTime();
        String match_tstamp_thread = matchMessageMetaData.getMatchLastQuizActionTime();

        params.put("user_tstamp", user_tstamp_thread);
        params.put("match_tstamp", match_tstamp_thread);


        // The last deal viewed time is sent only when a value is stored.
        String unscheduledDealViewedTimestampPersistant = SPHandler.getString(aContext,
                "LAST_DEAL_VIEWED_TIMESTAMP_PERSISTANT");
        if (Utility.isSet(unscheduledDealViewedTimestampPersistant)) {
            params.put("lastDealViewedTimeStamp", unscheduledDealViewedTimestampPersistant);
        }

        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext, "quiz",
                "get_played_quiz_flare") {

            @Override
            public void onRequestSuccess(JSONObject dataJSON) {

                user_tstamp = dataJSON.optString("user_tstamp");
                match_tstamp = dataJSON.optString("match_tstamp");
                int current_version = dataJSON.optInt("current_version");
                int sticker_version = dataJSON.optInt("sticker_version");
                int app_quiz_version = SPHandler.getInt(aContext, "APP_QUIZ_VERSION_PERSISTANT");
                int app_sticker_version = SPHandler.getInt(aContext,
                        "APP_STICKER_VERSION_PERSISTANT");

                // A newer server sticker version triggers a sticker download. The gallery blooper
                // is shown directly only when stickers are up to date.
                if(sticker_version > app_sticker_version) {
                    Utility.callStickerApi(aContext, showGalleryInterface);
                }else{
                    showGalleryBlooper();
                }

                // Quiz data is fetched again only when the server version is higher than the
                // stored one.
                if (current_version > app_quiz_version) {
                    Utility.callQuizApi(aContext);
                }

                LinkedHashMap<Integer, Boolean> animatedMatchMap = new LinkedHashMap<>();
                LinkedHashMap<Integer, Boolean> animatedMyMap = new LinkedHashMap<>();
                LinkedHashMap<Integer, String> myMap = QuizDBHandler.createStatusMap(aContext,
                        Utility.getMyId(aContext), match_id, animatedMatchMap, animatedMyMap);

                boolean notifyAdapter;
                boolean dbUpdateRequired = false;


                JSONArray match_quiz = dataJSON.optJSONArray("match_quiz");
                JSONArray user_quiz = dataJSON.optJSONArray("user_quiz");


                JSONArray animationMatchList = new JSONArray();
                int i;


                //Method for iterating match_quiz and user_quiz arrays and make respective changes in myMap
                for (i = 0; i < match_quiz.length(); i++) {
                    // Set for every entry, even when no status changes, so the whole map is
                    // rewritten whenever either array is non-empty.
                    dbUpdateRequired = true;
                    int question_id = match_quiz.optInt(i);
                    String curr_status = myMap.get(question_id);
                    // Merge rule: a question the user already had (USER) or both had (BOTH)
                    // becomes BOTH, and any other status becomes MATCH. E.g. USER plus a match
                    // answer gives BOTH.
                    String new_status = (Utility.stringCompare(curr_status, "USER")
                            || Utility.stringCompare(curr_status, "BOTH"))
                            ? "BOTH" : "MATCH";
                    // Only match_quiz entries can queue an animation: when the status changes, or
                    // when animatedMyMap holds true for the question.
                    if (!new_status.equals(curr_status) || animatedMyMap.get(question_id)) {
                        animationMatchList.put(question_id);
                    }
                    myMap.put(question_id, new_status);
                }

                // A question listed in both arrays ends as BOTH whichever loop runs first. The
                // animation list only sees the state from before this loop.
                for (i = 0; i < user_quiz.length(); i++) {
                    dbUpdateRequired = true;
                    int question_id = user_quiz.optInt(i);
                    String curr_status = myMap.get(question_id);
                    // Mirror of the match rule: MATCH or BOTH becomes BOTH, and any other status
                    // becomes USER.
                    String new_status = (Utility.stringCompare(curr_status, "MATCH")
                            || Utility.stringCompare(curr_status, "BOTH"))
                            ? "BOTH" : "USER";
                    myMap.put(question_id, new_status);
                }

                if (dbUpdateRequired) {
                    QuizDBHandler.insertStatusMap(aContext, Utility.getMyId(aContext), match_id, myMap);
                }

                if (animationMatchList.length() > 0) {
                    showQuizBlooper();
                    QuizDBHandler.insertAnimationStatus(aContext, Utility.getMyId(aContext), match_id, animationMatchList);
                    notifyAdapter = true;
                } else {
                    notifyAdapter = false;
                }

                JSONArray flareResponseArray = dataJSON.optJSONArray("flare");
                if (flareResponseArray != null && flareResponseArray.length() > 0) {
                    QuizDBHandler.insertFlareStatus(aContext, Utility.getMyId(aContext), match_id, flareResponseArray);
                    notifyAdapter = true;
                }

                // Chat is redrawn only when an animation or a flare was stored. The quiz grid is
                // refreshed too if the quiz panel is the open one.
                if (notifyAdapter) {
                    updateChat(false);
                    if(fragmentSelected == CURRENT_FRAGMENT.localQuizFragment){
                        localQuizFragment.setQuizGridAdapter();
                    }
                }

                // Feedback-page and Miss TM chats always have curated deals off, the same rule as
                // in resumeActivity.
                if (!isFromFeedbackPage && !matchMessageMetaData.isMissTm()) {

                    JSONObject curatedDealIcon = dataJSON.optJSONObject("curated_deal_icon");
                    if (curatedDealIcon != null) {

                        boolean isEnableIcon = curatedDealIcon.optBoolean("icon_clickable");

                        mCDCdClickableState = MatchMessageMetaData.CDClickableState.createFromBoolean(isEnableIcon);

                        // For a spark without a mutual match, the new state is still saved to the
                        // DB and metadata, but the icon is left as it is.
                        if (!isSparkButNotMutualMatch()) {
                            enableCuratedDealsIcon();
                        }

                        // updating state in DB
                        MessageDBHandler.updateCuratedDealsClickableFlag(Utility.getMyId(aContext), match_id,
                                aContext, mCDCdClickableState);
                        matchMessageMetaData.setmCDClickableState(mCDCdClickableState);

                    }
                } else {
                    isCuratedDealsEnabled = false;
                    mCDCdClickableState = MatchMessageMetaData.CDClickableState.DISABLED;
                    enableCuratedDealsIcon();
                }

                // The photo button replaces send only while the editor is empty.
                mShowSendPhotoButton = message_editor.getText().length() == 0;
                toggleSendButton();

                // Defaults to 0 when the key is absent.
                int newCDCount = dataJSON.optInt("newDatesCount", 0);
                actionBarHandler.toggleCuratedDealsBlooper(newCDCount);
            }

            @Override
            public void onRequestFailure(Exception exception) {

            }
        };
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_quiz_url(), params, responseHandler);
    }

    private void showTypingIndicator(){
        // Without loaded metadata nothing is shown.
        if(matchMessageMetaData == null){
            return;
        }
        if(typingIndicatorHandler == null){
            typingIndicatorHandler = new Handler();
        }
        if(typingIndicatorRunnable == null){
            typingIndicatorRunnable = new Runnable() {
                @Override
                public void run() {
                    hideTypingIndicator();
                }
            };
        }
        typing_indicator.setVisibility(View.VISIBLE);
        // The dots are built only once per visible period. Without the flag, repeated typing
        // events would stack animations.
        if(!isTypingJumpingbeansVisible) {
            mJumpingBeans = JumpingBeans.with(typing_indicator_dots_jumping_tv)
                    .appendJumpingDots()
                    .build();
            isTypingJumpingbeansVisible = true;
        }
        typingIndicatorHandler.removeCallbacks(typingIndicatorRunnable);
        // Each call restarts the timeout, so the indicator hides 5000 ms after the last typing
        // event.
        typingIndicatorHandler.postDelayed(typingIndicatorRunnable,
                5000L);
    }

    private void hideTypingIndicator(){
        if(mJumpingBeans != null && isTypingJumpingbeansVisible) {
            mJumpingBeans.stopJumping();
            isTypingJumpingbeansVisible = false;
        }
        typing_indicator.setVisibility(View.GONE);
        if(typingIndicatorHandler != null && typingIndicatorRunnable != null){
            typingIndicatorHandler.removeCallbacks(typingIndicatorRunnable);
        }
    }

    private void toggleMenuOptionsVisibility(boolean isMenuRequired) {
        if (menu != null) {
            // The whole not-loading group is hidden or shown first. Single items are adjusted only
            // when it is shown.
            menu.setGroupVisible(R.id.mc_not_loading, isMenuRequired);
            if (isMenuRequired) {
                MenuItem unSpark = menu.findItem(R.id.unspark);
                MenuItem viewProfile = menu.findItem(R.id.view_profile);
                MenuItem menuItemInviteDate = menu.findItem(R.id.menuItemInviteDate);

                // Spark without a mutual match: only the invite date item is visible, and the
                // share view is not toggled.
                if (isSparkButNotMutualMatch()) {
                    unSpark.setVisible(false);
                    viewProfile.setVisible(false);
                    menuItemInviteDate.setVisible(true);
                } else {
                    unSpark.setVisible(true);
                    viewProfile.setVisible(true);
                    menuItemInviteDate.setVisible(false);

                    actionBarHandler.toggleShareView(isFemale);
                }
            }
        }
    }

    private void showShareTutorial(boolean isDoodlePhotoViewVisible) {

        hideShareTutorial();

    }

    private void hideShareTutorial() {
        if (isShareTutorialVisible) {
            actionBarHandler.showShareTutorial(false);
            share_profile_tutorial.setVisibility(View.GONE);
            isShareTutorialVisible = false;
        }
    }


    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(message_editor);
    }

    private int mCurrentPosition, mOldRecordsCount, mCurrentSlotSize;
    private boolean isLoadMoreEnabled;

    private void onLoadMoreClicked() {
        mCurrentPosition = 15;
        // Item count before loading more.
        mOldRecordsCount = messageListAdapter.getItemCount();
        // Each click loads one more slot of older messages, since the slot count is passed to
        // getAllMessagesModals.
        mCurrentSlotSize++;
        updateChat(false);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(message_editor, emojicon);
    }

    private class ProcessPollingDataAsyncTask extends AsyncTask<Void, Void, Boolean> {

        private JSONObject receiver_data;
        private JSONArray message_list;

        private final String my_id_thread;
        private final String match_id_thread;
        /**
         * This object is changed on the background thread, then passed to UpdateUIThread, which
         * makes it the activity's metadata.
         */
        private final MatchMessageMetaData matchMessageMetaData_thread;

        boolean update_message_list = false;
        boolean update_message_meta_data = false;
        private final boolean isFromFeedbackPage;


        public ProcessPollingDataAsyncTask(JSONObject responseData, String my_id_thread, String match_id_thread,
                                           MatchMessageMetaData matchMessageMetaData_thread,
                                           boolean isFromFeedbackPage) {

            // A null or empty response leaves both fields null, so only chatReadComplete runs and
            // no new data is reported.
            if (responseData != null && responseData.length() > 0) {
                receiver_data = responseData.optJSONObject("receiver");
                message_list = responseData.optJSONArray("message_list");
            }

            this.my_id_thread = my_id_thread;
            this.match_id_thread = match_id_thread;
            this.matchMessageMetaData_thread = matchMessageMetaData_thread;
            this.isFromFeedbackPage = isFromFeedbackPage;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            TmLogger.log(Log.DEBUG, "Message One on One Conversion", "parse polling response");
            chatReadComplete(match_id, null);
            boolean newDataArrived = false;
            if (message_list != null && message_list.length() > 0) {
                for (int index = 0; index < message_list.length(); index++) {
                    MessageModal messageModal = new MessageModal(my_id_thread);
                    messageModal.parseMessage(message_list.optJSONObject(index));
                    // Messages without a match id, and every message on the feedback page, get
                    // this activity's match id.
                    if (!Utility.isSet(messageModal.getMatch_id()) || isFromFeedbackPage) {
                        messageModal.setMatch_id(match_id);
                    }
                    // Incoming delivered messages are stored already marked as read.
                    if (messageModal.getMessageState() == Constants.MessageState.INCOMING_DELIVERED)
                        messageModal.setMessageState(Constants.MessageState.INCOMING_READ);

                    // The last flag is true for every type except SPARK.
                    MessageDBHandler.insertAMessage(aContext, my_id_thread, messageModal, true,
                            Constants.FetchSource.POLLING, messageModal.getMessageType()
                                    != MessageModal.MessageType.SPARK);
                    newDataArrived = true;
                    // The mark moves only for messages whose timestamp is not older than it,
                    // compared as strings, so the timestamp format must sort in time order. With
                    // >= a message carrying the same timestamp still updates the stored id.
                    if (!Utility.isSet(matchMessageMetaData_thread.getLastFetchedTstamp()) || messageModal.getTstamp()
                            .compareTo(matchMessageMetaData_thread.getLastFetchedTstamp()) >= 0) {
                        update_message_list = true;
                        matchMessageMetaData_thread.setLastFetchedTstamp(messageModal.getTstamp());
                        matchMessageMetaData_thread.setLastFetchedId(messageModal.getMsg_id());
                    }
                }
            }
            if (receiver_data != null) {
                MatchMessageMetaData matchMessageMetaData = new MatchMessageMetaData();
                matchMessageMetaData.generateMatchMessageMetaDataFromServer(receiver_data);
                // The last seen time only moves forward. An equal or older server value is
                // ignored.
                if (matchMessageMetaData.isSetLastSeenReceiverTstamp() &&
                        (!Utility.isSet(matchMessageMetaData_thread.getLastSeenReceiverTstamp()) ||
                                matchMessageMetaData.getLastSeenReceiverTstamp()
                                        .compareTo(matchMessageMetaData_thread.getLastSeenReceiverTstamp()) > 0)) {
                    update_message_list = true;
                    matchMessageMetaData_thread.setLastSeenReceiverTstamp(matchMessageMetaData.getLastSeenReceiverTstamp());
                }
                if (!Utility.stringCompare(matchMessageMetaData.getProfilePic(),
                        matchMessageMetaData_thread.getProfilePic())) {
                    update_message_meta_data = true;
                    matchMessageMetaData_thread.setProfilePic(matchMessageMetaData.getProfilePic());
                }
                if (!Utility.stringCompare(matchMessageMetaData.getProfileUrl(),
                        matchMessageMetaData_thread.getProfileUrl())) {
                    update_message_meta_data = true;
                    matchMessageMetaData_thread.setProfileUrl(matchMessageMetaData.getProfileUrl());
                }
                if (!Utility.stringCompare(matchMessageMetaData.getFName(),
                        matchMessageMetaData_thread.getFName())) {
                    update_message_meta_data = true;
                    matchMessageMetaData_thread.setFName(matchMessageMetaData.getFName());
                }

                // The server's match id is adopted only for feedback-page conversations.
                if (isFromFeedbackPage && !Utility.stringCompare(matchMessageMetaData.getMatchId(),
                        matchMessageMetaData_thread.getMatchId())) {
                    update_message_meta_data = true;
                    matchMessageMetaData_thread.setMatchId(matchMessageMetaData.getMatchId());
                }

                // The DB is written only when some field or timestamp changed.
                if (update_message_meta_data || update_message_list) {
                    MessageDBHandler.insertMessageDetails(matchMessageMetaData_thread, aContext);
                }
            }

            return newDataArrived;
        }

        @Override
        protected void onPostExecute(Boolean newDataArrived) {
            // Polling is restarted only when messages arrived. The UI update is posted either way.
            if (newDataArrived) {
                checkAndRestartPolling();
            }
            runOnUiThread(new UpdateUIThread(update_message_list, update_message_meta_data, match_id_thread,
                    matchMessageMetaData_thread, newDataArrived));
        }
    }

    public class UpdateUIThread implements Runnable {
        final String match_id_thread;
        final MatchMessageMetaData matchMessageMetaData_thread;
        private boolean update_message_list = false, update_message_meta_data = false, jumpToBottom = false;

        public UpdateUIThread(boolean update_message_list, boolean update_message_meta_data,
                              String match_id_thread, MatchMessageMetaData matchMessageMetaData_thread,
                              boolean jumpToBottom) {
            this.update_message_list = update_message_list;
            this.update_message_meta_data = update_message_meta_data;
            this.match_id_thread = match_id_thread;
            this.matchMessageMetaData_thread = matchMessageMetaData_thread;
            this.jumpToBottom = jumpToBottom;
        }

        @Override
        public void run() {
            // Results for another match, or arriving while not resumed, are dropped. The socket
            // fallback below still runs in either case.
            if (match_id.equals(match_id_thread) && isResumed) {
                if (update_message_meta_data) {
                    matchMessageMetaData = matchMessageMetaData_thread;
                    setHeaderDetails();
                }
                if (update_message_list) {
                    ArrayList<MessageModal> messageModalArrayList = MessageDBHandler.getAllMessagesModals(Utility.getMyId(aContext), match_id,
                            mCurrentSlotSize, aContext);
                    toggleLoadMore();
                    messageListAdapter.setLastSeenReceiverTstamp(matchMessageMetaData.getLastSeenReceiverTstamp());
                    messageListAdapter.changeList(messageModalArrayList, isLoadMoreEnabled, isSparkHeaderRequired(), match_id);
                    if (jumpToBottom)
                        mLinearLayoutManager.scrollToPosition(messageModalArrayList.size() - (!isLoadMoreEnabled ? 1 : 0));
                    initDoodle(messageModalArrayList.size() > 0);
                }
            }
            // Without a socket, chat falls back to polling, even when the update above was
            // dropped.
            if (!SocketHandler.isSocketEnabled(aContext)) {
                showConnecting(ConstantsSocket.SOCKET_STATE.POLLING, false);
                pollServerForRealTimeChatting(false, false);
            }
        }
    }
}
