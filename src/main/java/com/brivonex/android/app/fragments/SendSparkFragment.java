/*
 * Shows a panel where the user writes a short spark message to another user, browses suggested
 * messages in a pager, and sends it. newInstance packs a SendSparkFragmentModal into the
 * arguments, and onCreateView reads them back, wires the views and asks a lazily built Sender for
 * commonalities. The sender's callbacks fill the pager through loadCommonalities, falling back to
 * default messages, and report the send result. A successful send plays a fade-in then fade-out
 * indicator whose end closes the panel through SendSparkEventListener. mCurrentDialog records
 * which panel state is shown, and every click, back press and dialog switch is ignored while the
 * sender reports it is sending.
 */
package com.brivonex.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.SparkMsgSuggestionsAdapter;
import com.brivonex.android.app.listener.ActivityEventsListener;
import com.brivonex.android.app.modal.SparkSendModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.ServerCodes;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.SparksHandler.Sender;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.frakbot.jumpingbeans.JumpingBeans;

/**
 * Implements ActivityEventsListener so the host activity can forward back presses, listener
 * registration and reInitialize calls when it reuses this fragment for another receiver.
 */
public class SendSparkFragment extends Fragment implements ActivityEventsListener {

    /**
     * These views are bound by ButterKnife in onCreateView and are usable only until
     * unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.spark_messages_viewpager_container)
    View mSparkMessagesViewPagerContainer;
    @BindView(R.id.spark_messages_view_pager)
    ViewPager mSparkMessagesViewPager;
    @BindView(R.id.spark_message_counter_tv)
    TextView mSparkMessageCounterTV;
    @BindView(R.id.spark_message_et)
    EditText mSparkMessageET;
    @BindView(R.id.send_spark_button)
    Button mSendSparkButton;
    @BindView(R.id.commonalities_loader)
    View mCommonalitiesLoader;
    @BindView(R.id.jumping_dots_tv)
    TextView mJumpingDotsTV;
    @BindView(R.id.sent_spark_indicator_iv)
    ImageView mSparkSentIndicatorIV;
    @BindView(R.id.spark_sent_indicator)
    View mSparkSentIndicator;
    @BindView(R.id.send_confirmation_container)
    View mSendConfirmationContainer;
    @BindView(R.id.send_confirmation_dialog)
    View mSendConfirmationDialog;
    @BindView(R.id.send_spark_dialog)
    View mSendSparkDialog;
    @BindView(R.id.spark_left_button)
    ImageView mSparkLeftButton;
    @BindView(R.id.spark_right_button)
    ImageView mSparkRightButton;
    @BindView(R.id.sent_spark_indicator_tv)
    TextView mSparkSentIndicatorTV;

    /**
     * Values kept in mCurrentDialog; toggleDialogs stores SEND_SPARK_DIALOG for any other value.
     */
    private static final int SEND_SPARK_DIALOG = 1;
    private static final int SEND_SPARK_CONFIRMATION_DIALOG = 2;
    private static final int SPARK_SENT_DIALOG = 3;
    private Unbinder unbinder;
    /**
     * Read from a resource and used both for the input's length filter and as the denominator of
     * the counter text.
     */
    private int mTotalLength; // In chars
    private Animation mShowSentIndicatorAnimation;
    private Animation mHideSentIndicatorAnimation;
    private ScrollView mScrollView;
    private Context mContext;
    private SendSparkEventListener mSendSparkEventListener;
    private Sender mSparkSender;
    /**
     * Stays null until the first commonalities callback, then holds either the received list or
     * mDefaultMessages.
     */
    private ArrayList<String> mMessages;
    private ArrayList<String> mDefaultMessages;
    private SparkMsgSuggestionsAdapter mSparkMsgSuggestionsAdapter;
    /**
     * onBackPressedActivity reads this to choose between closing the panel and leaving the
     * confirmation.
     */
    private int mCurrentDialog = SEND_SPARK_DIALOG;
    private String mReceiverId;
    private String mSparkHash;
    private String mScenesId;
    /**
     * Set from the last commonalities callback; reInitialize retries the request for the same
     * receiver when it is true.
     */
    private boolean isCommonalitiesCallFailed = false;
    private boolean mHasLikedBefore = false;


