/*
 * Binds one profile at a time into a reused set of views: instantiateItem either turns the card
 * into an ad slot or fills photos, header, work and education, hashtags, mutual friends, trust
 * score and favourites in turn. The view fields are bound in the constructor and released in
 * onDestroy, and the host forwards its lifecycle and network events so the ad view and ad reloads
 * follow the screen. Several flags persist between bindings (ad state, clicked ad, last-active
 * visibility, favourites tab), so callers set them before binding the next profile. Favourite tab
 * taps redraw only that section.
 */
package com.brivonex.android.app;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;
import com.brivonex.android.app.adapter.FavCustomRecyclerAdapter;
import com.brivonex.android.app.adapter.MatchesPagesViewPagerAdapter;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.modal.EducationModal;
import com.brivonex.android.app.modal.FavoriteDataModal;
import com.brivonex.android.app.modal.FbFriendModal;
import com.brivonex.android.app.modal.MatchesSysMesgModal;
import com.brivonex.android.app.modal.MyDetailModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.ProfileViewPagerModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.modal.VideoModal;
import com.brivonex.android.app.modal.WorkModal;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.CirclePageIndicator2;
import com.brivonex.android.app.utility.FBMutualFriendsHandler;
import com.brivonex.android.app.utility.FavoriteUtils;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fills the profile card (photos, name, work, education, favourites, trust score, mutual friends)
 * of the matches, single match and profile screens from a ProfileNewModal. On the user's own
 * profile the change buttons open the matching edit screens. The views are bound by
 * MatchesPageSetter_ViewBinding.
 */
public class MatchesPageSetter {

    /**
     * View fields filled by ButterKnife.bind in the constructor; they are null before it and are
     * cleared again by the unbind in onDestroy, so nothing may touch them after that.
     */
    View pics_change_button_blooper;
    TextView matches_page_match_name_age, matches_page_match_loc_height;
    View matches_page_match_celeb_status;
    ImageView matches_page_match_badge_image;
    TextView matches_page_match_last_login_time;
    View last_login_icon, last_login_container, fb_friend_container;
    TextView mutual_friend_count, mutual_events_description_tv;
    LinearLayout heading_container;
    View alert_work_edu, alert_favorites, sponsored_tv;
    ViewStub sponsored_event_detail_stub, profile_activity_dashboard_stub;
    View profile_activity_dashboard_card_bottom_border, cardView2, matches_page_setter_work_edu_card_bottom_border;
    TextView profile_work_designation_salary_tv, profile_work_companies_lay, profile_edu_highest_tv, profile_edu_places_lay;
    PublisherAdView mPublisherAdView;
    View mFavoritesCard;
    RecyclerView mFavoritesRecyclerView;
    View fav_movies_selected_lay, fav_movies_no_data_lay;
    ImageView fav_movies_selected_icon;
    View fav_movies_selected_line, fav_music_selected_lay, fav_music_no_data_lay;
    ImageView fav_music_selected_icon;
    View fav_music_selected_line, fav_books_selected_lay, fav_books_no_data_lay;
    ImageView fav_books_selected_icon;
    View fav_books_selected_line, fav_food_selected_lay, fav_food_no_data_lay;
    ImageView fav_food_selected_icon;
    View fav_food_selected_line, fav_misc_selected_lay, fav_misc_no_data_lay;
    ImageView fav_misc_selected_icon;
    View fav_misc_selected_line, mOthersTrustScoreContainer;
    ViewStub mMyTrustScoreCardStub;
    View my_trustscore_card_bottom_border;
    CirclePageIndicator2 indicator2;
    View matches_page_setter_card_view1, matches_page_scrim_lay, matches_page_setter_hashtags_container, profile_work_lay_id, profile_edu_lay_id;
    NestedScrollView category_item_scrollview;
    View category_image_container, height_layout, height_layout_2, parent_category_nudge, photo_visibility_layout;
    LinearLayout matches_page_setter_container;
    ViewGroup ad_container, ad_container_view;
    View mutual_friend_layout;
    ViewGroup matches_page_view_pager_lay;
    ImageView first_iv, second_iv, third_iv, fourth_iv;
    LinearLayout category_nudge_container;
    TextView category_count_tv;
    View mSelectDetailsBottomBorder, mBioBottomBorder, mSelectTag;
    LinearLayout mHandpickedTag;
    TextView mHandpickedWord;
    ImageView ivInstaSpark;
    /**
     * Edit buttons of every section; the constructor shows them only on the user's own profile.
     */
    List<View> changeViews;

