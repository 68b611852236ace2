/*
 * Lets the user choose three to five hashtags during registration, by typing into an autocomplete
 * field or by ticking suggested hashtags in a help tray. The interests list is the shared state:
 * typed entries, suggestion check boxes and taps on chips all change it, and then the views are
 * rebuilt from it. After each change, validateInterestData copies the list into userData and sends
 * nextFragment, with its validity and button text, through Utility.fireBusEvent. Two value
 * animators move the input row's top margin, hiding the input once five tags are chosen and
 * bringing it back when one is removed. A help icon shakes after three seconds unless the user has
 * already acted.
 */
package com.brivonex.android.app.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.HashtagAutoCompleteAdapter;
import com.brivonex.android.app.bus.BackPressedRegistrationFlow;
import com.brivonex.android.app.bus.NextRegistrationFragment;
import com.brivonex.android.app.listener.GetStartTimeInterface;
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

public class MaterialDesignEditHashtags extends Fragment implements View.OnClickListener {

    /**
     * Registration data read from the "userData" argument; interests are taken from it in onCreate
     * and written back with setInterests on every validation and on the back key.
     */
    private UserData userData;
    /**
     * Chosen hashtags in display order, at most five. The index of each entry is the tag on its
     * chip view, so the chips must be rebuilt after any removal.
     */
    private ArrayList<String> interests;

    private Activity aActivity;
    private Context aContext;
    /**
     * A single event object, updated and re-sent on every validation.
     */
    private NextRegistrationFragment nextFragment;
    private FlowLayout randomInterestContainer;
    private View random_hashtag_layout;
    private FlowLayout interestsContainer;
    private View hashtag_sub_container;
    private GetStartTimeInterface returnStartTimeOfEditHashtagFragment;
    private ValueAnimator upAnimator;
    private ValueAnimator downAnimator;
    private View hashtag_container;
    private ImageView helpIcon;
    private Animation mShakeLeftToRightAnimation;
    private android.os.Handler startAnimationHandler;
    private android.os.Handler stopAnimationHandler;
    private Runnable startAnimationRunnable;
    private Runnable stopAnimationRunnable;
    private OnHashtagSelected hashtagSelectedListener;
    private HashtagAutoCompleteAdapter hashtagAutoCompleteAdapter;
    private CompoundButton.OnCheckedChangeListener onRandomHashtagCheckChanged;
    private AutoCompleteTextView hashtagAutoCompleteTextView;
    /**
     * Set by typing, by a focus change or by tapping the help icon; the shake only starts if this
     * is still false after three seconds.
     */
    private boolean actiontaken;
    /**
     * Suggestions built once in onCreate; their selected flags are resynced with interests in
     * deleteInterest.
     */
    private ArrayList<HashtagModal> randomHashTags;
    /**
     * Records whether the tray is shown, so hideHelpTray and the help icon toggle stay in step.
     */
    private boolean helpTrayVisible;
    private View.OnClickListener deletehashatagListener;

    /**
     * Does nothing when the tray is already hidden, so the many callers below can call it freely.
     */
    public void hideHelpTray() {
        if (helpTrayVisible) {
            helpTrayVisible = false;
            random_hashtag_layout.setVisibility(View.GONE);
        }
    }

    /**
     * onCreateView calls setStartTime on the host, so a host without GetStartTimeInterface is
     * rejected at attach time, with the cast failure rethrown with a message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            returnStartTimeOfEditHashtagFragment = (GetStartTimeInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ReturnStartTimeOfEditHashtagFragment ");
        }
    }

    /**
     * Requires arguments to be set, because a null bundle fails at getSerializable. If there is no
     * userData, or it has no interests, interests starts empty, so later code can use it without
     * null checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userData = new UserData();
        nextFragment = new NextRegistrationFragment();
        aActivity = getActivity();
        aContext = getActivity();

        Bundle bundle = getArguments();
        if (bundle.getSerializable("userData") != null) {
            userData = (UserData) bundle.getSerializable("userData");
            interests = userData.getInterests();
        }
        if (interests == null) {
            interests = new ArrayList<>();
        }

        // The generator gets the current interests before drawing suggestions; each returned name
        // is wrapped in a HashtagModal that starts unselected.
        RandomHashtagGenerator random = new RandomHashtagGenerator();
        random.setUserHashtags(interests);
        randomHashTags = new ArrayList<>();
        ArrayList<String> r = random.getRandomHashtags(aContext);
        for (int i = 0; i < r.size(); i++) {
            HashtagModal h = new HashtagModal();
            h.setSelected(false);
            h.setName(r.get(i));
            randomHashTags.add(h);
        }

    }

    /**
     * Clears the tray and inflates one check box per suggestion; runs at view creation and after
     * every deletion, so the boxes follow the selected flags.
     */
    private void parseRandomHastags() {
        randomInterestContainer.removeAllViews();

        for (HashtagModal h : randomHashTags) {
            addNewRandomInterest(h);
        }
    }

