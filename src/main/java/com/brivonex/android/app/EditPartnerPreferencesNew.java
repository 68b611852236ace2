/*
 * Lets the user edit partner preferences: age and height ranges, marital status, country, state,
 * city, highest degree, income and three profile switches. onCreate requests the prefill data
 * through CachedDataHandler. responseParser sets the switches, then, when the basic lists are
 * already in the DB (or after fetching them), initializePreFillData marks saved choices in shared
 * list fields and draws chips. Tapping a category builds a side menu from those lists, and its
 * save button hands the adapter's picks to setSelectedItemText, which rewrites id strings, maps,
 * flags and chips, cascading from country to state to city. Continue turns that shared state into
 * an EditPrefSaveModal, posts it, then shows a dialog or a toast.
 */
package com.brivonex.android.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.adapter.EditPrefAdapter;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.EditPreferencePrefillNewResponseParser;
import com.brivonex.android.app.json.EditPreferenceSaveResponseParser;
import com.brivonex.android.app.listener.CachedDataInterface;
import com.brivonex.android.app.listener.ConfirmationListener;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.TapToRetryListener;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.modal.EditPrefModel;
import com.brivonex.android.app.modal.EditPrefSaveModal;
import com.brivonex.android.app.modal.EditPreferencePrefillModelNew;
import com.brivonex.android.app.sqlite.CachingDBHandler;
import com.brivonex.android.app.sqlite.EditPrefDBHandler;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CachedDataHandler;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TapToRetryHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.views.MenuSlideLayout;
import com.brivonex.android.app.views.RangeSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONObject;

/**
 * The activity is its own checked-change listener, so the three switches share onCheckedChanged
 * and tell themselves apart by view id. Nearly all state is held in fields that several methods
 * read and write. The basic lists carry the working selection in each entry's isSelected flag. The
 * id strings carry the last values saved from the side menu. The chip lists mirror what the
 * FlowLayouts show. A change made through one path must keep the other two in step, or the save
 * call and the side menu will disagree.
 */
public class EditPartnerPreferencesNew extends AppCompatActivity  implements  CompoundButton.OnCheckedChangeListener{
    private Context aContext;
    private Activity aActivity;

    /**
     * Category ids used by selectedItem, by every switch in this class and as the argument to
     * EditPrefAdapter.getSelectedItems and getSelectedItemIDs. They must stay distinct from each
     * other and from 0, the value selectedItem holds before any category is opened.
     */
    private final static int COUNTRY = 2;
    private final static int STATE = 3;
    private final static int CITY = 4;
    private final static int HIGHEST_DEGREE = 5;
    private final static int ANNUAL_INCOME = 6;

    // request codes passed from issueRequest to responseParser
    private final static int EDIT_PREFERENCE_PREFILL = 28;
    private final static int EDIT_PREFERENCE_SAVE = 29;
    private final static int EDIT_PREFERENCE_BASIC_DATA = 31;

    /**
     * Side-menu list; initializeSideMenu gives it a new EditPrefAdapter each time a category
     * opens.
     */
    @BindView(R.id.listView)
    ListView lvMenu;
    /**
     * Rows shown in the side menu, rebuilt on every open. Each row is a new EditPrefModel made
     * from a basic-list entry, so ticking rows leaves the basic lists alone until the menu's save
     * button copies the result back through setSelectedItemText. The exception is
     * selectOtherOption, which writes the basic lists directly.
     */
    private EditPrefAdapter editPrefAdapter;
    private ArrayList<EditPrefModel> editPrefArrayList;
    private EditPreferencePrefillModelNew aEditPreferencePrefillModelNew = null;

    private RangeSeekBar<Integer> ageSeekBar;
    private RangeSeekBar<Integer> heightSeekBar;

    /**
     * Height values in inches once the height bar or the prefill writes them; the listeners and
     * initializePreFillData replace these starting numbers.
     */
    private double min_height_val = 4;
    private double max_height_val = 8;
    /**
     * Category whose side menu was opened last. It starts at 0, which matches no case, so the
     * first open of any category always unchecks the "any" box.
     */
    private int selectedItem = 0;

    /**
     * Last saved selections as id strings. countryIds holds comma-joined ids. stateIds holds
     * comma-joined "country-state" pairs, split on "," and then "-" by populateSideMenu and
     * setSelectedItemText. cityIds, highestDegreeIds and incomeIds are only tested for being set
     * before saving. Null or empty means no choice.
     */
    private String countryIds = "";
    private String stateIds = "";
    private String cityIds = "";
    private String highestDegreeIds = "";
    private String incomeIds = "";
    /**
     * Height range in inches, kept as strings because they go into the save model unchanged. The
     * defaults equal the height bar's bounds of 48 and 96. They change only when a drag is
     * confirmed or the prefill supplies a value, so the cancel branch of the height dialog can
     * roll the bar back to them.
     */
    private String start_height = "48";
    private String end_height = "96";
    /**
     * Last confirmed age range, defaulting to the age bar's bounds. Both the save call and the
     * cancel branch of the age dialog read these values.
     */
    private int min_age_val = 18;
    private int max_age_val = 70;

    /**
     * Static, so one value is shared by every instance of this activity; onCreate resets it.
     * onContinueClick sends nothing while it is false.
     */
    private static boolean isDataModified;

    /**
     * Option lists read from the DB by initializeEditPrefBasicData. Each entry's isSelected flag
     * is the working selection that populateSideMenu shows and editPrefSavedCall turns into ids.
     */
    private ArrayList<EditPrefBasicDataModal> countriesList = null;
    private ArrayList<EditPrefBasicDataModal> statesList = null;
    private ArrayList<EditPrefBasicDataModal> citiesList = null;
    private ArrayList<EditPrefBasicDataModal> popularCitiesList = null;
    private ArrayList<EditPrefBasicDataModal> highestDegreesList = null;
    private ArrayList<EditPrefBasicDataModal> incomesList = null;
    /**
     * Cities narrowed to the chosen states, built lazily by populateSideMenu and rebuilt by a
     * state save. It may be the same list object as citiesList, and is set to null whenever the
     * state or country choice is cleared.
     */
    private ArrayList<EditPrefBasicDataModal> citiesListNew = null;
    /**
     * Id-to-true maps taken from the adapter on the latest side-menu save of each category; null
     * until then or after a reset. Only containsKey is used on them.
     */
    private HashMap<String, Boolean> selectedCountryIDsMap = null;
    private HashMap<String, Boolean> selectedStateIDsMap = null;
    private HashMap<String, Boolean> selectedCitiesIDsMap = null;
    private HashMap<String, Boolean> selectedHighestDegreeIDsMap = null;
    private HashMap<String, Boolean> selectedIncomeIDsMap = null;

    /**
     * Scratch array of chip labels, refilled before each chip loop. The CITY branch of
     * setSelectedItemText reads it right after the shared split at the top of that method.
     */
    private String[] tiles = null;

    /**
     * Chip views added to each FlowLayout. removeAllDynamicItems sets a list to null, so every
     * caller creates a new list before calling displayNewItems.
     */
    private ArrayList<TextView> allCountriesTextViews = null;
    private ArrayList<TextView> allStatesTextViews = null;
    private ArrayList<TextView> allCitiesTextViews = null;
    private ArrayList<TextView> allDegreesTextViews = null;
    private ArrayList<TextView> allAnnualIncomesTextViews = null;
    /**
     * Id sets read through SPHandler and passed unchanged to EditPrefAdapter.isIdBetweenLimits.
     * They drive the bachelors and masters shortcuts in the degree menu.
     */
    private String bachelorIds = null;
    private String masterIds = null;

    private TapToRetryHandler tapToRetryHandler = null;
    private CachedDataInterface callback;
    /**
     * Url of the last prefill request, kept so a successful save can delete its cached response.
     */
    private String prefillUrl;
    /**
     * Strict flag from the prefill: "no" turns the profile switch on. Saving reads the switch, not
     * this field.
     */
    private String isStrict = "yes";

    @BindView(R.id.name1)
    TextView name_1;

    @BindView(R.id.name2)
    TextView name_2;

    @BindView(R.id.name3)
    TextView name_3;

    @BindView(R.id.age_min)
    TextView age_min;

    @BindView(R.id.age_max)
    TextView age_max;

    @BindView(R.id.height_min)
    TextView height_min;

    @BindView(R.id.height_max)
    TextView height_max;

    @BindView(R.id.country_tv)
    TextView country_tv;

    @BindView(R.id.state_tv)
    TextView state_tv;

    @BindView(R.id.city_tv)
    TextView city_tv;

    @BindView(R.id.highest_degree_tv)
    TextView highest_degree_tv;

    @BindView(R.id.income_tv)
    TextView income_tv;

    @BindView(R.id.continue_btn)
    Button continue_btn;

    @BindView(R.id.status_single)
    CheckBox status_single;

    @BindView(R.id.status_married_before)
    CheckBox status_married_before;

    @BindView(R.id.status_any)
    CheckBox status_any;

    @BindView(R.id.other_lay_2)
    RelativeLayout other_lay_2;

    @BindView(R.id.other_lay_3)
    RelativeLayout other_lay_3;

    @BindView(R.id.other_row_cb_1)
    CheckBox other_row_cb_1;

    @BindView(R.id.other_row_cb_2)
    CheckBox other_row_cb_2;

    @BindView(R.id.other_row_cb_3)
    CheckBox other_row_cb_3;

    @BindView(R.id.city_lay)
    RelativeLayout city_lay;

    @BindView(R.id.state)
    View stateLay;

    @BindView(R.id.state_heading)
    View stateHeading;

    @BindView(R.id.mLayout)
    MenuSlideLayout mLayout;

    /**
     * Chip containers. They sit inside mLayout and are looked up there after binding, not through
     * ButterKnife.
     */
    private FlowLayout countries_container;
    private FlowLayout states_container;
    private FlowLayout cities_container;
    private FlowLayout highest_degrees_container;
    private FlowLayout annual_incomes_container;

    /**
     * Listeners are kept in fields so the confirmation callbacks can attach them again after
     * detaching them.
     */
    private RangeSeekBar.OnRangeSeekBarChangeListener mAgeChangeListener;
    private RangeSeekBar.OnRangeSeekBarChangeListener mHeightChangeListener;
    /**
     * Runs the delayed jump to matches after a save; onDestroy removes the pending callback.
     */
    private Handler mHandler;




    /**
     * Sticky flag: once a side-menu save sets it, setDataModified never clears it. After a save it
     * picks the city/state nudge dialog.
     */
    private boolean isCityStateModified = false;