    private final Activity aActivity;
    private final boolean isMyProfile;
    /**
     * Ads between profiles are shown only on the matches feed, never on a profile opened on its
     * own.
     */
    private final boolean isAdAllowed;
    private final FBMutualFriendsHandler mFBMutualFriendsHandler;
    private final Unbinder mUnbinder;
    /**
     * Created on the first setPhotos call and reused for every later profile this setter binds.
     */
    private MatchesPagesViewPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private FavCustomRecyclerAdapter mFavoritesAdapter;
    /**
     * The profile bound last; showFavorites reads its favourites map when a tab is tapped.
     */
    private ProfileNewModal mProfile;
    /**
     * Kept so onNetworkChanged can reload the ad without the caller passing the helper again.
     */
    private AdsHelper mAdsHelper;
    /**
     * isLastActiveShown is read only inside instantiateItem, so setIsLastActiveShown takes effect
     * at the next binding, not on the profile already shown.
     */
    private boolean isCurrentProfileAd = false, isAdClicked = false, isLastActiveShown = true;
    /**
     * Index 0 to 4 into the five favourites categories, matching FavoriteUtils.TAB_CATEGORY_KEYS
     * and its icon arrays; reset to 0 for each new profile.
     */
    private int mSelectedFavoriteIndex = 0;

    public MatchesPageSetter(Activity activity, View view, boolean isMyProfile, boolean isOthersProfile,
                             boolean isSingleProfile, boolean isInstaSparkProfile, int bottomPaddingDp,
                             View.OnClickListener fbClickListener, String sparkHash, String receiverId,
                             boolean isInstaSparkSent) {
        this.aActivity = activity;
        this.isMyProfile = isMyProfile;
        // Example: on the matches feed all three flags are false, so ads are allowed; any one of
        // them set turns ads off.
        this.isAdAllowed = !isMyProfile && !isOthersProfile && !isSingleProfile;
        // Must run before any view field is read; every line after it in the constructor relies on
        // the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // Keeps left, top and right padding and replaces only the bottom, converting dp to pixels;
        // passing 0 removes the bottom padding.
        matches_page_setter_container.setPadding(matches_page_setter_container.getPaddingLeft(),
                matches_page_setter_container.getPaddingTop(), matches_page_setter_container.getPaddingRight(),
                UiUtils.dpToPx(bottomPaddingDp));
        mFBMutualFriendsHandler = new FBMutualFriendsHandler(activity, mutual_friend_layout, fbClickListener);
        // Not every layout has this button, hence the null check before attaching the listener.
        View fbButton = view.findViewById(R.id.mutual_friends_button);
        if (fbButton != null) {
            fbButton.setOnClickListener(fbClickListener);
        }
        // The change buttons edit the user's own profile only.
        for (View changeView : changeViews) {
            changeView.setVisibility(isMyProfile ? View.VISIBLE : View.GONE);
        }
        ivInstaSpark.setVisibility(isInstaSparkProfile ? View.VISIBLE : View.GONE);
        // A spark already sent is shown at half opacity rather than hidden.
        ivInstaSpark.setAlpha(isInstaSparkSent ? 0.5f : 1f);
        mFavoritesRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; showFavorites supplies the list of the selected category through
        // changeData.
        mFavoritesAdapter = new FavCustomRecyclerAdapter(activity, null);
        mFavoritesRecyclerView.setAdapter(mFavoritesAdapter);
    }

    public FBMutualFriendsHandler getmFBMutualFriendsHandler() {
        return mFBMutualFriendsHandler;
    }

    /**
     * Both start hidden; reloadProfileAd and toggleCategoryNudgeVisibility show them later.
     */
    public void onCreate() {
        ad_container.setVisibility(View.GONE);
        category_nudge_container.setVisibility(View.GONE);
    }

    public void onStart() {
    }

    public void onResume() {
        mPublisherAdView.resume();
    }

    public void onPause() {
        mPublisherAdView.pause();
    }

    public void onStop() {
    }

    /**
     * The ad view is destroyed before unbind, because unbind clears the field that holds it.
     */
    public void onDestroy() {
        mPublisherAdView.destroy();
        mUnbinder.unbind();
    }

