/*
 * Hosts a purchase-and-quiz flow: it reads launch options from the intent, then picks one screen
 * state (loader or error, free-trial offer, trial success, or quiz) through toggleView. toggleView
 * shows or hides the stub-inflated action screen, the loader and the quiz fragment. The chosen
 * state, the counters and the match ids are written to the saved-instance bundle and read back on
 * recreation, where the quiz fragment is looked up again and its close listener is attached again.
 * Showing the trial offer, starting or ending the quiz, and the referral sheet log analytics
 * events, most built from the same counters. Back presses go first to a running quiz, then to a
 * quit dialog for members who have not played the quiz, and otherwise to a bottom sheet that must
 * be shown before a second dismissal finishes the activity.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.fragments.SelectQuizFragment;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.invite.ReferralFragment;
import com.brivonex.android.app.modal.SelectModePackageModal;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TMSelectSingleActionUIHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.io.model.TrialPackage;
import com.brivonex.android.v2.app.billing.PostPaymentProcessing;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v4.TMMainActivity;

import java.util.HashMap;

public class TMSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bottom sheet behavior of this activity instance, assigned in onCreate.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Intent extra key that callingIntent reads the match hash from; it is public, so code that
     * builds the intent can use the same key.
     */
    public static String CONSTANT_MATCH_HASH = "match_hash";
    /**
     * Set in onDestroy from isSaved, so it is true after an instance that had saved its state was
     * destroyed; being static, it is shared by all instances and holds the value from the last one
     * destroyed.
     */
    public static boolean isKilled;
    private SelectModePackageModal mSelectModePackageModal;
    /**
     * Current screen state; onSaveInstanceState saves it as its enum key, and restoreData uses
     * that key to rebuild the same screen.
     */
    private SELECT_VIEW mSelectView;
    private String launchSource;
    private String mMatchId;
    private Context mContext;
    private TMSelectSingleActionUIHandler mTMSelectSingleActionUIHandler;
    private View mSelectActionScreen;
    private boolean isResumed;
    /**
     * True once toggleQuiz has put the quiz fragment in place; onBackPressed asks the fragment to
     * handle back only while this is set.
     */
    private boolean isQuizStarted = false;
    private boolean isQuizStartedDirectly;
    private boolean isFavViewed;
    /**
     * mLikesDone, mSparksDone and mHidesDone use -1 for a count that was not passed; each
     * analytics map adds a count only when it is 0 or more.
     */
    private int mLikesDone;
    private int mSparksDone;
    private int mHidesDone;
    private RelativeLayout layoutBottomSheet;
    private SelectQuizFragment mQuizFragment;
    /**
     * Set in onSaveInstanceState and copied into isKilled when the activity is destroyed.
     */
    private boolean isSaved = false;
    private boolean freeTrailEligible;
    private String mMatchHash;

    @BindView(R.id.retry_container)
    View mRetryContainer;

    @BindView(R.id.retry_message_tv)
    TextView mRetryMsgTV;

    @BindView(R.id.loader_container)
    View mLoaderContainer;

    @BindView(R.id.select_intro_action_screen_stub)
    ViewStub mSelectActionScreenStub;

    @BindView(R.id.select_packages_screen_stub)
    ViewStub mSelectPackagesScreenStub;

    @BindView(R.id.select_packages_screen_stub_discount)
    ViewStub mSelectPackagesScreenStubDiscount;

    @BindView(R.id.quiz_container)
    View mQuizContainer;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmselect);
        // Binds the @BindView fields after setContentView, so they are non-null for everything
        // below.
        ButterKnife.bind(this);
        Log.e("paymentStatus", "TMSelectActivity");

        // Portrait is forced only below Android O; on O and later this code leaves the requested
        // orientation unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // mContext must be set before callingIntent, which passes it to TMSelectHandler.
        mContext = this;
        callingIntent(getIntent());

        // On a fresh start, free trial wins over a direct quiz start when both are set, and with
        // neither set no view is toggled. On recreation, restoreData overwrites the values just
        // read from the intent, except freeTrailEligible, which is not saved or restored.
        if (null == savedInstanceState) {
            if (freeTrailEligible) {
                toggleView(SELECT_VIEW.free_trial, null);
            } else if (isQuizStartedDirectly) {
                toggleView(SELECT_VIEW.quiz, null);
            }
        } else {
            restoreData(savedInstanceState);
        }

        // The sheet starts hidden; toggleBottomSheet later expands it from this state.
        layoutBottomSheet = findViewById(R.id.sparks_and_select_close_popup);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Reads back the fields written by onSaveInstanceState under the same keys. A missing
     * mSelectView key gives -1, which getSelectViewFromInt turns into null, and then no screen is
     * rebuilt.
     */
    private void restoreData(Bundle savedData) {
        if (null != savedData) {
            mSelectModePackageModal = savedData.getParcelable("mSelectModePackageModal");
            mSelectView = SELECT_VIEW.getSelectViewFromInt(savedData.getInt("mSelectView", -1));
            launchSource = savedData.getString("launchSource");
            isQuizStartedDirectly = savedData.getBoolean("isQuizStartedDirectly");
            isFavViewed = savedData.getBoolean("isFavViewed");
            mLikesDone = savedData.getInt("mLikesDone", -1);
            mSparksDone = savedData.getInt("mSparksDone", -1);
            mHidesDone = savedData.getInt("mHidesDone", -1);
            mMatchId = savedData.getString("mMatchId");
            mMatchHash = savedData.getString("mMatchHash");

            isQuizStarted = savedData.getBoolean("isQuizStarted");
            // The loader state is not rebuilt here, and neither is a null state.
            if (null != mSelectView && mSelectView != SELECT_VIEW.loader) {
                // The fragment manager recreates the quiz fragment itself, so the existing
                // instance is found through its container instead of a new one being made, and its
                // close listener is registered again.
                mQuizFragment = (SelectQuizFragment) getSupportFragmentManager().findFragmentById(R.id.quiz_container);
                if (null != mQuizFragment) {
                    mQuizFragment.registerListener(new SelectQuizFragment.SelectQuizFragmentListener() {
                        @Override
                        public void closeFragment(boolean minimizeApp) {
                            // Unlike the listener attached in toggleQuiz, this one finishes
                            // without starting TMMainActivity.
                            if (minimizeApp) {
                                Utility.minimizeApp(TMSelectActivity.this);
                            } else {
                                // favorites_viewed is added only when mLikesDone is 0 or more; it
                                // has no check of its own.
                                HashMap<String, String> eventProperties = new HashMap();
                                if (Utility.isSet(mMatchId)) {
                                    eventProperties.put("match_id", mMatchId);
                                }
                                eventProperties.put("source", launchSource);
                                if (mLikesDone >= 0) {
                                    eventProperties.put("likes_done", String.valueOf(mLikesDone));
                                }
                                if (mHidesDone >= 0) {
                                    eventProperties.put("hides_done", String.valueOf(mHidesDone));
                                }
                                if (mSparksDone >= 0) {
                                    eventProperties.put("sparks_done", String.valueOf(mSparksDone));
                                }
                                if (mLikesDone >= 0) {
                                    eventProperties.put("favorites_viewed", String.valueOf(isFavViewed));
                                }
                                BrivoNexTrackEvent.trackEvent(mContext, "select", "quiz", 0L, "quiz_ended", eventProperties);
                                try {
                                    finish();
                                } catch (IllegalArgumentException ex) {

                                }
                            }
                        }


                    });
                }
                // For the quiz state, toggleQuiz reuses the fragment found above; if none was
                // found, it creates a new one.
                toggleView(mSelectView, null);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the fields are updated; a new intent does not switch the visible screen.
        callingIntent(intent);
        super.onNewIntent(intent);
    }

    private void callingIntent(Intent intent) {
        // With no extras nothing changes, so the values from the previous intent stay.
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // Missing extras fall back to "default" for the source, false for the flags, -1 for
            // the counts and null for the ids.
            launchSource = bundle.getString("source", "default");
            isQuizStartedDirectly = bundle.getBoolean("start_quiz", false);
            mLikesDone = bundle.getInt("likes_done", -1);
            mHidesDone = bundle.getInt("hides_done", -1);
            mSparksDone = bundle.getInt("sparks_done", -1);
            isFavViewed = bundle.getBoolean("fav_viewed", false);
            freeTrailEligible = bundle.getBoolean("free_trial", false);
            mMatchId = bundle.getString("match_id");
            mMatchHash = bundle.getString(CONSTANT_MATCH_HASH, null);

            //select members who haven't played the quiz yet go straight to it
            if (!isQuizStartedDirectly && TMSelectHandler.isSelectMember(mContext) && !TMSelectHandler.isSelectQuizPlayed(mContext)) {
                isQuizStartedDirectly = true;
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Marks that state was saved, so onDestroy can report it through isKilled.
        isSaved = true;
        outState.putParcelable("mSelectModePackageModal", mSelectModePackageModal);
        // If mSelectView is null, the key is left out and restoreData reads -1.
        if (null != mSelectView) {
            outState.putInt("mSelectView", mSelectView.getmKey());
        }
        outState.putString("launchSource", launchSource);
        // Ids rejected by Utility.isSet are left out and read back as null.
        if (Utility.isSet(mMatchId)) {
            outState.putString("mMatchId", mMatchId);
        }
        if (Utility.isSet(mMatchHash)) {
            outState.putString("mMatchHash", mMatchHash);
        }
        outState.putBoolean("isQuizStartedDirectly", isQuizStartedDirectly);
        outState.putBoolean("isFavViewed", isFavViewed);
        outState.putInt("mLikesDone", mLikesDone);
        outState.putInt("mSparksDone", mSparksDone);
        outState.putInt("mHidesDone", mHidesDone);

        outState.putBoolean("isQuizStarted", isQuizStarted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The quiz fragment is asked only after the quiz has started; a true result means it
        // handled the back press itself.
        if (isQuizStarted && mQuizFragment.onBackPressed()) {
            return;
        }

        // Members who have not played the quiz get a dialog instead of the bottom sheet. Only the
        // negative button acts, by minimizing the app, and the activity stays open.
        if (TMSelectHandler.isSelectMember(mContext) && !TMSelectHandler.isSelectQuizPlayed(mContext)) {
            AlertsHandler.showSimpleSelectDialog(mContext,
                    R.string.select_nudge_text_on_success_back,
                    R.string.continue_caps,
                    R.string.quit_anyway,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.negative_button_tv:
                                    //Quit Select
                                    Utility.minimizeApp(TMSelectActivity.this);
                            }

                        }
                    }
            );

            return;
        }
        // toggleBottomSheet shows the sheet first, and finishes the activity once it is expanded.
        toggleBottomSheet();
    }

    /**
     * Records the state before switching, so it is what onSaveInstanceState stores. For error, o
     * is cast to the message string; the other states ignore o.
     */
    private void toggleView(SELECT_VIEW select_view, Object o) {
        mSelectView = select_view;

        switch (select_view) {
            case error:
                toggleLoader(true, (String) o);
                break;
            case loader:
                toggleLoader(false, null);
                break;
            case free_trial:
            // All these states go to toggleMainScreen, which shows something only for free_trial
            // and free_trial_success; for the rest it just hides the loader.
            case get_started:
            case packages:
            case packages_success:
            case free_trial_success:
                toggleMainScreen(select_view);
                break;
            case discount:
                toggleMainScreen(select_view);
                break;

            case discount_success:
                toggleMainScreen(select_view);
                break;
            case quiz:
                toggleQuiz(true);
                break;
        }
    }

    /**
     * The keys are what the saved state stores, so getSelectViewFromInt must map each key back to
     * the constant built with it.
     */
    private enum SELECT_VIEW {
        error(0),
        loader(1),
        packages(2),
        get_started(3),
        free_trial(4),
        free_trial_success(5),
        packages_success(6),
        quiz(7),
        discount(8),
        discount_success(9);


        private int mKey;

        SELECT_VIEW(int key) {
            mKey = key;
        }

        /**
         * Unknown keys, such as the -1 default from restoreData, return null.
         */
        public static SELECT_VIEW getSelectViewFromInt(int key) {
            switch (key) {
                case 0:
                    return error;
                case 1:
                    return loader;
                case 2:
                    return packages;
                case 3:
                    return get_started;
                case 4:
                    return free_trial;
                case 5:
                    return free_trial_success;
                case 6:
                    return packages_success;
                case 7:
                    return quiz;
                case 8:
                    return discount;
                case 9:

                    return discount_success;

                default:
                    return null;
            }
        }

        public int getmKey() {
            return mKey;
        }
    }

    /**
     * Inflates the action screen stub and creates its handler on first use only; the null check
     * matters because a ViewStub can be inflated just once. onClick and onDestroy read
     * mTMSelectSingleActionUIHandler directly, so it stays null until this has run.
     */
    private TMSelectSingleActionUIHandler getmTMSelectSingleActionUIHandler() {
        if (null == mSelectActionScreen) {
            mSelectActionScreen = mSelectActionScreenStub.inflate();
            mTMSelectSingleActionUIHandler = new TMSelectSingleActionUIHandler(this, mSelectActionScreen, "Start Free Trial", this, "");
        }
        return mTMSelectSingleActionUIHandler;

    }


    /**
     * Shows the loader container in both modes. In error mode the progress bar is swapped for the
     * retry container, showing the given message, or the default server error text when no message
     * is set.
     */
    private void toggleLoader(boolean error, String errorMsg) {

        if (null != mSelectActionScreen) {
            mSelectActionScreen.setVisibility(View.GONE);
        }
        mLoaderContainer.setVisibility(View.VISIBLE);
        if (error) {
            mProgressBar.setVisibility(View.GONE);
            mRetryContainer.setVisibility(View.VISIBLE);
            if (Utility.isSet(errorMsg)) {
                mRetryMsgTV.setText(errorMsg);
            } else {
                mRetryMsgTV.setText(R.string.SERVER_ERROR_SMALL);
            }
        } else {
            mRetryContainer.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the loader and builds the shared analytics properties. Example: mMatchId unset, likes
     * 3, hides -1, sparks 0 and favorites false give source, likes_done=3, sparks_done=0 and
     * favorites_viewed=false, with no match_id or hides_done.
     */
    private void toggleMainScreen(final SELECT_VIEW select_view) {
        mLoaderContainer.setVisibility(View.GONE);
        HashMap<String, String> eventProperties = new HashMap();
        if (Utility.isSet(mMatchId)) {
            eventProperties.put("match_id", mMatchId);
        }
        eventProperties.put("source", launchSource);
        if (mLikesDone >= 0) {
            eventProperties.put("likes_done", String.valueOf(mLikesDone));
        }
        if (mHidesDone >= 0) {
            eventProperties.put("hides_done", String.valueOf(mHidesDone));
        }
        if (mSparksDone >= 0) {
            eventProperties.put("sparks_done", String.valueOf(mSparksDone));
        }
        if (mLikesDone >= 0) {
            eventProperties.put("favorites_viewed", String.valueOf(isFavViewed));
        }

        Bundle bundle = new Bundle();

        switch (select_view) {
            case free_trial:
                BrivoNexTrackEvent.trackEvent(mContext, "select", "buy_trial", 0L, "view", eventProperties);
                // The getter inflates the stub if needed, so mSelectActionScreen is non-null on
                // the next line.
                getmTMSelectSingleActionUIHandler().toggleMainScreen(true);
                mSelectActionScreen.setVisibility(View.VISIBLE);

                //track fb event for paywall view
                bundle.putString("type", "select");
                bundle.putString("subType", "trial_package");
                // The age comes from shared preferences under USER_AGE and is sent with both
                // events below.
                bundle.putString("age", SPHandler.getString(mContext, "USER_AGE"));
                TrackEventToFbAsyncTask.trackEvent("fb_mobile_content_view", bundle);
                TrackEventToFbAsyncTask.trackEvent("productPageViewed", bundle, "payments");

                break;

            case free_trial_success:
                // The second argument is true while the quiz has not been played.
                getmTMSelectSingleActionUIHandler().toggleSuccessScreen(true, !TMSelectHandler.isSelectQuizPlayed(mContext));
                mSelectActionScreen.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Logs quiz_started on every call, including when restoreData rebuilds the quiz screen, then
     * hides the loader and the action screen. With show set, the fragment is created only if none
     * exists and is placed by replace, so a repeat call swaps in the same instance rather than
     * stacking another.
     */
    private void toggleQuiz(boolean show) {
        HashMap<String, String> eventProperties = new HashMap();
        if (Utility.isSet(mMatchId)) {
            eventProperties.put("match_id", mMatchId);
        }
        eventProperties.put("source", launchSource);
        if (mLikesDone >= 0) {
            eventProperties.put("likes_done", String.valueOf(mLikesDone));
        }
        if (mHidesDone >= 0) {
            eventProperties.put("hides_done", String.valueOf(mHidesDone));
        }
        if (mSparksDone >= 0) {
            eventProperties.put("sparks_done", String.valueOf(mSparksDone));
        }
        if (mLikesDone >= 0) {
            eventProperties.put("favorites_viewed", String.valueOf(isFavViewed));
        }
        BrivoNexTrackEvent.trackEvent(mContext, "select", "quiz", 0L, "quiz_started", eventProperties);

        mLoaderContainer.setVisibility(View.GONE);
        if (null != mSelectActionScreen) {
            mSelectActionScreen.setVisibility(View.GONE);
        }


        if (show) {
            if (null == mQuizFragment) {
                // The fragment gets isQuizStartedDirectly only when it is created; later intents
                // do not reach an existing fragment.
                mQuizFragment = SelectQuizFragment.newInstance(isQuizStartedDirectly);
                mQuizFragment.registerListener(new SelectQuizFragment.SelectQuizFragmentListener() {
                    @Override
                    public void closeFragment(boolean minimizeApp) {
                        // Minimizing leaves the activity running. The other path logs quiz_ended,
                        // finishes, opens TMMainActivity, and drops any IllegalArgumentException
                        // thrown along the way.
                        if (minimizeApp) {
                            Utility.minimizeApp(TMSelectActivity.this);
                        } else {
                            HashMap<String, String> eventProperties = new HashMap();
                            if (Utility.isSet(mMatchId)) {
                                eventProperties.put("match_id", mMatchId);
                            }
                            eventProperties.put("source", launchSource);
                            if (mLikesDone >= 0) {
                                eventProperties.put("likes_done", String.valueOf(mLikesDone));
                            }
                            if (mHidesDone >= 0) {
                                eventProperties.put("hides_done", String.valueOf(mHidesDone));
                            }
                            if (mSparksDone >= 0) {
                                eventProperties.put("sparks_done", String.valueOf(mSparksDone));
                            }
                            if (mLikesDone >= 0) {
                                eventProperties.put("favorites_viewed", String.valueOf(isFavViewed));
                            }
                            BrivoNexTrackEvent.trackEvent(mContext, "select", "quiz", 0L, "quiz_ended", eventProperties);
                            try {
                                finish();
                                TMMainActivity.startActivity(TMSelectActivity.this, true, true);
                            } catch (IllegalArgumentException ex) {

                            }
                        }
                    }


                });
            }

            // Set before the commit, so onBackPressed sends back presses to the fragment from here
            // on.
            isQuizStarted = true;
            mQuizContainer.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.quiz_container, mQuizFragment).commit();
        }
    }

    @OnClick({R.id.select_action_button, R.id.ok_fab, R.id.share_code_from_popup, R.id.close_spark_select_popup})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Logs the click, claims the trial package for "select", fires the post-payment event
            // with the current user, then goes straight to the quiz. The progress bar is switched
            // on before these calls and off after them, within this one method.
            case R.id.select_action_button:
                HashMap<String, String> eventProperties = new HashMap();
                if (Utility.isSet(mMatchId)) {
                    eventProperties.put("match_id", mMatchId);
                }

                eventProperties.put("source", launchSource);
                if (mLikesDone >= 0) {
                    eventProperties.put("likes_done", String.valueOf(mLikesDone));
                }
                if (mHidesDone >= 0) {
                    eventProperties.put("hides_done", String.valueOf(mHidesDone));
                }
                if (mSparksDone >= 0) {
                    eventProperties.put("sparks_done", String.valueOf(mSparksDone));
                }
                if (mLikesDone >= 0) {
                    eventProperties.put("favorites_viewed", String.valueOf(isFavViewed));

                }
                BrivoNexTrackEvent.trackEvent(mContext, "select", "buy_trial", 0L,
                        "clicked", eventProperties);
                // Uses the field directly, so the handler must already have been created by
                // getmTMSelectSingleActionUIHandler.
                mTMSelectSingleActionUIHandler.toggleProgressbar(true);

                mTMSelectSingleActionUIHandler.toggleProgressbar(true);
                TrialPackage.claimTrialPackage("select");
                User user = BrivoNexApplication.getInstance().getAppState().getUser();
                (new PostPaymentProcessing(this, this, "")).fireSelectTrialEvent(user);

                mTMSelectSingleActionUIHandler.toggleProgressbar(false);

                toggleView(SELECT_VIEW.quiz, null);

                break;
            case R.id.ok_fab:
                //start select quiz
                if (!TMSelectHandler.isSelectQuizPlayed(mContext)) {
                    toggleView(SELECT_VIEW.quiz, null);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("IS_SELECT_BOUGHT", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }


                break;

            case R.id.share_code_from_popup:
                // Referral shares log only the source, not the counters.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("source", launchSource);
                BrivoNexTrackEvent.trackEvent(mContext, "select", "referral", 0L,
                        "share_clicked", hashMap);
                ReferralFragment.shareUrlForReferFriend(mContext);
                break;

            case R.id.close_spark_select_popup:

                // If the sheet is expanded, this logs hidden and finishes; otherwise it expands
                // the sheet.
                toggleBottomSheet();

                break;

            case R.id.rewards_page_link:
                ActivityHandler.startInviteFriendsActivity(mContext, "buy_select_close_popup");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so bus events reach the activity only while it is
        // started; the two calls must stay paired.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The handler exists only if the action screen was inflated.
        if (mTMSelectSingleActionUIHandler != null) {
            mTMSelectSingleActionUIHandler.onDestroy();
        }
        // isKilled ends up true only when onSaveInstanceState ran for this instance.
        isKilled = isSaved;
        super.onDestroy();
    }


    /**
     * When the sheet is not expanded, it is expanded, "shown" is logged and getInviteFromUserFlags
     * is called. Otherwise "hidden" is logged, the sheet collapses and the activity finishes.
     */
    private void toggleBottomSheet() {
        // Both referral events carry only the source.
        HashMap<String, String> eventProperties = new HashMap<String, String>();
        eventProperties.put("source", launchSource);
        // Any state other than expanded, including the initial hidden state, counts as not shown.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            BrivoNexTrackEvent.trackEvent(mContext, "select", "referral", 0L,
                    "shown", eventProperties);
            InviteFriendsActivity.getInviteFromUserFlags(mContext);
        } else {
            BrivoNexTrackEvent.trackEvent(mContext, "select", "referral", 0L,
                    "hidden", eventProperties);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            finish();
        }
    }


}
