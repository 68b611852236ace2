/*
 * Shows one match's profile, fetched over HTTP from the profile URL passed in the launching
 * intent, and lets the viewer like it, hide it or send it a spark. The outcome goes back to the
 * caller as a result code plus an intent carrying the user info. onCreate reads the extras, builds
 * the action bar, retry handler, page setter, spark listeners and billing controller, then calls
 * issueRequest; its success callback hands the JSON to responseParser, which fills the page and
 * picks the visible buttons. Taps reach onClick, which routes them to like/hide requests, to spark
 * dialog fragments through toggleFragment, or to the select quiz panel. Back presses close those
 * overlays before leaving the screen.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.MatchesPageSetter;
import com.brivonex.android.app.R;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.fragments.BuySparkDialogFragment;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.fragments.SendSparkFragment;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.app.json.ProfileNewResponseParser;
import com.brivonex.android.app.listener.ActivityEventsListener;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.listener.TrackingBuySparkEventListener;
import com.brivonex.android.app.modal.FbFriendModal;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.SelectQuizCompareModal;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.modal.UserInfoModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.modal.VideoModal;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ABHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

/**
 * The activity is itself the click listener for the FABs and for the views MatchesPageSetter wires
 * to mFBOnClickListener, so every such tap lands in onClick and is told apart by view id.
 */