    /**
     * A profile ad that could not load for want of a network is tried again once it is back.
     */
    public void onNetworkChanged(NetworkChangeEvent event) {
        // All three must hold: network back, the current card is an ad slot, and a helper was
        // given at binding time.
        if (event.isConnected() && isCurrentProfileAd && mAdsHelper != null) {
            reloadProfileAd(mAdsHelper);
        }
    }

    /**
     * Binds one profile. A profile without any user id is the card that holds an ad between
     * profiles (see AdsUtility.prepareProfileNewModal); it gets the ad from adsHelper instead.
     */
    public void instantiateItem(ProfileNewModal profile, View.OnClickListener albumClickListener,
                                MatchesSysMesgModal sysMesgModal, MyDetailModal myDetailModal, AdsHelper adsHelper) {
        mProfile = profile;
        mAdsHelper = adsHelper;
        UserModal user = profile.getUser();
        // Example: on the feed with a helper, a profile whose own user id and its user's id are
        // both null becomes an ad card; the same profile on one's own profile screen is drawn as a
        // normal profile since isAdAllowed is false.
        isCurrentProfileAd = isAdAllowed && adsHelper != null && profile.getUserId() == null
                && (user == null || user.getUserId() == null);
        matches_page_setter_card_view1.setVisibility(isCurrentProfileAd ? View.GONE : View.VISIBLE);
        if (isCurrentProfileAd) {
            // A new ad card starts unclicked, so a click on an earlier ad does not stop this one
            // loading.
            isAdClicked = false;
            reloadProfileAd(adsHelper);
            // For an ad card none of the profile sections below is updated.
            return;
        }
        // The setter is reused, so an ad left from an earlier binding is cleared before a real
        // profile is drawn.
        stopProfileAd();
        setPhotos(profile, user, albumClickListener);
        if (user != null) {
            // join drops a missing part: a name with no age shows only the name, both present show
            // "name, age".
            matches_page_match_name_age.setText(join(", ", user.getName(), user.getAge()));
            matches_page_match_loc_height.setText(join(", ", user.getCity(), user.getHeight()));
            height_layout.setVisibility(Utility.isSet(user.getHeight()) ? View.VISIBLE : View.GONE);
            height_layout_2.setVisibility(height_layout.getVisibility());
            matches_page_match_celeb_status.setVisibility(user.isCelebStatus() ? View.VISIBLE : View.GONE);
            if (Utility.isSet(user.getBadgeUrl())) {
                matches_page_match_badge_image.setVisibility(View.VISIBLE);
                Picasso.get().load(user.getBadgeUrl()).into(matches_page_match_badge_image);
            } else {
                matches_page_match_badge_image.setVisibility(View.GONE);
            }
            matches_page_match_last_login_time.setText(user.getLastActive());
        }
        // Hidden on one's own profile, when the caller switched it off, when there is no user, or
        // when the value is empty.
        last_login_container.setVisibility(!isMyProfile && isLastActiveShown && user != null
                && Utility.isSet(user.getLastActive()) ? View.VISIBLE : View.GONE);
        sponsored_tv.setVisibility(profile.isSponsoredProfile() ? View.VISIBLE : View.GONE);
        mSelectTag.setVisibility(profile.isTMSelectMember() ? View.VISIBLE : View.GONE);
        mSelectDetailsBottomBorder.setVisibility(mSelectTag.getVisibility());
        mHandpickedTag.setVisibility(profile.isProfileHandpicked() ? View.VISIBLE : View.GONE);
        mBioBottomBorder.setVisibility(profile.isBioVisible() && Utility.isSet(profile.getmBio()) ? View.VISIBLE : View.GONE);
        photo_visibility_layout.setVisibility(isMyProfile && profile.isPhotoVisibilityToast() ? View.VISIBLE : View.GONE);
        if (isMyProfile && profile.isActivityDashBoardAvailable()) {
            // Making a ViewStub visible inflates its layout the first time; the stub is not hidden
            // again here.
            profile_activity_dashboard_stub.setVisibility(View.VISIBLE);
        }
        profile_activity_dashboard_card_bottom_border.setVisibility(isMyProfile && profile.isActivityDashBoardAvailable()
                ? View.VISIBLE : View.GONE);
        setWorkAndEducation(profile.getWork(), profile.getEducation());
        setHashtags(profile.getInterest());
        String[] events = profile.getEventNames();
        mutual_events_description_tv.setVisibility(events != null && events.length > 0 ? View.VISIBLE : View.GONE);
        mutual_events_description_tv.setText(events != null ? TextUtils.join(", ", events) : "");
        int friends = profile.getFbMutualFriendCount();
        // The container shows only for others with at least one mutual friend, though the count
        // text is set in all cases.
        fb_friend_container.setVisibility(!isMyProfile && friends > 0 ? View.VISIBLE : View.GONE);
        mutual_friend_count.setText(String.valueOf(friends));
        // The user's own trust score has a card of its own; others show it in the header.
        boolean hasTrustScore = profile.getTrustBuilder() != null && profile.getTrustBuilder().getTrustScore() > 0;
        mOthersTrustScoreContainer.setVisibility(!isMyProfile && hasTrustScore ? View.VISIBLE : View.GONE);
        if (isMyProfile) {
            // The user's own trust-score card is inflated whatever the score is.
            mMyTrustScoreCardStub.setVisibility(View.VISIBLE);
        }
        my_trustscore_card_bottom_border.setVisibility(isMyProfile ? View.VISIBLE : View.GONE);
        mSelectedFavoriteIndex = 0;
        showFavorites();
    }

