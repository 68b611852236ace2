/*
 * Drives the conversation-list screen. It has a tab of mutual-match conversations read from the
 * local message database, a second tab of received and sent insta sparks fetched from the server,
 * a spark card stack above the list, native ads and a rating prompt. onCreate wires the tabs, the
 * action-bar search, the retry handler and the ad loaders, and starts the spark-package request;
 * onResume then reloads conversations, consumes intent extras and loads the current spark.
 * Conversation rows come from GetConversationsAsyncTask, which queries the database off the UI
 * thread, may start a server refresh and then hands the cursor to showConversationList(Cursor).
 * Sparks arrive through a SparksHandler.SparksReceiver whose listener feeds
 * setAndProcessNextSpark, and timed spark work is posted on one shared Handler that onPause and
 * onDestroy each partly clear.
 */
package com.brivonex.android.app.activities;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.paytm.pgsdk.R;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.adapter.ConversationListAdapter;
import com.brivonex.android.app.ads.AdConvNative.BasicNativeAdEventsListener;
import com.brivonex.android.app.ads.AdConvNative.NativeAdConvItemUIUnit;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.asynctasks.CleanupCacheAsyncTask;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.TriggerConversationListUpdateEvent;
import com.brivonex.android.app.custom.CircularRevealView;
import com.brivonex.android.app.custom.SwipeListener;
import com.brivonex.android.app.fragments.InstaSparkFragment;
import com.brivonex.android.app.fragments.InstaSparkIntroFragment;
import com.brivonex.android.app.fragments.InstaSparkSuccessFragment;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.DialogCloseListener;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.OnConversationListFetchedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.ConversationModal;
import com.brivonex.android.app.modal.InstaSparkModal;
import com.brivonex.android.app.modal.InstaSparkPackageModal;
import com.brivonex.android.app.modal.MatchMessageMetaData;
import com.brivonex.android.app.modal.SparkModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.sqlite.SparksDbHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the dismiss listener, DialogCloseListener and click listener for its own dialogs and
 * the rating popup button, so those callbacks land in onDismiss, handleDialogClose and onClick
 * below. Between onStart and onStop it is also registered on the Otto bus for conversation-list
 * update events.
 */
public class ConversationListActivity extends AppCompatActivity implements DialogInterface.OnDismissListener, View.OnClickListener, DialogCloseListener {

    /**
     * Bundle key for isPermissionsAskedOnce. onSaveInstanceState writes it and onCreate reads it
     * back, so a recreated instance does not ask for storage permission again.
     */
    private final String PERMISSION_KEY = "isPermissionAsked";
    private String TAG = "Conversation List";
    /**
     * Created on the first non-empty cursor in showConversationList(Cursor) and reused after that
     * through changeCursor. It stays null until a conversation has been shown, which is why
     * several callers test it before use.
     */
    private ConversationListAdapter conversationListAdapter = null;
    private TapToRetryHandler tapToRetryHandler = null;
    /**
     * loadAd is raised by fetchConversationData and lowered once a non-empty cursor has been
     * shown. isPermissionsAskedOnce is set just before the permission request and keeps
     * showTutorialOverlay from asking twice.
     */
    private boolean loadAd = false, isPermissionsAskedOnce = false;
    /**
     * Star count from the rating bar, cast to int, so 3.5 stars becomes 3. hideRatingPopUp stores
     * it as the last rating, and 0 is stored when the user never touched the stars.
     */
    private int rating = 0;
    private Context aContext;
    private String comingFrom;
    private int mConversationCount = 0;
    /**
     * isConversationListVisible mirrors the last toggleConversationList call.
     * isSparkTutorialRunning stops loadSpark from replacing the tutorial card.
     * skipFetchAndLoadSpark is set by processIntent when a spark removal is pending, and tells
     * onResume and onDismiss to skip the normal spark load once.
     */
    private boolean isConversationListVisible = false, isSparkTutorialRunning = false, skipFetchAndLoadSpark = false;
    private ListView conversationListView;
    /**
     * isAPICallRequired comes from the "call_api" extra and defaults to true. submitEnabled turns
     * true after the first star change. areSparksFetchedOnce flips after the first successful
     * spark fetch. isSparkrevealShownOnce limits the delayed reveal to one scheduling per activity
     * instance.
     */
    private boolean isAPICallRequired = true, submitEnabled, areSparksFetchedOnce = false, isSparkrevealShownOnce = false;
    private RelativeLayout mutual_match_conversation_container;
    /**
     * Lets callbacks that may run after destruction check whether the activity is still alive.
     * onDestroy clears it, so later callbacks see null.
     */
    private WeakReference<Activity> weakActivity;
    /**
     * ratingPopUpVisible guards showRatingPopUp and decides whether hideRatingPopUp stores the
     * rating. feedbackEditTextVisibility marks the feedback-text step of the popup. mFetchNewAd is
     * set on every resume and cleared once a list ad load has started.
     */
    private boolean ratingPopUpVisible, feedbackEditTextVisibility, mFetchNewAd = false;
    @BindView(R.id.emptyText)
    View emptyText;
    @BindView(R.id.feedback_edit_text)
    EditText feedback_edit_text;
    @BindView(R.id.sparks_indicator_iv)
    ImageView sparks_indicator_iv;
    @BindView(R.id.ads_container)
    View mAdsContainer;
    @BindView(R.id.rating_container)
    View rating_container;
    @BindView(R.id.rating_stars)
    RatingBar rating_stars;

    @BindView(R.id.inform_tv)
    View inform_tv;

    @BindView(R.id.rate_us_tv)
    TextView rate_us_tv;

    @BindView(R.id.may_be_later_tv)
    TextView may_be_later_tv;
    @BindView(R.id.tell_us_tv)
    View tell_us_tv;
    @BindView(R.id.empty_search_text)
    View mEmptySearchText;
    TabLayout tabLayout;
    @BindView(R.id.rating_popup)
    View ratingPopUp;
    @BindView(R.id.spark_select_label)
    View mSparkSelectLabel;
    @BindView(R.id.spark_container)
    View mSparkContainer;
    @BindView(R.id.middle_card)
    View mMiddleCard;
    @BindView(R.id.bottom_card)
    View mBottomCard;
    @BindView(R.id.blurredSparkIV)
    ImageView mBlurredSparkIV;
    @BindView(R.id.spark_take_action_container)
    View mSparkTakeActionContainer;
    @BindView(R.id.spark_info_card)
    View mSparkInfoCard;
    @BindView(R.id.spark_profile_pic)
    ImageView mSparkProfilePic;
    @BindView(R.id.spark_stack_separator)
    View spark_stack_separator;
    @BindView(R.id.spark_info_innerview)
    View spark_info_innerview;
    @BindView(R.id.spark_name_tv)
    TextView mSparkNameTV;
    @BindView(R.id.spark_topic_tv)
    TextView mSparkDesignationTV;
    @BindView(R.id.spark_message_tv)
    TextView mSparkMessageTV;
    @BindView(R.id.spark_reveal_view)
    CircularRevealView mSparkRevealview;
    @BindView(R.id.spark_expiry_warning_container)
    View mSparkExpiryWarningContainer;
    @BindView(R.id.spark_timer_tv)
    TextView mTimerTV;
    /**
     * Single main-thread Handler, created in onCreate and shared by all posted spark work. onPause
     * and onDestroy remove runnables from it by identity.
     */
    private Handler mHandler;
    /**
     * Each runnable is created lazily and then reused, so removeCallbacks with the same field
     * cancels exactly the instance that was posted.
     */
    private Runnable mRemoveSparkRunnable, mRevealSparkRunnable, mExpiryRunnable, mAcceptSparkRunnable;
    @BindView(R.id.spark_digital_timer_container)
    View mDigitalTimerContainer;
    @BindView(R.id.spark_digital_timer_left_tv)
    TextView mDigitalTimerLeftTV;
    @BindView(R.id.spark_digital_timer_tv)
    TextView mDigitalTimerTV;
    private Runnable mHideDigitalTimerRunnable;
    /**
     * Fade-in and fade-out for the take-action container. They are built once, on the first
     * immediate reveal, and reused after that.
     */
    private AlphaAnimation mHideSparkMsgAnimation, mShowSparkMsgAnimation;
    private SwipeListener mSwipeListener;
    private SparkModal mSparkModal;
    /**
     * Match id from the "remove_spark" extra. onResume compares it to the current spark before
     * posting the removal, then clears it.
     */
    private String mSparkToBeRemoved;
    /**
     * Message metadata of the current spark, looked up whenever a new spark is set. It supplies
     * the name, age, picture and the message link used to open the chat.
     */
    private MatchMessageMetaData mSparkMessageMetaData;
    private SparksHandler.SparksReceiver mSparksReceiverHandler;
    private SparksHandler.SparksReceiver.SparksReceiverListener mSparksReceiverListener;
    private ProgressDialog mProgressDialog;
    private int mRevealColor;
    /**
     * Candidate helpers for the conversation-list native ad. showConversationList picks one by
     * confirmed ad source, and requests no ad when the chosen helper is null.
     */
    private AdsHelper mInMobiConvListAdsHelper, m79ConvListAdsHelper;
    private OnActionBarClickedInterface mActionBarClickedInterface;
    private ActionBarHandler mActionBarHandler;
    /*----------------------------Search------------------*/
    private String mSearchString;
    /**
     * Ad shown in the fixed ads container. A click on that container is forwarded to this ad's
     * "Headline" asset, and is ignored until the ad has loaded.
     */
    private NativeCustomTemplateAd nonSparkAd;
    @BindView(R.id.native_ad_pic)
    ImageView nativeAdPic;
    @BindView(R.id.native_ad_title)
    TextView nativeAdTitle;
    @BindView(R.id.native_ad_desc)
    TextView nativeAdDesc;
    @BindView(R.id.spark_count_tv)
    TextView mSparksHeaderCounterTv;
    ImageView ivTabIcon;
    Animation animBlink;
    View customTabView;
    /**
     * Replaced by each successful liked-by-you response and cleared before every new request.
     */
    private ArrayList<InstaSparkModal> instaSparkList = new ArrayList<>();

