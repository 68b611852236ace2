/*
 * Shows one of three full-screen panels over a stream, chosen by a MODE stored in the fragment
 * arguments: a star rating, a message composer that sends a spark to the broadcaster, or a report
 * form listing block reasons fetched from a server. newInstance packs the mode key and StreamItem,
 * onCreate unpacks them, and onCreateView binds the views and calls initUI, which inflates only
 * the ViewStub for that mode. Network work goes through two lazily created handlers whose
 * callbacks come back here and are dropped once the fragment is no longer added. All three modes
 * share the loader and error views, and outcomes reach the host activity through
 * EventsListener.onCloseClicked.
 */
package com.brivonex.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.base.Preconditions;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.BlockStreamerAdapter;
import com.brivonex.android.app.modal.StreamBlockReason;
import com.brivonex.android.app.modal.StreamRatingModal;
import com.brivonex.android.app.modal.VideoSparkSendModal;
import com.brivonex.android.app.sqlite.StreamsDbHandler;
import com.brivonex.android.app.stream.StreamItem;
import com.brivonex.android.app.stream.StreamsHandler.ReportStreamerHandler;
import com.brivonex.android.app.stream.StreamsHandler.Viewer;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.ServerCodes;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the click listener for close, retry, send and submit, as the rating listener, and as
 * the checked-change listener handed to BlockStreamerAdapter; onCheckedChanged expects each
 * button's tag to be an Integer index into the fetched reasons list.
 */
