package com.brivonex.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.SimpleAction;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.ShowGalleryInterface;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SlideNudge;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;

public class MessageOneonOneConversionActivity extends AppCompatActivity implements View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    private View.OnClickListener onQuizItemInChatClickedListener, onCDChatItemClickedListener;
    private View.OnClickListener onEventChatItemClickedListener;

    private ShowGalleryInterface showGalleryInterface;
    private View.OnClickListener retryMessageClickListener;
    private View.OnClickListener onBlogLinkItemInChatClickedListener;
    private View.OnClickListener mOnLoadMoreClickedListener;
    private String mCameraFileUri;

    private ConstantsSocket.SOCKET_STATE socketState;
    private boolean isFromFeedbackPage, isFromSpark;
    private String match_id, sparkType;
    private Activity aActivity;
    private Menu menu;
    @BindView(R.id.share_profile_tutorial)
    View share_profile_tutorial;
    private boolean allowPhotoShareInChat;
    private OnActionBarClickedInterface onActionBarClickedInterface;
    private LinearLayoutManager mLinearLayoutManager;
    private SlideNudge mSlideNudge;
    private SparkModal mSparkModal;
    private boolean isProfileViewed;
    private boolean cameFromPushNotification;
    private MatchMessageMetaData matchMessageMetaData;
    private boolean mShowSendPhotoButton;
    private boolean isCuratedDealsEnabled;
    private MatchMessageMetaData.CDClickableState mCDCdClickableState;
    private String message_one_one_conversion_url;
    private boolean mEnableSendPhotoOnMissTm;
    private Boolean isCDChatTutorialShown;
    private Boolean isCDTutorialVisible;
    private Boolean isAnyTutorialShownInThisSession;
    private int mFirstItemOffset;
    private boolean isFemale;
    private JSONArray mUnmatchReasons;
    private boolean isMessageDeletedOnce;

    @BindView(R.id.emoticon_button)
    ImageView emoticonButton;
    @BindView(R.id.quiz_button)
    ImageView quizButton;

    @BindView(R.id.sticker_button)
    ImageView stickerButton;
    @BindView(R.id.message_editor)
    EmojiconEditText message_editor;
    @BindView(R.id.send_button)
    ImageView sendButton;

    @BindView(R.id.sendphoto_button)
    ImageView sendPhotoButton;

    @BindView(R.id.sticker_fragment_container)
    FrameLayout sticker_fragment_container;

    @BindView(R.id.connecting_progressbar)
    ProgressBar connecting_progressbar;

    @BindView(R.id.show_photo_slider_layout)
    View show_photo_slider_layout;

    @BindView(R.id.instaSparkView)
    View instaSparkView;

    View tvBlock, tvMatch;

    @BindView(R.id.mCDTutorialOverlay)
    View mCDTutorialOverlay;

    @BindView(R.id.mCDTutorialOverlayIV)
    ImageView mCDTutorialOverlayIV;

    @BindView(R.id.mCDTutorialCloseIV)
    ImageView mCDTutorialCloseIV;

    @BindView(R.id.messageRV)
    RecyclerView mMessageRV;

    private ActionBarHandler actionBarHandler;

    private Runnable sticker_fragment_container_visiblity_runnable;

    private Handler typingIndicatorHandler;
    private Runnable typingIndicatorRunnable;

    private Handler mHandler;

    private Runnable showQuizOverlayFragmentNudgeMatchesFragmentRunnable;
    private Runnable showQuizOverlayFragmentTakeQuizFragmentRunnable;
    private Runnable photoRejectedRunnable;

    private Context aContext;
    private ScheduledThreadPoolExecutor pollingHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_one_one_conversion);
        // The window background is dropped, so the layout has to paint the whole screen itself.
        getWindow().setBackgroundDrawable(null);

        ButterKnife.bind(this);
        Utility.disableScreenShot(this);
        this.mSlideNudge = new SlideNudge(this, 2000L, 1000L, 3000L, null, "message_full_conversation");
        this.mSlideNudge.setmBottomMargin(UiUtils.dpToPx(60));
        aContext = this;
        aActivity = this;
        this.mHandler = new Handler();


        // Each dimension is truncated to int separately, and the doubled term is truncated after
        // multiplying. For example, 80.5 + 48.5 + 2*24.5 gives 80 + 48 + 49 = 177.
        mFirstItemOffset = (int) getResources().getDimension(R.dimen.eighty) +
                (int) getResources().getDimension(R.dimen.forty_eight_dp) +
                (int) (2 * getResources().getDimension(R.dimen.twenty_four_dp));

        mLinearLayoutManager = new LinearLayoutManager(aContext);
        // Items stack from the bottom, so a short conversation sits next to the editor, where the
        // newest messages are.
        mLinearLayoutManager.setStackFromEnd(true);
        mMessageRV.setLayoutManager(mLinearLayoutManager);

        mOnLoadMoreClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadMoreClicked();
            }
        };

        showGalleryInterface = new ShowGalleryInterface() {

            @Override
            public void showBlooper() {
                showGalleryBlooper();
            }
        };


        // These feature flags are stored per user, keyed by the current user's id.
        isCuratedDealsEnabled = RFHandler.getBool(aContext, Utility.getMyId(aContext), "curated_deals_enabled");
        allowPhotoShareInChat = RFHandler.getBool(aContext, Utility.getMyId(aContext), "ALLOW_PHOTO_IN_CHAT");


        Picasso.with(this).load(R.drawable.ic_quiz_icon).noFade().into(quizButton);
        Picasso.with(this).load(R.drawable.ic_emoji_sticker_ic).noFade().into(stickerButton);
        Picasso.with(this).load(R.drawable.ic_emoji_emoji_icon).noFade().into(emoticonButton);
        isFemale = !Utility.isMale(aContext);

        this.onActionBarClickedInterface = new OnActionBarClickedInterface() {

            @Override
            public void onUserProfileClicked() {
                if (Utility.isSet(matchMessageMetaData.getProfileUrl())) {
                    // For a spark that is not yet a mutual match, the view is recorded and tracked
                    // first. The profile opens in both cases.
                    if (isSparkButNotMutualMatch()) {
                        isProfileViewed = true;
                        Map<String, String> eventInfo = new HashMap<>();
                        eventInfo.put("match_id", match_id);
                        eventInfo.put("source", "bar");

                        if (Utility.isSet(mSparkModal.getmMessage())) {
                            eventInfo.put("msg_rcd", mSparkModal.getmMessage());
                        }

                        // The expiry is converted to milliseconds with a long multiply, and the
                        // remainder is reported in seconds. For example, an expiry of 3600 s
                        // becomes 3,600,000 ms, and 90,000 ms left is reported as "90".
                        Long timeDiff = TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(), (mSparkModal.getmExpiredTimeInSeconds() * 1000L));
                        eventInfo.put("time_left", String.valueOf(timeDiff / 1000L));
                        BrivoNexTrackEvent.trackEvent(aContext, "sparks", "chat", 0L, "view_profile", eventInfo);
                    }
                    ProfileNew.startProfileActivity(aActivity, matchMessageMetaData.getProfileUrl(), false, false, false);
                }
            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onSearchViewClosed() {

            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onBackClicked() {
                aActivity.onBackPressed();
            }

            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {
                if (isCuratedDealsEnabled) {
                    Map<String, String> eventInfo = new HashMap<>();
                    eventInfo.put("nudge_shown", BrivoNexApplication.cdChatTutorialShownInThisSession ? "true" : "false");
                    BrivoNexTrackEvent.trackEvent(aContext, "datespots", "icon_clicked", 0L, match_id, eventInfo);
                    // States other than these two do nothing on a tap.
                    switch (mCDCdClickableState) {
                        case CLICKABLE:
                            ActivityHandler.startDateSpotListActivity(aActivity, match_id, message_one_one_conversion_url, false);
                            break;
                        case NOT_CLICKABLE:
                            AlertsHandler.showAlertDialog(aActivity, R.string.cd_msg_not_clickable);
                            break;
                        default:
                            break;
                    }
                }
            }

        };

        // The spinner is tinted white with SRC_IN, which keeps its shape and replaces its colour.
        this.connecting_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);


        // These buttons start with no click handler, so taps on them do nothing until one is
        // assigned.
        sendButton.setOnClickListener(null);
        sendPhotoButton.setOnClickListener(null);
        stickerButton.setOnClickListener(null);
        emoticonButton.setOnClickListener(null);

        quizButton.setOnClickListener(this);
        share_profile_tutorial.setOnClickListener(this);
        show_photo_slider_layout.setOnClickListener(this);


        message_editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // This runs on both gaining and losing focus.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                removeDefMessage();
                hideAllFragments();
            }
        });
        // Returning false leaves the touch unconsumed, so the editor still takes focus and places
        // the cursor.
        message_editor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideAllFragments(true);
                return false;
            }
        });

        hideTypingIndicator();

        message_editor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The photo button is offered only while the editor is empty, and a typing signal
                // is sent only while there is text.
                mShowSendPhotoButton = s.toString().length() == 0;
                if (!mShowSendPhotoButton) {
                    sendTyping();
                }

                toggleSendButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        retryMessageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryMessage(v);
            }
        };
        onQuizItemInChatClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuizItemInChatClicked(v);
            }
        };


        Utility.showOptionsMenuByForce(aActivity);

        // A single worker thread runs scheduled tasks one at a time.
        pollingHandler = new ScheduledThreadPoolExecutor(1);

        Intent intent = this.getIntent();
        // On recreation the saved values are written back into the launching Intent, so
        // callingIntent reads a single source on both a fresh start and a restore. These keys must
        // match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            isMessageDeletedOnce = savedInstanceState.getBoolean("isMessageDeletedOnce", false);
            intent.putExtra("isFromFeedbackPage", savedInstanceState.getBoolean("isFromFeedbackPage"));
            intent.putExtra("match_id", savedInstanceState.getString("match_id"));
            intent.putExtra("message_one_one_conversion_url", savedInstanceState.getString("message_one_one_conversion_url"));
            intent.putExtra("isPush", savedInstanceState.getBoolean("isPush"));
            intent.putExtra("isUnread", savedInstanceState.getBoolean("isUnread"));
            intent.putExtra("isFromSpark", savedInstanceState.getBoolean("isFromSpark"));
            intent.putExtra("sparkType", savedInstanceState.getString("sparkType"));
            if (savedInstanceState.containsKey("camera_uri")) {
                intent.putExtra("camera_uri", savedInstanceState.getString("camera_uri"));
            }
        }



        callingIntent(intent);

        // This runs after callingIntent so that isFromSpark reflects the intent or the restored
        // state. The TextWatcher is already attached, so this setText also hides the photo button
        // and calls sendTyping().
        if (isFromSpark && !Utility.isSet(message_editor.getText().toString())) {
            message_editor.setText(aContext.getString(R.string.chat_first_spark_text));
        }


        if (SPHandler.getBool(aContext, "NEW_QUIZ_ICON")) {
            showQuizBlooper();
        }

        onCDChatItemClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCDChatItemClicked(v);
            }
        };

        onEventChatItemClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEventChatItemClicked(v);
            }
        };

        mCDTutorialOverlay.setOnClickListener(null);
        mCDTutorialCloseIV.setOnClickListener(this);

        sticker_fragment_container.setVisibility(View.GONE);

        // The sticker panel takes 40% of the screen height. For example, a 1920 px screen gives
        // 768 px.
        LinearLayout.LayoutParams scanner_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (UiUtils.getScreenHeight(aActivity) * 0.4));
        sticker_fragment_container.setLayoutParams(scanner_params);

        onBlogLinkItemInChatClickedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBlogLinkChatItemClicked(v);
            }
        };

        // Any failure reading the stored list is swallowed so that the fallback below still
        // applies. The outer catch can only be reached by parsing the literal.
        try {
            try {
                mUnmatchReasons = SPHandler.getJsonArray(aContext, "UNMATCH_REASONS");
            } catch (Exception e) {

            }

            // A stored list that is missing or has fewer than two entries is replaced by the
            // built-in reasons.
            if (mUnmatchReasons == null || mUnmatchReasons.length() < 2) {
                mUnmatchReasons = new JSONArray("[{\"reason\":\"Different Intention\",\"isEditable\":false,\"isReport\":false},{\"reason\":\"Boring Conversation\",\"isEditable\":false,\"isReport\":false},{\"reason\":\"Not Interested Anymore\",\"isEditable\":false,\"isReport\":false},{\"reason\":\"Report - Fake Profile\",\"isEditable\":false,\"isReport\":true},{\"reason\":\"Report - Inappropriate Messages\",\"isEditable\":false,\"isReport\":true},{\"reason\":\"Report - Others\",\"isEditable\":true,\"isReport\":true}]");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both views are looked up inside instaSparkView, not in the activity layout.
        tvBlock = instaSparkView.findViewById(R.id.tvBlock);
        tvMatch = instaSparkView.findViewById(R.id.tvMatch);

        tvMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, String> eventInfo = new HashMap<String, String>();
                eventInfo.put("match_id", mSparkModal.getmMatchId());

                BrivoNexTrackEvent.trackEvent(aContext, "message_full_conversation", "instaSparkMatchClick", 0L, null, eventInfo);
                // A tap on match only records the event and hides the view.
                instaSparkView.setVisibility(View.GONE);

            }
        });

        tvBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleAction simpleAction = new SimpleAction(1);
                // The source tag marks this action as coming from the spark dialog.
                simpleAction.setComingFrom("instaSparkDialog");
                triggerSimpleAction(simpleAction);
            }
        });

    }

    private void toggleSendButton() {
        int imageRes, photoImageRes;
        // The enabled images are used for every state except FAILED and CONNECTING, including a
        // socketState that is still null.
        if (socketState != ConstantsSocket.SOCKET_STATE.FAILED && socketState != ConstantsSocket.SOCKET_STATE.CONNECTING) {
            imageRes = R.drawable.ic_send_enabled_chat;
            photoImageRes = R.drawable.ic_sendphoto_enabled;
        } else {
            imageRes = R.drawable.ic_send_disabled_chat;
            photoImageRes = R.drawable.ic_sendphoto_disabled;
        }

        // The photo button replaces the send button only when all five conditions hold. Otherwise
        // the send button is shown, so exactly one of the two is ever visible.
        if (allowPhotoShareInChat && !isSparkButNotMutualMatch() && mShowSendPhotoButton && mEnableSendPhotoOnMissTm && !isFromFeedbackPage) {
            sendPhotoButton.setVisibility(View.VISIBLE);
            Picasso.with(this).load(photoImageRes).noFade().into(sendPhotoButton);
            sendButton.setVisibility(View.GONE);
        } else {
            sendPhotoButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            Picasso.with(this).load(imageRes).noFade().into(sendButton);
        }
    }

    private void enableCuratedDealsIcon() {
        this.actionBarHandler.toggleCuratedDealsView(isCuratedDealsEnabled, mCDCdClickableState);

        if (isCuratedDealsEnabled) {
            showCDChatTutorial();
        }
    }

    /**
     * When curated deals are off this reports true, so the tutorial is never shown. The stored
     * flag is read once and then cached.
     */
    private boolean isCDChatTutorialShown() {
        if (!isCuratedDealsEnabled) {
            return true;
        }

        if (isCDChatTutorialShown == null) {
            isCDChatTutorialShown = RFHandler.getBool(aContext, Utility.getMyId(aContext), "cd_chat_tutorial_shown");
        }

        return isCDChatTutorialShown;
    }

    /**
     * The tutorial appears at most once per session across tutorials, and once per user overall.
     */
    private void showCDChatTutorial() {
        if (isAnyTutorialShownInThisSession || isCDChatTutorialShown()) {
            return;
        }

        Picasso.with(aContext).load(R.drawable.ic_close).into(mCDTutorialCloseIV);

        Picasso.with(aContext).load(R.drawable.cd_chat_tutorial).into(mCDTutorialOverlayIV, new com.squareup.picasso.Callback() {

            @Override
            public void onSuccess() {
                AlphaAnimation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
                int duration = 1000;
                fadeInAnim.setDuration(duration);
                // This keeps the overlay at full opacity after the fade-in ends.
                fadeInAnim.setFillAfter(true);

                mCDTutorialOverlay.setVisibility(View.VISIBLE);
                mCDTutorialOverlay.startAnimation(fadeInAnim);
                isCDTutorialVisible = true;

                // The persistent flag is set only after the image has loaded. A failed load leaves
                // it unset, so the tutorial can be tried again later.
                RFHandler.insert(aContext, Utility.getMyId(aContext), "cd_chat_tutorial_shown", true);
                isCDChatTutorialShown = true;
                isAnyTutorialShownInThisSession = true;

                Map<String, String> eventInfo = new HashMap<String, String>();
                eventInfo.put("nudge_shown", BrivoNexApplication.cdChatTutorialShownInThisSession ? "true" : "false");
                BrivoNexTrackEvent.trackEvent(aContext, "datespots", "tutorial", 0L, match_id, eventInfo);

            }

            @Override
            public void onError() {

            }
        });

        // The session flag is set as soon as loading starts, whether or not the image arrives.
        BrivoNexApplication.cdChatTutorialShownInThisSession = true;
    }

    private void hideCDChatTutorial() {
        if (!isCDTutorialVisible) {
            return;
        }

        AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay is hidden only after the fade-out finishes, so the fade stays
                // visible.
                mCDTutorialOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        int duration = 500;
        fadeOutAnim.setDuration(duration);
        mCDTutorialOverlay.startAnimation(fadeOutAnim);
        // The flag is cleared at once, so a second call during the fade returns early.
        isCDTutorialVisible = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        getMenuInflater().inflate(R.menu.menu_message_full_conversation, this.menu);
        this.updateActionBar();
        // The share tutorial is requested only for female users.
        showShareTutorial(!Utility.isMale(aContext));
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        aContext = this;
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent rather than the one that
        // first started the activity.
        setIntent(intent);
        // Fields are reloaded from the new intent before the menu is removed and the activity
        // resumes.
        callingIntent(intent);
        removeOptionsMenu();
        hideAllFragments();
        resumeActivity(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("isFromFeedbackPage", isFromFeedbackPage);
        bundle.putString("match_id", match_id);
        if (Utility.isSet(mCameraFileUri)) {
            bundle.putString("camera_uri", mCameraFileUri);
        }
        bundle.putString("message_one_one_conversion_url", message_one_one_conversion_url);
        bundle.putBoolean("isPush", cameFromPushNotification);
        bundle.putBoolean("isFromSpark", isFromSpark);
        bundle.putString("sparkType", sparkType);
        bundle.putBoolean("isMessageDeletedOnce", isMessageDeletedOnce);

        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so bus events arrive only while the
        // activity is visible. Both calls must stay paired.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
        // A pending nudge is cancelled so it does not appear after the screen is left.
        this.mSlideNudge.cancelNudge();

    }

    @Override
    protected void onDestroy() {
        // Pending delayed work is removed so that it cannot touch views after the activity is
        // destroyed.
        if (typingIndicatorHandler != null) {
            typingIndicatorHandler.removeCallbacks(typingIndicatorRunnable);
        }
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(sticker_fragment_container_visiblity_runnable);
            this.mHandler.removeCallbacks(showQuizOverlayFragmentTakeQuizFragmentRunnable);
            this.mHandler.removeCallbacks(showQuizOverlayFragmentNudgeMatchesFragmentRunnable);
            this.mHandler.removeCallbacks(photoRejectedRunnable);
        }

        super.onDestroy();
    }

}
