/*
 * Shows one profile from the likes-you list and acts as the ProfileView for a ProfilePresenter.
 * onCreateView binds the views, sets up the action buttons from the user config, and then getData
 * reads the navigation arguments. Depending on whether a uuid was passed, getData either asks the
 * presenter for a likes-you profile or starts it with a match id and hashes. The presenter then
 * drives the screen through the ProfileView callbacks here, and every button tap is sent back to
 * presenter.onClick. A match leads to a timed overlay with an optional direct message, and closing
 * it runs through hideInstantMatch to finishView, which returns the uuid as a navigation result
 * and pops the back stack. EventBus registration made in getData is undone in onDestroyView, so
 * spark-count and report events arrive only while the view exists.
 */
package com.brivonex.android.v2.app.home.likesyou;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.views.ArcLoader;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.ReportProfileEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.Favourites;
import com.brivonex.android.io.model.ProfileModel;
import com.brivonex.android.io.model.SparkCounter;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.io.model.TrustMeter;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.app.commons.SwipeableViewPager;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;
import com.brivonex.android.v2.app.home.StartSnapHelper;
import com.brivonex.android.v2.app.home.icebreakermatch.MatchQuesAdapter;
import com.brivonex.android.v2.app.home.profiles.ProfilePagerFragmentAdapter;
import com.brivonex.android.v2.app.home.profiles.ProfilePresenter;
import com.brivonex.android.v2.app.home.profiles.ProfileView;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;
import com.brivonex.android.v4.chat.util.FragmentExtensionsKt;
import com.brivonex.android.v4.likesyou.home.LikesYouViewModel;
import com.brivonex.android.v4.other.SparkButtonStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the profile screen. Many ProfileView callbacks are left empty because this screen
 * only uses the pager, loaders, spark buttons and the instant-match overlay.
 */
public class LikesYouProfileFragment extends Fragment implements ProfileView {


    @BindView(R.id.main_layout)
    View mainLayout;
    @BindView(R.id.profile_layout)
    View profileLayout;
    @BindView(R.id.rrOtherProfile)
    RelativeLayout rrOtherProfile;


    @BindView(R.id.rrMyProfile)
    RelativeLayout rrMyProfile;
    @BindView(R.id.other_profile_image)
    ImageView otherProfileImage;

    @BindView(R.id.my_profile_image)
    ImageView myProfileImage;
    @BindView(R.id.tvother_profile_name)
    TextView tvother_profile_name;
    @BindView(R.id.tvmy_profile_name)
    TextView tvmy_profile_name;

    @BindView(R.id.match_lottie_animation)
    LottieAnimationView matchLottieAnimation;

    @BindView(R.id.join_text)
    TextView joinText;
    @BindView(R.id.tick_mark)
    ImageView tickMark;
    @BindView(R.id.matches_overlay_button_select)
    Button matchesOverlayButtonSelect;
    @BindView(R.id.matches_end_stub)
    RelativeLayout matchesEndStub;

