/*
 * Builds a left-side sliding drawer for the given activity, fills its header and rows from stored
 * preferences and per-user fields, and sends each row tap to an analytics event plus a screen
 * launch. The constructor does all setup in a fixed order: create and attach the menu, read the
 * voucher flag, find the views, fill them, request a native ad when needed, then register
 * listeners. showUserData runs once during construction and again every time the drawer opens, so
 * changes to the stored name, photo, Select status or tag counts appear on the next open. The
 * public toggle methods and updateSparks let the hosting screen change row visibility, swipe
 * behaviour and the spark label later.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.ProfileNew;
import com.brivonex.android.app.R;
import com.brivonex.android.app.activities.VoucherActivity;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.sqlite.RFHandler;

import java.util.HashMap;

public class SlidingMenuHandler {

    private final Context aContext;
    private final Activity aActivity;
    /**
     * Touch mode passed to the constructor, kept so toggleVisibility can restore it after swipes
     * have been turned off.
     */
    private final int touchMode;
    /**
     * Stays null only if the SlidingMenu constructor itself throws; the click handlers check
     * getMenu() for null before closing the drawer.
     */
    private SlidingMenu menu = null;
    private View
            sliding_menu_item_tm_frills,
            sliding_menu_item_liked_by_you,
            slidingMenuSheroes,slidingMenuInviteFriends,
            sliding_menu_item_scenes, sliding_menu_item_vouchers;
    private View menu_bottom_border, menu_select_container, menu_native_ad,
            menu_select_label;
    private TextView menu_select_expires_tv, menu_select_buy_button;

    /**
     * Computed once in the constructor from the voucher table, so the voucher row visibility that
     * showUserData sets does not change when the drawer is reopened.
     */
    private boolean hasVouchers = false;

    private TextView menu_name, menu_age;
    private TextView menu_headline;
    private ImageView menu_image;
    private TextView menu_caption;
    /**
     * Local copy of the stored INSTA_SPARK_NEW_TAG_COUNT; each liked-by-you tap increments it and
     * writes it back, and showUserData compares the stored value against the stored maximum.
     */
    int tagCount = 0;
    private TextView tvSparkCount;
    private ImageView profilePicIv;
    private ImageView ivLikedByYouNew;

    public SlidingMenuHandler(final Activity activity, int touchMode) {
        this.aContext = activity;
        this.aActivity = activity;
        this.touchMode = touchMode;

        // If building or inflating the drawer throws any of the three caught errors, the activity
        // is finished and the constructor returns before any view lookup, leaving every view field
        // null.
        try {
            menu = new SlidingMenu(aActivity);

            menu.setMode(SlidingMenu.LEFT);
            menu.setTouchModeAbove(touchMode);
            menu.setBehindScrollScale(0.0f);
            menu.setBehindOffsetRes(2131165560);

            menu.setFadeDegree(0.35f);
            menu.setFadeEnabled(true);

            // setMenu inflates the menu layout, which every findViewById call below depends on.
            menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT, true);

            menu.setMenu(2131427731);
        } catch (InflateException | VerifyError | OutOfMemoryError exception) {
            aActivity.finish();
            return;

        }

        // Any non-empty voucher list makes the voucher row visible.
        hasVouchers = VoucherActivity.getVouchersFromDatabase(aContext).size() > 0;


        // Share row is kept local because it is needed only to attach the click listener.
        View sliding_menu_item_share = menu.findViewById(R.id.sliding_menu_item_share);
        sliding_menu_item_tm_frills = menu.findViewById(R.id.sliding_menu_item_tm_frills);
        sliding_menu_item_liked_by_you = menu.findViewById(R.id.sliding_menu_item_liked_by_you);
        slidingMenuSheroes = menu.findViewById(R.id.sliding_menu_item_sheroes);
        slidingMenuInviteFriends = menu.findViewById(R.id.sliding_menu_item_invite_friends);
        sliding_menu_item_scenes = menu.findViewById(
                R.id.sliding_menu_item_scenes);
        sliding_menu_item_vouchers = menu.findViewById(
                R.id.sliding_menu_item_vouchers);
        menu_bottom_border = menu.findViewById(R.id.menu_bottom_border);
        menu_select_container = menu.findViewById(R.id.menu_select_container);
        menu_native_ad = menu.findViewById(R.id.menu_native_ad);
        menu_select_label = menu.findViewById(R.id.menu_select_label);
        menu_select_expires_tv = menu.findViewById(R.id.menu_select_expires);
        menu_select_buy_button = menu.findViewById(R.id.menu_select_buy_button);
        menu_name = menu.findViewById(R.id.menu_user_tv);
        menu_age = menu.findViewById(R.id.menu_age_tv);
        menu_headline = menu.findViewById(R.id.menu_headline);
        menu_image = menu.findViewById(R.id.menu_image);
        menu_caption = menu.findViewById(R.id.menu_caption);
        tvSparkCount = menu.findViewById(R.id.sliding_menu_tv_spark_count);
        profilePicIv = menu.findViewById(R.id.menu_profile_pic);
        ivLikedByYouNew = menu.findViewById(R.id.iv_liked_by_you_new);

        // Runs after all lookups above because it writes into the views they found.
        showUserData();

        // The ad is requested only when Utility.isMale is true and the user is not a Select
        // member; otherwise menu_native_ad keeps the visibility its layout gives it.
        if (Utility.isMale(aContext) && !TMSelectHandler.isSelectMember(aActivity.getApplicationContext())) {
            loadNativeAd();
        }

        // The stored tag count is copied only when positive, so a missing or zero value leaves
        // tagCount at 0.
        if (SPHandler.getInt(aContext, "INSTA_SPARK_NEW_TAG_COUNT") > 0) {
            tagCount = SPHandler.getInt(aContext, "INSTA_SPARK_NEW_TAG_COUNT");
        }
        // Spark counter is read per user with a default of 0; for example 3 shows "3 left", while
        // 0 or a missing value hides the label.
        if (RFHandler.getInt(aContext, Utility.getMyId(aContext), "RIGID_FIELD_SPARK_COUNTER", 0) > 0) {
            int spark_count = RFHandler.getInt(aContext, Utility.getMyId(aContext), "RIGID_FIELD_SPARK_COUNTER", 0);
            tvSparkCount.setVisibility(View.VISIBLE);
            tvSparkCount.setText(spark_count + " left");
        } else {
            tvSparkCount.setVisibility(View.GONE);
        }

        // One listener serves every row and branches on the tapped view's id.
        View.OnClickListener menuClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                int i = v.getId();
                // Closes the drawer without animation, if it is showing, before the next screen is
                // launched.
                if (getMenu() != null && getMenu().isShown()) {
                    getMenu().toggle(false);
                }

                switch (i) {
                    case R.id.sliding_menu_item_invite_friends:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "invite_friends_clicked", 0, null, null);
                        ActivityHandler.startInviteFriendsActivity(aContext, "side_menu");
                        break;
                    case R.id.sliding_menu_user_profile_row:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "my_profile_clicked", 0, null, null);
                        ProfileNew.startProfileActivity(aContext,
                                ConstantsUrls.get_my_profile_url(), false, true,false);
                        break;
                    case R.id.sliding_menu_item_messages:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "conversations_clicked", 0, null, null);

                        ActivityHandler.startConversationListActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_matches:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "matches_clicked", 0, null, null);

                        ActivityHandler.startMatchesActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_stream:
                        ActivityHandler.startStreamListsActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_broadcast:
                        ActivityHandler.startMyBroadcastsActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_scenes:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "tm_scenes_clicked", 0, null, null);
                        ActivityHandler.startCategoriesActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_preferences:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "preferences_clicked", 0, null, null);

                        ActivityHandler.startEditPartnerPreferencesActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_settings:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "settings_clicked", 0, null, null);

                        ActivityHandler.startSettingsActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_vouchers:
                        ActivityHandler.startVoucherActivity(aContext, false);
                        break;
                    case R.id.sliding_menu_item_share:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "share_clicked", 0, null, null);

                        ActivityHandler.shareViaTextIntent(aActivity);
                        break;
                    case R.id.sliding_menu_item_terms:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "terms_of_service_clicked", 0, null, null);

                        ActivityHandler.startHelpActivity(aContext);
                        break;
                    case R.id.sliding_menu_item_faqs:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "faq_clicked", 0, null, null);

                        ActivityHandler.startFaqsActivity(aContext);
                        break;
                    case R.id.menu_change_profile_pic:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "add_video_clicked", 0, null, null);

                        ActivityHandler.startPhotos(aActivity, false, null);
                        break;
                    // Both the buy button and its container open the Select screen; expiry days
                    // are added to the event only for members, so a non-member sends just
                    // is_select_member=false.
                    case R.id.menu_select_buy_button:
                    case R.id.menu_select_container:
                        HashMap<String, String> eventInfo = new HashMap<>();
                        eventInfo.put("is_select_member", String.valueOf(TMSelectHandler.isSelectMember(aContext)));
                        if (TMSelectHandler.isSelectMember(aContext)) {
                            eventInfo.put("expiry_in_days", String.valueOf(TMSelectHandler.getSelectDaysLeft(aContext)));

                        }
                        BrivoNexTrackEvent.trackEvent(aContext, "select", "tm_select_menu_clicked", 0, null, eventInfo);
                        ActivityHandler.startTMSelectActivityForResult(aActivity, "menu", false, null);
                        break;
                    // Logs a sparks "view" event carrying the current sparks left and fixed source
                    // flags before the purchase screen opens.
                    case R.id.sliding_menu_item_tm_frills:
                        HashMap<String, String> menuItemTmFrillsMap = new HashMap<>();
                        menuItemTmFrillsMap.put("match_id", "sparks");
                        menuItemTmFrillsMap.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(aContext)));
                        menuItemTmFrillsMap.put("from_intro", String.valueOf(false));
                        menuItemTmFrillsMap.put("from_scenes", String.valueOf(false));
                        menuItemTmFrillsMap.put("source", "side_menu");
                        BrivoNexTrackEvent.trackEvent(aContext, "sparks", "buy", 0, "view", menuItemTmFrillsMap);

                        ActivityHandler.startBuySparksActivity(aActivity, "side_menu");
                        break;
                    case R.id.sliding_menu_item_liked_by_you:
                        Bundle bundle = new Bundle();
                        bundle.putString("comingFrom", "menu");

                        // Pre-increment stores the new value, for example 2 becomes 3, so after
                        // enough taps the count passes the stored maximum and showUserData hides
                        // the new tag.
                        SPHandler.setInt(aContext, "INSTA_SPARK_NEW_TAG_COUNT", ++tagCount);

                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "liked_by_you_clicked", 0, null, null);
                        ActivityHandler.startConversationListActivity(aContext, bundle);
                        break;

                    case R.id.sliding_menu_item_sheroes:
                        BrivoNexTrackEvent.trackEvent(aContext, "menu", "sheroes_clicked", 0, null, null);
                        ActivityHandler.startSheroesActivity(aContext);
                        break;

                    // Ids with no case here, such as the native ad container before an ad loads,
                    // only close the drawer.
                    default:
                }
            }
        };

        menu.findViewById(R.id.sliding_menu_item_matches).setOnClickListener(menuClickListener);
        menu.findViewById(R.id.sliding_menu_item_preferences).setOnClickListener(menuClickListener);
        menu.findViewById(R.id.sliding_menu_item_messages).setOnClickListener(menuClickListener);
        sliding_menu_item_share.setOnClickListener(menuClickListener);
        sliding_menu_item_vouchers.setOnClickListener(menuClickListener);
        menu.findViewById(R.id.sliding_menu_item_settings).setOnClickListener(menuClickListener);
        menu.findViewById(R.id.sliding_menu_user_profile_row).setOnClickListener(menuClickListener);
        menu.findViewById(R.id.sliding_menu_item_terms).setOnClickListener(menuClickListener);
        menu.findViewById(R.id.sliding_menu_item_faqs).setOnClickListener(menuClickListener);
        menu.findViewById(R.id.menu_change_profile_pic).setOnClickListener(menuClickListener);
        menu_select_buy_button.setOnClickListener(menuClickListener);
        menu_select_container.setOnClickListener(menuClickListener);
        // Placeholder listener; displayAd replaces it once an ad has loaded.
        menu_native_ad.setOnClickListener(menuClickListener);
        sliding_menu_item_scenes.setOnClickListener(menuClickListener);
        sliding_menu_item_tm_frills.setOnClickListener(menuClickListener);
        sliding_menu_item_liked_by_you.setOnClickListener(menuClickListener);
        slidingMenuSheroes.setOnClickListener(menuClickListener);
        slidingMenuInviteFriends.setOnClickListener(menuClickListener);

        // Refreshing on every open picks up values other screens stored while the drawer was
        // closed.
        menu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                showUserData();
            }
        });


    }

    /**
     * Refreshes the header and row visibility from stored values; called from the constructor and
     * from each drawer open.
     */
    private void showUserData() {
        String userName = SPHandler.getString(aContext, "USER_NAME");
        // Name and age are written only when set, so an empty stored value leaves the previous
        // text in place.
        if (Utility.isSet(userName)) {
            menu_name.setText(userName);
        }

        String userAge = SPHandler.getString(aContext, "USER_AGE");
        if (Utility.isSet(userAge)) {
            // Comma prefix makes the age read after the name, for example age 27 shows as ", 27".
            menu_age.setText(", " + userAge);
        }

        String profileThumb = SPHandler.getString(aContext, "USER_PROFILE_THUMB");
        String profileFull = SPHandler.getString(aContext, "USER_PROFILE_FULL");
        // Full-size URL wins over the thumbnail; if neither is set, a bundled drawable is chosen
        // by gender, and an empty gender selects a third default.
        if (Utility.isSet(profileFull) || Utility.isSet(profileThumb)) {
            String profileUrl = Utility.isSet(profileFull) ? profileFull : profileThumb;
            Picasso.get()
                    .load(profileUrl).into(profilePicIv);
        } else {
            String gender = SPHandler.getString(aContext, "USER_GENDER");
            int imageRes = 0;
            if (Utility.isSet(gender)) {
                imageRes = Utility.isMale(aContext) ? 2131231083 : 2131231081;
            } else {
                imageRes = 2131231085;
            }

            // Scale type changes to CENTER_CROP only after this bundled drawable loads; remote
            // photos keep the view's existing scale type.
            Picasso.get().load(imageRes).into(profilePicIv, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    profilePicIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            });
        }

        sliding_menu_item_vouchers.setVisibility(hasVouchers ? View.VISIBLE : View.GONE);
        toggleTMFrills(SparksHandler.isSparksEnabled(aContext));
        toggleLikedByYou(RFHandler.getBool(aContext, "SHOW_INSTA_SPARK"));
        toggleScenes(RFHandler.getBool(aContext, Utility.getMyId(aContext), "allow_meetups"));


        // When Select is on, the container and CTA show for everyone, but the member label and
        // expiry text only for members; when off, the whole block is hidden.
        if (TMSelectHandler.isSelectEnabled(aContext)) {
            this.menu_bottom_border.setVisibility(View.VISIBLE);
            this.menu_select_container.setVisibility(View.VISIBLE);
            menu_select_buy_button.setText(TMSelectHandler.getSelectSideCta(aContext));
            if (TMSelectHandler.isSelectMember(aContext)) {
                this.menu_select_label.setVisibility(View.VISIBLE);
                this.menu_select_expires_tv.setVisibility(View.VISIBLE);
                menu_select_expires_tv.setText(getExpiryDaysString(TMSelectHandler.getSelectDaysLeft(aContext)));
            } else {
                this.menu_select_label.setVisibility(View.GONE);
                this.menu_select_expires_tv.setVisibility(View.GONE);
            }
        } else {
            this.menu_select_label.setVisibility(View.GONE);
            this.menu_bottom_border.setVisibility(View.GONE);
            this.menu_select_container.setVisibility(View.GONE);
        }

        // New tag shows while the stored count is at or below the stored maximum, for example
        // count 2 with max 3 shows it and count 4 hides it.
        if (SPHandler.getInt(aContext, "INSTA_SPARK_NEW_TAG_COUNT") <= SPHandler.getInt(aContext, "INSTA_SPARK_MAX_TAG_COUNT"))//show new tag
            ivLikedByYouNew.setVisibility(View.VISIBLE);
        else
            ivLikedByYouNew.setVisibility(View.GONE);
    }

    /**
     * Counts above 1 use the formatted resource with the number inserted; 1, 0 or negative counts
     * all get the single fixed string.
     */
    private String getExpiryDaysString(int daysLeft) {
        if (daysLeft > 1) {
            return String.format(aContext.getString(2131689973),
                    String.valueOf(daysLeft));
        }
        return aContext.getString(2131689972);
    }


    public SlidingMenu getMenu() {
        return menu;
    }

    /**
     * Enabling restores the constructor's touch mode; disabling sets TOUCHMODE_NONE so the drawer
     * cannot be swiped open.
     */
    public void toggleVisibility(boolean isSlidingEnabled) {
        menu.setTouchModeAbove(isSlidingEnabled ? touchMode
                : SlidingMenu.TOUCHMODE_NONE);
    }

    /**
     * Each toggle shows or hides one row with GONE, so hidden rows take no space; showUserData may
     * override the first three again on the next open.
     */
    public void toggleTMFrills(boolean b) {
        sliding_menu_item_tm_frills.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void toggleLikedByYou(boolean b) {
        sliding_menu_item_liked_by_you.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void toggleScenes(boolean b) {
        sliding_menu_item_scenes.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void toggleSheroes(boolean b){
        slidingMenuSheroes.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void toggleInviteFriends(boolean b){
        slidingMenuInviteFriends.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /* Menu Ad Stuff */
    private void loadNativeAd() {

        // Ad unit and template ids come from string resources; the template callback fills the
        // views, while the listener only decides whether the container shows, hiding it on failure
        // and showing it once loaded.
        AdLoader adLoader = new AdLoader.Builder(aContext, aContext.getString(2131690249))
                .forCustomTemplateAd(aContext.getString(2131690250),
                        new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
                            @Override
                            public void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad) {
                                displayAd(ad);
                            }
                        }, null)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        System.out.println("Ad Fail to Load due to " + i);
                        menu_native_ad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        menu_native_ad.setVisibility(View.VISIBLE);
                    }
                })
                .build();

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        adLoader.loadAd(adRequest);

    }


    /**
     * Reads the template's Headline, Caption and MainImage assets by name, records an impression
     * as soon as they are bound, and swaps in a click listener that reports a MainImage click to
     * the ad and then closes the drawer.
     */
    private void displayAd(final NativeCustomTemplateAd ad) {
        menu_headline.setText(ad.getText("Headline"));
        menu_caption.setText(ad.getText("Caption"));
        menu_image.setImageDrawable(ad.getImage("MainImage").getDrawable());

        ad.recordImpression();

        menu_native_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.performClick("MainImage");
                if (getMenu() != null && getMenu().isShown()) {
                    getMenu().toggle(false);
                }
            }
        });

    }

    /**
     * Same label rule as the constructor for later updates; the null check covers a constructor
     * that returned early without finding the view, and values below 1 hide it, so 0 hides and 5
     * shows "5 left".
     */
    public void updateSparks(int spark_count) {

        if (tvSparkCount != null) {

            if(spark_count<1){
                tvSparkCount.setVisibility(View.GONE);
            }else {
                tvSparkCount.setVisibility(View.VISIBLE);
                tvSparkCount.setText(spark_count + " left");
            }

        }

    }
}
