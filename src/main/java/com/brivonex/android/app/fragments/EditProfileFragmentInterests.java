/*
 * Runs one step of a profile edit where the user picks three to five hashtag interests, either by
 * typing into an autocomplete field or by ticking suggested tags in a help tray. The starting list
 * and the user data come from the fragment arguments, and the suggested tags are built once in
 * onCreate. Typed tags, suggestions and ticked boxes all go through one selection listener, which
 * normalizes the tag, rejects duplicates, caps the count and draws a chip. Removals edit the
 * shared interests list, then deleteInterest rebuilds the chips and the suggestion boxes from it.
 * The Continue button is enabled only at three or more tags; it records the time spent and hands
 * the list and user data to the host activity.
 */
package com.brivonex.android.app.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.activities.EditProfileActivity;
import com.brivonex.android.app.adapter.HashtagAutoCompleteAdapter;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.listener.EditProfileActionInterface;
import com.brivonex.android.app.listener.OnHashtagSelected;
import com.brivonex.android.app.modal.HashtagModal;
import com.brivonex.android.app.modal.UserData;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.RandomHashtagGenerator;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Date;

import org.apmem.tools.layouts.FlowLayout;

public class EditProfileFragmentInterests extends Fragment implements OnClickListener {
	/**
	 * Limits for the interests list: the Continue button stays disabled below MIN_INTERESTS, and
	 * adding stops at MAX_INTERESTS.
	 */
	private final int MAX_INTERESTS = 5, MIN_INTERESTS = 3;
	private static final Constants.EditProfilePageType currentPageType = Constants.EditProfilePageType.INTERESTS;
	private EditProfileActionInterface editProfileActionInterface;
	private FlowLayout interestsContainer;
	private View hashtag_container, hashtag_sub_container;
	/**
	 * Shared list of chosen tags. It is read and changed by the selection listener, the chip
	 * delete listener, the suggestion checkboxes and validation, and the chip tags are indices
	 * into it.
	 */
	private ArrayList<String> interests;
	private View random_hashtag_layout;
	private OnHashtagSelected hashtagSelectedListener;
	private FlowLayout randomInterestContainer;
	private ArrayList<HashtagModal> randomHashTags;
	private OnCheckedChangeListener onRandomHashtagCheckChanged;
	private Button continueButton;
	private Context aContext;
	private Activity aActivity;
	private UserData userData;
	private OnClickListener deletehashatagListener;
	private ValueAnimator upAnimator;
	private ValueAnimator downAnimator;
	private HashtagAutoCompleteAdapter hashtagAutoCompleteAdapter;
	private AutoCompleteTextView hashtagAutoCompleteTextView;
	private ImageView helpIcon;
	protected String TAG = "Edit Profile Fragment Interests";
	private long startTime;
	/**
	 * Becomes true only after the help icon opens the tray, so hideHelpTray touches
	 * random_hashtag_layout only once the view exists.
	 */
	private boolean helpTrayVisible = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must be an EditProfileActivity; if the cast fails, the exception is logged
			// and the field stays null.
			editProfileActionInterface = (EditProfileActivity) activity;
		} catch (ClassCastException e) {
			Crashlytics.logException(e);
		}
	}

	public boolean isHelpTrayVisible(){
		return helpTrayVisible;
	}
	public void hideHelpTray(){
		if(helpTrayVisible) {
			helpTrayVisible = false;
			random_hashtag_layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aContext = getActivity();
		aActivity = getActivity();
		Bundle bundle = getArguments();
		// The list is read from the arguments only while the field is null, so a list already held
		// by this instance is kept.
		if (interests == null) {
			interests = bundle.getStringArrayList("interests");
		}

		userData = (UserData) bundle.getSerializable("userData");

		RandomHashtagGenerator randomHashtagGenerator = new RandomHashtagGenerator();
		randomHashtagGenerator.setUserHashtags(interests);
		randomHashTags = new ArrayList<>();
		// Each suggested tag is wrapped in a HashtagModal that starts unselected; deleteInterest
		// later syncs these flags against the interests list.
		ArrayList<String> tmpRandomHashTags = randomHashtagGenerator
				.getRandomHashtags(aContext);
		HashtagModal hashMadal;
		for (int count = 0; count < tmpRandomHashTags.size(); count++) {
			hashMadal = new HashtagModal();
			hashMadal.setSelected(false);
			hashMadal.setName(tmpRandomHashTags.get(count));
			randomHashTags.add(hashMadal);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final Resources resouces = getResources();
		editProfileActionInterface.setHeaderText(resouces
				.getString(R.string.edit_profile_header_interests_edit_profile));
		View contentView = inflater.inflate(R.layout.fagment_edit_profile_interests, container, false);
		
		// bind views
		continueButton = (Button) contentView
				.findViewById(R.id.continueButton);
		interestsContainer = (FlowLayout) contentView
				.findViewById(R.id.interestsContainer);
		hashtag_sub_container = contentView
				.findViewById(R.id.hashtag_sub_container);
		hashtag_container = contentView.findViewById(R.id.hashtag_container);
		randomInterestContainer = (FlowLayout) contentView
				.findViewById(R.id.random_hashtag_container);
		random_hashtag_layout = contentView
				.findViewById(R.id.random_hashtag_layout);

		// Clears any click listener on the sub-container.
		hashtag_sub_container.setOnClickListener(null);

		random_hashtag_layout.setVisibility(View.GONE);
		
		// set-up animation for hashtags box
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hashtag_sub_container
				.getLayoutParams();
		// Two opposite margin animations on the hashtag box: up slides the top margin from 40dp to
		// 0 when the fifth tag is added, and down restores 40dp when the count drops back to four.
		// Both animations share the same params object and apply each frame with requestLayout.
		upAnimator = ValueAnimator.ofInt(UiUtils.dpToPx(40), UiUtils.dpToPx(0));
		upAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						params.topMargin = (int) animation.getAnimatedValue();
						hashtag_sub_container.requestLayout();
					}
				});
		downAnimator = ValueAnimator
				.ofInt(UiUtils.dpToPx(0), UiUtils.dpToPx(40));
		downAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						params.topMargin = (int) animation.getAnimatedValue();
						hashtag_sub_container.requestLayout();
					}
				});
		upAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				// The input area is hidden as soon as the box starts collapsing, so no further
				// tags can be typed at the cap.
				hashtag_container.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The animation can end after the fragment is detached, and then there are no
				// resources to read the message from.
				if (getActivity() == null) {
					return;
				}
				AlertsHandler.showMessage(aActivity, getActivity()
						.getResources().getString(
								R.string.edit_profile_max_5_tags), false);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		downAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The input area is shown again only after the box has fully expanded.
				hashtag_container.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		upAnimator.setDuration(500);
		downAnimator.setDuration(500);
		deletehashatagListener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tag is an Integer index set in displayNewInterest, and intValue makes this
				// call remove(int), not remove(Object). Indices stay valid because deleteInterest
				// redraws every chip with fresh positions.
				interests.remove(((Integer) view.getTag()).intValue());
				deleteInterest();
			}
		};

		hashtagAutoCompleteTextView = (AutoCompleteTextView) contentView.findViewById(R.id.hastagDropdown);
		hashtagAutoCompleteTextView.setDropDownHorizontalOffset(UiUtils.dpToPx(-1));
		hashtagAutoCompleteTextView.setDropDownVerticalOffset(UiUtils.dpToPx(11));
		hashtagAutoCompleteTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideHelpTray();
			}
		});
		helpIcon = (ImageView) contentView.findViewById(R.id.hashtag_info);
		helpIcon.setOnClickListener(this);
		hashtagSelectedListener = new OnHashtagSelected() {
			@Override
			public void onHashtagSelected(String hashtag) {
				// Blank or null input just clears the field and closes the dropdown, which is how
				// the key listener signals "nothing to pick".
				if (hashtag != null && hashtag.trim().length() != 0) {
					String selectedHashtag;
					// A leading '#' is added when missing: "travel " becomes "#travel", while
					// "#food" is kept as "#food".
					if (hashtag.charAt(0) != '#') {
						selectedHashtag = "#" + hashtag.trim();
					} else {
						selectedHashtag = hashtag.trim();
					}
					if (!interests.contains(selectedHashtag)) {
						if (interests.size() < MAX_INTERESTS) {
							interests.add(selectedHashtag);
							BrivoNexTrackEvent.trackEvent(aContext,
									"edit_profile",
									"own_hashtag_selected", 0, selectedHashtag,
									null);
							// The new chip gets index size minus one, the position just added, so
							// its delete click removes the right entry.
							displayNewInterest(selectedHashtag,
									interests.size() - 1);
							hashtagAutoCompleteTextView.setText("");
							validateInterestData(true);
							userData.setInterests(interests);
							// The keyboard is kept open until the minimum is reached, so the user
							// can keep typing the first few tags.
							if (interests.size() >= MIN_INTERESTS)
								UiUtils.hideKeyBoard(aContext);
							// if size is MAX_INTERESTS , collapse
							if (interests.size() == MAX_INTERESTS) {
								hideHelpTray();
								upAnimator.start();
							}
						} else {
							hideHelpTray();
							UiUtils.hideKeyBoard(aContext);
							AlertsHandler
							.showMessage(
									aActivity,
									"Sorry. You can only select "
											+ MAX_INTERESTS + " hastags.");
						}
					} else {
						hideHelpTray();
						hashtagAutoCompleteTextView.setText("");
						UiUtils.hideKeyBoard(aContext);
						AlertsHandler.showMessage(aActivity,
								"Already selected");
					}
				} else {
					hashtagAutoCompleteTextView.setText("");
					hashtagAutoCompleteTextView.dismissDropDown();
				}
			}
		};
		hashtagAutoCompleteTextView
				.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence text, int i, int i1, int i2) {
						// The help icon is shown only while the field is empty, and any typing
						// closes the tray.
						helpIcon.setVisibility((text.length() == 0)?View.VISIBLE:View.GONE);
						hideHelpTray();
					}

					@Override
					public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					}

					@Override
					public void afterTextChanged(Editable editable) {

					}
				});
		hashtagAutoCompleteAdapter = new HashtagAutoCompleteAdapter(
				aActivity, R.layout.fragment_edit_hashtag_card, R.id.selectedTag,
				hashtagSelectedListener);
		// A threshold of 1 starts suggestions after the first typed character.
		hashtagAutoCompleteTextView.setThreshold(1);
		hashtagAutoCompleteTextView
				.setAdapter(hashtagAutoCompleteAdapter);
		hashtagAutoCompleteTextView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						hashtagSelectedListener.onHashtagSelected(parent
								.getAdapter()
								.getItem(position).toString());
					}
				});
		hashtagAutoCompleteTextView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter or Space on key down picks the adapter's first suggestion when text is
				// present and the adapter has items; otherwise null clears the field. Returning
				// true consumes the key, so a space is never typed into the tag.
				if ((event.getAction() == KeyEvent.ACTION_DOWN)){
					if((keyCode == KeyEvent.KEYCODE_ENTER) ||
							(keyCode == KeyEvent.KEYCODE_SPACE)){
						if (Utility.isSet(hashtagAutoCompleteTextView.getText()
								.toString())
								&& hashtagAutoCompleteAdapter.getCount() > 0) {
							hashtagSelectedListener
									.onHashtagSelected(hashtagAutoCompleteAdapter
											.getItem(0));
						} else {
							hashtagSelectedListener.onHashtagSelected(null);
						}

						return true;
					}
				}
				return false;
			}
		});
		
		onRandomHashtagCheckChanged = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Each checkbox carries its HashtagModal as its tag. Ticking routes the name
				// through the shared selection path, and unticking removes it by name and rebuilds
				// both chips and boxes.
				HashtagModal hashtag = (HashtagModal) buttonView.getTag();

				if (isChecked) {
					hashtagSelectedListener.onHashtagSelected(hashtag.getName());
				} else {
					int index = interests.indexOf(hashtag.getName());
					if (index != -1) {
						interests.remove(index);
						deleteInterest();
					}
				}
				hideHelpTray();
			}
		};

		// parse and show data
		parseInterests();
		parseRandomHastags();
		if (interests == null) {
			interests = new ArrayList<>();
		}
		continueButton.setOnClickListener(this);
		// When the profile already has five tags, the box is collapsed at once without animation:
		// the input is hidden and the margin is set straight to zero.
		if (interests.size() == 5) {
			hashtag_container.setVisibility(View.GONE);
			params.topMargin = 0;
			hashtag_sub_container.requestLayout();
			AlertsHandler.showMessage(aActivity, getActivity().getResources()
					.getString(R.string.edit_profile_max_5_tags));
		}

        setStartTime();
		// Passing false sets the button state for the starting list without showing an error
		// message.
		validateInterestData(false);
		return contentView;
	}

	/**
	 * Rebuilds every chip from the current list so each chip's index tag matches its new position,
	 * then revalidates with an error shown under the minimum. At exactly four tags, after dropping
	 * from five, the input area slides back. Suggestion flags are synced to the list and the boxes
	 * are redrawn.
	 */
	private void deleteInterest() {
		interestsContainer.removeAllViews();
		parseInterests();
		validateInterestData(true);
		if (interests.size() == 4) {
			downAnimator.start();
		}
		// update selected random tags
		for (HashtagModal hashtag : randomHashTags) {
			if (!interests.contains(hashtag.getName())) {
				hashtag.setSelected(false);
			} else {
				hashtag.setSelected(true);
			}
		}
		parseRandomHastags();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tells the host that this page's view exists, after the header text was set in
		// onCreateView.
		editProfileActionInterface.onViewCreated();
	}

    private void setStartTime(){
        startTime = new Date().getTime();
    }

    private void setEndTime(){
        // Elapsed time in whole seconds is sent as the event value; for example, 12,500 ms gives
        // 12.
        int timeTaken = (int) (new Date().getTime()-startTime)/1000;
        BrivoNexTrackEvent.trackEvent(aContext, "edit_profile", "interest", timeTaken, null, null);
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.continueButton:
			// Validation runs again on click, with no error message, before the list and user data
			// are bundled for the host.
			if(validateInterestData(false)){
				Bundle data = new Bundle();
				data.putStringArrayList("interests", interests);
				data.putSerializable("userData", userData);
                setEndTime();
                editProfileActionInterface.processFragmentSaved(currentPageType, data);
			}
			break;
			case R.id.hashtag_info:
				// The help icon toggles the suggestion tray and hides the keyboard when the tray
				// opens.
				random_hashtag_layout.setVisibility((helpTrayVisible)?View.GONE:View.VISIBLE);
				helpTrayVisible = !helpTrayVisible;
				if (helpTrayVisible) {
					UiUtils.hideKeyBoard(aContext);
				}
				break;
		}
	}

	/**
	 * Returns false and disables Continue when fewer than MIN_INTERESTS tags are chosen; with
	 * showError, it also shows a message. The label reads "add" for one or two tags and "continue"
	 * for zero or three and more; for example, two tags give a disabled button labelled add.
	 */
	private Boolean validateInterestData(boolean showError) {
		String errMsg = "";
		Boolean isValidated = true;
		if (interests != null && interests.size() < MIN_INTERESTS) {
			isValidated = false;
			errMsg = "Please enter at least " + MIN_INTERESTS + " #tags";
		}
		if (!isValidated && showError) {
			AlertsHandler.showMessage(getActivity(), errMsg);
		}
		continueButton.setEnabled(isValidated);
		if(interests.size()>=1&&interests.size()<3) 
		{
			continueButton.setText(aActivity.getResources().getString(R.string.edit_profile_add));
		}
		else 
		{
			continueButton.setText(aActivity.getResources().getString(R.string.edit_profile_continue));
		}
		return isValidated;
	}

	// display interests
	private void parseInterests() {
		// Chips are appended in list order, with the running index as each chip's position tag.
		if (interests == null)
			return;
		int index = 0;
		for (String interest : interests) {
			displayNewInterest(interest, index);
			index++;
		}
	}

	// display randomHashTags
	private void parseRandomHastags() {
		// The container is cleared first so that repeated calls from deleteInterest do not
		// duplicate boxes.
		randomInterestContainer.removeAllViews();
		for (HashtagModal mHashTagData : randomHashTags) {
			addNewRandomInterest(mHashTagData);
		}
	}

	private void displayNewInterest(String interest, int count) {
		if (interest == null) {
			return;
		}
		LinearLayout interestvalue = (LinearLayout) LayoutInflater.from(aContext).inflate(
				R.layout.fragment_edit_profile_interests_item,
				interestsContainer, false);
		TextView item = (TextView) interestvalue.findViewById(R.id.itemname);
		item.setText(interest);
		interestvalue.setTag(count);
		interestvalue.setOnClickListener(deletehashatagListener);
		interestsContainer.addView(interestvalue);
	}

	private void addNewRandomInterest(HashtagModal hashTag) {
		if (hashTag == null) {
			return;
		}

		CheckBox hastagcheckbox = (CheckBox) LayoutInflater.from(aContext).inflate(
				R.layout.random_hashtag, randomInterestContainer, false);

		// The checked state is set before the listener is attached, so redrawing the boxes never
		// fires a selection or a removal.
		hastagcheckbox.setChecked(hashTag.isSelected());
		hastagcheckbox.setText(hashTag.getName());
		hastagcheckbox.setTag(hashTag);
		hastagcheckbox.setOnCheckedChangeListener(onRandomHashtagCheckChanged);

		randomInterestContainer.addView(hastagcheckbox);
	}
}
