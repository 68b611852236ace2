/*
 * Runs the home screen. On create it fetches the user config, then uses it to choose what fills
 * the screen: suggestions, the likes-you list, a selfie verification step, or a hand-off to the
 * profile screen. The config also sets up the toolbar's promo icon, unread badge and likes-you
 * toggle. A few flags (likesYouState, toggleClickCount, toggleChangeFromCode, isSuggestionPage,
 * onlySuggestionRefresh) tell setDefaultFragment and attachLikesYouFragment whether to build a new
 * fragment or just show and hide the ones already added. EventBus events refresh counts and open
 * purchase dialogs, the rating sheet and the language picker. Play in-app updates, three lazily
 * created billing controllers and a locale restart are handled here too.
 */
package com.brivonex.android.v2.app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.model.InAppData;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.analytics.BrivoNexEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.activities.TMSelectActivity;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.custom.BannerView;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.LanguageEvent;
import com.brivonex.android.base.LikesYouCountEvent;
import com.brivonex.android.base.LikesYouEvent;
import com.brivonex.android.base.NitroCountEvent;
import com.brivonex.android.base.RatingEvent;
import com.brivonex.android.base.SelectEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.base.SuggestionRefreshEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.PhotoConfig;
import com.brivonex.android.io.model.RatingModel;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.app.billing.GoogleBillingController;
import com.brivonex.android.v2.app.billing.PaymentFlowListener;
import com.brivonex.android.v2.app.billing.PaytmBillingController;
import com.brivonex.android.v2.app.billing.UPIBillingController;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.app.home.emailverification.EmailVerificationDialog;
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper;
import com.brivonex.android.v2.app.home.likesyou.LikesYouFragment;
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity;
import com.brivonex.android.v2.app.home.nitro.NitroDialogFragment;
import com.brivonex.android.v2.app.home.noticeboard.NoticeBoardDialog;
import com.brivonex.android.v2.app.home.phoneverification.PhoneVerificationDialog;
import com.brivonex.android.v2.app.home.sidemenu.SideMenuFragment;
import com.brivonex.android.v2.app.newonboarding.utils.ProfileViewCallback;
import com.brivonex.android.v2.app.packages.SelectDialogFragment;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.FragmentHelper;
import com.brivonex.android.v2.utils.LocaleManager;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v3.UtilFunctions;
import com.brivonex.android.v3.home.suggestions.ui.NewSuggestionsFragment;
import com.brivonex.android.v3.selfieverification.fragments.ResponseVerification;
import com.brivonex.android.v3.selfieverification.fragments.StepOneVerification;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner;
import com.brivonex.android.v4.ratingus.ui.main.view.RatingUsFragment;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the install-state listener for Play updates, as the click handler for the language rows
 * and rating button, as the payment sink for child purchase screens, as the profile refresh
 * callback and as the packages sheet launcher.
 */
