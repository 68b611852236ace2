/*
 * Declares the calls a profile screen's view has to answer, so the code driving it can switch
 * loading, full-screen and scrolling states and fill or hide each profile section without touching
 * widgets. Many sections come as show/hide pairs, such as trust meter, vaccinated tag, favourites,
 * designation, education, hash tags, under-review and the two TM select badges.
 */
package com.brivonex.android.v2.app.home.profiles;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.io.model.Favourites;
import com.brivonex.android.io.model.ProfileModel;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;

import java.util.ArrayList;
import java.util.List;

public interface ProfileView {
    void showProgress();

    void hideLoading();

    void showLoading();

    boolean isActive();

    void enableFullScreen();

    void disableFullScreen();

    void disableScroll();

    void enableScroll();

    void showError(String error);

    void hideInstantMatch(AppCompatActivity appCompatActivity);

    /**
     * Along with the suggested profile, the caller supplies the ice breakers to offer, the
     * viewer's own user id and a position index.
     */
    void showInstantMatch(SuggestionProfile p, final List<IceBreaker> instantMatchIceBreakerList, String my_user_id, int position);

    void messageSent();

    void finishView();

    void showDirectMsgLoader();

    void showIncomingSparkAction();

    void showSparkableMsg(String msg);

    void showSparkIcon(boolean flag);

    /**
     * The trust meter and its pool arrive as separate values; showTrustProgress takes the pool
     * alone.
     */
    void showTrustMeter(TrustMeter trustMeter, Integer trustMeterPool);

    void hideTrustMeter();

    void showTrustProgress(Integer pool);

    /**
     * The page-change listener comes from the caller, so the object that passes it gets the
     * pager's page callbacks for this profile list.
     */
    void showProfiles(ArrayList<ProfileModel> profiledata, ViewPager.OnPageChangeListener instance);

    /**
     * The CTA variants take the same image URLs and review flag as showMedia, plus the text for
     * the call-to-action.
     */
    void showMediaCTA(ArrayList<String> url, boolean is_under_review, String cta_text);

    void showMedia(ArrayList<String> url, boolean is_under_review);

    void showFullScreenMediaCTA(ArrayList<String> url, boolean is_under_review, String cta_text);

    void showWriteMessageView(SuggestionProfile profileModel, String swipeMessage);

    void hideWriteMessageView();

    void showPhotosIndicator();

    void showVaccinatedTag(SuggestionProfile profileModel);

    void hideVaccinatedTag();

    void showLikesYouAction();

    void showPersonalDetails(SuggestionProfile profileModel);

    void showSponsoredPersonalDetails(SponsoredProfile profileModel);

    void dismissMatchPopupNew();

    void showFavourites(Favourites favourites);

    void hideReport();

    void hideFavourites();

    void showDesignation(String designation);

    void hideDesignation();

    void showCompanyName(String companyName);

    void hideWorkandEducation();

    void showEducation(String educationDegree);

    void hideEducation();

    /**
     * The quiz section has two outcomes: a played quiz brings its question and answer, and an
     * unplayed one brings nothing.
     */
    void quizPlayed(String question, String answer);

    void quizNotPlayed();

    void showEducationPlace(String educationGettingFrom);

    void showHashTags(List<String> data);

    void hideHashTags();

    void hideUnderReview();

    void hideBio();

    void showCompleteBio(String bio);

    void hideSparkTooltip();

    void showInstaSpark();

    void showUnderReview();

    void hideTMSelectPlus();

    void showTMSelectPlus();

    void hideTMSelect();

    void showTMSelect();

    void showContent();
}
