package com.brivonex.android.app;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.ProfileNewResponseParser;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.SelectQuizCompareModal;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SlidingMenuHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.SparkCountEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Matches screen. Index 0 of profilesList is always the profile on screen, and later fetches only
 * replace the entries after it.
 */
public class MatchesPageLatest2 extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener , EditBioFragment.EditBioInteractionListener, BuyNitroFragmentActionInterface {

    private Vector<ProfileNewModal> profilesList;
    private Activity aActivity;
    private Context aContext;
    private MatchesLatestModal2 aMatchesLatestModal2;
    private SlidingMenuHandler slidingMenu;
    private HashMap<String, String> mTrackingMap;
    /**
     * makeSecondMatchesCall is cleared only by a "200" second fetch. secondCallInProgress is true
     * while FetchMatches runs.
     */
    private boolean
            isSelectQuizCompareVisible, isSelectNudgeVisible, makeSecondMatchesCall, secondCallInProgress;

    /**
     * Per-session action counts, sent with tracking events and passed to the select screen.
     */
    private int likes_done,hides_done,sparks_done;


    // Listener for Select quiz compare fragment
    private SelectQuizResultFragment.SelectQuizCompareListener mSelectQuizCompareListener;
    // Fragment for Select quiz compare
    private SelectQuizResultFragment mSelectQuizresultFragment;
    @BindView(R.id.select_quiz_result_container)
    View mSelectQuizResultContainer;
    private BuyNitroFragment buyNitroFragment;
    private static BottomSheetBehavior sheetBehavior;
    @BindView(R.id.handpicked_tag)
    LinearLayout mHandpickedTag;
    private Dialog rewardDialog;
    private TextView ok_try_tv;
    private TextView no_hide_tv;

