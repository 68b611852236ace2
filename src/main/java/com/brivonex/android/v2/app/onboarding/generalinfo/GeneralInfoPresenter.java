/*
 * Presenter contract for the step that collects name, surname, gender, date of birth and email.
 */
package com.brivonex.android.v2.app.onboarding.generalinfo;

public interface GeneralInfoPresenter {

    void setGeneralInfoView(GeneralInfoView generalInfoView);

    void onNextClick(String name, String surname, int genderId, String email);

    void onSurnameFilled();

    void onDobClick();
}
