package com.brivonex.android.app;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.bus.ChatMessageReadEvent;
import com.brivonex.android.app.bus.NudgeMatchesClickEvent;
import com.brivonex.android.app.bus.QuizClickEvent;
import com.brivonex.android.app.bus.QuizLaunchNudgeListEvent;
import com.brivonex.android.app.bus.SendQuizMessageEvent;
import com.brivonex.android.app.bus.ServiceEvent;
import com.brivonex.android.app.bus.StickerClickEvent;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.MessageModal;
import com.brivonex.android.app.modal.NudgeClass;
import com.brivonex.android.app.modal.NudgeListFragmentModal;
import com.brivonex.android.app.modal.QuizNudgeSendModal;
import com.brivonex.android.app.modal.StickerData;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.QuizDBHandler;
import com.brivonex.android.app.sqlite.StickerDBHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.chat.CommonAnswersFragment;
import com.brivonex.android.chat.NudgeMatchesFragment;
import com.brivonex.android.chat.QuizFragment;
import com.brivonex.android.chat.StickerFragment;
import com.brivonex.android.chat.TakeQuizFragment;
import com.brivonex.android.socket.SocketHandler;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.socket.client.Ack;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for one match. It hosts the emoji, sticker, quiz, common-answer and nudge overlays
 * and reacts to bus events from them.
 */