public class SingleMatchActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Passed as the tag to toggleFragment whenever a caller does not supply its own tag.
     */
    public final String CLASS_TAG = "SingleMatchActivity";


    @BindView(R.id.spark_lay_icon_large_ab)
    ImageView spark_lay_icon_large_ab;

    @BindView(R.id.sparkFAB)
    FloatingActionButton mSparkFAB;
    @BindView(R.id.likeFAB)
    FloatingActionButton mLikeFAB;
    @BindView(R.id.hideFAB)
    FloatingActionButton mHideFAB;
    @BindView(R.id.waiting_response_tv)
    TextView waiting_response_tv;


    /**
     * Visible only while startSparkCoachmarkAnimation runs; the end of its second animation hides
     * it again.
     */
    @BindView(R.id.spark_coachmark_tv)
    View spark_coachmark_tv;


    /**
     * custom_prog_bar_id stays visible until responseParser has a profile to show, and then it
     * swaps places with matches_page_setter.
     */
    private View custom_prog_bar_id, matches_page_setter;
    private ActionBarHandler abHandler;
    private MatchesPageSetter aMatchesPageSetter;
    /**
     * First profile of the last parsed response. It stays null until a response contains at least
     * one profile, and it keeps its old value if a later response has none. toggleFragment and
     * showOnActionSelectNudge read it without a null check, so they rely on a page having loaded.
     */
    private ProfileNewModal aProfileNewModal = null;
    private Context aContext;
    private Activity aActivity;
    /**
     * Whether the mutual friends layout is expanded. A tap on the count flips it, and the dismiss
     * icon or a divider tap clears it.
     */
    private boolean fb_mutual_friend_visible;
    private TapToRetryHandler autoRetryHandler;
    /**
     * Fragment currently held in the sparks container. Each opening toggleFragment call replaces
     * it with what SparksHandler.toggleFragment returns. After recreation, initializeSparkFields
     * looks it up again from the fragment manager.
     */
    private Fragment mCurrentFragment;
    /**
     * Read from the "userInfoModal" extra. Its liked and sparked flags choose the request's
     * tracking label and the buttons shown; it also supplies the like/hide links and is returned
     * in every result intent.
     */
    private UserInfoModal userInfoModal;
    private String eventId;

    private View.OnClickListener mFBOnClickListener;
    private LinearLayout profile_like_hide_lay, waiting_response_container;
    /**
     * noOfUsers comes from the extras and is only reported as attendee_list in like/hide tracking.
     * The two colours are loaded in initializeSparkFields.
     */
    private int noOfUsers, mSparkEnabledColor, mSparkDisabledColor;
    /**
     * Profiles from the latest response. Index 0 is the profile on screen, and onClick and
     * toggleFragment read it directly.
     */
    private Vector<ProfileNewModal> profilesList;
    /**
     * The two visibility flags decide what onBackPressed closes first. hideSelectQuizFragment is
     * set in onActivityResult and consumed in onResume, where the fragment is actually removed.
     */
    private boolean isSparkDialogVisible = false, isSelectQuizCompareVisible = false,hideSelectQuizFragment;


    /**
     * Created in initializeSparkFields. It gets the first chance at every onActivityResult and is
     * destroyed in onDestroy.
     */
    private TMBillingController mSparksBillingController;
    /**
     * Wraps mBuyPackageEventListener, so purchase callbacks pass through it. The billing
     * controller and BuySparkDialogFragment report to this wrapper rather than to the inner
     * listener.
     */
    private TrackingBuySparkEventListener mTrackingBuySparkEventListener;
    private BuyPackageEventListener mBuyPackageEventListener;
    private SendSparkFragment.SendSparkEventListener mSendSparkEventListener;
    private SimpleDialogFragment.SimpleDialogActionListener mSimpleDialogActionListener;

    @BindView(R.id.sparks_dialog_container)
    View mSparksDialogContainer;

    @BindView(R.id.selectQuizResultContainer)
    View mSelectQuizResultContainer;

    private SelectQuizResultFragment.SelectQuizCompareListener mSelectQuizCompareListener;
    private SelectQuizResultFragment mSelectQuizresultFragment;

    /**
     * True when a stream id came with the intent. In that case the hide and like buttons stay
     * hidden and stream_id is added to the result intent.
     */
    private boolean isFromStream;
    /**
     * Values collected from EventInfoUpdateEvent, keyed by getKeyString. The map is cleared
     * whenever the page is instantiated, and toggleFragment reads one entry from it when opening a
     * spark dialog.
     */
    private HashMap<String, String> mTrackingMap;
    private String mStreamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else so that bus events and toggleFragment never see a null map.
        mTrackingMap = new HashMap<>();
        // If inflating the layout runs out of memory, the activity asks for a GC and finishes. The
        // return keeps the rest of setup from binding views that were never inflated.
        try {
            setContentView(R.layout.activity_single_match);
        } catch (OutOfMemoryError e) {
            System.gc();
            finish();
            return;
        }
        getWindow().setBackgroundDrawable(null);
        Utility.disableScreenShot(this);

        aContext = this;
        aActivity = this;
        // Must run after setContentView so the @BindView fields resolve; mHideFAB and mLikeFAB are
        // used a few lines below.
        ButterKnife.bind(this);
        mFBOnClickListener = this;
        // Without extras the fields keep their defaults. isFromStream follows whether
        // Utility.isSet accepts the stream id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userInfoModal = extras.getParcelable("userInfoModal");
            eventId = extras.getString("eventId");
            noOfUsers = extras.getInt("noOfUsers");
            mStreamId = extras.getString("stream_id");
            isFromStream = Utility.isSet(mStreamId);
        }
        // Only the back callback does anything; a NullPointerException raised while going back is
        // swallowed. The remaining action bar callbacks are deliberately empty.
        OnActionBarClickedInterface actionBarListener = new OnActionBarClickedInterface() {
            @Override
            public void onBackClicked() {
                try {
                    onBackPressed();
                } catch (NullPointerException e) {
                    // do nothing
                }
            }

            @Override
            public void onCuratedDealsClicked() {

            }


            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onSearchViewClosed() {
            }

            @Override
            public void onSearchViewOpened() {
            }

            @Override
            public void onTitleLongClicked() {
            }

            @Override
            public void onTitleClicked() {

            }

        };
        // The title is taken from a resource referenced by raw id. The same id is used again when
        // the toolbar turns transparent after a successful load, so both places must change
        // together.
        abHandler = new ActionBarHandler(this,
                getResources().getString(2131690423),
                null,
                actionBarListener,
                false,
                false,
                false,
                false,
                false);
        abHandler.toggleNotificationCenter(false);
        abHandler.toggleLikedByYou(false);
        abHandler.toggleBackButton(true);
        // Tapping retry calls issueRequest again, so a retry repeats exactly the first request
        // with the current userInfoModal.
        autoRetryHandler = new TapToRetryHandler(this,
                findViewById(android.R.id.content), new TapToRetryListener() {
            @Override
            public void reInitialize() {
                issueRequest();
            }
        }, "Loading ...", false);

        matches_page_setter = findViewById(R.id.matches_page_setter);

        custom_prog_bar_id = findViewById(R.id.custom_prog_bar_id);
        profile_like_hide_lay = (LinearLayout) findViewById(R.id.profile_like_hide_lay);
        // The spark FAB gets its listener in toggleSparksFAB, because that listener depends on
        // whether sparks are enabled.
        mHideFAB.setOnClickListener(this);
        mLikeFAB.setOnClickListener(this);

        waiting_response_container = (LinearLayout) findViewById(R.id.waiting_response_container);
        // Has to run before toggleSparksFAB: it loads mSparkEnabledColor, which toggleSparksFAB
        // applies as a tint, and it creates the billing controller and the listeners the spark
        // dialogs need.
        initializeSparkFields();
        ABHandler.setImageIconForSparkFABIcon(aContext, mSparkFAB, spark_lay_icon_large_ab);
        toggleSparksFAB(SparksHandler.isSparksEnabled(aContext));

        findViewById(R.id.spark_lay_icon_large);
        // Because this activity is passed as the listener, clicks that the page setter wires up,
        // such as the mutual friends divider or dismiss icon, come back into onClick.
        aMatchesPageSetter =
                new MatchesPageSetter(this,
                        matches_page_setter,
                        false, false, true, false, 50, mFBOnClickListener, "", "", false);

        // The response is handled in the callbacks of the handler built in issueRequest, which
        // call responseParser.
        issueRequest();

        // Before Lollipop, the margins of all three FABs are reset to zero. The casts assume the
        // spark FAB sits in a RelativeLayout and the like/hide FABs in a LinearLayout; a layout
        // change to those parents would make them throw ClassCastException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams sparkFABParams = (RelativeLayout.LayoutParams)
                    mSparkFAB.getLayoutParams();
            sparkFABParams.setMargins(0, 0, 0, 0);
            mSparkFAB.setLayoutParams(sparkFABParams);

            LinearLayout.LayoutParams likeFABParams = (LinearLayout.LayoutParams)
                    mLikeFAB.getLayoutParams();
            likeFABParams.setMargins(0, 0, 0, 0);
            mLikeFAB.setLayoutParams(likeFABParams);

            LinearLayout.LayoutParams hideFABParams = (LinearLayout.LayoutParams)
                    mHideFAB.getLayoutParams();
            hideFABParams.setMargins(0, 0, 0, 0);
            mHideFAB.setLayoutParams(hideFABParams);
        }
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onCreate();
        }
    }

    /**
     * Turns the profile JSON into models and builds the page. Database insertion is disabled on
     * the parser, and a null response changes nothing.
     */
    private void responseParser(JSONObject jProfileDetailsResponse) {
        if (null != jProfileDetailsResponse) {
            ProfileNewResponseParser profileNewResponseParser = new ProfileNewResponseParser();
            profileNewResponseParser.setDbInsertionDisabled(true);

            MatchesLatestModal2 matchesLatestModal2 = profileNewResponseParser
                    .parseProfileNewResponse(jProfileDetailsResponse,
                            getApplicationContext(), false, true, true);

            // Reset before parsing so a response without profiles does not leave an older list in
            // place.
            profilesList = null;
            if (null != matchesLatestModal2) {
                profilesList = matchesLatestModal2
                        .getProfileNewModalList();
            }
            if (null != profilesList && profilesList.size() > 0) {
                aProfileNewModal = profilesList.get(0);
            }

            // The Facebook friend list is parsed separately from the profile. It is attached to
            // the profile and to the page setter's mutual friends handler only when a profile
            // exists.
            ArrayList<FbFriendModal> fbFriendsList = ProfileNewResponseParser
                    .parseFBList(jProfileDetailsResponse, true);
            if (null != aProfileNewModal) {
                aProfileNewModal.setFbFriendList(fbFriendsList);
                aMatchesPageSetter.getmFBMutualFriendsHandler().setmFbFriendsList(aProfileNewModal.getFbFriendList());
            }

            // set the page
            View.OnClickListener albumClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (profilesList == null || profilesList.size() == 0
                            || profilesList.get(0).getUser() == null)
                        return;

                    ProfileNewModal aProfileNewModal = profilesList.elementAt(0);
                    UserModal aTO = aProfileNewModal.getUser();

                    VideoModal[] videoModals = null;
                    ArrayList<VideoModal> videoModalArrayList = aTO.getVideoArray();

                    if ((videoModalArrayList != null) && (videoModalArrayList.size() > 0)) {
                        videoModals = videoModalArrayList.toArray(new VideoModal[videoModalArrayList.size()]);
                    }

                    ActivityHandler.startAlbumFullViewPagerForResult(aActivity,
                            Integer.parseInt(v.getTag().toString()), aTO.getOtherPics(),
                            videoModals,
                            getResources().getString(R.string.title_photos),
                            "scenes",
                            aTO.getUserId());
                }


            };

            // The page is shown only when both a profile and the parsed container exist; otherwise
            // the progress bar stays up. Clearing mTrackingMap drops bus values collected before
            // this page was built.
            if ((null != aProfileNewModal) && (null != matchesLatestModal2)) {
                custom_prog_bar_id.setVisibility(View.GONE);
                matches_page_setter.setVisibility(View.VISIBLE);
                mTrackingMap.clear();
                aMatchesPageSetter.instantiateItem(aProfileNewModal,
                        albumClickListener, matchesLatestModal2.getMatchesSysMesgModal(),
                        matchesLatestModal2.getMyDetailModal(), null);
            }

            // Button layout has three cases, with sparked-by-me checked first. If sparked, a
            // waiting message replaces the buttons. If only liked, like is hidden and the spark
            // coachmark plays. Otherwise like shows only for a female viewer outside a stream. In
            // the last two cases, hide shows unless opened from a stream.
            boolean isFemale = !Utility.isMale(aContext);

            if (userInfoModal.isSparkedByMe()) {
                // The pronoun is chosen from the viewer's gender: a male viewer sees "her", any
                // other viewer sees "him".
                waiting_response_tv.setText(String.format(getString(R.string.waiting_response_text), getString(Utility.isMale(aContext) ? R.string.her : R.string.him)));
                waiting_response_container.setVisibility(View.VISIBLE);
                profile_like_hide_lay.setVisibility(View.GONE);
            } else if (userInfoModal.isLikedByMe()) {
                mLikeFAB.setVisibility(View.GONE);
                toggleSparksFAB(SparksHandler.isSparksEnabled(aContext));
                mHideFAB.setVisibility(isFromStream ? View.GONE : View.VISIBLE);
                waiting_response_container.setVisibility(View.GONE);
                profile_like_hide_lay.setVisibility(View.VISIBLE);
                startSparkCoachmarkAnimation();
            } else {
                mLikeFAB.setVisibility(!isFromStream && isFemale ? View.VISIBLE : View.GONE);
                toggleSparksFAB(SparksHandler.isSparksEnabled(aContext));
                mHideFAB.setVisibility(isFromStream ? View.GONE : View.VISIBLE);
                profile_like_hide_lay.setVisibility(View.VISIBLE);
                waiting_response_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chains two animations on the coachmark. The static one ends by starting the up one, and the
     * up one ends by hiding the view. Both listeners are set before anything starts, so the chain
     * never misses its first hop.
     */
    private void startSparkCoachmarkAnimation() {
        final AnimationSet static_spark_anim = (AnimationSet) AnimationUtils.loadAnimation(aContext, R.anim.spark_caoachmsg_static);
        final AnimationSet up_spark_anim = (AnimationSet) AnimationUtils.loadAnimation(aContext, R.anim.spark_caoachmsg_up);
        up_spark_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                spark_coachmark_tv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        static_spark_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                spark_coachmark_tv.startAnimation(up_spark_anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        static_spark_anim.setStartOffset(0);
        spark_coachmark_tv.setVisibility(View.VISIBLE);
        spark_coachmark_tv.startAnimation(static_spark_anim);
    }

    /**
     * Fetches the profile from userInfoModal's profile URL. The tracking label checks the liked
     * flag first, giving await_response; then the sparked flag, giving already_sparked; otherwise
     * view_match. responseParser checks the two flags in the opposite order.
     */
    private void issueRequest() {
        String url = "";
        CustomOkHttpResponseHandler profileDetailsHandler;
        profileDetailsHandler = new CustomOkHttpResponseHandler(aContext,
                "scenes",
                userInfoModal.isLikedByMe() ? "await_response" : userInfoModal.isSparkedByMe() ? "already_sparked" : "view_match", eventId) {
            @Override
            public void onRequestSuccess(JSONObject responseJson) {
                // On success the retry handler is told first, so its loader is cleared before the
                // page is built.
                if (autoRetryHandler != null) {
                    autoRetryHandler.onSuccessFull();
                }
                responseParser(responseJson);
                abHandler.setToolbarTransparent(true,
                        getResources().getString(2131690423));
            }

            @Override
            public void onRequestFailure(Exception exception) {
                // On failure the retry handler receives the exception; its reInitialize callback
                // leads back to this method.
                if (autoRetryHandler != null) {
                    autoRetryHandler.onNetWorkFailed(exception);
                }
            }
        };
        // The loader is shown before the request goes out.
        if (autoRetryHandler != null)
            autoRetryHandler.showLoader();
        url = userInfoModal.getProfile_url();
        Map<String, String> keyValue = new HashMap<>();
        // "" + true yields the string "true", so both query parameters are sent as "true".
        keyValue.put("fav_v2", "" + true);
        keyValue.put("from_scenes", "" + true);
        OkHttpHandler.httpGet(aContext, url, keyValue, profileDetailsHandler);
    }

    /**
     * Forwarded to the page setter. Bus events arrive only while the activity is registered,
     * between onStart and onStop.
     */
    @Subscribe
    public void onNetworkChanged(NetworkChangeEvent event) {
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onNetworkChanged(event);
        }
    }

    /**
     * Keys are mapped through getKeyString. A null key or an unset value is ignored, and a later
     * value for the same key overwrites the earlier one.
     */
    @Subscribe
    public void onEventInfoUpdateEventFired(EventInfoUpdateEvent event) {
        if (event != null) {
            String key = EventInfoUpdateEvent.getKeyString(event.getmKey());
            if (key != null) {
                if (Utility.isSet(event.getmValue()))
                    mTrackingMap.put(key, event.getmValue());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop, so the activity receives no bus
        // events while it is stopped.
        BusProvider.getInstance().register(this);
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult only sets this flag, and the removal is committed here, after resume. A
        // fragment commit made while the activity's state is saved throws IllegalStateException.
        if (hideSelectQuizFragment) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mSelectQuizresultFragment)
                    .commit();
            mSelectQuizresultFragment = null;
            hideSelectQuizFragment = false;
        }
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // Closing order: the quiz panel first, then an open spark dialog, which handles back
        // itself, and only then the default finish. The quiz fragment stays attached; it is hidden
        // and its listener is detached.
        if (isSelectQuizCompareVisible) {
            isSelectQuizCompareVisible = false;
            mSelectQuizresultFragment.registerListener(null);
            mSelectQuizResultContainer.setVisibility(View.GONE);
        } else if (isSparkDialogVisible && mCurrentFragment != null) {
            ((ActivityEventsListener) mCurrentFragment).onBackPressedActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Both owned helpers are released here; onCreate may have exited before creating them,
        // hence the null checks.
        super.onDestroy();
        if (mSparksBillingController != null) {
            mSparksBillingController.onDestroy();
        }
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onDestroy();
        }
    }

    /**
     * The first call creates the close listener and adds the fragment; later calls refill the same
     * fragment with the new profile data. The listener is registered on every call because
     * onBackPressed and onActivityResult detach it. Always returns true.
     */
    private boolean toggleSelectQuizResult(String profile_id,
                                           String pname, String p_pic, String u_pic, String mQuizCommonString,
                                           String mQuizPhrase, boolean isSelectMember) {
        if (mSelectQuizresultFragment == null) {
            mSelectQuizCompareListener = new SelectQuizResultFragment.SelectQuizCompareListener() {
                @Override
                public void closeFragment() {
                    onBackPressed();
                }
            };

            mSelectQuizresultFragment = SelectQuizResultFragment.newInstance(
                    new SelectQuizCompareModal(profile_id, pname, p_pic, u_pic),
                    mQuizCommonString, mQuizPhrase, isSelectMember);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.selectQuizResultContainer, mSelectQuizresultFragment)
                    .commit();
        } else
            mSelectQuizresultFragment.reInitialize(
                    new SelectQuizCompareModal(profile_id, pname, p_pic, u_pic),
                    mQuizCommonString, mQuizPhrase, isSelectMember);

        mSelectQuizresultFragment.registerListener(mSelectQuizCompareListener);
        mSelectQuizResultContainer.setVisibility(View.VISIBLE);
        isSelectQuizCompareVisible = true;
        return true;
    }

    /**
     * Sends the like or hide request to the given link. On success the match id is deleted
     * locally, like_match or hide_match is tracked with attendee_list and match_id, and the
     * activity finishes with a result. onRequestFailure is empty, so a failed request leaves the
     * screen unchanged.
     */
    private void issueLikeHideRequest(String url, final boolean isLike) {
        CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(aContext) {

            @Override
            public void onRequestSuccess(JSONObject responseObject) {
                MatchesDbHandler.deleteMatchId(aContext, userInfoModal.getId());
                HashMap<String, String> ei = new HashMap<>();
                ei.put("attendee_list", noOfUsers + "");
                ei.put("match_id", userInfoModal.getId());
                BrivoNexTrackEvent.trackEvent(aActivity,
                        "scenes",
                        isLike ? "like_match" : "hide_match", 0, eventId, ei);
                Intent in = new Intent();
                in.putExtra("userInfoModal", userInfoModal);
                if (isFromStream)
                    in.putExtra("stream_id", mStreamId);
                // A non-empty msg_url in the response means the result is 1207 and a
                // likeback_event is tracked. Without it, a like returns 1201 and a hide 1202.
                if (Utility.isSet(responseObject.optString("msg_url"))) {
                    userInfoModal.setName(responseObject.optString("name"));
                    userInfoModal.setMessageUrl(responseObject.optString("msg_url"));
                    // attendee_list is dropped so likeback_event carries only match_id.
                    ei.remove("attendee_list");
                    BrivoNexTrackEvent.trackEvent(aActivity,
                            "scenes",
                            "likeback_event", 0, eventId, ei);
                    setResult(1207, in);
                    finish();
                } else {
                    setResult(isLike ? 1201 : 1202, in);
                    finish();
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
            }
        };
        OkHttpHandler.httpGet(aContext, url, handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The billing controller sees the result first; when it handles the result, only a log
        // line follows.
        if (mSparksBillingController == null || !mSparksBillingController.handleActivityResult(requestCode, resultCode, data)) {

            switch (requestCode) {
                case 1401:
                    // Request 1401 acts only when the result is OK and IS_SELECT_BOUGHT is true.
                    // It hides the quiz panel and defers removing the fragment to onResume.
                    if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("IS_SELECT_BOUGHT", false)) {
                        if (mSelectQuizresultFragment != null) {
                            isSelectQuizCompareVisible = false;
                            mSelectQuizresultFragment.registerListener(null);

                            mSelectQuizresultFragment.registerListener(null);
                            mSelectQuizResultContainer.setVisibility(View.GONE);

                            hideSelectQuizFragment = true;
                        }

                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            TmLogger.d("SparksBillingHandler", "onActivityResult handled by SparkBillingHandler.");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick(R.id.mutual_friends_count_tv)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.hideFAB:
                // Without a network, hide shows a connectivity message instead of sending
                // anything.
                if (!Utility.isNetworkAvailable(this)) {
                    AlertsHandler.showMessage(aActivity,
                            R.string.connectivity_unavailable);
                } else {
                    // The flag is stored per user id before the dialog opens, so the confirmation
                    // appears only on the first hide, even if that first one is cancelled. Later
                    // hides go straight to the request. Both paths require a hide link.
                    if (!RFHandler.getBool(aContext, Utility.getMyId(aActivity), "hide_single_match")) {
                        RFHandler.insert(aContext, Utility.getMyId(aActivity), "hide_single_match", true);
                        AlertsHandler.showConfirmDialog(aActivity,
                                R.string.dont_like_tv_txt,
                                R.string.dont_like_tv_confiem, R.string.yes, new ConfirmDialogInterface() {
                                    @Override
                                    public void onPositiveButtonSelected() {
                                        if (Utility.isSet(userInfoModal.getHideLink()))
                                            issueLikeHideRequest(userInfoModal.getHideLink(), false);
                                    }

                                    @Override
                                    public void onNegativeButtonSelected() {

                                    }
                                });
                    } else {
                        if (Utility.isSet(userInfoModal.getHideLink()))
                            issueLikeHideRequest(userInfoModal.getHideLink(), false);
                    }
                }
                break;
            case R.id.likeFAB:
                // Select gating applies when the feature is on, the shown profile is a select
                // member and the viewer is not. If likes are then not allowed, a nudge replaces
                // the like and the break skips the request.
                if (TMSelectHandler.isSelectEnabled(aContext) && profilesList.get(0).isTMSelectMember() && !TMSelectHandler.isSelectMember(aContext)) {
                    if (!TMSelectHandler.isLikeAllowedOnSelect(aContext)) {
                        showOnActionSelectNudge(SPHandler.getString(aContext, "USER_PROFILE_FULL"),
                                profilesList.get(0).getUser().getProfilePic(), "like");
                        break;
                    }
                }
                // The connectivity message is also shown when the network is up but the like link
                // is unset.
                if (Utility.isNetworkAvailable(this) && Utility.isSet(userInfoModal.getLikeLink())) {
                    issueLikeHideRequest(userInfoModal.getLikeLink(), true);
                } else {
                    AlertsHandler.showMessage(aActivity,
                            R.string.connectivity_unavailable);
                }
                break;
            case R.id.sparkFAB:
                // Sparks follow the same select gating as likes.
                if (TMSelectHandler.isSelectEnabled(aContext) && profilesList.get(0).isTMSelectMember() && !TMSelectHandler.isSelectMember(aContext)) {
                    if (!TMSelectHandler.isSparkAllowedOnSelect(aContext)) {
                        showOnActionSelectNudge(SPHandler.getString(aContext, "USER_PROFILE_FULL"),
                                profilesList.get(0).getUser().getProfilePic(), "spark");
                        break;
                    }
                }
                // The first spark tap ever stores the flag and shows the introducing_sparks
                // dialog. Later taps open buy_spark when no sparks are left and send_spark
                // otherwise.
                if (!SPHandler.getBool(aContext, "IS_INTRODUCING_SPARK_TUTORIAL_SHOWN_PERSISTANT")) {
                    SPHandler.setBool(aContext, "IS_INTRODUCING_SPARK_TUTORIAL_SHOWN_PERSISTANT", true);
                    toggleFragment(true, SparksHandler.SparksDialogType.introducing_sparks, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
                } else {
                    if (!SparksHandler.isSparksPresent(aContext)) {
                        toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
                    } else {
                        toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
                    }
                }
                break;
            case R.id.mutual_friends_count_tv:
                // Works only when the ALL_MUTUAL_FRIENDS flag is set for this user. Each tap flips
                // the state: expanding passes (true, false) and collapsing passes (false, true)
                // along with the friend list.
                if (RFHandler.getBool(aContext, Utility.getMyId(aContext), "ALL_MUTUAL_FRIENDS")) {
                    fb_mutual_friend_visible = !fb_mutual_friend_visible;
                    ProfileNewModal aProfileNewModal = profilesList.get(0);
                    if (this.fb_mutual_friend_visible) {
                        aMatchesPageSetter.toggleMutualFriendsLayout(true, false, aProfileNewModal.getFbFriendList());
                    } else {
                        aMatchesPageSetter.toggleMutualFriendsLayout(false, true, aProfileNewModal.getFbFriendList());
                    }
                }
                break;
            // Dismissing always collapses the layout, and divider taps collapse it only if it is
            // open.
            case R.id.dismiss_view_mutual_friends_iv:
                fb_mutual_friend_visible = false;
                aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
                break;
            case R.id.divider_view:
                if (fb_mutual_friend_visible) {
                    fb_mutual_friend_visible = false;
                    aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
                }
                break;
            // Tracks a select detail card click, then opens the quiz comparison with profile 0's
            // id, name, picture, common string and quote, alongside the viewer's own picture.
            case 2131298060:
                boolean is_select = TMSelectHandler.isSelectMember(aContext);
                Map<String, String> eventInformation = new HashMap<>();
                eventInformation.put("is_select_member", String.valueOf(is_select));
                eventInformation.put("source", "event_user_profile");
                BrivoNexTrackEvent.trackEvent(aContext,
                        "select", "select_detail_card_profile", 0, "clicked", eventInformation);
                UserModal aTO = profilesList.get(0).getUser();
                String pname = aTO.getName();
                String p_pic = aTO.getProfilePic();
                String u_pic = Utility.getMyProfilePic(aContext);
                String mQuizCommonString = profilesList.get(0).getmSelectCommonString();
                String mQuizPhrase = profilesList.get(0).getmSelectQuote();
                boolean isSelect = profilesList.get(0).isTMSelectMember();
                toggleSelectQuizResult(profilesList.get(0).getUserId(), pname, p_pic,
                        u_pic, mQuizCommonString, mQuizPhrase, isSelect);
                break;
            case R.id.userPlaceHolderStub:
                showBuySelectOnBioClickNudge();
                break;
            default:
                break;
        }
    }

    /**
     * Tracks a view event, then shows the select dialog. Close tracks clicked_no. The go button
     * tracks clicked_yes and starts the select activity for a result, with this screen named as
     * the source.
     */
    private void showOnActionSelectNudge(String userName, String userProfilePic, final String onAction) {
        TMSelectHandler.isSelectMember(aContext);
        final Map<String, String> eventInformation = new HashMap<>();
        eventInformation.put("is_select_member", String.valueOf(TMSelectHandler.isSelectMember(aContext)));
        eventInformation.put("is_profile_select", String.valueOf(aProfileNewModal.isTMSelectMember()));
        eventInformation.put("on_action", onAction);
        eventInformation.put("source", "event_user_profile");
        BrivoNexTrackEvent.trackEvent(aContext,
                "select", "select_on_action_nudge", 0, "view", eventInformation);
        AlertsHandler.showOnActionSelectDialog(aContext, userName, userProfilePic, R.string.select_on_action_title, TMSelectHandler.getSelectProfileCta(aContext), aContext.getString(R.string.select_add_later), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.snack_close_iv:
                        BrivoNexTrackEvent.trackEvent(aContext,
                                "select", "select_on_action_nudge", 0, "clicked_no", eventInformation);
                        break;
                    case R.id.go_select_bt:
                        BrivoNexTrackEvent.trackEvent(aContext,
                                "select", "select_on_action_nudge", 0, "clicked_yes", eventInformation);
                        ActivityHandler.startTMSelectActivityForResult(aActivity, "select_on_action_nudge:event_user_profile", false, userInfoModal.getId());
                        break;
                }
            }
        });
    }

    /**
     * Same pattern as the action nudge, but for a tap on the bio placeholder. Proceed starts the
     * select activity, and negative only tracks the refusal.
     */
    private void showBuySelectOnBioClickNudge() {
        final boolean is_select = TMSelectHandler.isSelectMember(aContext);
        final Map<String, String> eventInformation = new HashMap<>();
        eventInformation.put("is_select_member", String.valueOf(is_select));
        eventInformation.put("source", "event_user_profile");
        BrivoNexTrackEvent.trackEvent(aContext,
                "select", "select_bio_click_nudge", 0, "view", eventInformation);
        AlertsHandler.showSimpleSelectDialog(aContext, R.string.select_bio_click_nudge_title, R.string.select_bio_click_nudge_proceed, R.string.select_bio_click_nudge_neg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.proceed_bt:
                        BrivoNexTrackEvent.trackEvent(aContext,
                                "select", "select_bio_click_nudge", 0, "clicked_yes", eventInformation);
                        ActivityHandler.startTMSelectActivityForResult(aActivity, "select_bio_click_nudge:event_user_profile", false, userInfoModal.getId());
                        break;
                    case R.id.negative_bt:
                        BrivoNexTrackEvent.trackEvent(aContext,
                                "select", "select_bio_click_nudge", 0, "clicked_no", eventInformation);
                        break;
                }
            }
        });
    }


    /**
     * Loads the spark colours, builds one listener per spark dialog type and creates the billing
     * controller. Every listener's closeFragment calls toggleFragment(false, ...), which hides the
     * container.
     */
    private void initializeSparkFields() {
        mSparkEnabledColor = ActivityCompat.getColor(aContext, R.color.spark_color_enabled);
        mSparkDisabledColor = ActivityCompat.getColor(aContext, R.color.spark_color_disabled);
        mSendSparkEventListener = new SendSparkFragment.SendSparkEventListener() {
            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
            }

            // A sent spark removes the match locally and finishes with result 1208, including
            // stream_id when opened from a stream.
            @Override
            public void sparkSentSuccess() {
                MatchesDbHandler.deleteMatchId(aContext, userInfoModal.getId());
                Intent in = new Intent();
                in.putExtra("userInfoModal", userInfoModal);
                if (isFromStream)
                    in.putExtra("stream_id", mStreamId);
                setResult(1208, in);
                finish();
            }
        };

        // Both onBuyPackageClicked overloads call mSparksBillingController, which is created
        // further down in this method; they work because they run only after this method
        // completes.
        mBuyPackageEventListener = new BuyPackageEventListener() {
            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
            }

            @Override
            public void closeFragment(String tag) {
                toggleFragment(false, null, 0, 0, false, userInfoModal.isLikedByMe(), tag);
            }

            @Override
            public void onBuySparkFailure() {
            }

            @Override
            public void onBuyPackageClicked(Object sparkPackageModal, String payByZo) {
                final SparkPackageModal sparkPModal = (SparkPackageModal) sparkPackageModal;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + sparkPModal.getmPackageSku());
                Bundle bundle = new Bundle();
                bundle.putString("type", "sparks");
                bundle.putString("amount", sparkPModal.getmPrice());
                if (SPHandler.getBool(aContext, "SHARED_KEY_SPARK_DISCOUNT")) {
                    bundle.putString("discount", String.valueOf(sparkPModal.getmDiscount()));
                } else {
                    bundle.putString("discount", "none");
                }
                bundle.putString("age", SPHandler.getString(aContext, "USER_AGE"));
                bundle.putString("city", SPHandler.getString(aContext, "USER_CITY"));
                TrackEventToFbAsyncTask.trackEvent(aContext, "fb_mobile_add_to_cart", bundle);
                mSparksBillingController.askForSparkPaymentOption(sparkPModal.getmPackageSku(), payByZo, sparkPModal.getmSparkCount(), sparkPModal.getmCurrency(),
                        sparkPModal.getmPrice(), sparkPModal.getmPesaDialogText(), "eiValueNotKnown");
            }

            @Override
            public void onBuyPackageClicked(Object sparkPackageModal, String payByZo, String eiValue) {
                final SparkPackageModal sparkPModal = (SparkPackageModal) sparkPackageModal;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + sparkPModal.getmPackageSku());
                mSparksBillingController.askForSparkPaymentOption(sparkPModal.getmPackageSku(), payByZo, sparkPModal.getmSparkCount(), sparkPModal.getmCurrency(),
                        sparkPModal.getmPrice(), sparkPModal.getmPesaDialogText(), eiValue);
            }

            // A purchase reopens the dialog as spark_purchased, showing the newly added and total
            // spark counts from MySparksData.
            @Override
            public void onBuySparkSuccess(PaymentMode mode, String payByZo, MySparksData mySparksData) {
                toggleFragment(true, SparksHandler.SparksDialogType.spark_purchased, mySparksData.getmNewSparksAdded(), mySparksData.getmTotalSparks(), false, userInfoModal.isLikedByMe(), CLASS_TAG);
            }

            @Override
            public void onBuySparkSuccess(PaymentMode mode, String payByZo, MySparksData mySparksData, String tag) {
                toggleFragment(true, SparksHandler.SparksDialogType.spark_purchased, mySparksData.getmNewSparksAdded(), mySparksData.getmTotalSparks(), false, userInfoModal.isLikedByMe(), tag);
            }

            @Override
            public void restorePurchasesClicked() {
                mSparksBillingController.restorePurchases(false);
            }

            @Override
            public void onRegistered() {
                mSparksBillingController.restorePurchases(true);
            }

            @Override
            public void onBuyNitroSuccess(PaymentMode mode, String payByZo, MyNitroData myNitroData) {

            }

            @Override
            public void onBuySelectSuccess(PaymentMode mode,String plan, MySelectData selectData) {

            }
        };

        // The billing controller below and BuySparkDialogFragment report through this wrapper.
        mTrackingBuySparkEventListener = new TrackingBuySparkEventListener(aContext, mBuyPackageEventListener);

        mSimpleDialogActionListener = new SimpleDialogFragment.SimpleDialogActionListener() {
            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
            }

            @Override
            public void onActionButtonClicked(int id) {
                switch (id) {
                    case 1:
                        // try it button
                        HashMap<String, String> eventInfo = new HashMap<>();
                        if (profilesList != null && profilesList.size() > 0) {
                            eventInfo.put("match_id", profilesList.get(0).getUserId());
                        }
                        eventInfo.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(aContext)));
                        eventInfo.put("from_scenes", String.valueOf(true));
                        eventInfo.put("event_id", eventId);
                        eventInfo.put("likes_done", String.valueOf(0));
                        eventInfo.put("hides_done", String.valueOf(0));
                        eventInfo.put("sparks_done", String.valueOf(0));

                        BrivoNexTrackEvent.trackEvent(aContext, "sparks", "intro", 0, "tryit_clicked", eventInfo);
                        if (!SparksHandler.isSparksPresent(aContext)) {
                            toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
                        } else {
                            toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
                        }
                        break;
                    case 2:
                        // Buy More button
                        toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
                        break;
                    case 3:
                        // Okay button
                        toggleFragment(false, SparksHandler.SparksDialogType.spark_purchased, 0, 0, false, userInfoModal.isLikedByMe(), CLASS_TAG);
                        break;
                }

            }
        };


        // Built after the listeners because it takes mTrackingBuySparkEventListener.
        mSparksBillingController = new TMBillingController(this, null, mTrackingBuySparkEventListener);
        // After recreation the fragment manager restores the fragment in the sparks container, but
        // listeners are not restored. Each known fragment type gets its matching listener
        // registered again here.
        mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.sparks_dialog_container);
        if (mCurrentFragment != null) {
            SparksHandler.SparksDialogType dialogType = SparksHandler.SparksDialogType.introducing_sparks;
            if (mCurrentFragment instanceof BuySparkDialogFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mTrackingBuySparkEventListener);
            } else if (mCurrentFragment instanceof SimpleDialogFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mSimpleDialogActionListener);
            } else if (mCurrentFragment instanceof SendSparkFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mSendSparkEventListener);
            }
        }
    }

    /**
     * Maps a dialog type to the listener its fragment needs. introducing_sparks, one_spark_left
     * and spark_purchased share the simple dialog listener, and any other type yields null.
     */
    private Object getListener(SparksHandler.SparksDialogType dialogType) {
        Object listener = null;
        switch (dialogType) {
            case buy_spark:
                listener = mTrackingBuySparkEventListener;
                break;
            case introducing_sparks:
            case one_spark_left:
            case spark_purchased:
                listener = mSimpleDialogActionListener;
                break;
            case send_spark:
                listener = mSendSparkEventListener;
                break;
        }
        return listener;
    }

    /**
     * A disabled spark FAB is hidden and loses its click listener. The enabled colour is applied
     * only when sparks are enabled.
     */
    private void toggleSparksFAB(boolean isSparkEnabled) {
        mSparkFAB.setVisibility(isSparkEnabled ? View.VISIBLE : View.GONE);
        if (isSparkEnabled) {
            mSparkFAB.setBackgroundTintList(ColorStateList.valueOf(mSparkEnabledColor));
            mSparkFAB.setOnClickListener(this);
        } else
            mSparkFAB.setOnClickListener(null);
    }

    /**
     * Opening delegates to SparksHandler.toggleFragment with profile 0's id and spark hash, the
     * event id, and a flag that is true only when mTrackingMap holds "true" under the key
     * getKeyString(4) maps to. It needs a loaded profile, because profilesList and
     * aProfileNewModal are read unchecked.
     */
    private void toggleFragment(boolean toggle, SparksHandler.SparksDialogType dialogType, int newSparksAdded, int totalSparks, boolean isRejoinFlow, boolean isRejoinFlowLike, String tag) {
        if (toggle) {
            mCurrentFragment = SparksHandler.toggleFragment(this, mCurrentFragment, getListener(dialogType),
                    profilesList.get(0).getUserId(), profilesList.get(0).getUser().getmSparkHash(), toggle, dialogType, newSparksAdded, totalSparks, isRejoinFlow, true,
                    eventId, 0, 0, 0,
                    Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)), "true"),
                    isRejoinFlowLike,
                    aProfileNewModal.isTMSelectMember(),
                    tag);
            // The empty click listener makes the container clickable, so it consumes taps and they
            // do not reach the profile views beneath the dialog.
            mSparksDialogContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            mSparksDialogContainer.setVisibility(View.VISIBLE);
            isSparkDialogVisible = true;
        } else {
            // Closing only hides the container and clears the flag; mCurrentFragment keeps its
            // reference, and onBackPressed then falls through to the default.
            isSparkDialogVisible = false;
            mSparksDialogContainer.setVisibility(View.GONE);
        }
    }

}
