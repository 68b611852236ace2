package com.brivonex.android.app;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import com.google.common.base.Preconditions;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.activities.TrustBuilderNative;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.invite.model.InviteUserFlags;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.ProfileNewResponseParser;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.MatchesSysMesgModal;
import com.brivonex.android.app.modal.MyDetailModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.views.ArcLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesPageLatest2 extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener,
        BuyNitroFragmentActionInterface {

    private BuyNitroFragment buyNitroFragment;

    /**
     * Static, so the value is shared by every instance of this activity.
     */
    private static boolean isResumed;
    private ArrayList<Integer> mNudgeIndexes;
    private ArrayList<String> mNudgeMessages;
    private SelectQuizResultFragment mSelectQuizresultFragment;
    private SelectQuizResultFragment.SelectQuizCompareListener mSelectQuizCompareListener;
    private EditBioFragment mEditBioFragment;
    @BindView(R.id.custom_prog_bar_id)
    View custom_prog_bar_id;

    @BindView(R.id.miss_tm_arcloader)
    ArcLoader miss_tm_arcloader;

    @BindView(R.id.profile_like_hide_lay)
    LinearLayout profile_like_hide_lay;

    private ProgressDialog mProgressDialog;


    private boolean dontCallMatchesOnResume;

    /**
     * Prefetch modes: initial is used after a new list is parsed.
     */
    private enum PREFETCH_MODE {initial, next, swipe};
    private int mNextAdPosition;
    private int mMatchesBeforeWeShowProfileAd;
    private boolean isProfileAdVisible;



    private View mPiNudgeOverlay;

    private boolean isPINudgeVisible;


    private Activity aActivity;
    private Context aContext;

    private MatchesLatestModal2 aMatchesLatestModal2;
    private MatchesSysMesgModal aMatchesSysMesgModal;
    private MyDetailModal aMyDetailModal;
    private Vector<ProfileNewModal> profilesList;
    private int matches_swiped;
    private int likes_done;
    private int hides_done;
    private int hides_done_consecutive;
    private int sparks_done;

    private TMBillingController mSparksBillingController;

    private boolean hideSelectQuizFragment;


    @BindView(R.id.selectQuizResultContainer)
    View mSelectQuizResultContainer;

    private boolean isSelectQuizCompareVisible;

    private boolean isProfilePicRejectedFemale;

    private long MATCHES_CALL_INTERVAL;

    private boolean makeSecondMatchesCall;

    private int lastFetchedIndex;

    /*Enter Bio Fragment*/
    @BindView(R.id.enterBioContainer)
    View mEnterBioContainer;


    private boolean isEnterBioSectionVisible;


    private PhotoUploader photoUploader;
    private Boolean mShowPINudge;

    private Boolean isPINudgeEnabled;


    /**
     * isAboutToRead is true when re-parsing the cached response. In that case the matches cache is
     * not cleared, the last-call timestamp is not moved, and the parser's two write flags are
     * passed as false.
     */
    private void responseParser(JSONObject json, boolean isAboutToRead) {

        boolean isNewRecommendations = json.optBoolean("isNewRecommendations");
        if (isNewRecommendations && !isAboutToRead) {
            MatchesDbHandler.clearMatchesCache(aContext);
        }

        if (!isAboutToRead) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_LAST_MATCHES_CALL_TSTAMP", TimeUtils.getSystemTimeInMiliSeconds());
        }
        // Drops the previous profiles so nothing stale survives. If the new response has no
        // profiles, getProfilesList() rebuilds a list holding only the last tile.
        profilesList = null;
        aMatchesLatestModal2 = null;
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
            calculateMatchesBeforeWeShowAd(getProfilesList());
            responseParserContinuation(json);

        }
    }

    /**
     * Null or empty input sets the threshold to 0. Otherwise the threshold is only lowered to the
     * list size, never raised. The list passed in includes the last tile: 3 profiles plus the tile
     * gives 4, so a threshold of 6 becomes 4, while a threshold of 2 stays 2.
     */
    private void calculateMatchesBeforeWeShowAd(@Nullable Vector<ProfileNewModal> profileNewModals) {
        boolean b = profileNewModals == null;
        if (b) {
            mMatchesBeforeWeShowProfileAd = 0;
        } else if (profileNewModals.size() > 0) {
            if (profileNewModals.size() <= getmMatchesBeforeWeShowProfileAd()) {
                mMatchesBeforeWeShowProfileAd = profileNewModals.size();
            }

        } else {
            mMatchesBeforeWeShowProfileAd = 0;
        }
    }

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
            // Marks registration complete only once, the first time the status is "authentic", and
            // clears the new-user flag along with it.
            if (!(Utility.isSet(SPHandler.getString(aContext, "IS_REGISTRATION_COMPLETE"))) && (aMyDetailModal.getStatus().equalsIgnoreCase("authentic"))) {
                SPHandler.setString(aContext, "IS_REGISTRATION_COMPLETE", "true");
                if (SPHandler.getBool(aContext, "IS_NEW_USER_PERSISTANT", false)) {
                    SPHandler.setBool(aContext, "IS_NEW_USER_PERSISTANT", false);
                }
            }
            SPHandler.setString(aContext, "USER_STATUS", json.optJSONObject("my_data").optString("status"));
            // A non-authentic user is sent to the trust builder, and this screen is closed.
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

        if (getProfilesList() != null && getProfilesList().size() > 0) {
            // Reset to -1 before prefetching, so the initial prefetch of 4 photos counts from the
            // start of the new list.
            lastFetchedIndex = -1;
            prefetchPhotos(PREFETCH_MODE.initial, 4);
            setRootLayout();
            matches_swiped = 0;
            likes_done = 0;
            hides_done = 0;
            hides_done_consecutive = 0;
            sparks_done = 0;
            // Per-list counters restart with every freshly parsed list.
            mNextAdPosition = 2;
            if (isProfileAdVisible || !showLastTile()) {
                profile_like_hide_lay.setVisibility(View.VISIBLE);
            }

            if (aMatchesSysMesgModal != null && Utility.isSet(aMatchesSysMesgModal.getFirstTileMsg())) {
                String first_tile_msg = aMatchesSysMesgModal.getFirstTileMsg();
                String first_tile_link = aMatchesSysMesgModal.getFirstTileLink();
                // For an "upload_photo" first tile, males get an overlay. Females are flagged as
                // having a rejected picture, and they get the photo nudge unless a referral pop-up
                // is both globally on and marked to show.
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
                        // More than one entry means at least one profile besides the last tile.
                        // Tutorials start only while the activity is resumed.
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
            // Shown at most once per 7 days: 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. It needs
            // discovery shown and the discovery option off (an unset option counts as on).
            if (SPHandler.getBool(aContext, "SHOW_DISCOVERY_PERSISTANT") && !SPHandler.getBool(aContext, "DISCOVERY_OPTION_PERSISTANT", true) && TimeUtils.isTimeoutExpired(aContext, "LAST_HIDE_ME_OFF_TOAST_TIMESTAMP_PERSISTANT", 604800000L)) {
                SPHandler.setString(aContext, "LAST_HIDE_ME_OFF_TOAST_TIMESTAMP_PERSISTANT", TimeUtils.getFormattedTime());
                AlertsHandler.showMessage(aActivity, R.string.photo_pv_toast_text, false);
            }
        }
    }

    private HashMap<String, String> createParamsForMatchesCall(int batchCount) {

        HashMap<String, String> params = new HashMap<>();
        params.put("isMessageMatchMergedList", "true");
        params.put("mutual_friends", "true");
        params.put("device_id", Utility.getDeviceId(aContext));
        params.put("batchCount", "" + batchCount);
        params.put("fav_v2", "true");
        String select_match_id = SPHandler.getString(aContext, "SELECT_SAVED_MATCH_ID");
        String select_profile_hash = SPHandler.getString(aContext, "SELECT_SAVED_SELECT_HASH");
        // The saved select match is sent only when the id and the hash are both set and the user
        // is a select member who has played the quiz. It is then removed so it goes out once. If
        // any condition fails, the saved values stay for a later call.
        if (Utility.isSet(select_match_id)
                && TMSelectHandler.isSelectMember(aContext)
                && TMSelectHandler.isSelectQuizPlayed(aContext)
                && Utility.isSet(select_profile_hash)) {
            params.put("select_match_id", select_match_id);
            params.put("select_profile_hash", select_profile_hash);
            SPHandler.remove(aContext, "SELECT_SAVED_MATCH_ID");
            SPHandler.remove(aContext, "SELECT_SAVED_SELECT_HASH");
        }

        // Only a batchCount of 2 asks for all matches; batch 1 sends no such flag.
        if ((batchCount) == 2) {
            params.put("fetch_all_matches", "true");
        }
        return params;
    }


    /**
     * Returns the profile list, creating it if null and appending a last-tile entry whenever the
     * final element is not one, so the result always ends with exactly one last tile. An empty
     * list comes back holding only that tile.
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

    private void addProfile(@Nullable ProfileNewModal profile) {
        if (profile != null && !profile.isLastTile()) {
            // Inserts just before the trailing last tile so that tile stays at the end. Null
            // profiles and last-tile entries are ignored, which keeps a second last tile out of
            // the list.
            getProfilesList().add(getProfilesList().size() - 1, profile);
        }
    }


    private void issueRequest(int requestId) {

        CustomOkHttpResponseHandler matchesCall = new CustomOkHttpResponseHandler(aContext, "matches", "page_load") {
            @Override
            public void onRequestSuccess(JSONObject response) {
                switch (requestId) {
                    case 30:
                        try {
                            // Every successful matches response sets the has-more flag, which
                            // makeBackgroundMatchesCall() reads back.
                            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_HAS_MORE_MATCHES", true);
                            makeSecondMatchesCall = true;
                            responseParser(response, false);
                            // Runs after responseParser has read the profiles. The cached copy is
                            // stored with an empty "data" array, so rereading it through
                            // responseParser(..., true) takes the profiles from FetchMatchesFromDb
                            // instead of this JSON.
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
                // Only the matches request shows a retry overlay. Failures of the flags and
                // notification-counter requests leave the screen unchanged.
                if (requestId == 30) {
                    showOverLay(getString(Utility.getNetworkErrorUiStringResId(aActivity, exception)), "retry");
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        switch (requestId) {
            case 31:
                String last_seen_scene = RFHandler.getString(aContext, Utility.getMyId(aContext), "NEXT_TSTAMP_TM_SCENES");
                // Copies the next scene timestamp into the current one before sending it, so both
                // hold the value this request used.
                RFHandler.insert(aContext, Utility.getMyId(aContext), "CURRENT_TSTAMP_TM_SCENES", last_seen_scene);
                params.put("last_seen_scene", last_seen_scene);
                showOverLay(getString(R.string.progress_text_finding_matches), "matches_loader");
                matchesCall.setActivity("");
                OkHttpHandler.httpGet(aContext, ConstantsUrls.get_USER_FLAGS_URL(), params, matchesCall);
                // Starts the matches request right after the flags request, without waiting for
                // the flags response.
                issueRequest(30);
                break;
            case 30:
                showOverLay(getString(R.string.progress_text_finding_matches), "matches_loader");
                // Goes to the network only once MATCHES_CALL_INTERVAL has passed since the last
                // stored call. Otherwise the cached response is reused, with a network call as the
                // fallback when no cache is stored or it fails to parse.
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


    private boolean makeMatchesCall() {
        return TimeUtils.isDifferenceGreater(aContext, "RIGID_FIELD_LAST_MATCHES_CALL_TSTAMP", MATCHES_CALL_INTERVAL);
    }

    private boolean showUploadPicDialog() {
        // 1000 * 60 * 30 = 1,800,000 ms, that is 30 minutes since the timestamp was stored.
        return TimeUtils.isDifferenceGreater(aContext, "RIGID_FIELD_LAST_UPLOAD_PIC_AFTER_LIKE_TSTAMP", 1000L * 60 * 30);
    }

    /**
     * Returns true at most 3 times, each at least 24 hours apart (1000 * 60 * 60 * 24 = 86,400,000
     * ms). A true result records the new timestamp and bumps the counter.
     */
    private boolean showUploadPicDialogFirstTime() {
        int no_of_upload_pic_dialog_shown = RFHandler.getInt(aContext, "NO_OF_UPLOAD_PIC_DIALOG_SHOWN", 0);
        if (no_of_upload_pic_dialog_shown < 3 && TimeUtils.isDifferenceGreater(aContext, "RIGID_FIELD_UPLOAD_FIRST_TIME_TSTAMP", 1000L * 60 * 60 * 24)) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_UPLOAD_FIRST_TIME_TSTAMP", TimeUtils.getSystemTimeInMiliSeconds());
            RFHandler.insert(aContext, Utility.getMyId(aContext), "NO_OF_UPLOAD_PIC_DIALOG_SHOWN", no_of_upload_pic_dialog_shown + 1);
            return true;
        }
        return false;
    }

    private boolean makeBackgroundMatchesCall() {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "RIGID_FIELD_HAS_MORE_MATCHES");
    }

    /**
     * Retries the matches request only when a network is available; otherwise it shows the
     * no-internet message.
     */
    private void networkRetryHandle() {
        if (Utility.isNetworkAvailable(aContext))
            issueRequest(30);
        else
            AlertsHandler.showMessage(aActivity, R.string.no_internet);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset on each result and set to true only by the branches below that handle it.
        dontCallMatchesOnResume = false;
        // The billing controller gets the result first, then a visible nitro fragment. The
        // request-code switch sees only what neither of them consumed.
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
            case 1302:
                dontCallMatchesOnResume = true;
                if (resultCode == AppCompatActivity.RESULT_OK)
                    hideSparkRepurchaseAndMakeCallForMatches();
                break;
            case 1002:
                dontCallMatchesOnResume = true;
                if (data != null && data.getExtras() != null) {
                    if (isPINudgeEnabled && data.getBooleanExtra("from_pi_nudge", false)) {
                        BrivoNexTrackEvent.trackEvent(aContext, "matches", "pi_activity_continue_photo", 0L, "success", null);
                        // Continuing from the nudge stores -1 in the nudge counter and hides the
                        // nudge for the rest of this screen.
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "pi_nudge_counter", -1);
                        isPINudgeEnabled = false;
                        mShowPINudge = false;
                        if (mPiNudgeOverlay != null) {
                            mPiNudgeOverlay.setVisibility(View.GONE);
                        }
                        isPINudgeVisible = false;
                    }
                    // Any added photos reload both the user flags and the matches through request
                    // 31.
                    if (data.getExtras().getInt("photosLen") != 0)
                        issueRequest(31);
                }
                break;
            case 1100:
            case 1101:
            case 1102:
                photoUploader.onActivityResult(requestCode, resultCode, data);
                break;


            case 1401:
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
     * An existing fragment is removed and the method calls itself once. The field is then null, so
     * the second pass adds a fresh instance, and every call ends with a new fragment.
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
        isEnterBioSectionVisible = true;

        // Resizing while visible keeps the keyboard from covering the bio entry. Hidden restores
        // the unspecified mode.
        if (visible) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        }
    }
}
