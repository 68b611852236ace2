/*
 * Lists the calls the profile presenter makes on its screen: show and hide pairs for each profile
 * section, openers for edit sheets and other screens, and showError for failures. The presenter
 * fills sections one by one and then calls showData once every section has been set. Each pair is
 * meant to set one section to a definite state, and the Boolean or Integer arguments carry the
 * filled or selected state the presenter worked out.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import com.brivonex.android.io.model.AdditionalInfoModel;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel;
import com.brivonex.android.v2.models.User;

import java.util.ArrayList;

public interface NewMyProfileView {

    void showCredLayout(Boolean show);
    void showCredVerifiedLayout();

    void showCredUnVerifiedLayout();

    void showTrustMeter(TrustMeter trustMeter);

    void showTrustAlert();

    void hideTrustAlert();

    void showFemaleUploadPhoto();

    void showMaleUploadPhoto();

    void invokePackagesView(String source, String type, String number);

    void showFromEditLocationSheet();

    void showLiveEditLocationSheet();

    /**
     * under_review is the user's under-review flag, passed unchanged by the presenter.
     */
    void showMedia(ArrayList<String> nameList, boolean under_review);

    void showUnderReview();

    void hideUnderReview();

    void showSelectTag();

    void hideSelectTag();

    /**
     * selectUser is true when the user has a select object.
     */
    void showPopularity(boolean selectUser);

    void showBoost(String boostActivity, String boostText);

    void hideBoost(String boostActivity, String boostText);

    void showPopularityTooltip();

    void hidePopularityTooltip();

    /**
     * The presenter passes only scores from 0 to 5.
     */
    void showPopularityScore(Integer score);

    void hidePopularityScore();

    void showPopularityText(String text);

    void hidePopularityText();

    void hidePopularity();

    void hideAdditionalInfo();
    void showAdditionalInfo(ArrayList<AdditionalInfoModel> additionalInfo);
    void showBio(String bioText);

    void hideBio();

    void fillBio();

    void showEditBioSheet();

    void addHashTag();

    void showHashTags(ArrayList<HashTagsPicsModel> interests);

    void showEditHeightSheet();

    void showEditEducationSheet();

    void showEditHashtagSheet();

    void showPersonalDetails(User mUser);


    void showEducation(String education);

    void showEducationPlace(String place,
                            boolean isFilled);

    /**
     * Receives View.GONE or View.VISIBLE.
     */
    void showAlertWorkEdu(Integer visible);

    void showEditIncomeSheet();

    void showEditCollegeSheet();

    void showPhotosIndicator();

    void showSkip();

    void showNoThanks();

    void showDesignation(String designation);

    /**
     * isFilled is false when company is a prompt string rather than the user's own data.
     */
    void showCompanyName(String company,
                         boolean isFilled);

    void showData();

    void showError(String msg);

    void finishActivity();

    void verifyEmailByTrustBuilder();

    void showEditDesignationSheet();

    void showEditEducationFlowSheet();

    void showToolTip(User mUser);

    void openBlankFragment();

    void showUnderReviewDialog();

    void showLoading();

    void showLetGetStart();

    void showSuggestionProfile();

    void showNotLetGetStart();

    void hideReferralView();

    void showTrustProgress(Integer value);
    void showBlankTrustMeterData();

    void showVaccinatedTag();

    void hideVaccinatedTag();

    void openAdditionalInfoVaccination(String profile_screen);
}
