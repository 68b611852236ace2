package com.brivonex.android.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.InflateException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.activities.UserPhotos;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.SimpleAdsListener;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.PhotoResponseParser;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.stream.StreamsHandler;
import com.brivonex.android.app.utility.ABHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SlideNudge;
import com.brivonex.android.app.utility.SlidingMenuHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Main matches screen. It wires the action bar, like/hide/skip/spark buttons, photo upload, ads,
 * the embedded web view and the bottom sheet, and handles their clicks in one onClick.
 */
public class MatchesPageLatest2 extends AppCompatActivity implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        EditBioFragment.EditBioInteractionListener,
        BuyNitroFragmentActionInterface {

    private static boolean isCreated = false;

    /**
     * Static, so it refers to the bottom sheet of the most recently created instance.
     */
    private static BottomSheetBehavior sheetBehavior;
    private SlidingMenuHandler slidingMenu;
    private Activity aActivity;
    private Context aContext;
    private WebviewHandler mWebviewHandler;
    @BindView(R.id.web_includeView)
    View mWebviewIncludeView;
    @BindView(R.id.custom_prog_bar_id)
    View custom_prog_bar_id;
    @BindView(R.id.crop_view)
    View crop_view;
    @BindView(R.id.matches_complt_lay)
    RelativeLayout matches_complt_lay;
    private MatchesPageSetter aMatchesPageSetter;
    @BindView(R.id.category_nudge_layout)
    View category_nudge_layout;
    @BindView(R.id.matches_page_setter)
    View matches_page_setter;
    @BindView(R.id.retry_lay)
    View retry_lay;
    @BindView(R.id.progress_bar_layout_id)
    View progress_bar_layout_id;
    @BindView(R.id.auth_swipe_lay)
    View auth_swipe_lay;
    @BindView(R.id.miss_tm_icon)
    ImageView miss_tm_icon;
    @BindView(R.id.auth_swipe_ok_btn)
    Button auth_swipe_ok_btn;
    private ScrollView matches_page_setter_scrollview;
    @BindView(R.id.profile_like_hide_lay)
    LinearLayout profile_like_hide_lay;
    private View.OnClickListener mFBOnClickListener;
    private boolean isSelectQuizCompareVisible;
    private boolean isEnterBioSectionVisible;
    private EditBioFragment mEditBioFragment;
    private SelectQuizResultFragment mSelectQuizresultFragment;
    private Runnable mHideWhynotSparkToastRunnable;
    private ActionBarHandler actionBarHandler;
    private Handler mHandler;
    private AdsHelper m79AdsHelper;
    private AdsHelper mInMobiAdsHelper;
    private AdsHelper mInMobiNativeProfileHelper;
    @BindView(2131297826)
    PublisherAdView mPublisherFabAdView;
    private HashMap<String, String> mTrackingMap;
    private String mToolbarTitleWithSpace;
    private String mToolbarTitle;
    private ImageView profile_uploaded_image;
    private TextView no_hide_tv, ok_try_tv;
    private PhotoUploader photoUploader;
    private int NO_OF_MATCHES;
    private long MATCHES_CALL_INTERVAL;
    private boolean isFirstSetOfTutorialsOver,
            newValueFirstSetOfTutorialsOver,
            isSparkScoreAnimationShownOnce,
            isHasLikedBeforeAnimationShownForThisMatch,
            isHasLikedBeforeNudgeShownForThisMatch;
    @BindView(R.id.spark_lay_icon_large_ab)
    ImageView spark_lay_icon_large_ab;
    @BindView(R.id.sparkFAB)
    FloatingActionButton mSparkFAB;
    @BindView(R.id.likeFAB)
    View mLikeFAB;
    @BindView(R.id.hideFAB)
    View mHideFAB;
    @BindView(R.id.skipFAB)
    View mSkipFAB;
    private SlideNudge mSlideNudge;
    @BindView(R.id.why_not_spark_toast_iv)
    View why_not_spark_toast_iv;
    @BindView(R.id.select_quiz_result_container)
    View mSelectQuizResultContainer;
    @BindView(R.id.enter_bio_container_placeholder)
    View mEnterBioContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isCreated = false;
        super.onCreate(savedInstanceState);
        mTrackingMap = new HashMap<>();
        try {
            // If the layout fails to inflate or memory runs out, the screen is closed at once,
            // because every bound view below would be missing.
            setContentView(R.layout.matches_page_latest);
        } catch (OutOfMemoryError | InflateException ex) {
            ex.printStackTrace();
            System.gc();
            finish();
            return;
        }
        // Clears the window background so it is not drawn beneath the full-screen layout.
        getWindow().setBackgroundDrawable(null);
        mToolbarTitle = getString(R.string.newTsHeader);
        mToolbarTitleWithSpace = getString(R.string.newTsHeaderAlt);
        // Binding must follow setContentView; until then every @BindView field is null, so no
        // bound view may be touched above this line.
        ButterKnife.bind(this);
        mSlideNudge = new SlideNudge(this, 2000L, 1000L, 3000L, null, "matches");
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("isSparkScoreAnimationShownOnce")) {
                isSparkScoreAnimationShownOnce = savedInstanceState.getBoolean("isSparkScoreAnimationShownOnce");
            }
            if (savedInstanceState.containsKey("isHasLikedBeforeAnimationShownForThisMatch")) {
                isHasLikedBeforeAnimationShownForThisMatch = savedInstanceState.getBoolean("isHasLikedBeforeAnimationShownForThisMatch");
            }
            if (savedInstanceState.containsKey("isHasLikedBeforeNudgeShownForThisMatch")) {
                isHasLikedBeforeNudgeShownForThisMatch = savedInstanceState.getBoolean("isHasLikedBeforeNudgeShownForThisMatch");
            }
            // Select quiz and bio fragments restored by the fragment manager after recreation are
            // removed, not shown again. The flags end up false, so the screen always reopens
            // without either panel.
            if (savedInstanceState.containsKey("isSelectQuizCompareVisible")) {
                isSelectQuizCompareVisible = savedInstanceState.getBoolean("isSelectQuizCompareVisible");
                if (isSelectQuizCompareVisible) {
                    mSelectQuizresultFragment = (SelectQuizResultFragment) getSupportFragmentManager().findFragmentById(R.id.select_quiz_result_container);
                    if (mSelectQuizresultFragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(mSelectQuizresultFragment).commit();
                        mSelectQuizResultContainer.setVisibility(View.GONE);
                        mSelectQuizresultFragment = null;
                    }
                    isSelectQuizCompareVisible = false;
                }
            }
            if (savedInstanceState.containsKey("isEnterBioSectionVisible")) {
                isEnterBioSectionVisible = savedInstanceState.getBoolean("isEnterBioSectionVisible");
                if (isEnterBioSectionVisible) {
                    mEditBioFragment = (EditBioFragment) getSupportFragmentManager().findFragmentById(R.id.enter_bio_container_placeholder);
                    if (mEditBioFragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(mEditBioFragment).commit();
                        mEnterBioContainer.setVisibility(View.GONE);
                        mEditBioFragment = null;
                    }
                    isEnterBioSectionVisible = false;
                }
            }
        }
        // The activity itself serves as the click listener passed to the page setter.
        mFBOnClickListener = this;
        m79AdsHelper = new AdsHelper(getApplicationContext(), new SimpleAdsListener() {

        }, AdsSource.SEVENTY_NINE);
        mInMobiAdsHelper = new AdsHelper(getApplicationContext(), new SimpleAdsListener() {

        }, AdsSource.INMOBI);
        mInMobiNativeProfileHelper = new AdsHelper(getApplicationContext(), new SimpleAdsListener() {

        }, AdsSource.INMOBI);
        aActivity = this;
        aContext = this;
        // The token is re-sent at most once per 86400000 ms (24 × 60 × 60 × 1000, one day), going
        // by the stored last update time.
        if (TimeUtils.isDifferenceGreater(aContext, "LAST_FB_UPDATE_TIME", 86400000L)) {
            final AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null) {
                AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
                    @Override
                    public void OnTokenRefreshed(AccessToken fbAccessToken) {
                        updateFBToken(fbAccessToken);
                    }

                    @Override
                    public void OnTokenRefreshFailed(FacebookException e) {
                        updateFBToken(accessToken);
                    }
                });
            }
        }

        ABHandler.setImageIconForSparkFABIcon(aContext, mSparkFAB, spark_lay_icon_large_ab);
        FilesHandler.createImageCacheFolder();

        isFirstSetOfTutorialsOver = RFHandler.getBool(aContext, Utility.getMyId(aContext), "FIRST_SET_TUTORIALS_OVER");
        // Older installs may lack the per-user flag. The tutorials then count as done only if both
        // legacy keys are true.
        if (!isFirstSetOfTutorialsOver) {
            isFirstSetOfTutorialsOver = RFHandler.getBool(aContext, "likeHideFirstTimeTutorial") && SPHandler.getBool(aContext, "NEW_TS_TUTORIAL_PERSISTANT");
        }
        // Starts equal to the value read, so later changes can be compared against what was
        // loaded.
        newValueFirstSetOfTutorialsOver = isFirstSetOfTutorialsOver;

        WebviewHandler.WebviewActionsListener webviewActionsListener = new WebviewHandler.WebviewActionsListener() {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                mWebviewHandler.loadUrl(url);
                return true;
            }

            @Override
            public void onWebViewCloseClicked() {
            }

            @Override
            public void webViewHiddenOnUrlLoad() {
            }
        };
        mWebviewHandler = new WebviewHandler(mWebviewIncludeView, webviewActionsListener, true, true);

        Picasso.with(this).load(R.drawable.profile_progress_bar).noFade()
                .into((ImageView) ButterKnife.findById(this, R.id.progress_bar));
        custom_prog_bar_id.setOnClickListener(this);
        custom_prog_bar_id.setVisibility(View.GONE);

        category_nudge_layout.setOnClickListener(this);
        Utility.disableScreenShot(aActivity);

        OnActionBarClickedInterface onMainNavMenuClickedInterface = new OnActionBarClickedInterface() {
            @Override
            public void onTitleClicked() {
                if (TMSelectHandler.isSelectMember(aContext)) {
                    showSurgeAnimation();
                }
            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onConversationsClicked() {
                ActivityHandler.startConversationListActivity(aActivity);
            }

            @Override
            public void onBackClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

                Bundle bundle = new Bundle();
                bundle.putString("comingFrom", "menu");
                ActivityHandler.startConversationListActivity(aContext, bundle);
            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onSearchViewClosed() {
            }

            @Override
            public void onCuratedDealsClicked() {
            }
        };
        // The sliding menu must exist before the action bar handler, which takes it as an
        // argument.
        slidingMenu = new SlidingMenuHandler(this, 0);
        actionBarHandler = new ActionBarHandler(this, "", slidingMenu,
                onMainNavMenuClickedInterface, false, false, false, true);
        actionBarHandler.toggleNotificationCenter(true);
        actionBarHandler.toggleLikedByYou(false);
        actionBarHandler.setTitle(mToolbarTitle);
        actionBarHandler.toggleVideoBroadcastIcon(StreamsHandler.isStreamEnabled(aContext));

        progress_bar_layout_id.setOnClickListener(this);
        retry_lay.setOnClickListener(this);

        Picasso.with(this).load(R.drawable.miss_tm_static).noFade()
                .into(miss_tm_icon);
        auth_swipe_lay.setVisibility(View.GONE);
        auth_swipe_lay.setOnClickListener(this);
        auth_swipe_ok_btn.setOnClickListener(this);

        mHideFAB.setOnClickListener(this);
        mLikeFAB.setOnClickListener(this);
        mSkipFAB.setOnClickListener(this);

        matches_page_setter_scrollview = (ScrollView) matches_page_setter
                .findViewById(R.id.matches_page_setter_scrollview);
        profile_like_hide_lay.setVisibility(View.GONE);
        aMatchesPageSetter = new MatchesPageSetter(this,
                matches_page_setter, false, false, false, false, 50,
                mFBOnClickListener, "", "", false);

        PhotoUploader.PhotoUploaderRequestInterface photoAddRequest =
                new PhotoUploader.PhotoUploaderRequestInterface() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(String response) {

                        PhotoResponseParser.parsePhotoResponse(response, aContext);

                        // If the parsed response sets no profile photo, nothing further happens.
                        // Neither success nor failure UI is shown.
                        if (UserPhotos.profilePhoto != null) {
                            Picasso.with(aContext)
                                    .load(UserPhotos.profilePhoto.getName())
                                    .config(Bitmap.Config.RGB_565)
                                    .into(profile_uploaded_image, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            onSuccessUploadPhoto();
                                        }

                                        @Override
                                        public void onError() {
                                            // A failure to display the uploaded photo is handled
                                            // like a failed upload: the upload UI returns with a
                                            // generic message.
                                            String message = getString(R.string.oops_msg);
                                            onFail(message);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showPhotoUploadUi();
                        AlertsHandler.showMessage(aActivity, message);
                    }

                    @Override
                    public void onActivityResultSuccess(Constants.HttpRequestType type,
                                                        String uri) {
                        issueRequestUploadPhoto(type, uri);
                    }

                    @Override
                    public void onActivityResultSuccessFile(Constants.HttpRequestType type,
                                                            Uri uri, String path) {

                    }
                };

        photoUploader = new PhotoUploader(aActivity, photoAddRequest, matches_complt_lay, crop_view);
        initializeNudgesData();
        // Created before the ad and intent setup below, which may post work to it.
        mHandler = new Handler();
        initializeAd();
        // Both values are stored per user id. The defaults are 10 matches and 1800000 ms, which is
        // 30 minutes.
        NO_OF_MATCHES = RFHandler.getInt(aContext, Utility.getMyId(aContext), "RIGID_FIELD_NO_OF_MATCHES", 10);
        MATCHES_CALL_INTERVAL = RFHandler.getLong(aContext, Utility.getMyId(aContext), "RIGID_FIELD_MATCHES_CALL_INTERVAL", 1800000L);
        // The intent is handled only after the match count and call interval are loaded.
        callingIntent(getIntent());
        initializeSparkFields();
        // Below API 21 the margins on the spark, like, hide and skip buttons are cleared. The
        // casts must match the parents: the spark button sits in a RelativeLayout and the others
        // in LinearLayouts. Moving one to another parent type throws ClassCastException here.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSparkFAB.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            mSparkFAB.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mLikeFAB.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            mLikeFAB.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mHideFAB.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, 0);
            mHideFAB.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) mSkipFAB.getLayoutParams();
            layoutParams3.setMargins(0, 0, 0, 0);
            mSkipFAB.setLayoutParams(layoutParams3);
        }
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onCreate();
        }
        // Any cached video directory is deleted each time this screen is created.
        FilesHandler.deleteFileOrDirectory(FilesHandler.getVideoDirectoryPath(false));

        mHideWhynotSparkToastRunnable = new Runnable() {
            @Override
            public void run() {
                why_not_spark_toast_iv.setVisibility(View.GONE);
            }
        };

        RelativeLayout bottomSheet = (RelativeLayout)findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden; its three controls route to this activity's onClick.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        ImageView cancel_button = (ImageView)bottomSheet.findViewById(R.id.cancel_button);
        no_hide_tv = (TextView) bottomSheet.findViewById(R.id.no_hide_tv);
        ok_try_tv = (TextView) bottomSheet.findViewById(R.id.ok_try_tv);

        ok_try_tv.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        no_hide_tv.setOnClickListener(this);

        // The menu blooper stays visible while the new tag count is at most the max count, and is
        // hidden once it goes above. With counts of 3 and 3 it is still shown.
        if (SPHandler.getInt(aContext, "INSTA_SPARK_NEW_TAG_COUNT") > SPHandler.getInt(aContext, "INSTA_SPARK_MAX_TAG_COUNT")) {
            actionBarHandler.toggleMenuBlooperVisibility(false);
        } else {
            actionBarHandler.toggleMenuBlooperVisibility(true);
        }
    }

    private void setDfpBannerActionAd() {
        final PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        mPublisherFabAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mPublisherFabAdView.setVisibility(View.GONE);
                // Code 3 is the ads SDK's no-fill code, tracked separately from other load
                // failures. Any failure hides the ad view.
                if (i != 3) {
                    BrivoNexTrackEvent.trackEvent(aActivity, "matches", "dfpProfileBannerActionAd", 0, "ad_display_failed", null);
                } else {
                    BrivoNexTrackEvent.trackEvent(aActivity, "matches", "dfpProfileBannerActionAd", 0, "ad_failed_to_serve", null);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdOpened();
                mPublisherFabAdView.setVisibility(View.VISIBLE);
                BrivoNexTrackEvent.trackEvent(aActivity, "matches", "dfpProfileBannerActionAd", 0, "ad_shown", null);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                BrivoNexTrackEvent.trackEvent(aActivity, "matches", "dfpProfileBannerActionAd", 0, "ad_closed", null);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                BrivoNexTrackEvent.trackEvent(aActivity, "matches", "dfpProfileBannerActionAd", 0, "ad_opened", null);
            }
        });

        // The listener is always attached, but an ad is requested only for male users who are not
        // select members. For everyone else the view keeps its layout visibility.
        if (Utility.isMale(aContext) && !TMSelectHandler.isSelectMember(aActivity.getApplicationContext())) {
            mPublisherFabAdView.loadAd(adRequest);
        }
    }

    /**
     * Expects a non-null token. The update time is stored only after the server accepts it, so a
     * failed post is tried again on the next onCreate.
     */
    private void updateFBToken(AccessToken accessToken) {
        HashMap<String, String> data = new HashMap<>();
        data.put("token", accessToken.getToken());

        CustomOkHttpResponseHandler mCallback = new CustomOkHttpResponseHandler(
                this.aActivity) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                RFHandler.insert(aContext, Utility.getMyId(aContext), "LAST_FB_UPDATE_TIME", TimeUtils.getSystemTimeInMiliSeconds());
            }

            @Override
            public void onRequestFailure(Exception exception) {
            }

        };
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_update_acces_token_url(), data, mCallback);
    }

}
