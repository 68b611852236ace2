/*
 * Loads one dating profile from the server and pushes each of its sections into a screen, either a
 * ProfileView (the likes-you and liked-by-you screens) or a SuggestionProfileFragment, chosen by
 * which constructor built the presenter. Requests go out through Volley model listeners or
 * Retrofit calls, and the result is stored in suggestionProfile. start and showLikesYou then
 * either fan out through showDetails to the private show helpers or take the sponsored-profile
 * path. Taps come back through onClick, which routes by view id to like, hide, spark, reject,
 * report, trust-meter and instant-match actions, all of which read the stored profile. A like that
 * reports a mutual match saves the group id and name suggestion that the later write-message and
 * send actions use.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.base.MarkActionLikesYou;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.JSONParser;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ApiClient;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.http.rest.listeners.WebAPIService;
import com.brivonex.android.io.model.CommanResponse;
import com.brivonex.android.io.model.DialogItems;
import com.brivonex.android.io.model.Hide;
import com.brivonex.android.io.model.IcebreakerModel;
import com.brivonex.android.io.model.Like;
import com.brivonex.android.io.model.ProfileModel;
import com.brivonex.android.io.model.SparkReject;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.app.commons.SimpleOnPageChangeListener;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;
import com.brivonex.android.v2.app.home.additionaldetails.AdditionalDetailsActivity;
import com.brivonex.android.v2.app.home.icebreakerspark.NewSendSparkFragment;
import com.brivonex.android.v2.app.home.likesyou.LikesYouProfileFragment;
import com.brivonex.android.v2.app.home.underreview.CustomDialog;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v3.home.suggestions.ui.SuggestionProfileFragment;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload;
import com.brivonex.android.v4.chat.util.RetrofitHelper;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the page-change listener together with the single-profile list given to showProfiles.
 */
public class ProfilePresenter implements SimpleOnPageChangeListener {
    /**
     * Set only by the two ProfileView constructors and null for the suggestion-fragment
     * constructor, so the methods that use profileView are meant for presenters built with a
     * likes-you or liked-by-you fragment.
     */
    private ProfileView profileView;
    private AppCompatActivity mActivity;
    /**
     * Toggle for the trust meter: true means the next tap on the score opens the meter, and false
     * means it closes it.
     */
    private boolean showTrustScore = true;
    /**
     * Shared buffer that each media helper clears and refills with photos first, then videos,
     * before handing it to the view.
     */
    private ArrayList<String> media = new ArrayList<>();
    /**
     * hash and matchId are saved by start and passed on to the spark sheet in
     * checkSparkAvailability; sparkHash is saved by start.
     */
    String hash;
    String matchId;
    String sparkHash;
    /**
     * Set only by the suggestion constructor; the startNewSuggestion overloads render into it.
     */
    private SuggestionProfileFragment fragment;
    /**
     * Stays 0 until a like comes back as a mutual match; callMatchMessageApi sends to this group.
     */
    private int group_id;
    /**
     * Filled from the like response on a mutual match.
     */
    private String signature = null;
    /**
     * Filled from the like response on a mutual match and passed to the write-message view, so it
     * is null before any such like.
     */
    private String first_name_suggestion;

    /**
     * The profile on screen; every show helper and click action reads it, so one of the loading
     * paths must have set it first.
     */
    private SuggestionProfile suggestionProfile;
    /**
     * Always rebuilt as a one-element list around suggestionProfile before showProfiles.
     */
    private ArrayList<ProfileModel> profiles;
    int sparkCount = 0;
    /**
     * Index in the current user's additionalInfo list whose question id matches the profile's
     * badge question.
     */
    private int additionalInfoPos = 0;

    /**
     * Binds to the likes-you screen; fragment stays null.
     */
    public ProfilePresenter(LikesYouProfileFragment profileView, AppCompatActivity mActivity) {
        this.profileView = profileView;
        this.mActivity = mActivity;
    }

    /**
     * Binds to the liked-by-you screen; fragment stays null.
     */
    public ProfilePresenter(LikedByUProfileFragment profileView, AppCompatActivity mActivity) {
        this.profileView = profileView;
        this.mActivity = mActivity;
    }

    /**
     * Binds to the suggestion fragment; profileView stays null.
     */
    public ProfilePresenter(SuggestionProfileFragment suggestionProfileFragment, AppCompatActivity mActivity) {
        this.fragment = suggestionProfileFragment;
        this.mActivity = mActivity;
    }

