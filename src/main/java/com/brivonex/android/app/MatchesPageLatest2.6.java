package com.brivonex.android.app;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.MatchLikeHideResponseParser;
import com.brivonex.android.app.json.ProfileNewResponseParser;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.PostSubscriptionNudge;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.repurchase.RepurchaseHandler;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ABHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SelectHookDialogHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.Utility;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Matches screen. The profile at index 0 of getProfilesList() is the one the like and hide actions
 * apply to. When exactly one entry is left, the end-of-matches tile replaces the like/hide bar.
 */
@SuppressWarnings("deprecation")
public class MatchesPageLatest2 extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener, BuyNitroFragmentActionInterface {


    @BindView(R.id.like_hide_lay)
    LinearLayout profile_like_hide_lay;
    private MatchesLatestModal2 aMatchesLatestModal2;
    private String mToolbarTitle;


    @BindView(R.id.custom_prog_bar_id)
    View custom_prog_bar_id;
    private boolean isLikeHideClickable;
    private Dialog likeHideIconDialog;
    private View.OnClickListener mFBOnClickListener;

    private HashMap<String, String> mTrackingMap;


    @BindView(R.id.repurchaseContainer)
    RelativeLayout repurchaseContainer;

    @BindView(R.id.select_hook_view_stub)
    ViewStub selectHookViewStub;

    @BindView(R.id.matches_end_stub)
    ViewStub matches_end_stub;
    private View matches_end;
    private TextView matches_end_buy_button;
    private View viewSelectHook;
    private View viewSelectHookMatchPageSetter, viewSelectHookLikeHide;
    private Activity aActivity;
    private Context aContext;
    private ActionBarHandler actionBarHandler;
    @BindView(R.id.matches_end_stub_insta_spark)
    ViewStub matches_end_stub_insta_spark;
    private View matchesEndInstaSpark;
    private TextView matches_overlay_button_insta_spark;
    @BindView(R.id.select_matches_end_stub)
    ViewStub select_matches_end_stub;
    private View select_matches_end;
    private TextView matches_select_text;
    private TextView select_header_text;
    private TextView select_buy_cta_button;
    private TextView select_title_text;
    private TextView select_info_text;
    private ImageView select_indicator_needle;
    private ImageView select_icon_image;
    private ImageView select_graphic_image;
    private boolean selectShownAtMatchesEnd;

    private View photo_pv_close_button_done;
    private View photo_pv_close_button_skip;
    private View photo_upload_iv;
    private ProgressBar photo_upload_progressbar;
    private TextView photo_upload_text;
    private ImageView profile_uploaded_image;
    private View profile_visibility_container_overlay;
    private RadioButton profile_visibility_options_everyone;
    private TextView profile_visibility_options_header_text;
    private RadioButton profile_visibility_options_only_likes;
    private PhotoUploader photoUploader;

    private boolean isPhotoNudgeSkip,isProfilePicRejectedFemale;

    private void showLikeHideDialog(Constants.HttpRequestType httpRequestType, boolean cancel) {
        // Needs at least two entries. With one or none left, or while like/hide is not clickable,
        // the end-of-matches tile is shown and no request is sent.
        if (getProfilesList() != null && getProfilesList().size() > 1 && isLikeHideClickable) {
            String likeUrl, hideUrl;
            likeUrl = getProfilesList().elementAt(0).getLinkLike();
            hideUrl = getProfilesList().elementAt(0).getLinkHide();
            int MutualFriends = getProfilesList().elementAt(0)
                    .getFbMutualFriendCount();
            String receiverId = getProfilesList().elementAt(0).getUser().getUserId();
            // getUser() is null-checked only here. receiverId above calls getUser() without a
            // check, so a null user throws before this line runs.
            boolean hasLikedBefore = getProfilesList().get(0).getUser() != null && getProfilesList().elementAt(0).getUser().isHasLikedBefore();
            // A null events image array counts as zero mutual events.
            int noOfMutualEvents = getProfilesList().elementAt(0)
                    .getEventsImages() == null ? 0 : getProfilesList().elementAt(0)
                    .getEventsImages().length;
            boolean isProfileSelect = getProfilesList().get(0).isTMSelectMember();
            if (httpRequestType == Constants.HttpRequestType.MATCHES_LIKE) {
                // Only the hide path passes the caller's cancel flag to the icon dialog. Like
                // always passes false.
                customDialogLikeHideIcon(true, false,false);
                issueRequestLikeHide(httpRequestType, likeUrl,
                        "matches", noOfMutualEvents, receiverId, MutualFriends, hasLikedBefore, isProfileSelect);
            } else if (httpRequestType == Constants.HttpRequestType.MATCHES_HIDE) {
                customDialogLikeHideIcon(false, false,cancel);
                issueRequestLikeHide(httpRequestType, hideUrl,
                        "matches", noOfMutualEvents, receiverId, MutualFriends, hasLikedBefore, isProfileSelect);
            }


        } else {
            showLastTile();
        }
    }


