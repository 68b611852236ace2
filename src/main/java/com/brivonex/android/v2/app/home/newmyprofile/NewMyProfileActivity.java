/*
 * Shows and edits the signed-in user's own profile. The activity is the view for
 * NewMyProfilePresenter: the presenter fetches the user and calls back into the show and hide
 * methods here to fill the photo gallery, trust meter, popularity bar, bio, hashtags, work,
 * education and additional info. onCreate binds the views, builds the presenter and starts the
 * user fetch. getData then reads the launch extras, hands them to the presenter and may open one
 * edit sheet straight away. Taps on the bound clickable views go to the presenter, which asks this
 * activity to push a bottom-sheet fragment, start another screen or run the access SDK
 * authorization. EventBus events from those sheets and screens refresh the display or refetch the
 * user, so the bus registration made in onCreate is undone in onDestroy.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import club.brarovex.access.CREDAccess;
import club.brarovex.access.CREDAccessCallback;
import club.brarovex.access.CREDAccessError;
import club.brarovex.access.CREDAccessRequest;
import club.brarovex.access.CREDAccessResponse;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.BackDImLayoutEvent;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.CallUserAPIEvent;
import com.brivonex.android.base.CredVerifyEvent;
import com.brivonex.android.base.EmailVerifyEvent;
import com.brivonex.android.base.MyProfileCatEvent;
import com.brivonex.android.base.SelectEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.AdditionalInfoModel;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.app.home.additionaldetails.AdditionalDetailsActivity;
import com.brivonex.android.v2.app.home.newmyprofile.aboutme.EditAboutMeFragment;
import com.brivonex.android.v2.app.home.newmyprofile.designation.EditDesignationFragment;
import com.brivonex.android.v2.app.home.newmyprofile.designation.EditIncomeFragment;
import com.brivonex.android.v2.app.home.newmyprofile.education.EditCollegeNameFragment;
import com.brivonex.android.v2.app.home.newmyprofile.education.EditEducationFragment;
import com.brivonex.android.v2.app.home.newmyprofile.hashtags.EditHashTagsFragment;
import com.brivonex.android.v2.app.home.newmyprofile.height.EditHeightFragment;
import com.brivonex.android.v2.app.home.newmyprofile.location.EditFromLocationFragment;
import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel;
import com.brivonex.android.v2.app.newonboarding.utils.ProfileViewCallback;
import com.brivonex.android.v2.app.trustbuilder.otheroptions.EmailTrustFragment;
import com.brivonex.android.v2.data.SharedPrefManager;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v4.other.ProductPackages;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Plays three roles at once: the presenter's view contract, the profile view callback, and the
 * access SDK callback whose onAuthSuccess and onAuthFailure sit near the end.
 */
