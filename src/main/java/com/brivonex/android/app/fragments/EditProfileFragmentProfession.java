/*
 * Lets the user edit a job title, a list of companies and an income bracket, and hands them to the
 * host activity when the update button is pressed. onCreate reads the starting values from the
 * arguments bundle and loads the bad-word list and the income options. onCreateView shows the
 * existing companies as tappable chips, fills the income spinner and wires the watchers and
 * listeners. Nearly every user action ends in validateProfessionData, which re-reads the title,
 * enables the update button and shows or hides the company container. The companies list and
 * allCompaniesTextViews are kept in step by displayNewCompany and removeCompany.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Preconditions;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.activities.EditProfileActivity;
import com.brivonex.android.app.adapter.CustomSpinnerArrayAdapter;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.EditProfileActionInterface;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.modal.Income;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.sqlite.EditPrefDBHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.BadWordsHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Date;

import org.apmem.tools.layouts.FlowLayout;

public class EditProfileFragmentProfession extends Fragment
        implements View.OnFocusChangeListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Sent with the saved bundle so the host can tell which edit page produced it.
     */
    private static final Constants.EditProfilePageType currentPageType = Constants.EditProfilePageType.PROFESSION;
    private EditProfileActionInterface editProfileActionInterface;
    private View view;
    private EditText jobTitleAutoCompleteTextView;
    private Activity aActivity;
    private Context aContext;
    private Button continueButton;
    private View addCompanyButton;
    private EditText companyName;
    private FlowLayout companiesContainer;
    private Spinner incomeSpinner;
    private long startTime;

    /**
     * The host must be an EditProfileActivity. If the cast fails, the exception is only logged and
     * editProfileActionInterface stays null, yet onCreateView and onViewCreated call it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            editProfileActionInterface = (EditProfileActivity) activity;
        } catch (ClassCastException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Marks when editing began. It is set at the end of onCreateView.
     */
    private void setStartTime() {
        this.startTime = new Date().getTime();
    }

    /**
     * Reports the milliseconds since setStartTime, and runs only on a successful update. For
     * example, a start at 10,000 ms and a save at 25,000 ms report 15,000.
     */
    private void setEndTime() {
        long endtime = new Date().getTime();
        long timeSpentInSession = endtime - startTime;
        BrivoNexTrackEvent.trackEvent(aContext, "edit_profile", "work", timeSpentInSession, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be created with an arguments bundle. A missing key yields null, and a
        // null companies list is replaced in onCreateView.
        Bundle bundle = this.getArguments();

        currentTitle = bundle.getString("current_title");
        companies = bundle.getStringArrayList("companies");
        income = bundle.getString("income");
        userData = (UserData) bundle.getSerializable("userData");

        aContext = getActivity();
        aActivity = getActivity();
        badWordList = BadWordsHandler.getBadWordList(aContext);
        incomeList = EditPrefDBHandler.getBasicDataFromDB("EDIT_PREF_INCOME", aContext, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Resources resources = getResources();
        // The header is set before inflation, so it is changed even if inflation fails below.
        editProfileActionInterface.setHeaderText(resources.getString(R.string.title_activity_pager));

        // If the layout resource is missing or cannot be inflated, the host activity is finished
        // and the fragment returns without wiring anything.
        try {
            view = inflater.inflate(R.layout.profession_layout, container, false);
        } catch (Resources.NotFoundException e) {
            aActivity.finish();
            return view;
        } catch (InflateException ie) {
            aActivity.finish();
            return view;
        }

        continueButton = (Button) view.findViewById(R.id.continueButton);
        continueButton.setText(R.string.update);

        addCompanyButton = view.findViewById(R.id.addCompanyButton);
        jobTitleAutoCompleteTextView = (EditText) view.findViewById(R.id.jobTitleAutoCompleteTextView);
        // lastString holds the last trimmed text so that a change which only adds or drops
        // surrounding spaces is ignored. For example, going from "Chef" to "Chef " does nothing.
        TextWatcher locationTitleWatcher = new TextWatcher() {
            private String lastString = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(lastString)) {
                    return;
                } else {
                    lastString = s.toString().trim();
                }

                // A bad word makes BadWordsHandler deal with the field and its message, and
                // validation is skipped for this change.
                if (BadWordsHandler.hasBadWord(aActivity,
                        s.toString(),
                        badWordList,
                        R.string.enter_correct_job_title,
                        jobTitleAutoCompleteTextView)) {
                    return;
                }
                // The limit is checked on the trimmed text, but the cut is taken from the raw
                // text, so leading spaces count toward the 30 kept characters. The setText call
                // fires this watcher again with the shorter text, and that call then passes the
                // length check.
                if (s.toString().trim().length() > 30) {
                    UiUtils.hideKeyBoard(aActivity);
                    AlertsHandler.showMessage(aActivity, R.string.my_job_title_text_length, true);
                    jobTitleAutoCompleteTextView.setText(s.subSequence(0, 30));
                    validateProfessionData(false);
                } else {
                    validateProfessionData(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        };

        // This runs before the title watcher is attached further down, so the preset title is
        // never checked for bad words or length.
        setCurrentTitle(currentTitle);

        companyName = (EditText) view.findViewById(R.id.companyNameEditText);
        // Empty text hides the add button with INVISIBLE, which keeps its space. Text without bad
        // words shows the button, and text with a bad word leaves its visibility unchanged.
        TextWatcher companyTitleWatcher = new TextWatcher() {
            private String lastString = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(lastString)) {
                    return;
                } else {
                    lastString = s.toString().trim();
                }

                if (s.toString().trim().length() == 0) {
                    addCompanyButton.setVisibility(View.INVISIBLE);
                } else {
                    if (!BadWordsHandler.hasBadWord(aActivity,
                            s.toString(),
                            badWordList,
                            R.string.enter_correct_job_title,
                            companyName)) {
                        addCompanyButton.setVisibility(View.VISIBLE);
                        addCompanyButton.invalidate();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        };
        // One listener is shared by the update button, the add button and every company chip. It
        // must exist before the existing companies are displayed, because each chip gets it.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked(view);
            }
        };

        // allCompaniesTextViews must be created before the loop, because displayNewCompany appends
        // to it. A null companies list becomes empty, because later code iterates and sizes it.
        companiesContainer = (FlowLayout) view.findViewById(R.id.companiesContainer);
        allCompaniesTextViews = new ArrayList<>();
        if (companies == null) {
            companies = new ArrayList<>();
        } else {
            for (int i = 0; i < companies.size(); i++) {
                displayNewCompany(companies.get(i));
            }
        }

        incomeSpinner = (Spinner) view.findViewById(R.id.incomeSpinner);
        Income[] incomesArray = Income.getIncomes(incomeList, resources);
        createIncomeSpinner(incomesArray);

        continueButton.setOnClickListener(onClickListener);
        addCompanyButton.setOnClickListener(onClickListener);

        incomeSpinner.setOnItemSelectedListener(this);

        companyName.addTextChangedListener(companyTitleWatcher);

        companyName.setOnFocusChangeListener(this);
        jobTitleAutoCompleteTextView.setOnFocusChangeListener(this);
        jobTitleAutoCompleteTextView.addTextChangedListener(locationTitleWatcher);

        // Enter or Done adds whatever company is typed. Returning false leaves the event
        // unconsumed.
        companyName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    addNewCompany(companyName.getText().toString(), true);
                    validateProfessionData(false);
                }

                return false;
            }
        });

        jobTitleAutoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Next commits the title and moves focus to the company field.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                    setCurrentTitleUI();
                }
                return false;
            }
        });

        // This first validation sets the initial enabled state of the update button and the
        // visibility of the company container.
        setWorkingStatus();

        validateProfessionData(false);
        setStartTime();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editProfileActionInterface.onViewCreated();
    }

    /**
     * This is never assigned, so the saved bundle always carries null under "linkedinColleges".
     */
    private final ArrayList<String> linkedinColleges = null;
    /**
     * This tag marks company chips, and onClicked uses it to tell a chip tap apart from a button
     * tap.
     */
    private final String companyTextviewTag = "company_textview";
    private View.OnClickListener onClickListener = null;
    private String currentTitle = null;
    private ArrayList<String> companies = null;
    private ArrayList<TextView> allCompaniesTextViews = null;
    private UserData userData;
    private ArrayList<EditPrefBasicDataModal> incomeList;
    private String income = null;
    private ArrayList<String> badWordList;

    /**
     * Dispatches on view id for the two buttons and on the tag for chips. On update, text still
     * typed in the company field is added first so that it is saved. A duplicate shows its
     * message, but the save still goes ahead if the title is valid.
     */
    private void onClicked(View v) {

        int id = v.getId();
        Object tag = v.getTag();
        switch (id) {
            case R.id.addCompanyButton:
                addNewCompany(companyName.getText().toString(), true);
                validateProfessionData(false);
                break;
            case R.id.continueButton:
                addNewCompany(companyName.getText().toString(), true);
                boolean isProfessionDataValid = validateProfessionData(false);
                if (isProfessionDataValid) {
                    Bundle bundle = new Bundle();
                    bundle.putString("current_title", currentTitle);
                    bundle.putStringArrayList("companies", companies);
                    bundle.putStringArrayList("linkedinColleges", linkedinColleges);
                    bundle.putString("income", income);
                    bundle.putSerializable("userData", userData);
                    setEndTime();
                    editProfileActionInterface.processFragmentSaved(currentPageType, bundle);
                }
                break;
        }

        // Tapping a chip asks for confirmation, and only the positive button removes the company.
        if ((tag != null) && ((String) tag).equalsIgnoreCase(companyTextviewTag)) {
            final String companyName = ((TextView) v).getText().toString();
            AlertsHandler.showConfirmDialog(aContext,
                    "Are you sure you want to remove " + companyName + " from the list?",
                    R.string.ok,
                    R.string.cancel,
                    new ConfirmDialogInterface() {
                        @Override
                        public void onPositiveButtonSelected() {
                            removeCompany(companyName, v);
                        }

                        @Override
                        public void onNegativeButtonSelected() {
                        }
                    },
                    false);

        }
    }

    /**
     * Removes the first entry that matches the chip text ignoring case, detaches the chip, and
     * drops it from the tracking list. It then revalidates, so removing the last company hides the
     * container.
     */
    private void removeCompany(String companyName, View companyTextView) {
        if (companies != null) {
            for (int i = 0; i < companies.size(); i++) {
                String tempCompany = companies.get(i);
                if (tempCompany.equalsIgnoreCase(companyName)) {
                    companies.remove(i);
                    break;
                }
            }
        }

        if ((companyTextView != null) && (companyTextView.getParent() != null)) {
            ((ViewGroup) companyTextView.getParent()).removeView(companyTextView);
        }
        allCompaniesTextViews.remove(companyTextView);

        validateProfessionData(false);
    }

    private void addNewCompany(String newCompany, Boolean showError) {
        if (newCompany == null) {
            return;
        }
        newCompany = newCompany.trim();
        if (newCompany.length() > 0) {

            hideKeyboard();

            if (BadWordsHandler.hasBadWord(aActivity, newCompany, badWordList, 0, null)) {
                return;
            }
            if (!isCompanyAdded(newCompany)) {
                companies.add(newCompany);
                displayNewCompany(newCompany);
                addCompanyButton.setVisibility(View.GONE);
                validateProfessionData(false);
            } else {
                if (showError) {
                    AlertsHandler.showMessage(aActivity, R.string.company_present_already);
                }
            }
        }

    }

    /**
     * Uses the update button's window token, so it works no matter which field has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) aActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(continueButton.getWindowToken(), 0);
    }

    /**
     * The chip is inflated against the container for its layout params but attached by hand. The
     * field is cleared afterwards; during the initial load in onCreateView this happens before the
     * company watcher is attached, so it has no side effect there.
     */
    private void displayNewCompany(String newCompany) {
        TextView tv = (TextView) LayoutInflater.from(aContext)
                .inflate(R.layout.single_company_textlayout, companiesContainer, false);
        tv.setTag(companyTextviewTag);
        tv.setText(newCompany);
        tv.setOnClickListener(onClickListener);
        allCompaniesTextViews.add(tv);
        companiesContainer.addView(tv);
        companyName.setText("");
    }

    /**
     * Utility.stringCompare decides what counts as a duplicate. checkNotNull throws if the list
     * holds a null entry.
     */
    private boolean isCompanyAdded(String newCompany) {
        for (String tempcompany : companies) {
            if (Utility.stringCompare(Preconditions.checkNotNull(tempcompany), newCompany)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The income is taken from the selected Income's id. validateProfessionData then turns an id
     * of "0" into null, so choosing that item saves no income.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        int parentId = parent.getId();
        switch (parentId) {
            case R.id.incomeSpinner:
                income = ((Income) incomeSpinner.getSelectedItem()).getId();
                break;
        }
        validateProfessionData(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        switch (id) {
            case R.id.companyNameEditText:
                if (!hasFocus) {
                    hideKeyboard();
                }
                break;
            case R.id.jobTitleAutoCompleteTextView:
                if (!hasFocus) {
                    hideKeyboard();
                }
                break;
        }
    }

    private void setWorkingStatus() {
        jobTitleAutoCompleteTextView.setEnabled(true);
        jobTitleAutoCompleteTextView.setHint(R.string.hint_job_title);
    }

    /**
     * Only the job title decides validity. It also writes the trimmed field text into
     * currentTitle, which is the value that gets saved. Every call in this class passes false, so
     * no message is shown from here.
     */
    private Boolean validateProfessionData(boolean showError) {
        boolean returnValue = true;
        int errorMessageId = 0;
        currentTitle = jobTitleAutoCompleteTextView.getText().toString().trim();

        if ((currentTitle == null) || currentTitle.isEmpty()) {
            errorMessageId = R.string.job_title_error;
            returnValue = false;
        }

        if (!returnValue && showError) {
            AlertsHandler.showMessage(aActivity, errorMessageId);
        }
        continueButton.setEnabled(returnValue);

        if (companies.size() > 0) {
            companyName.setHint(R.string.other_company_hint);
            companiesContainer.setVisibility(View.VISIBLE);
        } else {
            companyName.setHint(R.string.company_hint);
            companiesContainer.setVisibility(View.GONE);
        }

        if (Utility.isSet(income) && income.equalsIgnoreCase("0")) {
            income = null;
        }

        return returnValue;
    }

    private void createIncomeSpinner(Income[] incomeArray) {

        // Creating adapter for spinner
        CustomSpinnerArrayAdapter dataAdapter =
                new CustomSpinnerArrayAdapter(getActivity(), R.layout.custom_spinner_edittext, incomeArray);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        incomeSpinner.setAdapter(dataAdapter);

        // Preselects the item whose id matches the incoming income, ignoring case. If nothing
        // matches, the spinner keeps its default selection.
        if (income != null) {
            for (int i = 0; i < incomeArray.length; i++) {
                if (incomeArray[i].getId().equalsIgnoreCase(income)) {
                    if (dataAdapter.getCount() > i) {
                        incomeSpinner.setSelection(i);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> argParent, View argView, int argCurrentIndex, long id) {
        setCurrentTitleUI();

    }

    /**
     * Writing the same text back through setCurrentTitle does not re-run the title watcher's
     * checks, because its trimmed text equals lastString.
     */
    private void setCurrentTitleUI() {
        setCurrentTitle(jobTitleAutoCompleteTextView.getText().toString());
        validateProfessionData(false);
        companyName.requestFocus();
    }

    /**
     * Null or empty input clears both the field and currentTitle.
     */
    private void setCurrentTitle(String newTitle) {
        if ((newTitle == null) || newTitle.isEmpty()) {
            currentTitle = null;
            jobTitleAutoCompleteTextView.setText("");
        } else {
            currentTitle = newTitle;
            jobTitleAutoCompleteTextView.setText(currentTitle);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
