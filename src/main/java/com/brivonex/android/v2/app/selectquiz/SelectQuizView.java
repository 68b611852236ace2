/*
 * Operations the presenter uses to drive the quiz result screen, from progress and errors to
 * photos, heading, score, lock, lists and the join action.
 */
package com.brivonex.android.v2.app.selectquiz;

import com.brivonex.android.io.model.CategoryScore;
import com.brivonex.android.io.model.QuestionResult;

import java.util.ArrayList;

public interface SelectQuizView {
    void showProgress();

    void hideProgress();

    void showError(String error);

    /**
     * Must return false once the screen is gone, so late responses are ignored.
     */
    boolean isActive();

    void showPhoto(String matchUrl, String userUrl);

    void showHeading(String heading);

    void showTotalScore(String totalScore);

    void isLockVisible(boolean isLocked);

    void showCategory(ArrayList<CategoryScore> categoryScore);

    void showDisplayText(String displayText);

    void showAnswerList(ArrayList<QuestionResult> questionResult, String matchUrl, String userUrl);

    void showQuestionList(ArrayList<QuestionResult> questionResult,String matchUrl,String userUrl);

    void showJoinSelect(String actionText);
}