    /**
     * The check box tag holds its HashtagModal, so onRandomHashtagCheckChanged can read the name
     * back.
     */
    private void addNewRandomInterest(HashtagModal hashtagData) {
        if (hashtagData == null) {
            return;
        }
        CheckBox checkBox;
        LayoutInflater inflater = LayoutInflater.from(aContext);
        checkBox = (CheckBox) inflater.inflate(R.layout.random_suggestion_checkbox, randomInterestContainer, false);
        // The checked state is set before the listener is attached, so restoring a box does not
        // fire a selection or a removal.
        checkBox.setChecked(hashtagData.isSelected());
        checkBox.setText(hashtagData.getName());
        checkBox.setTag(hashtagData);
        checkBox.setOnCheckedChangeListener(onRandomHashtagCheckChanged);
        randomInterestContainer.addView(checkBox);
    }

    /**
     * Called after an entry has been removed from interests. Rebuilding all chips renumbers their
     * tags; for example, removing "#b" from [#a, #b, #c] leaves #a tagged 0 and #c tagged 1.
     */
    private void deleteInterest() {

        interestsContainer.removeAllViews();
        addInterestToContainer();

        validateInterestData(true);

        // A size of 4 right after a removal means the list was full, so upAnimator had hidden the
        // input; downAnimator shows it again.
        if (interests.size() == 4) {
            downAnimator.start();
        }
        // Each suggestion is marked selected exactly when its name is still in interests, and the
        // boxes are then rebuilt to match.
        for (HashtagModal h : randomHashTags) {
            if (!interests.contains(h.getName())) {
                h.setSelected(false);
            } else {
                h.setSelected(true);
            }
        }
        parseRandomHastags();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.material_fragment_edit_hashtags, container, false);

        Button ignoreBtn = (Button) rootView.findViewById(R.id.ignoreBtn);
        // The ignore button keeps its space in the layout but is not shown.
        ignoreBtn.setVisibility(View.INVISIBLE);

        mShakeLeftToRightAnimation = AnimationUtils.loadAnimation(aContext, R.anim.shake_left_to_right);

        interestsContainer = (FlowLayout) rootView.findViewById(R.id.user_interest_container);
        hashtag_sub_container = rootView.findViewById(R.id.hashtag_sub_container);

        // Setting even a null listener makes the view clickable, so taps on this container are
        // consumed here and do not reach the views behind it.
        hashtag_sub_container.setOnClickListener(null);

        hashtag_container = rootView.findViewById(R.id.hashtag_container);

        randomInterestContainer = (FlowLayout) rootView.findViewById(R.id.random_hashtag_container);
        random_hashtag_layout = rootView.findViewById(R.id.random_hashtag_layout);

        // Both animators write into this same params object and call requestLayout, so the new top
        // margin takes effect on each frame.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hashtag_sub_container.getLayoutParams();

