/*
 * Contract for the presenter of the height, relationship status and city step. onNextClick does
 * nothing unless an implementer overrides it.
 */
package com.brivonex.android.v2.app.onboarding.fewbasics;

import android.content.Intent;

public interface FewBasicsPresenter {

    void setFewBasicsView(FewBasicsView fewBasicsView);

    default void onNextClick(int heightPosition, int relationshipStatusPosition) {

    }

    void onCityViewSelected();

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
