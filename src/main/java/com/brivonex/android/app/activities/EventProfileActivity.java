/*
 * Loads one event's details from the server by the id in the launching intent and shows them on a
 * single scrolling screen: an image pager, description, location or contact rows, terms and a
 * price footer with an action button. onCreate binds the views, reads the intent, sets up the
 * action bar and the retry loader, starts a background check for three messaging packages, and
 * then calls issueRequest. A successful response fills eventDetailModal, which the card builders
 * and click handlers read, so those paths need a loaded response first. The share overlay, the
 * location-list fragment and the follow state are kept in fields that onBackPressed checks in a
 * fixed order to decide what Back does. Results from a screen started for one attendee update that
 * attendee in the loaded user list.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.MatchesPagesViewPagerAdapter;
import com.brivonex.android.app.adapter.ShareEventListAdapter;
import com.brivonex.android.app.adapter.UserListAdapter;
import com.brivonex.android.app.asynctasks.AreAppsInstalledAsyncTask;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.EventDetailsParser;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.OnActionBarMenuItemClickedInterface;
import com.brivonex.android.app.listener.ShareEventUserPicClickedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.listener.UserPicClickedInterface;
import com.brivonex.android.app.modal.ActiveConversationModal;
import com.brivonex.android.app.modal.EventChatModal;
import com.brivonex.android.app.modal.EventDetailModal;
import com.brivonex.android.app.modal.ProfileViewPagerModal;
import com.brivonex.android.app.modal.UserInfoModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CirclePageIndicator;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class EventProfileActivity extends AppCompatActivity implements View.OnClickListener,
        ShareEventUserPicClickedInterface, UserPicClickedInterface {

    private final int mRotationDuration = 500;
    @BindView(R.id.event_profile_main_view)
    View event_profile_main_view;
    @BindView(R.id.event_friendly_name_tv)
    TextView event_friendly_name_tv;
    @BindView(R.id.event_location_tv)
    TextView event_location_tv;
    @BindView(R.id.event_multiple_locations)
    TextView event_multiple_locations;
    @BindView(R.id.event_address_tv)
    TextView event_address_tv;
    @BindView(R.id.event_address_icon)
    ImageView event_address_icon;
    @BindView(R.id.event_contact_no_container)
    View event_contact_no_container;
    @BindView(R.id.event_contact_no_tv)
    TextView event_contact_no_tv;
    @BindView(R.id.event_contact_no_icon)
    ImageView event_contact_no_icon;
    @BindView(R.id.event_details_tv)
    TextView event_details_tv;
    @BindView(R.id.event_details_icon)
    ImageView event_details_icon;
    @BindView(R.id.fb_tv)
    TextView fb_tv;
    @BindView(R.id.event_details_description_tv)
    TextView event_details_description_tv;
    @BindView(R.id.fb_container)
    LinearLayout fb_container;
    @BindView(R.id.users_list_view)
    RecyclerView users_list_view;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.price_desc_tv)
    TextView price_desc_tv;
    @BindView(R.id.action_button_tv)
    TextView action_button_tv;
    @BindView(R.id.price_buy_container)
    View price_buy_container;
    @BindView(R.id.fb_iv)
    ImageView fb_iv;
    @BindView(R.id.event_terms_container)
    LinearLayout event_terms_container;
    @BindView(R.id.event_view_pager)
    ViewPager event_view_pager;
    @BindView(R.id.event_terms_icon)
    ImageView event_terms_icon;
    @BindView(R.id.event_scrollview)
    View event_scrollview;
    @BindView(R.id.white_scrim_container)
    View white_scrim_container;
    @BindView(R.id.follow_unfollow_iv)
    ImageView follow_unfollow_iv;
    @BindView(R.id.event_terms_layout)
    RelativeLayout event_terms_layout;
    @BindView(R.id.event_location_list_framelayout)
    View event_location_list_framelayout;
    @BindView(R.id.following_user_container)
    View following_user_container;
    @BindView(R.id.following_user_tv)
    TextView following_user_tv;
    @BindView(R.id.following_user_icon)
    ImageView following_user_icon;
    @BindView(R.id.coach_mark_after_follow_iv)
    ImageView coach_mark_after_follow_iv;
    @BindView(R.id.after_follow_coach_mark)
    View after_follow_coach_mark;
    @BindView(R.id.follow_coach_mark)
    ImageView follow_coach_mark;
    @BindView(R.id.share_screen_container)
    View share_screen_container;
    @BindView(R.id.app_icon_whatsapp_iv)
    ImageView app_icon_whatsapp_iv;
    @BindView(R.id.app_icon_messenger_iv)
    ImageView app_icon_messenger_iv;
    @BindView(R.id.app_icon_hangouts_iv)
    ImageView app_icon_hangouts_iv;
    @BindView(R.id.share_others_iv)
    ImageView share_others_iv;
    @BindView(R.id.share_event_list_view)
    RecyclerView share_event_list_view;
    @BindView(R.id.share_event_chats_hidden_container)
    View share_event_chats_hidden_container;
    @BindView(R.id.share_event_with_mutual_match_container)
    View share_event_with_mutual_match_container;
    @BindView(R.id.share_event_via_hangout)
    View share_event_via_hangout;
    @BindView(R.id.share_event_via_messenger)
    View share_event_via_messenger;
    @BindView(R.id.share_event_via_whatsapp)
    View share_event_via_whatsapp;
    @BindView(R.id.no_events_icon)
    ImageView no_events_icon;
    @BindView(R.id.no_events_tv)
    TextView no_events_tv;
    @BindView(R.id.event_expired_container)
    View event_expired_container;
    @BindView(R.id.open_conv_list_iv)
    ImageView open_conv_list_iv;
    @BindView(R.id.action_button_container)
    View action_button_container;
    private FragmentManager fragmentManager;
    private MultipleLocationsFragment localMultipleLocationListFragment;
    /**
     * Set to true only after the location fragment transaction is committed. onBackPressed checks
     * it to swap the main view back and remove the fragment.
     */
    private boolean isMultipleLocationsFragmentVisible;
    /**
     * Comes from the "eventId" extra. It is sent as datespot_id in every request and passed as the
     * label of most tracking events. It stays null if no intent supplied it.
     */
    private String eventId;
    /**
     * mStartedFrom holds the "from" extra; the value "MessageOneOnOne" makes Back fall through to
     * the default behaviour. newEventId is used only inside onNewIntent and is reset to null at
     * the end of each call.
     */
    private String mStartedFrom, newEventId;
    /**
     * Stays null until the first successful response and is replaced on each later success. Every
     * card builder and most click handlers dereference it.
     */
    private EventDetailModal eventDetailModal;
    private LayoutInflater inflater;
    private Context aContext;
    private Activity aActivity;
    private UserListAdapter mUserListAdapter;
    private Animation mShakeLeftToRightAnimation, mShakeRightToLeftAnimation;
    private float mRotateFromValue = 0.0f, mRotateToValue = 180.0f, mRotateMidValue = 90.0f;
    private TapToRetryHandler tapToRetryHandler;
    private boolean ab_enabled;
    /**
     * A string resource followed by a space. deleteFromList puts it in front of the like-minded
     * text while the event is followed.
     */
    private String mYouAnd;
    private ActionBarHandler actionBarHandler;
    /**
     * Tracks whether share_screen_container is shown, so that Back closes the overlay before doing
     * anything else.
     */
    private boolean isShareUiVisible = false;
    private AreAppsInstalledAsyncTask mAreAppsInstalledAsyncTask;
    /**
     * These three flags are filled either by the background task's callback or synchronously in
     * showShareUi, whichever runs first. isChecked marks that one of them has filled them.
     */
    private boolean isWhatsappInstalled = false;
    private boolean isHangoutsInstalled = false;
    private boolean isFbMessangerInstalled = false;
    private boolean isChecked = false;
    private ShareEventListAdapter mShareEventListAdapter;
    /**
     * Set to true after the remaining images are prefetched once, so later page changes skip
     * prefetching.
     */
    private boolean isFetched;
    private Runnable after_follow_coach_mark_hide_runnable;
    private Runnable follow_coach_mark_hide_runnable;
    private Handler mHandler;
    /**
     * isFollowed is the current follow state, flipped optimistically on tap and reverted on
     * failure. initialStatus is the state at load time. Back compares the two to choose a result
     * code.
     */
    private boolean isFollowed;
    private boolean initialStatus;
    private MatchesPagesViewPagerAdapter mAdapter;
    /**
     * Shared extras for several tracking calls: the tracking key when the AB flag is on, and the
     * member flag as the string "true" or "false". It is built once in onCreate.
     */
    private HashMap<String, String> event_info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, because binding looks up each
        // @BindView id in the content view.
        setContentView(2131427490);
        getWindow().setBackgroundDrawable(null);
        aContext = EventProfileActivity.this;
        aActivity = EventProfileActivity.this;
        // Binding has to happen before any bound field is touched. That starts with the icon setup
        // further down and with processIntent's callers.
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        // Reads eventId before issueRequest runs at the end of onCreate, since the request sends
        // it as datespot_id.
        processIntent(intent);
        mHandler = new Handler();
        // Builds the prefix once, e.g. a resource text "You and" becomes "You and " so a count
        // phrase can follow it directly.
        mYouAnd = getString(2131690788)+" ";

        inflater = (LayoutInflater) aActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Created once and reused. setCardView1 refills it with each loaded event's images.
        mAdapter = new MatchesPagesViewPagerAdapter(aActivity, false, false,true, null);

        event_terms_icon.setImageResource(2131233170);
        event_address_icon.setImageResource(2131233215);
        event_details_icon.setImageResource(2131233300);
        // Picasso loads drawable resources into the bound image views. The two fetch() calls below
        // only warm Picasso's cache and have no target view.
        Picasso.get().load(2131230972).into(follow_coach_mark);
        Picasso.get().load(2131230824).into(app_icon_whatsapp_iv);
        Picasso.get().load(2131230823).into(app_icon_messenger_iv);
        Picasso.get().load(2131230822).into(app_icon_hangouts_iv);
        Picasso.get().load(2131233523).into(share_others_iv);
        Picasso.get().load(2131230971).into(coach_mark_after_follow_iv);
        Picasso.get().load(2131232746).into(no_events_icon);
        Picasso.get().load(2131233244).into(open_conv_list_iv);
        Picasso.get().load(2131233033).fetch();
        Picasso.get().load(2131233625).fetch();
        following_user_icon.setImageResource(2131233034);
        event_contact_no_icon.setImageResource(2131233120);

        mShakeLeftToRightAnimation = AnimationUtils.loadAnimation(aContext, 2130772007);
        mShakeRightToLeftAnimation = AnimationUtils.loadAnimation(aContext, 2130772008);
        event_info = new HashMap<>();
        // The activity itself is the click listener for these views; onClick switches on the view
        // id. A click on share_screen_container closes the overlay.
        event_multiple_locations.setOnClickListener(this);
        action_button_container.setOnClickListener(this);
        follow_unfollow_iv.setOnClickListener(this);
        share_screen_container.setOnClickListener(this);
        price_buy_container.setOnClickListener(this);

        // Only the back callback does anything. It routes through onBackPressed so that its
        // layered closing rules also apply to the toolbar arrow.
        final OnActionBarClickedInterface onActionBarClickedListener = new OnActionBarClickedInterface() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onTitleClicked() {
            }

            @Override
            public void onTitleLongClicked() {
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
            public void onCuratedDealsClicked() {
            }

            @Override
            public void onLikedByYouClicked() {
            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }
        };

        // Of the menu items, only share has an action. It opens the share overlay through
        // onShareClicked.
        final OnActionBarMenuItemClickedInterface onActionBarMenuItemClickedListener =
                new OnActionBarMenuItemClickedInterface() {
                    @Override
                    public void onUnmatchUserClicked() {
                    }

                    @Override
                    public void onClearChat() {
                    }

                    @Override
                    public void onDeleteSparkClicked() {
                    }

                    @Override
                    public void onShareProfileClicked() {
                        onShareClicked();
                    }
                };

        // The flag is read per user id. When it is on, the stored tracking key is added here and
        // to every other tracking map built in this class.
        ab_enabled = RFHandler.getBool(aContext, Utility.getMyId(aContext), "tm_scenes_ab_enabled");
        if (ab_enabled) {
            event_info.put("tracking_key", RFHandler.getString(aContext, Utility.getMyId(aContext), "ab_tracking_key"));
        }
        // The member check is captured once at creation time as a string, because the map holds
        // only strings.
        event_info.put("is_select_member",String.valueOf(TMSelectHandler.isSelectMember(aContext)));
        // The toolbar is created with a string-resource title. Notification, liked-by-you and
        // back/share toggles are set right after and then restored in launchLocationListFragment
        // and onBackPressed.
        actionBarHandler = new ActionBarHandler(EventProfileActivity.this,
                aActivity.getResources().getString(2131689929), null, onActionBarClickedListener, false, false, false, false,false);
        actionBarHandler.setOptionsMenuHandler(onActionBarMenuItemClickedListener);
        actionBarHandler.toggleNotificationCenter(false);
        actionBarHandler.toggleLikedByYou(false);
        actionBarHandler.toggleShareView(true);
        actionBarHandler.toggleBackButton(true);
        actionBarHandler.setToolbarTransparent(false,aActivity.getResources().getString(2131689929));

        event_contact_no_tv.setOnClickListener(this);
        event_contact_no_icon.setOnClickListener(this);

        // Shows a loader over the content view. Its retry callback runs issueRequest again, so a
        // failed load can be repeated without recreating the activity.
        tapToRetryHandler = new TapToRetryHandler(EventProfileActivity.this, findViewById(android.R.id.content), new TapToRetryListener() {
            @Override
            public void reInitialize() {
                issueRequest();
            }
        }, "Loading...", false);

        // The order of these names has to match the indices 0, 1 and 2 that onAppsChecked reads
        // into the three flags.
        String[] packagesToCheck = new String[]{"com.whatsapp", "com.google.android.talk", "com.facebook.orca"};
        AreAppsInstalledAsyncTask.AreAppsInstalledInterface areAppsInstalledListener = new AreAppsInstalledAsyncTask.AreAppsInstalledInterface() {
            @Override
            public void onAppsChecked(boolean[] installedApps) {
                isWhatsappInstalled = installedApps[0];
                isHangoutsInstalled = installedApps[1];
                isFbMessangerInstalled = installedApps[2];
                // Setting isChecked tells showShareUi that the flags are already filled, so it
                // skips its own synchronous check.
                isChecked = true;
            }
        };
        fragmentManager = getSupportFragmentManager();
        // The presence check runs in the background. If the share overlay opens before it
        // finishes, showShareUi checks synchronously and cancels this task.
        mAreAppsInstalledAsyncTask = new AreAppsInstalledAsyncTask(aContext, areAppsInstalledListener);
        mAreAppsInstalledAsyncTask.execute(packagesToCheck);

        issueRequest();
    }

    /**
     * Only extras that are present overwrite the fields. A later intent without "from" keeps the
     * old mStartedFrom, and a null intent changes nothing.
     */
    private void processIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("eventId")) {
            eventId = intent.getStringExtra("eventId");
        }
        if (intent.hasExtra("from")) {
            mStartedFrom = intent.getStringExtra("from");
        }
    }

    /**
     * Called only from the success path, for events that have not expired. It needs
     * eventDetailModal to be set, because every card and the footer read it.
     */
    private void showMainLayout() {

        event_scrollview.setVisibility(View.VISIBLE);
        white_scrim_container.setVisibility(View.VISIBLE);

        setCardView1();
        setCardView2();
        setCardView3();
        setCardView4();
        setFooter(eventDetailModal.getmPrice(), eventDetailModal.getmPriceDesc(),eventDetailModal.getEventTicketText());
        showFollowTutorial();
    }

    private void showFollowTutorial() {
    }

    private void setCardView1() {
        String eventName = eventDetailModal.getName();
        if (Utility.isSet(eventName)) {
            event_friendly_name_tv.setVisibility(View.VISIBLE);
            event_friendly_name_tv.setText(eventName);
        }

        // A null location list counts as zero. With 3 locations and a multi-location text, that
        // text is shown. Otherwise a date "Sat 7 PM" and a location "Hall" give "Sat 7 PM, Hall",
        // and if either is missing the line's visibility is left unchanged.
        int locationCount = eventDetailModal.getLocations() == null ? 0 : eventDetailModal.getLocations().size();
        if (locationCount>1 && Utility.isSet(eventDetailModal.getMultiLocationText())) {
            event_location_tv.setVisibility(View.VISIBLE);
            event_location_tv.setText(eventDetailModal.getMultiLocationText());
        } else if (Utility.isSet(eventDetailModal.getLocation()) && Utility.isSet(eventDetailModal.getDate())) {
            event_location_tv.setVisibility(View.VISIBLE);
            event_location_tv.setText(eventDetailModal.getDate() + ", " + eventDetailModal.getLocation());
        }


        View.OnClickListener onProfileImageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The page view's tag must hold an integer string. Integer.parseInt throws
                // NumberFormatException on anything else. The parsed value is passed on as the
                // starting position of the full-screen album.
                int priority = Integer.parseInt(view.getTag().toString());
                ActivityHandler.startAlbumFullViewPagerForResult(aActivity, priority,
                        eventDetailModal.getImages(), null, getResources().getString(2131690379), "scenes", null);
            }
        };
        // Makes the pager as tall as the screen is wide.
        int picsHeight = (int) UiUtils.getScreenWidth(aActivity);
        ViewGroup.LayoutParams layoutParams = event_view_pager.getLayoutParams();
        layoutParams.height = picsHeight;
        event_view_pager.setLayoutParams(layoutParams);

        // getImages must return a non-null array here, because its length is read directly. The
        // image at index 1 is prefetched so that the first swipe already has it cached.
        String[] imagesUrls = eventDetailModal.getImages();
        if (imagesUrls.length >= 2) {
            Utility.prefetchPhoto(aContext, imagesUrls[1], "matches");
        }

        mAdapter.setListener(onProfileImageClickListener, onProfileImageClickListener);
        mAdapter.changeList(ProfileViewPagerModal.createImagesArrayFromImages(imagesUrls), null);
        event_view_pager.setAdapter(mAdapter);

        event_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Prefetching the rest of the images happens at most once per activity instance,
                // on the first page selection.
                if (isFetched)
                    return;

                // The first two images are already loaded up front
                String[] imagesUrls = eventDetailModal.getImages();
                // With 2 or fewer images there is nothing left to prefetch. With 5 images,
                // prefetchPhotos receives the array and 2, which matches the comment that the
                // first two are already loaded.
                if (imagesUrls != null && imagesUrls.length <= 2)
                    return;


                Utility.prefetchPhotos(aActivity, imagesUrls, 2, "scenes");
                isFetched = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The indicator is bound by a numeric id, coloured from two colour resources and attached
        // to the pager. It is shown only when the adapter has more than one page.
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator)
                findViewById(2131297192);
        circlePageIndicator.setStrokeColor(aActivity.getResources().getColor(2131099801));
        circlePageIndicator.setFillColor(aActivity.getResources().getColor(2131099798));
        circlePageIndicator.setViewPager(event_view_pager);
        if (mAdapter.getCount() > 1) {
            circlePageIndicator.setVisibility(View.VISIBLE);
        } else {
            circlePageIndicator.setVisibility(View.GONE);
        }

        eventDetailModal.getUsers();
        // The attendee row starts hidden after each load. deleteFromList is the only path shown
        // that makes it visible again.
        following_user_container.setVisibility(View.GONE);
    }

    /**
     * The social-page row appears only when getmFBUrl returns a set value. Its click opens that
     * URL in the fb_container case of onClick. The description text is set unconditionally.
     */
    private void setCardView2() {

        if (Utility.isSet(eventDetailModal.getmFBUrl())) {
            fb_container.setVisibility(View.VISIBLE);
            fb_tv.setText(2131690008);
            fb_container.setOnClickListener(this);
            Picasso.get().load(2131232754).into(fb_iv);
        }

        event_details_description_tv.setText(eventDetailModal.getDescription());

    }

    /**
     * With more than one location, the address line shows the count and a string resource, e.g. 3
     * gives "3 " plus that text. Tapping event_multiple_locations then opens the location list.
     * With one location or none, the phone and address rows appear only if their values are set.
     */
    private void setCardView3() {

        int locationCount = eventDetailModal.getLocations() == null ? 0 : eventDetailModal.getLocations().size();

        if (locationCount > 1) {

            event_multiple_locations.setVisibility(View.VISIBLE);
            event_address_icon.setVisibility(View.VISIBLE);
            event_address_tv.setVisibility(View.VISIBLE);
            event_address_tv.setText(locationCount + " " + getResources().getString(2131690171));
        } else {

            if (Utility.isSet(eventDetailModal.getPhoneNumber())) {
                event_contact_no_container.setVisibility(View.VISIBLE);
                event_contact_no_icon.setVisibility(View.VISIBLE);
                event_contact_no_tv.setVisibility(View.VISIBLE);
                event_contact_no_tv.setText(eventDetailModal.getPhoneNumber());
            }

            if (Utility.isSet(eventDetailModal.getAddress())) {
                event_address_icon.setVisibility(View.VISIBLE);
                event_address_tv.setVisibility(View.VISIBLE);
                event_address_tv.setText(eventDetailModal.getAddress());
            }

        }
    }

    /**
     * Rows are cleared before inflating, so a reload does not duplicate terms. Each term gets its
     * own inflated row holding one text view. A null or empty terms array leaves the terms
     * layout's visibility unchanged.
     */
    private void setCardView4() {
        String[] termsArray = eventDetailModal.getTerms();
        if (termsArray != null && termsArray.length > 0) {
            event_terms_layout.setVisibility(View.VISIBLE);
            event_terms_container.removeAllViews();
            View v;
            TextView term_tv;
            for (String term : termsArray) {
                v = inflater.inflate(2131427751, null);
                term_tv = (TextView) v.findViewById(R.id.term_tv);
                term_tv.setText(term);
                event_terms_container.addView(v);
            }
        }
    }

    private void setFollowing(boolean animate, boolean shouldAnimate) {
        follow_unfollow_iv.setVisibility(View.GONE);
    }

    /**
     * A price for which stringCompare does not report a match with "0", e.g. "499", is formatted
     * with a format resource, a second resource string and "499". A match uses a fixed resource
     * text instead. The description line prefers the select-only HTML text, then priceDesc, and
     * hides itself otherwise. The button text comes from getEventTicketText.
     */
    private void setFooter(String price, String priceDesc, String action_text) {
        String priceText;
        if (!Utility.stringCompare("0", price)) {
            priceText = String.format(getString(2131689791), getResources().getString(2131690488), price);
        } else {
            priceText = getString(2131690018);
        }
        price_tv.setText(priceText);
        if (eventDetailModal.isSelectOnly()) {
            price_desc_tv.setVisibility(View.VISIBLE);
            price_desc_tv.setText(Html.fromHtml(String.valueOf(getText(2131689938))));
            price_desc_tv.setTextColor(getResources().getColor(com.paytm.pgsdk.R.color.black));
        } else if (Utility.isSet(priceDesc)) {
            price_desc_tv.setVisibility(View.VISIBLE);
            price_desc_tv.setText(priceDesc);
            price_desc_tv.setTextColor(getResources().getColor(2131099963));
        } else {
            price_desc_tv.setVisibility(View.GONE);
        }
        action_button_tv.setText(action_text) ;
    }

    /**
     * Called by the share list adapter when a conversation picture is tapped. A null item is
     * ignored. Otherwise the overlay closes and a confirm dialog shows a resource text followed by
     * the match's first name and "?". Only the positive button shares.
     */
    @Override
    public void onShareEventUserPicClicked(final ActiveConversationModal activeConversationItem) {
        if (activeConversationItem != null) {
            hideShareUi();
            AlertsHandler.showConfirmDialog(EventProfileActivity.this, getResources().getString(2131689934) + " " + activeConversationItem.getFname() + "?", 2131689936, 2131689935, new ConfirmDialogInterface() {
                @Override
                public void onPositiveButtonSelected() {
                    shareEventWithMatch(activeConversationItem);
                }

                @Override
                public void onNegativeButtonSelected() {

                }
            }, true);

        }
    }

    /**
     * Tracks the share with the match id, using the "_followed" label variant while following. It
     * then opens that match's chat with an EventChatModal carrying the event id, name and first
     * image. This needs at least one image URL, because index 0 is read directly.
     */
    private void shareEventWithMatch(ActiveConversationModal activeConversationItem) {
        HashMap<String, String> trackingMap = new HashMap<>();
        trackingMap.put("match_id", activeConversationItem.getMatch_id());
        if (ab_enabled) {
            trackingMap.put("tracking_key", RFHandler.getString(aContext, Utility.getMyId(aContext), "ab_tracking_key"));
        }

        BrivoNexTrackEvent.trackEvent(aActivity, "scenes",
                isFollowed ? "share_match_followed" : "share_match", 0, eventId, trackingMap);

        ActivityHandler.startMessageOneOnOneActivity(aContext, activeConversationItem.getMatch_id(), activeConversationItem.getMessage_link(), new EventChatModal(eventId, eventDetailModal.getName(), eventDetailModal.getImages()[0]));
    }

    /**
     * The toolbar menu's share entry. It reads up to 1000 active conversations from the local
     * message database for the overlay. Without an eventId it only logs an error and shows
     * nothing.
     */
    public void onShareClicked() {
        if (Utility.isSet(eventId)) {

            BrivoNexTrackEvent.trackEvent(aActivity, "scenes",
                    isFollowed ? "share_event_followed" : "share_event", 0, eventId, event_info);

            ArrayList<ActiveConversationModal> activeConversations = MessageDBHandler.getActiveConversations(aContext, Utility.getMyId(aContext), 1000);
            showShareUi(activeConversations);
        } else {
            TmLogger.e("EventProfileActivity", "No eventId to Share");
        }
    }

    /**
     * Bound by ButterKnife to the hidden-chats container. It closes the overlay before opening the
     * conversation list so that Back from there returns to the event screen rather than the
     * overlay.
     */
    @OnClick(R.id.share_event_chats_hidden_container)
    public void onConvListIconClicked() {
        hideShareUi();
        ActivityHandler.startConversationListActivity(aContext);
    }

    private boolean isChatsHidden() {
        return false;
    }

    /**
     * With at least one conversation, a horizontal list of them is shown. The adapter is created
     * on first use and only updated after that. With none, both conversation containers are hidden
     * and only the app share options remain.
     */
    private void showShareUi(ArrayList<ActiveConversationModal> activeConversations) {
        share_screen_container.setVisibility(View.VISIBLE);
        isShareUiVisible = true;
        if (activeConversations.size() > 0) {
            if (!isChatsHidden()) {
                share_event_chats_hidden_container.setVisibility(View.GONE);
                share_event_with_mutual_match_container.setVisibility(View.VISIBLE);
                share_event_list_view.setHasFixedSize(true);
                share_event_list_view.setLayoutManager(new LinearLayoutManager(aActivity, LinearLayoutManager.HORIZONTAL, false));
                if (mShareEventListAdapter == null) {
                    mShareEventListAdapter = new ShareEventListAdapter(aActivity, activeConversations, EventProfileActivity.this);
                    share_event_list_view.setAdapter(mShareEventListAdapter);
                } else {
                    mShareEventListAdapter.updateActiveConversations(activeConversations);
                }
            } else {
                share_event_with_mutual_match_container.setVisibility(View.GONE);
                share_event_chats_hidden_container.setVisibility(View.VISIBLE);
            }
        } else {
            share_event_with_mutual_match_container.setVisibility(View.GONE);
            share_event_chats_hidden_container.setVisibility(View.GONE);
        }

        // The background check has not finished yet, so check the apps directly
        if (!isChecked) {
            isWhatsappInstalled = ActivityHandler.appInstalledOrNot(aContext, "com.whatsapp");
            isHangoutsInstalled = ActivityHandler.appInstalledOrNot(aContext, "com.google.android.talk");
            isFbMessangerInstalled = ActivityHandler.appInstalledOrNot(aContext, "com.facebook.orca");
            // Cancels the background presence check, whose results are no longer needed once the
            // flags have been filled here.
            mAreAppsInstalledAsyncTask.cancel(true);
            isChecked = true;
        }
        // Each app's share row is shown only when its package was found installed.
        share_event_via_whatsapp.setVisibility(isWhatsappInstalled ? View.VISIBLE : View.GONE);
        share_event_via_hangout.setVisibility(isHangoutsInstalled ? View.VISIBLE : View.GONE);
        share_event_via_messenger.setVisibility(isFbMessangerInstalled ? View.VISIBLE : View.GONE);
    }

    /**
     * The first three handlers pass the same package names used for the presence check. The
     * fourth, bound by a numeric id, passes null, which makes shareEventViaApp use a generic text
     * intent.
     */
    @OnClick(R.id.share_event_via_whatsapp)
    public void shareEventViaWhatsapp() {
        shareEventViaApp("com.whatsapp");
    }

    @OnClick(R.id.share_event_via_hangout)
    public void shareEventViaHangout() {
        shareEventViaApp("com.google.android.talk");
    }

    @OnClick(R.id.share_event_via_messenger)
    public void shareEventViaMessenger() {
        shareEventViaApp("com.facebook.orca");
    }

    @OnClick(2131298143)
    public void shareEventViaOther() {
        shareEventViaApp(null);
    }

    /**
     * The overlay is hidden even when no event is loaded; the method then returns before tracking.
     * The "app name" tracking value is the package name, or "other" when none is given, e.g. a
     * null package is tracked as "other".
     */
    private void shareEventViaApp(final String packageName) {
        hideShareUi();
        if (eventDetailModal == null) {
            return;
        }
        HashMap<String, String> trackingMap = new HashMap<>();
        if (ab_enabled) {
            trackingMap.put("tracking_key", RFHandler.getString(aContext, Utility.getMyId(aContext), "ab_tracking_key"));
        }
        trackingMap.put("app name", Utility.isSet(packageName) ? packageName : "other");

        BrivoNexTrackEvent.trackEvent(aActivity, "scenes",
                isFollowed ? "share_outside_followed" : "share_outside", 0, eventId, trackingMap);

        if (Utility.isSet(packageName)) {
            ActivityHandler.createTextIntentForApp(aActivity, getShareText(), packageName, null, false);
        } else {
            ActivityHandler.createTextIntent(aActivity, getShareText(), false);
        }
    }

    /**
     * Joins the share text and the share URL with a single space, e.g. "Come along" and a URL give
     * "Come along " followed by the URL.
     */
    private String getShareText() {
        return eventDetailModal.getShareText() + " " + eventDetailModal.getShareUrl();
    }

    private void hideShareUi() {
        isShareUiVisible = false;
        share_screen_container.setVisibility(View.GONE);
    }

    /**
     * Both callbacks report endTime minus startTime as the request duration. The retry handler's
     * loader is shown before the POST and cleared on either outcome.
     */
    private void issueRequest() {

        final long startTime = System.currentTimeMillis();
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aActivity) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                long endTime = System.currentTimeMillis();
                if (tapToRetryHandler != null) {
                    tapToRetryHandler.onSuccessFull();
                    // The two shake animations are cancelled together with the retry handler, so
                    // no animation keeps running once loading has ended.
                    mShakeLeftToRightAnimation.cancel();
                    mShakeRightToLeftAnimation.cancel();
                }
                // The parsed model replaces any earlier one. The follow state and its load-time
                // snapshot are both taken from it, so Back compares against this response's value.
                eventDetailModal = EventDetailsParser.parseEventDetailsResponse(response);
                isFollowed = eventDetailModal.isFollowStatus();
                initialStatus = isFollowed;
                boolean isEventExpired = eventDetailModal.isEventExpired();
                // An expired event shows only the expired message with the event name as the
                // title. The cards are not built.
                if (isEventExpired) {
                    actionBarHandler.setToolbarTransparent(false,eventDetailModal.getName());
                    no_events_tv.setText(aActivity.getResources().getString(2131689930));
                    event_expired_container.setVisibility(View.VISIBLE);
                } else {
                    showMainLayout();
                    setFollowing(false, true);
                    if (eventDetailModal.isFollowStatus()) {
                        // A zero-duration animation sets the follow icon's scale to 0.8
                        // immediately when the event is already followed.
                        follow_unfollow_iv.animate().scaleX(0.8f).scaleY(0.8f).setDuration(0).start();
                    }
                    actionBarHandler.setToolbarTransparent(false,aActivity.getResources().getString(2131689929));
                }
                HashMap<String, String> customInfo = new HashMap<>();
                if (eventDetailModal.getUsers() != null) {
                    ArrayList<UserInfoModal> usersList = eventDetailModal.getUsers();
                    int mutualMatches = 0, liked = 0, sparked = 0;
                    // Each user falls into at most one bucket, checked in the order mutual match,
                    // liked, sparked. For 10 users with 2 mutual, 3 liked and 1 sparked,
                    // attendee_list is 10 - 2 - 3 = 5, because sparked users are not subtracted.
                    for (int i = 0; i < usersList.size(); i++) {
                        if (usersList.get(i).isMutualMatch()) {
                            mutualMatches++;
                        } else if (usersList.get(i).isLikedByMe()) {
                            liked++;
                        } else if (usersList.get(i).isSparkedByMe()) {
                            sparked++;
                        }
                    }
                    customInfo.put("mutual_matches", mutualMatches+"");
                    customInfo.put("profiles_liked", liked+"");
                    customInfo.put("profiles_sparked", sparked+"");
                    customInfo.put("attendee_list",(usersList.size()-mutualMatches-liked)+"");
                }
                if (ab_enabled) {
                    customInfo.put("tracking_key", RFHandler.getString(aContext, Utility.getMyId(aContext), "ab_tracking_key"));
                }
                BrivoNexTrackEvent.trackEvent(aActivity, "scenes", isFollowed ? "details_event_followed" : "details_event", endTime - startTime, eventId, customInfo);
            }


            // On failure the tracking label is "error" instead of the event id, so the id is
            // carried in the custom map. The retry handler then shows its failure state.
            @Override
            public void onRequestFailure(Exception exception) {

                long endTime = System.currentTimeMillis();
                HashMap<String, String> customInfo = new HashMap<>();
                customInfo.put("event_id", eventId);
                if (ab_enabled) {
                    customInfo.put("tracking_key", RFHandler.getString(aContext, Utility.getMyId(aContext), "ab_tracking_key"));
                }
                BrivoNexTrackEvent.trackEvent(aActivity, "scenes", isFollowed ? "details_event_followed" : "details_event", endTime - startTime, "error", customInfo);
                if (tapToRetryHandler != null) {
                    tapToRetryHandler.onNetWorkFailed(exception);
                    mShakeLeftToRightAnimation.cancel();
                    mShakeRightToLeftAnimation.cancel();
                }
            }
        };

        // The same endpoint serves both this request and makeCallToFollow; the "action" parameter
        // selects which operation runs.
        HashMap<String, String> params = new HashMap<>();
        params.put("datespot_id", eventId);
        params.put("action", "event_details");
        params.put("user_id", Utility.getMyId(aContext));
        if (tapToRetryHandler != null) {
            tapToRetryHandler.showLoader();
        }
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_category_url(), params, responseHandler);
    }

    /**
     * Only request code 1200 with non-null extras is handled. The returned UserInfoModal is
     * applied to the loaded user list according to the result code: 1201 marks it as liked, 1202
     * removes it, 1208 marks it as sparked and 1207 makes it a mutual match. Any other code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 1200) {
            Bundle b = data.getExtras();
            if (b != null) {
                UserInfoModal userInfoModal = b.getParcelable("userInfoModal");
                switch (resultCode) {
                    case 1201:
                        AlertsHandler.showMessage(aActivity, 2131690151, false);
                        putCheckMark(userInfoModal);
                        break;
                    case 1202:
                        AlertsHandler.showMessage(aActivity, 2131690082, false);
                        deleteFromList(userInfoModal);
                        break;
                    case 1208:
                        AlertsHandler.showMessage(aActivity, 2131690611, false);
                        putSparkMark(userInfoModal);
                        break;
                    case 1207:
                        AlertsHandler.showMessage(aActivity, 2131690240, false);
                        setItAsMutualMatch(userInfoModal);
                        break;
                }
            }
        }
    }

    /**
     * Linear search by id, ignoring case. For a list ["a1", "B2"], a returned "b2" stops at i = 1.
     * When nothing matches, i equals the size and nothing changes.
     */
    private void putCheckMark(UserInfoModal userInfoModal) {

        ArrayList<UserInfoModal> usersList = eventDetailModal.getUsers();
        int i = 0;
        while (i < usersList.size() && !userInfoModal.getId().equalsIgnoreCase(usersList.get(i).getId())) {
            i++;
        }
        if (i != usersList.size()) {
            usersList.get(i).setLikedByMe(true);
            eventDetailModal.setUsers(usersList);
            mUserListAdapter.setUserList(usersList);
            mUserListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same id search as putCheckMark, but it sets the sparked flag before pushing the list back to
     * the model and the adapter.
     */
    private void putSparkMark(UserInfoModal userInfoModal) {

        ArrayList<UserInfoModal> usersList = eventDetailModal.getUsers();
        int i = 0;
        while (i < usersList.size() && !userInfoModal.getId().equalsIgnoreCase(usersList.get(i).getId())) {
            i++;
        }
        if (i != usersList.size()) {
            usersList.get(i).setSparkedByMe(true);
            eventDetailModal.setUsers(usersList);
            mUserListAdapter.setUserList(usersList);
            mUserListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Besides the flag, it copies the message URL and name from the returned modal.
     * onUserPicClicked opens a chat with that message URL for mutual matches.
     */
    private void setItAsMutualMatch(UserInfoModal userInfoModal) {

        ArrayList<UserInfoModal> usersList = eventDetailModal.getUsers();
        int i = 0;
        while (i < usersList.size() && !userInfoModal.getId().equalsIgnoreCase(usersList.get(i).getId())) {
            i++;
        }
        if (i != usersList.size()) {
            UserInfoModal user = usersList.get(i);
            user.setIsMutualMatch(true);
            user.setMessageUrl(userInfoModal.getMessageUrl());
            user.setName(userInfoModal.getName());
            eventDetailModal.setUsers(usersList);
            mUserListAdapter.setUserList(usersList);
            mUserListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the matched user. If users remain, the like-minded text has LIKE_COUNT replaced by
     * the new size, e.g. "LIKE_COUNT going" with 4 left gives "4 going", prefixed with mYouAnd
     * while following. An empty list hides the row.
     */
    private void deleteFromList(UserInfoModal userInfoModal) {
        ArrayList<UserInfoModal> usersList = eventDetailModal.getUsers();
        int i = 0;
        while (i < usersList.size() && !userInfoModal.getId().equalsIgnoreCase(usersList.get(i).getId()))
            i++;
        if (i != usersList.size()) {
            usersList.remove(i);
            if (usersList != null && usersList.size() > 0) {
                eventDetailModal.setUsers(usersList);
                mUserListAdapter.setUserList(usersList);
                mUserListAdapter.notifyDataSetChanged();
                following_user_container.setVisibility(View.VISIBLE);
                if (isFollowed) {
                    following_user_tv.setText(mYouAnd + eventDetailModal.getLikeMindedText().replaceAll("LIKE_COUNT", "" + usersList.size()));
                } else {
                    following_user_tv.setText(eventDetailModal.getLikeMindedText().replaceAll("LIKE_COUNT", "" + usersList.size()));
                }
            } else {
                following_user_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles a new intent delivered to this existing instance. If the id reported by
     * stringCompare differs from the current one, the content is hidden and reloaded through
     * processIntent and issueRequest. newEventId is cleared afterwards so that it never carries
     * over to the next intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("eventId")) {
            newEventId = intent.getStringExtra("eventId");
        }
        if (!Utility.stringCompare(newEventId, eventId)) {
            processIntent(intent);
            event_scrollview.setVisibility(View.GONE);
            white_scrim_container.setVisibility(View.GONE);
            issueRequest();
        }
        newEventId = null;
    }

    @Override
    public void onClick(View v) {

        // Handles the views registered with this listener in onCreate and setCardView2.
        switch (v.getId()) {

            case R.id.event_multiple_locations:
                launchLocationListFragment();
                break;

            case R.id.follow_unfollow_iv:
                if (Utility.isNetworkAvailable(this)) {
                    // Unfollowing needs confirmation, following does not. In both paths
                    // makeCallToFollow runs before the flag flips, because it reads isFollowed to
                    // choose between follow_event and unfollow_event.
                    if (isFollowed) {
                        AlertsHandler.showConfirmDialog(aContext, 2131690708, 2131690707, 2131689593, new ConfirmDialogInterface() {
                            @Override
                            public void onPositiveButtonSelected() {
                                makeCallToFollow();
                                isFollowed = !isFollowed;
                                setFollowing(true, false);
                            }

                            @Override
                            public void onNegativeButtonSelected() {

                            }
                        });
                    } else {
                        makeCallToFollow();
                        isFollowed = !isFollowed;
                        setFollowing(true, false);
                    }

                } else {
                    AlertsHandler.showMessage(aActivity, 2131689474);
                }
                break;

            case R.id.action_button_container:
                BrivoNexTrackEvent.trackEvent(aActivity, "scenes", isFollowed ? "get_tickets_followed" : "get_tickets", 0, eventId, event_info);
                // Select-only events send non-members to the select screen. Everyone else gets the
                // ticket URL opened in a viewer.
                if (eventDetailModal.isSelectOnly() && !TMSelectHandler.isSelectMember(aContext)) {
                    ActivityHandler.startTMSelectActivity(aContext, "scenes_detail_cta", false);
                } else {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(eventDetailModal.getTicketUrl()));
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent is pinned to one package first. If no activity handles it,
                    // ActivityNotFoundException is caught and the package is cleared so that any
                    // app able to view the URL can open it.
                    mIntent.setPackage("com.android.chrome");
                    try {
                        aActivity.startActivity(mIntent);
                    } catch (ActivityNotFoundException ex) {
                        mIntent.setPackage(null);
                        aActivity.startActivity(mIntent);
                    }
                }
                break;


            case R.id.event_contact_no_tv:
            case R.id.event_contact_no_icon:
                String phoneNumber = eventDetailModal.getPhoneNumber();
                BrivoNexTrackEvent.trackEvent(aActivity, "scenes", isFollowed ? "phone_called_followed" : "phone_called", 0, eventId, event_info);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                break;
            case R.id.fb_container:
                BrivoNexTrackEvent.trackEvent(aActivity, "scenes", isFollowed ? "follow_fb_followed" : "follow_fb", 0, eventId, event_info);
                Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(eventDetailModal.getmFBUrl()));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.setPackage("com.android.chrome");
                try {
                    aActivity.startActivity(mIntent);
                } catch (ActivityNotFoundException ex) {
                    mIntent.setPackage(null);
                    aActivity.startActivity(mIntent);
                }
                break;

            // A tap on the overlay container itself closes the share screen.
            case R.id.share_screen_container:
                hideShareUi();
                break;
        }

    }

    /**
     * Hides the main view and shows the location fragment's frame. The fragment receives the
     * locations list and a dealId, which is eventId or, when that is unset, the model's own id.
     * commitAllowingStateLoss lets the commit go through after state has been saved, and the
     * visibility flag is set only once the commit has been issued.
     */
    private void launchLocationListFragment() {

        try {
            actionBarHandler.toggleNotificationCenter(false);
            actionBarHandler.toggleLikedByYou(false);
            event_profile_main_view.setVisibility(View.GONE);
            event_location_list_framelayout.setVisibility(View.VISIBLE);
            localMultipleLocationListFragment = new MultipleLocationsFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelableArrayList("locations", eventDetailModal.getLocations());
            arguments.putString("dealId", Utility.isSet(eventId) ? eventId : eventDetailModal.getId());
            localMultipleLocationListFragment.setArguments(arguments);
            localMultipleLocationListFragment.setTrkActivity("scenes");
            actionBarHandler.setToolbarTransparent(false,eventDetailModal.getName());
            fragmentManager.beginTransaction().replace(R.id.event_location_list_framelayout, localMultipleLocationListFragment,
                    MultipleLocationsFragment.class.getSimpleName()).commitAllowingStateLoss();
            isMultipleLocationsFragmentVisible = true;
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Runs before isFollowed flips, so a user who is not following sends follow_event. On failure
     * the flag is flipped back. A failed follow leaves it false and shows a message, while a
     * failed unfollow restores it to true silently.
     */
    private void makeCallToFollow() {
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext, "scenes", isFollowed ? "unfollow_event" : "follow_event", eventId) {
            @Override
            public void onRequestSuccess(JSONObject response) {

                setFollowing(false, true);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                isFollowed = !isFollowed;
                setFollowing(true, false);
                if (!isFollowed)
                    AlertsHandler.showMessage(aActivity, 2131690009, false);
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("datespot_id", eventId);
        params.put("action", isFollowed ? "unfollow_event" : "follow_event");
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_category_url(), params, responseHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Mutual matches open a chat directly with the stored message URL. Anyone else opens the
     * single-match screen for a result, with the total attendee count. A null user list makes
     * Preconditions.checkNotNull throw, which is caught so that the count stays 0.
     */
    @Override
    public void onUserPicClicked(UserInfoModal userInfoModal) {

        if (userInfoModal.isMutualMatch()) {

            HashMap<String, String> trackingMap = new HashMap<>();
            trackingMap.put("match_id", userInfoModal.getId());

            BrivoNexTrackEvent.trackEvent(aActivity, "scenes",
                    isFollowed ? "chat_match_followed" : "chat_match", 0, eventId, trackingMap);
            ActivityHandler.startMessageOneOnOneActivity(aContext, userInfoModal.getId(),
                    userInfoModal.getMessageUrl(),false,false,false,false,"");

        } else {
            int totalUserCount = 0;
            try {
                totalUserCount = Preconditions.checkNotNull(eventDetailModal.getUsers()).size();
            } catch (NullPointerException ignored) {
            }
            ActivityHandler.startSingleMatchActivityForResult(aActivity, userInfoModal, eventId, totalUserCount);
        }
    }


    /**
     * Removes any pending coach-mark hide callbacks from the handler before the activity is
     * destroyed, so they cannot run afterwards.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(follow_coach_mark_hide_runnable);
            mHandler.removeCallbacks(after_follow_coach_mark_hide_runnable);
        }
        super.onDestroy();
    }

    /**
     * Back is handled in priority order: close the share overlay, then close the location list,
     * then use default Back when started from a chat, then open the matches screen if
     * CategoriesActivity reports not created. Otherwise, a changed follow state finishes with 1205
     * when now following or 1206 when not, and an unchanged state uses default Back.
     */
    @Override
    public void onBackPressed() {
        if (isShareUiVisible) {
            hideShareUi();
        } else if(isMultipleLocationsFragmentVisible) {

            // Restores the main view and the toolbar title, then removes the fragment with a
            // state-loss-tolerant commit, mirroring launchLocationListFragment.
            actionBarHandler.setToolbarTransparent(false,getString(2131689811));
            actionBarHandler.toggleNotificationCenter(false);
            actionBarHandler.toggleLikedByYou(false);
            event_profile_main_view.setVisibility(View.VISIBLE);
            event_location_list_framelayout.setVisibility(View.GONE);
            isMultipleLocationsFragmentVisible = false;
            fragmentManager.beginTransaction().remove(localMultipleLocationListFragment).commitAllowingStateLoss();

        }
        else if ("MessageOneOnOne".equals(mStartedFrom)) {
            super.onBackPressed();
        }
        else if (!CategoriesActivity.isCreated) {
            ActivityHandler.startMatchesActivity(aContext);
            finish();
        } else if(initialStatus != isFollowed){
            if(isFollowed)
            setResult(1205);
            else
            setResult(1206);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

}
