/*
 * Lists the matches that can be nudged as checkboxes and posts the selection when the nudge button
 * is tapped. Each checkbox writes straight into its NudgeClass.send_nudge, so the list from the
 * arguments is itself the selection state. The button counts the ticked entries and fires a
 * NudgeMatchesClickEvent with the quiz id, quiz name, the whole list and that count.
 */
package com.brivonex.android.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.NudgeMatchesClickEvent;
import com.brivonex.android.app.modal.NudgeClass;
import com.brivonex.android.app.modal.NudgeListFragmentModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

/**
 * After playing a quiz: the matches that can be nudged to play it too (arguments:
 * "nudgeListFragmentModal"). The ticked matches are posted as a NudgeMatchesClickEvent.
 */
public class NudgeMatchesFragment extends Fragment {
    /**
     * Kept so getQuizId and getQuizName can read it after onCreateView; null when no arguments
     * were given.
     */
    private NudgeListFragmentModal mModal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModal = getArguments() == null ? null
                : (NudgeListFragmentModal) getArguments().getSerializable("nudgeListFragmentModal");
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Without a modal or list an empty list is used, leaving only the button; tapping it then
        // posts a count of 0.
        final ArrayList<NudgeClass> nudges = mModal != null && mModal.getNudgList() != null
                ? mModal.getNudgList() : new ArrayList<NudgeClass>();
        for (final NudgeClass nudge : nudges) {
            CheckBox checkBox = new CheckBox(requireContext());
            checkBox.setText(nudge.match_name);
            // Starts from the send_nudge value already in the list, so a pre-ticked match is
            // counted unless the user unticks it.
            checkBox.setChecked(nudge.send_nudge);
            checkBox.setOnCheckedChangeListener((button, checked) -> nudge.send_nudge = checked);
            layout.addView(checkBox);
        }
        Button nudgeButton = new Button(requireContext());
        nudgeButton.setText(R.string.nudge);
        nudgeButton.setOnClickListener(v -> {
            // Recounted on every tap: three matches with two ticked gives 2. The full list,
            // unticked entries included, goes into the event.
            int count = 0;
            for (NudgeClass nudge : nudges) {
                if (nudge.send_nudge) {
                    count++;
                }
            }
            Utility.fireBusEvent(requireContext(), true,
                    new NudgeMatchesClickEvent(getQuizId(), getQuizName(), nudges, count));
        });
        layout.addView(nudgeButton);
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(layout);
        return scrollView;
    }

    public int getQuizId() {
        // Return 0 and null when no modal was supplied.
        return mModal != null ? mModal.getQuizId() : 0;
    }

    public String getQuizName() {
        return mModal != null ? mModal.getQuizName() : null;
    }
}
