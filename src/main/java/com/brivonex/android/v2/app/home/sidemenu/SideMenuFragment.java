/*
 * Runs the home screen's navigation drawer. It shows the user's header, feature rows that the user
 * config turns on or off, spark and nitro counts, the Select banner, the language label and a
 * stealth-mode switch. onCreateView binds views and registers on EventBus. onActivityCreated loads
 * the user config, wires the header and listeners, sizes the drawer and attaches the toolbar
 * toggle. onStart fills the header, and onResume refreshes counts, visibility and labels. The
 * stored "DISCOVERY_OPTION_PERSISTANT" flag is shared state that the switch listener, onResume and
 * the StealthEnableEvent handler each keep in step with the switch.
 */
package com.brivonex.android.v2.app.home.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.moengage.inbox.ui.view.InboxActivity;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.LanguageEvent;
import com.brivonex.android.base.RatingEvent;
import com.brivonex.android.base.StealthEnableEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.NoticeBoard;
import com.brivonex.android.io.model.SetStealth;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.app.home.CoronaActivity;
import com.brivonex.android.v2.app.home.SafeLoveActivity;
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper;
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity;
import com.brivonex.android.v2.app.home.noticeboard.NoticeBoardDialog;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.AlertDialogHelper;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SideMenuFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "SideMenuFragment";

    /**
     * Found in the hosting activity by setupMenu, so any click handled before onActivityCreated
     * would find it null; most onClick cases close it after starting their action.
     */
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.nv)
    NavigationView nv;
    @BindView(R.id.side_menu_sparks)
    RelativeLayout sideMenuSparks;
    @BindView(R.id.menu_sparks)
    ImageView menuSparks;
    @BindView(R.id.tvSparkCount)
    TextView tvSparkCount;
    @BindView(R.id.side_menu_likesyou)
    RelativeLayout sideMenuLikesyou;
    @BindView(R.id.menu_likes_you)
    ImageView menuLikesYou;
    @BindView(R.id.side_menu_nitro)
    RelativeLayout sideMenuNitro;
    @BindView(R.id.tvNitroCount)
    TextView tvNitroCount;
    @BindView(R.id.menu_nitros)
    ImageView menuNitros;
    @BindView(R.id.side_menu_liked_by_you)
    RelativeLayout sideMenuLikedByYou;
    @BindView(R.id.menu_liked_by_you)
    ImageView menuLikedByYou;
    @BindView(R.id.ivLikedByYouNew)
    ImageView ivLikedByYouNew;
    @BindView(R.id.side_menu_preferences)
    RelativeLayout sideMenuPreferences;
    @BindView(R.id.menu_preferences)
    ImageView menuPreferences;
    @BindView(R.id.side_menu_settings)
    RelativeLayout sideMenuSettings;
    @BindView(R.id.menu_settings)
    ImageView menuSettings;
    @BindView(R.id.side_menu_love_path)
    RelativeLayout sideMenuLovePath;
    @BindView(R.id.menu_love_path)
    ImageView menuLovePath;
    @BindView(R.id.side_menu_promo_codes)
    RelativeLayout sideMenuPromoCodes;
    @BindView(R.id.menu_promo_codes)
    ImageView menuPromoCodes;
    @BindView(R.id.side_menu_invite_friends)
    RelativeLayout sideMenuInviteFriends;
    @BindView(R.id.menu_invite_friends)
    ImageView menuInviteFriends;
    @BindView(R.id.side_menu_rating)
    RelativeLayout sideMenuRating;
    @BindView(R.id.menu_rating)
    ImageView menuRating;
    @BindView(R.id.side_menu_link)
    RelativeLayout sideMenuLink;
    @BindView(R.id.menu_link)
    ImageView menuLink;
    @BindView(R.id.link_name)
    TextView linkName;
    @BindView(R.id.likedbyyou_name)
    TextView likedbyyouName;
    @BindView(R.id.referral_menu_name)
    TextView referralMenuName;
    View headerLayout;
    CircleImageView profilePicIv;
    TextView menu_age, menu_name;
    RelativeLayout menu_profile_container;
    View menu_select_label, menu_selectplus_label;
    @BindView(R.id.menu_select_buy_button)
    TextView menuSelectBuyButton;
    @BindView(R.id.menu_select_container)
    LinearLayout menuSelectContainer;
    @BindView(R.id.menu_select_expires_tv)
    TextView menuSelectExpiresTv;
    @BindView(R.id.menu_switch_stealth_mode)
    SwitchCompat menuSwitchStealthMode;
    @BindView(R.id.menu_stealth_info_icon)
    ImageView menuStealthInfoIcon;
    @BindView(R.id.side_menu_stealth_mode)
    RelativeLayout sideMenuStealthMode;
    @BindView(R.id.side_menu_safelove)
    RelativeLayout sideMenuSafelove;
    @BindView(R.id.safelove_link)
    ImageView safeloveLink;
    @BindView(R.id.safe_love)
    TextView safeLove;
    @BindView(R.id.side_menu_language)
    RelativeLayout sideMenuLanguage;
    @BindView(R.id.selected_lang_tv)
    TextView selectedLangTv;
    @BindView(R.id.select_menu_icon)
    ImageView selectMenuIcon;
    @BindView(R.id.side_menu_notification_center)
    RelativeLayout sideMenuNotificationCenter;
    @BindView(R.id.menu_language_icon)
    ImageView menuLanguageIcon;
    @BindView(R.id.menu_stealth_icon)
    ImageView menuStealthIcon;
    @BindView(R.id.stealth_mode_name)
    TextView stealthModeName;
    @BindView(R.id.love_path_name)
    TextView lovePathName;


    // Model
    User user;
    /**
     * Read once in onActivityCreated, and each onResume reuses it; when null, hideShowMenuItems
     * and showNitroCount skip their config checks and several click cases do nothing.
     */
    UserConfig userConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logr.d(TAG, "onCreateView");
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned root to the container itself.
        View root = inflater.inflate(R.layout.sidemenu_fragment_view, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Registration is paired with the unregister in onDestroyView, so StealthEnableEvent is
        // only delivered while the bound views exist.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logr.d(TAG, "onStart");
        // The user is re-read from app state on every start, so the header follows whatever user
        // object is current.
        setHeaderData();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logr.d(TAG, "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logr.d(TAG, "onDestroyView");
        // Unregistering before unbinding means no event handler can reach the switch after its
        // binding is released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //**************** FRAGMENT LIFECYCLE ********************//
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logr.d(TAG, "onActivityCreated");
        // Loaded before setupMenu, which logs it, and before the first onResume, which uses it to
        // show or hide rows.
        userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        // setupMenu must run first, because setSideDrawerMenu needs the drawerLayout and toolbar
        // it looks up.
        setupMenu();
        setDrawerWidth();
        setSideDrawerMenu();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logr.d(TAG, "onResume");
        Logr.d(TAG, "onResume " + SPHandler.getBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", false) + " " + menuSwitchStealthMode.isChecked());
        // The switch is resynced only when it differs from the stored flag, because setChecked
        // fires the listener attached in setupMenu. When the switch is allowed, that listener
        // stores the flag again and posts a SetStealth request.
        if (SPHandler.getBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", false) != menuSwitchStealthMode.isChecked()) {
            setSwitchState(SPHandler.getBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", false));
        }
        showSparkCount();
        showNitroCount();
        hideShowMenuItems();
        // The user is refreshed here because purchases made elsewhere can change the Select state
        // shown in the banner.
        user = BrivoNexApplication.getInstance().getAppState().getUser();
        if (user != null)
            showSelectContainer(user, getContext());
        // A stored "en" shows the default language text, and any other non-empty code shows the
        // Hindi string. When no key is stored, the label keeps its layout text.
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(getContext(), "LANGUAGE_KEY"))) {
            if (SPHandler.getString(getContext(), "LANGUAGE_KEY").equalsIgnoreCase("en"))
                setSideMenuLanguage(getResources().getString(R.string.default_lang_text));
            else
                setSideMenuLanguage(getResources().getString(R.string.hindi));
        }
    }

    //**************** CONTROLLER ********************//
    private void showPackages(String source, String type) {
        // The packages screen opens as a dialog in this fragment's child fragment manager. The
        // source tells it the request came from the side menu, and the type picks the product, for
        // example "spark".
        PackagesFragment.newInstance(source, type, "").show(getChildFragmentManager(), "PackagesFragment");
    }

    //**************** VIEW OPERATIONS ********************//
    @Override
    public void onClick(View view) {
        // Every row and the header route here by view id. The profile, love-path,
        // notification-center, stealth-row and info-icon cases leave the drawer open, and the rest
        // close it.
        switch (view.getId()) {
            case R.id.menu_profile_container:
                callMyProfile();
                break;
            case R.id.menu_select_container:
                // The drawer closes even when userConfig is null and callSelectPackages shows
                // nothing.
                callSelectPackages(userConfig);
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_sparks:
                showPackages("side_menu", "spark");
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_nitro:
                showPackages("side_menu", "nitro");
                drawerLayout.closeDrawers();
                break;
            // Shown on the same config flag as the home toolbar's likes-you toggle; turning that
            // toggle on opens the likes-you page.
            case R.id.side_menu_likesyou:
                ((CompoundButton) getActivity().findViewById(R.id.toggle_button)).setChecked(true);
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_liked_by_you:
                Bundle bundle = new Bundle();
                bundle.putString("comingFrom", "menu");
                ActivityHandler.startConversationListActivity(getActivity());
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_preferences:
                ActivityHandler.startEditPreferenceActivity(getActivity());
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_settings:
                ActivityHandler.startSettingsActivity(getActivity());
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_love_path:
                Logr.d(TAG, "side_menu_love_path: ");
                // A notice board that carries a URL opens through a browser chooser, and one
                // without a URL opens in NoticeBoardDialog. A missing notice board does nothing.
                if (userConfig != null && userConfig.noticeBoard != null) {
                    NoticeBoard noticeBoard = userConfig.noticeBoard;
                    if (noticeBoard.url != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(noticeBoard.url));
                        Intent chooser = Intent.createChooser(browserIntent, "Browse with");
                        startActivity(chooser);
                    } else {
                        NoticeBoardDialog.open(getActivity(), noticeBoard);
                    }
                }
                break;
            case R.id.side_menu_promo_codes:
                ActivityHandler.startPromoCodeActivity(getActivity());
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_invite_friends:
                ActivityHandler.startEarnRewardsActivity(getActivity(), "side_menu");
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_rating:
                // The rating prompt is requested by posting a RatingEvent with askRating set
                // rather than by opening a screen here.
                RatingEvent ratingEvent = new RatingEvent();
                ratingEvent.setAskRating(true);
                ratingEvent.setEventValues(true);
                ratingEvent.postEvent();
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_language:
                Logr.d(TAG, "side_menu_language: ");
                // The language choice is likewise requested through a posted LanguageEvent.
                LanguageEvent languageEvent = new LanguageEvent();
                languageEvent.setAskLanguageChange(true);
                languageEvent.setEventValues(true);
                languageEvent.postEvent();
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_link:
                // The action and text come from the same sideMenu config that customLink uses to
                // label this row.
                if (userConfig != null && userConfig.sideMenu != null)
                    CoronaActivity.startCoronaActivity(getActivity(), userConfig.sideMenu.action, userConfig.sideMenu.displayText);
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_safelove:
                Logr.d(TAG, "side_menu_safelove: ");
                if (userConfig != null && userConfig.safeLove != null) {
                    SafeLoveActivity.startSafeLoveActivity(getActivity(), userConfig.safeLove.action);
                    Analytics.track("side_menu_safe_love_clicked");
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.side_menu_notification_center:
                Logr.d(TAG, "side_menu_notification_center: ");
                startActivity(new Intent(getActivity(), InboxActivity.class));
                Analytics.track("side_menu_notification_center_clicked");
                break;
            case R.id.side_menu_stealth_mode:
                // The switch itself handles allowed changes, so tapping the row only matters when
                // the user may not switch and is sent to the stealth package.
                if (!SetStealth.isValidForStealthSwitch()) openPackages();
                break;
            case R.id.menu_stealth_info_icon:
                AlertDialogHelper.showDialog(getContext(), "If disabled, your profile will only be shown to the users who you 'Like' or 'Spark'.", "Okay");
                break;
            default:
                break;
        }
    }

    private void setupMenu() {
        // Both lookups run against the hosting activity's layout, so that layout must contain
        // these ids.
        toolbar = getActivity().findViewById(R.id.toolbarLayout);
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        headerLayout = nv.getHeaderView(0);

        menu_age = headerLayout.findViewById(R.id.menu_age);
        menu_name = headerLayout.findViewById(R.id.menu_name);
        profilePicIv = headerLayout.findViewById(R.id.menu_profile_pic);
        menu_profile_container = headerLayout.findViewById(R.id.menu_profile_container);
        menu_select_label = headerLayout.findViewById(R.id.menu_select_label);
        menu_selectplus_label = headerLayout.findViewById(R.id.menu_selectplus_label);
        // Each row, the header profile block and the info icon share this fragment's onClick.
        menu_profile_container.setOnClickListener(this);
        menuSelectContainer.setOnClickListener(this);
        sideMenuSparks.setOnClickListener(this);
        sideMenuLikesyou.setOnClickListener(this);
        sideMenuNitro.setOnClickListener(this);
        sideMenuLikedByYou.setOnClickListener(this);
        sideMenuPreferences.setOnClickListener(this);
        sideMenuSettings.setOnClickListener(this);
        sideMenuPromoCodes.setOnClickListener(this);
        sideMenuInviteFriends.setOnClickListener(this);
        sideMenuRating.setOnClickListener(this);
        sideMenuLink.setOnClickListener(this);
        sideMenuSafelove.setOnClickListener(this);
        sideMenuNotificationCenter.setOnClickListener(this);
        sideMenuStealthMode.setOnClickListener(this);
        menuStealthInfoIcon.setOnClickListener(this);
        sideMenuLovePath.setOnClickListener(this);
        sideMenuLanguage.setOnClickListener(this);
        // The switch is restored before its listener is attached, so this setChecked cannot post a
        // SetStealth request or open packages.
        setSwitchState(SPHandler.getBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", false));
        // When stealth mode is not offered, the row is hidden and no listener is attached, so
        // later setSwitchState calls only move the switch.
        if (SetStealth.showStealthModeInApp()) {
            Logr.d(TAG, "Stealth Mode Sidebar : setUpMenu enable " + (userConfig == null ? null : userConfig.stealthConfig.activeStealth));
            sideMenuStealthMode.setVisibility(View.VISIBLE);
            menuSwitchStealthMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Logr.d(TAG, "Stealth Mode Sidebar : setUpMenu onCheckedChanged " + isChecked);
                    // An allowed change is stored first and then either confirmed by dialog or
                    // posted to the server. A change that is not allowed is undone and the
                    // packages flow opens.
                    if (SetStealth.isValidForStealthSwitch()) {
                        SPHandler.setBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", isChecked);
                        // isPressed() separates a user's touch from a setChecked() call in code,
                        // so only a user turning stealth off gets the confirm dialog. The flag was
                        // stored as false just above, so it is stored as on again here. CompoundButton
                        // does not call its listener again for a setChecked() made inside that
                        // listener, so the switch shows on again without another post. The stored
                        // flag matches the switch until the dialog changes it.
                        if (!isChecked && buttonView.isPressed()) {
                            Logr.d(TAG, "AlertDialogHelper: ");
                            menuSwitchStealthMode.setChecked(true);
                            SPHandler.setBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", true);
                            AlertDialogHelper.showDialog(getActivity(), isChecked, getActivity().getResources().getString(R.string.alert),
                                    getActivity().getResources().getString(R.string.stealth_dialog_msg),
                                    getActivity().getResources().getString(R.string.alright),
                                    getActivity().getResources().getString(R.string.cancell), TAG);
                        } else {
                            // Any change not caught by the dialog branch is sent to the server.
                            // This covers turning stealth on, and also changes made by setChecked
                            // in code, such as those from onResume or StealthEnableEvent.
                            SetStealth setStealth = new SetStealth(isChecked);
                            setStealth.postModel(new ModelListener<SetStealth>() {
                                @Override
                                public void onResponse(SetStealth responseObject) {
                                    // Success only logs the mode the server returned.
                                    Logr.d(TAG, "onResponse SetStealth: " + responseObject.stealthMode);
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ErrorHelper.getMsg(error);
                                    // Failure shows the error message as a toast.
                                    ToastUtil.error(getActivity(), ErrorHelper.getMsg(error));
                                }
                            });
                        }
                    } else {
                        // The purchase is first marked as started from stealth. Then the flag and
                        // switch are set to the opposite of the attempted value, which is the
                        // previous state. For example, turning the switch on while not allowed
                        // stores false, shows it off and opens packages.
                        SetStealth.saveSelectPurchaseFromStealth();
                        SPHandler.setBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", !isChecked);
                        menuSwitchStealthMode.setChecked(!isChecked);
                        openPackages();
                    }
                }
            });
        } else {
            Logr.d(TAG, "Stealth Mode Sidebar : setUpMenu disable " + (userConfig == null ? null : userConfig.stealthConfig.activeStealth));
            sideMenuStealthMode.setVisibility(View.GONE);
        }
    }


    private void setSideDrawerMenu() {
        // The toggle ties the toolbar's hamburger icon to the drawer, tinted with the toolbar icon
        // color.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getActivity().getResources().getColor(R.color.toolbarIconColor));
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        // syncState sets the indicator to match whether the drawer is open or closed right now.
        actionBarDrawerToggle.syncState();

        // This second listener exists only to record an analytics event each time the drawer
        // opens.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Analytics.track("side_menu_clicked");
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    //Function to call select packages fragment
    private void callSelectPackages(UserConfig userConfig) {
        // With no config nothing opens. A Select Plus config opens the "selectplus" packages, and
        // any other config, including one without select, opens "select".
        if (userConfig != null) {
            if (userConfig.select != null && userConfig.select.isSelectPlus) {
                showPackages("side_menu", "selectplus");
            } else
                showPackages("side_menu", "select");
        }
    }

    private void callMyProfile() {
        // Opens the user's own profile, titled with the my-profile string.
        NewMyProfileActivity.startMyProfileActivity(getActivity(),
                getResources().getString(R.string.my_profile),
                false, false);

    }

    private void setDrawerWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) nv.getLayoutParams();
        // Drawer width is a fraction of the screen width
        params.width = (int) (((double) metrics.widthPixels) / 1.45);
        nv.setLayoutParams(params);
    }

    private void setHeaderData() {
        // A null user leaves the header as the layout drew it.
        User user = BrivoNexApplication.getInstance().getAppState().getUser();
        if (user != null) {
            setProfilePicture(user);
            setFirstName(user);
            setAge(user);
        }
    }

    private void setProfilePicture(User user) {
        // The first photo is shown when the user has pictures. Otherwise a placeholder is used:
        // the male one only when gender is set and Utility reports male, and the female one in
        // every other case.
        if (user != null && user.hasPictures) {
            Picasso.get().load(user.photos.get(0)).into(profilePicIv);
        } else {
            int drawableId = Utility.isSet(user.gender) && Utility.isGenderMale() ? R.drawable.dummy_male : R.drawable.dummy_female;
            Picasso.get().load(drawableId).into(profilePicIv);
        }
    }

    private void setFirstName(User user) {
        // An unset first name leaves the previous text in place.
        if (Utility.isSet(user.fname)) {
            menu_name.setText(user.fname);
        }
    }

    private void setAge(User user) {
        if (user.userData != null && Utility.isSet(user.userData.age)) {
            // A leading comma lets the age follow the name, for example ", 27".
            menu_age.setText(", " + user.userData.age);
        }
    }

    /**
     * With Select data, this sets the CTA text when one is given, shows exactly one of the Select
     * and Select Plus labels, and sets the expiry text from daysLeft. Without Select data, it
     * hides the Select label and the expiry text.
     */
    public void showSelectContainer(User user, Context context) {
        if (user.select != null) {
            if (!CollectionUtil.isEmptyValue(user.select.sideCta)) {
                menuSelectBuyButton.setText(user.select.sideCta);
            }
            if (user.select.isSelectPlus) {
                menu_select_label.setVisibility(View.GONE);
                menu_selectplus_label.setVisibility(View.VISIBLE);
            } else {
                menu_select_label.setVisibility(View.VISIBLE);
                menu_selectplus_label.setVisibility(View.GONE);
            }
            menuSelectExpiresTv.setVisibility(View.VISIBLE);
            String expiryText = Utils.getExpiryDaysString(user.select.daysLeft, context);
            menuSelectExpiresTv.setText(expiryText);
        } else {
            menu_select_label.setVisibility(View.GONE);
            menuSelectExpiresTv.setVisibility(View.GONE);
        }
    }

    private void showNitroCount() {
        // The count is shown only when the config has a nitro subscription and a stored count
        // exists. The stored string is parsed as an int and passed to refreshNitroCount, which
        // hides values of zero or less.
        if (userConfig != null && userConfig.nitroSubscription != null) {
            if (!CollectionUtil.isEmptyValue(SPHandler.getString(getActivity(), "RIGID_FIELD_NITRO_COUNT")))
                refreshNitroCount(Integer.parseInt(SPHandler.getString(getActivity(), "RIGID_FIELD_NITRO_COUNT")));
            else
                tvNitroCount.setVisibility(View.GONE);
        } else
            tvNitroCount.setVisibility(View.GONE);
    }

    private void showSparkCount() {
        // Unlike nitro, the spark count needs no config entry, only a stored counter.
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(getActivity(), "RIGID_FIELD_SPARK_COUNTER")))
            refreshSparkCount(Integer.parseInt(SPHandler.getString(getActivity(), "RIGID_FIELD_SPARK_COUNTER")));
        else
            tvSparkCount.setVisibility(View.GONE);
    }

    private void hideShowMenuItems() {
        // With a null config every row keeps its previous or layout visibility.
        if (userConfig != null) {
            likesYouMenu(userConfig);
            nitroMenu(userConfig);
            discoverMenu(userConfig);
            rating(userConfig);
            customLink(userConfig);
            safeLoveMenu(userConfig);
            selectBanner(userConfig);
            showEarnRewards(userConfig);
            showLovePath(userConfig);
        }
    }

    private void likesYouMenu(UserConfig userConfig) {
        // This expects likesYouConfig to be present, since it is read without a null check.
        if (userConfig.likesYouConfig.enableLikesYou)
            sideMenuLikesyou.setVisibility(View.VISIBLE);
        else
            sideMenuLikesyou.setVisibility(View.GONE);
    }

    private void nitroMenu(UserConfig userConfig) {
        if (userConfig.nitroConfig.enableNitro)
            sideMenuNitro.setVisibility(View.VISIBLE);
        else
            sideMenuNitro.setVisibility(View.GONE);
    }

    private void discoverMenu(UserConfig userConfig) {
        // The showInstaspark flag controls the liked-by-you row, whose title comes from lbyTitle.
        if (userConfig.showInstaspark) {
            sideMenuLikedByYou.setVisibility(View.VISIBLE);
            likedbyyouName.setText(userConfig.lbyTitle);
        } else {
            sideMenuLikedByYou.setVisibility(View.GONE);
        }
    }

    private void rating(UserConfig userConfig) {
        if (userConfig.sideMenuRating)
            sideMenuRating.setVisibility(View.VISIBLE);
        else
            sideMenuRating.setVisibility(View.GONE);
    }

    private void customLink(UserConfig userConfig) {
        // The link row is shown whenever a sideMenu entry exists, with no separate enable flag.
        if (userConfig.sideMenu != null) {
            sideMenuLink.setVisibility(View.VISIBLE);
            linkName.setText(userConfig.sideMenu.displayText);
        } else
            sideMenuLink.setVisibility(View.GONE);
    }

    private void safeLoveMenu(UserConfig userConfig) {
        if (userConfig.safeLove != null && userConfig.safeLove.enable) {
            sideMenuSafelove.setVisibility(View.VISIBLE);
            safeLove.setText(userConfig.safeLove.displayText);
        } else
            sideMenuSafelove.setVisibility(View.GONE);
    }

    private void selectBanner(UserConfig userConfig) {
        // Only the Select Plus case changes the icon; otherwise it keeps whatever it last showed.
        if (userConfig.select != null && userConfig.select.isSelectPlus)
            Picasso.get().load(R.drawable.menu_select_plus_icon).into(selectMenuIcon);
    }

    private void showEarnRewards(UserConfig userConfig) {
        // The invite row needs both the flags object and globalReferralOn, and its label comes
        // from the same flags.
        if (userConfig.inviteUserFlags != null && userConfig.inviteUserFlags.globalReferralOn) {
            sideMenuInviteFriends.setVisibility(View.VISIBLE);
            referralMenuName.setText(userConfig.inviteUserFlags.sideMenuText);
        } else
            sideMenuInviteFriends.setVisibility(View.GONE);
    }

    private void showLovePath(UserConfig userConfig) {
        if (userConfig.lovePath != null && userConfig.lovePath.enable) {
            sideMenuLovePath.setVisibility(View.VISIBLE);
            lovePathName.setText(userConfig.lovePath.displayText);
        } else
            sideMenuLovePath.setVisibility(View.GONE);
    }

    //**************** PUBLIC CALLS **************************//
    public void refreshSparkCount(int sparkCount) {
        // A count of 3 shows "3" joined directly to the "left" string, so any space must come from
        // that string. Zero or negative counts hide the label.
        if (sparkCount > 0) {
            tvSparkCount.setVisibility(View.VISIBLE);
            tvSparkCount.setText(sparkCount + getResources().getString(R.string.left));
        } else
            tvSparkCount.setVisibility(View.GONE);

    }

    public void refreshNitroCount(int nitroCount) {
        // The same rule as for sparks: positive counts are shown with the "left" suffix, and
        // others hide the label.
        if (nitroCount > 0) {
            tvNitroCount.setVisibility(View.VISIBLE);
            tvNitroCount.setText(nitroCount + getResources().getString(R.string.left));
        } else
            tvNitroCount.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This listener only logs for the edit-preference stealth switch id; the drawer's own
        // switch uses the listener set in setupMenu.
        switch (buttonView.getId()) {
            case R.id.stealth_mode_edit_pref_switch:
                Logr.d(TAG, "Stealth Mode Sidebar : setUpMenu stateChange " + isChecked);
                break;
            default:
                break;
        }

    }

    private void openPackages() {
        // The stealth package is read from the current app-state config rather than the userConfig
        // field, with "side_menu" and "profile_visibility" passed as the redirect context.
        RedirectionHelper redirectionHelper = new RedirectionHelper(getActivity(), BrivoNexApplication.getInstance().getAppState().getUserConfig().stealthConfig.stealthPackage, false, "side_menu", "profile_visibility");
        redirectionHelper.redirect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StealthEnableEvent stealthEnableEvent) {
        // Runs on the main thread because it touches the switch. Because this setChecked is made
        // outside the switch listener, it fires that listener unpressed, so no dialog appears. An
        // allowed change is stored and posted, and one that is not allowed is reverted. Enabling
        // also refreshes the cached user.
        if (BaseEvent.eventSuccessData(stealthEnableEvent)) {
            Logr.d(TAG, "Stealth Post Payment: event received " + stealthEnableEvent.isEnableStealth());
            if (stealthEnableEvent.isEnableStealth()) {
                Logr.d(TAG, "Stealth Post Payment: enabling the state of stealth");
                user = BrivoNexApplication.getInstance().getAppState().getUser();
                menuSwitchStealthMode.setChecked(stealthEnableEvent.isEnableStealth());
            } else {
                Logr.d(TAG, "Stealth Post Payment: disabling the state of stealth");
                menuSwitchStealthMode.setChecked(stealthEnableEvent.isEnableStealth());
            }
        }
    }

    public void setSwitchState(boolean isChecked) {
        // When the value differs, this fires the stealth listener just as a code-side change does.
        menuSwitchStealthMode.setChecked(isChecked);
    }

    public void setSideMenuLanguage(String selectedLang) {
        selectedLangTv.setText(selectedLang);
    }
}
