/*
 * Shows one user's profile page. onCreate reads the URL and launch flags from the intent, then
 * builds the action bar, the retry handler, the web view overlay and a MatchesPageSetter that
 * draws the page. Every onResume fetches profileUrl through CachedDataHandler, and the shared
 * callback passes the JSON to responseParser, which draws the first profile it parses. Lifecycle
 * calls, and network events received from the Otto bus between onStart and onStop, are forwarded
 * to the page setter. The quiz compare fragment, the web view and the mutual friends panel each
 * have their own flag, and onBackPressed checks these flags in turn to close the topmost one
 * before it leaves the page.
 */
package com.brivonex.android.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.json.ProfileNewResponseParser;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.FbFriendModal;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.SelectQuizCompareModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.modal.VideoModal;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AdsTrackingHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CachedDataHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class ProfileNew extends AppCompatActivity implements OnClickListener {

    /**
     * Both are set to this in onCreate, one typed as Context and one as Activity, for the helpers
     * and the inner listeners.
     */
    private Context aContext;
    private Activity aActivity;
    /**
     * Launch flags read from the intent extras; each stays false when its extra is missing.
     */
    private boolean isInstaSparkProfile = false;
    private boolean isMyProfile = false;
    private boolean isPush = false;
    private boolean isFromRegistration = false;
    private MatchesPageSetter aMatchesPageSetter;

    private OnClickListener mFBOnClickListener;

    private View matches_page_setter;

    private View custom_prog_bar_id;
    private TapToRetryHandler tapToRetryHandler;

    /**
     * Replaced only by a response that carries at least one profile; element 0 is the profile
     * shown and the one every click handler reads.
     */
    private Vector<ProfileNewModal> profilesList;
    private CachedDataInterface callback;
    /**
     * Starts empty and becomes null if the intent has extras but no "profileUrl", so both cases
     * are checked before a request is made.
     */
    private String profileUrl = "";
    private String sparkHash = "";
    private String recieverId = "";
    private boolean isInstaSparkSent = false;

    /**
     * Reset to null on every parsed response and set again only when that response carries a
     * profile.
     */
    private ProfileNewModal aProfileNewModal = null;

    /**
     * Static, so the value is shared by all instances of this activity;
     * setFbMutualFriendsVisibilty resets it from outside.
     */
    private static boolean fb_mutual_friend_visible = false;
    private boolean isCategoryNudgeVisible = false;

    @BindView(R.id.category_nudge_layout)
    View category_nudge_layout;

    @BindView(R.id.indicator)
    View indicator;

    @BindView(R.id.continue_button_profile)
    View continue_button_profile;

    /**
     * onCreate never issues the request itself, so this is the first load and also the refresh
     * each time the user returns. The fragment removal flagged in onActivityResult is done here
     * first, and the reference is cleared so the next compare tap creates a new fragment.
     */
    protected void onResume() {
        super.onResume();
        if (hideSelectQuizFragment) {
            hideSelectQuizFragment = false;
            getSupportFragmentManager().beginTransaction()
                    .remove(mSelectQuizresultFragment).commitAllowingStateLoss();
            mSelectQuizresultFragment = null;
        }
        if (profileUrl != null && !profileUrl.equals("")) {
            issueRequest(profileUrl);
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

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout runs out of memory, the activity asks for a GC and closes; the
        // return keeps the code below from touching views that were never bound.
        try {
            setContentView(R.layout.activity_profile_new);
        } catch (OutOfMemoryError e) {
            System.gc();
            finish();
            return;
        }
        // Clears the window background drawable, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        Utility.disableScreenShot(this);
        aContext = this;
        aActivity = this;
        // Has to run after setContentView and before the bound fields are used, such as
        // mWebviewIncludeView just below and continue_button_profile.
        ButterKnife.bind(this);

        // The activity itself goes to the page setter as its click listener, so taps on the page's
        // views arrive in onClick.
        mFBOnClickListener = this;

        // shouldOverrideUrlLoading loads every URL in the same overlay and returns true, so links
        // keep working inside it.
        mWebviewHandler = new WebviewHandler(mWebviewIncludeView, new WebviewHandler.WebviewActionsListener() {
            @Override
            public void webViewHiddenOnUrlLoad() {

            }

            @Override
            public void onWebViewCloseClicked() {

            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                mWebviewHandler.loadUrl(url);
                return true;
            }
        }, true, true);


        // Without extras every field keeps its default, and the empty URL means onResume sends no
        // request.
        if (getIntent().getExtras() != null) {

            profileUrl = getIntent().getStringExtra("profileUrl");
            sparkHash = getIntent().getStringExtra("sparkHash");
            recieverId = getIntent().getStringExtra("recieverId");

            isInstaSparkSent = getIntent().getBooleanExtra(
                    "isInstaSparkSent", false);
            isInstaSparkProfile = getIntent().getBooleanExtra(
                    "isInstaSparkProfile", false);
            isMyProfile = getIntent().getBooleanExtra("isMyProfile", false);
            isFromRegistration = getIntent().getBooleanExtra(
                    "isFromRegistration", false);
            isPush = getIntent().getBooleanExtra("isPush", false);
        }

        continue_button_profile.setVisibility(isFromRegistration ? View.VISIBLE : View.GONE);

        OnActionBarClickedInterface actionBarClickListener = new ActionBarClickImplementation();

        // Picks the title: registration comes before my-profile, which comes before the plain
        // profile title. An insta-spark profile then replaces the title through setTitle.
        ActionBarHandler actionBarHandler = new ActionBarHandler(this,
                isFromRegistration ? getResources().getString(
                        R.string.activity_inner_page_instant_rating) :
                        isMyProfile ? getResources().getString(
                                R.string.activity_inner_page_private_page) :
                                getResources().getString(
                                        R.string.activity_inner_page_profile_page),
                null, actionBarClickListener, false, false, isMyProfile);
        actionBarHandler.toggleNotificationCenter(false);
        actionBarHandler.toggleLikedByYou(false);
        if (isInstaSparkProfile) {
            actionBarHandler.setTitle(getResources().getString(
                    R.string.activity_inner_page_insta_spark));
        }

        if (isMyProfile) {
            Utility.showOptionsMenuByForce(aContext);
        }

        // Retry asks again for the same profileUrl.
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content), new TapToRetryListener() {
            @Override
            public void reInitialize() {
                issueRequest(profileUrl);
            }
        }, null);

        matches_page_setter = findViewById(R.id.matches_page_setter);
        custom_prog_bar_id = findViewById(R.id.custom_prog_bar_id);

        // isMyProfile and its negation are both passed. The extra argument is 80 when the page is
        // opened from registration and 0 otherwise.
        aMatchesPageSetter = new MatchesPageSetter(this.aActivity,
                matches_page_setter, this.isMyProfile, !isMyProfile, false, isInstaSparkProfile,
                isFromRegistration ? 80 : 0,
                mFBOnClickListener, sparkHash, recieverId, isInstaSparkSent);

        // One callback serves both the cached path and the network path: success clears the retry
        // state and then parses, and an error goes to the retry handler.
        callback = new CachedDataInterface() {

            @Override
            public void onSuccess(JSONObject josnResponse) {
                tapToRetryHandler.onSuccessFull();
                responseParser(josnResponse);

            }

            @Override
            public void onError(Exception e) {
                tapToRetryHandler.onNetWorkFailed(e);
            }

        };

        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onCreate();
        }

    }

    /**
     * Opens the matches screen and finishes, so going back does not return to this page.
     */
    @OnClick(R.id.continue_button_profile)
    public void onClickContinue() {
        ActivityHandler.startMatchesActivity(aContext);
        finish();
    }

    /**
     * Parses with database insertion disabled. A null JSON does nothing at all.
     */
    private void responseParser(JSONObject josnResponse) {
        if (josnResponse != null) {
            ProfileNewResponseParser parser = new ProfileNewResponseParser();
            parser.setDbInsertionDisabled(true);
            MatchesLatestModal2 responseLatestModal = parser
                    .parseProfileNewResponse(josnResponse, getApplicationContext(), false, false, false);
            // A response with no profiles keeps the list already shown and draws nothing new.
            aProfileNewModal = null;
            Vector<ProfileNewModal> newProfilesList = null;
            if (responseLatestModal != null) {
                newProfilesList = responseLatestModal.getProfileNewModalList();
            }
            if (newProfilesList != null && newProfilesList.size() > 0) {
                profilesList = newProfilesList;
                aProfileNewModal = profilesList.get(0);
            }
            // Mutual friends parsed from the same JSON are attached to the shown profile and given
            // to the page setter's friends handler, and only when a profile exists.
            ArrayList<FbFriendModal> fbFriendModalArrayList = ProfileNewResponseParser.parseFBList(josnResponse, true);
            if (aProfileNewModal != null) {
                aProfileNewModal.setFbFriendList(fbFriendModalArrayList);
                aMatchesPageSetter.getmFBMutualFriendsHandler().setmFbFriendsList(aProfileNewModal.getFbFriendList());
            }
            // For a sponsored profile a tap tracks a campaign click and calls the click tracking
            // URLs. If a landing URL is set, it opens that URL in the web view overlay and stops
            // there. Otherwise it opens the album viewer at the index read from the tapped view's
            // tag, so a tag of "2" starts at item 2, together with the videos turned into an
            // array, or null when there are none.
            OnClickListener profileImageClickListener = new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if(profilesList!=null &&  profilesList.size()!=0 ) {
                        if (profilesList.get(0).getUser() != null) {
                            ProfileNewModal modal = profilesList.elementAt(0);
                            if (modal.isSponsoredProfile()) {
                                HashMap<String, String> properties = new HashMap<>();
                                properties.put("source", "profile");
                                BrivoNexTrackEvent.trackEvent(aActivity, "campaigns", "click", 0, modal.getUserId(), properties);
                                AdsTrackingHandler.callUrls(modal.getmClicksTrackingUrls());
                                if (Utility.isSet(modal.getmLandingUrl())) {
                                    mWebviewHandler.loadUrl(modal.getmLandingUrl());
                                    return;
                                }
                            }
                            VideoModal[] videoModals = null;
                            ArrayList<VideoModal> vplist = modal.getUser().getVideoArray();
                            if (vplist != null && vplist.size() > 0) {
                                videoModals = vplist.toArray(new VideoModal[vplist.size()]);
                            }
                            ActivityHandler.startAlbumFullViewPagerForResult(aActivity,
                                    Integer.parseInt(v.getTag().toString()),
                                    modal.getUser().getOtherPics(), videoModals, getResources().getString(
                                            R.string.activity_inner_page_alubum), isMyProfile ? "my_profile" : "profile",
                                    profilesList.get(0).getUser().getUserId());
                        }
                    }
                }
            };

            // Draws only when there is a profile: the progress bar is hidden and the page shown
            // before the page setter fills it.
            if (aProfileNewModal != null && responseLatestModal != null) {
                custom_prog_bar_id.setVisibility(View.GONE);
                matches_page_setter.setVisibility(View.VISIBLE);
                aMatchesPageSetter.instantiateItem(aProfileNewModal,
                        profileImageClickListener, responseLatestModal.getMatchesSysMesgModal(), responseLatestModal.getMyDetailModal(), null);
            }
        }
    }

    /**
     * Shows the progress bar and asks showDataFromDb for a flag that is passed on to the handler.
     * The GET sends the hash stored for this URL and the user's own id, plus fav_v2=true;
     * profile_url goes into the event info only when it is set.
     */
    private void issueRequest(String profileUrl) {
        Map<String, String> eventInfo = new HashMap<>();
        if (Utility.isSet(profileUrl)) {
            eventInfo.put("profile_url", profileUrl);
        }
        custom_prog_bar_id.setVisibility(View.VISIBLE);


        boolean useCache = CachedDataHandler.showDataFromDb(aContext,
                profileUrl, callback);


        CachedDataHandler cachedDataHandler = new CachedDataHandler(profileUrl, callback, aActivity, "profile", "page_load", eventInfo, useCache);

        Map<String, String> params = new HashMap<>();
        String hash = CachingDBHandler.getHashValue(aContext,
                profileUrl, Utility.getMyId(aContext));
        params.put("hash", hash);
        params.put("fav_v2", "true");
        cachedDataHandler.httpGet(ProfileNew.this, profileUrl, params);
    }

    /**
     * Registering here and unregistering in onStop means onNetworkChanged gets events only while
     * the activity is started.
     */
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onStart();
        }

    }

    // --This method will notify network change.
    @Subscribe
    public void onNetworkChanged(NetworkChangeEvent event) {
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onNetworkChanged(event);
        }
    }

    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onStop();
        }
    }

    /**
     * Only request code 1401 is handled here; any other code goes to super. With RESULT_OK and
     * IS_SELECT_BOUGHT true, and while the fragment exists, the overlay is hidden and its listener
     * detached, and the fragment is removed later in onResume. Any other result leaves the compare
     * overlay as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        switch (requestCode) {
            case 1401:
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("IS_SELECT_BOUGHT", false)
                        && mSelectQuizresultFragment != null) {
                    isSelectQuizCompareVisible = false;
                    mSelectQuizresultFragment.registerListener(null);
                    mSelectQuizresultFragment.registerListener(null);
                    mSelectQuizResultContainer.setVisibility(View.GONE);
                    hideSelectQuizFragment = true;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    /**
     * Closes one thing per press, in this order: quiz compare overlay, then web view, then the
     * push case, then the mutual friends panel, and only then the default back.
     */
    @Override
    public void onBackPressed() {
        if (isSelectQuizCompareVisible) {
            isSelectQuizCompareVisible = false;
            mSelectQuizresultFragment.registerListener(null);
            mSelectQuizResultContainer.setVisibility(View.GONE);
            return;
        }
        if (mWebviewHandler != null && mWebviewHandler.isVisible()) {
            mWebviewHandler.hide();
            return;
        }

        // When opened from a push as the task root, going back would leave the task empty, so the
        // conversation list is opened instead.
        if (!isMyProfile && isPush && isTaskRoot()) {
            ActivityHandler.startConversationListActivity(aContext);
            finish();
            return;
        } else {
            if (fb_mutual_friend_visible) {
                fb_mutual_friend_visible = false;
                aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
            } else
                try {
                    // Exceptions of these three types thrown by the default back handling are
                    // caught and ignored.
                    super.onBackPressed();
                } catch (NullPointerException | IllegalStateException | InternalError e) {
                }
        }

    }

    /**
     * Flips the flag and hands the new state to the page setter.
     */
    @OnClick(R.id.category_nudge_layout)
    public void onCategoryNudgeClickedClick(View view) {
        isCategoryNudgeVisible = !isCategoryNudgeVisible;
        aMatchesPageSetter.toggleCategoryNudgeVisibility(isCategoryNudgeVisible);

    }

    @OnClick(2131297003)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131297003:

                if (RFHandler.getBool(aContext, Utility.getMyId(aContext), "ALL_MUTUAL_FRIENDS")) {
                    fb_mutual_friend_visible = !fb_mutual_friend_visible;

                    ProfileNewModal modal = profilesList.get(0);
                    if (fb_mutual_friend_visible) {
                        aMatchesPageSetter.toggleMutualFriendsLayout(true, false, modal.getFbFriendList());
                    } else {
                        aMatchesPageSetter.toggleMutualFriendsLayout(false, true, modal.getFbFriendList());
                    }
                }

                break;

            // A tap on the panel closes it and shows the indicator again.
            case R.id.cv_profile_matches_mutual_friend_layout:
                fb_mutual_friend_visible = false;
                aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
                indicator.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_profile_matches_page_fb_button:
                if (fb_mutual_friend_visible) {
                    fb_mutual_friend_visible = false;
                    aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
                }
                break;
            // Tracks the tap, then opens or refreshes the compare overlay for the first profile,
            // adding the user's own picture.
            case R.id.iv_select_quiz_compare:
                boolean isSelectMember = TMSelectHandler.isSelectMember(aContext);
                Map<String, String> eventInfoSelect = new HashMap<>();
                eventInfoSelect.put("is_select_member", String.valueOf(isSelectMember));
                eventInfoSelect.put("source", "profile");
                BrivoNexTrackEvent.trackEvent(aContext, "select", "select_detail_card_profile", 0, "clicked", eventInfoSelect);
                UserModal user = profilesList.get(0).getUser();
                toggleSelectQuizResult(profilesList.get(0).getUserId(), user.getName(), user.getProfilePic(), Utility.getMyProfilePic(aContext), profilesList.get(0).getmSelectCommonString(), profilesList.get(0).getmSelectQuote(), profilesList.get(0).isTMSelectMember());
                break;
            case R.id.iv_profile_matches_how_we_match:
                showBuySelectOnBioClickNudge();
                break;
        }
    }

    /**
     * Tracks that the dialog was viewed. Yes is tracked and then opens the select screen for a
     * result, tagged with source and the first profile's id; no is only tracked. The event map is
     * final so that the dialog listener can reuse it.
     */
    private void showBuySelectOnBioClickNudge() {

        boolean isSelectMember = TMSelectHandler.isSelectMember(aContext);
        final Map<String, String> eventInfoSelect = new HashMap<>();
        eventInfoSelect.put("is_select_member", String.valueOf(isSelectMember));
        eventInfoSelect.put("source", "profile");
        BrivoNexTrackEvent.trackEvent(aContext, "select", "select_bio_click_nudge", 0, "view", eventInfoSelect);

        AlertsHandler.showSimpleSelectDialog(aContext, R.string.select_bio_click_nudge_title, R.string.select_bio_click_nudge_not_now, R.string.select_bio_click_nudge_buy_now, new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_simple_select_nudge_yes:
                        BrivoNexTrackEvent.trackEvent(aContext, "select", "select_bio_click_nudge", 0, "clicked_yes", eventInfoSelect);
                        ActivityHandler.startTMSelectActivityForResult(aActivity, "select_bio_click_nudge:profile", false, profilesList.get(0).getUserId());
                        break;
                    case R.id.tv_dialog_simple_select_nudge_no:
                        BrivoNexTrackEvent.trackEvent(aContext, "select", "select_bio_click_nudge", 0, "clicked_no", eventInfoSelect);
                        break;
                }

            }
        });

    }

    /**
     * The fragment is created and added once; later calls only reinitialize it with the new data.
     * Both paths register the listener, show the container and set the visible flag, and the
     * method always returns true. closeFragment goes through onBackPressed, whose first check
     * closes this overlay.
     */
    private boolean toggleSelectQuizResult(String userId, String receiverName, String ReceiverPictureLink, String userPictureLink, String commonSelects, String linkSting, boolean isSelectUser) {
        if (mSelectQuizresultFragment == null) {

            mSelectQuizCompareListener = new SelectQuizResultFragment.SelectQuizCompareListener() {
                @Override
                public void closeFragment() {
                    onBackPressed();
                }
            };
            SelectQuizCompareModal mSelectQuizCompareModal = new SelectQuizCompareModal(
                    userId, receiverName, ReceiverPictureLink,
                    userPictureLink);

            mSelectQuizresultFragment = SelectQuizResultFragment.newInstance(mSelectQuizCompareModal, commonSelects, linkSting, isSelectUser);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.select_quiz_result_container, mSelectQuizresultFragment).commitAllowingStateLoss();
        } else {

            SelectQuizCompareModal mSelectQuizCompareModal = new SelectQuizCompareModal(
                    userId, receiverName, ReceiverPictureLink,
                    userPictureLink);

            mSelectQuizresultFragment.reInitialize(mSelectQuizCompareModal, commonSelects, linkSting, isSelectUser);


        }
        mSelectQuizresultFragment.registerListener(mSelectQuizCompareListener);
        mSelectQuizResultContainer.setVisibility(View.VISIBLE);
        isSelectQuizCompareVisible = true;
        return true;
    }

    /**
     * Set by onActivityResult and consumed by the next onResume.
     */
    private boolean hideSelectQuizFragment;
    private boolean isSelectQuizCompareVisible = false;
    private SelectQuizResultFragment mSelectQuizresultFragment;
    private SelectQuizResultFragment.SelectQuizCompareListener mSelectQuizCompareListener;

    @BindView(R.id.select_quiz_result_container)
    View mSelectQuizResultContainer;

    @BindView(R.id.include)
    View mWebviewIncludeView;
    private WebviewHandler mWebviewHandler;

    /**
     * Forwards destruction to the page setter.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onDestroy();
        }
    }

    /**
     * The URL extra is added only when it is non-null. For the user's own profile,
     * REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one. No spark
     * extras are set, so onCreate reads them as null, and a NullPointerException from
     * startActivity is ignored.
     */
    public static void startProfileActivity(Context context, String profileUrl, boolean isPush,
                                            boolean isMyProfile, boolean isFromRegistration) {
        Intent profileIntent = new Intent(context,
                ProfileNew.class);
        if (profileUrl != null) {
            profileIntent.putExtra("profileUrl", profileUrl);
        }

        if (isMyProfile) {
            profileIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        profileIntent.putExtra("isPush", isPush);
        profileIntent.putExtra("isMyProfile", isMyProfile);
        profileIntent.putExtra("isFromRegistration", isFromRegistration);
        profileIntent.putExtra("isInstaSparkProfile", false);
        try {
            context.startActivity(profileIntent);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Only the back action does anything, and it routes through onBackPressed so the overlays
     * close first.
     */
    class ActionBarClickImplementation implements OnActionBarClickedInterface {

        @Override
        public void onConversationsClicked() {
        }

        @Override
        public void onUserProfileClicked() {
        }

        @Override
        public void onBackClicked() {
            try {
                ProfileNew.this.onBackPressed();
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onLikedByYouClicked() {
        }

        @Override
        public void onCuratedDealsClicked() {
        }

        @Override
        public void onLocationClicked() {
        }

        @Override
        public void onSearchViewOpened() {
        }

        @Override
        public void onSearchViewClosed() {
        }

        @Override
        public void onTitleClicked() {
        }

        @Override
        public void onTitleLongClicked() {
        }
    }

    /**
     * Because the flag is static, this also affects the instance shown next.
     */
    public static void setFbMutualFriendsVisibilty() {
        fb_mutual_friend_visible = false;
    }
}