    private void dismissLikeHideIconDialog() {
        if (likeHideIconDialog != null && likeHideIconDialog.isShowing()) {
            try {
                likeHideIconDialog.dismiss();
            } catch (IllegalArgumentException ignored) {

            }
        }
    }

    private void issueRequestLikeHide(Constants.HttpRequestType httpReqType, String url, String fromActivity, final int noOfMutualEvents,
                                      final String matchId, int mutualFriendCount, boolean hasLikedBefore, boolean isProfileSelect) {


        // A null list skips this guard and the request is still sent. Only a non-null empty list
        // shows the end tile instead.
        if (getProfilesList() != null && getProfilesList().size() < 1) {
            showLastTile();
            return;
        }

        String curEntityKey = null;
        if (httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
            curEntityKey = "like";
        } else if (httpReqType == Constants.HttpRequestType.MATCHES_HIDE) {
            curEntityKey = "hide";
        }

        // These defaults are written only when a key is missing, so values set earlier in the
        // session are kept. The same holds for has_liked_before below, which keeps the first value
        // it is given.
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(1))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(1), "false");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(3))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(3), "0");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(2))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(2), "0");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(4))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(4), "false");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(5))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(5), "false");
        }
        if (!mTrackingMap.containsKey(EventInfoUpdateEvent.getKeyString(6))) {
            mTrackingMap.put(EventInfoUpdateEvent.getKeyString(6), "0");
        }

        if (!mTrackingMap.containsKey("has_liked_before")) {
            mTrackingMap.put("has_liked_before", String.valueOf(hasLikedBefore));
        }
        // event_list is written only for a positive count. A zero count leaves whatever was stored
        // before.
        if (noOfMutualEvents > 0) {
            mTrackingMap.put("event_list", noOfMutualEvents + "");
        }
        mTrackingMap.put("is_select_member", String.valueOf(TMSelectHandler.isSelectMember(aContext)));
        mTrackingMap.put("is_profile_select", String.valueOf(isProfileSelect));

        // The handler gets a snapshot. Later writes to mTrackingMap do not change what this
        // request reports.
        HashMap<String, String> trackingMap = (HashMap<String, String>) mTrackingMap.clone();
        CustomOkHttpResponseHandler handler = new CustomOkHttpResponseHandler(aContext, fromActivity,
                curEntityKey, null, trackingMap) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                boolean success = new MatchLikeHideResponseParser().parseMatchLikeHideResponse(response);
                HashMap<String, String> map = new HashMap<>();
                map.put("event_list", noOfMutualEvents + "");
                // The event_list map is always built, but a matchpage event is tracked only when
                // there is at least one mutual event.
                if (noOfMutualEvents > 0) {
                    if (httpReqType == Constants.HttpRequestType.MATCHES_HIDE) {
                        BrivoNexTrackEvent.trackEvent(MatchesPageLatest2.this.aActivity, "matches", "hide_matchpage",
                                0, matchId, map);
                    } else if (httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
                        BrivoNexTrackEvent.trackEvent(MatchesPageLatest2.this.aActivity, "matches", "like_matchpage",
                                0, matchId, map);
                    }
                }
                // Only a successful like changes local state: it raises the conversation count and
                // refreshes sparks. Hide and failed likes change nothing here.
                if (success) {
                    if (httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
                        actionBarHandler.incConversationsCount();
                        fetchSparksForSparkBlooper(false);
                    }
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {
                AlertsHandler.showNetworkError(MatchesPageLatest2.this.aActivity, exception);
            }

        };

        // mf_shown reports only whether the mutual friend count is above zero, not the count
        // itself.
        Map<String, String> jsonParams = GetOkHttpRequestParams.getHttpRequestParams(httpReqType);
        if (httpReqType == Constants.HttpRequestType.MATCHES_HIDE || httpReqType == Constants.HttpRequestType.MATCHES_LIKE) {
            jsonParams.put("mf_shown", mutualFriendCount > 0 ? "true" : "false");
        }
        jsonParams.put("has_liked_before", String.valueOf(hasLikedBefore));
        OkHttpHandler.httpGet(aContext, url, jsonParams, handler);
    }

    private void issueRequestUploadPhoto(Constants.HttpRequestType httpRequestType,
                                         String inputFilePath) {
        // A second call while an upload is running is dropped, so only one upload can run at a
        // time.
        if (photoUploader.isInProgress()) {
            return;
        }

        // Both close buttons stay hidden during the upload. The done button comes back only in
        // onSuccessUploadPhoto.
        photo_upload_iv.setVisibility(View.INVISIBLE);
        photo_upload_text.setText(R.string.wait_uploading_photo);
        photo_upload_progressbar.setVisibility(View.VISIBLE);
        photo_pv_close_button_skip.setVisibility(View.GONE);
        photo_pv_close_button_done.setVisibility(View.GONE);

        photoUploader.startPhotoUpload(inputFilePath, httpRequestType, null, "matches", PhotoUploader.UPLOAD_TYPE.PICTURE, null);
    }

    private void onSuccessUploadPhoto() {
        // A successful upload clears both the skip and the rejected-photo flags. The visibility
        // options then switch to their active pink styling with both radios drawn unchecked.
        isPhotoNudgeSkip = false;
        isProfilePicRejectedFemale = false;
        profile_visibility_container_overlay.setVisibility(View.GONE);
        profile_visibility_options_header_text.setTextColor(getResources().getColor(R.color.pink));
        profile_visibility_options_everyone.setTextColor(getResources().getColor(R.color.pink));
        profile_visibility_options_only_likes.setTextColor(getResources().getColor(R.color.pink));
        profile_visibility_options_everyone.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.that_heart_icon, 0, R.drawable.btn_radio_off, 0);
        profile_visibility_options_only_likes.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.this_heart_icon, 0, R.drawable.btn_radio_off, 0);

        profile_uploaded_image.setVisibility(View.VISIBLE);
        photo_upload_progressbar.setVisibility(View.GONE);
        photo_pv_close_button_skip.setVisibility(View.GONE);
        photo_pv_close_button_done.setVisibility(View.VISIBLE);
        BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", "photo_upload", 0, null, null);
    }


    // Shows the end-of-matches tile when only the last profile is left.
    private boolean showLastTile() {
        // The icon dialog is closed on every call, including when more than one profile remains.
        dismissLikeHideIconDialog();
        if (getProfilesList() != null && getProfilesList().size() == 1) {

            // Reaching the end tile clears the cached matches.
            MatchesDbHandler.clearMatchesCache(aContext);
            actionBarHandler.setTitle(mToolbarTitle);
            profile_like_hide_lay.setVisibility(View.GONE);

            HashMap<String, String> map = new HashMap<>();
            PostSubscriptionNudge temppostSubscriptionNudge = RepurchaseHandler.isRepurchaseAvailable(MatchesPageLatest2.this);
            String selectHookJson = isSelectHookProfileAvailable();
            // Precedence at the end of matches, first match wins: repurchase nudge, then the
            // select tile, then nitro (only when enabled and the user is not a member), then the
            // select hook profile (only when no sparks are left). Last comes insta spark for
            // enabled select members or the plain end tile for everyone else.
            if (temppostSubscriptionNudge != null) {
                repurchaseContainer.setVisibility(View.VISIBLE);
                RepurchaseHandler.showRepurchaseAtMatchesEnd(MatchesPageLatest2.this, temppostSubscriptionNudge);
                // This flag is also set for the repurchase nudge, not only for the select tile.
                this.selectShownAtMatchesEnd = true;
            } else if (TMSelectHandler.isShowSelectAtMatchedEnd(aContext)) {
                showSelectAtMatchesEnd();
            } else if (aMatchesLatestModal2.getmNitroModal().isNitroEnabled() && TMNitroHandler.isShowNitroAtMatchedEnd(aContext) && !TMNitroHandler.isNitroMember(aContext)) {
                hideSelectAtMatchesEnd();
                buyNitroFragment = BuyNitroFragment.launchFragment(MatchesPageLatest2.this, buyNitroFragment, "matches_last", true);
            } else if (selectHookJson != null && SparksHandler.getSparksLeft(aContext) <= 0) {
                showSelectHookProfile(selectHookJson);
            } else {
                hideSelectAtMatchesEnd();
                if (TMSelectHandler.isSelectMember(aContext) && TMSelectHandler.isSelectEnabled(aContext)) {
                    hideMissTMSelecAtMatchesEnd();
                    showMatchesEndInstaSpark();
                } else {
                    showMatchesEnd();
                }
            }
            // The result of setAdAndShow() is logged as ad_feasible for every end-tile branch.
            map.put("ad_feasible", String.valueOf(setAdAndShow()));
            BrivoNexTrackEvent.trackEvent(aContext, "matches", "matches_last", 0, null, map);
            return true;
        } else {
            // With more than one entry left, the hook and repurchase views from an earlier end
            // tile are hidden.
            hideHookAndRepurchaseContainer();
        }
        return false;
    }


    private String isSelectHookProfileAvailable() {
        // Returns the stored hook profile JSON for the current user, or null when none is stored.
        // Null skips the hook branch in showLastTile.
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "SELECT_HOOK_PROFILE");
    }

    private void showSelectHookProfile(String selectHookJson) {
        if (selectHookJson != null) {
            try {
                JSONObject jo = new JSONObject(selectHookJson);

                // The parser takes an array, so the single stored profile is wrapped in a
                // one-element array.
                JSONArray ja = new JSONArray();
                ja.put(jo);
                Vector<ProfileNewModal> profileAllModalVector = new ProfileNewResponseParser().parseProfileModals(ja);

                final String matchId = profileAllModalVector.get(0).getUser().getUserId();
                final String matchHash = profileAllModalVector.get(0).getUser().getmSparkHash();

                // ViewStub.inflate() can run only once, so the inflated view is kept and reused.
                if (viewSelectHook == null) {
                    viewSelectHook = selectHookViewStub.inflate();
                }
                viewSelectHook.setVisibility(View.VISIBLE);
                viewSelectHookMatchPageSetter = viewSelectHook.findViewById(R.id.match_page_container);

                viewSelectHookLikeHide = viewSelectHook.findViewById(R.id.like_hide_lay_new);


                FloatingActionButton likeBtn = (FloatingActionButton)viewSelectHookLikeHide.findViewById(R.id.profile_like_btn11_like);
                ImageView likeBtnIcon = (ImageView)viewSelectHookLikeHide.findViewById(R.id.profile_like_btn_icon);
                if(likeBtn!=null && likeBtnIcon!=null){
                    ABHandler.setImageIconForSparkFABIcon(aContext, likeBtn, likeBtnIcon);
                }



                // On the hook profile, tapping the like/hide area opens the select hook dialog
                // instead of sending a like or hide.
                viewSelectHookLikeHide.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectHookDialogHandler.showDialog(MatchesPageLatest2.this, matchId, matchHash);
                    }
                });

                MatchesPageSetter matchesPageSetter = new MatchesPageSetter(
                        this,
                        viewSelectHookMatchPageSetter,
                        false,
                        false,
                        true,
                        false,
                        50,
                        mFBOnClickListener, "", "", false
                );

                matchesPageSetter.instantiateItem(profileAllModalVector.get(0),null,null,null,null);

                // The banner ad is set only for profiles that are not sponsored.
                if (!profileAllModalVector.get(0).isSponsoredProfile()) {
                    setDfpBannerActionAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (custom_prog_bar_id != null) {
                    custom_prog_bar_id.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showMatchesEnd() {
        if (matches_end == null) {
            matches_end = matches_end_stub.inflate();
            matches_end_buy_button = ButterKnife.findById(matches_end, R.id.matches_overlay_button);
            matches_select_text = ButterKnife.findById(matches_end, R.id.matches_select_text);
            // The select text is set only when the stub is first inflated and is not refreshed on
            // later calls.
            matches_select_text.setText(Html.fromHtml(TMSelectHandler.getMatchesSelectEndTileText(aContext)));
        }
        matches_end.setVisibility(View.VISIBLE);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                OnSelectMatchedEndClicked();
            }
        };
        // The click listener is replaced on every call, so showing the tile again does not stack
        // listeners.
        matches_end_buy_button.setOnClickListener(onClickListener);
    }

    private void showMatchesEndInstaSpark() {
        if (matchesEndInstaSpark == null) {
            matchesEndInstaSpark = matches_end_stub_insta_spark.inflate();
            matches_overlay_button_insta_spark = ButterKnife.findById(matchesEndInstaSpark, R.id.matches_overlay_button_insta_spark);
        }
        matchesEndInstaSpark.setVisibility(View.VISIBLE);
        BrivoNexTrackEvent.trackEvent(aContext, "instaSpark", "matches_last", 0, "shown", null);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                OnSelectMatchedEndInstaSparkClicked();
            }
        };
        matches_overlay_button_insta_spark.setOnClickListener(onClickListener);

    }

    private void showSelectAtMatchesEnd() {
        if (select_matches_end == null) {
            select_matches_end = select_matches_end_stub.inflate();
            select_header_text = ButterKnife.findById(select_matches_end, R.id.select_header_text);
            select_title_text = ButterKnife.findById(select_matches_end, R.id.select_title_text);
            select_info_text = ButterKnife.findById(select_matches_end, R.id.select_info_text);
            select_buy_cta_button = ButterKnife.findById(select_matches_end, R.id.select_buy_cta_button);
            select_indicator_needle = ButterKnife.findById(select_matches_end, R.id.select_indicator_needle);
            select_icon_image = ButterKnife.findById(select_matches_end, R.id.select_icon_image);
            select_graphic_image = ButterKnife.findById(select_matches_end, R.id.select_graphic_image);

            // Unlike the text fields below, this listener is attached only once, when the stub is
            // inflated.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnMatchesEndClicked();
                }
            };
            select_buy_cta_button.setOnClickListener(onClickListener);
        }

        // The texts are reloaded every time, so changed values show on the next display.
        select_header_text.setText(TMSelectHandler.getMatchesEndHeaderText(aContext));
        select_title_text.setText(TMSelectHandler.getMatchesEndTitleText(aContext));
        select_info_text.setText(Html.fromHtml(TMSelectHandler.getMatchesEndInfoText(aContext)));
        select_buy_cta_button.setText(TMSelectHandler.getMatchesEndCtaText(aContext));
        select_matches_end.setVisibility(View.VISIBLE);

        // The needle turns from 0 to 170 degrees around the pivot dimensions. It starts 1000 ms
        // after the call and runs 1500 ms, so it settles 2500 ms after the call. Fill-after keeps
        // it at 170 degrees.
        Animation spinAnim = new RotateAnimation(0, 170, getResources().getDimension(R.dimen.select_sgmt_needle_pivot_x),
                getResources().getDimension(R.dimen.select_sgmt_needle_pivot_y));
        spinAnim.setFillAfter(true);
        spinAnim.setDuration(1500);
        spinAnim.setStartOffset(1000);
        spinAnim.setInterpolator(new DecelerateInterpolator());
        select_indicator_needle.startAnimation(spinAnim);

        BrivoNexTrackEvent.trackEvent(aContext, "select", "matches_last", 0, "shown", null);
        // Stores the time this tile was shown as epoch milliseconds under the current user's id.
        RFHandler.insert(aContext, Utility.getMyId(aContext), "SELECT_MATCHES_END_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        selectShownAtMatchesEnd = true;
    }

    private void OnSelectMatchedEndClicked() {
        ActivityHandler.startTMSelectActivity(aContext,
                "on_matches_end", false);
    }

    private void OnSelectMatchedEndInstaSparkClicked() {
        BrivoNexTrackEvent.trackEvent(aContext, "instaSpark", "matches_last", 0, "clicked", null);
        Bundle bundle = new Bundle();
        bundle.putString("comingFrom", "matches_end");

        ActivityHandler.startConversationListActivity(aContext,
               bundle);
    }

    private void OnMatchesEndClicked() {
        ActivityHandler.startTMSelectActivity(aContext,
                "on_matches_end_miss_tm", false);
    }

    private void hideSelectAtMatchesEnd() {
        if (select_matches_end != null) {
            select_matches_end.setVisibility(View.GONE);
        }
        // The flag is cleared even when the select tile was never inflated.
        selectShownAtMatchesEnd = false;
    }

    private void hideMissTMSelecAtMatchesEnd() {
        // Keeps the plain end tile hidden so it does not show together with the insta spark tile.
        if (matches_end != null) {
            matches_end.setVisibility(View.GONE);
        }
    }

    private BuyNitroFragment buyNitroFragment;

}