    /**
     * Binds the views, builds the two range bars and the action bar, and sets up the retry handler
     * and the cache callback. It then issues the prefill request, whose response drives the rest
     * of setup through responseParser. Everything after binding needs the ButterKnife fields, so
     * the layout must inflate first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aContext = this;
        aActivity = this;

        mHandler = new Handler();
        // If the layout cannot be inflated for lack of memory, the activity finishes and returns
        // before any bound view is touched.
        try {
            setContentView(R.layout.edit_partner_preferences_new);
            ButterKnife.bind(this);
        } catch (OutOfMemoryError e) {
            System.gc();
            finish();
            return;
        }
        // The static flag may still be true from an earlier instance, so it is cleared here before
        // any input.
        isDataModified = false;
        isCityStateModified = false;

        countries_container = mLayout.findViewById(R.id.countries_container);
        states_container = mLayout.findViewById(R.id.states_container);
        cities_container = mLayout.findViewById(R.id.cities_container);
        highest_degrees_container = mLayout.findViewById(R.id.highest_degrees_container);
        annual_incomes_container = mLayout.findViewById(R.id.annual_incomes_container);

        // Continue stays disabled until setDataModified runs after the first accepted change.
        continue_btn.setEnabled(false);


        // Initial city row listener; setCitySelectorEnabled later replaces it or removes it.
        city_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCityClick();
            }
        });


        // Age bar spanning 18 to 70, the same bounds as the defaults of min_age_val and
        // max_age_val.
        ageSeekBar = new RangeSeekBar<Integer>(18, 70, this);

        // The touch callback only mirrors the thumbs into the labels while dragging. The values
        // are committed only after onRangeSeekBarValuesChanged and the confirmation.
        mAgeChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBaarTouchValue(final Integer minValue, final Integer maxValue) {
                age_min.setText("" + minValue);
                age_max.setText("" + maxValue);
            }

            @Override
            public void onRangeSeekBarValuesChanged(final Integer minValue, final Integer maxValue) {
                // Detaching the listener while the dialog is pending means any change to the bar
                // before the choice, including the reset in onNegativeClicked, has no handler to
                // re-enter. Both branches attach it again.
                ageSeekBar.setOnRangeSeekBarChangeListener(null);
                confirmBeforeChanging(new ConfirmationListener() {
                    @Override
                    public void onPositiveClicked() {
                        ageSeekBar.setOnRangeSeekBarChangeListener(mAgeChangeListener);
                        // Passing false marks the form changed without raising the city/state
                        // nudge flag.
                        setDataModified(false);
                        min_age_val = minValue;
                        max_age_val = maxValue;

                        age_min.setText("" + min_age_val);
                        age_max.setText("" + max_age_val);
                    }

                    @Override
                    public void onNegativeClicked() {
                        // Cancel puts the labels and thumbs back to the last confirmed ages, which
                        // still hold their old values because only the positive branch writes
                        // them.
                        age_min.setText("" + min_age_val);
                        age_max.setText("" + max_age_val);

                        ageSeekBar.setSelectedMaxValue(max_age_val);
                        ageSeekBar.setSelectedMinValue(min_age_val);
                        ageSeekBar.setOnRangeSeekBarChangeListener(mAgeChangeListener);
                    }
                });
            }
        };


        ageSeekBar.setOnRangeSeekBarChangeListener(mAgeChangeListener);
        ViewGroup layout = this.findViewById(R.id.age_seekbar_lay);
        layout.addView(ageSeekBar);

        try {
            // Height bar in whole inches from 48 to 96. Labels show feet and inches via /12 and
            // %12, for example 65 becomes 5'5".
            heightSeekBar = new RangeSeekBar<Integer>(48, 96, this);

            mHeightChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBaarTouchValue(final Integer minValue, final Integer maxValue) {
                    // While dragging, the labels and the double height fields follow the thumbs.
                    // start_height and end_height stay unchanged, so a cancelled change can still
                    // be undone.
                    heightSeekBar.setOnRangeSeekBarChangeListener(mHeightChangeListener);
                    min_height_val = minValue;
                    height_min.setText(minValue / 12 + "'" + minValue % 12 + "\"");

                    max_height_val = maxValue;
                    height_max.setText(maxValue / 12 + "'" + maxValue % 12 + "\"");
                }

                @Override
                public void onRangeSeekBarValuesChanged(final Integer minValue, final Integer maxValue) {
                    heightSeekBar.setOnRangeSeekBarChangeListener(null);
                    confirmBeforeChanging(new ConfirmationListener() {
                        @Override
                        public void onPositiveClicked() {
                            heightSeekBar.setOnRangeSeekBarChangeListener(mHeightChangeListener);
                            setDataModified(false);
                            min_height_val = minValue;
                            height_min.setText(minValue / 12 + "'" + minValue % 12 + "\"");

                            max_height_val = maxValue;
                            height_max.setText(maxValue / 12 + "'" + maxValue % 12 + "\"");

                            // Confirmed heights are stored as inch strings, the form
                            // editPrefSavedCall sends.
                            start_height = Integer.toString(minValue);
                            end_height = Integer.toString(maxValue);
                        }

                        @Override
                        public void onNegativeClicked() {
                            // Cancel parses the last confirmed inch strings and moves the thumbs
                            // and labels back. Integer.valueOf would throw if a prefill had stored
                            // a non-numeric height.
                            int startHeight = Integer.valueOf(start_height);
                            int endHeight = Integer.valueOf(end_height);

                            heightSeekBar.setSelectedMaxValue(endHeight);
                            heightSeekBar.setSelectedMinValue(startHeight);

                            min_height_val = startHeight;
                            height_min.setText(startHeight / 12 + "'" + startHeight % 12 + "\"");

                            max_height_val = endHeight;
                            height_max.setText(endHeight / 12 + "'" + endHeight % 12 + "\"");

                            start_height = Integer.toString(startHeight);
                            end_height = Integer.toString(endHeight);
                            heightSeekBar.setOnRangeSeekBarChangeListener(mHeightChangeListener);

                        }
                    });
                }
            };
            heightSeekBar.setOnRangeSeekBarChangeListener(mHeightChangeListener);

            // All three switches report to onCheckedChanged. responseParser later detaches this
            // listener around its programmatic setChecked calls.
            us_profile_edit_pref_switch.setOnCheckedChangeListener(this);
            profile_edit_pref_switch.setOnCheckedChangeListener(this);

            show_select_edit_pref_switch.setOnCheckedChangeListener(this);

            ViewGroup heightLayout = this.findViewById(R.id.height_seekbar_lay);
            heightLayout.addView(heightSeekBar);
        } catch (OutOfMemoryError ignored) {
        }

        // Action bar where only back does anything: it runs onBackPressed. Every other callback is
        // empty.
        new ActionBarHandler(this, getResources().getString(R.string.edit_preference_header_title_new), null, new OnActionBarClickedInterface() {
            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onCuratedDealsClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        }, false, false, false);
        // Tap to retry simply repeats the prefill request.
        tapToRetryHandler = new TapToRetryHandler(this, findViewById(android.R.id.content), new TapToRetryListener() {
            @Override
            public void reInitialize() {
               issueRequest(EDIT_PREFERENCE_PREFILL, ConstantsUrls.get_editpreference_new_url(), null);
            }
        }, null);

        // Callback for the cached prefill path. A cached copy and a fresh network reply both pass
        // through responseParser with the prefill code, so the screen may be filled twice.
        callback = new CachedDataInterface() {
            @Override
            public void onSuccess(JSONObject response) {
                if (tapToRetryHandler != null)
                    tapToRetryHandler.onSuccessFull();
                responseParser(response, EDIT_PREFERENCE_PREFILL, ConstantsUrls.get_editpreference_new_url());

            }

            @Override
            public void onError(Exception e) {

            // Prefill failures are handed to the retry handler, which owns the error view.
            tapToRetryHandler.onNetWorkFailed(e);
            }
        };

        // Starts the chain: prefill, then optional basic-data fetch, then initializePreFillData.
        issueRequest(EDIT_PREFERENCE_PREFILL, ConstantsUrls.get_editpreference_new_url(), null);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Inflates one chip and adds it at index 0, so chips appear in reverse order of the calls. For
     * tiles A then B, the container shows B, A. The list for that category must be non-null, which
     * is why every caller creates it first.
     */
    private void displayNewItems(String text, int id) {
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.edit_pref_textview, null);
        tv.setText(text);
        tv.setClickable(false);
        switch (id) {
            case COUNTRY:
                allCountriesTextViews.add(tv);
                countries_container.addView(tv, 0);
                break;
            case STATE:
                allStatesTextViews.add(tv);
                states_container.addView(tv, 0);
                break;
            case CITY:
                allCitiesTextViews.add(tv);
                cities_container.addView(tv, 0);
                break;
            case HIGHEST_DEGREE:
                allDegreesTextViews.add(tv);
                highest_degrees_container.addView(tv, 0);
                break;
            case ANNUAL_INCOME:
                allAnnualIncomesTextViews.add(tv);
                annual_incomes_container.addView(tv, 0);
                break;
        }
    }

    /**
     * Empties the FlowLayout and sets its chip list to null. After this call, displayNewItems for
     * the same category needs a new list.
     */
    private void removeAllDynamicItems(int id) {
        switch (id) {
            case COUNTRY:
                if (allCountriesTextViews != null)
                    allCountriesTextViews.clear();
                countries_container.removeAllViews();
                allCountriesTextViews = null;
                break;
            case STATE:
                if (allStatesTextViews != null)
                    allStatesTextViews.clear();
                states_container.removeAllViews();
                allStatesTextViews = null;
                break;
            case CITY:
                if (allCitiesTextViews != null)
                    allCitiesTextViews.clear();
                cities_container.removeAllViews();
                allCitiesTextViews = null;
                break;
            case HIGHEST_DEGREE:
                if (allDegreesTextViews != null)
                    allDegreesTextViews.clear();
                highest_degrees_container.removeAllViews();
                allDegreesTextViews = null;
                break;
            case ANNUAL_INCOME:
                if (allAnnualIncomesTextViews != null)
                    allAnnualIncomesTextViews.clear();
                annual_incomes_container.removeAllViews();
                allAnnualIncomesTextViews = null;
                break;
        }
    }

    private void toggleMenu() {
        mLayout.toggleMenu();
    }

    /**
     * Fills editPrefArrayList for one category from its basic list and sets the "any" box. The
     * bachelors and masters rows are shown only for degrees. Cities come from citiesListNew, built
     * on first use from the chosen states. A category with no data gets an empty list and a
     * checked "any" box.
     */
    private void populateSideMenu(int id) {
        int size = 0;

        if (id == HIGHEST_DEGREE) {
            other_lay_3.setVisibility(View.VISIBLE);
            other_lay_2.setVisibility(View.VISIBLE);

            name_2.setText(R.string.bachelors);
            name_3.setText(R.string.masters);
            name_1.setText(R.string.edit_pref_any);
        } else {
            other_lay_2.setVisibility(View.GONE);
            other_lay_3.setVisibility(View.GONE);

            name_1.setText(R.string.edit_pref_any);
        }

        // A new list every time, so the adapter never sees rows left over from another category.
        editPrefArrayList = null;
        editPrefArrayList = new ArrayList<EditPrefModel>();

        switch (id) {
            case COUNTRY:
                if (countriesList != null && countriesList.size() > 0)
                    size = countriesList.size();
                break;
            case STATE:
                if (statesList != null && statesList.size() > 0) {
                    size = statesList.size();
                }
                break;
            case CITY:
                // A non-empty citiesListNew is reused as is; a state save or a reset is what
                // clears it.
                if (citiesListNew != null && citiesListNew.size() > 0) {
                    size = citiesListNew.size();
                } else {
                    if (citiesList != null && citiesList.size() > 0) {
                        citiesListNew = new ArrayList<>();
                        // When CountryUtils.isStateVisible holds, cities are filtered by the saved
                        // state map. If that map is empty, they are filtered by the
                        // "country-state" pairs in stateIds. For "5-12", a city qualifies when its
                        // country id is "5" and its state id is "12". With neither set, every city
                        // is listed.
                        if (CountryUtils.isStateVisible(this)) {
                            if (selectedStateIDsMap != null && selectedStateIDsMap.size() > 0) {
                                for (EditPrefBasicDataModal city : citiesList) {
                                    if (selectedStateIDsMap.containsKey(city.getStateId())) {
                                        citiesListNew.add(city);
                                    }
                                }
                            } else if (stateIds != null && !stateIds.equals("")) {
                                String[] statesChecked = stateIds.split(",");
                                for (String state : statesChecked) {
                                    String[] ids = state.split("-");
                                    for (EditPrefBasicDataModal city : citiesList) {
                                        if (city.getIDorCountryID().equals(ids[0]) && city.getStateId().equals(ids[1])) {
                                            citiesListNew.add(city);
                                        }
                                    }
                                }
                            } else {
                                // Assigning the list itself, not a copy, so a selection flag set
                                // through citiesListNew also shows in citiesList.
                                citiesListNew = citiesList;
                            }
                        } else {
                            citiesListNew = citiesList;
                        }
                        size = citiesListNew.size();
                    }
                }


                break;
            case HIGHEST_DEGREE:
                if (highestDegreesList != null && highestDegreesList.size() > 0)
                    size = highestDegreesList.size();
                break;
            case ANNUAL_INCOME:
                if (incomesList != null && incomesList.size() > 0)
                    size = incomesList.size();
                break;
        }

        EditPrefModel tempEditPrefModel = null;
        // Starts true and turns false at the first selected row. For three rows with none
        // selected, the "any" box ends checked; with one selected, it ends unchecked.
        boolean isAnyOptionSelected = true;

        for (int i = 0; i < size; i++) {
            tempEditPrefModel = null;
            if (id == COUNTRY) {
                tempEditPrefModel = createEditPrefModel(id, countriesList.get(i).getName(),countriesList.get(i).getIDorCountryID(), countriesList.get(i).getIsSelected());

            } else if (id == STATE) {
                tempEditPrefModel = createEditPrefModel(id, statesList.get(i).getName(), statesList.get(i).getStateId(), statesList.get(i).getIsSelected());

            } else if (id == CITY) {
                tempEditPrefModel = createEditPrefModel(id, citiesListNew.get(i).getName(), citiesListNew.get(i).getCityId(), citiesListNew.get(i).getIsSelected());

            } else if (id == HIGHEST_DEGREE) {
                tempEditPrefModel = createEditPrefModel(id, highestDegreesList.get(i).getName(), Integer.toString(highestDegreesList.get(i).getDegreeId()), highestDegreesList.get(i).getIsSelected());

            } else if (id == ANNUAL_INCOME && incomesList!=null) {
                    tempEditPrefModel = createEditPrefModel(id,  incomesList.get(i).getName(), incomesList.get(i).getIDorCountryID(), incomesList.get(i).getIsSelected());

            }
            if (tempEditPrefModel != null) {
                editPrefArrayList.add(tempEditPrefModel);
                if (isAnyOptionSelected && tempEditPrefModel.isSelected()) {
                    isAnyOptionSelected = false;
                }
            }
        }
        other_row_cb_1.setChecked(isAnyOptionSelected);
    }

    /**
     * Returns null when Utility.isSet rejects the id, and populateSideMenu skips such rows. Income
     * ids stay strings. All other ids go through Integer.parseInt, which throws
     * NumberFormatException on a non-numeric id.
     */
    private EditPrefModel createEditPrefModel(int id, String name, String iDorCountryID, boolean isSelected) {
        EditPrefModel pref = null;
        if (Utility.isSet(iDorCountryID)) {
            if (id == ANNUAL_INCOME) {
                pref = new EditPrefModel(name, iDorCountryID, isSelected);
            } else {
                pref = new EditPrefModel(name, Integer.parseInt(iDorCountryID), isSelected);
            }
        }
        return pref;
    }

    /**
     * The three option checkboxes go to the adapter along with the rows, so the adapter can work
     * with them as rows change. populateSideMenu must run first, because it replaces
     * editPrefArrayList.
     */
    private void initializeSideMenu(int id) {
        populateSideMenu(id);
        editPrefAdapter = new EditPrefAdapter(this, editPrefArrayList, other_row_cb_1, other_row_cb_2, other_row_cb_3);
        lvMenu.setAdapter(editPrefAdapter);
        lvMenu.setItemsCanFocus(false);
    }

    /**
     * Copies the side-menu result for one category back into the screen's state: chips, id
     * strings, id maps and the isSelected flags of the basic lists. Country and state saves
     * cascade: they clear or narrow states and cities and switch the city picker on or off. With
     * nothing picked, the else branch resets the category and shows either an "any" chip or the
     * hint, depending on the "any" box.
     */
    private void setSelectedItemText(int id) {
        String[] selectedItems = editPrefAdapter.getSelectedItems(id);

        // From its use here, index 0 holds comma-joined display names and index 1 the ids for the
        // same selection. Index 0 being set chooses the branch.
        if (selectedItems != null && Utility.isSet(selectedItems[0])) {
            tiles = null;
            tiles = selectedItems[0].split(",");

            switch (id) {
                case COUNTRY:
                    country_tv.setVisibility(View.GONE);
                    countries_container.setVisibility(View.VISIBLE);

                    removeAllDynamicItems(id);

                    allCountriesTextViews = null;
                    allCountriesTextViews = new ArrayList<TextView>();
                    for (String tile : tiles) {
                        displayNewItems(tile, id);
                    }

                    // isStateVisible stays false when no ids came back, which leads into the
                    // branch that clears every state and city.
                    boolean isStateVisible = false;
                    if (!selectedItems[1].equals("")) {
                        countryIds = selectedItems[1];
                        selectedCountryIDsMap = null;
                        selectedCountryIDsMap = editPrefAdapter.getSelectedItemIDs(id);

                        isStateVisible = CountryUtils.isStateVisible(selectedCountryIDsMap);

                        // The basic list is set from the adapter's id map, so entries left out of
                        // the new pick lose their flags.
                        int pos = 0;
                        for (EditPrefBasicDataModal country : countriesList) {
                            if (selectedCountryIDsMap != null && selectedCountryIDsMap.containsKey(country.getIDorCountryID())) {
                                countriesList.get(pos).setIsSelected(true);
                            } else {
                                countriesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }

                    // States stay if the chosen countries call for them; the hint is reset only
                    // when no states were saved.
                    if (isStateVisible) {
                        if (!Utility.isSet(stateIds)) {
                            state_tv.setText("");
                            state_tv.setHint(R.string.states);
                        }
                    } else {
                        // Countries without states invalidate any state and city choice, so the
                        // ids, chips and flags of all three state and city lists are cleared.
                        stateIds = null;
                        cityIds = null;

                        removeAllDynamicItems(STATE);
                        removeAllDynamicItems(CITY);

                        if (statesList != null && statesList.size() > 0) {

                            int pos = 0;
                            for (EditPrefBasicDataModal obj : statesList) {
                                if (obj.getIsSelected()) {
                                    statesList.get(pos).setIsSelected(false);
                                }
                                pos++;
                            }


                        }

                        if (citiesList != null && citiesList.size() > 0) {
                            int pos = 0;
                            for (EditPrefBasicDataModal obj : citiesList) {
                                if (obj.getIsSelected()) {
                                    citiesList.get(pos).setIsSelected(false);
                                }
                                pos++;
                            }
                        }
                        if (citiesListNew != null && citiesListNew.size() > 0) {
                            int pos = 0;
                            for (EditPrefBasicDataModal obj : citiesListNew) {
                                if (obj.getIsSelected()) {
                                    citiesListNew.get(pos).setIsSelected(false);
                                }
                                pos++;
                            }
                        }
                    }


                    // Any change of country clears the chosen cities. When states are shown, it
                    // also locks the city picker until states are chosen again.
                    setCitySelectorEnabled(!CountryUtils.isStateVisible(this));
                    cityIds = null;

                    break;
                case STATE:
                    state_tv.setVisibility(View.GONE);
                    states_container.setVisibility(View.VISIBLE);

                    removeAllDynamicItems(id);

                    allStatesTextViews = null;
                    allStatesTextViews = new ArrayList<TextView>();
                    for (String tile : tiles) {
                        displayNewItems(tile, id);
                    }

                    // The ids of the new state choice replace stateIds. The following block
                    // rebuilds the map and the flags from it.
                    if (selectedItems[1] != null && !selectedItems[1].equals("")) {
                        stateIds = selectedItems[1];

                    }

                    if (selectedItems[1] != null && !selectedItems[1].equals("")) {
                        stateIds = selectedItems[1];
                        selectedStateIDsMap = null;
                        selectedStateIDsMap = editPrefAdapter.getSelectedItemIDs(id);

                        int pos = 0;
                        for (EditPrefBasicDataModal state : statesList) {
                            if (selectedStateIDsMap != null && selectedStateIDsMap.containsKey(state.getStateId())) {
                                statesList.get(pos).setIsSelected(true);

                            } else {
                                statesList.get(pos).setIsSelected(false);

                            }
                            pos++;
                        }
                        // Cities of the chosen states form the new citiesListNew. Cities of other
                        // states lose their flag in citiesList, so a city from a dropped state
                        // cannot reach the save call.
                        ArrayList<EditPrefBasicDataModal> citiesListTemp = new ArrayList<>();

                        if (citiesList != null && citiesList.size() > 0) {
                            int i = 0;
                            for (EditPrefBasicDataModal city : citiesList) {
                                if (selectedStateIDsMap != null && selectedStateIDsMap.size() > 0 && selectedStateIDsMap.containsKey(city.getStateId())) {
                                    citiesListTemp.add(city);
                                } else {
                                    citiesList.get(i).setIsSelected(false);
                                }
                                i++;
                            }

                        }

                        citiesListNew = null;
                        citiesListNew = citiesListTemp;
                    }

                    // A state choice always unlocks the city picker. The chip block after it
                    // decides what the city row shows.
                    setCitySelectorEnabled(true);

                    // City chips are rebuilt from the flags that are still set, so cities kept
                    // after narrowing stay visible. With none left, the row goes back to its hint.
                    String selectedCity = getSelectedCities();
                    if (Utility.isSet(selectedCity)) {
                        tiles = null;
                        tiles = selectedCity.split(",");
                        cities_container.setVisibility(View.VISIBLE);
                        city_tv.setVisibility(View.GONE);

                        cities_container.setVisibility(View.VISIBLE);

                        removeAllDynamicItems(CITY);

                        allCitiesTextViews = null;
                        allCitiesTextViews = new ArrayList<TextView>();
                        for (String tile : tiles) {
                            displayNewItems(tile, CITY);
                        }
                    } else {
                        city_tv.setVisibility(View.VISIBLE);
                        city_tv.setText("");
                        city_tv.setHint(R.string.long_city);
                        cities_container.setVisibility(View.GONE);
                    }

                    break;
                case CITY:

                    city_tv.setVisibility(View.GONE);
                    cities_container.setVisibility(View.VISIBLE);

                    removeAllDynamicItems(id);

                    allCitiesTextViews = null;
                    allCitiesTextViews = new ArrayList<TextView>();
                    for (String tile : tiles) {
                        displayNewItems(tile, id);
                    }
                    // cityIds and the city map change only when ids came back. The flag pass below
                    // then follows that map.
                    if (Utility.isSet(selectedItems[1])) {
                        cityIds = selectedItems[1];
                        selectedCitiesIDsMap = null;
                        selectedCitiesIDsMap = editPrefAdapter.getSelectedItemIDs(id);
                    }
                    if (citiesListNew != null) {

                        // With states hidden, state flags are derived from the cities: all are
                        // cleared, then each state holding a selected city is set.
                        // editPrefSavedCall builds spouseState from those flags.
                        if (!CountryUtils.isStateVisible(this) && statesList != null) {
                            for (int i = 0; i < statesList.size(); i++) {
                                statesList.get(i).setIsSelected(false);
                            }
                        }

                        int pos = 0;
                        for (EditPrefBasicDataModal city : citiesListNew) {
                            if (!CountryUtils.isStateVisible(this)) {
                                if (selectedCitiesIDsMap != null && selectedCitiesIDsMap.containsKey(city.getCityId())) {
                                    citiesListNew.get(pos).setIsSelected(true);
                                    int i = 0;
                                    for (EditPrefBasicDataModal st : statesList) {
                                        if (Utility.stringCompare(st.getStateId(), city.getStateId())) {
                                            statesList.get(i).setIsSelected(true);
                                        }
                                        i++;
                                    }
                                } else {
                                    citiesListNew.get(pos).setIsSelected(false);
                                }
                            } else {
                                // With states shown, a city stays selected only if its state is in
                                // the saved state map and the city is in the city map.
                                if (selectedStateIDsMap != null) {
                                    if (selectedStateIDsMap.containsKey(city.getStateId())) {
                                        if (selectedCitiesIDsMap != null && selectedCitiesIDsMap.containsKey(city.getCityId())) {
                                            citiesListNew.get(pos).setIsSelected(true);
                                        } else {
                                            citiesListNew.get(pos).setIsSelected(false);
                                        }

                                    } else {
                                        citiesListNew.get(pos).setIsSelected(false);
                                    }
                                } else if (Utility.isSet(stateIds)) {
                                    // Without a state map, the saved "country-state" pairs decide.
                                    // The loop stops at the first pair whose state matches a
                                    // selected city; for other cities, the last pair checked sets
                                    // the flag to false.
                                    String[] statesChecked = stateIds.split(",");
                                    for (String state : statesChecked) {
                                        String[] ids = state.split("-");
                                        if (city.getStateId().equals(ids[1])) {
                                            if (selectedCitiesIDsMap != null && selectedCitiesIDsMap.containsKey(city.getCityId())) {
                                                citiesListNew.get(pos).setIsSelected(true);
                                                break;
                                            } else {
                                                citiesListNew.get(pos).setIsSelected(false);
                                            }
                                        } else {
                                            citiesListNew.get(pos).setIsSelected(false);
                                        }
                                    }
                                }
                            }
                            pos++;
                        }
                    }
                    break;
                case HIGHEST_DEGREE:
                    // Degree chips are drawn only for a set name string; otherwise the row returns
                    // to its hint.
                    if (selectedItems[0] != null && !selectedItems[0].equals("")) {
                        highest_degree_tv.setVisibility(View.GONE);
                        highest_degrees_container.setVisibility(View.VISIBLE);

                        removeAllDynamicItems(id);

                        allDegreesTextViews = null;
                        allDegreesTextViews = new ArrayList<TextView>();
                        for (String tile : tiles) {
                            displayNewItems(tile, id);
                        }
                    } else {
                        highest_degree_tv.setVisibility(View.VISIBLE);
                        highest_degree_tv.setText("");
                        highest_degree_tv.setHint(R.string.edit_pref_higest_degree);
                        highest_degrees_container.setVisibility(View.GONE);
                    }
                    // Degree ids are compared as strings, so getDegreeId is converted to match the
                    // map's keys.
                    if (!selectedItems[1].equals("")) {
                        highestDegreeIds = selectedItems[1];
                        selectedHighestDegreeIDsMap = null;
                        selectedHighestDegreeIDsMap = editPrefAdapter.getSelectedItemIDs(id);

                        if (highestDegreesList != null) {
                            int pos = 0;
                            for (EditPrefBasicDataModal degree : highestDegreesList) {
                                if (selectedHighestDegreeIDsMap != null && selectedHighestDegreeIDsMap.containsKey(Integer.toString(degree.getDegreeId()))) {
                                    highestDegreesList.get(pos).setIsSelected(true);
                                } else {
                                    highestDegreesList.get(pos).setIsSelected(false);
                                }
                                pos++;
                            }
                        }
                    }
                    break;
                case ANNUAL_INCOME:
                    // The literal text "null" counts as empty here, alongside null and "".
                    if (selectedItems[0] != null && !selectedItems[0].equals("") && !selectedItems[0].equals("null")) {
                        income_tv.setVisibility(View.GONE);
                        annual_incomes_container.setVisibility(View.VISIBLE);

                        removeAllDynamicItems(id);

                        allAnnualIncomesTextViews = null;
                        allAnnualIncomesTextViews = new ArrayList<TextView>();
                        for (String tile : tiles) {
                            displayNewItems(tile, id);
                        }
                    } else {
                        income_tv.setVisibility(View.VISIBLE);
                        income_tv.setText("");
                        income_tv.setHint(R.string.edit_pref_annual_incomes);
                        annual_incomes_container.setVisibility(View.GONE);

                    }

                    if (!selectedItems[1].equals("")) {
                        incomeIds = selectedItems[1];
                        selectedIncomeIDsMap = null;
                        selectedIncomeIDsMap = editPrefAdapter.getSelectedItemIDs(id);

                        int pos = 0;
                        for (EditPrefBasicDataModal income : incomesList) {
                            if (selectedIncomeIDsMap != null && selectedIncomeIDsMap.containsKey(income.getIDorCountryID())) {
                                incomesList.get(pos).setIsSelected(true);
                            } else {
                                incomesList.get(pos).setIsSelected(false);

                            }
                            pos++;
                        }
                    }
                    break;
            }
        } else {
            // Nothing was picked. The single tile is the localized "any" label, shown only if the
            // "any" box is checked.
            tiles = null;
            tiles = new String[1];
            tiles[0] = getResources().getString(R.string.edit_pref_any);

            switch (id) {
                // Clearing countries also clears states and cities and locks the city picker.
                // Otherwise a later save could send cities or states under no country choice.
                case COUNTRY:
                    countryIds = null;
                    selectedCountryIDsMap = null;

                    removeAllDynamicItems(STATE);
                    removeAllDynamicItems(CITY);

                    setCitySelectorEnabled(false);
                    stateIds = null;
                    cityIds = null;

                    if (countriesList != null && countriesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : countriesList) {
                            if (obj.getIsSelected()) {
                                countriesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    if (statesList != null && statesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : statesList) {
                            if (obj.getIsSelected()) {
                                statesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    if (citiesList != null && citiesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : citiesList) {
                            if (obj.getIsSelected()) {
                                citiesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    if (citiesListNew != null && citiesListNew.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : citiesListNew) {
                            if (obj.getIsSelected()) {
                                citiesListNew.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }

                    // A checked "any" box shows one "any" chip; otherwise the row goes back to its
                    // hint.
                    if (other_row_cb_1.isChecked()) {
                        country_tv.setVisibility(View.GONE);
                        countries_container.setVisibility(View.VISIBLE);

                        removeAllDynamicItems(id);

                        allCountriesTextViews = null;
                        allCountriesTextViews = new ArrayList<TextView>();
                        displayNewItems(tiles[0], id);
                    } else {
                        country_tv.setVisibility(View.VISIBLE);
                        country_tv.setText("");
                        country_tv.setHint(R.string.edit_pref_country);
                        countries_container.setVisibility(View.GONE);
                    }
                    break;
                case STATE:
                    // Clearing states also drops cities and locks the city picker until states are
                    // chosen again.
                    stateIds = null;

                    removeAllDynamicItems(CITY);

                    setCitySelectorEnabled(false);

                    if (statesList != null && statesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : statesList) {
                            if (obj.getIsSelected()) {
                                statesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    if (citiesList != null && citiesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : citiesList) {
                            if (obj.getIsSelected()) {
                                citiesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    if (citiesListNew != null && citiesListNew.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : citiesListNew) {
                            if (obj.getIsSelected()) {
                                citiesListNew.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    if (other_row_cb_1.isChecked()) {
                        states_container.setVisibility(View.VISIBLE);

                        state_tv.setVisibility(View.GONE);

                        removeAllDynamicItems(id);

                        allStatesTextViews = null;
                        allStatesTextViews = new ArrayList<TextView>();

                        displayNewItems(tiles[0], id);
                    } else {
                        state_tv.setVisibility(View.VISIBLE);
                        state_tv.setText("");
                        state_tv.setHint(R.string.states);
                        states_container.setVisibility(View.GONE);

                    }
                    break;
                case CITY:
                    // Clearing cities leaves states and countries as they are.
                    cityIds = null;

                    if (citiesList != null && citiesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : citiesList) {
                            if (obj.getIsSelected()) {
                                citiesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    if (citiesListNew != null && citiesListNew.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : citiesListNew) {
                            if (obj.getIsSelected()) {
                                citiesListNew.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }

                    if (other_row_cb_1.isChecked()) {
                        cities_container.setVisibility(View.VISIBLE);

                        city_tv.setVisibility(View.GONE);
                        removeAllDynamicItems(id);

                        allCitiesTextViews = null;
                        allCitiesTextViews = new ArrayList<TextView>();

                        displayNewItems(tiles[0], id);
                    } else {
                        city_tv.setVisibility(View.VISIBLE);
                        city_tv.setText("");
                        city_tv.setHint(R.string.long_city);
                        cities_container.setVisibility(View.GONE);

                    }
                    break;
                case HIGHEST_DEGREE:
                    // Only degree ids and flags are reset; the bachelors and masters boxes are
                    // left to their own handlers.
                    highestDegreeIds = null;

                    if (highestDegreesList != null && highestDegreesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : highestDegreesList) {
                            if (obj.getIsSelected()) {
                                highestDegreesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }

                    if (other_row_cb_1.isChecked()) {
                        highest_degrees_container.setVisibility(View.VISIBLE);

                        highest_degree_tv.setVisibility(View.GONE);
                        removeAllDynamicItems(id);

                        allDegreesTextViews = null;
                        allDegreesTextViews = new ArrayList<TextView>();

                        displayNewItems(tiles[0], id);
                    } else {
                        highest_degree_tv.setVisibility(View.VISIBLE);
                        highest_degree_tv.setText("");
                        highest_degree_tv.setHint(R.string.edit_pref_higest_degree);
                        highest_degrees_container.setVisibility(View.GONE);
                    }
                    break;
                case ANNUAL_INCOME:
                    if (incomesList != null && incomesList.size() > 0) {
                        int pos = 0;
                        for (EditPrefBasicDataModal obj : incomesList) {
                            if (obj.getIsSelected()) {
                                incomesList.get(pos).setIsSelected(false);
                            }
                            pos++;
                        }
                    }
                    // Income ids are cleared after the flags; the "any" box again decides between
                    // chip and hint.
                    incomeIds = null;
                    if (other_row_cb_1.isChecked()) {
                        income_tv.setVisibility(View.GONE);
                        annual_incomes_container.setVisibility(View.VISIBLE);
                        removeAllDynamicItems(id);

                        allAnnualIncomesTextViews = null;
                        allAnnualIncomesTextViews = new ArrayList<TextView>();

                        displayNewItems(tiles[0], id);
                    } else {
                        income_tv.setVisibility(View.VISIBLE);
                        income_tv.setText("");
                        income_tv.setHint(R.string.edit_pref_annual_incomes);
                        annual_incomes_container.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    }

    /**
     * Turning the picker on shows the city chips and re-attaches onCityClick. Turning it off shows
     * a country hint and removes the click listener, so the city row ignores taps.
     */
    private void setCitySelectorEnabled(boolean enabled) {
        if (enabled) {
            cities_container.setVisibility(View.VISIBLE);
            city_tv.setVisibility(View.GONE);
            city_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCityClick();
                }
            });
        } else {
            cities_container.setVisibility(View.GONE);
            city_tv.setVisibility(View.VISIBLE);
            city_tv.setText("");
            city_tv.setHint(R.string.citylong_country);
            city_lay.setOnClickListener(null);
        }

    }

    /**
     * Joins the names of selected cities in citiesListNew with commas, for example "A,B", or
     * returns "" when none are selected or the list is empty.
     */
    private String getSelectedCities() {
        String selectedString = "";
        if (citiesListNew != null && citiesListNew.size() > 0) {
            boolean isFirst = true;
            for (EditPrefBasicDataModal city : citiesListNew) {
                if (city.getIsSelected()) {
                    if (isFirst) {
                        selectedString += city.getName();
                        isFirst = false;
                    } else
                        selectedString += "," + city.getName();
                }
            }
        }
        return selectedString;
    }

    /**
     * Builds the save model from the confirmed fields, the switches and the selection flags, then
     * posts it. States and cities come from list flags, not from the id strings, so the flags must
     * already agree with the last side-menu saves.
     */
    private void editPrefSavedCall() {
        EditPrefSaveModal editPrefSaveModal = new EditPrefSaveModal();
        editPrefSaveModal.lookingAgeStart = min_age_val + "";
        editPrefSaveModal.lookingAgeEnd = max_age_val + "";
        editPrefSaveModal.start_height = start_height;
        editPrefSaveModal.end_height = end_height;

        // Single and married-before can combine as "Never Married,Married Before". Checking "any"
        // replaces either with "", which is sent as null.
        String marital_status_spouse = "";
        if (status_single.isChecked()) {
            marital_status_spouse = "Never Married";
        }
        if (status_married_before.isChecked()) {
            if (!marital_status_spouse.equals("")) {
                marital_status_spouse += ",Married Before";
            } else {
                marital_status_spouse += "Married Before";
            }
        }
        if (status_any.isChecked()) {
            marital_status_spouse = "";
        }
        if (!Utility.isSet(marital_status_spouse)) {
            editPrefSaveModal.marital_status_spouse = null;
        } else {
            editPrefSaveModal.marital_status_spouse = marital_status_spouse;
        }

        // The same income ids fill both income_spouse_start and income.
        if (Utility.isSet(incomeIds)) {
            editPrefSaveModal.income_spouse_start = incomeIds;
        }

        // With no country chosen, the default from CountryUtils.COUNTRY is sent instead of leaving
        // the field empty.
        if (Utility.isSet(countryIds)) {
            editPrefSaveModal.spouseCountry = countryIds;
        } else {
            editPrefSaveModal.spouseCountry = String.valueOf(CountryUtils.COUNTRY.DEFAULT);
        }
        boolean isFirst;
        // States are sent as "country-state" pairs, such as "3-7,3-9". When states are hidden they
        // come from flags that the city save derived, so they are built even without stateIds.
        if (statesList != null && statesList.size() > 0) {
            if (!CountryUtils.isStateVisible(aContext) || Utility.isSet(stateIds)) {
                isFirst = true;
                String spouseState = "";
                for (EditPrefBasicDataModal state : statesList) {
                    if (state.getIsSelected()) {
                        if (isFirst) {
                            spouseState += state.getIDorCountryID() + "-" + state.getStateId();
                            isFirst = false;
                        } else
                            spouseState += "," + state.getIDorCountryID() + "-" + state.getStateId();
                    }
                }
                if (Utility.isSet(spouseState))
                    editPrefSaveModal.spouseState = spouseState;
            }
        }
        // Cities are sent as "country-state-city" triples, for example "3-7-41". citiesListNew is
        // read first, and citiesList only when citiesListNew is null or empty.
        if (Utility.isSet(cityIds)) {
            isFirst = true;
            String spouseCity = "";
            if (citiesListNew != null && citiesListNew.size() > 0) {
                for (EditPrefBasicDataModal city : citiesListNew) {
                    if (city.getIsSelected()) {
                        if (isFirst) {
                            spouseCity += city.getIDorCountryID() + "-" + city.getStateId() + "-" + city.getCityId();
                            isFirst = false;
                        } else
                            spouseCity += "," + city.getIDorCountryID() + "-" + city.getStateId() + "-" + city.getCityId();
                    }
                }
            } else {
                if (citiesList != null && citiesList.size() > 0) {
                    for (EditPrefBasicDataModal city : citiesList) {
                        if (city.getIsSelected()) {
                            if (isFirst) {
                                spouseCity += city.getIDorCountryID() + "-" + city.getStateId() + "-" + city.getCityId();
                                isFirst = false;
                            } else
                                spouseCity += "," + city.getIDorCountryID() + "-" + city.getStateId() + "-" + city.getCityId();
                        }
                    }

                }
            }

            if (Utility.isSet(spouseCity))
                editPrefSaveModal.spouseCity = spouseCity;
            else
                editPrefSaveModal.spouseCity = null;
        } else {
            // With no cities and states hidden, the derived state string is dropped again, so only
            // countries are sent.
            if (!CountryUtils.isStateVisible(this)) {
                editPrefSaveModal.spouseState = null;
            }
        }
        if (Utility.isSet(highestDegreeIds)) {
            editPrefSaveModal.education_spouse = highestDegreeIds;
        }
        if (Utility.isSet(incomeIds)) {
            editPrefSaveModal.income = incomeIds;
        }
        editPrefSaveModal.show_us_profiles = show_us_profiles;
        editPrefSaveModal.show_select_profiles = show_select_profiles;

        // The switch is inverted: on means "no" for strict matching.
        if(profile_edit_pref_switch.isChecked()){
            editPrefSaveModal.isStrict = "no";
        }else {
            editPrefSaveModal.isStrict = "yes";
        }

        // Records the switch state at save time as "on" or "off".
        trackEvent("view_profile_similar_to_my_preference",profile_edit_pref_switch.isChecked() ? "on" : "off",null);

        issueRequest(EDIT_PREFERENCE_SAVE, ConstantsUrls.get_editpreference_url(), editPrefSaveModal);
    }

    /**
     * Opens the country menu after the optional confirmation. Only a switch to a different
     * category unchecks "any"; populateSideMenu recomputes it in either case.
     */
    @OnClick(R.id.country)
    void onCountryClick() {
        confirmBeforeChanging(new ConfirmationListener() {
            @Override
            public void onPositiveClicked() {
                if (selectedItem != COUNTRY) {
                    other_row_cb_1.setChecked(false);
                }
                selectedItem = COUNTRY;
                initializeSideMenu(selectedItem);
                toggleMenu();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
    }

    @OnClick(R.id.state)
    void onStateClick() {
        confirmBeforeChanging(new ConfirmationListener() {
            @Override
            public void onPositiveClicked() {
                if (selectedItem != STATE) {
                    other_row_cb_1.setChecked(false);
                }
                selectedItem = STATE;
                initializeSideMenu(selectedItem);
                toggleMenu();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
    }

    /**
     * When TMNitroHandler.isNitroPreferencesNudgeRequired holds, a yes/no dialog decides which
     * callback runs. Yes also calls setNitroPreferencesNudgeShown. Otherwise onPositiveClicked
     * runs at once, inside the caller. Each dialog step is tracked.
     */
    private void confirmBeforeChanging( final ConfirmationListener confirmationListener) {
        if(TMNitroHandler.isNitroPreferencesNudgeRequired(aActivity)){
            trackEvent("pref_change_dialog", "shown", null);
            AlertsHandler.showSimpleConfirmationDialog(aActivity, R.string.pref_change_confirmation, false, R.string.yes, R.string.no, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.yes:
                            trackEvent("pref_change_dialog","clicked_yes",null);
                            TMNitroHandler.setNitroPreferencesNudgeShown(aActivity,true);
                            confirmationListener.onPositiveClicked();
                            break;
                        case R.id.no:
                            trackEvent("pref_change_dialog","clicked_no",null);
                            confirmationListener.onNegativeClicked();
                            break;
                    }
                }
            },null);

        }else {
            confirmationListener.onPositiveClicked();
        }
    }

    /**
     * Has no annotation, unlike the other rows. It runs from the city row listener that onCreate
     * and setCitySelectorEnabled attach, so removing that listener stops it.
     */
    void onCityClick() {
        confirmBeforeChanging(new ConfirmationListener() {
            @Override
            public void onPositiveClicked() {
                if (selectedItem != CITY) {
                    other_row_cb_1.setChecked(false);
                }
                selectedItem = CITY;
                initializeSideMenu(selectedItem);
                toggleMenu();

            }

            @Override
            public void onNegativeClicked() {

            }
        });
    }

    /**
     * Degree and income open without the confirmation dialog.
     */
    @OnClick(R.id.highest_degree)
    void onHighestDegreeClick() {
        if (selectedItem != HIGHEST_DEGREE) {
            other_row_cb_1.setChecked(false);
        }
        selectedItem = HIGHEST_DEGREE;

        // A bachelors or masters box that is still checked is applied again before the rows are
        // rebuilt. selectOtherOption sets the matching flags in highestDegreesList, which
        // populateSideMenu then reads.
        if (other_row_cb_2.isChecked()) {
            selectOtherOption(selectedItem, 1);
        }
        if (other_row_cb_3.isChecked()) {
            selectOtherOption(selectedItem, 2);
        }
        initializeSideMenu(selectedItem);
        toggleMenu();
    }

    /**
     * Opens the income menu directly, with the same rule for the "any" box as the other
     * categories.
     */
    @OnClick(R.id.annual_income)
    void onAnnualIncomeClick() {
        if (selectedItem != ANNUAL_INCOME) {
            other_row_cb_1.setChecked(false);
        }
        selectedItem = ANNUAL_INCOME;
        initializeSideMenu(selectedItem);
        toggleMenu();
    }

    /**
     * "Any" clears the bachelors and masters boxes. Checking it deselects every row; unchecking it
     * leaves the rows as they are.
     */
    @OnClick(R.id.other_lay_1)
    void onOtherLay1Click() {
        other_row_cb_2.setChecked(false);
        other_row_cb_3.setChecked(false);
        if (!other_row_cb_1.isChecked()) {
            other_row_cb_1.setChecked(true);
            disableEditPrefArrList();
        } else {
            other_row_cb_1.setChecked(false);
        }
    }

    /**
     * Bachelors turns "any" off. Checking selects the ids within bachelorIds. Unchecking deselects
     * them in the menu rows only, not in highestDegreesList.
     */
    @OnClick(R.id.other_lay_2)
    void onOtherLay2Click() {
        other_row_cb_1.setChecked(false);
        if (!other_row_cb_2.isChecked()) {
            other_row_cb_2.setChecked(true);
            selectOtherOption(selectedItem, 1);
        } else {
            diselectBachelors(1);
            other_row_cb_2.setChecked(false);
        }
    }

    /**
     * Same as the bachelors row, using masterIds and option 2.
     */
    @OnClick(R.id.other_lay_3)
    void onOtherLay3Click() {
        other_row_cb_1.setChecked(false);
        if (!other_row_cb_3.isChecked()) {
            other_row_cb_3.setChecked(true);
            selectOtherOption(selectedItem, 2);
        } else {
            diselectBachelors(2);
            other_row_cb_3.setChecked(false);
        }
    }

    /**
     * Each status box runs through setStatusCheckboxes, with the other specific status passed as
     * the one to clear.
     */
    @OnClick(R.id.status_single)
    void onStatusSingleClick() {
        setStatusCheckboxes(status_single, status_married_before);
    }

    @OnClick(R.id.status_married_before)
    void onStatusMarriedBeforeClick() {
        setStatusCheckboxes(status_married_before, status_single);
    }

    @OnClick(R.id.status_any)
    void onStatusAnyClick() {
        setAllChecked();
    }

    /**
     * Cancel closes the menu without copying the rows back. Only changes made directly to the
     * basic lists, such as those from selectOtherOption, remain.
     */
    @OnClick(R.id.cancel_button)
    void onCancelButtonClick() {
        other_row_cb_1.setChecked(false);
        toggleMenu();
    }

    /**
     * Any save raises the city/state nudge flag. With "any" checked, the category's choices are
     * cleared before setSelectedItemText reads the adapter.
     */
    @OnClick(R.id.save_button)
    void onSaveButtonClick() {
        setDataModified(true);

        if (other_row_cb_1.isChecked()) {
            disableSelectedItemList(selectedItem);
        }

        setSelectedItemText(selectedItem);
        toggleMenu();
    }

    /**
     * Needs a network connection and at least one accepted change. The matches cache is cleared as
     * soon as the request is sent, before the reply arrives.
     */
    @OnClick(R.id.continue_btn)
    void onContinueClick() {
        if (Utility.isNetworkAvailable(aContext)) {
            if (isDataModified) {
                if (tapToRetryHandler != null)
                    tapToRetryHandler.showLoader();
                editPrefSavedCall();
                MatchesDbHandler.clearMatchesCache(aContext);
            }

        } else {
            AlertsHandler.showMessage(aActivity, R.string.check_network);
        }
    }

    /**
     * Always marks the form changed and enables Continue. The city/state flag can only go from
     * false to true; a false argument never clears it.
     */
    private void setDataModified(boolean isCityStateModified) {

        isDataModified = true;
        if (!this.isCityStateModified)
            this.isCityStateModified = isCityStateModified;
        continue_btn.setEnabled(true);

    }

    /**
     * The click has already toggled one. If it is now checked, its text turns white and the other
     * status and "any" are cleared. If the tap unchecked it, it is checked again, so exactly one
     * status box stays on.
     */
    private void setStatusCheckboxes(CheckBox one, CheckBox two) {
        setDataModified(false);
        if (one.isChecked()) {
            one.setTextColor(getResources().getColor(R.color.white));
            two.setChecked(false);
            two.setTextColor(getResources().getColor(R.color.black));
            status_any.setChecked(false);
            status_any.setTextColor(getResources().getColor(R.color.black));
        } else {
            one.setChecked(true);
        }
    }

    /**
     * "Any" becomes the only checked status. Tapping it again keeps it checked.
     */
    private void setAllChecked() {
        setDataModified(false);
        status_any.setChecked(true);
        status_any.setTextColor(getResources().getColor(R.color.white));
        status_single.setChecked(false);
        status_single.setTextColor(getResources().getColor(R.color.black));
        status_married_before.setChecked(false);
        status_married_before.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Deselects menu rows whose ids fall within bachelorIds (1) or masterIds (2), then refreshes
     * the list. highestDegreesList flags are left unchanged.
     */
    private void diselectBachelors(final int num) {
        if (num == 1) {
            int pos = 0;
            for (EditPrefModel obj : editPrefArrayList) {
                if (EditPrefAdapter.isIdBetweenLimits(obj.getID(), bachelorIds)) {
                    editPrefArrayList.get(pos).setSelected(false);
                }
                pos++;
            }
        }
        if (num == 2) {
            int pos = 0;
            for (EditPrefModel obj : editPrefArrayList) {
                if (EditPrefAdapter.isIdBetweenLimits(obj.getID(), masterIds)) {
                    editPrefArrayList.get(pos).setSelected(false);
                }
                pos++;
            }
        }

        editPrefAdapter.notifyDataSetChanged();
    }

    /**
     * For degrees, option 1 or 2 selects the rows and the list entries inside the bachelors or
     * masters limits, and any other number clears every degree choice. For the other categories,
     * all rows are deselected and the switch below resets the category's flags, ids and maps,
     * cascading from country to state to city. The adapter is refreshed at the end.
     */
    private void selectOtherOption(final int selectedItem, int num) {

        if (selectedItem == HIGHEST_DEGREE) {
            if (num == 1) {
                int pos = 0;
                for (EditPrefModel obj : editPrefArrayList) {
                    if (EditPrefAdapter.isIdBetweenLimits(obj.getID(), bachelorIds)) {
                        editPrefArrayList.get(pos).setSelected(true);
                    }
                    pos++;
                }
            } else if (num == 2) {
                int pos = 0;
                for (EditPrefModel obj : editPrefArrayList) {
                    if (EditPrefAdapter.isIdBetweenLimits(obj.getID(), masterIds)) {
                        editPrefArrayList.get(pos).setSelected(true);
                    }
                    pos++;
                }
            } else {
                // Options other than 1 and 2 reset degree ids, the map and every flag.
                if (highestDegreesList != null) {
                    int pos = 0;
                    for (EditPrefBasicDataModal obj : highestDegreesList) {
                        if (obj.getIsSelected()) {
                            highestDegreesList.get(pos).setIsSelected(false);
                        }
                        pos++;
                    }
                }
                highestDegreeIds = null;
                selectedHighestDegreeIDsMap = null;
                int pos = 0;
                for (EditPrefModel obj : editPrefArrayList) {
                    if (Preconditions.checkNotNull(obj).isSelected()) {
                        editPrefArrayList.get(pos).setSelected(false);
                    }
                    pos++;
                }
            }
        } else {
            int pos = 0;
            for (EditPrefModel obj : editPrefArrayList) {
                if (Preconditions.checkNotNull(obj).isSelected()) {
                    editPrefArrayList.get(pos).setSelected(false);
                }
                pos++;
            }
        }

        // Unlike disableSelectedItemList, these loops do not check for null lists.
        switch (selectedItem) {
            case COUNTRY:
                int pos = 0;
                for (EditPrefBasicDataModal obj : countriesList) {
                    if (obj.getIsSelected()) {
                        countriesList.get(pos).setIsSelected(false);
                    }
                    pos++;
                }
                countryIds = null;
                selectedCountryIDsMap = null;

                int pos1 = 0;
                for (EditPrefBasicDataModal obj : statesList) {
                    if (obj.getIsSelected()) {
                        statesList.get(pos1).setIsSelected(false);
                    }
                    pos1++;
                }
                stateIds = null;
                selectedStateIDsMap = null;

                int pos2 = 0;
                for (EditPrefBasicDataModal obj : citiesList) {
                    if (obj.getIsSelected()) {
                        citiesList.get(pos2).setIsSelected(false);
                    }
                    pos2++;
                }
                cityIds = null;
                selectedCitiesIDsMap = null;
                citiesListNew = null;

                state_tv.setVisibility(View.GONE);
                city_tv.setVisibility(View.GONE);


                break;
            case STATE:
                int pos11 = 0;
                for (EditPrefBasicDataModal obj : statesList) {
                    if (obj.getIsSelected()) {
                        statesList.get(pos11).setIsSelected(false);
                    }
                    pos11++;
                }
                stateIds = null;
                selectedStateIDsMap = null;

                int pos21 = 0;
                for (EditPrefBasicDataModal obj : citiesList) {
                    if (obj.getIsSelected()) {
                        citiesList.get(pos21).setIsSelected(false);
                    }
                    pos21++;
                }
                cityIds = null;
                selectedCitiesIDsMap = null;
                citiesListNew = null;
                city_tv.setVisibility(View.GONE);
                break;
            case CITY:
                int pos3 = 0;
                for (EditPrefBasicDataModal obj : citiesList) {
                    if (obj.getIsSelected()) {
                        citiesList.get(pos3).setIsSelected(false);
                    }
                    pos3++;
                }
                cityIds = null;
                selectedCitiesIDsMap = null;
                citiesListNew = null;
                break;
            // Rows were already selected above; here the same id limits are applied to
            // highestDegreesList so the choice carries over to the next menu build.
            case HIGHEST_DEGREE:
                if (num == 1) {
                    if (highestDegreesList != null) {
                        int pos5 = 0;
                        for (EditPrefBasicDataModal obj : highestDegreesList) {
                            if (EditPrefAdapter.isIdBetweenLimits(obj.getDegreeId(), bachelorIds)) {
                                highestDegreesList.get(pos5).setIsSelected(true);
                            }
                            pos5++;
                        }
                    }
                } else if (num == 2) {
                    if (highestDegreesList != null) {
                        int pos5 = 0;
                        for (EditPrefBasicDataModal obj : highestDegreesList) {
                            if (EditPrefAdapter.isIdBetweenLimits(obj.getDegreeId(), masterIds)) {
                                highestDegreesList.get(pos5).setIsSelected(true);
                            }
                            pos5++;
                        }
                    }
                }
                break;
            case ANNUAL_INCOME:
                int pos4 = 0;
                for (EditPrefBasicDataModal obj : incomesList) {
                    if (obj.getIsSelected()) {
                        incomesList.get(pos4).setIsSelected(false);
                    }
                    pos4++;
                }
                incomeIds = null;
                selectedIncomeIDsMap = null;
                break;
        }
        editPrefAdapter.notifyDataSetChanged();
    }

    /**
     * Clears one category's saved choice when the menu is saved with "any" checked. Country clears
     * states and cities too, and state clears cities. Chips are left to setSelectedItemText, which
     * runs next.
     */
    private void disableSelectedItemList(int selectedItem) {
        switch (selectedItem) {
            case COUNTRY:

                if (countriesList != null && countriesList.size() > 0) {
                    int pos = 0;
                    for (EditPrefBasicDataModal obj : countriesList) {
                        if (obj.getIsSelected()) {
                            countriesList.get(pos).setIsSelected(false);
                        }
                        pos++;
                    }
                }
                countryIds = null;
                selectedCountryIDsMap = null;

                if (statesList != null && statesList.size() > 0) {
                    int pos1 = 0;
                    for (EditPrefBasicDataModal obj : statesList) {
                        if (obj.getIsSelected()) {
                            statesList.get(pos1).setIsSelected(false);
                        }
                        pos1++;
                    }
                }
                stateIds = null;
                selectedStateIDsMap = null;

                if (citiesList != null && citiesList.size() > 0) {
                    int pos2 = 0;
                    for (EditPrefBasicDataModal obj : citiesList) {
                        if (obj.getIsSelected()) {
                            citiesList.get(pos2).setIsSelected(false);
                        }
                        pos2++;
                    }
                }
                cityIds = null;
                selectedCitiesIDsMap = null;
                citiesListNew = null;

                state_tv.setVisibility(View.GONE);
                city_tv.setVisibility(View.GONE);


                break;
            case STATE:
                if (statesList != null && statesList.size() > 0) {
                    int pos11 = 0;
                    for (EditPrefBasicDataModal obj : statesList) {
                        if (obj.getIsSelected()) {
                            statesList.get(pos11).setIsSelected(false);
                        }
                        pos11++;
                    }
                }
                stateIds = null;
                selectedStateIDsMap = null;

                if (citiesList != null && citiesList.size() > 0) {
                    int pos21 = 0;
                    for (EditPrefBasicDataModal obj : citiesList) {
                        if (obj.getIsSelected()) {
                            citiesList.get(pos21).setIsSelected(false);
                        }
                        pos21++;
                    }
                }

                cityIds = null;
                selectedCitiesIDsMap = null;
                citiesListNew = null;

                city_tv.setVisibility(View.GONE);
                break;
            case CITY:
                if (citiesList != null && citiesList.size() > 0) {
                    int pos3 = 0;
                    for (EditPrefBasicDataModal obj : citiesList) {
                        if (obj.getIsSelected()) {
                            citiesList.get(pos3).setIsSelected(false);
                        }
                        pos3++;
                    }
                }
                cityIds = null;
                selectedCitiesIDsMap = null;
                citiesListNew = null;

                break;
            case HIGHEST_DEGREE:
                if (highestDegreesList != null && highestDegreesList.size() > 0) {
                    int pos5 = 0;
                    for (EditPrefBasicDataModal obj : highestDegreesList) {
                        if (obj.getIsSelected()) {
                            highestDegreesList.get(pos5).setIsSelected(false);
                        }
                        pos5++;
                    }
                }
                highestDegreeIds = null;
                selectedHighestDegreeIDsMap = null;
                break;
            case ANNUAL_INCOME:
                if (incomesList != null && incomesList.size() > 0) {
                    int pos4 = 0;
                    for (EditPrefBasicDataModal obj : incomesList) {
                        if (obj.getIsSelected()) {
                            incomesList.get(pos4).setIsSelected(false);
                        }
                        pos4++;
                    }
                }
                incomeIds = null;
                selectedIncomeIDsMap = null;
                break;
        }

    }

    /**
     * Deselects every row in the open menu and refreshes the adapter; an empty or null list is
     * left untouched.
     */
    private void disableEditPrefArrList() {
        if (editPrefArrayList != null && editPrefArrayList.size() > 0) {
            int i = 0;
            for (EditPrefModel item : editPrefArrayList) {
                if (Preconditions.checkNotNull(item).isSelected()) {
                    editPrefArrayList.get(i).setSelected(false);
                }
                i++;
            }
            editPrefAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Routes each reply by request code. Prefill sets the switches and either starts prefill or
     * fetches missing basic data first. Basic data is stored under its url before prefill
     * continues. A save drops cached prefill and profile data and then shows the matching
     * follow-up.
     */
    private void responseParser(JSONObject response, int requestCode,String url) {

        if(requestCode == EDIT_PREFERENCE_PREFILL){
            aEditPreferencePrefillModelNew = null;
            aEditPreferencePrefillModelNew = EditPreferencePrefillNewResponseParser.parseEditPreferencePrefillResponse(response.toString());
            if (aEditPreferencePrefillModelNew != null) {

                // Each switch row shows only when the prefill enables it; the select row also
                // needs TMSelectHandler.isSelectEnabled.
                us_profile_edit_pref_container.setVisibility(aEditPreferencePrefillModelNew.isUs_profiles_enabled() ? View.VISIBLE : View.GONE);
                show_us_profiles = aEditPreferencePrefillModelNew.isShow_us_profiles();
                // setChecked would otherwise call onCheckedChanged, which would ask for
                // confirmation and mark the form changed for a value the server sent.
                us_profile_edit_pref_switch.setOnCheckedChangeListener(null);
                us_profile_edit_pref_switch.setChecked(show_us_profiles);
                us_profile_edit_pref_switch.setOnCheckedChangeListener(this);

                show_select_edit_pref_container.setVisibility(aEditPreferencePrefillModelNew.isSelect_toggle_enabled() && TMSelectHandler.isSelectEnabled(aContext) ? View.VISIBLE : View.GONE);
                show_select_profiles = aEditPreferencePrefillModelNew.isShow_select_profiles();
                show_select_edit_pref_switch.setOnCheckedChangeListener(null);
                show_select_edit_pref_switch.setChecked(show_select_profiles);
                show_select_edit_pref_switch.setOnCheckedChangeListener(this);

                // Whether the strict switch row is shown comes from the RFHandler flag, not from
                // the prefill.
                if(RFHandler.getBool(aContext, "STRICT_PREFERENCE_ENABLED")){
                    profile_edit_pref_container.setVisibility(View.VISIBLE);
                }else {
                    profile_edit_pref_container.setVisibility(View.GONE);
                }
                isStrict = aEditPreferencePrefillModelNew.isStrict();
                profile_edit_pref_switch.setOnCheckedChangeListener(null);
                if(isStrict.equals("no")){
                    profile_edit_pref_switch.setChecked(true);
                }else {
                    profile_edit_pref_switch.setChecked(false);
                }
                profile_edit_pref_switch.setOnCheckedChangeListener(this);
                // An unset result means the basic lists are already in the DB. Otherwise the
                // returned url is fetched, and the basic-data reply continues the prefill.
                String url1 = EditPrefDBHandler.checkBasicDataExists(aEditPreferencePrefillModelNew.getBasicData(),aContext);
                if (!Utility.isSet(url1)){
                    initializePreFillData(aEditPreferencePrefillModelNew);
                }else {
                    issueRequest(EDIT_PREFERENCE_BASIC_DATA, url1, null);
                }
            }
        }else if(requestCode == EDIT_PREFERENCE_SAVE){
            // Removing these cache entries means the next prefill or profile load cannot show the
            // values from before the save.
            CachingDBHandler.deleteURL(aContext, prefillUrl, Utility.getMyId(aContext));
            CachingDBHandler.deleteURL(aContext, ConstantsUrls.get_my_profile_url(), Utility.getMyId(aContext));
            if (EditPreferenceSaveResponseParser.parseEditPreferenceSaveResponse(response.toString())) {
                // The nudges need aEditPreferencePrefillModelNew from an earlier prefill response;
                // without it the toast applies. The
                // city/state nudge wins only when a side-menu save raised isCityStateModified;
                // otherwise the plain nudge or the toast applies.
                if(aEditPreferencePrefillModelNew != null && aEditPreferencePrefillModelNew.isPostSaveCityStateNudgeEnabled() && isCityStateModified){
                    AlertsHandler.showSingleActionDialog(this, R.string.menu_changes_saved, R.string.look_for_matches, R.drawable.search_matches, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMatchesActivity(false);
                        }
                    },null);
                } else if(aEditPreferencePrefillModelNew != null && aEditPreferencePrefillModelNew.isPostSaveNudgeEnabled()){
                    AlertsHandler.showSingleActionDialog(this, R.string.menu_changes_saved_no_nudge, R.string.look_for_matches, -1, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMatchesActivity(false);
                        }
                    },null);

                } else {
                    AlertsHandler.showMessage(aActivity, R.string.edit_pref_saved_msg);
                    startMatchesActivity(true);
                }
            }
        }else if(requestCode == EDIT_PREFERENCE_BASIC_DATA){
            // The basic-data url is the key the DB insert uses. Prefill then reads the lists back
            // through initializeEditPrefBasicData.
            EditPrefDBHandler.insertBasicDataInDB(response, url, aContext);
            initializePreFillData(aEditPreferencePrefillModelNew);
        }
}

    /**
     * Delayed mode waits 2000 ms so the toast can be seen, using one runnable created once and
     * kept for onDestroy. Both modes finish this activity after starting matches.
     */
    private void startMatchesActivity(boolean delayed) {

        if(delayed){
            if(startMatchesActivityRunnable == null){
                startMatchesActivityRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityHandler.startMatchesActivity(aContext);
                        finish();
                    }
                };
            }
            mHandler.postDelayed(startMatchesActivityRunnable,2000);

        }else {
            ActivityHandler.startMatchesActivity(aContext);
            finish();
        }
    }

    /**
     * Loads the bachelors and masters limits and all option lists from the DB. Each call replaces
     * the list objects, so earlier flags and any citiesListNew alias refer to the old lists.
     */
    private void initializeEditPrefBasicData() {
        bachelorIds = SPHandler.getString(aContext, "BACHELORS_PERSISTANT");
        masterIds = SPHandler.getString(aContext, "MASTERS_PERSISTANT");

        countriesList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_COUNTRY", aContext, 0);
        statesList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_STATE", aContext, 1);
        citiesList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_CITY", aContext, 2);
        popularCitiesList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_POPULAR_CITIES", aContext, 2);
        incomesList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_INCOME", aContext, 0);
        highestDegreesList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_DEGREE", aContext, 3);
    }

    /**
     * Sends one analytics event under the "edit_preference" category with a value of 0 and the
     * given action.
     */
    private void trackEvent(String event, String actionType, HashMap<String, String> additionalMap) {
        BrivoNexTrackEvent.trackEvent( this, "edit_preference", event, 0L, actionType, null);
    }

    /**
     * Prefill goes through CachedDataHandler and the shared callback. Save and basic data go
     * through OkHttpHandler with a handler that passes requestCode and url back to responseParser.
     * Only save posts its model; basic data uses a GET.
     */
    private void issueRequest(int requestCode, String url, Object params){
        if(requestCode == EDIT_PREFERENCE_PREFILL){
            // Shows any cached copy through the callback first, and passes the result on so the
            // handler knows whether content was already shown.
            boolean contentFetchFromDB = CachedDataHandler.showDataFromDb(
                    aContext, url, callback);

            CachedDataHandler cachedDataHandler = new CachedDataHandler(url,
                    callback, this, "edit_preference", null, null, contentFetchFromDB);

            Map<String, String> map = GetOkHttpRequestParams.getHttpRequestParams(Constants.HttpRequestType.EDIT_PREF);
            // The request carries a hash from CachingDBHandler for this url and user, next to the
            // edit-pref params.
            map.put("hash", CachingDBHandler.getHashValue(aContext, url, Utility.getMyId(aContext)));
            cachedDataHandler.httpPost(aContext, url, map);
            prefillUrl = url;
        }else {
            // Label given to the response handler: "save_call" for saves, "page_load" otherwise.
            String type = "page_load";
            if (requestCode == EDIT_PREFERENCE_SAVE) {
                type = "save_call";
            }

            CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext, "edit_preference", type) {
                @Override
                public void onRequestSuccess(JSONObject response) {
                    if (tapToRetryHandler != null)
                        tapToRetryHandler.onSuccessFull();
                    responseParser(response, requestCode,url);
                }

                @Override
                public void onRequestFailure(Exception exception) {
                    tapToRetryHandler.onNetWorkFailed(exception);
                }
            };

            // Save shows a "Saving..." loader; basic data shows the default loader.
            if (requestCode == EDIT_PREFERENCE_SAVE) {
                tapToRetryHandler.showLoaderWithCustomText("Saving...");
                OkHttpHandler.httpPost(aContext, url, GetOkHttpRequestParams.getHttpRequestParams(Constants.HttpRequestType.EDIT_PREF_SAVE, params),
                        responseHandler);

            } else {
                tapToRetryHandler.showLoaderWithCustomText(null);
                OkHttpHandler.httpGet(aContext, url, responseHandler);
            }
        }
    }

    /**
     * Reloads the basic lists, then applies each saved preference: ages and heights to the bars,
     * marital status to the boxes, and ids to list flags and chips. A missing id list shows an
     * "any" chip. Cities are handled before states, and the state block can unlock the city picker
     * after the visibility check has locked it.
     */
    private void initializePreFillData(EditPreferencePrefillModelNew aEditPreferencePrefillModelNew) {
        initializeEditPrefBasicData();
        if (aEditPreferencePrefillModelNew != null) {

            // An age of "0" counts as unset and keeps the default; parseInt throws on non-numeric
            // text.
            if (Utility.isSet(aEditPreferencePrefillModelNew.getStartAge()) && !aEditPreferencePrefillModelNew.getStartAge().equals("0")) {
                min_age_val = Integer.parseInt(aEditPreferencePrefillModelNew.getStartAge());
                age_min.setText(aEditPreferencePrefillModelNew.getStartAge());
                ageSeekBar.setSelectedMinValue(Integer.parseInt(aEditPreferencePrefillModelNew.getStartAge()));
            }

            if (Utility.isSet(aEditPreferencePrefillModelNew.getEndAge()) && !aEditPreferencePrefillModelNew.getEndAge().equals("0")) {
                max_age_val = Integer.parseInt(aEditPreferencePrefillModelNew.getEndAge());
                age_max.setText(aEditPreferencePrefillModelNew.getEndAge());
                ageSeekBar.setSelectedMaxValue(Integer.parseInt(aEditPreferencePrefillModelNew.getEndAge()));
            }

            // Heights are inch strings, stored as given for saving and shown as feet and inches;
            // 70 shows as 5'10".
            if (Utility.isSet(aEditPreferencePrefillModelNew.getStartHeight()) && !aEditPreferencePrefillModelNew.getStartHeight().equals("0")) {
                start_height = aEditPreferencePrefillModelNew.getStartHeight();
                int inch = Integer.parseInt(aEditPreferencePrefillModelNew.getStartHeight());
                if (inch != 0) {
                    min_height_val = inch;
                    height_min.setText(inch / 12 + "'" + inch % 12 + "\"");
                    if (heightSeekBar != null) {
                        heightSeekBar.setSelectedMinValue(inch);
                    }

                }
            }

            if (Utility.isSet(aEditPreferencePrefillModelNew.getEndHeight()) && !aEditPreferencePrefillModelNew.getEndHeight().equals("0")) {
                end_height = aEditPreferencePrefillModelNew.getEndHeight();
                int inch = Integer.parseInt(aEditPreferencePrefillModelNew.getEndHeight());
                if (inch != 0) {
                    max_height_val = inch;
                    height_max.setText(inch / 12 + "'" + inch % 12 + "\"");
                    if (heightSeekBar != null) {
                        heightSeekBar.setSelectedMaxValue(inch);
                    }

                }
            }

            // Anything other than the two known statuses, or no status, checks "any".
            if (Utility.isSet(aEditPreferencePrefillModelNew.getMaritalStatus())) {
                String maritalStatus = aEditPreferencePrefillModelNew.getMaritalStatus();
                if (maritalStatus.equalsIgnoreCase("Never Married")) {
                    status_single.setChecked(true);
                } else if (maritalStatus.equalsIgnoreCase("Married Before")) {
                    status_married_before.setChecked(true);
                } else {
                    status_any.setChecked(true);
                }

            } else {
                status_any.setChecked(true);
            }

            // Each id marks the first entry with that id and appends its name. The comma rule uses
            // the position in the id list, so if the last id has no entry, a trailing comma
            // remains; String.split drops it. Ids "3,9" with no entry for 9 give "Name," and then
            // one tile.
            if (Utility.isSet(aEditPreferencePrefillModelNew.getIncomeIds())) {
                incomeIds = null;
                incomeIds = aEditPreferencePrefillModelNew.getIncomeIds();
                String[] selected = incomeIds.split(",");
                int i = 0;
                String txt = "";
                if (incomesList != null && incomesList.size() > 0) {
                    // Ids with no matching entry are skipped without notice, so fewer chips than
                    // ids can appear.
                    for (String sTemp : selected) {
                        int j = 0;
                        for (EditPrefBasicDataModal income : incomesList) {
                            if (income.getIDorCountryID().equals(sTemp)) {
                                incomesList.get(j).setIsSelected(true);
                                if (i != (selected.length - 1))
                                    txt = txt + income.getName() + ",";
                                else
                                    txt = txt + income.getName();
                                break;
                            }
                            j++;
                        }
                        i++;
                    }
                }
                // If no id matched, no chips are drawn and the income row keeps whatever it
                // showed.
                if (Utility.isSet(txt)) {
                    tiles = null;
                    tiles = txt.split(",");

                    income_tv.setVisibility(View.GONE);
                    annual_incomes_container.setVisibility(View.VISIBLE);

                    removeAllDynamicItems(ANNUAL_INCOME);

                    allAnnualIncomesTextViews = null;
                    allAnnualIncomesTextViews = new ArrayList<>();
                    for (String tile : tiles) {
                        displayNewItems(tile, ANNUAL_INCOME);
                    }
                }
            } else {

                income_tv.setVisibility(View.GONE);
                annual_incomes_container.setVisibility(View.VISIBLE);
                removeAllDynamicItems(ANNUAL_INCOME);

                allAnnualIncomesTextViews = null;
                allAnnualIncomesTextViews = new ArrayList<>();

                displayNewItems(getResources().getString(R.string.edit_pref_any), ANNUAL_INCOME);

            }
            // Countries use the same lookup as incomes, matching plain ids.
            if (Utility.isSet(aEditPreferencePrefillModelNew.getCountries())) {
                countryIds = null;
                countryIds = aEditPreferencePrefillModelNew.getCountries();
                String[] selected = aEditPreferencePrefillModelNew.getCountries().split(",");
                int i = 0;
                String txt = "";
                if (countriesList != null && countriesList.size() > 0) {
                    for (String sTemp : selected) {
                        int j = 0;
                        for (EditPrefBasicDataModal country : countriesList) {
                            if (country.getIDorCountryID().equals(sTemp)) {
                                countriesList.get(j).setIsSelected(true);
                                if (i != (selected.length - 1))
                                    txt = txt + country.getName() + ",";
                                else
                                    txt = txt + country.getName();
                                break;
                            }
                            j++;
                        }
                        i++;
                    }
                }
                if (Utility.isSet(txt)) {
                    tiles = null;
                    tiles = txt.split(",");

                    country_tv.setVisibility(View.GONE);
                    countries_container.setVisibility(View.VISIBLE);

                    removeAllDynamicItems(COUNTRY);

                    allCountriesTextViews = null;
                    allCountriesTextViews = new ArrayList<TextView>();
                    for (String tile : tiles) {
                        displayNewItems(tile, COUNTRY);
                    }
                }
            } else {
                country_tv.setVisibility(View.GONE);
                countries_container.setVisibility(View.VISIBLE);
                removeAllDynamicItems(COUNTRY);

                allCountriesTextViews = null;
                allCountriesTextViews = new ArrayList<TextView>();

                displayNewItems(getResources().getString(R.string.edit_pref_any), COUNTRY);
            }


            // Saved cities are "country-state-city" triples, and all three parts must match an
            // entry. An id with fewer than three parts throws ArrayIndexOutOfBoundsException.
            if (Utility.isSet(aEditPreferencePrefillModelNew.getCities())) {
                cityIds = null;
                cityIds = aEditPreferencePrefillModelNew.getCities();
                String[] selected = aEditPreferencePrefillModelNew.getCities().split(",");
                int i = 0;
                String txt = "";
                if (citiesList != null && citiesList.size() > 0) {
                    for (String sTemp : selected) {
                        int j = 0;
                        for (EditPrefBasicDataModal city : citiesList) {
                            String[] ids = sTemp.split("-");
                            if (city.getIDorCountryID().equals(ids[0])) {
                                if (city.getStateId().equals(ids[1])) {
                                    if (city.getCityId().equals(ids[2])) {
                                        citiesList.get(j).setIsSelected(true);
                                        if (i != (selected.length - 1))
                                            txt = txt + city.getName() + ",";
                                        else
                                            txt = txt + city.getName();
                                        break;
                                    }
                                }
                            }
                            j++;
                        }
                        i++;
                    }
                }
                if (Utility.isSet(txt)) {
                    tiles = null;
                    tiles = txt.split(",");

                    city_tv.setVisibility(View.GONE);
                    cities_container.setVisibility(View.VISIBLE);

                    removeAllDynamicItems(CITY);

                    allCitiesTextViews = null;
                    allCitiesTextViews = new ArrayList<TextView>();

                    for (String tile : tiles) {
                        displayNewItems(tile, CITY);
                    }
                }


            } else {
                city_tv.setVisibility(View.GONE);
                cities_container.setVisibility(View.VISIBLE);
                removeAllDynamicItems(CITY);

                allCitiesTextViews = null;
                allCitiesTextViews = new ArrayList<TextView>();

                displayNewItems(getResources().getString(R.string.edit_pref_any), CITY);
            }

            // Whether states are shown decides whether the state rows appear and the starting
            // state of the city picker.
            if (CountryUtils.isStateVisible(this)) {
                stateHeading.setVisibility(View.VISIBLE);
                stateLay.setVisibility(View.VISIBLE);

                setCitySelectorEnabled(false);
            } else {
                stateHeading.setVisibility(View.GONE);
                stateLay.setVisibility(View.GONE);
                setCitySelectorEnabled(true);
            }

            // Saved states are "country-state" pairs matched on both parts.
            if (Utility.isSet(aEditPreferencePrefillModelNew.getStates())) {
                stateIds = null;
                stateIds = aEditPreferencePrefillModelNew.getStates();
                String[] selected = aEditPreferencePrefillModelNew.getStates().split(",");
                int i = 0;
                String txt = "";

                if (statesList != null && statesList.size() > 0) {
                    for (String sTemp : selected) {
                        int j = 0;
                        for (EditPrefBasicDataModal state : statesList) {
                            String[] ids = sTemp.split("-");
                            if (state.getIDorCountryID().equals(ids[0])) {
                                if (state.getStateId().equals(ids[1])) {
                                    statesList.get(j).setIsSelected(true);
                                    if (i != (selected.length - 1))
                                        txt = txt + state.getName() + ",";
                                    else
                                        txt = txt + state.getName();
                                    break;
                                }
                            }
                            j++;
                        }
                        i++;
                    }
                }

                if (Utility.isSet(txt)) {
                    tiles = null;
                    tiles = txt.split(",");

                    state_tv.setVisibility(View.GONE);
                    states_container.setVisibility(View.VISIBLE);

                    removeAllDynamicItems(STATE);

                    allStatesTextViews = null;
                    allStatesTextViews = new ArrayList<TextView>();

                    for (String tile : tiles) {
                        displayNewItems(tile, STATE);
                    }
                    // When states are shown, the city picker is switched on only after a state
                    // name was resolved, and a state id with no matching entry leaves cities locked.
                    setCitySelectorEnabled(true);
                } else {
                    setCitySelectorEnabled(!CountryUtils.isStateVisible(this));
                }
            } else {
                state_tv.setVisibility(View.GONE);
                states_container.setVisibility(View.VISIBLE);
                removeAllDynamicItems(STATE);

                allStatesTextViews = null;
                allStatesTextViews = new ArrayList<TextView>();

                displayNewItems(getResources().getString(R.string.edit_pref_any), STATE);
            }

            // Degree ids are parsed to int and compared with getDegreeId. Empty parts are skipped,
            // and the literal "null" is treated as no education.
            if (Utility.isSet(aEditPreferencePrefillModelNew.getEducation())) {
                highestDegreeIds = null;
                highestDegreeIds = aEditPreferencePrefillModelNew.getEducation();
                if (highestDegreesList != null && highestDegreesList.size() > 0) {
                    if (!TextUtils.isEmpty(aEditPreferencePrefillModelNew.getEducation()) && !aEditPreferencePrefillModelNew.getEducation().equalsIgnoreCase("null")) {
                        String[] selected = aEditPreferencePrefillModelNew.getEducation().split(",");
                        int i = 0;
                        String txt = "";
                        for (String sTemp : selected) {
                            int j = 0;
                            for (EditPrefBasicDataModal degree : highestDegreesList) {
                                if (Utility.isSet(sTemp)) {
                                    if (degree.getDegreeId() == Integer.parseInt(sTemp)) {
                                        highestDegreesList.get(j).setIsSelected(true);
                                        if (i != (selected.length - 1))
                                            txt = txt + degree.getName() + ",";
                                        else
                                            txt = txt + degree.getName();
                                        break;
                                    }
                                }
                                j++;
                            }
                            i++;
                        }

                        if (Utility.isSet(txt)) {
                            tiles = null;
                            tiles = txt.split(",");

                            highest_degree_tv.setVisibility(View.GONE);
                            highest_degrees_container.setVisibility(View.VISIBLE);

                            removeAllDynamicItems(HIGHEST_DEGREE);

                            allDegreesTextViews = null;
                            allDegreesTextViews = new ArrayList<TextView>();

                            for (String tile : tiles) {
                                displayNewItems(tile, HIGHEST_DEGREE);
                            }

                        }
                    }
                }
            } else {
                highest_degree_tv.setVisibility(View.GONE);
                highest_degrees_container.setVisibility(View.VISIBLE);
                removeAllDynamicItems(HIGHEST_DEGREE);

                allDegreesTextViews = null;
                allDegreesTextViews = new ArrayList<TextView>();

                displayNewItems(getResources().getString(R.string.edit_pref_any), HIGHEST_DEGREE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * The pending jump to matches is removed before the activity is torn down, so finish and the
     * start do not run on a dead activity.
     */
    @Override
    protected void onDestroy() {
        if(mHandler!=null){
            mHandler.removeCallbacks(startMatchesActivityRunnable);
        }
        super.onDestroy();
    }

    /**
     * Each switch detaches its listener while the confirmation is pending and attaches it again in
     * both branches. Otherwise a rollback setChecked would call this method again. Positive stores
     * the value where there is a field and marks the form changed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.us_profile_edit_pref_switch:
                us_profile_edit_pref_switch.setOnCheckedChangeListener(null);
                confirmBeforeChanging( new ConfirmationListener() {
                    @Override
                    public void onPositiveClicked() {
                        us_profile_edit_pref_switch.setOnCheckedChangeListener(EditPartnerPreferencesNew.this);
                        setDataModified(false);
                        show_us_profiles = isChecked;
                    }

                    @Override
                    public void onNegativeClicked() {
                        // show_us_profiles still holds the old value because only the positive
                        // branch writes it, so this restores the switch.
                        us_profile_edit_pref_switch.setChecked(show_us_profiles);
                        us_profile_edit_pref_switch.setOnCheckedChangeListener(EditPartnerPreferencesNew.this);
                    }
                });


                break;
            case R.id.profile_edit_pref_switch:
                profile_edit_pref_switch.setOnCheckedChangeListener(null);
                confirmBeforeChanging( new ConfirmationListener() {
                    @Override
                    public void onPositiveClicked() {
                        profile_edit_pref_switch.setOnCheckedChangeListener(EditPartnerPreferencesNew.this);
                        setDataModified(false);

                    }

                    @Override
                    public void onNegativeClicked() {
                        // The strict switch has no stored field, so rollback just inverts the new
                        // state.
                        profile_edit_pref_switch.setChecked(!isChecked);
                        profile_edit_pref_switch.setOnCheckedChangeListener(EditPartnerPreferencesNew.this);
                    }
                });


                break;
            case R.id.show_select_edit_pref_switch:
                show_select_edit_pref_switch.setOnCheckedChangeListener(null);
                confirmBeforeChanging( new ConfirmationListener() {
                    @Override
                    public void onPositiveClicked() {
                        show_select_edit_pref_switch.setOnCheckedChangeListener(EditPartnerPreferencesNew.this);
                        setDataModified(false);
                        show_select_profiles = isChecked;

                    }

                    @Override
                    public void onNegativeClicked() {
                        show_select_edit_pref_switch.setChecked(show_select_profiles);
                        show_select_edit_pref_switch.setOnCheckedChangeListener(EditPartnerPreferencesNew.this);
                    }
                });

                break;

        }

    }

    /**
     * Switches bound by ButterKnife together with the fields above. They are declared after the
     * methods but are used from onCreate onward.
     */
    @BindView(R.id.us_profile_edit_pref_switch)
    SwitchCompat us_profile_edit_pref_switch;

    @BindView(R.id.profile_edit_pref_switch)
    SwitchCompat profile_edit_pref_switch;

    @BindView(R.id.show_select_edit_pref_switch)
    SwitchCompat show_select_edit_pref_switch;


    @BindView(R.id.us_profile_edit_pref_container)
    View us_profile_edit_pref_container;

    @BindView(R.id.profile_edit_pref_container)
    View profile_edit_pref_container;

    @BindView(R.id.show_select_edit_pref_container)
    View show_select_edit_pref_container;


    /**
     * Last confirmed switch values, set from the prefill and by positive confirmations. They are
     * sent on save and used to roll back cancelled toggles.
     */
    private boolean show_us_profiles = false;
    private boolean show_select_profiles = false;
    /**
     * Created lazily by startMatchesActivity and removed in onDestroy.
     */
    private Runnable startMatchesActivityRunnable;




}
