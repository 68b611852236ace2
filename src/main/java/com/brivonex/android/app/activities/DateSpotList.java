/*
 * Shows the date spots for one match and lets the user narrow them by zones or by current location
 * through a sliding preference menu. Every network call goes through issueRequest, which records
 * the request type, zones and location so tap-to-retry can repeat them, then sends a GET for deals
 * or a POST to save preferences. On success, zones and spots are parsed from the same JSON, zones
 * are marked selected from the recorded ids and handed to the menu, and the list or the empty view
 * is shown. The menu's save and location callbacks lead back into issueRequest, while two flags
 * tie back handling and menu refreshes to the menu state and to any request in flight.
 */
package com.brivonex.android.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.adapter.DateSpotListAdapter;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.DateSpotParser;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.DateSpotListItemClickInterface;
import com.brivonex.android.app.listener.LocationFetchedInterface;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.SaveZonesInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.DateSpotModal;
import com.brivonex.android.app.modal.DateSpotZone;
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
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.VenueSpotPreferenceSlidingMenuHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Receives the sliding menu's open and close events, item clicks from the list adapter, fetched
 * locations and the menu's save action.
 */
public class DateSpotList extends AppCompatActivity
        implements
        SlidingMenu.OnCloseListener,
        SlidingMenu.OnClosedListener,
        SlidingMenu.OnOpenedListener,
        DateSpotListItemClickInterface,
        LocationFetchedInterface,
        SaveZonesInterface {

    /**
     * Owns the zone preference menu; it is built after the first request is sent, and each later
     * success refreshes its zone data.
     */
    private VenueSpotPreferenceSlidingMenuHandler dateSpotListPreferenceSlidingMenu = null;
    private Context aContext;
    private Activity aActivity;
    private ActionBarHandler actionBarHandler;
    private TapToRetryHandler tapToRetryHandler;
    /**
     * The type of the last request sent, reused by tap-to-retry.
     */
    private DATE_SPOT_LIST_REQUEST_TYPE requestType;
    /**
     * Read from the launching intent; match_id goes into every request's params and is passed on
     * when a spot is opened.
     */
    private String match_id, message_one_one_conversion_url;
    private ArrayList<DateSpotModal> dateSpotList;
    private LocationHelper mLocationHelper;
    @BindView(R.id.custom_prog_bar_id)
    View custom_prog_bar_id;
    @BindView(R.id.date_spot_list_view)
    RecyclerView date_spot_list_view;
    @BindView(R.id.date_spot_preference_tutorial)
    View date_spot_preference_tutorial;
    @BindView(R.id.date_spot_preference_tutorial_content)
    View date_spot_preference_tutorial_content;
    @BindView(R.id.no_dates)
    View no_dates;
    @BindView(R.id.cup_animation)
    ImageView cup_animation;
    @BindView(R.id.cup_base)
    ImageView cup_base;
    @BindView(R.id.datelicious_icon_no_dates)
    ImageView datelicious_icon_no_dates;
    /**
     * Zones from the last successful response; onSaveClicked and onClosed read them, so they stay
     * null until the first success.
     */
    private ArrayList<DateSpotZone> zones;
    /**
     * Zone ids of the last request, never null once issueRequest has run; a success marks a zone
     * selected only if its id is in this list.
     */
    private ArrayList<String> selectedZoneIds;
    private Location lastRequestLocation;
    private String zonesCity;
    /**
     * Kept in step with the menu: toggling flips it, and the open and close callbacks set it
     * outright.
     */
    private boolean isLocationPreferencesVisible = false;
    /**
     * True from the moment a request is sent until its success or failure callback runs; onClosed
     * skips refreshing the menu while it is set.
     */
    private boolean isRequestIsProgress = false;
    /**
     * True while the one-time tutorial overlay is shown, so back dismisses the overlay first.
     */
    private boolean isLocationPreferenceTutorialVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aContext = this;
        aActivity = this;
        setContentView(R.layout.activity_date_spot_list);
        // Binding must follow setContentView so the annotated view fields resolve against this
        // layout.
        ButterKnife.bind(this);
        // Only back and location clicks act; the other action bar callbacks do nothing on this
        // screen.
        OnActionBarClickedInterface actionBarClickedInterface = new OnActionBarClickedInterface() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onLocationClicked() {
                toggleLocationPreferences();
            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onSearchViewClosed() {

            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

            }
        };
        // The title comes from a string resource, and the location icon is toggled later by the
        // request flow.
        actionBarHandler = new ActionBarHandler(this, getResources().getString(R.string.date_spot_nav_text),
                null,
                actionBarClickedInterface, false, false, false, false, false);

        // Loading in RGB_565 uses two bytes per pixel instead of four, with no alpha channel.
        Picasso.get().load(R.drawable.date_spot_list_cups)
                .noFade().config(Bitmap.Config.RGB_565).into(cup_base);
        Picasso.get().load(R.drawable.datelicious_icon_no_dates)
                .noFade().into(datelicious_icon_no_dates);
        UiUtils.setBackground(aContext, no_dates, R.drawable.rounded_button_volcano);
        UiUtils.setBackground(aContext, custom_prog_bar_id, R.drawable.rounded_button_volcano);

        // Ion loads the drawable through its resource URI into the loading cup view.
        Ion.with(cup_animation)
                .load(UiUtils.resIdToUri(aContext, R.drawable.cd_loading_icon_white).toString());

        // Retry repeats the last request type with the last zone list and location.
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content),
                new TapToRetryListener() {
                    @Override
                    public void reInitialize() {
                        issueRequest(requestType, selectedZoneIds, null, lastRequestLocation);
                    }
                }, getResources().getString(R.string.datespot_no_dates_found), false);


        CachedDataInterface cachedDataInterface = new CachedDataInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                onIssueRequestSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                onIssueRequestFailure(e);
            }
        };
        // Sends the first GET_DEALS request, which also reads match_id from the extras before the
        // menu handler below receives it.
        getDataFromIntentAndMakeRequest(getIntent());
        mLocationHelper = new LocationHelper(aActivity, this);
        dateSpotListPreferenceSlidingMenu = new VenueSpotPreferenceSlidingMenuHandler(this, mLocationHelper, "datespot_list", match_id);

        // Stores the current GMT-formatted time each time this screen is created.
        SPHandler.setString(aContext, "LAST_DEAL_VIEWED_TIMESTAMP_PERSISTANT",
                TimeUtils.getFormattedTimeGMT());
    }

    /**
     * The flag is flipped before the menu toggles; the open and close callbacks then set it to the
     * menu's real state.
     */
    private void toggleLocationPreferences() {
        isLocationPreferencesVisible = !isLocationPreferencesVisible;

        dateSpotListPreferenceSlidingMenu.getMenu().toggle(true);

        TmLogger.d("DATE_SPOT_LIST", "isLocationPreferencesVisible : " + isLocationPreferencesVisible);
    }

    /**
     * Back closes the tutorial first, then an open menu, and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isLocationPreferenceTutorialVisible) {
            hideDateSpotLocationPreferenceTutorial();
        } else if (isLocationPreferencesVisible) {
            toggleLocationPreferences();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Without extras, match_id keeps its earlier value, which is null on first launch, and a deals
     * request is still sent.
     */
    private void getDataFromIntentAndMakeRequest(Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
            match_id = extras.getString("match_id");
            message_one_one_conversion_url = extras
                    .getString("message_one_one_conversion_url");
            extras.getBoolean("isPush", false);
        }

        issueRequest(DATE_SPOT_LIST_REQUEST_TYPE.GET_DEALS, null, null, null);
    }

    /**
     * A new intent reloads the extras and starts a fresh deals request with no zones or location.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getDataFromIntentAndMakeRequest(intent);
    }

    /**
     * Records the request type, zones and location for tap-to-retry. A null zone list becomes an empty list
     * so the success path can call contains() on it.
     */
    private void issueRequest(DATE_SPOT_LIST_REQUEST_TYPE requestType,
                              final ArrayList<String> zones,
                              String callBackTags,
                              Location location) {
        this.requestType = requestType;
        selectedZoneIds = zones == null ? new ArrayList<String>() : zones;
        lastRequestLocation = location;
        if (tapToRetryHandler != null) {
            tapToRetryHandler.showLoader();
        }
        String url = ConstantsUrls.get_datespotListUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("match_id", match_id);

        if (requestType == DATE_SPOT_LIST_REQUEST_TYPE.GET_DEALS) {
            if (actionBarHandler != null) {
                actionBarHandler.toggleLocationIcon(false);
            }
            params.put("action", "get_deals");
        } else if (requestType == DATE_SPOT_LIST_REQUEST_TYPE.SAVE_PREFERENCE) {
            params.put("action", "save_preference");
            if (location != null) {
                Log.d("DATE_SPOT_LIST", "mlocation");
                params.put("lat", location.getLatitude() + "");
                params.put("lon", location.getLongitude() + "");
            } else if (zones != null) {
                // "-1" entries are not sent as zones
                for (int j = 0; j < zones.size(); j++) {
                    if (!zones.get(j).equals("-1"))
                        params.put("zones[" + j + "]", zones.get(j));
                }
            }
        }
        String eventName = "datespot_list";
        String eventAction = null;
        if (requestType == DATE_SPOT_LIST_REQUEST_TYPE.SAVE_PREFERENCE) {
            eventAction = "save_datespot_preferences";
        } else {
            eventAction = "page_load";
        }
        HashMap<String, String> eventInfo = new HashMap<>();
        eventInfo.put("nudge_shown", BrivoNexApplication.cdChatTutorialShownInThisSession ? "true" : "false");
        // callBackTags carries the joined zone names from onSaveClicked, or null for deals, retry
        // and location requests; both callbacks clear the in-progress flag first.
        CustomOkHttpResponseHandler taskCompleteListner = new CustomOkHttpResponseHandler(aContext,
                eventName, eventAction, callBackTags, eventInfo) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                isRequestIsProgress = false;
                onIssueRequestSuccess(response);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                isRequestIsProgress = false;
                onIssueRequestFailure(exception);
            }
        };
        // Any other request type would leave this flag set with no request sent.
        isRequestIsProgress = true;
        if (requestType == DATE_SPOT_LIST_REQUEST_TYPE.GET_DEALS) {
            OkHttpHandler.httpGet(aContext, url, params, taskCompleteListner);
        } else if (requestType == DATE_SPOT_LIST_REQUEST_TYPE.SAVE_PREFERENCE) {
            OkHttpHandler.httpPost(aContext, url, params, taskCompleteListner);
        }
    }

    /**
     * Hands the error to the retry handler, which owns the failure UI and calls reInitialize when
     * the user retries.
     */
    private void onIssueRequestFailure(Exception exception) {
        if (tapToRetryHandler != null) {
            tapToRetryHandler.onNetWorkFailed(exception);
        }
    }


    /**
     * After GET_DEALS or a location request the recorded id list is empty, so every zone ends up
     * unselected. After a zone save with ["3","7"], only zones 3 and 7 are marked.
     */
    private void onIssueRequestSuccess(JSONObject response) {
        if (tapToRetryHandler != null) {
            tapToRetryHandler.onSuccessFull();
        }

        zones = DateSpotParser.parseDateSpotListForZonesResponse(response);


        for (DateSpotZone zone : zones) {
            // Preconditions.checkNotNull throws NullPointerException if the parsed list holds a
            // null zone.
            if (selectedZoneIds.contains(Preconditions.checkNotNull(zone).getZoneId())) {
                Preconditions.checkNotNull(zone).setIsSelected(true);
            } else {
                Preconditions.checkNotNull(zone).setIsSelected(false);
            }
        }

        // optString yields an empty string when city_name is absent, rather than throwing.
        zonesCity = response.optString("city_name");

        dateSpotListPreferenceSlidingMenu.setZoneData(zonesCity, zones);

        showDateSpotList(DateSpotParser.parseDateSpotListResponse(response));
    }

    /**
     * Showing the location icon here makes the zone menu reachable only after a successful load.
     */
    private void showDateSpotList(ArrayList<DateSpotModal> dateSpotList) {
        this.dateSpotList = dateSpotList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        actionBarHandler.toggleLocationIcon(true);
        showDateSpotLocationPreferenceTutorial();
        // A fresh adapter and layout manager are set on each success, replacing the earlier list.
        if (dateSpotList.size() > 0) {
            date_spot_list_view.setVisibility(View.VISIBLE);
            no_dates.setVisibility(View.GONE);
            date_spot_list_view.setLayoutManager(layoutManager);
            DateSpotListAdapter mAdapter = new DateSpotListAdapter(aActivity, dateSpotList, this);
            date_spot_list_view.setAdapter(mAdapter);
        } else {
            no_dates.setVisibility(View.VISIBLE);
            date_spot_list_view.setVisibility(View.GONE);
        }
    }

    /**
     * The shown flag is stored per user id as soon as the overlay appears, so it shows at most
     * once for each user even if it is never tapped.
     */
    private void showDateSpotLocationPreferenceTutorial() {
        if (!RFHandler.getBool(aContext, Utility.getMyId(aContext),
                "datespot_preference_tutorial_shown")) {
            isLocationPreferenceTutorialVisible = true;
            date_spot_preference_tutorial.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(aContext, R.anim.abc_popup_enter);
            // Fill-after keeps the content at the animation's end state instead of snapping back.
            anim.setFillAfter(true);
            date_spot_preference_tutorial_content.setVisibility(View.VISIBLE);
            date_spot_preference_tutorial_content.startAnimation(anim);
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "datespot_preference_tutorial_shown", true);
        }
    }

    /**
     * Bound to taps on the overlay and also called from onBackPressed.
     */
    @OnClick(R.id.date_spot_preference_tutorial)
    public void hideDateSpotLocationPreferenceTutorial() {
        isLocationPreferenceTutorialVisible = false;
        date_spot_preference_tutorial_content.setVisibility(View.GONE);
        date_spot_preference_tutorial.setVisibility(View.GONE);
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Matches ids with Utility.stringCompare; the first match opens the spot with its flags,
     * scores, pricing as a string, zone, location and rank.
     */
    @Override
    public void onDateSpotItemClicked(String id) {
        for (DateSpotModal dateSpot : dateSpotList) {
            if (Utility.stringCompare(id, dateSpot.getId())) {
                ActivityHandler.startDateSpotActivity(aContext, id,
                        null, match_id, message_one_one_conversion_url,
                        dateSpot.isMissTmRecommends(), dateSpot.isNew(),
                        dateSpot.getLocationScore(), dateSpot.getPopularityScore(),
                        dateSpot.getTotalScore(), dateSpot.getPricingValue() + "",
                        dateSpot.getZone_id(), dateSpot.getGeo_location(), dateSpot.getRank());

                return;
            }
        }

        // id not in the current list: open the spot without list details
        ActivityHandler.startDateSpotActivity(aContext, id, null, match_id,
                message_one_one_conversion_url);
    }

    @Override
    public void onClose() {
        isLocationPreferencesVisible = false;
    }

    /**
     * Refreshing with the last parsed zones after the menu closes; skipped during a request, whose
     * own success will set the data.
     */
    @Override
    public void onClosed() {
        isLocationPreferencesVisible = false;
        if (!isRequestIsProgress) {
            dateSpotListPreferenceSlidingMenu.setZoneData(zonesCity, zones);
        }
    }


    @Override
    public void onOpened() {
        isLocationPreferencesVisible = true;
    }

    /**
     * Reads selectedZones.get(0), so the list must hold at least one entry. With zones 3 "A" and 7
     * "B" and a selection of ["3","7"], zoneNames becomes "A, B" and finalZones "3,7".
     */
    @Override
    public void onSaveClicked(ArrayList<String> selectedZones) {
        toggleLocationPreferences();

        String zoneNames = null;

        for (DateSpotZone requiredZone : zones) {
            if (selectedZones.contains(requiredZone.getZoneId())) {
                if (zoneNames == null) {
                    zoneNames = requiredZone.getName();
                } else {
                    zoneNames += ", " + requiredZone.getName();
                }
            }
        }

        String finalZones = "";
        int size = selectedZones.size();
        if (size > 0) {
            for (int i = 0; i < size - 1; i++) {
                finalZones += selectedZones.get(i) + ",";
            }

            finalZones += selectedZones.get(size - 1);
        }
        HashMap<String, String> eventData = new HashMap<>();
        // The event logs "nearby" whenever "-2" is selected, and the joined ids otherwise.
        eventData.put("Location", selectedZones.contains("-2") ? "nearby" : finalZones);
        eventData.put("nudge_shown", BrivoNexApplication.cdChatTutorialShownInThisSession ? "true" : "false");

        BrivoNexTrackEvent.trackEvent(aContext, "datespot_list",
                "filter_applied", 0L, match_id, eventData);
        // "-2" means nearby: the request is sent once the location is received
        if (!selectedZones.get(0).equals("-2"))
            issueRequest(DATE_SPOT_LIST_REQUEST_TYPE.SAVE_PREFERENCE, selectedZones, zoneNames, null);
        // The indicator shows for any first entry other than "-1".
        actionBarHandler.setLocationBlooperVisibility(!selectedZones.get(0).equals("-1"));

        // Local selection is cleared when "-1" or "-2" is present; otherwise each zone is marked
        // by membership in the saved list.
        if (selectedZones.contains("-1") || selectedZones.contains("-2")) {
            for (DateSpotZone zone : zones) {
                zone.setIsSelected(false);
            }
        } else {
            for (DateSpotZone zone : zones) {
                zone.setIsSelected(selectedZones.contains(zone.getZoneId()));
            }
        }
    }


    /**
     * Sends the fetched location as a save request with no zones, so the next success leaves every
     * zone unselected.
     */
    @Override
    public void onLocationRecived(Location myLocation) {
        Log.d("DATE_SPOT_LIST", "onLocationRecieved");
        issueRequest(DATE_SPOT_LIST_REQUEST_TYPE.SAVE_PREFERENCE, null, null, myLocation);
    }

    @Override
    @SuppressLint("Override")
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // An empty result is ignored, which can happen when the permission dialog is cancelled.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            // 105 is the request code that the retry below passes to checkAndAskForPermission;
            // only the first permission's result is checked.
            case 105:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("permisssion", "granted ");
                    mLocationHelper.onPermissionGranted();
                } else {
                    boolean shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(
                            this, permissions[0]);
                    // With no rationale to show, handling passes to PermissionsHelper; otherwise a
                    // message offers to ask again for both location permissions.
                    if (!shouldShowRational) {
                        PermissionsHelper.handlePermissionDenied(DateSpotList.this,
                                R.string.location_permission_fail_title);
                    } else {
                        AlertsHandler.showMessageWithAction(this,
                                R.string.location_permission_fail_title,
                                R.string.location_permission_fail_action,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionsHelper.checkAndAskForPermission(aActivity,
                                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION},
                                                105);
                                    }
                                }, false, 3);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,
                        permissions, grantResults);
        }
    }

    /**
     * Chooses between the GET for deals and the POST that saves zones or location.
     */
    private enum DATE_SPOT_LIST_REQUEST_TYPE {
        GET_DEALS,
        SAVE_PREFERENCE
    }

}
