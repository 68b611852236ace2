/*
 * Runs the match-browsing screen: it fetches a batch of match profiles and shows the top one
 * through MatchesPageSetter. The user can like, hide, skip or spark that profile, while photo,
 * select, nitro, referral and update nudges, tutorials and several ad placements are layered over
 * the page. Data flows from onResume into issueRequest(31), which sends the user-flags request and
 * then issueRequest(30); request 30 either fetches fresh matches or replays a cached response
 * whose profiles are read back from the matches DB, and responseParser hands the result to
 * responseParserContinuation and setRootLayout. A completed like, hide or spark goes through
 * customDialogLikeHideIcon, whose posted runnable removes the top profile, updates the swipe
 * counters and ad countdown, and calls setRootLayout again. profilesList is read through
 * getProfilesList, which keeps a last-tile sentinel at its end, so a size of 1 means no real
 * profiles remain and showLastTile takes over.
 */
package com.brivonex.android.app;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.fragments.SendSparkFragment;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.TrackingBuySparkEventListener;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.MatchesSysMesgModal;
import com.brivonex.android.app.modal.MyDetailModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.CirclePageIndicator2;
import com.brivonex.android.app.utility.SlideNudge;
import com.brivonex.android.app.utility.SlidingMenuHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;
import com.brivonex.android.app.views.ArcLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.InflateException;
import butterknife.ButterKnife;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.activities.UserPhotos;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.SimpleAdsListener;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.PhotoResponseParser;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.stream.StreamsHandler;
import com.brivonex.android.app.utility.ABHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import org.json.JSONObject;
import androidx.core.app.ActivityCompat;
import android.view.ViewGroup;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.fragments.BuySparkDialogFragment;
import com.brivonex.android.app.listener.ActivityEventsListener;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.TmLogger;
import java.util.Map;
import android.text.format.DateUtils;
import android.os.AsyncTask;
import androidx.annotation.Nullable;
import android.view.WindowManager;
import com.google.common.base.Preconditions;
import com.brivonex.android.app.activities.TrustBuilderNative;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.invite.model.InviteUserFlags;
import com.brivonex.android.app.json.ProfileNewResponseParser;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import org.json.JSONArray;
import org.json.JSONException;
import android.text.Html;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.json.MatchLikeHideResponseParser;
import com.brivonex.android.app.modal.PostSubscriptionNudge;
import com.brivonex.android.app.repurchase.RepurchaseHandler;
import com.brivonex.android.app.utility.SelectHookDialogHandler;
import java.util.Calendar;
import butterknife.OnClick;
import com.brivonex.android.app.modal.FbFriendModal;
import com.brivonex.android.app.modal.UserModal;
import android.view.animation.AnimationUtils;
import com.brivonex.android.app.custom.InterstitialAdView;
import com.brivonex.android.app.custom.LeadAdsView;
import com.brivonex.android.app.listener.AdOnClickListener;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.modal.LeadAdModel;
import com.brivonex.android.app.modal.LeadFormDetail;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import com.brivonex.android.app.modal.VideoModal;
import com.brivonex.android.app.utility.AdsTrackingHandler;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.modal.NotificationModal;
import com.brivonex.android.app.utility.NotificationHandler;
import android.util.Log;
import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;
import com.brivonex.android.app.activities.BuySparksActivity;
import com.brivonex.android.app.asynctasks.UnreadCounterHackAsyncTask;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.bus.SimpleAction;
import com.brivonex.android.app.bus.SlideNudgeEvent;
import com.brivonex.android.app.bus.TriggerConversationListUpdateEvent;
import com.brivonex.android.app.custom.BannerView;
import com.brivonex.android.app.json.UserFlagsParser;
import com.brivonex.android.app.listener.AlertDialogInterface;
import com.brivonex.android.app.listener.OnConversationListFetchedInterface;
import com.brivonex.android.app.modal.SparkBlooperModal;
import com.brivonex.android.app.modal.UserFlags;
import com.brivonex.android.app.services.CustomBannerJobService;
import com.brivonex.android.app.services.CustomBannerService;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.view.animation.AnimationSet;
import com.koushikdutta.ion.Ion;
import com.brivonex.android.app.modal.SelectQuizCompareModal;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.SparkCountEvent;
import org.greenrobot.eventbus.ThreadMode;