    private void setPhotos(ProfileNewModal profile, UserModal user, View.OnClickListener albumClickListener) {
        // The pager is built in code and added once; later calls only swap its data.
        if (mViewPager == null) {
            mViewPager = new ViewPager(aActivity);
            mViewPager.setId(View.generateViewId());
            // Inserted as the first child, so the container's other children are drawn over it.
            matches_page_view_pager_lay.addView(mViewPager, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPagerAdapter = new MatchesPagesViewPagerAdapter(aActivity, isMyProfile, false);
        }
        String[] pics = user != null ? user.getOtherPics() : null;
        ArrayList<VideoModal> videos = user != null ? user.getVideoArray() : null;
        // An empty or missing video list is passed as null, not as an empty array.
        ProfileViewPagerModal[] pages = ProfileViewPagerModal.createImagesArrayFromImagesAndVideos(pics,
                videos != null && videos.size() > 0 ? videos.toArray(new VideoModal[videos.size()]) : null);
        mPagerAdapter.setListener(albumClickListener, albumClickListener);
        mPagerAdapter.changeList(pages, profile.getUserId(), profile.isTMSelectMember());
        // Setting the adapter again makes the pager start over with the new pages.
        mViewPager.setAdapter(mPagerAdapter);
        HashMap<CirclePageIndicator2.ITEM_TYPE, CirclePageIndicator2.ItemTypeModal> types = new HashMap<>();
        types.put(CirclePageIndicator2.ITEM_TYPE.CIRCLE, new CirclePageIndicator2.ItemTypeModal(R.color.indicator_bg,
                R.drawable.circle_indicator_normal, R.drawable.circle_indicator_fill));
        types.put(CirclePageIndicator2.ITEM_TYPE.CAMERA, new CirclePageIndicator2.ItemTypeModal(R.color.indicator_bg,
                R.drawable.ic_cameraindicator_normal, R.drawable.ic_cameraindicator_filled));
        ArrayList<CirclePageIndicator2.ITEM_TYPE> items = new ArrayList<>();
        // One indicator item per page: a camera mark for a video page, a dot otherwise.
        for (ProfileViewPagerModal page : pages) {
            items.add(page.isVideo() ? CirclePageIndicator2.ITEM_TYPE.CAMERA : CirclePageIndicator2.ITEM_TYPE.CIRCLE);
        }
        indicator2.setViewPager(mViewPager, types, items);
        // With one page or none there is nothing to swipe, so the indicator is hidden.
        indicator2.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void setWorkAndEducation(WorkModal work, EducationModal education) {
        // Work counts as present if either the designation or the industry is set.
        boolean hasWork = work != null && (Utility.isSet(work.getDesignation()) || Utility.isSet(work.getIndustry()));
        boolean hasEdu = education != null && Utility.isSet(education.getHighestEdu());
        profile_work_lay_id.setVisibility(hasWork ? View.VISIBLE : View.GONE);
        profile_edu_lay_id.setVisibility(hasEdu ? View.VISIBLE : View.GONE);
        if (hasWork) {
            profile_work_designation_salary_tv.setText(join(", ", work.getDesignation(), work.getIndustry()));
            // The list of companies is preferred; the single company is the fallback when the list
            // is null.
            profile_work_companies_lay.setText(work.getCompanies() != null ? TextUtils.join(", ", work.getCompanies())
                    : work.getCompany());
        }
        if (hasEdu) {
            profile_edu_highest_tv.setText(education.getHighestEdu());
            profile_edu_places_lay.setText(education.getInstitutes() != null
                    ? TextUtils.join(", ", education.getInstitutes()) : education.getInstitue());
        }
        // On one's own profile the card stays visible even when empty, so the user can reach its
        // edit button.
        cardView2.setVisibility(hasWork || hasEdu || isMyProfile ? View.VISIBLE : View.GONE);
        matches_page_setter_work_edu_card_bottom_border.setVisibility(cardView2.getVisibility());
        // Example: own profile with work but no education shows the alert; it goes away only when
        // both are filled.
        alert_work_edu.setVisibility(isMyProfile && !(hasWork && hasEdu) ? View.VISIBLE : View.GONE);
    }

    private void setHashtags(String[] hashtags) {
        boolean hasTags = hashtags != null && hashtags.length > 0;
        matches_page_setter_hashtags_container.setVisibility(hasTags || isMyProfile ? View.VISIBLE : View.GONE);
        // Tags are drawn only when the container is a ViewGroup; otherwise only its visibility is
        // set.
        if (matches_page_setter_hashtags_container instanceof ViewGroup) {
            ViewGroup tags = (ViewGroup) matches_page_setter_hashtags_container;
            // Old tags are removed first since the setter is reused across profiles.
            tags.removeAllViews();
            if (hasTags) {
                for (String tag : hashtags) {
                    TextView tagView = new TextView(aActivity);
                    // A tag lacking "#" gets one: "travel" becomes "#travel", "#travel" stays as
                    // it is.
                    tagView.setText(tag.startsWith("#") ? tag : "#" + tag);
                    tagView.setPadding(0, 0, UiUtils.dpToPx(8), 0);
                    tags.addView(tagView);
                }
            }
        }
    }

    /**
     * Marks the selected favourites category and lists its items; a category without items shows
     * its empty view.
     */
    private void showFavorites() {
        HashMap<String, ArrayList<FavoriteDataModal>> favorites = mProfile != null ? mProfile.getFavoritesDataMap() : null;
        // Each row holds four views in a fixed order: items layout, empty view, icon, underline;
        // row i matches category key i and icon i.
        View[][] categories = {
                {fav_movies_selected_lay, fav_movies_no_data_lay, fav_movies_selected_icon, fav_movies_selected_line},
                {fav_music_selected_lay, fav_music_no_data_lay, fav_music_selected_icon, fav_music_selected_line},
                {fav_books_selected_lay, fav_books_no_data_lay, fav_books_selected_icon, fav_books_selected_line},
                {fav_food_selected_lay, fav_food_no_data_lay, fav_food_selected_icon, fav_food_selected_line},
                {fav_misc_selected_lay, fav_misc_no_data_lay, fav_misc_selected_icon, fav_misc_selected_line}};
        boolean anyFavorite = false;
        for (int i = 0; i < categories.length; i++) {
            ArrayList<FavoriteDataModal> items = favorites != null ? favorites.get(FavoriteUtils.TAB_CATEGORY_KEYS[i]) : null;
            boolean hasItems = items != null && items.size() > 0;
            boolean selected = i == mSelectedFavoriteIndex;
            // Tracks items in any category, not just the selected one, to decide whether the whole
            // card shows.
            anyFavorite |= hasItems;
            categories[i][0].setVisibility(selected && hasItems ? View.VISIBLE : View.GONE);
            categories[i][1].setVisibility(selected && !hasItems ? View.VISIBLE : View.GONE);
            ((ImageView) categories[i][2]).setImageResource(selected ? FavoriteUtils.imageResIdSelected[i]
                    : FavoriteUtils.imageResId[i]);
            // INVISIBLE rather than GONE keeps each underline's space, so the tabs do not shift
            // when the selection moves.
            categories[i][3].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            if (selected) {
                // An empty list is passed instead of null when the selected category has no items.
                mFavoritesAdapter.changeData(hasItems ? items : new ArrayList<FavoriteDataModal>());
            }
        }
        mFavoritesCard.setVisibility(anyFavorite || isMyProfile ? View.VISIBLE : View.GONE);
        alert_favorites.setVisibility(isMyProfile && !anyFavorite ? View.VISIBLE : View.GONE);
    }

    public void toggleMutualFriendsLayout(boolean show, boolean forceShow, ArrayList<FbFriendModal> friendsList) {
        mFBMutualFriendsHandler.toggleFbMutualFriendsList(show, forceShow, friendsList);
    }

    public void toggleCategoryNudgeVisibility(boolean visible) {
        parent_category_nudge.setVisibility(visible ? View.VISIBLE : View.GONE);
        category_nudge_container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws attention to the trust score once. The tutorial is marked done before it runs, so the
     * caller's listener, which starts the next tutorial, does not bring it back.
     */
    public void startTSTutorial(Animation.AnimationListener listener) {
        // Stored before the animation starts, so a listener that moves on to the next tutorial
        // finds this one done.
        SPHandler.setBool(aActivity, "NEW_TS_TUTORIAL_PERSISTANT", true);
        // Grows to 115% around the view's centre.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(400);
        // One reverse repeat: 400 ms growing then 400 ms shrinking back, 800 ms in all, after
        // which the listener's onAnimationEnd runs.
        pulse.setRepeatCount(1);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setAnimationListener(listener);
        if (mOthersTrustScoreContainer.getVisibility() == View.VISIBLE) {
            mOthersTrustScoreContainer.startAnimation(pulse);
        } else if (listener != null) {
            // Nothing to animate: the chain of tutorials goes on at once.
            listener.onAnimationEnd(pulse);
        }
    }

    public boolean isCurrentProfileAd() {
        return isCurrentProfileAd;
    }

    public void setIsAdClicked(boolean isAdClicked) {
        this.isAdClicked = isAdClicked;
    }

    public void setIsLastActiveShown(boolean isLastActiveShown) {
        this.isLastActiveShown = isLastActiveShown;
    }

    /**
     * Loads the ad into the card again, unless the user left through a click on it.
     */
    public void reloadProfileAd(AdsHelper adsHelper) {
        // After a click on the ad the card is not reloaded; a null helper is a no-op.
        if (isAdClicked || adsHelper == null) {
            return;
        }
        mAdsHelper = adsHelper;
        ad_container.setVisibility(View.VISIBLE);
        // The old ad view is removed first, so loads do not stack in the container.
        ad_container_view.removeAllViews();
        adsHelper.loadAd(aActivity, AdsType.MATCHES_MID_PROFILE_VIDEO, ad_container_view, true);
    }

    public void stopProfileAd() {
        ad_container_view.removeAllViews();
        ad_container.setVisibility(View.GONE);
    }

    /**
     * Joins two parts, leaving out any unset one: ("", "B") gives "B", ("A", "B") gives "A, B",
     * and both unset gives "".
     */
    private static String join(String separator, String first, String second) {
        if (!Utility.isSet(first)) {
            return Utility.isSet(second) ? second : "";
        }
        return Utility.isSet(second) ? first + separator + second : first;
    }

    /**
     * Opens the edit screen by class name, passing the section as the enum constant's name in the
     * "launchType" extra.
     */
    private void startEditProfile(Constants.EditProfilePageType pageType) {
        aActivity.startActivity(new Intent().setClassName(aActivity,
                "com.brivonex.android.app.activities.EditProfileActivity").putExtra("launchType", pageType.name()));
    }

    /**
     * Each change button opens the edit screen at its own section: hashtags at interests, work at
     * profession, education at education, details at age.
     */
    void onClickhashtags_change_button() {
        startEditProfile(Constants.EditProfilePageType.INTERESTS);
    }

    void onClickwork_info_change_button() {
        startEditProfile(Constants.EditProfilePageType.PROFESSION);
    }

    void onClickedu_info_change_button() {
        startEditProfile(Constants.EditProfilePageType.EDUCATION);
    }

    void onClickprofile_detail_change_button() {
        startEditProfile(Constants.EditProfilePageType.AGE);
    }

    void onClickfav_change_button() {
        // Opens favourites editing on the tab now selected; the result comes back to the activity
        // under request code 1011.
        ActivityHandler.startEditFavoritesActivityForResult(aActivity, 1011, mSelectedFavoriteIndex, false);
    }

    void onClickFavLay(View v) {
        int id = v.getId();
        // Maps the tapped tab to its index: music 1, books 2, food 3, misc 4; any other id, the
        // movies tab included, gives 0.
        mSelectedFavoriteIndex = id == R.id.matches_page_faves_lay_music ? 1 : id == R.id.matches_page_faves_lay_books ? 2
                : id == R.id.matches_page_faves_lay_food ? 3 : id == R.id.matches_page_faves_lay_misc ? 4 : 0;
        showFavorites();
    }
}