    /**
     * Loads a profile by match id and hash through the V1 model. It renders only while the
     * activity is alive and the fragment visible, but the profileViewed event below is sent in
     * every success case, including when nothing is rendered.
     */
    public void startNewSuggestion(String matchId, String hash) {
        SuggestionProfile.asV1Model(new ModelListener<SuggestionProfile>() {
            @Override
            public void onResponse(SuggestionProfile response) {
                if (!mActivity.isDestroyed() && fragment.isVisible()) {
                    startNewSuggestion(response, false);
                }

                Bundle bundle = new Bundle();
                // The select flag is tracked as the string "true" or "false" according to whether
                // the profile carries select data.
                bundle.putString("select", response.select != null ? "true" : "false");
                bundle.putString("age", response.userData.age);
                bundle.putString("city", response.userData.city);
                bundle.putString("height", response.userData.height);
                TrackEventToFbAsyncTask.trackEvent("profileViewed", bundle, "matched");
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && fragment.isVisible()) {
                    fragment.showError(ErrorHelper.getMsg(error));
                }
            }
        }, matchId, hash);
    }

    /**
     * Loads a profile by uuid over Retrofit with the authenticated client and renders it into the
     * suggestion fragment. A non-success response is shown as a toast on the application instance
     * rather than on the fragment.
     */
    public void startNewSuggestion(String uuid) {

        WebAPIService webAPIService = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
        // Used only to parse the error body into CommanResponse; pretty printing has no effect on
        // parsing.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Call<SuggestionProfile> call = webAPIService.getUserDetails(uuid);
        call.enqueue(new Callback<SuggestionProfile>() {
            @Override
            public void onResponse(Call<SuggestionProfile> call, Response<SuggestionProfile> response) {

                if (response.isSuccessful()) {
                    // Stored before the visibility check, so the profile is kept even when the
                    // fragment is hidden and nothing is drawn.
                    suggestionProfile = response.body();
                    if (!mActivity.isDestroyed() && fragment.isVisible()) {
                        startNewSuggestion(suggestionProfile, false);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("select", suggestionProfile.select != null ? "true" : "false");
                    // Unlike the match-id overload, the event is sent only when userData is
                    // present.
                    if (suggestionProfile.userData != null) {
                        bundle.putString("age", suggestionProfile.userData.age);
                        bundle.putString("city", suggestionProfile.userData.city);
                        bundle.putString("height", suggestionProfile.userData.height);
                        TrackEventToFbAsyncTask.trackEvent("profileViewed", bundle, "matched");
                    }

                } else {
                    try {
                        // Reading or parsing the error body can throw, and any such exception
                        // lands in the catch, which only logs, so the user sees nothing in that
                        // case.
                        CommanResponse reason = gson.fromJson(response.errorBody().string(), CommanResponse.class);
                        Logr.d("ProfilePresenter", "onResponse error: " + reason.getMessage());
                        ToastUtil.error(User.getAppInstance(), reason.getMessage());
                    } catch (Exception e) {
                        Logr.d("ProfilePresenter", "onFailure: " + e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuggestionProfile> call, Throwable t) {
                if (!mActivity.isDestroyed() && fragment.isVisible()) {
                    fragment.showError(t.getMessage());
                }
            }
        });

    }

    /**
     * Entry point for the liked-by-you screen: shows progress, saves the ids needed later for the
     * spark sheet, then loads the profile and hands it to start(profile, false) while the view is
     * active.
     */
    public void start(String matchId, String hash, String sparkhash) {
        profileView.showProgress();
        this.sparkHash = sparkhash;
        this.hash = hash;
        this.matchId = matchId;
        SuggestionProfile.asV1Model(new ModelListener<SuggestionProfile>() {
            @Override
            public void onResponse(SuggestionProfile response) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    start(response, false);
                }

                Bundle bundle = new Bundle();
                bundle.putString("select", response.select != null ? "true" : "false");
                bundle.putString("age", response.userData.age);
                bundle.putString("city", response.userData.city);
                bundle.putString("height", response.userData.height);
                TrackEventToFbAsyncTask.trackEvent("profileViewed", bundle, "likeByYou");
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.showError(ErrorHelper.getMsg(error));
                }
            }
        }, matchId, hash);
    }

    /**
     * A visible fragment receives a non-null profile through setData, and a null profile leaves
     * the screen unchanged. A fragment that is not visible is sent the generic error instead.
     */
    public void startNewSuggestion(SuggestionProfile profiles, boolean showIncomingSpark) {
        if (fragment.isVisible()) {
            if (profiles != null) {
                fragment.setData(profiles);
            }
        } else {
            fragment.showError(mActivity.getString(R.string.something_went_wrong_try_again_later));
        }
    }

    /**
     * Same as the two-argument overload, except that nothing at all happens when the fragment is
     * not visible.
     */
    public void startNewSuggestion(SuggestionProfile profiles) {

        if (fragment.isVisible()) {
            if (profiles != null) {
                fragment.setData(profiles);
            }
        }
    }


    /**
     * Renders a profile into the ProfileView and does nothing at all when the view is inactive.
     * Order: store the profile, set the vaccinated tag, pick the action bar, show the list, select
     * page 0, show content, then fill the sponsored or regular sections, and last the spark icon.
     */
    public void start(SuggestionProfile suggestionProfile, boolean showIncomingSpark) {
        if (profileView.isActive()) {

            this.suggestionProfile = suggestionProfile;
            // Runs before the null check because the tag helper hides the tag itself for a null
            // profile.
            showVaccinatedTag(suggestionProfile);

            if (suggestionProfile != null) {
                profiles = new ArrayList<>();
                profiles.add(suggestionProfile);
                // Incoming-spark actions win. Otherwise the insta-spark action appears only if one
                // hasn't been sent: with showIncomingSpark false and instasparkSent true, neither
                // action is shown.
                if (showIncomingSpark) {
                    profileView.showIncomingSparkAction();
                } else {
                    if (!suggestionProfile.instasparkSent) {
                        profileView.showInstaSpark();
                    }
                }
                profileView.showProfiles(profiles, this);
                onPageSelected(0);
                profileView.showContent();
                // Sponsored profiles skip showDetails and use the sponsored layout rules.
                if (suggestionProfile.sponsoredProfile != null) {
                    showSponsoredProfileDetails(suggestionProfile.sponsoredProfile);
                } else {
                    showDetails();
                }

                // Reads sparkSettings without a null check, so a non-null profile is expected to
                // carry it.
                profileView.showSparkIcon(suggestionProfile.sparkSettings.enableSparkMessage);
            } else {
                profileView.showError(mActivity.getString(R.string.something_went_wrong_try_again_later));
            }
        }
    }


    /**
     * Likes-you variant of start: showLY picks the like/hide action bar instead of insta spark. A
     * non-null profile is rendered without an isActive check; only the error path checks it.
     */
    public void showLikesYou(SuggestionProfile suggestionProfile, boolean showLY) {
        this.suggestionProfile = suggestionProfile;
        if (suggestionProfile != null) {
            profiles = new ArrayList<>();
            profiles.add(suggestionProfile);
            if (showLY) {
                profileView.showLikesYouAction();
            } else {
                if (!suggestionProfile.instasparkSent) {
                    profileView.showInstaSpark();
                }
            }
            profileView.showProfiles(profiles, this);
            onPageSelected(0);
            profileView.showContent();

            if (suggestionProfile.sponsoredProfile != null) {
                showSponsoredProfileDetails(suggestionProfile.sponsoredProfile);
            } else {
                showDetails();
            }

            profileView.showSparkIcon(suggestionProfile.sparkSettings.enableSparkMessage);
        } else {
            if (profileView.isActive())
                profileView.showError(mActivity.getString(R.string.something_went_wrong_try_again_later));
        }
    }

    /**
     * Loads a likes-you profile by uuid and binds it through showLikesYou. A failed response is
     * parsed for the error shown, and a parse failure shows the generic error.
     */
    public void showLikesYouProfile(String uuid, boolean showLY) {
        // The progress indicator appears before the request, and showLikesYou or showError replace
        // it.
        profileView.showProgress();
        WebAPIService webAPIService = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Call<SuggestionProfile> call = webAPIService.getUserDetails(uuid);
        call.enqueue(new Callback<SuggestionProfile>() {
            @Override
            public void onResponse(Call<SuggestionProfile> call, Response<SuggestionProfile> response) {
                if (response.isSuccessful()) {
                    suggestionProfile = response.body();
                    showLikesYou(suggestionProfile, showLY);
                } else {
                    try {
                        // Server error text comes from the error body parsed as CommanResponse. If
                        // reading or parsing throws, the catch falls back to the generic string.
                        CommanResponse reason = gson.fromJson(response.errorBody().string(), CommanResponse.class);
                        Logr.d("ProfilePresenter", "onResponse error: " + reason.getMessage());
                        if (!mActivity.isDestroyed() && profileView.isActive()) {
                            profileView.showError(reason.getMessage());
                        }
                    } catch (Exception e) {
                        Logr.d("ProfilePresenter", "onFailure: " + e.toString());
                        e.printStackTrace();
                        if (!mActivity.isDestroyed() && profileView.isActive()) {
                            profileView.showError(mActivity.getString(R.string.something_went_wrong_try_again_later));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SuggestionProfile> call, Throwable t) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.showError(t.getMessage());
                }
            }
        });
    }


    /**
     * Regular, non-sponsored layout: each helper draws or hides one section from
     * suggestionProfile. After that it shows personal details and the review badge, turns
     * scrolling on and leaves full-screen off.
     */
    private void showDetails() {
        showPhotosVideo();
        showSparkableMessage();
        showQuizData();
        showBioData();
        showHashTags();
        showDesignation();
        showCompanyName();
        showEducation();
        showInstituteDetails();
        showFavorites();
        showTrustMeterScore();
        profileView.showPersonalDetails(suggestionProfile);
        showUnderReview();
        profileView.enableScroll();
        profileView.disableFullScreen();
    }

    private void showTrustMeterScore() {
        // A profile without trust data shows a score of 0 instead of leaving the previous value.
        if (suggestionProfile.trustMeter != null) {
            profileView.showTrustProgress(suggestionProfile.trustMeter.getTrustScore());
        } else {
            profileView.showTrustProgress(0);
        }
    }

    private void showFavorites() {
        // A null favorites object leaves the section as it was, neither shown nor hidden. The
        // section is hidden only when all five categories are empty.
        if (suggestionProfile.favorites != null) {
            if (CollectionUtil.isEmpty(suggestionProfile.favorites.movies) && CollectionUtil.isEmpty(suggestionProfile.favorites.music) && CollectionUtil.isEmpty(suggestionProfile.favorites.books) && CollectionUtil.isEmpty((suggestionProfile.favorites.food)) && CollectionUtil.isEmpty((suggestionProfile.favorites.others))) {
                profileView.hideFavourites();
            } else {
                profileView.showFavourites(suggestionProfile.favorites);
            }
        }
    }


    private void showInstituteDetails() {
        // The list's toString form has its brackets stripped, so ["A", "B"] is shown as "A, B". An
        // empty list makes no view call.
        if (!CollectionUtil.isEmpty(suggestionProfile.userData.instituteDetails)) {
            profileView.showEducationPlace(suggestionProfile.userData.instituteDetails.toString().replaceAll("\\[|\\]", ""));
        }
    }

    private void showEducation() {
        // Hidden when education is empty, unlike institute and company, which are simply not
        // touched.
        if (!CollectionUtil.isEmptyValue(suggestionProfile.userData.education)) {
            profileView.showEducation(suggestionProfile.userData.education);
        } else {
            profileView.hideEducation();
        }
    }

    private void showCompanyName() {
        // Same bracket stripping as the institute list; no hide call when empty.
        if (!CollectionUtil.isEmpty(suggestionProfile.userData.companyName)) {
            profileView.showCompanyName(suggestionProfile.userData.companyName.toString().replaceAll("\\[|\\]", ""));
        }
    }

    private void showPhotosVideo() {
        // Cleared first so a second render does not append to the old media. For example, 3 photos
        // and 1 video give a 4-item list with the video last.
        this.media.clear();
        if (!CollectionUtil.isEmpty(suggestionProfile.photos)) {
            media.addAll(suggestionProfile.photos);
        }
        if (!CollectionUtil.isEmpty(suggestionProfile.videos)) {
            media.addAll(suggestionProfile.videos);
        }
        // When there are no photos and no videos the buffer is left empty and the view is not
        // called, so no media or indicator is set.
        if (!CollectionUtil.isEmpty(suggestionProfile.photos) || !CollectionUtil.isEmpty(suggestionProfile.videos)) {
            // The underReview flag is passed so the media view can mark the content as under
            // review.
            if (suggestionProfile.underReview) {
                profileView.showMedia(media, true);
                profileView.showPhotosIndicator();
            } else {
                profileView.showMedia(media, false);
                profileView.showPhotosIndicator();
            }
        }
    }

    private void showSparkableMessage() {
        // The message is shown only when profileAction exists and is marked sparkable; otherwise
        // nothing is shown or hidden.
        if (suggestionProfile.profileAction != null && suggestionProfile.profileAction.sparkable) {
            profileView.showSparkableMsg(suggestionProfile.profileAction.sparkableMessage);
        }
    }

    private void showQuizData() {
        // The branch depends on whether the current user has select. For a profile with select but
        // no quiz results, a select user gets quizPlayed with the default image and text, while a
        // non-select user gets quizNotPlayed.
        if (BrivoNexApplication.getInstance().getAppState().getUser().select != null) {
            if (suggestionProfile.select != null) {
                profileView.showTMSelect();

                if (suggestionProfile.select.quizResults != null) {
                    profileView.quizPlayed(suggestionProfile.select.quizResults.commonImage, suggestionProfile.select.quizResults.compatibilityLevel);
                } else {
                    profileView.quizPlayed(suggestionProfile.select.compatibilityImageDef, suggestionProfile.select.compatibilityTextDef);
                }
            } else {
                profileView.hideTMSelect();
            }
        } else {
            if (suggestionProfile.select != null) {
                profileView.showTMSelect();
                if (suggestionProfile.select.quizResults != null) {
                    profileView.quizPlayed(suggestionProfile.select.quizResults.commonImage, suggestionProfile.select.quizResults.compatibilityLevel);
                } else {
                    profileView.quizNotPlayed();
                }
            } else {
                profileView.hideTMSelect();
            }
        }

        // Runs after the branches above, so a likes-you subscription always replaces any TMSelect
        // badge shown there with TMSelectPlus.
        if (suggestionProfile.likesYouSubscription != null) {
            profileView.hideTMSelect();
            profileView.showTMSelectPlus();
        } else {
            profileView.hideTMSelectPlus();
        }

        boolean isLikesYouActive = suggestionProfile.likesYouSubscription != null;
        new StringBuilder().append("Suggestion Profile LikesYouSubscription ").append(isLikesYouActive);
    }

    private void showBioData() {
        // Empty or missing bio text hides the bio section.
        if (!CollectionUtil.isEmptyValue(suggestionProfile.bioText)) {
            profileView.showCompleteBio(suggestionProfile.bioText);
        } else {
            profileView.hideBio();
        }
    }

    private void showHashTags() {
        // An empty or missing hashtag list hides the section.
        if (!CollectionUtil.isEmpty(suggestionProfile.hashtags)) {
            profileView.showHashTags(suggestionProfile.hashtags);
        } else {
            profileView.hideHashTags();
        }
    }

    private void showDesignation() {
        // Joins designation and income with ", " only when both exist. "Manager" and "50k" give
        // "Manager, 50k", income alone gives "50k", and neither gives an empty string, which hides
        // the row.
        String designationDetails = "";
        boolean incomeExists = !CollectionUtil.isEmptyValue(suggestionProfile.userData.income);
        boolean designationExists = false;
        if (!CollectionUtil.isEmptyValue(suggestionProfile.userData.designation)) {
            designationDetails += suggestionProfile.userData.designation;
            designationExists = true;
        }
        if (designationExists && incomeExists) {
            designationDetails = designationDetails + ", ";
        }

        if (incomeExists) {
            designationDetails += suggestionProfile.userData.income;
        }

        if (!CollectionUtil.isEmptyValue(designationDetails)) {
            profileView.showDesignation(designationDetails);
        } else {
            profileView.hideDesignation();
        }
    }

    private void showUnderReview() {
        // Draws the under-review badge from the profile flag; the same flag also drives the media
        // helpers.
        if (suggestionProfile.underReview) {
            profileView.showUnderReview();
        } else {
            profileView.hideUnderReview();
        }
    }

    /**
     * Routes a tap by view id; ids not listed do nothing. incomingSpark is read only for
     * reject_spark, writeOwnMsg only for send_button, and source only for analytics and the
     * additional-info screen. The map is new on each tap and is filled only by the two
     * instant-match analytics cases.
     */
    public void onClick(View view, SuggestionProfile incomingSpark, int position, String writeOwnMsg, String source) {
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.ivInstaSpark:
                // Opens the spark sheet or the packages sheet, depending on the stored spark
                // counter.
                checkSparkAvailability(position);
                break;

            case R.id.center_spark_tooltip_layout:
                profileView.hideSparkTooltip();
                break;

            case R.id.reject_spark:
                // Reads incomingSpark.signature, so callers must pass a non-null incomingSpark for
                // this id.
                rejectIncomingSpark(incomingSpark.signature);
                break;

            case R.id.trust_score_progressbar:
                hideShowTrustMeter();
                break;

            case R.id.under_review:
                openUnderReviewDialog();
                break;

            case R.id.vaccinated_icon:
                openAdditionalInfo(source);
                break;

            case R.id.big_img_tick:
            case R.id.img_tick:
            case R.id.like_lay:
                // The like request is sent and the position event is posted right away, without
                // waiting for the server result.
                likeLikesYouProfile();
                markActionLikesYou(position);
                break;

            case R.id.big_img_cross:
            case R.id.img_cross:
            case R.id.hide_lay:
                // Same pattern as like: the hide request goes out and the position event is posted
                // at once.
                hideLikesYouProfile();
                markActionLikesYou(position);
                break;

            case R.id.write_your_own_ques:
                map.put("source", source);
                Analytics.track("instant_match_say_something_clicked", map);
                // Uses the name suggestion saved by a mutual-match like; before one, it is null.
                profileView.showWriteMessageView(this.suggestionProfile, first_name_suggestion);
                break;

            case R.id.keep_browsing:
                map.put("source", source);
                Analytics.track("instant_match_keep_browsing", map);
                // Both this and cross_button close the instant-match popup; only this one is
                // tracked.
                profileView.hideInstantMatch(mActivity);
                break;

            case R.id.cross_button:
                profileView.hideInstantMatch(mActivity);
                break;

            case R.id.cross_button_two:
                profileView.hideWriteMessageView();
                break;

            case R.id.send_button:
                callMatchMessageApi(writeOwnMsg, source);
                break;

        }
    }

    /**
     * Tracks whether the user typed a message, then sends it as a TEXT message to the saved group
     * from the current user. The user id is parsed as an int, so a non-numeric stored id throws
     * before any request is made.
     */
    private void callMatchMessageApi(String msg, String source) {
        if (!CollectionUtil.isEmptyValue(msg)) {
            Analytics.instantMatchMessageSent("true", source);
        } else {
            Analytics.instantMatchMessageSent("false", source);
        }
        profileView.showDirectMsgLoader();
        // group_id is 0 unless a mutual-match like has set it first.
        Call<MessagePayload> call = RetrofitHelper.INSTANCE.getMessageService().sendTextMessage(Message.Companion.createNewMessage(group_id, Integer.parseInt(BrivoNexApplication.getInstance().getAppState().getUser().userId), msg, "TEXT", null, null));
        call.enqueue(new Callback<MessagePayload>() {
            @Override
            public void onResponse(Call<MessagePayload> call, Response<MessagePayload> response) {
                if (response.isSuccessful()) {
                    // A success with a body shows the confirmation text through showError and
                    // marks the message sent. A success with an empty body closes the popup and
                    // shows the server error.
                    if (response.body() != null) {
                        profileView.showError("Message sent successfully");
                        profileView.messageSent();
                    } else {
                        profileView.dismissMatchPopupNew();
                        profileView.showError(mActivity.getString(R.string.SERVER_ERROR_SMALL));
                    }
                } else {
                    // Every failure path closes the match popup. A parse failure or transport
                    // error is also reported to Sentry.
                    try {
                        profileView.dismissMatchPopupNew();
                        CommanResponse failureResponse = JSONParser.fromJSON(response.errorBody().string(), CommanResponse.class);

                        profileView.showError(failureResponse.getMessage());
                    } catch (Exception e) {
                        profileView.dismissMatchPopupNew();
                        profileView.showError(e.getMessage());
                        Sentry.captureException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessagePayload> call, Throwable t) {
                profileView.dismissMatchPopupNew();
                profileView.showError(t.getMessage());
                Sentry.captureException(t);
            }
        });
    }

    /**
     * First tap opens the meter with the push-right animation and refreshes the score, or just
     * shows 0 when there is no trust data. In both cases the flag flips, so the second tap calls
     * hideTrustMeter.
     */
    private void hideShowTrustMeter() {
        Analytics.track("profile_trust_score_clicked");
        if (showTrustScore) {
            if (suggestionProfile.trustMeter != null) {
                profileView.showTrustMeter(suggestionProfile.trustMeter, R.anim.push_right_in);
                profileView.showTrustProgress(suggestionProfile.trustMeter.getTrustScore());
            } else {
                profileView.showTrustProgress(0);
            }
            showTrustScore = false;
        } else {
            profileView.hideTrustMeter();
            showTrustScore = true;
        }
    }

    /**
     * The spark counter is read from shared preferences as a string. "2" opens the send-spark
     * sheet, while "0", a negative value, or an empty or missing value opens the spark packages
     * sheet. A non-numeric value makes parseInt throw.
     */
    private void checkSparkAvailability(int position) {
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(mActivity, "RIGID_FIELD_SPARK_COUNTER"))) {
            if (Integer.parseInt(SPHandler.getString(mActivity, "RIGID_FIELD_SPARK_COUNTER")) > 0) {
                // Passes the hash and matchId saved by start, so the liked-by-you flow must have
                // called start first.
                NewSendSparkFragment newSendSparkFragment = NewSendSparkFragment.newInstance(hash, this.matchId, "lby_profie_view", position, "instaSpark", suggestionProfile);
                newSendSparkFragment.show(mActivity.getSupportFragmentManager(), "NewSendSparkFragment");
            } else {
                showPackages("lby_profie_view", "spark");
            }
        } else {
            showPackages("lby_profie_view", "spark");
        }
    }

    private void showPackages(String source, String packageType) {
        // The third argument is always passed as an empty string.
        PackagesFragment packagesFragment = PackagesFragment.newInstance(source, packageType, "");
        packagesFragment.show(mActivity.getSupportFragmentManager(), "PackagesFragment");
    }

    /**
     * Sends the rejection with the incoming spark's signature and closes the screen on success; on
     * error it stays open and shows the message.
     */
    private void rejectIncomingSpark(String signature) {
        profileView.showLoading();
        SparkReject sparkReject = new SparkReject();
        sparkReject.signature = signature;
        sparkReject.postModel(new ModelListener<SparkReject>() {
            @Override
            public void onResponse(SparkReject response) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.hideLoading();
                    profileView.finishView();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.hideLoading();
                    profileView.showError(ErrorHelper.getMsg(error));
                }
            }
        });
    }

    /**
     * Builds one dialog item per report option from the user config, keeping its order, and
     * constructs the report dialog with the profile's report signature. A missing config or an
     * empty option list makes no dialog.
     */
    private void openUnderReviewDialog() {
        Analytics.track("profile_report_clicked");
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (userConfig != null) {
            if (!CollectionUtil.isEmpty(userConfig.reportOptions)) {
                DialogItems[] list = new DialogItems[userConfig.reportOptions.size()];

                for (int i = 0; i < userConfig.reportOptions.size(); i++) {
                    list[i] = new DialogItems(userConfig.reportOptions.get(i).reason, userConfig.reportOptions.get(i).icon);
                }
                new CustomDialog(list, mActivity, suggestionProfile.reportSignature);
            }
        }
    }

    private void showSponsoredProfileDetails(SponsoredProfile sponsoredProfile) {
        // showFullScreen "no", in any case, keeps the scrollable layout, and any other non-empty
        // value goes full screen. An empty or null value renders no sections at all.
        if (!CollectionUtil.isEmptyValue(sponsoredProfile.showFullScreen)) {
            if (sponsoredProfile.showFullScreen.equalsIgnoreCase("no")) {
                disableFullScreenSponsoredProfile(sponsoredProfile);
            } else {
                enableFullScreenSponsoredProfile(sponsoredProfile);
            }
        }
    }

    /**
     * Scrollable sponsored layout: hashtags and the work block are drawn only when their flag is
     * "yes", hidden for other values, and left untouched when the flag is empty. The report option
     * is always hidden.
     */
    private void disableFullScreenSponsoredProfile(SponsoredProfile sponsoredProfile) {
        showPhotosVideoCTA();
        showSparkableMessage();
        showQuizData();
        showBioData();

        if (!CollectionUtil.isEmptyValue(sponsoredProfile.showHashtags)) {
            if (sponsoredProfile.showHashtags.equalsIgnoreCase("yes")) {
                showHashTags();
            } else {
                profileView.hideHashTags();
            }
        }

        if (!CollectionUtil.isEmptyValue(sponsoredProfile.showWorkDetails)) {
            // The work flag also controls favorites, so a sponsored profile with work details off
            // never shows favorites.
            if (sponsoredProfile.showWorkDetails.equalsIgnoreCase("yes")) {
                showDesignation();
                showCompanyName();
                showEducation();
                showInstituteDetails();
                showFavorites();
            } else {
                profileView.hideFavourites();
                profileView.hideWorkandEducation();
            }
        }

        showTrustMeterScore();
        profileView.showSponsoredPersonalDetails(sponsoredProfile);
        profileView.hideReport();
        profileView.enableScroll();
        profileView.disableFullScreen();
    }

    /**
     * Full-screen sponsored layout shows only the media, the trust score and the sponsored
     * details. Every other section is hidden and scrolling is turned off.
     */
    private void enableFullScreenSponsoredProfile(SponsoredProfile sponsoredProfile) {
        showFullScreenPhotosVideosCTA();
        showTrustMeterScore();
        profileView.showSponsoredPersonalDetails(sponsoredProfile);
        profileView.hideFavourites();
        profileView.hideWorkandEducation();
        profileView.hideHashTags();
        profileView.disableScroll();
        profileView.hideReport();
        profileView.enableFullScreen();
    }

    /**
     * Builds the media buffer the same way as showPhotosVideo but hands it to the full-screen view
     * along with the sponsor's landing URL. It is only reached through the sponsored path, where
     * sponsoredProfile is set.
     */
    private void showFullScreenPhotosVideosCTA() {
        this.media.clear();
        if (!CollectionUtil.isEmpty(suggestionProfile.photos)) {
            media.addAll(suggestionProfile.photos);
        }
        if (!CollectionUtil.isEmpty(suggestionProfile.videos)) {
            media.addAll(suggestionProfile.videos);
        }
        if (!CollectionUtil.isEmpty(suggestionProfile.photos) || !CollectionUtil.isEmpty(suggestionProfile.videos)) {
            if (suggestionProfile.underReview) {
                profileView.showFullScreenMediaCTA(media, true, suggestionProfile.sponsoredProfile.landingUrl);
                profileView.showPhotosIndicator();
            } else {
                profileView.showFullScreenMediaCTA(media, false, suggestionProfile.sponsoredProfile.landingUrl);
                profileView.showPhotosIndicator();
            }
        }
    }

    /**
     * Scrollable sponsored counterpart of showFullScreenPhotosVideosCTA, using showMediaCTA with
     * the same landing URL.
     */
    private void showPhotosVideoCTA() {
        this.media.clear();
        if (!CollectionUtil.isEmpty(suggestionProfile.photos)) {
            media.addAll(suggestionProfile.photos);
        }
        if (!CollectionUtil.isEmpty(suggestionProfile.videos)) {
            media.addAll(suggestionProfile.videos);
        }
        if (!CollectionUtil.isEmpty(suggestionProfile.photos) || !CollectionUtil.isEmpty(suggestionProfile.videos)) {
            if (suggestionProfile.underReview) {
                profileView.showMediaCTA(media, true, suggestionProfile.sponsoredProfile.landingUrl);
                profileView.showPhotosIndicator();
            } else {
                profileView.showMediaCTA(media, false, suggestionProfile.sponsoredProfile.landingUrl);
                profileView.showPhotosIndicator();
            }
        }
    }


    /**
     * Likes the shown profile from the likes-you source, flagging it as sponsored and adding the
     * sponsor profile id when the profile is sponsored. Only a non-null response marked as a
     * mutual match continues, saving the signature, name suggestion and group id and starting the
     * instant-match fetch.
     */
    private void likeLikesYouProfile() {
        profileView.showLoading();
        Like like = new Like();
        like.signature = suggestionProfile.signature;
        like.isSponsored = suggestionProfile.sponsoredProfile != null;
        like.profileId = suggestionProfile.sponsoredProfile != null ? suggestionProfile.sponsoredProfile.profileId : null;
        like.source = "LIKES_YOU";
        like.postModel(new ModelListener<Like>() {
            @Override
            public void onResponse(Like response) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.hideLoading();

                    if (response != null && response.mutualMatch) {
                        signature = response.signature;
                        // The instant-match popup gets the name and group id as arguments, while
                        // the fields saved next serve later write-message and send taps.
                        getInstantMatchData(response.first_name_suggestion, response.group.getGroup_id());
                        first_name_suggestion = response.first_name_suggestion;
                        group_id = response.group.getGroup_id();
                    }

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.hideLoading();
                    ToastUtil.error(mActivity, ErrorHelper.getMsg(error));
                }
            }
        });
    }


    /**
     * Fetches the icebreaker model and opens the instant-match popup with the match payload. The
     * error path shows a toast whenever the activity is alive, without checking whether the view
     * is active.
     */
    private void getInstantMatchData(String firstNameSuggestion, int groupId) {
        IcebreakerModel.asModel(new ModelListener<IcebreakerModel>() {
            @Override
            public void onResponse(IcebreakerModel response) {
                if (response != null && !mActivity.isDestroyed() && profileView.isActive()) {
                    Logr.d("ProfilePresenter", "MatchQues onResponse: " + response.payload.getMatch());
                    profileView.showInstantMatch(suggestionProfile, response.payload.getMatch(), firstNameSuggestion, groupId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed()) {
                    Logr.d("ProfilePresenter", "MatchQues onErrorResponse: " + ErrorHelper.getMsg(error));
                    ToastUtil.error(mActivity, ErrorHelper.getMsg(error));
                }
            }
        });
    }


    /**
     * Hides the shown profile from the likes-you source, with the same sponsored flag and id rules
     * as the like request, and closes the screen on success.
     */
    public void hideLikesYouProfile() {
        profileView.showLoading();
        Hide hide = new Hide();
        hide.signature = suggestionProfile.signature;
        hide.isSponsored = suggestionProfile.sponsoredProfile != null;
        hide.profileId = suggestionProfile.sponsoredProfile != null ? suggestionProfile.sponsoredProfile.profileId : null;
        hide.source = "LIKES_YOU";
        hide.postModel(new ModelListener<Hide>() {
            @Override
            public void onResponse(Hide response) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.hideLoading();
                    profileView.finishView();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && profileView.isActive()) {
                    profileView.hideLoading();
                    ToastUtil.error(mActivity, ErrorHelper.getMsg(error));
                }
            }
        });
    }

    /**
     * Posts a likes-you action event carrying the list position, with its value set to true, so
     * the list can react to the like or hide at that position.
     */
    public void markActionLikesYou(int position) {
        MarkActionLikesYou eventActionLikesYou = new MarkActionLikesYou();
        eventActionLikesYou.setPosition(position);
        eventActionLikesYou.setEventValues(true);
        eventActionLikesYou.postEvent();
    }

    /**
     * Does nothing; start and showLikesYou call it with 0 after showing the single-page list.
     */
    @Override
    public void onPageSelected(int position) {

    }

    private void showVaccinatedTag(SuggestionProfile suggestionProfile) {
        if (suggestionProfile != null) {

            // The tag is hidden for a profile under review, one without a badge, or one whose
            // badge URL is empty; otherwise the view draws it from the profile.
            if(suggestionProfile.underReview || suggestionProfile.badge == null || CollectionUtil.isEmptyValue(suggestionProfile.badge.getBadge_url())) {
                profileView.hideVaccinatedTag();
            }
            else {
                profileView.showVaccinatedTag(suggestionProfile);
            }

        }else {
            profileView.hideVaccinatedTag();
        }
    }

    /**
     * Looks through the current user's additional-info entries for one whose question id equals
     * the profile's badge question id. On a match it opens the details screen with the full list,
     * that index and the tap source. No user, an empty list, or no badge opens nothing.
     */
    private void openAdditionalInfo(String source) {
        User userData = BrivoNexApplication.getInstance().getAppState().getUser();

        if (userData != null) {

            if (!CollectionUtil.isEmpty(userData.additionalInfo)) {

                for (int i=0; i<userData.additionalInfo.size(); i++) {

                    if (suggestionProfile != null && suggestionProfile.badge != null  && userData.additionalInfo.get(i).questionId.equals(suggestionProfile.badge.getBadge_question_id())) {
                        additionalInfoPos = i;
                        Logr.d("ProfilePresenter", "openAdditionalInfo: " + additionalInfoPos);

                        Intent intent = new Intent(mActivity, AdditionalDetailsActivity.class);
                        // The whole list is sent with the index rather than the single entry, so
                        // the details screen can start at the matching question.
                        intent.putExtra("AdditionalInfo", userData.additionalInfo);
                        intent.putExtra("position", additionalInfoPos);
                        intent.putExtra("source", source);
                        mActivity.startActivity(intent);
                    }
                }

            }

        }
    }
}
