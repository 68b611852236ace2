/*
 * Lets the user edit the basic profile page. The page shows the name and birth date, lets the user
 * pick a city from an autocomplete list or a popular-cities panel and a height from a spinner, and
 * shows the relationship status when one exists. Values arrive in the arguments bundle in
 * onCreate, live in fields, and are saved and restored under the same keys. When Continue is
 * pressed and validateAgeData passes, they are handed to the host activity through
 * processFragmentSaved. Touching or typing in the city field switches to an expanded city view
 * that hides the other inputs. Closing that view resolves the typed name to city and state ids and
 * revalidates.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.activities.EditProfileActivity;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.listener.EditProfileActionInterface;
import com.brivonex.android.app.listener.OnHashtagSelected;
import com.brivonex.android.app.modal.City;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.modal.Height;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.sqlite.EditPrefDBHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CityUtils;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragmentAge extends Fragment {

    @BindView(R.id.register_fname)
    TextView register_fname;

    @BindView(R.id.register_lname)
    TextView register_lname;

    @BindView(R.id.dob_tv)
    TextView dob_tv;

    @BindView(R.id.continue_button)
    Button continueButton;

    @BindView(R.id.height_spinner)
    Spinner heightSpinner;

    @BindView(R.id.city_autocomplete_tv)
    AutoCompleteTextView cityAutocompleteTv;

    @BindView(R.id.popular_cities_container)
    LinearLayout popular_cities_container;

    @BindView(R.id.popular_cities_layout)
    LinearLayout popular_cities_layout;

    @BindView(R.id.non_city_items_container)
    View non_city_items_container;

    @BindView(R.id.tv_rel_status)
    TextView tv_rel_status;

    @BindView(R.id.ll_relationship_status)
    View ll_relationship_status;

    private Unbinder unbinder;

    /**
     * Backs the city dropdown with the EDIT_PREF_CITY rows; ArrayAdapter filters them by the typed
     * text, and its first filtered item is what the Enter key commits.
     */
    private ArrayAdapter cityAutoCompleteAdapterNew;
    /**
     * Each CityUtils show or hide call takes the current value and returns the new one, so every
     * call site assigns the result back here.
     */
    public boolean popularCitiesVisible;
    private EditProfileActionInterface editProfileActionInterface;

    /**
     * Sent with the result bundle so the host knows which page produced it.
     */
    private static final Constants.EditProfilePageType currentPageType = Constants.EditProfilePageType.AGE;

    private Activity aActivity;

    private String fname;
    private String lname;
    private int dob_d;
    private int dob_m;
    private int dob_y;
    private int countryId;
    /**
     * State and city ids are strings; validateAgeData treats null, "-1" and "0" as unset, and for
     * the city also "999999".
     */
    private String stateId = null;
    private String cityId = null;
    private String height = null;
    private String maritialStatus = null;
    private String status;
    private boolean isAuthentic = false;
    private UserData userData;

    /**
     * Guards expandCityView and closeExpandedCityView so each runs its body only on a real state
     * change; onBackPressed and the public getter read it too.
     */
    private boolean isCityViewExpanded = false;
    private OnHashtagSelected citySelectedListener;

    /**
     * Epoch milliseconds taken when the view is built; setEndTime subtracts it.
     */
    private long startTime;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host must be an EditProfileActivity; otherwise the cast throws, the exception is
            // logged, and the interface field stays null.
            editProfileActionInterface = (EditProfileActivity) activity;
        } catch (ClassCastException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aActivity = getActivity();
        // Arguments are read on first creation. When saved state is present, the fields are
        // restored from it instead, using the same keys.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        fname = bundle.getString("fname");
        lname = bundle.getString("lname");
        status = bundle.getString("status");
        dob_d = bundle.getInt("dob_d");
        dob_m = bundle.getInt("dob_m");
        dob_y = bundle.getInt("dob_y");
        height = bundle.getString("height");
        maritialStatus = bundle.getString("marital_status");
        countryId = bundle.getInt("location_country_id");
        stateId = bundle.getString("location_state_id");
        cityId = bundle.getString("location_city_id");
        // A missing city id becomes "999999". createCityName shows that id as the "others" entry,
        // and validateAgeData rejects it, so Continue stays disabled until a real city is picked.
        if(!Utility.isSet(cityId))
            cityId = "999999";
        // Not shown or edited here; it is only carried into the saved-state and result bundles.
        userData = (UserData) bundle.getSerializable("userData");

        JSONObject prop = new JSONObject();
        try {
            prop.put("User ID", Utility.getMyId(aActivity));
        } catch (JSONException e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so no view access may follow this.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses exactly the keys onCreate reads, so a recreated fragment keeps the edited city,
        // state and height instead of the original arguments.
        super.onSaveInstanceState(outState);
        outState.putString("fname", fname);
        outState.putString("lname", lname);
        outState.putString("status", status);
        outState.putInt("dob_d", dob_d);
        outState.putInt("dob_m", dob_m);
        outState.putInt("dob_y", dob_y);
        outState.putString("height", height);
        outState.putString("marital_status", maritialStatus);
        outState.putInt("location_country_id", countryId);
        outState.putString("location_state_id", stateId);
        outState.putString("location_city_id", cityId);
        outState.putSerializable("userData", userData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs before inflation and needs the interface set in onAttach.
        editProfileActionInterface.setHeaderText(getResources().getString(R.string.edit_profile));


        View view;
        try {
            // If inflation runs out of memory, a GC is requested, the activity is finished and
            // null is returned, so nothing is bound.
            view = inflater.inflate(
                    R.layout.fragment_register_page_first, container, false);
        } catch (OutOfMemoryError e) {
            System.gc();
            aActivity.finish();
            return null;
        }

        unbinder = ButterKnife.bind(this, view);

        // A zero day means no birth date. The Date constructor takes years since 1900 and a
        // zero-based month, so 1990-05-12 becomes Date(90, 4, 12).
        if (dob_d != 0) {
            Date date = new Date(dob_y - 1900, dob_m - 1, dob_d);
            String dob_string = TimeUtils.getFormattedDate(date);
            dob_tv.setText(dob_string);
        }

        continueButton.setText(R.string.region_continue);

        register_fname.setText(fname);
        register_lname.setText(!Utility.isSet(lname) ? "" : lname);

        // An "authentic" status in any letter case lifts the last-name requirement in
        // validateAgeData.
        isAuthentic = status != null
                && status.equalsIgnoreCase("authentic");

        // Any touch enters the expanded city view; returning false lets the field still take focus
        // and place the cursor.
        cityAutocompleteTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                expandCityView();
                return false;
            }
        });

        // One handler for every city pick: dropdown item, Enter key and popular-city tap. A
        // non-blank name fills the field and updates cityId and stateId when the name is found; an
        // unknown name keeps the old ids. It then closes the expanded view. A null or blank name
        // only clears the field.
        citySelectedListener = new OnHashtagSelected() {
            @Override
            public void onHashtagSelected(String city) {
                if(city!=null && city.trim().length()!=0) {
                    popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible, popular_cities_container);
                    cityAutocompleteTv.setText(city);
                    cityAutocompleteTv.setSelection(city.length());
                    cityAutocompleteTv.dismissDropDown();
                    City cityObj = CityUtils.getCityFromName(aActivity, city);
                    if(cityObj != null) {
                        cityId = cityObj.getId();
                        stateId = cityObj.getStateId();
                    }
                    closeExpandedCityView();
                } else{
                    cityAutocompleteTv.setText("");
                    cityAutocompleteTv.dismissDropDown();
                }
            }
        };

        cityAutocompleteTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's toString is used as the city name.
                String name = parent.getAdapter().getItem(position).toString();
                citySelectedListener.onHashtagSelected(name);
            }
        });
        cityAutoCompleteAdapterNew = new ArrayAdapter(aActivity, R
                .layout.list_location_item,
                R.id.locality, EditPrefDBHandler.getBasicDataFromDB
                ("EDIT_PREF_CITY", aActivity, 2));
        cityAutocompleteTv.setAdapter(cityAutoCompleteAdapterNew);
        // Suggestions start after the first typed character.
        cityAutocompleteTv.setThreshold(1);
        // prefill the saved city
        createCityName();

        cityAutocompleteTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // On Enter, the top filtered suggestion is committed if the field has text;
                // otherwise the field is cleared. For example, typing "Pun" with matches commits
                // the first match. The Enter key is consumed. Every other key except Back enters
                // the expanded view.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_ENTER) {
                        if(Utility.isSet(cityAutocompleteTv.getText().toString())
                                &&cityAutoCompleteAdapterNew.getCount()>0)
                            citySelectedListener.onHashtagSelected(cityAutoCompleteAdapterNew.getItem(0).toString());
                        else
                            citySelectedListener.onHashtagSelected(null);
                        return true;
                    }

                    if(i!=KeyEvent.KEYCODE_BACK) {
                        expandCityView();
                    }
                }

                return false;
            }
        });
        cityAutocompleteTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field brings back the popular-cities panel, which CityUtils also
                // receives the expanded flag for; any text hides the panel so it does not compete
                // with the dropdown.
                if(charSequence.length() == 0) {
                    popularCitiesVisible = CityUtils.showPopularCities(popularCitiesVisible, isCityViewExpanded, aActivity, popular_cities_container,cityAutocompleteTv);
                } else {
                    popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible, popular_cities_container);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Shifts the dropdown 70dp left and 32dp down and stretches it to the full screen width.
        cityAutocompleteTv.setDropDownHorizontalOffset(UiUtils.dpToPx(-70));
        cityAutocompleteTv.setDropDownVerticalOffset(UiUtils.dpToPx(32));
        cityAutocompleteTv.setDropDownWidth((int) UiUtils.getScreenWidth(aActivity));

        View.OnClickListener popularCityClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each popular-city row carries its EditPrefBasicDataModal as its tag, and the
                // tag's toString is passed as the city name.
                citySelectedListener.onHashtagSelected(view.getTag().toString());
            }
        };
        // Cleared before refilling so rebuilding the view does not duplicate rows.
        popular_cities_layout.removeAllViews();
        List<EditPrefBasicDataModal> popularCitiesList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_POPULAR_CITIES", aActivity, 2);

        View cityView;
        TextView cityNameTextView;
        EditPrefBasicDataModal cityObject;

        for(int i=0; i<popularCitiesList.size(); i++) {
            cityObject = popularCitiesList.get(i);
            // Uses the same row layout as the dropdown items.
            cityView = inflater.inflate(R.layout.list_location_item, null);
            cityNameTextView = (TextView) cityView.findViewById(R.id.locality);
            cityNameTextView.setText(cityObject.getName());
            popular_cities_layout.addView(cityView);
            cityView.setTag(cityObject);
            cityView.setOnClickListener(popularCityClickListener);
        }


        // Given to the height spinner: touching it hides the city panel and dropdown. Returning
        // false lets the spinner still open.
        final View.OnTouchListener popularCityTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible, popular_cities_container);
                if(cityAutocompleteTv != null) cityAutocompleteTv.dismissDropDown();
                return false;
            }
        };

        // Value handed to the spinner setup: "0" when no height is set, otherwise the stored
        // height minus 48 as text, so "66" becomes "18".
        String heightToBeSet = "0";
        if(Utility.isSet(height)) {
            heightToBeSet = ""+(Integer.parseInt(height)-48);
        }

        CityUtils.createHeightSpinner(Height.getHeightArray(getResources()), aActivity, heightSpinner, heightToBeSet, popularCityTouchListener);

        // Starts the time-on-page measurement that setEndTime reports.
        setStartTime();

        // The status row is display-only here and hidden when there is no value.
        if (Utility.isSet(maritialStatus)) {
            ll_relationship_status.setVisibility(View.VISIBLE);
            tv_rel_status.setText(maritialStatus);
        } else {
            ll_relationship_status.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Enters the expanded city view once. It hides Continue and the other inputs, then shows
     * popular cities after 500 ms. The posted code reads isCityViewExpanded when it runs, so it
     * sees a close that happens during the delay.
     */
    private void expandCityView() {
        if (!isCityViewExpanded) {
            isCityViewExpanded = true;
            continueButton.setVisibility(View.GONE);
            non_city_items_container.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popularCitiesVisible = CityUtils.showPopularCities(popularCitiesVisible, isCityViewExpanded, aActivity, popular_cities_container, cityAutocompleteTv);
                }
            }, 500);
        }
    }

    /**
     * Leaves the expanded view. It re-resolves the trimmed field text, so an exact typed name also
     * sets the ids while an unknown one keeps the previous ids. It then revalidates silently to
     * refresh Continue, restores the hidden views, and hides the panel, dropdown and keyboard.
     */
    private void closeExpandedCityView() {
        if (isCityViewExpanded) {
            isCityViewExpanded = false;
            City cityObj = CityUtils.getCityFromName(aActivity, cityAutocompleteTv.getText().toString().trim());
            if(cityObj != null) {
                cityId = cityObj.getId();
                stateId = cityObj.getStateId();
            }

            validateAgeData(false);
            continueButton.setVisibility(View.VISIBLE);
            non_city_items_container.setVisibility(View.VISIBLE);
            popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible, popular_cities_container);
            cityAutocompleteTv.dismissDropDown();
            UiUtils.hideKeyBoard(aActivity);
            cityAutocompleteTv.setHint(R.string.part_of_city_name);
        }
    }

    @OnItemSelected(R.id.height_spinner)
    public void onHeightSelected() {
        popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible, popular_cities_container);

        Height selectedHeight = (Height) heightSpinner.getSelectedItem();
        height = selectedHeight.getId();

        validateAgeData(false);
    }

    @OnItemSelected(value = R.id.height_spinner,
            callback = OnItemSelected.Callback.NOTHING_SELECTED)
    public void onNothingSelected() {
        popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible, popular_cities_container);
    }


    /**
     * Runs every check instead of stopping at the first failure. Each failure overwrites message,
     * so the alert names the last failing check in the order name, last name, location, height,
     * status. Missing both height and status shows the status message. Location checks are a
     * chain, so only the first of country, state and city is reported.
     */
    private boolean validateAgeData(Boolean showmessage) {
        Boolean valid = true;
        int message = 0;

        if (!Utility.isSet(fname)) {
            valid = false;
            message = R.string.register_first_name_can_not_be_empty;
        }

        if (!isAuthentic && !Utility.isSet(lname)) {
            valid = false;
            message = R.string.register_last_name_can_not_be_empty;
        }

        if (countryId <= 0) {
            valid = false;
            message = R.string.register_country_id_can_not_be_empty;
        } else if (stateId == null
                || stateId.equalsIgnoreCase("-1")
                || stateId.equalsIgnoreCase("0")) {
            valid = false;
            message = R.string.register_state_id_can_not_be_empty;
        } else if (cityId == null || cityId.equalsIgnoreCase("-1") || cityId.equalsIgnoreCase("0") || cityId.equalsIgnoreCase("999999")) {
            valid = false;
            message = R.string.register_city_id_can_not_be_empty;
        }

        // "-1" and the literal "Height" are treated as no selection.
        if (height == null
                || height.equals("-1")
                || height.equalsIgnoreCase("Height")) {
            valid = false;
            message = R.string.register_height_can_not_be_empty;
        }

        // The literal "Relationship Status" counts as no value.
        if (maritialStatus == null
                || maritialStatus.equalsIgnoreCase("Relationship Status")) {
            valid = false;
            message = R.string.register_status_can_not_be_empty;
        }

        if (!valid && showmessage) {
            AlertsHandler.showMessage(aActivity, message);
        }

        // Continue's enabled state always matches the latest result, even when no message is
        // shown.
        continueButton.setEnabled(valid);

        return valid;
    }

    public void onBackPressed() {
        // Collapses the expanded city view; otherwise does nothing.
        if(isCityViewExpanded){
            closeExpandedCityView();
        }
    }

    public boolean isCityViewExpanded(){
        return isCityViewExpanded;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the host the view exists, after onCreateView finished binding.
        editProfileActionInterface.onViewCreated();
    }

    private void setStartTime() {
        Date dt = new Date();
        startTime = dt.getTime();
    }

    private void setEndTime() {
        Date dt = new Date();
        // Elapsed milliseconds are cast to int and divided by 1000, so 83,500 ms is reported as 83
        // seconds.
        long timeSpent = dt.getTime() - startTime;
        int timeSpentSecond = (int) timeSpent / 1000;
        BrivoNexTrackEvent.trackEvent(aActivity, "edit_profile", "basics", timeSpentSecond, null, null);
    }

    @OnClick(R.id.continue_button)
    public void onContinueClick() {
        // Revalidates silently before sending the values. The bundle repeats the onCreate keys
        // except "status". The time-spent event fires before the host receives the page result.
        if (validateAgeData(false)) {

            Bundle bundle = new Bundle();
            bundle.putString("fname", fname);
            bundle.putString("lname", lname);
            bundle.putInt("dob_d", dob_d);
            bundle.putInt("dob_m", dob_m);
            bundle.putInt("dob_y", dob_y);
            bundle.putInt("location_country_id", countryId);
            bundle.putString("location_state_id", stateId);
            bundle.putString("location_city_id", cityId);
            bundle.putString("height", height);
            bundle.putString("marital_status", maritialStatus);
            bundle.putSerializable("userData", userData);

            setEndTime();
            editProfileActionInterface.processFragmentSaved(EditProfileFragmentAge.currentPageType, bundle);


        }
    }

    /**
     * Fills the field from cityId. "999999" shows the "others" text and a city-not-found alert.
     * Other ids are looked up, and an id with no match leaves the field empty. The cursor goes to
     * the end, and the dropdown that setText's filtering may open is dismissed.
     */
    private void createCityName() {
        if(Utility.isSet(cityId)){
            if(cityId.equalsIgnoreCase("999999")){
                cityAutocompleteTv.setText(aActivity.getResources().getString(R.string.others));
                cityAutocompleteTv.setSelection(cityAutocompleteTv.getText().length());
                cityAutocompleteTv.dismissDropDown();
                AlertsHandler.showMessage(aActivity, R.string.tm_city_name_not_found);
            } else{
                City cityObj = CityUtils.getCityFromId(aActivity, cityId);
                if(cityObj != null) {
                    cityAutocompleteTv.setText(cityObj.getName());
                    cityAutocompleteTv.setSelection(cityAutocompleteTv.getText().length());
                    cityAutocompleteTv.dismissDropDown();
                }
            }
        }
    }

}
