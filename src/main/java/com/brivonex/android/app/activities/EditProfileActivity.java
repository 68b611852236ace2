/*
 * Loads the signed-in user's editable profile, shows one edit page for it, and sends the edited
 * values to the server. On create, the `launchType` extra picks the page, defaulting to AGE.
 * `init` sets the header and requests the edit data through `CachedDataHandler`;
 * `cachedDataInterface` parses the response into `userData`, fetches static data, then calls
 * `launchFragment` for the returned page. Fragments report saves through `processFragmentSaved` or
 * `onEditBioSaveClicked`; these copy values into `userData` and call `saveBasicDataOnServer`,
 * which finishes the activity on success. `isSaveCall` tells the tap-to-retry handler whether to
 * fetch again or save again. `isInstanceActive` stops fragment transactions after state has been
 * saved.
 */
package com.brivonex.android.app.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.WindowManager;

import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.HttpTasks;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.EditProfileFragmentAge;
import com.brivonex.android.app.fragments.EditProfileFragmentEducation;
import com.brivonex.android.app.fragments.EditProfileFragmentInterests;
import com.brivonex.android.app.fragments.EditProfileFragmentProfession;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.ParseUserData;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.EditProfileActionInterface;
import com.brivonex.android.app.listener.GetStartTimeInterface;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.OnDataFetchedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CachedDataHandler;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the bio fragment's listener so a bio save joins the same save path as the other
 * pages, and `EditProfileActionInterface` so page fragments can report saves, set the title and
 * say when their view is ready.
 */
