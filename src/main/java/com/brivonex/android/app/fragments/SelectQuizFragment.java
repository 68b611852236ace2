/*
 * Each time the view is made, the quiz is fetched again through a fresh
 * TMSelectHandler.QuizHandler, whose callbacks onQuizFetch and onQuizSubmit move the screen
 * between loader, intro, questions, bio and thanks. All of these share mQuizData: the pager
 * adapter reads the questions from it, the like and hide buttons write answers into it, and the
 * retry button reads how far it got. The intro, bio and thanks views come from ViewStubs inflated
 * on first use and kept in fields, because a stub can be inflated only once per view hierarchy.
 */
package com.brivonex.android.app.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.app.custom.HorizontalPagerIndicator;
import com.brivonex.android.app.modal.SelectQuizCompareModal;
import com.brivonex.android.app.modal.SelectQuizModal;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.EditBioHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.Utility;

/**
 * The Select compatibility quiz: an intro (skipped when started directly or resumed), one page a
 * question answered with like ("1") or hide ("0"), then the bio, then the submit and a thanks
 * screen whose button closes the quiz through SelectQuizFragmentListener. Answers are saved after
 * each one, so a quiz left half way resumes.
 */
public class SelectQuizFragment extends Fragment implements TMSelectHandler.QuizHandler.QuizHandlerListener {

    /**
     * Bundle key for the flag that newInstance stores and onCreateView reads.
     */
    private static final String ARG_STARTED_DIRECTLY = "is_quiz_started_directly";

