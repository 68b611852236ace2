/*
 * Shows the settings screen: three switches for sound, vibration and profile visibility
 * (discovery), rows that open help pages, rate-us, logout and account deletion. Each switch's
 * value lives in a stored boolean read through SPHandler. onResume copies the stored values into
 * the switches before attaching the listener, and onPause detaches it, so only changes made while
 * the screen is resumed reach onCheckedChanged. Sound and vibration toggles just store and log the
 * new value. The discovery toggle goes through a server request, a confirmation dialog when
 * switched off by hand, or the packages sheet when the account may not switch.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.StealthEnableEvent;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.SetStealth;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;
import com.brivonex.android.v4.ratingus.ui.main.view.RatingUsFragment;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Also used as the fragment tag when the rate-us dialog is shown.
     */
    public static String TAG = "SettingsActivity";
    @BindView(R.id.sound)
    SwitchCompat sound;
    @BindView(R.id.vibration)
    SwitchCompat vibration;
    @BindView(R.id.discovery)
    SwitchCompat discovery;

    @BindView(R.id.discovery_message_tv)
    View discovery_tv;

    /**
     * Message view that setlayout hides each time the discovery state is refreshed.
     */
    @BindView(R.id.discovery_message_tv_on)
    View discovery_tv_on_state;

    /**
     * Both refer to this activity and are set in onCreate; the click, dialog and switch handlers
     * pass them on as the context.
     */
    private Activity aActivity;
    private Context aContext;
    /**
     * Holds the current progress dialog, or null. The show and hide helpers take the old value and
     * their result is stored back, so each discovery path hides it on response, error, cancel or
     * refusal.
     */
    private ProgressDialog mProgressDialog;

    @BindView(R.id.settings_rate_us)
    View rateUs;
    @BindView(R.id.settings_sv)
    ScrollView mScrollView;

    @BindView(R.id.settings_footer_version)
    TextView version_tv;

    @BindView(R.id.profile_discovery_layout)
    View profile_discovery_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // If inflating the layout runs out of memory, a collection is requested and the screen
            // closes. The return keeps ButterKnife from binding views that were never created.
            setContentView(R.layout.settings);
        }
        catch (OutOfMemoryError oom){
            System.gc();
            finish();
            return;
        }

        aContext = this;
        aActivity = this;

        ButterKnife.bind(this);
        // With version name N and code C this reads "N (C)" on live, "N (C) (T1) " on T1 and "N
        // (C) (DEV) " otherwise.
        version_tv.setText(Utility.getAppVersionName(aContext) + " (" + Utility.getAppVersionCode(aContext) + ")" + (Constants.isLive ? "" : Constants.isT1 ? " (T1) " : " (DEV) "));

        // All four help rows load the same arrow drawable through Picasso.
        Picasso.get().load(R.drawable.right_arrow).into(((ImageView) findViewById(R.id.help_terms_arrow)));
        Picasso.get().load(R.drawable.right_arrow).into(((ImageView) findViewById(R.id.help_safety_arrow)));
        Picasso.get().load(R.drawable.right_arrow).into(((ImageView) findViewById(R.id.help_trust_arrow)));
        Picasso.get().load(R.drawable.right_arrow).into(((ImageView) findViewById(R.id.help_true_arrow)));

        // Only back is handled; the other callbacks are empty, so those action-bar items do
        // nothing on this screen.
        new ActionBarHandler(this, getResources().getString(R.string.settings),
                new OnActionBarClickedInterface() {
                    @Override
                    public void onBackClicked() {
                        onBackPressed();
                    }

                    @Override
                    public void onUserProfileClicked() {

                    }

                    @Override
                    public void onTitleClicked() {

                    }

                    @Override
                    public void onTitleLongClicked() {

                    }

                    @Override
                    public void onCuratedDealsClicked() {

                    }

                    @Override
                    public void onLocationClicked() {

                    }

                    @Override
                    public void onLikedByYouClicked() {

                    }

                    @Override
                    public void onConversationsClicked() {

                    }
                }, false, false, false);
        // Applies the stored discovery flag to the layout after setup. It runs again at each
        // start, resume, pause and stop.
        setDiscoveryState();
    }
    /**
     * Reads the stored discovery flag, which defaults to off, and passes it to setlayout. The
     * switch itself is set only in onResume.
     */
    public void setDiscoveryState(){
            setlayout(SPHandler.getBool(aContext,
                    "DISCOVERY_OPTION_PERSISTANT", false));

    }

    @OnClick(R.id.logout_button)
    void onLogoutClick() {
        // Logs the click first and then ends the session through Utility.logoutSession.
        Analytics.track("log_out_clicked");
        Utility.logoutSession(aActivity);
    }

    @OnClick(R.id.delete_account)
    void onDeleteAccountClick() {

        // When the select nudge applies, an offer dialog comes before deletion; otherwise a plain
        // confirmation is shown. Either way startDeleteAccountActivity runs only after an explicit
        // choice.
        if (TMSelectHandler.shouldShowSelectNudge(this)) {
            BrivoNexTrackEvent.trackEvent(aContext, "settings", "delete_click", 0,
                    "success", null);
            boolean isTMSelectMember = TMSelectHandler.isSelectMember(aContext);
            // Shared by the nudge view event and both button events, so all three carry the same
            // membership flag and the source "delete_profile".
            final HashMap<String, String> eventInfoSelect = new HashMap<>();
            eventInfoSelect.put("is_select_member", String.valueOf(isTMSelectMember));
            eventInfoSelect.put("source", "delete_profile");
            BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "view", eventInfoSelect);

            AlertsHandler.showSimpleSelectDialog(aContext, R.string.select_nudge_text_delete_accnt, R.string.learn_more, R.string.delete_caps, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Positive opens the packages sheet with a source naming this nudge.
                            // Negative goes on to deletion and logs the same continue event as the
                            // plain confirmation path.
                            switch (v.getId()) {
                                case R.id.positive_button_tv:
                                    BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "clicked_yes", eventInfoSelect);
                                    PackagesFragment packagesFragment = PackagesFragment.newInstance("select_serious_intent_nudge:delete_profile", "select", "");
                                    packagesFragment.show(getSupportFragmentManager(), "PackagesFragment");
                                    break;
                                case R.id.negative_button_tv:
                                    BrivoNexTrackEvent.trackEvent(aContext, "select", "select_serious_intent_nudge", 0, "clicked_no", eventInfoSelect);
                                    BrivoNexTrackEvent.trackEvent(aContext, "settings", "delete_continue_click", 0,
                                            "success", null);
                                    ActivityHandler.startDeleteAccountActivity(aContext);
                                    break;

                            }
                        }
                    }
            );
        } else {
            // Only the positive button acts; the negative one just lets the dialog close.
            ConfirmDialogInterface confirmDialogInterface = new ConfirmDialogInterface() {

                @Override
                public void onPositiveButtonSelected() {
                    BrivoNexTrackEvent.trackEvent(aContext, "settings", "delete_continue_click", 0,
                            "success", null);
                    ActivityHandler.startDeleteAccountActivity(aContext);
                }

                @Override
                public void onNegativeButtonSelected() {

                }
            };
            AlertsHandler.showConfirmDialog(aContext,
                    R.string.delete_account_warning_message, R.string.continue_string,
                    R.string.cancel, confirmDialogInterface);
        }
        // Sent as soon as the dialog is shown, before the user chooses, so it counts taps on the
        // delete row and not confirmed deletions.
        TrackEventToFbAsyncTask.trackEvent("deleteAccountClicked", null, "settings");
    }

    /**
     * Start and stop only refresh the discovery layout from the stored flag; they leave the
     * switches as they are.
     */
    @Override
    public void onStart() {
        super.onStart();
        setDiscoveryState();

    }

    @Override
    public void onStop() {
        super.onStop();
        setDiscoveryState();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The switches are filled while no listener is attached, since onPause removed it, so
        // restoring them sends no request and logs nothing. Sound and vibration default to on,
        // discovery to off.
        sound.setChecked(SPHandler.getBool(aContext, "SOUND_OPTION_PERSISTANT", true));
        vibration.setChecked(SPHandler.getBool(aContext, "VIBRATION_OPTION_PERSISTANT", true));
        discovery.setChecked(SPHandler.getBool(aContext, "DISCOVERY_OPTION_PERSISTANT", false));
        setDiscoveryState();
        BrivoNexApplication.getInstance().getAppState().getUserConfig();

        // A one-shot message: the view scrolls to the top so the message is seen, and the flag is
        // cleared so it does not return on the next resume.
        if (SPHandler.getBool(aContext, "SHOW_PROFILE_VISIBILITY_MESSAGE")) {
            mScrollView.scrollTo(0, 0);
            AlertsHandler.showMessage(aActivity, R.string.da_profile_visibility_off_message, false);
            SPHandler.setBool(aContext, "SHOW_PROFILE_VISIBILITY_MESSAGE", false);
        }

        // Attached last, after each switch already holds its stored value.
        discovery.setOnCheckedChangeListener(this);
        sound.setOnCheckedChangeListener(this);
        vibration.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPause() {
        // Detached before anything else, so no switch change made while the screen is paused
        // reaches onCheckedChanged.
        discovery.setOnCheckedChangeListener(null);
        sound.setOnCheckedChangeListener(null);
        vibration.setOnCheckedChangeListener(null);
        setDiscoveryState();
        super.onPause();
    }

    /**
     * Handles the three switches. Each case sets the event name that is logged at the end with
     * "yes" or "no". Only these three switches get this listener, so one of the cases always sets
     * event.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 final boolean isChecked) {
        String event = null;
        final Map<String, String> options_map = new HashMap<>();
        switch (buttonView.getId()) {
            case R.id.discovery:
                event = "discovery_option_toggled";
                BrivoNexApplication.getInstance().getAppState().getUser();
                // If the account may change visibility, the new value is stored at once and the
                // server request follows. Otherwise the change is undone and the packages sheet
                // opens.
                if (SetStealth.isValidForStealthSwitch()) {

                    // Shown before either branch below; every outcome of both branches hides it
                    // again.
                    mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);
                    final SetStealth setStealth = new SetStealth(isChecked);
                    SPHandler.setBool(this, "DISCOVERY_OPTION_PERSISTANT", isChecked);
                    // Turning visibility off by hand needs confirmation first
                    if (!isChecked && buttonView.isPressed()) {
                        // The switch stays on until the server answers: Alright sets it off only
                        // in onResponse, and Cancel stores "on" again, undoing the flag written
                        // above.
                        discovery.setChecked(true);
                        options_map.clear();
                        options_map.put("toggle_button", "off");
                        Analytics.paramTrackEvent("profile_visibility_clicked",options_map);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Alert!");
                        builder.setMessage(getResources().getString(R.string.stealth_dialog_msg))
                                .setCancelable(false)
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        SPHandler.setBool(SettingsActivity.this,
                                                "DISCOVERY_OPTION_PERSISTANT", true);
                                        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("Alright", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        // The request is sent only after "Alright". On success the
                                        // switch takes the requested state and a
                                        // StealthEnableEvent is posted; on error the stored flag is
                                        // set back to on and a toast is shown.
                                        setStealth.postModel(new ModelListener<SetStealth>() {
                                            @Override
                                            public void onResponse(final SetStealth response) {
                                                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                                                discovery.setChecked(isChecked);
                                                StealthEnableEvent stealthEnableEvent = new StealthEnableEvent();
                                                stealthEnableEvent.setEnableStealth(isChecked);
                                                stealthEnableEvent.setEventValues(true);
                                                stealthEnableEvent.postEvent();
                                                setlayout(isChecked);
                                            }

                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                                                SPHandler.setBool(SettingsActivity.this,
                                                        "DISCOVERY_OPTION_PERSISTANT", true);
                                                ToastUtil.error(getApplicationContext(), ErrorHelper.getMsg(error));
                                            }
                                        });
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        // Reached when the switch goes on, or when it goes off without a finger
                        // press, as when code calls setChecked.
                        options_map.clear();
                        options_map.put("toggle_button", "on");
                        Analytics.paramTrackEvent("profile_visibility_clicked",options_map);
                        // Turning on needs no confirmation, so the request goes straight out. On
                        // error the stored flag stays on and only a toast is shown.
                        if (isChecked) {
                            setStealth.postModel(new ModelListener<SetStealth>() {
                                @Override
                                public void onResponse(final SetStealth response) {
                                    mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                                    StealthEnableEvent stealthEnableEvent = new StealthEnableEvent();
                                    stealthEnableEvent.setEnableStealth(isChecked);
                                    stealthEnableEvent.setEventValues(true);
                                    stealthEnableEvent.postEvent();
                                    setlayout(isChecked);
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                                    ToastUtil.error(getApplicationContext(), ErrorHelper.getMsg(error));
                                }
                            });
                        } else {
                            // An off change made by code sends no request; the flag was already
                            // stored as off above.
                            mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                        }
                    }
                } else {
                    // Undoes the change in storage, switch and layout, then offers the stealth
                    // package. For example, a tap from off to on (isChecked true) stores false and
                    // shows the switch off again.
                    SetStealth.saveSelectPurchaseFromStealth();
                    setDiscoveryState();
                    discovery.setChecked(!isChecked);
                    SPHandler.setBool(aContext, "DISCOVERY_OPTION_PERSISTANT", !isChecked);
                    mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                    setlayout(!isChecked);
                    openPackages();

                }

                break;
            case R.id.sound:
                event = "sound_option_toggled";
                // Stored at once with no server call; onResume reads it back.
                SPHandler.setBool(aContext, "SOUND_OPTION_PERSISTANT", isChecked);
                options_map.clear();
                options_map.put("toggle_button", isChecked ? "on" : "off");
                Analytics.paramTrackEvent("sound_clicked",options_map);
                break;

            case R.id.vibration:
                event = "vibration_option_toggled";
                SPHandler.setBool(aContext,
                        "VIBRATION_OPTION_PERSISTANT", isChecked);
                options_map.clear();
                options_map.put("toggle_button", isChecked ? "on" : "off");
                Analytics.paramTrackEvent("vibration_clicked",options_map);
                break;

        }
        // Logged for every toggle that reaches this listener, including changes made by code while
        // it is attached.
        BrivoNexTrackEvent.trackEvent(aContext, "settings", event, 0, (isChecked) ? " yes" : "no", null);
    }

    /**
     * Hides the on-state discovery message; the flag passed in does not change what it does.
     */
    private void setlayout(Boolean isChecked) {
        discovery_tv_on_state.setVisibility(View.GONE);
    }
    /**
     * Terms and the help desk also send an event through TrackEventToFbAsyncTask; the other help
     * rows only log to Analytics.
     */
    @OnClick(R.id.help_terms_layout)
    public void onClickTerms() {
        Analytics.track("terms_clicked");
        TrackEventToFbAsyncTask.trackEvent("termsClicked", null, "settings");
        ActivityHandler.startTermsConditionsActivity(aContext);
    }

    @OnClick(R.id.help_safety_layout)
    public void onClickSafety() {
        Analytics.track("safety_guidelines_clicked");
        ActivityHandler.startSafetyActivity(aContext);
    }

    @OnClick(R.id.settings_rate_us)
    public void rateUsClicked() {
        // Shows the rating sheet as a non-cancelable dialog fragment, so back and outside taps do
        // not close it. It uses a dimmed bottom-sheet style and TAG as its fragment tag.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        RatingUsFragment rateUsCard = new RatingUsFragment();
        rateUsCard.setCancelable(false);
        rateUsCard.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogDimTheme);
        rateUsCard.show(ft, TAG);
    }

    @OnClick(R.id.help_trust_layout)
    public void onClickTrust() {
        Analytics.track("trust_and_security_clicked");
        ActivityHandler.startTrustSecurityActivity(aContext);
    }

    @OnClick(R.id.help_true_layout)
    public void onClickTrue() {
        Analytics.track("true_compatibilty_clicked");
        ActivityHandler.startTrueCompatibilityActivity(aContext);
    }

    @OnClick(R.id.settings_help_desk)
    public void onClickHelpDesk() {
        Analytics.track("help_desk_clicked");
        TrackEventToFbAsyncTask.trackEvent("helpDeskClicked", null, "trustScore");
        ActivityHandler.startFaqsActivity(aContext);

    }
    /**
     * Opens the packages sheet with the stealth package from the user config. It assumes the
     * config and its stealthConfig are loaded, since neither is checked for null.
     */
    public void openPackages(){
        PackagesFragment packagesFragment = PackagesFragment.newInstance("settings",BrivoNexApplication.getInstance().getAppState().getUserConfig().stealthConfig.stealthPackage, "profile_visibility");
        packagesFragment.show(getSupportFragmentManager(), "PackagesFragment");
    }

}
