/*
 * Serves as the Gson shape of a fetched quiz, which fills the question list, and also as the
 * submit body, which is built by setting the answers, the bio text and the completed count.
 * getAnswersAsJSONString builds the id-to-option text from the question list, and the answers
 * field holds such text as one string rather than as a nested object.
 */
package com.brivonex.android.app.modal;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The Select compatibility quiz: its id and questions with the chosen option of each. The same
 * class is the submit body (quiz id, answers as a JSON string, bio text).
 */
public class SelectQuizModal {
    @SerializedName("quiz_id")
    private String mQuizId;
    @SerializedName("questions")
    private ArrayList<SelectQuizQuestionModal> selectQuizQuestionModals;
    /**
     * An Integer rather than an int, so it stays null until set, and Gson, which skips null fields
     * by default, leaves the key out of the body.
     */
    @SerializedName("total_completed_questions")
    private Integer mTotalCompletedQuestions;
    @SerializedName("answers")
    private String answers;
    @SerializedName("bio_text")
    private String bioText;

    public SelectQuizModal() {
    }

    public SelectQuizModal(String quizId, ArrayList<SelectQuizQuestionModal> questions) {
        this.mQuizId = quizId;
        this.selectQuizQuestionModals = questions;
    }

    public String getmQuizId() {
        return mQuizId;
    }

    public void setmQuizId(String quizId) {
        this.mQuizId = quizId;
    }

    public ArrayList<SelectQuizQuestionModal> getSelectQuizQuestionModals() {
        // Creates the list on first access, so callers can add to it or loop over it without a
        // null check. The returned list is the stored one, so edits to it change this object.
        if (selectQuizQuestionModals == null) selectQuizQuestionModals = new ArrayList<>();
        return selectQuizQuestionModals;
    }

    public void setmTotalCompletedQuestions(int count) {
        this.mTotalCompletedQuestions = count;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setBioText(String bioText) {
        this.bioText = bioText;
    }

    /** {"question id": "chosen option id", ...} over the questions that have an answer. */
    public String getAnswersAsJSONString() {
        JSONObject json = new JSONObject();
        for (SelectQuizQuestionModal q : getSelectQuizQuestionModals()) {
            // Unanswered questions are left out. For q1 chosen as 3, q2 unanswered and q3 chosen
            // as 1, the result is {"q1":"3","q3":"1"}. If two questions share an id, the later
            // choice wins.
            if (q.mSelectedOptionId == null) continue;
            try {
                // Android's put rejects a null name with JSONException, which the empty catch
                // swallows, so a question without an id is skipped and the rest of the string is
                // still built.
                json.put(q.mQuesId, q.mSelectedOptionId);
            } catch (JSONException ignored) {
            }
        }
        return json.toString();
    }

    /** One question, identified by its id (equality is by id), and the option chosen for it. */
    public static class SelectQuizQuestionModal {
        @SerializedName("question_id")
        private String mQuesId;
        @SerializedName("selected_option_id")
        private String mSelectedOptionId;
        @SerializedName("question_text")
        private String mQuestion;

        public SelectQuizQuestionModal(String quesId, String selectedOptionId) {
            this.mQuesId = quesId;
            this.mSelectedOptionId = selectedOptionId;
        }

        public String getmQuesId() {
            return mQuesId;
        }

        public String getmQuestion() {
            return mQuestion;
        }

        public String getmSelectedOptionId() {
            return mSelectedOptionId;
        }

        public void setmSelectedOptionId(String selectedOptionId) {
            this.mSelectedOptionId = selectedOptionId;
        }

        @Override
        public boolean equals(Object o) {
            // A question with a null id equals no object, itself included, so equals-based lookups
            // such as List.indexOf never find it; hashCode gives such a question 0.
            return o instanceof SelectQuizQuestionModal && mQuesId != null
                    && mQuesId.equals(((SelectQuizQuestionModal) o).mQuesId);
        }

        @Override
        public int hashCode() {
            return mQuesId == null ? 0 : mQuesId.hashCode();
        }
    }
}
