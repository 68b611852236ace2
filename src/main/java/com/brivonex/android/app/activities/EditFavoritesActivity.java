/*
 * Loads the user's favorites, shows them as tabs in a pager, lets the user toggle items and saves
 * all pending changes to the server in one request. onCreate reads launch flags from the intent,
 * sets up a retry loader and the action bar, then calls fetchFavoritesData, whose response feeds
 * launchFavoritesTabs to build the pager. While the activity is started it is registered on the
 * event bus, so each add or remove event updates two pending queues that enable the save button.
 * onSaveClicked posts those queues as JSON, then either finishes with a result or reloads the
 * list, and back navigation with unsaved changes asks for confirmation first.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.EditFavoritesFragmentPagerAdapter;
import com.brivonex.android.app.bus.AddFavoriteOnServerEvent;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.FavoriteDataModal;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CachedDataHandler;
import com.brivonex.android.app.utility.FavoriteUtils;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public class EditFavoritesActivity extends AppCompatActivity {

    // Made visible only by launchFavoritesTabs, once the favorites response has been parsed.
    @BindView(R.id.edit_favorites_tab_layout_container)
    View edit_favorites_tab_layout_container;

    @BindView(R.id.edit_favorites_tab_layout)
    TabLayout edit_favorites_tab_layout;

    @BindView(R.id.edit_favorites_view_pager)
    ViewPager edit_favorites_view_pager;

    // Its enabled state doubles as the unsaved-changes flag that onBackPressed checks.
    @BindView(R.id.save_favorites)
    Button saveFavorites;

    private EditFavoritesFragmentPagerAdapter editFavoritesPagerAdapter;
    // The three launch flags come from intent extras and stay false when an extra or the whole
    // bundle is absent.
    private boolean fromMyProfile;
    private boolean fromMatches;
    private boolean isActivityForResult;
    // Tab to open after the first load; applied only when nonzero and at most 4, then reset to 0.
    private int launchPosition;
    // Parsed favorites handed to the pager adapter; replaced on every load.
    HashMap<String, ArrayList<FavoriteDataModal>> favoritesDataMap;
    // Analytics extras shared by every tracked event; onSaveClicked adds item counts, which then
    // stay in the map for later events.
    private Map<String, String> eventInfo;
    private String mFavoriteActivitySource;
    // Lets the save-failure callback show an error only while the activity can still be reached.
    private WeakReference<Activity> activityWeakReference;
    private ProgressDialog mProgressDialog;
    // Pending adds and removes, created lazily by the first bus event; updateFavoriteOnServer
    // keeps any item in at most one of them.
    private ArrayList<FavoriteDataModal> addQueue;
    private ArrayList<FavoriteDataModal> removeQueue;
    private TapToRetryHandler tapToRetryHandler;
    private Context aContext;
    // Static, so shared by all instances: set in onCreate, cleared in onDestroy, and checked by
    // load callbacks before they touch the views.
    private static boolean isCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.edit_favorites_activity);
            ButterKnife.bind(this);
        } catch (OutOfMemoryError e) {
            System.gc();
            EditFavoritesActivity.this.finish();
            return;
        }
        // The saved tab cannot be selected yet because the pager gets its adapter only after data
        // loads, so it is stored for launchFavoritesTabs.
        if (savedInstanceState != null) {
            moveTabToItemAfterLoading = savedInstanceState.getInt("POSITION", 0);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isActivityForResult = bundle.getBoolean("isActivityForResult", false);
            launchPosition = bundle.getInt("launchPosition", 0);
            fromMyProfile = bundle.getBoolean("fromMyProfile", false);
            fromMatches = bundle.getBoolean("fromMatches", false);
        }
        // Profile wins over matches: with both flags true the source is "my_profile".
        mFavoriteActivitySource = fromMyProfile ? "my_profile" :
                (fromMatches ? "matches" : "other");

        eventInfo = new HashMap<>();
        eventInfo.put("source", mFavoriteActivitySource);
        aContext = this;
        activityWeakReference = new WeakReference<Activity>(this);
        EditFavoritesActivity.isCreated = true;
        // Tapping retry reruns the full fetch.
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content), new TapToRetryListener() {
            @Override
            public void reInitialize() {
                fetchFavoritesData();
            }
        }, null);

        // In result mode the title changes and the back arrow is hidden.
        int title = isActivityForResult ? R.string.choose_favorites : R.string.favorites;
        ActionBarHandler actionBarHandler = new ActionBarHandler(this, getResources().getString(title), null, new OnActionBarClickedInterface() {
            @Override
            public void onLocationClicked() {

            }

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
            public void onUserProfileClicked() {

            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        }, false, false, false);
        actionBarHandler.toggleBackButton(!isActivityForResult);

        fetchFavoritesData();
    }
	
	@Override
    protected void onDestroy() {
        EditFavoritesActivity.isCreated = false;
        super.onDestroy();
    }
	
    // Shows the loader, lets any cached copy be shown first, then requests the likes from the
    // server with the stored hash for this URL and user.
    private void fetchFavoritesData() {
        tapToRetryHandler.showLoader();
        String url = ConstantsUrls.get_favorites_url();
        CachedDataInterface cachedDataInterface = new CachedDataInterface() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                // Ignores responses that arrive after the activity was destroyed.
                if (EditFavoritesActivity.isCreated) {
                    tapToRetryHandler.onSuccessFull();
                    // A "likes" value whose text is "[]" counts as success with no tabs built;
                    // otherwise parsing must succeed, or the loader is switched to its failure
                    // state through onError.
                    if (responseJson.optString("likes").equalsIgnoreCase("[]") || showFavoritesPage(responseJson))
                        return;
                    onError(new IOException());
                }
            }

            @Override
            public void onError(Exception e) {
                if (EditFavoritesActivity.isCreated)
                    tapToRetryHandler.onNetWorkFailed(e);
            }
        };
        // Whether the cached copy was shown is passed on to the CachedDataHandler.
        boolean isShownFromDb = CachedDataHandler.showDataFromDb(aContext, url, cachedDataInterface);
        CachedDataHandler cachedDataHandler = new CachedDataHandler(url, cachedDataInterface, this, "favorites", "page_load", eventInfo, isShownFromDb);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("hash", CachingDBHandler.getHashValue(aContext, url, Utility.getMyId(aContext)));
        mParams.put("action", "get_likes");
        cachedDataHandler.httpGet(this, url, mParams);
    }

    // Returns false only when "likes" is missing or not a JSON object.
    private boolean showFavoritesPage(JSONObject responseJson) {
        try {
            JSONObject likesJson = responseJson.getJSONObject("likes");
            launchFavoritesTabs(likesJson);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    // Rebuilds the adapter on every call, including reloads after a save.
    private void launchFavoritesTabs(JSONObject likesJson) {
        favoritesDataMap = FavoriteUtils.parseFavorites(likesJson, true, true, true);
        edit_favorites_tab_layout_container.setVisibility(View.VISIBLE);
        editFavoritesPagerAdapter = new EditFavoritesFragmentPagerAdapter(getSupportFragmentManager(), aContext, favoritesDataMap, mFavoriteActivitySource);
        edit_favorites_view_pager.setAdapter(editFavoritesPagerAdapter);
        // With five tabs, keeping four pages on each side alive keeps every page in memory.
        edit_favorites_view_pager.setOffscreenPageLimit(4);
        // Removes listeners from earlier loads so reloads do not stack duplicate analytics
        // listeners.
        edit_favorites_view_pager.clearOnPageChangeListeners();
        edit_favorites_tab_layout.setupWithViewPager(edit_favorites_view_pager);
        for (int i = 0; i < edit_favorites_tab_layout.getTabCount(); i++) {
            // Each tab gets a custom view; only tab 0 starts styled as selected.
            edit_favorites_tab_layout.getTabAt(i).setCustomView(editFavoritesPagerAdapter.createTabView(i, i == 0));
        }
        edit_favorites_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page index maps to the tracked category event; indexes above 4 track nothing.
                if (position == 0) {
                    BrivoNexTrackEvent.trackEvent(aContext, "favorites", "movies_click", 0,
                            null, eventInfo);
                } else if (position == 1) {
                    BrivoNexTrackEvent.trackEvent(aContext, "favorites", "music_click", 0,
                            null, eventInfo);
                } else if (position == 2) {
                    BrivoNexTrackEvent.trackEvent(aContext, "favorites", "books_click", 0,
                            null, eventInfo);
                } else if (position == 3) {
                    BrivoNexTrackEvent.trackEvent(aContext, "favorites", "food_click", 0,
                            null, eventInfo);
                } else if (position == 4) {
                    BrivoNexTrackEvent.trackEvent(aContext, "favorites", "others_click", 0,
                            null, eventInfo);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Extends the pager-aware listener so the super calls still switch pages; it also hides
        // the keyboard and restyles the tab views.
        edit_favorites_tab_layout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(edit_favorites_view_pager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                UiUtils.hideKeyBoard(aContext);
                editFavoritesPagerAdapter.updateTabView(tab.getCustomView(), tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                editFavoritesPagerAdapter.updateTabView(tab.getCustomView(), tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });
        // Recorded in saved state so onRestoreInstanceState knows the pager had content.
        isTabVisible = true;
        // A restored or post-save tab takes precedence over the launch position; each is reset to
        // 0 after use so it is applied once.
        if (moveTabToItemAfterLoading != 0 && moveTabToItemAfterLoading <= 4) {
            edit_favorites_view_pager.setCurrentItem(moveTabToItemAfterLoading);
            moveTabToItemAfterLoading = 0;
        } else if (launchPosition != 0 && launchPosition <= 4) {
            edit_favorites_view_pager.setCurrentItem(launchPosition);
            launchPosition = 0;
        }

    }
	
    @Override
    public void onBackPressed() {
        // Unsaved changes prompt a dialog: confirming saves, declining disables the button and
        // calls back in, so the second pass takes the no-changes path.
        if (saveFavorites.isEnabled()) {
            AlertsHandler.showConfirmDialog(aContext, R.string.exit_screen, R.string.back_save_tags_alert, R.string.alert_exit_button, new ConfirmDialogInterface() {
                @Override
                public void onPositiveButtonSelected() {
                    onSaveClicked();
                }

                @Override
                public void onNegativeButtonSelected() {
                    saveFavorites.setEnabled(false);
                    onBackPressed();
                }
            }, true);
        } else if (isActivityForResult)
            finishWithResult();
        else
            super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events are received only between onStart and onStop.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private boolean isTabVisible = false;
    // Pending tab index applied by the next launchFavoritesTabs, set from saved state or after a
    // successful save.
    private int moveTabToItemAfterLoading = 0;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected tab for onCreate to read back after recreation.
        outState.putInt("POSITION", edit_favorites_tab_layout.getSelectedTabPosition());
        outState.putBoolean("IS_TAB_VISIBLE", isTabVisible);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isTabVisible = savedInstanceState.getBoolean("IS_TAB_VISIBLE");
        // Selects the saved tab only when the pager had content before recreation.
        if (isTabVisible)
            edit_favorites_view_pager.setCurrentItem(savedInstanceState.getInt("POSITION"));
    }

    // Toggles cancel out: adding item X gives addQueue [X]; removing X then skips removeQueue
    // because X is in addQueue, removes X from addQueue, and leaves both queues empty, so the
    // button is disabled.
    @Subscribe
    public void updateFavoriteOnServer(AddFavoriteOnServerEvent addFavoriteOnServerEvent) {
        if (addQueue == null)
            addQueue = new ArrayList<>();
        if (removeQueue == null)
            removeQueue = new ArrayList<>();
        FavoriteDataModal favoriteDataModal = addFavoriteOnServerEvent.getFavoriteDataModal();
        if (addFavoriteOnServerEvent.isAdded()) {
            if (!addQueue.contains(favoriteDataModal) && !removeQueue.contains(favoriteDataModal))
                addQueue.add(favoriteDataModal);
            removeQueue.remove(favoriteDataModal);
        } else {
            if (!addQueue.contains(favoriteDataModal) && !removeQueue.contains(favoriteDataModal))
                removeQueue.add(favoriteDataModal);
            addQueue.remove(favoriteDataModal);
        }
        toggleSaveButton(addQueue.size() > 0 || removeQueue.size() > 0);
    }

    private void toggleSaveButton(boolean enable) {
        saveFavorites.setEnabled(enable);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.save_favorites)
    void onSaveClicked() {
        // A queue that was never created counts as empty.
        boolean isNotEmptyAdd = (addQueue != null && addQueue.size() > 0);
        boolean isNotEmptyRemove = (removeQueue != null && removeQueue.size() > 0);
        String addItems = "";
        String removeItems = "";
        int itemAdded = 0;
        int itemRemoved = 0;
        if (isNotEmptyAdd) {
            itemAdded = addQueue.size();
            for (FavoriteDataModal favoriteDataModal : addQueue) {
                if (Utility.isSet(addItems))
                    addItems = addItems + ",";
                addItems = addItems + favoriteDataModal.getId();
            }
        }
        if (isNotEmptyRemove) {
            itemRemoved = removeQueue.size();
            for (FavoriteDataModal favoriteDataModal : removeQueue) {
                if (Utility.isSet(removeItems))
                    removeItems = removeItems + ",";
                removeItems = removeItems + favoriteDataModal.getId();
            }
        }
        // With nothing pending, no request is sent and the button is disabled.
        if (!isNotEmptyAdd && !isNotEmptyRemove) {
            toggleSaveButton(false);
            return;
        }
        // Counts go into the analytics extras for the save call.
        eventInfo.put("items_added", String.valueOf(itemAdded));
        eventInfo.put("items_removed", String.valueOf(itemRemoved));
        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog, R.string.saving_favorites_message);
        // On success the queues and the matches cache are cleared, then result mode finishes while
        // normal mode drops the fragments, remembers the current page and reloads.
        CustomOkHttpResponseHandler mHttpHandler = new CustomOkHttpResponseHandler(aContext, "favorites", "favorites_save_server_call", eventInfo) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                addQueue.clear();
                removeQueue.clear();
                toggleSaveButton(false);
                MatchesDbHandler.clearMatchesCache(aContext);
                if (isActivityForResult) {
                    finishWithResult();
                } else {
                    editFavoritesPagerAdapter.removeAllFragments();
                    edit_favorites_view_pager.removeAllViews();
                    moveTabToItemAfterLoading = edit_favorites_view_pager.getCurrentItem();
                    fetchFavoritesData();
                }
            }

            @Override
            public void onRequestFailure(Exception e) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                if (activityWeakReference != null && activityWeakReference.get() != null)
                    AlertsHandler.showNetworkError(activityWeakReference.get(), e);
            }
        };
        Map<String, String> mParams = new HashMap<>();
        mParams.put("action", "save_likes");
        try {
            JSONObject params = new JSONObject();
            // Builds {"add":{id:{...}},"remove":{id:{...}}}; only ids starting with "ugc" carry
            // name and category, the rest send an empty object.
            if (isNotEmptyAdd) {
                JSONObject addObject = new JSONObject();
                for (FavoriteDataModal favoriteDataModal : addQueue) {
                    JSONObject nameCatObject = new JSONObject();
                    if (favoriteDataModal.getId().startsWith("ugc")) {
                        nameCatObject.put("name", favoriteDataModal.getName());
                        nameCatObject.put("cat", favoriteDataModal.getCategory());
                    }
                    addObject.put(favoriteDataModal.getId(), nameCatObject);
                }
                params.put("add", addObject);
            }
            if (isNotEmptyRemove) {
                JSONObject removeObject = new JSONObject();
                for (FavoriteDataModal favoriteDataModal : removeQueue) {
                    JSONObject nameCatObject = new JSONObject();
                    if (favoriteDataModal.getId().startsWith("ugc")) {
                        nameCatObject.put("name", favoriteDataModal.getName());
                        nameCatObject.put("cat", favoriteDataModal.getCategory());
                    }
                    removeObject.put(favoriteDataModal.getId(), nameCatObject);
                }
                params.put("remove", removeObject);
            }
            mParams.put("data", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted to the same URL as the fetch, with action "save_likes".
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_favorites_url(), mParams, mHttpHandler);
    }

    // Returns RESULT_OK with an empty intent; does nothing outside result mode.
    private void finishWithResult() {
        if (isActivityForResult) {
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }
}
