/*
 * Lets the user edit the education part of a profile: a highest-degree spinner and a list of
 * colleges shown as tappable chips in a FlowLayout. The starting values come from the fragment
 * arguments, and the degree options are loaded from the local database in onCreate.
 * validateEducationData runs after every change. It enables the save button and switches the
 * college container and hint. Saving adds any pending typed college, packs the degree, colleges
 * and userData into a Bundle, logs the time spent on the page and hands the bundle to the hosting
 * activity.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Preconditions;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.activities.EditProfileActivity;
import com.brivonex.android.app.adapter.CustomSpinnerArrayAdapter;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.EditProfileActionInterface;
import com.brivonex.android.app.modal.Degree;
import com.brivonex.android.app.modal.EditPrefBasicDataModal;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.sqlite.EditPrefDBHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.BadWordsHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Date;

import org.apmem.tools.layouts.FlowLayout;

public class EditProfileFragmentEducation extends Fragment implements
		OnClickListener, OnItemClickListener, OnItemSelectedListener {

	/**
	 * Sent with the saved bundle so the host knows which profile page produced it.
	 */
	private static final Constants.EditProfilePageType currentPageType = Constants.EditProfilePageType.EDUCATION;

	/**
	 * Owned and changed in place by this fragment and handed back on save. A null from the
	 * arguments is replaced by an empty list in onCreateView.
	 */
	private ArrayList<String> colleges;
	/**
	 * Degree id from the selected Degree; null or "0" counts as no selection and blocks saving.
	 */
	private String highestDegree = null;
	private ArrayList<String> badWordList;
	private UserData userData;

	private ArrayList<EditPrefBasicDataModal> highestDegreesList;
	private FlowLayout collegesContainer;
	private EditText collegeAutoCompleteTextView;
	private View addCollegeButton;
	/**
	 * Wall-clock milliseconds taken when the view is built; setEndTime subtracts it.
	 */
	private long startTime;

	private Context aContext;
	private Activity aActivity;
	private Spinner highestDegreeSpinner;
	private Button continueButton;

	private EditProfileActionInterface editProfileActionInterface;

	private InputMethodManager imm;

	/**
	 * Marks college chips so onClick can tell them apart from the buttons, which share this
	 * listener.
	 */
	private final String collegeTextviewTag = "college_autocomplete_textview";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// On a ClassCastException the error is only logged and the field keeps its previous
			// value.
			editProfileActionInterface = (EditProfileActivity) activity;
		} catch (ClassCastException e) {
			Crashlytics.logException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments must be set before this runs. The keys match the ones onClick writes on
		// save, so a saved bundle can be passed back in.
		Bundle bundle = this.getArguments();
		highestDegree = bundle.getString("highest_degree");
		colleges = bundle.getStringArrayList("colleges");
		userData = (UserData) bundle.getSerializable("userData");

		aContext = getActivity();
		aActivity = getActivity();
		badWordList = BadWordsHandler.getBadWordList(aContext);
		highestDegreesList = EditPrefDBHandler.getBasicDataFromDB(
				"EDIT_PREF_DEGREE", aContext, 3);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// Kept for displayNewCollege, which inflates chips later. It must be set before the loop
		// over existing colleges below.
		myInflater = inflater;
		Resources resources = getResources();
		String titleText = resources
				.getString(R.string.edit_prof_header_education);
		editProfileActionInterface.setHeaderText(titleText);

		View rootView = inflater.inflate(R.layout.fragment_edit_prof_edu,
				container, false);

		continueButton = (Button) rootView.findViewById(R.id.footerButton);

		continueButton.setText(R.string.done_save);
		highestDegreeSpinner = (Spinner) rootView
				.findViewById(R.id.highest_degree);

		addCollegeButton = rootView.findViewById(R.id.add_college_button);
		collegeAutoCompleteTextView = (EditText) rootView
				.findViewById(R.id.college_autocomplete_textview);

		TextWatcher autoCompleteTextWatcher = new TextWatcher() {

			// Holds the trimmed text, so whitespace-only edits such as "MIT" to "MIT " skip the
			// bad-word check.
			private String lastString = "";

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {


				if (s.toString().trim().equals(lastString)){
					return;
				}
				lastString = s.toString().trim();
				// When a bad word is found, the add button keeps whatever visibility it had
				// before.
				if (s.length() == 0) {
					addCollegeButton.setVisibility(View.INVISIBLE);
				} else if (!BadWordsHandler.hasBadWord(aActivity,
						s.toString(), badWordList, R.string.bad_word_err_msg,
						collegeAutoCompleteTextView)) {
					addCollegeButton.setVisibility(View.VISIBLE);
					addCollegeButton.invalidate();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		};

		collegesContainer = (FlowLayout) rootView
				.findViewById(R.id.user_colleges_list);

		// Both myInflater and collegesContainer are already assigned, which displayNewCollege
		// needs for each restored college.
		if (colleges == null) {
			colleges = new ArrayList<>();
		} else {
			for (int i = 0; i < colleges.size(); i++) {
				displayNewCollege(colleges.get(i));
			}
		}

		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		continueButton.setOnClickListener(this);

		addCollegeButton.setOnClickListener(this);

		addCollegeButton.setOnClickListener(this);

		highestDegreeSpinner.setOnItemSelectedListener(this);

		collegeAutoCompleteTextView
				.addTextChangedListener(autoCompleteTextWatcher);

		collegeAutoCompleteTextView
				.setOnEditorActionListener(new OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						// Enter or the IME Done action adds the typed college. Returning false
						// leaves the event unconsumed, so default editor handling still runs.
						if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
								|| (actionId == EditorInfo.IME_ACTION_DONE)) {
							addNewCollege(collegeAutoCompleteTextView.getText()
									.toString());
							validateEducationData(false);
						}
						return false;
					}
				});

		// Built after highestDegree is read, so createDegreeSpinner can preselect it.
		Degree[] degreeList = Degree.getDegrees(highestDegreesList, resources);
		createDegreeSpinner(degreeList);

		setStartTime();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		editProfileActionInterface.onViewCreated();
	}

	private void setStartTime() {
		startTime = new Date().getTime();
	}

	private void setEndTime() {
		final long endTime = new Date().getTime();
		// Both values are millisecond timestamps, so this is milliseconds, for example 4500 for
		// 4.5 seconds.
		final long durationInSeconds = endTime - startTime;
		BrivoNexTrackEvent
				.trackEvent(aContext, "edit_profile",
						"education",
						durationInSeconds, null, null);
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		final View finalV = v;
		final Object tag = v.getTag();
		switch (vId) {
		case (R.id.footerButton):
			// Adds any typed but unadded college first, so it is included in the saved list. The
			// bundle is sent only when validation passes.
			addNewCollege(collegeAutoCompleteTextView.getText().toString());
			if (validateEducationData(false)) {
				Bundle bundle = new Bundle();
				bundle.putString("highest_degree", highestDegree);
				bundle.putStringArrayList("colleges", colleges);
				bundle.putSerializable("userData", userData);
				setEndTime();
				editProfileActionInterface.processFragmentSaved(currentPageType,
						bundle);
			}
			break;

		case (R.id.add_college_button):
			addNewCollege(collegeAutoCompleteTextView.getText().toString());
			validateEducationData(false);
			break;

		}
		// Chip taps reach here after the switch finds no match; the tag is cast to String. Removal
		// happens only if the user confirms.
		if ((tag != null)
				&& ((String) tag).equalsIgnoreCase(collegeTextviewTag)) {
			final String collegeName = ((TextView) v).getText().toString();
			AlertsHandler
					.showConfirmDialog(
							aContext,
							"Are you sure you want to remove " + collegeName
									+ " from the list?",
							R.string.dialog_OK_button,
							R.string.dialog_cANCEL_button,
							new ConfirmDialogInterface() {

								@Override
								public void onNegativeButtonSelected() {
								}

								@Override
								public void onPositiveButtonSelected() {

									removeCollege(collegeName, finalV);
								}
							}, false);

		}
	}

	/**
	 * Removes only the first case-insensitive match, detaches the chip from its parent, then
	 * revalidates to update the container visibility and hint.
	 */
	private void removeCollege(String collegeName, View remheview) {
		if (colleges != null) {
			for (int i = 0; i < colleges.size(); i++) {
				if (colleges.get(i).equalsIgnoreCase(collegeName)) {
					colleges.remove(i);
					break;
				}
			}
		}

		if (remheview != null && remheview.getParent() != null) {
			ViewGroup ll = (ViewGroup) remheview.getParent();
			ll.removeView(remheview);
		}

		validateEducationData(false);
	}

	private LayoutInflater myInflater;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the degree spinner updates highestDegree, but validation runs for any spinner
		// selection.
		if (parent.getId() == R.id.highest_degree) {
			highestDegree = ((Degree) highestDegreeSpinner.getSelectedItem())
					.getId();
		}
		validateEducationData(false);
	}

	/**
	 * Only the degree decides validity; colleges are optional and just drive visibility. For
	 * example, highestDegree "0" gives false and disables the save button. A message is shown only
	 * when showMsg is true.
	 */
	private Boolean validateEducationData(boolean showMsg) {

		Boolean valid = true;
		int errorCode = 0;
		if (!(highestDegree != null && !highestDegree.equalsIgnoreCase("0"))) {
			valid = false;
			errorCode = R.string.error_edu_highest_degree;
		}

		if (!valid && showMsg) {
			AlertsHandler.showMessage(getActivity(), errorCode);
		}
		continueButton.setEnabled(valid);

		// Runs whether or not the data is valid: an empty list hides the container and shows the
		// university hint.
		if (colleges.size() > 0) {
			collegesContainer.setVisibility(View.VISIBLE);
			collegeAutoCompleteTextView.setHint(R.string.add_more);
		} else {
			collegesContainer.setVisibility(View.GONE);
			collegeAutoCompleteTextView.setHint(R.string.university);
		}

		return valid;
	}

	private void addNewCollege(String college) {
		// Whitespace-only input is ignored and does not hide the keyboard.
		college = college.trim();
		if (college.length() > 0) {
			imm.hideSoftInputFromWindow(continueButton.getWindowToken(), 0);
			// On a bad word nothing is added and the typed text stays in the field.
			if (BadWordsHandler.hasBadWord(aActivity, college,
					badWordList, 0, null)) {

				return;
			}
			// On a duplicate the message is shown and the field is not cleared, because only
			// displayNewCollege clears it.
			if (isCollegeAdded(college)) {
				AlertsHandler.showMessage(getActivity(),
						R.string.object_already_added);
			} else {
				colleges.add(college);
				displayNewCollege(college);
			}

		}

	}

	private void displayNewCollege(String college) {
		// Inflated without a parent. Each chip uses this fragment as its click listener, so taps
		// go to the tag branch in onClick.
		TextView collegeTextView = (TextView) myInflater.inflate(
				R.layout.college_textview, null);
		collegeTextView.setTag(collegeTextviewTag);
		collegeTextView.setText(college);
		collegeTextView.setOnClickListener(this);
		collegesContainer.addView(collegeTextView);
		// Clearing the field fires the text watcher, which hides the add button.
		collegeAutoCompleteTextView.setText("");
	}

	private boolean isCollegeAdded(String college) {
		for (String collegeInList : colleges) {
			// checkNotNull throws NullPointerException if the list holds a null entry; the match
			// rule is in Utility.stringCompare.
			if (Utility.stringCompare(
					Preconditions.checkNotNull(collegeInList), college)) {
				return true;
			}
		}
		return false;
	}

	private void createDegreeSpinner(Degree[] options) {
		CustomSpinnerArrayAdapter highestDegreeAdapter = new CustomSpinnerArrayAdapter(
				getActivity(), R.layout.rowlayout_white, options);

		int radioLayoutId = android.R.layout.simple_spinner_dropdown_item;
		highestDegreeAdapter.setDropDownViewResource(radioLayoutId);

		highestDegreeSpinner.setAdapter(highestDegreeAdapter);

		// Picks the first option whose id matches case-insensitively; if none matches, the spinner
		// keeps its default position.
		if (highestDegree != null) {
			for (int i = 0; i < options.length; i++) {
				if (options[i].getId().equalsIgnoreCase(highestDegree)) {
					if (highestDegreeAdapter.getCount() > i) {
						highestDegreeSpinner.setSelection(i);
					}
					break;
				}
			}
		}
	}

	/**
	 * Required by OnItemClickListener; it does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Required by OnItemSelectedListener; clearing the selection leaves highestDegree unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
