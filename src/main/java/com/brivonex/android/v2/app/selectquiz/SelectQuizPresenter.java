/*
 * Loads the compatibility quiz result for a match and pushes it into a SelectQuizView. getQuizData
 * shows progress and requests the model with the given signature. When the response arrives it
 * either fills the view through setDataToView or shows an error message. Locked and unlocked
 * results get different lists and controls, and clicks forwarded from the view open the packages
 * sheet.
 */
package com.brivonex.android.v2.app.selectquiz;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.CompatibilityQuizModel;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

public class SelectQuizPresenter {

    private final SelectQuizView selectQuizView;
    /**
     * Used for lifecycle checks, string resources and the fragment manager that hosts the packages
     * sheet.
     */
    private final AppCompatActivity mActivity;

    public SelectQuizPresenter(SelectQuizView selectQuizView, AppCompatActivity mActivity) {
        this.selectQuizView = selectQuizView;
        this.mActivity = mActivity;
    }


    /**
     * Progress is hidden in both callbacks only while the activity is alive and the view is still
     * added; otherwise the response is dropped untouched. A null model hides progress and leaves
     * the rest of the screen unchanged.
     */
    public void getQuizData(final String mMatchName, final String mMatchUrl, final String mUserUrl,
                            final String uuid, final String suggestionId, boolean isMatchSelect, final String signature) {
        selectQuizView.showProgress();
        CompatibilityQuizModel.asModelV2(new ModelListener<CompatibilityQuizModel>() {
            @Override
            public void onResponse(CompatibilityQuizModel compatibilityQuizModel) {
                if (!mActivity.isDestroyed() && selectQuizView.isActive()) {
                    selectQuizView.hideProgress();
                    if (compatibilityQuizModel != null) {
                        setDataToView(compatibilityQuizModel, mMatchName, mMatchUrl, mUserUrl, isMatchSelect);
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && selectQuizView.isActive()) {
                    selectQuizView.hideProgress();
                    selectQuizView.showError(ErrorHelper.getMsg(error));
                }
            }
        }, signature);
    }

    /**
     * A locked result, for example, gets the lock, the question list and the join button; an
     * unlocked one gets the score and the answer list instead.
     */
    private void setDataToView(CompatibilityQuizModel compatibilityQuizModel, String matchName,
                               String matchUrl, String userUrl, boolean isMatchSelect) {
        selectQuizView.showPhoto(matchUrl, userUrl);
        selectQuizView.showCategory(compatibilityQuizModel.getCategoryScore());
        selectQuizView.showDisplayText(compatibilityQuizModel.getDisplayText());
        if (compatibilityQuizModel.isLocked()) {
            // Each showHeading overwrites the last, so the heading left on screen is the model's
            // common string when non-empty, else its compatibility text.
            selectQuizView.showHeading(mActivity.getResources().getString(R.string.your_compatibility_with, matchName));
            if (!CollectionUtil.isEmptyValue(compatibilityQuizModel.getCommonString())) {
                selectQuizView.showHeading(compatibilityQuizModel.getCommonString());
            } else {
                selectQuizView.showHeading(compatibilityQuizModel.getCompatibilityText());
            }
            selectQuizView.isLockVisible(true);
            selectQuizView.showQuestionList(compatibilityQuizModel.getQuestionResult(), matchUrl, userUrl);
            selectQuizView.showJoinSelect(compatibilityQuizModel.getActionText());
        } else {
            selectQuizView.showHeading(mActivity.getResources().getString(R.string.your_compatibility_with_name_is, matchName));
            selectQuizView.showTotalScore(compatibilityQuizModel.getLevel());
            if (!CollectionUtil.isEmptyValue(compatibilityQuizModel.getCommonString())) {
                selectQuizView.showHeading(compatibilityQuizModel.getCommonString());
            } else {
                selectQuizView.showHeading(compatibilityQuizModel.getCompatibilityText());
            }
            selectQuizView.isLockVisible(false);
            selectQuizView.showAnswerList(compatibilityQuizModel.getQuestionResult(), matchUrl, userUrl);
        }
    }

    /**
     * The lock and the join button open the same packages sheet with identical arguments; other
     * ids do nothing.
     */
    public void onClick(View view, String matchId) {
        switch (view.getId()) {
            case R.id.lock:
                showPackages("select_quiz_result", "select");
                break;
            case R.id.join_select_button:
                showPackages("select_quiz_result", "select");
                break;

        }
    }

    /**
     * Shown on the activity's fragment manager under the "PackagesFragment" tag.
     */
    private void showPackages(String loginSource, String upgradeType) {
        PackagesFragment packagesFragment = PackagesFragment.newInstance(loginSource, upgradeType, "");
        packagesFragment.show(mActivity.getSupportFragmentManager(), "PackagesFragment");
    }
}