public class EditProfileActivity extends AppCompatActivity
        implements EditBioFragment.EditBioInteractionListener, EditProfileActionInterface,
                    GetStartTimeInterface {

    /**
     * Always the fragment made by the latest `launchFragment`; `onBackPressed` casts it by the
     * type in `currentFragmentLaunched`, so the two must be set together.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private AppCompatActivity aActivity;
    /**
     * Set in `launchFragment` just before the transaction. It drives back-press handling and names
     * the page that a retried save sends again.
     */
    private Constants.EditProfilePageType currentFragmentLaunched = null;
    private UserData userData = null;
    private CachedDataInterface cachedDataInterface;
    private Resources aResources;
    private ActionBarHandler actionBarHandler;
    private TapToRetryHandler tapToRetryHandler;
    /**
     * `isInstanceActive` is false from `onSaveInstanceState` until `onRestoreInstanceState` or
     * `onResume`. `isSaveCall` is true after a save starts and false once a fetch starts.
     * `isSavingInProgress` is true only while a save request is pending. `adjustResize` comes from
     * the intent.
     */
    private boolean isInstanceActive, isSaveCall = false, isSavingInProgress = false,
            adjustResize = false;
    /**
     * Read from the "launchType" extra and replaced with AGE by `init` when absent; it picks both
     * the header text and the page that static data is fetched for.
     */
    private Constants.EditProfilePageType launchType = null;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_edit_profile);

        // Of all these callbacks, only the back arrow does anything; it takes the same path as the
        // hardware back key.
        OnActionBarClickedInterface onActionBarClickedInterface = new OnActionBarClickedInterface() {
            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onSearchViewClosed() {

            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onConversationsClicked() {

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
            public void onLikedByYouClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }
        };
        // Starts with an empty title; `initHeader` sets the real one once `launchType` is known.
        actionBarHandler = new ActionBarHandler(this, "", null, onActionBarClickedInterface,
                false, false, false);
        fragmentManager = getSupportFragmentManager();
        aActivity = this;
        aResources = getResources();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String launchTypeString = extras.getString("launchType");
            if (launchTypeString != null) {
                // `valueOf` needs the exact constant name, for example "BIO"; any other non-null
                // string throws `IllegalArgumentException` here and onCreate fails.
                launchType = Constants.EditProfilePageType.valueOf(launchTypeString);
            }
            // `getBoolean` returns false when the extra is absent, so the window keeps its default
            // soft-input mode.
            adjustResize = extras.getBoolean("adjustResize");
        }

        if (adjustResize) {
            // Makes the layout shrink when the keyboard opens, so text fields low on the page stay
            // visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Covers the content view with a loader and a retry state; each network failure in this
        // class goes through it.
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content), new TapToRetryListener() {
            @Override
            public void reInitialize() {
                // Retrying a save rebuilds the "edit" params for the page being saved.
                if (!isSaveCall) {
                    init();
                } else {
                    Map<String, String> editParams = new HashMap<>();
                    editParams.put("edit", currentFragmentLaunched.name());
                    saveBasicDataOnServer(currentFragmentLaunched, editParams);
                }
            }
        }, null);

        // One callback serves both the cached read in `fetchUserDataForEdit` and the network
        // handler. Each delivery rebuilds `userData` from the response and runs the static-data
        // fetch for `launchType` again.
        cachedDataInterface = new CachedDataInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                userData = new ParseUserData().parseEditData(response);
                HttpTasks.fetchStaticData(aActivity, userData, launchType, new OnDataFetchedInterface() {
                    @Override
                    public void onSuccess(Constants.EditProfilePageType page, UserData userData) {
                        tapToRetryHandler.onSuccessFull();
                        // A null page from the static-data fetch sends the user to the matches
                        // screen instead of an edit page; see `launchFragment`.
                        launchFragment(page);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        tapToRetryHandler.onNetWorkFailed(e);
                    }
                }, "edit_profile");
            }

            @Override
            public void onError(Exception ex) {
                tapToRetryHandler.onNetWorkFailed(ex);
            }
        };

        // Must be true before `init`, or the first `launchFragment` from the data callbacks would
        // return without showing anything.
        isInstanceActive = true;
        init();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // State was restored, so fragment transactions may run again.
        isInstanceActive = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared before super saves state; a fragment commit after this point throws
        // `IllegalStateException`, and the flag makes `launchFragment` skip it.
        isInstanceActive = false;
        super.onSaveInstanceState(outState);
    }

    private void init() {
        // Runs on each retry too, but only fills in a missing value, so a type given by the intent
        // is kept.
        if (launchType == null) {
            launchType = Constants.EditProfilePageType.AGE;
        }
        initHeader();
        fetchUserDataForEdit();
    }

    private void initHeader() {
        actionBarHandler.toggleActionBar(true);
        actionBarHandler.toggleBackButton(true);
        // A page type not listed here leaves the title empty.
        switch (launchType) {
            case AGE:
                setHeaderText(aResources.getString(R.string.edit_page_header_age));
                break;
            case INTERESTS:
                setHeaderText(aResources.getString(R.string.interests));
                break;
            case PROFESSION:
                setHeaderText(aResources.getString(R.string.profession));
                break;
            case EDUCATION:
                setHeaderText(aResources.getString(R.string.header_edu));
                break;
            case BIO:
                setHeaderText(aResources.getString(R.string.edit_profile_bio_header));
                break;
            default:
        }
    }

    private void launchFragment(Constants.EditProfilePageType type) {
        launchFragment(type, false);
    }

    /**
     * Does nothing while the instance is inactive. Every page gets the whole `userData` as
     * "userData" plus "isEdit" true, and each case then adds its own keys.
     */
    private void launchFragment(Constants.EditProfilePageType type, Boolean isNewlyAdded) {
        if (!isInstanceActive) {
            return;
        }
        if (type == null) {
            ActivityHandler.startMatchesActivity(aActivity);
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("userData", userData);
        args.putBoolean("isEdit", true);
        currentFragmentLaunched = type;

        // Empties the back stack so a reload does not pile a second copy of the page on top of the
        // first.
        clearFragmentBackStack();

        FragmentTransaction transaction;
        switch (type) {
            case AGE:
                transaction = fragmentManager.beginTransaction();
                args.putString("fname", userData.getFname());
                args.putString("lname", userData.getLname());

                args.putString("status", userData.getStatus());
                // A day of 0 means no date of birth is known, so no dob keys are sent and the
                // fragment gets none of the three.
                if (userData.getDob_d() != 0) {
                    args.putInt("dob_d", userData.getDob_d());
                    args.putInt("dob_m", userData.getDob_m());
                    args.putInt("dob_y", userData.getDob_y());
                }

                // Location keys are sent only when a country is known; the country goes as its
                // numeric value, and state and city as string ids.
                if (userData.getCountry() != null) {
                    args.putInt("location_country_id", userData.getCountry().value());
                    args.putString("location_state_id", userData.getStateId());
                    args.putString("location_city_id", userData.getCityId());
                }
                args.putString("height", userData.getHeight());

                if (userData.getMaritalStatus() != null) {
                    args.putString("marital_status", userData.getMaritalStatus());
                }
                currentFragment = new EditProfileFragmentAge();


                currentFragment.setArguments(args);
                transaction.replace(R.id.detail_fragment, currentFragment, "FRAGMENT_TAG_EDIT_AGE");
                transaction.addToBackStack(null);
                // A commit after state was saved throws; it is swallowed, so in that case the page
                // is simply not shown.
                try {
                    transaction.commit();
                } catch (IllegalStateException ignored) {}
                break;
            case INTERESTS:
                transaction = fragmentManager.beginTransaction();
                // Only this case checks `userData` for null. It also skips `addToBackStack`,
                // unlike the other pages.
                if(userData != null)
                args.putStringArrayList("interests", userData.getInterests());

                currentFragment = new EditProfileFragmentInterests();
                currentFragment.setArguments(args);
                transaction.replace(R.id.detail_fragment, currentFragment, "FRAGMENT_TAG_EDIT_INTERESTS");
                try {
                    transaction.commit();
                } catch (IllegalStateException ignored) {}
                break;
            case PROFESSION:
                transaction = fragmentManager.beginTransaction();
                args.putString("current_title", userData.getCurrentTitle());
                args.putStringArrayList("companies", userData.getCompanies());
                args.putBoolean("isNotWorking", userData.getIsNotWorking());
                args.putString("income", userData.getIncome());

                currentFragment = new EditProfileFragmentProfession();
                currentFragment.setArguments(args);
                transaction.replace(R.id.detail_fragment, currentFragment, "FRAGMENT_TAG_EDIT_PROFESSION");
                transaction.addToBackStack(null);
                try {
                    transaction.commit();
                } catch (IllegalStateException ignored) {}
                break;
            case EDUCATION:
                transaction = fragmentManager.beginTransaction();
                args.putString("highest_degree", userData.getHighestDegree());
                args.putStringArrayList("colleges", userData.getColleges());

                currentFragment = new EditProfileFragmentEducation();
                currentFragment.setArguments(args);
                transaction.replace(R.id.detail_fragment, currentFragment, "FRAGMENT_TAG_EDIT_PROFESSION");
                transaction.addToBackStack(null);
                try {
                    transaction.commit();
                } catch (IllegalStateException ignored) {}
                break;
            case BIO:
                transaction = fragmentManager.beginTransaction();
                // The bio page is built by its own factory from the current bio and a title
                // string, so the shared `args` bundle is not attached to it.
                currentFragment = EditBioFragment.newInstance(
                        userData.getmBio(), false, getString(R.string.match_details_bio), null,
                    "edit_profile");
                transaction.replace(R.id.detail_fragment, currentFragment, "FRAGMENT_TAG_EDIT_BIO");
                transaction.addToBackStack(null);
                try {
                    transaction.commit();
                } catch (IllegalStateException ignored) {}
                break;
        }
    }

    private void clearFragmentBackStack() {
        if (!isInstanceActive) {
            return;
        }
        try {
            // A null name with `POP_BACK_STACK_INCLUSIVE` pops every entry on the back stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException ignored) {
        }
    }


    @Override
    public void onBackPressed() {
        // Each path ends in a call to `closeEditProfileActivity` unless an open panel is closed
        // first: the interests help tray, or the expanded city view on the age page. Super is
        // never called, so the back stack is never popped by back presses.
        if (currentFragmentLaunched == Constants.EditProfilePageType.INTERESTS) {
            try {
                if (((EditProfileFragmentInterests) currentFragment).isHelpTrayVisible()) {
                    ((EditProfileFragmentInterests) currentFragment).hideHelpTray();
                } else {
                    closeEditProfileActivity(false);
                }
            } catch (ClassCastException ClassCastException) {
                ClassCastException.printStackTrace();
            }
        } else if (currentFragmentLaunched == Constants.EditProfilePageType.AGE) {
            if (((EditProfileFragmentAge) currentFragment).isCityViewExpanded()) {
                ((EditProfileFragmentAge) currentFragment).onBackPressed();
            } else {
                closeEditProfileActivity(false);
            }
        } else {
            closeEditProfileActivity(false);
        }
    }

    @Override
    public void processFragmentSaved(Constants.EditProfilePageType currentFragmentLaunched, Bundle args) {
        if (userData == null) {
            userData = new UserData();
        }

        Map<String,String> editParams = null;
        if(currentFragmentLaunched != null){
            editParams = new HashMap<>();
            editParams.put("edit", currentFragmentLaunched.name());
        }
        switch (currentFragmentLaunched) {
            case AGE:
                userData.setFname(args.getString("fname"));
                userData.setLname(args.getString("lname"));
                userData.setDob_d(args.getInt("dob_d"));
                userData.setDob_m(args.getInt("dob_m"));
                userData.setDob_y(args.getInt("dob_y"));
                userData.setCountry(CountryUtils.getCountryFromId(
                        args.getInt("location_country_id")));
                userData.setStateId(args.getString("location_state_id"));
                userData.setCityId(args.getString("location_city_id"));

                userData.setHeight(args.getString("height"));
                userData.setMaritalStatus(args.getString("marital_status"));

                // height value counts inches above 4 feet
                String heightFeet = "" +
                        (Integer.parseInt(userData.getHeight()) + 48) / 12;
                String heightInches = "" +
                        (Integer.parseInt(userData.getHeight()) + 48) % 12;
                userData.setHeight_feet(heightFeet);
                userData.setHeight_inches(heightInches);

                saveBasicDataOnServer(currentFragmentLaunched, editParams);
                break;
            case INTERESTS:
                userData.setInterests(args.getStringArrayList("interests"));
                saveBasicDataOnServer(currentFragmentLaunched, editParams);
                break;
            case PROFESSION:
                userData.setCurrentTitle(args.getString("current_title"));
                userData.setCompanies(args.getStringArrayList("companies"));
                userData.setIsNotWorking(args.getBoolean("isNotWorking"));
                // The profession page also hands over LinkedIn colleges under "linkedinColleges";
                // these are added to the user's college list instead of replacing it.
                userData.addLinkedInColleges(args.getStringArrayList("linkedinColleges"));
                userData.setIncome(args.getString("income"));
                saveBasicDataOnServer(currentFragmentLaunched, editParams);
                break;
            case EDUCATION:
                userData.setHighestDegree(args.getString("highest_degree"));
                userData.setColleges(args.getStringArrayList("colleges"));
                saveBasicDataOnServer(currentFragmentLaunched, editParams);
                break;
            case BIO:
                // Reads the "bio" key that `onEditBioSaveClicked` fills.
                userData.setmBio(args.getString("bio"));
                saveBasicDataOnServer(currentFragmentLaunched, editParams);
                break;
        }
    }

    /**
     * Same as the two-argument form with no "edit" params.
     */
    private void saveBasicDataOnServer(Constants.EditProfilePageType currentFragmentLaunched){
        saveBasicDataOnServer(currentFragmentLaunched, null);
    }

    private void saveBasicDataOnServer(Constants.EditProfilePageType currentFragmentLaunched, Map<String,String> editParams) {
        // A second save while one is pending is dropped, not queued. `isSaveCall` is set so that a
        // retry after failure saves again instead of reloading.
        if (isSavingInProgress) {
            return;
        }
        isSavingInProgress = true;
        isSaveCall = true;
        tapToRetryHandler.showLoaderWithCustomText("Saving");
        CustomOkHttpResponseHandler editProfileResponseHandler = new CustomOkHttpResponseHandler(aActivity,
                "edit_profile", "register_server_save_call", editParams) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // Clears the guard, hides the loader and finishes the activity with `isSave` true.
                isSavingInProgress = false;
                if (tapToRetryHandler != null) {
                    tapToRetryHandler.onSuccessFull();
                }
                closeEditProfileActivity(true);
            }

            @Override
            public void onRequestFailure(Exception exception) {
                // Clears the guard so the retry handler can start a new save. It then shows both
                // the retry state and a network-error alert.
                isSavingInProgress = false;
                tapToRetryHandler.onNetWorkFailed(exception);
                AlertsHandler.showNetworkError(aActivity, exception);
            }
        };
        (new HttpTasks()).updateBasicDataOnServer(userData, currentFragmentLaunched, aActivity,
                editProfileResponseHandler);
        // Stores the first name locally as soon as the request is sent, before the server answers,
        // and only when it is set.
        if (Utility.isSet(userData.getFname())) {
            SPHandler.setString(aActivity, "USER_NAME", userData.getFname());
        }
    }

    private void hideLoaders() {
        tapToRetryHandler.onSuccessFull();
    }

    private void fetchUserDataForEdit() {
        // Reset so that a retry after a failed load fetches again instead of saving.
        isSaveCall = false;
        tapToRetryHandler.showLoader();
        String url = ConstantsUrls.get_user_edit_url();
        // Shows any copy of this URL's response stored in the local database through
        // `cachedDataInterface`; its result is handed to the handler as `isSilentCall`.
        boolean isSilentCall = CachedDataHandler.showDataFromDb(aActivity,
                url, cachedDataInterface);
        CachedDataHandler mCachedDataHandler = new CachedDataHandler(url, cachedDataInterface,
                this, "edit_profile", "page_load", null,
                isSilentCall);
        Map<String, String> params = GetOkHttpRequestParams
                .getHttpRequestParams(Constants.HttpRequestType.FETCH_USER_DATA_EDIT);
        // Adds the hash stored by `CachingDBHandler` for this URL and the current user's id to the
        // request.
        params.put("hash", CachingDBHandler.getHashValue(aActivity,
                url, Utility.getMyId(aActivity)));

        mCachedDataHandler.httpPost(aActivity, url, params);
    }


    /**
     * The result code is always `RESULT_OK`; callers tell a completed save from a plain back press
     * by the boolean "isSave" extra.
     */
    private void closeEditProfileActivity(boolean isSave) {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        returnIntent.putExtra("isSave", isSave);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks the instance active again and re-reads the fragment manager and activity
        // reference.
        isInstanceActive = true;
        fragmentManager = getSupportFragmentManager();
        aActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on start and unregistered on stop, so this activity gets bus events only
        // while visible.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Also called by fragments to change the title, besides `initHeader`.
     */
    @Override
    public void setHeaderText(String s) {
        actionBarHandler.setTitle(s);
    }

    @Override
    public void onViewCreated() {
        hideLoaders();
    }

    @Override
    public void onEditBioSaveClicked(String bio) {
        Bundle args = new Bundle();
        args.putString("bio", bio);
        processFragmentSaved(Constants.EditProfilePageType.BIO, args);
    }

    @Override
    public void onEditBioClosed() {
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
