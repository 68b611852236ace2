/*
 * Interface through which the onboarding view hands itself over and reports Next clicks.
 */
package com.brivonex.android.v2.app.onboarding.workedu;

public interface WorkEduPresenter {

    void setWorkEduView(WorkEduView workEduView);

    void onNextClick(String occupation, int educationPosition);
}