    private boolean isFromIntro;
    private boolean isFromScenes;
    JumpingBeans mJumpingBeans;
    private int mLikesDone;
    private int mHidesDone;
    private int mSparksDone;

    int sparkCount;
    /**
     * These three flags are only reported in the send analytics; reInitialize resets isSwiped and
     * isAlertShownOnce, and loadCommonalities resets isSwiped and sets isDefaultMsgShown.
     */
    private boolean isSwiped = false;
    private boolean isDefaultMsgShown = false;
    private boolean isAlertShownOnce = false;

    /**
     * Each modal field is stored under a string key that onCreateView reads back, so the keys must
     * match on both sides.
     */
    public static Fragment newInstance(
            SendSparkFragmentModal sendSparkFragmentModal) {

        final SendSparkFragment fragment = new SendSparkFragment();

        final Bundle args = new Bundle();

        args.putString("sparks_receiver_id",
                sendSparkFragmentModal.getmReceiverId());
        args.putString("sparks_hash_id",
                sendSparkFragmentModal.getmSparkHash());
        args.putBoolean("sparks_has_liked_before",
                sendSparkFragmentModal.ismHasLikedBefore());
        args.putBoolean("sparks_from_intro",
                sendSparkFragmentModal.isFromIntro());

        args.putBoolean("sparks_from_scenes",
                sendSparkFragmentModal.isFromScenes());
        args.putString("sparks_scenes_id",
                sendSparkFragmentModal.getmScenesId());

        args.putInt("sparks_likes_id",
                sendSparkFragmentModal.getmLikesDone());
        args.putInt("sparks_hides_id",
                sendSparkFragmentModal.getmHidesDone());
        args.putInt("sparks_sparks_id",
                sendSparkFragmentModal.getmSparksDone());

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // The sender's listener touches this fragment's views, so it is detached and the sender
        // dropped before the views are unbound; a later getSparkSender call builds a new one.
        if(mSparkSender != null) {
            mSparkSender.registerListener(null);
            mSparkSender = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_send_spark, container,
                false);
        // The application context is the one handed to the sender, adapter, preferences and string
        // lookups.
        mContext = getActivity().getApplicationContext();
        unbinder = ButterKnife.bind(this, view);

        mTotalLength =
                getResources().getInteger(R.integer.max_spark_message_length);
        // The inflated root is cast to ScrollView, so the layout must have a ScrollView root;
        // every scroll change snaps it back to the bottom, keeping the input and send button in
        // view.
        mScrollView = (ScrollView) view;
        mScrollView.getViewTreeObserver().addOnScrollChangedListener
                (new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        Bundle b = getArguments();
        if (b != null) {
            sparkCount = b.getInt("spark");
        }

        final Picasso picasso = Picasso.get();
        picasso.load(R.drawable.ic_keyboard_arrow_left_black_65dp)
                .noFade()
                .into(mSparkLeftButton);
        picasso.load(R.drawable.ic_keyboard_arrow_right_black_65dp)
                .noFade()
                .into(mSparkRightButton);
        mDefaultMessages =
                new ArrayList<>(Arrays.asList(getResources().getStringArray
                        (R.array.array_default_spark_messages)));
        // These keys were written by newInstance; an absent key gives false, null or 0.
        isFromIntro =
                getArguments().getBoolean("sparks_from_intro");
        isFromScenes =
                getArguments().getBoolean("sparks_from_scenes");
        mScenesId = getArguments().getString("sparks_scenes_id");
        mReceiverId =
                getArguments().getString("sparks_receiver_id");
        mSparkHash = getArguments().getString("sparks_hash_id");
        mHasLikedBefore = getArguments().getBoolean("sparks_has_liked_before");
        mLikesDone = getArguments().getInt("sparks_likes_id");
        mHidesDone = getArguments().getInt("sparks_hides_id");
        mSparksDone = getArguments().getInt("sparks_sparks_id");

        // mMessages is still null here; loadCommonalities installs a new adapter once suggestions
        // arrive.
        mSparkMsgSuggestionsAdapter = new SparkMsgSuggestionsAdapter
                (mMessages, mContext);
        mSparkMessagesViewPager.setAdapter(mSparkMsgSuggestionsAdapter);
        // Any page selection, including one made by the arrow buttons, counts as a swipe. Arrows
        // follow the position: with 3 messages, page 0 hides left and shows right, page 2 hides
        // right and shows left, page 1 shows both.
        mSparkMessagesViewPager.addOnPageChangeListener(new ViewPager
                .SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                isSwiped = true;
                if(mMessages != null) {

                    if (position == 0) {
                        mSparkLeftButton.setVisibility(View.INVISIBLE);
                        if(mMessages.size() > 1) {
                            mSparkRightButton.setVisibility(View.VISIBLE);
                        } else {
                            mSparkRightButton.setVisibility(View.INVISIBLE);
                        }
                    } else if (position == mMessages.size() - 1) {
                        mSparkRightButton.setVisibility(View.INVISIBLE);
                        if(mMessages.size() > 1) {
                            mSparkLeftButton.setVisibility(View.VISIBLE);
                        } else {
                            mSparkLeftButton.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mSparkLeftButton.setVisibility(View.VISIBLE);
                        mSparkRightButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    mSparkLeftButton.setVisibility(View.INVISIBLE);
                    mSparkRightButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The filter caps typed and pasted text at mTotalLength characters, so the counter cannot
        // pass its maximum.
        mSparkMessageET.setFilters(new InputFilter[]{new InputFilter
                .LengthFilter(mTotalLength)});

        // Called once so the counter is filled before the first edit.
        onMessageTextChanged();

        // Consume clicks so they don't reach the views behind the dialog.
        mSendConfirmationDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

            }
        });

        // The indicator fades in over 418 ms; its end starts the hide animation, which waits 500
        // ms and fades out over 218 ms, about 1136 ms in all.
        mShowSentIndicatorAnimation = new AlphaAnimation(0f, 1f);
        mShowSentIndicatorAnimation.setDuration(418);
        mHideSentIndicatorAnimation = new AlphaAnimation(1f, 0f);
        mHideSentIndicatorAnimation.setDuration(218);
        mHideSentIndicatorAnimation.setStartOffset(500);
        mHideSentIndicatorAnimation.setAnimationListener(new Animation
                .AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // When the fade-out ends, the panel closes, the host is told the send succeeded
                // and the state is reset to the send dialog for reuse; nothing happens without a
                // listener.
                if (mSendSparkEventListener != null) {
                    callCloseFragment();
                    mSendSparkEventListener.sparkSentSuccess();
                    toggleDialogs(SEND_SPARK_DIALOG);
                }
            }
        });

        mShowSentIndicatorAnimation.setAnimationListener(new Animation
                .AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                mSparkSentIndicator.startAnimation(mHideSentIndicatorAnimation);
            }
        });

        // Suggestions are requested before the panel is revealed, so the loader shows while it
        // animates in.
        requestCommonalities();

        // The dialog stays invisible until a posted runnable reveals it; post runs after the
        // pending layout pass, so makeVisible can read the dialog's measured width and height.
        mSendSparkDialog.setVisibility(View.INVISIBLE);
        mSendSparkDialog.post(new Runnable() {
            @Override
            public void run() {
                makeVisible();
            }
        });

        return view;
    }

    /**
     * Shows the loader with animated dots and hides both arrows until a result arrives in
     * onCommonalitiesReceived, which calls loadCommonalities.
     */
    private void requestCommonalities() {
        mCommonalitiesLoader.setVisibility(View.VISIBLE);
        mSparkRightButton.setVisibility(View.INVISIBLE);
        mSparkLeftButton.setVisibility(View.INVISIBLE);
        mJumpingBeans = JumpingBeans.with(mJumpingDotsTV)
                .appendJumpingDots()
                .build();

        getSparkSender().getCommonalities(mReceiverId, mScenesId);
    }

    /**
     * A null or empty list falls back to the default messages. With one message or fewer both
     * arrows are hidden; otherwise only the right arrow shows, matching the first page of the new
     * adapter.
     */
    private void loadCommonalities(ArrayList<String> commonalities) {
        if (commonalities == null || commonalities.size() == 0) {
            isDefaultMsgShown = true;
            isSwiped = false;
            mMessages = mDefaultMessages;
        } else {
            isDefaultMsgShown = false;
            isSwiped = false;
            mMessages = commonalities;
        }

        // mJumpingBeans was built by requestCommonalities, which is the only place a commonalities
        // request starts.
        mJumpingBeans.stopJumping();
        mCommonalitiesLoader.setVisibility(View.GONE);
        if(mMessages != null) {
            if (mMessages.size() <= 1) {
                mSparkLeftButton.setVisibility(View.INVISIBLE);
                mSparkRightButton.setVisibility(View.INVISIBLE);
            } else {
                mSparkLeftButton.setVisibility(View.INVISIBLE);
                mSparkRightButton.setVisibility(View.VISIBLE);
            }
        }
        mSparkMsgSuggestionsAdapter = new SparkMsgSuggestionsAdapter(mMessages,
                mContext);
        mSparkMessagesViewPager.setAdapter(mSparkMsgSuggestionsAdapter);
    }

    /**
     * Creates the sender on first use and reuses it; the listener below is the only path by which
     * commonalities and send results reach this fragment.
     */
    private Sender getSparkSender() {
        if (mSparkSender == null) {
            mSparkSender = new Sender(mContext, new Sender
                    .SparksSenderListener() {
                @Override
                public void onCommonalitiesReceived(final boolean isSuccess,
                                                    ArrayList<String> commonalities,
                                                    final String receiverId) {
                    // On failure the list is whatever the sender passes, and a null or empty one
                    // shows the defaults; the stored failure lets reInitialize retry.
                    loadCommonalities(commonalities);
                    isCommonalitiesCallFailed = !isSuccess;
                }

                @Override
                public void onSparkSent(final boolean success,
                                        final ServerCodes code, long timeTaken) {
                    // Undoes the sending state set by sendSpark, whatever the outcome.
                    mSendSparkButton.setText(mContext.getString(R.string.spark_send));
                    mSparkMessageET.setEnabled(true);
                    if (success) {
                        // Collects the context of the send for the tracking event; event_id is
                        // added only when the panel was opened from scenes, and msg_len is the
                        // current length of the input.
                        HashMap<String, String> analytics_params = new HashMap<String, String>();
                        analytics_params.put("match_id", mReceiverId);
                        analytics_params.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(mContext)));
                        analytics_params.put("from_intro", String.valueOf(isFromIntro));
                        analytics_params.put("from_scenes", String.valueOf(isFromScenes));

                        if(isFromScenes) {
                            analytics_params.put("event_id", mScenesId);
                        }
                        analytics_params.put("def_likes", String.valueOf(isDefaultMsgShown));
                        analytics_params.put("swiped", String.valueOf(isSwiped));
                        analytics_params.put("alert", String.valueOf(isAlertShownOnce));
                        analytics_params.put("msg_len", String.valueOf(mSparkMessageET.getText().length()));

                        analytics_params.put("time_taken", String.valueOf(timeTaken));

                        analytics_params.put("likes_done", String.valueOf(mLikesDone));
                        analytics_params.put("hides_done", String.valueOf(mHidesDone));
                        analytics_params.put("sparks_done", String.valueOf(mSparksDone));

                        BrivoNexTrackEvent.trackEvent(mContext, "sparks",
                                "send", 0, "send", analytics_params);

                        // Success switches to the sent indicator, whose animations later close the
                        // panel.
                        toggleDialogs(SPARK_SENT_DIALOG);
                    } else {
                        AlertsHandler.showMessage(getActivity(),
                                code.getDesc(getActivity()), false);
                        // The error text is shown for every failure, but the panel closes only
                        // when the user has no sparks left.
                        if (code == ServerCodes.no_sparks) {
                            callCloseFragment();
                        }
                    }
                }
            });
        }
        return mSparkSender;
    }

    /**
     * Switches which of the three panel states is visible and records it in mCurrentDialog; it
     * does nothing while a send is in progress.
     */
    private void toggleDialogs(int dialogType) {
        if (getSparkSender().isSending()) {
            return;
        }
        switch (dialogType) {
            case SEND_SPARK_DIALOG:
                mSparkSentIndicator.setVisibility(View.GONE);
                mSendSparkDialog.setVisibility(View.VISIBLE);
                mSendConfirmationContainer.setVisibility(View.GONE);
                break;

            case SEND_SPARK_CONFIRMATION_DIALOG:
                // Marks that the empty-message confirmation was shown at least once, for the
                // analytics.
                isAlertShownOnce = true;
                mSparkSentIndicator.setVisibility(View.GONE);
                mSendSparkDialog.setVisibility(View.VISIBLE);
                mSendConfirmationContainer.setVisibility(View.VISIBLE);
                break;

            case SPARK_SENT_DIALOG:
                // The indicator text shows the remaining spark count read at that moment.
                mSparkSentIndicatorTV.setText(String.valueOf(SparksHandler.getSparksLeft(mContext)));
                mSparkSentIndicator.setVisibility(View.VISIBLE);
                mSparkSentIndicator.startAnimation(mShowSentIndicatorAnimation);
                mSendSparkDialog.setVisibility(View.GONE);
                mSendConfirmationContainer.setVisibility(View.GONE);
                break;
            default:
                dialogType = SEND_SPARK_DIALOG;
                break;
        }
        mCurrentDialog = dialogType;
    }

    /**
     * Clicks on send_confirmation_container and send_spark_dialog reach the default branch and do
     * nothing, so taps inside the panel don't count as taps outside it. The four outside and
     * dismiss ids close the panel.
     */
    @OnClick(value = {R.id.spark_left_button, R.id.spark_right_button, R.id.send_spark_button,
            R.id.btn_no, R.id.btn_yes, R.id.send_confirmation_container, R.id.send_spark_outside_top,
            R.id.send_spark_dialog, R.id.send_spark_outside_bottom, R.id.spark_dismiss_left
            ,R.id.spark_dismiss_right})
    public void onClick(final View view) {
        if (getSparkSender().isSending()) {
            return;
        }

        switch (view.getId()) {

            case R.id.send_spark_outside_top:
            case R.id.send_spark_outside_bottom:
            case R.id.spark_dismiss_left:
            case R.id.spark_dismiss_right:
                UiUtils.hideKeyBoard(getActivity());
                if (mSendSparkEventListener != null) {
                    callCloseFragment();                }
                break;

            // The arrows move one page and stop at the ends; with 4 messages, the right arrow on
            // page 3 returns without moving.
            case R.id.spark_left_button:
                int currentItemLeft = mSparkMessagesViewPager.getCurrentItem();
                if (currentItemLeft <= 0) {
                    return;
                }

                mSparkMessagesViewPager.setCurrentItem(currentItemLeft - 1, true);
                break;
            case R.id.spark_right_button:
                int currentItemRight = mSparkMessagesViewPager.getCurrentItem();
                if (currentItemRight >= mMessages.size() - 1) {
                    return;
                }

                mSparkMessagesViewPager.setCurrentItem(currentItemRight + 1, true);
                break;

            case R.id.send_spark_button:
                UiUtils.hideKeyBoard(getActivity());

                SparksHandler.getSparksLeft(mContext);
                // No sparks left: open the buy sparks screen instead.
                if (SparksHandler.getSparksLeft(mContext) < 1) {
                    ActivityHandler.startBuySparksActivity(getActivity(), "");
                    onDestroy();
                    return;
                }
                // An empty message first asks for confirmation; btn_yes then sends the empty text.
                if (mSparkMessageET != null) {
                    if (mSparkMessageET.getText().length() == 0) {
                        toggleDialogs(SEND_SPARK_CONFIRMATION_DIALOG);
                        return;
                    }
                }

                sendSpark();
                onDestroy();
                break;

            case R.id.btn_no:
                toggleDialogs(SEND_SPARK_DIALOG);
                break;

            // The dialog is switched back before sendSpark, since toggleDialogs is ignored once
            // the sender reports it is sending.
            case R.id.btn_yes:
                UiUtils.hideKeyBoard(getActivity());
                toggleDialogs(SEND_SPARK_DIALOG);
                sendSpark();
                break;

            default:
                break;
        }
    }

    /**
     * Puts the UI in its sending state, which onSparkSent reverts, then builds the request from
     * the input text, receiver, own user id, a unique id derived from the receiver, the hash and
     * the liked-before flag.
     */
    private void sendSpark() {
        mSendSparkButton.setText(mContext.getString(R.string.spark_sending));
        mSparkMessageET.setEnabled(false);
        SparkSendModal sparkSendModal = new SparkSendModal();

        sparkSendModal.setmMessage(mSparkMessageET.getText().toString());
        sparkSendModal.setmReceiverId(mReceiverId);
        sparkSendModal.setmUserId(Utility.getMyId(mContext));
        sparkSendModal.setmUniqueId(Utility.generateUniqueRandomId(
                mReceiverId));
        sparkSendModal.setmSparkHash(mSparkHash);
        sparkSendModal.setmHasLikedBefore(mHasLikedBefore);

        getSparkSender().sendSpark(sparkSendModal);
    }

    /**
     * With 12 characters and a maximum of 200, the counter reads 12/200.
     */
    @OnTextChanged(R.id.spark_message_et)
    public void onMessageTextChanged() {
        final int currentLength = mSparkMessageET.getText().length();
        mSparkMessageCounterTV.setText(currentLength + "/" + mTotalLength);
    }

    /**
     * The null check covers calls after ButterKnife has unbound the views. The reveal starts at
     * the bottom centre with a radius of the larger side plus 40 dp, so a 1000 x 600 px dialog on
     * a 3x screen gives 1120 px. On the first showing only the stored flag is set; on later
     * showings the input takes focus and the keyboard opens.
     */
    public void makeVisible() {
        if (mSendSparkDialog != null) {
            mSparkMessageET.setFocusable(true);
            mSparkMessageET.setFocusableInTouchMode(true);
            final int maxDistance = Math.max(mSendSparkDialog.getHeight(),
                    mSendSparkDialog.getWidth()) + UiUtils.dpToPx(40);
            UiUtils.doRevealAnimationOnView(mSendSparkDialog, true,
                    mSendSparkDialog.getWidth() / 2, mSendSparkDialog
                            .getHeight(), maxDistance);
            if (RFHandler.getBool(mContext, Utility.getMyId(mContext),
                    "RIGID_FIELD_SENT_SPARKS_SHOWN_ONCE")) {
                mSparkMessageET.requestFocus();
                UiUtils.showKeyBoard(getActivity());
            } else {
                RFHandler.insert(mContext,
                        Utility.getMyId(mContext),
                        "RIGID_FIELD_SENT_SPARKS_SHOWN_ONCE",
                        true);
            }
        }
    }

    /**
     * Implemented by the host: closeFragment dismisses the panel, and sparkSentSuccess runs after
     * the sent indicator finishes.
     */
    public interface SendSparkEventListener {
        void closeFragment();

        void sparkSentSuccess();
    }

    /**
     * The input is made non-focusable so it can't regain focus or the keyboard while closed;
     * makeVisible restores focusability.
     */
    private void callCloseFragment() {
        mSendSparkEventListener.closeFragment();
        mSparkMessageET.setFocusable(false);
        mSparkMessageET.setFocusableInTouchMode(false);
    }

    /**
     * Reuses the fragment for a new request: it resets the per-session flags and re-reveals the
     * panel before checking data, so a wrong type throws after the UI is already shown.
     */
    @Override
    public void reInitialize(Object data) {
        isAlertShownOnce = false;
        isSwiped = false;

        makeVisible();
        mSparkMessageET.setEnabled(true);
        mSendSparkButton.setText(mContext.getString(R.string.spark_send));
        if (data instanceof SendSparkFragmentModal) {
            SendSparkFragmentModal sendSparkFragmentModal =
                    (SendSparkFragmentModal) data;
            isFromIntro = sendSparkFragmentModal.isFromIntro();
            isFromScenes = sendSparkFragmentModal.isFromScenes();
            mScenesId = sendSparkFragmentModal.getmScenesId();

            mLikesDone = sendSparkFragmentModal.getmLikesDone();
            mHidesDone = sendSparkFragmentModal.getmHidesDone();
            mSparksDone = sendSparkFragmentModal.getmSparksDone();

            // A different receiver clears the text and reloads suggestions, with the loader
            // covering the old list until the new adapter replaces it; the same receiver reloads
            // only if the last request failed.
            if (!Utility.stringCompare(mReceiverId,
                    sendSparkFragmentModal.getmReceiverId())) {
                mReceiverId = sendSparkFragmentModal.getmReceiverId();
                mSparkHash = sendSparkFragmentModal.getmSparkHash();
                mHasLikedBefore = sendSparkFragmentModal.ismHasLikedBefore();
                mSparkMsgSuggestionsAdapter.changeList(mMessages);
                mSparkMessageET.setText("");
                requestCommonalities();
            } else if (isCommonalitiesCallFailed) {
                requestCommonalities();
            }
            return;
        }
        throw new IllegalArgumentException("Parameter object should be an " +
                "instance of " + SendSparkFragmentModal.class
                .getSimpleName());
    }

    /**
     * From the send dialog back closes the panel, and from the confirmation it returns to the send
     * dialog; in the sent state it is ignored and the animation closes the panel.
     */
    @Override
    public void onBackPressedActivity() {
        if (getSparkSender().isSending()) {
            return;
        }
        switch (mCurrentDialog) {
            case SEND_SPARK_DIALOG:
                if (mSendSparkEventListener != null) {
                    callCloseFragment();
                }
                break;

            case SEND_SPARK_CONFIRMATION_DIALOG:
                toggleDialogs(SEND_SPARK_DIALOG);
                break;
            default:
                break;
        }
    }

    @Override
    public void registerListener(Object listener) {
        // Null is accepted and clears the host listener; any other type is rejected.
        if (listener == null || listener instanceof SendSparkEventListener) {
            mSendSparkEventListener = (SendSparkEventListener) listener;
            return;
        }
        throw new IllegalArgumentException("listener should be an instance " +
                "of " + SendSparkEventListener.class.getName());
    }

    /**
     * Holds the values passed to newInstance and reInitialize. The constructor takes sparksDone
     * before likesDone and hidesDone, so the three ints must be passed in that order.
     */
    public static class SendSparkFragmentModal {
        private String mReceiverId;
        private String mSparkHash;
        private boolean isFromIntro;
        private int mSparksDone;
        private int mLikesDone;
        private int mHidesDone;
        private boolean isFromScenes;
        private String mScenesId;
        private boolean mHasLikedBefore;

        public SendSparkFragmentModal(final String receiverId,
                                      final String sparkHash, boolean isFromIntro, int sparksDone,
                                      int likesDone, int hidesDone, boolean isFromScenes, String
                                              scenesId,
                                      boolean hasLikedBefore) {
            this.mReceiverId = receiverId;
            this.mSparkHash = sparkHash;
            this.isFromIntro = isFromIntro;
            this.mSparksDone = sparksDone;
            this.mLikesDone = likesDone;
            this.mHidesDone = hidesDone;
            this.isFromScenes = isFromScenes;
            this.mScenesId = scenesId;
            mHasLikedBefore = hasLikedBefore;
        }

        public int getmSparksDone() {
            return mSparksDone;
        }

        public int getmLikesDone() {
            return mLikesDone;
        }

        public int getmHidesDone() {
            return mHidesDone;
        }

        public String getmReceiverId() {
            return mReceiverId;
        }

        public String getmSparkHash() {
            return mSparkHash;
        }

        public boolean isFromIntro() {
            return isFromIntro;
        }

        public boolean isFromScenes() {
            return isFromScenes;
        }

        public String getmScenesId() {
            return mScenesId;
        }

        public boolean ismHasLikedBefore() {
            return mHasLikedBefore;
        }
    }

}
