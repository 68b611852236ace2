/*
 * Shows one profile opened from a liked-by list and lets the user accept, reject or hide it.
 * Loading and actions are delegated to a ProfilePresenter, for which this fragment is the
 * ProfileView. getData reads the fragment arguments, starts the presenter with either a parcelled
 * SuggestionProfile or match and spark identifiers, then registers on the EventBus; onDestroyView
 * undoes that registration along with the view bindings. The presenter drives the loader, pager
 * and action rows through view callbacks, most of which do nothing on this screen. A successful
 * SparkCountEvent with a non-negative count briefly shows a full-screen dialog with the count and
 * then closes the host activity.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.views.ArcLoader;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.Favourites;
import com.brivonex.android.io.model.ProfileModel;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.v2.app.commons.SwipeableViewPager;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikedByUProfileFragment extends Fragment implements ProfileView {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.view_pager)
    SwipeableViewPager viewPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.arc_loader)
    ArcLoader arcLoader;
    @BindView(R.id.reject_spark)
    FloatingActionButton rejectSpark;
    @BindView(R.id.hide)
    FloatingActionButton hide;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.accept_spark)
    LinearLayout acceptSpark;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.incoming_spark_actions)
    LinearLayout incomingSparkActions;
    @BindView(R.id.ivInstaSpark)
    RelativeLayout ivInstaSpark;
    @BindView(R.id.iv_instaspark)
    ImageView ivInstaspark;
    @BindView(R.id.tv_insta_action)
    TextView tvInstaAction;
    @BindView(R.id.miss_tm_icon)
    ImageView missTmIcon;
    @BindView(R.id.miss_tm_loader)
    LinearLayout missTmLoader;
    @BindView(R.id.likes_you_action)
    LinearLayout likesYouAction;
    /**
     * Static, so one value is shared by every instance of this fragment; it is passed as the
     * position argument on each button click.
     */
    public static int positionInstaSpark;
    Unbinder unbinder;
    /**
     * Non-null when the caller passed a full profile under "incomingSpark". It decides which
     * presenter.start overload runs and is handed to the presenter on every click.
     */
    SuggestionProfile incomingSpark;
    /**
     * Starts true and is not changed in this class; it is passed to presenter.start alongside
     * incomingSpark.
     */
    boolean incomingSparkFlag = true;
    private ProfilePresenter presenter;
    private String source;
    int instaSparkCount;
    /**
     * Created lazily on the first qualifying SparkCountEvent, which arrives on the main thread, so
     * it posts to the main looper; later events reuse it.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.likedbyu_profile, container, false);
        Logr.d("LikedByUProfileFragment","onCreateView");
        unbinder = ButterKnife.bind(this, view);
        // getContext() must be an AppCompatActivity or this cast throws. The presenter has to
        // exist before getData, because getData starts it.
        presenter = new ProfilePresenter(this, (AppCompatActivity) getContext());
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logr.d("LikedByUProfileFragment", "onDestroyView");
        // Balances the register in getData, which runs once per onCreateView. Because EventBus
        // rejects registering the same subscriber twice, a recreated view can register again only
        // after this runs.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logr.d("LikedByUProfileFragment", "onActivityCreated");
    }

    /**
     * Left empty, so a presenter request to finish has no effect here; in this class the screen
     * closes only through dismissLikeHideIconDialog.
     */
    @Override
    public void finishView() {

    }

    @Override
    public boolean isActive() {
        // Tied to isAdded(), so the view counts as active only while the fragment is attached to
        // an activity.
        return isAdded();
    }

    @Override
    public void showContent() {
        // Reverses showProgress; the arc animation is stopped as well as hidden so it does not
        // keep running off screen.
        missTmLoader.setVisibility(View.GONE);
        arcLoader.stop();
        arcLoader.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfiles(ArrayList<ProfileModel> results, ViewPager.OnPageChangeListener pageChangeListener) {
        // Swiping is turned off so the user cannot page between results by swiping. The listener
        // is added rather than set, so each call leaves earlier listeners attached.
        viewPager.setSwipingEnabled(false);
        // The child fragment manager keeps the page fragments nested inside this fragment; source
        // is the value read from the arguments in getData.
        PagerAdapter profilePagerFragmentAdapter = new ProfilePagerFragmentAdapter(getChildFragmentManager(), results, source, null);
        viewPager.setAdapter(profilePagerFragmentAdapter);
        profilePagerFragmentAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * This and the other empty ProfileView callbacks that follow have no visible effect on this
     * screen.
     */
    @Override
    public void showPersonalDetails(SuggestionProfile responseData) {
    }

    @Override
    public void disableFullScreen() {

    }

    @Override
    public void enableScroll() {

    }

    @Override
    public void disableScroll() {

    }

    @Override
    public void quizNotPlayed() {

    }

    @Override
    public void quizPlayed(String compatibilityImage, String compatibilityText) {

    }

    @Override
    public void hideReport() {

    }

    @Override
    public void hideFavourites() {

    }

    @Override
    public void showSparkableMsg(String msg) {

    }

    @Override
    public void showSparkIcon(boolean status) {

    }

    @Override
    public void enableFullScreen() {

    }

    @Override
    public void showFavourites(Favourites favourites) {

    }

    @Override
    public void showIncomingSparkAction() {
        // Shows the accept/reject row and hides the likes-you row, so only one action set is
        // visible at a time.
        incomingSparkActions.setVisibility(View.VISIBLE);
        likesYouAction.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        ToastUtil.error(getContext(), error);
    }

    @Override
    public void showInstaSpark() {
        ivInstaSpark.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        missTmLoader.setVisibility(View.VISIBLE);
        arcLoader.start();
        arcLoader.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);

        // The loader icon is a URL stored under "MISS_TM_ICON"; when nothing is stored, the
        // bundled miss_tm_loader drawable is loaded instead.
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(getContext(), "MISS_TM_ICON"))) {
            Picasso.get().load(SPHandler.getString(getContext(), "MISS_TM_ICON")).into(missTmIcon);
        } else {
            Picasso.get().load(R.drawable.miss_tm_loader).into(missTmIcon);
        }
    }

    @Override
    public void showLikesYouAction() {

    }

    @Override
    public void showWriteMessageView(SuggestionProfile matchData, String matchHashtag) {

    }

    @Override
    public void messageSent() {

    }

    @Override
    public void hideWriteMessageView() {

    }

    @Override
    public void showSponsoredPersonalDetails(SponsoredProfile sponsoredProfile) {

    }

    @Override
    public void showEducationPlace(String education_place) {

    }

    @Override
    public void showDesignation(String designation) {

    }

    @Override
    public void showCompanyName(String companyName) {

    }

    @Override
    public void showEducation(String education) {

    }

    @Override
    public void showCompleteBio(String bioString) {

    }

    @Override
    public void showMediaCTA(ArrayList<String> url, boolean isInCrossProfile, String underReviewStatus) {

    }

    @Override
    public void showFullScreenMediaCTA(ArrayList<String> url, boolean isInCrossProfile, String underReviewStatus) {

    }

    @Override
    public void showUnderReview() {

    }

    @Override
    public void hideUnderReview() {

    }

    @Override
    public void hideWorkandEducation() {

    }

    @Override
    public void hideDesignation() {

    }

    @Override
    public void hideEducation() {

    }

    @Override
    public void hideBio() {

    }

    @Override
    public void hideSparkTooltip() {

    }

    @Override
    public void hideTMSelect() {

    }

    @Override
    public void hideTMSelectPlus() {

    }
    @Override
    public void hideVaccinatedTag() {

    }

    @Override
    public void showTMSelect() {

    }

    @Override
    public void showTMSelectPlus() {

    }

    @Override
    public void showVaccinatedTag(SuggestionProfile responseData) {

    }

    @Override
    public void hideTrustMeter() {

    }

    @Override
    public void hideHashTags() {

    }

    @Override
    public void showHashTags(List<String> hashTags) {

    }

    @Override
    public void showInstantMatch(SuggestionProfile data, List<IceBreaker> hashtagData,
                                 String firstName, int versionCode) {

    }

    @Override
    public void hideInstantMatch(AppCompatActivity appCompatActivity) {

    }

    @Override
    public void dismissMatchPopupNew() {

    }

    @Override
    public void showTrustProgress(Integer trustScore) {

    }

    @Override
    public void showTrustMeter(TrustMeter trustMeter, Integer progressValue) {

    }

    @Override
    public void showPhotosIndicator() {
    }

    @Override
    public void showMedia(ArrayList<String> url,
                          boolean isInCrossProfile) {

    }

    @Override
    public void showDirectMsgLoader() {

    }

    @Override
    public void showLoading() {
        // progressBar is separate from the arc loader that showProgress and showContent toggle.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logr.d("LikedByUProfileFragment", "onResume");

    }


    private void getData() {
        // Arguments are required because getArguments() is dereferenced directly; a missing key
        // only yields null.
        Bundle arguments = getArguments();
        String matchId = arguments.getString("match_id");
        String matchHashtag = arguments.getString("hash");
        String sparkHash = arguments.getString("spark_hash");
        source = arguments.getString("source");
        incomingSpark = arguments.getParcelable("incomingSpark");
        // A parcelled profile takes priority, and the id-based start is used only when none was
        // passed.
        if (incomingSpark != null) {
            presenter.start(incomingSpark, incomingSparkFlag);
        } else {
            presenter.start(matchId, matchHashtag, sparkHash);
        }
        // Registration comes after presenter.start, so no SparkCountEvent is handled before the
        // presenter has begun loading.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.reject_spark, R.id.hide, R.id.accept_spark})
    public void onViewClicked(View view) {
        // All three buttons share one handler; the presenter tells them apart by view and also
        // receives the static position and the source from the arguments.
        presenter.onClick(view, incomingSpark, positionInstaSpark, null, source);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SparkCountEvent event) {
        // Continues only when BaseEvent.eventSuccessData accepts the event; the data is then cast
        // to int, so it must be an Integer.
        if (BaseEvent.eventSuccessData(event)) {
            instaSparkCount = (int) event.getData();
            if (handler == null)
                handler = new Handler();
            // Any non-negative count, zero included, shows the confirmation; a negative count
            // changes nothing.
            if (instaSparkCount >= 0) {
                ivInstaSpark.setVisibility(View.GONE);
                Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.hide_like_dialog_layout);
                // Colour 0 is fully transparent, so over the full-screen window only the layout's
                // own content is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView view = dialog.findViewById(R.id.like_hide_image);
                TextView sparkCount = dialog.findViewById(R.id.spark_count);
                sparkCount.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the int into text, so 3 becomes "3",
                // instead of setText treating it as a string resource id.
                sparkCount.setText("" + instaSparkCount);
                view.setImageResource(R.drawable.ic_spark_sent);
                dialog.show();

                runnable = () -> {
                    dismissLikeHideIconDialog(dialog);
                    view.setVisibility(View.GONE);
                    sparkCount.setVisibility(View.GONE);
                };
                // After 300 ms the dialog is dismissed, which also finishes the activity, and the
                // image and count views are hidden.
                handler.postDelayed(runnable, 300);

            }
        }
    }

    private void dismissLikeHideIconDialog(Dialog likeHideIconDialog) {
        // Returns early when there is no dialog or it is no longer on screen, so a repeated run
        // does nothing.
        if (likeHideIconDialog == null || !likeHideIconDialog.isShowing())
            return;
        // Dismissing a dialog whose window is no longer attached throws IllegalArgumentException,
        // which is swallowed; in that case finish() below is skipped as well.
        try {
            likeHideIconDialog.hide();
            likeHideIconDialog.dismiss();
            // Closing the host activity ends the screen once the confirmation has been shown.
            getActivity().finish();
        } catch (IllegalArgumentException ignored) {
        }
    }
}
