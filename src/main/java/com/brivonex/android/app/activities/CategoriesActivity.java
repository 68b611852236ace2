/*
 * Shows a list of categories and, once one is picked, loads that category's venue lists into a
 * pager, with a sliding menu that filters venues by zone or by device location. Every server call
 * goes through issueRequest: mode 1 loads categories, mode 2 loads the recommended venues and mode
 * 3 loads the followed venues, all as POSTs to one URL. The response handler parses the reply and
 * updates the views, the adapter and the zone menu. venueList and followingVenueList act as
 * caches, where null means the next view must fetch them, and showMainLayout clears them. Per-mode
 * in-progress flags keep modes 2 and 3 from running twice at once. Which mode runs first depends
 * on a push category in the intent extras, then a stored A/B flag, then the plain category list.
 */
package com.brivonex.android.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.CategoryListAdapter;
import com.brivonex.android.app.adapter.VenueListPagerAdapter;
import com.brivonex.android.app.json.CategoryListResponseParser;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.VenueListResponseParser;
import com.brivonex.android.app.listener.CategoryListItemClickInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.LocationFetchedInterface;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.SaveZonesInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.CategoryModal;
import com.brivonex.android.app.modal.DateSpotZone;
import com.brivonex.android.app.modal.VenueModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.LocationHelper;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.PermissionsHelper;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.VenueSpotPreferenceSlidingMenuHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Receives open and close callbacks from the zone-filter sliding menu, a device location from
 * LocationHelper, and the chosen zone ids from the menu's save action.
 */
public class CategoriesActivity extends AppCompatActivity implements SlidingMenu.OnCloseListener, SlidingMenu.OnClosedListener, SlidingMenu.OnOpenedListener, LocationFetchedInterface, SaveZonesInterface {

