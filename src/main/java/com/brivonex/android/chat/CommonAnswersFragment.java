/*
 * Builds the common-answers screen entirely in code as a RecyclerView whose rows come from the
 * JSON response in the fragment arguments. onCreateView reads the two profile image URLs into one
 * QuizDetailModal and each common_answers entry into a QuestionDetailModal, then gives both to
 * CommonAnswersAdapter. A missing bundle, modal or response falls back to an empty JSONObject, so
 * the screen still opens, only with no rows.
 */
package com.brivonex.android.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.adapter.CommonAnswersAdapter;
import com.brivonex.android.app.modal.CommonAnswersFragmentModal;
import com.brivonex.android.app.modal.QuestionDetailModal;
import com.brivonex.android.app.modal.QuizDetailModal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows how the user and the match answered a quiz both have played (arguments:
 * "commonAnswersFragmentModal" with the quiz server's common answers response).
 */
public class CommonAnswersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        CommonAnswersFragmentModal modal = getArguments() == null ? null
                : (CommonAnswersFragmentModal) getArguments().getSerializable("commonAnswersFragmentModal");
        JSONObject response = modal != null ? modal.getResponse() : null;
        // With an empty object every optString below returns its empty default instead of failing,
        // so missing arguments end in an empty list.
        if (response == null) {
            response = new JSONObject();
        }
        QuizDetailModal quiz = new QuizDetailModal();
        quiz.setUserImageUrl(response.optString("user_image"));
        quiz.setMatchImageUrl(response.optString("match_image"));
        ArrayList<QuestionDetailModal> questions = new ArrayList<>();
        JSONArray answers = response.optJSONArray("common_answers");
        // The null check is part of the loop condition, so a response without common_answers runs
        // the body zero times.
        for (int i = 0; answers != null && i < answers.length(); i++) {
            JSONObject answer = answers.optJSONObject(i);
            // Entries that are not JSON objects are skipped instead of making blank rows; for
            // example an array holding one object and the number 5 yields one question.
            if (answer == null) {
                continue;
            }
            QuestionDetailModal question = new QuestionDetailModal();
            // Falls back to "text" when option_type is absent; every other field defaults to an
            // empty string.
            question.setOptionType(answer.optString("option_type", "text"));
            question.setQuestionText(answer.optString("question_text"));
            question.setUserOptionText(answer.optString("user_option_text"));
            question.setMatchOptionText(answer.optString("match_option_text"));
            question.setUserOptionImageUrl(answer.optString("user_option_image"));
            question.setMatchOptionImageUrl(answer.optString("match_option_image"));
            questions.add(question);
        }
        list.setAdapter(new CommonAnswersAdapter(requireActivity(), questions, quiz));
        return list;
    }
}