        // Moves the input row's top margin from dpToPx(40) down to dpToPx(0) over 500 ms; it is
        // used when the fifth tag is added.
        upAnimator = ValueAnimator.ofInt(UiUtils.dpToPx(40), UiUtils.dpToPx(0));
        upAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                params.topMargin = value;
                hashtag_sub_container.requestLayout();
            }
        });

        // The reverse movement, back up to dpToPx(40), used when the list drops from five tags to
        // four.
        downAnimator = ValueAnimator.ofInt(UiUtils.dpToPx(0), UiUtils.dpToPx(40));
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                params.topMargin = value;
                hashtag_sub_container.requestLayout();
            }
        });

        upAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                hashtag_container.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation ends 500 ms after it starts, so the fragment may have been
                // detached by then; the message is skipped in that case.
                if (!isAdded()) return;
                AlertsHandler.showMessage(aActivity, getActivity().getResources().getString(R.string.hashtagsmallerror), false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        downAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hashtag_container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        upAnimator.setDuration(500);
        downAnimator.setDuration(500);

        helpIcon = (ImageView) rootView.findViewById(R.id.help_hint_icon);
        helpIcon.setOnClickListener(this);

        // The tag is the position set in displayNewInterest. Unboxing it to int selects
        // List.remove(int index), so removal is by position and not by value.
        deletehashatagListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                interests.remove(index);
                deleteInterest();
            }
        };

        hashtagAutoCompleteTextView = (AutoCompleteTextView) rootView.findViewById(R.id.hashtag_autocompletetv);
        hashtagAutoCompleteTextView.setDropDownHorizontalOffset(UiUtils.dpToPx(-1));
        hashtagAutoCompleteTextView.setDropDownVerticalOffset(UiUtils.dpToPx(11));

        // The single path for adding a tag, used by adapter rows, dropdown item clicks, the space
        // and enter keys, and suggestion check boxes. Null or blank input only clears the field.
        // Otherwise the text gets a '#' prefix when it starts with another character, so "travel"
        // becomes "#travel" and "#food " becomes "#food".
        hashtagSelectedListener = new OnHashtagSelected() {

            @Override
            public void onHashtagSelected(String hashtag) {
                if (hashtag == null || hashtag.trim().length() == 0) {
                    hashtagAutoCompleteTextView.setText("");
                    hashtagAutoCompleteTextView.dismissDropDown();
                    return;
                }
                if (hashtag.charAt(0) != '#') {
                    hashtag = "#" + hashtag.trim();
                } else {
                    hashtag = hashtag.trim();
                }
                // A duplicate is rejected with "Already selected". When five tags are already
                // chosen, a sixth is rejected with the limit message and the list is left
                // unchanged.
                if (!interests.contains(hashtag)) {

                    if (interests.size() < 5) {
                        interests.add(hashtag);
                        // The new chip's index is size - 1, which matches its position because it
                        // was just appended.
                        displayNewInterest(hashtag, interests.size() - 1);
                        BrivoNexTrackEvent.trackEvent(aContext,
                                "register_basics", "own_hashtag_selected",
                                0, hashtag, null);
                        hashtagAutoCompleteTextView.setText("");
                        validateInterestData(true);

                        // The keyboard is hidden from the third tag on. Reaching exactly five also
                        // closes the tray and runs upAnimator, which hides the input.
                        if (interests.size() >= 3) {
                            UiUtils.hideKeyBoard(aActivity);
                        }
                        if (interests.size() == 5) {
                            hideHelpTray();
                            upAnimator.start();
                        }
                    } else {
                        hideHelpTray();
                        UiUtils.hideKeyBoard(aActivity);
                        AlertsHandler.showMessage(aActivity, "Sorry. You can only select 5 hastags.");
                    }

                } else {
                    hideHelpTray();
                    hashtagAutoCompleteTextView.setText("");
                    UiUtils.hideKeyBoard(aActivity);
                    AlertsHandler.showMessage(aActivity, "Already selected");
                }
            }
        };

        hashtagAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit counts as user action. The help icon is shown only while the field is
                // empty.
                actiontaken = true;
                helpIcon.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                hideHelpTray();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });

        hashtagAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> av, View arg1, int indexInAdapter,
                                    long id) {
                // The adapter item is passed through toString(), then goes through the same checks
                // as typed input.
                hashtagSelectedListener.onHashtagSelected(av.getAdapter()
                        .getItem(indexInAdapter).toString());
            }
        });

        hashtagAutoCompleteAdapter = new HashtagAutoCompleteAdapter(aActivity, R.layout.autocomplete_hashtag_custom_row,
                R.id.hashtag_autocomplete_items, hashtagSelectedListener);
        // Suggestions appear after a single typed character.
        hashtagAutoCompleteTextView.setThreshold(1);

        hashtagAutoCompleteTextView.setAdapter(hashtagAutoCompleteAdapter);// set the data set to act as pool for auto
        // completing words while the user types
        hashtagAutoCompleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideHelpTray();
            }
        });
        hashtagAutoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining or losing focus both count as user action and so stop the delayed shake.
                actiontaken = true;
            }
        });
        hashtagAutoCompleteTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is handled, so each key press is processed once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER) {
				/* On Space or Enter key: pick the first suggestion */
                        if (Utility.isSet(hashtagAutoCompleteTextView.getText().toString()) && hashtagAutoCompleteAdapter.getCount() > 0) {
                            hashtagSelectedListener.onHashtagSelected(hashtagAutoCompleteAdapter.getItem(0));
                        } else {
                            hashtagSelectedListener.onHashtagSelected(null);
                        }
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back saves the current interests into userData before sending the back
                        // event, so the previous step receives the edited list; the key is
                        // consumed.
                        userData.setInterests(interests);
                        BackPressedRegistrationFlow backPressedRegistrationFlow = new BackPressedRegistrationFlow();
                        backPressedRegistrationFlow.setUserData(userData);
                        Utility.fireBusEvent(aActivity, true, backPressedRegistrationFlow);
                        return true;

                    }
                }

                return false; // pass on to other listeners.
            }

        });

        onRandomHashtagCheckChanged = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking a box goes through onHashtagSelected, so the duplicate check and the
                // five-tag limit apply. Unchecking removes the name only if it is present and then
                // rebuilds both views.
                HashtagModal hashtagData = (HashtagModal) compoundButton.getTag();
                if (b) {
                    hashtagSelectedListener.onHashtagSelected(hashtagData.getName());
                } else {
                    int index = interests.indexOf(hashtagData.getName());
                    if (index != -1) {
                        interests.remove(index);
                        deleteInterest();
                    }
                }
                hideHelpTray();
            }
        };

        // The chips and check boxes are built only after deletehashatagListener and
        // onRandomHashtagCheckChanged exist, because the views attach those listeners when they
        // are created.
        addInterestToContainer();
        parseRandomHastags();

        // Gives the host the current time in milliseconds as this screen's start time.
        returnStartTimeOfEditHashtagFragment.setStartTime(new Date().getTime());

        // If five tags are already chosen on entry, the layout is put straight into upAnimator's
        // end state, without animating: input hidden and margin zero.
        if (interests.size() == 5) {
            hashtag_container.setVisibility(View.GONE);
            params.topMargin = 0;
            hashtag_sub_container.requestLayout();
            AlertsHandler.showMessage(aActivity, getActivity().getResources().getString(R.string.hashtagsmallerror));

        }

        // Sends the initial validity and button text for the list as it was loaded.
        validateInterestData(true);

        // Reset after setup, so only interaction after this point counts as user action.
        actiontaken = false;
        startAnimationHandler = new android.os.Handler();
        stopAnimationHandler = new android.os.Handler();
        startAnimationRunnable = new Runnable() {
            public void run() {
                if (!actiontaken) {
                    startShaking();
                }
            }
        };
        stopAnimationRunnable = new Runnable() {
            @Override
            public void run() {
                if (mShakeLeftToRightAnimation != null) {
                    helpIcon.clearAnimation();
                }
            }
        };
        // The shake starts at 3 s only if the user has not acted yet, and is cleared at 6 s
        // whatever happened in between.
        startAnimationHandler.postDelayed(startAnimationRunnable, 3000);
        stopAnimationHandler.postDelayed(stopAnimationRunnable, 6000);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pending runnables are removed so they do not touch helpIcon after the view is gone.
        startAnimationHandler.removeCallbacks(startAnimationRunnable);
        stopAnimationHandler.removeCallbacks(stopAnimationRunnable);
        super.onDestroyView();
    }

    private void startShaking() {
        helpIcon.startAnimation(mShakeLeftToRightAnimation);
    }

    /**
     * Chips are numbered from 0 in list order, so each tag equals the entry's position in
     * interests.
     */
    private void addInterestToContainer() {
        if (interests == null) {
            return;
        }
        int index = 0;
        for (String h : interests) {
            displayNewInterest(h, index++);
        }
    }

    private void displayNewInterest(String hashtag, int index) {
        if (hashtag == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(aActivity);

        // The chip is inflated with the container as parent but not attached, then added
        // explicitly; its tag is the index that deletehashatagListener uses.
        LinearLayout mTextView = (LinearLayout) inflater.inflate(R.layout.user_interest_layout, interestsContainer, false);
        TextView name = (TextView) mTextView.findViewById(R.id.user_interest_name);
        name.setText(hashtag);
        mTextView.setTag(index);
        mTextView.setOnClickListener(deletehashatagListener);
        interestsContainer.addView(mTextView);

    }

    private Boolean validateInterestData(boolean showAlert) {

        Boolean reqNotFilled = true;
        String message = "";
        nextFragment
                .setIsValid(interests != null && interests.size() <= 5 && interests.size() >= 3);
        userData.setInterests(interests);
        nextFragment.setUserData(userData);

        if (interests.size() >= 1 && interests.size() < 3) {
            reqNotFilled = false;
            message = "Please enter at least 3 #tags";
            nextFragment.setNextButtonText(aActivity.getResources().getString(
                    R.string.next_tag_text));
        } else {
            nextFragment.setNextButtonText(aActivity.getResources().getString(
                    R.string.next_tag_text2));
        }

        Utility.fireBusEvent(aActivity, true, nextFragment);

        if (!reqNotFilled && showAlert) {
            AlertsHandler.showMessage(getActivity(), message);
        }
        // Returns false only when there are 1 or 2 tags, the same case that triggers the alert.
        return reqNotFilled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_hint_icon:
                // Tapping the icon counts as user action, stops any shake and toggles the tray;
                // the keyboard is hidden only when the tray opens.
                actiontaken = true;
                if (mShakeLeftToRightAnimation != null) {
                    helpIcon.clearAnimation();
                }
                random_hashtag_layout.setVisibility(helpTrayVisible ? View.GONE : View.VISIBLE);
                helpTrayVisible = !helpTrayVisible;
                if (helpTrayVisible) {
                    UiUtils.hideKeyBoard(aContext);
                }
                break;
        }
    }
}
