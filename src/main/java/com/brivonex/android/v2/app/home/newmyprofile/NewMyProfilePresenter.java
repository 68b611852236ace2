/*
 * Drives the user's own profile screen by turning a User into calls on NewMyProfileView and by
 * turning taps into navigation, analytics events and edit sheets. start() renders a user that is
 * already at hand, while callUserApi() fetches a fresh one and stores it; on either path, if the
 * activity is not destroyed, showDetails pushes every profile section in a fixed order and ends
 * with showData. The field mUser holds the last user rendered, and onClick and applyReferralApi
 * read it, so one of the two entry points must run first. The activity is held weakly, and each
 * network callback checks isDestroyed before it touches the view or shows a toast.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.ApplyReferralApi;
import com.brivonex.android.io.model.Badge;
import com.brivonex.android.io.model.PopularityActivity;
import com.brivonex.android.io.model.Select;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.v2.app.home.additionaldetails.AdditionalDetailsActivity;
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NewMyProfilePresenter {
    public static final String TAG = "NewMyProfilePresenter";
    private NewMyProfileView myProfileView;
    private User mUser;
    private boolean isRegistration;
    private boolean showCredData = true;
    private int CURRENT_FAVORITE_POS = 0;
    private boolean isPopularityTootipVisible = false;
    /**
     * Reused buffer that showPhotosVideo clears and refills on each render, photos first and then
     * videos, before handing this same instance to showMedia.
     */
    private ArrayList<String> media = new ArrayList<>();
    Context mContext;
    /**
     * Weak, so a pending network callback does not keep a finished activity in memory; get()
     * supplies resources, activity starts and toast contexts.
     */
    private WeakReference<Activity> aActivity;

    /**
     * The activity is passed in as the view, stored only through the NewMyProfileView interface,
     * and also held weakly as aActivity.
     */
    public NewMyProfilePresenter(NewMyProfileActivity myProfileView, Context mContext, Activity activity) {
        this.myProfileView = myProfileView;
        this.mContext = mContext;
        this.aActivity = new WeakReference<>(activity);
    }

    /**
     * Sets mUser before rendering because the section helpers read the field, not the argument; a
     * null user shows the generic error instead of any section.
     */
    public void start(User user, boolean isRegistration) {
        this.mUser = user;
        this.isRegistration = isRegistration;
        if (user != null) {
            if (!aActivity.get().isDestroyed()) {
                // Writes the whole user as JSON to the log under the "userAPI" tag each time the
                // profile renders from start().
                Log.e("userAPI", mUser.toJson());
                showDetails(mUser);
            }
        } else {
            if (!aActivity.get().isDestroyed())
                myProfileView.showError(mContext.getString(R.string.something_went_wrong_try_again_later));
        }
    }

    public void callUserApi() {
         User.fetchUserData(new ModelListener<User>() {
            @Override
            public void onResponse(User mUser) {
                // Only a non-null response replaces the user passed to start(), and only a
                // non-null user is stored through User.setUser.
                if (mUser != null) {
                    NewMyProfilePresenter.this.mUser = mUser;
                    User.setUser(mUser);
                    if (!aActivity.get().isDestroyed()) {
                        showDetails(mUser);
                    }
                } else {
                    if (!aActivity.get().isDestroyed())
                        myProfileView.showError(mContext.getString(R.string.something_went_wrong_try_again_later));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The message text comes from ErrorHelper, so the view shows whatever it derives
                // from the Volley error.
                if (!aActivity.get().isDestroyed())
                    myProfileView.showError(ErrorHelper.getMsg(error));
            }
        });
    }

    /**
     * The parameter shadows the field; both callers set the field to the same user first, so the
     * helpers that read mUser see the same object.
     */
    private void showDetails(User mUser) {
        // show_cred_data is a nullable Boolean, and only an explicit false takes this branch,
        // while null falls through to the cred checks. For example, with null and a trustMeter
        // whose cred is verified, the verified layout is shown with blank trust-meter data.
        if ((BrivoNexApplication.getInstance().getAppState().getUserConfig().show_cred_data != null) && !BrivoNexApplication.getInstance().getAppState().getUserConfig().show_cred_data) {
            myProfileView.showCredLayout(false);
            showTrustMeterData();

        } else if (mUser.trustMeter != null && mUser.trustMeter.getCredVerified()) {
            myProfileView.showCredVerifiedLayout();
            showBlankTrustmeterdata();
        } else {
            myProfileView.showCredUnVerifiedLayout();
            showTrustMeterData();
        }

        showPhotosVideo();

        myProfileView.showPersonalDetails(mUser);

        myProfileView.showToolTip(mUser);

        showBioData();

        showHashTags();

        showPopularityData();

        // showWorkCompanyCollage reads mUser.userData without checking it, so this guard is what
        // keeps a user with no userData from reaching it.
        if (mUser != null && mUser.userData != null) {
            showWorkCompanyCollage();
        }

        showUnderReview();

        showSelectTag(mUser);

        additionalInfo();
        showVaccinatedTag(mUser);
        // Called last, after every section has been filled in.
        myProfileView.showData();
    }

    private void showBlankTrustmeterdata() {
        myProfileView.showBlankTrustMeterData();

    }

    private void showUnderReview() {
        if (this.mUser.underReview) {
            myProfileView.showUnderReview();
        } else {
            myProfileView.hideUnderReview();
        }
    }

    /**
     * A non-null select object on the user is the only condition for the tag.
     */
    private void showSelectTag(User mUser) {
        if (mUser != null && mUser.select != null) {
            myProfileView.showSelectTag();
        } else {
            myProfileView.hideSelectTag();
        }
    }

    /**
     * Builds three lines: the designation, the companies with income, and the institutes. When a
     * list has no usable entry, the line falls back to a prompt string and isFilled is false. The
     * alert at the end hides only when both the company line and the institute line are filled.
     */
    private void showWorkCompanyCollage() {
        boolean isCompanyfilled = false;
        boolean isSchoolfilled = false;
        String designation = "";
        String companyName = "";
        String places = "";
        // A non-empty designation wins; otherwise a work status of "NO" (any case) shows the
        // not-working string; otherwise the empty string is sent.
        if (!CollectionUtil.isEmptyValue(mUser.userData.designation)) {
            designation = designation + mUser.userData.designation;
        } else if (!CollectionUtil.isEmptyValue(mUser.userData.getWorkStatus()) && mUser.userData.getWorkStatus().equalsIgnoreCase("NO")) {
            designation = designation + aActivity.get().getResources().getString(R.string.not_working);
        }
        myProfileView.showDesignation(designation);
        boolean incomeSet = !CollectionUtil.isEmptyValue(mUser.userData.income);
        // Entries that are not set are skipped, and the rest are joined with ", ". The view is
        // updated after each name and once more with " - income" appended. For example, names
        // ["A", "", "B"] with income "X" produce the calls "A", "A, B" and then "A, B - X".
        if (!CollectionUtil.isEmpty(mUser.userData.companyName)) {
            for (int i = 0; i < mUser.userData.companyName.size(); i++) {
                if (Utility.isSet(mUser.userData.companyName.get(i))) {
                    companyName = companyName + (companyName.isEmpty() ? "" : ", ") + mUser.userData.companyName.get(i);
                    myProfileView.showCompanyName(companyName, true);
                    isCompanyfilled = true;
                }
            }
            if (isCompanyfilled && incomeSet) {
                companyName = companyName + " - ";
                companyName += mUser.userData.income;
                myProfileView.showCompanyName(companyName, true);
            }
        }
        // When no company is usable, the prompt depends on income: with no income it asks for
        // workplace and income, and with income present it asks only for workplace.
        if (!isCompanyfilled) {
            if (!incomeSet) {
                myProfileView.showCompanyName(aActivity.get().getResources().getString(R.string.add_workplace_income), isCompanyfilled);
            } else {
                myProfileView.showCompanyName(aActivity.get().getResources().getString(R.string.add_workplace), isCompanyfilled);
            }
        }
        // No else branch, so an empty education value makes no call at all.
        if (!CollectionUtil.isEmptyValue(mUser.userData.education)) {
            myProfileView.showEducation(mUser.userData.education);
        }
        if (!CollectionUtil.isEmpty(mUser.userData.instituteDetails)) {
            for (int i = 0; i < mUser.userData.instituteDetails.size(); i++) {
                if (Utility.isSet(mUser.userData.instituteDetails.get(i))) {

                    places = places + (places.isEmpty() ? "" : ", ") + mUser.userData.instituteDetails.get(i);
                    myProfileView.showEducationPlace(places, true);
                    isSchoolfilled = true;
                }
            }
        }
        if (!isSchoolfilled) {
            myProfileView.showEducationPlace(aActivity.get().getResources().getString(R.string.add_institute), isSchoolfilled);
        }

        if (isCompanyfilled && isSchoolfilled) {
            myProfileView.showAlertWorkEdu(View.GONE);
        } else {
            myProfileView.showAlertWorkEdu(View.VISIBLE);
        }
    }

    /**
     * Shown only when activity data exists and gender equals "M", ignoring case. The two inner
     * branches make the same boost, score and text calls and differ only in the flag passed to
     * showPopularity, which is whether the user has select.
     */
    private void showPopularityData() {
        if (mUser.activity != null && mUser.gender.equalsIgnoreCase("M")) {
            if (mUser.select != null) {
                myProfileView.showPopularity(true);

                // When the activity text is empty, neither showBoost nor hideBoost is called.
                if (!CollectionUtil.isEmptyValue(mUser.activity.activity)) {
                    if (mUser.activity.showBoost) {
                        myProfileView.showBoost(mUser.activity.activity, mUser.activity.activityText);
                    } else {
                        myProfileView.hideBoost(mUser.activity.activity, mUser.activity.activityText);
                    }
                }
                if (!CollectionUtil.isEmptyValue(mUser.activity.popularity)) {
                    // Only scores from 0 to 5 inclusive are shown. For example, "3" shows 3, and
                    // "7" or "-1" hides the score.
                    if (Integer.parseInt(mUser.activity.popularity) >= 0 && Integer.parseInt(mUser.activity.popularity) <= 5) {
                        myProfileView.showPopularityScore(Integer.parseInt(mUser.activity.popularity));
                    } else {
                        myProfileView.hidePopularityScore();
                    }
                } else {
                    myProfileView.hidePopularityScore();
                }
                if (!CollectionUtil.isEmptyValue(mUser.activity.popularityText)) {
                    myProfileView.showPopularityText(mUser.activity.popularityText);
                } else {
                    myProfileView.hidePopularityText();
                }
            } else {
                myProfileView.showPopularity(false);
                if (!CollectionUtil.isEmptyValue(mUser.activity.activity)) {
                    if (mUser.activity.showBoost) {
                        myProfileView.showBoost(mUser.activity.activity, mUser.activity.activityText);
                    } else {
                        myProfileView.hideBoost(mUser.activity.activity, mUser.activity.activityText);
                    }
                }
                if (!CollectionUtil.isEmptyValue(mUser.activity.popularity)) {
                    if (Integer.parseInt(mUser.activity.popularity) >= 0 && Integer.parseInt(mUser.activity.popularity) <= 5) {
                        myProfileView.showPopularityScore(Integer.parseInt(mUser.activity.popularity));
                    } else {
                        myProfileView.hidePopularityScore();
                    }
                } else {
                    myProfileView.hidePopularityScore();
                }
                if (!CollectionUtil.isEmptyValue(mUser.activity.popularityText)) {
                    myProfileView.showPopularityText(mUser.activity.popularityText);
                } else {
                    myProfileView.hidePopularityText();
                }
            }
        } else {
            myProfileView.hidePopularity();
        }
    }

    private void showHashTags() {
        if (!CollectionUtil.isEmpty(mUser.selected_hashtags)) {
            myProfileView.showHashTags(mUser.selected_hashtags);
        } else {
            myProfileView.addHashTag();
        }
    }

    private void showBioData() {

        // The bio section needs a select object with daysLeft of zero or more, so 0 still counts.
        // It then shows the bio text or, if that is empty, the fill prompt.
        if (mUser.select != null && mUser.select.daysLeft >= 0) {
            if (!CollectionUtil.isEmptyValue(mUser.bioText)) {
                myProfileView.showBio(mUser.bioText);
            } else {
                myProfileView.fillBio();
            }
        } else {
            myProfileView.hideBio();
        }
    }

    private void showTrustMeterData() {
        if (mUser.trustMeter != null) {
            myProfileView.showTrustMeter(mUser.trustMeter);
            myProfileView.showTrustProgress(mUser.trustMeter.getTrustScore());

            // Any score below 100 keeps the alert visible; a missing trust meter shows progress 0
            // along with the alert.
            if (mUser.trustMeter.getTrustScore() < 100) {
                myProfileView.showTrustAlert();
            } else {

                myProfileView.hideTrustAlert();

            }
        } else {
            myProfileView.showTrustProgress(0);
            myProfileView.showTrustAlert();
        }
    }

    private void showPhotosVideo() {
        media.clear();

        if (!CollectionUtil.isEmpty(mUser.photos)) {
            media.addAll(mUser.photos);
        }

        if (!CollectionUtil.isEmpty(mUser.videos)) {
            media.addAll(mUser.videos);
        }

        // When both lists are empty, no media or indicator call is made. Otherwise the
        // under-review flag is passed straight through, and the indicator is shown in both cases.
        if (!CollectionUtil.isEmpty(mUser.photos) || !CollectionUtil.isEmpty(mUser.videos)) {
            if (mUser.underReview) {
                myProfileView.showMedia(media, true);

                myProfileView.showPhotosIndicator();
            } else {
                myProfileView.showMedia(media, false);
                myProfileView.showPhotosIndicator();
            }
        }
    }


    private void additionalInfo() {
        if (!CollectionUtil.isEmpty(mUser.additionalInfo)) {
            myProfileView.showAdditionalInfo(mUser.additionalInfo);
        } else {
            myProfileView.hideAdditionalInfo();
        }
    }



    /**
     * referralCode is read only by the apply_button case. Most trust-related containers open the
     * trust builder with the "edit_profile" source and differ only in the analytics label they
     * send.
     */
    public void onClick(View view, String referralCode) {
        switch (view.getId()) {


            case R.id.upload_photo:
                ActivityHandler.startPhotosForResult(aActivity.get(), true, false, false);
                break;
            case R.id.city:
                Analytics.track("profile_basic_detail_clicked");
                myProfileView.showLiveEditLocationSheet();
                break;
            case R.id.fromCity:
                Analytics.track("profile_basic_detail_clicked");
                myProfileView.showFromEditLocationSheet();
                break;

            case R.id.trustscore_container:
                ActivityHandler.startTrustBuilderForResultActivity(aActivity.get(), "edit_profile");
                // Only this entry finishes the profile activity after starting the trust builder.
                myProfileView.finishActivity();
                Analytics.track("trust_score_edit");
                break;
            case R.id.endorsement_container:
                ActivityHandler.startTrustBuilderForResultActivity(aActivity.get(), "edit_profile");
                Analytics.trustScoreViewed("selfie");
                break;
            case R.id.pics_change_container:
                ActivityHandler.startPhotosForResult(aActivity.get(), false, false, false);
                Analytics.track("my_gallery_clicked");
                break;
            case R.id.fb_container:
                ActivityHandler.startTrustBuilderForResultActivity(aActivity.get(), "edit_profile");
                Analytics.trustScoreViewed("others");
                break;
            case R.id.phone_container:
                ActivityHandler.startTrustBuilderForResultActivity(aActivity.get(), "edit_profile");
                Analytics.trustScoreViewed("mobile");
                break;
            case R.id.email_container:
                myProfileView.verifyEmailByTrustBuilder();
                break;
            case R.id.linkedin_container:
                ActivityHandler.startTrustBuilderForResultActivity(aActivity.get(), "edit_profile");
                Analytics.trustScoreViewed("linkedin");
                break;
            case R.id.photo_container:
                ActivityHandler.startTrustBuilderForResultActivity(aActivity.get(), "edit_profile");
                Analytics.trustScoreViewed("photo_id");
                break;
            case R.id.work_info_change_button:
                Analytics.profileWorkClicked("pencil");
                myProfileView.showEditDesignationSheet();

                break;
            case R.id.edu_info_change_button:
                Analytics.profileEducationClicked("pencil");
                myProfileView.showEditEducationFlowSheet();

                break;
            case R.id.trust_score_progressbar:
                ActivityHandler.startTrustBuilderForResultActivity(aActivity.get(), "edit_profile");
                Analytics.trustScoreViewed("total_score");
                break;
            case R.id.tvCredVerifyTitle:
                myProfileView.openBlankFragment();
                Analytics.trustScoreCredClicked("cred");
                break;
            case R.id.rrCredScore:
                Analytics.credScoreViewed("cred");
                break;
            case R.id.photo_pv_close_button_skip:
                myProfileView.showSkip();
                break;
            case R.id.photo_and_pv_nudge_skip_cancel:
                myProfileView.showNoThanks();
                break;
            case R.id.photo_and_pv_nudge_skip_add_profile_pic:
                ActivityHandler.startPhotosForResult(aActivity.get(), true, false, false);
                break;

            case R.id.let_get_started:
                letGetStartedAction();
                break;
            case R.id.under_review_lay:
                myProfileView.showUnderReviewDialog();

                break;
            case R.id.view_pager:
                ActivityHandler.startPhotosForResult(aActivity.get(), false, false, false);
                Analytics.track("my_gallery_clicked");
                break;
            case R.id.boost_layout:
            case R.id.popularity_container:
                // Six action names, matched ignoring case, open the packages view with the action
                // lowercased; for example, "Select" becomes invokePackagesView("selfProfile",
                // "select", ""). Any other action goes to RedirectionHelper. Nothing happens when
                // there is no action.
                if (mUser != null && mUser.activity != null && !CollectionUtil.isEmptyValue(mUser.activity.clickAction)) {
                    if (mUser.activity.clickAction.equalsIgnoreCase("select_plus_screen") || mUser.activity.clickAction.equalsIgnoreCase("selectplus") || mUser.activity.clickAction.equalsIgnoreCase("select_screen") || mUser.activity.clickAction.equalsIgnoreCase("select") || mUser.activity.clickAction.equalsIgnoreCase("spark_screen") || mUser.activity.clickAction.equalsIgnoreCase("spark")) {
                        myProfileView.invokePackagesView("selfProfile", mUser.activity.clickAction.toLowerCase(), "");
                    } else {
                        new RedirectionHelper(aActivity.get(), mUser.activity.clickAction, true, "selfProfile", new Bundle()).redirect();
                    }
                }
                break;
            case R.id.activity_dashboard_tooltip_icon:
                popularityTooltip();
                break;
            case R.id.apply_button:
                // An empty code shows an inline error and sends no request.
                if (!CollectionUtil.isEmptyValue(referralCode)) {
                    applyReferralApi(referralCode);
                } else {
                    myProfileView.showError("Please enter your referral code");
                }
                break;
            case R.id.donot_hv_referral:
                //hide referral view
                myProfileView.hideReferralView();
                break;
            case R.id.cross_button:
                //hide referral view
                myProfileView.hideReferralView();
                break;
            case R.id.rrToolTip:
                myProfileView.showFromEditLocationSheet();
                break;
            case R.id.rrToolTipVaccine:
                myProfileView.openAdditionalInfoVaccination("my_profile_screen");
                break;
            case R.id.rrToolTiprev:
                myProfileView.showFromEditLocationSheet();
                break;
            case R.id.editLocation:
                Analytics.track("profile_basic_detail_clicked");
                myProfileView.showLiveEditLocationSheet();
                break;
            case R.id.edit_addition_info_ic:
                // The details screen opens only when additional info exists. It receives the whole
                // list, starts at position 0 and uses "my_profile_screen" as the source.
                if (!CollectionUtil.isEmpty(mUser.additionalInfo)) {
                    Analytics.additionalDetailClickedEvent("my_profile_screen");
                    Intent intent = new Intent(aActivity.get(), AdditionalDetailsActivity.class);
                    intent.putExtra("AdditionalInfo", mUser.additionalInfo);
                    intent.putExtra("position", 0);
                    intent.putExtra("source", "my_profile_screen");
                    aActivity.get().startActivity(intent);
                }
                break;
            case R.id.add_bio_container:
                myProfileView.invokePackagesView("selfProfile", "select", "");
                break;
            case R.id.bio_container:
                myProfileView.showEditBioSheet();
                break;
            case R.id.hashtags_container:
                Analytics.profileAboutMeClicked("hashtag", "edit_profile");
                myProfileView.showEditHashtagSheet();
                break;
            case R.id.profile_work_companies_lay:
                Analytics.profileWorkClicked("hyperlink");
                myProfileView.showEditIncomeSheet();
                break;
            case R.id.profile_edu_places_lay:
                Analytics.profileEducationClicked("hyperlink");
                myProfileView.showEditCollegeSheet();
                break;
            case R.id.ivEditheight:
                myProfileView.showEditHeightSheet();
                break;
            default:
                break;
        }

    }


    /**
     * The signature comes from the current user, so this depends on start() or callUserApi()
     * having set mUser.
     */
    private void applyReferralApi(String referralCode) {
        ApplyReferralApi applyReferralApi = new ApplyReferralApi();
        applyReferralApi.referralCode = referralCode;
        applyReferralApi.signature = mUser.referralSignature;
         applyReferralApi.postModel(new ModelListener<ApplyReferralApi>() {
            @Override
            public void onResponse(ApplyReferralApi model) {
                // A null model does nothing. Otherwise the analytics event records success as
                // "true" or "false", the server message appears in a green toast whatever the
                // outcome, and the referral view is hidden.
                if (!aActivity.get().isDestroyed()) {
                    if (model != null) {
                        if (model.success) {
                            Analytics.applyReferralCodeEvent("true", "false");

                        } else {
                            Analytics.applyReferralCodeEvent("false", "false");
                        }
                        ToastUtil.showGreenToastMsg(model.message, aActivity.get());
                        myProfileView.hideReferralView();
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!aActivity.get().isDestroyed())
                    ToastUtil.showCustomToast(ErrorHelper.getMsg(error), aActivity.get());
            }
        });
    }

    /**
     * The flag is the presenter's own record of the tooltip and starts false, so the first tap
     * shows the tooltip and the next tap hides it.
     */
    private void popularityTooltip() {
        if (!isPopularityTootipVisible) {
            isPopularityTootipVisible = true;
            myProfileView.showPopularityTooltip();
        } else {
            isPopularityTootipVisible = false;
            myProfileView.hidePopularityTooltip();
        }
    }

    private void letGetStartedAction() {
        myProfileView.showSuggestionProfile();
    }

    private void showVaccinatedTag(User mUser) {
        // The tag is hidden while the profile is under review, even if a badge URL is present.
        if (mUser != null && !mUser.underReview && mUser.badge != null && !CollectionUtil.isEmptyValue(mUser.badge.getBadge_url())) {
            myProfileView.showVaccinatedTag();
        } else {
            myProfileView.hideVaccinatedTag();
        }
    }


}