    @BindView(R.id.mutual_matches_header)
    View mutual_matches_header;
    @BindView(R.id.mutual_matches_header_counter_tv)
    TextView mutual_matches_header_counter_tv;
    TextView tabOne;
    RelativeLayout progress_bar;
    RelativeLayout retry_layout;
    View retry_lay;
    FrameLayout viewFragmnet;
    ProgressDialog progressDialog;

    private boolean isCreated = false;
    /**
     * Static, so it is shared by every instance of this activity. Animation callbacks read it so
     * the card-options animation starts only while an instance is resumed.
     */
    private static boolean isResumed = false;
    /**
     * Packages parsed from the availability response. The first one may carry the discount fields,
     * and the whole list is passed to InstaSparkFragment.
     */
    ArrayList<InstaSparkPackageModal> mInstaSparkPackageModals = new ArrayList<>();
    /**
     * Icon URL, headline and description of the loaded conversation-list ad, in the form the
     * adapter consumes.
     */
    NativeAdConvItemUIUnit unit;
    private NativeCustomTemplateAd nativeConvListAd;

    /**
     * Last liked-by-you user count. It is mirrored into the stored "INSTA_SPARK_OLD_COUNT", which
     * decides whether the bell icon signals new likes.
     */
    int oldUserCount;

    /**
     * Set once the insta spark intro is shown and never cleared in this instance. While it is
     * true, onResume loads no spark, so the intro is not covered.
     */
    boolean isInstaSparkIntroShown = false;
    /**
     * Outcome of the last liked-by-you request. The tab listener uses it to show the retry layout
     * instead of the fragment.
     */
    boolean requestFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isCreated = true;

        // Restores the permission flag, so rotating the screen does not trigger the storage
        // permission request again.
        if (savedInstanceState != null) {
            isPermissionsAskedOnce = savedInstanceState.getBoolean(PERMISSION_KEY, false);
        }

