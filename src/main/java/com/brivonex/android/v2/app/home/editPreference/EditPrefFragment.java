/*
 * Shows and edits the user's match preferences: an age range, a near-me versus
 * city-does-not-matter choice, two profile switches and a stealth switch. The presenter built in
 * onCreateView loads saved values and calls back setters such as setAgePreference and showNearBy,
 * which update the widgets and the shared EditPrefModel; touches on the seekbar, switches and
 * buttons write into the same model. The four clickable views hand that model to the presenter,
 * and saveSuccess restarts the main activity. Toggling stealth may post the new state to the
 * server, show a confirmation dialog, or open the packages sheet, and an EventBus event after
 * payment sets the switch.
 */
package com.brivonex.android.v2.app.home.editPreference;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.views.RangeSeekBar;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.StealthEnableEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.EditPrefModel;
import com.brivonex.android.io.model.SetStealth;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.AlertDialogHelper;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPrefFragment extends Fragment implements EditPreferenceView, RangeSeekBar.OnRangeSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.age_heading)
    TextView ageHeading;
    @BindView(R.id.age_pref_narrow)
    TextView agePrefNarrow;
    @BindView(R.id.age_min)
    TextView ageMin;
    @BindView(R.id.age_max)
    TextView ageMax;
    @BindView(R.id.age_lay)
    LinearLayout ageLay;
    @BindView(R.id.age_seekbar_lay)
    RelativeLayout ageSeekbarLay;
    @BindView(R.id.age_layout)
    RelativeLayout ageLayout;
    @BindView(R.id.near_me)
    TextView nearMe;
    @BindView(R.id.city_not_matter)
    TextView cityNotMatter;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R.id.advn_pref)
    TextView advnPref;
    @BindView(R.id.stealth_mode_edit_pref_switch)
    SwitchCompat stealthModeEditPrefSwitch;
    @BindView(R.id.profile_edit_pref_switch)
    SwitchCompat profileEditPrefSwitch;
    @BindView(R.id.stealth_layout)
    RelativeLayout stealthLayout;
    @BindView(com.facebook.login.R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.us_profile_edit_pref_switch)
    SwitchCompat usProfileEditPrefSwitch;
    @BindView(R.id.profile_visibility_text)
    TextView profileVisibilityText;
    @BindView(R.id.continue_btn)
    TextView continueBtn;
    @BindView(R.id.advn_pref_layout)
    LinearLayout advnPrefLayout;
    @BindView(R.id.rrNRI)
    RelativeLayout rrNRI;
    @BindView(R.id.location_preference)
    TextView locationPreference;
    @BindView(R.id.rrPref)
    RelativeLayout rrPref;
    @BindView(R.id.prefLayout)
    RelativeLayout prefLayout;
    /**
     * Released in onDestroyView; after unbinding, the bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * Built in setChangeListeners with fixed bounds, but added to its container only when
     * setAgePreference runs.
     */
    private RangeSeekBar<Integer> ageSeekBar;
    private EditPrefPresenterImpl editPrefPresenter;
    /**
     * Holds every current choice; created in setChangeListeners, and every setter and listener
     * writes into it, so it must exist before any presenter callback or user change reaches this
     * fragment.
     */
    EditPrefModel editPrefModel;
    /**
     * Read once when the fragment is created and read again only when a stealth-enable event
     * arrives.
     */
    User user = BrivoNexApplication.getInstance().getAppState().getUser();

    public static EditPrefFragment newInstance() {
        return new EditPrefFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logr.d("EditPrefFragment", "onCreateView: ");
        View view = inflater.inflate(R.layout.edit_pref_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The cast requires the host context to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        editPrefPresenter = new EditPrefPresenterImpl(this, (AppCompatActivity) getContext());
        if (SetStealth.showStealthModeInApp()) {
            stealthLayout.setVisibility(View.VISIBLE);
        } else {
            stealthLayout.setVisibility(View.GONE);
        }

        // Runs after binding because it attaches listeners to the bound switches.
        setChangeListeners();
        // Registration follows the view lifecycle and is undone in onDestroyView, so events arrive
        // only while the switch exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onRangeSeekBarValuesChanged(Object minValue, Object maxValue) {
    }

    /**
     * Only the touch callback updates state; the values come as Object, so they pass through a
     * string to reach int, e.g. 25 becomes "25" becomes 25.
     */
    @Override
    public void onRangeSeekBaarTouchValue(Object minValue, Object maxValue) {
        ageMin.setText("" + minValue);
        ageMax.setText("" + maxValue);
        editPrefModel.startAge = Integer.valueOf("" + minValue);
        editPrefModel.endAge = Integer.valueOf("" + maxValue);
        checkNarrowAgePref(Integer.valueOf("" + minValue), Integer.valueOf("" + maxValue));
        Analytics.ageRangeChanged(String.valueOf(minValue), String.valueOf(maxValue));

    }

    private void checkNarrowAgePref(int startAge, int endAge) {
        // A span of six years or less shows the narrow-range hint: 25 to 31 gives 6 and shows it,
        // 25 to 32 gives 7 and hides it.
        if ((endAge - startAge) <= 6) {
            agePrefNarrow.setVisibility(View.VISIBLE);

        } else {
            agePrefNarrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        // Besides hiding the spinner, this makes the preference form visible.
        prefLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        ToastUtil.error(getContext(), error);
    }

    @Override
    public void setAgePreference(int startAge, int endAge) {

        ageMin.setText("" + startAge);
        ageMax.setText("" + endAge);
        ageSeekBar.setSelectedMinValue(startAge);
        ageSeekBar.setSelectedMaxValue(endAge);
        // The seekbar enters the layout only after its selected values are set, so it first
        // appears with the loaded range.
        ageSeekbarLay.addView(ageSeekBar);
        editPrefModel.startAge = startAge;
        editPrefModel.endAge = endAge;
        checkNarrowAgePref(startAge, endAge);

    }

    @Override
    public void showNearBy(boolean nearby) {
        if (nearby) {
            nearMe.setBackground(getResources().getDrawable(R.drawable.light_blue_rect));
            cityNotMatter.setBackground(getResources().getDrawable(R.drawable.grey_rect_background));
        } else {
            nearMe.setBackground(getResources().getDrawable(R.drawable.grey_rect_background));
            cityNotMatter.setBackground(getResources().getDrawable(R.drawable.light_blue_rect));
        }
        // The model is kept equal to what the two buttons show.
        editPrefModel.showNearby = nearby;
    }

    @Override
    public void showNri(boolean nri) {
        // With the listener attached, this setChecked fires onCheckedChanged when the state
        // changes, which writes the same value into the model.
        usProfileEditPrefSwitch.setChecked(nri);
        editPrefModel.showNri = nri;
    }

    @Override
    public void switchStealthMode(boolean stealth) {
        // The listener is detached while the loaded state is applied, so the stealth branch of
        // onCheckedChanged does not run for this programmatic change.
        stealthModeEditPrefSwitch.setOnCheckedChangeListener(null);
        stealthModeEditPrefSwitch.setChecked(stealth);
        stealthModeEditPrefSwitch.setOnCheckedChangeListener(this);
        editPrefModel.stealthMode = stealth;
    }

    @Override
    public void showSimilarProfile(boolean similar) {
        // As with showNri, a state change here also passes through onCheckedChanged.
        profileEditPrefSwitch.setChecked(similar);
        editPrefModel.showSimilar = similar;
    }

    @Override
    public void saveSuccess(String message) {
        ToastUtil.success(getContext(), message);
        startHomeActivity();
        Analytics.track("preference_saved");
    }

    @Override
    public void setNearMe() {
        nearMe.setBackground(getResources().getDrawable(R.drawable.light_blue_rect));
        cityNotMatter.setBackground(getResources().getDrawable(R.drawable.grey_rect_background));
        editPrefModel.showNearby = true;
        Analytics.locationPreference("near_me");
    }

    @Override
    public void setCityNotMatter() {
        nearMe.setBackground(getResources().getDrawable(R.drawable.grey_rect_background));
        cityNotMatter.setBackground(getResources().getDrawable(R.drawable.light_blue_rect));
        editPrefModel.showNearby = false;
        Analytics.locationPreference("doesnot_matter");
    }

    private void startHomeActivity() {

        // Clearing the task leaves the main activity as the only one, tagged with where it came
        // from; the host activity is finished as well.
        startActivity(new Intent(getActivity(), TMMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("comingFrom", "save-pref"));
        getActivity().finish();
    }

    private void openPackages() {

        // The sheet is opened with the stealth package taken from the current user config.
        PackagesFragment.newInstance("edit_preference", BrivoNexApplication.getInstance().getAppState().getUserConfig().stealthConfig.stealthPackage, "profile_visibility")
                .show(getActivity().getSupportFragmentManager(), "PackagesFragment");
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void initPreferenceConfig(EditPrefModel editPrefModel) {
        Log.e("EditPrefFragment", editPrefModel.toJson());
        // A false visible flag hides the row; a false editable flag keeps it shown but stops
        // clicks.
        if (!editPrefModel.editPrefConfig.showNri.visible) {
            rrNRI.setVisibility(View.GONE);
        }

        if (!editPrefModel.editPrefConfig.showNri.editable) {
            usProfileEditPrefSwitch.setClickable(false);
        }

        if (!editPrefModel.editPrefConfig.showNearby.visible) {
            locationPreference.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        }

        if (!editPrefModel.editPrefConfig.showNearby.editable) {
            locationLayout.setClickable(false);
            nearMe.setClickable(false);
            cityNotMatter.setClickable(false);
        }
    }

    private void setChangeListeners() {


        editPrefModel = new EditPrefModel();

        // Selectable ages run from 18 to 70.
        ageSeekBar = new RangeSeekBar<>(18, 70, getContext());
        ageSeekBar.setOnRangeSeekBarChangeListener(EditPrefFragment.this);
        usProfileEditPrefSwitch.setOnCheckedChangeListener(this);
        profileEditPrefSwitch.setOnCheckedChangeListener(this);
        stealthModeEditPrefSwitch.setOnCheckedChangeListener(this);

    }


    /**
     * All four views go to the presenter together with the current model, which decides the action
     * by view id.
     */
    @OnClick({R.id.continue_btn, R.id.city_not_matter, R.id.near_me, R.id.advn_pref})
    public void onViewClicked(View view) {
        editPrefPresenter.onClick(view, editPrefModel);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.profile_edit_pref_switch: {
                editPrefModel.showSimilar = b;
                // Analytics reports "off" only when the user unchecks by touch; every other
                // change, including a programmatic uncheck, reports "on".
                if (!b && (compoundButton.isPressed()))
                    Analytics.similarToMyPreferences("off");
                else
                    Analytics.similarToMyPreferences("on");
                break;
            }
            case R.id.us_profile_edit_pref_switch: {
                editPrefModel.showNri = b;
                if (!b && (compoundButton.isPressed()))
                    Analytics.nriProfiles("off");
                else
                    Analytics.nriProfiles("on");
                break;
            }
            case R.id.stealth_mode_edit_pref_switch: {
                // When stealth is allowed, the requested state is persisted and written into the
                // model first.
                if (SetStealth.isValidForStealthSwitch()) {

                    SPHandler.setBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", b);
                    editPrefModel.stealthMode = b;

                    // A touch that turns stealth off does not apply it: the switch is put back on
                    // and the dialog is shown with the requested value.
                    if (!b && (compoundButton.isPressed())) {

                        // This call runs inside the switch's own listener call, and CompoundButton
                        // does not notify again while it is notifying, so the model has to be
                        // reset by hand on the next line.
                        stealthModeEditPrefSwitch.setChecked(true);
                        editPrefModel.stealthMode = true;

                        AlertDialogHelper.showDialog(getActivity(), b, getActivity().getResources().getString(R.string.alert), getActivity().getResources().getString(R.string.stealth_dialog_msg), getActivity().getResources()
                                .getString(R.string.alright), getActivity().getResources().getString(R.string.cancell),
                                "EditPrefFragment");
                        Analytics.profileVisibilityClicked("off");
                    } else {
                        Analytics.profileVisibilityClicked("on");
                        progressBar.setVisibility(View.VISIBLE);
                        // Turning stealth on, or any change not made by touch, is posted to the
                        // server at once.
                        new SetStealth(b).postModel(new ModelListener<SetStealth>() {
                            @Override
                            public void onResponse(SetStealth response) {
                                // A null progressBar means the view was unbound before the reply
                                // came, so nothing is updated.
                                if (null == progressBar)
                                    return;
                                progressBar.setVisibility(View.GONE);
                                Logr.d("EditPrefFragment", "onResponse SetStealth: " + response.stealthMode);
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (null == progressBar)
                                    return;
                                progressBar.setVisibility(View.GONE);
                                ErrorHelper.getMsg(error);
                                ToastUtil.error(getActivity(), ErrorHelper.getMsg(error));
                            }
                        });
                    }
                } else {
                    // Mark that the user is directed to purchase page from stealth.
                    SetStealth.saveSelectPurchaseFromStealth();

                    // Stealth is not allowed: the persisted flag, the switch and the model are all
                    // set back to the opposite of what was requested, then the packages sheet
                    // opens.
                    SPHandler.setBool(getContext(), "DISCOVERY_OPTION_PERSISTANT", !b);
                    // As above, CompoundButton does not notify again during its own listener call,
                    // so this revert does not run this method a second time.
                    stealthModeEditPrefSwitch.setChecked(!b);
                    editPrefModel.stealthMode = !b;

                    openPackages();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StealthEnableEvent event) {
        // Only events carrying success data change the switch; others are ignored.
        if (BaseEvent.eventSuccessData(event)) {
            Logr.d("EditPrefFragment", "Stealth Post Payment: event received " + event.isEnableStealth());
            if (event.isEnableStealth()) {
                Logr.d("EditPrefFragment", "Stealth Post Payment: enabling the state of stealth");
                // The cached user is refreshed only when stealth is being enabled.
                user = BrivoNexApplication.getInstance().getAppState().getUser();
                // The listener stays attached, so this setChecked runs the stealth branch of
                // onCheckedChanged with the event's value when the state changes; since no touch
                // caused it, that branch posts the state to the server.
                stealthModeEditPrefSwitch.setChecked(event.isEnableStealth());
            } else {
                Logr.d("EditPrefFragment", "Stealth Post Payment: disabling the state of stealth");
                stealthModeEditPrefSwitch.setChecked(event.isEnableStealth());
            }
        }
    }
}