    /**
     * Set in onCreate and cleared in onDestroy, and response and click callbacks return early when
     * it is false. Being static, it is shared by every instance of this activity, so one
     * instance's onDestroy clears it for all of them.
     */
    public static boolean isCreated = false;
    private static boolean isResumed = false;
    /**
     * The views bound by ButterKnife are only usable after ButterKnife.bind in onCreate.
     */
    @BindView(R.id.category_list_view)
    RecyclerView category_list_view;
    @BindView(R.id.custom_prog_bar_id)
    View custom_prog_bar_id;
    @BindView(R.id.main_no_events_icon)
    ImageView main_no_events_icon;
    @BindView(R.id.fragment_pager)
    ViewPager fragment_pager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.no_categories_tv)
    TextView no_categories_tv;
    @BindView(R.id.face_icon)
    ImageView face_icon;
    @BindView(R.id.music_icon)
    ImageView music_icon;
    @BindView(R.id.main_category_layout)
    View main_category_layout;
    /**
     * Started on music_icon and face_icon while the loader shows, and cancelled when a request
     * succeeds or fails.
     */
    private Animation mShakeLeftToRightAnimation;
    private Animation mShakeRightToLeftAnimation;
    private ArrayList<CategoryModal> eventList;
    private Context aContext;
    /**
     * Read once in onCreate for the current user id. It is sent as the "scenes_ab" parameter,
     * makes startup open the recommended list directly, and makes back go to the matches screen.
     */
    private boolean ab_enabled;
    /**
     * A null value means not loaded: setRecommendedList fetches it only when null. It is reset by
     * showMainLayout and by result codes 1205 and 1206.
     */
    private ArrayList<VenueModal> venueList;
    /**
     * When null or empty, a mode-3 request is chained with showFragment false, so it fills the
     * adapter without switching screens.
     */
    private ArrayList<VenueModal> followingVenueList;
    /**
     * Sent with both mode 2 and mode 3. It comes from the push extra, the stored A/B category, or
     * a tapped category.
     */
    private String category_id;
    private VenueListPagerAdapter adapter;
    /**
     * The response handler and the permission dialog reach the activity through this weak
     * reference and skip their work when it has been cleared.
     */
    private WeakReference<Activity> mWeakActivity;
    /**
     * Turns true only in showFragment. It turns false when a request hides the pager and in
     * showMainLayout, and back uses it to decide whether to return to the category list.
     */
    private boolean isVenueFragmentVisible;
    private int fragment_selected; //1 for category list, 2 for recommended venue list, 3 for following_list
    private CategoryListItemClickInterface categoryListItemClickInterface;
    private TapToRetryHandler tapToRetryHandler;
    private String category_name;
    /**
     * Only filled when the A/B flag is on, holding its tracking key; otherwise trackEvent receives
     * null.
     */
    private HashMap<String, String> event_info;
    private boolean isLocationPreferencesVisible = false;
    private VenueSpotPreferenceSlidingMenuHandler venueSpotPreferenceSlidingMenuHandler = null;
    private ActionBarHandler actionBarHandler;
    /**
     * When non-null, mode-2 requests send lat and lon and ignore zone ids. Saving any zone choice
     * whose first id is not "-2" clears it.
     */
    private Location mLocation;
    /**
     * Taken only from the first venue response while still null, so later responses do not
     * overwrite the selection flags the menu has set on these objects.
     */
    private ArrayList<DateSpotZone> zones;
    private String city_name;
    /**
     * Guards against duplicate requests: set when a mode-2 or mode-3 request starts, and cleared
     * on its success or failure.
     */
    private boolean isRecommendedListInProgress = false;
    private boolean isFollowingVenueListInProgress = false;
    /**
     * Drives back navigation. A set push id sends the first back to the category list and turns it
     * into "-1"; the next back with "-1" goes to the matches screen.
     */
    private String pushCategoryId;
    /**
     * A comma-joined zone id string built by onSaveClicked and consumed by the next mode-2 or
     * mode-3 request, which resets it to "" afterwards.
     */
    private String selectedZones;
    private LocationHelper mLocationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything touches them, the handlers and adapter are built next,
        // and the first request is issued last because it needs all of them.
        super.onCreate(savedInstanceState);
        isCreated = true;
        aContext = CategoriesActivity.this;
        mWeakActivity = new WeakReference<>(CategoriesActivity.this);
        setContentView(R.layout.activity_categories_activity);
        ButterKnife.bind(this);


        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pushCategoryId = extras.getString("push_category_id");
            // A push category also becomes the current category, so the startup mode-3 request
            // asks for that category's followed venues.
            category_id = pushCategoryId;
            category_name = extras.getString("push_category_name");
        }

        OnActionBarClickedInterface actionBarListener = new OnActionBarClickedInterface() {
            @Override
            public void onUserProfileClicked() {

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

            @Override
            public void onBackClicked() {
                CategoriesActivity.this.onBackPressed();
            }

            @Override
            public void onLocationClicked() {
                toggleLocationPreferences();
            }
        };

        // Tapping a category stores its id and name, passes the id to the adapter, and goes to the
        // recommended list, which fetches only if venueList is null.
        categoryListItemClickInterface = new CategoryListItemClickInterface() {
            @Override
            public void onCategoryItemClicked(String id, String name) {
                if (!isCreated) {
                    return;
                }

                category_id = id;
                category_name = name;
                adapter.setCategoryId(category_id);
                adapter.notifyDataSetChanged();
                fragment_selected = 2;
                setRecommendedList();
            }
        };

        actionBarHandler = new ActionBarHandler(CategoriesActivity.this, getResources().getString(R.string.str_scenes), null, actionBarListener, false, false, false, false, false);
        // The location icon stays hidden on the category list; showVenueFragment shows it once
        // recommended venues are displayed.
        actionBarHandler.toggleLocationIcon(false);
        // The activity is passed as the listener, so fetched locations arrive in
        // onLocationRecived.
        mLocationHelper = new LocationHelper(this,this);
        venueSpotPreferenceSlidingMenuHandler = new VenueSpotPreferenceSlidingMenuHandler(CategoriesActivity.this, mLocationHelper, "scenes");

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Both lists are still null here; the adapter receives them later through setVenueList and
        // setFollwingVenueList on each response.
        adapter = new VenueListPagerAdapter(getSupportFragmentManager(), 1, venueList, followingVenueList);
        fragment_pager.setAdapter(adapter);

        TabLayout.Tab tab1 = tabLayout.newTab();
        tabLayout.newTab();
        tabLayout.addTab(tab1);
        // setTabHeaders reads getTabAt(0), so a tab must exist at index 0 before it is called.
        setTabHeaders();


        tabLayout.setupWithViewPager(fragment_pager);
        // Position 0 shows the recommended list, from cache or by fetching. Position 1 fetches the
        // followed list with the loader when it was never loaded, otherwise it shows the cached
        // one.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(fragment_pager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);

                if (tab.getPosition() == 0) {
                  setRecommendedList();
                } else if (tab.getPosition() == 1) {
                    fragment_pager.setCurrentItem(1);
                    if (followingVenueList == null) {
                        fragment_selected = 3;
                        issueRequest(3);
                    } else {
                        setTabHeaders();
                        showFragment();
                        showFollowingVenueFragment();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.setVisibility(View.GONE);


        /**
         * Set whole page background
         */
        UiUtils.setBackground(aContext, custom_prog_bar_id, R.drawable.scenes_background);

        // Picasso loads the bundled drawables into the loader and empty-state icons, with noFade
        // turning off the fade-in.
        Picasso.get().load(R.drawable.blue_left_mic).noFade().into(music_icon);
        Picasso.get().load(R.drawable.right_face).noFade().into(face_icon);
        Picasso.get().load(R.drawable.time_virgo_icon).noFade().into(main_no_events_icon);

        /**
         * Set the shake animations of the loader icons
         */
        mShakeLeftToRightAnimation = AnimationUtils.loadAnimation(aContext, R.anim.move_pulsate_left_to_right);
        mShakeRightToLeftAnimation = AnimationUtils.loadAnimation(aContext, R.anim.move_pulsate_right_to_left);
        /** Set tap to retry screen*/
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content),
                new TapToRetryListener() {

                    @Override
                    public void reInitialize() {

                        if (fragment_selected == 2) {
                            issueRequest(2);
                        } else if (fragment_selected == 3) {
                            issueRequest(3);
                        } else {
                            issueRequest(1);
                        }
                    }
                }, getResources().getString(R.string.connect_failure_toast), false);

        // The startup order is: a push category opens its followed list; otherwise the A/B flag
        // opens the recommended list using the stored category id and tracking key; otherwise the
        // category list loads.
        ab_enabled = RFHandler.getBool(aContext, Utility.getMyId(aContext), "tm_scenes_ab_enabled");
        if (Utility.isSet(pushCategoryId)) {
            fragment_selected = 3;
            issueRequest(3);
        } else if (ab_enabled) {
            event_info = new HashMap<>();
            event_info.put("tracking_key", RFHandler.getString(aContext, Utility.getMyId(aContext), "ab_tracking_key"));
            category_id = RFHandler.getString(aContext, Utility.getMyId(aContext), "tm_scenes_category_id");
            category_name = getResources().getString(R.string.str_scenes);
            fragment_selected = 2;
            issueRequest(2);
        } else {
            fragment_selected = 1;
            issueRequest(1);
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("Latitude", "categories + ondestroy");
        // Cleared so callbacks that arrive after destruction return without touching views.
        isCreated = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1203, success builds a new LocationHelper. Failure restores the zone
        // selection saved before the nearby attempt, unless it held "-1" or "-2", and pushes the
        // zones back into the menu.
        if (requestCode == 1203) {
            Log.d("location","onActivityResult");
            if (resultCode == Activity.RESULT_OK) {
                mLocationHelper = new LocationHelper(this,this);
            } else {
                if (!venueSpotPreferenceSlidingMenuHandler.getPreviousSelectedZoneIds().contains("-1") && !venueSpotPreferenceSlidingMenuHandler.getPreviousSelectedZoneIds().contains("-2")) {
                    for (String zoneId : venueSpotPreferenceSlidingMenuHandler.getPreviousSelectedZoneIds()) {
                        DateSpotZone zone = new DateSpotZone();
                        zone.setZoneId(zoneId);
                        // indexOf finds the stored zone through DateSpotZone.equals, using a probe
                        // object that carries only the id.
                        int netIndex = zones.indexOf(zone);
                        zones.get(netIndex).setIsSelected(true);
                    }
                }
                venueSpotPreferenceSlidingMenuHandler.checkNearBy(false);
                venueSpotPreferenceSlidingMenuHandler.setZoneData(city_name, zones);
                venueSpotPreferenceSlidingMenuHandler.checkNearBy(false);
            }
        }
        // This checks the result code regardless of request code: 1205 or 1206 drops both cached
        // lists and reloads the recommended list, which also chains the followed list.
        if(resultCode == 1206 || resultCode == 1205){
            venueList = null;
            followingVenueList = null;
            setRecommendedList();
        }
    }

    /**
     * Always moves the pager to page 0. With no cache it fetches mode 2 with the loader, plus mode
     * 3 in the background if the followed list is empty; otherwise it shows the cached list.
     */
    private void setRecommendedList() {
        fragment_pager.setCurrentItem(0);
        if (venueList == null) {
            fragment_selected = 2;
            issueRequest(2);
            if (followingVenueList == null || followingVenueList.size() == 0) {
                // The mode-2 success handler may chain the same mode-3 request, and
                // isFollowingVenueListInProgress drops that second one while this one runs.
                issueRequest(3,false);
            }
        } else {
            setTabHeaders();
            showFragment();
            showVenueFragment();
        }
    }

    @Override
    @SuppressLint({"Override", "NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is cancelled, is ignored.
        if (grantResults == null || grantResults.length == 0) return;
        // Code 105 is the location permission request; granting lets the helper continue, while
        // denial restores the previous zone selection just as onActivityResult does.
        if (requestCode == 105) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("permisssion", "granted");
                mLocationHelper.onPermissionGranted();
            } else {

                if (!venueSpotPreferenceSlidingMenuHandler.getPreviousSelectedZoneIds().contains("-1") && !venueSpotPreferenceSlidingMenuHandler.getPreviousSelectedZoneIds().contains("-2")) {
                    for (String zoneId : venueSpotPreferenceSlidingMenuHandler.getPreviousSelectedZoneIds()) {
                        DateSpotZone zone = new DateSpotZone();
                        zone.setZoneId(zoneId);
                        int netIndex = zones.indexOf(zone);
                        zones.get(netIndex).setIsSelected(true);
                    }
                }
                venueSpotPreferenceSlidingMenuHandler.checkNearBy(false);
                venueSpotPreferenceSlidingMenuHandler.setZoneData(city_name, zones);
                boolean shouldShowRequestPermissionReasoning = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                // With no rationale to show, PermissionsHelper handles the denial; otherwise a
                // message with a grant action asks again for coarse and fine location under the
                // same code 105.
                if (!shouldShowRequestPermissionReasoning) {
                    PermissionsHelper.handlePermissionDenied(this, R.string.permission_location_rationale);
                } else {

                    AlertsHandler.showMessageWithAction(this, R.string.permission_location_rationale,
                            R.string.grant, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Activity activity = mWeakActivity.get();
                                    if (activity != null) {
                                        String[] permissionsList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                                        PermissionsHelper.checkAndAskForPermission(activity, permissionsList, 105);
                                    }
                                }
                            }, false, 3);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Defaults to showing the resulting screen once the response arrives.
     */
    private void issueRequest(final int isList) {
        issueRequest(isList, true);
    }

    /**
     * Builds a response handler that captures the mode, the showFragment flag and the start time.
     * It then hides the pager if asked, shows the loader, builds parameters for the mode and posts
     * them.
     */
    private void issueRequest(final int isList, final boolean showFragment) {
        // Used to report the request duration: sent at 1000 ms and answered at 1450 ms, trackEvent
        // receives 450.
        long previousTime = System.currentTimeMillis();
        CustomOkHttpResponseHandler mHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject responseJSON) {
                if (!isCreated) {
                    return;
                }
                // Hides the loader and stops both icon animations before any parsing happens.
                if (tapToRetryHandler != null) {
                    tapToRetryHandler.onSuccessFull();
                    mShakeLeftToRightAnimation.cancel();
                    mShakeRightToLeftAnimation.cancel();
                }
                Activity activity = mWeakActivity.get();
                if (activity == null) return;
                Context applicationContext = activity.getApplicationContext();
                long currentTime = System.currentTimeMillis();
                // Stores the response time, formatted in GMT, under the user's id.
                RFHandler.insert(applicationContext, Utility.getMyId(applicationContext), "NEXT_TSTAMP_TM_SCENES", TimeUtils.getFormattedTimeGMT());
                switch (isList) {
                    case 1:
                        CategoryListResponseParser categoryListResponseParser = new CategoryListResponseParser();
                        eventList = categoryListResponseParser.parseResponse(responseJSON);
                        // A non-empty list fills the RecyclerView with a vertical layout and hides
                        // the empty state; an empty or null list shows the empty icon and text
                        // instead.
                        if (eventList != null && eventList.size() > 0) {
                            category_list_view.setVisibility(View.VISIBLE);
                            category_list_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            category_list_view.setAdapter(new CategoryListAdapter(activity, eventList, categoryListItemClickInterface));
                            main_no_events_icon.setVisibility(View.GONE);
                            no_categories_tv.setVisibility(View.GONE);
                        } else {
                            main_no_events_icon.setVisibility(View.VISIBLE);
                            no_categories_tv.setVisibility(View.VISIBLE);
                        }
                        BrivoNexTrackEvent.trackEvent(applicationContext, "scenes", "list_category", currentTime - previousTime, SPHandler.getString(activity, "USER_CITY"), event_info);
                        break;
                    case 2:
                        // Cleared first so a later request can start even if parsing throws.
                        isRecommendedListInProgress = false;
                        VenueListResponseParser venueListResponseParser = new VenueListResponseParser();
                        venueListResponseParser.parseResponse(responseJSON);

                        // Zones are kept from the first response only, so the user's selection
                        // flags survive reloads.
                        if (zones == null) zones = venueListResponseParser.getZoneList();

                        venueList = venueListResponseParser.getVenueList();

                        city_name = venueListResponseParser.getCity_name();
                        venueList = venueListResponseParser.getVenueList();
                        // The menu gets the city and zones on every recommended load, so filters
                        // match the current city label.
                        venueSpotPreferenceSlidingMenuHandler.setZoneData(city_name, zones);

                        setTabHeaders();
                        adapter.setVenueList(venueList);
                        adapter.notifyDataSetChanged();


                        showFragment();
                        showVenueFragment();
                        // Chains a background followed-list load after the recommended list
                        // arrives, unless one is already cached.
                        if (followingVenueList == null || followingVenueList.size() == 0) {
                            issueRequest(3, false);
                        }
                        BrivoNexTrackEvent.trackEvent(applicationContext, "scenes", "list_event", currentTime - previousTime, category_id, event_info);
                        break;
                    case 3:
                        isFollowingVenueListInProgress = false;
                        VenueListResponseParser followingVenueListResponseParser = new VenueListResponseParser();
                        followingVenueListResponseParser.parseResponse(responseJSON);
                        if (zones == null) zones = followingVenueListResponseParser.getZoneList();
                        followingVenueList = followingVenueListResponseParser.getVenueList();
                        setTabHeaders();
                        // A background load (showFragment false) refreshes tab titles and the
                        // adapter without switching to the followed view.
                        if (showFragment) {
                            showFragment();
                            showFollowingVenueFragment();
                        }
                        BrivoNexTrackEvent.trackEvent(applicationContext, "scenes", "list_following", currentTime - previousTime, category_id, event_info);
                        adapter.setFollwingVenueList(followingVenueList);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                // Shows the retry screen with the exception and clears the mode's in-progress flag
                // so retry can resend; mode 1 has no flag to clear.
                if (tapToRetryHandler != null) {
                    mShakeLeftToRightAnimation.cancel();
                    mShakeRightToLeftAnimation.cancel();
                    tapToRetryHandler.onNetWorkFailed(exception);
                }
                switch (isList) {
                    case 2:
                        isRecommendedListInProgress = false;
                        break;
                    case 3:
                        isFollowingVenueListInProgress = false;
                        break;
                }

            }
        };
        // Skipped for background loads so the visible list stays on screen while they run.
        if (showFragment) {
            isVenueFragmentVisible = false;
            tabLayout.setVisibility(View.GONE);
            fragment_pager.setVisibility(View.GONE);
        }
        if (tapToRetryHandler != null) {
            music_icon.startAnimation(mShakeLeftToRightAnimation);
            face_icon.startAnimation(mShakeRightToLeftAnimation);
            tapToRetryHandler.showLoader();
        }
        Map<String, String> params = new HashMap<>();
        params.put("last_seen_scene", RFHandler.getString(aContext, Utility.getMyId(aContext), "CURRENT_TSTAMP_TM_SCENES"));

        // Concatenation yields "true" or "false" as the parameter value.
        params.put("scenes_ab", "" + ab_enabled);
        switch (isList) {
            case 1:
                params.put("action", "show_categories");
                break;
            case 2:
                // A second mode-2 call while one is pending returns here without posting.
                if (isRecommendedListInProgress) return;
                isRecommendedListInProgress = true;
                params.put("action", "show_events");
                params.put("category_id", category_id);
                params.put("follow_status", "recommended");
                // Location wins over zones. A zone string equal to "-2" is never sent; for
                // example, "12,15" is sent as zone_ids=12,15, and the string then resets to "".
                if (mLocation != null) {
                    Log.d("location", "mlocation");
                    params.put("lat", "" + mLocation.getLatitude());
                    params.put("lon", "" + mLocation.getLongitude());

                } else if (Utility.isSet(selectedZones) && !selectedZones.equalsIgnoreCase("-2")) {
                    Log.d("location", "-2");
                    params.put("zone_ids", selectedZones);
                }
                selectedZones = "";
                break;

            case 3:
                if (isFollowingVenueListInProgress) return;
                isFollowingVenueListInProgress = true;
                params.put("action", "show_events");
                params.put("category_id", category_id);
                params.put("follow_status", "following");
                // The followed list never sends lat or lon, only zone ids.
                if (Utility.isSet(selectedZones) && !selectedZones.equalsIgnoreCase("-2")) {
                    params.put("zone_ids", selectedZones);
                }
                selectedZones = "";
                break;
        }
        // All three modes post to the same category URL and differ only in their parameters.
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_category_url(), params, mHandler);
    }

    /**
     * For example, 7 venues give "recommended (7)", while a null or empty list gives plain
     * "recommended".
     */
    private void setTabHeaders() {
        String tabTitle;
        if (venueList == null || venueList.size() <= 0) {

            tabTitle = "recommended";
        } else {

            tabTitle = "recommended (" + venueList.size() + ")";
        }
        tabLayout.getTabAt(0).setText(tabTitle);
    }

    private void showFragment() {
        // Only the first call after the pager was hidden changes visibility and the toolbar
        // shadow; repeated calls do nothing.
        if (!isVenueFragmentVisible) {
            isVenueFragmentVisible = true;
            tabLayout.setVisibility(View.GONE);
            fragment_pager.setVisibility(View.VISIBLE);
            main_category_layout.setVisibility(View.GONE);
            actionBarHandler.toggleToolbarShadow(false);
        }
    }

    private void toggleLocationPreferences() {
        // Flips the flag and toggles the menu with animation; onOpened, onClose and onClosed then
        // set the flag to match the menu's actual state.
        isLocationPreferencesVisible = !isLocationPreferencesVisible;
        venueSpotPreferenceSlidingMenuHandler.getMenu().toggle(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Checks run in priority order: close the open filter menu; with A/B, go to matches; with
        // push id "-1", go to matches; with a set push id, return to the category list; with a
        // visible venue list, return to categories; otherwise do the default back.
        if (isLocationPreferencesVisible) {
            toggleLocationPreferences();
        } else if (ab_enabled) {
            ActivityHandler.startMatchesActivity(CategoriesActivity.this);
            finish();
        } else if (Utility.stringCompare(pushCategoryId, "-1")) {
            pushCategoryId = "";
            ActivityHandler.startMatchesActivity(CategoriesActivity.this);
            finish();
        } else if (Utility.isSet(pushCategoryId)) {
            pushCategoryId = "-1";
            showMainLayout();
            fragment_selected = 1;
            issueRequest(1);
        } else if (isVenueFragmentVisible) {
            showMainLayout();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears both caches, the zone string and every zone's selection, so the next category starts
     * with no filter and fresh lists.
     */
    private void showMainLayout() {
        fragment_pager.setCurrentItem(0);
        isVenueFragmentVisible = false;
        tabLayout.setVisibility(View.GONE);
        fragment_pager.setVisibility(View.GONE);
        main_category_layout.setVisibility(View.VISIBLE);
        actionBarHandler.toggleToolbarShadow(true);
        venueList = null;
        followingVenueList = null;
        selectedZones = null;
        clearLocationFilters();
        actionBarHandler.toggleLocationIcon(false);
        actionBarHandler.setTitle(getResources().getString(R.string.str_scenes));
    }

    private void clearLocationFilters() {
        if (zones != null) {
            for (DateSpotZone zone : zones) {
                // A null entry in zones throws NullPointerException here rather than being
                // skipped.
                Preconditions.checkNotNull(zone).setIsSelected(false);
            }
        }
        venueSpotPreferenceSlidingMenuHandler.setZoneData(city_name, zones);
        actionBarHandler.setLocationBlooperVisibility(false);
    }

    private void showVenueFragment() {
        // Any IllegalStateException from these action bar and menu calls is swallowed, leaving the
        // screen as it was.
        try {
            actionBarHandler.setTitle(category_name);
            actionBarHandler.toggleLocationIcon(true);
            venueSpotPreferenceSlidingMenuHandler.setZoneData(city_name, zones);
        } catch (IllegalStateException ignored) {
        }
    }

    private void showFollowingVenueFragment() {
        actionBarHandler.setTitle(category_name);
        // The location icon is hidden while the followed list shows.
        actionBarHandler.toggleLocationIcon(false);
    }

    @Override
    public void onClose() {
        isLocationPreferencesVisible = false;
    }

    @Override
    public void onClosed() {
        isLocationPreferencesVisible = false;
        if (isRecommendedListInProgress) return;
        venueSpotPreferenceSlidingMenuHandler.setZoneData(city_name, zones);
        if (mLocation != null) {
            venueSpotPreferenceSlidingMenuHandler.checkNearBy(true);
            venueSpotPreferenceSlidingMenuHandler.uncheckAllNonDefault(false);
            venueSpotPreferenceSlidingMenuHandler.checkDefault(false, false);
        }
    }

    @Override
    public void onOpened() {
        // Each menu opening is tracked with the current category and the A/B info.
        BrivoNexTrackEvent.trackEvent(aContext, "scenes", "filter_clicked", 0, category_id, event_info);
        isLocationPreferencesVisible = true;

    }

    @Override
    public void onSaveClicked(ArrayList<String> selectedZonesList) {
        // A null or empty selection is ignored, with no request and no menu toggle.
        if (selectedZonesList == null || selectedZonesList.size() <= 0) return;
        selectedZones = "";
        // Joins the ids with commas, so ["3","8"] becomes "3,8".
        for (int i = 0; i < selectedZonesList.size() - 1; i++) {
            selectedZones += selectedZonesList.get(i) + ",";
        }
        selectedZones += selectedZonesList.get(selectedZonesList.size() - 1);

        HashMap<String, String> eventMap = new HashMap<>();
        // Tracking records "nearby" when "-2" is present, else the joined ids.
        eventMap.put("Location", selectedZonesList.contains("-2")?"nearby":selectedZones);
        if (ab_enabled) {
            eventMap.put("tracking_key", RFHandler.getString(aContext, Utility.getMyId(aContext), "ab_tracking_key"));
        }
        BrivoNexTrackEvent.trackEvent(aContext, "scenes", "filter_applied", 0, category_id, eventMap);

        // A first id other than "-2" drops any device location and reloads with zones; with "-2"
        // first, no request is sent here and onLocationRecived does the reload.
        if (!selectedZonesList.get(0).equals("-2")) {
            mLocation = null;
            fragment_selected = 2;
            issueRequest(2);
        }
        toggleLocationPreferences();

        // The filter indicator shows unless the first id is "-1".
        actionBarHandler.setLocationBlooperVisibility(!selectedZonesList.get(0).equals("-1"));

        // When "-1" or "-2" is present, every zone is cleared; otherwise each zone's flag is set
        // by whether its id was chosen.
        if (selectedZonesList.contains("-1") || selectedZonesList.contains("-2")) {
            for (DateSpotZone zone : zones) {
                zone.setIsSelected(false);
            }
        } else {
            //selected zones
            for (DateSpotZone zone : zones) {
                zone.setIsSelected(selectedZonesList.contains(zone.getZoneId()));
            }
        }
    }

    @Override
    public void onLocationRecived(Location location) {
        Log.d("location","onLocationRecieved");
        // Storing the location makes the next mode-2 request send lat and lon in place of zones,
        // and that request is issued at once.
        mLocation = location;
        fragment_selected = 2;
        issueRequest(2);
    }
}