public class HomeActivity extends BaseActivity
        implements InstallStateUpdatedListener, View.OnClickListener, PaymentFlowListener, ProfileViewCallback,OnPackageInvokeListner {


    /**
     * Views of the in-layout rating pop-up; handleRatingSubmission moves them from the star stage
     * to the feedback stage, and hideRatingPopUp puts them back to the first stage.
     */
    @BindView(R.id.inform_tv)
    View inform_tv;
    @BindView(R.id.rate_us_tv)
    TextView rate_us_tv;
    @BindView(R.id.tell_us_tv)
    View tell_us_tv;
    @BindView(R.id.rating_container)
    View rating_container;
    @BindView(R.id.rating_logo)
    ImageView ratingLogo;
    @BindView(R.id.rating_stars)
    RatingBar rating_stars;

    @BindView(R.id.rating_pop_up_layout)
    View ratingPopUp;
    @BindView(R.id.feedback_edit_text)
    EditText feedback_edit_text;

    @BindView(R.id.may_be_later_tv)
    TextView may_be_later_tv;

    /**
     * Rows and ticks of the language picker; after englishLanguageSelected or
     * hindiLanguageSelected runs, one tick is visible and the other is gone.
     */
    @BindView(R.id.hindi_tick_icon)
    ImageView hindiTickIcon;

    @BindView(R.id.english_tick_icon)
    ImageView englishTickIcon;
    @BindView(R.id.english_layout)
    RelativeLayout englishLayout;
    @BindView(R.id.hindi_layout)
    RelativeLayout hindiLayout;
    @BindView(R.id.lang_selector_layout)
    RelativeLayout langSelectorLayout;


    /**
     * While true, onBackPressed returns at once, so back cannot close the rating pop-up;
     * hideRatingPopUp clears it.
     */
    private boolean ratingPopUpVisible;

    /**
     * True while the likes-you list is the visible screen; markLikesYouToggleOn sets it, and
     * markLikesYouToggleOff, back, and the select and refresh events clear it.
     */
    private boolean likesYouState = false;
    /**
     * Second stage of the rating flow: once true, the next tap on may_be_later_tv posts the rating
     * together with the typed feedback.
     */
    private boolean feedbackEditTextVisibility;
    /**
     * When false, the rating button acts as cancel and closes the pop-up.
     */
    private boolean submitEnabled;
    /**
     * Dialog action listeners rebuilt on every onResume by the buy*Dialog methods and handed to
     * the purchase dialogs opened by the spark, select, likes-you and nitro events.
     */
    private SimpleDialogFragment.SimpleDialogActionListener mSimpleDialogActionListener;
    private SelectDialogFragment.SimpleDialogActionListener mSelectDialogActionListener;
    private NitroDialogFragment.SimpleDialogActionListener mNitroDialogActionListener;

    /**
     * Toolbar promo icon: its image comes from toolbarFlags.imageUrl, its size from
     * setWidthHeight, and a tap runs toolbarFlagAction.
     */
    @BindView(R.id.ivLikedByYou)
    ImageView instaDiscountIcon;

    /**
     * Likes-you toggle; its off text shows the likes count or a heart image, and its checked state
     * follows likesYouState through the mark methods.
     */
    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;

    /**
     * Each of the side menu, suggestions list and likes-you list has its own frame. Switching
     * between the last two can therefore be a show and hide instead of a replace.
     * fragment_container holds the verification screens added by pushFragment.
     */
    @BindView(R.id.sidebar_frame)
    FrameLayout sidebarFrame;

    @BindView(R.id.suggestion_frame)
    FrameLayout suggestionFrame;

    @BindView(R.id.select_quiz_frame)
    FrameLayout selectQuizFrame;

    @BindView(R.id.likes_me_frame)
    FrameLayout likesFrame;

    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;


    /**
     * Assigned only in replaceFragment and returned by fragmentToShow, so it is null until the
     * suggestions screen is first built.
     */
    private NewSuggestionsFragment newSuggestionsFragment;
    /**
     * Assigned only in attachLikesYouFragment, so it stays null until the likes-you list is first
     * opened.
     */
    private LikesYouFragment likesYouFragment;

    /**
     * Drawer holding sidebar_frame; onBackPressed closes it before trying any other back action.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;


    /***************************Instantiating Fragments*********************/

    private SideMenuFragment sideMenuFragment;



    /************************** Bind More Views *****************************/

    @BindView(R.id.action_bar_liked_by_you)
    RelativeLayout actionBarLikedByYou;

    /**
     * Title shown in place of the toggle when the config disables likes-you.
     */
    @BindView(com.karumi.dexter.R.id.action_bar_title)
    TextView actionBarTitle;

    /**
     * Conversations button; each resume makes it visible, and showUnreadMsgCount controls its
     * badge.
     */
    @BindView(R.id.action_bar_conversations)
    View unreadMsgCount;

    @BindView(R.id.action_bar_conversations_badge)
    TextView conversationsBadge;

    /**
     * Binding handle returned by ButterKnife.bind in onCreate.
     */
    Unbinder unbinder;

    /**
     * Raised by every checked change of the toggle, including changes made from code, and by each
     * likesYouToggleAction call. Above 1, it makes setDefaultFragment and attachLikesYouFragment
     * show and hide kept fragments instead of building new ones. Example: the first tap on makes
     * it 1, so the likes-you frame is built; tapping off makes it 2, so suggestions is shown and
     * likes-you hidden.
     */
    private int toggleClickCount = 0;
    /**
     * Set around setChecked calls made from code. The checked-change listener still counts the
     * change but skips its own fragment switch, because the caller does that itself.
     */
    private boolean toggleChangeFromCode = false;
    /**
     * Last count received in a LikesYouCountEvent; a zero blanks the toolbar text.
     */
    int likesYouCount = 0;
    /**
     * Both flags are copied from each SuggestionRefreshEvent before setDefaultFragment reads them.
     * isSuggestionPage makes it show the kept suggestions fragment. onlySuggestionRefresh makes it
     * rebuild suggestions once and is then reset.
     */
    private boolean isSuggestionPage = false;
    private boolean onlySuggestionRefresh = false;

    @Override
    protected void onStart() {
        super.onStart();
        Logr.d("HomeActivity", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logr.d("HomeActivity", "onStop");
    }

    /**
     * Undoes both registrations made in onCreate, so events and install-state callbacks no longer
     * reach this instance after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logr.d("HomeActivity", "onDestroy");
        EventBus.getDefault().unregister(this);
        appUpdateManager.unregisterListener(this);
    }

    /**
     * Request code for every Play update flow started here; onActivityResult matches results
     * against it.
     */
    private final int REQUEST_CODE_APP_UPDATE = 1001;
    private AppUpdateManager appUpdateManager;
    private final boolean appUpdate = true;
    /**
     * Zoom-in animation that setupConfig starts on the promo icon once a config has been applied.
     */
    private Animation animBlink;

    /**
     * Order matters. Views are bound before anything touches them, and the update manager exists
     * before onResume and onDestroy use it. EventBus registration happens before getIntentData
     * starts the config fetch that builds the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logr.d("HomeActivity", "onCreate");
        setContentView(R.layout.activity_home);
        unbinder = ButterKnife.bind(this);
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(HomeActivity.this);

        appUpdateManager.registerListener(this);
        EventBus.getDefault().register(this);


        // Decides from the launch intent whether to fetch the config, and passes any notification
        // package on to RedirectionHelper.
        getIntentData(getIntent());
        setupOnCreate();
    }

    /**
     * Wiring that needs only bound views, not the config, so it runs straight after binding.
     */
    private void setupOnCreate() {
        Utility.disableScreenShot(this);
        setupUnreadMsgIcon();
        setupInstaDiscountIcon();
        registerMoengageInAppListener();

        // Only the two language rows get this activity as their click listener here.
        hindiLayout.setOnClickListener(this);
        englishLayout.setOnClickListener(this);

    }

    @BindView(R.id.toolbarLayout)
    Toolbar toolbar;

    /**
     * setup the unread message icon
     */
    private void setupUnreadMsgIcon() {
        // A tap only records an analytics event; no navigation is done in this listener.
        unreadMsgCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("message_clicked");
            }
        });
    }


    /**
     * Converts both sizes from dp to pixels for the promo icon, then requests a layout so the new
     * size takes effect. setDefaultFragment passes 88 by 32 dp with the new suggestions screen
     * experiment and 50 by 50 dp without it.
     */
    public void setWidthHeight(int widthDp, int heightDp) {
        instaDiscountIcon.getLayoutParams().height = UtilFunctions.Companion.convertDipToPx(HomeActivity.this, heightDp);
        instaDiscountIcon.getLayoutParams().width = UtilFunctions.Companion.convertDipToPx(HomeActivity.this, widthDp);
        instaDiscountIcon.requestLayout();

    }

    private void setupInstaDiscountIcon() {
        instaDiscountIcon.setOnClickListener(view -> toolbarFlagAction());
    }

    /**
     * Adds an in-app message listener whose callbacks only log the shown or dismissed message
     * data.
     */
    private void registerMoengageInAppListener() {
        MoEInAppHelper.getInstance().addInAppLifeCycleListener(new InAppLifeCycleListener() {
            @Override
            public void onShown(@Nullable InAppData inAppData) {
                Logr.d("HomeActivity", "onShown:" + inAppData);
            }

            @Override
            public void onDismiss(@Nullable InAppData inAppData) {
                Logr.d("HomeActivity", "onDismiss:" + inAppData);
            }


        });
    }

    /**
     * With a non-empty toolbar action in the config, records the click and hands the action to
     * RedirectionHelper. It passes source "toolbar" and this intent's extras.
     */
    private void toolbarFlagAction() {
        if (userConfig != null && userConfig.toolbarFlags != null) {
            if (!CollectionUtil.isEmptyValue(userConfig.toolbarFlags.action)) {
                Analytics.promoIconClicked(userConfig.toolbarFlags.action);
                new RedirectionHelper(HomeActivity.this, userConfig.toolbarFlags.action, true, "toolbar", getIntent().getExtras()).redirect();
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putString("comingFrom", "menu");
            }
        } else {
            Bundle bundle = new Bundle();

            bundle.putString("comingFrom", "menu");
        }

    }

    /**
     * Flips between the likes-you list and the default screen for notification launches, and
     * raises toggleClickCount as a tap would. isSelect is passed on so attachLikesYouFragment may
     * redirect to the package named in the intent.
     */
    private void likesYouToggleAction(boolean isSelect) {
        toggleClickCount++;
        if (!likesYouState) {
            attachLikesYouFragment(false, isSelect);
            markLikesYouToggleOn();
            Logr.d("HomeActivity", "likesYouToggleOn: ");
        } else {
            // The flag lets the toggle listener count the uncheck done inside
            // markLikesYouToggleOff without switching screens; setDefaultFragment below does the
            // switch.
            toggleChangeFromCode = true;
            markLikesYouToggleOff();
            toggleChangeFromCode = false;
            setDefaultFragment();
            Logr.d("HomeActivity", "likesYouToggleOff: ");
        }
    }

    /*******************
     * User Config Api
     **********************/

    UserConfig userConfig;

    /**
     * Fetches the user config. If the select quiz is unplayed, the user is sent to the quiz screen
     * and this screen is not built. Otherwise the config is stored app-wide, two flags are saved,
     * the toolbar and dialogs are set up, the first fragment is chosen and the side menu is added.
     * On error only a toast is shown.
     */
    private void callUserConfigApi() {


        UserConfig.asModel(new ModelListener<UserConfig>() {
            @Override
            public void onResponse(final UserConfig config) {
                Logr.d("HomeActivity", "onResponse: config" + config.toJson());
                // The response can arrive after the activity is destroyed; in that case it is only
                // logged and nothing touches views or fragments.
                if (HomeActivity.this.isDestroyed()) {
                    Logr.d("HomeActivity", "Config onResponse: Home Activity Destroyed");
                } else {
                    if (config.select != null && !config.select.quizPlayed) {
                        Intent intent = new Intent(HomeActivity.this, TMSelectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "select_purchase");
                        bundle.putBoolean("start_quiz", true);
                        intent.putExtras(bundle);
                        // REORDER_TO_FRONT brings an existing quiz activity forward instead of
                        // stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    } else {
                        // Stored in app state before setupConfig and initView run, because parts
                        // of both read the config back from app state rather than from this
                        // parameter.
                        BrivoNexApplication.getInstance().getAppState().setUserConfig(config);
                        SPHandler.setBool(HomeActivity.this.getApplicationContext(), "DISCOVERY_OPTION_PERSISTANT", config.stealthConfig.activeStealth);
                        SPHandler.setBool(HomeActivity.this.getApplicationContext(), "face_cropping_enabled", config.faceCroppingEnabled);


                        setupConfig(config);
                        initView();

                        // The side menu goes into sidebar_frame only after initView has chosen the
                        // main screen.
                        sideMenuFragment = new SideMenuFragment();

                        FragmentHelper.addFragment(HomeActivity.this, sideMenuFragment, R.id.sidebar_frame);
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.error(HomeActivity.this, ErrorHelper.getMsg(error));
            }
        });
    }


    /**
     * Applies a fetched config. It keeps the config in the field and in UserConfig, sets up the
     * likes-you toggle, reports experiment flags and opens verification dialogs. It also saves
     * spark, nitro, unread and icon values, loads the promo icon, and shows at most one of a
     * banner, a browser chooser or a notice-board dialog.
     */
    private void setupConfig(final UserConfig userConfigLocal) {

        userConfig = userConfigLocal;

        UserConfig.setUserConfig(userConfig);

        setupLikesYouIcon();

        Map<String, String> map = null;

        if (userConfig.experiment != null) {
            // Converts the experiment object to JSON and back into a string map, so the analytics
            // event receives flat key and value pairs.
            map = new Gson().fromJson(userConfig.experiment.toJson(), new TypeToken<HashMap<String, String>>() {
            }.getType());
            Logr.d("HomeActivity", "map :" + map);
            Analytics.experimentEvent(map);
        }

        /***********************EmailVerification************************/


        emailVerification(userConfig);


        if (userConfig.sparkCounter != null) {
            // sparkCount arrives as text and is parsed here; text that is not a whole number
            // throws NumberFormatException.
            SparksHandler.insertSparks(this, Integer.parseInt(userConfig.sparkCounter.sparkCount));
        }

        if (userConfig.nitroSubscription != null) {
            User.getAppInstance().getSharedPrefManager().saveString("RIGID_FIELD_NITRO_COUNT", String.valueOf(userConfig.nitroSubscription.remainingCount));
        }

        // The count is saved as text and read back by showUnreadMsgCount, which hides the badge
        // for empty text or "0".
        User.getAppInstance().getSharedPrefManager().saveString("UNREAD_CONVERSATIONS", String.valueOf(userConfig.unreadMessages));
        showUnreadMsgCount();

        // An empty missTm clears the stored icon by saving null under the same key.
        if (!CollectionUtil.isEmptyValue(userConfig.missTm)) {
            User.getAppInstance().getSharedPrefManager().saveString("MISS_TM_ICON", userConfig.missTm);
        } else User.getAppInstance().getSharedPrefManager().saveString("MISS_TM_ICON", null);

        if (userConfig.toolbarFlags != null) {

            // With the new suggestions screen experiment, the image is loaded without fit().
            // Otherwise Picasso's fit() resizes it to the view's bounds.
            if (BrivoNexApplication.getInstance().getAppState().getUserConfig().experimentSuggestionNewScreen) {
                if (!TextUtils.isEmpty(userConfig.toolbarFlags.imageUrl)) {
                    Picasso.get().load(userConfig.toolbarFlags.imageUrl).noFade().into(instaDiscountIcon);
                }
            } else {
                if (!TextUtils.isEmpty(userConfig.toolbarFlags.imageUrl)) {
                    Picasso.get().load(userConfig.toolbarFlags.imageUrl).fit().noFade().into(instaDiscountIcon);
                }
            }

            // A full-screen banner takes priority. Only without one is the notice board shown: in
            // a browser chooser when it has a URL, and as a dialog when it does not.
            if (!TextUtils.isEmpty(userConfig.toolbarFlags.fullScreenImage)) {
                BannerView.newInstance(userConfig.toolbarFlags.fullScreenImage, userConfig.toolbarFlags.action).show(getSupportFragmentManager(), BannerView.class.getName());
            } else if (userConfig.noticeBoard != null) {
                if (userConfig.noticeBoard.url != null) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(userConfig.noticeBoard.url));
                    startActivity(Intent.createChooser(browserIntent, "Browse with"));
                } else {
                    NoticeBoardDialog.open(this, userConfig.noticeBoard);
                }
            }
        }

        // The promo container is made visible and the icon animated only here, once a config has
        // been applied.
        animBlink = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom_in);
        actionBarLikedByYou.setVisibility(View.VISIBLE);
        instaDiscountIcon.startAnimation(animBlink);

    }

    /**
     * Chooses the first screen. A verification engine in the config pushes the selfie step, or the
     * result screen when a selfie status exists. Then, if the user must add a photo and the new
     * photo flow is off, the profile screen opens and this activity finishes. In all other cases
     * the default suggestions screen is set up.
     */
    private void initView() {


        User user = BrivoNexApplication.getInstance().getAppState().getUser();
        // This local hides the field, but both point to the same config, since callUserConfigApi
        // put it in app state before calling here.
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (userConfig.verificationEngine != null) {
            if (userConfig.verificationEngine.getSelfieStatus() == null) {
                BrivoNexEvent.BrivoNexScreenNames.selfieSource = "home_screen";
                Bundle bundle = new Bundle();
                bundle.putString("state", "HomeActivity");
                // The verification screen is pushed into fragment_container with a back-stack
                // entry, on top of the frames set up below.
                pushFragment(new StepOneVerification(), bundle);
            } else {
                BrivoNexEvent.BrivoNexScreenNames.selfieSource = "home_screen";
                Bundle bundle = new Bundle();
                bundle.putString("image", userConfig.verificationEngine.getSelfieStatus().getSelfieImage());
                bundle.putString("status", userConfig.verificationEngine.getSelfieStatus().getStatus());
                bundle.putString("message", userConfig.verificationEngine.getSelfieStatus().getMessage());
                pushFragment(new ResponseVerification(), bundle);
            }
        }

        if (user != null && user.photoConfig != null) {
            PhotoConfig photoConfig = user.photoConfig;
            if (photoConfig.askPicture) {
                // The new photo flow keeps the user here on the default screen and skips the
                // profile screen.
                if (photoConfig.newFlow) {
                    setDefaultFragment();

                    return;
                }

                // Both branches open the profile screen with the same title and then finish. Only
                // the last flag differs: true when the user's gender is set and male.
                if (Utility.isSet(user.gender) && Utility.isGenderMale()) {


                    NewMyProfileActivity.startMyProfileActivity(HomeActivity.this, getResources().getString(R.string.how_i_look), true, true);
                    finish();
                    return;

                } else {
                    NewMyProfileActivity.startMyProfileActivity(HomeActivity.this, getResources().getString(R.string.how_i_look), true, false);
                    finish();

                    return;
                }
            }
        }


        setDefaultFragment();
    }

    /**
     * Returns the suggestions fragment whatever the flag is; the result is null until
     * replaceFragment has run.
     */
    private Fragment fragmentToShow(Boolean experiment) {
        return newSuggestionsFragment;
    }

    /**
     * Builds a new suggestions fragment on every call, gives it to FragmentHelper for
     * suggestion_frame, and keeps the reference that fragmentToShow returns.
     */
    private void replaceFragment() {
        newSuggestionsFragment = NewSuggestionsFragment.Companion.newInstance(true, "suggestion_screen");
        FragmentHelper.replaceFragment(this, newSuggestionsFragment, R.id.suggestion_frame);

    }


    /**
     * Returns to suggestions, checking four cases in order. After a suggestion-page refresh, it
     * shows the kept suggestions and hides likes-you. For a suggestions-only refresh, it rebuilds
     * suggestions once. After more than one toggle change, it shows and hides the kept fragments.
     * Otherwise it rebuilds suggestions. Example: on first load the count is 0 and both flags are
     * false, so the last case builds the fragment.
     */
    private void setDefaultFragment() {

        // Unchecks the toggle so its state matches the screen about to show. Callers that must
        // keep the listener from switching screens set toggleChangeFromCode around their own
        // uncheck first.
        markLikesYouToggleOff();
        boolean experiment = BrivoNexApplication.getInstance().getAppState().getUserConfig().experimentSuggestionNewScreen;
        if (experiment) {
            setWidthHeight(88, 32);
        } else setWidthHeight(50, 50);

        if (isSuggestionPage) {
            // In this case and the toggle case, both fragments stay added and only their
            // visibility changes, in two separate commits.
            getSupportFragmentManager().beginTransaction().show(fragmentToShow(experiment)).commit();
            getSupportFragmentManager().beginTransaction().hide(likesYouFragment).commit();
        } else if (onlySuggestionRefresh) {
            if (likesYouFragment != null) {
                // commitAllowingStateLoss lets the hide go through even if state was already
                // saved, but then the hide is not part of the saved state.
                getSupportFragmentManager().beginTransaction().hide(likesYouFragment).commitAllowingStateLoss();
                replaceFragment();

            } else
                replaceFragment();
            // Reset so the next setDefaultFragment call does not rebuild the suggestions fragment
            // again.
            onlySuggestionRefresh = false;
        } else if (toggleClickCount > 1) {
            if (fragmentToShow(experiment) != null) {
                getSupportFragmentManager().beginTransaction().show(fragmentToShow(experiment)).commit();
                getSupportFragmentManager().beginTransaction().hide(likesYouFragment).commit();
            }
        } else {
            replaceFragment();
        }
    }

    /**
     * Email and phone are checked independently, so both dialogs are added when the config asks
     * for both.
     */
    private void emailVerification(UserConfig userConfig) {
        if (userConfig != null && userConfig.captureData != null) {
            if (userConfig.captureData.askEmail) {
                showEmailVerificationDialog();
            }

            if (userConfig.captureData.askPhoneNumber) {
                showPhoneVerificationDialog();
            }
        }
    }

    private void showEmailVerificationDialog() {
        EmailVerificationDialog emailVerificationDialog = new EmailVerificationDialog();
        // Added through the platform fragment manager rather than the support one used elsewhere.
        // commitAllowingStateLoss keeps the add from throwing if state was saved before the config
        // response arrived.
        getFragmentManager().beginTransaction().add(emailVerificationDialog, "EmailVerificationDialog").commitAllowingStateLoss();
    }

    private void showPhoneVerificationDialog() {
        PhoneVerificationDialog phoneVerificationDialog = new PhoneVerificationDialog();
        getFragmentManager().beginTransaction().add(phoneVerificationDialog, "phoneVerificationDialog").commitAllowingStateLoss();
    }

    /**
     * Back is handled in priority order. It is ignored while the rating pop-up is up, closes an
     * open drawer, leaves the likes-you list for the default screen, and only otherwise falls
     * through to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (ratingPopUpVisible) {
            return;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (likesYouState) {
            // Same pattern as likesYouToggleAction: the flag lets the listener count the uncheck
            // without switching screens itself.
            toggleChangeFromCode = true;
            markLikesYouToggleOff();
            toggleChangeFromCode = false;
            setDefaultFragment();
            likesYouState = false;

        } else super.onBackPressed();

    }


    /**
     * Runs on every return to the screen. It refreshes the unread badge, rebuilds the dialog
     * listeners, requests a Play update as the config directs, reads the launch intent for a
     * likes-you notification, and queries the update state twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logr.d("HomeActivity", "onResume");

        unreadMsgCount.setVisibility(View.VISIBLE);
        showUnreadMsgCount();
        buySparkDialog();
        buySelectDialog();
        buyNitroDialog();
        inAppUpdateRequest();
        openLikesYouFromNotification();
        // A flexible update that is already downloaded, for example while this screen was stopped,
        // gets its restart snackbar again here.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            }
        });


        // An immediate update started earlier and still in progress is restarted in immediate
        // mode. Any exception while starting it is swallowed.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            info,
                            AppUpdateType.IMMEDIATE,
                            HomeActivity.this,
                            REQUEST_CODE_APP_UPDATE);
                } catch (Exception ignored) {

                }

            }
        });

    }

    /**
     * The config's versionUpdate picks the flow: "soft" in any case asks Play for a flexible
     * update, "hard" for an immediate one, and any other or empty value does nothing. Either flow
     * starts only when Play reports an update available; otherwise the availability is logged.
     * Before the config is loaded, nothing happens.
     */
    private void inAppUpdateRequest() {

        if (BrivoNexApplication.getInstance().getAppState().getUserConfig() != null && !CollectionUtil.isEmptyValue(BrivoNexApplication.getInstance().getAppState().getUserConfig().versionUpdate)) {
            if (BrivoNexApplication.getInstance().getAppState().getUserConfig().versionUpdate.equalsIgnoreCase("soft")) {
                Logr.d("HomeActivity", "inAppUpdateRequest1: " + BrivoNexApplication.getInstance().getAppState().getUserConfig().versionUpdate);
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        try {
                            // Request a flexible update.
                            appUpdateManager.startUpdateFlowForResult(
                                    // Pass the intent that is returned by 'getAppUpdateInfo()'
                                    info,
                                    AppUpdateType.FLEXIBLE,
                                    // The current activity making the update request
                                    HomeActivity.this,
                                    // Include a request code to later monitor this update request.
                                    REQUEST_CODE_APP_UPDATE);
                        } catch (IntentSender.SendIntentException e) {
                            Log.d("HomeActivity", "App Update Debug: inAppUpdateRequest soft exception " + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("HomeActivity", "App Update Debug: inAppUpdateRequest soft values " + info.updateAvailability() + UpdateAvailability.UPDATE_AVAILABLE);
                        Log.d("HomeActivity", "App Update Debug: inAppUpdateRequest soft isUpdateTypeAllowed " + info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE));
                    }
                });
            } else if (BrivoNexApplication.getInstance().getAppState().getUserConfig().versionUpdate.equalsIgnoreCase("hard")) {
                Logr.d("HomeActivity", "inAppUpdateRequest2: " + BrivoNexApplication.getInstance().getAppState().getUserConfig().versionUpdate);
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        try {
                            // Request an immediate update.
                            appUpdateManager.startUpdateFlowForResult(
                                    // Pass the intent that is returned by 'getAppUpdateInfo()'
                                    info,
                                    AppUpdateType.IMMEDIATE,
                                    // The current activity making the update request
                                    HomeActivity.this,
                                    // Include a request code to later monitor this update request.
                                    REQUEST_CODE_APP_UPDATE);
                        } catch (IntentSender.SendIntentException e) {
                            Log.d("HomeActivity", "App Update Debug: inAppUpdateRequest hard exception " + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("HomeActivity", "App Update Debug: inAppUpdateRequest hard values " + info.updateAvailability() + UpdateAvailability.UPDATE_AVAILABLE);
                        Log.d("HomeActivity", "App Update Debug: inAppUpdateRequest hard isUpdateTypeAllowed " + info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
                    }
                });
            }
        }
    }

    /**
     * Called once from getIntentData. A packageType extra in the launch intent goes to
     * RedirectionHelper with source push_notification, but only if app state already holds a
     * config. The fetch started just before this call is asynchronous.
     */
    private void openNotificationPackages() {
        if (getIntent().getExtras() != null) {
            String packageType = getIntent().getExtras().getString("packageType");

            if (!CollectionUtil.isEmptyValue(packageType) && BrivoNexApplication.getInstance().getAppState().getUserConfig() != null) {


                new RedirectionHelper(HomeActivity.this, packageType, true, "push_notification", getIntent().getExtras()).redirect();

            }

        }
    }

    /**
     * Maps the packageType extra, ignoring case: likes_you_page opens likes-you without a
     * redirect, while selectplus and likes_you also let attachLikesYouFragment redirect to that
     * package. Any other value does nothing.
     */
    private void openLikesYouFromNotification() {
        if (getIntent().getExtras() != null) {
            String packageType = getIntent().getExtras().getString("packageType");

            if (!CollectionUtil.isEmptyValue(packageType) && BrivoNexApplication.getInstance().getAppState().getUserConfig() != null) {

                if (packageType.equalsIgnoreCase("likes_you_page"))
                    likesYouToggleAction(false);

                else if (packageType.equalsIgnoreCase("selectplus"))
                    likesYouToggleAction(true);

                else if (packageType.equalsIgnoreCase("likes_you"))
                    likesYouToggleAction(true);

            }

        }
    }

    /**
     * The badge shows for any stored text except empty or "0"; for example "3" shows it and "0"
     * hides it.
     */
    private void showUnreadMsgCount() {
        String unreadMsgCount = SPHandler.getString(this, "UNREAD_CONVERSATIONS");
        if (!CollectionUtil.isEmptyValue(unreadMsgCount) && !unreadMsgCount.equalsIgnoreCase("0"))
            conversationsBadge.setVisibility(View.VISIBLE);
        else conversationsBadge.setVisibility(View.GONE);
    }


    /**
     * Without extras the config is always fetched. With extras it is fetched only when
     * fetchMatches is true, so a launch whose extras lack that flag skips the fetch.
     */
    private void getIntentData(Intent incomingIntent) {
        if (incomingIntent.getExtras() != null) {
            boolean shouldCallApi = incomingIntent.getExtras().getBoolean("fetchMatches", false);
            if (shouldCallApi) {
                callUserConfigApi();
            }
        } else callUserConfigApi();

        openNotificationPackages();

    }


    /**
     * Applies a new spark balance. After a purchase, it shows the confirmation dialog with the
     * sparks added and the new total. It then passes the balance to the side menu and the event to
     * the suggestions fragment, each only if it exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(SparkCountEvent event) {
        boolean experiment = BrivoNexApplication.getInstance().getAppState().getUserConfig().experimentSuggestionNewScreen;
        Logr.d("HomeActivity", "SparkCountEvent: ");
        if (BaseEvent.eventSuccessData(event)) {
            // Get the spark count and update UI
            int sparkBalance = (int) event.getData();
            boolean buySpark = event.isBuySpark();

            int sparkAdded = event.getNewSparkAdded();
            if (buySpark) {
                SimpleDialogFragment simpleDialogFragment =
                        SimpleDialogFragment.newInstance(
                                SimpleDialogFragment.getSimpleDialogModal(this, 3, sparkAdded, sparkBalance)
                        );
                // Display the dialog
                FragmentHelper.addFragmentOnBackStack(this, simpleDialogFragment, R.id.spark_dialog_container);
                simpleDialogFragment.registerListener(mSimpleDialogActionListener);
            }
            if (sideMenuFragment != null)
                sideMenuFragment.refreshSparkCount(sparkBalance);

            if (fragmentToShow(experiment) != null) {
                newSuggestionsFragment.onEvent(event);
            }
        }
    }

    /**
     * When select becomes active, leaves likes-you mode, refetches the user and refreshes the side
     * menu's select section. After a purchase it also shows a dialog: the extended text when
     * sideCta reads "Renew Now" ignoring case, and the activated text otherwise. The drawer is
     * invalidated in every case so it redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(SelectEvent event) {
        Logr.d("HomeActivity", "Select Update Event called" + event.getData().toString());
        if (BaseEvent.eventSuccessData(event)) {
            boolean isSelect = (Boolean) event.getData();
            boolean isBuySelect = event.isBuySelect();

            Logr.d("HomeActivity", "Select Update Event data" + isSelect);
            if (isSelect) {
                likesYouState = false;

                // update sidemenu icon
                User.fetchUserData(new ModelListener<User>() {
                    @Override
                    public void onResponse(User user) {
                        User.setUser(user);
                        if (sideMenuFragment != null) {
                            sideMenuFragment.showSelectContainer(user, getApplicationContext());
                        }
                        if (isBuySelect) {
                            if (user.select.sideCta.equalsIgnoreCase("Renew Now")) {
                                SelectDialogFragment simpleDialogFragment =
                                        SelectDialogFragment.newInstance(getResources().getString(R.string.your_tm_select_experience_extended), R.drawable.menu_select_icon);
                                // Display the dialog
                                FragmentHelper.addFragmentOnBackStack(HomeActivity.this, simpleDialogFragment, R.id.select_dialog_container);
                                simpleDialogFragment.registerListener(mSelectDialogActionListener);
                            } else {
                                SelectDialogFragment simpleDialogFragment =
                                        SelectDialogFragment.newInstance(getResources().getString(R.string.your_tm_select_experience_activated), R.drawable.menu_select_icon);
                                // Display the dialog
                                FragmentHelper.addFragmentOnBackStack(HomeActivity.this, simpleDialogFragment, R.id.select_dialog_container);
                                simpleDialogFragment.registerListener(mSelectDialogActionListener);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.error(HomeActivity.this, ErrorHelper.getMsg(error));
                    }
                });

            }
        }
        drawerLayout.invalidate();

    }

    /**
     * Copies the event's two flags into fields before setDefaultFragment reads them, then leaves
     * likes-you mode whether or not a refresh was requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(SuggestionRefreshEvent event) {
        Logr.d("HomeActivity", "onEvent: " + event.getData().toString());
        if (BaseEvent.eventSuccessData(event)) {
            Logr.d("HomeActivity", "Refresh Bus");
            boolean isRefresh = (Boolean) event.getData();
            isSuggestionPage = event.isSuggestionPage();
            onlySuggestionRefresh = event.isOnlySuggestionRefresh();
            // Get the refresh boolean and refresh is true then refresh
            if (isRefresh) {
                setDefaultFragment();
            }
            likesYouState = false;
        }
    }

    /**
     * Passes the new boost balance to the side menu and, for a positive balance, shows a dialog
     * with the count formatted into its text. Zero or less shows no dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(NitroCountEvent event) {
        if (BaseEvent.eventSuccessData(event)) {
            int nitroBalance = (int) event.getData();
            sideMenuFragment.refreshNitroCount(nitroBalance);
            if (nitroBalance > 0) {
                NitroDialogFragment simpleDialogFragment =
                        NitroDialogFragment.newInstance(String.format(getResources().getString(R.string.your_boost_experience_is), nitroBalance), R.drawable.nitros_credit_icon);
                // Display the dialog
                FragmentHelper.addFragmentOnBackStack(this, simpleDialogFragment, R.id.select_dialog_container);
                simpleDialogFragment.registerListener(mNitroDialogActionListener);
            }
        }
    }

    /**
     * Sets up the action listener of the spark purchase dialog.
     */
    private void buySparkDialog() {
        // Reacts only to request code 3. It sets RESULT_OK on this activity and removes the dialog
        // in spark_dialog_container.
        mSimpleDialogActionListener = new SimpleDialogFragment.SimpleDialogActionListener() {
            @Override
            public void onActionButtonClicked(int requestCode) {
                if (requestCode == 3) {
                    setResult(Activity.RESULT_OK);
                    FragmentHelper.removeFragment(HomeActivity.this, R.id.spark_dialog_container);
                }
            }
        };
    }

    /**
     * Sets up the action listener of the select purchase dialog.
     */
    private void buySelectDialog() {
        // Reacts only to request code 1 and removes what is in select_dialog_container, a
        // container the select, likes-you and nitro dialogs all use.
        mSelectDialogActionListener = new SelectDialogFragment.SimpleDialogActionListener() {
            @Override
            public void onActionButtonClicked(int requestCode) {
                if (requestCode == 1) {
                    setResult(Activity.RESULT_OK);
                    FragmentHelper.removeFragment(HomeActivity.this, R.id.select_dialog_container);
                }
            }
        };
    }


    /**
     * Sets up the action listener of the boost purchase dialog.
     */
    private void buyNitroDialog() {
        // Uses the same request code and container as the select listener, because the nitro
        // dialog is also added to select_dialog_container.
        mNitroDialogActionListener = new NitroDialogFragment.SimpleDialogActionListener() {
            @Override
            public void onActionButtonClicked(int requestCode) {
                if (requestCode == 1) {
                    setResult(Activity.RESULT_OK);
                    FragmentHelper.removeFragment(HomeActivity.this, R.id.select_dialog_container);
                }
            }
        };
    }


    /**
     * Shows the likes-you list. With showAll it always builds a new list, unlocked when the
     * subscription has days left. Without showAll, after more than one toggle change the kept
     * fragments are swapped by show and hide. Otherwise a new list is built and, with isSelect,
     * any packageType in the intent is redirected. Example: daysLeft "5" gives newInstance(true,
     * false), and "0" gives newInstance(false, false).
     */
    private void attachLikesYouFragment(final boolean showAll, boolean isSelect) {
        boolean experiment = BrivoNexApplication.getInstance().getAppState().getUserConfig().experimentSuggestionNewScreen;

        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (userConfig != null) {
            if (showAll) {
                // daysLeft is text parsed with Integer.parseInt, so a non-numeric value throws. A
                // null subscription selects the locked list.
                if (userConfig.likesYouSubscription != null && Integer.parseInt(userConfig.likesYouSubscription.daysLeft) > 0) {
                    likesYouFragment = LikesYouFragment.newInstance(true, false);
                    FragmentHelper.replaceFragment(this, likesYouFragment, R.id.likes_me_frame);
                    Logr.d("HomeActivity", "attachLikesYouFragment1: ");

                } else {
                    likesYouFragment = LikesYouFragment.newInstance(false, false);
                    FragmentHelper.replaceFragment(this, likesYouFragment, R.id.likes_me_frame);
                    Logr.d("HomeActivity", "attachLikesYouFragment2: ");
                }


            } else if (userConfig.likesYouSubscription != null && Integer.parseInt(userConfig.likesYouSubscription.daysLeft) > 0) {
                // When the count is above 1 but either fragment is still null, this branch shows
                // and hides nothing.
                if (toggleClickCount > 1) {
                    if (likesYouFragment != null) {
                        if (fragmentToShow(experiment) != null) {
                            getSupportFragmentManager().beginTransaction().show(likesYouFragment).commit();
                            getSupportFragmentManager().beginTransaction().hide(fragmentToShow(experiment)).commit();
                        }
                    }
                } else {
                    Logr.d("HomeActivity", "PAID for Likes You");
                    likesYouFragment = LikesYouFragment.newInstance(true, false);
                    FragmentHelper.replaceFragment(this, likesYouFragment, R.id.likes_me_frame);
                    if (getIntent().getExtras() != null) {
                        String packageType = getIntent().getExtras().getString("packageType");

                        if (!CollectionUtil.isEmptyValue(packageType) && isSelect) {


                            new RedirectionHelper(HomeActivity.this, packageType, true, "push_notification", getIntent().getExtras()).redirect();
                        }
                    }
                }
            }else {
                if (toggleClickCount > 1) {
                    if (likesYouFragment != null) {
                        if (fragmentToShow(experiment) != null) {
                            getSupportFragmentManager().beginTransaction().show(likesYouFragment).commit();
                            getSupportFragmentManager().beginTransaction().hide(fragmentToShow(experiment)).commit();
                        }
                    }
                } else {
                    Logr.d("HomeActivity", "NONPAID for Likes You");
                    likesYouFragment = LikesYouFragment.newInstance(false, false);
                    FragmentHelper.replaceFragment(this, likesYouFragment, R.id.likes_me_frame);
                    if (getIntent().getExtras() != null) {
                        String packageType = getIntent().getExtras().getString("packageType");

                        if (!CollectionUtil.isEmptyValue(packageType) && isSelect) {


                            new RedirectionHelper(HomeActivity.this, packageType, true, "push_notification", getIntent().getExtras()).redirect();
                        }
                    }
                }
            }
        }
    }


    /**
     * Update flow results are only logged. inAppUpdateRequest asks again on the next resume.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_APP_UPDATE) {
            if (resultCode == RESULT_OK) {
                Logr.d("HomeActivity", "App Update Debug: onActivityResult RESULT_OK");
            } else if (resultCode == RESULT_CANCELED) {
                Logr.d("HomeActivity", "App Update Debug: onActivityResult RESULT_CANCELED");
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Logr.d("HomeActivity", "App Update Debug: onActivityResult RESULT_OK");

            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Receives flexible download progress from the update manager; a finished download brings up
     * the restart snackbar.
     */
    @Override
    public void onStateUpdate(InstallState state) {


        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            Logr.d("HomeActivity", "App Update Debug: onStateUpdate DOWNLOADING");
        }

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Logr.d("HomeActivity", "App Update Debug: onStateUpdate DOWNLOADED");

            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            popupSnackbarForCompleteUpdate();
        }
    }


    /*
     * Displays the snackbar notification and call to action. Needed only for Flexible app update
     */
    private void popupSnackbarForCompleteUpdate() {
        // Shown for flexible updates once the download finishes. Tapping RESTART completes the
        // install and then removes this activity as install listener.
        Logr.d("HomeActivity", "App Update Debug: popupSnackbarForCompleteUpdate");

        // LENGTH_INDEFINITE keeps the prompt up until its action is tapped or it is dismissed some
        // other way. It is attached to the root view given by AlertsHandler.
        Snackbar snackbar = Snackbar.make(AlertsHandler.getRootView(this),
                "An update has just been downloaded from Google Play.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logr.d("HomeActivity", "App Update Debug: popupSnackbarForCompleteUpdate onClick");

                // Triggers the completion of the update of the app for the flexible flow.
                appUpdateManager.completeUpdate();

                // The update listener is removed here after completeUpdate has been called, and otherwise in onDestroy.
                appUpdateManager.unregisterListener(HomeActivity.this);

            }
        });
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * When likes-you is enabled, shows the toggle in place of the title, sets it off, sets its off
     * text, attaches the listener and shows the config's tooltip. When disabled, shows the
     * "profiles" title instead. The listener is attached after the resets, so they are not counted
     * in toggleClickCount.
     */
    private void setupLikesYouIcon() {
        if (BrivoNexApplication.getInstance().getAppState().getUserConfig() != null) {
            if (BrivoNexApplication.getInstance().getAppState().getUserConfig().likesYouConfig.enableLikesYou) {
                showLikesYouToggle();
                markLikesYouToggleOff();
                toggleButton.setChecked(false);

                // Text equal to "0" shows a heart image span instead of the
                // count. The span covers the single space, range 0 to 1.
                if (BrivoNexApplication.getInstance().getAppState().getUserConfig().totalLikesDisplay.equals("0")) {
                    ImageSpan imageSpan = new ImageSpan(this, R.drawable.heart_icon);
                    SpannableString content = new SpannableString(" ");
                    content.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    toggleButton.setText(content);
                    toggleButton.setTextOff(content);
                } else
                    toggleButton.setTextOff(getLikesYouCount(BrivoNexApplication.getInstance().getAppState().getUserConfig().totalLikesDisplay));

                toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        // Counted before the flag check, so changes made from code also raise
                        // toggleClickCount.
                        toggleClickCount++;
                        if (toggleChangeFromCode) return;
                        if (isChecked) {

                            markLikesYouToggleOn();
                            attachLikesYouFragment(false, false);
                            Analytics.track("likes_you_clicked");
                            hideTooltip();
                        } else {
                            markLikesYouToggleOff();
                            setDefaultFragment();
                            Analytics.track("profiles_clicked");
                            hideTooltip();
                        }
                    }
                });

                // Reads the field that setupConfig set just before calling this method.
                if (!CollectionUtil.isEmptyValue(userConfig.likesYouToolTipText))
                    visibleTooltip(userConfig.likesYouToolTipText);

            } else hideLikesYouToggle();

        }
    }

    /**
     * Pads the text with spaces to at least three characters: "7" gets two spaces, "12" gets one,
     * and "99+" or longer is returned as is. Empty text becomes two spaces.
     */
    private String getLikesYouCount(String text) {
        if (text.length() >= 3)
            return text;
        else if (text.length() == 2) return text + " ";
        else return text + "  ";

    }

    /**
     * If the toggle was checked, setChecked(false) fires its listener. The off text is then
     * refreshed from the config's total and left unchanged when the total is empty.
     */
    private void markLikesYouToggleOff() {
        likesYouState = false;
        toggleButton.setChecked(false);
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (!CollectionUtil.isEmptyValue(userConfig.totalLikesDisplay)) {
            setLikesYouCountOnToolbar(userConfig.totalLikesDisplay);
        }
    }

    /**
     * Mirror of markLikesYouToggleOff that checks the config for null before reading its total.
     */
    private void markLikesYouToggleOn() {
        likesYouState = true;
        toggleButton.setChecked(true);
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (userConfig != null) {
            if (!CollectionUtil.isEmptyValue(userConfig.totalLikesDisplay)) {
                setLikesYouCountOnToolbar(userConfig.totalLikesDisplay);
            }
        }
    }

    /**
     * The toggle and the title share one toolbar spot; exactly one of them is visible after this
     * or hideLikesYouToggle runs.
     */
    private void showLikesYouToggle() {
        actionBarTitle.setVisibility(View.GONE);
        toggleButton.setVisibility(View.VISIBLE);
    }

    private void hideLikesYouToggle() {
        actionBarTitle.setVisibility(View.VISIBLE);
        toggleButton.setVisibility(View.GONE);
        actionBarTitle.setText(getResources().getString(R.string.profiles));
    }

    /**
     * Updates the toggle text from the event only while the toggle is off. A count of zero or
     * empty text becomes "", which setLikesYouCountOnToolbar ignores, so the earlier text stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikesYouCountEvent likesYouCountEvent) {


        Logr.d("HomeActivity", "LikesYouCount EVENT " + likesYouCountEvent.getData().toString());
        if (BaseEvent.eventSuccessData(likesYouCountEvent)) {


            likesYouCount = likesYouCountEvent.getLikesYouCount();

            String likesYouString = likesYouCountEvent.getLikesYouString();
            Log.d("LikesYouCount", "LikesYouCount onevent " + likesYouString);

            if (likesYouCount == 0)
                likesYouString = "";


            if (CollectionUtil.isEmptyValue(likesYouString))
                likesYouString = "";

            if (!likesYouState) {
                setLikesYouCountOnToolbar(likesYouString);
            }


            Logr.d("HomeActivity", "LikesYouCount TEXT Update Event data" + likesYouCount);


        }

    }


    /**
     * Empty input changes nothing. "0" puts the heart image into both the current and the off
     * text. Other values set only the off text, padded by getLikesYouCount, and ToggleButton shows
     * it on its next checked change.
     */
    private void setLikesYouCountOnToolbar(String likesYouString) {
        Log.d("LikesYouCount", "Setter LikesYouCount 3 " + likesYouString);


        if (!CollectionUtil.isEmptyValue(likesYouString)) {
            if (likesYouString.equals("0")) {
                ImageSpan imageSpan = new ImageSpan(this, R.drawable.heart_icon);
                SpannableString content = new SpannableString(" ");
                content.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                toggleButton.setText(content);
                toggleButton.setTextOff(content);
            } else {
                toggleButton.setTextOff(getLikesYouCount(likesYouString));
            }
        }

    }

    /**
     * When likes-you becomes active, rebuilds the list with showAll. It then shows a Select Plus
     * or an unlock dialog and refreshes the side menu from the app-state user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(LikesYouEvent event) {
        if (BaseEvent.eventSuccessData(event)) {
            boolean isLikesYouActive = event.isLikesYouActive();
            boolean isSelectPlus = event.isBuySelectPlus();
            if (isLikesYouActive) {
                attachLikesYouFragment(true, false);
                if (isSelectPlus) {
                    SelectDialogFragment simpleDialogFragment =
                            SelectDialogFragment.newInstance(getResources().getString(R.string.enabled_select_plus_exp), R.drawable.selectplus_sidemenu_icon);
                    // Display the dialog
                    FragmentHelper.addFragmentOnBackStack(this, simpleDialogFragment, R.id.select_dialog_container);
                    simpleDialogFragment.registerListener(mSelectDialogActionListener);
                } else {
                    SelectDialogFragment simpleDialogFragment =
                            SelectDialogFragment.newInstance(getResources().getString(R.string.unlocked_profiles_who_liked_you), R.drawable.likes_you_icon);
                    // Display the dialog
                    FragmentHelper.addFragmentOnBackStack(this, simpleDialogFragment, R.id.select_dialog_container);
                    simpleDialogFragment.registerListener(mSelectDialogActionListener);
                }

                User user = BrivoNexApplication.getInstance().getAppState().getUser();
                sideMenuFragment.showSelectContainer(user, getApplicationContext());
            }
            Logr.d("HomeActivity", "LikesYou Update Event data" + isLikesYouActive);
        }

    }

    /********************* ToolTip *****************/

    private void visibleTooltip(String tooltip) {
        // Anchored below the toggle with a transparent overlay; the reference is kept so
        // hideTooltip can dismiss it on the next toggle change.
        simpleTooltip = new SimpleTooltip.Builder(this)
                .anchorView(toggleButton)
                .text(tooltip)
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .transparentOverlay(true)
                .build();
        simpleTooltip.show();
    }

    /**
     * Holds the last tooltip built; stays null when the config had no tooltip text, and
     * hideTooltip checks for that.
     */
    private SimpleTooltip simpleTooltip;

    private void hideTooltip() {
        if (simpleTooltip != null) {
            simpleTooltip.dismiss();
        }
    }

    /**
     * Each language row marks its choice, hides the picker, updates the side menu label and logs
     * the change. It then restarts the activity through setNewLocale, and the toast is shown after
     * finish has been called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.may_be_later_tv:
                handleRatingSubmission();
                break;
            case R.id.hindi_layout:
                hindiLanguageSelected();
                hideLanguagePopUp();
                sideMenuFragment.setSideMenuLanguage(getResources().getString(R.string.hindi));
                Logr.d("HomeActivity", "Hindi selected");
                Analytics.changeLanguageEvent("side_menu", "hindi");
                setNewLocale(this, "hi");
                ToastUtil.success(this, getResources().getString(R.string.hindi_lang_selected));
                break;
            case R.id.english_layout:
                englishLanguageSelected();
                hideLanguagePopUp();
                sideMenuFragment.setSideMenuLanguage(getResources().getString(R.string.default_lang_text));
                Logr.d("HomeActivity", "English selected");
                Analytics.changeLanguageEvent("side_menu", "english");
                setNewLocale(this, "en");
                ToastUtil.success(this, getResources().getString(R.string.english_lang_selected));
                break;
        }
    }

    /**
     * Resets every part of the rating pop-up to its first stage: no stars, empty feedback, logo
     * shown, and the button reading maybe later on white. The keyboard is hidden only when the
     * pop-up was visible.
     */
    private void hideRatingPopUp() {
        if (ratingPopUpVisible) {
            UiUtils.hideKeyBoard(this);
        }
        ratingPopUpVisible = false;
        rating_container.setVisibility(View.GONE);
        ratingPopUp.setVisibility(View.GONE);
        feedback_edit_text.setText("");
        rating_stars.setRating(0);
        feedbackEditTextVisibility = false;
        submitEnabled = false;
        rate_us_tv.setVisibility(View.GONE);
        ratingLogo.setVisibility(View.VISIBLE);
        may_be_later_tv.setText(getResources().getString(R.string.may_be_later_2));
        may_be_later_tv.setTextColor(getResources().getColor(R.color.colorSecondary));
        UiUtils.setBackgroundColor(this, may_be_later_tv, R.color.white);
    }

    /**
     * Star value posted by handleRatingSubmission; the threshold check there compares it with 3.
     */
    private int rating = 0;

    /**
     * Each tap has one of three outcomes. Without submitEnabled the pop-up closes as cancelled. In
     * the feedback stage the rating and trimmed text are posted. Otherwise a thank-you shows: a
     * rating of 3 or less opens the feedback box for a second tap, and 4 or more goes to
     * ActivityHandler's store launcher and posts the rating alone. Example: 2 reveals the box, 5
     * leaves for the store.
     */
    private void handleRatingSubmission() {
        if (!submitEnabled) {
            submitEnabled = false;
            hideRatingPopUp();
            Analytics.track("rating_canceled");
            return;
        }

        if (feedbackEditTextVisibility) {
            new RatingModel(rating, feedback_edit_text.getText().toString().trim(), "").postModel(ratingModelModelListener);
            hideRatingPopUp();
        } else {
            rate_us_tv.setText(getResources().getString(R.string.thank_you));
            rate_us_tv.setVisibility(View.VISIBLE);
            ratingLogo.setVisibility(View.GONE);
            if (rating <= 3) {
                rating_stars.setVisibility(View.GONE);
                inform_tv.setVisibility(View.VISIBLE);
                tell_us_tv.setVisibility(View.GONE);
                feedback_edit_text.setVisibility(View.VISIBLE);
                feedbackEditTextVisibility = true;
            } else {
                ActivityHandler.launchPlayStoreBrivonex(HomeActivity.this);
                new RatingModel(rating).postModel(ratingModelModelListener);
                hideRatingPopUp();
            }

        }
    }

    /**
     * Shared by both rating posts; success records the rating in analytics and toasts the server's
     * message, and failure toasts the error.
     */
    private final ModelListener<RatingModel> ratingModelModelListener = new ModelListener<RatingModel>() {
        @Override
        public void onResponse(RatingModel msgModel) {
            Analytics.ratingSubmitted(msgModel.rating);
            ToastUtil.success(HomeActivity.this, msgModel.message);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtil.error(HomeActivity.this, ErrorHelper.getMsg(error));
        }
    };

    /**
     * Shows the rating sheet as a non-cancelable dialog, so back and outside taps do not close it;
     * only its own controls do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RatingEvent event) {
        if (BaseEvent.eventSuccessData(event)) {
            if (event.isAskRating()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                DialogFragment newFragment = new RatingUsFragment();
                newFragment.setCancelable(false);
                newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogDimTheme);
                newFragment.show(ft, "HomeActivity");

            }
        }
    }

    /**
     * The same event type opens or closes the language picker, depending on its flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LanguageEvent event) {
        if (BaseEvent.eventSuccessData(event)) {
            if (event.isAskLanguageChange()) {
                showLanguagePopUp();
            } else {
                hideLanguagePopUp();
            }
        }
    }

    /**
     * Highlights the stored language: "en" in any case selects English, any other stored value
     * selects Hindi, and no stored value selects English. Because both selection methods save
     * LANGUAGE_KEY, opening the picker also writes the highlighted choice.
     */
    private void showLanguagePopUp() {
        langSelectorLayout.setVisibility(View.VISIBLE);
        String langCode = SPHandler.getString(this, "LANGUAGE_KEY");
        if (!CollectionUtil.isEmptyValue(langCode)) {
            if (langCode.equalsIgnoreCase("en")) {
                englishLanguageSelected();
            } else hindiLanguageSelected();
        } else englishLanguageSelected();
    }


    private void hideLanguagePopUp() {
        langSelectorLayout.setVisibility(View.GONE);
    }

    /**
     * Saves "hi" under LANGUAGE_KEY and moves the highlight and tick to the Hindi row.
     */
    private void hindiLanguageSelected() {
        User.getAppInstance().getSharedPrefManager().saveString("LANGUAGE_KEY", "hi");
        hindiLayout.setBackground(getResources().getDrawable(R.drawable.light_blue_rect));
        englishLayout.setBackground(null);
        hindiTickIcon.setVisibility(View.VISIBLE);
        englishTickIcon.setVisibility(View.GONE);
    }

    /**
     * Saves "en" under LANGUAGE_KEY and moves the highlight and tick to the English row.
     */
    private void englishLanguageSelected() {
        User.getAppInstance().getSharedPrefManager().saveString("LANGUAGE_KEY", "en");
        englishLayout.setBackground(getResources().getDrawable(R.drawable.light_blue_rect));
        hindiLayout.setBackground(null);
        englishTickIcon.setVisibility(View.VISIBLE);
        hindiTickIcon.setVisibility(View.GONE);
    }

    @Override
    public AssetManager getAssets() {
        return super.getAssets();
    }

    /**
     * Replaces the contents of fragment_container with the given fragment and arguments, using a
     * slide-up animation and a back-stack entry. State loss is allowed because it runs from the
     * config callback.
     */
    private void pushFragment(Fragment fragment, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up_anim, R.anim.slide_out_anim);
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragment_container, fragment, "");
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private PaytmBillingController paytmBillingController;
    private UPIBillingController upiBillingController;
    private GoogleBillingController googleBillingController;

    /**
     * Each payment mode has its own controller, created on first use and reused after that, and
     * every argument is passed through unchanged. A mode outside these three cases does nothing.
     */
    @Override
    public void launchPurchaseFlow(@NotNull PaymentMode paymentMode, @Nullable String uuid, com.brivonex.android.io.model.Package product, @Nullable PaytmBillingController.PAYTM_MODE paytmMode, @Nullable Integer paymentMethodId, @NotNull String source, @NotNull String gateway, @NotNull String paymentPageType) {
        switch (paymentMode) {
            case paytm:

                if (paytmBillingController == null) {
                    paytmBillingController = new PaytmBillingController(HomeActivity.this);
                }
                paytmBillingController.launchPurchaseFlow(paymentMode, uuid, product, paytmMode, paymentMethodId, source, gateway, paymentPageType);
                break;
            case upi:
                if (upiBillingController == null) {
                    upiBillingController = new UPIBillingController(HomeActivity.this);
                }
                upiBillingController.launchPurchaseFlow(paymentMode, uuid, product, paytmMode, paymentMethodId, source, gateway, paymentPageType);
                break;
            case google:
                if (googleBillingController == null) {
                    googleBillingController = new GoogleBillingController(HomeActivity.this);
                }
                googleBillingController.launchPurchaseFlow(paymentMode, uuid, product, paytmMode, paymentMethodId, source, gateway, paymentPageType);
                break;
        }

    }

    /**
     * Applies the locale, then finishes and restarts this activity in a fresh task with the same
     * intent. Every view is therefore inflated again with the new resources, and the intent's
     * extras decide again whether the config is fetched.
     */
    private void setNewLocale(Context mContext, @LocaleManager.LocaleDef String language) {
        LocaleManager.setNewLocale(mContext, language);
        Intent intent = getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }


    /**
     * Refetches the user on behalf of a child screen and stores it; a null user or an error only
     * shows a toast.
     */
    @Override
    public void callProfileApi() {
        User.fetchUserData(new ModelListener<User>() {
            @Override
            public void onResponse(User user) {
                if (user != null) {
                    User.setUser(user);
                } else {
                    ToastUtil.error(getApplicationContext(), getApplicationContext().getString(R.string.something_went_wrong_try_again_later));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.error(getApplicationContext(), ErrorHelper.getMsg(error));

            }
        });
    }

    /**
     * Opens the packages sheet for the given source and type, passing an empty third argument.
     */
    @Override
    public void invokePackageView(@NonNull String source, @NonNull String type) {
        PackagesFragment.Companion.newInstance(source, type, "").show(getSupportFragmentManager(), "PackagesFragment");

    }


}
