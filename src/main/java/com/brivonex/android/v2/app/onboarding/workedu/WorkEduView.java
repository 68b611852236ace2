/*
 * Callbacks the presenter uses to report input errors and to fill the education spinner with
 * degrees and a preselected index.
 */
package com.brivonex.android.v2.app.onboarding.workedu;

import com.brivonex.android.v2.app.commons.BaseView;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;

public interface WorkEduView extends BaseView {

    void showOccupationNotFilledError(String message);

    void showEducationDegreeNotSelectedError();

    void setupEducationSpinner(ArrayList<StaticData.Basic> degrees, int displayValue);
}
