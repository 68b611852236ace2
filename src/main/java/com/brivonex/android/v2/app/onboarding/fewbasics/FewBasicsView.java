/*
 * View contract for the height, relationship status and city step. It receives option lists with a
 * preselected position, shows one error per failed check and displays the chosen city.
 */
package com.brivonex.android.v2.app.onboarding.fewbasics;

import com.brivonex.android.v2.app.commons.BaseView;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;
import java.util.List;

public interface FewBasicsView extends BaseView {

    void setHeightValues(ArrayList<StaticData.Height> heightArrayList, int selectedPosition);

    void setRelationshipStatuses(List<String> relationshipStatusArrayList, int selectedPosition);

    void showHeightNotSetError();

    void showRelationshipStatusNotSelectedError();

    void showCityNotSelectedError();

    void onCitySelected(StaticData.City city);

}