@SuppressWarnings("FieldCanBeLocal")
public class MessageOneonOneConversionActivity extends AppCompatActivity
        implements View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    @BindView(2131298363)
    EmojiconEditText message_editor;
    @BindView(2131296854)
    ImageView emoticonButton;
    @BindView(2131297532)
    ImageView new_gallery_icon;
    @BindView(2131297535)
    ImageView new_quiz_icon;
    @BindView(2131298178)
    View show_photo_slider_layout;
    @BindView(2131297728)
    ImageView stickerButton;
    private Activity aActivity;
    private Context aContext;
    private QuizFragment localQuizFragment;
    private CommonAnswersFragment localCommonAnswersFragment;
    private TakeQuizFragment localTakeQuizFragment;
    private StickerFragment localStickerFragment;
    private EmojiconsFragment localEmoticonFragment;
    private CURRENT_FRAGMENT fragmentSelected;
    private ActionBarHandler actionBarHandler;
    private Handler mHandler;
    private MatchMessageMetaData matchMessageMetaData;
    private String match_id, user_tstamp, match_tstamp;
    private boolean isFromFeedbackPage;
    private boolean nudgeFromChat, nudgeFromCommonAnswers;
    private NudgeMatchesFragment localNudgeListFragment;
    private boolean isMessageDeletedOnce;
    private boolean isPhotoUploadSliderVisible;
    private Runnable showQuizOverlayFragmentNudgeMatchesFragmentRunnable;

    @Subscribe
    public void showNudgeListFeature(QuizLaunchNudgeListEvent quizLaunchNudgeListEvent) {
        final int quiz_id = quizLaunchNudgeListEvent.getQuiz_id();
        final String quiz_name = quizLaunchNudgeListEvent.getQuiz_name();
        JSONObject response = quizLaunchNudgeListEvent.getNudgeResponseData();
        final ArrayList<NudgeClass> nudgeList = new ArrayList<>();

        JSONArray nudge_array = response.optJSONArray("nudge_list");
        String nudgeListName = "";
        // A missing nudge_list leaves the list empty. Names are joined with ", ", so two matches A
        // and B give "A, B".
        for (int i = 0; nudge_array != null && i < nudge_array.length(); i++) {
            NudgeClass nudgeObj = new NudgeClass();
            JSONObject temp = nudge_array.optJSONObject(i);
            nudgeObj.has_played = temp.optBoolean("is_played");
            nudgeObj.match_name = temp.optString("name");
            nudgeObj.match_id = temp.optString("match_id");
            nudgeObj.match_pic_url = temp.optString("profile_pic");
            nudgeObj.full_conv_link = temp.optString("full_conv_link");
            nudgeList.add(nudgeObj);
            nudgeListName += (i == 0 ? "" : ", ") + nudgeObj.match_name;
        }

        if (response.optBoolean("auto_nudge")) {
            String strMsg = "Nudge " + nudgeListName + " to play ?";
            // The wording changes only when from_chat is "yes", ignoring case. An absent value
            // counts as "no".
            if (response.optString("from_chat", "no").equalsIgnoreCase("yes")) {
                strMsg = "You have already nudged " + nudgeListName + ". Do you want to nudge again?";
            }
            AlertsHandler.showConfirmDialog(aActivity, strMsg, 2131690784,
                    2131690282, new ConfirmDialogInterface() {
                        @Override
                        public void onPositiveButtonSelected() {
                            hideAllFragments();
                            ArrayList<QuizNudgeSendModal> nudgeModals = new ArrayList<>();
                            for (int j = 0; j < nudgeList.size(); j++) {
                                QuizNudgeSendModal q = new QuizNudgeSendModal(nudgeList.get(j).match_id,
                                        quiz_id, quiz_name,
                                        nudgeList.get(j).has_played ? MessageModal.MessageType.NUDGE_DOUBLE
                                                : MessageModal.MessageType.NUDGE_SINGLE, nudgeList.get(j).full_conv_link);
                                nudgeModals.add(q);
                            }
                            sendQuizNudges(nudgeModals);
                        }

                        @Override
                        public void onNegativeButtonSelected() {
                            hideAllFragments();
                        }
                    }, false);
        } else {
            // Drops a still-pending overlay from an earlier event, so only the latest nudge list
            // is shown.
            if (showQuizOverlayFragmentNudgeMatchesFragmentRunnable != null) {
                mHandler.removeCallbacks(showQuizOverlayFragmentNudgeMatchesFragmentRunnable);
            }
            showQuizOverlayFragmentNudgeMatchesFragmentRunnable = new Runnable() {
                @Override
                public void run() {
                    hideAllFragments();
                    NudgeListFragmentModal nudgeListFragmentModal = new NudgeListFragmentModal();
                    nudgeListFragmentModal.setMatchId(match_id);
                    nudgeListFragmentModal.setQuizId(quiz_id);
                    nudgeListFragmentModal.setQuizName(quiz_name);
                    nudgeListFragmentModal.setNudgList(nudgeList);
                    Bundle args = new Bundle();
                    args.putSerializable("nudgeListFragmentModal", nudgeListFragmentModal);

                    localNudgeListFragment = new NudgeMatchesFragment();
                    localNudgeListFragment.setArguments(args);
                    showQuizOverlayFragment(localNudgeListFragment, CURRENT_FRAGMENT.localNudgeList, NudgeMatchesFragment.class.getSimpleName());
                }
            };
            // The overlay opens 70 ms later. The soft input mode below applies right away, and
            // showQuizOverlayFragment switches it to ADJUST_PAN when the runnable runs.
            mHandler.postDelayed(showQuizOverlayFragmentNudgeMatchesFragmentRunnable, 70);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * Replaces whatever is in quiz_container and hides the action bar. commitAllowingStateLoss
     * lets this run after the state is saved. If an IllegalStateException is thrown,
     * fragmentSelected, the menu and the input mode stay unchanged.
     */
    private void showQuizOverlayFragment(Fragment localFragment, CURRENT_FRAGMENT currentFragment, String TAG) {
        try {
            actionBarHandler.toggleActionBar(false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.quiz_container, localFragment, TAG).commitAllowingStateLoss();
            fragmentSelected = currentFragment;
            toggleMenuOptionsVisibility(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Clears the editor at most once, and only in the spark-but-not-mutual state.
     */
    private void removeDefMessage() {
        if (!isMessageDeletedOnce) {
            if (isSparkButNotMutualMatch()) {
                isMessageDeletedOnce = true;
                message_editor.setText("");
            }
        }
    }

    private void hideAllFragments() {
        hideAllFragments(false);
    }

    /**
     * Removes every overlay fragment that was ever created and resets the state to none. The
     * fields are not cleared, so later calls issue remove again. Pass true to leave the keyboard
     * up.
     */
    private void hideAllFragments(boolean keyboardVisible) {
        if (actionBarHandler != null) {
            actionBarHandler.toggleActionBar(true);
        }
        if (!keyboardVisible) {
            UiUtils.hideKeyBoard(aActivity);
        }

        if (localEmoticonFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(localEmoticonFragment)
                    .commitAllowingStateLoss();
            setContainerParams(false);

        }
        if (localStickerFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(localStickerFragment)
                    .commitAllowingStateLoss();
            setContainerParams(false);

        }
        if (localQuizFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(localQuizFragment)
                    .commitAllowingStateLoss();
            // Closing the quiz picker also clears the new-quiz marker and records the last quiz
            // action time.
            hideQuizBlooper();
            setContainerParams(false);

        }
        if (localTakeQuizFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(localTakeQuizFragment)
                    .commitAllowingStateLoss();

        }
        if (localNudgeListFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(localNudgeListFragment)
                    .commitAllowingStateLoss();
            setContainerParams(false);

        }
        if (localCommonAnswersFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(localCommonAnswersFragment)
                    .commitAllowingStateLoss();
            setContainerParams(false);

        }
        if (actionBarHandler != null) {
            actionBarHandler.toggleOverlay(false);
        }
        // Menu options come back only outside the feedback page and when the match is not a missTm
        // match. A null metadata counts as not missTm.
        toggleMenuOptionsVisibility(!isFromFeedbackPage && (matchMessageMetaData == null || !matchMessageMetaData.isMissTm()));
        fragmentSelected = CURRENT_FRAGMENT.none;
        hidePhotoSlidingMenu();
    }

    /**
     * The flag guard keeps the hide animation from playing when the slider is already hidden.
     */
    private void hidePhotoSlidingMenu() {
        if (isPhotoUploadSliderVisible) {
            show_photo_slider_layout.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(this, 2130772009);
            show_photo_slider_layout.startAnimation(animation);
            isPhotoUploadSliderVisible = false;
        }
    }

    /**
     * Closes any open overlay first, so the slider never shows on top of one.
     */
    private void showPhotoSlidingMenu() {
        hideAllFragments();
        show_photo_slider_layout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, 2130772015);
        show_photo_slider_layout.startAnimation(animation);
        isPhotoUploadSliderVisible = true;
    }

    /**
     * The quiz icon appears only outside the feedback page, for a match that is not missTm, and
     * not in the spark-but-not-mutual state.
     */
    private void showQuizBlooper() {
        if (!isFromFeedbackPage && (matchMessageMetaData == null || !matchMessageMetaData.isMissTm())
                && !isSparkButNotMutualMatch()) {
            new_quiz_icon.setVisibility(View.VISIBLE);
        } else {
            new_quiz_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Besides the gallery marker, this wires the sticker and emoticon click listeners. Those
     * buttons do nothing until it runs.
     */
    private void showGalleryBlooper() {
        if (SPHandler.getBool(aContext, "NEW_GALLERY_ICON") && !isFromFeedbackPage) {
            new_gallery_icon.setVisibility(View.VISIBLE);
        } else {
            new_gallery_icon.setVisibility(View.GONE);
        }
        stickerButton.setOnClickListener(this);
        emoticonButton.setOnClickListener(this);
    }

    /**
     * The database is updated only when both timestamps are set. Both are then cleared, so the
     * same pair is written at most once.
     */
    private void hideQuizBlooper() {
        new_quiz_icon.setVisibility(View.GONE);
        SPHandler.setBool(aContext, "NEW_QUIZ_ICON", false);
        if (Utility.isSet(user_tstamp) && Utility.isSet(match_tstamp)) {
            MessageDBHandler.updateLastQuizActionTime(user_tstamp, match_tstamp, Utility.getMyId(aContext), match_id, aContext);
        }
        user_tstamp = null;
        match_tstamp = null;
    }

    private void hideGalleryBlooper() {
        new_gallery_icon.setVisibility(View.GONE);
        SPHandler.setBool(aContext, "NEW_GALLERY_ICON", false);
    }

    /**
     * Reads metadata on the bus thread and posts the UI update to the main thread.
     */
    @Subscribe
    public void onChatMessageRead(ChatMessageReadEvent chatMessageReadEvent) {
        String currentUserId = Utility.getMyId(aContext);

        MatchMessageMetaData temp = MessageDBHandler.getMatchMessageMetaData(currentUserId, chatMessageReadEvent.getMatchId(), aContext);
        runOnUiThread(new UpdateUIThread(true, true, chatMessageReadEvent.getMatchId(), temp, false));

    }

    /**
     * Zero selected matches asks whether to cancel. Otherwise the selected nudges are sent.
     */
    @Subscribe
    public void onNudgeListRecieved(NudgeMatchesClickEvent nudgeMatchesClickEvent) {
        if (nudgeMatchesClickEvent.getNudgeCount() == 0) {
            showNudgeListCancelConfirmation(2131690647, 2131690784, 2131690282,
                    nudgeMatchesClickEvent.getQuizId(), nudgeMatchesClickEvent.getQuizName());
        } else {
            createQuizNudgeList(nudgeMatchesClickEvent);
        }
    }

    /**
     * Only entries with send_nudge set are sent, and nothing is sent if none are. Common answers
     * open afterwards either way, provided this match has played.
     */
    private void createQuizNudgeList(NudgeMatchesClickEvent nudgeMatchesClickEvent) {

        hideAllFragments();
        ArrayList<NudgeClass> nudgeList = nudgeMatchesClickEvent.getNudgeList();
        ArrayList<QuizNudgeSendModal> quizNudgeSendModals = new ArrayList<>();
        for (int i = 0; i < nudgeList.size(); i++) {
            if (nudgeList.get(i).send_nudge) {
                QuizNudgeSendModal q = new QuizNudgeSendModal(nudgeList.get(i).match_id,
                        nudgeMatchesClickEvent.getQuizId(), nudgeMatchesClickEvent.getQuizName(),
                        nudgeList.get(i).has_played ? MessageModal.MessageType.NUDGE_DOUBLE
                                : MessageModal.MessageType.NUDGE_SINGLE, nudgeList.get(i).full_conv_link);
                quizNudgeSendModals.add(q);
            }
        }
        if (quizNudgeSendModals.size() > 0) {
            sendQuizNudges(quizNudgeSendModals);
        }
        showCommonsAnswersIfPlayed(nudgeMatchesClickEvent.getQuizId(), nudgeMatchesClickEvent.getQuizName());
    }

    /**
     * Opens common answers only when this match has played the given quiz.
     */
    private void showCommonsAnswersIfPlayed(int quiz_id, String quiz_name) {
        if (QuizDBHandler.isPlayedByMatch(aContext, match_id, Utility.getMyId(aContext), quiz_id)) {
            showNextFragment(new QuizClickEvent(quiz_id, quiz_name, false, "BOTH", "quiz_fetch_common_answers"));
        }
    }

    @Subscribe
    public void onStickerRecieved(StickerClickEvent stickerClickEvent) {
        StickerData sticker = stickerClickEvent.getSticker();
        JSONObject messageJson = new JSONObject();
        try {
            messageJson.put("id", sticker.getId());
            messageJson.put("gallery_id", sticker.getGalleryId());
            messageJson.put("type", sticker.getType());
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }

        // last_used is updated only when addMessage returns an id. The sent event is tracked
        // either way.
        String uniqueId = addMessage(FilesHandler.createStickerUrl(sticker, UiUtils.getDeviceDensity(aActivity)),
                MessageModal.MessageType.STICKER, 0, null, false, null);
        if (Utility.isSet(uniqueId)) {
            String genDate = TimeUtils.getFormattedTime();
            sticker.setLastUsed(genDate);
            StickerDBHandler.updateAttribute(sticker, "last_used", genDate, aContext);
        }
        BrivoNexTrackEvent.trackEvent(aContext, "sticker", "sticker_sent", 0, sticker.getId() + "", null);
    }

    @Subscribe
    public void sendQuizMessage(SendQuizMessageEvent sendQuizMessageEvent) {
        hideAllFragments();
        // Fragments close for any match, but the message is added only when the event targets the
        // open conversation. The id match ignores case.
        if (match_id.equalsIgnoreCase(sendQuizMessageEvent.getMatch_id())) {
            addMessage(sendQuizMessageEvent.getMessage(), MessageModal.MessageType.QUIZ_MESSAGE,
                    sendQuizMessageEvent.getQuiz_id(), null, false, null);
            BrivoNexTrackEvent.trackEvent(aContext, "quiz", "send_quiz_message", 0, sendQuizMessageEvent.getQuiz_id() + "", null);
        }
    }

    /**
     * Sends every nudge in one batch. Each nudge is first stored locally as OUTGOING_SENDING with
     * a shared dummy timestamp, so it appears in the chat before any reply. With the socket
     * enabled, all nudges go out in a single array emit after the loop; otherwise each one is
     * posted over HTTP inside the loop.
     */
    private void sendQuizNudges(ArrayList<QuizNudgeSendModal> nudges) {
        final String uniqueId = Utility.generateUniqueRandomId(match_id);

        CustomOkHttpResponseHandler responseHandler
                = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                if (response != null) {
                    sendMessageSuccess(response, uniqueId, true);
                    checkAndRestartPolling();
                } else {
                    sendMessageFailed(uniqueId);
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                sendMessageFailed(uniqueId);
            }
        };

        // Results for other matches are applied without marking this chat's message, and their
        // failures are dropped. Only the open match's failure calls sendMessageFailed.
        CustomOkHttpResponseHandler otherMatchesResponseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                sendMessageSuccess(response, uniqueId, false);
            }

            @Override
            public void onRequestFailure(Exception exception) {
            }
        };

        String uniqueRandomId;
        JSONArray jsonArrayMap = new JSONArray();
        String dummyTstamp = getDummyTstampForSending();
        for (QuizNudgeSendModal nudge : nudges) {
            // The nudge to the open conversation reuses uniqueId, which the HTTP success and
            // failure callbacks refer to. Nudges to other matches get their own id.
            if (nudge.getMatchId().equalsIgnoreCase(match_id)) {
                uniqueRandomId = uniqueId;
            } else {
                uniqueRandomId = Utility.generateUniqueRandomId(nudge.getMatchId());
            }
            MessageModal messageModal = new MessageModal(Utility.getMyId(aContext));
            messageModal.parseMessage(uniqueRandomId, nudge.getMessage(), dummyTstamp, nudge.getNudgeType().toString(), nudge.getMatchId()
                    , Constants.MessageState.OUTGOING_SENDING, nudge.getQuizId(), null, null);

            try {
                JSONObject sendObject = new JSONObject();
                sendObject.put("msg", nudge.getMessage());
                sendObject.put("quiz_id", nudge.getQuizId());
                sendObject.put("quiz_name", nudge.getQuizName());
                sendObject.put("message_type", nudge.getNudgeType().toString());
                sendObject.put("unique_id", uniqueRandomId);
                sendObject.put("receiver_id", nudge.getMatchId());
                sendObject.put("is_admin", isFromFeedbackPage);
                sendObject.put("isRetry", false);
                jsonArrayMap.put(sendObject);
            } catch (Exception ignored) {
            }
            MessageDBHandler.insertAMessage(aContext, Utility.getMyId(aContext), messageModal, true, Constants.FetchSource.LOCAL, true);

            if (!SocketHandler.isSocketEnabled(aContext)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("msg", nudge.getMessage());
                params.put("type", "send_msg");
                params.put("message_type", nudge.getNudgeType().toString());
                params.put("quiz_id", nudge.getQuizId() + "");
                params.put("unique_id", uniqueRandomId);
                if (nudge.getMatchId().equalsIgnoreCase(match_id)) {
                    OkHttpHandler.httpPost(aContext, nudge.getFull_conv_link(), params, responseHandler);
                } else {
                    OkHttpHandler.httpPost(aContext, nudge.getFull_conv_link(), params, otherMatchesResponseHandler);
                }
            }

            // Each flag is cleared after its first use. In a batch of three nudges from chat, the
            // first logs send_nudge_chat and the other two log send_nudge.
            if (nudgeFromChat) {
                BrivoNexTrackEvent.trackEvent(aContext, "quiz", "send_nudge_chat", 0, nudge.getQuizId() + "", null);
                nudgeFromChat = false;  // Reset nudgeFromChat
            } else if (nudgeFromCommonAnswers) {
                BrivoNexTrackEvent.trackEvent(aContext, "quiz", "send_nudge_common_answers", 0, nudge.getQuizId() + "", null);
                nudgeFromCommonAnswers = false;  // Reset nudgeFromCommonAnswers
            } else {
                BrivoNexTrackEvent.trackEvent(aContext, "quiz", "send_nudge", 0, nudge.getQuizId() + "", null);
            }
        }


        // Handle list of nudges
        Ack ackCallback = new Ack() {
            @Override
            public void call(Object... args) {
                // The ack carries a JSONArray of per-message results, each applied with no local
                // unique id. Any other payload type is logged as a string and skipped.
                if (args != null && args.length > 0 && args[0] != null) {
                    TmLogger.log(Log.DEBUG, "socketResponse", args[0].toString());
                    try {
                        JSONArray socketResponseArray = (JSONArray) args[0];
                        for (int i = 0; i < socketResponseArray.length(); i++) {
                            JSONObject obj = socketResponseArray.optJSONObject(i);
                            sendMessageSuccess(obj, null, true);
                        }
                    } catch (ClassCastException e) {
                        Crashlytics.log((String) args[0]);
                        Crashlytics.logException(e);
                    }

                }
            }
        };

        // The emit is skipped when every JSON build failed, so an empty array is never sent.
        if (SocketHandler.isSocketEnabled(aContext) && jsonArrayMap.length() > 0) {
            Utility.fireServiceBusEvent(aContext,
                    new ServiceEvent(ServiceEvent.SERVICE_EVENT_TYPE.EMIT_ARRAY,
                            ConstantsSocket.EMITS_SOCKET.chat_sent_array, jsonArrayMap, ackCallback, true));
        }
        // Refreshes the chat so the locally inserted OUTGOING_SENDING rows show up.
        updateChat(true);
    }

    /**
     * Confirming closes the overlays and shows common answers if the match has played. Declining
     * leaves the nudge list open.
     */
    private void showNudgeListCancelConfirmation(int r_string_id, int r_string_yes, int r_string_no,
                                                 final int quiz_id, final String quiz_name) {
        AlertsHandler.showConfirmDialog(aActivity, r_string_id, r_string_yes, r_string_no,
                new ConfirmDialogInterface() {
                    @Override
                    public void onPositiveButtonSelected() {
                        hideAllFragments();
                        showCommonsAnswersIfPlayed(quiz_id, quiz_name);
                    }

                    @Override
                    public void onNegativeButtonSelected() {
                    }
                });
    }

    /**
     * Tracks which overlay fills quiz_container. hideAllFragments resets it to none.
     */
    private enum CURRENT_FRAGMENT {
        localEmoticonFragment, localStickerFragment, localQuizFragment, localCommonAnswersFragment,
        localTakeQuizFragment, localNudgeList, none
    }


}