    @BindView(R.id.pager_indicator)
    HorizontalPagerIndicator mPagerIndicator;
    @BindView(R.id.ques_completed_tv)
    TextView mQuestionsCompletedTV;
    @BindView(R.id.action_container)
    View mActionContainer;
    @BindView(R.id.quiz_container)
    View mQuizContainer;
    @BindView(R.id.loader_container)
    View mLoaderContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.progress_description)
    TextView mProgressDescriptionTV;
    @BindView(R.id.retry_container)
    View mRetryContainer;
    @BindView(R.id.retry_message_tv)
    TextView mRetryMessageTV;
    @BindView(R.id.hide_fab)
    View mHideFAB;
    @BindView(R.id.like_fab)
    View mLikeFAB;
    @BindView(R.id.questions_pager)
    ViewPager mQuestionsPager;
    @BindView(R.id.last_screen_stub)
    ViewStub mSelectQuizLastScreenStub;
    @BindView(R.id.first_screen_stub)
    ViewStub mSelectQuizFirstScreenStub;
    @BindView(R.id.bio_stub)
    ViewStub mBioStub;

    /**
     * False when the fragment has no arguments.
     */
    private boolean isQuizStartedDirectly;
    /**
     * Null until a fetch succeeds with at least one question; the adapter is created only after it
     * is set.
     */
    private SelectQuizModal mQuizData;
    private TMSelectHandler.QuizHandler mQuizHandler;
    private SelectQuizFragmentListener mSelectQuizFragmentListener;
    /**
     * Null until their stub is first inflated, and reset in onDestroyView so a new view hierarchy
     * inflates fresh stubs.
     */
    private View mFirstScreen, mBioView, mLastScreen;
    private Unbinder mUnbinder;

    public interface SelectQuizFragmentListener {
        void closeFragment(boolean minimizeApp);
    }

    /**
     * The flag goes through arguments, so a fragment re-created by the system keeps it.
     */
    public static SelectQuizFragment newInstance(boolean isQuizStartedDirectly) {
        SelectQuizFragment fragment = new SelectQuizFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_STARTED_DIRECTLY, isQuizStartedDirectly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the thanks screen's done button uses it; without a listener that button does nothing.
     */
    public void registerListener(SelectQuizFragmentListener selectQuizFragmentListener) {
        mSelectQuizFragmentListener = selectQuizFragmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_quiz, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        isQuizStartedDirectly = getArguments() != null && getArguments().getBoolean(ARG_STARTED_DIRECTLY);
        // A new handler for each view, with this fragment as its listener; onDestroyView
        // unregisters it.
        mQuizHandler = new TMSelectHandler.QuizHandler(getContext(), this);
        // Runs on every view creation, so coming back to the fragment reloads the quiz and its
        // saved answers.
        fetchQuiz();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, because the callbacks touch bound views.
        mQuizHandler.unregister();
        mUnbinder.unbind();
        // The old stub views belong to the destroyed hierarchy and must not be reused.
        mFirstScreen = mBioView = mLastScreen = null;
        super.onDestroyView();
    }

    private void fetchQuiz() {
        // A null retry message means the spinner and "please wait" are shown.
        showLoader(getString(R.string.please_wait), null);
        mQuizHandler.fetchQuizData();
    }

    /**
     * A null retry message shows the progress bar; otherwise the message and the retry button.
     */
    private void showLoader(String description, String retryMessage) {
        // For example, showLoader(null, "Network error") hides the progress bar and description
        // and shows the retry container with "Network error".
        mQuizContainer.setVisibility(View.GONE);
        mLoaderContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(retryMessage == null ? View.VISIBLE : View.GONE);
        mProgressDescriptionTV.setText(description);
        mProgressDescriptionTV.setVisibility(retryMessage == null ? View.VISIBLE : View.GONE);
        mRetryContainer.setVisibility(retryMessage == null ? View.GONE : View.VISIBLE);
        mRetryMessageTV.setText(retryMessage);
    }

    @Override
    public void onQuizFetch(boolean isSuccess, SelectQuizModal selectQuizModal, String errorMsg) {
        // An empty question list is treated as a failed fetch, since the pager and the answered
        // count both need questions.
        if (!isSuccess || selectQuizModal == null || selectQuizModal.getSelectQuizQuestionModals().isEmpty()) {
            // The server's message is shown when set; otherwise the generic one is used.
            showLoader(null, Utility.isSet(errorMsg) ? errorMsg : getString(R.string.something_went_wrong));
            return;
        }
        mQuizData = selectQuizModal;
        mLoaderContainer.setVisibility(View.GONE);
        // Set on every successful fetch, so a retry after failure builds a fresh adapter over the
        // new data.
        mQuestionsPager.setAdapter(new QuestionsPagerAdapter());
        mPagerIndicator.setViewPager(mQuestionsPager);
        // Opened straight into the quiz, or answered in part before: no intro.
        if (isQuizStartedDirectly || getAnsweredCount() > 0) {
            showQuestions();
        } else {
            // The stub is inflated only the first time; later fetches just show the kept view.
            if (mFirstScreen == null) {
                mFirstScreen = mSelectQuizFirstScreenStub.inflate();
                mFirstScreen.findViewById(R.id.start_quiz_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFirstScreen.setVisibility(View.GONE);
                        showQuestions();
                    }
                });
            }
            mFirstScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts questions whose selected option id passes Utility.isSet; for example answers "1", "0"
     * and one unset give 2.
     */
    private int getAnsweredCount() {
        int answered = 0;
        for (SelectQuizModal.SelectQuizQuestionModal question : mQuizData.getSelectQuizQuestionModals()) {
            if (Utility.isSet(question.getmSelectedOptionId())) {
                answered++;
            }
        }
        return answered;
    }

    private void showQuestions() {
        mQuizContainer.setVisibility(View.VISIBLE);
        int total = mQuizData.getSelectQuizQuestionModals().size();
        int answered = getAnsweredCount();
        // The format takes the answered count first, then the total, for example "2" and "5".
        mQuestionsCompletedTV.setText(getString(R.string.select_quiz_questions_completed, answered, total));
        // total is at least one here, because onQuizFetch rejects empty lists, so this is reached
        // only when every question has an answer.
        if (answered == total) {
            showBio();
            return;
        }
        // Jumps to the first unanswered question, not the next page; for example, with answers on
        // pages 0 and 2 of 4 it goes to page 1.
        for (int i = 0; i < total; i++) {
            if (!Utility.isSet(mQuizData.getSelectQuizQuestionModals().get(i).getmSelectedOptionId())) {
                mQuestionsPager.setCurrentItem(i);
                break;
            }
        }
    }

    private void showBio() {
        mQuizContainer.setVisibility(View.GONE);
        // The bio handler is made once with the bio view; its click listener starts the submit.
        if (mBioView == null) {
            mBioView = mBioStub.inflate();
            new EditBioHandler(getActivity(), mBioView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitQuiz();
                }
            }, new EditBioHandler.EditBioHandlerListener() {
                @Override
                public void onEditBioError(String message) {
                    AlertsHandler.showMessage(getActivity(), message, false);
                }
            }, "select");
        }
        mBioView.setVisibility(View.VISIBLE);
    }

    private void submitQuiz() {
        // The bio is hidden before the loader, so a failed submit shows only the retry screen.
        mBioView.setVisibility(View.GONE);
        showLoader(getString(R.string.please_wait), null);
        mQuizHandler.submitQuizData(mQuizData, getActivity());
    }

    @Override
    public void onQuizSubmit(boolean isSuccess, String errorMsg) {
        if (!isSuccess) {
            showLoader(null, Utility.isSet(errorMsg) ? errorMsg : getString(R.string.something_went_wrong));
            return;
        }
        // The quiz is marked as played only after the server accepts it.
        TMSelectHandler.setSelectQuizPlayed(getContext(), true);
        mLoaderContainer.setVisibility(View.GONE);
        // Inflated once, like the other stubs.
        if (mLastScreen == null) {
            mLastScreen = mSelectQuizLastScreenStub.inflate();
            mLastScreen.findViewById(R.id.quiz_done_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectQuizFragmentListener != null) {
                        // false is passed for minimizeApp.
                        mSelectQuizFragmentListener.closeFragment(false);
                    }
                }
            });
        }
        mLastScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Not used in this flow, so it does nothing.
     */
    @Override
    public void onQuizResult(boolean isSuccess, SelectQuizCompareModal selectQuizCompareModal, String errorMsg) {
    }

    /**
     * hide_fab and like_fab answer the question on screen; retry_button repeats whichever call
     * failed (the submit once the quiz is loaded, else the fetch).
     */
    @OnClick({R.id.hide_fab, R.id.like_fab, R.id.retry_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hide_fab:
            case R.id.like_fab:
                // Answers the page on screen: like stores "1", hide "0"; answering a page again
                // overwrites its earlier answer.
                mQuizData.getSelectQuizQuestionModals().get(mQuestionsPager.getCurrentItem())
                        .setmSelectedOptionId(view.getId() == R.id.like_fab ? "1" : "0");
                // Saved before moving on, so a quiz left at this point resumes with this answer.
                mQuizHandler.saveQuizData(mQuizData);
                // Moves to the first unanswered page, or to the bio once all are answered.
                showQuestions();
                break;
            case R.id.retry_button:
                // When every question has an answer, the failure came from the submit; for example
                // 5 of 5 answered submits again, and 3 of 5 fetches again.
                if (mQuizData != null && getAnsweredCount() == mQuizData.getSelectQuizQuestionModals().size()) {
                    mQuizHandler.submitQuizData(mQuizData, getActivity());
                    showLoader(getString(R.string.please_wait), null);
                } else {
                    // A new fetch runs onQuizFetch again, which rebuilds the adapter from the
                    // fetched data.
                    fetchQuiz();
                }
                break;
        }
    }

    /**
     * Back moves from the bio to the last question, or one question back. True means it was
     * consumed here; false leaves it to the activity.
     */
    public boolean onBackPressed() {
        // The bio check comes first, because the quiz container is hidden while the bio shows.
        if (mBioView != null && mBioView.getVisibility() == View.VISIBLE) {
            mBioView.setVisibility(View.GONE);
            mQuizContainer.setVisibility(View.VISIBLE);
            return true;
        }
        // mQuizContainer is null once the views are unbound, so back after onDestroyView falls
        // through to false.
        if (mQuizContainer != null && mQuizContainer.getVisibility() == View.VISIBLE
                && mQuestionsPager.getCurrentItem() > 0) {
            // Only moves the pager; the answer on the page left stays.
            mQuestionsPager.setCurrentItem(mQuestionsPager.getCurrentItem() - 1);
            return true;
        }
        return false;
    }

    private class QuestionsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // mQuizData is set before this adapter is created, so it is never null here.
            return mQuizData.getSelectQuizQuestionModals().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a plain TextView built in code with the question text; no layout is
            // inflated.
            TextView questionTV = new TextView(container.getContext());
            questionTV.setGravity(Gravity.CENTER);
            questionTV.setTextSize(22);
            questionTV.setText(mQuizData.getSelectQuizQuestionModals().get(position).getmQuestion());
            container.addView(questionTV);
            return questionTV;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view returned by instantiateItem is the page object, so it is what gets removed.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own view, so identity is the match.
            return view == object;
        }
    }
}
