/*
 * Shows how the user's quiz answers compare with one match's: a percentage, an optional quote and
 * text, and a list of paired responses, or a locked view that offers to join. onCreate reads the
 * newInstance arguments and sets the lock from whether the app's user has a select record.
 * onCreateView binds the views and starts a fetch through a lazily made quiz handler. Its result
 * callback copies the new data into the held modal and calls toggleView, which switches between
 * loading, retry and results and fills the results through loadResults. reInitialize swaps in
 * another match and refetches only while a view exists.
 */
package com.brivonex.android.app.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.adapter.SelectQuizCompareAdapter;
import com.brivonex.android.app.modal.SelectQuizCompareModal;
import com.brivonex.android.app.modal.SelectQuizModal;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.io.model.Select;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

public class SelectQuizResultFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String SELECT_QUIZ_COMPARE =
            "select_quiz_compare";
    private static final String COMPATIBILITY_TEXT =
            "compatibility_text";
    private static final String SELECT_QUOTE =
            "select_quote";
    private static final String IS_MATCH_SELECT =
            "is_match_select";

    @BindView(R.id.scrollview)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.dots)
    TextView mDotsTV;

    @BindView(R.id.match_image_iv)
    ImageView mMatchIV;
    @BindView(R.id.user_image_iv)
    ImageView mUserIV;
    @BindView(R.id.you_and_match_tv)
    TextView mYouAndMatchTV;
    @BindView(R.id.percent_match_tv)
    TextView mPercentMatchTV;
    @BindView(R.id.compatibility_string_tv)
    TextView mCompatibilityStringTV;
    @BindView(R.id.compatibility_quote_tv)
    TextView mCompatibilityQuoteTV;
    @BindView(R.id.responses_rv)
    RecyclerView mResponsesRV;
    @BindView(R.id.result_container)
    View mResultContainer;
    @BindView(R.id.loader_container)
    View mLoaderContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.retry_container)
    View mRetryContainer;
    @BindView(R.id.retry_message_tv)
    TextView mRetryMessageTV;


    @BindView(R.id.join_select_button)
    Button mJoinSelectButton;
    @BindView(R.id.join_select_button_container)
    View mJoinSelectButtonContainer;
    @BindView(R.id.extra_padding_for_button)
    View mExtraPaddingForButton;

    private String mCompatibilityText;
    private String mSelectQuote;
    /**
     * Holds the match's URLs and id from the arguments; a successful fetch overwrites only its
     * responses, percent and lock.
     */
    private SelectQuizCompareModal mSelectQuizCompareModal;
    private SelectQuizCompareAdapter mSelectQuizCompareAdapter;
    private SelectQuizCompareListener mSelectQuizCompareListener;
    /**
     * Doubles as the marker that the current view already has an adapter; onDestroyView resets it
     * so the next view builds a fresh one.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True when the app's current user has a select record; computed only in onCreate and reused
     * by reInitialize and the fetch callback.
     */
    private boolean isTmSelect;
    private boolean isMatchSelect;
    private TMSelectHandler.QuizHandler mQuizHandler;
    private String mMatchId;
    /**
     * Non-null exactly while views are bound, which reInitialize checks before fetching.
     */
    private Unbinder mUnbinder;

    public SelectQuizResultFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSelectQuizCompareModal =
                    getArguments().getParcelable(SELECT_QUIZ_COMPARE);
            mCompatibilityText = getArguments().getString(COMPATIBILITY_TEXT);
            mSelectQuote = getArguments().getString(SELECT_QUOTE);
            isMatchSelect = getArguments().getBoolean(IS_MATCH_SELECT);
            // Lock example: a user with no select record who opens a select match gets isTmSelect
            // false and isMatchSelect true, so the comparison is locked; if either condition
            // fails, it is unlocked.
            Select selectUser = BrivoNexApplication.getInstance().getAppState().getUser().select;
            isTmSelect = selectUser != null;
            mSelectQuizCompareModal.setLocked(!isTmSelect && isMatchSelect);
            mMatchId = mSelectQuizCompareModal.getmMatchId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_quiz_result, container, false);

        // Views must be bound before fetchQuizCompareData runs, because it calls toggleView at
        // once, and toggleView writes to them.
        mUnbinder = ButterKnife.bind(this, view);

        fetchQuizCompareData();

        return view;
    }

    /**
     * The first true flag wins: showProgress shows the loading state, otherwise showRetry shows
     * retryText, otherwise the results are shown and filled. For example, toggleView(false, true,
     * "Offline") hides the results and shows the loader container with that retry message.
     */
    private void toggleView(boolean showProgress, boolean showRetry, String retryText) {
        if (showProgress) {
            mProgressBar.setVisibility(View.VISIBLE);
            mRetryContainer.setVisibility(View.GONE);
            mResultContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.VISIBLE);
        } else if (showRetry) {
            mProgressBar.setVisibility(View.GONE);
            mRetryContainer.setVisibility(View.VISIBLE);
            mRetryMessageTV.setText(retryText);
            mResultContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mRetryContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.GONE);
            mResultContainer.setVisibility(View.VISIBLE);
            loadResults();
        }
    }

    private void fetchQuizCompareData() {

        // The request goes out before the loading state is shown; its outcome arrives later in
        // onQuizResult, set up in getmQuizHandler.
        getmQuizHandler().fetchQuizResultData(mMatchId, isMatchSelect);
        toggleView(true, false, null);
    }

    /**
     * Fills the result views from mSelectQuizCompareModal; only the results branch of toggleView
     * calls it.
     */
    private void loadResults() {
        // Both photos are cropped by CircleTransformation; the match photo always loads from its
        // URL.
        Picasso.get().load(mSelectQuizCompareModal.getmMatchUrl())
                .transform(new CircleTransformation()).into(mMatchIV);

        if (Utility.isSet(mSelectQuizCompareModal.getmUserUrl())) {
            Picasso.get().load(mSelectQuizCompareModal.getmUserUrl())
                    .transform(new CircleTransformation()).into(mUserIV);
        } else {
            // With no user photo URL, a bundled placeholder chosen by Utility.isMale is shown
            // instead.
            int placeHolder = Utility.isMale(getContext()) ?
                    R.drawable.dummy_male : R.drawable.dummy_female;
            Picasso.get().load(placeHolder)
                    .transform(new CircleTransformation()).into(mUserIV);
        }

        // A percent of 72 shows as "72%".
        mPercentMatchTV.setText(mSelectQuizCompareModal.getmPercent() + "%");

        // A locked comparison hides the quote, the compatibility text and the dots. An unlocked
        // one shows the text, using a fallback resource when none was given, and shows the quote
        // only if one was given.
        if (!mSelectQuizCompareModal.isLocked()) {
            if (Utility.isSet(mSelectQuote)) {
                // The quote is inserted into the compatibility_quote format string, and the result
                // is parsed as HTML before display.
                mCompatibilityQuoteTV.setText(Html.fromHtml(String.format(
                        getContext().getString(R.string.compatibility_quote), mSelectQuote
                )));
                mCompatibilityQuoteTV.setVisibility(View.VISIBLE);
            } else {
                mCompatibilityQuoteTV.setVisibility(View.GONE);
            }
            if (Utility.isSet(mCompatibilityText)) {
                mCompatibilityStringTV.setText(Html.fromHtml(mCompatibilityText));
            } else {
                mCompatibilityStringTV.setText(R.string.compatibility_text_fallback);
            }
            mCompatibilityStringTV.setVisibility(View.VISIBLE);
            mDotsTV.setVisibility(View.VISIBLE);
        } else {
            mCompatibilityQuoteTV.setVisibility(View.GONE);
            mCompatibilityStringTV.setVisibility(View.GONE);
            mDotsTV.setVisibility(View.GONE);
        }

        // The extra padding, the join container and the join button's listener all follow the
        // lock, so the join case in onClick can only fire for a locked comparison.
        mExtraPaddingForButton.setVisibility(mSelectQuizCompareModal.isLocked() ? View.VISIBLE : View.GONE);

        // The adapter is created on the first load of each view. Later loads, such as after a
        // retry, reuse it through changeList with the new responses and lock state.
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            mResponsesRV.setLayoutManager(mLinearLayoutManager);

            mSelectQuizCompareAdapter =
                    new SelectQuizCompareAdapter(getContext(),
                            mSelectQuizCompareModal.getmMatchUrl(),
                            mSelectQuizCompareModal.getmUserUrl(),
                            mSelectQuizCompareModal.getmSelectQuizQuesCompareResps(),
                            mSelectQuizCompareModal.isLocked());

            mResponsesRV.setAdapter(mSelectQuizCompareAdapter);
            mResponsesRV.setNestedScrollingEnabled(false);
        } else {
            mSelectQuizCompareAdapter.changeList(mSelectQuizCompareModal.getmSelectQuizQuesCompareResps(),
                    mSelectQuizCompareModal.getmMatchUrl(),
                    mSelectQuizCompareModal.getmUserUrl(),
                    mSelectQuizCompareModal.isLocked());
        }

        mJoinSelectButtonContainer.setVisibility(mSelectQuizCompareModal.isLocked() ? View.VISIBLE : View.GONE);

        // Users without a select record see the take_quiz label; otherwise the label from the
        // layout is kept.
        if (!isTmSelect) {
            mJoinSelectButton.setText(getString(R.string.take_quiz));
        }

        mJoinSelectButton.setOnClickListener(mSelectQuizCompareModal.isLocked() ? this : null);

    }

    /**
     * Handles taps on the retry, close and scroll views bound through ButterKnife, and on the join
     * button, whose listener loadResults sets only when the comparison is locked.
     */
    @Override
    @OnClick({R.id.retry_button, R.id.close_iv, R.id.scrollview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_select_button:
                PackagesFragment packagesFragment = PackagesFragment
                        .newInstance("select_quiz_result", "select", "");
                packagesFragment.show(getActivity().getSupportFragmentManager(), "PackagesFragment");
                break;
            case R.id.close_iv:
                // Closing is left to the registered listener; with none registered, the tap does
                // nothing.
                if (mSelectQuizCompareListener != null) {
                    mSelectQuizCompareListener.closeFragment();
                }
                break;
            case R.id.retry_button:
                fetchQuizCompareData();
                break;
        }
    }

    /**
     * Creates the handler once and keeps it when the view is recreated; onDestroyView unregisters
     * it but does not clear the field.
     */
    private TMSelectHandler.QuizHandler getmQuizHandler() {
        if (mQuizHandler == null) {
            mQuizHandler = new TMSelectHandler.QuizHandler(getContext(), new TMSelectHandler.QuizHandler.QuizHandlerListener() {
                @Override
                public void onQuizFetch(boolean success,
                                        SelectQuizModal selectQuizModal, String errorMessage) {

                }

                @Override
                public void onQuizResult(boolean success,
                                         SelectQuizCompareModal selectQuizCompareModal, String errorMessage) {
                    // On success only the responses and percent are copied into the held modal, so
                    // its URLs and match id stay as they were. The lock is reapplied before the
                    // results are shown.
                    if (success) {
                        mSelectQuizCompareModal.setmSelectQuizQuesCompareResps(
                                selectQuizCompareModal.getmSelectQuizQuesCompareResps());
                        mSelectQuizCompareModal.setmPercent(
                                selectQuizCompareModal.getmPercent());
                        mSelectQuizCompareModal.setLocked(!isTmSelect && isMatchSelect);
                        toggleView(false, false, null);
                    } else {
                        // On failure, the handler's error message becomes the retry text.
                        toggleView(false, true, errorMessage);
                    }
                }

                @Override
                public void onQuizSubmit(boolean success, String error) {

                }

            });
        }
        return mQuizHandler;
    }

    @Override
    public void onDestroyView() {
        getmQuizHandler().unregister();
        mUnbinder.unbind();
        // Clearing mUnbinder tells reInitialize the view is gone. Clearing the layout manager
        // makes the next loadResults build a new adapter for the new RecyclerView.
        mUnbinder = null;
        mLinearLayoutManager = null;
        super.onDestroyView();
    }

    /**
     * Implemented by the host to remove this fragment when the close icon is tapped.
     */
    public interface SelectQuizCompareListener {
        void closeFragment();
    }

    public static SelectQuizResultFragment newInstance(SelectQuizCompareModal selectQuizCompareModal,
                                                       String compatibilityText, String selectQuote,
                                                       boolean isMatchSelect) {
        SelectQuizResultFragment fragment = new SelectQuizResultFragment();
        Bundle args = new Bundle();
        args.putParcelable(SELECT_QUIZ_COMPARE, selectQuizCompareModal);
        args.putString(COMPATIBILITY_TEXT, compatibilityText);
        args.putString(SELECT_QUOTE, selectQuote);
        args.putBoolean(IS_MATCH_SELECT, isMatchSelect);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows another match's comparison in the fragment already on screen, fetching it again when
     * the views exist.
     */
    public void reInitialize(SelectQuizCompareModal selectQuizCompareModal, String compatibilityText,
                             String selectQuote, boolean isMatchSelect) {
        mSelectQuizCompareModal = selectQuizCompareModal;
        mCompatibilityText = compatibilityText;
        mSelectQuote = selectQuote;
        this.isMatchSelect = isMatchSelect;
        // The lock uses the isTmSelect value set in onCreate, which is not recomputed here.
        mSelectQuizCompareModal.setLocked(!isTmSelect && isMatchSelect);
        mMatchId = mSelectQuizCompareModal.getmMatchId();
        if (mUnbinder != null) {
            fetchQuizCompareData();
        }
    }

    /**
     * Null unregisters.
     */
    public void registerListener(SelectQuizCompareListener selectQuizCompareListener) {
        mSelectQuizCompareListener = selectQuizCompareListener;
    }

    /**
     * Returns the match id from the latest onCreate or reInitialize.
     */
    public String getMatchId() {
        return mMatchId;
    }
}