public class SimpleFullScreenFragment extends Fragment implements View.OnClickListener,
        RatingBar.OnRatingBarChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle keys shared by newInstance and onCreate; the mode is stored as its int key, not as
     * the enum.
     */
    private static final String ARG_PARAM1 = "mode";
    private static final String ARG_PARAM2 = "stream_item";

    /**
     * Stays null if the fragment has no arguments or the stored key is not 0, 1 or 2.
     */
    private MODE mMode;

    @BindView(R.id.message)
    ViewStub mMessageVS;

    private View mMessageSentView;
    @BindView(R.id.rate_stream)
    ViewStub mRateStreamViewStub;

    @BindView(R.id.report_streamer)
    ViewStub mReportStreamerVS;

    @BindView(R.id.errorContainer)
    View mErrorContainer;

    @BindView(R.id.error_tv)
    TextView mErrorTV;

    @BindView(R.id.retry_button)
    Button mRetryButton;

    @BindView(R.id.loader_error_container)
    View mLoaderErrorContainer;

    @BindView(R.id.loader)
    View mLoader;

    private RatingBar mRatingBar;
    private View mCloseIV;
    private StreamItem mStreamItem;
    /**
     * True from the moment a message send starts until onSparkSent resets it; it blocks a second
     * send and is what onBackPressed reports.
     */
    private boolean isProcessRunning;

    private TextView mSendMessageView;
    private Viewer mSparkSender;
    private EventsListener mListener;
    private EditText mMessageET;
    /**
     * The send button's text color and right-hand drawable are swapped between these enabled and
     * disabled pairs by the message TextWatcher.
     */
    private int mEnabledColor;
    private int mDisabledColor;
    private int mDisabledDrawable;
    private int mEnabledDrawble;
    /**
     * Base analytics attributes, built once by getEventInfo and never handed out directly.
     */
    private HashMap<String, String> mEventInfo;
    private Unbinder mUnbinder;

    private ReportStreamerHandler mReportStreamerHandler;
    private BlockStreamerAdapter mBlockStreamerAdapter;
    private ArrayList<StreamBlockReason> mStreamBlockReasons;

    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mBlockReasonsRV;
    private View mSubmitReasonButton;

    private View mReportStreamerView;
    private View mExtraResonContainer;
    private EditText mExtraResonET;
    private View mRateStreamView;
    private View mMessageView;

    public SimpleFullScreenFragment() {
    }

    /**
     * Callers should create the fragment here so that onCreate can restore the mode and stream
     * item from arguments after recreation.
     */
    public static SimpleFullScreenFragment newInstance(MODE modeKey, StreamItem streamItem) {
        SimpleFullScreenFragment fragment = new SimpleFullScreenFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, modeKey.getmKey());
        args.putParcelable(ARG_PARAM2, streamItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMode = MODE.getModeFromKey(getArguments().getInt(ARG_PARAM1));
            mStreamItem = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_screen_simple, container, false);


        // A clickable root consumes touches so they do not reach views beneath the full-screen
        // panel; its clicks match no case in onClick and do nothing.
        rootView.setOnClickListener(this);
        mUnbinder = ButterKnife.bind(this, rootView);

        mEnabledColor = ActivityCompat.getColor(getContext(), R.color.app_action_bar_color);
        mDisabledColor = ActivityCompat.getColor(getContext(), R.color.white_60);
        mEnabledDrawble = R.drawable.icon_send_msg_big;
        mDisabledDrawable = R.drawable.icon_send_msg_big_disabled;

        mCloseIV = rootView.findViewById(R.id.close);
        initUI();
        return rootView;
    }

    /**
     * Inflates just one of the three stubs; a ViewStub can be inflated only once, which is why
     * this runs once per onCreateView.
     */
    private void initUI() {
        switch (mMode) {
            case rate:
                populateRateStub();
                break;
            case message:
                populateMessageStub();
                break;
            case report:
                populateReportStreamerStub();
                break;
        }
    }

    /**
     * Rating needs no loading, so the loader and its container are hidden, and the close button is
     * hidden so the panel ends only by choosing a rating.
     */
    private void populateRateStub() {
        mLoaderErrorContainer.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        mRateStreamView = mRateStreamViewStub.inflate();
        mRatingBar = mRateStreamView.findViewById(R.id.rating_bar);
        mRatingBar.setOnRatingBarChangeListener(this);
        mCloseIV.setVisibility(View.GONE);
    }

    /**
     * The form starts hidden behind the loader until fetchReasons calls back into loadReasons,
     * which reveals either the list or the error view.
     */
    private void populateReportStreamerStub() {
        mReportStreamerView = mReportStreamerVS.inflate();

        mLinearLayoutManager = new LinearLayoutManager(getContext());

        mBlockReasonsRV = mReportStreamerView.findViewById(R.id.reasonListRV);
        mBlockReasonsRV.setLayoutManager(mLinearLayoutManager);
        mExtraResonContainer = mReportStreamerView.findViewById(R.id.extraReasonContainer);
        mExtraResonET = mReportStreamerView.findViewById(R.id.extraReason);

        mSubmitReasonButton = mReportStreamerView.findViewById(R.id.btnSubmit);
        mSubmitReasonButton.setOnClickListener(this);
        mReportStreamerView.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
        mLoader.setVisibility(View.VISIBLE);
        mLoaderErrorContainer.setVisibility(View.VISIBLE);
        getReportStreamerHandler().fetchReasons();
    }

    /**
     * On success it shows the form and replaces the adapter with one over the new list; on failure
     * it shows the error text with the retry button, and the loader stays hidden.
     */
    private void loadReasons(boolean areReasonsFetched, String error, ArrayList<StreamBlockReason> streamBlockReasons) {

        if (areReasonsFetched) {
            mReportStreamerView.setVisibility(View.VISIBLE);
            mLoaderErrorContainer.setVisibility(View.GONE);
            // Kept so onCheckedChanged can look up a reason by the row's tag index.
            mStreamBlockReasons = streamBlockReasons;
            mBlockStreamerAdapter = new BlockStreamerAdapter(getContext(), streamBlockReasons, this);
            mBlockReasonsRV.setAdapter(mBlockStreamerAdapter);
        } else {
            mReportStreamerView.setVisibility(View.GONE);
            mLoader.setVisibility(View.GONE);
            mErrorTV.setText(error);
            mErrorContainer.setVisibility(View.VISIBLE);
            mLoaderErrorContainer.setVisibility(View.VISIBLE);
        }
    }

    private void populateMessageStub() {
        mCloseIV.setVisibility(View.VISIBLE);
        mLoader.setVisibility(View.GONE);
        // The container stays visible in message mode because the loader is hidden inside it but
        // the close button is not.
        mLoaderErrorContainer.setVisibility(View.VISIBLE);
        mMessageView = mMessageVS.inflate();
        mMessageSentView = mMessageView.findViewById(R.id.view_message_sent);
        // Swallows clicks on the sent confirmation so taps on it do not fall through to the
        // composer.
        mMessageSentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Eat touch events
            }
        });
        mMessageET = mMessageView.findViewById(R.id.typeMessage);
        mSendMessageView = mMessageView.findViewById(R.id.send_message);
        mSendMessageView.setOnClickListener(this);
        mMessageET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only styles the button: an empty field greys it out, and typing "hi" switches to
                // the enabled color. The send handler still checks the text on its own.
                if (editable == null || editable.length() == 0) {
                    mSendMessageView.setTextColor(mDisabledColor);
                    mSendMessageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mDisabledDrawable, 0);
                } else {
                    mSendMessageView.setTextColor(mEnabledColor);
                    mSendMessageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mEnabledDrawble, 0);

                }
            }
        });
    }

    /**
     * Built on first use and reused for both fetch and report calls, so retry and submit share one
     * handler.
     */
    private ReportStreamerHandler getReportStreamerHandler() {
        if (mReportStreamerHandler == null) {
            mReportStreamerHandler = new ReportStreamerHandler(getContext(), new ReportStreamerHandler.ReportStreamerListener() {
                @Override
                public void onFetchComplete(boolean areReasonsFetched, ArrayList<StreamBlockReason> streamBlockReasons, String error) {
                    // Results can arrive after the fragment is removed; skipping them then avoids
                    // touching views and an activity that are gone.
                    if (!isAdded()) return;
                    loadReasons(areReasonsFetched, error, streamBlockReasons);
                }

                @Override
                public void onReportComplete(boolean isReported, String error) {
                    if (!isAdded()) return;
                    // A failed report brings the form back with its entries intact, re-enables
                    // submit and shows the server error; success closes with isRated false.
                    if (!isReported) {
                        mReportStreamerView.setVisibility(View.VISIBLE);
                        mLoaderErrorContainer.setVisibility(View.GONE);
                        mSubmitReasonButton.setEnabled(true);
                        AlertsHandler.showMessage(getActivity(), error, false);
                    } else {
                        if (mListener != null) {
                            mListener.onCloseClicked(false);
                        }
                    }
                }
            });
        }

        return mReportStreamerHandler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement EventsListener, otherwise attaching fails at once.
        if (context instanceof EventsListener) {
            mListener = (EventsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement EventsListener");
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Clears only the fields bound through the annotations; views found inside inflated stubs
        // keep their references.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The annotation wires close and retry, while send and submit get this listener directly when
     * their stubs are inflated.
     */
    @OnClick({R.id.close, R.id.retry_button})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.close:
                // Any mode other than rate, including report, is logged as message_close.
                BrivoNexTrackEvent.trackEvent(getContext(), "play_stream", "click", 0,
                        mMode == MODE.rate ? "rate_close" : "message_close", getEventInfo());
                if (mListener != null) {
                    // Passes true only in rate mode; the sent confirmation is hidden only when a
                    // listener is attached.
                    mListener.onCloseClicked(mMode == MODE.rate);
                    if (mMessageSentView != null) {
                        mMessageSentView.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.send_message:
                BrivoNexTrackEvent.trackEvent(getContext(), "play_stream", "click", 0,
                        "message_send", getEventInfo());
                // Ignored while a send is in flight. Blank text, as judged by Utility.isSet, sends
                // nothing and leaves the field enabled.
                if (!isProcessRunning) {
                    String message = mMessageET.getText().toString();
                    if (Utility.isSet(message)) {
                        // Shows the sending label and locks the field until onSparkSent restores
                        // both.
                        mSendMessageView.setText(getContext().getString(R.string.sending));
                        isProcessRunning = true;
                        mMessageET.setEnabled(false);
                        VideoSparkSendModal modal = new VideoSparkSendModal();
                        modal.setmMessage(message);
                        modal.setmReceiverId(mStreamItem.getmUser().getmUserId());
                        modal.setmUserId(Utility.getMyId(getContext()));
                        // The unique id is generated from the receiver's user id.
                        modal.setmUniqueId(Utility.generateUniqueRandomId(mStreamItem.getmUser().getmUserId()));
                        modal.setmSparkHash(mStreamItem.getmUser().getmSparkHash());
                        modal.setmVideoSparkHash(mStreamItem.getmUser().getmVideoSparkHash());
                        modal.setmStreamId(mStreamItem.getmStreamId());
                        getSparkSender().sendSpark(modal);
                    }
                }
                break;
            case R.id.retry_button:
                // Repeats the loading state of populateReportStreamerStub before fetching the
                // reasons again.
                mReportStreamerView.setVisibility(View.GONE);
                mErrorContainer.setVisibility(View.GONE);
                mLoader.setVisibility(View.VISIBLE);
                mLoaderErrorContainer.setVisibility(View.VISIBLE);
                getReportStreamerHandler().fetchReasons();
                break;
            case R.id.btnSubmit:
                // Needs a reason selected in the adapter; otherwise an alert asks the user to pick
                // one and nothing is sent.
                StreamBlockReason streamBlockReason = mBlockStreamerAdapter.getSelectedReason();
                if (streamBlockReason != null) {
                    mSubmitReasonButton.setEnabled(false);
                    mReportStreamerView.setVisibility(View.GONE);
                    mErrorContainer.setVisibility(View.GONE);
                    mLoader.setVisibility(View.VISIBLE);
                    mLoaderErrorContainer.setVisibility(View.VISIBLE);
                    // Extra text is attached only when the chosen reason requires it; otherwise it
                    // is reset to null so text from an earlier choice is not sent.
                    if (streamBlockReason.isExtraReasonRequired()) {
                        streamBlockReason.setmExtraReason(mExtraResonET.getText().toString());
                    } else {
                        streamBlockReason.setmExtraReason(null);
                    }
                    getReportStreamerHandler().reportUser(streamBlockReason, mStreamItem.getmStreamId());
                } else {
                    AlertsHandler.showMessage(getActivity(), R.string.pick_reason_to_block, false);
                }
                break;
        }

    }

    /**
     * Returns a fresh copy on each call, so a caller adding keys leaves the cached base untouched.
     * onRatingChanged adds "rating", and a later close event carries only stream_id, live and
     * broadcaster_id.
     */
    private HashMap<String, String> getEventInfo() {
        if (mEventInfo == null) {
            mEventInfo = new HashMap<>();
            mEventInfo.put("stream_id", mStreamItem.getmStreamId());
            mEventInfo.put("live", String.valueOf(StreamItem.isLive(mStreamItem)));
            if (mStreamItem.getmUser() != null) {
                mEventInfo.put("broadcaster_id", mStreamItem.getmUser().getmUserId());
            }
        }
        HashMap<String, String> newMap = new HashMap<>();
        newMap.putAll(mEventInfo);
        return newMap;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        HashMap<String, String> eventInfo = getEventInfo();
        // A rating of 3.5 is logged as "3.5".
        eventInfo.put("rating", String.valueOf(rating));
        BrivoNexTrackEvent.trackEvent(getContext(), "play_stream", "click", 0, "rate", eventInfo);
        // Stores the rating through StreamsDbHandler with the value truncated by intValue, so 3.5
        // becomes 3, then closes with isRated true right away.
        StreamsDbHandler.rateStream(getContext().getApplicationContext(),
                new StreamRatingModal(Utility.getMyId(getContext()), Preconditions.checkNotNull(mStreamItem.getmUser().getmUserId()),
                        mStreamItem.getmRateHash(), Float.valueOf(rating).intValue(), mStreamItem.getmStreamId(),
                        StreamRatingModal.RATE_STATUS.rated));
        mListener.onCloseClicked(true);
    }

    /**
     * True while a message send is in flight, false otherwise.
     */
    public boolean onBackPressed() {
        return isProcessRunning;
    }

    public MODE getmMode() {
        return mMode;
    }

    /**
     * Built on first use and reused for every send; only onSparkSent does anything.
     */
    private Viewer getSparkSender() {
        if (mSparkSender == null) {
            mSparkSender = new Viewer(getContext(), new Viewer.StreamViewerEventsListener() {

                @Override
                public void onStreamStatusReceived(boolean status, String message, StreamItem streamItem) {
                }

                @Override
                public void onSparkSent(boolean success, ServerCodes serverCodes, long timestamp) {
                    if (!isAdded()) return;
                    // Every result, success or failure, restores the send label and unlocks the
                    // field; success shows the sent confirmation, failure shows the server code's
                    // description.
                    isProcessRunning = false;
                    mSendMessageView.setText(getContext().getString(R.string.send));
                    mMessageET.setEnabled(true);
                    if (success) {
                        mMessageSentView.setVisibility(View.VISIBLE);
                    } else {
                        AlertsHandler.showMessage(getActivity(), serverCodes.getDesc(getActivity()), false);
                    }
                }
            });
        }

        return mSparkSender;
    }

    /**
     * Reacts only to a button becoming checked; the tag, used as an index into
     * mStreamBlockReasons, decides whether the extra reason field is shown.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (mStreamBlockReasons.get((int) compoundButton.getTag()).isExtraReasonRequired()) {
                mExtraResonContainer.setVisibility(View.VISIBLE);
            } else {
                mExtraResonContainer.setVisibility(View.GONE);
            }
        }
    }

    public enum MODE {
        rate(0), message(1), report(2);

        private int mKey;

        MODE(int key) {
            mKey = key;
        }

        public int getmKey() {
            return mKey;
        }

        /**
         * Reverses getmKey for 0, 1 and 2; any other key gives null.
         */
        public static MODE getModeFromKey(int key) {
            switch (key) {
                case 0:
                    return rate;
                case 1:
                    return message;
                case 2:
                    return report;
            }
            return null;
        }

    }

    /**
     * isRated is true when closing from rate mode or after a rating, and false for a close in
     * another mode or a finished report.
     */
    public interface EventsListener {
        void onCloseClicked(boolean isRated);

    }
}
