/*
 * Shows a full-screen dialog for sending a spark to a suggested profile, either by picking an
 * icebreaker from a horizontal snapping list or by typing a message of limited length.
 * onCreateView reads the arguments, builds the presenter and asks it for icebreakers. The
 * presenter then calls back into showSparkIcebreaker, showLoading and hideLoading, and later
 * dismisses the dialog. The send button passes the typed text and the stored argument fields to
 * the presenter, while the cross button records an analytics event and closes the dialog. The
 * icebreaker list and the write-message view replace each other through showWriteMessageView and
 * hideWriteMessageView.
 */
package com.brivonex.android.v2.app.home.icebreakerspark;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.databinding.NewSendSparkBinding;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.v2.app.home.StartSnapHelper;
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;
import com.brivonex.android.v4.other.SparkSendCallback;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class NewSendSparkFragment extends DialogFragment {

    private static final String TAG = NewSendSparkFragment.class.getSimpleName();
    /**
     * Copied from the argument bundle by getData. hash, matchId and type are only stored by the
     * six-argument factory, so they stay null for the other factories, and position reads as 0
     * there.
     */
    SuggestionProfile suggestionProfile;
    String action;
    String hash;
    String matchId;
    Integer position;
    String type;
    SparkQuesAdapter adapter;
    /**
     * Held per instance: set only by the four-argument factory, and null for dialogs built by the
     * other factories or recreated by the system.
     */
    private SparkSendCallback sparkSendCallback;
    /**
     * Starts false and is overwritten from the arguments in onCreateView, so the presenter is
     * built with the value a factory stored.
     */
    boolean crossFlag = false;
    /**
     * Maximum message length, read from resources in onCreateView; used both for the counter text
     * and for the length filter installed in onResume.
     */
    private int mTotalLength;

    NewSendSparkBinding binding;
    private NewSendSparkPresenter newSendSparkPresenter;

    /**
     * Stores action, crossFlag and the profile in the arguments, which survive recreation; no
     * callback is attached.
     */
    public static NewSendSparkFragment newInstance(boolean crossFlag, SuggestionProfile suggestionProfile, String action) {
        NewSendSparkFragment newSendSparkFragment = new NewSendSparkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putBoolean("crossFlag", crossFlag);
        bundle.putParcelable("arguments_sendSpark", suggestionProfile);
        newSendSparkFragment.setArguments(bundle);
        return newSendSparkFragment;
    }

    /**
     * Stores the hash, match id, list position and type alongside the profile, but no crossFlag,
     * so crossFlag stays false.
     */
    public static NewSendSparkFragment newInstance(String hash, String matchid, String action,
                                                   int position, String type, SuggestionProfile suggestionProfile) {
        NewSendSparkFragment newSendSparkFragment = new NewSendSparkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hash", hash);
        bundle.putString("match_id", matchid);
        bundle.putString("action", action);
        bundle.putInt("position", position);
        bundle.putString("type", type);
        bundle.putParcelable("arguments_sendSpark", suggestionProfile);
        newSendSparkFragment.setArguments(bundle);
        return newSendSparkFragment;
    }

    /**
     * Same arguments as the three-argument factory, plus a callback kept in a field rather than
     * the bundle; the callback is later handed to the icebreaker adapter.
     */
    public static NewSendSparkFragment newInstance(boolean crossFlag, SuggestionProfile suggestionProfile, String action,
                                                   SparkSendCallback sendSparkCallback) {
        NewSendSparkFragment newSendSparkFragment = new NewSendSparkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putBoolean("crossFlag", crossFlag);
        bundle.putParcelable("arguments_sendSpark", suggestionProfile);
        newSendSparkFragment.setArguments(bundle);
        newSendSparkFragment.sparkSendCallback = sendSparkCallback;
        return newSendSparkFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the binding must exist before getData, which writes the image
        // and name into it.
        binding = NewSendSparkBinding.inflate(inflater);

        // The presenter needs the flag at construction time, before getData() runs
        if (getArguments() != null) {
            crossFlag = getArguments().getBoolean("crossFlag", false);
        }
        // The presenter casts the activity to AppCompatActivity, so the host activity must be one.
        newSendSparkPresenter = new NewSendSparkPresenter(NewSendSparkFragment.this, getActivity(), crossFlag);

        mTotalLength = getResources().getInteger(R.integer.spark_message_char_limit);
        // Must run after the presenter exists, because getData calls getSparkIcebreakers on it.
        getData();

        if (isDialog()) {
            // requestFeature must be called before the dialog's content is added, so this sits in
            // onCreateView rather than onStart.
            Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.writeMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows current length over the limit; with 12 characters typed and a limit of 140
                // the counter would read "12/140".
                int diff = binding.writeMsg.getText().length();
                binding.sparkMessageCounter.setText(diff + "/" + mTotalLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        binding.sendButton.setOnClickListener(view -> {
            // Text is trimmed before sending, so leading and trailing spaces are dropped; the
            // Integer position field is unboxed here.
            newSendSparkPresenter.sendSpark(suggestionProfile, getActivity(), binding.writeMsg.getText().toString().trim(), action,
                    hash, matchId, position, type);
        });

        binding.writeYourOwnQues.setOnClickListener(view -> {
            showWriteMessageView();
        });

        binding.backBtn.setOnClickListener(view -> {
            hideWriteMessageView();
        });

        binding.crossButton.setOnClickListener(view -> {
            // Records the keep-browsing event for the presenter's crossFlag before the dialog
            // closes.
            newSendSparkPresenter.keepBrowsingEvent();
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDialog()) {
            // Stretches the dialog window to fill the screen each time the fragment starts.
            Objects.requireNonNull(getDialog()).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logr.d(TAG, "onActivityCreated: ");

    }

    @Override
    public void onResume() {
        super.onResume();
        Logr.d(TAG, "onResume: ");

        // Caps input at mTotalLength characters, so the counter never passes the limit; each
        // resume installs a new filter array, replacing any earlier filters.
        binding.writeMsg.setFilters(new InputFilter[]
                {new InputFilter.LengthFilter(mTotalLength)});
    }

    /**
     * Reads the arguments into fields, starts the icebreaker request, and fills the header with
     * the profile picture cropped to a circle and a greeting made of a string resource, the first
     * name and "!". Requires arguments that hold a non-null profile.
     */
    private void getData() {
        suggestionProfile = getArguments().getParcelable("arguments_sendSpark");
        action = getArguments().getString("action");
        hash = getArguments().getString("hash");
        matchId = getArguments().getString("match_id");
        position = getArguments().getInt("position");
        type = getArguments().getString("type");
        // Only overwrites crossFlag when the key exists, so bundles from the six-argument factory
        // keep the false value.
        if (getArguments().containsKey("crossFlag"))
            crossFlag = getArguments().getBoolean("crossFlag", false);

        newSendSparkPresenter.getSparkIcebreakers(suggestionProfile);
        Picasso.get()
                .load(suggestionProfile.profilePic)
                .transform(new CircleTransformation())
                .into(binding.image);
        binding.name.setText(getResources().getString(R.string.message) + suggestionProfile.fname + "!");
    }

    /**
     * @return {@code true} if the fragment is added to an activity
     */
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Always true here; onCreateView and onStart use it to decide whether to configure the dialog
     * window.
     */
    public boolean isDialog() {
        return true;
    }

    public void showLoading() {
        // Replaces the send button with the loader while a request runs.
        binding.loader.setVisibility(View.VISIBLE);
        binding.tickMark.setVisibility(View.GONE);
        binding.sendButton.setVisibility(View.GONE);
    }

    public void hideLoading() {
        // Called after success and after failure alike: the send button stays hidden and the tick
        // mark is shown in both cases.
        binding.loader.setVisibility(View.GONE);
        binding.sendButton.setVisibility(View.GONE);
        binding.tickMark.setVisibility(View.VISIBLE);

    }

    /**
     * Called by the presenter once icebreakers arrive. Each call builds a new adapter and passes
     * it the profile, the argument fields and the callback.
     */
    public void showSparkIcebreaker(SuggestionProfile suggestionProfile, List<IceBreaker> iceBreakers) {
        if (binding.icebreakerLayout.getVisibility() == View.GONE)
            binding.icebreakerLayout.setVisibility(View.VISIBLE);

        final SnapHelper snapHelper = new StartSnapHelper();
        // Clearing the fling listener first lets the snap helper attach on repeated calls;
        // attachToRecyclerView throws if a different fling listener is already set.
        binding.recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recyclerView);
        adapter = new SparkQuesAdapter(this, getActivity(),
                iceBreakers, binding.recyclerView, suggestionProfile.userId, suggestionProfile, action, hash, position, type,
                sparkSendCallback);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // One-time hint animation: scroll forward, then back
        if (!SPHandler.getBool(binding.recyclerView.getContext(), "icebreakers_anim", false)) {
            if (getActivity() == null) return;
            // Timer callbacks run on a background thread, so each scroll is posted to the UI
            // thread. After 500 ms the list scrolls to the second item, then after another 500 ms
            // back to the first. Each step stops if the fragment has no activity.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> {
                        binding.recyclerView.smoothScrollToPosition(1);
                        SPHandler.setBool(binding.recyclerView.getContext(), "icebreakers_anim", true);

                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(() -> {
                                    binding.recyclerView.smoothScrollToPosition(0);
                                });
                            }
                        }, 500);
                    });
                }
            }, 500);


        }
    }

    public void showWriteMessageView() {
        // Swaps the icebreaker list for the text box, focuses it and asks for the keyboard;
        // SHOW_IMPLICIT is a request the system may decline.
        binding.icebreakerLayout.setVisibility(View.GONE);
        binding.writeMsgLayout.setVisibility(View.VISIBLE);
        binding.backBtn.setVisibility(View.VISIBLE);
        binding.writeMsg.requestFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.writeMsg, InputMethodManager.SHOW_IMPLICIT);

    }

    public void hideWriteMessageView() {
        // Restores the list and clears the typed text, which also resets the counter through the
        // watcher. The keyboard is hidden using the text field's window token.
        binding.icebreakerLayout.setVisibility(View.VISIBLE);
        binding.writeMsgLayout.setVisibility(View.GONE);
        binding.backBtn.setVisibility(View.GONE);
        binding.writeMsg.setText("");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.writeMsg.getWindowToken(), 0);
    }


}