public class NewMyProfileActivity extends BaseActivity
		implements NewMyProfileView, ProfileViewCallback, CREDAccessCallback {

	public static final String TAG = "NewMyProfileActivity";
	/**
	 * In the shown code this is used only as the SharedPrefManager key for a stored email, which
	 * getData prefers over user.email when the email is verified.
	 */
	public static final String TAG_EMAIL = "EmailTrustFragment";
	/**
	 * mContext and aActivity both point at this activity. They are set in onCreate before the
	 * presenter is built, because the presenter receives both.
	 */
	private Context mContext;
	private Activity aActivity;
	/**
	 * Created in onCreate and used by the user fetch, by getData and by every bound click, so it
	 * must exist before any of those run.
	 */
	private NewMyProfilePresenter myProfilePresenter;
	@BindView(R.id.content)
	RelativeLayout content;
	@BindView(R.id.alert_email)
	AppCompatImageView alertEmail;
	@BindView(R.id.toolbarLayout)
	Toolbar toolbar;
	@BindView(R.id.action_bar_title)
	TextView actionBarTitle;
	@BindView(R.id.action_bar_title_container)
	LinearLayout actionBarTitleContainer;
	@BindView(R.id.action_bar_menu_container)
	LinearLayout actionBarMenuContainer;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.scroll_view)
	NestedScrollView scroll_view;
	@BindView(R.id.photo_upload_nudge_skipped_view)
	View photoUploadNudgeSkippedView;
	@BindView(R.id.progressBar)
	View progressBar;
	@BindView(R.id.action_bar_back)
	ImageView actionBarBack;
	@BindView(R.id.trust_score_progress_container)
	RelativeLayout trustScoreProgressContainer;
	@BindView(R.id.trust_score_progressbar)
	CircularProgressView trustScoreProgressbar;
	@BindView(R.id.fb)
	ImageView fb;
	@BindView(R.id.phone)
	ImageView phone;
	@BindView(R.id.photo)
	ImageView photo;
	@BindView(R.id.phone_text)
	TextView phoneText;
	@BindView(R.id.tm_select_label)
	ImageView tmSelectLabel;
	@BindView(R.id.phone_container)
	LinearLayout phoneContainer;
	@BindView(R.id.tvTrustScore)
	TextView tvTrustScore;
	@BindView(R.id.ts_progress_center_iv)
	ImageView tsProgressCenterIv;
	@BindView(R.id.photo_text)
	TextView photoText;
	@BindView(R.id.fb_count)
	TextView fbCount;
	@BindView(R.id.popularity_bar_container)
	RelativeLayout popularityBarContainer;
	@BindView(R.id.trustscore_container)
	View trustscoreContainer;
	@BindView(R.id.popularity_container)
	View popularityContainer;
	@BindView(R.id.email_icon)
	ImageView emailIcon;
	@BindView(R.id.email_tv)
	TextView emailTv;
	@BindView(R.id.email_container)
	View emailContainer;
	@BindView(R.id.lives_in)
	TextView livesintxt;
	@BindView(R.id.city)
	TextView city;
	@BindView(R.id.editLocation)
	ImageView editLocation;
	@BindView(R.id.tag_line_view)
	View tagLineView;
	// endorsement
	@BindView(R.id.endorsement_container)
	LinearLayout endorsementContainer;
	@BindView(R.id.endorsement)
	ImageView endorsement;
	@BindView(R.id.endorsement_text)
	TextView endorsementText;
	// linkedin
	@BindView(R.id.linkedin_container)
	LinearLayout linkedinContainer;
	@BindView(R.id.linkedin)
	ImageView linkedin;
	@BindView(R.id.linedin_text)
	TextView linedinText;
	// photo
	@BindView(R.id.photo_container)
	LinearLayout photoContainer;
	@BindView(R.id.count_views)
	TextView countViews;
	@BindView(R.id.count_views_text)
	TextView countViewsText;
	@BindView(R.id.count_views_container)
	LinearLayout countViewsContainer;
	@BindView(R.id.pink_low)
	TextView pinkLow;
	@BindView(R.id.pink_high)
	TextView pinkHigh;
	@BindView(R.id.grey_low)
	TextView greyLow;
	@BindView(R.id.grey_high)
	TextView greyHigh;
	@BindView(R.id.popularity_suggestion)
	TextView popularitySuggestion;
	@BindView(R.id.boost_button_image)
	ImageView boostButtonImage;
	@BindView(R.id.boost_layout)
	RelativeLayout boostLayout;
	@BindView(R.id.fb_container)
	LinearLayout fbContainer;
	@BindView(R.id.black_bar_container)
	LinearLayout blackBarContainer;
	@BindView(R.id.grey_bar)
	LinearLayout greyBar;
	@BindView(R.id.black_bar)
	RelativeLayout blackBar;
	@BindView(R.id.add_bio_container)
	RelativeLayout addBioContainer;
	@BindView(R.id.bio_container)
	RelativeLayout bioContainer;
	@BindView(R.id.quote_icon_iv)
	ImageView quoteIconIv;
	@BindView(R.id.hashtags_container)
	RelativeLayout hashtagsContainer;
	@BindView(R.id.hashtags_edit_layout)
	LinearLayout hashtags_edit_layout;
	@BindView(R.id.add_hash_tag)
	TextView addHashtag;
	@BindView(R.id.bio_tv)
	TextView bioTv;
	@BindView(R.id.bouncing_views_container)
	LinearLayout bouncingViewsContainer;
	@BindView(R.id.skip_layout)
	View skipLayout;
	@BindView(R.id.edit_trust_score_title)
	LinearLayout editTrustScoreTitle;
	@BindView(R.id.nri_flag_iv)
	AppCompatImageView nriFlagIv;
	@BindView(R.id.tag_line)
	TextView tagLine;
	@BindView(R.id.name_age_height)
	TextView nameAgeHeight;
	@BindView(R.id.recycler_hashtags)
	RecyclerView recyclerViewHashtags;
	/**
	 * A new adapter is created on every showHashTags call and replaces the previous one.
	 */
	HashTagAdapter recyclerviewAdapterHashTagsPics;
	@BindView(R.id.frameLayout)
	FrameLayout frameLayout;
	@BindView(R.id.fromCitytxt)
	TextView fromCitytxt;
	@BindView(R.id.fromCity)
	TextView fromCity;
	@BindView(R.id.upload_photo_layout)
	View uploadPhotoLayout;
	@BindView(R.id.upload_photo)
	Button uploadPhoto;
	@BindView(R.id.photo_upload_iv)
	ImageView photoUploadIv;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	//popularity tooltip
	@BindView(R.id.activity_dashboard_tooltip_box)
	LinearLayout activityDashboardTooltipBox;
	@BindView(R.id.activity_dashboard_tooltip_icon)
	LinearLayout activityDashboardTooltipIcon;
	@BindView(R.id.activity_dashboard_tooltip_box_text)
	TextView activityDashboardTooltipBoxText;
	@BindView(R.id.under_review_lay)
	View underReview;
	@BindView(R.id.under_review_text)
	TextView underReviewText;
	@BindView(R.id.edit_email_button)
	ImageView editEmailButton;
	@BindView(R.id.profile_edu_icon)
	ImageView profileEduIcon;
	@BindView(R.id.profile_edu_highest_tv)
	TextView profileEduHighestTv;
	@BindView(R.id.profile_edu_places_lay)
	TextView profileEduPlacesLay;
	@BindView(R.id.edu_info_change_button)
	ImageView eduInfoChangeButton;
	@BindView(R.id.profile_work_icon)
	ImageView profileWorkIcon;
	@BindView(R.id.profile_work_companies_lay)
	TextView profileWorkCompaniesLay;
	@BindView(R.id.profile_work_designation_salary_tv)
	TextView profileWorkDesignationSalaryTv;
	@BindView(R.id.work_info_change_button)
	ImageView workInfoChangeButton;
	@BindView(R.id.pics_change_container)
	RelativeLayout picsChangeContainer;
	@BindView(R.id.edit_details_layout)
	RelativeLayout editDetailsLayout;
	@BindView(R.id.let_get_started)
	Button letGetStarted;
	@BindView(R.id.apply_referral_layout)
	RelativeLayout applyReferralLayout;
	@BindView(R.id.referral_code)
	EditText referralCode;
	@BindView(R.id.apply_button)
	TextView applyButton;
	@BindView(R.id.cross_button)
	LinearLayout crossButton;
	/**
	 * The three bac_dim_layout layers dim the screen behind the city tooltip. Taps on the first
	 * and third layer dismiss it, and every tooltip-hiding path sets all three to GONE together.
	 */
	@BindView(R.id.bac_dim_layout)
	RelativeLayout bac_dim_layout;
	@BindView(R.id.bac_dim_layout2)
	RelativeLayout bac_dim_layout2;
	@BindView(R.id.bac_dim_layout1)
	RelativeLayout bac_dim_layout1;
	@BindView(R.id.donot_hv_referral)
	TextView donotHvReferral;
	/**
	 * Receives a left padding computed from the measured location label widths in
	 * setToolTipPosition, so that the tooltip lines up past the label text.
	 */
	@BindView(R.id.rrTool)
	RelativeLayout rrToolTipIndex;
	@BindView(R.id.rrToolrev)
	RelativeLayout rrToolTipIndexrev;
	/**
	 * rrToolTip and rrToolTiprev are two placements of the same city tooltip; showToolTip picks
	 * one by the length of the city name.
	 */
	@BindView(R.id.rrToolTip)
	View rrToolTip;
	@BindView(R.id.rrToolTiprev)
	View rrToolTiprev;
	@BindView(R.id.select_icon)
	AppCompatImageView selectIcon;
	@BindView(R.id.select_layout)
	RelativeLayout selectLayout;
	@BindView(R.id.select_plus_tag)
	ImageView selectPlusTag;
	@BindView(R.id.select_boosted_container)
	LinearLayout selectBoostedContainer;
	@BindView(R.id.rrToolBlue)
	RelativeLayout rrToolBlue;
	@BindView(R.id.rrNewProfile)
	RelativeLayout rrNewProfile;
	@BindView(R.id.ivEditheight)
	ImageView ivEditheight;
	@BindView(R.id.text_report)
	TextView textReport;
	@BindView(R.id.ic_report)
	ImageView icReport;
	@BindView(R.id.ic_me)
	ImageView icMe;
	@BindView(R.id.photo_pv_close_button_skip)
	TextView photoPvCloseButtonSkip;
	@BindView(R.id.photo_and_pv_nudge_skip_add_profile_pic)
	TextView photoAndPvNudgeSkipAddProfilePic;
	@BindView(R.id.photo_and_pv_nudge_skip_cancel)
	TextView photoAndPvNudgeSkipCancel;
	@BindView(R.id.photo_upload_nudge_main_view)
	ScrollView photoUploadNudgeMainView;
	@BindView(R.id.rrView)
	RelativeLayout rrTrustScoreSeperator;
	@BindView(R.id.rrCredScore)
	RelativeLayout rrCredScore;
	@BindView(R.id.rrCredLayout)
	RelativeLayout rrCredLayout;
	/**
	 * Faded out and hidden by performcovidToolTipAnimation, which openAdditionalInfoVaccination
	 * calls.
	 */
	@BindView(R.id.rrToolTipVaccine)
	View rrToolBluetip;
	@BindView(R.id.tvCredTitle)
	TextView tvCredTitle;
	@BindView(R.id.tvCredSubTitle)
	TextView tvCredSubTitle;
	@BindView(R.id.tvCredScoreTitle)
	TextView tvCredScoreTitle;
	@BindView(R.id.tvCredVerifyTitle)
	TextView tvCredVerifyTitle;
	@BindView(R.id.vaccinated_icon)
	ImageView vaccinatedIcon;
	@BindView(R.id.edit_addition_info_ic)
	ImageView editAdditionInfoIc;
	private AdditionalInfoAdapter additionalInfoAdapter;
	/**
	 * Index in the user's additionalInfo list whose question id matches the badge question; it is
	 * sent as the "position" extra.
	 */
	private int additionalInfoPos = 0;
	/**
	 * Filled from SharedPrefManager in getData when the user's email is verified.
	 */
	String email = "";
	Bitmap image = null;
	URL url = null;
	Drawable imgDrawable = null;
	/**
	 * While true, showToolTip may show the city tooltip. It is cleared only when a city tooltip
	 * fade-out ends, so the tooltip appears at most once per instance of this activity.
	 */
	Boolean isFirstLaunch = true;
	/**
	 * Cleared when the rrToolBluetip fade-out ends; in the shown code it is only written, never
	 * read.
	 */
	Boolean isFirstLaunchToolTip = true;
	/**
	 * Sum of the four measured location label widths from setToolTipPosition, in pixels.
	 */
	int width1 = 0;
	/**
	 * Snapshot of the app-state user taken in getData; it may be null. Several methods below
	 * re-read the user from app state instead of using this field.
	 */
	User user;
	NewMyProfileAdapter adapter;
	AlertDialog.Builder builder;
	/**
	 * The handler and runnable are kept as fields so that onDestroy can cancel the delayed hide
	 * posted by showPopularityTooltip.
	 */
	Handler myHandler = new Handler();
	Runnable myRunnable;
	/**
	 * Count from the last showHashTags call; the shown code only logs it.
	 */
	int hashtagSize = 0;

	/**
	 * getData reads these extras from getExtras() without a null check, so the activity expects to
	 * be started through one of these helpers, which always put the extras.
	 */
	public static void startMyProfileActivity(Context aContext,
											  String title,
											  boolean isRegistration,
											  boolean uploadMalePhoto) {
		Intent aIntent = new Intent(aContext, NewMyProfileActivity.class);
		aIntent.putExtra("title", title);
		aIntent.putExtra("isRegistration", isRegistration);
		aIntent.putExtra("uploadMalePhoto", uploadMalePhoto);
		aContext.startActivity(aIntent);
	}

	/**
	 * The extra action string names one edit sheet to open as soon as the screen loads;
	 * openEditMyProfileFromActions maps it to a sheet.
	 */
	public static void startMyProfileActivity(Context aContext,
											  String title,
											  boolean isRegistration,
											  boolean uploadMalePhoto,
											  String action) {
		Intent aIntent = new Intent(aContext, NewMyProfileActivity.class);
		aIntent.putExtra("title", title);
		aIntent.putExtra("isRegistration", isRegistration);
		aIntent.putExtra("uploadMalePhoto", uploadMalePhoto);
		aIntent.putExtra("action", action);
		aContext.startActivity(aIntent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logr.d(TAG, "onCreateView");
		// The layout must be set before ButterKnife.bind, because bind looks up every @BindView id
		// in the inflated content.
		setContentView(R.layout.new_my_profile);
		BrivoNexApplication.isFromMyProfile = true;
		mContext = this;
		aActivity = this;
		ButterKnife.bind(this);

		// Built before showLoading, callUserApi and getData, because each of them relies on the
		// presenter or on the views it drives.
		myProfilePresenter = new NewMyProfilePresenter(this, mContext, aActivity);
		// The progress view stays up and the scroll view stays hidden until the presenter calls
		// showData.
		showLoading();
		myProfilePresenter.callUserApi();
		// Runs before the first layout pass, so it measures the views itself instead of reading
		// laid-out sizes.
		setToolTipPosition();
		Log.e(TAG, getDensity() + "");
		Utility.disableScreenShot(this);
		// Registered before getData, so that events posted by a sheet opened from a launch action
		// are received.
		EventBus.getDefault().register(this);
		MetaAPICallUtil.INSTANCE.callMetaAPI(this);
		// Runs last because it needs both the bound views and the presenter.
		getData();
	}

	/**
	 * Fades rrToolBluetip to fully transparent in place (translationY 0). When the fade ends, it
	 * hands touches back to the scroll view and hides the tooltip together with all three dim
	 * layers.
	 */
	private void performcovidToolTipAnimation() {
		rrToolBluetip.animate()
				.translationY(0)
				.alpha(0.0f)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						allowScrollView(false);
						isFirstLaunchToolTip = false;
						rrToolBluetip.setVisibility(View.GONE);
						bac_dim_layout.setVisibility(View.GONE);
						bac_dim_layout1.setVisibility(View.GONE);
						bac_dim_layout2.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * measure(0, 0) passes a zero UNSPECIFIED MeasureSpec on both axes, so each view reports its
	 * natural size even before layout. For example, label widths of 60, 80, 50 and 70 px sum to
	 * 260, and the rrToolTip layout gets a left padding of 290 px.
	 */
	private void setToolTipPosition() {
		content.measure(0, 0);
		livesintxt.measure(0, 0);
		city.measure(0, 0);
		fromCitytxt.measure(0, 0);
		fromCity.measure(0, 0);
		int width = livesintxt.getMeasuredWidth() + city.getMeasuredWidth() + fromCitytxt.getMeasuredWidth() + fromCity.getMeasuredWidth();
		width1 = width;
		Log.e(TAG, "width=" + width1);
		// The measured content height is only logged.
		final int length = content.getMeasuredHeight();
		Log.e(TAG, "length=" + length);
		rrToolTipIndex.setPadding(width1 + 30, 0, 0, 0);
		// The reversed tooltip always gets a fixed 200 px right padding, whatever the label widths
		// are.
		rrToolTipIndexrev.setPadding(0, 0, 200, 0);
	}

	/**
	 * Returns the display's density scale factor (for example 2.0 on an xhdpi screen); onCreate
	 * only logs it.
	 */
	public float getDensity() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.density;
	}

	/**
	 * Shows the city tooltip only on first launch, when user data exists and the home city is
	 * still empty. A non-empty current city shorter than 12 characters uses rrToolTip: "Pune" (4
	 * characters) takes that path, while an empty city or one of 12 or more characters uses
	 * rrToolTiprev.
	 */
	@Override
	public void showToolTip(User user) {
		if (isFirstLaunch && user.getUserData() != null && CollectionUtil.isEmptyValue(user.getUserData().getHomeCityname())) {
			if (!CollectionUtil.isEmptyValue(user.getUserData().city) && user.getUserData().city.length() < 12) {
				rrToolTip.setVisibility(View.VISIBLE);
			} else {
				rrToolTiprev.setVisibility(View.VISIBLE);
			}
			// Passing true makes the scroll view swallow every touch, so the page cannot scroll
			// while the overlay is up.
			allowScrollView(true);
			bac_dim_layout1.setVisibility(View.VISIBLE);
			bac_dim_layout.setVisibility(View.VISIBLE);
			bac_dim_layout2.setVisibility(View.VISIBLE);
			// Only the first and third dim layers get dismiss listeners; bac_dim_layout1 gets none
			// here.
			bac_dim_layout.setOnClickListener(view -> {
				performCityToolTipAnimation();
			});
			bac_dim_layout2.setOnClickListener(view -> {
				performCityToolTipAnimation();
			});
		} else {
			// The else branch also clears any overlay left from an earlier call and gives touches
			// back to the scroll view.
			allowScrollView(false);
			rrToolTip.setVisibility(View.GONE);
			rrToolTiprev.setVisibility(View.GONE);
			bac_dim_layout.setVisibility(View.GONE);
			bac_dim_layout1.setVisibility(View.GONE);
			bac_dim_layout2.setVisibility(View.GONE);
		}
	}

	/**
	 * showData and showLoading toggle the progress view and the scroll view opposite to each
	 * other, so only one of them is visible at a time.
	 */
	@Override
	public void showData() {
		progressBar.setVisibility(View.GONE);
		scroll_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		scroll_view.setVisibility(View.GONE);
	}

	/**
	 * Replaces the scroll view's touch listener. onTouch returns the flag, and returning true
	 * consumes the event before NestedScrollView handles it, so true freezes scrolling and false
	 * restores it.
	 */
	private void allowScrollView(Boolean flag) {
		scroll_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return flag;
			}
		});
	}

	/**
	 * Animates both tooltip variants, because either one may be the visible one. Each end listener
	 * runs the same cleanup, so whichever finishes first hides both variants and all dim layers,
	 * and clears isFirstLaunch so the tooltip does not come back.
	 */
	private void performCityToolTipAnimation() {
		rrToolTip.animate()
				.translationY(0)
				.alpha(0.0f)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						allowScrollView(false);
						isFirstLaunch = false;
						rrToolTiprev.setVisibility(View.GONE);
						rrToolTip.setVisibility(View.GONE);
						bac_dim_layout.setVisibility(View.GONE);
						bac_dim_layout1.setVisibility(View.GONE);
						bac_dim_layout2.setVisibility(View.GONE);
					}
				});

		rrToolTiprev.animate()
				.translationY(0)
				.alpha(0.0f)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						allowScrollView(false);
						isFirstLaunch = false;
						rrToolTiprev.setVisibility(View.GONE);
						rrToolTip.setVisibility(View.GONE);
						bac_dim_layout.setVisibility(View.GONE);
						bac_dim_layout1.setVisibility(View.GONE);
						bac_dim_layout2.setVisibility(View.GONE);
					}
				});
	}


	@Override
	protected void onResume() {
		super.onResume();
		Logr.d(TAG, "onResume");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logr.d(TAG, "onDestroy");
		// Unregistering matches the register call in onCreate.
		EventBus.getDefault().unregister(this);
		// Cancels a pending popularity-tooltip hide, so that it does not run against this
		// activity's views after destroy.
		if (myRunnable != null)
			myHandler.removeCallbacks(myRunnable);
	}

	private void getData() {
		actionBarBack.setVisibility(View.VISIBLE);
		// The back arrow just finishes the activity, without setting a result.
		actionBarBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// The app-state user may be null; the email and photo branches below check for null before
		// using it.
		user = BrivoNexApplication.getInstance().getAppState().getUser();
		Bundle extras = getIntent().getExtras();
		boolean isRegistration = extras.getBoolean("isRegistration", false);
		boolean uploadMalePhoto = extras.getBoolean("uploadMalePhoto", false);
		String title = extras.getString("title", null);
		String action = extras.getString("action", null);
		Logr.d(TAG, "isRegistration: " + isRegistration);
		// The presenter is started with the user and the registration flag before any action sheet
		// opens.
		myProfilePresenter.start(user, isRegistration);

		openEditMyProfileFromActions(action);

		// Both branches set the same title; only a registration launch also records the
		// self_profile_viewed analytics event.
		if (isRegistration) {
			Analytics.track("self_profile_viewed");
			actionBarTitle.setText(title);
		} else {
			actionBarTitle.setText(title);
		}
		if (user != null) {
			// For a verified email, shows a green tick, hides the edit pencil and disables the
			// email container. A disabled view gets no click callback, so taps no longer reach the
			// presenter.
			if (user.emailVerified) {
				alertEmail.setVisibility(View.VISIBLE);
				alertEmail.setImageResource(R.drawable.verify_tick);
				alertEmail.setColorFilter(getResources().getColor(R.color.green_item_color));
				editEmailButton.setVisibility(View.INVISIBLE);
				emailContainer.setEnabled(false);
				// Prefers the stored email and falls back to user.email. If both are empty,
				// emailTv keeps its current text.
				email = SharedPrefManager.newInstance().getString(TAG_EMAIL);
				if (!CollectionUtil.isEmptyValue(email)) {
					emailTv.setText(email);
					// AND with the inverted flag clears only the underline bit and leaves the
					// other paint flags as they are.
					emailTv.setPaintFlags(emailTv.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
				} else {
					if (user != null && !CollectionUtil.isEmptyValue(user.email)) {
						emailTv.setText(user.email);
						emailTv.setPaintFlags(emailTv.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
					}
				}
			} else {
				// For an unverified email, shows a blue, underlined "add your email" prompt and
				// enables the container so that a tap starts the email flow.
				emailTv.setTextColor(getResources().getColor(R.color.launch_screen_blue));
				editEmailButton.setVisibility(View.VISIBLE);
				emailContainer.setEnabled(true);
				emailTv.setText(getResources().getString(R.string.add_your_email_address));
				emailTv.setPaintFlags(emailTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}

		}
		// A photo prompt appears only when the photo config asks for a picture and newFlow is off.
		// uploadMalePhoto takes priority over isRegistration, and a launch with neither flag shows
		// no prompt.
		if (user != null && user.photoConfig != null && user.photoConfig.askPicture && !user.photoConfig.newFlow) {
			if (uploadMalePhoto) {
				uploadMalePhoto();
				Logr.d(TAG, "uploadMalePhoto: ");

			} else if (isRegistration) {
				Logr.d(TAG, "uploadFemalePhoto: ");
				uploadFemalePhoto();
			}
		}

		// A registration launch shows the referral entry in place of the get-started button;
		// hideReferralView swaps them back later.
		if (isRegistration) {
			applyReferralLayout.setVisibility(View.VISIBLE);
			letGetStarted.setVisibility(View.GONE);
		} else {
			// The cast requires tagLineView's parent to be a RelativeLayout. The 10 passed to
			// setMargins is a raw pixel value for the bottom margin.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tagLineView.getLayoutParams();
			params.setMargins(0, 0, 0, 10);
			tagLineView.setLayoutParams(params);
		}
	}

	@Override
	public void showError(String msg) {
		ToastUtil.error(mContext, msg);
	}

	/**
	 * The adapter also serves as the page-change listener. An offscreen limit of 4 keeps up to
	 * four pages on each side of the current one alive. Any exception, for example from a null
	 * list, is logged and the screen carries on without a gallery.
	 */
	@Override
	public void showMedia(ArrayList<String> arrMedia, boolean hasFace) {
		try {
			adapter = new NewMyProfileAdapter(this, arrMedia, hasFace);
			viewPager.setAdapter(adapter);
			viewPager.setOffscreenPageLimit(4);
			viewPager.addOnPageChangeListener(adapter);
			// A single photo needs no page dots, so the indicator is hidden. With more than one
			// photo (or with an empty list) the tabs are linked to the pager.
			if (arrMedia.size() == 1) {
				tabLayout.setVisibility(View.GONE);
			} else {
				tabLayout.setVisibility(View.VISIBLE);
				tabLayout.setupWithViewPager(viewPager, true);
			}
		} catch (Exception ex) {
			Logr.d(TAG, "showMedia: " + ex.getMessage());
		}
	}

	@Override
	public void showPhotosIndicator() {
		tabLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showTrustMeter(TrustMeter trustMeter) {
		fbContainer.setVisibility(View.VISIBLE);
		phoneContainer.setVisibility(View.VISIBLE);
		linkedinContainer.setVisibility(View.VISIBLE);
		photoContainer.setVisibility(View.VISIBLE);
		endorsementContainer.setVisibility(View.VISIBLE);
		if (trustMeter.getCredVerified()) {
			tvTrustScore.setText("100%");
		} else if (trustMeter.getTrustScore() > 0) {
			tvTrustScore.setText(trustMeter.getTrustScore() + "%");
		} else {
			tvTrustScore.setText("0%");
		}
		Picasso.get().load(R.drawable.score_active).into(tsProgressCenterIv);

		// The icon in the fb view follows emailVerified. fbCount is hidden when the email is not
		// verified and is left untouched when it is.
		if (trustMeter.getEmailVerified()) {
			Picasso.get().load(R.drawable.other_verified_green).into(fb);
		} else {
			fbCount.setVisibility(View.INVISIBLE);
			Picasso.get().load(R.drawable.other_verified).into(fb);
		}
		if (trustMeter.getMobileVerified()) {
			Picasso.get().load(R.drawable.mobile_active).into(phone);
		} else {
			Picasso.get().load(R.drawable.mobile_inactive).into(phone);
		}
		if (trustMeter.getLinkedinVerified()) {
			linedinText.setVisibility(View.INVISIBLE);
			Picasso.get().load(R.drawable.linkedin_active).into(linkedin);
		} else {
			linedinText.setVisibility(View.INVISIBLE);
			Picasso.get().load(R.drawable.linkedin_inactive).into(linkedin);
		}
		if (trustMeter.getIdVerified()) {
			Picasso.get().load(R.drawable.id_active).into(photo);
		} else {
			Picasso.get().load(R.drawable.id_inactive).into(photo);
		}
		if (trustMeter.getSelfieVerified()) {
			endorsementText.setVisibility(View.INVISIBLE);
			endorsementText.setTextColor(Color.parseColor("#000000"));
			endorsementText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fb_mutual_friends_dark, 0);
			Picasso.get().load(R.drawable.selfie_active).into(endorsement);
		} else {
			endorsementText.setVisibility(View.INVISIBLE);
			Picasso.get().load(R.drawable.selfie_inactive).into(endorsement);
		}
	}

	@Override
	public void showTrustProgress(Integer score) {
		trustScoreProgressbar.setProgress(score,false);
	}

	@Override
	public void showBio(String bio) {
		addBioContainer.setVisibility(View.GONE);
		bioContainer.setVisibility(View.VISIBLE);
		bioTv.setText(bio);
	}

	@Override
	public void hideBio() {
		addBioContainer.setVisibility(View.VISIBLE);
		bioContainer.setVisibility(View.GONE);
	}

	@Override
	public void fillBio() {
		addBioContainer.setVisibility(View.VISIBLE);
		bioContainer.setVisibility(View.GONE);
	}

	/**
	 * Lays the hashtag chips out left to right with Flexbox, wrapping them onto new rows from the
	 * start edge, and swaps the add link for the list and its edit layout.
	 */
	@Override
	public void showHashTags(ArrayList<HashTagsPicsModel> hashTags) {
		hashtagSize = hashTags.size();
		Log.e(TAG, "hashtagSize" + hashtagSize);
		recyclerViewHashtags.setVisibility(View.VISIBLE);
		addHashtag.setVisibility(View.GONE);
		hashtags_edit_layout.setVisibility(View.VISIBLE);
		FlexboxLayoutManager layoutManagera = new FlexboxLayoutManager(this);
		layoutManagera.setFlexDirection(FlexDirection.ROW);
		layoutManagera.setJustifyContent(JustifyContent.FLEX_START);
		layoutManagera.setAlignItems(AlignItems.FLEX_START);
		recyclerViewHashtags.setLayoutManager(layoutManagera);
		recyclerviewAdapterHashTagsPics = new HashTagAdapter(hashTags);
		recyclerViewHashtags.setAdapter(recyclerviewAdapterHashTagsPics);
	}

	/**
	 * Empty state: shows an underlined add link in place of the list; the edit layout's visibility
	 * is not touched.
	 */
	@Override
	public void addHashTag() {
		recyclerViewHashtags.setVisibility(View.GONE);
		addHashtag.setVisibility(View.VISIBLE);
		addHashtag.setPaintFlags(addHashtag.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

	}

	/**
	 * An empty designation leaves the text view's earlier visibility and text unchanged.
	 */
	@Override
	public void showDesignation(String designation) {
		if (!CollectionUtil.isEmptyValue(designation)) {
			profileWorkDesignationSalaryTv.setVisibility(View.VISIBLE);
			profileWorkDesignationSalaryTv.setText(designation);
		}

	}

	/**
	 * With flag false the text is styled as a blue, underlined link; with flag true it is plain
	 * text in the category colour. The text itself is set in both cases.
	 */
	@Override
	public void showCompanyName(String companyName, boolean flag) {
		if (!flag) {
			profileWorkCompaniesLay.setTextColor(getResources().getColor(R.color.launch_screen_blue));
			profileWorkCompaniesLay.setPaintFlags(profileWorkCompaniesLay.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			profileWorkCompaniesLay.setText(companyName);
		} else {
			profileWorkCompaniesLay.setText(companyName);
			profileWorkCompaniesLay.setPaintFlags(profileWorkCompaniesLay.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
			profileWorkCompaniesLay.setTextColor(getResources().getColor(R.color.category_percent_color));

		}

	}

	@Override
	public void showEducation(String education) {
		profileEduHighestTv.setVisibility(View.VISIBLE);
		profileEduHighestTv.setText(education);
	}

	/**
	 * Same styling rule as showCompanyName: flag false gives a blue underlined link and flag true
	 * gives plain text.
	 */
	@Override
	public void showEducationPlace(String educationPlace, boolean flag) {
		if (!flag) {
			profileEduPlacesLay.setTextColor(getResources().getColor(R.color.launch_screen_blue));
			profileEduPlacesLay.setPaintFlags(profileEduPlacesLay.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			profileEduPlacesLay.setText(educationPlace);
		} else {
			profileEduPlacesLay.setText(educationPlace);
			profileEduPlacesLay.setPaintFlags(profileEduPlacesLay.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
			profileEduPlacesLay.setTextColor(getResources().getColor(R.color.category_percent_color));

		}

	}

	/**
	 * Converts the stored height from inches to centimetres and rounds it: "68" gives 68 × 2.54 =
	 * 172.72, shown as "173 cm". A height that is not a whole number makes Integer.parseInt throw
	 * NumberFormatException, which is not caught here.
	 */
	@Override
	public void showPersonalDetails(User user) {
		if (user.userData != null) {
			if (!CollectionUtil.isEmptyValue(user.userData.height)) {
				int cms = (int) Math.round(Integer.parseInt(user.userData.height) * 2.54);
				nameAgeHeight.setText(user.fname + ", " + user.userData.age + ", " + cms + " cm");
			} else {
				nameAgeHeight.setText(user.fname + ", " + user.userData.age);
			}
			// Cities are set only when non-empty and are styled as blue underlined links; city and
			// fromCity are both in the click list.
			if (!(CollectionUtil.isEmptyValue(user.userData.city))) {
				city.setText(user.userData.city);
				city.setTextColor(getResources().getColor(R.color.launch_screen_blue));
				city.setPaintFlags(city.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}
			if (!(CollectionUtil.isEmptyValue(user.userData.homeCityname))) {
				fromCity.setText(user.userData.homeCityname);
				fromCity.setTextColor(getResources().getColor(R.color.launch_screen_blue));
				fromCity.setPaintFlags(fromCity.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}
			if (user.userData.is_nri) {
				nriFlagIv.setVisibility(View.VISIBLE);
			} else {
				nriFlagIv.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showPopularity(boolean isSelectMember) {
		if (isSelectMember) {
			popularityContainer.setVisibility(View.VISIBLE);
			selectBoostedContainer.setVisibility(View.GONE);
			boostButtonImage.setVisibility(View.GONE);
		} else {
			popularityContainer.setVisibility(View.VISIBLE);
			selectBoostedContainer.setVisibility(View.GONE);
			boostButtonImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void hidePopularity() {
		popularityContainer.setVisibility(View.GONE);
	}

	/**
	 * Gives the black bar a fixed 10 dp width with a layout weight equal to the score, so a score
	 * of 3 gets weight 3.0. Scores 1 to 4 show grey high and pink low, 5 shows both pink labels,
	 * and 0 shows both grey labels. Any other value leaves the bar and the labels unchanged.
	 */
	@Override
	public void showPopularityScore(Integer userScore) {
		popularityBarContainer.setVisibility(View.VISIBLE);
		if (userScore > 0 && userScore < 5) {
			ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT, userScore);
			blackBar.setLayoutParams(layoutParams);
			greyLow.setVisibility(View.INVISIBLE);
			greyHigh.setVisibility(View.VISIBLE);
			pinkLow.setVisibility(View.VISIBLE);
			pinkHigh.setVisibility(View.INVISIBLE);
		} else if (userScore == 5) {
			ViewGroup.LayoutParams layoutParams =
					new LinearLayout.LayoutParams(UiUtils.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT, userScore);
			blackBar.setLayoutParams(layoutParams);
			greyLow.setVisibility(View.INVISIBLE);
			greyHigh.setVisibility(View.INVISIBLE);
			pinkLow.setVisibility(View.VISIBLE);
			pinkHigh.setVisibility(View.VISIBLE);
		} else if (userScore == 0) {
			ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT, userScore);
			blackBar.setLayoutParams(layoutParams);
			greyLow.setVisibility(View.VISIBLE);
			greyHigh.setVisibility(View.VISIBLE);
			pinkLow.setVisibility(View.INVISIBLE);
			pinkHigh.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void hidePopularityScore() {
		popularityBarContainer.setVisibility(View.GONE);
	}

	@Override
	public void showPopularityText(String text) {
		popularitySuggestion.setVisibility(View.VISIBLE);
		popularitySuggestion.setText(text);
	}

	@Override
	public void hidePopularityText() {
		popularitySuggestion.setVisibility(View.GONE);
	}

	/**
	 * showBoost and hideBoost only set the two texts; neither one changes any visibility.
	 */
	@Override
	public void showBoost(String upgrade_ctaText, String icon) {
		countViews.setText(upgrade_ctaText);
		countViewsText.setText(icon);

	}

	@Override
	public void hideBoost(String upgrade_ctaText, String icon) {
		countViews.setText(upgrade_ctaText);
		countViewsText.setText(icon);

	}

	@Override
	public void hidePopularityTooltip() {
		activityDashboardTooltipBox.setVisibility(View.GONE);
	}

	/**
	 * Shows the tooltip box and posts a runnable that hides it 2000 ms later. The runnable is kept
	 * in a field so onDestroy can cancel it.
	 */
	@Override
	public void showPopularityTooltip() {
		activityDashboardTooltipBox.setVisibility(View.VISIBLE);
		myRunnable=new Runnable() {
			@Override
			public void run() {
				activityDashboardTooltipBox.setVisibility(View.GONE);
			}
		};
		myHandler.postDelayed(myRunnable,2000);
	}

	@Override
	public void showLetGetStart() {
		letGetStarted.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNotLetGetStart() {
		letGetStarted.setVisibility(View.GONE);
	}

	/**
	 * Same effect as the private uploadMalePhoto: hides the profile content and the get-started
	 * button and shows the photo upload layout.
	 */
	@Override
	public void showMaleUploadPhoto() {
		actionBarTitle.setText(getResources().getString(R.string.profiles));
		content.setVisibility(View.GONE);
		letGetStarted.setVisibility(View.GONE);
		uploadPhotoLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads the user field set in getData, then hides the skip button when the photo config does
	 * not allow skipping (skip is false).
	 */
	@Override
	public void showFemaleUploadPhoto() {
		actionBarTitle.setText(getResources().getString(R.string.profiles));
		content.setVisibility(View.GONE);
		letGetStarted.setVisibility(View.GONE);
		skipLayout.setVisibility(View.VISIBLE);
		Picasso.get().load(R.drawable.camera).noFade().into(photoUploadIv);
		if (user.photoConfig != null && !user.photoConfig.skip)
			photoPvCloseButtonSkip.setVisibility(View.GONE);
	}

	/**
	 * Inside skipLayout, replaces the main upload nudge with the skipped-state view.
	 */
	@Override
	public void showSkip() {
		skipLayout.setVisibility(View.VISIBLE);
		photoUploadNudgeMainView.setVisibility(View.GONE);
		photoUploadNudgeSkippedView.setVisibility(View.VISIBLE);

	}

	/**
	 * Both showNoThanks and showSuggestionProfile open the main screen and finish this one, so
	 * Back does not return to the profile.
	 */
	@Override
	public void showNoThanks() {
		photoUploadNudgeSkippedView.setVisibility(View.GONE);
		Intent intent = new Intent(NewMyProfileActivity.this, TMMainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void showSuggestionProfile() {
		letGetStarted.setVisibility(View.GONE);
		Intent intent = new Intent(NewMyProfileActivity.this, TMMainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void showUnderReview() {
		underReview.setVisibility(View.VISIBLE);
		icReport.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideUnderReview() {
		underReview.setVisibility(View.GONE);
	}

	/**
	 * Builds a non-cancelable dialog from a custom title layout; only the OK button closes it.
	 */
	@Override
	public void showUnderReviewDialog() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewInflated = inflater.inflate(R.layout.my_under_review_title, null);
		builder = new AlertDialog.Builder(mContext).setView(viewInflated);
		builder.setCancelable(false);
		builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog1 = builder.create();
		dialog1.show();
		// getButton returns the button only after show(), which is why the button is restyled
		// here: stretched to full width, centred and recoloured.
		Button okbutton = dialog1.getButton(AlertDialog.BUTTON_POSITIVE);
		LinearLayout.LayoutParams positiveButtonLL = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		positiveButtonLL.gravity = Gravity.CENTER;
		okbutton.setLayoutParams(positiveButtonLL);
		okbutton.setTextColor(getResources().getColor(R.color.colorTertiary));
	}

	/**
	 * Hides the soft keyboard using the referral field's window token, then replaces the referral
	 * layout with the get-started button.
	 */
	@Override
	public void hideReferralView() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(referralCode.getWindowToken(), 0);
		applyReferralLayout.setVisibility(View.GONE);
		letGetStarted.setVisibility(View.VISIBLE);
	}

	/**
	 * Picks the badge by comparing the app-state user's select type, ignoring case, with the VIP
	 * and SELECT_PLUS package names; any other type gets the plain select icon. user.select and
	 * its type must be non-null here.
	 */
	@Override
	public void showSelectTag() {
		selectIcon.setVisibility(View.VISIBLE);
		User aUser = BrivoNexApplication.getInstance().getAppState().getUser();
		if (aUser.select.type.equalsIgnoreCase(ProductPackages.VIP.getPackageName())) {
			selectIcon.setImageResource(R.drawable.ic_vip);
		} else if (aUser.select.type.equalsIgnoreCase(ProductPackages.SELECT_PLUS.getPackageName())) {
			selectIcon.setImageResource(R.drawable.ic_select_plus);
		} else {
			selectIcon.setImageResource(R.drawable.ic_select);
		}
	}

	@Override
	public void hideSelectTag() {
		selectIcon.setVisibility(View.GONE);
	}

	@Override
	public void showTrustAlert() {
	}

	@Override
	public void hideTrustAlert() {
	}

	@Override
	public void showAlertWorkEdu(Integer code) {
	}

	/**
	 * Shows the additional info in a vertical grid with two columns. Nested scrolling is turned
	 * off so the grid moves with the outer NestedScrollView instead of scrolling on its own. The
	 * tag line is hidden whenever the grid is shown.
	 */
	@Override
	public void showAdditionalInfo(ArrayList<AdditionalInfoModel> arrAdditionalInfo) {
		Logr.d(TAG, "showAdditionalInfo: " + arrAdditionalInfo.size());
		recyclerView.setVisibility(View.VISIBLE);
		tagLine.setVisibility(View.GONE);
		editAdditionInfoIc.setVisibility(View.VISIBLE);
		additionalInfoAdapter = new AdditionalInfoAdapter(this, arrAdditionalInfo, "my_profile_screen");
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(additionalInfoAdapter);
		additionalInfoAdapter.notifyDataSetChanged();
	}

	@Override
	public void hideAdditionalInfo() {
		recyclerView.setVisibility(View.GONE);
		tagLine.setVisibility(View.GONE);
		editAdditionInfoIc.setVisibility(View.GONE);
	}

	/**
	 * One handler covers every listed id. It passes the tapped view and the trimmed referral text
	 * to the presenter, which chooses the action by view id.
	 */
	@OnClick({R.id.view_pager, R.id.pics_change_container, R.id.edit_details_layout, R.id.trustscore_container,
			R.id.activity_dashboard_tooltip_icon, R.id.bio_container, R.id.hashtags_container, R.id.popularity_container,
			R.id.work_container, R.id.education_container, R.id.let_get_started, R.id.photo_upload_iv,
			R.id.photo_pv_close_button_skip, R.id.photo_and_pv_nudge_skip_add_profile_pic,
			R.id.photo_and_pv_nudge_skip_cancel, R.id.upload_photo, R.id.under_review_lay, R.id.fb_container,
			R.id.phone_container, R.id.linkedin_container, R.id.photo_container, R.id.endorsement_container,
			R.id.trust_score_progressbar, R.id.tm_select_label, R.id.select_plus_tag, R.id.boost_layout,
			R.id.email_container, R.id.cross_button, R.id.donot_hv_referral, R.id.apply_button, R.id.add_bio_container,
			R.id.edit_addition_info_ic, R.id.fromCity, R.id.editLocation, R.id.city, R.id.ivEditheight,
			R.id.work_info_change_button, R.id.profile_work_companies_lay, R.id.rrToolTipVaccine,
			R.id.edu_info_change_button, R.id.profile_edu_places_lay, R.id.rrToolTip, R.id.rrToolTiprev,
			R.id.tvCredVerifyTitle, R.id.rrCredScore})
	public void onViewClicked(View view) {
		myProfilePresenter.onClick(view, referralCode.getText().toString().trim());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((data != null) && (data.getExtras() != null)) {
			Logr.d(TAG, "onActivityResult");
		}
	}

	private void uploadMalePhoto() {
		actionBarTitle.setText(getResources().getString(R.string.profiles));
		content.setVisibility(View.GONE);
		letGetStarted.setVisibility(View.GONE);
		uploadPhotoLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Same as showFemaleUploadPhoto, except that it also checks the user field for null before
	 * reading the photo config.
	 */
	private void uploadFemalePhoto() {
		actionBarTitle.setText(getResources().getString(R.string.profiles));
		content.setVisibility(View.GONE);
		letGetStarted.setVisibility(View.GONE);
		skipLayout.setVisibility(View.VISIBLE);
		Picasso.get().load(R.drawable.camera).noFade().into(photoUploadIv);
		if (user != null) {
			if (user.photoConfig != null && !user.photoConfig.skip)
				photoPvCloseButtonSkip.setVisibility(View.GONE);
		}
	}

	/**
	 * Requires a successful event carrying a Boolean; data of another type would throw
	 * ClassCastException at the cast. When that Boolean is true and a user is attached, the event
	 * refreshes the additional-info grid and shows the badge only if the user is not under review
	 * and has a badge URL.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MyProfileCatEvent event) {
		Logr.d(TAG, "MyProfileCatEvent : ");
		if (BaseEvent.eventSuccessData(event)) {
			boolean isShowAdditionInfo = (boolean) event.getData();
			User aUser = event.getUser();
			if (isShowAdditionInfo && (aUser != null)) {

				if (!CollectionUtil.isEmpty(aUser.additionalInfo)) {
					showAdditionalInfo(aUser.additionalInfo);
				} else
					hideAdditionalInfo();

				if (!aUser.underReview && (aUser.badge != null) && !CollectionUtil.isEmptyValue(aUser.badge.getBadge_url()))
					showVaccinatedTag();
				else
					hideVaccinatedTag();
			}
		}
	}

	/**
	 * A valid select result refetches the user through the presenter; the buy flag is read but
	 * does not affect the outcome.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SelectEvent event) {
		Logr.d(TAG, "SelectEvent : ");
		if (BaseEvent.eventSuccessData(event)) {
			boolean isValid = (boolean) event.getData();
			boolean isBuy = event.isBuySelect();
			if (isValid)
				callProfileApi();
		}
	}

	/**
	 * Updates the user field and the email row to the verified look. It does not write to
	 * SharedPrefManager, and it leaves the edit pencil and the container state as they were.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EmailVerifyEvent emailVerifyEvent) {
		Logr.d(TAG, "EmailVerifyEvent : ");
		if (BaseEvent.eventSuccessData(emailVerifyEvent)) {
			String email = emailVerifyEvent.getEmail();
			if (!CollectionUtil.isEmptyValue(email)) {
				user.email = email;
				emailTv.setText(email);
				emailTv.setPaintFlags(emailTv.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
				alertEmail.setVisibility(View.VISIBLE);
				alertEmail.setImageDrawable(getDrawable(R.drawable.verify_tick));
				alertEmail.setColorFilter(getResources().getColor(R.color.green_item_color));
			}
		}
	}

	/**
	 * Hides only the first dim layer.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(BackDImLayoutEvent backDImLayoutEvent) {
		Log.e(TAG, "BackDImLayoutEvent : ");
		if (BaseEvent.eventSuccessData(backDImLayoutEvent)) {
			bac_dim_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Any successful CallUserAPIEvent triggers a fresh user fetch.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CallUserAPIEvent callUserAPIEvent) {
		Log.e(TAG, "callUserAPIEvent : ");
		if (BaseEvent.eventSuccessData(callUserAPIEvent)) {
			callProfileApi();
		}
	}

	/**
	 * Each show...Sheet method builds a fragment, passes the source or mode keys that fragment
	 * reads, and hands it to pushFragment under its own tag.
	 */
	@Override
	public void showEditBioSheet() {
		EditAboutMeFragment editBioFragment = new EditAboutMeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("source", "edit_profile");
		pushFragment("showEditBioSheet", editBioFragment, bundle);
	}

	@Override
	public void showEditHeightSheet() {
		EditHeightFragment editHeightFragment = new EditHeightFragment();
		Bundle bundle = new Bundle();
		pushFragment("showEditHeightSheet", editHeightFragment, bundle);
	}

	@Override
	public void showEditDesignationSheet() {
		EditDesignationFragment editDesignationFragment = new EditDesignationFragment();
		Bundle bundle = new Bundle();
		bundle.putString("source", "pencil");
		bundle.putString("showEditDesignationSheet", "showEditDesignationSheet");
		pushFragment("showEditDesignationSheet", editDesignationFragment, bundle);
	}

	@Override
	public void showEditIncomeSheet() {
		EditIncomeFragment editIncomeFragment = new EditIncomeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("source", "pencil");
		pushFragment("showEditIncomeSheet", editIncomeFragment, bundle);
	}

	@Override
	public void showLiveEditLocationSheet() {
		Bundle bundle = new Bundle();
		// Both location sheets use EditFromLocationFragment; the EditLocationSheet value "LiveIn"
		// or "From" selects which city is being edited.
		EditFromLocationFragment editIncomeFragment = new EditFromLocationFragment();
		bundle.putString("EditLocationSheet", "LiveIn");
		pushFragment("showLiveEditLocationSheet", editIncomeFragment, bundle);
	}

	/**
	 * Fades the city tooltip first, which also clears isFirstLaunch, then opens the sheet and
	 * hides the tooltip and the first dim layer straight away.
	 */
	@Override
	public void showFromEditLocationSheet() {
		performCityToolTipAnimation();
		Bundle bundle = new Bundle();
		EditFromLocationFragment editIncomeFragment = new EditFromLocationFragment();
		bundle.putString("EditLocationSheet", "From");
		pushFragment("showFromEditLocationSheet", editIncomeFragment, bundle);
		rrToolTip.setVisibility(View.GONE);
		bac_dim_layout.setVisibility(View.GONE);
	}

	@Override
	public void showEditEducationFlowSheet() {
		EditEducationFragment editEducationFragment = new EditEducationFragment();
		Bundle bundle = new Bundle();
		bundle.putString("showEditEducationFlowSheet", "education");
		bundle.putString("source", "pencil");
		pushFragment("showEditEducationFlowSheet", editEducationFragment, bundle);
	}

	/**
	 * Uses the same tag as showEditEducationFlowSheet but leaves out the
	 * showEditEducationFlowSheet bundle key.
	 */
	@Override
	public void showEditEducationSheet() {
		EditEducationFragment editEducationFragment = new EditEducationFragment();
		Bundle bundle = new Bundle();
		bundle.putString("source", "pencil");
		pushFragment("showEditEducationFlowSheet", editEducationFragment, bundle);
	}

	@Override
	public void showEditCollegeSheet() {
		EditCollegeNameFragment editCollegeNameFragment = new EditCollegeNameFragment();
		Bundle bundle = new Bundle();
		bundle.putString("showEditCollegeFlowSheet", "collegeName");
		bundle.putString("source", "pencil");
		pushFragment("showEditCollegeFlowSheet", editCollegeNameFragment, bundle);
	}


	@Override
	public void verifyEmailByTrustBuilder() {
		EmailTrustFragment fragment = new EmailTrustFragment();
		Bundle bundle = new Bundle();
		bundle.putString("verifyEmailByTrustBuilder", "verifyEmailByTrustBuilder");
		pushFragment("verifyEmailByTrustBuilder", fragment, bundle);
	}

	@Override
	public void showEditHashtagSheet() {
		EditHashTagsFragment editHashTagsPicsFragment = new EditHashTagsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("screen", "edit_profile");
		pushFragment("showEditHashtagSheet", editHashTagsPicsFragment, bundle);
	}


	/**
	 * Replaces whatever is in fragment_container with a slide-up animation. Adding to the back
	 * stack lets Back close the sheet. commitAllowingStateLoss does not throw when called after
	 * onSaveInstanceState, but the transaction may then be lost if the activity is recreated.
	 */
	private void pushFragment(String tag,
							  Fragment fragment,
							  Bundle bundle) {
		bac_dim_layout.setVisibility(View.GONE);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.slide_up_anim, R.anim.slide_out_anim);
		fragment.setArguments(bundle);
		ft.replace(R.id.fragment_container, fragment, tag);
		ft.addToBackStack(null);
		ft.commitAllowingStateLoss();
	}


	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public void hideVaccinatedTag() {
		vaccinatedIcon.setVisibility(View.GONE);

	}

	/**
	 * Loads the badge image from the app-state user's badge URL; aUser.badge must be non-null when
	 * this is called.
	 */
	@Override
	public void showVaccinatedTag() {
		vaccinatedIcon.setVisibility(View.VISIBLE);

		User aUser = BrivoNexApplication.getInstance().getAppState().getUser();
		if (!CollectionUtil.isEmptyValue(aUser.badge.getBadge_url())) {
			Picasso.get().load(aUser.badge.getBadge_url()).into(vaccinatedIcon);
		}
	}

	/**
	 * Fades the blue tooltip, then starts AdditionalDetailsActivity for each additional-info entry
	 * whose questionId equals the badge question id. It passes the whole list, the matching
	 * position and the source. user.badge must be non-null once the list is non-empty.
	 */
	@Override
	public void openAdditionalInfoVaccination(String source) {
		performcovidToolTipAnimation();
		User user = BrivoNexApplication.getInstance().getAppState().getUser();
		if (user != null && !CollectionUtil.isEmpty(user.additionalInfo)) {
			for (int i = 0; i < user.additionalInfo.size(); i++) {
				if (user.additionalInfo.get(i).questionId.intValue() == user.badge.getBadge_question_id()) {
					additionalInfoPos = i;
					Logr.d(TAG, "openAdditionalInfo: " + additionalInfoPos);
					Intent ii = new Intent(aActivity, AdditionalDetailsActivity.class);
					ii.putExtra("AdditionalInfo", user.additionalInfo);
					ii.putExtra("position", additionalInfoPos);
					ii.putExtra("source", source);
					aActivity.startActivity(ii);
				}
			}
		}
	}

	/**
	 * Verified layout: shows the score title and score row, hides the subtitle and the verify
	 * prompt, and greys the trust-score text.
	 */
	@Override
	public void showCredVerifiedLayout() {
		tvCredScoreTitle.setVisibility(View.VISIBLE);
		tvCredTitle.setText(getResources().getText(R.string.cred_member));
		tvCredTitle.setTextSize(17);
		tvCredSubTitle.setVisibility(View.GONE);
		rrCredScore.setVisibility(View.VISIBLE);
		tvCredVerifyTitle.setVisibility(View.GONE);
		tvTrustScore.setTextColor(getResources().getColor(R.color.light_gray));
	}

	/**
	 * Unverified layout: the reverse of showCredVerifiedLayout, with a verify prompt and black
	 * trust-score text.
	 */
	@Override
	public void showCredUnVerifiedLayout() {
		tvCredScoreTitle.setVisibility(View.GONE);
		tvCredTitle.setText(getResources().getText(R.string.cred_verify_profile));
		tvCredSubTitle.setVisibility(View.VISIBLE);
		rrCredScore.setVisibility(View.GONE);
		tvCredVerifyTitle.setVisibility(View.VISIBLE);
		tvTrustScore.setTextColor(getResources().getColor(R.color.black));
	}

	/**
	 * Starts the access SDK authorization with a request id made from the current time in
	 * milliseconds, as a decimal string. The result arrives at onAuthSuccess or onAuthFailure.
	 */
	@Override
	public void openBlankFragment() {
		CREDAccess.INSTANCE.authorize(this,
				new CREDAccessRequest("" + System.currentTimeMillis()));
	}

	/**
	 * Shows every verification row in its inactive state and greys the progress ring; the score
	 * text is not changed.
	 */
	@Override
	public void showBlankTrustMeterData() {
		fbContainer.setVisibility(View.VISIBLE);
		phoneContainer.setVisibility(View.VISIBLE);
		linkedinContainer.setVisibility(View.VISIBLE);
		photoContainer.setVisibility(View.VISIBLE);
		endorsementContainer.setVisibility(View.VISIBLE);
		fbCount.setVisibility(View.INVISIBLE);
		Picasso.get().load(R.drawable.other_verified).into(fb);
		Picasso.get().load(R.drawable.mobile_inactive).into(phone);
		linedinText.setVisibility(View.INVISIBLE);
		Picasso.get().load(R.drawable.linkedin_inactive).into(linkedin);
		Picasso.get().load(R.drawable.id_inactive).into(photo);
		endorsementText.setVisibility(View.INVISIBLE);
		Picasso.get().load(R.drawable.selfie_inactive).into(endorsement);
		trustScoreProgressbar.setProgressColor(ContextCompat.getColor(this, R.color.gray_all_e));
	}

	/**
	 * Only hides the layout; true leaves the current visibility as it is.
	 */
	@Override
	public void showCredLayout(Boolean isCredVisible) {
		if (!isCredVisible) {
			rrCredLayout.setVisibility(View.GONE);
			rrTrustScoreSeperator.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the packages dialog fragment under the tag "PackagesFragment".
	 */
	@Override
	public void invokePackagesView(String popupText,
								   String source,
								   String objectType) {
		PackagesFragment.newInstance(popupText, source, objectType).show(getSupportFragmentManager(), "PackagesFragment");
	}

	@Override
	public void callProfileApi() {
		myProfilePresenter.callUserApi();
	}

	/**
	 * Null or empty actions do nothing, and so does any string not listed below. Note that
	 * MY_PROFILE_COMPANY opens the income sheet, and MY_PROFILE_EMAIL opens the email trust
	 * fragment.
	 */
	private void openEditMyProfileFromActions(String action) {
		if (!CollectionUtil.isEmptyValue(action)) {
			Logr.d(TAG, "openEditMyProfileFromActions :" + action);
			switch (action) {
				case "MY_PROFILE_HEIGHT":
					showEditHeightSheet();
					break;
				case "MY_PROFILE_BIO":
					showEditBioSheet();
					break;
				case "MY_PROFILE_COMPANY":
					showEditIncomeSheet();
					break;
				case "MY_PROFILE_DESIGNATION":
					showEditDesignationSheet();
					break;
				case "MY_PROFILE_INSTITUTE":
					showEditCollegeSheet();
					break;
				case "MY_PROFILE_EDUCATION":
					showEditEducationFlowSheet();
					break;
				case "MY_PROFILE_LIVES_IN_LOCATION":
					showLiveEditLocationSheet();
					break;
				case "MY_PROFILE_FROM_LOCATION":
					showFromEditLocationSheet();
					break;
				case "MY_PROFILE_EMAIL":
					verifyEmailByTrustBuilder();
					break;
				case "MY_PROFILE_HASHTAGS":
					showEditHashtagSheet();
					break;
			}
		}
	}

	/**
	 * Sends the one-time code to the verify utility with source "edit_profile" and false as the
	 * trust-builder flag. The outcome comes back as a CredVerifyEvent.
	 */
	@Override
	public void onAuthSuccess(@NotNull CREDAccessResponse credAccessResponse) {
		CallVerifyTrustBuilderApiUtil.INSTANCE.verifyCred(mContext, credAccessResponse.getCode(), "edit_profile", false);
	}

	/**
	 * Starts a fresh copy of this screen as a non-registration launch and finishes the current
	 * one, so the profile reloads from scratch.
	 */
	private void refreshMyProfile() {
		startMyProfileActivity(mContext, mContext.getResources().getString(R.string.my_profile), false, false);
		finish();
	}

	/**
	 * Logs the SDK error string, shows a toast and records a failure event with source
	 * "edit_profile".
	 */
	@Override
	public void onAuthFailure(@NotNull CREDAccessError credAccessError) {
		Log.e(TAG, "onAuthSuccess: oneTimeCredCode=" + credAccessError.getErrorString());
		ToastUtil.error(this, getResources().getString(R.string.msg_credit_score_not_enough));
		Analytics.trustScoreCredFailed("edit_profile");
	}

	/**
	 * A verification that did not come from the trust builder restarts the screen through
	 * refreshMyProfile; one that came from the trust builder only sets the score text to "100%".
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CredVerifyEvent event) {
		if (BaseEvent.eventSuccessData(event)) {
			boolean isTrustBuilder = event.isTrustBuilder();
			if (!isTrustBuilder)
				refreshMyProfile();
			else {
				tvTrustScore.setText("100%");
			}
		}
	}
}