public class MatchesPageLatest2 extends AppCompatActivity
		implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener,
		BuyNitroFragmentActionInterface {

	/**
	 * Static, so the mutual-friends panel state is shared by every instance of this screen;
	 * onClick toggles it, and setRootLayout, onBackPressed and the static
	 * setFbMutualFriendsVisibilty reset it to false.
	 */
	private static boolean fb_mutual_friend_visible = false;
	/**
	 * Created in onCreate from the bottom_sheet view and started hidden; toggleBottomSheet needs
	 * it set before it is called.
	 */
	private BottomSheetBehavior sheetBehavior;
	/**
	 * Bound by ButterKnife in onCreate; showOverLay makes it visible with an upload action in the
	 * upload_photo mode and hides it in every other mode.
	 */
	@BindView(2131297393)
	TextView matches_overlay_button_id;
	private TextView matches_overlay_button_insta_spark;
	private static boolean isUserOdd;
	/**
	 * Static: set true at the end of onResume and false in onPause, and read by purchase
	 * callbacks, ad runnables and the first-tile tutorial code to skip UI work while the screen is
	 * paused. Being static, a value written by one instance is seen by another.
	 */
	private static boolean isResumed = false;
	/**
	 * Static: cleared at the top of onCreate and set true at the end of onResume, so the first
	 * onResume of a new instance sees false and takes the full fetch path instead of the ad-only
	 * path.
	 */
	private static boolean isCreated = false;

	public static int likeHidePos;
	public static int isLikeHide;
	/**
	 * Start value for mNextAdPosition; responseParserContinuation also puts the position back to 2
	 * for each batch it processes.
	 */
	private final int INITIAL_AD_POSITION = 2;
	/**
	 * Swipe counts at which a female nudge appears; the message for the count at position i of
	 * this list is at position i of mNudgeMessages. Both come from the latest parsed response.
	 */
	private ArrayList<Integer> mNudgeIndexes;
	private ArrayList<String> mNudgeMessages;
	private ScaleAnimation mSimpleScaleDownAnimation;
	/**
	 * Loads the INMOBI mid-profile video ad; posted after an action, on resume and on SDK init,
	 * and it returns at once when the screen is paused or no real profile is above the sentinel.
	 */
	private Runnable mLoadInMobiProfileNativeAdRunnable;

	/**
	 * Prefetch modes for prefetchPhotos: initial warms the first few profile pictures of a new
	 * batch and next warms one more after a swipe; swipe falls to the default branch, so it
	 * prefetches only the top profile's first extra picture.
	 */
	private enum PREFETCH_MODE {
		initial,
		next,
		swipe
	}

	private Activity aActivity;
	private Context aContext;
	private Handler mHandler;
	/**
	 * Renders the top profile into matches_page_setter; this activity forwards its lifecycle calls
	 * (onStart, onResume, onPause, onStop, onDestroy) and network changes to it.
	 */
	private MatchesPageSetter aMatchesPageSetter;
	private boolean isSelectQuizCompareVisible = false;
	/**
	 * True while the spark dialog container is shown; toggleFragment sets and clears it, and
	 * onBackPressed and onPause read it.
	 */
	private boolean isSparkDialogVisible = false;
	private View select_matches_end;
	private TrackingBuySparkEventListener mTrackingBuySparkEventListener;
	private View.OnClickListener mFBOnClickListener;
	/**
	 * Full-screen transparent dialog that flashes the like, nope or nudge icon for 350 ms; built
	 * lazily by createLikeHideDialog and reused for later actions.
	 */
	private Dialog likeHideIconDialog = null;
	@BindView(2131298662)
	View mWebviewIncludeView;
	/**
	 * Event properties attached to like and hide requests. onEventInfoUpdateEventFired fills it
	 * from bus events, issueRequestLikeHide adds defaults for keys 1 to 6 without overwriting
	 * them, and setRootLayout clears it for each new profile.
	 */
	private HashMap<String, String> mTrackingMap;
	/**
	 * Listeners created in initializeSparkFields and handed to spark dialogs through getListener,
	 * or re-attached to a restored dialog fragment.
	 */
	private SendSparkFragment.SendSparkEventListener mSendSparkEventListener;
	private SelectQuizResultFragment.SelectQuizCompareListener mSelectQuizCompareListener;
	private SimpleDialogFragment.SimpleDialogActionListener mSimpleDialogActionListener;
	/**
	 * Batch setting with a default of 10; onCreate loads the stored value and parseUserFlags
	 * replaces it with the server's secondBatchTriggerPoint and stores it.
	 */
	private int NO_OF_MATCHES = 10;
	/**
	 * makeMatchesCall compares the age of the last matches call against this; onCreate and
	 * parseUserFlags overwrite it from stored or server values.
	 */
	private long MATCHES_CALL_INTERVAL = 30 * 60 * 1000; // 30mins
	private ProgressDialog mProgressDialog = null;
	/**
	 * Parsed form of the last matches response; responseParser replaces it, and FetchMatchesFromDb
	 * writes the DB-backed profile list back into it.
	 */
	private MatchesLatestModal2 aMatchesLatestModal2 = null;

	private MyDetailModal aMyDetailModal = null;
	/**
	 * Read it through getProfilesList, which creates it and keeps a last-tile sentinel at the end;
	 * responseParser and FetchMatchesFromDb assign it directly and rely on that getter to add the
	 * sentinel back.
	 */
	private Vector<ProfileNewModal> profilesList = null;

	/**
	 * System messages from the last response; its first-tile and last-tile message and link drive
	 * the overlays in responseParserContinuation and setRootLayout.
	 */
	private MatchesSysMesgModal aMatchesSysMesgModal = null;
	@BindView(R.id.auth_swipe_lay)
	View auth_swipe_lay;
	@BindView(2131296432)
	Button auth_swipe_ok_btn;
	/**
	 * Cleared by customDialogLikeHideIcon and set again when its posted runnable runs, so a second
	 * like or hide during the 350 ms transition is refused by showLikeHideDialog.
	 */
	private boolean isLikeHideClickable = true;
	private boolean isEnterBioSectionVisible;
	private boolean isPhotoAndPvNudgeShowing = false;
	/**
	 * Set when the server asks a female user to upload a picture; while true, a like may reopen
	 * the photo nudge, at most once per 30 minutes.
	 */
	private boolean isProfilePicRejectedFemale = false;
	private boolean isPhotoUploadSliderShowing = false;
	/**
	 * Marks a discovery choice not yet sent; onCheckedChanged sets it, and the done button of the
	 * photo nudge sends the choice to the server only when it is set.
	 */
	private boolean saveDiscoveryOptionOnServer = false;
	private boolean isPhotoNudgeSkip = true;
	private boolean isUSprofileDialogSeen;
	private PhotoUploader photoUploader = null;
	/**
	 * Index of the last profile whose picture was prefetched, or -1 before the initial pass;
	 * prefetchPhotos explains how it follows list shifts.
	 */
	private int lastFetchedIndex = -1;
	private boolean isCategoryNudgeVisible;
	private boolean isAdFetched = false;
	private boolean showAd = false;
	private boolean isAdShown = false;
	private boolean isAdRequested = false;
	/**
	 * Set when onActivityResult has dealt with a returning screen, so the next onResume does not
	 * refetch matches; onResume clears it again at its end.
	 */
	private boolean dontCallMatchesOnResume = false;
	private boolean isDiscoveryOn;
	/**
	 * Cached answer of shouldPINudgeBeShown; the Boolean wrapper lets null mean not computed yet.
	 */
	private Boolean mShowPINudge = null;
	/**
	 * Set by enablePINudge from the user flags; setRootLayout and setAdAndShow consult it before
	 * the popularity overlay or an interstitial.
	 */
	private Boolean isPINudgeEnabled = false;
	/**
	 * Guards for startTutorials: one tutorial animation at a time, and none once the persistent
	 * flag reports all of them done.
	 */
	private boolean isTutorialAnimationInProgress = false;
	private boolean isAnyTutorialPending = true;
	private int mNextAdPosition = INITIAL_AD_POSITION;
	/**
	 * True while a profile ad occupies the page; likes and hides then dismiss the ad instead of
	 * sending a request.
	 */
	private boolean isProfileAdVisible = false;
	/**
	 * Countdown of actions left before a profile ad is due; -1 means not loaded yet and 0 means
	 * due. customDialogLikeHideIcon decrements it, onPause saves it as MATCHES_BEFORE_AD, and
	 * drawing or closing an ad resets it to getmFinalPositionForProfileAds.
	 */
	private int mMatchesBeforeWeShowProfileAd = -1;
	/**
	 * Lazily loaded FINAL_PROFILE_AD_POSITION; stays -1, and is read again on the next call, while
	 * no value is stored.
	 */
	private int mFinalPositionForProfileAds = -1;
	/**
	 * Value loaded in onCreate; newValueFirstSetOfTutorialsOver tracks the current value, and
	 * onDestroy persists the per-user flag only when it changed from false to true during this
	 * instance.
	 */
	private boolean isFirstSetOfTutorialsOver = false;
	private boolean newValueFirstSetOfTutorialsOver = false;
	/**
	 * Keeps showAppUpdateScreen from stacking prompts; the dialog buttons clear it.
	 */
	private boolean isAppUpdatePopupShowing = false;
	/**
	 * Hard update version and text from the last user-flags response; onResume shows the hard
	 * update screen again from these, and with the initial 0 nothing is shown.
	 */
	private int hardAppVersion = 0;
	private String hardUpdateText;
	/**
	 * Set when a profile ad is drawn and cleared when the end overlay takes over; unless repeats
	 * are enabled, a set value stops further profile ads and the countdown.
	 */
	private boolean isProfileAdShownOnce = false;
	/**
	 * Helper the page setter uses for the mid-profile ad; setRootLayout points it at m79AdsHelper
	 * or mInMobiNativeProfileHelper depending on the configured source.
	 */
	private AdsHelper adsHelperForMatchesSetter;
	private AdsHelper m79AdsHelper;
	private AdsHelper mInMobiNativeProfileHelper;
	/**
	 * When false, skipping the photo nudge hides its main view instead of showing the skipped
	 * screen; the like-triggered nudge in customDialogLikeHideIcon sets it false.
	 */
	private boolean showSecondScreenOfPhotoNudge = true;
	private View mChangePictureButton;
	/**
	 * Set once sparks have been fetched or found locally, so parseUserFlags does not start another
	 * fetch.
	 */
	private boolean areSparksFetchedOnce = false;
	/**
	 * Per-batch action counters reported in events and select launches; customDialogLikeHideIcon
	 * increments them and responseParserContinuation zeroes them. hides_done_consecutive drops to
	 * 0 on a like or spark.
	 */
	private int likes_done = 0, hides_done = 0, sparks_done = 0, hides_done_consecutive = 0;
	/**
	 * True while the popularity overlay is shown; showOverLay and the photo result clear it, and
	 * setAdAndShow holds back the interstitial meanwhile.
	 */
	private boolean isPINudgeVisible = false;
	/**
	 * Saved and restored across recreation, so the spark score animation in toggleSparksFAB runs
	 * at most once per screen session.
	 */
	private boolean isSparkScoreAnimationShownOnce = false;
	/**
	 * Per-match flags, reset in setRootLayout for each new profile and saved across recreation.
	 */
	private boolean isHasLikedBeforeAnimationShownForThisMatch = false;
	private boolean isHasLikedBeforeNudgeShownForThisMatch = false;
	/**
	 * Counts restarts of the zero-sparks scale animation in toggleSparksFAB; the first end
	 * restarts the pulse and later ends show the coachmark.
	 */
	private int mAnimationCount = 0;
	/**
	 * Durations in milliseconds for the spark score animation: mDuration for each scale step,
	 * mDelay for how long the score stays visible.
	 */
	private int mDuration = 218;
	private int mDelay = 2500;
	/**
	 * Set by onActivityResult after a select purchase; onResume then removes the quiz result
	 * fragment and clears it.
	 */
	private boolean hideSelectQuizFragment = false;
	/**
	 * Nitro purchase fragment shown at the end of matches; several nudge and ad checks stand back
	 * while it is visible.
	 */
	private BuyNitroFragment buyNitroFragment = null;
	private Fragment mCurrentFragment;
	private EditBioFragment mEditBioFragment;
	@BindView(2131298189)
	View mSkipFAB;
	@BindView(2131297302)
	View mLikeFAB;
	@BindView(2131297155)
	View mHideFAB;
	@BindView(2131298235)
	FloatingActionButton mSparkFAB;
	private SlidingMenuHandler slidingMenu;
	private ActionBarHandler actionBarHandler;
	private WebviewHandler mWebviewHandler;
	private SlideNudge mSlideNudge;
	private String mToolbarTitle;
	private String mToolbarTitleWithSpace;
	@BindView(2131296874)
	View mEnterBioContainer;
	@BindView(2131298096)
	View mSelectQuizResultContainer;
	@BindView(R.id.why_not_spark_toast_iv)
	View why_not_spark_toast_iv;
	private Runnable mHideWhynotSparkToastRunnable;
	@BindView(2131298272)
	TextView mSparksScoreTV;

	private ScrollView photo_upload_nudge_main_view;
	private View profile_visibility_container_overlay;
	private RadioGroup profile_visibility_options_radiogroup;
	private RadioButton profile_visibility_options_everyone;
	private RadioButton profile_visibility_options_only_likes;
	private TextView profile_visibility_options_header_text;

	private View photo_and_pv_nudge;
	private RelativeLayout photo_upload_image_container;
	private View photo_upload_slider_layout;
	private View photo_upload_iv;
	private TextView photo_upload_text;
	private ProgressBar photo_upload_progressbar;
	private View photo_upload_nudge_skipped_view;
	private View photo_pv_close_button_skip;
	private View photo_pv_close_button_done;
	private View photo_upload_nudge_first_overlay;
	private View photo_and_pv_nudge_skip_add_profile_pic;
	private View photo_and_pv_nudge_skip_cancel;

	// set true if we are already running the Its a match animation
	private boolean isAlreadymatchAnimationRunning = false;

	// select
	private View viewSelectHook;
	private View viewSelectHookLikeHide;
	private View viewSelectHookMatchPageSetter;
	private boolean isSelectActivityStarted;
	private boolean isSelectNudgeProfileOnlyVisible;
	private boolean isSelectNudgeVisible;
	private boolean isSelectPrefNudgeVisible;
	private View upload_image_box;
	private ImageView profile_uploaded_image;
	@BindView(R.id.progress_bar_layout_id)
	View progress_bar_layout_id;
	@BindView(2131296723)
	View custom_prog_bar_id;
	@BindView(2131296714)
	View crop_view;
	@BindView(R.id.category_nudge_layout)
	View category_nudge_layout;
	private TextView select_header_text;
	private ImageView select_icon_image;
	private ImageView select_graphic_image;
	private TextView select_buy_cta_button;
	@BindView(R.id.error_message)
	TextView error_message;

	private TextView select_info_text;
	private TextView not_now_tv;
	private TextView ok_try_tv;
	private TextView hey_tv;
	private TextView got_it_tv;
	private TextView no_hide_tv;
	private TextView go_ahead_tv;
	private View go_ahead_container;

	/**
	 * Handles Spark
	 */
	private SparksHandler.SparksReceiver mSparksReceiverHandler;
	private SparksHandler.SparksReceiver.SimpleSparkReceiverListener mSparksReceiverListener;
	private TMBillingController mSparksBillingController;
	@BindView(2131298224)
	View mSparksDialogContainer;

	@BindView(2131298167)
	View mShineGradient;
	@BindView(2131297477)
	ArcLoader miss_tm_arcloader;
	@BindView(2131297956)
	View retry_lay;
	@BindView(2131297478)
	ImageView miss_tm_icon;
	@BindView(R.id.matches_complt_lay)
	RelativeLayout matches_complt_lay;
	@BindView(2131297408)
	View matches_page_setter;
	@BindView(R.id.indicator2)
	CirclePageIndicator2 indicator2;
	private ImageView likeHideIcon;
	@BindView(2131297772)
	LinearLayout profile_like_hide_lay;
	@BindView(2131297826)
	PublisherAdView mPublisherFabAdView;
	private View mFemaleNudge;
	private TextView mFemaleNudgeMessage;
	private Runnable mShowFemaleNudgeRunnable;
	private Runnable mHideFemaleNudgeRunnable;
	@BindView(R.id.saving_text)
	TextView saving_text;
	@BindView(R.id.photo_and_pv_nudge_stub)
	ViewStub photo_and_pv_nudge_stub;

	@BindView(2131298070)
	ViewStub selectHookViewStub;
	@BindView(R.id.select_matches_end_stub)
	ViewStub select_matches_end_stub;
	@BindView(2131297389)
	ViewStub matches_end_stub;
	@BindView(2131297390)
	ViewStub matches_end_stub_insta_spark;
	@BindView(R.id.surgeAnimationLayout)
	View surgeAnimationLayout;
	@BindView(2131297711)
	ViewStub mPiNudgeOverlayStub;
	@BindView(2131297552)
	View mNitroLoader;
	/**
	 * Spark match id last animated on the conversations badge, so the same match is not animated
	 * twice.
	 */
	private String mNewSparkmatchId;
	/**
	 * Set when an interstitial could not be shown because the ad source was not ready; the
	 * SDK-init bus actions retry it and a newly drawn profile clears it.
	 */
	private boolean isInterstitialToBeShownAfterSDKInit;
	private Runnable mShowInterstitialAdRunnable;
	private View mPiNudgeOverlay;
	private View viewItsAMatch;
	private Dialog rewardDialog;
	private ImageView mLeftLineIV;
	private ImageView mRightLineIV;
	private ImageView mShutterIV;
	private ImageView mNaturalIV;
	private ImageView mCandidIV;
	private ImageView mExpressPassionIV;
	private ImageView mTooltipIV;
	private View mTooltipView;
	private int mPopularity;
	private View mPopularityBarContainer;
	private View mCountViewsContainer;
	private TextView mCountViewsTV;
	private TextView mCOuntViewsTextTV;
	private View mBlueBar;
	@BindView(2131297084)
	LinearLayout mHandpickedTag;
	/**
	 * User id of the profile on screen, compared with the mutual-friends response so a late reply
	 * for an earlier profile is dropped.
	 */
	private String current_match_id;
	/**
	 * Profiles acted on in this batch; it drives the female nudge positions, the select nudges and
	 * whether a profile ad may appear.
	 */
	private int matches_swiped;
	/**
	 * Set when a fresh first batch arrives; together with the persisted
	 * RIGID_FIELD_HAS_MORE_MATCHES flag it makes setRootLayout start FetchMatches for batch 2, and
	 * it is cleared once that call returns code 200.
	 */
	private boolean makeSecondMatchesCall;
	/**
	 * Guards FetchMatches so one batch-2 request runs at a time; cleared in its onPostExecute.
	 */
	private boolean secondCallInProgress;
	/**
	 * True while a select or repurchase tile covers the end of matches; it blocks the interstitial
	 * in setAdAndShow and the favorites prompt.
	 */
	private boolean selectShownAtMatchesEnd = false;

	private Animation.AnimationListener mTutorialAnimationListener;
	private Runnable tutorial_crossed_name_first_time_hide_runnable;
	@BindView(2131298487)
	ViewStub tutorial_name_crossed_first_time_stub;
	private View tutorial_like_nope_first_time;
	private Runnable tutorial_like_nope_first_time_hide_runnable;
	private Runnable tutorial_like_nope_first_time_show_runnable;
	@BindView(2131298481)
	ViewStub tutorial_like_nope_first_time_stub;
	private View tutorial_liked_first_time;
	private Runnable tutorial_liked_first_time_hide_runnable;
	@BindView(2131298484)
	ViewStub tutorial_liked_first_time_stub;
	private View tutorial_nitro_match;
	private Runnable tutorial_nitro_match_hide_runnable;
	@BindView(2131298492)
	ViewStub tutorial_nitro_match_stub;
	private TextView tutorial_nitro_match_tv;
	private View tutorial_socials;
	private Runnable tutorial_socials_hide_runnable;
	@BindView(2131298495)
	ViewStub tutorial_socials_stub;

	private int mProfileViews;
	private String mProfileViewsText;
	@BindView(2131298221)
	TextView mSparkCoachmarkTv;
	/**
	 * Set when the favorites prompt is shown; the next call of showEditFavoritesInMatches clears
	 * it instead of showing, so two prompts cannot come back to back.
	 */
	private boolean favoritesShownJustNow = false;
	@BindView(2131298239)
	ImageView spark_lay_icon_large_ab;
	private int mSparkEnabledColor;
	private int mSparkDisabledColor;
	private ArrayList<Object> mInMobiNativeListModal = null;
	@BindView(2131297945)
	RelativeLayout repurchaseContainer;
	private TextView select_title_text;
	private TextView matches_select_text;
	private View matches_end;
	private TextView matches_end_buy_button;
	private View matchesEndInstaSpark;
	private ScrollView matches_page_setter_scrollview;
	private ImageView select_indicator_needle;
	private boolean loadInMobiAdAfterReturningFromAdActivity = false;
	/**
	 * Image URL of the loaded full-screen custom template ad; openFullScreenBannerDialog does
	 * nothing until it is set.
	 */
	String adImageUrl;
	AdLoader fullScreenAdLoader;
	/**
	 * Kept so a tap on the full-screen banner can forward the click to the ad through
	 * performClick.
	 */
	private NativeCustomTemplateAd fullScreenAd;
	private AdsHelper mInMobiAdsHelper;
	/**
	 * Step added to mNextAdPosition when a profile ad is hidden.
	 */
	private int AD_INTERVAL = 2;
	/**
	 * Likes and hides since the last full-screen banner; when it reaches INTERSTITIAL_AD_COUNTER
	 * (default 5) it goes back to 0 and the banner opens.
	 */
	int profileCounter = 0;
	private ScaleAnimation mShowScoreScaleDownAnimation;
	private ScaleAnimation mHideScoreScaleDownAnimation;
	private ScaleAnimation mShowScoreScaleUpAnimation;
	private ScaleAnimation mHideScoreScaleUpAnimation;
	private TranslateAnimation mShineTranslateAnimation;

	/**
	 * Starts this screen or brings a running one forward. FLAG_ACTIVITY_REORDER_TO_FRONT moves an
	 * existing instance to the top, which then receives the intent in onNewIntent and handles it
	 * through callingIntent as on a fresh launch. A NullPointerException from startActivity is
	 * caught and dropped, so the launch then does nothing.
	 */
	public static void startMatchesActivity(Context context, boolean startSparksOnLaunch, boolean startSelectOnLaunch,
			boolean startNitroOnLaunch, String pushEventStatus) {
		Intent mainIntent = new Intent(context, MatchesPageLatest2.class);
		mainIntent.putExtra("startSparksOnLaunch", startSparksOnLaunch);
		mainIntent.putExtra("startSelectOnLaunch", startSelectOnLaunch);
		mainIntent.putExtra("startNitroOnLaunch", startNitroOnLaunch);
		// Added only when present; callingIntent tracks the push source only if this extra exists.
		if (pushEventStatus != null) {
			mainIntent.putExtra("pushEventStatus", pushEventStatus);
		}
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		try {
			context.startActivity(mainIntent);
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * Warms the image cache for upcoming profiles. Example, initial with count 4 on [A, B, C, D,
	 * T] where A has extra pictures: A's first extra picture is added and the count drops to 3,
	 * the loop adds the profile pictures of A, B and C (it stops before the trailing sentinel),
	 * and lastFetchedIndex moves from -1 to 2. For next, the top profile was just removed, so
	 * index 2 now names D, the first unfetched profile.
	 */
	private void prefetchPhotos(PREFETCH_MODE prefetchMode, int prefetchCount) {

		// Stops when there is nothing to start from: an empty list or a top entry without a user
		// object.
		if (getProfilesList() == null || getProfilesList().size() == 0 || getProfilesList().get(0).getUser() == null) {
			return;
		}
		ArrayList<String> profileImageUrls = new ArrayList<>();
		if (getProfilesList().get(0).getUser().getOtherPics() != null
				&& getProfilesList().get(0).getUser().getOtherPics().length > 0) {
			profileImageUrls.add(getProfilesList().get(0).getUser().getOtherPics()[0]);
			// The extra picture uses up one slot of the requested count.
			prefetchCount -= 1;
		}
		switch (prefetchMode) {

			case initial:
				for (int i = 0; i < prefetchCount && i < getProfilesList().size() - 1; i++) {
					final String profileImageUrl = getProfilesList().get(i).getUser().getProfilePic();

					if (Utility.isSet(profileImageUrl)) {
						profileImageUrls.add(profileImageUrl);
					}

					lastFetchedIndex++;

				}
				break;

			case next:
				if (lastFetchedIndex < getProfilesList().size() - 1) {
					// lastFetchedIndex is not moved here; the caller's removal of the top profile
					// shifts the list under the index instead.
					final String nextProfileImageUrl = getProfilesList().get(lastFetchedIndex).getUser().getProfilePic();
					if (Utility.isSet(nextProfileImageUrl)) {
						profileImageUrls.add(nextProfileImageUrl);
					}

				}
				break;

			default:
				break;

		}

		// Hands the collected URLs to the shared prefetcher under the matches tag.
		Utility.prefetchPhotos(aContext, profileImageUrls, "matches");

	}

	public static void setFbMutualFriendsVisibilty() {
		fb_mutual_friend_visible = false;
	}

	/**
	 * Schedules the female nudge 350 ms ahead when the current swipe count is one of the
	 * configured positions, and reports whether it did, so setRootLayout can skip the favorites
	 * prompt for this profile.
	 */
	private boolean checkAndShowFemaleNudge() {
		if (mNudgeMessages != null && mNudgeIndexes != null && mNudgeIndexes.contains(matches_swiped)) {
			mHandler.postDelayed(mShowFemaleNudgeRunnable, 350);
			return true;
		}
		return false;
	}

	/**
	 * Turns a swipe count into a message. Example: positions [3, 7] and messages [a, b]; at 7
	 * swipes indexOf gives 1 and b slides in. An unknown count, a messages list shorter than the
	 * positions list, or an empty message returns without showing anything.
	 */
	private void showFemaleNudge(int index) {
		index = mNudgeIndexes.indexOf(index);
		if (index == -1 || index >= mNudgeMessages.size() || !Utility.isSet(mNudgeMessages.get(index))) {
			return;
		}
		Animation slideIn = UiUtils.inFromLeftAnimation();
		final int finalIndex = index;
		slideIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				mFemaleNudge.setVisibility(View.VISIBLE);
				mFemaleNudgeMessage.setText(mNudgeMessages.get(finalIndex));
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Once fully in, the nudge stays 3000 ms before mHideFemaleNudgeRunnable slides it
				// out.
				mHandler.postDelayed(mHideFemaleNudgeRunnable, 3000);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mFemaleNudge.startAnimation(slideIn);
	}

	private void hideFemaleNudge() {
		Animation slideOut = UiUtils.outToLeftAnimation();
		slideOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The view goes away only after the slide-out finishes, so the animation stays
				// visible to the end.
				mFemaleNudge.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		mFemaleNudge.startAnimation(slideOut);
	}


    /**
     * Builds the screen in a fixed order: inflate and bind the views, restore a few flags, create
     * the ad helpers, listeners, photo uploader and billing controller, read the batch settings
     * and handle the launch intent. Matches are not fetched here; the first onResume does that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reset before anything else because the flag is static and may still be true from an
        // earlier instance.
        isCreated = false;
        super.onCreate(savedInstanceState);
        mTrackingMap = new HashMap<>();
        // If inflation fails for memory or layout reasons the screen finishes at once, since
        // nothing below can work without the views.
        try {
            setContentView(R.layout.matches_page_latest);
        } catch (OutOfMemoryError | InflateException ex) {
            ex.printStackTrace();
            System.gc();
            finish();
            return;
        }
        getWindow().setBackgroundDrawable(null);
        mToolbarTitle = getString(R.string.newTsHeader);
        mToolbarTitleWithSpace = getString(R.string.newTsHeaderAlt);
        // Must follow setContentView: every @BindView field is null until this runs.
        ButterKnife.bind(this);
        // Slide nudge with timing values 2000L, 1000L and 3000L under the matches tag;
        // onSlideNudgeEvent feeds it and onStop cancels it.
        mSlideNudge = new SlideNudge(this, 2000L, 1000L, 3000L, null, "matches");
        // Only the spark animation flags are restored as saved. An open quiz-result or bio panel
        // is not brought back: its fragment, re-created by the fragment manager, is removed and
        // its flag cleared, so the screen returns with both panels closed.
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
        // The page setter receives this activity as its click listener, so its views are routed
        // through onClick.
        mFBOnClickListener = this;
        // Three helpers with empty listeners: one for the SEVENTY_NINE source, one for INMOBI
        // interstitials and one for INMOBI native profile ads.
        m79AdsHelper = new AdsHelper(getApplicationContext(), new SimpleAdsListener() {

        }, AdsSource.SEVENTY_NINE);
        mInMobiAdsHelper = new AdsHelper(getApplicationContext(), new SimpleAdsListener() {

        }, AdsSource.INMOBI);
        mInMobiNativeProfileHelper = new AdsHelper(getApplicationContext(), new SimpleAdsListener() {

        }, AdsSource.INMOBI);
        aActivity = this;
        aContext = this;
        // Refreshes the Facebook access token at most once a day (86400000 ms) according to the
        // stored LAST_FB_UPDATE_TIME; if the refresh fails the current token is sent anyway.
        // updateFBToken stores a new time only when the server accepts it, so a failed upload is
        // tried again on the next create.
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

        // The tutorials count as done from the per-user flag, or, when that is false, when both of
        // the global flags are set.
        isFirstSetOfTutorialsOver = RFHandler.getBool(aContext, Utility.getMyId(aContext), "FIRST_SET_TUTORIALS_OVER");
        if (!isFirstSetOfTutorialsOver) {
            isFirstSetOfTutorialsOver = RFHandler.getBool(aContext, "likeHideFirstTimeTutorial") && SPHandler.getBool(aContext, "NEW_TS_TUTORIAL_PERSISTANT");
        }
        newValueFirstSetOfTutorialsOver = isFirstSetOfTutorialsOver;

        // Every link opened inside the web view is loaded by the same handler and reported as
        // handled.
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

        Picasso.get().load(R.drawable.profile_progress_bar).noFade()
                .into((ImageView) this.findViewById(R.id.progress_bar));
        custom_prog_bar_id.setOnClickListener(this);
        custom_prog_bar_id.setVisibility(View.GONE);

        category_nudge_layout.setOnClickListener(this);
        Utility.disableScreenShot(aActivity);

        // Action bar callbacks: the title shows the surge animation for select members,
        // conversations opens the conversation list, and liked-by-you opens the same list tagged
        // comingFrom=menu. The other callbacks do nothing on this screen.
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
        slidingMenu = new SlidingMenuHandler(this, 0);
        actionBarHandler = new ActionBarHandler(this, "", slidingMenu,
                onMainNavMenuClickedInterface, false, false, false, true);
        actionBarHandler.toggleNotificationCenter(true);
        actionBarHandler.toggleLikedByYou(false);
        actionBarHandler.setTitle(mToolbarTitle);
        actionBarHandler.toggleVideoBroadcastIcon(StreamsHandler.isStreamEnabled(aContext));

        progress_bar_layout_id.setOnClickListener(this);
        retry_lay.setOnClickListener(this);

        Picasso.get().load(R.drawable.miss_tm_static).noFade()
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

        // Photo upload callbacks. A successful upload is parsed into the stored photos, then the
        // new profile photo is loaded into the nudge; only when that image loads does the nudge
        // switch to its done state, and a load error goes to onFail, which restores the upload
        // controls and shows the message.
        PhotoUploader.PhotoUploaderRequestInterface photoAddRequest =
                new PhotoUploader.PhotoUploaderRequestInterface() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(String response) {

                        PhotoResponseParser.parsePhotoResponse(response, aContext);

                        if (UserPhotos.profilePhoto != null) {
                            Picasso.get()
                                    .load(UserPhotos.profilePhoto.getName())
                                    .config(Bitmap.Config.RGB_565)
                                    .into(profile_uploaded_image, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            onSuccessUploadPhoto();
                                        }

                                        @Override
                                        public void onError(Exception e) {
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
                        // A picked or captured image arrives here and is uploaded through
                        // issueRequestUploadPhoto.
                        issueRequestUploadPhoto(type, uri);
                    }

                    @Override
                    public void onActivityResultSuccessFile(Constants.HttpRequestType type,
                                                            Uri uri, String path) {

                    }
                };

        photoUploader = new PhotoUploader(aActivity, photoAddRequest, matches_complt_lay, crop_view);
        initializeNudgesData();
        mHandler = new Handler();
        // Builds the interstitial and profile-ad runnables and starts loading the full-screen
        // custom ad right away.
        initializeAd();
        // Server-tuned values saved by parseUserFlags, with defaults of 10 and 1800000 ms (30
        // minutes).
        NO_OF_MATCHES = RFHandler.getInt(aContext, Utility.getMyId(aContext), "RIGID_FIELD_NO_OF_MATCHES", 10);
        MATCHES_CALL_INTERVAL = RFHandler.getLong(aContext, Utility.getMyId(aContext), "RIGID_FIELD_MATCHES_CALL_INTERVAL", 1800000L);
        // Handles the launching intent's extras, which may open a purchase screen on top of this
        // one.
        callingIntent(getIntent());
        initializeSparkFields();
        // Below API 21 the margins of the spark, like, hide and skip buttons are set to zero. The
        // casts assume the spark button sits in a RelativeLayout and the other three in
        // LinearLayouts; a different parent would throw ClassCastException.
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
        // Deletes the directory returned by getVideoDirectoryPath(false) on each create.
        FilesHandler.deleteFileOrDirectory(FilesHandler.getVideoDirectoryPath(false));

        mHideWhynotSparkToastRunnable = new Runnable() {
            @Override
            public void run() {
                why_not_spark_toast_iv.setVisibility(View.GONE);
            }
        };

        // The handpicked bottom sheet starts hidden; its cancel, no and try buttons are routed to
        // onClick.
        RelativeLayout bottomSheet = (RelativeLayout)findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        ImageView cancel_button = (ImageView)bottomSheet.findViewById(R.id.cancel_button);
        no_hide_tv = (TextView) bottomSheet.findViewById(R.id.no_hide_tv);
        ok_try_tv = (TextView) bottomSheet.findViewById(R.id.ok_try_tv);

        ok_try_tv.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        no_hide_tv.setOnClickListener(this);

        // The menu blooper is hidden once INSTA_SPARK_NEW_TAG_COUNT exceeds
        // INSTA_SPARK_MAX_TAG_COUNT and shown while the count is at or below the maximum.
        if (SPHandler.getInt(aContext, "INSTA_SPARK_NEW_TAG_COUNT") > SPHandler.getInt(aContext, "INSTA_SPARK_MAX_TAG_COUNT")) {
            actionBarHandler.toggleMenuBlooperVisibility(false);
        } else {
            actionBarHandler.toggleMenuBlooperVisibility(true);
        }
    }

    /**
     * Sets up the action banner ad under the profile. The listener is attached on every call, but
     * a request is sent only for male users who are not select members.
     */
    private void setDfpBannerActionAd() {
        final PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        mPublisherFabAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mPublisherFabAdView.setVisibility(View.GONE);
                // Error code 3 is the ads library's no-fill code and is tracked as failed to
                // serve; other codes count as display failures. The view is hidden in both cases.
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

        if (Utility.isMale(aContext) && !TMSelectHandler.isSelectMember(aActivity.getApplicationContext())) {
            mPublisherFabAdView.loadAd(adRequest);
        }
    }

    /**
     * Sends the token to the server; the LAST_FB_UPDATE_TIME stamp written on success is what
     * limits the refresh in onCreate to once a day.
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



    /**
     * Builds the spark colors, the three dialog listeners and the billing controller, then
     * re-attaches the right listener to a spark dialog fragment the fragment manager restored
     * after recreation. Must run after aContext is set and before any spark dialog opens.
     */
    private void initializeSparkFields() {
        mSparkEnabledColor = ActivityCompat.getColor(aContext, 2131099744);
        mSparkDisabledColor = ActivityCompat.getColor(aContext, 2131099885);
        // Listener for the send-spark dialog. On success the profile advances with no icon
        // (customDialogLikeHideIcon with isSparked true posts its runnable with no delay), and if
        // exactly one spark is left the one-spark-left dialog opens; that dialog is built before
        // the posted removal runs, so it still reads the sparked profile at index 0.
        mSendSparkEventListener = new SendSparkFragment.SendSparkEventListener() {
            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, false, "matches");
            }

            @Override
            public void sparkSentSuccess() {
                customDialogLikeHideIcon(true, true, false);
                if (SparksHandler.getSparksLeft(aContext) == 1) {
                    toggleFragment(true, SparksHandler.SparksDialogType.one_spark_left, 0, 0, false, false, "matches");
                }
            }
        };

        // Purchase listener for the spark packages, wrapped in TrackingBuySparkEventListener
        // below.
        BuyPackageEventListener mBuyPackageEventListener = new BuyPackageEventListener() {
            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, false, "eiValueNotKnown");
            }

            @Override
            public void closeFragment(String dialogType) {
                toggleFragment(false, null, 0, 0, false, false, dialogType);
            }

            // The two-argument form also records an add-to-cart event with price, discount (none
            // when the discount flag is off), age and city before asking for a payment option, and
            // sends the source as eiValueNotKnown.
            @Override
            public void onBuyPackageClicked(Object o, String dialogType) {
                SparkPackageModal sparkPackageModal = (SparkPackageModal) o;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + sparkPackageModal.getmPackageSku());
                Bundle bundle = new Bundle();
                bundle.putString("type", "sparks");
                bundle.putString("amount", sparkPackageModal.getmPrice());
                if (SPHandler.getBool(aContext, "SHARED_KEY_SPARK_DISCOUNT")) {
                    bundle.putString("discount", String.valueOf(sparkPackageModal.getmDiscount()));
                } else {
                    bundle.putString("discount", "none");
                }
                bundle.putString("age", SPHandler.getString(aContext, "USER_AGE"));
                bundle.putString("city", SPHandler.getString(aContext, "USER_CITY"));
                TrackEventToFbAsyncTask.trackEvent(aContext, "fb_mobile_add_to_cart", bundle);
                mSparksBillingController.askForSparkPaymentOption(sparkPackageModal.getmPackageSku(), dialogType, sparkPackageModal.getmSparkCount(),
                        sparkPackageModal.getmCurrency(), sparkPackageModal.getmPrice(), sparkPackageModal.getmPesaDialogText(), "eiValueNotKnown");
            }

            @Override
            public void onBuyPackageClicked(Object o, String dialogType, String sparkSource) {
                SparkPackageModal sparkPackageModal = (SparkPackageModal) o;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + sparkPackageModal.getmPackageSku());
                mSparksBillingController.askForSparkPaymentOption(sparkPackageModal.getmPackageSku(), dialogType, sparkPackageModal.getmSparkCount(),
                        sparkPackageModal.getmCurrency(), sparkPackageModal.getmPrice(), sparkPackageModal.getmPesaDialogText(), sparkSource);
            }

            @Override
            public void onBuySelectSuccess(PaymentMode paymentMode, String orderId, MySelectData mySelectData) {
            }

            @Override
            public void onBuySparkFailure() {
            }

            // A successful purchase updates the UI only while the screen is resumed: it opens the
            // purchased dialog with the added and total counts and clears the repurchase tile.
            @Override
            public void onBuySparkSuccess(PaymentMode paymentMode, String orderId, MySparksData mySparksData) {
                if (isResumed) {
                    toggleFragment(true, SparksHandler.SparksDialogType.spark_purchased, mySparksData.getmNewSparksAdded(), mySparksData.getmTotalSparks(),
                            false, false, "eiValueNotKnown");
                    hideSparkRepurchaseAndMakeCallForMatches();
                }
            }

            @Override
            public void onBuySparkSuccess(PaymentMode paymentMode, String orderId, MySparksData mySparksData, String dialogType) {
                if (isResumed) {
                    toggleFragment(true, SparksHandler.SparksDialogType.spark_purchased, mySparksData.getmNewSparksAdded(), mySparksData.getmTotalSparks(),
                            false, false, dialogType);
                    hideSparkRepurchaseAndMakeCallForMatches();
                }
            }

            @Override
            public void onBuyNitroSuccess(PaymentMode paymentMode, String orderId, MyNitroData myNitroData) {

            }

            // restorePurchases(false) is the user's request; restorePurchases(true) runs once
            // billing reports it is registered.
            @Override
            public void restorePurchasesClicked() {
                mSparksBillingController.restorePurchases(false);
            }

            @Override
            public void onRegistered() {
                mSparksBillingController.restorePurchases(true);
            }
        };
        mTrackingBuySparkEventListener = new TrackingBuySparkEventListener(aContext, mBuyPackageEventListener);

        // Listener for the simple spark dialogs: which is 1 for try-it, 2 for buy and 3 to close
        // the purchased dialog. isProfileMatchSent is the top profile's liked-before flag and is
        // passed on to the next dialog.
        mSimpleDialogActionListener = new SimpleDialogFragment.SimpleDialogActionListener() {
            @Override
            public void onActionButtonClicked(int which) {
                boolean isProfileMatchSent = getProfilesList().get(0).getUser() != null && getProfilesList().get(0).getUser().isHasLikedBefore();
                switch (which) {
                    // Try-it tracks the intro click with the current counters, then opens the buy
                    // dialog when no sparks are left and the send dialog otherwise, both marked as
                    // a nudge.
                    case 1:
                        // try it clicked
                        if (getProfilesList() == null) {
                            toggleFragment(false, null, 0, 0, false, isProfileMatchSent, "matches");
                        } else {
                            HashMap<String, String> eventProperties = new HashMap<>();
                            if (getProfilesList() != null && getProfilesList().size() > 0) {
                                eventProperties.put("match_id", getProfilesList().get(0).getUserId());
                            }
                            eventProperties.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(aContext)));
                            eventProperties.put("from_scenes", String.valueOf(false));
                            eventProperties.put("likes_done", String.valueOf(likes_done));
                            eventProperties.put("hides_done", String.valueOf(hides_done));
                            eventProperties.put("sparks_done", String.valueOf(sparks_done));
                            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "intro", 0L, "tryit_clicked", eventProperties);
                            if (!SparksHandler.isSparksPresent(aContext)) {
                                toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, true, isProfileMatchSent, "matches");
                            } else {
                                toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, 0, true, isProfileMatchSent, "matches");
                            }
                        }
                        break;

                    case 2:
                        toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, false, isProfileMatchSent, "matches");
                        break;

                    case 3:
                        toggleFragment(false, SparksHandler.SparksDialogType.spark_purchased, 0, 0, false, isProfileMatchSent, "matches");
                        break;
                }
            }

            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, false, "matches");
            }
        };

        mSparksBillingController = new TMBillingController(MatchesPageLatest2.this, null, mTrackingBuySparkEventListener);

        // After recreation the fragment manager restores a spark dialog without its listener;
        // matching on the fragment's class re-registers the one this instance just built.
        mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.root_container_id);
        if (mCurrentFragment != null) {
            SparksHandler.SparksDialogType chooseType = SparksHandler.SparksDialogType.introducing_sparks;
            if (mCurrentFragment instanceof BuySparkDialogFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mTrackingBuySparkEventListener);
            } else if (mCurrentFragment instanceof SimpleDialogFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mSimpleDialogActionListener);
            } else if (mCurrentFragment instanceof SendSparkFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mSendSparkEventListener);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // use the data received here
        callingIntent(intent);
    }

    /**
     * Reads the launch flags, tracks a view event when a push status is present and opens at most
     * one purchase screen: sparks first, then select, then nitro. Example: status abc with
     * startSelectOnLaunch gives the source notification_abc, the event goes under select and the
     * select screen opens. The three flags are then removed and the intent stored back, so a later
     * re-read does not open the screen again; pushEventStatus is kept.
     */
    private void callingIntent(Intent intent) {
        Bundle extras;
        boolean _startSparksOnLaunch, _startSelectOnLaunch, _startNitroOnLaunch;
        String _pushEventStatus;
        if ((extras = intent.getExtras()) != null) {
            _startSparksOnLaunch = Boolean
                    .valueOf(extras.getBoolean("startSparksOnLaunch", false));
            _startSelectOnLaunch = Boolean
                    .valueOf(extras.getBoolean("startSelectOnLaunch", false));
            _startNitroOnLaunch = Boolean
                    .valueOf(extras.getBoolean("startNitroOnLaunch", false));
            _pushEventStatus = extras.getString("pushEventStatus", null);
        } else {
            _startNitroOnLaunch = _startSparksOnLaunch = _startSelectOnLaunch = false;
            _pushEventStatus = null;
        }

        String source = "notification";
        if (_pushEventStatus != null) {
            source += "_" + _pushEventStatus;
            String flow;
            if (_startSelectOnLaunch)
                flow = "select";
            else
                flow = "sparks";
            HashMap<String, String> cleverTapeventproperty = new HashMap<>();
            cleverTapeventproperty.put("source", source);
            BrivoNexTrackEvent.trackEvent(this, flow,
                    "buy", 0, "view", cleverTapeventproperty);
        }

        if (_startSparksOnLaunch) {
            ActivityHandler.startBuySparksActivity(aActivity, source);
        } else if (_startSelectOnLaunch) {
            ActivityHandler.startTMSelectActivity(aContext, source, false);
        } else if (_startNitroOnLaunch) {
            ActivityHandler.startBuyNitroActivity(aContext, source, false);
        }

        intent.removeExtra("startSparksOnLaunch");
        intent.removeExtra("startSelectOnLaunch");
        intent.removeExtra("startNitroOnLaunch");
        setIntent(intent);
    }

    /**
     * Finds the female nudge views and creates the show and hide runnables; the show runnable
     * reads matches_swiped when it runs, not when it was posted.
     */
    private void initializeNudgesData() {
        mFemaleNudge = this.findViewById(R.id.female_nudge);
        mFemaleNudgeMessage = this.findViewById(R.id.female_nudge_message);
        mHandler = new Handler();
        mHideFemaleNudgeRunnable = new Runnable() {
            @Override
            public void run() {
                hideFemaleNudge();
            }
        };
        mShowFemaleNudgeRunnable = new Runnable() {
            @Override
            public void run() {
                showFemaleNudge(matches_swiped);
            }
        };
    }


    /**
     * Drives the first-use tutorial chain. Each tutorial animation that ends calls back here
     * through mTutorialAnimationListener, so tutorials keep starting one after another until
     * NEW_TS_TUTORIAL_PERSISTANT reports them done. Nothing starts while a profile ad is shown,
     * while a tutorial runs, or when none is pending; a tutorial also needs a real, non-sponsored
     * profile above the sentinel.
     */
    private void startTutorials() {
        if (!isProfileAdVisible && !isTutorialAnimationInProgress && isAnyTutorialPending) {
            if (mTutorialAnimationListener == null) {
                mTutorialAnimationListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isTutorialAnimationInProgress = false;
                        startTutorials();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
            }
            // Read again on every call, so a flag set elsewhere ends the chain and keeps
            // newValueFirstSetOfTutorialsOver current for onDestroy.
            newValueFirstSetOfTutorialsOver = SPHandler.getBool(aContext, "NEW_TS_TUTORIAL_PERSISTANT");
            isAnyTutorialPending = !newValueFirstSetOfTutorialsOver;
            if (!newValueFirstSetOfTutorialsOver && aMatchesPageSetter != null && getProfilesList() != null && getProfilesList().size() > 1 && !getProfilesList().get(0).isSponsoredProfile()) {
                isTutorialAnimationInProgress = true;
                aMatchesPageSetter.startTSTutorial(mTutorialAnimationListener);
            }
        }
    }




    /**
     * Prepares ad work: an interstitial runnable, a native profile ad runnable, and the
     * full-screen custom template ad, whose request is sent at once. Both runnables return without
     * doing anything while the screen is paused.
     */
    private void initializeAd() {
        isAdShown = false;
        mShowInterstitialAdRunnable = new Runnable() {

            @Override
            public void run() {
                if (!isResumed)
                    return;
                // INMOBI is used when it is the configured interstitial source; SEVENTY_NINE is
                // tried only otherwise.
                if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_END_INTERSTITIAL)) {
                    if (mInMobiAdsHelper.shouldShowAd(AdsType.MATCHES_END_INTERSTITIAL, true)) {
                        mInMobiAdsHelper.loadAd(aActivity, AdsType.MATCHES_END_INTERSTITIAL, null, false);
                    }
                } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_END_INTERSTITIAL)) {
                    if (m79AdsHelper.shouldShowAd(AdsType.MATCHES_END_INTERSTITIAL, true)) {
                        m79AdsHelper.loadAd(aActivity, AdsType.MATCHES_END_INTERSTITIAL, null, false);
                    }
                }
            }
        };

        mLoadInMobiProfileNativeAdRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isResumed)
                    return;
                if (getProfilesList() != null && getProfilesList().size() > 1) {
                    if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                        mInMobiNativeProfileHelper.loadAd(aActivity, AdsType.MATCHES_MID_PROFILE_VIDEO, null, false);
                    }
                }

            }
        };

        // On load the ad and its image URL are kept and an impression is recorded; the banner
        // opens later from openFullScreenBannerDialog. On a click the ad's action text decides:
        // buy_select and buy_spark open those purchase screens, and any other non-empty text is
        // loaded as a URL in the web view.
        fullScreenAdLoader = new AdLoader.Builder(aContext, "YOUR_DFP_AD_UNIT_ID")
                .forCustomTemplateAd("YOUR_DFP_CUSTOM_TEMPLATE_ID",
                        (nativeAd) -> {
                            fullScreenAd = nativeAd;
                            adImageUrl = nativeAd.getImage("image").getUri().toString();
                            nativeAd.recordImpression();
                        }, (nativeAd, s) -> {
                    TmLogger.d("TM-Alex", "Full Screen Ad Clicked");
                    String action = nativeAd.getText("action").toString();
                    Map<String, String> properties = new HashMap<>();
                    properties.put("action", action);
                    if ("buy_select".equalsIgnoreCase(action)) {
                        ActivityHandler.startTMSelectActivity(aContext, "interstitalBanner", false);
                    } else if ("buy_spark".equalsIgnoreCase(action)) {
                        ActivityHandler.startBuySparksActivity(aActivity, "interstitalBanner");
                    } else if (Utility.isSet(action)) {
                        mWebviewHandler.loadUrl(action);
                    }
                    BrivoNexTrackEvent.trackEvent(aContext, "matches", "dfpFullScreenBannerAd", 0,
                            "ad_clicked", properties);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        System.out.println("Full Screen Ad Fail to Load due to " + errorCode);
                        // Code 3 is no fill and is tracked as failed to serve.
                        if (errorCode != 3) {
                            BrivoNexTrackEvent.trackEvent(aContext, "matches", "dfpFullScreenBannerAd", 0,
                                    "ad_display_failed", null);
                        } else {
                            BrivoNexTrackEvent.trackEvent(aContext, "matches", "dfpFullScreenBannerAd", 0,
                                    "ad_failed_to_serve", null);
                        }
                    }
                })
                .build();
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        fullScreenAdLoader.loadAd(adRequest);
    }

    /**
     * Turns the popularity nudge off for non-male users, after the user acted on it
     * (pi_nudge_counter -1, written by onActivityResult), or when there is no popularity value
     * (-1, which parseUserFlags passes when no flags were parsed); otherwise stores the numbers
     * for the overlay.
     */
    private void enablePINudge(int popularityIndex, int countViews, String message) {
        boolean isMale = Utility.isMale(aContext);
        int piNudgeCounter = RFHandler.getInt(aContext, Utility.getMyId(aContext), "pi_nudge_counter", 0);
        if ((!isMale) || piNudgeCounter == -1 || popularityIndex == -1) {
            // not a male, or nudge counter or popularity index set to -1
            isPINudgeEnabled = false;
            mShowPINudge = false;
        } else {
            isPINudgeEnabled = true;
            setPopularityData(popularityIndex, countViews, message);
        }
    }

    /**
     * Interstitials are allowed unless the response has a nitro modal that is enabled and blocks
     * interstitials while the user is not a nitro member. A missing response or modal allows them.
     */
    private boolean allowInterstitialAds() {
        MatchesLatestModal2 matchesLatestModal2 = aMatchesLatestModal2;
        return matchesLatestModal2 == null || matchesLatestModal2.getmNitroModal() == null || (!matchesLatestModal2.getmNitroModal().isNitroEnabled() || matchesLatestModal2.getmNitroModal().areInterstitialsBlocked() == false ||
                TMNitroHandler.isNitroMember(aContext));
    }


    /**
     * Caches whether the popularity nudge may still appear: true while pi_nudge_counter is below
     * 2, and shouldRefresh forces a re-read. Example: counter 1 gives true, counter 2 gives false.
     */
    private boolean shouldPINudgeBeShown(boolean shouldRefresh) {
        if (shouldRefresh || mShowPINudge == null) {
            int currentServedCount = RFHandler.getInt(aContext, Utility.getMyId(aContext), "pi_nudge_counter", 0);
            mShowPINudge = currentServedCount < 2;

        }
        return mShowPINudge;
    }

    /**
     * Stores the values for a later overlay and fills the overlay now if it is inflated. The blue
     * bar gets a 10 dp width and a layout weight equal to piValue inside its LinearLayout parent.
     */
    private void setPopularityData(int piValue, int profileViewCount, String message) {
        mPopularity = piValue;
        mProfileViews = profileViewCount;
        mProfileViewsText = message;
        if (mPiNudgeOverlay != null) {
            mCountViewsContainer.setVisibility(View.VISIBLE);
            mCountViewsTV.setText(String.valueOf(profileViewCount));

            mCOuntViewsTextTV.setText(message);

            mPopularityBarContainer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams blueBarLP = new LinearLayout.LayoutParams(
                    UiUtils.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT, piValue);
            mBlueBar.setLayoutParams(blueBarLP);
        }
    }

    /**
     * Shows the popularity overlay and counts the showing. At count 0 it shows and stores 1; at 1
     * it shows, stores 2 and turns mShowPINudge off; at 2 or more it shows only if no timestamp
     * exists or a day has passed since the last one. Each showing stores a new timestamp, which
     * restarts the day wait.
     */
    private boolean showPINudgeOverlay() {
        int count = RFHandler.getInt(aContext, Utility.getMyId(aContext), "pi_nudge_counter", 0);
        // After two showings, the nudge is shown again only once enough time has passed
        if (!(count < 2 || checkIfPINudgeTimeSatisfied())) {
            mShowPINudge = false;
            return false;
        }

        // Inflated once; the views and listeners set up here are reused on later showings.
        if (null == mPiNudgeOverlay) {
            mPiNudgeOverlay = mPiNudgeOverlayStub.inflate();
            mCountViewsContainer = mPiNudgeOverlay.findViewById(R.id.mDartsCountContainer);
            mCountViewsTV = mPiNudgeOverlay.findViewById(R.id.mDartsCountTV);
            mCOuntViewsTextTV = mPiNudgeOverlay.findViewById(R.id.mViewsTextTV);
            mPopularityBarContainer = mPiNudgeOverlay.findViewById(R.id.mPopularityBarContainer);
            mBlueBar = mPiNudgeOverlay.findViewById(R.id.mBlueBar);
            mTooltipIV = mPiNudgeOverlay.findViewById(R.id.mTooltipIV);
            mTooltipView = mPiNudgeOverlay.findViewById(R.id.mTooltipView);
            mShutterIV = mPiNudgeOverlay.findViewById(R.id.mShutterIV);
            mLeftLineIV = mPiNudgeOverlay.findViewById(R.id.mLeftLineIV);
            mRightLineIV = mPiNudgeOverlay.findViewById(R.id.mRightLineIV);
            mCandidIV = mPiNudgeOverlay.findViewById(R.id.mCandidIV);
            mExpressPassionIV = mPiNudgeOverlay.findViewById(R.id.mExpressPassionIV);
            mNaturalIV = mPiNudgeOverlay.findViewById(R.id.mNaturalIV);
            mChangePictureButton = mPiNudgeOverlay.findViewById(R.id.mChangePictureButton);

            Picasso.get().load(R.drawable.ic_shutter).noFade().into(mShutterIV);
            Picasso.get().load(R.drawable.ic_line_left).noFade().into(mLeftLineIV);
            Picasso.get().load(R.drawable.ic_line_right).noFade().into(mRightLineIV);
            Picasso.get().load(R.drawable.ic_express_passion).noFade().into(mExpressPassionIV);
            Picasso.get().load(R.drawable.ic_candid).noFade().into(mCandidIV);
            Picasso.get().load(R.drawable.ic_natural).noFade().into(mNaturalIV);
            Picasso.get().load(R.drawable.ic_tooltip).noFade().into(mTooltipIV);
            mTooltipIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTooltipView.setVisibility(View.VISIBLE);
                }
            });
            mTooltipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTooltipView.setVisibility(View.INVISIBLE);
                }
            });

            mChangePictureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putBoolean("from_pi_nudge", true);
                    ActivityHandler.startPhotosForResult(aActivity, false, b);
                }
            });

            // The tooltip takes two thirds of the screen width minus 32 dp. Example: a 1080 px
            // screen at density 3 gives (1080 - 96) * 2 / 3 = 656 px.
            ViewGroup.LayoutParams lp = mTooltipView.getLayoutParams();
            double width = UiUtils.getScreenWidth(this);
            width -= UiUtils.dpToPx(32);
            lp.width = (int) (width * 2.0 / 3.0);
        }
        // Refills the views from the stored values, as the overlay may have just been inflated.
        setPopularityData(mPopularity, mProfileViews, mProfileViewsText);

        BrivoNexTrackEvent.trackEvent(aContext, "matches", "pi_activity_shown", 0, "shown", null);
        mPiNudgeOverlay.setVisibility(View.VISIBLE);
        isPINudgeVisible = true;
        RFHandler.insert(aContext, Utility.getMyId(aContext), "pi_nudge_timestamp",
                TimeUtils.getSystemTimeInMiliSeconds());
        RFHandler.insert(aContext, Utility.getMyId(aContext), "pi_nudge_counter",
                ++count);

        if (count >= 2) {
            mShowPINudge = false;
        }
        return true;
    }

    /**
     * True when no timestamp is stored (-1) or more than a day has passed since
     * pi_nudge_timestamp.
     */
    private boolean checkIfPINudgeTimeSatisfied() {
        long nudgeTime = RFHandler.getLong(aContext, Utility.getMyId(aContext), "pi_nudge_timestamp", -1l);
        return nudgeTime == -1 || TimeUtils.isDifferenceGreater(aContext, "pi_nudge_timestamp", DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Clears the showing flag and restores the normal title; the inflated views stay for the next
     * showing.
     */
    private void hidePhotoAndPvNudge() {
        isPhotoAndPvNudgeShowing = false;
        actionBarHandler.setTitle(mToolbarTitle);
        if (photo_and_pv_nudge != null) {
            photo_and_pv_nudge.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the photo nudge to its upload screen. Needs the stub inflated by showPhotoAndPvNudge,
     * since the fields used here are null before that. The picture area height is the screen width
     * minus 32 dp.
     */
    private void showPhotoAndPvNudgeSecondScreen(boolean show_slider) {
        photo_upload_nudge_first_overlay.setVisibility(View.GONE);
        photo_upload_nudge_main_view.setVisibility(View.VISIBLE);
        photo_upload_nudge_main_view.fullScroll(ScrollView.FOCUS_UP);
        photo_upload_nudge_skipped_view.setVisibility(View.GONE);

        showPhotoUploadUi();

        if (show_slider) {
            togglePhotoUploadSlider(true, true);
        }

        ViewGroup.LayoutParams lp = photo_upload_image_container.getLayoutParams();
        lp.height = (int) UiUtils.getScreenWidth(aActivity) - UiUtils.dpToPx(32);
        photo_upload_image_container.setLayoutParams(lp);

    }

    /**
     * Puts the upload area back to idle: upload icon and prompt shown, progress hidden, skip
     * button shown in place of done. Does nothing before the nudge is inflated.
     */
    private void showPhotoUploadUi() {

        if (photo_and_pv_nudge != null) {
            photo_pv_close_button_skip.setVisibility(View.VISIBLE);
            photo_pv_close_button_done.setVisibility(View.GONE);
            photo_upload_iv.setVisibility(View.VISIBLE);
            photo_upload_progressbar.setVisibility(View.GONE);
            photo_upload_text.setText(R.string.upload_nudge_center_text);
        }
    }

    private void showPhotoAndPvNudgeSkippedScreen() {
        photo_upload_nudge_first_overlay.setVisibility(View.GONE);
        photo_upload_nudge_main_view.setVisibility(View.GONE);
        photo_upload_nudge_skipped_view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the photo and profile-visibility nudge, inflating it once. It appears when the user
     * tries to like without an accepted picture, or when the picture is not valid and
     * showUploadPicDialogFirstTime allows another of its three daily-limited showings; the text
     * and the tracked event depend on which case applied.
     */
    private void showPhotoAndPvNudge(boolean isUserTryingToLike) {

        boolean photoAndPvNudgeToBeShown = false;

        if (photo_and_pv_nudge == null) {
            photo_and_pv_nudge = photo_and_pv_nudge_stub.inflate();
            photo_upload_nudge_first_overlay = photo_and_pv_nudge.findViewById(R.id.photo_upload_nudge_first_overlay);
            photo_upload_nudge_first_overlay.setOnClickListener(this);
            hey_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.hey_tv);
            not_now_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.not_now_tv);
            not_now_tv.setOnClickListener(this);
            go_ahead_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.go_ahead_tv);
            go_ahead_tv.setOnClickListener(this);
            got_it_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.got_it_tv);
            got_it_tv.setOnClickListener(this);
            go_ahead_container = photo_and_pv_nudge.findViewById(R.id.go_ahead_container);
            photo_upload_nudge_main_view = (ScrollView) photo_and_pv_nudge.findViewById(R.id.photo_upload_nudge_main_view);
            photo_upload_image_container = (RelativeLayout) photo_and_pv_nudge.findViewById(R.id.photo_upload_image_container);
            upload_image_box = photo_and_pv_nudge.findViewById(R.id.upload_image_box);
            upload_image_box.setOnClickListener(this);
            photo_upload_iv = photo_and_pv_nudge.findViewById(R.id.photo_upload_iv);
            Picasso.get().load(R.drawable.upload_pic_overlay_front).noFade().into((ImageView) photo_upload_iv);
            photo_upload_progressbar = (ProgressBar) photo_and_pv_nudge.findViewById(R.id.photo_upload_progressbar);
            photo_upload_text = (TextView) photo_and_pv_nudge.findViewById(R.id.photo_upload_text);
            profile_uploaded_image = (ImageView) photo_and_pv_nudge.findViewById(R.id.profile_uploaded_image);
            profile_uploaded_image.setOnClickListener(this);
            profile_visibility_options_header_text = (TextView) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_header_text);
            profile_visibility_options_radiogroup = (RadioGroup) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_radiogroup);
            // The listener is registered before the buttons are checked below, so those
            // programmatic checks also run onCheckedChanged.
            profile_visibility_options_radiogroup.setOnCheckedChangeListener(this);
            profile_visibility_options_everyone = (RadioButton) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_everyone);
            profile_visibility_options_only_likes = (RadioButton) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_only_likes);
            profile_visibility_options_everyone.setChecked(true);

            // For a female user who turned discovery off earlier, the only-likes option is
            // preselected. onCheckedChanged then marks a pending save, which is cleared straight
            // away because the value already matches the stored one.
            if (SPHandler.getBool(aContext, "SHOW_DISCOVERY_PERSISTANT")) {
                if (Utility.isMale(aContext)) {
                    //Do nothing, Only Female should be able to change persistent value
                } else {
                    if (!SPHandler.getBool(aContext, "DISCOVERY_OPTION_PERSISTANT", true)) {
                        profile_visibility_options_only_likes.setChecked(true);
                    }
                    saveDiscoveryOptionOnServer = false;
                }
            }

            profile_visibility_container_overlay = photo_and_pv_nudge.findViewById(R.id.profile_visibility_container_overlay);
            profile_visibility_container_overlay.setOnClickListener(this);
            photo_pv_close_button_done = photo_and_pv_nudge.findViewById(R.id.photo_pv_close_button_done);
            photo_pv_close_button_done.setOnClickListener(this);
            photo_pv_close_button_skip = photo_and_pv_nudge.findViewById(R.id.photo_pv_close_button_skip);
            photo_pv_close_button_skip.setOnClickListener(this);
            photo_upload_slider_layout = photo_and_pv_nudge.findViewById(R.id.photo_upload_slider_layout);
            photo_upload_nudge_skipped_view = photo_and_pv_nudge.findViewById(R.id.photo_upload_nudge_skipped_view);
            photo_upload_nudge_skipped_view.setOnClickListener(this);
            photo_and_pv_nudge_skip_add_profile_pic = photo_and_pv_nudge.findViewById(R.id.photo_and_pv_nudge_skip_add_profile_pic);
            photo_and_pv_nudge_skip_add_profile_pic.setOnClickListener(this);
            photo_and_pv_nudge_skip_cancel = photo_and_pv_nudge.findViewById(R.id.photo_and_pv_nudge_skip_cancel);
            photo_and_pv_nudge_skip_cancel.setOnClickListener(this);
            photo_and_pv_nudge.findViewById(R.id.bt_cancel).setOnClickListener(this);
            photo_and_pv_nudge.findViewById(R.id.bt_request_photo).setOnClickListener(this);
        }

        int hey_tv_text = R.string.add_profile_pic_to_get_matches;
        String stringLiteral = "";


        // A like attempt always shows the nudge, with the complete-profile text. Otherwise the &&
        // order matters: showUploadPicDialogFirstTime records a showing as a side effect, so it is
        // asked only when the picture is not valid.
        if (isUserTryingToLike) {
            photoAndPvNudgeToBeShown = true;

            hey_tv_text = R.string.add_profile_pic_to_complete_profile;
            stringLiteral = "overlay_like_button";

        } else if (!aMatchesSysMesgModal.isValidProfilePic() && showUploadPicDialogFirstTime()) {
            photoAndPvNudgeToBeShown = true;

            if (aMatchesSysMesgModal.isNoPhotos()) {
                hey_tv_text = R.string.no_uploaded_pic;
                stringLiteral = "overlay_no_uploaded_pic";
            } else if (aMatchesSysMesgModal.isLikedInThePast()) {
                stringLiteral = "overlay_previous_like";
            } else {
                stringLiteral = "overlay_no_previous_like";
            }

        }

        if (photoAndPvNudgeToBeShown) {
            hey_tv.setText(hey_tv_text);
            // The complete-profile text gets the go-ahead and not-now choices; the other texts get
            // a single got-it button.
            if (hey_tv_text == R.string.add_profile_pic_to_complete_profile) {
                got_it_tv.setVisibility(View.GONE);
                go_ahead_container.setVisibility(View.VISIBLE);
            } else {
                got_it_tv.setVisibility(View.VISIBLE);
                go_ahead_container.setVisibility(View.GONE);
            }
            photo_upload_nudge_first_overlay.setVisibility(View.VISIBLE);
            photo_upload_nudge_main_view.setVisibility(View.GONE);
            photo_upload_nudge_skipped_view.setVisibility(View.GONE);
            BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", stringLiteral, 0, null, null);

            actionBarHandler.setTitle(mToolbarTitle);
            photo_and_pv_nudge.setVisibility(View.VISIBLE);
            isPhotoAndPvNudgeShowing = true;
            isPhotoNudgeSkip = true;

            // The visibility options stay covered until a photo is uploaded; onSuccessUploadPhoto
            // removes this overlay.
            profile_visibility_container_overlay.setVisibility(View.VISIBLE);
            profile_uploaded_image.setVisibility(View.GONE);
            photo_upload_progressbar.setVisibility(View.GONE);

        }
    }

    private void showOverLay(String message,
                             String show) {
        showOverLay(message, show, null);
    }

    /**
     * Switches the full-page overlay to one mode after clearing what might sit above it: the nitro
     * fragment, the end-of-matches tiles, the progress dialog and the hook and repurchase views. A
     * mode string matching none of the cases, such as a server link, falls to the default branch,
     * which shows the progress layout with no loader, button or retry. Every branch hides the
     * popularity overlay.
     */
    private void showOverLay(String message, String show,
                             Animation.AnimationListener listener) {

        BuyNitroFragment.endFragment(this, buyNitroFragment);
        hideSelectAtMatchesEnd();
        hideMissTMSelecAtMatchesEnd();
        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
        custom_prog_bar_id.setVisibility(View.VISIBLE);
        actionBarHandler.setTitle(mToolbarTitle);
        // An empty message keeps whatever text saving_text already had.
        if (Utility.isSet(message)) {
            saving_text.setText(message);
        }
        hideHookAndRepurchaseContainer();
        switch (show) {
            case ("upload_photo"): {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.VISIBLE);
                matches_overlay_button_id.setText(R.string.upload_a_picture);
                matches_overlay_button_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityHandler.startPhotosForResult(aActivity, false);
                    }
                });
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("matches_loader"): {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.start();
                miss_tm_arcloader.setVisibility(View.VISIBLE);
                mNitroLoader.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            // Retry shows the message in error_message; the retry layout routes its click to
            // networkRetryHandle.
            case ("retry"): {
                progress_bar_layout_id.setVisibility(View.GONE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.VISIBLE);
                error_message.setText(message);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("invite_friends"): {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("nitro_loader"): {
                // The shine slides across its parent from left to right in 800 ms and restarts
                // twice, three passes in total, about 2.4 s. The animation object is shared, so
                // the listener passed in replaces the previous one; loadNitroMatches relies on its
                // end callback to draw the profile.
                if (mShineTranslateAnimation == null) {
                    mShineTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 0.0f);
                    mShineTranslateAnimation.setRepeatMode(Animation.RESTART);
                    mShineTranslateAnimation.setRepeatCount(2);
                    mShineTranslateAnimation.setDuration(800);
                }
                mShineTranslateAnimation.setAnimationListener(listener);
                mShineGradient.setVisibility(View.INVISIBLE);
                mShineGradient.startAnimation(mShineTranslateAnimation);
                progress_bar_layout_id.setVisibility(View.GONE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.VISIBLE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("none"): {
                progress_bar_layout_id.setVisibility(View.GONE);
                miss_tm_arcloader.stop();
                mNitroLoader.setVisibility(View.GONE);
                miss_tm_arcloader.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            default: {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.stop();
                mNitroLoader.setVisibility(View.GONE);
                miss_tm_arcloader.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
        }
    }

    /**
     * Hides the select hook profile and the repurchase tile when they are present.
     */
    private void hideHookAndRepurchaseContainer() {
        if (viewSelectHook != null) {
            viewSelectHook.setVisibility(View.GONE);
        }
        if (repurchaseContainer != null && repurchaseContainer.getVisibility() == View.VISIBLE) {
            repurchaseContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the repurchase tile after a purchase. When it was visible, the next onResume may
     * refetch and selectShownAtMatchesEnd is set, which keeps the interstitial and the favorites
     * prompt away; otherwise nothing changes.
     */
    private void hideSparkRepurchaseAndMakeCallForMatches() {
        if (repurchaseContainer != null && repurchaseContainer.getVisibility() == View.VISIBLE) {
            dontCallMatchesOnResume = false;
            selectShownAtMatchesEnd = true;
            repurchaseContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Parses a matches response. isAboutToRead is true for the cached copy from preferences: then
     * the DB cache is kept, the call time is not updated, and FetchMatchesFromDb reads the
     * profiles from the matches DB before responseParserContinuation runs. For a fresh response
     * the cache is cleared when the server reports new recommendations, the time that
     * makeMatchesCall checks is stored, and the parsed list is used directly.
     */
    private void responseParser(JSONObject json, boolean isAboutToRead) {

        boolean isNewRecommendations = json.optBoolean("isNewRecommendations");
        if (isNewRecommendations && !isAboutToRead) {
            MatchesDbHandler.clearMatchesCache(aContext);
        }

        if (!isAboutToRead) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_LAST_MATCHES_CALL_TSTAMP", TimeUtils.getSystemTimeInMiliSeconds());
        }
        profilesList = null;
        aMatchesLatestModal2 = null;
        // checkNotNull throws NullPointerException if the parser returns null, so a null result
        // stops here.
        aMatchesLatestModal2 = Preconditions.checkNotNull(new ProfileNewResponseParser()
                .parseProfileNewResponse(json, aContext, true, !isAboutToRead, !isAboutToRead));
        mNudgeIndexes = aMatchesLatestModal2.getmFemaleNudgePositionsList();
        mNudgeMessages = aMatchesLatestModal2.getmFemaleNudgeMessagesList();

        aMyDetailModal = null;
        if (aMatchesLatestModal2 != null) {
            if (aMatchesLatestModal2.getMyDetailModal() != null)
                aMyDetailModal = aMatchesLatestModal2.getMyDetailModal();
        }

        if (isAboutToRead) {
            new FetchMatchesFromDb(json).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (aMatchesLatestModal2 != null && aMatchesLatestModal2.getProfileNewModalList() != null && aMatchesLatestModal2.getProfileNewModalList().size() > 0) {
                profilesList = aMatchesLatestModal2.getProfileNewModalList();
            }
            // Caps the profile-ad countdown to the new list before the page is drawn.
            calculateMatchesBeforeWeShowAd(getProfilesList());
            responseParserContinuation(json);

        }
    }

    /**
     * Keeps the ad countdown within the list size, which includes the sentinel. Example: countdown
     * 8 with 5 entries gives 5, countdown 3 stays 3, and a null or empty list gives 0.
     */
    private void calculateMatchesBeforeWeShowAd(@Nullable Vector<ProfileNewModal> profileNewModals) {
        if (profileNewModals == null) {
            mMatchesBeforeWeShowProfileAd = 0;
        } else if (profileNewModals.size() > 0) {
            if (profileNewModals.size() <= getmMatchesBeforeWeShowProfileAd()) {
                mMatchesBeforeWeShowProfileAd = profileNewModals.size();
            }

        } else {
            mMatchesBeforeWeShowProfileAd = 0;
        }
    }

    /**
     * Applies a parsed response: hides the loaders, saves the user's details to preferences and
     * handles the first-tile message around drawing the first profile. A non-authentic status
     * sends the user to the trust builder and finishes this screen.
     */
    private void responseParserContinuation(JSONObject json) {
        miss_tm_arcloader.stop();
        miss_tm_arcloader.setVisibility(View.GONE);
        custom_prog_bar_id.setVisibility(View.GONE);
        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
        if (aMyDetailModal != null) {
            SPHandler.setString(aContext, "USER_CITY", aMyDetailModal.getCity());
            json.optJSONObject("my_data").optString("state");
            SPHandler.setString(aContext, "USER_NAME", aMyDetailModal.getName());
            SPHandler.setString(aContext, "USER_AGE", aMyDetailModal.getAge());
            try {
                Integer.parseInt(aMyDetailModal.getAge());
            } catch (NumberFormatException e) {
            }
            SPHandler.setString(aContext, "USER_PROFILE_THUMB", aMyDetailModal.getProfile_pic_url());
            SPHandler.setString(aContext, "USER_PROFILE_FULL", aMyDetailModal.getProfile_pic_full_url());
            // Registration is marked complete the first time an authentic status is seen, which
            // also clears the new-user flag.
            if (!(Utility.isSet(SPHandler.getString(aContext, "IS_REGISTRATION_COMPLETE"))) && (aMyDetailModal.getStatus().equalsIgnoreCase("authentic"))) {
                SPHandler.setString(aContext, "IS_REGISTRATION_COMPLETE", "true");
                if (SPHandler.getBool(aContext, "IS_NEW_USER_PERSISTANT", false)) {
                    SPHandler.setBool(aContext, "IS_NEW_USER_PERSISTANT", false);
                }
            }
            SPHandler.setString(aContext, "USER_STATUS", json.optJSONObject("my_data").optString("status"));
            if (aMyDetailModal.getStatus().equalsIgnoreCase("non-authentic")) {
                TrustBuilderNative.startTrustBuilder(aActivity, false, true);
                finish();
            }
        }
        aMatchesSysMesgModal = null;
        if (aMatchesLatestModal2 != null && aMatchesLatestModal2.getMatchesSysMesgModal() != null) {
            aMatchesSysMesgModal = aMatchesLatestModal2.getMatchesSysMesgModal();
        }
        if (aMatchesSysMesgModal != null) {
            Utility.isSet(aMatchesSysMesgModal.getLastTileMsg());
        }

        // setRootLayout runs before the counters below are zeroed, so checks inside it that read
        // matches_swiped or hides_done_consecutive still see the values from before this response.
        if (getProfilesList() != null && getProfilesList().size() > 0) {
            lastFetchedIndex = -1;
            prefetchPhotos(PREFETCH_MODE.initial, 4);
            setRootLayout();
            matches_swiped = 0;
            likes_done = 0;
            hides_done = 0;
            hides_done_consecutive = 0;
            sparks_done = 0;
            mNextAdPosition = 2;
            // The buttons appear unless the last tile took over, and a visible profile ad keeps
            // them shown in either case.
            if (isProfileAdVisible || !showLastTile()) {
                profile_like_hide_lay.setVisibility(View.VISIBLE);
            }

            if (aMatchesSysMesgModal != null && Utility.isSet(aMatchesSysMesgModal.getFirstTileMsg())) {
                String first_tile_msg = aMatchesSysMesgModal.getFirstTileMsg();
                String first_tile_link = aMatchesSysMesgModal.getFirstTileLink();
                // For upload_photo, male users get the full overlay with an upload button; female
                // users keep browsing, get the photo nudge unless a referral pop-up is due, and
                // are flagged so later likes can bring the nudge back.
                if (first_tile_link.equals("upload_photo")) {
                    //show upload photo dialog.
                    if (Utility.isMale(aContext)) {
                        showOverLay(first_tile_msg, "upload_photo");
                        SPHandler.setBool(aContext, "SHOW_DISCOVERY_PERSISTANT", false);
                    } else {
                        isProfilePicRejectedFemale = true;
                        SPHandler.setBool(aContext, "SHOW_DISCOVERY_PERSISTANT", true);
                        InviteUserFlags inviteFromUserFlags = InviteFriendsActivity.getInviteFromUserFlags(this);
                        if (inviteFromUserFlags == null || !(inviteFromUserFlags.globalReferralOn && inviteFromUserFlags.showReferredPopUp)) {   //if showReferredPopUp not available in response or false, then we proceed with rejected pic pop up
                            showPhotoAndPvNudge(false);

                        }
                        if (getProfilesList().size() > 1) {
                            if (isResumed) {
                                startTutorials();
                            }
                        }
                        SPHandler.setBool(aContext, "PROFILE_PIC_REJECTED_PERSISTANT", true);
                    }
                } else {
                    //show normal dialog
                    SPHandler.setBool(aContext, "PROFILE_PIC_REJECTED_PERSISTANT", false);
                    showOverLay(first_tile_msg, first_tile_link);
                }
            } else {
                if (getProfilesList().size() > 1 && isResumed) {
                    SPHandler.setBool(aContext, "PROFILE_PIC_REJECTED_PERSISTANT", false);
                    startTutorials();
                }
            }
            // With discovery turned off, a reminder toast appears at most once every 7 days
            // (604800000 ms).
            if (SPHandler.getBool(aContext, "SHOW_DISCOVERY_PERSISTANT") && !SPHandler.getBool(aContext, "DISCOVERY_OPTION_PERSISTANT", true) && TimeUtils.isTimeoutExpired(aContext, "LAST_HIDE_ME_OFF_TOAST_TIMESTAMP_PERSISTANT", 604800000L)) {
                SPHandler.setString(aContext, "LAST_HIDE_ME_OFF_TOAST_TIMESTAMP_PERSISTANT", TimeUtils.getFormattedTime());
                AlertsHandler.showMessage(aActivity, R.string.photo_pv_toast_text, false);
            }
        }
    }

    /**
     * Builds the matches query for batch 1 or 2. A select match id and hash saved by
     * setSelectMatchIdAndHash are sent once, after the user has become a select member and played
     * the quiz, and are then removed. Batch 2 also asks for all remaining matches.
     */
    private HashMap<String, String> createParamsForMatchesCall(int batchCount) {

        HashMap<String, String> params = new HashMap<>();
        params.put("isMessageMatchMergedList", "true");
        params.put("mutual_friends", "true");
        params.put("device_id", Utility.getDeviceId(aContext));
        params.put("batchCount", "" + batchCount);
        params.put("fav_v2", "true");
        String select_match_id = SPHandler.getString(aContext, "SELECT_SAVED_MATCH_ID");
        String select_profile_hash = SPHandler.getString(aContext, "SELECT_SAVED_SELECT_HASH");
        if (Utility.isSet(select_match_id)
                && TMSelectHandler.isSelectMember(aContext)
                && TMSelectHandler.isSelectQuizPlayed(aContext)
                && Utility.isSet(select_profile_hash)) {
            params.put("select_match_id", select_match_id);
            params.put("select_profile_hash", select_profile_hash);
            SPHandler.remove(aContext, "SELECT_SAVED_MATCH_ID");
            SPHandler.remove(aContext, "SELECT_SAVED_SELECT_HASH");
        }

        if ((batchCount) == 2) {
            params.put("fetch_all_matches", "true");
        }
        return params;
    }


    /**
     * Returns the live list, creating it if needed and appending a last-tile sentinel when the
     * last entry is not one. Example: [A, B] becomes [A, B, T] with size 3, and [T] alone means no
     * profiles remain. Callers treat index 0 as the current profile.
     */
    private Vector<ProfileNewModal> getProfilesList() {
        if (profilesList == null) {
            profilesList = new Vector<>();
        }
        if (profilesList.size() == 0 || !(profilesList.get(profilesList.size() - 1).isLastTile())) {
            ProfileNewModal profileNewModal = new ProfileNewModal();
            profileNewModal.setIsLastTile(true);
            profilesList.add(profilesList.size(), profileNewModal);
        }
        return profilesList;
    }

    /**
     * Inserts just before the sentinel; null and sentinel entries are ignored, so one sentinel
     * stays at the end.
     */
    private void addProfile(@Nullable ProfileNewModal profile) {
        if (profile != null && !profile.isLastTile()) {
            getProfilesList().add(getProfilesList().size() - 1, profile);
        }
    }


    /**
     * Sends request 30 (matches), 31 (user flags) or 35 (notification counters); one handler
     * serves all three and switches on the captured id. Request 31 sends the flags call and then
     * starts request 30, so both run at once. A failure shows the retry overlay only for the
     * matches call.
     */
    private void issueRequest(int requestId) {

        CustomOkHttpResponseHandler matchesCall = new CustomOkHttpResponseHandler(aContext, "matches", "page_load") {
            @Override
            public void onRequestSuccess(JSONObject response) {
                switch (requestId) {
                    // has-more and makeSecondMatchesCall are set before parsing, so the
                    // setRootLayout that parsing triggers starts the batch-2 fetch. The response
                    // is then cached with an empty data array: a later cached read keeps the
                    // messages and user details while the profiles come from the matches DB.
                    case 30:
                        try {
                            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_HAS_MORE_MATCHES", true);
                            makeSecondMatchesCall = true;
                            responseParser(response, false);
                            response.put("data", new JSONArray());
                            SPHandler.setString(aContext, "SHARED_KEY_MATCHES_RESPONSE", response.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case 35:
                        parseNotificationCounterResponse(response);
                        break;

                    case 31:
                        parseUserFlags(response);
                        break;
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                if (requestId == 30) {
                    showOverLay(getString(Utility.getNetworkErrorUiStringResId(aActivity, exception)), "retry");
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        switch (requestId) {
            case 31:
                // The next scenes timestamp becomes the current one and is sent as
                // last_seen_scene.
                String last_seen_scene = RFHandler.getString(aContext, Utility.getMyId(aContext), "NEXT_TSTAMP_TM_SCENES");
                RFHandler.insert(aContext, Utility.getMyId(aContext), "CURRENT_TSTAMP_TM_SCENES", last_seen_scene);
                params.put("last_seen_scene", last_seen_scene);
                // The loader shows while the flags and matches load.
                showOverLay(getString(R.string.progress_text_finding_matches), "matches_loader");
                matchesCall.setActivity("");
                OkHttpHandler.httpGet(aContext, ConstantsUrls.get_USER_FLAGS_URL(), params, matchesCall);
                issueRequest(30);
                break;
            case 30:
                showOverLay(getString(R.string.progress_text_finding_matches), "matches_loader");
                // A fresh fetch once MATCHES_CALL_INTERVAL has passed since the last one; before
                // that the cached response is replayed, and a missing or unreadable cache falls
                // back to a fresh fetch.
                if (makeMatchesCall()) {
                    OkHttpHandler.httpGet(aContext, ConstantsUrls.get_matches_url(), createParamsForMatchesCall(1), matchesCall);
                } else {
                    String aStringMsg = SPHandler.getString(aContext, "SHARED_KEY_MATCHES_RESPONSE");
                    if (Utility.isSet(aStringMsg)) {
                        try {
                            JSONObject aJsonMsg = new JSONObject(aStringMsg);
                            responseParser(aJsonMsg, true);
                        } catch (JSONException e) {
                            OkHttpHandler.httpGet(aContext, ConstantsUrls.get_matches_url(), createParamsForMatchesCall(1), matchesCall);
                        }
                    } else {
                        OkHttpHandler.httpGet(aContext, ConstantsUrls.get_matches_url(), createParamsForMatchesCall(1), matchesCall);
                    }
                }
                break;
            case 35:

                params.put("get_notification_counter", "1");
                params.put("isMessageMatchMergedList", "true");
                params.put("device_id", Utility.getDeviceId(aContext));
                matchesCall.setActivity("");
                OkHttpHandler.httpGet(aContext, ConstantsUrls.get_NOTIFICATION_URL(), params, matchesCall);
                break;

        }


    }


    /**
     * True once the time since RIGID_FIELD_LAST_MATCHES_CALL_TSTAMP exceeds MATCHES_CALL_INTERVAL;
     * responseParser writes that stamp for fresh responses only.
     */
    private boolean makeMatchesCall() {
        return TimeUtils.isDifferenceGreater(aContext, "RIGID_FIELD_LAST_MATCHES_CALL_TSTAMP", MATCHES_CALL_INTERVAL);
    }

    /**
     * True when more than 30 minutes have passed since the like-triggered photo nudge last
     * appeared.
     */
    private boolean showUploadPicDialog() {
        return TimeUtils.isDifferenceGreater(aContext, "RIGID_FIELD_LAST_UPLOAD_PIC_AFTER_LIKE_TSTAMP", 1000L * 60 * 30);
    }

    /**
     * Allows the first photo nudge at most 3 times, each at least 24 hours after the last, and
     * records the showing when it returns true. Example: count 2 and 25 hours since the last
     * showing gives true and stores count 3; every later call then returns false.
     */
    private boolean showUploadPicDialogFirstTime() {
        int no_of_upload_pic_dialog_shown = RFHandler.getInt(aContext, Utility.getMyId(aContext), "NO_OF_UPLOAD_PIC_DIALOG_SHOWN", 0);
        if (no_of_upload_pic_dialog_shown < 3 && TimeUtils.isDifferenceGreater(aContext, "RIGID_FIELD_UPLOAD_FIRST_TIME_TSTAMP", 1000L * 60 * 60 * 24)) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_UPLOAD_FIRST_TIME_TSTAMP", TimeUtils.getSystemTimeInMiliSeconds());
            RFHandler.insert(aContext, Utility.getMyId(aContext), "NO_OF_UPLOAD_PIC_DIALOG_SHOWN", no_of_upload_pic_dialog_shown + 1);
            return true;
        }
        return false;
    }

    /**
     * Persisted has-more flag, so an unfinished batch-2 fetch is tried again after the screen is
     * recreated.
     */
    private boolean makeBackgroundMatchesCall() {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "RIGID_FIELD_HAS_MORE_MATCHES");
    }

    /**
     * Retries the matches call when a network is available; otherwise a no-internet message is
     * shown.
     */
    private void networkRetryHandle() {
        if (Utility.isNetworkAvailable(aContext))
            issueRequest(30);
        else
            AlertsHandler.showMessage(aActivity, R.string.no_internet);
    }

    /**
     * Routes results in order: the spark billing controller first, then a visible nitro fragment,
     * then the request codes below. dontCallMatchesOnResume is cleared first and set by the
     * branches that already dealt with the result, so onResume skips its refetch for them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dontCallMatchesOnResume = false;
        if (mSparksBillingController != null && mSparksBillingController.handleActivityResult(requestCode, resultCode, data)) {
            dontCallMatchesOnResume = true;
            TmLogger.d("SparksBillingHandler", "onActivityResult handled by SparkBillingHandler.");
            return;
        }
        if (buyNitroFragment != null && buyNitroFragment.isVisible()) {
            buyNitroFragment.handleActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 1005:
            // For these codes a successful result clears the repurchase tile, which allows the
            // refetch again when the tile was showing.
            case 1302:
                dontCallMatchesOnResume = true;
                if (resultCode == AppCompatActivity.RESULT_OK)
                    hideSparkRepurchaseAndMakeCallForMatches();
                break;
            case 1002:
                // A photo result. If it came from the popularity nudge, the counter is set to -1,
                // which enablePINudge treats as off from then on; a result with photos refetches
                // flags and matches through request 31.
                dontCallMatchesOnResume = true;
                if (data != null && data.getExtras() != null) {
                    if (isPINudgeEnabled && data.getBooleanExtra("from_pi_nudge", false)) {
                        BrivoNexTrackEvent.trackEvent(aContext, "matches", "pi_activity_continue_photo", 0L, "success", null);
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "pi_nudge_counter", -1);
                        isPINudgeEnabled = false;
                        mShowPINudge = false;
                        if (mPiNudgeOverlay != null) {
                            mPiNudgeOverlay.setVisibility(View.GONE);
                        }
                        isPINudgeVisible = false;
                    }
                    if (data.getExtras().getInt("photosLen") != 0)
                        issueRequest(31);
                }
                break;
            case 1100:
            case 1101:
            case 1102:
                // These three codes are forwarded to the photo uploader.
                photoUploader.onActivityResult(requestCode, resultCode, data);
                break;


            case 1401:
                // After a select purchase the quiz result panel is closed now, and its fragment is
                // removed in the next onResume through hideSelectQuizFragment.
                if (resultCode == AppCompatActivity.RESULT_OK && data != null && data.getBooleanExtra("IS_SELECT_BOUGHT", false) && mSelectQuizresultFragment != null) {
                    isSelectQuizCompareVisible = false;
                    mSelectQuizresultFragment.registerListener(null);
                    mSelectQuizresultFragment.registerListener(null);
                    mSelectQuizResultContainer.setVisibility(View.GONE);
                    hideSelectQuizFragment = true;
                    hideHookAndRepurchaseContainer();
                }
                break;
        }
    }

    /**
     * Opens or closes the bio panel. An existing fragment is removed and the method calls itself
     * once, so each call ends with a freshly created fragment attached, also when closing.
     * ADJUST_RESIZE while visible lets the window resize around the keyboard; the unspecified mode
     * returns on close.
     */
    private void toggleEnterBioFragment(boolean visible) {
        if (mEditBioFragment == null) {
            if (mSelectQuizCompareListener == null) {
                mSelectQuizCompareListener = new SelectQuizResultFragment.SelectQuizCompareListener() {
                    @Override
                    public void closeFragment() {
                        onBackPressed();
                    }
                };
            }
            mEditBioFragment = EditBioFragment.newInstance("", true, getString(R.string.select_compatibility), getString(R.string.select_know_more), true, "matches");
            getSupportFragmentManager().beginTransaction().add(R.id.enterBioContainer, mEditBioFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().remove(mEditBioFragment).commit();
            mEditBioFragment = null;
            toggleEnterBioFragment(visible);
        }

        mEnterBioContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        isEnterBioSectionVisible = visible;

        if (visible) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }
    }

    /**
     * Starts a like or hide on the top profile. It needs a real profile above the sentinel and no
     * transition in progress; otherwise it falls back to showLastTile. The links and profile
     * details are read before customDialogLikeHideIcon, whose posted runnable removes that
     * profile.
     */
    private void showLikeHideDialog(Constants.HttpRequestType httpRequestType, boolean cancel) {
        if (getProfilesList() != null && getProfilesList().size() > 1 && isLikeHideClickable) {
            String likeUrl, hideUrl;
            likeUrl = getProfilesList().elementAt(0).getLinkLike();
            hideUrl = getProfilesList().elementAt(0).getLinkHide();
            int MutualFriends = getProfilesList().elementAt(0)
                    .getFbMutualFriendCount();
            String receiverId = getProfilesList().elementAt(0).getUser().getUserId();
            boolean hasLikedBefore = getProfilesList().get(0).getUser() != null && getProfilesList().elementAt(0).getUser().isHasLikedBefore();
            int noOfMutualEvents = getProfilesList().elementAt(0)
                    .getEventsImages() == null ? 0 : getProfilesList().elementAt(0)
                    .getEventsImages().length;
            boolean isProfileSelect = getProfilesList().get(0).isTMSelectMember();
            if (httpRequestType == Constants.HttpRequestType.MATCHES_LIKE) {
                customDialogLikeHideIcon(true, false,false);
                issueRequestLikeHide(httpRequestType, likeUrl,
                        "matches", noOfMutualEvents, receiverId, MutualFriends, hasLikedBefore, isProfileSelect);
            } else if (httpRequestType == Constants.HttpRequestType.MATCHES_HIDE) {
                // cancel selects the nudge icon for this hide.
                customDialogLikeHideIcon(false, false,cancel);
                issueRequestLikeHide(httpRequestType, hideUrl,
                        "matches", noOfMutualEvents, receiverId, MutualFriends, hasLikedBefore, isProfileSelect);
            }


        } else {
            showLastTile();
        }
    }


    /**
     * Dismiss can throw IllegalArgumentException when the dialog's window is no longer attached;
     * that is ignored.
     */
    private void dismissLikeHideIconDialog() {
        if (likeHideIconDialog != null && likeHideIconDialog.isShowing()) {
            try {
                likeHideIconDialog.dismiss();
            } catch (IllegalArgumentException ignored) {

            }
        }
    }

    /**
     * Sends a like or hide with tracking data. Defaults for keys 1 to 6 and has_liked_before are
     * added only when missing, so values from bus events win. The map is cloned so later changes
     * do not alter this request's tracking, and a successful like raises the conversations count
     * and refreshes the spark badge.
     */
    private void issueRequestLikeHide(Constants.HttpRequestType httpReqType, String url, String fromActivity, final int noOfMutualEvents,
                                      final String matchId, int mutualFriendCount, boolean hasLikedBefore, boolean isProfileSelect) {


        if (getProfilesList() != null && getProfilesList().size() < 1) {
            showLastTile();
            return;
        }

        String curEntityKey = null;
        if (httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
            curEntityKey = "like";
        } else if (httpReqType == Constants.HttpRequestType.MATCHES_HIDE) {
            curEntityKey = "hide";
        }

        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(1))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(1), "false");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(3))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(3), "0");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(2))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(2), "0");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(4))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(4), "false");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(5))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(5), "false");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(6))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(6), "0");
        }

        if (!mTrackingMap.containsKey("has_liked_before")) {
            mTrackingMap.put("has_liked_before", String.valueOf(hasLikedBefore));
        }
        if (noOfMutualEvents > 0) {
            mTrackingMap.put("event_list", noOfMutualEvents + "");
        }
        mTrackingMap.put("is_select_member", String.valueOf(TMSelectHandler.isSelectMember(aContext)));
        mTrackingMap.put("is_profile_select", String.valueOf(isProfileSelect));

        HashMap<String, String> trackingMap = (HashMap<String, String>) mTrackingMap.clone();
        CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(aContext, fromActivity,
                curEntityKey, null, trackingMap) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                boolean success = new MatchLikeHideResponseParser().parseMatchLikeHideResponse(response);
                HashMap<String, String> map = new HashMap<>();
                map.put("event_list", noOfMutualEvents + "");
                if (noOfMutualEvents > 0) {
                    if (httpReqType == Constants.HttpRequestType.MATCHES_HIDE) {
                        BrivoNexTrackEvent.trackEvent(MatchesPageLatest2.this.aActivity, "matches", "hide_matchpage",
                                0, matchId, map);
                    } else if (httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
                        BrivoNexTrackEvent.trackEvent(MatchesPageLatest2.this.aActivity, "matches", "like_matchpage",
                                0, matchId, map);
                    }
                }
                if (success) {
                    if (httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
                        actionBarHandler.incConversationsCount();
                        fetchSparksForSparkBlooper(false);
                    }
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                AlertsHandler.showNetworkError(MatchesPageLatest2.this.aActivity, exception);
            }

        };

        Map<String, String> jsonParams = GetOkHttpRequestParams.getHttpRequestParams(httpReqType);
        if (httpReqType == Constants.HttpRequestType.MATCHES_HIDE || httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
            // mf_shown tells the server whether mutual friends were on the profile.
            jsonParams.put("mf_shown", mutualFriendCount > 0 ? "true" : "false");
        }
        jsonParams.put("has_liked_before", String.valueOf(hasLikedBefore));
        OkHttpHandler.httpGet(aContext, url, jsonParams, handler);
    }

    /**
     * Starts an upload unless one is running, and switches the nudge to its uploading state with
     * both close buttons hidden until the upload ends.
     */
    private void issueRequestUploadPhoto(Constants.HttpRequestType httpRequestType,
                                         String inputFilePath) {
        if (photoUploader.isInProgress()) {
            return;
        }

        photo_upload_iv.setVisibility(View.INVISIBLE);
        photo_upload_text.setText(R.string.wait_uploading_photo);
        photo_upload_progressbar.setVisibility(View.VISIBLE);
        photo_pv_close_button_skip.setVisibility(View.GONE);
        photo_pv_close_button_done.setVisibility(View.GONE);

        photoUploader.startPhotoUpload(inputFilePath, httpRequestType, null, "matches", PhotoUploader.UPLOAD_TYPE.PICTURE, null);
    }

    /**
     * Once the new photo is shown, the visibility options are unlocked and colored pink, and done
     * replaces skip.
     */
    private void onSuccessUploadPhoto() {
        isPhotoNudgeSkip = false;
        isProfilePicRejectedFemale = false;
        profile_visibility_container_overlay.setVisibility(View.GONE);
        profile_visibility_options_header_text.setTextColor(getResources().getColor(R.color.pink));
        profile_visibility_options_everyone.setTextColor(getResources().getColor(R.color.pink));
        profile_visibility_options_only_likes.setTextColor(getResources().getColor(R.color.pink));
        profile_visibility_options_everyone.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.that_heart_icon, 0, R.drawable.btn_radio_off, 0);
        profile_visibility_options_only_likes.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.this_heart_icon, 0, R.drawable.btn_radio_off, 0);

        profile_uploaded_image.setVisibility(View.VISIBLE);
        photo_upload_progressbar.setVisibility(View.GONE);
        photo_pv_close_button_skip.setVisibility(View.GONE);
        photo_pv_close_button_done.setVisibility(View.VISIBLE);
        BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", "photo_upload", 0, null, null);
    }


    // Shows the end-of-matches tile when only the last profile is left.
    private boolean showLastTile() {
        // Size 1 means only the sentinel is left. The end content is picked in order: a repurchase
        // offer, the select tile, the nitro purchase fragment for enabled non-members, the select
        // hook profile when no sparks are left, then the insta-spark tile for select members or
        // the plain end tile. An interstitial is then tried; setAdAndShow refuses while a select
        // or repurchase tile is up.
        dismissLikeHideIconDialog();
        if (getProfilesList() != null && getProfilesList().size() == 1) {

            // The cached matches are spent, so the DB cache is cleared.
            MatchesDbHandler.clearMatchesCache(aContext);
            actionBarHandler.setTitle(mToolbarTitle);
            profile_like_hide_lay.setVisibility(View.GONE);

            HashMap<String, String> map = new HashMap<>();
            PostSubscriptionNudge temppostSubscriptionNudge = RepurchaseHandler.isRepurchaseAvailable(MatchesPageLatest2.this);
            String selectHookJson = isSelectHookProfileAvailable();
            if (temppostSubscriptionNudge != null) {
                repurchaseContainer.setVisibility(View.VISIBLE);
                RepurchaseHandler.showRepurchaseAtMatchesEnd(MatchesPageLatest2.this, temppostSubscriptionNudge);
                this.selectShownAtMatchesEnd = true;
            } else if (TMSelectHandler.isShowSelectAtMatchedEnd(aContext)) {
                showSelectAtMatchesEnd();
            } else if (aMatchesLatestModal2 != null && aMatchesLatestModal2.getmNitroModal() != null && aMatchesLatestModal2.getmNitroModal().isNitroEnabled() && TMNitroHandler.isShowNitroAtMatchedEnd(aContext) && !TMNitroHandler.isNitroMember(aContext)) {
                hideSelectAtMatchesEnd();
                buyNitroFragment = BuyNitroFragment.launchFragment(MatchesPageLatest2.this, buyNitroFragment, "matches_last", true);
            } else if (selectHookJson != null && SparksHandler.getSparksLeft(aContext) <= 0) {
                showSelectHookProfile(selectHookJson);
            } else {
                hideSelectAtMatchesEnd();
                if (TMSelectHandler.isSelectMember(aContext) && TMSelectHandler.isSelectEnabled(aContext)) {
                    hideMissTMSelecAtMatchesEnd();
                    showMatchesEndInstaSpark();
                } else {
                    showMatchesEnd();
                }
            }
            map.put("ad_feasible", String.valueOf(setAdAndShow()));
            BrivoNexTrackEvent.trackEvent(aContext, "matches", "matches_last", 0, null, map);
            return true;
        } else {
            hideHookAndRepurchaseContainer();
        }
        return false;
    }


    /**
     * Returns the hook profile JSON that FetchMatches stored.
     */
    private String isSelectHookProfileAvailable() {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_HOOK_PROFILE");
    }

    /**
     * Shows a stored select hook profile in its own page setter. The JSON object is wrapped in an
     * array to reuse the list parser. Tapping the like and hide area opens the select hook dialog
     * for that profile instead of sending an action, and any exception, such as a parse error,
     * just hides the custom progress bar.
     */
    private void showSelectHookProfile(String selectHookJson) {
        if (selectHookJson != null) {
            try {
                JSONObject jo = new JSONObject(selectHookJson);

                JSONArray ja = new JSONArray();
                ja.put(jo);
                Vector<ProfileNewModal> profileAllModalVector = new ProfileNewResponseParser().parseProfileModals(ja);

                final String matchId = profileAllModalVector.get(0).getUser().getUserId();
                final String matchHash = profileAllModalVector.get(0).getUser().getmSparkHash();

                if (viewSelectHook == null) {
                    viewSelectHook = selectHookViewStub.inflate();
                }
                viewSelectHook.setVisibility(View.VISIBLE);
                viewSelectHookMatchPageSetter = viewSelectHook.findViewById(R.id.match_page_container);

                viewSelectHookLikeHide = viewSelectHook.findViewById(R.id.like_hide_lay_new);


                // The hook's like button gets the same spark icon as the main button when both
                // views are found.
                FloatingActionButton likeBtn = (FloatingActionButton)viewSelectHookLikeHide.findViewById(R.id.profile_like_btn11_like);
                ImageView likeBtnIcon = (ImageView)viewSelectHookLikeHide.findViewById(R.id.profile_like_btn_icon);
                if(likeBtn!=null && likeBtnIcon!=null){
                    ABHandler.setImageIconForSparkFABIcon(aContext, likeBtn, likeBtnIcon);
                }



                viewSelectHookLikeHide.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectHookDialogHandler.showDialog(MatchesPageLatest2.this, matchId, matchHash);
                    }
                });

                MatchesPageSetter matchesPageSetter = new MatchesPageSetter(
                        this,
                        viewSelectHookMatchPageSetter,
                        false,
                        false,
                        true,
                        false,
                        50,
                        mFBOnClickListener, "", "", false
                );

                matchesPageSetter.instantiateItem(profileAllModalVector.get(0),null,null,null,null);

                // Sponsored profiles get no action banner ad.
                if (!profileAllModalVector.get(0).isSponsoredProfile()) {
                    setDfpBannerActionAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (custom_prog_bar_id != null) {
                    custom_prog_bar_id.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Inflated once; the select text is set at inflation, so a later change to it shows only in a
     * new instance. The click listener is set again on each call.
     */
    private void showMatchesEnd() {
        if (matches_end == null) {
            matches_end = matches_end_stub.inflate();
            matches_end_buy_button = matches_end.findViewById(R.id.matches_overlay_button);
            matches_select_text = matches_end.findViewById(R.id.matches_select_text);
            matches_select_text.setText(Html.fromHtml(TMSelectHandler.getMatchesSelectEndTileText(aContext)));
        }
        matches_end.setVisibility(View.VISIBLE);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                OnSelectMatchedEndClicked();
            }
        };
        matches_end_buy_button.setOnClickListener(onClickListener);
    }

    private void showMatchesEndInstaSpark() {
        if (matchesEndInstaSpark == null) {
            matchesEndInstaSpark = matches_end_stub_insta_spark.inflate();
            matches_overlay_button_insta_spark = matchesEndInstaSpark.findViewById(R.id.matches_overlay_button_insta_spark);
        }
        matchesEndInstaSpark.setVisibility(View.VISIBLE);
        BrivoNexTrackEvent.trackEvent(aContext, "instaSpark", "matches_last", 0, "shown", null);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                OnSelectMatchedEndInstaSparkClicked();
            }
        };
        matches_overlay_button_insta_spark.setOnClickListener(onClickListener);

    }

    /**
     * Shows the select upsell tile with the current texts. The needle turns from 0 to 170 degrees
     * over 1500 ms after a 1000 ms delay and stays there (fillAfter). The showing is stamped and
     * selectShownAtMatchesEnd blocks the interstitial.
     */
    private void showSelectAtMatchesEnd() {
        if (select_matches_end == null) {
            select_matches_end = select_matches_end_stub.inflate();
            select_header_text = select_matches_end.findViewById(R.id.select_header_text);
            select_title_text = select_matches_end.findViewById(R.id.select_title_text);
            select_info_text = select_matches_end.findViewById(R.id.select_info_text);
            select_buy_cta_button = select_matches_end.findViewById(R.id.select_buy_cta_button);
            select_indicator_needle = select_matches_end.findViewById(R.id.select_indicator_needle);
            select_icon_image = select_matches_end.findViewById(R.id.select_icon_image);
            select_graphic_image = select_matches_end.findViewById(R.id.select_graphic_image);

            OnClickListener onClickListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnMatchesEndClicked();
                }
            };
            select_buy_cta_button.setOnClickListener(onClickListener);
        }

        select_header_text.setText(TMSelectHandler.getMatchesEndHeaderText(aContext));
        select_title_text.setText(TMSelectHandler.getMatchesEndTitleText(aContext));
        select_info_text.setText(Html.fromHtml(TMSelectHandler.getMatchesEndInfoText(aContext)));
        select_buy_cta_button.setText(TMSelectHandler.getMatchesEndCtaText(aContext));
        select_matches_end.setVisibility(View.VISIBLE);

        Animation spinAnim = new RotateAnimation(0, 170, getResources().getDimension(R.dimen.select_sgmt_needle_pivot_x),
                getResources().getDimension(R.dimen.select_sgmt_needle_pivot_y));
        spinAnim.setFillAfter(true);
        spinAnim.setDuration(1500);
        spinAnim.setStartOffset(1000);
        spinAnim.setInterpolator(new DecelerateInterpolator());
        select_indicator_needle.startAnimation(spinAnim);

        BrivoNexTrackEvent.trackEvent(aContext, "select", "matches_last", 0, "shown", null);
        RFHandler.insert(aContext, Utility.getMyId(aContext), "SELECT_MATCHES_END_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        selectShownAtMatchesEnd = true;
    }

    /**
     * Each end tile opens its screen with its own source string, so the purchase flow can tell
     * them apart.
     */
    private void OnSelectMatchedEndClicked() {
        ActivityHandler.startTMSelectActivity(aContext,
                "on_matches_end", false);
    }

    private void OnSelectMatchedEndInstaSparkClicked() {
        BrivoNexTrackEvent.trackEvent(aContext, "instaSpark", "matches_last", 0, "clicked", null);
        Bundle bundle = new Bundle();
        bundle.putString("comingFrom", "matches_end");

        ActivityHandler.startConversationListActivity(aContext,
               bundle);
    }

    private void OnMatchesEndClicked() {
        ActivityHandler.startTMSelectActivity(aContext,
                "on_matches_end_miss_tm", false);
    }

    /**
     * Hides the select tile and lifts the block it put on the interstitial and the favorites
     * prompt.
     */
    private void hideSelectAtMatchesEnd() {
        if (select_matches_end != null) {
            select_matches_end.setVisibility(View.GONE);
        }
        selectShownAtMatchesEnd = false;
    }

    private void hideMissTMSelecAtMatchesEnd() {
        if (matches_end != null) {
            matches_end.setVisibility(View.GONE);
        }
    }

    /**
     *
     * @return true if ad is shown
     */
    private boolean setAdAndShow() {
        // No interstitial unless only the sentinel is left and nothing else is on top: a profile
        // ad, a pending or visible popularity nudge, a select nudge, a nitro block on
        // interstitials, a select tile or the nitro fragment.
        if (!(getProfilesList() != null
                && getProfilesList().size() == 1)
                || isProfileAdVisible
                || (isPINudgeEnabled && shouldPINudgeBeShown(false))
                || isPINudgeVisible
                || isSelectNudgeVisible
                || isSelectPrefNudgeVisible
                || isSelectNudgeProfileOnlyVisible
                || !allowInterstitialAds()
                || selectShownAtMatchesEnd
                || (buyNitroFragment != null && buyNitroFragment.isVisible())
                ) {
            return false;
        } else {
            // When the source is not ready (INMOBI SDK not initialized, or constraints not met),
            // isInterstitialToBeShownAfterSDKInit is set so onSimpleActionEventReceived retries on
            // action 5 for INMOBI or 4 for SEVENTY_NINE. Returns true only when the runnable was
            // posted, which is an attempt rather than a promise that the ad shows.
            if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_END_INTERSTITIAL)) {
                if (mInMobiAdsHelper.isSdkInitilized()) {
                    if (mInMobiAdsHelper.areConstraintsSatisfied(AdsType.MATCHES_END_INTERSTITIAL, "matches")) {
                        isInterstitialToBeShownAfterSDKInit = false;
                        showAd = true;
                        mHandler.postDelayed(mShowInterstitialAdRunnable, 0);
                        return true;
                    } else {
                        isInterstitialToBeShownAfterSDKInit = true;
                    }
                } else {
                    isInterstitialToBeShownAfterSDKInit = true;
                }
            } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_END_INTERSTITIAL)) {
                if (m79AdsHelper.areConstraintsSatisfied(AdsType.MATCHES_END_INTERSTITIAL, "matches")) {
                    isInterstitialToBeShownAfterSDKInit = false;
                    showAd = true;
                    mHandler.postDelayed(mShowInterstitialAdRunnable, 0);
                    return true;
                } else {
                    isInterstitialToBeShownAfterSDKInit = true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a dialog type to the listener that dialog expects; other types get null.
     */
    private Object getListener(SparksHandler.SparksDialogType sparksDialogType) {
        switch (sparksDialogType) {
            case buy_spark:
                return mTrackingBuySparkEventListener;
            case send_spark:
                return mSendSparkEventListener;
            case introducing_sparks:
            case one_spark_left:
            case spark_purchased:
                return mSimpleDialogActionListener;
            default:
                return null;
        }
    }

    /**
     * Opens or hides the spark dialog area. When opening, the top profile's user id, spark hash
     * (null when it has no user) and the counters go to SparksHandler, which returns the fragment
     * now on screen. The container gets an empty click listener so taps do not reach the page
     * beneath, and the side menu is hidden. Hiding only hides the container and keeps
     * mCurrentFragment.
     */
    private void toggleFragment(boolean isVisible,
        final SparksHandler.SparksDialogType justSparksDialogType, final int actualSparksLeft,
        final int actualSparksLimit, boolean isNudge, final boolean isCallFrom, String source) {
        if (isVisible) {
            String sparkHash = null;
            try {
                sparkHash = getProfilesList().get(0).getUser().getmSparkHash();
            } catch (NullPointerException e) {
                sparkHash = null;
            }
            mCurrentFragment = SparksHandler.toggleFragment(MatchesPageLatest2.this,
                    mCurrentFragment, getListener(justSparksDialogType),
                    getProfilesList().get(0).getUserId(), sparkHash,
                    isVisible, justSparksDialogType, actualSparksLeft,
                    actualSparksLimit, isNudge, false, null,
                    likes_done, hides_done, sparks_done,
                    Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)),
                            "true"),
                    isCallFrom,
                    getProfilesList().get(0).isTMSelectMember(),
                    source);

            mSparksDialogContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Do nothing
                }
            });
            mSparksDialogContainer.setVisibility(View.VISIBLE);
            isSparkDialogVisible = true;
            slidingMenu.toggleVisibility(false);
        } else {
            isSparkDialogVisible = false;
            mSparksDialogContainer.setVisibility(View.GONE);
            slidingMenu.toggleVisibility(true);
        }
    }

	/**
	 * Central click handler for this screen's views, the page setter's views and the two
	 * ButterKnife-bound ids. The common event properties are built on every click, though only
	 * some cases send them.
	 */
	@Override
	@OnClick({2131298235, 2131297003})
	public void onClick(View v) {
		int id = v.getId();
		HashMap<String, String> eventParams = new HashMap<>();
		eventParams.put("likes_done", String.valueOf(likes_done));
		eventParams.put("from_scenes", String.valueOf(false));
		eventParams.put("hides_done", String.valueOf(hides_done));
		eventParams.put("sparks_done", String.valueOf(sparks_done));
		eventParams.put("sparks_count",
				String.valueOf(SparksHandler.getSparksLeft(aContext)));
		String otherUserProfilePic = null;

		switch (id) {
		// Hides the picker slider and opens the gallery for a profile picture.
		case 2131296385:
			togglePhotoUploadSlider(false, true);
			photoUploader
					.fetchFromGallery(PhotoUploader.UPLOAD_TYPE.PICTURE);
			break;
		case 2131296431:
			auth_swipe_lay.setVisibility(View.GONE);
			break;
		case 2131296453:
			showBuySelectOnBioClickNudge();
			break;
		// Flips the category nudge shown by the page setter.
		case 2131296540:
			isCategoryNudgeVisible = !isCategoryNudgeVisible;
			aMatchesPageSetter
					.toggleCategoryNudgeVisibility(isCategoryNudgeVisible);
			break;
		// The no choice on the handpicked sheet is tracked and handled as a hide.
		case 2131296591:
		case 2131297575:
			BrivoNexTrackEvent.trackEvent(aContext, "handpicked", "profile",
					0, "not_matched", eventParams);
			hideTappedOnHandpickPopup();
			break;
		// Mutual friends toggle, active only when the ALL_MUTUAL_FRIENDS flag from user flags is
		// set. Opening for a profile with no loaded list shows a spinner, hides the page indicator
		// and requests the list; the reply is applied only if its target_user_id still matches
		// current_match_id. A loaded list is reused, and a failure closes the panel and resets the
		// flag.
		case 2131297003:
			if (RFHandler.getBool(aContext, Utility.getMyId(aContext),
					"ALL_MUTUAL_FRIENDS")) {
				fb_mutual_friend_visible = !fb_mutual_friend_visible;
				final ProfileNewModal pnm = getProfilesList().get(0);

				if (fb_mutual_friend_visible) {
					if (Utility.isSet(pnm.getUserId())
							&& pnm.getFbFriendList() == null) {
						aMatchesPageSetter.getmFBMutualFriendsHandler()
								.setmCommonConnString("");
						aMatchesPageSetter.getmFBMutualFriendsHandler()
								.setmFbFriendsList(null);
						aMatchesPageSetter.getmFBMutualFriendsHandler()
								.toggleProgressbar(true);
						indicator2.setVisibility(View.GONE);
						CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(
								aContext) {
							@Override
							public void onRequestSuccess(JSONObject response) {
								if (Utility
										.stringCompare(
												current_match_id,
												response.optString("target_user_id"))) {
									aMatchesPageSetter
											.getmFBMutualFriendsHandler()
											.toggleProgressbar(false);
									ArrayList<FbFriendModal> modal = ProfileNewResponseParser
											.parseFBList(response, false);
									if (modal != null && modal.size() > 0) {
										pnm.setFbFriendList(modal);
										aMatchesPageSetter
												.toggleMutualFriendsLayout(
														true, true,
														pnm.getFbFriendList());
									}
								}
							}

							@Override
							public void onRequestFailure(Exception exception) {
								aMatchesPageSetter
										.getmFBMutualFriendsHandler()
										.toggleProgressbar(false);
								aMatchesPageSetter.toggleMutualFriendsLayout(
										false, false, null);
								fb_mutual_friend_visible = false;
							}
						};
						HashMap<String, String> params = new HashMap<>();
						params.put("target_user_id", pnm.getUserId());
						OkHttpHandler.httpPost(aContext,
								ConstantsUrls.get_MutualFriendListUrl(),
								params, responseHandler);
					} else {
						aMatchesPageSetter.toggleMutualFriendsLayout(true,
								false, pnm.getFbFriendList());
					}
				} else {
					aMatchesPageSetter.toggleMutualFriendsLayout(false, true,
							pnm.getFbFriendList());
				}
			}
			break;
		case 2131297073:
		case 2131297076:
			showPhotoAndPvNudgeSecondScreen(false);
			break;
		// Same id as the mHideFAB binding: a hide not triggered by the skip button.
		case 2131297155:
			hideTapped(false);
			break;
		case 2131297607:
			/* matched tapped on the handpicked popup, then handled as a like */
			toggleBottomSheet();
			BrivoNexTrackEvent.trackEvent(aContext, "handpicked", "profile",
					0, "matched", eventParams);
			/* fall through */
		case 2131297302:
			// Like flow for a regular profile. Checks run in order and each may end the click: the
			// select upsell for a select profile this user may not like, the select and non-select
			// nudges, the liked-before toast, and the why-not-spark dialog. Then a mutual match
			// shows the its-a-match screen, or else a referral nudge may appear.
			if (getProfilesList() != null && getProfilesList().size() > 0
					&& getProfilesList().get(0) != null
					&& !getProfilesList().get(0).isSponsoredProfile()
					&& !isProfileAdVisible) {
				final UserModal mUserModal = getProfilesList().get(0).getUser();
				final boolean isTmselectMember = getProfilesList().get(0)
						.isTMSelectMember();

				/* show SELECT upsell popup when liking a select member without select */
				if (TMSelectHandler.isSelectEnabled(aContext) && isTmselectMember
						&& !TMSelectHandler.isSelectMember(aContext)
						&& !TMSelectHandler.isLikeAllowedOnSelect(aContext)) {
					showOnActionSelectNudge(
							SPHandler.getString(aContext, "USER_PROFILE_FULL"),
							getProfilesList().get(0).getUser().getProfilePic(),
							"like");
					return;
				}

				/* select user nudge */
				if (TMSelectHandler.shouldShowLikeSelectUserNudge(aContext,
						matches_swiped, isTmselectMember)) {
					RFHandler.insert(aContext, Utility.getMyId(aContext),
							"LIKE_SELECT_USER_NUDGE_LAST_TS", String
									.valueOf(Calendar.getInstance()
											.getTimeInMillis()));
					showLikeHideSelectNonSelectUserNudge(RFHandler.getString(
							aContext, Utility.getMyId(aContext),
							"LIKE_SELECT_USER_NUDGE_CONTENT"),
							"like_select_profile_nudge");
					return;
				}

				/* non-select user nudge */
				if (TMSelectHandler.shouldShowLikeNonSelectUserNudge(aContext,
						matches_swiped, isTmselectMember)) {
					RFHandler.insert(aContext, Utility.getMyId(aContext),
							"LIKE_NON_SELECT_USER_NUDGE_LAST_TS",
							String.valueOf(Calendar.getInstance()
									.getTimeInMillis()));
					showLikeHideSelectNonSelectUserNudge(RFHandler.getString(
							aContext, Utility.getMyId(aContext),
							"LIKE_NON_SELECT_USER_NUDGE_CONTENT"),
							"like_non_select_profile_nudge");
					return;
				}

				// A profile liked before only gets the spark suggestion toast; no like is sent.
				if (mUserModal != null && mUserModal.isHasLikedBefore()) {
					toggleWhyNotSparkInsteadToast(true);
					return;
				}

				// Why-not-spark dialog: once likes_done reaches WHY_NOT_SPARK_INSTEAD_COUNT
				// (default 4) it appears at most once per day. Example: count 4, fourth like, no
				// stored time: the time is stored, the dialog shows and the like is not sent;
				// later likes that day go through, and a day change clears the stored time.
				if (SPHandler.getBool(aContext, "WHY_NOT_SPARK_INSTEAD_ENABLED")) {
					final int showDialogAtNthLike = SPHandler.getInt(aContext,
							"WHY_NOT_SPARK_INSTEAD_COUNT", 4);

					if (mUserModal != null && mUserModal.isHasLikedBefore()
							&& !isHasLikedBeforeNudgeShownForThisMatch) {
						isHasLikedBeforeNudgeShownForThisMatch = true;
						showWhyNotSparkInsteadDialog(mUserModal, "repeat_profile");
						return;
					}

					if (likes_done >= showDialogAtNthLike) {
						String last_shown_ts = SPHandler.getString(aContext,
								"WHY_NOT_SPARK_INSTEAD_TS");
						long lastShownTS;
						if (Utility.isSet(last_shown_ts)) {
							lastShownTS = Long.parseLong(last_shown_ts);
						} else {
							lastShownTS = -1;
						}

						if (TimeUtils.isDayChanged(lastShownTS)) {
							SPHandler.remove(aContext, "WHY_NOT_SPARK_INSTEAD_TS");
							lastShownTS = -1;
						}

						if (lastShownTS == -1) {
							SPHandler.setString(aContext,
									"WHY_NOT_SPARK_INSTEAD_TS",
									String.valueOf(Calendar.getInstance()
											.getTimeInMillis()));
							showWhyNotSparkInsteadDialog(mUserModal,
									"why_not_sparks");
							return;
						}
					}
				}

				// A like link containing &fl=1 shows the mutual match screen, inflated once and
				// reused.
				if (getProfilesList().elementAt(0).getLinkLike() != null
						&& getProfilesList().elementAt(0).getLinkLike()
								.contains("&fl=1")) {
					if (viewItsAMatch == null) {
						viewItsAMatch = ((ViewStub) findViewById(2131297247))
								.inflate();
					}
					viewItsAMatch.setVisibility(View.VISIBLE);
					BrivoNexTrackEvent.trackEvent(aContext,
							"mutual_match_screen", "match_screen_shown", 0,
							"success", null);

					final TextView sayButton = (TextView) viewItsAMatch
							.findViewById(2131297246);
					final TextView keepBrowsingButton = (TextView) viewItsAMatch
							.findViewById(2131297244);
					final PublisherAdView matchesAdView = (PublisherAdView) viewItsAMatch
							.findViewById(2131297380);

					sayButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ActivityHandler.startConversationListActivity(aContext,
									null);
							viewItsAMatch.setVisibility(View.GONE);
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "say_something", 0,
									"success", null);
						}
					});

					keepBrowsingButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							viewItsAMatch.setVisibility(View.GONE);
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "keep_browsing", 0,
									"success", null);
						}
					});

					PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
							.build();

					matchesAdView.setAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
							matchesAdView.setVisibility(View.GONE);
							// No-fill is not tracked; other load failures are.
							if (errorCode != PublisherAdRequest.ERROR_CODE_NO_FILL) {
								BrivoNexTrackEvent.trackEvent(aContext,
										"mutual_match_screen", "dfpMatchBannerAd",
										0, "ad_display_failed", null);
							}
						}

						@Override
						public void onAdLoaded() {
							super.onAdOpened();
							matchesAdView.setVisibility(View.VISIBLE);
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "dfpMatchBannerAd", 0,
									"ad_shown", null);
						}

						@Override
						public void onAdClosed() {
							super.onAdClosed();
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "dfpMatchBannerAd", 0,
									"ad_closed", null);
						}

						@Override
						public void onAdOpened() {
							super.onAdOpened();
							BrivoNexTrackEvent.trackEvent(aContext,
									"mutual_match_screen", "dfpMatchBannerAd", 0,
									"ad_opened", null);
						}
					});

					// The match screen's banner ad loads only for male users who are not select
					// members.
					if (Utility.isMale(aContext)
							&& !TMSelectHandler.isSelectMember(aContext)) {
						matchesAdView.loadAd(adRequest);
					}

					ImageView imgvwMyImage = (ImageView) viewItsAMatch
							.findViewById(2131297243);
					ImageView imgvwOtherUser = (ImageView) viewItsAMatch
							.findViewById(2131297242);
					String myProfilePic = SPHandler.getString(aContext,
							"USER_PROFILE_THUMB");

					if (mUserModal != null) {
						otherUserProfilePic = mUserModal.getProfilePic();
					}

					// Picture placement depends on the user's gender: for non-male users their own
					// picture goes into imgvwMyImage, for male users the two are swapped. Missing
					// pictures fall back to fixed drawables.
					if (!Utility.isMale(aActivity)) {
						if (Utility.isSet(myProfilePic)) {
							Picasso.get().load(myProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						} else {
							Picasso.get()
									.load(2131231081)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						}

						if (Utility.isSet(otherUserProfilePic)) {
							Picasso.get().load(otherUserProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						} else {
							Picasso.get()
									.load(2131231083)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						}
					} else {
						if (Utility.isSet(myProfilePic)) {
							Picasso.get().load(myProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						} else {
							Picasso.get()
									.load(2131231081)
									.transform(new CircleTransformation())
									.into(imgvwOtherUser);
						}

						if (Utility.isSet(otherUserProfilePic)) {
							Picasso.get().load(otherUserProfilePic)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						} else {
							Picasso.get()
									.load(2131231083)
									.transform(new CircleTransformation())
									.into(imgvwMyImage);
						}
					}
				} else {
					InviteUserFlags inviteUserFlags = InviteFriendsActivity
							.getInviteFromUserFlags(this);
					// The referral nudge appears when likes plus hides equal the configured
					// position, for example position 5 after 3 likes and 2 hides.
					if (inviteUserFlags != null
							&& inviteUserFlags.globalReferralOn
							&& inviteUserFlags.inviteNudgeEnabled
							&& likes_done + hides_done == inviteUserFlags.inviteNudgePosition
							&& getProfilesList().size() > 0) {
						showRewardDialog(this, false);
					}
				}

				// When likes and hides together reach INTERSTITIAL_AD_COUNTER (default 5), the
				// full-screen banner opens; hideTapped adds to the same counter.
				profileCounter++;

				if (profileCounter == RFHandler.getInt(aContext,
						"INTERSTITIAL_AD_COUNTER", 5)) {
					profileCounter = 0;
					openFullScreenBannerDialog();
				}
			} else if (getProfilesList() != null
					&& getProfilesList().size() > 0
					&& getProfilesList().get(0) != null
					&& getProfilesList().get(0).isSponsoredProfile()) {
				// A sponsored profile's like opens its lead form or landing page instead.
				if (getProfilesList().get(0).isLeadAd()) {
					openLeadAdDialog(getProfilesList().get(0).getLeadAdModel(),
							getProfilesList().get(0).getLeadFormDetail(),
							getProfilesList().get(0).getUserId());
					HashMap<String, String> leadParams = new HashMap<>();
					leadParams.put("advertiser_name", getProfilesList().get(0)
							.getLeadAdModel().getAdvertiserName());
					leadParams.put("lead_id", getProfilesList().get(0).getUserId());
					BrivoNexTrackEvent.trackEvent(aContext, "campaigns",
							"lead_ads_clicked", 0, "success", leadParams);
				} else {
					String landingUrl = getProfilesList().get(0).getmLandingUrl();
					if (Utility.isSet(landingUrl)) {
						mWebviewHandler.loadUrl(landingUrl);
						HashMap<String, String> urlParams = new HashMap<>();
						urlParams.put("url", landingUrl);
						BrivoNexTrackEvent.trackEvent(aContext, "campaigns",
								"sponsored_profile_click", 0,
								getProfilesList().get(0).getUserId(), urlParams);
					}
				}
			}

			// Shared ending for regular and sponsored profiles: on a profile ad the like advances
			// the ad position and dismisses it; otherwise an authentic user with a network sends
			// the like.
			resetSparksFAB();
			if (isProfileAdVisible) {
				mNextAdPosition = mNextAdPosition + 2;
				this.customDialogLikeHideIcon(true, false, false);
			} else if (Utility.isNetworkAvailable(this)) {
				if (aMyDetailModal != null
						&& Utility.isSet(aMyDetailModal.getStatus())
						&& aMyDetailModal.getStatus().equals("authentic")) {
					this.showLikeHideDialog(Constants.HttpRequestType.MATCHES_LIKE,
							false);
				}
			} else {
				AlertsHandler.showMessage(aActivity, 2131689474);
			}
			break;
		// Closes the mutual friends panel and brings back the page indicator.
		case 2131297496:
			fb_mutual_friend_visible = false;
			aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
			indicator2.setVisibility(View.VISIBLE);
			break;
		// Closes the first screen of the photo nudge and the nudge itself.
		case 2131297581:
			photo_upload_nudge_first_overlay.setVisibility(View.GONE);
			hidePhotoAndPvNudge();
			break;
		case 2131297676:
			BrivoNexTrackEvent.trackEvent(aContext, "photo_flow",
					"privacy_add_pic", 0, null, null);
			showPhotoAndPvNudgeSecondScreen(true);
			break;
		case 2131297677:
			BrivoNexTrackEvent.trackEvent(aContext, "photo_flow",
					"privacy_no_thanks", 0, null, null);
			hidePhotoAndPvNudge();
			break;
		// Done on the photo nudge sends a changed discovery choice first; the nudge closes after
		// the server accepts it.
		case 2131297682:
			if (saveDiscoveryOptionOnServer) {
				updateDiscoveryOptionsOnServer();
			} else {
				hidePhotoAndPvNudge();
			}
			break;
		// Skip shows the skipped screen, or, for a like-triggered nudge, just hides the main view.
		case 2131297683:
			BrivoNexTrackEvent.trackEvent(aContext, "photo_flow",
					"pv_nudge_skip", 0, null, null);
			if (showSecondScreenOfPhotoNudge) {
				showPhotoAndPvNudgeSkippedScreen();
			} else {
				photo_upload_nudge_main_view.setVisibility(View.GONE);
			}
			break;
		// Same id as the retry_lay binding.
		case 2131297956:
			networkRetryHandle();
			break;
		case 2131298060: {
			/* select entry point on matches page */
			slidingMenu.toggleVisibility(false);

			boolean isTmselectMember = TMSelectHandler
					.isSelectMember(aContext);
			Map<String, String> params = new HashMap<>();
			params.put("is_select_member", String.valueOf(isTmselectMember));
			params.put("source", "matches");
			BrivoNexTrackEvent.trackEvent(aContext, "select",
					"select_detail_card_profile", 0, "clicked", params);

			this.setSelectMatchIdAndHash();

			// On the last tile the top entry has no user; the stored select hook profile is used
			// instead when there is one.
			UserModal mUserModal = getProfilesList().get(0).getUser();
			ProfileNewModal pnm = getProfilesList().get(0);

			if (mUserModal == null) {
				String response = isSelectHookProfileAvailable();
				if (response != null) {
					try {
						JSONObject responseObject = new JSONObject(response);
						JSONArray userArray = new JSONArray();
						userArray.put(responseObject);
						Vector<ProfileNewModal> pnmVector = new ProfileNewResponseParser()
								.parseProfileModals(userArray);
						mUserModal = pnmVector.get(0).getUser();
						pnm = pnmVector.get(0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// Arguments are positional: the name goes into sourceId, the match picture into
			// matchImageUrl, the user's own picture into ownImageUrl, the common string into
			// yourName, the quote into yourScore and the select flag into openResult.
			if (mUserModal != null && pnm != null) {
				this.toggleSelectQuizResult(pnm.getUserId(),
						mUserModal.getName(), mUserModal.getProfilePic(),
						Utility.getMyProfilePic(aContext),
						pnm.getmSelectCommonString(), pnm.getmSelectQuote(),
						pnm.isTMSelectMember());
			}
			break;
		}
		// Same id as the mSkipFAB binding; true selects the nudge icon for the hide.
		case 2131298189:
			hideTapped(true);
			break;
		case 2131298235:
			onClickSparkButton();
			break;
		// Closes the mutual friends panel if it is open.
		case 2131298316:
			if (fb_mutual_friend_visible) {
				fb_mutual_friend_visible = false;
				aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
			}
			break;
		case 2131298336:
			togglePhotoUploadSlider(false, true);
			photoUploader
					.takeFromCamera(PhotoUploader.UPLOAD_TYPE.PICTURE);
			break;
		case 2131298552:
			togglePhotoUploadSlider(!isPhotoUploadSliderShowing, true);
			break;
		default:
			break;
		}
	}


    /**
     * Shows the lead form dialog while the activity is running; commitAllowingStateLoss lets the
     * commit go through even after the state was saved.
     */
    private void openLeadAdDialog(final LeadAdModel leadAdModel, final ArrayList<LeadFormDetail> leadFormDetails, final String leadId) {

        if (!Utility.isActivityRunning(aActivity))
            return;

        final LeadAdsView leadAdsView = new LeadAdsView(aContext, aActivity);
        Bundle bundle = new Bundle();
        bundle.putParcelable("leadAdModel", leadAdModel);
        bundle.putParcelableArrayList("leadFormDetails", leadFormDetails);
        bundle.putString("lead_id", leadId);
        leadAdsView.setArguments(bundle);
        getFragmentManager().beginTransaction().add(leadAdsView, "LeadAdsView")
                .commitAllowingStateLoss();
    }

    private void onClickSparkButton() {
        onClickSparkButton(null);
    }

    /**
     * Opens the spark flow for the top profile. The event type is the one given, or repeat_profile
     * for a profile liked before, else matches. A non-member may not spark a select profile unless
     * allowed; the first tap ever shows the intro; with SHOW_SPARK_PACKAGE set a user without
     * sparks goes to the buy screen, and otherwise the send dialog opens.
     */
    private void onClickSparkButton(String onlyEventType) {
        String eventType;
        if(onlyEventType == null) {
            UserModal user = getProfilesList().get(0).getUser();
            eventType = (user != null && user.isHasLikedBefore()) ? "repeat_profile" : "matches";
        } else {
            eventType = onlyEventType ;
        }

        // A non-select user may not spark a select member unless sparks on select are allowed
        if (getProfilesList() != null && getProfilesList().size() > 0 && getProfilesList().get(0) != null && !getProfilesList().get(0).isSponsoredProfile() && !isProfileAdVisible &&
                TMSelectHandler.isSelectEnabled(aContext) && getProfilesList().get(0).isTMSelectMember()
                && !TMSelectHandler.isSelectMember(aContext) && !TMSelectHandler.isSparkAllowedOnSelect(aContext)) {
            showOnActionSelectNudge(Utility.getMyProfilePic(aContext), getProfilesList().get(0).getUser().getProfilePic(), "spark");
            return;
        }
        boolean likedBefore = getProfilesList().get(0).getUser() != null && getProfilesList().get(0).getUser().isHasLikedBefore();
        if (!SPHandler.getBool(aContext, "IS_INTRODUCING_SPARK_TUTORIAL_SHOWN_PERSISTANT")) {
            SPHandler.setBool(aContext, "IS_INTRODUCING_SPARK_TUTORIAL_SHOWN_PERSISTANT", true);
            toggleFragment(true, SparksHandler.SparksDialogType.introducing_sparks, 0, 0, false, likedBefore, eventType);
            return;
        }
        boolean isSparkPackageShown = RFHandler.getBool(aContext, Utility.getMyId(aContext), "SHOW_SPARK_PACKAGE");
        if (isSparkPackageShown) {
            if (!SparksHandler.isSparksPresent(aContext)) {
                HashMap<String,String> info = new HashMap<>();
                info.put("match_id", "sparks");
                info.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(aContext)));
                info.put("from_intro", String.valueOf(false));
                info.put("from_scenes", String.valueOf(false));
                info.put("source", "matches");
                BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                        "buy", 0, "view",info);
                ActivityHandler.startBuySparksActivity(aActivity, "matches");
            } else {
                toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, 0, false, likedBefore, eventType);
            }
        } else {
            // Without the package flag, the sparks left are passed as the limit argument.
            toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, SparksHandler.getSparksLeft(aContext), false, likedBefore, eventType);
        }
    }

    /**
     * Handles the no choice on the handpicked sheet like a hide after toggling the sheet; unlike
     * hideTapped it does not add to the full-screen banner counter.
     */
    private void hideTappedOnHandpickPopup() {
        toggleBottomSheet();
        resetSparksFAB();
        if (isProfileAdVisible) {
            mNextAdPosition += AD_INTERVAL;
            customDialogLikeHideIcon(false, false, false);
            return;
        }
            if (Utility.isNetworkAvailable(MatchesPageLatest2.this)) {
                if ((aMyDetailModal != null) && Utility.isSet(aMyDetailModal.getStatus()) && aMyDetailModal.getStatus().equals("authentic")) {
                    boolean isTMSelectMember = getProfilesList().get(0).isTMSelectMember();
                    // The first hide on this install asks for confirmation through hidePopUp;
                    // likeHideFirstTime is stored without the user id, so it is not per user.
                    if (!RFHandler.getBool(aContext, "likeHideFirstTime")) {
                        RFHandler.insert(aContext, "likeHideFirstTime", true);
                        hidePopUp();
                    } else if (TMSelectHandler.shouldShowHideSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_CONTENT"), "hide_select_profile_nudge");
                    } else if (TMSelectHandler.shouldShowHideNonSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_CONTENT"), "hide_non_select_profile_nudge");
                    } else {
                        showLikeHideDialog(Constants.HttpRequestType.MATCHES_HIDE, false);
                    }

                }
            } else {
                AlertsHandler.showMessage(aActivity, 2131689474);
            }

    }

    /**
     * Hides the top profile after the same first-time and select nudge checks; a profile ad is
     * dismissed without a request. isTriggeredByVolume only picks the nudge icon for the
     * transition, and the skip button passes true.
     */
    private void hideTapped(boolean isTriggeredByVolume) {
        resetSparksFAB();
        if (isProfileAdVisible) {
            mNextAdPosition += AD_INTERVAL;
            customDialogLikeHideIcon(false, false, isTriggeredByVolume);
            return;
        }
        if (Utility.isNetworkAvailable(MatchesPageLatest2.this)) {
            if ((aMyDetailModal != null) && Utility.isSet(aMyDetailModal.getStatus()) && aMyDetailModal.getStatus().equals("authentic")) {
                boolean isTMSelectMember = getProfilesList().get(0).isTMSelectMember();
                boolean isHandpicked = getProfilesList().get(0).isProfileHandpicked();
                if (!RFHandler.getBool(aContext, "likeHideFirstTime")) {
                    RFHandler.insert(aContext, "likeHideFirstTime", true);
                    hidePopUp();
                } else if (TMSelectHandler.shouldShowHideSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_CONTENT"), "hide_select_profile_nudge");
                    return;
                } else if (TMSelectHandler.shouldShowHideNonSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_CONTENT"), "hide_non_select_profile_nudge");
                    return;
                } else {
                    showLikeHideDialog(Constants.HttpRequestType.MATCHES_HIDE, isTriggeredByVolume);
                }
                    // Reached after the first-time popup or a hide; the nudge branches return
                    // before it.
                    profileCounter++;
                    if(profileCounter == RFHandler.getInt(aContext,"INTERSTITIAL_AD_COUNTER",5)) {
                        profileCounter =0;
                        openFullScreenBannerDialog();
                    }
            }
        } else {
            AlertsHandler.showMessage(aActivity, 2131689474);
        }
    }

    /**
     * Opens the full-screen banner built from the custom ad's image. which 0 is the close; any
     * other choice forwards the click to the ad, which runs the click handler set up in
     * initializeAd.
     */
    private void openFullScreenBannerDialog() {
        if(!Utility.isActivityRunning(aActivity) || !Utility.isSet(adImageUrl))
        {return ;}
        BrivoNexTrackEvent.trackEvent(aContext, "matches",
                "dfpFullScreenBannerAd", 0, "ad_opened", null);
        InterstitialAdView interstitialAdView = new InterstitialAdView(aContext, aActivity, new AdOnClickListener() {
            @Override
            public void onClick(int which) {
                if(which == 0){
                    BrivoNexTrackEvent.trackEvent(aContext, "matches",
                            "dfpFullScreenBannerAd", 0, "ad_closed", null);
                } else {
                    fullScreenAd.performClick("image");
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl",adImageUrl);
        interstitialAdView.setArguments(bundle);
        getFragmentManager().beginTransaction().add(interstitialAdView, "InterstitialAdView")
                .commitAllowingStateLoss();
    }

    /**
     * Saves the top profile's id and hash for non-members, so createParamsForMatchesCall can send
     * them once after a select purchase.
     */
    private void setSelectMatchIdAndHash() {
        UserModal aUserModal;
        aUserModal = getProfilesList().get(0).getUser();
        if (aUserModal != null) {
            if(!TMSelectHandler.isSelectMember(aContext)) {
                if (Utility.isSet(aUserModal.getmSparkHash()))
                    SPHandler.setString(aContext, "SELECT_SAVED_SELECT_HASH", aUserModal.getmSparkHash());
                if (Utility.isSet(aUserModal.getUserId()))
                    SPHandler.setString(aContext, "SELECT_SAVED_MATCH_ID", aUserModal.getUserId());
            }
        }
    }

    /**
     * Shows the profile-preferences dialog once per install; go opens the partner preferences
     * editor.
     */
    private void showUSProfileNudge() {
            isUSprofileDialogSeen = SPHandler.getBool(aContext, "US_PROFILE_DIALOG_SEEN_PERSISTANT");
            if (!isUSprofileDialogSeen) {
                isUSprofileDialogSeen = true;
                SPHandler.setBool(aContext, "US_PROFILE_DIALOG_SEEN_PERSISTANT", true);
                AlertsHandler.showUSProfileDialog(this, getString(2131690727), getString(2131690042), getString(2131689878),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.go) {
                                    ActivityHandler.startEditPartnerPreferencesActivity(aContext);
                                }
                            }
                        }, null);
            }
    }


    /**
     * Shows the spark suggestion toast for 3500 ms; hiding also cancels a pending hide.
     */
    private void toggleWhyNotSparkInsteadToast(boolean show){
        if(show) {
            why_not_spark_toast_iv.setVisibility(View.VISIBLE);
            why_not_spark_toast_iv.postDelayed(mHideWhynotSparkToastRunnable, 3500);
        }else {
            why_not_spark_toast_iv.removeCallbacks(mHideWhynotSparkToastRunnable);
            why_not_spark_toast_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the why-not-spark dialog with the user's and the match's pictures; send spark starts
     * the spark flow with the given source as its event type.
     */
    private void showWhyNotSparkInsteadDialog(UserModal userModal, final String source) {
        String profilePic = null;
        String matchId = null;
        boolean liked = false;
        if(userModal != null) {
            matchId = userModal.getUserId();
            profilePic = userModal.getProfilePic();
            liked = userModal.isHasLikedBefore();
        }
        final HashMap<String, String> info = new HashMap<>();
        info.put("likes_done", String.valueOf(likes_done));
        info.put("from_scenes", String.valueOf(false));
        info.put("hides_done", String.valueOf(hides_done));
        info.put("sparks_done", String.valueOf(sparks_done));
        info.put("sparks_count", String.valueOf(SparksHandler.getSparksLeft(aContext)));
        if(Utility.isSet(matchId))
            info.put("match_id", String.valueOf(matchId));
        BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                source, 0, "viewed", info);
        AlertsHandler.showWhyNotSparkInsteadDialog(aContext, SPHandler.getString(aContext, "USER_PROFILE_FULL")
                , profilePic, liked,SparksHandler.getWhyNotSparkInsteadContent(aContext), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()){
                            case R.id.send_spark_container:
                                BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                                        source, 0, "send_spark", info);
                                onClickSparkButton(source);
                                break;
                            case R.id.maybe_later_container:
                                BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                                        source, 0, "maybe_later", info);
                                break;
                        }
                    }
                });
    }


    /**
     * Sends the discovery choice behind a progress dialog. Success stores the value and closes the
     * nudge; failure offers a retry, which calls this method again.
     */
    private void updateDiscoveryOptionsOnServer() {
        CustomOkHttpResponseHandler aCustomOkHttpResponseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                saveDiscoveryOptionOnServer = false;
                SPHandler.setBool(aContext, "DISCOVERY_OPTION_PERSISTANT", isDiscoveryOn);
                hidePhotoAndPvNudge();
            }

            @Override
            public void onRequestFailure(Exception exception) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showConfirmDialog(aActivity, 2131689774, 2131690282, 2131690784, new ConfirmDialogInterface() {
                    @Override
                    public void onPositiveButtonSelected() {
                        updateDiscoveryOptionsOnServer();
                    }


                    @Override
                    public void onNegativeButtonSelected() {

                    }
                });
            }
        };
        mProgressDialog = UiUtils.showProgressBar(aActivity, mProgressDialog, 2131690717);
        Utility.sendDiscoveryOptions(isDiscoveryOn, aContext, aCustomOkHttpResponseHandler);
    }

    /**
     * Shows or hides the photo picker slider. A show request while an upload runs turns into a
     * hide without animation.
     */
    private void togglePhotoUploadSlider(boolean show, Boolean animation) {
        isPhotoUploadSliderShowing = show;
        if (show) {
            if (photoUploader.isInProgress()) {
                togglePhotoUploadSlider(false, false);
            } else {
                BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", "add_photo_click", 0, null, null);
                photo_upload_slider_layout.setVisibility(View.VISIBLE);
                if (animation) {
                    Animation slideUpIn = AnimationUtils.loadAnimation(this, 2130772015);
                    photo_upload_slider_layout.startAnimation(slideUpIn);
                }
            }

        } else {
            photo_upload_slider_layout.setVisibility(View.GONE);
            if (animation) {
                Animation slideDownOut = AnimationUtils.loadAnimation(this, 2130772009);
                photo_upload_slider_layout.startAnimation(slideDownOut);
            }
        }
    }


    /**
     * Confirmation for the first hide; confirming sends the hide.
     */
    private void hidePopUp() {
        ConfirmDialogInterface confirmDialogInterface = new ConfirmDialogInterface() {
            @Override
            public void onPositiveButtonSelected() {
                showLikeHideDialog(Constants.HttpRequestType.MATCHES_HIDE, false);
            }

            @Override
            public void onNegativeButtonSelected() {

            }
        };
        AlertsHandler.showConfirmDialog(aActivity, 2131690080, 2131690784, 2131689593, confirmDialogInterface);
    }
    /**
     * Decides what the page shows next. The local isProfileAdVisible shadows the field and holds
     * shouldShowProfileAd's answer for this call. On the last tile with a server message and no
     * ad, the popularity overlay gets the first chance and the end overlay takes over if it does
     * not show. Otherwise the profile is drawn, after the nitro loader for a nitro member's
     * profile when it is required.
     */
    private void setRootLayout() {
        boolean isProfileAdVisible = shouldShowProfileAd();
        ProfileNewModal current_match_profile = getProfilesList().get(0);
        if (current_match_profile != null) {
            current_match_id = current_match_profile.getUserId();
        } else{
            current_match_id = "";
        }
        toggleWhyNotSparkInsteadToast(false);
        if (!isProfileAdVisible && (current_match_profile.isLastTile())
                && Utility.isSet(aMatchesSysMesgModal.getLastTileMsg())) {
            MatchesDbHandler.clearMatchesCache(aContext);
            if (aMatchesPageSetter != null && aMatchesPageSetter.isCurrentProfileAd()) {
                aMatchesPageSetter.stopProfileAd();
            }
            // The three checks short-circuit: showPINudgeOverlay is tried, and records a showing,
            // only when the nudge is enabled and still allowed.
            if (!isPINudgeEnabled || !shouldPINudgeBeShown(false) || !showPINudgeOverlay()) {
                isProfileAdShownOnce = false;
                dismissLikeHideIconDialog();
                profile_like_hide_lay.setVisibility(View.GONE);
                matches_page_setter.setVisibility(View.GONE);
                showOverLay(getString(2131690199),
                        aMatchesSysMesgModal.getLastTileLink());
                HashMap<String, String> info = new HashMap<>();
                info.put("ad_feasible", String.valueOf(false));
                BrivoNexTrackEvent.trackEvent(aContext, "matches", "matches_last", 0,
                        null, info);
                // From the last tile the favorites prompt is considered only for male users.
                showEditFavoritesInMatches(Utility.isMale(aContext), true);
                return;
            }
        }
        // A newly drawn profile drops any interstitial still waiting for an SDK init.
        isInterstitialToBeShownAfterSDKInit = false;
        matches_page_setter.setVisibility(View.VISIBLE);
        // The mutual friends panel starts closed for each profile.
        aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
        fb_mutual_friend_visible = false;

        if (isProfileAdVisible) {
            setRootLayout(isProfileAdVisible, current_match_profile);
        } else {
            if ((current_match_profile.isNitroMember()) && TMNitroHandler.isNitroLoaderRequired(aContext)) {
                BrivoNexTrackEvent.trackEvent(aActivity, "matches", "nitro_match", 0, "shown", null);
                loadNitroMatches(isProfileAdVisible, current_match_profile);
            } else
                setRootLayout(isProfileAdVisible, current_match_profile);
        }

    }

    /**
     * Plays the nitro shine overlay and draws the profile when the animation ends.
     */
    private void loadNitroMatches(final boolean isProfileAdVisible, final ProfileNewModal current_match_profile) {
        TMNitroHandler.setNitroLoader(aContext, true);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mShineGradient.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showOverLay("", "none");
                setRootLayout(isProfileAdVisible, current_match_profile);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        showOverLay("Nitro Loader", "nitro_loader", animationListener);
    }

    /**
     * Draws one profile or a profile ad. For a profile, the album click listener opens the album
     * at the tapped picture; for sponsored profiles it first fires the click trackers and opens
     * the landing page when there is one. For an ad, the time is stamped, the countdown is reset
     * and the profile is replaced by the one AdsUtility.prepareProfileNewModal builds.
     */
    private void setRootLayout(boolean isProfileAd, ProfileNewModal aMatchResponseProfile) {
        MatchesSysMesgModal aMatchesSysMesgModal;
        MyDetailModal aMyDetailModal;
        View.OnClickListener popAlbumCLickListener;

        if (!isProfileAd) {
            aMatchesSysMesgModal = this.aMatchesSysMesgModal;
            aMyDetailModal = this.aMyDetailModal;
            popAlbumCLickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getProfilesList() != null && getProfilesList().size() != 0) {
                        ProfileNewModal topProfile = getProfilesList().get(0);
                        if (topProfile.getUser() == null)
                            return;

                        // The clicked view's tag holds the index of the picture to open.
                        int tag = Integer.parseInt(v.getTag().toString());
                        ProfileNewModal singleMatch = getProfilesList()
                                .elementAt(0);
                        if (singleMatch.isSponsoredProfile()) {
                            HashMap<String, String> additionalEventProperties = new HashMap<>();
                            additionalEventProperties.put("source", "matches");
                            BrivoNexTrackEvent.trackEvent(aContext, "campaigns",
                                    "click", 0, singleMatch.getUserId(), additionalEventProperties);
                            AdsTrackingHandler.callUrls(singleMatch.getmClicksTrackingUrls());

                            if (Utility.isSet(singleMatch.getmLandingUrl())) {
                                mWebviewHandler.loadUrl(singleMatch.getmLandingUrl());
                                return;
                            }
                        }
                        ArrayList<VideoModal> videoModels = singleMatch.getUser().getVideoArray();
                        final VideoModal[] videoArray = videoModels != null && videoModels.size() > 0 ? videoModels.toArray(new VideoModal[videoModels.size()]) : null;
                        ActivityHandler.startAlbumFullViewPagerForResult(aActivity, tag,
                                singleMatch.getUser().getOtherPics(), videoArray,
                                getResources().getString(R.string.strMatches), "matches", singleMatch.getUser().getUserId());
                    }

                }
            };
            isProfileAdVisible = false;

            // US profiles get a nudge until it has been seen
            UserModal userModal = aMatchResponseProfile.getUser();
            if (userModal != null && userModal.getmCountry() == CountryUtils.COUNTRY.US && !isUSprofileDialogSeen) {
                showUSProfileNudge();
            }
        } else {
            aMatchesSysMesgModal = null;
            aMyDetailModal = null;
            popAlbumCLickListener = null;
            Calendar cal = Calendar.getInstance();
            RFHandler.insert(aContext, Utility.getMyId(aContext), "LAST_PROFILE_AD_TS",
                    String.valueOf(cal.getTimeInMillis()));
            isProfileAdShownOnce = true;
            mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
            isProfileAdVisible = true;
            aMatchResponseProfile = AdsUtility.prepareProfileNewModal();
        }

        String myId = Utility.getMyId(this);
        // Surge animation for select members: shown the first time, then again only if repeating
        // is on and more than SURGE_ANIMATION_FREQUENCY ms have passed. Example: frequency 3600000
        // and last shown 2 hours ago gives a difference of 7200000, so it shows and the time is
        // stored again. An absent stamp defaults to now, giving a difference of 0.
        if (TMSelectHandler.isSelectMember(aContext)
                && RFHandler.getBool(this, myId, "IS_SHOW_SURGE_ANIMATION")) {
            boolean isRepeatEnabled = RFHandler.getBool(this, myId, "IS_SHOW_SURGE_ANIMATION_REPEAT");
            long animationRepeatFrequency = RFHandler.getLong(this, myId, "SURGE_ANIMATION_FREQUENCY", 0);
            long currentTime = System.currentTimeMillis();
            long animationLastTimeShown = RFHandler.getLong(this, myId,
                    "SURGE_ANIMATION_SHOWN_TO_USER_TIME_IN_MILLISECOND", currentTime);
            long timeDiff = currentTime - animationLastTimeShown;
            boolean isShownToUser = RFHandler.getBool(this, myId, "IS_SURGE_ANIMATION_SHOWN_TO_USER");

            // show the first time, then again only when repeating is on and the frequency has passed
            if (!isShownToUser || (isRepeatEnabled && animationRepeatFrequency > 0
                    && timeDiff > animationRepeatFrequency)) {
                if (!isShownToUser) {
                    RFHandler.insert(this, myId, "IS_SURGE_ANIMATION_SHOWN_TO_USER", true);
                }
                RFHandler.insert(this, myId, "SURGE_ANIMATION_SHOWN_TO_USER_TIME_IN_MILLISECOND", currentTime);
                showSurgeAnimation();
            }

            // The title changes by membership: select members get the select icon, nitro members
            // viewing a nitro profile get the bolt and a one-time days-left banner, and others the
            // plain title.
            actionBarHandler.setTitle(mToolbarTitleWithSpace, R.drawable.ic_tms_normal_top);
        } else if (TMNitroHandler.isNitroMember(aContext) && aMatchResponseProfile.isNitroMember()) {
            actionBarHandler.setTitle(mToolbarTitleWithSpace, R.drawable.ic_tm_nitro_bolt_alone_24dp);
            showNitroMatchDaysRemaining();
        } else {
            actionBarHandler.setTitle(mToolbarTitle, -1);
        }
        matches_page_setter_scrollview = ((ScrollView) matches_page_setter
                .findViewById(R.id.matches_page_setter_scrollview));
        // Tracking properties and liked-before flags belong to one profile, so they are reset
        // here.
        mTrackingMap.clear();

        this.isHasLikedBeforeAnimationShownForThisMatch = false;
        this.isHasLikedBeforeNudgeShownForThisMatch = false;

        // pick the ad helper for the mid profile video ad
        if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType
                .MATCHES_MID_PROFILE_VIDEO)) {
            adsHelperForMatchesSetter = m79AdsHelper;
        } else {
            adsHelperForMatchesSetter = mInMobiNativeProfileHelper;
        }
        // The ad helper goes along with the profile so the page setter can load a mid-profile ad
        // in place.
        aMatchesPageSetter.instantiateItem(aMatchResponseProfile, popAlbumCLickListener,
                aMatchesSysMesgModal, aMyDetailModal, adsHelperForMatchesSetter);

        if (!aMatchResponseProfile.isSponsoredProfile()) {
            setDfpBannerActionAd();
        }

        // Arguments are positional: sparks enabled, sponsored as locked, profile ad as sent, and
        // liked before.
        toggleSparksFAB(SparksHandler.isSparksEnabled(aContext),
                aMatchResponseProfile.isSponsoredProfile(), isProfileAd,
                aMatchResponseProfile.getUser() != null && aMatchResponseProfile.getUser().isHasLikedBefore());
        // Arguments map to sponsored, profile ad, select profile and liked before; a liked-before
        // profile that is none of the other three dims the like button and shows skip in place of
        // hide.
        changeLikeFABAlpha(aMatchResponseProfile.isSponsoredProfile(), isProfileAd,
                aMatchResponseProfile.isTMSelectMember(),
                aMatchResponseProfile.getUser() != null && aMatchResponseProfile.getUser().isHasLikedBefore());


        if (matches_page_setter_scrollview != null)
            matches_page_setter_scrollview.fullScroll(ScrollView.FOCUS_UP);
        if (!isProfileAd) {
            boolean isShown = checkAndShowFemaleNudge();
            // Starts the batch-2 fetch when a first batch just arrived or the persisted has-more
            // flag is set, unless one is already running.
            if ((makeSecondMatchesCall || makeBackgroundMatchesCall()) && !secondCallInProgress) {
                secondCallInProgress = true;
                new FetchMatches().execute();
            }
            if (!isShown) {
                // Female users see the favorites prompt when consecutive hides equal the threshold
                // (default 10) exactly; the 10th hide in a row qualifies, the 11th does not.
                boolean showEditFavorites = false;
                if (!Utility.isMale(aContext)) {
                    int threshold = RFHandler.getInt(aContext, "SHOW_FAVORITES_IN_MATCHES_FEMALE_HIDES", 10);
                    showEditFavorites = hides_done_consecutive == threshold;
                }
                showEditFavoritesInMatches(showEditFavorites, false);
            }
        } else {
            profile_like_hide_lay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the surge animation on the match page
     * - Set it visible
     * - Keep it for 3s
     * - Fade it out over 2s
     */
    private void showSurgeAnimation() {
        surgeAnimationLayout.setVisibility(View.VISIBLE);
        // Fades to transparent over 2000 ms, after which the layout is removed from view.
        final AlphaAnimation hideSurgeAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideSurgeAnimation.setDuration(2000);
        hideSurgeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                surgeAnimationLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                surgeAnimationLayout.startAnimation(hideSurgeAnimation);
            }
        }, 3000);

    }

    /**
     * Shows the favorites prompt when allowed: not while a select tile is up, not right after one
     * was shown, and once per SHOW_FAVORITES_IN_MATCHES_INTERVAL_DAYS (default 30 days). From the
     * last tile it opens the editor directly; otherwise it asks first. A call that does not show
     * it clears favoritesShownJustNow, so that flag blocks only the very next call.
     */
    private void showEditFavoritesInMatches(boolean canShowFavorites, boolean fromLastTile) {
        if (!selectShownAtMatchesEnd && canShowFavorites && !favoritesShownJustNow
                && TimeUtils.isRigidTimeoutExpired(aContext, "EDIT_FAVORITES_SHOWN_IN_MATCHES_TIMESTAMP",
                RFHandler.getInt(aContext, "SHOW_FAVORITES_IN_MATCHES_INTERVAL_DAYS", 30) * DateUtils.DAY_IN_MILLIS)) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "EDIT_FAVORITES_SHOWN_IN_MATCHES_TIMESTAMP",
                    TimeUtils.getFormattedTime());
            favoritesShownJustNow = true;
            if (fromLastTile) {
                BrivoNexTrackEvent.trackEvent(aContext, "matches",
                        "favorites_popup_matches", 0, "from_last_tile", null);
                ActivityHandler.startEditFavoritesActivityForResult(aActivity, 1011, 0, true);

            } else {
                BrivoNexTrackEvent.trackEvent(aContext, "matches",
                        "favorites_popup_matches", 0, "popup_shown", null);
                AlertsHandler.showConfirmDialogCustomView(aActivity,
                        R.layout.favorites_template_dialog,
                        R.string.txt_edit_favorites_anywhere_icon_message,
                        R.string.txt_edit_favorites_dialog_cta,
                        2131099939,
                        false,
                        new ConfirmDialogInterface() {
                            @Override
                            public void onPositiveButtonSelected() {
                                // take user to edit favorites
                                BrivoNexTrackEvent.trackEvent(aContext,
                                        "matches",
                                        "favorites_popup_matches", 0,
                                        "popup_confirm", null);
                                ActivityHandler.startEditFavoritesActivityForResult(aActivity, 1011, 0, true);
                            }

                            @Override
                            public void onNegativeButtonSelected() {
                                BrivoNexTrackEvent.trackEvent(aContext,
                                        "matches",
                                        "favorites_popup_matches", 0,
                                        "popup_cancelled", null);
                            }
                        });
            }
        } else {
            favoritesShownJustNow = false;
        }
    }

    // Whether profile ads are enabled
    private boolean isProfileAdsEnabled() {
        return RFHandler.getBool(aContext,
                "IS_PROFILE_ADS_ENABLED");

    }

    /**
     * Loaded once a value is stored; while it is absent, -1 is returned and the read repeats.
     */
    private int getmFinalPositionForProfileAds() {
        if (mFinalPositionForProfileAds == -1)
            mFinalPositionForProfileAds = RFHandler.getInt(aContext,
                    Utility.getMyId(aContext),
                    "FINAL_PROFILE_AD_POSITION", -1);
        return mFinalPositionForProfileAds;
    }

    /**
     * Loads the countdown on first use: the value onPause saved as MATCHES_BEFORE_AD, or the final
     * ad position when none was saved.
     */
    private int getmMatchesBeforeWeShowProfileAd() {
        if (mMatchesBeforeWeShowProfileAd == -1) {
            mMatchesBeforeWeShowProfileAd = SPHandler.getInt(aContext,
                    "MATCHES_BEFORE_AD", -1);
            if (mMatchesBeforeWeShowProfileAd == -1)
                mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
            else
                mMatchesBeforeWeShowProfileAd = mMatchesBeforeWeShowProfileAd;
        }
        return mMatchesBeforeWeShowProfileAd;
    }

    /**
     * A profile ad is due only when ads are enabled, repeats are allowed or none was shown yet,
     * the user has acted at least once in this batch or is at the last tile, the time interval is
     * satisfied (not checked once an ad was shown in this instance), and the countdown is exactly
     * 0. The configured source's helper must then agree as well.
     */
    private boolean shouldShowProfileAd() {
        boolean shouldShow = false;

        /*
         * Check if priority source is InMobi then in that case return
         * true/false according to InMobi results
         */
        shouldShow = isProfileAdsEnabled()
                && (isProfileAdsRepeatEnabled() || !isProfileAdShownOnce)
                && (getProfilesList() == null
                || getProfilesList().size() == 0
                || getProfilesList().get(0).isLastTile() || matches_swiped > 0)
                && (isProfileAdShownOnce || isProfileAdTimeStampSatisfied())
                && Preconditions.checkNotNull(getmMatchesBeforeWeShowProfileAd()) == 0;
        if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType
                .MATCHES_MID_PROFILE_VIDEO)) {
            shouldShow = shouldShow && mInMobiNativeProfileHelper
                    .areConstraintsSatisfied(AdsType.MATCHES_MID_PROFILE_VIDEO, "matches");
            shouldShow = shouldShow && mInMobiNativeProfileHelper.shouldShowAd(AdsType
                    .MATCHES_MID_PROFILE_VIDEO, true);
        } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType
                .MATCHES_MID_PROFILE_VIDEO)) {
            shouldShow = shouldShow && m79AdsHelper
                    .areConstraintsSatisfied(AdsType.MATCHES_MID_PROFILE_VIDEO, "matches");
            shouldShow = shouldShow && m79AdsHelper.shouldShowAd(AdsType
                    .MATCHES_MID_PROFILE_VIDEO, true);
        }
        return shouldShow;
    }

    /**
     * Closes the topmost layer in the order below; with nothing open, or with the nitro fragment
     * visible, Utility.minimizeApp is called instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (isEnterBioSectionVisible) {
            UiUtils.hideKeyBoard(this);
            isEnterBioSectionVisible = false;
            mEnterBioContainer.setVisibility(View.GONE);

        } else if (isSelectQuizCompareVisible) {
            slidingMenu.toggleVisibility(true);
            isSelectQuizCompareVisible = false;
            mSelectQuizresultFragment.registerListener(null);
            mSelectQuizResultContainer.setVisibility(View.GONE);

        } else if (isPhotoUploadSliderShowing) {
            togglePhotoUploadSlider(false, true);

        } else if (crop_view.getVisibility() == View.VISIBLE) { // handle crop view
            crop_view.setVisibility(View.GONE);
            matches_complt_lay.setVisibility(View.VISIBLE);

        } else if (isPhotoAndPvNudgeShowing) {
            BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", "pv_nudge_back", 0, null, null);
            hidePhotoAndPvNudge();
        } else if (mWebviewHandler != null && mWebviewHandler.isVisible()) { // handle webview
            mWebviewHandler.hide();
            return;
        } else if (isSparkDialogVisible && mCurrentFragment != null) {
            isSparkDialogVisible = false;
            mSparksDialogContainer.setVisibility(View.GONE);
            slidingMenu.toggleVisibility(true);

        } else if (fb_mutual_friend_visible) {
            fb_mutual_friend_visible = false;
            aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
        } else if (buyNitroFragment != null && buyNitroFragment.isVisible()) {
            // handle nitro fragment
            Utility.minimizeApp(this);

        } else {
            Utility.minimizeApp(this);
        }
    }

    /**
     * Builds the icon dialog once: no title, transparent, full screen and not cancelable. If its
     * layout fails to inflate it is dropped and false is returned, and the next call tries again.
     */
    private boolean createLikeHideDialog() {
        if (likeHideIconDialog == null) {
            likeHideIconDialog = new Dialog(this);
            likeHideIconDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            likeHideIconDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            likeHideIconDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            try {
                likeHideIconDialog.setContentView(R.layout.like_hide_icon_dialog_ui);

            } catch (InflateException ex) {
                dismissLikeHideIconDialog();
                likeHideIconDialog = null;
                return false;
            }
            likeHideIconDialog.setCancelable(false);
            likeHideIcon = likeHideIconDialog.findViewById(R.id.like_hide_icon_dialog);
        }
        return likeHideIconDialog != null;
    }


    private boolean isProfileAdsRepeatEnabled() {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "IS_PROFILE_ADS_REPEATABLE");
    }

    /**
     * True if no ad time is stored or at least IS_PROFILE_ADS_TIME_INTERVAL ms (default 0) have
     * passed; the absolute difference is used.
     */
    private boolean isProfileAdTimeStampSatisfied() {
        long adTimeInterval = RFHandler.getLong(aContext, Utility.getMyId(aContext), "IS_PROFILE_ADS_TIME_INTERVAL", 0L);
        Long timeDiffInProfileSaved = TimeUtils.getTimeoutDifference(aContext, "LAST_PROFILE_AD_TS", Utility.getMyId(aContext), 0L);
        if (timeDiffInProfileSaved == null) {
            return true;
        }
        return (Math.abs(timeDiffInProfileSaved) >= adTimeInterval);
    }


    /**
     * Runs the move from one profile to the next. Likes and hides flash an icon for 350 ms; sparks
     * skip the icon and use no delay. The posted runnable re-enables actions, removes the top
     * profile and counts the action (or, on a profile ad, closes the ad and keeps the profile),
     * then redraws and picks between the buttons and the end tile. Example: countdown 3 reaches 0
     * after three actions, and the following setRootLayout may show a profile ad.
     */
    private void customDialogLikeHideIcon(final boolean isLiked, final boolean isSparked, final boolean isNudgeIcon) {
        isLikeHideClickable = false;

        if (!isSparked && !createLikeHideDialog()) {
            return;
        }

        if (!isSparked) {
            try {
                if (isLiked) {
                    likeHideIcon.setBackgroundResource(R.drawable.ic_like);
                } else if (isNudgeIcon) {
                    likeHideIcon.setBackgroundResource(R.drawable.points_toast_nudge);
                } else {
                    likeHideIcon.setBackgroundResource(R.drawable.ic_nope);
                }
            } catch (OutOfMemoryError e) {
            }
        }
        Runnable showNextProfile = new Runnable() {
            @Override
            public void run() {
                if (!isSparked) {
                    dismissLikeHideIconDialog();
                    if (isLiked) {
                        showLikedFirstTimeTutorial();
                    }
                }
                isLikeHideClickable = true;
                if (getProfilesList() != null && getProfilesList().size() > 1) {
                    if (!isProfileAdVisible) {
                        // The action is marked in the matches DB before the profile leaves the
                        // list.
                        MatchesDbHandler.updateActionToTrue(aContext, getProfilesList().get(0).getUserId());
                        getProfilesList().remove(0);
                        // The list just shifted left, so the next prefetch reads the same index,
                        // as described in prefetchPhotos.
                        prefetchPhotos(PREFETCH_MODE.next, -1);
                        matches_swiped++;
                        if (isSparked) {
                            sparks_done++;
                            // a spark breaks the chain of consecutive hides
                            hides_done_consecutive = 0;
                        } else if (isLiked) {
                            likes_done++;
                            hides_done_consecutive = 0;
                        } else {
                            hides_done++;
                            hides_done_consecutive++;
                        }
                        // The countdown runs only while another ad may be shown, and it stops at
                        // 0.
                        if ((isProfileAdsRepeatEnabled() || !isProfileAdShownOnce) && getmMatchesBeforeWeShowProfileAd() > 0) {
                            mMatchesBeforeWeShowProfileAd--;
                        }
                    } else {
                        mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
                        isProfileAdVisible = false;
                        if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                            mInMobiNativeProfileHelper.adClosed(AdsType.MATCHES_MID_PROFILE_VIDEO);
                        } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                            BrivoNexTrackEvent.trackEvent(aContext, "matches", "profile_ads", 0L, "ad_closed", null);
                        }
                    }
                    if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                        mHandler.postDelayed(mLoadInMobiProfileNativeAdRunnable, 0);
                    }
                    setRootLayout();

                    // A female user with a picture to re-upload who likes gets the photo nudge
                    // again, at most every 30 minutes, without the skipped screen.
                    if (isProfilePicRejectedFemale && isLiked && showUploadPicDialog()) {
                        RFHandler.insert(aContext, Utility.getMyId(aContext),
                                "RIGID_FIELD_LAST_UPLOAD_PIC_AFTER_LIKE_TSTAMP", TimeUtils.getSystemTimeInMiliSeconds());
                        showSecondScreenOfPhotoNudge = false;
                        showPhotoAndPvNudge(true);
                    }
                } else if (isProfileAdVisible) {
                    BrivoNexTrackEvent.trackEvent(aContext, "matches", "profile_ads", 0L, "ad_closed", null);
                    mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
                    isProfileAdVisible = false;
                    setRootLayout();
                }

                if (getProfilesList() != null) {
                    if (isProfileAdVisible) {
                        profile_like_hide_lay.setVisibility(View.VISIBLE);
                    } else if (!showLastTile()) {
                        profile_like_hide_lay.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        if (!isSparked) {
            try {
                likeHideIconDialog.show();
            } catch (RuntimeException e) {
            }
        }
        // Sparks advance at once; likes and hides wait 350 ms so the icon stays visible.
        new Handler().postDelayed(showNextProfile,
                isSparked ? 0 : 350);
    }

    /**
     * Shows the first-like tutorial once per install (global likedFirstTime key), sliding up and
     * hiding after 4000 ms.
     */
    private void showLikedFirstTimeTutorial() {
        if (!RFHandler.getBool(aContext, "likedFirstTime")) {
            RFHandler.insert(aContext, "likedFirstTime", true);
            if (tutorial_liked_first_time == null) {
                tutorial_liked_first_time = tutorial_liked_first_time_stub.inflate();

                ImageView tutorial_like = tutorial_liked_first_time.findViewById(R.id.tutorial_liked_first_time_icon);
                Picasso.get().load(R.drawable.tutorial_first_step_hand_up).noFade().into(tutorial_like);
            }
            tutorial_liked_first_time.setVisibility(View.VISIBLE);
            tutorial_liked_first_time.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_up_into_view));

            if (tutorial_liked_first_time_hide_runnable == null) {
                tutorial_liked_first_time_hide_runnable = new Runnable() {
                    @Override
                    public void run() {
                        tutorial_liked_first_time.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_down_out_of_view));
                        tutorial_liked_first_time.setVisibility(View.GONE);
                    }
                };
            }

            if (mHandler == null)
                mHandler = new Handler();
            mHandler.postDelayed(tutorial_liked_first_time_hide_runnable, 4000);
        }
    }

    /**
     * Shows the nitro days-left banner once, hiding it after 4000 ms.
     */
    private void showNitroMatchDaysRemaining() {

        if (!TMNitroHandler.isNitroMatchNudgeShownAlready(aContext)) {
            TMNitroHandler.setNitroMatchNudgeShown(aContext, true);
            if (tutorial_nitro_match == null) {
                tutorial_nitro_match = tutorial_nitro_match_stub.inflate();
                tutorial_nitro_match_tv = tutorial_nitro_match.findViewById(R.id.nearby_banner_text);
            }

            tutorial_nitro_match_tv.setText(TMNitroHandler.getNitroDaysLeftMessage(aContext));
            tutorial_nitro_match.setVisibility(View.VISIBLE);
            tutorial_nitro_match.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_up_into_view));

            if (tutorial_nitro_match_hide_runnable == null) {
                tutorial_nitro_match_hide_runnable = new Runnable() {
                    @Override
                    public void run() {
                        tutorial_nitro_match.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_down_out_of_view));
                        tutorial_nitro_match.setVisibility(View.GONE);
                    }
                };
            }

            if (mHandler == null)
                mHandler = new Handler();
            mHandler.postDelayed(tutorial_nitro_match_hide_runnable, 4000);
        }
    }

    /**
     * Shows the social tutorial and marks it shown for this user; its hide animation carries
     * mTutorialAnimationListener, so its end starts the next tutorial.
     */
    private void showSocialsTutorial() {
        // Mark the socials tutorial shown
        RFHandler.insert(aContext, Utility.getMyId(aContext), "socials_tutorial_shown", true);

        if (tutorial_socials == null) {
            tutorial_socials = tutorial_socials_stub.inflate();

            ImageView socials_hand = tutorial_socials.findViewById(R.id.tutorial_socials_first_time_icon);
            Picasso.get().load(R.drawable.tutorial_last_step_hand_down).noFade().into(socials_hand);
        }
        tutorial_socials.setVisibility(View.VISIBLE);
        tutorial_socials.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_up_into_view));

        if (tutorial_socials_hide_runnable == null) {
            tutorial_socials_hide_runnable = new Runnable() {
                @Override
                public void run() {
                    Animation slideDownAnimation = AnimationUtils.loadAnimation(
                            aContext,
                            R.anim.slide_down_out_of_view
                    );
                    slideDownAnimation.setAnimationListener(mTutorialAnimationListener);
                    tutorial_socials.startAnimation(slideDownAnimation);
                    tutorial_socials.setVisibility(View.GONE);
                }
            };
        }

        if (mHandler == null)
            mHandler = new Handler();
        mHandler.postDelayed(tutorial_socials_hide_runnable, 4000);
    }

    /**
     * First like-and-hide tutorial, shown once: the buttons play the monkey animation, the overlay
     * appears after 2000 ms and hides 3000 ms later with mTutorialAnimationListener, which moves
     * the tutorial chain on.
     */
    private void showLikeHideFirstTimeTutorial() {
        profile_like_hide_lay.setVisibility(View.VISIBLE);
        if (!RFHandler.getBool(aContext, "likeHideFirstTimeTutorial")) {
            RFHandler.insert(aContext, "likeHideFirstTimeTutorial", true);

            profile_like_hide_lay.startAnimation(AnimationUtils.loadAnimation(this, R.anim.monkey));
            if (tutorial_like_nope_first_time == null) {
                tutorial_like_nope_first_time = tutorial_like_nope_first_time_stub.inflate();

                ImageView tutorial_crossed_name_first_time_cross_temp = tutorial_like_nope_first_time.findViewById(R.id.tutorial_like_nope_first_time_cross);
                Picasso.get().load(R.drawable.tutorial_last_step_hand_up).noFade().into(tutorial_crossed_name_first_time_cross_temp);
            }

            if (tutorial_like_nope_first_time_hide_runnable == null) {
                tutorial_like_nope_first_time_hide_runnable = new Runnable() {
                    @Override
                    public void run() {
                        Animation slideDownAnimation = AnimationUtils.loadAnimation(
                                aContext,
                                R.anim.zoom_out
                        );
                        slideDownAnimation.setAnimationListener(mTutorialAnimationListener);
                        tutorial_like_nope_first_time.startAnimation(slideDownAnimation);
                        tutorial_like_nope_first_time.setVisibility(View.GONE);
                    }
                };
            }

            if (tutorial_like_nope_first_time_show_runnable == null) {
                tutorial_like_nope_first_time_show_runnable = new Runnable() {
                    @Override
                    public void run() {

                        profile_like_hide_lay.clearAnimation();
                        tutorial_like_nope_first_time.setVisibility(View.VISIBLE);
                        tutorial_like_nope_first_time.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.zoom_in_appear_later));
                        mHandler.postDelayed(tutorial_like_nope_first_time_hide_runnable, 3000);
                    }
                };
            }

            if (mHandler == null)
                mHandler = new Handler();
            mHandler.postDelayed(tutorial_like_nope_first_time_show_runnable, 2000);
        }
    }

    /**
     * Saves the flags onCreate reads back; the two panel flags are used there only to close those
     * panels.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isSparkScoreAnimationShownOnce", isSparkScoreAnimationShownOnce);
        outState.putBoolean("isHasLikedBeforeAnimationShownForThisMatch", isHasLikedBeforeAnimationShownForThisMatch);
        outState.putBoolean("isHasLikedBeforeNudgeShownForThisMatch", isHasLikedBeforeNudgeShownForThisMatch);
        outState.putBoolean("isSelectQuizCompareVisible", isSelectQuizCompareVisible);
        outState.putBoolean("isEnterBioSectionVisible", isEnterBioSectionVisible);
        super.onSaveInstanceState(outState);
    }

    /**
     * Removes the runnables posted to mHandler, persists the tutorial flag if it became true in
     * this instance, and detaches listeners and controllers.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(tutorial_liked_first_time_hide_runnable);
            mHandler.removeCallbacks(tutorial_crossed_name_first_time_hide_runnable);
            mHandler.removeCallbacks(tutorial_nitro_match_hide_runnable);
            mHandler.removeCallbacks(tutorial_socials_hide_runnable);
            mHandler.removeCallbacks(tutorial_like_nope_first_time_show_runnable);
            mHandler.removeCallbacks(tutorial_like_nope_first_time_hide_runnable);
            mHandler.removeCallbacks(mHideFemaleNudgeRunnable);
            mHandler.removeCallbacks(mShowFemaleNudgeRunnable);
            mHandler.removeCallbacks(mShowInterstitialAdRunnable);
            mHandler.removeCallbacks(mLoadInMobiProfileNativeAdRunnable);

        }
        // Written only on the change from false to true, so a set flag is not rewritten on every
        // destroy.
        if (!isFirstSetOfTutorialsOver && newValueFirstSetOfTutorialsOver) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "FIRST_SET_TUTORIALS_OVER", newValueFirstSetOfTutorialsOver);
        }
        if (mSparksReceiverHandler != null)
            mSparksReceiverHandler.register(null);

        super.onDestroy();
        if (mCurrentFragment != null && mCurrentFragment instanceof ActivityEventsListener) {
            ((ActivityEventsListener) mCurrentFragment).registerListener(null);
        }

        if (mSparksBillingController != null) {
            mSparksBillingController.onDestroy();
        }
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onDestroy();
        }
    }

    /**
     * Refetches or replays matches when needed. After a fresh create, or on return from the
     * background, the current profile ad stops and request 31 fetches flags and matches; a normal
     * return only retries the interstitial and the INMOBI profile ad. Nothing is fetched while the
     * photo nudge is open or when onActivityResult already handled the return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Deferred removal of the quiz fragment requested by onActivityResult.
        if (hideSelectQuizFragment) {
            hideSelectQuizFragment = false;
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mSelectQuizresultFragment)
                    .commit();
            mSelectQuizresultFragment = null;
        }
        NotificationHandler.clearAllNotificationByCollapseKey(this, NotificationModal.NotificationType.MATCHES_IMAGE_MULTI.toString());
        fetchSparksForSparkBlooper(true);
        fetchConversationData();

        // Remembers whether SEVENTY_NINE serves profile ads, to reload a visible profile ad
        // further down; the fetch branch clears it because it stops that ad.
        boolean lastShowAdValue = AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_MID_PROFILE_VIDEO);
        showAd = false;
        if (!isPhotoAndPvNudgeShowing && !dontCallMatchesOnResume) {
            if (!BrivoNexApplication.wasInBackground && isCreated) {
                setAdAndShow();
                if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                    mHandler.postDelayed(mLoadInMobiProfileNativeAdRunnable, 0);
                }
            } else {
                if (aMatchesPageSetter != null) {
                    aMatchesPageSetter.setIsAdClicked(false);
                    aMatchesPageSetter.stopProfileAd();
                    lastShowAdValue = false;
                }
                issueRequest(31);
            }
        }

        BrivoNexApplication.activityResumedMatches(this);
        isResumed = true;
        isCreated = true;
        dontCallMatchesOnResume = false;
        // Tutorials
        startTutorials();
        if (lastShowAdValue && aMatchesPageSetter != null && aMatchesPageSetter.isCurrentProfileAd()
                && adsHelperForMatchesSetter != null) {
            aMatchesPageSetter.reloadProfileAd(adsHelperForMatchesSetter);
        }
        // Shows a stored hard update again; with a soft version of 0 no soft prompt appears from
        // here.
        showAppUpdateScreen(hardAppVersion, 0, hardUpdateText, null);
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onResume();
        }
        blockUserForSelectQuizIfRequired();
        if (loadInMobiAdAfterReturningFromAdActivity) {
            loadInMobiAdAfterReturningFromAdActivity = false;
            hideTapped(false);
        }

        // When BANNER_JOB_PERSISTANT is set it is cleared and the launch banner is checked.
        if (SPHandler.getBool(aContext, "BANNER_JOB_PERSISTANT")) {
            SPHandler.setBool(aContext, "BANNER_JOB_PERSISTANT", false);
            setBannerView();
        }

    }

    /**
     * Runs at most once per instance: it opens the select screen when the user must be blocked, or
     * the bio panel once when a bio is requested.
     */
    private void blockUserForSelectQuizIfRequired() {
        if (!isSelectActivityStarted) {
            if (TMSelectHandler.blockUser(aContext)) {
                isSelectActivityStarted = true;
                setSelectMatchIdAndHash();
                ActivityHandler.startTMSelectActivityForResult(aActivity, "matches", true,
                        likes_done, hides_done,
                        sparks_done, Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)), "true"),
                        getProfilesList().get(0).getUserId());
            } else if (TMSelectHandler.nudgeUserForBio(aContext)) {
                isSelectActivityStarted = true;
                RFHandler.insert(aContext, Utility.getMyId(aContext), "IS_BIO_ASKED_ONCE", true);
                toggleEnterBioFragment(true);
            }
        }
    }

    /**
     * Takes the unread count from the server, or from the local message DB on failure, then
     * refreshes the spark badge.
     */
    private void fetchConversationData() {
        Utility.getConversationListFromServer(aContext, new OnConversationListFetchedInterface() {
            @Override
            public void onSuccess(int unreadCount) {
                actionBarHandler.setConversationsCount(unreadCount);
                fetchSparksForSparkBlooper(false);
            }

            @Override
            public void onFail(Exception exception) {
                actionBarHandler.setConversationsCount(MessageDBHandler.getUnreadConversationCount(Utility.getMyId(aContext), aContext));
                fetchSparksForSparkBlooper(false);
            }
        });
    }

    /**
     * Saves the ad countdown so the next instance continues from it; an IllegalStateException from
     * super.onPause is swallowed.
     */
    @Override
    public void onPause() {
        isResumed = false;
        BrivoNexApplication.activityPausedMatches(this);
        SPHandler.setInt(aContext, "MATCHES_BEFORE_AD",
                mMatchesBeforeWeShowProfileAd);
        if (isSparkDialogVisible && (mCurrentFragment != null && mCurrentFragment instanceof SendSparkFragment))
            UiUtils.hideKeyBoard(aContext);
        try {
            super.onPause();
        } catch (IllegalStateException e) {
        }
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onPause();
        toggleWhyNotSparkInsteadToast(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
        mSlideNudge.cancelNudge();
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onStop();
    }

    /**
     * Keeps the latest value per tracking key; unknown keys and empty values are ignored.
     */
    @Subscribe
    public void onEventInfoUpdateEventFired(EventInfoUpdateEvent event) {
        if (null != event) {
            String key = EventInfoUpdateEvent.getKeyString(event.getmKey());
            if (key != null && Utility.isSet(event.getmValue())) {
                mTrackingMap.put(key, event.getmValue());
            }
        }
    }

    /**
     * Shows a slide nudge for events aimed at all screens or at matches; a tap on it handles the
     * event's deep link.
     */
    @Subscribe
    public void onSlideNudgeEvent(final SlideNudgeEvent slideNudgeEvent) {
        if (null != slideNudgeEvent.getmTarget()
                && (slideNudgeEvent.getmTarget() == SlideNudge.NUDGE_TARGET.all || slideNudgeEvent
                .getmTarget() == SlideNudge.NUDGE_TARGET.matches)) {
            switch (slideNudgeEvent.getmEvent()) {
                case dekho_vo_aagaya:
                    mSlideNudge.clearTrackingInfo();
                    mSlideNudge.addTrackingInfo(slideNudgeEvent);
                    mSlideNudge.setmStayDuration(slideNudgeEvent
                            .getmStayDuration());
                    mSlideNudge
                            .setmNudgeClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utility.handleDeepLinks(MatchesPageLatest2.this, slideNudgeEvent.getmData());
                                }
                            });
                    mSlideNudge.showNudge(slideNudgeEvent.getmCta(),
                            slideNudgeEvent.getmMessage(),
                            slideNudgeEvent.getmThumbnail());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bus actions: 3 opens the buy dialog with the error source; 5, logged as SDK init done,
     * retries a pending INMOBI interstitial and reloads the INMOBI profile ad; 4 retries a pending
     * SEVENTY_NINE interstitial.
     */
    @Subscribe
    public void onSimpleActionEventReceived(SimpleAction action) {

        if (action != null) {

            switch (action.getmAction()) {
                case 3:
                    boolean hasLikedBefore = getProfilesList().get(0).getUser() != null && getProfilesList().get(0).getUser().isHasLikedBefore();
                    toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, false, hasLikedBefore, BuySparksActivity.SPARK_SOURCE_ERROR);
                    break;
                case 5:
                    Log.d("InMobiHandler", "SDK INIT DONE");
                    if (isInterstitialToBeShownAfterSDKInit
                            && AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_END_INTERSTITIAL)) {
                        isInterstitialToBeShownAfterSDKInit = false;
                        setAdAndShow();
                    }
                    if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                        mInMobiNativeProfileHelper.reInitialize(AdsType.MATCHES_MID_PROFILE_VIDEO, "matches");
                        mHandler.postDelayed(mLoadInMobiProfileNativeAdRunnable, 0);
                    }
                    break;
                case 4:
                    if (isInterstitialToBeShownAfterSDKInit
                            && AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_END_INTERSTITIAL)) {
                        isInterstitialToBeShownAfterSDKInit = false;
                        setAdAndShow();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Subscribe
    public void onNetworkChanged(NetworkChangeEvent event) {
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onNetworkChanged(event);
    }

    /**
     * Posted to the UI thread so the fetch and its later UI updates start on the main thread
     * whichever thread sent the event.
     */
    @Subscribe
    public void triggerUpdateConversationList(TriggerConversationListUpdateEvent event) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                fetchConversationData();
            }
        });
    }

    /**
     * Applies the user-flags response: menu toggles, spark button state, scenes settings, the
     * mutual friends flag, batch settings, the popularity nudge, update prompts, select nudges,
     * the referral pop-up and the launch banner. Several values are stored for the next onCreate.
     */
    private void parseUserFlags(JSONObject respJObj) {

        UserFlags userFlags = UserFlagsParser.processAndParseUserFlags(aContext, respJObj);
        if (slidingMenu != null) {
            slidingMenu.toggleTMFrills(SparksHandler.isSparksEnabled(aContext));
            if (userFlags.isSparksEnabled() && !areSparksFetchedOnce) {
                fetchSparksForSparkBlooper(true);
            }
            if (getProfilesList() != null && getProfilesList().size() > 0) {
                ProfileNewModal profileNewModal = getProfilesList().get(0);
                toggleSparksFAB(userFlags.isSparksEnabled(), profileNewModal.isSponsoredProfile(), isProfileAdVisible,
                        profileNewModal.getUser() != null && profileNewModal.getUser().isHasLikedBefore());
            }
            slidingMenu.toggleScenes(RFHandler.getBool(aContext,
                    Utility.getMyId(aContext), "allow_meetups"));
            slidingMenu.toggleSheroes(userFlags.isSheroesEnabled());
            InviteUserFlags inviteUserFlags = InviteFriendsActivity.getInviteFromUserFlags(this);
            if (inviteUserFlags != null) {
                slidingMenu.toggleInviteFriends(inviteUserFlags.globalReferralOn);
            } else {
                slidingMenu.toggleInviteFriends(false);
            }
        }

        JSONObject scenesAbJson = respJObj.optJSONObject("scenes_ab");
        if (scenesAbJson != null) {
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "tm_scenes_ab_enabled", scenesAbJson.optBoolean("scenes_ab"));
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "tm_scenes_category_id", scenesAbJson.optString("scenes_ab_category"));
            RFHandler.insert(aContext, Utility.getMyId(aContext), "ab_tracking_key", scenesAbJson.optString("scenes_ab_tracking_key"));
        }
        // Read by the mutual friends click in onClick.
        RFHandler.insert(aContext, Utility.getMyId(aContext),
                "ALL_MUTUAL_FRIENDS", respJObj
                        .optBoolean("all_mutual_friends"));
        JSONObject matchCacheOptObj = respJObj
                .optJSONObject("matches_cache_optimisations");
        // The batch trigger and cache interval from the server replace the current values and are
        // stored; a missing interval falls back to 1800000 ms.
        if (matchCacheOptObj != null) {
            NO_OF_MATCHES = matchCacheOptObj.optInt("secondBatchTriggerPoint",
                    NO_OF_MATCHES);
            MATCHES_CALL_INTERVAL = matchCacheOptObj.optLong(
                    "appCacheExpiryTime", 1800000L);
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "RIGID_FIELD_NO_OF_MATCHES", NO_OF_MATCHES);
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "RIGID_FIELD_MATCHES_CALL_INTERVAL",
                    MATCHES_CALL_INTERVAL);
        }
        if (null != userFlags) {
            enablePINudge(userFlags.getmPopularity(), userFlags.getmProfileView(), userFlags.getmProfileViewsText());
            if (aMatchesPageSetter != null) {
                aMatchesPageSetter.setIsLastActiveShown(userFlags.isLastActiveShown());
            }
        } else {
            enablePINudge(-1, -1, null);
        }

        showAppUpdateScreen(userFlags.getHardAppVersion(),
        userFlags.getSoftAppVersion(), userFlags.getHardUpdateText(), userFlags.getSoftUpdateText());

        blockUserForSelectQuizIfRequired();

        // Select nudges appear only while resumed, when no real profile is left or the tutorials
        // are done, and no match animation or nitro fragment is on screen. The first eligible one
        // shows: profile-only, then buy, then preferences; its timestamps are stored before
        // showing and any exception is logged.
        if (isResumed) {
            if ((getProfilesList() == null || getProfilesList().size() <= 1 || SPHandler.getBool(
                    aContext, "NEW_TS_TUTORIAL_PERSISTANT") == true)
                    && !isAlreadymatchAnimationRunning && (buyNitroFragment == null || !buyNitroFragment.isVisible())) {
                if (TMSelectHandler.shouldShowSelectProfileOnlyNudge(aContext)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_PROFILES_ONLY_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    try {
                        showSelectProfileOnlyNudge();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (TMSelectHandler.shouldShowSelectNudge(aContext)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    try {
                        showBuySelectNudge();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (TMSelectHandler.shouldShowSelectPreferencesNudge(aContext)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_PREF_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    try {
                        showPrefSelectNudge();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }

        String toolbarText = RFHandler.getString(aContext,
                Utility.getMyId(aContext), "TOOLBAR_LIKED_ICON");

        actionBarHandler.toggleLikedByYou(Utility.isSet(toolbarText));

        actionBarHandler.toggleVideoBroadcastIcon(userFlags.isVideoStreamEnabled());

        InviteUserFlags inviteUserFlags = InviteFriendsActivity.getInviteFromUserFlags(this);
        if ((inviteUserFlags != null) && inviteUserFlags.globalReferralOn) {
            if (inviteUserFlags.showReferredPopUp) {
                showRewardDialog(MatchesPageLatest2.this, true);
            }
        }

        setBannerView();

        // The banner job is scheduled with the job service on API 24 and above and with
        // CustomBannerService below, unless it already runs and only when an image and an action
        // are cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!CustomBannerJobService.isJobServiceOn(aContext)) {
                String cachedImageUrl;
                String cachedAction;
                int cachedDuration;
                cachedImageUrl = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_URL");
                cachedAction = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_ACTION");
                cachedDuration = RFHandler.getInt(aContext, "APP_LAUNCH_DURATION", 15);

                if (Utility.isSet(cachedImageUrl) && Utility.isSet(cachedAction)) {
                    CustomBannerJobService.startBannerService(aContext, cachedDuration);
                }
            }
        } else {
            if (!CustomBannerService.checkIfRunning()) {
                String cachedImageUrl;
                String cachedAction;
                int cachedDuration;
                cachedImageUrl = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_URL");
                cachedAction = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_ACTION");
                cachedDuration = RFHandler.getInt(aContext, "APP_LAUNCH_DURATION", 15);

                if (Utility.isSet(cachedImageUrl) && Utility.isSet(cachedAction)) {
                    CustomBannerService.scheduleJob(cachedDuration);
                }
            }
        }
    }

    /**
     * Opens the launch banner once per install. The shown flag is set before the URL check, so a
     * first run without a cached banner does not try again later.
     */
    private void setBannerView() {
        if (!SPHandler.getBool(aContext, "APP_LAUNCH_PROMO_SHOWN_PERSISTANT")) {

            SPHandler.setBool(aContext, "APP_LAUNCH_PROMO_SHOWN_PERSISTANT", true);

            String imageUrl;
            String action;
            imageUrl = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_URL");
            action = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_ACTION");

            if (Utility.isSet(imageUrl) && Utility.isSet(action)) {
                openBannerDialog(imageUrl, action);
            }
        }
    }

    /**
     * Adds the banner dialog while the activity is running, allowing state loss on commit.
     */
    public void openBannerDialog(String imageUrl, String action) {

        if (Utility.isActivityRunning(aActivity)) {
            BrivoNexTrackEvent.trackEvent(aContext, "customBanner","customBannerShown", 0L, "success", null);
            BannerView returnView = new BannerView(aContext, aActivity);
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", imageUrl);
            bundle.putString("action", action);
            returnView.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(returnView, "BannerView").commitAllowingStateLoss();
        }
    }

    /**
     * Shows one update prompt at a time. Example: installed version 120 with hard version 125 and
     * a text shows the hard alert; with hard 0 and soft 130 the soft prompt shows if more than 24
     * hours passed since the last one. An unreadable installed version shows nothing.
     */
    private void showAppUpdateScreen(int hardVersionCode, int softVersion,
                                     String hardAlertText, String softAlertText) {
        if (isAppUpdatePopupShowing)
            return;

        int appVersionCode;
        try {
            appVersionCode = Integer.parseInt(Utility.getAppVersionCode(aContext));
        } catch (NumberFormatException e) {
            return;
        }

        if (hardVersionCode > appVersionCode && Utility.isSet(hardAlertText)) {
            TmLogger.i("APP_UPDATE", "Showing hard update screen");
            // Stored so onResume shows it again while the installed version stays older.
            hardUpdateText = hardAlertText;
            hardAppVersion = hardVersionCode;
            isAppUpdatePopupShowing = true;
            AlertsHandler.showAlertDialog(aActivity,
                    hardAlertText, R.string.update,
                    new AlertDialogInterface() {
                        @Override
                        public void onButtonSelected() {
                            isAppUpdatePopupShowing = false;
                            ActivityHandler.launchPlayStoreBrivonex(aActivity);
                        }
                    });
        } else if (softVersion > appVersionCode
                && Utility.isSet(softAlertText)
                && TimeUtils.isDifferenceGreater(aContext, "last_soft_update_shown_tstamp", 86400000L)) {
            TmLogger.i("APP_UPDATE", "Showing soft update screen");
            isAppUpdatePopupShowing = true;
            AlertsHandler.showConfirmDialog(aContext, softAlertText,
                    R.string.update, R.string.cancel,
                    new ConfirmDialogInterface() {
                        @Override
                        public void onPositiveButtonSelected() {
                            isAppUpdatePopupShowing = false;
                            ActivityHandler.launchPlayStoreBrivonex(aActivity);
                        }

                        @Override
                        public void onNegativeButtonSelected() {
                            isAppUpdatePopupShowing = false;
                        }
                    }, false);
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "last_soft_update_shown_tstamp", TimeUtils.getSystemTimeInMiliSeconds());
        }
    }

    /**
     * Updates the conversations count and hands the unread messages to UnreadCounterHackAsyncTask;
     * a response without counters changes nothing.
     */
    private void parseNotificationCounterResponse(JSONObject respJObj) {
        JSONObject objCounters = respJObj.optJSONObject("counters");
        if (null != objCounters) {

            actionBarHandler.setConversationsCount(objCounters.optInt("conversation_count", 0));
            new UnreadCounterHackAsyncTask(aContext, objCounters.optJSONArray("unread_messages")).execute();
        }
    }

    /**
     * Sets the conversations badge from the spark state. With sparks off the badge is cleared. If
     * a blooper is needed locally the badge shows, animated only when the new spark match differs
     * from the last animated one. If not, fetchRequired false clears the badge and true fetches
     * sparks, rerunning the same check on success.
     */
    private void fetchSparksForSparkBlooper(boolean fetchRequired){

        if(SparksHandler.isSparksEnabled(aContext)){
            SparkBlooperModal sparkBlooperModal = SparksHandler.checkForSparkBlooper(aContext);
            if(!sparkBlooperModal.isBlooperRequired()){
                if(!fetchRequired) {
                    actionBarHandler.showConversationBadge(false, false);
                } else {
                    areSparksFetchedOnce = true;
                    if (mSparksReceiverListener == null) {
                        mSparksReceiverListener = new SparksHandler.SparksReceiver.SimpleSparkReceiverListener() {
                            @Override
                            public void onSparkfetchSuccess(int sparksCount) {
                                if (sparksCount > 0) {
                                    final SparkBlooperModal sparkBlooperModal = SparksHandler.checkForSparkBlooper(aContext);
                                    if (sparkBlooperModal.isBlooperRequired()) {
                                        if (sparkBlooperModal.isBlooperAnimationRequired() && !Utility.stringCompare(sparkBlooperModal.getmNewSparkMatchId(), mNewSparkmatchId)) {
                                            mNewSparkmatchId = sparkBlooperModal.getmNewSparkMatchId();
                                            actionBarHandler.showConversationBadge(true, true);
                                        } else {
                                            actionBarHandler.showConversationBadge(true, false);
                                        }

                                    } else {
                                        actionBarHandler.showConversationBadge(false, false);
                                    }
                                } else {
                                    actionBarHandler.showConversationBadge(false, false);
                                }
                            }
                        };
                    }
                    if (null == mSparksReceiverHandler)
                        mSparksReceiverHandler = new SparksHandler.SparksReceiver(aContext, mSparksReceiverListener);
                    mSparksReceiverHandler.fetchSparks(false);
                }
            }else{
                areSparksFetchedOnce = true;
                if(sparkBlooperModal.isBlooperAnimationRequired() && !Utility.stringCompare(sparkBlooperModal.getmNewSparkMatchId(), mNewSparkmatchId)){
                    mNewSparkmatchId = sparkBlooperModal.getmNewSparkMatchId();
                    actionBarHandler.showConversationBadge(true, true);
                }else{
                    actionBarHandler.showConversationBadge(true, false);
                }
            }
        }else{
            actionBarHandler.showConversationBadge(false, false);
        }
    }


	/**
	 * Runs for user and programmatic checks alike and marks the choice for saving.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.profile_visibility_options_everyone:
			saveDiscoveryOptionOnServer = true;
			isDiscoveryOn = true;
			AlertsHandler.hideMessage();
			break;
		case R.id.profile_visibility_options_only_likes:
			saveDiscoveryOptionOnServer = true;
			isDiscoveryOn = false;
			AlertsHandler.showMessage(aActivity, R.string.discovery_off, false);
			break;
		}
	}

	/**
	 * Permission results for the photo uploader; empty arrays mean the request was interrupted and
	 * are ignored.
	 */
	@SuppressLint({ "Override", "NewApi" })
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		if (grantResults == null || grantResults.length == 0) {
			// If user interaction was interrupted, the permission request is
			// cancelled and you receive empty arrays.
		} else {
			switch (requestCode) {
			case 103: {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					FilesHandler.createImageCacheFolder();
					photoUploader.onPermissionGranted(requestCode);
				} else {
					photoUploader.onPermissionRejected();
				}
				return;
			}
			case 104: {
				// The second result is checked only when a second permission was requested
				if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)
						&& ((grantResults.length == 1) || (grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
					FilesHandler.createImageCacheFolder();
					photoUploader.onPermissionGranted(requestCode);
				} else {
					photoUploader.onPermissionRejected();
				}
				return;
			}

			default:
				super.onRequestPermissionsResult(requestCode, permissions,
						grantResults);
			}
		}
	}

	/**
	 * Stops the spark button animations, puts its icon back and hides the score and coachmark.
	 */
	private void resetSparksFAB() {
		mSparkFAB.clearAnimation();
		ABHandler.setImageIconForSparkFABIcon(aContext,mSparkFAB,spark_lay_icon_large_ab);

		mSparksScoreTV.setVisibility(View.GONE);

		mSparkCoachmarkTv.clearAnimation();
		mSparkCoachmarkTv.setVisibility(View.GONE);
	}

	/**
	 * Sets the spark button for the current profile. Callers pass sparks enabled, sponsored as
	 * isSparkLocked and profile ad as isSparkSent. An unlocked button may play one of two
	 * animations: the one-time couldnt-spark coachmark for a liked-before profile, or the score
	 * pulse once per session.
	 */
	private void toggleSparksFAB(boolean isAddTime, boolean isSparkLocked, boolean isSparkSent,
								 boolean hasLikedBefore) {
		mSparkFAB.setVisibility(isAddTime ? View.VISIBLE : View.GONE);
		if (isAddTime) {
			if (!isSparkLocked && !isSparkSent) {
				mSparkFAB.setBackgroundTintList(ColorStateList.valueOf(mSparkEnabledColor));
				mSparkFAB.setOnClickListener(this);

				// Despite the names, hideCoachmarkTVAnimation plays first and starts
				// showCoachmarkTVAnimation when it ends; the end of the second hides the coachmark
				// and clears isAlreadymatchAnimationRunning.
				final AnimationSet hideCoachmarkTVAnimation = (AnimationSet) AnimationUtils
						.loadAnimation(aContext, R.anim.hide_coachmark_tv);
				final AnimationSet showCoachmarkTVAnimation = (AnimationSet) AnimationUtils
						.loadAnimation(aContext, R.anim.show_coachmark_tv);

				showCoachmarkTVAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						isAlreadymatchAnimationRunning = false;
						mSparkCoachmarkTv.setVisibility(View.GONE);
						ABHandler.setImageIconForSparkFABIcon(aContext,mSparkFAB,spark_lay_icon_large_ab);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

				hideCoachmarkTVAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						mSparkCoachmarkTv.startAnimation(showCoachmarkTVAnimation);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {


					}
				});

				int sparksLeft = SparksHandler.getSparksLeft(aContext);
				if (hasLikedBefore && !isHasLikedBeforeAnimationShownForThisMatch) {
					isAlreadymatchAnimationRunning = true;
					isHasLikedBeforeAnimationShownForThisMatch = true;
					hideCoachmarkTVAnimation.setStartOffset(0);
					android.view.ViewGroup.LayoutParams lp = mSparkCoachmarkTv.getLayoutParams();
					lp.width = UiUtils.dpToPx(310);
					mSparkCoachmarkTv.setLayoutParams(lp);
					mSparkCoachmarkTv.setText(R.string.couldnt_spark);
					mSparkCoachmarkTv.setVisibility(View.VISIBLE);
					mSparkCoachmarkTv.startAnimation(hideCoachmarkTVAnimation);
					spark_lay_icon_large_ab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					Ion.with(spark_lay_icon_large_ab)
							.load(UiUtils.resIdToUri(aContext, R.drawable.spark_gray).toString());
				} else if (!isSparkScoreAnimationShownOnce) {
					isSparkScoreAnimationShownOnce = true;
					hideCoachmarkTVAnimation.setStartOffset(500);
					mSparksScoreTV.setText(String.valueOf(sparksLeft));
					if (mHideScoreScaleDownAnimation == null) {
						mHideScoreScaleDownAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
								Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mHideScoreScaleDownAnimation.setDuration(mDuration);
						mHideScoreScaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								ABHandler.setImageIconForSparkFABIcon(aContext,mSparkFAB,spark_lay_icon_large_ab);
							}

							@Override
							public void onAnimationEnd(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					if (mHideScoreScaleUpAnimation == null) {
						mHideScoreScaleUpAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF,
								0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mHideScoreScaleUpAnimation.setDuration(mDuration);
						mHideScoreScaleUpAnimation.setStartOffset(mDelay);
						mHideScoreScaleUpAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								mSparkFAB.startAnimation(mHideScoreScaleDownAnimation);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					if (mShowScoreScaleDownAnimation == null) {
						mShowScoreScaleDownAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
								Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mShowScoreScaleDownAnimation.setDuration(mDuration);
						mShowScoreScaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								mSparkFAB.setImageResource(0);
								spark_lay_icon_large_ab.setImageResource(0);
								mSparksScoreTV.setVisibility(View.VISIBLE);
								mSparksScoreTV.setAlpha(0f);
								mSparksScoreTV.animate().alpha(1f).setDuration(mDuration);
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								mSparkFAB.startAnimation(mHideScoreScaleUpAnimation);
								mSparksScoreTV.setAlpha(1f);
								mSparksScoreTV.animate()
										.alpha(0f)
										.setStartDelay(mDelay)
										.setDuration(mDuration)
										.setListener(new Animator.AnimatorListener() {
											@Override
											public void onAnimationStart(Animator animation) {

											}

											@Override
											public void onAnimationEnd(Animator animation) {
												mSparksScoreTV.setVisibility(View.GONE);

												if (!SPHandler.getBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT")) {
													SPHandler.setBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT", true);

													mSparkCoachmarkTv.setText(R.string.spark_coachmark_text);
													android.view.ViewGroup.LayoutParams lp = mSparkCoachmarkTv.getLayoutParams();
													lp.width = UiUtils.dpToPx(200);
													mSparkCoachmarkTv.setLayoutParams(lp);
													mSparkCoachmarkTv.setVisibility(View.VISIBLE);
													mSparkCoachmarkTv.startAnimation(hideCoachmarkTVAnimation);
												}
											}

											@Override
											public void onAnimationCancel(Animator animation) {

											}

											@Override
											public void onAnimationRepeat(Animator animation) {

											}
										});
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					if (mSimpleScaleDownAnimation == null) {
						mSimpleScaleDownAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF,
								0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mSimpleScaleDownAnimation.setDuration(mDuration);
						mSimpleScaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								if (mAnimationCount == 0) {
									mAnimationCount++;
									// The offset change stays on the shared animation, so later
									// pulses start without the 2500 ms wait.
									mShowScoreScaleUpAnimation.setStartOffset(0);
									mSparkFAB.startAnimation(mShowScoreScaleUpAnimation);
								} else if (!SPHandler.getBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT")) {
									SPHandler.setBool(aContext, "SHARED_KEY_SPARK_COACHMARK_SHOWN_PERSISTANT", true);
									mSparkCoachmarkTv.setVisibility(View.VISIBLE);
									mSparkCoachmarkTv.startAnimation(hideCoachmarkTVAnimation);
								}
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
					}

					if (mShowScoreScaleUpAnimation == null) {
						mShowScoreScaleUpAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF,
								0.5f, Animation.RELATIVE_TO_SELF, 1f);
						mShowScoreScaleUpAnimation.setDuration(mDuration);
						mShowScoreScaleUpAnimation.setStartOffset(2500);
						mShowScoreScaleUpAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								if (SparksHandler.getSparksLeft(aContext) > 0) {
									mSparkFAB.startAnimation(mShowScoreScaleDownAnimation);
								} else {
									mSparkFAB.startAnimation(mSimpleScaleDownAnimation);
								}
							}

							@Override
							public void onAnimationRepeat(Animation animation) {


							}
						});
					}

					mSparkFAB.startAnimation(mShowScoreScaleUpAnimation);
				}

			} else {
				// Sponsored profiles and profile ads get the disabled tint and no click.
				mSparkFAB.setBackgroundTintList(ColorStateList.valueOf(mSparkDisabledColor));
				mSparkFAB.setOnClickListener(null);
			}

		} else {
			mSparkFAB.setOnClickListener(null);
		}
	}

	/**
	 * Dims the like button and swaps hide for skip only when all three locks are off and canSkip
	 * is true; callers pass sponsored, profile ad, select profile and liked before.
	 */
	private void changeLikeFABAlpha(boolean isLikeLocked, boolean isHideLocked, boolean isSkipLocked, boolean canSkip) {
		if (!isLikeLocked && !isHideLocked && !isSkipLocked && canSkip) {
			mLikeFAB.setAlpha(0.2f);
			mHideFAB.setVisibility(View.GONE);
			mSkipFAB.setVisibility(View.VISIBLE);
		} else {
			mLikeFAB.setAlpha(1f);
			mHideFAB.setVisibility(View.VISIBLE);
			mSkipFAB.setVisibility(View.GONE);
		}
	}


	/**
	 * Preferences nudge; isSelectPrefNudgeVisible stays true until a button or cancel, which keeps
	 * the interstitial away meanwhile.
	 */
	private void showPrefSelectNudge() {
		isSelectPrefNudgeVisible = true;
		final boolean isSelect = TMSelectHandler.isSelectMember(aContext);
		final Map<String, String> eventInfoSelect = new HashMap<>();
		eventInfoSelect.put("is_select_member",String.valueOf(isSelect));
		eventInfoSelect.put("source","matches");
		BrivoNexTrackEvent.trackEvent(aContext, "select", "select_pref_nudge", 0, "view",
				eventInfoSelect);
		AlertsHandler.showSimpleSelectDialog(
				aContext,
				aContext.getString(R.string.update_pref_nudge_text),
				aContext.getString(R.string.update_pref_nudge_no_text),
				aContext.getString(R.string.update_pref_nudge_yes_text), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.dialog_btn_cancel:
								isSelectPrefNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_pref_nudge", 0, "clicked_no",
										eventInfoSelect);
								break;
							case R.id.dialog_btn_ok:
								isSelectPrefNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_pref_nudge", 0, "clicked_yes",
										eventInfoSelect);
								ActivityHandler.startEditPartnerPreferencesActivity(aContext);
								break;
							default:
								break;
						}
					}
				},

				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isSelectPrefNudgeVisible = false;

					}
				});
	}

	/**
	 * Select profile-only nudge; yes saves the top profile for the later matches call and opens
	 * the select screen with the counters.
	 */
	private void showSelectProfileOnlyNudge() {
		isSelectNudgeProfileOnlyVisible = true;
		final boolean isSelect = TMSelectHandler.isSelectMember(aContext);
		final Map<String, String> eventInfoSelect = new HashMap<>();
		eventInfoSelect.put("is_select_member", String.valueOf(isSelect));
		eventInfoSelect.put("source","matches");
		BrivoNexTrackEvent.trackEvent(aContext, "select", "non_select_profile_nudge", 0, "view",
				eventInfoSelect);

		AlertsHandler.showSimpleSelectDialog(
				aContext, aContext.getString(R.string.profile_whatsapp_nudge_title),
				aContext.getString(R.string.profile_whatsapp_nudge_message),
				aContext.getString(R.string.invite_self_whatsapp_match_wa_btn_text),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.dialog_btn_cancel:
								isSelectNudgeProfileOnlyVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "non_select_profile_nudge", 0, "clicked_no",
										eventInfoSelect);
								break;
							case R.id.dialog_btn_ok:
								isSelectNudgeProfileOnlyVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "non_select_profile_nudge", 0, "clicked_yes",
										eventInfoSelect);
								setSelectMatchIdAndHash();
								ActivityHandler.startTMSelectActivityForResult(aActivity,
										"non_select_profile_nudge:matches", false,
										likes_done,
										hides_done,
										sparks_done,
										Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)), "true"),
										getProfilesList().get(0).getUserId());
								break;
							default:
								break;
						}

					}
				},
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isSelectNudgeProfileOnlyVisible = false;

					}
				});
	}


	/**
	 * Buy-select nudge, using the server text SELECT_NUDGE_CONTENT when it is set.
	 */
	private void showBuySelectNudge() {
		isSelectNudgeVisible = true;
		final boolean isSelect = TMSelectHandler.isSelectMember(aContext);
		final Map<String, String> eventInfoSelect = new HashMap<>();
		eventInfoSelect.put("is_select_member",String.valueOf(isSelect));
		eventInfoSelect.put("source","matches");
		BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "view",
				eventInfoSelect);
		String remoteSpecifiedNudgeContent  = RFHandler.getString(aContext,Utility.getMyId(aContext),"SELECT_NUDGE_CONTENT");
		AlertsHandler.showSimpleSelectDialog(
				aContext,
				Utility.isSet(remoteSpecifiedNudgeContent) ? remoteSpecifiedNudgeContent : aContext.getString(R.string.buy_select_nudge_text),
				aContext.getString(R.string.profile_whatsapp_nudge_message),
				aContext.getString(R.string.invite_self_whatsapp_match_wa_btn_text), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.dialog_btn_cancel:
								isSelectNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "clicked_no",
										eventInfoSelect);
								break;
							case R.id.dialog_btn_ok:
								isSelectNudgeVisible = false;
								BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "clicked_yes",
										eventInfoSelect);
								setSelectMatchIdAndHash();
								ActivityHandler.startTMSelectActivityForResult(aActivity,
										"select_serious_intent_nudge:matches",
										false,
										likes_done,
										hides_done,
										sparks_done,
										Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)), "true"),
										getProfilesList().get(0).getUserId());
								break;

							default:
								break;
						}
					}
				},
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						isSelectNudgeVisible = false;

					}
				});
	}
    // Fragment for Select quiz compare
    private SelectQuizResultFragment mSelectQuizresultFragment;

    /**
     * Runs on the main thread through ThreadMode.MAIN and updates the menu's spark count for
     * successful events.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SparkCountEvent obj) {
        boolean callSuccess = BaseEvent.eventSuccessData(obj);
        if (callSuccess) {
            final int sparksLeft = (Integer) obj.getData();
            if (slidingMenu != null) {
                slidingMenu.updateSparks(sparksLeft);
            }
        }
    }

    /**
     * Expands the sheet from any other state and tracks the handpicked event only then. An
     * expanded sheet collapses and the tag is hidden. sheetBehavior belongs to this instance and
     * must be set before this is called.
     */
    private void toggleBottomSheet(){
        if(sheetBehavior.getState()!= BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            HashMap<String, String> eventInfo = new HashMap<>();
            eventInfo.put("likes_done", String.valueOf(likes_done));
            eventInfo.put("from_scenes", String.valueOf(false));
            eventInfo.put("hides_done", String.valueOf(hides_done));
            eventInfo.put("sparks_done", String.valueOf(sparks_done));
            eventInfo.put("sparks_count", String.valueOf(SparksHandler.getSparksLeft(aContext)));
            BrivoNexTrackEvent.trackEvent(aContext, "handpicked", "profile", 0, "shown", eventInfo);
            TMDrawableHelper.setDrawableStart(aContext, no_hide_tv, R.drawable.ic_small_cross, -5);
            TMDrawableHelper.setDrawableStart(aContext, ok_try_tv, R.drawable.ic_send_black, -10);
        }else{
            mHandpickedTag.setVisibility(View.GONE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Shows the referral dialog, replacing any open one. The first-time reward version cannot be
     * cancelled and reports referred_pop_seen to the server when confirmed; the invite version can
     * be cancelled. Both confirmations open the invite screen, and any exception is swallowed.
     */
    private void showRewardDialog(final Context c, final boolean firstTimeReward) {

        try {
            hideReferralPopUp();

            rewardDialog = new Dialog(c);
            rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            rewardDialog.setContentView(R.layout.tm_select_result_popup);
            rewardDialog.setCancelable(false);

            Window window = rewardDialog.getWindow();
            if (window != null) {
                window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//this color code clears the default background


                rewardDialog.show();

                rewardDialog.setCancelable(false);
                if(!firstTimeReward) {
                    rewardDialog.setCancelable(true);
                }

                TextView mInstructionTv = (TextView) rewardDialog.findViewById(R.id.instruction_tv);
                TextView mOkTryTv = (TextView) rewardDialog.findViewById(R.id.ok_try_tv);
                RelativeLayout mNoHideRl = (RelativeLayout) rewardDialog.findViewById(R.id.out_rl);

                if(firstTimeReward) {
                    mInstructionTv.setText(R.string.reward_rule);
                } else {
                    mInstructionTv.setText(R.string.invite);
                }

                mOkTryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(firstTimeReward) {
                            CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext) {

                                @Override
                                public void onRequestSuccess(JSONObject responseJSON) {
                                }

                                @Override
                                public void onRequestFailure(Exception exception) {
                                }
                            };
                            HashMap<String, String> postParams = new HashMap<>();
                            postParams.put("action", "referred_pop_seen");

                            OkHttpHandler.httpPost(aContext, ConstantsUrls.getReferralUrl(), postParams, responseHandler);
                            hideReferralPopUp();
                            ActivityHandler.startInviteFriendsActivity(c, "pop_up");
                        } else {
                            hideReferralPopUp();
                            ActivityHandler.startInviteFriendsActivity(c, "pop_up");
                        }
                    }
                });

                mNoHideRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideReferralPopUp();
                    }
                });

                if(firstTimeReward) {
                    BrivoNexTrackEvent.trackEvent(aContext, "referral",
                            "rewards_popup_shown",
                            0, "success", null);
                } else {
                    BrivoNexTrackEvent.trackEvent(aContext, "referral",
                            "invite_popup_shown",
                            0, "success", null);
                }
            }

        }
        catch (Exception ignored){

        }

    }

    /**
     * Dismisses and drops the dialog only if it is showing.
     */
    private void hideReferralPopUp() {
        if(rewardDialog != null && rewardDialog.isShowing()){
            rewardDialog.dismiss();
            rewardDialog = null;
        }
    }

    /**
     * Fetches batch 2 in the background and merges it behind the current profile.
     */
    private class FetchMatches extends AsyncTask<Void, Void, JSONObject> {


        @Override
        protected JSONObject doInBackground(Void... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            secondCallInProgress = true;
            try {
                // A synchronous call is usable here because doInBackground runs off the main
                // thread; an empty body or bad JSON gives null.
                String jsonStr = OkHttpHandler.httpGetSynchronous(aContext, ConstantsUrls.get_matches_url(), createParamsForMatchesCall(2));

                if (Utility.isSet(jsonStr)) {
                    return new JSONObject(jsonStr);
                }
                return null;
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            secondCallInProgress = false;
            // Only a 200 response ends further batch-2 calls, both for this instance and through
            // the persisted flag.
            if (jsonObject != null && jsonObject.optString("responseCode").equalsIgnoreCase("200")) {
                makeSecondMatchesCall = false;
                RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_HAS_MORE_MATCHES", false);
            }
            if ((jsonObject != null) && (getProfilesList() != null)) {
                // Merges only while a real profile is showing. The DB is trimmed after the current
                // profile's id, the hook profile is split off and stored (or cleared), and the
                // rest is reloaded. Example: screen [A, B, C, T] and DB list [A, D, E] give [A, D,
                // E, T]: everything after A is removed, getProfilesList puts the sentinel back,
                // and addProfile inserts before it.
                if (getProfilesList().size() > 1) {
                    String cachedLastId = getProfilesList().get(0).getUserId();

                    MatchesDbHandler.deleteDataAfterCertainId(aContext, cachedLastId);
                    JSONObject selectObj = getSelectHookProfileAndRemoveFromMatches(jsonObject);
                    if(selectObj != null) {
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "SELECT_HOOK_PROFILE", selectObj.toString());
                    } else {
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "SELECT_HOOK_PROFILE", null);
                    }

                    MatchesDbHandler.insertMatches(aContext, jsonObject);
                    Vector<ProfileNewModal> profilesListLatest = (new ProfileNewResponseParser()).parseProfileModals(MatchesDbHandler.getProfileList(aContext));
                    if (profilesListLatest != null) {

                        // Keep the current profile, replace the rest with the fresh list
                        for (int i = getProfilesList().size() - 1; i > 0; i--) {
                            getProfilesList().remove(i);
                        }
                        for (int i = 1; i < profilesListLatest.size(); i++) {
                            addProfile(profilesListLatest.get(i));
                        }
                    }
                }

            }
        }
    }

    /**
     * Splits off a select hook profile: if the last entry's profile_data.selectLastProfile is
     * true, it is removed from data (the passed object is changed) and returned. Example: data
     * [P1, P2, H] with H flagged leaves [P1, P2] and returns H. An empty array, an unflagged last
     * entry or a missing key returns null.
     */
    private JSONObject getSelectHookProfileAndRemoveFromMatches(JSONObject matches) {
        try {
            JSONArray matchArray = matches.getJSONArray("data");
            JSONObject lastProfile = matchArray.optJSONObject(matchArray.length() - 1);
            if (lastProfile == null) {
                return null;
            }
            JSONObject profileData = lastProfile.getJSONObject("profile_data");
            boolean selectLastProfile = profileData.getBoolean("selectLastProfile");
            JSONArray matchesTruncated = new JSONArray();
            if(selectLastProfile) {

                for(int index = 0; index < matchArray.length() - 1; index++) {
                    matchesTruncated.put(matchArray.get(index));
                }
                matches.put("data", matchesTruncated);
                return lastProfile;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Closes the nitro fragment and refetches flags and matches.
     */
    @Override
    public void onNitroBuySuccess() {
        BuyNitroFragment.endFragment(this, buyNitroFragment);
        issueRequest(31);
    }

    /**
     * Loads the cached profiles from the matches DB in the background for the cached-response
     * path.
     */
    private class FetchMatchesFromDb extends AsyncTask<Void, Void, Vector<ProfileNewModal>> {
        private final JSONObject response;

        public FetchMatchesFromDb(JSONObject response) {
            this.response = response;
        }

        @Override
        protected Vector<ProfileNewModal> doInBackground(Void... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            JSONArray profileListJson = MatchesDbHandler.getProfileList(aContext);
            if (profileListJson != null && profileListJson.length() > 0) {
                return (new ProfileNewResponseParser()).parseProfileModals(profileListJson);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Vector<ProfileNewModal> profilesListLatest) {
            // With profiles, they become the list (the getter adds the sentinel) and the response
            // continues; with none, the cache is cleared and a matches request is sent.
            if (profilesListLatest != null && profilesListLatest.size() > 0) {
                profilesList = profilesListLatest;
                aMatchesLatestModal2.setProfileNewModalList(getProfilesList());
                responseParserContinuation(response);
            } else {
                MatchesDbHandler.clearMatchesCache(aContext);
                issueRequest(30);
            }
        }
    }

    /**
     * Select upsell around a like or hide; old_premium_move is the dialog text.
     * isSelectNudgeVisible stays true until yes or no, holding back the interstitial, and errors
     * are logged.
     */
    private void showLikeHideSelectNonSelectUserNudge(String old_premium_move, final String event_type) {
        isSelectNudgeVisible = true;
        boolean isMember = TMSelectHandler.isSelectMember(aContext);

        final Map<String, String> eventInfoSelect = new HashMap<>();
        eventInfoSelect.put("is_select_member", String.valueOf(isMember));
        eventInfoSelect.put("source", "matches");
        BrivoNexTrackEvent.trackEvent(aContext, "select",  event_type, 0, "view", eventInfoSelect);

        try {
            AlertsHandler.showSimpleSelectDialog(aContext, old_premium_move,
                    aContext.getResources()
                            .getString(R.string.no_thanks),
                    aContext.getResources()
                            .getString(R.string.buy_now), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            switch (view.getId()) {
                                case R.id.tv_yes: {
                                    isSelectNudgeVisible = false;
                                    BrivoNexTrackEvent.trackEvent(aContext, "select",  event_type, 0, "clicked_yes", eventInfoSelect);
                                    setSelectMatchIdAndHash();
                                    ActivityHandler.startTMSelectActivityForResult(aActivity,
                                            event_type + ":matches", false, likes_done,
                                            hides_done, sparks_done,
                                            Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent
                                                    .getKeyString(4)), "true"),
                                            getProfilesList().get(0)
                                                    .getUserId());
                                    break;
                                }
                                case R.id.tv_no: {
                                    isSelectNudgeVisible = false;
                                    BrivoNexTrackEvent.trackEvent(aContext, "select", event_type, 0, "clicked_no", eventInfoSelect);
                                }
                            }

                        }
                    });
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Upsell shown when the bio is tapped; yes opens the select screen for the top profile.
     */
    private void showBuySelectOnBioClickNudge() {
        isSelectNudgeVisible = true;
        boolean isMember = TMSelectHandler.isSelectMember(aContext);

        final Map<String, String> eventInfoSelect = new HashMap<>();
        eventInfoSelect.put("is_select_member", String.valueOf(isMember));
        eventInfoSelect.put("source", "matches");
        BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_bio_click_nudge", 0, "view", eventInfoSelect);

        AlertsHandler.showSimpleSelectDialog(aContext, R.string.select_bio_click_nudge_text,
                R.string.no_thanks,
                R.string.buy_now, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_yes: {
                                isSelectNudgeVisible = false;
                                BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_bio_click_nudge", 0, "clicked_yes", eventInfoSelect);
                                setSelectMatchIdAndHash();
                                ActivityHandler.startTMSelectActivityForResult(aActivity,
                                        "select_bio_click_nudge:matches", false, likes_done,
                                        hides_done, sparks_done,
                                        Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent
                                                .getKeyString(4)), "true"),
                                        getProfilesList().get(0)
                                                .getUserId());
                                break;
                            }
                            case R.id.tv_no: {
                                isSelectNudgeVisible = false;
                                BrivoNexTrackEvent.trackEvent(aContext, "select", "select_bio_click_nudge", 0, "clicked_no", eventInfoSelect);
                            }
                        }

                    }
                });
    }

    /**
     * Upsell when a non-member tries to like or spark a select profile; callers pass the two
     * pictures as title and content.
     */
    private void showOnActionSelectNudge(String title, String content, String actionName) {
        TMSelectHandler.isSelectMember(aContext);

        final Map<String, String> eventInfoSelect = new HashMap<>();
        eventInfoSelect.put("on_action", actionName);
        eventInfoSelect.put("source", "matches");
        eventInfoSelect.put("is_select_member", String.valueOf(TMSelectHandler.isSelectMember(aContext)));
        eventInfoSelect.put("is_profile_select", String.valueOf(getProfilesList().get(0).isTMSelectMember()));
        BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_on_action_nudge", 0, "view", eventInfoSelect);

        AlertsHandler.showOnActionSelectDialog(aContext, title,
                content,
                R.string.select_on_action,
                TMSelectHandler.getSelectProfileCta(aContext),
                aContext.getString(R.string.im_fine_with_brivonex_select),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case 2131297272: {
                                BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_on_action_nudge", 0, "clicked_yes", eventInfoSelect);
                                setSelectMatchIdAndHash();
                                ActivityHandler.startTMSelectActivityForResult(aActivity,
                                        "select_on_action_nudge:matches", false, likes_done,
                                        hides_done, sparks_done,
                                        Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent
                                                .getKeyString(4)), "true"),
                                        getProfilesList().get(0)
                                                .getUserId());
                                break;
                            }
                            case 2131297434: {
                                BrivoNexTrackEvent.trackEvent(aContext, "select", "select_on_action_nudge", 0, "clicked_no", eventInfoSelect);
                            }
                        }

                    }
                });
    }

    /**
     * Shows the select quiz comparison for a match. A missing fragment is created; one for another
     * match is removed and the method calls itself once to create a new one; one for the same
     * match is reinitialized. Closing it goes through onBackPressed.
     */
    private boolean toggleSelectQuizResult(String matchId, String sourceId, String matchImageUrl, String ownImageUrl, String yourName,
                                           String yourScore, boolean openResult) {
        // If the fragment hasn't been created yet --
        if (null == mSelectQuizresultFragment) {
            // Create the fragment and add it to top of existing ones
            if (null == mSelectQuizCompareListener) {
                mSelectQuizCompareListener = new SelectQuizResultFragment.SelectQuizCompareListener() {
                    @Override
                    public void closeFragment() {
                        onBackPressed();
                    }
                };
            }

            mSelectQuizresultFragment = SelectQuizResultFragment.newInstance(new SelectQuizCompareModal(matchId, sourceId,
                    matchImageUrl, ownImageUrl), yourName, yourScore, openResult);
            getSupportFragmentManager().beginTransaction().add(
                    R.id.select_quiz_result_container, mSelectQuizresultFragment)
                    .commit();
        }
        // Else, update the details
        else {
            if (!Utility.stringCompare(matchId, mSelectQuizresultFragment.getMatchId())) {
                // clear the old one
                mSelectQuizresultFragment.registerListener(null);
                getSupportFragmentManager().beginTransaction().remove(mSelectQuizresultFragment).commit();
                mSelectQuizresultFragment = null;
                return toggleSelectQuizResult(matchId, sourceId, matchImageUrl, ownImageUrl, yourName,
                        yourScore, openResult);
            }

            mSelectQuizresultFragment.reInitialize(new SelectQuizCompareModal(matchId, sourceId,
                    matchImageUrl, ownImageUrl), yourName, yourScore, openResult);
        }
        mSelectQuizresultFragment.registerListener(mSelectQuizCompareListener);
        mSelectQuizResultContainer.setVisibility(View.VISIBLE);
        isSelectQuizCompareVisible = true;
        return true;
    }

    /**
     * Closing the bio panel goes through the back logic, which hides it.
     */
    @Override
    public void onEditBioClosed() {
        onBackPressed();
    }

    /**
     * Closes the panel; toggleEnterBioFragment leaves a new, hidden fragment attached.
     */
    @Override
    public void onEditBioSaveClicked(String saveBioText) {
        toggleEnterBioFragment(false);
    }
}