    @BindView(R.id.instant_match_layout)
    View instantMatchLayout;
    @BindView(R.id.seeking_matches_tv)
    TextView seekingMatchesTv;
    @BindView(R.id.sparks_score_tv)
    TextView sparksScoreTv;
    @BindView(R.id.spark_heart_icon)
    ImageView sparkHeartIcon;
    @BindView(R.id.spark_circle_icon)
    ImageView sparkCircleIcon;
    @BindView(R.id.spark_lay_container)
    RelativeLayout sparkLayContainer;
    @BindView(R.id.hide_container)
    LinearLayout hideContainer;
    @BindView(R.id.skip_container)
    LinearLayout skipContainer;
    @BindView(R.id.write_msg)
    EditText writeMsg;
    @BindView(R.id.send_button)
    ImageView sendButton;
    @BindView(R.id.match_image_layout)
    View matchImageLayout;
    @BindView(R.id.match_layout)
    View matchLayout;
    @BindView(R.id.saving_text_select)
    TextView savingTextSelect;
    @BindView(R.id.MissTM_EOM_loader)
    RelativeLayout MissTMEOMLoader;
    @BindView(R.id.saving_text_eom)
    TextView savingTextEom;
    @BindView(R.id.miss_tm_icon_eom)
    ImageView missTmIconEom;
    @BindView(R.id.miss_tm_icon_container_eom)
    RelativeLayout missTmIconContainerEom;
    @BindView(R.id.select_icon_image)
    ImageView selectIconImage;
    @BindView(R.id.write_your_own_ques)
    LinearLayout writeYourOwnQues;
    @BindView(R.id.write_msg_layout)
    View writeMsgLayout;
    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.keep_browsing)
    TextView keepBrowsing;
    @BindView(R.id.miss_tm_loader)
    LinearLayout missTmLoader;
    @BindView(R.id.arc_loader)
    ArcLoader arcLoader;
    @BindView(R.id.img_cross)
    ImageView crossImageButton;
    @BindView(R.id.big_img_cross)
    ImageView bigCrossImageButton;
    @BindView(R.id.cross_button)
    ImageView crossButton;
    @BindView(R.id.cross_button_two)
    View crossButtonTwo;
    @BindView(R.id.img_tick)
    ImageView tickImageButton;
    @BindView(R.id.big_img_tick)
    ImageView bigTickImageButton;
    @BindView(R.id.img_spark)
    ImageView sparkImageButton;
    @BindView(R.id.big_img_spark)
    ImageView bigSparkImageButton;
    @BindView(R.id.new_like_hide_btn)
    View newLikeHideButtons;
    @BindView(R.id.hide_like_container)
    View oldLikeHideContainer;
    @BindView(R.id.big_spark_action_btn)
    View bigSparkActionButtons;
    @BindView(R.id.accept_spark)
    LinearLayout acceptSpark;
    @BindView(R.id.reject_spark)
    FloatingActionButton rejectSpark;
    @BindView(R.id.incoming_spark_actions)
    LinearLayout incomingSparkActions;
    @BindView(R.id.miss_tm_icon)
    ImageView missTmIcon;
    @BindView(R.id.suggestion_end_view)
    FrameLayout suggestionEndView;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.hide)
    FloatingActionButton hide;
    @BindView(R.id.like_lay)
    FloatingActionButton likeLay;
    @BindView(R.id.hide_lay)
    FloatingActionButton hideLay;
    @BindView(R.id.skip_lay)
    FloatingActionButton skipLay;
    @BindView(R.id.center_spark_tooltip_layout)
    View centerSparkTooltipLayout;
    @BindView(R.id.tooltip_text_for_spark)
    AppCompatTextView tooltipTextForSpark;
    /**
     * These two bindings, and progressBar below, use resource ids from other libraries' R classes.
     * likes_you_profile must contain views with those ids, or the required ButterKnife binding
     * fails in onCreateView.
     */
    @BindView(com.karumi.dexter.R.id.content)
    FrameLayout content;
    @BindView(com.karumi.dexter.R.id.message)
    TextView message;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @BindView(R.id.matches_overlay_button_insta_spark)
    Button matchesOverlayButtonInstaSpark;

    @BindView(R.id.my_image)
    ImageView myImage;
    @BindView(R.id.other_image)
    ImageView otherImage;

    @BindView(R.id.loader)
    ProgressBar loader;

    @BindView(com.facebook.login.R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Static, so every instance of this fragment shares one value. onViewClicked passes it as the
     * list position, and the report handler uses it when marking the action.
     */
    public static int position;

    @BindView(R.id.spark_lay)
    FloatingActionButton sparkLay;

    @BindView(R.id.spark_lay_disable)
    FloatingActionButton sparkLayDisable;

    @BindView(R.id.iv_instaspark)
    ImageView ivInstaspark;
    @BindView(R.id.ivInstaSpark)
    RelativeLayout ivInstaSpark;
    /**
     * Last spark count received through SparkCountEvent.
     */
    int instaSparkCount;

    @BindView(R.id.view_pager)
    SwipeableViewPager viewPager;

    @BindView(R.id.rlInstaSparkEnd)
    RelativeLayout rlInstaSparkEnd;
    @BindView(R.id.matches_end_stub_insta_spark)
    RelativeLayout matchesEndStubInstaSpark;

    @BindView(R.id.tvInstaSpark)
    TextView tvInstaSpark;

    @BindView(R.id.tv_insta_action)
    TextView tvInstaAction;
    @BindView(R.id.likes_you_action)
    LinearLayout likesYouAction;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the
     * fragment, not the activity.
     */
    LikesYouViewModel likesYouViewModel;

    /**
     * Read from the arguments in getData. A non-empty value picks the likes-you path of the
     * presenter, and finishView sends it back as a navigation result.
     */
    private String uuid;

    /**
     * Profile parcel from the arguments. It is handed unchanged to the presenter on every tap.
     */
    SuggestionProfile likesYou;

    Unbinder unbinder;

    /**
     * Passed to presenter.showLikesYouProfile. Nothing in this class changes it from true.
     */
    boolean likesYouFlag=true;
    private String source;

    private String userID;

    private ProfilePresenter presenter;


    /**
     * Reads the stored user id when the fragment is constructed, before any lifecycle callback.
     * The application instance and its shared-preference manager must already be set up by then.
     */
    public LikesYouProfileFragment() {
        userID = BrivoNexApplication.getInstance().getSharedPrefManager().getString("USER_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.likes_you_profile, container, false);
        Logr.d("LikesYouProfileFragment", "onCreateView");

        // Binding must come before iconCheck and getData, because both touch bound views. The
        // presenter must exist before getData, which calls into it.
        unbinder = ButterKnife.bind(this, view);
        presenter = new ProfilePresenter(this, (AppCompatActivity) getContext());

        iconCheck();
        getData();
        likesYouViewModel = new ViewModelProvider(this).get(LikesYouViewModel.class);
        return view;
    }

    /**
     * Picks which set of action buttons to show from the newSuggestionActionExperiment style,
     * compared without regard to case. For example, a style equal to BIG_SPARK_BUTTON_WITHOUT_TEXT
     * hides the small like/hide row and shows the big spark button with the no-text drawable. Any
     * unrecognised style falls back to the small buttons with the new spark icon. Runs from
     * onCreateView and again on every onResume.
     */
    public void iconCheck() {
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (userConfig.newSuggestionActionExperiment != null) {
            if (userConfig.newSuggestionActionExperiment.getStyle().equalsIgnoreCase(SparkButtonStyle.BIG_SPARK_BUTTON_WITH_SPARK_TEXT.getStyleName())) {
                newLikeHideButtons.setVisibility(View.GONE);
                bigSparkActionButtons.setVisibility(View.VISIBLE);
                bigSparkImageButton.setImageResource(R.drawable.ic_spark_with_text_btn);
            } else if (userConfig.newSuggestionActionExperiment.getStyle().equalsIgnoreCase(SparkButtonStyle.BIG_SPARK_BUTTON_WITHOUT_TEXT.getStyleName())) {
                newLikeHideButtons.setVisibility(View.GONE);
                bigSparkActionButtons.setVisibility(View.VISIBLE);
                bigSparkImageButton.setImageResource(R.drawable.ic_big_spark_btn_without_text);
            } else {
                newLikeHideButtons.setVisibility(View.VISIBLE);
                bigSparkActionButtons.setVisibility(View.GONE);
                sparkImageButton.setImageResource(R.drawable.ic_spark_new_suggestion_btn);
            }
            // The flag is stored before the tooltip timer starts, so only the first call ever
            // shows the tooltip. The onResume call right after onCreateView takes this branch and
            // hides the layout, but the timer's remaining ticks set it visible again until the
            // timer finishes.
            if (SPHandler.getBool(getContext(), "SUGGESTION_SPARK_TOOLTIP_SEEN_FIRST")) {
                centerSparkTooltipLayout.setVisibility(View.GONE);
            } else {
                SPHandler.setBool(getContext(), "SUGGESTION_SPARK_TOOLTIP_SEEN_FIRST", Boolean.TRUE);
                showHideSparkTooltip();
                SparkCounter sparkCounter = BrivoNexApplication.getInstance().getAppState().getUser().sparkCounter;
                if (sparkCounter != null) {
                    // parseInt throws NumberFormatException for a non-numeric count. A count of
                    // "3" shows the normal tooltip text, while "0" or a negative count shows the
                    // zero-sparks text, as does a missing counter.
                    if (Integer.parseInt(sparkCounter.sparkCount) > 0) {
                        tooltipTextForSpark.setText(BrivoNexApplication.getInstance().getAppState().getUserConfig().newSuggestionActionExperiment.getTooltip_text());
                    } else {
                        tooltipTextForSpark.setText(BrivoNexApplication.getInstance().getAppState().getUserConfig().newSuggestionActionExperiment.getTooltip_text_for_zero_sparks());
                    }

                } else {
                    tooltipTextForSpark.setText(BrivoNexApplication.getInstance().getAppState().getUserConfig().newSuggestionActionExperiment.getTooltip_text_for_zero_sparks());
                }

            }
        } else {
            // Without the experiment, the screen always uses the small buttons and never shows the
            // tooltip.
            newLikeHideButtons.setVisibility(View.VISIBLE);
            bigSparkActionButtons.setVisibility(View.GONE);
            centerSparkTooltipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the tooltip visible on each one-second tick for about eight seconds, then hides it.
     * The null checks matter because the timer outlives the view: ButterKnife's unbind sets the
     * bound fields to null.
     */
    private void showHideSparkTooltip() {
        new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long l) {
                if (centerSparkTooltipLayout != null) centerSparkTooltipLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                if (centerSparkTooltipLayout != null) centerSparkTooltipLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void hideSparkTooltip() {
        centerSparkTooltipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logr.d("LikesYouProfileFragment", "onDestroyView");
        // Unbinding nulls every bound field, which is why the timer and animation callbacks check
        // fields for null before touching them. The unregister pairs with the register call in
        // getData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logr.d("LikesYouProfileFragment", "onActivityCreated");
    }

    @Override
    public void showContent() {
        // Each view is null-checked, so this can run after the view is destroyed without crashing.
        if (missTmLoader != null) missTmLoader.setVisibility(View.GONE);
        if (arcLoader != null) {
            arcLoader.stop();
            arcLoader.setVisibility(View.GONE);
        }
        if (content != null) content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInstaSpark() {
        ivInstaSpark.setVisibility(View.VISIBLE);

    }

    @Override
    public void showProgress() {
        // Swaps the content for the arc loader. The loader icon comes from a stored URL when one
        // is saved, otherwise from the bundled drawable. Unlike showContent there are no null
        // checks, so this needs a live view.
        missTmLoader.setVisibility(View.VISIBLE);
        arcLoader.start();
        arcLoader.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(getContext(),"MISS_TM_ICON"))) {
            Picasso.get().load(SPHandler.getString(getContext(), "MISS_TM_ICON")).into(missTmIcon);
        } else {
            Picasso.get().load(R.drawable.miss_tm_loader).into(missTmIcon);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.error(getContext(), msg);
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity. hideInstantMatch uses it to
        // skip UI work after detachment.
        return isAdded();
    }

    @Override
    public void showProfiles(ArrayList<ProfileModel> profiles, ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            // Pages are hosted by the child fragment manager, so they are tied to this fragment's
            // lifecycle. Swiping is turned off on the SwipeableViewPager after the listener is
            // added.
            PagerAdapter adapter = new ProfilePagerFragmentAdapter(getChildFragmentManager(), profiles,source,null);
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            viewPager.addOnPageChangeListener(listener);
            viewPager.setSwipingEnabled(false);
        }
    }

    @Override
    public void showLoading() {
        // Toggles the progress bar bound from another library's id, not the arc loader used by
        // showProgress.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLikesYouAction() {
        // Only makes the disabled spark button visible. It leaves the other action buttons as they
        // are.
        if (sparkLayDisable != null) sparkLayDisable.setVisibility(View.VISIBLE);
    }

    /**
     * This and the following empty overrides satisfy ProfileView, so calls to them change nothing
     * on this screen.
     */
    @Override
    public void showIncomingSparkAction() {

    }

    @Override
    public void showMediaCTA(ArrayList<String> media, boolean profileHasMedia, String userId) {

    }

    @Override
    public void showFullScreenMediaCTA(ArrayList<String> media, boolean profileHasMedia, String userId) {

    }

    @Override
    public void enableScroll() {

    }

    @Override
    public void disableScroll() {

    }

    @Override
    public void showMedia(ArrayList<String> media, boolean profileHasMedia) {

    }

    @Override
    public void showPersonalDetails(@NonNull SuggestionProfile suggestionProfile) {

    }

    @Override
    public void showSponsoredPersonalDetails(@NonNull SponsoredProfile sponsoredProfile) {

    }

    @Override
    public void showTrustMeter(@NonNull TrustMeter trustMeter, Integer recentlyVerifiedTrustBuilder) {

    }

    @Override
    public void showTrustProgress(Integer trustBuilderId) {

    }

    @Override
    public void showVaccinatedTag(@NonNull SuggestionProfile suggestionProfile) {

    }

    @Override
    public void showCompanyName(@NonNull String company) {

    }

    @Override
    public void showDesignation(@NonNull String designation) {

    }

    @Override
    public void showEducation(@NonNull String degree) {

    }

    @Override
    public void showCompleteBio(@NonNull String description) {

    }

    @Override
    public void showHashTags(@NonNull List<String> hashtags) {

    }

    @Override
    public void showTMSelect() {

    }

    @Override
    public void showFavourites(@NonNull Favourites favourites) {

    }

    @Override
    public void showSparkableMsg(@NonNull String msg) {

    }

    @Override
    public void showTMSelectPlus() {

    }

    @Override
    public void showPhotosIndicator() {

    }

    @Override
    public void showSparkIcon(boolean showHeart) {

    }

    @Override
    public void quizNotPlayed() {

    }

    @Override
    public void hideTMSelect() {

    }

    @Override
    public void hideTMSelectPlus() {

    }

    @Override
    public void hideFavourites() {

    }

    @Override
    public void hideBio() {

    }

    @Override
    public void hideEducation() {

    }

    @Override
    public void hideDesignation() {

    }

    @Override
    public void hideHashTags() {

    }

    @Override
    public void hideUnderReview() {

    }

    @Override
    public void hideReport() {

    }

    @Override
    public void quizPlayed(@NonNull String quizResult, @NonNull String text) {

    }

    @Override
    public void hideWorkandEducation() {

    }

    @Override
    public void hideTrustMeter() {

    }

    @Override
    public void hideVaccinatedTag() {

    }

    @Override
    public void disableFullScreen() {

    }

    @Override
    public void enableFullScreen() {

    }

    @Override
    public void showUnderReview() {

    }

    @Override
    public void showEducationPlace(@NonNull String education) {

    }

    /**
     * Builds the match overlay and its animation timeline. If this is the first time ever, the
     * icebreaker list scrolls to item 1 at 500 ms and back to 0 about 500 ms later. At 400 ms both
     * profile cards slide in from 800 px out to their place over 100 ms. At 500 ms the Lottie
     * animation plays while the cards move apart to ±110 px and shake. Each Timer runs on its own
     * background thread, so UI work is posted with runOnUiThread and skipped once the activity is
     * gone.
     */
    @Override
    public void showInstantMatch(SuggestionProfile suggestionProfile, List<IceBreaker> iceBreakerList, String userName, int iceBreakerId) {
        if (missTmLoader.getVisibility() == View.VISIBLE) {
            missTmLoader.setVisibility(View.GONE);

        }
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        suggestionEndView.setVisibility(View.VISIBLE);
        instantMatchLayout.setVisibility(View.VISIBLE);
        // A male user gets the blue name background and the other person red. Otherwise the two
        // colours are swapped.
        if (Utility.isGenderMale()) {
            tvmy_profile_name.setBackground(getResources().getDrawable(R.drawable.bg_ins_match_blue));
            tvother_profile_name.setBackground(getResources().getDrawable(R.drawable.bg_ins_match_red));
        } else {
            tvother_profile_name.setBackground(getResources().getDrawable(R.drawable.bg_ins_match_blue));
            tvmy_profile_name.setBackground(getResources().getDrawable(R.drawable.bg_ins_match_red));
        }
        tvmy_profile_name.setText(User.getUser().getFirstName());
        tvother_profile_name.setText(userName);
        SnapHelper snapHelper = new StartSnapHelper();
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has an OnFlingListener. Clearing it first lets this method run again on the same
        // list.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        // The adapter receives this fragment as its view, plus the matched user's id and the
        // chosen icebreaker id.
        MatchQuesAdapter matchQuesAdapter = new MatchQuesAdapter((AppCompatActivity) getContext(), iceBreakerList, recyclerView, null, this, suggestionProfile.userId, iceBreakerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(matchQuesAdapter);

        // Nudge the icebreaker list once so the user sees it can be scrolled
        if (getActivity() != null && !SPHandler.getBool(getActivity(), "icebreakers_anim", Boolean.FALSE)) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (recyclerView != null)
                                    recyclerView.smoothScrollToPosition(1);
                                // Stored after the first nudge, so the nudge happens once per
                                // installation, not once per match.
                                SPHandler.setBool(getActivity(), "icebreakers_anim", Boolean.TRUE);
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (recyclerView != null)
                                                        recyclerView.smoothScrollToPosition(0);
                                                }
                                            });
                                        }
                                    }
                                }, 500);
                            }
                        });
                    }
                }
            }, 500);
        }
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses one bound field as a check that the view still exists. After
                            // unbind it is null and the whole step is skipped.
                            if (rrOtherProfile == null) return;
                            // Deltas are in pixels. The other profile starts 800 px to the right
                            // and the user's own starts 800 px to the left, and both end at their
                            // laid-out place.
                            animationBeforeCollide(rrOtherProfile, 800F, 0F, 0F, 0F);
                            animationBeforeCollide(rrMyProfile, -800F, 0F, 0F, 0F);
                            profileLayout.setVisibility(View.VISIBLE);
                            setMutualMatchImages(suggestionProfile, myProfileImage, otherProfileImage);
                        }
                    });
                }
            }
        }, 400);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logr.d("LikesYouProfileFragment", "schedule run: ");
                            if (matchLottieAnimation != null) {
                                matchLottieAnimation.setVisibility(View.VISIBLE);
                                matchLottieAnimation.playAnimation();
                                // From the meeting point the cards separate to +110 px and -110
                                // px. fillAfter keeps them there after the 500 ms slide.
                                animationAfterCollide(rrOtherProfile, 0F, 110F, 0F, 0F);
                                animationAfterCollide(rrMyProfile, 0F, -110F, 0F, 0F);
                            }
                        }
                    });
                }
            }
        }, 500);
        Analytics.instantMatchViewed("like", "likes_you_screen");
    }

    @Override
    public void hideInstantMatch(AppCompatActivity mActivity) {
        // Skipped when detached, because finishView needs a bound view to find the NavController.
        if (isActive()) {
            if (missTmLoader != null && missTmLoader.getVisibility() == View.VISIBLE) {
                missTmLoader.setVisibility(View.GONE);
            }
            content.setVisibility(View.VISIBLE);
            suggestionEndView.setVisibility(View.GONE);
            instantMatchLayout.setVisibility(View.GONE);
            matchLottieAnimation.setVisibility(View.GONE);
            // INVISIBLE keeps the profile layout's space, unlike the GONE used for the other
            // overlay parts.
            profileLayout.setVisibility(View.INVISIBLE);
            // Closing the overlay also leaves the screen, since finishView pops this destination.
            finishView();
        }
    }

    @Override
    public void showWriteMessageView(SuggestionProfile suggestionProfile, String userName) {
        // All layout changes happen in onAnimationStart, so the switch to the message composer is
        // visible while the scale animation plays, not after it.
        Animation scale_top_anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_top_anim);

        scale_top_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logr.d("LikesYouProfileFragment", "onAnimationStart: ");
                matchLayout.setVisibility(View.GONE);
                writeMsgLayout.setVisibility(View.VISIBLE);
                matchImageLayout.setVisibility(View.VISIBLE);
                setMutualMatchImages(suggestionProfile, myImage, otherImage);
                writeMsg.setHint("Hi " + userName + "...");
                writeMsg.requestFocus();
                // getActivity() is not null-checked here, so this must run while attached.
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(writeMsg, InputMethodManager.SHOW_IMPLICIT);
                DisplayMetrics m = getResources().getDisplayMetrics();
                int maxHeight;
                int marginSide;
                int marginTop;
                float density = m.density;
                // Heights are given in dp and turned into pixels with the screen density. At
                // density 2.0, this yields a 600 px tall main layout with 56 px side and 16 px
                // top/bottom margins.
                maxHeight = (int) (300 * density);
                marginSide = (int) (28 * density);
                marginTop = (int) (8 * density);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                layoutParams.setMargins(marginSide, marginTop, marginSide, marginTop);
                mainLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logr.d("LikesYouProfileFragment", "onAnimationEnd: ");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logr.d("LikesYouProfileFragment", "onAnimationRepeat: ");
            }
        });
        matchLayout.startAnimation(scale_top_anim);
    }

    @Override
    public void hideWriteMessageView() {
        // Undoes showWriteMessageView. It restores the 400 dp height (1200 px at density 3.0) with
        // the same margins, shows the match layout again, clears the text and closes the keyboard
        // using the EditText's window token.
        DisplayMetrics m = getResources().getDisplayMetrics();
        int maxHeight;
        int marginSide;
        int marginTop;
        float density = m.density;
        maxHeight = (int) (400 * density);
        marginSide = (int) (28 * density);
        marginTop = (int) (8 * density);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        layoutParams.setMargins(marginSide, marginTop, marginSide, marginTop);
        mainLayout.setLayoutParams(layoutParams);

        matchLayout.setVisibility(View.VISIBLE);
        writeMsgLayout.setVisibility(View.GONE);
        matchImageLayout.setVisibility(View.GONE);
        writeMsg.setText("");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(writeMsg.getWindowToken(), 0);
    }

    /**
     * While a direct message is being sent, the spinner takes the place of the send button and the
     * tick.
     */
    @Override
    public void showDirectMsgLoader() {
        loader.setVisibility(View.VISIBLE);
        tickMark.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);

    }

    /**
     * Shows the tick, then closes the overlay about one second later through dismissMatchPopUp.
     */
    @Override
    public void messageSent() {
        loader.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        tickMark.setVisibility(View.VISIBLE);
        dismissMatchPopUp();
    }

    @Override
    public void dismissMatchPopupNew() {
        // Returns the composer to its send state but leaves the overlay open.
        loader.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        tickMark.setVisibility(View.GONE);
    }

    @Override
    public void finishView() {
        // Passes the string form of uuid together with "uuid" to setNavigationResult. Because of
        // the string concatenation, a null uuid becomes the text "null". The NavController is
        // looked up from the loader view, so the view must still be bound.
        FragmentExtensionsKt.setNavigationResult(this, "" + uuid, "uuid");
        Navigation.findNavController(loader).popBackStack();
    }

    /**
     * Waits 1000 ms so the tick stays visible, then resets the composer and closes the overlay.
     * hideInstantMatch ends in finishView, so the resets after it run after the back-stack pop has
     * been requested.
     */
    private void dismissMatchPopUp() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logr.d("LikesYouProfileFragment", "startTimer: ");
                            if (mainLayout == null) return;
                            hideWriteMessageView();
                            hideInstantMatch((AppCompatActivity) getContext());
                            writeMsg.setText("");
                            sendButton.setVisibility(View.VISIBLE);
                            tickMark.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logr.d("LikesYouProfileFragment", "onResume");
        // Runs the button setup again, so a changed experiment config is picked up when the screen
        // returns.
        iconCheck();
    }

    private void getData() {
        Bundle extras = getArguments();
        // getArguments() must not be null, or reading these keys throws a NullPointerException.
        // When uuid is empty, match_id, hash and spark_hash start the presenter instead.
        String user_id = extras.getString("match_id");
        String hash = extras.getString("hash");
        String sparkHash = extras.getString("spark_hash");
         source = extras.getString("source");
        likesYou  = extras.getParcelable("likesYou");
        uuid = extras.getString("uuid");
        if (!CollectionUtil.isEmptyValue(uuid)) {
            presenter.showLikesYouProfile(uuid, likesYouFlag);
        } else {
            presenter.start(user_id, hash, sparkHash);
        }
        // Registration happens once per created view and is undone in onDestroyView. Registering
        // again without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.img_cross, R.id.cross_button_two, R.id.like_lay, R.id.img_tick, R.id.spark_lay, R.id.hide, R.id.hide_lay, R.id.send_button_two, R.id.big_img_cross, R.id.big_img_tick, R.id.cross_button, R.id.big_img_spark, R.id.skip_lay, R.id.reject_spark, R.id.accept_spark})
    public void onViewClicked(View view) {
        // One handler serves every listed button, and the presenter works out the action from the
        // view. The typed message is trimmed, so an input of only spaces becomes an empty string.
        presenter.onClick(view, likesYou, position, writeMsg.getText().toString().trim(), source);
    }

    /**
     * Delivered on the main thread. Data that is not an Integer throws ClassCastException on the
     * cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SparkCountEvent event) {
        if (BaseEvent.eventSuccessData(event)) {
            instaSparkCount = (Integer) event.getData();
            // A positive count hides the insta-spark indicator. A count of zero leaves it as it
            // is.
            if (instaSparkCount > 0) {
                ivInstaSpark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads both avatars cropped to circles. The user's own image comes from the stored thumbnail
     * URL and the other person's from their first photo. Either one falls back to a placeholder
     * picked by the current user's gender, so the two placeholders always match each other.
     */
    private void setMutualMatchImages(SuggestionProfile mutualMatch, ImageView myImage, ImageView otherImage) {
        String myImageUrl, otherImageUrl;
        myImageUrl = SPHandler.getString(getContext(), "USER_PROFILE_THUMB");
        otherImageUrl = CollectionUtil.isEmpty(mutualMatch.photos) ? null : mutualMatch.photos.get(0);
        final boolean isMale = Utility.isGenderMale();

        if (!CollectionUtil.isEmptyValue(myImageUrl)) {
            Picasso.get().load(myImageUrl).transform(new CircleTransformation()).into(myImage);
        } else {
            if (isMale) {
                Picasso.get().load(R.drawable.dummy_male).transform(new CircleTransformation()).into(myImage);
            } else {
                Picasso.get().load(R.drawable.dummy_female).transform(new CircleTransformation()).into(myImage);
            }
        }

        if (!CollectionUtil.isEmptyValue(otherImageUrl)) {
            Picasso.get().load(otherImageUrl).transform(new CircleTransformation()).into(otherImage);
        } else {
            if (isMale) {
                Picasso.get().load(R.drawable.dummy_male).transform(new CircleTransformation()).into(otherImage);
            } else {
                Picasso.get().load(R.drawable.dummy_female).transform(new CircleTransformation()).into(otherImage);
            }
        }
    }

    /**
     * Quick 100 ms slide. fillAfter keeps the end position, which the later slide then starts
     * from.
     */
    private void animationBeforeCollide(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translateAnimation.setDuration(100);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
    }

    /**
     * The TranslateAnimation only moves what is drawn. The shake is a separate ObjectAnimator on
     * the translationX property, running through 0, 10, -10, 5, -5, 0 in 10 ms, about 2 ms per
     * step.
     */
    private void animationAfterCollide(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);

        float xTranslate = 0F;
        long duration = 10L;

        // Short horizontal shake after the two profiles meet
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "translationX", xTranslate, 10F, -10F, 5F, -5F, 0F);
        xAnim.setDuration(duration);
        xAnim.start();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportProfileEvent event) {
        // When a report succeeds, the profile is hidden and the action is recorded at the shared
        // static position.
        if (BaseEvent.eventSuccessData(event)) {
            presenter.hideLikesYouProfile();
            presenter.markActionLikesYou(position);
        }
    }

}
