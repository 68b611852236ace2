package com.brivonex.android.app;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;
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

/**
 * Matches screen activity; it also receives click, radio-group, bio-edit and buy-nitro callbacks.
 */
public class MatchesPageLatest2 extends AppCompatActivity
		implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener,
		BuyNitroFragmentActionInterface {

	/**
	 * This and the other static fields below outlive any single activity instance and are shared
	 * by every instance in the process.
	 */
	private static boolean fb_mutual_friend_visible = false;
	private static BottomSheetBehavior sheetBehavior;
	@BindView(2131297393)
	TextView matches_overlay_button_id;
	private TextView matches_overlay_button_insta_spark;
	private static boolean isUserOdd;
	private static boolean isResumed = false;
	private static boolean isCreated = false;

	public static int likeHidePos;
	public static int isLikeHide;
	private final int INITIAL_AD_POSITION = 2;
	private ArrayList<Integer> mNudgeIndexes;
	private ArrayList<String> mNudgeMessages;
	private ScaleAnimation mSimpleScaleDownAnimation;
	private Runnable mLoadInMobiProfileNativeAdRunnable;

	/**
	 * swipe has no branch in prefetchPhotos, so it falls to default.
	 */
	private enum PREFETCH_MODE {
		initial,
		next,
		swipe
	}

	private Activity aActivity;
	private Context aContext;
	private Handler mHandler;
	private MatchesPageSetter aMatchesPageSetter;
	private boolean isSelectQuizCompareVisible = false;
	private boolean isSparkDialogVisible = false;
	private View select_matches_end;
	private TrackingBuySparkEventListener mTrackingBuySparkEventListener;
	private View.OnClickListener mFBOnClickListener;
	private Dialog likeHideIconDialog = null;
	@BindView(2131298662)
	View mWebviewIncludeView;
	private HashMap<String, String> mTrackingMap;
	private SendSparkFragment.SendSparkEventListener mSendSparkEventListener;
	private SelectQuizResultFragment.SelectQuizCompareListener mSelectQuizCompareListener;
	private SimpleDialogFragment.SimpleDialogActionListener mSimpleDialogActionListener;
	private int NO_OF_MATCHES = 10;
	/**
	 * 30 * 60 * 1000 = 1,800,000 ms.
	 */
	private long MATCHES_CALL_INTERVAL = 30 * 60 * 1000; // 30mins
	private ProgressDialog mProgressDialog = null;
	private MatchesLatestModal2 aMatchesLatestModal2 = null;

	private MyDetailModal aMyDetailModal = null;
	private Vector<ProfileNewModal> profilesList = null;

	private MatchesSysMesgModal aMatchesSysMesgModal = null;
	@BindView(R.id.auth_swipe_lay)
	View auth_swipe_lay;
	@BindView(2131296432)
	Button auth_swipe_ok_btn;
	private boolean isLikeHideClickable = true;
	private boolean isEnterBioSectionVisible;
	private boolean isPhotoAndPvNudgeShowing = false;
	private boolean isProfilePicRejectedFemale = false;
	private boolean isPhotoUploadSliderShowing = false;
	private boolean saveDiscoveryOptionOnServer = false;
	private boolean isPhotoNudgeSkip = true;
	private boolean isUSprofileDialogSeen;
	private PhotoUploader photoUploader = null;
	/**
	 * -1 means the initial prefetch pass has not walked any profile yet.
	 */
	private int lastFetchedIndex = -1;
	private boolean isCategoryNudgeVisible;
	private boolean isAdFetched = false;
	private boolean showAd = false;
	private boolean isAdShown = false;
	private boolean isAdRequested = false;
	private boolean dontCallMatchesOnResume = false;
	private boolean isDiscoveryOn;
	private Boolean mShowPINudge = null;
	private Boolean isPINudgeEnabled = false;
	private boolean isTutorialAnimationInProgress = false;
	private boolean isAnyTutorialPending = true;
	/**
	 * Starts at INITIAL_AD_POSITION, which is 2.
	 */
	private int mNextAdPosition = INITIAL_AD_POSITION;
	private boolean isProfileAdVisible = false;
	private int mMatchesBeforeWeShowProfileAd = -1;
	private int mFinalPositionForProfileAds = -1;
	private boolean isFirstSetOfTutorialsOver = false;
	private boolean newValueFirstSetOfTutorialsOver = false;
	private boolean isAppUpdatePopupShowing = false;
	private int hardAppVersion = 0;
	private String hardUpdateText;
	private boolean isProfileAdShownOnce = false;
	private AdsHelper adsHelperForMatchesSetter;
	private AdsHelper m79AdsHelper;
	private AdsHelper mInMobiNativeProfileHelper;
	private boolean showSecondScreenOfPhotoNudge = true;
	private View mChangePictureButton;
	private boolean areSparksFetchedOnce = false;
	private int likes_done = 0, hides_done = 0, sparks_done = 0, hides_done_consecutive = 0;
	private boolean isPINudgeVisible = false;
	private boolean isSparkScoreAnimationShownOnce = false;
	private boolean isHasLikedBeforeAnimationShownForThisMatch = false;
	private boolean isHasLikedBeforeNudgeShownForThisMatch = false;
	private int mAnimationCount = 0;
	private int mDuration = 218;
	private int mDelay = 2500;
	private boolean hideSelectQuizFragment = false;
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
	private String mNewSparkmatchId;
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
	private String current_match_id;
	private int matches_swiped;
	private boolean makeSecondMatchesCall;
	private boolean secondCallInProgress;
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
	String adImageUrl;
	AdLoader fullScreenAdLoader;
	private NativeCustomTemplateAd fullScreenAd;
	private AdsHelper mInMobiAdsHelper;
	private int AD_INTERVAL = 2;
	int profileCounter = 0;
	private ScaleAnimation mShowScoreScaleDownAnimation;
	private ScaleAnimation mHideScoreScaleDownAnimation;
	private ScaleAnimation mShowScoreScaleUpAnimation;
	private ScaleAnimation mHideScoreScaleUpAnimation;
	private TranslateAnimation mShineTranslateAnimation;

	/**
	 * Starts or raises the matches screen, with flags telling it which flow to open on launch.
	 */
	public static void startMatchesActivity(Context context, boolean startSparksOnLaunch, boolean startSelectOnLaunch,
			boolean startNitroOnLaunch, String pushEventStatus) {
		Intent mainIntent = new Intent(context, MatchesPageLatest2.class);
		mainIntent.putExtra("startSparksOnLaunch", startSparksOnLaunch);
		mainIntent.putExtra("startSelectOnLaunch", startSelectOnLaunch);
		mainIntent.putExtra("startNitroOnLaunch", startNitroOnLaunch);
		// When no status is given the extra is absent, not null.
		if (pushEventStatus != null) {
			mainIntent.putExtra("pushEventStatus", pushEventStatus);
		}
		// REORDER_TO_FRONT brings an existing instance of this activity forward instead of
		// stacking a new one. The extras then reach that instance through onNewIntent.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// A NullPointerException during launch is swallowed, and the call then does nothing.
		try {
			context.startActivity(mainIntent);
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * Queues picture URLs of upcoming profiles for prefetch. Modes other than initial and next add
	 * nothing beyond the first profile's first other picture. Returns early when the list is
	 * missing, empty, or its first entry has no user.
	 */
	private void prefetchPhotos(PREFETCH_MODE prefetchMode, int prefetchCount) {

		if (getProfilesList() == null || getProfilesList().size() == 0 || getProfilesList().get(0).getUser() == null) {
			return;
		}
		ArrayList<String> profileImageUrls = new ArrayList<>();
		if (getProfilesList().get(0).getUser().getOtherPics() != null
				&& getProfilesList().get(0).getUser().getOtherPics().length > 0) {
			profileImageUrls.add(getProfilesList().get(0).getUser().getOtherPics()[0]);
			// The first other picture of the first profile uses one slot of the budget. A count of
			// 4 therefore leaves 3 profile pictures for the initial pass.
			prefetchCount -= 1;
		}
		switch (prefetchMode) {

			case initial:
				// The bound size - 1 keeps the last profile out of this pass. With 5 profiles and
				// a budget of 3, profiles 0 to 2 are queued and lastFetchedIndex moves from -1 to
				// 2.
				for (int i = 0; i < prefetchCount && i < getProfilesList().size() - 1; i++) {
					final String profileImageUrl = getProfilesList().get(i).getUser().getProfilePic();

					if (Utility.isSet(profileImageUrl)) {
						profileImageUrls.add(profileImageUrl);
					}

					// Advanced once per iteration, even when the profile has no picture set, so
					// the index counts positions walked, not URLs added.
					lastFetchedIndex++;

				}
				break;

			case next:
				// Reads the profile at lastFetchedIndex itself; only the initial pass moves the
				// index forward.
				if (lastFetchedIndex < getProfilesList().size() - 1) {
					final String nextProfileImageUrl = getProfilesList().get(lastFetchedIndex).getUser().getProfilePic();
					if (Utility.isSet(nextProfileImageUrl)) {
						profileImageUrls.add(nextProfileImageUrl);
					}

				}
				break;

			default:
				break;

		}

		// Runs even when no URL qualified; the first-profile check is the only early exit.
		Utility.prefetchPhotos(aContext, profileImageUrls, "matches");

	}

	/**
	 * Only ever clears the flag; being static, the flag is shared by every instance.
	 */
	public static void setFbMutualFriendsVisibilty() {
		fb_mutual_friend_visible = false;
	}

	private boolean checkAndShowFemaleNudge() {
		// True means the show runnable was posted to run 350 ms later. Both nudge lists must be
		// set, and the current swipe count must be one of the nudge indexes.
		if (mNudgeMessages != null && mNudgeIndexes != null && mNudgeIndexes.contains(matches_swiped)) {
			mHandler.postDelayed(mShowFemaleNudgeRunnable, 350);
			return true;
		}
		return false;
	}

	private void showFemaleNudge(int index) {
		// The argument is a swipe count. It is mapped to its position in mNudgeIndexes, which
		// lines up with mNudgeMessages. With indexes [3, 7] and a call with 7, the second message
		// is shown.
		index = mNudgeIndexes.indexOf(index);
		// Skips a count that is not listed, a message list shorter than the index list, and an
		// unset message.
		if (index == -1 || index >= mNudgeMessages.size() || !Utility.isSet(mNudgeMessages.get(index))) {
			return;
		}
		Animation slideIn = UiUtils.inFromLeftAnimation();
		// Copied because index is reassigned above, and the listener can only capture an
		// effectively final local.
		final int finalIndex = index;
		slideIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Shown and filled at animation start so the text is present for the whole
				// slide-in.
				mFemaleNudge.setVisibility(View.VISIBLE);
				mFemaleNudgeMessage.setText(mNudgeMessages.get(finalIndex));
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The nudge stays on screen for 3 seconds after sliding in, then the hide runnable
				// runs.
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
				// Hidden only when the slide-out ends; hiding earlier would cut the animation off.
				mFemaleNudge.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		mFemaleNudge.startAnimation(slideOut);
	}

}