        // Inflating this layout can exhaust memory. On OutOfMemoryError the activity asks for a
        // collection and finishes; the return is needed because every later findViewById would
        // fail without a content view.
        try {
            setContentView(R.layout.activity_conversation_list);
        } catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
            finish();
            return;
        }

        viewFragmnet = (FrameLayout) findViewById(R.id.view_fragment);
        retry_lay = findViewById(R.id.retry_lay);

        // The progress and retry views live inside retry_lay. retry_lay is toggled as a whole,
        // while these two switch between loading and tap-to-retry.
        progress_bar = (RelativeLayout) retry_lay.findViewById(R.id.main_progress);
        retry_layout = (RelativeLayout) retry_lay.findViewById(R.id.retry_try);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // Tab positions matter: 0 is the mutual-match list and 1 is the liked-by-you fragment.
        // Every tab and retry handler below branches on these positions.
        tabLayout.addTab(tabLayout.newTab().setText("Mutual Matches"));
        tabLayout.addTab(tabLayout.newTab().setText("Liked by You"));


        // Tab 1 gets a custom view so its label can carry the liked-by-you count and a blinking
        // bell. getInstaSparkList later updates tabOne and ivTabIcon.
        customTabView = LayoutInflater.from(this).inflate(R.layout.instaspark_custom_tablayout, null);
        tabOne = (TextView) customTabView.findViewById(R.id.instaspark_custom_tab_textView);
        ivTabIcon = (ImageView) customTabView.findViewById(R.id.iv_tab_icon_bell);
        tabOne.setText(getString(R.string.liked_by_you));
        tabLayout.getTabAt(1).setCustomView(customTabView);
        viewFragmnet.setVisibility(View.GONE);
        animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);

        ivTabIcon.startAnimation(animBlink);


        // Position 0 shows the conversation container, hides the fragment and retry views, and
        // enables search only above 10 conversations. Position 1 hides the container and search,
        // then shows either the fragment or the retry layout depending on requestFailed.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabLayout.getSelectedTabPosition() == 0) {
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                            "mutual_matches", 0L, "click", null);
                    retry_lay.setVisibility(View.GONE);
                    viewFragmnet.setVisibility(View.GONE);
                    tabOne.setTextColor(getResources().getColor(R.color.black));
                    mutual_match_conversation_container.setVisibility(View.VISIBLE);
                    if (conversationListAdapter != null && conversationListAdapter.getCount() > 10) {
                        mActionBarHandler.toggleSearchView(true);
                    }
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                            "likedByYou", 0L, "click", null);
                    mutual_match_conversation_container.setVisibility(View.GONE);
                    tabOne.setTextColor(getResources().getColor(R.color.present_theme_color));
                    mActionBarHandler.toggleSearchView(false);
                    if (requestFailed) {
                        viewFragmnet.setVisibility(View.GONE);
                        retry_lay.setVisibility(View.VISIBLE);
                    } else {
                        viewFragmnet.setVisibility(View.VISIBLE);
                        retry_lay.setVisibility(View.GONE);
                    }
                }
            }

            // Applies the same layout as onTabSelected for whatever position
            // getSelectedTabPosition reports at this moment. It does no tracking and changes no
            // tab text colour.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tabLayout.getSelectedTabPosition() == 0) {
                    viewFragmnet.setVisibility(View.GONE);
                    retry_lay.setVisibility(View.GONE);
                    mutual_match_conversation_container.setVisibility(View.VISIBLE);
                    if (conversationListAdapter != null && conversationListAdapter.getCount() > 10) {
                        mActionBarHandler.toggleSearchView(true);
                    }
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    mutual_match_conversation_container.setVisibility(View.GONE);
                    mActionBarHandler.toggleSearchView(false);
                    if (requestFailed) {
                        viewFragmnet.setVisibility(View.GONE);
                        retry_lay.setVisibility(View.VISIBLE);
                    } else {
                        viewFragmnet.setVisibility(View.VISIBLE);
                        retry_lay.setVisibility(View.GONE);
                    }
                }
            }

            // Tapping the current tab again repeats the full onTabSelected work, including the
            // tracking event.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                if (tabLayout.getSelectedTabPosition() == 0) {
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                            "mutual_matches", 0L, "click", null);
                    viewFragmnet.setVisibility(View.GONE);
                    retry_lay.setVisibility(View.GONE);
                    tabOne.setTextColor(getResources().getColor(R.color.black));
                    mutual_match_conversation_container.setVisibility(View.VISIBLE);
                    if (conversationListAdapter != null && conversationListAdapter.getCount() > 10) {
                        mActionBarHandler.toggleSearchView(true);
                    }
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                            "likedByYou", 0L, "click", null);
                    mutual_match_conversation_container.setVisibility(View.GONE);
                    tabOne.setTextColor(getResources().getColor(R.color.present_theme_color));
                    mActionBarHandler.toggleSearchView(false);
                    if (requestFailed) {
                        viewFragmnet.setVisibility(View.GONE);
                        retry_lay.setVisibility(View.VISIBLE);
                    } else {
                        viewFragmnet.setVisibility(View.VISIBLE);
                        retry_lay.setVisibility(View.GONE);
                    }
                }
            }
        });


        // Removes the window background drawable, so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        aContext = ConversationListActivity.this;
        weakActivity = new WeakReference<Activity>(this);

        // Binding must come before any @BindView field is used; the click and rating listeners set
        // just below depend on it.
        ButterKnife.bind(this);
        mRevealColor = ActivityCompat.getColor(aContext, R.color.highlight_pink);

        FilesHandler.createImageCacheFolder();
        may_be_later_tv.setOnClickListener(this);
        rating_container.setOnClickListener(this);

        // Any star change, for example 4.5 stars giving rating 4, arms the submit path and turns
        // the "maybe later" button into a blue Submit button. The weak-reference check avoids
        // reading resources from a destroyed activity.
        rating_stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating_value, boolean fromUser) {
                rating = (int) rating_value;
                submitEnabled = true;
                Activity activity = weakActivity.get();
                if (activity != null) {
                    may_be_later_tv.setText(activity.getResources().getString(R.string.submit));
                }
                UiUtils.setBackgroundColor(aContext, may_be_later_tv, R.color.present_vibrant_blue_color);
            }
        });

        // Only back, search-open and search-close do work here. Opening search tracks the event
        // and hides the title; closing clears mSearchString and restores the title.
        mActionBarClickedInterface = new OnActionBarClickedInterface() {
            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onSearchViewOpened() {
                BrivoNexTrackEvent.trackEvent(ConversationListActivity.this, "conversation_list",
                        "search_conversation", 0L, "clicked",
                        null);
                mActionBarHandler.toggleTitleBar(false);
            }

            @Override
            public void onSearchViewClosed() {
                mSearchString = "";
                mActionBarHandler.toggleTitleBar(true);
            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }
        };

        // Each text change reruns the adapter's filter query with the new text and shows the
        // result. Ads are hidden while the text is non-empty and return for an empty query.
        // mSearchString keeps the filter so GetConversationsAsyncTask applies it on later reloads.
        // Returning false on submit leaves submit handling to the SearchView.
        final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                conversationListAdapter.toggleAds(!Utility.isSet(newText));
                mSearchString = newText;
                Cursor cursor = conversationListAdapter.getFilterQueryProvider().runQuery(newText);
                showConversationList(cursor);
                return true;
            }
        };

        mActionBarHandler = new ActionBarHandler(ConversationListActivity.this, getResources().getString(R.string.message), null,
                mActionBarClickedInterface, false, false, false, false, false, queryListener, false);
        conversationListView = (ListView) findViewById(R.id.list_screen);
        mutual_match_conversation_container = (RelativeLayout) findViewById(R.id.mutual_match_conversation_container);
        conversationListView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        // Any scroll state change hides the keyboard, so an open search keyboard does not cover
        // the list.
        conversationListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                UiUtils.hideKeyBoard(aContext);
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Row taps go through onItemClickForAdapter, which ignores ad rows.
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onItemClickForAdapter(position);
            }

        });

        // Tap-to-retry requests the conversation list from the server again, with the loader
        // shown.
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content), new TapToRetryListener() {

            @Override
            public void reInitialize() {
                getConversationListFromServer(true);
            }
        }, null, false);

        // After migrating to the conversation-list table, rows whose match ids have null values
        // are looked up and deleted. When any were found, the stored
        // "CONVERSATION_LIST_API_CALL_TIME" is removed and the list is fetched from the server
        // without a loader.
        MessageDBHandler.migrateToConversationListTable(aContext);
        ArrayList<String> match_id_list = MessageDBHandler.getMatchIdsWithNullValue(Utility.getMyId(aContext),
                aContext);
        if (match_id_list != null && match_id_list.size() > 0) {
            SPHandler.remove(aContext, "CONVERSATION_LIST_API_CALL_TIME");
            MessageDBHandler.deleteMatchIdsWithNullValue(Utility.getMyId(aContext), aContext);
            getConversationListFromServer(false);
        }

        mHandler = new Handler();

        // Slides the spark card off to the right and loads the next spark once the slide ends.
        // onDestroy cancels it if it is still pending.
        mAcceptSparkRunnable = new Runnable() {
            @Override
            public void run() {
                mSwipeListener.slideRight(mSparkInfoCard, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        checkAndLoadSpark();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        };

        // Native ads load only for male users who are not select members.
        if (Utility.isMale(aContext) && !TMSelectHandler.isSelectMember(aContext)) {
            initializeAd();
        }

        mAdsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nonSparkAd != null) {
                    nonSparkAd.performClick("Headline");
                }
            }
        });

        // The extra is removed after reading, so it is handled once. "menu" and "matches_end" open
        // the liked-by-you tab, and checkSparkPackages also shows a progress dialog for them.
        // Selecting the tab must come after the lookup of the conversation container above,
        // because the tab listener touches that view.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("comingFrom")) {
            comingFrom = extras.getString("comingFrom");
            getIntent().removeExtra("comingFrom");
            if (comingFrom.equals("menu") || comingFrom.equals("matches_end")) {
                tabLayout.getTabAt(1).select();
            }
        }

        // Checks insta spark packages on every creation; the response decides whether the tabs are
        // shown at all.
        checkSparkPackages(false);

        // Retry only applies on the liked-by-you tab. It swaps the retry view for the progress
        // view and reloads the list.
        retry_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabLayout.getSelectedTabPosition() == 1) {
                    retry_layout.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    getInstaSparkList();
                }
            }
        });

    }

    /**
     * Called when a pending dialog closes; checks packages again with a progress dialog shown.
     */
    @Override
    public void handleDialogClose(DialogInterface dialog) {
        checkSparkPackages(true);
    }

    /**
     * Loads a spark when no removal is pending, or when one is pending but no spark is on screen
     * to remove.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (skipFetchAndLoadSpark && mSparkModal == null) {
            checkAndLoadSpark();
        }
        if (!skipFetchAndLoadSpark) {
            checkAndLoadSpark();
        }
    }

    /**
     * Shows a progress dialog when opened from "menu" or "matches_end", or after a pending dialog
     * closed, then posts an availability check. On response code 200 it stores the available spark
     * count and the package list, may show the intro, and uses the stored "SHOW_INSTA_SPARK" flag
     * to decide whether the tabs appear and the liked-by-you list loads. Any other code goes to
     * onRequestFailure.
     */
    private void checkSparkPackages(boolean isCalledAfterPendingDialog) {
        if (Utility.isSet(comingFrom)) {
            if (comingFrom.equals("menu") || comingFrom.equals("matches_end")) {
                mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
            }
        }
        if (isCalledAfterPendingDialog) {
            mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
        }
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext) {

            @Override
            public void onRequestSuccess(JSONObject response) {
                TmLogger.d("TM-Robin", "Spark Package Response " + response.toString());
                int responseCode = response.optInt("responseCode");
                switch (responseCode) {
                    case 200:
                        // For 200 the dialog is hidden here; every other path hides it in
                        // onRequestFailure.
                        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                        Gson gson = new GsonBuilder().create();
                        JSONObject jo = response.optJSONObject("data");
                        SPHandler.setInt(aContext, "SPARK_COUNT", jo.optInt("available_sparks_count"));

                        JSONArray packagesArray = jo.optJSONArray("packages");
                        if (packagesArray.length() > 0) {
                            // The raw package JSON is kept in RFHandler only when the array is
                            // non-empty, so an empty response leaves the last stored packages in
                            // place.
                            RFHandler.insert(aContext, Utility.getMyId(aContext), "INSTA_SPARK_PACKAGES", packagesArray.toString());
                        }
                        if (packagesArray.length() > 0) {
                            Type type = new TypeToken<ArrayList<InstaSparkPackageModal>>() {
                            }.getType();
                            // With an empty array the previous list stays. On a fresh instance
                            // that list is empty, so the intro check below is skipped.
                            mInstaSparkPackageModals = gson.fromJson(String.valueOf(packagesArray.toString()), type);

                            String discount_status = jo.optString("discount");

                            // Only the first package receives the discount and its diff_time. Both
                            // are also persisted under "INSTA_SPARK_DISCOUNT" and
                            // "INSTA_SPARK_TIMER".
                            if (Utility.stringCompare("ON", discount_status)) {
                                int diff_time = jo.optInt("diff_time");
                                mInstaSparkPackageModals.get(0).setDiffTime(diff_time);
                                mInstaSparkPackageModals.get(0).setDiscount(discount_status);
                                SPHandler.setString(aContext, "INSTA_SPARK_DISCOUNT", discount_status);
                                SPHandler.setInt(aContext, "INSTA_SPARK_TIMER", diff_time);
                            }
                        }

                        // The persistent flag is set before the intro is shown, so it appears only
                        // while that flag is unset. With discount "ON" the intro gets the first
                        // package's old price, otherwise its current price; for example, price
                        // "99" with old price "149" and discount on passes "149".
                        if (!SPHandler.getBool(aContext, "INTRO_INSTA_SPARK_SHOWN_PERSISTANT") && !mInstaSparkPackageModals.isEmpty()) {
                            isInstaSparkIntroShown = true;
                            SPHandler.setBool(aContext, "INTRO_INSTA_SPARK_SHOWN_PERSISTANT", true);
                            String incoming_insta_spark_price = mInstaSparkPackageModals.get(0).getPrice();
                            if (Utility.stringCompare("ON", mInstaSparkPackageModals.get(0).getDiscount())) {
                                String old_price = mInstaSparkPackageModals.get(0).getInstaSparkMetadataModal().getOldPrice();
                                instaSparkIntro(old_price);
                            } else {
                                instaSparkIntro(incoming_insta_spark_price);
                            }
                        }

                        // When insta sparks are off the tabs are hidden entirely, leaving just the
                        // conversation list.
                        if (RFHandler.getBool(aContext, "SHOW_INSTA_SPARK")) {
                            tabLayout.setVisibility(View.VISIBLE);
                            getInstaSparkList();
                        } else {
                            tabLayout.setVisibility(View.GONE);
                        }
                        break;

                    default:
                        onRequestFailure(null);
                }


            }

            @Override
            public void onRequestFailure(Exception exception) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showNetworkError((Activity) aContext, exception);

            }
        };


        // The "check_availability" action returns counts and packages; the list itself comes from
        // the "display_list" action in getInstaSparkList.
        Map<String, String> params = new HashMap<>();
        params.put("action", "check_availability");
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_insta_spark_url(), params, responseHandler, true);
    }

    /**
     * Adds the intro as a tagged fragment through the platform fragment manager, and only while
     * the activity runs. commitAllowingStateLoss lets the commit go through even if the network
     * response arrives after state was saved.
     */
    private void instaSparkIntro(String price) {
        if (Utility.isActivityRunning(this)) {
            BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "instaSparkTutorial", 0L, "shown", null);
            InstaSparkIntroFragment instaSparkIntroFragment = new InstaSparkIntroFragment();
            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            instaSparkIntroFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(instaSparkIntroFragment, "InstaSparkInitiateFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Shows the popup only when the last stored rating is 3 or less (0 if never rated) and the
     * stored shown-timestamp has timed out; it then refreshes the timestamp and resets the popup
     * to its star step. Otherwise it calls hideRatingPopUp while ratingPopUpVisible is false,
     * which only hides the views and stores no rating.
     */
    private void showRatingPopUp() {
        if (ratingPopUpVisible) {
            return;
        }

        int last_rating = RFHandler.getInt(aContext, Utility.getMyId(aContext), "RIGID_FIELD_RATING_POPUP_LAST_RATING", 0);
        RFHandler.getString(aContext, Utility.getMyId(aContext), "RIGID_FIELD_RATING_POPUP_SHOWN_TIMESTAMP");

        // shown again at most once a week
        if (last_rating <= 3 && TimeUtils.isRigidTimeoutExpired(aContext, "RIGID_FIELD_RATING_POPUP_SHOWN_TIMESTAMP", 604800000L)) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_RATING_POPUP_SHOWN_TIMESTAMP", TimeUtils.getFormattedTime());
            rating_container.setVisibility(View.VISIBLE);
            ratingPopUp.setVisibility(View.VISIBLE);
            ratingPopUpVisible = true;

            rating_stars.setVisibility(View.VISIBLE);
            inform_tv.setVisibility(View.GONE);
            tell_us_tv.setVisibility(View.VISIBLE);
            feedback_edit_text.setVisibility(View.GONE);
            feedbackEditTextVisibility = false;
        } else {
            hideRatingPopUp();
        }
    }

    /**
     * Starts two independent native ad loads. The first feeds the conversation-list adapter
     * through unit, but reaches the adapter only if it already exists when the ad arrives. The
     * second fills the fixed ads container. Both record an impression on load, and track failures
     * as "ad_failed_to_serve" for no-fill and "ad_display_failed" for any other error code.
     */
    private void initializeAd() {
        AdLoader.Builder convListNativeAdsBuilder = new AdLoader.Builder(aContext, "/YOUR_AD_NETWORK_CODE/conversation_list_ad");
        convListNativeAdsBuilder.forCustomTemplateAd("11818343", new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {

            @Override
            public void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd) {
                nativeConvListAd = nativeCustomTemplateAd;
                // Builds the adapter's ad unit from the template's "Icon", "Headline" and
                // "Description" assets.
                unit = new NativeAdConvItemUIUnit(nativeConvListAd.getImage("Icon").getUri().toString(), nativeConvListAd.getText("Headline").toString(), nativeConvListAd.getText("Description").toString());
                if (conversationListAdapter != null)
                    conversationListAdapter.loadAd(unit);
                nativeCustomTemplateAd.recordImpression();
            }
        }, null).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                System.out.println("Ad Fail to Load due to " + errorCode);
                if (errorCode != AdRequest.ERROR_CODE_NO_FILL)
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpConversationListAd", 0L, "ad_display_failed", null);
                else
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpConversationListAd", 0L, "ad_failed_to_serve", null);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpConversationListAd", 0L, "ad_closed", null);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpConversationListAd", 0L, "ad_opened", null);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpConversationListAd", 0L, "ad_shown", null);
            }
        }).build().loadAd(new PublisherAdRequest.Builder().build());

        AdLoader.Builder nativeAdsBuilder = new AdLoader.Builder(aContext, "/YOUR_AD_NETWORK_CODE/conversation_list_ad");
        // Second template, for the container shown alongside the spark area.
        nativeAdsBuilder.forCustomTemplateAd("11832033", new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {

            @Override
            public void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd) {
                nonSparkAd = nativeCustomTemplateAd;
                nativeAdPic.setImageDrawable(nativeCustomTemplateAd.getImage("Icon").getDrawable());
                nativeAdTitle.setText(nativeCustomTemplateAd.getText("Headline").toString());
                nativeAdDesc.setText(nativeCustomTemplateAd.getText("Description").toString());
                nativeCustomTemplateAd.recordImpression();
            }
        }, null).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdsContainer.setVisibility(View.GONE);
                System.out.println("Ad Fail to Load due to " + errorCode);
                if (errorCode != AdRequest.ERROR_CODE_NO_FILL)
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpSparkContainerAd", 0L, "ad_display_failed", null);
                else
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpSparkContainerAd", 0L, "ad_failed_to_serve", null);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container ad stays hidden while a spark card fills the spark container, so
                // the two never show together after a load.
                if (mSparkContainer.getVisibility() == View.VISIBLE) {
                    mAdsContainer.setVisibility(View.GONE);
                } else {
                    mAdsContainer.setVisibility(View.VISIBLE);
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpSparkContainerAd", 0L, "ad_shown", null);
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpSparkContainerAd", 0L, "ad_closed", null);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "dfpSparkContainerAd", 0L, "ad_opened", null);
            }
        }).build().loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * setIntent makes processIntent, in the following onResume, read the new extras instead of
     * those of the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        fetchConversationData(true);
    }

    /**
     * Reads each supported extra and removes it from the intent, so a later onResume with the same
     * intent does not repeat the toast, dialog or removal. A "remove_spark" id creates, once, a
     * runnable that shows progress and marks the current spark rejected, through the API unless
     * "call_api" was false. It also sets skipFetchAndLoadSpark so onResume handles the removal.
     */
    private void processIntent() {
        Bundle extras = getIntent().getExtras();
        String toastMessage = null;
        boolean instaSparkSuccess = false;
        // Reset to true on each pass, so a missing "call_api" extra means the API is called.
        isAPICallRequired = true;
        String sparkToRemove = null;
        if (extras != null) {
            if (extras.containsKey("blocked_text")) {
                toastMessage = extras.getString("blocked_text");
                getIntent().removeExtra("blocked_text");
            }
            if (extras.containsKey("remove_spark")) {
                sparkToRemove = extras.getString("remove_spark");
                getIntent().removeExtra("remove_spark");
            }
            if (extras.containsKey("call_api")) {
                isAPICallRequired = extras.getBoolean("call_api", true);
                getIntent().removeExtra("call_api");
            }
            if (extras.containsKey("instaSparkSuccess")) {
                instaSparkSuccess = extras.getBoolean("instaSparkSuccess", false);
                getIntent().removeExtra("instaSparkSuccess");
            }

        }
        if (instaSparkSuccess) {
            showInstaSparkSuccessDialog();
        }
        if (toastMessage != null) {
            AlertsHandler.showMessage(this, toastMessage);
        }

        if (Utility.isSet(sparkToRemove)) {
            mSparkToBeRemoved = sparkToRemove;
            if (mRemoveSparkRunnable == null) {
                mRemoveSparkRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // isAPICallRequired is read when the runnable runs, then set back to true
                        // so a later removal defaults to calling the API.
                        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
                        updateSpark(SparkModal.SPARK_STATUS.rejected, isAPICallRequired);
                        isAPICallRequired = true;
                    }
                };
            }
            skipFetchAndLoadSpark = true;
        }
    }

    /**
     * Removes any fragment tagged "dialog" first, so two success dialogs never stack. The
     * back-stack entry lets back dismiss it.
     */
    private void showInstaSparkSuccessDialog() {
        if (Utility.isActivityRunning(this)) {
            InstaSparkSuccessFragment newFragment = new InstaSparkSuccessFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            newFragment.show(ft, "dialog");
        }
    }

    /**
     * Until the stored "conversationViewFirstTime" flag is true, the list is fetched from the
     * server with a loader. After that the local database is read first, with fetching enabled so
     * the task can decide on a server refresh; the isFetchingRequired local is always true here.
     */
    private void fetchConversationData(boolean isServerConnectionAttemptRequired) {
        boolean isFetchingRequired = true;
        loadAd = true;
        boolean conversationViewFirstTime = RFHandler.getBool(aContext, "conversationViewFirstTime");
        if (!conversationViewFirstTime) {
            getConversationListFromServer(true);
        } else {
            new GetConversationsAsyncTask(isServerConnectionAttemptRequired, isFetchingRequired).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
        }
    }

    /**
     * Runs getConversationListFromServer on the UI thread, since it touches the loader views.
     */
    private void getConversationListFromServerOnUiThread(final boolean showLoader) {
        runOnUiThread(new Runnable() {
            public void run() {
                getConversationListFromServer(showLoader);
            }
        });
    }

    /**
     * On success the list is re-read from the database through showConversationList(boolean). On
     * failure the retry screen appears only when a loader was shown, so silent refreshes fail
     * quietly.
     */
    private void getConversationListFromServer(final Boolean showLoader) {
        if (showLoader) {
            tapToRetryHandler.showLoader();
        }

        OnConversationListFetchedInterface onConversationListFetchedInterface = new OnConversationListFetchedInterface() {
            @Override
            public void onSuccess(int responseCode) {
                showConversationList(showLoader);
            }

            @Override
            public void onFail(Exception exception) {
                failedNetworkRequest(showLoader, exception);
            }
        };
        Utility.getConversationListFromServer(aContext, onConversationListFetchedInterface);
    }

    /**
     * Bus events may be posted from any thread, so the reload moves to the UI thread. Passing
     * false means the task starts a server refresh only if the cursor is null or has rows.
     */
    @Subscribe
    public void triggerUpdateConversationList(TriggerConversationListUpdateEvent triggerConversationListUpdateEvent) {
        runOnUiThread(new Runnable() {
            public void run() {
                fetchConversationData(false);
            }
        });
    }

    /**
     * When shouldUnManage is true, the list is made visible and the retry loader dismissed. The
     * re-read then runs with fetching disabled, so a server success does not start another server
     * fetch.
     */
    private void showConversationList(boolean shouldUnManage) {
        if (shouldUnManage) {
            toggleConversationList(true);
            tapToRetryHandler.onSuccessFull();
        }
        new GetConversationsAsyncTask(false, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    /**
     * A non-empty cursor updates the count, tab title and search view, goes to the adapter, may
     * start a list ad load, and may bring up the permission request or the rating popup. A null or
     * empty cursor is closed here, because no adapter takes it, and the list is hidden.
     */
    private void showConversationList(Cursor cursor) {

        if (cursor != null && cursor.getCount() > 0) {
            mConversationCount = cursor.getCount();
            // The tab title changes only when the list was already marked visible before this
            // call, for example after showConversationList(true) or an earlier non-empty result.
            // The count is filled into the mutual-matches header string.
            if (isConversationListVisible && mConversationCount > 0) {
                tabLayout.getTabAt(0).setText(String.format(aContext.getString(R.string.mutual_matches_header), String.valueOf(mConversationCount)));
            }
            // Search is offered only above 10 conversations, the same threshold the tab listener
            // uses.
            if (cursor.getCount() > 10) {
                mActionBarHandler.toggleSearchView(true);
            }
            toggleConversationList(true);
            emptyText.setVisibility(View.GONE);
            mEmptySearchText.setVisibility(View.GONE);
            if (conversationListAdapter == null) {
                // The ad listener forwards clicks to the list ad's "Headline" asset.
                conversationListAdapter = new ConversationListAdapter(aContext, cursor, new BasicNativeAdEventsListener() {
                    @Override
                    public void onClicked() {
                        nativeConvListAd.performClick("Headline");
                    }

                    @Override
                    public void reportImpression(View mAdView) {

                    }
                }, null);
                conversationListView.setAdapter(conversationListAdapter);
            } else {
                conversationListAdapter.changeCursor(cursor);
            }

            // Source priority: the SEVENTY_NINE helper when that source is confirmed and its
            // helper exists, otherwise the other helper under the same check. With neither, no
            // list ad is requested.
            AdsHelper activeAdsHelper = null;
            if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.CONV_LIST_NATIVE)
                    && m79ConvListAdsHelper != null) {
                activeAdsHelper = m79ConvListAdsHelper;
            } else if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.CONV_LIST_NATIVE)
                    && mInMobiConvListAdsHelper != null) {
                activeAdsHelper = mInMobiConvListAdsHelper;
            }

            // At most one load per resume. mFetchNewAd is cleared only when the constraints pass,
            // so a rejected attempt is retried on the next non-empty cursor.
            if (mFetchNewAd && activeAdsHelper != null) {
                if (activeAdsHelper.areConstraintsSatisfied(AdsType.CONV_LIST_NATIVE, "conversation_list")) {
                    mFetchNewAd = false;
                    activeAdsHelper.loadAd(null, AdsType.CONV_LIST_NATIVE, null,
                            activeAdsHelper.shouldShowAd(AdsType.CONV_LIST_NATIVE, false));
                }
            }

            loadAd = false;
            showTutorialOverlay(cursor.getCount());
        } else {
            if (cursor != null) {
                cursor.close();
            }
            hideConversationList();
        }
    }

    /**
     * Shows the empty-search text. The search view stays available while a query is set, so the
     * user can change the query to get results back.
     */
    private void hideConversationList() {
        toggleConversationList(false);
        mEmptySearchText.setVisibility(View.VISIBLE);
        if (!Utility.isSet(mSearchString)) {
            mActionBarHandler.toggleSearchView(false);
        }
    }

    /**
     * Silent refreshes, with no loader, ignore failures and keep the current list.
     */
    private void failedNetworkRequest(Boolean showLoader, Exception exception) {
        if (showLoader) {
            toggleConversationList(false);
            tapToRetryHandler.onNetWorkFailed(exception);
        }
    }

    /**
     * Keeps isConversationListVisible in step with the visibility of the list and counter; the
     * flag is set even when the list view is not yet found.
     */
    private void toggleConversationList(boolean enable) {
        isConversationListVisible = enable;
        if (conversationListView != null) {
            conversationListView.setVisibility(enable ? View.VISIBLE : View.GONE);
            mutual_matches_header_counter_tv.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ad rows are ignored. A conversation counts as unread when its last message state is
     * CONVERSATION_FETCHED_NEW, MATCH_ONLY_NEW or INCOMING_DELIVERED, and that flag is passed to
     * the chat screen. A position outside the current cursor throws
     * CursorIndexOutOfBoundsException, which is dropped, so the tap does nothing.
     */
    private void onItemClickForAdapter(int position) {
        try {
            if (!conversationListAdapter.isCurrentItemAd(position)) {
                ConversationModal conversationModal = conversationListAdapter.getConversation(position);
                boolean isUnreadMessages = false;
                switch (conversationModal.getLastMessageState()) {
                    case CONVERSATION_FETCHED_NEW:
                    case MATCH_ONLY_NEW:
                    case INCOMING_DELIVERED:
                        isUnreadMessages = true;
                        break;
                    default:
                        isUnreadMessages = false;
                }
                ActivityHandler.startMessageOneOnOneActivity(aContext, conversationModal.getMatch_id(), conversationModal.getMessage_link(), false, false, isUnreadMessages, false, "");
            }
        } catch (CursorIndexOutOfBoundsException e) {
        }
    }

    /*---------------------------Overriding Activity Methods----------------------------*/

    @Override
    public void onStart() {
        // Bus registration is tied to start and stop, so update events are delivered only while
        // the activity is visible.
        super.onStart();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean(PERMISSION_KEY, isPermissionsAskedOnce);
    }

    /**
     * Order matters here. mFetchNewAd allows one list ad load for this resume. processIntent must
     * run before the spark checks, because it sets skipFetchAndLoadSpark and the removal runnable.
     * startSparkTimer posts again the expiry runnable that onPause removed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mFetchNewAd = true;
        fetchConversationData(true);

        // Cleanup of "images_assets" starts only when the stored start timestamp has timed out for
        // the given span.
        if (TimeUtils.isTimeoutExpired(aContext, "LAST_CLEANUP_STARTED_TIMESTAMP_PERSISTANT", -1702967296L)) {
            CleanupCacheAsyncTask cleanupCacheAsyncTask = new CleanupCacheAsyncTask();
            try {
                // The timestamp is written only after execute is accepted. A
                // RejectedExecutionException skips the write, so the next resume tries again.
                cleanupCacheAsyncTask.execute("images_assets");
                SPHandler.setString(aContext, "LAST_CLEANUP_STARTED_TIMESTAMP_PERSISTANT", TimeUtils.getSystemTimeInMiliSeconds() + "");
            } catch (RejectedExecutionException e) {

            }
        }
        isCreated = true;
        isResumed = true;
        processIntent();
        // With a removal pending but no spark loaded there is nothing to remove, so a normal load
        // happens.
        if (!isInstaSparkIntroShown && skipFetchAndLoadSpark && mSparkModal == null) {
            checkAndLoadSpark();
        }
        startSparkTimer();
        // For example, resuming with a "remove_spark" id equal to the current spark's match id
        // posts the removal 418 ms later; with a different id nothing is removed. Either way the
        // pending id and the skip flag are cleared, so the next resume loads normally.
        if (!isInstaSparkIntroShown) {
            if (!skipFetchAndLoadSpark) {
                checkAndLoadSpark();
            } else {
                if (mSparkModal != null && mSwipeListener != null
                        && Utility.stringCompare(mSparkToBeRemoved, mSparkModal.getmMatchId())) {
                    mHandler.postDelayed(mRemoveSparkRunnable, 418L);
                }
                mSparkToBeRemoved = null;
                skipFetchAndLoadSpark = false;
            }
        }
    }

    /**
     * Shows a progress dialog, tracks the request and posts "display_list" for the first page of
     * 10 from offset 0. On 200 the list is reordered, the tab label and bell are updated, and
     * InstaSparkFragment is replaced with the result. On 403 the server's error text is shown. Any
     * other code, or a network failure, sets requestFailed and shows the retry layout when tab 1
     * is current.
     */
    private void getInstaSparkList() {
        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                TmLogger.d("TM-Robin", "Response " + response.toString());
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);

                // A success clears the failure flag. If tab 1 is currently showing the retry
                // layout, the fragment container replaces it.
                requestFailed = false;
                if (tabLayout.getSelectedTabPosition() == 1 && retry_lay.getVisibility() == View.VISIBLE) {
                    progress_bar.setVisibility(View.GONE);
                    retry_lay.setVisibility(View.GONE);
                    viewFragmnet.setVisibility(View.VISIBLE);
                }

                int responseCode = response.optInt("responseCode");

                switch (responseCode) {
                    case 200:
                        JSONObject jo = response.optJSONObject("data");
                        JSONArray jsonArray = jo.optJSONArray("list");

                        Gson gson = new GsonBuilder().create();
                        // Stays empty when the response list is empty, and an empty list is still
                        // passed to the fragment below.
                        List<InstaSparkModal> list = new ArrayList<>();

                        if (jsonArray.length() > 0) {
                            Type type = new TypeToken<ArrayList<InstaSparkModal>>() {
                            }.getType();
                            instaSparkList = gson.fromJson(String.valueOf(jsonArray.toString()), type);

                            List<InstaSparkModal> list_sender = new ArrayList<>();
                            List<InstaSparkModal> list_receiver = new ArrayList<>();

                            // sent insta sparks are listed after all others
                            for (InstaSparkModal mInstaSparkModal : instaSparkList) {
                                // An item goes to list_sender only when its sent spark type is
                                // "instaSpark" and isInstaSparkSent is true. Order inside each
                                // group follows the response: for example [A sent, B received, C
                                // sent] becomes [B, A, C].
                                if (Utility.isSet(mInstaSparkModal.getSentSparkType()) && mInstaSparkModal.getSentSparkType().equals("instaSpark")) {

                                    if (mInstaSparkModal.isInstaSparkSent()) {
                                        list_sender.add(mInstaSparkModal);
                                    } else {
                                        list_receiver.add(mInstaSparkModal);
                                    }
                                } else {
                                    list_receiver.add(mInstaSparkModal);
                                }
                            }

                            if (list_receiver.size() > 0) {
                                list.addAll(list_receiver);
                            }

                            if (list_sender.size() > 0) {
                                list.addAll(list_sender);
                            }

                            // For example, a user_count of 7 gives the liked_by_you string
                            // followed by " (7)". With an empty list this label is not updated.
                            tabOne.setText(getString(R.string.liked_by_you) + " (" + jo.optInt("user_count") + ")");


                            // On the first call ever, the count is stored and the bell shown.
                            // After that the bell hides only when the stored count is positive and
                            // equal to the new count. For example, stored 4 and new 4 hides it;
                            // new 5 shows it and stores 5; a stored 0 always shows it.
                            if (!SPHandler.getBool(aContext, "INSTA_SPARK_API_CALL")) {
                                SPHandler.setBool(aContext, "INSTA_SPARK_API_CALL", true);
                                oldUserCount = jo.optInt("user_count");
                                SPHandler.setInt(aContext, "INSTA_SPARK_OLD_COUNT", oldUserCount);
                                ivTabIcon.setVisibility(View.VISIBLE);
                            } else {
                                if (SPHandler.getInt(aContext, "INSTA_SPARK_OLD_COUNT") > 0 && SPHandler.getInt(aContext, "INSTA_SPARK_OLD_COUNT") == jo.optInt("user_count")) {
                                    ivTabIcon.setVisibility(View.GONE);
                                } else {
                                    ivTabIcon.setVisibility(View.VISIBLE);
                                    oldUserCount = jo.optInt("user_count");
                                    SPHandler.setInt(aContext, "INSTA_SPARK_OLD_COUNT", oldUserCount);
                                }
                            }

                            Map<String, String> eventInfo = new HashMap<>();
                            eventInfo.put("page_count", String.valueOf(list.size()));
                            BrivoNexTrackEvent.trackEvent(aContext,
                                    "conversation_list",
                                    "likedByYou", 0L, "success", eventInfo);
                        }

                        // The fragment is replaced only while the activity runs.
                        // commitAllowingStateLoss is used because the response can arrive after
                        // state was saved.
                        if (Utility.isActivityRunning(ConversationListActivity.this)) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            InstaSparkFragment instaSparkFragment = new InstaSparkFragment(ConversationListActivity.this);
                            Bundle bundle = new Bundle();
                            // list is built as an ArrayList, so the cast holds.
                            bundle.putParcelableArrayList("instaSparkList", (ArrayList<? extends Parcelable>) list);
                            bundle.putParcelableArrayList("packages", mInstaSparkPackageModals);
                            bundle.putInt("user_count", jo.optInt("user_count"));
                            bundle.putInt("spark_count", SPHandler.getInt(aContext, "SPARK_COUNT"));
                            instaSparkFragment.setArguments(bundle);
                            ft.replace(R.id.view_fragment, instaSparkFragment, "instaSparkFragmnett");
                            ft.commitAllowingStateLoss();
                        }

                        break;

                    case 403:
                        // 403 shows the server's "error" text, or a generic message if it is
                        // absent, without switching to the retry layout.
                        String errorMessage = response.optString("error", "An error occurred.");
                        AlertsHandler.showAlertDialog(ConversationListActivity.this, errorMessage, null);
                        break;
                    default:
                        onRequestFailure(null);
                }

            }

            @Override
            public void onRequestFailure(Exception exception) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                requestFailed = true;
                if (tabLayout.getSelectedTabPosition() == 1) {
                    viewFragmnet.setVisibility(View.GONE);
                    retry_lay.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                    retry_layout.setVisibility(View.VISIBLE);
                }
                AlertsHandler.showNetworkError((Activity) aContext, exception);

            }
        };

        instaSparkList.clear();
        Map<String, String> totalEventInfo = new HashMap<>();
        totalEventInfo.put("profile_count", String.valueOf(instaSparkList.size()));
        totalEventInfo.put("limit", "10");
        totalEventInfo.put("offset", "0");
        BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                "likedByYouList", 0L, null, totalEventInfo);

        // Uses the same endpoint as the availability check, with the "display_list" action; limit
        // and offset match the tracked values.
        Map<String, String> params = new HashMap<>();
        params.put("action", "display_list");
        params.put("limit", "10");
        params.put("offset", "0");
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_insta_spark_url(), params, responseHandler);
    }

    /**
     * Clears the weak reference so async callbacks that arrive later close their cursors and skip
     * UI work. It also removes the removal and accept runnables, detaches the spark receiver's
     * listener by registering null, and releases the adapter's cursor.
     */
    @Override
    protected void onDestroy() {
        isCreated = false;
        weakActivity.clear();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRemoveSparkRunnable);
            mHandler.removeCallbacks(mAcceptSparkRunnable);
        }
        if (mSparksReceiverHandler != null) {
            mSparksReceiverHandler.register(null);
        }

        if (conversationListAdapter != null) {
            conversationListAdapter.changeCursor(null);
        }
        super.onDestroy();
    }

    /**
     * Stops timed spark work and hides the digital timer while paused; startSparkTimer posts the
     * expiry runnable again on resume. The tutorial swipe animation is cancelled, and the other
     * list-ad helper is told its ad closed. isResumed is lowered after super, so animation
     * callbacks stop starting new animations.
     */
    @Override
    protected void onPause() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRevealSparkRunnable);
            mHandler.removeCallbacks(mExpiryRunnable);
            mHandler.removeCallbacks(mHideDigitalTimerRunnable);
            mDigitalTimerContainer.setVisibility(View.GONE);
        }
        if (mSwipeListener != null) {
            mSwipeListener.cancelTutorialAnimation(mSparkInfoCard);
        }
        if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.CONV_LIST_NATIVE)
                && mInMobiConvListAdsHelper != null) {
            mInMobiConvListAdsHelper.adClosed(AdsType.CONV_LIST_NATIVE);
        }
        super.onPause();
        isResumed = false;
    }

    /**
     * Back first closes the rating popup. Next it collapses an expanded search view, which also
     * clears the search string and restores the title. Only then does it open the matches screen
     * and finish.
     */
    @Override
    public void onBackPressed() {
        if (ratingPopUpVisible) {
            hideRatingPopUp();
        } else if (mActionBarHandler.isSearchViewExpanded()) {
            mActionBarHandler.expandCollapseSearchView(false);
            mActionBarClickedInterface.onSearchViewClosed();
        } else {
            ActivityHandler.startMatchesActivity(aContext);
            finish();
        }
    }

    /**
     * The rating is stored only if the popup was visible, so calls made while it is hidden write
     * nothing. A popup dismissed without touching the stars stores 0, which keeps it eligible to
     * appear again after the timeout.
     */
    private void hideRatingPopUp() {
        UiUtils.hideKeyBoard(aContext);
        if (ratingPopUpVisible) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_RATING_POPUP_LAST_RATING", rating);
        }
        ratingPopUpVisible = false;
        rating_container.setVisibility(View.GONE);
        ratingPopUp.setVisibility(View.GONE);
    }

    /**
     * Two-step button. Before any star change it just dismisses the popup. After a star change,
     * the first tap with rating 3 or less switches to the feedback step, while 4 or more closes
     * the popup, tracks the rating and opens the store listing through ActivityHandler. A second
     * tap in the feedback step closes the popup and tracks the rating with the typed text as
     * "reason": rating 2 sends "2" with that reason.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.may_be_later_tv) {
            if (!submitEnabled) {
                submitEnabled = false;

                hideRatingPopUp();
            } else {
                if (feedbackEditTextVisibility) {
                    UiUtils.hideKeyBoard(aContext);
                    hideRatingPopUp();

                    HashMap<String, String> eventInfo = new HashMap<>();
                    eventInfo.put("reason", feedback_edit_text.getText().toString());
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "rating", 0L, rating + "", eventInfo);
                } else {
                    rate_us_tv.setText(getResources().getString(R.string.contribution_eligibility_message));
                    if (rating <= 3) {
                        rating_stars.setVisibility(View.GONE);
                        inform_tv.setVisibility(View.VISIBLE);
                        tell_us_tv.setVisibility(View.GONE);
                        feedback_edit_text.setVisibility(View.VISIBLE);
                        feedbackEditTextVisibility = true;
                    } else if (rating >= 4) {
                        hideRatingPopUp();
                        BrivoNexTrackEvent.trackEvent(aContext, "conversation_list", "rating", 0L, rating + "", null);
                        ActivityHandler.launchPlayStoreBrivonex(this);
                    } else {
                        hideRatingPopUp();
                    }
                }
            }
        }
    }

    /**
     * More than 5 conversations with no request made yet asks for storage permission, which takes
     * priority over the rating popup for this load. Otherwise, with more than 1 conversation and
     * more than 1 real mutual match in the database, the mutual-match count is stored and the
     * rating popup may show. For example, 3 conversations after the request was made lead to the
     * rating check.
     */
    private void showTutorialOverlay(int conversationCount) {
        if (conversationCount > 5 && !isPermissionsAskedOnce) {
            askForPermission();
        } else if (conversationCount > 1) {
            int mutualMatchesCount = MessageDBHandler.getRealMutualMatchesCount(Utility.getMyId(aContext), aContext);
            if (mutualMatchesCount > 1) {
                RFHandler.insert(aContext, Utility.getMyId(aContext), "last_conv_count", mutualMatchesCount);
                showRatingPopUp();
            }
        }
    }

    /**
     * The flag is set before asking, so the repeated cursor loads that follow do not raise the
     * request again.
     */
    private void askForPermission() {
        isPermissionsAskedOnce = true;
        PermissionsHelper.checkAndAskForPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE",
                201);
    }

    /**
     * An empty result array is ignored. For request code 201 a grant is tracked. A denial where a
     * rationale should be shown displays a message whose OK action tracks "try_again" and asks
     * again, and records "denied"; a denial without rationale tracks nothing. Other codes go to
     * the superclass.
     */
    @SuppressLint({"Override", "NewApi"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 201:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                            "permission", 0L, "granted", null);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permissions[0])) {
                        AlertsHandler.showMessageWithAction(this, R.string.rationale_catpics, R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                                        "permission", 0L, "try_again", null);
                                askForPermission();
                            }
                        }, false, 3);
                        BrivoNexTrackEvent.trackEvent(aContext, "conversation_list",
                                "permission", 0L, "denied", null);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * For a started spark, timeoutSeconds becomes getTimeoutDifference(start time, expiry in ms)
     * divided by 1000; a returned 1,800,000 ms gives 1800 s. Any earlier expiry post is removed,
     * the expiry runnable is posted that far ahead, and the warning is shown. For an unseen spark
     * (start time 0) no expiry is scheduled, the warning is hidden, and the timer shows the full
     * expiry seconds.
     */
    private void startSparkTimer() {
        if (mSparkModal != null) {
            long timeoutSeconds = mSparkModal.getmExpiredTimeInSeconds();
            if (mSparkModal.getmStartTime() > 0) {
                long leftMillis = TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(), mSparkModal.getmExpiredTimeInSeconds() * 1000);
                timeoutSeconds = leftMillis / 1000;
                if (mExpiryRunnable == null) {
                    mExpiryRunnable = new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On expiry the spark is rejected locally, without an API
                                    // call.
                                    updateSpark(SparkModal.SPARK_STATUS.rejected, false);
                                }
                            });
                        }
                    };
                } else {
                    mHandler.removeCallbacks(mExpiryRunnable);
                }
                mHandler.postDelayed(mExpiryRunnable, timeoutSeconds * 1000);
                mSparkExpiryWarningContainer.setVisibility(View.VISIBLE);
            } else {
                mSparkExpiryWarningContainer.setVisibility(View.GONE);
            }
            mTimerTV.setText(TimeUtils.getMinFormattedLeftTime(timeoutSeconds));
        }
    }

    /**
     * With false, the status change is reported locally through sparkStatusChanged; with true, it
     * is sent through updateSparkStatus. Callers reach this only with a spark set, and sparks
     * arrive through the receiver created in checkAndLoadSpark.
     */
    private void updateSpark(SparkModal.SPARK_STATUS status, boolean callAPI) {
        if (!callAPI) {
            mSparksReceiverHandler.sparkStatusChanged(mSparkModal,
                    status, null);
        } else {
            mSparksReceiverHandler.updateSparkStatus(mSparkModal, status);
        }
    }

    /**
     * A null spark falls through to toggleSparkTutorial(true). Otherwise the spark's metadata is
     * loaded. An unseen spark (start time 0) is marked seen through the API, and its success
     * callback sets the start time and reveals it; a spark already started is revealed directly
     * after 418 ms. The card is then filled with name, age, designation, message and picture, and
     * the stack behind it is sized by the pending count.
     */
    private void setAndProcessNextSpark(SparkModal nextSpark) {
        mSparkModal = nextSpark;
        if (mSparkModal != null) {
            mSparkMessageMetaData = MessageDBHandler.getMatchMessageMetaData(mSparkModal.getmUserId(),
                    mSparkModal.getmMatchId(), aContext);
        }
        if (mSparkModal != null) {
            // Setting the tutorial counter to 2 stops toggleSparkTutorial from showing the
            // tutorial again, since it shows only below 2.
            SPHandler.setInt(aContext, "SPARK_TUTORIAL_SHOWN_PERSISTANT",
                    2);
            if (mSparkModal.getmStartTime() == 0L) {
                updateSpark(SparkModal.SPARK_STATUS.seen, true);
            }

            startSparkTimer();

            if (mSparkModal.getmStartTime() > 0) {
                revealSparkMessage(418L);
            }
            if (mSwipeListener == null) {
                // Created once and kept. A tap opens the chat; the left action opens it with the
                // default spark message; the right action asks for confirmation before rejecting
                // the spark through the API. Each action reads mSparkModal when it fires, so it
                // acts on whichever spark is current.
                mSwipeListener = new SwipeListener((ViewGroup) mSparkInfoCard.getParent()) {
                    @Override
                    public void onClicked() {
                        onSparkClicked();
                    }

                    @Override
                    public void onLeftClicked() {
                        HashMap<String, String> eventInfo = new HashMap<>();
                        if (mSparkModal != null) {
                            eventInfo.put("match_id", mSparkModal != null ? mSparkModal.getmMatchId() : "");
                            long leftMillis = TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(),
                                    mSparkModal.getmExpiredTimeInSeconds() * 1000);
                            long timeoutSeconds = leftMillis / 1000;
                            eventInfo.put("time_left", String.valueOf(timeoutSeconds));
                        }
                        eventInfo.put("sparks_left",
                                String.valueOf(SparksDbHandler.getPendingSparksCount(aContext, Utility.getMyId(aContext),
                                        mSparkModal.getmMatchId())));
                        BrivoNexTrackEvent.trackEvent(aContext,
                                "sparks",
                                "conv_list",
                                0L, "say_hi",
                                eventInfo);
                        ActivityHandler.startMessageOneOnOneActivity(aContext, mSparkModal.getmMatchId(),
                                mSparkMessageMetaData.getMessage_link(),
                                aContext.getString(R.string.spark_default_msg), true,
                                mSparkModal.getSparkType());
                    }

                    @Override
                    public void onRightClicked() {
                        final HashMap<String, String> eventInfo = new HashMap<>();
                        if (mSparkModal != null) {
                            eventInfo.put("match_id", mSparkModal != null ? mSparkModal.getmMatchId() : "");
                            long leftMillis = TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(),
                                    mSparkModal.getmExpiredTimeInSeconds() * 1000);
                            long timeoutSeconds = leftMillis / 1000;
                            eventInfo.put("time_left", String.valueOf(timeoutSeconds));
                        }
                        eventInfo.put("sparks_left",
                                String.valueOf(SparksDbHandler.getPendingSparksCount(aContext, Utility.getMyId(aContext),
                                        mSparkModal.getmMatchId())));
                        BrivoNexTrackEvent.trackEvent(aContext,
                                "sparks",
                                "conv_list",
                                0L, "delete_clicked",
                                eventInfo);
                        AlertsHandler.showConfirmDialog(aContext,
                                R.string.delete_spark_dialog_title,
                                R.string.delete_spark_dialog_msg,
                                R.string.delete, new ConfirmDialogInterface() {
                                    @Override
                                    public void onPositiveButtonSelected() {
                                        BrivoNexTrackEvent.trackEvent(aContext,
                                                "sparks",
                                                "conv_list",
                                                0L, "delete_confirmed",
                                                eventInfo);
                                        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
                                        updateSpark(SparkModal.SPARK_STATUS.rejected, true);
                                    }

                                    @Override
                                    public void onNegativeButtonSelected() {

                                    }
                                });
                    }
                };
            }
            // The swipe listener is attached, and hardReset applied to the card, each time a spark
            // is set and before the container is shown.
            mSparkInfoCard.setOnTouchListener(mSwipeListener);
            mSwipeListener.hardReset(mSparkInfoCard);
            mSparkContainer.setVisibility(View.VISIBLE);
            int sparksCount = SparksDbHandler.getSparksCount(aContext, Utility.getMyId(aContext));
            // The header count is set only above 1, so with a single spark the previous header
            // text stays.
            if (sparksCount > 1) {
                mSparksHeaderCounterTv.setText("Sparks (" + sparksCount + ")");
            }
            mSparkNameTV.setVisibility(View.VISIBLE);
            mSparkDesignationTV.setVisibility(View.VISIBLE);

            sparks_indicator_iv.setVisibility(View.VISIBLE);
            spark_stack_separator.setVisibility(View.VISIBLE);
            // Restores the profile and card backgrounds that the tutorial card replaced.
            mSparkProfilePic.setBackground(null);
            spark_info_innerview.setBackground(ActivityCompat.getDrawable(aContext, R.drawable.instaspark_inboxcard));

            // Name and age are joined as "Name, 24" when the age is set.
            String name = mSparkMessageMetaData.getFName();
            if (Utility.isSet(mSparkMessageMetaData.getAge())) {
                name += ", " + mSparkMessageMetaData.getAge();
            }
            mSparkNameTV.setText(name);
            String designation = mSparkModal.getmDesignation();
            if (Utility.isSet(designation)) {
                mSparkDesignationTV.setVisibility(View.VISIBLE);
                mSparkDesignationTV.setText(designation);
            } else {
                mSparkDesignationTV.setVisibility(View.GONE);
            }
            String message = mSparkModal.getmMessage();
            if (Utility.isSet(message)) {
                mSparkMessageTV.setVisibility(View.VISIBLE);
                mSparkMessageTV.setText(message);
            } else {
                mSparkMessageTV.setVisibility(View.GONE);
            }
            Picasso.get().load(mSparkMessageMetaData.getProfilePic())
                    .placeholder(UiUtils.getProfileDummyImageForMatch(aContext))
                    .transform(new CircleTransformation())
                    .into(mSparkProfilePic);

            mSparkNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.instaspark_chevron, 0);

            // stacked cards behind the current spark reflect the pending count
            switch (SparksDbHandler.getPendingSparksCount(aContext, Utility.getMyId(aContext), mSparkModal.getmMatchId())) {
                case 0:
                    mMiddleCard.setVisibility(View.GONE);
                    mBottomCard.setVisibility(View.GONE);
                    mBlurredSparkIV.setVisibility(View.GONE);
                    break;

                case 1:
                    mMiddleCard.setVisibility(View.VISIBLE);
                    mBottomCard.setVisibility(View.GONE);
                    mBlurredSparkIV.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.instaspark_indicator).into(mBlurredSparkIV);
                    break;

                // Two or more pending sparks, for example 5, show both the middle and bottom
                // cards; exactly 1 shows only the middle card.
                default:
                    mMiddleCard.setVisibility(View.VISIBLE);
                    mBottomCard.setVisibility(View.VISIBLE);
                    mBlurredSparkIV.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.instaspark_indicator).into(mBlurredSparkIV);
                    break;
            }

        } else {
            toggleSparkTutorial(true);
        }
    }

    /**
     * Posted to the card so it runs after the card is laid out. The shown counter is raised each
     * time the animation plays.
     */
    private void showSparkCardOptionsAnimation() {
        if (SparksHandler.shouldShowSparkConvAnim(aContext)) {
            mSparkInfoCard.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeListener.startTutorialAnimation(mSparkInfoCard, null);
                    SparksHandler.incSparkConvAnimCounter(aContext);
                }
            });
        }
    }

    /**
     * Does nothing when sparks are disabled. The listener and receiver are created once and
     * reused. A fetch is requested only when there is no current spark, the spark fails
     * isValidSpark with its metadata, or it no longer exists; the argument stays true until
     * onSparkfetchSuccess has fired once.
     */
    private void checkAndLoadSpark() {
        if (!SparksHandler.isSparksEnabled(aContext)) {
            return;
        }

        if (mSparksReceiverListener == null) {
            mSparksReceiverListener = new SparksHandler.SparksReceiver.SparksReceiverListener() {
                @Override
                public void loadSpark(SparkModal sparkModal) {
                    // While the tutorial card is up, a loaded spark does not replace it. A
                    // non-null spark still sets the tutorial counter to 2, so the tutorial is not
                    // shown again.
                    if (!isSparkTutorialRunning) {
                        setAndProcessNextSpark(sparkModal);
                    }
                    if (sparkModal != null) {
                        SPHandler.setInt(aContext, "SPARK_TUTORIAL_SHOWN_PERSISTANT",
                                2);
                    }
                }

                @Override
                public void onSparkfetchSuccess(int preFetchCount) {
                    areSparksFetchedOnce = true;
                }

                @Override
                public void onSparkfetchFailure() {
                    // A failed fetch clears the card and falls through to the tutorial path,
                    // unless the tutorial is already running or no spark is set.
                    if (!isSparkTutorialRunning && mSparkModal != null) {
                        setAndProcessNextSpark(null);
                    }
                }

                @Override
                public void onSparkUpdateFailed(String userId, String matchId, SparkModal.SPARK_STATUS sparkStatus) {
                    Activity activity = weakActivity.get();
                    if (activity != null) {
                        AlertsHandler.showMessage(activity, aContext.getString(Utility.getNetworkErrorStringResid(aContext, null)));
                    }
                    UiUtils.hideProgressBar(mProgressDialog);
                }

                @Override
                public void onSparkUpdateSuccess(String userId, String matchId, SparkModal.SPARK_STATUS sparkStatus) {
                    // Updates for any other user or match are ignored, so a late response for an
                    // earlier spark cannot change the current card.
                    if (mSparkModal == null || !userId.equalsIgnoreCase(mSparkModal.getmUserId()) ||
                            !matchId.equalsIgnoreCase(mSparkModal.getmMatchId())) {
                        return;
                    }
                    switch (sparkStatus) {
                        // On seen, the start time becomes now, the warning counter is reset, the
                        // expiry timer starts, and the message is revealed after 418 ms.
                        case seen:
                            long startTime = Calendar.getInstance().getTimeInMillis();
                            mSparkModal.setmStartTime(startTime);
                            SparksHandler.resetSparkWarningShownCounter(aContext);
                            startSparkTimer();
                            revealSparkMessage(418L);

                            break;
                        // On rejected, the pending expiry is cancelled and the card slides out to
                        // the left. When the slide ends, the next spark is requested and the card
                        // reset.
                        case rejected:
                            if (mHandler != null) {
                                mHandler.removeCallbacks(mExpiryRunnable);
                            }
                            mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                            mSwipeListener.slideLeft(mSparkInfoCard, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    checkAndLoadSpark();
                                    mSwipeListener.hardReset(mSparkInfoCard);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            break;
                    }
                }
            };
        }

        if (mSparksReceiverHandler == null) {
            mSparksReceiverHandler = new SparksHandler.SparksReceiver(aContext, mSparksReceiverListener);
        }

        if (mSparkModal == null || !SparksHandler.isValidSpark(mSparkModal, mSparkMessageMetaData)
                || !SparksHandler.isSparkExists(aContext, mSparkModal)) {
            mSparksReceiverHandler.getAndFetchSparks(!areSparksFetchedOnce);
        }
    }

    /**
     * A delay of 0 plays the reveal now. The take-action container fades in over 318 ms after an
     * 818 ms offset. When the reveal ends, the reveal view hides and the container fades out over
     * 318 ms after 3000 ms, then the card-options animation plays if still resumed. A positive
     * delay schedules that reveal once per instance, and only while the stored warning counter is
     * below 2 (counts 0 and 1 allow it, 2 does not); otherwise only the card-options animation
     * plays.
     */
    private void revealSparkMessage(long delay) {
        if (delay == 0) {
            mSparkRevealview.reveal(UiUtils.dpToPx(5),
                    (int) (-mSparkRevealview.getHeight() * 0.2f), mRevealColor, 0,
                    618L, 818,
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mSparkRevealview.hide(UiUtils.dpToPx(5),
                                    (int) (-mSparkRevealview.getHeight() * 0.2f),
                                    0, 0,
                                    418L, 3000, null);
                            mSparkTakeActionContainer.startAnimation(mHideSparkMsgAnimation);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
            if (mShowSparkMsgAnimation == null) {
                mShowSparkMsgAnimation = new AlphaAnimation(0f, 1f);
                mShowSparkMsgAnimation.setDuration(318);
                mShowSparkMsgAnimation.setStartOffset(818);
                mShowSparkMsgAnimation.setFillAfter(true);
                mShowSparkMsgAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mSparkTakeActionContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            if (mHideSparkMsgAnimation == null) {
                mHideSparkMsgAnimation = new AlphaAnimation(1f, 0f);
                mHideSparkMsgAnimation.setDuration(318);
                mHideSparkMsgAnimation.setStartOffset(3000);
                mHideSparkMsgAnimation.setFillAfter(true);
                mHideSparkMsgAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mSparkTakeActionContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mSparkTakeActionContainer.setVisibility(View.INVISIBLE);
                        if (weakActivity.get() != null && isResumed) {
                            showSparkCardOptionsAnimation();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            mSparkTakeActionContainer.startAnimation(mShowSparkMsgAnimation);
        } else {
            if (mRevealSparkRunnable == null) {
                mRevealSparkRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs the immediate reveal on the UI thread, since it touches views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                revealSparkMessage(0L);
                            }
                        });
                    }
                };
            }
            if (!isSparkrevealShownOnce
                    && SparksHandler.getSparkWarningShownCounter(aContext) < 2) {
                isSparkrevealShownOnce = true;
                mHandler.postDelayed(mRevealSparkRunnable, delay);
                SparksHandler.incSparkWarningShownCounter(aContext);
            } else if (weakActivity.get() != null && isResumed) {
                showSparkCardOptionsAnimation();
            }
        }
    }

    @OnClick(R.id.spark_info_card)
    public void onSparkClicked() {
        if (mSparkModal != null && SparksHandler.isSparkExists(aContext, mSparkModal)) {
            HashMap<String, String> eventInfo = new HashMap<>();
            eventInfo.put("match_id", mSparkModal.getmMatchId());
            eventInfo.put("sparks_left", String.valueOf(SparksDbHandler.getPendingSparksCount(aContext, Utility.getMyId(aContext))));
            long leftMillis = TimeUtils.getTimeoutDifference(mSparkModal.getmStartTime(),
                    mSparkModal.getmExpiredTimeInSeconds() * 1000);
            eventInfo.put("time_left", String.valueOf(leftMillis / 1000));
            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "conv_list", 0L,
                    "clicked", eventInfo);
            ActivityHandler.startMessageOneOnOneActivity(aContext, mSparkModal.getmMatchId(),
                    mSparkMessageMetaData.getMessage_link(), false,
                    false, true, true,
                    mSparkModal.getSparkType());
        }
    }

    /**
     * Showing with a stored tutorial count below 2 displays the tutorial card and raises the
     * count, so it appears at most twice (0 to 1, then 1 to 2); otherwise the spark container is
     * hidden. Hiding also clears the running flag and asks for a real spark again.
     */
    private void toggleSparkTutorial(boolean show) {
        if (show) {
            int shownCount = SPHandler.getInt(aContext, "SPARK_TUTORIAL_SHOWN_PERSISTANT", 0);
            if (shownCount < 2) {
                isSparkTutorialRunning = true;
                SPHandler.setInt(aContext, "SPARK_TUTORIAL_SHOWN_PERSISTANT", shownCount + 1);
                mSparkContainer.setVisibility(View.VISIBLE);
                mSparkNameTV.setVisibility(View.GONE);
                mSparkDesignationTV.setVisibility(View.GONE);
                mSparkMessageTV.setText(aContext.getString(R.string.spark_tutorial_msg));

                mMiddleCard.setVisibility(View.GONE);
                mBottomCard.setVisibility(View.GONE);
                mBlurredSparkIV.setVisibility(View.GONE);

                sparks_indicator_iv.setVisibility(View.GONE);
                spark_stack_separator.setVisibility(View.GONE);
                mSparkProfilePic.setBackground(ActivityCompat.getDrawable(aContext, R.drawable.circular_tomato_progress_bar));
                Picasso.get().load(R.drawable.instaspark_sparklogo).transform(new CircleTransformation()).noFade()
                        .into(mSparkProfilePic);
                spark_info_innerview.setBackground(ActivityCompat.getDrawable(aContext, R.drawable.new_spark_tutorial_bg));
            } else {
                isSparkTutorialRunning = false;
                mSparkContainer.setVisibility(View.GONE);
            }
        } else {
            isSparkTutorialRunning = false;
            mSparkContainer.setVisibility(View.GONE);
            checkAndLoadSpark();
        }
    }

    /**
     * Loads the conversation cursor off the UI thread and hands it to showConversationList(Cursor)
     * on the UI thread. Its two flags decide whether a server refresh is started first.
     */
    private class GetConversationsAsyncTask extends AsyncTask<Void, Void, Cursor> {

        private boolean isServerConnectionAttemptRequired = false, isFetchingRequired = false;

        public GetConversationsAsyncTask(boolean isServerConnectionAttemptRequired, boolean isFetchingRequired) {
            this.isServerConnectionAttemptRequired = isServerConnectionAttemptRequired;
            this.isFetchingRequired = isFetchingRequired;
        }

        @Override
        protected Cursor doInBackground(Void... params) {
            Cursor cursor = null;
            // The search text is applied to the query, so reloads keep the visible filter; an
            // empty search becomes null.
            cursor = MessageDBHandler.getConversationDetails(Utility.getMyId(aContext),
                    aContext, Utility.isSet(mSearchString) ? mSearchString : null);
            return cursor;
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            Activity activity = weakActivity.get();
            Log.d("GetConvTask", "isCreated : " + isCreated
                    + " :: activity : " + (activity != null));
            if (activity != null) {
                if (isFetchingRequired) {
                    // With fetching on and no search, a refresh starts when the cursor is null, a
                    // server attempt was requested, or the cursor has rows; the loader shows only
                    // for an empty non-null cursor. For example, 0 rows with no requested attempt
                    // starts nothing, 0 rows with a requested attempt refreshes with the loader,
                    // and 12 rows refresh silently.
                    if (!Utility.isSet(mSearchString) && (cursor == null || isServerConnectionAttemptRequired
                            || cursor.getCount() > 0)) {
                        getConversationListFromServerOnUiThread(cursor != null && cursor.getCount() == 0);
                    }
                }
                showConversationList(cursor);
            } else {
                // Activity destroyed, don't process the
                // cursor.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

}