    /**
     * Delivered on the main thread. A successful event is expected to carry an Integer spark
     * count. slidingMenu may not exist yet, in which case the count is dropped.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SparkCountEvent obj) {
        boolean callSuccess = BaseEvent.eventSuccessData(obj);
        if (callSuccess) {
            final int sparksLeft = (Integer) obj.getData();
            if (slidingMenu != null) {
                slidingMenu.updateSparks(sparksLeft);
            }
        }
    }

    /**
     * Expands the sheet from any other state and tracks the handpicked event only then. An
     * expanded sheet collapses and the tag is hidden. sheetBehavior is static, so it is shared by
     * every instance of this activity and must be set before this is called.
     */
    private void toggleBottomSheet(){
        if(sheetBehavior.getState()!= BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            HashMap<String, String> eventInfo = new HashMap<>();
            eventInfo.put("likes_done", String.valueOf(likes_done));
            eventInfo.put("from_scenes", String.valueOf(false));
            eventInfo.put("hides_done", String.valueOf(hides_done));
            eventInfo.put("sparks_done", String.valueOf(sparks_done));
            // The current spark balance is read at the moment the sheet expands.
            eventInfo.put("sparks_count", String.valueOf(SparksHandler.getSparksLeft(aContext)));
            BrivoNexTrackEvent.trackEvent(aContext, "handpicked", "profile", 0, "shown", eventInfo);
            TMDrawableHelper.setDrawableStart(aContext, no_hide_tv, R.drawable.ic_small_cross, -5);
            TMDrawableHelper.setDrawableStart(aContext, ok_try_tv, R.drawable.ic_send_black, -10);
        }else{
            mHandpickedTag.setVisibility(View.GONE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Shows the referral popup. The first-time reward version can only be closed through its
     * buttons, while the invite version can also be cancelled. Any exception while building or
     * showing it is swallowed.
     */
    private void showRewardDialog(final Context c, final boolean firstTimeReward) {

        try {
            // Dismisses any earlier popup first, so rewardDialog only ever refers to one dialog.
            hideReferralPopUp();

            rewardDialog = new Dialog(c);
            rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            rewardDialog.setContentView(R.layout.tm_select_result_popup);
            rewardDialog.setCancelable(false);

            Window window = rewardDialog.getWindow();
            // With no window the dialog is never shown and no tracking event is sent.
            if (window != null) {
                window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//this color code clears the default background


                rewardDialog.show();

                // Cancelable is set again after show(). Only the non-first-time popup may be
                // dismissed with back or by touching outside.
                rewardDialog.setCancelable(false);
                if(!firstTimeReward) {
                    rewardDialog.setCancelable(true);
                }

                TextView mInstructionTv = (TextView) rewardDialog.findViewById(R.id.instruction_tv);
                TextView mOkTryTv = (TextView) rewardDialog.findViewById(R.id.ok_try_tv);
                RelativeLayout mNoHideRl = (RelativeLayout) rewardDialog.findViewById(R.id.out_rl);

                if(firstTimeReward) {
                    mInstructionTv.setText(R.string.reward_rule);
                } else {
                    mInstructionTv.setText(R.string.invite);
                }

                mOkTryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(firstTimeReward) {
                            // The result of marking the popup as seen is ignored. Both callbacks
                            // are empty, and the invite screen opens without waiting.
                            CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext) {

                                @Override
                                public void onRequestSuccess(JSONObject responseJSON) {
                                }

                                @Override
                                public void onRequestFailure(Exception exception) {
                                }
                            };
                            HashMap<String, String> postParams = new HashMap<>();
                            postParams.put("action", "referred_pop_seen");

                            OkHttpHandler.httpPost(aContext, ConstantsUrls.getReferralUrl(), postParams, responseHandler);
                            hideReferralPopUp();
                            ActivityHandler.startInviteFriendsActivity(c, "pop_up");
                        } else {
                            hideReferralPopUp();
                            ActivityHandler.startInviteFriendsActivity(c, "pop_up");
                        }
                    }
                });

                mNoHideRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideReferralPopUp();
                    }
                });

                if(firstTimeReward) {
                    BrivoNexTrackEvent.trackEvent(aContext, "referral",
                            "rewards_popup_shown",
                            0, "success", null);
                } else {
                    BrivoNexTrackEvent.trackEvent(aContext, "referral",
                            "invite_popup_shown",
                            0, "success", null);
                }
            }

        }
        catch (Exception ignored){

        }

    }

    /**
     * The reference is cleared only after a dismiss. A dialog that exists but is not showing stays
     * referenced.
     */
    private void hideReferralPopUp() {
        if(rewardDialog != null && rewardDialog.isShowing()){
            rewardDialog.dismiss();
            rewardDialog = null;
        }
    }

    /**
     * Second matches fetch. It rebuilds the DB cache from the server response and then swaps
     * everything after the profile on screen, which is always index 0.
     */
    private class FetchMatches extends AsyncTask<Void, Void, JSONObject> {


        @Override
        protected JSONObject doInBackground(Void... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            secondCallInProgress = true;
            try {
                String jsonStr = OkHttpHandler.httpGetSynchronous(aContext, ConstantsUrls.get_matches_url(), createParamsForMatchesCall(2));

                if (Utility.isSet(jsonStr)) {
                    return new JSONObject(jsonStr);
                }
                return null;
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            // Cleared before any checks, so a null or failed response also ends the in-progress
            // state.
            secondCallInProgress = false;
            // Only a string responseCode of "200" stops further second calls and stores that there
            // are no more matches. Other codes still fall through to the merge below.
            if (jsonObject != null && jsonObject.optString("responseCode").equalsIgnoreCase("200")) {
                makeSecondMatchesCall = false;
                RFHandler.insert(aContext, Utility.getMyId(aContext), "RIGID_FIELD_HAS_MORE_MATCHES", false);
            }
            if ((jsonObject != null) && (getProfilesList() != null)) {
                // With one profile or fewer nothing is merged, so the DB cache is left as it was.
                if (getProfilesList().size() > 1) {
                    String cachedLastId = getProfilesList().get(0).getUserId();

                    MatchesDbHandler.deleteDataAfterCertainId(aContext, cachedLastId);
                    // This must run before insertMatches, because it replaces "data" in jsonObject
                    // with a copy that has no select-hook entry. The hook is stored on its own
                    // instead.
                    JSONObject selectObj = getSelectHookProfileAndRemoveFromMatches(jsonObject);
                    if(selectObj != null) {
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "SELECT_HOOK_PROFILE", selectObj.toString());
                    } else {
                        // Storing null when there is no hook clears one kept from an earlier
                        // response.
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "SELECT_HOOK_PROFILE", null);
                    }

                    MatchesDbHandler.insertMatches(aContext, jsonObject);
                    // Re-read from the DB so the in-memory list matches what was cached, not the
                    // raw response.
                    Vector<ProfileNewModal> profilesListLatest = (new ProfileNewResponseParser()).parseProfileModals(MatchesDbHandler.getProfileList(aContext));
                    if (profilesListLatest != null) {

                        // Keep the current profile, replace the rest with the fresh list
                        for (int i = getProfilesList().size() - 1; i > 0; i--) {
                            getProfilesList().remove(i);
                        }
                        // Starts at 1 because slot 0 is already held by the current profile.
                        // Example: 10 fresh profiles add 9, giving a list of 10 again.
                        for (int i = 1; i < profilesListLatest.size(); i++) {
                            addProfile(profilesListLatest.get(i));
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the last entry of "data" only when its profile_data.selectLastProfile is true. In
     * that case it also replaces "data" in the passed object with every entry but the last, so 6
     * entries leave 5. Otherwise it returns null and leaves the object unchanged.
     */
    private JSONObject getSelectHookProfileAndRemoveFromMatches(JSONObject matches) {
        try {
            JSONArray matchArray = matches.getJSONArray("data");
            // On an empty array the index is -1, and optJSONObject gives null instead of throwing.
            JSONObject lastProfile = matchArray.optJSONObject(matchArray.length() - 1);
            if (lastProfile == null) {
                return null;
            }
            // A missing profile_data or selectLastProfile throws JSONException, which ends in the
            // null return with "data" untouched.
            JSONObject profileData = lastProfile.getJSONObject("profile_data");
            boolean selectLastProfile = profileData.getBoolean("selectLastProfile");
            JSONArray matchesTruncated = new JSONArray();
            if(selectLastProfile) {

                for(int index = 0; index < matchArray.length() - 1; index++) {
                    matchesTruncated.put(matchArray.get(index));
                }
                matches.put("data", matchesTruncated);
                return lastProfile;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The Nitro fragment is closed before the new request is issued.
     */
    @Override
    public void onNitroBuySuccess() {
        BuyNitroFragment.endFragment(this, buyNitroFragment);
        issueRequest(31);
    }

    /**
     * Loads cached matches from the DB. A non-empty cache replaces profilesList and continues
     * parsing the given response. An empty or missing cache is cleared and triggers a fresh
     * request.
     */
    private class FetchMatchesFromDb extends AsyncTask<Void, Void, Vector<ProfileNewModal>> {
        private final JSONObject response;

        public FetchMatchesFromDb(JSONObject response) {
            this.response = response;
        }

        @Override
        protected Vector<ProfileNewModal> doInBackground(Void... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            JSONArray profileListJson = MatchesDbHandler.getProfileList(aContext);
            // A null or empty cached array gives null, which sends onPostExecute down the refetch
            // path.
            if (profileListJson != null && profileListJson.length() > 0) {
                return (new ProfileNewResponseParser()).parseProfileModals(profileListJson);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Vector<ProfileNewModal> profilesListLatest) {
            if (profilesListLatest != null && profilesListLatest.size() > 0) {
                // Replaces the whole list reference, so the modal has to be given the new list on
                // the next line.
                profilesList = profilesListLatest;
                aMatchesLatestModal2.setProfileNewModalList(getProfilesList());
                responseParserContinuation(response);
            } else {
                MatchesDbHandler.clearMatchesCache(aContext);
                issueRequest(30);
            }
        }
    }

    private enum PREFETCH_MODE {
        initial, next, swipe
    }

    /**
     * Shows the select nudge for a like or hide. isSelectNudgeVisible stays true until yes or no
     * is clicked. Failures to show are logged rather than thrown.
     */
    private void showLikeHideSelectNonSelectUserNudge(String old_premium_move, final String event_type) {
        isSelectNudgeVisible = true;
        boolean isMember = TMSelectHandler.isSelectMember(aContext);

        final Map<String, String> eventInfoSelect = new HashMap<>();
        eventInfoSelect.put("is_select_member", String.valueOf(isMember));
        eventInfoSelect.put("source", "matches");
        BrivoNexTrackEvent.trackEvent(aContext, "select",  event_type, 0, "view", eventInfoSelect);

        try {
            AlertsHandler.showSimpleSelectDialog(aContext, old_premium_move,
                    aContext.getResources()
                            .getString(R.string.no_thanks),
                    aContext.getResources()
                            .getString(R.string.buy_now), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            switch (view.getId()) {
                                case R.id.tv_yes: {
                                    isSelectNudgeVisible = false;
                                    BrivoNexTrackEvent.trackEvent(aContext, "select",  event_type, 0, "clicked_yes", eventInfoSelect);
                                    setSelectMatchIdAndHash();
                                    // Uses the profile at index 0, so the list must not be empty
                                    // when yes is clicked.
                                    ActivityHandler.startTMSelectActivityForResult(aActivity,
                                            event_type + ":matches", false, likes_done,
                                            hides_done, sparks_done,
                                            Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent
                                                    .getKeyString(4)), "true"),
                                            getProfilesList().get(0)
                                                    .getUserId());
                                    break;
                                }
                                case R.id.tv_no: {
                                    isSelectNudgeVisible = false;
                                    BrivoNexTrackEvent.trackEvent(aContext, "select", event_type, 0, "clicked_no", eventInfoSelect);
                                }
                            }

                        }
                    });
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same flow as the like or hide nudge but with fixed texts and no try/catch around the dialog.
     */
    private void showBuySelectOnBioClickNudge() {
        isSelectNudgeVisible = true;
        boolean isMember = TMSelectHandler.isSelectMember(aContext);

        final Map<String, String> eventInfoSelect = new HashMap<>();
        eventInfoSelect.put("is_select_member", String.valueOf(isMember));
        eventInfoSelect.put("source", "matches");
        BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_bio_click_nudge", 0, "view", eventInfoSelect);

        AlertsHandler.showSimpleSelectDialog(aContext, R.string.select_bio_click_nudge_text,
                R.string.no_thanks,
                R.string.buy_now, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_yes: {
                                isSelectNudgeVisible = false;
                                BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_bio_click_nudge", 0, "clicked_yes", eventInfoSelect);
                                setSelectMatchIdAndHash();
                                ActivityHandler.startTMSelectActivityForResult(aActivity,
                                        "select_bio_click_nudge:matches", false, likes_done,
                                        hides_done, sparks_done,
                                        Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent
                                                .getKeyString(4)), "true"),
                                        getProfilesList().get(0)
                                                .getUserId());
                                break;
                            }
                            case R.id.tv_no: {
                                isSelectNudgeVisible = false;
                                BrivoNexTrackEvent.trackEvent(aContext, "select", "select_bio_click_nudge", 0, "clicked_no", eventInfoSelect);
                            }
                        }

                    }
                });
    }

    /**
     * Tracks whether both the user and the profile on screen are select members. This reads index
     * 0, so the profile list must not be empty.
     */
    private void showOnActionSelectNudge(String title, String content, String actionName) {
        TMSelectHandler.isSelectMember(aContext);

        final Map<String, String> eventInfoSelect = new HashMap<>();
        eventInfoSelect.put("on_action", actionName);
        eventInfoSelect.put("source", "matches");
        eventInfoSelect.put("is_select_member", String.valueOf(TMSelectHandler.isSelectMember(aContext)));
        eventInfoSelect.put("is_profile_select", String.valueOf(getProfilesList().get(0).isTMSelectMember()));
        BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_on_action_nudge", 0, "view", eventInfoSelect);

        AlertsHandler.showOnActionSelectDialog(aContext, title,
                content,
                R.string.select_on_action,
                TMSelectHandler.getSelectProfileCta(aContext),
                aContext.getString(R.string.im_fine_with_brivonex_select),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case 2131297272: {
                                BrivoNexTrackEvent.trackEvent(aContext, "select",  "select_on_action_nudge", 0, "clicked_yes", eventInfoSelect);
                                setSelectMatchIdAndHash();
                                ActivityHandler.startTMSelectActivityForResult(aActivity,
                                        "select_on_action_nudge:matches", false, likes_done,
                                        hides_done, sparks_done,
                                        Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent
                                                .getKeyString(4)), "true"),
                                        getProfilesList().get(0)
                                                .getUserId());
                                break;
                            }
                            case 2131297434: {
                                BrivoNexTrackEvent.trackEvent(aContext, "select", "select_on_action_nudge", 0, "clicked_no", eventInfoSelect);
                            }
                        }

                    }
                });
    }

    /**
     * Shows the quiz compare fragment for matchId. One fragment is created, reused for the same
     * match, and recreated for a different one. Always returns true.
     */
    private boolean toggleSelectQuizResult(String matchId, String sourceId, String matchImageUrl, String ownImageUrl, String yourName,
                                           String yourScore, boolean openResult) {
        // If the fragment hasn't been created yet --
        if (null == mSelectQuizresultFragment) {
            // Create the fragment and add it to top of existing ones
            if (null == mSelectQuizCompareListener) {
                // Created once and reused for every later fragment. Closing it acts as a back
                // press.
                mSelectQuizCompareListener = new SelectQuizResultFragment.SelectQuizCompareListener() {
                    @Override
                    public void closeFragment() {
                        onBackPressed();
                    }
                };
            }

            mSelectQuizresultFragment = SelectQuizResultFragment.newInstance(new SelectQuizCompareModal(matchId, sourceId,
                    matchImageUrl, ownImageUrl), yourName, yourScore, openResult);
            getSupportFragmentManager().beginTransaction().add(
                    R.id.select_quiz_result_container, mSelectQuizresultFragment)
                    .commit();
        }
        // Else, update the details
        else {
            // A different match removes the old fragment, and the recursive call then goes through
            // the create branch once.
            if (!Utility.stringCompare(matchId, mSelectQuizresultFragment.getMatchId())) {
                // clear the old one
                mSelectQuizresultFragment.registerListener(null);
                getSupportFragmentManager().beginTransaction().remove(mSelectQuizresultFragment).commit();
                mSelectQuizresultFragment = null;
                return toggleSelectQuizResult(matchId, sourceId, matchImageUrl, ownImageUrl, yourName,
                        yourScore, openResult);
            }

            mSelectQuizresultFragment.reInitialize(new SelectQuizCompareModal(matchId, sourceId,
                    matchImageUrl, ownImageUrl), yourName, yourScore, openResult);
        }
        // Registered on every path, including the same-match update.
        mSelectQuizresultFragment.registerListener(mSelectQuizCompareListener);
        mSelectQuizResultContainer.setVisibility(View.VISIBLE);
        isSelectQuizCompareVisible = true;
        return true;
    }

    @Override
    public void onEditBioClosed() {
        onBackPressed();
    }

    @Override
    public void onEditBioSaveClicked(String saveBioText) {
        toggleEnterBioFragment(false);
    }
}
