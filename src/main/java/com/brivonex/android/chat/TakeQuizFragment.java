/*
 * Renders a quiz as radio groups built from the questions JSON and submits the chosen options to
 * the quiz server. Each option button records its option_id under its question_id in mAnswers. The
 * submit button sends that map as JSON text with the quiz and match ids and action quiz_submit. On
 * success it fires a BackPressed event carrying the server response and whether its type is
 * common_answers. On failure it shows a network error if the fragment still has an activity.
 */
package com.brivonex.android.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.BackPressed;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.TakeQuizFragmentModal;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays a quiz in a chat (arguments: "takeQuizFragmentModal" with the quiz server's questions
 * response). The answers go to the quiz server; then the chat nudges the match and, when the
 * server answers with the common answers, shows them (via a BackPressed event).
 */
public class TakeQuizFragment extends Fragment {
    /**
     * Set in onCreateView and read again in submitAnswers and its callback; null if no arguments
     * were passed.
     */
    private TakeQuizFragmentModal mModal;
    /**
     * Maps question_id to the chosen option_id. A later tap in the same question overwrites the
     * earlier choice, and unanswered questions are simply absent.
     */
    private final HashMap<String, String> mAnswers = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModal = getArguments() == null ? null
                : (TakeQuizFragmentModal) getArguments().getSerializable("takeQuizFragmentModal");
        JSONObject response = mModal != null ? mModal.getResponse() : null;
        // A missing response or questions array leaves the loop with nothing to do, so only the
        // submit button is shown.
        JSONArray questions = response != null ? response.optJSONArray("questions") : null;
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; questions != null && i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            if (question == null) {
                continue;
            }
            final String questionId = question.optString("question_id");
            TextView questionText = new TextView(requireContext());
            questionText.setText(question.optString("question_text"));
            layout.addView(questionText);
            // One RadioGroup per question keeps its options exclusive on screen, while mAnswers
            // holds the value that is actually sent.
            RadioGroup options = new RadioGroup(requireContext());
            JSONArray optionArray = question.optJSONArray("options");
            for (int j = 0; optionArray != null && j < optionArray.length(); j++) {
                JSONObject option = optionArray.optJSONObject(j);
                if (option == null) {
                    continue;
                }
                final String optionId = option.optString("option_id");
                RadioButton optionButton = new RadioButton(requireContext());
                optionButton.setText(option.optString("option_text"));
                optionButton.setOnClickListener(v -> mAnswers.put(questionId, optionId));
                options.addView(optionButton);
            }
            layout.addView(options);
        }
        Button submit = new Button(requireContext());
        submit.setText(R.string.submit);
        submit.setOnClickListener(v -> submitAnswers());
        layout.addView(submit);
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(layout);
        return scrollView;
    }

    private void submitAnswers() {
        // Without the modal there are no quiz or match ids to send, so nothing is posted.
        if (mModal == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", "quiz_submit");
        params.put("quiz_id", String.valueOf(mModal.getQuizId()));
        params.put("match_id", mModal.getMatchId());
        // For example answers {"q1":"o3","q2":"o7"} travel as that JSON text in one form field; an
        // empty map sends {}.
        params.put("answers", new JSONObject(mAnswers).toString());
        OkHttpHandler.httpPost(requireContext(), ConstantsUrls.get_quiz_url(), params,
                new CustomOkHttpResponseHandler(requireContext()) {
                    @Override
                    public void onRequestSuccess(JSONObject response) {
                        // Any other response_type, or none, leaves showCommonAnswers false; the
                        // comparison ignores case.
                        boolean showCommonAnswers = "common_answers".equalsIgnoreCase(
                                response.optString("response_type"));
                        // The whole server response goes into the event together with the match
                        // id, quiz id and quiz name.
                        Utility.fireBusEvent(getContext(), true, new BackPressed(true, true,
                                showCommonAnswers, mModal.getMatchId(), mModal.getQuizId(),
                                mModal.getQuizName(), response));
                    }

                    @Override
                    public void onRequestFailure(Exception exception) {
                        // The check keeps the error dialog from being shown when the fragment no
                        // longer has an activity.
                        if (getActivity() != null) {
                            AlertsHandler.showNetworkError(getActivity(), exception);
                        }
                    }
                });
    }
}
