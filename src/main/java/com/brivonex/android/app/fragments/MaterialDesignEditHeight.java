/*
 * Collects a height, a relationship status and, unless the arguments say the city is already set,
 * a city, and reports each change as a NextRegistrationFragment bus event. onCreate seeds the
 * current selections from the "userData" argument, and onCreateView wires the city autocomplete,
 * the popular-city list and both spinners. Every selection funnels into validateHeightData, which
 * decides validity and copies the selections back into userData. Touching or typing in the city
 * field switches to a city-only mode that hides the height and status sections, and choosing a
 * city leaves it. The host activity must implement GetStartTimeInterface.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.ExpandFragmentEvent;
import com.brivonex.android.app.bus.NextRegistrationFragment;
import com.brivonex.android.app.listener.GetStartTimeInterface;
import com.brivonex.android.app.listener.OnHashtagSelected;
import com.brivonex.android.app.modal.City;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.modal.Height;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.sqlite.EditPrefDBHandler;
import com.brivonex.android.app.utility.CityUtils;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.Date;

public class MaterialDesignEditHeight extends Fragment {

    private Activity aActivity;
    /**
     * Current selections. They are seeded from the incoming UserData in onCreate, changed by the
     * spinner and city callbacks, and written back to userData by validateHeightData.
     */
    private String height;
    private String stateId;
    private String cityId;
    private String cityName;
    @BindView(R.id.heightspinner) Spinner heightSpinner;
    @BindView(R.id.relationshipspinner) Spinner relationshipSpinner;
    private String maritialStatus;
    private Unbinder unbinder;
    @BindView(R.id.city_list_container) View city_list_container;
    @BindView(R.id.relationship_status_spinner_container)
    View relationship_status_spinner_container;
    /**
     * True while the city-only mode is shown. expandCityView and closeExpandedCityView check it so
     * each transition runs only once.
     */
    private boolean isCityViewExpanded;
    private UserData userData;
    @BindView(R.id.actv_city_autocomplete) AutoCompleteTextView cityAutocompleteTv;
    private ArrayAdapter cityAutoCompleteAdapterNew;
    private OnHashtagSelected citySelectedListener;
    @BindView(R.id.popular_cities_layout) LinearLayout popular_cities_layout;
    @BindView(R.id.popular_cities_container) LinearLayout popular_cities_container;
    /**
     * Whether the popular-city panel is shown. Each CityUtils show or hide call takes the current
     * value and returns the new one, so every call site must store the result back here.
     */
    private boolean popularCitiesVisible;
    @BindView(R.id.height_header_tv) View height_header_tv;
    @BindView(R.id.height_spinner_container) View height_spinner_container;
    /**
     * When true, the city section is hidden and validateHeightData skips the state and city
     * checks.
     */
    private boolean isCitySet;


    /**
     * One event instance is reused for every validation, and its validity and user data are
     * overwritten before each post.
     */
    private NextRegistrationFragment nextFragment;

    private GetStartTimeInterface returnStartTimeOfEditHeightFragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with a ClassCastException
            // naming the activity.
            this.returnStartTimeOfEditHeightFragment = (GetStartTimeInterface) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ReturnStartTimeOfEditHeightFragment ");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aActivity = getActivity();
        final Bundle bundle = getArguments();
        // The fragment must be created with arguments, because getBoolean is called on the bundle
        // directly.
        isCitySet = bundle.getBoolean("isCitySet");

        // Starts from a new UserData and replaces it only when the bundle carries one under
        // "userData".
        userData = new UserData();
        if (bundle.getSerializable("userData") != null) {
            userData = (UserData) bundle.getSerializable("userData");
        }
        if (userData != null) {
            height = userData.getHeight();
            stateId = userData.getStateId();
            cityId = userData.getCityId();
            cityName = userData.getCityName();
            maritialStatus = userData.getMaritalStatus();
        }
        nextFragment = new NextRegistrationFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through the binding object created in onCreateView, this nulls the bound view fields and
        // removes both spinner listeners.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final Bundle savedInstanceState) {

        final View heightView = layoutInflater.inflate(
                R.layout.fragment_material_design_edit_height, viewGroup, false);
        // Binding fills the @BindView fields and connects the @OnItemSelected methods, and the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, heightView);

        // The city picker is wired only while the city is still needed. Otherwise its container is
        // hidden and cityAutocompleteTv gets no listeners or adapter.
        if (!isCitySet) {

            city_list_container.setVisibility(View.VISIBLE);

            // Any touch enters the city-only mode. Returning false leaves the touch unconsumed, so
            // the field still handles it normally.
            cityAutocompleteTv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View view, final MotionEvent motionEvent) {
                    expandCityView();
                    return false;
                }
            });
            // Shared city-choice handler for dropdown clicks, the Enter key and popular-city taps.
            // A non-blank name fills the field and becomes cityName, and a matching City updates
            // cityId and stateId before the city mode closes. A null or blank name clears the
            // field, and the TextWatcher then shows the popular cities again.
            citySelectedListener = new OnHashtagSelected() {
                @Override
                public void onHashtagSelected(final String hashtag) {
                    if (hashtag != null && hashtag.trim().length() != 0) {
                        popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible,
                                popular_cities_container);
                        cityAutocompleteTv.setText(hashtag);
                        cityAutocompleteTv.setSelection(hashtag.length());
                        cityAutocompleteTv.dismissDropDown();

                        cityName = hashtag;

                        // If no City matches, cityName still changes while cityId and stateId keep
                        // their previous values.
                        City c = CityUtils.getCityFromName(aActivity,
                                cityAutocompleteTv.getText().toString().trim());
                        if (c != null) {
                            cityId = c.getId();
                            stateId = c.getStateId();
                        }
                        // Validation and the bus event happen inside this call, and only when the
                        // city mode was expanded.
                        closeExpandedCityView();
                    } else {
                        cityAutocompleteTv.setText("");
                        cityAutocompleteTv.dismissDropDown();
                    }
                }
            };
            // The adapter item's toString() is the city name that gets passed on.
            cityAutocompleteTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> adapterView, final View view, final int position,
                        final long id) {
                    citySelectedListener.onHashtagSelected(adapterView.getAdapter().getItem(position)
                            .toString());
                }
            });

            // Suggestions come from the stored "EDIT_PREF_CITY" data, and the popular list below
            // reads "EDIT_PREF_POPULAR_CITIES" the same way.
            cityAutoCompleteAdapterNew = new ArrayAdapter<>(aActivity,
                    R.layout.activity_main_autocomplete_textview,
                    R.id.autocomplete_tv,
                    EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_CITY",
                            aActivity, 2));

            cityAutocompleteTv.setAdapter(cityAutoCompleteAdapterNew);
            // A threshold of 1 starts filtering after the first typed character.
            cityAutocompleteTv.setThreshold(1);
            if (Utility.isSet(cityName)) {
                cityAutocompleteTv.setText(cityName);
                cityAutocompleteTv.setSelection(cityAutocompleteTv.getText().length());
            }

            // On key-down, Enter picks the first entry of the adapter's current filtered list when
            // the field has text, clears the field otherwise, and is consumed. Any other key
            // except Back enters the city-only mode, and key-up events pass through.
            cityAutocompleteTv.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (Utility.isSet(cityAutocompleteTv.getText().toString())
                                    && cityAutoCompleteAdapterNew.getCount() > 0) {
                                citySelectedListener.onHashtagSelected(cityAutoCompleteAdapterNew.getItem(0).toString());
                            } else {
                                citySelectedListener.onHashtagSelected(null);
                            }
                            return true;
                        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
                            expandCityView();
                        }
                        return false;
                    } else {
                        return false;
                    }
                }
            });
            // An empty field shows the popular-city panel and any text hides it. The setText calls
            // in the selection handler also reach this watcher.
            cityAutocompleteTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start,
                        final int count,
                        final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before,
                        final int count) {
                    if (s.length() == 0) {
                        popularCitiesVisible = CityUtils.showPopularCities(popularCitiesVisible,
                                isCityViewExpanded, aActivity, popular_cities_container,
                                cityAutocompleteTv);
                    } else {
                        popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible,
                                popular_cities_container);
                    }
                }

                @Override
                public void afterTextChanged(final Editable s) {
                }
            });
            // The dropdown is shifted 70dp left and 32dp down and spans the full screen width.
            cityAutocompleteTv.setDropDownHorizontalOffset(
                    UiUtils.dpToPx(-70));
            cityAutocompleteTv.setDropDownVerticalOffset(
                    UiUtils.dpToPx(32));
            cityAutocompleteTv.setDropDownWidth(
                    (int) UiUtils.getScreenWidth(aActivity));

            // Each popular-city row carries its EditPrefBasicDataModal as its tag, and the tag's
            // toString() is the name handed to the selection handler.
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    citySelectedListener.onHashtagSelected(v.getTag().toString());
                }
            };

            // Removes rows left from any earlier call before the list is rebuilt.
            popular_cities_layout.removeAllViews();
            for (EditPrefBasicDataModal popularCity : EditPrefDBHandler.getBasicDataFromDB(
                    "EDIT_PREF_POPULAR_CITIES", aActivity, 2)) {
                View popularCitiesItem = layoutInflater.inflate(
                        R.layout.activity_main_autocomplete_textview, null);
                ((TextView) popularCitiesItem.findViewById(R.id.autocomplete_tv)).setText(
                        popularCity.getName());
                popular_cities_layout.addView(popularCitiesItem);
                popularCitiesItem.setTag(popularCity);
                popularCitiesItem.setOnClickListener(onClickListener);
            }
        } else {
            city_list_container.setVisibility(View.GONE);
        }

        // This listener is passed to createHeightSpinner. On touch it only hides the popular
        // cities and the city dropdown, and returning false lets the spinner open as usual.
        final View.OnTouchListener relationshipSpinnerListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible,
                        popular_cities_container);
                if (cityAutocompleteTv != null) {
                    cityAutocompleteTv.dismissDropDown();
                }
                return false;
            }
        };
        // Built from the Height array, with the incoming height passed as the value to preselect.
        CityUtils.createHeightSpinner(Height.getHeightArray(getResources()), aActivity, heightSpinner, height,
                relationshipSpinnerListener);

        // Reports the current time in milliseconds as this screen's start time.
        returnStartTimeOfEditHeightFragment.setStartTime(new Date().getTime());

        ArrayAdapter<CharSequence> statusAdapter =
                ArrayAdapter.createFromResource(aActivity,
                        R.array.array_relationship_status_spinner,
                        android.R.layout.simple_spinner_item);

        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationshipSpinner.setAdapter(statusAdapter);
        // getPosition returns -1 for a status not found in the resource array, and in that case
        // the spinner keeps its default item.
        if (maritialStatus != null) {
            final int statusPosition = statusAdapter.getPosition(maritialStatus);
            if (statusPosition >= 0) {
                relationshipSpinner.setSelection(statusPosition);
            }
        }

        return heightView;
    }

    /**
     * Enters the city-only mode once. It posts ExpandFragmentEvent(true), hides the height header,
     * the height spinner and the status container, and shows the popular cities 500 ms later.
     */
    private void expandCityView() {

        if (!isCityViewExpanded) {
            isCityViewExpanded = true;
            Utility.fireBusEvent(aActivity, true, new ExpandFragmentEvent(true));

            height_header_tv.setVisibility(View.GONE);
            height_spinner_container.setVisibility(View.GONE);
            relationship_status_spinner_container.setVisibility(View.GONE);

            // The Handler is bound to the calling thread, which is the UI thread for these touch
            // and key callbacks. The runnable reads isCityViewExpanded and popularCitiesVisible
            // when it runs, not when it is posted.
            final Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    popularCitiesVisible = CityUtils.showPopularCities(popularCitiesVisible,
                            isCityViewExpanded,
                            aActivity, popular_cities_container, cityAutocompleteTv);
                }
            };

            handler.postDelayed(r, 500L);
        }
    }

    /**
     * Leaves the city-only mode. It resolves cityId and stateId again from the field text,
     * validates and posts ExpandFragmentEvent(false), and restores the hidden sections. It then
     * hides the popular cities, the dropdown and the keyboard and resets the hint.
     */
    private void closeExpandedCityView() {
        if (isCityViewExpanded) {
            isCityViewExpanded = false;
            City c = CityUtils.getCityFromName(aActivity,
                    cityAutocompleteTv.getText().toString().trim());
            if (c != null) {
                cityId = c.getId();
                stateId = c.getStateId();
            }
            // Runs after the ids are refreshed, so the posted UserData carries the chosen city.
            validateHeightData();

            Utility.fireBusEvent(aActivity, true, new ExpandFragmentEvent(false));

            height_header_tv.setVisibility(View.VISIBLE);
            height_spinner_container.setVisibility(View.VISIBLE);
            relationship_status_spinner_container.setVisibility(View.VISIBLE);

            popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible,
                    popular_cities_container);
            cityAutocompleteTv.dismissDropDown();
            UiUtils.hideKeyBoard(aActivity);
            this.cityAutocompleteTv.setHint(R.string.edit_reg_height_hint);
        }
    }

    /**
     * Called by the binding whenever the height spinner selects an item. The item must be a
     * Height, and its id becomes height.
     */
    @OnItemSelected(R.id.heightspinner)
            void onHeightSelected() {
        popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible,
                popular_cities_container);
        final Height h = (Height) heightSpinner.getSelectedItem();

        height = h.getId();
        validateHeightData();
    }

    /**
     * Only hides the popular cities, and height keeps its last value.
     */
    @OnItemSelected(value = R.id.heightspinner, callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {
        popularCitiesVisible = CityUtils.hidePopularCities(popularCitiesVisible,
                popular_cities_container);
    }

    /**
     * The selected item's text becomes maritialStatus, so the placeholder "Relationship Status" is
     * stored as it is and later counts as invalid.
     */
    @OnItemSelected(R.id.relationshipspinner)
    void onStatusSelected() {
        final Object item = relationshipSpinner.getSelectedItem();
        maritialStatus = item.toString();
        validateHeightData();
    }

    /**
     * Computes validity and publishes the current selections in one step, after each height or
     * status selection and on leaving the city mode. The event is posted whether or not the data
     * is valid, and setIsValid tells receivers which.
     */
    private void validateHeightData() {
        Boolean isHeightValid = true;
        if (!isCitySet) {
            // "-1" and "0" mean no state or city was chosen, and these checks apply only when the
            // city is picked on this screen.
            if (stateId == null || stateId.equalsIgnoreCase("-1") || stateId.equalsIgnoreCase("0")) {
                isHeightValid = false;
            } else if (cityId == null || cityId.equalsIgnoreCase("-1") || cityId.equalsIgnoreCase(
                    "0")) {
                isHeightValid = false;
            }
        }

        // "-1" and the text "Height" are both treated as no height selected.
        if (height == null || height.equals("-1") || height.equalsIgnoreCase("Height")) {
            isHeightValid = false;
        }

        if (maritialStatus == null || (maritialStatus.equalsIgnoreCase("Relationship Status"))) {
            isHeightValid = false;
        }
        nextFragment.setIsValid(isHeightValid);

        // 48 is added to the numeric height id and the sum is split into twelves for feet and
        // inches. For example, "20" gives 68, so 5 and 8, and "-1" gives 47, so 3 and 11, even
        // though validity is false. A null or non-numeric height throws NumberFormatException,
        // which leaves both fields as they were.
        try {
            int heightcm = Integer.parseInt(height);

            int feet = (heightcm + 48) / 12;
            int inch = (heightcm + 48) % 12;

            String heightFeet = "" + feet;
            String heightInches = "" + inch;

            userData.setHeight_feet(heightFeet);
            userData.setHeight_inches(heightInches);
        } catch (NumberFormatException e) {
        }

        // The country is read again from CountryUtils on every call.
        userData.setCountry(CountryUtils.getUserCountry(aActivity));
        userData.setHeight(height);
        userData.setCityId(cityId);
        userData.setStateId(stateId);
        userData.setCityName(cityName);
        userData.setMaritalStatus(maritialStatus);

        // The fragment's own userData object is updated in place and attached to the reused event
        // before it is posted.
        nextFragment.setUserData(userData);
        Utility.fireBusEvent(aActivity, true, nextFragment);
    }

    /**
     * Needed as a target for the binding's relationship-spinner listener, and nothing changes when
     * no status is selected.
     */
    @OnItemSelected(value = R.id.relationshipspinner,
            callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNoStatusSelected() {
        // Do nothing.
    }
}
