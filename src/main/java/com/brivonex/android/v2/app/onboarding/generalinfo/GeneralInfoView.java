/*
 * View contract for the name, surname, gender, birth date and email step. The presenter fills and
 * locks fields through it, shows or hides the email field, and reports each validation failure
 * with a message targeted at the field concerned.
 */
package com.brivonex.android.v2.app.onboarding.generalinfo;

import com.brivonex.android.v2.app.commons.BaseView;

public interface GeneralInfoView extends BaseView {

    void setName(String name);

    void setSurname(String surname);

    void enableEmailView();

    void disableEmailView();

    void enableFirstNameView();

    void disableFirstNameView();

    void enableSurnameView();

    void disableSurnameView();

    void enableDobView();

    void disableDobView();

    void enableGenderRadioGroup();

    void disableGenderRadioGroup();

    void setDateOfBirth(String dateOfBirth);

    void showEmail();

    void hideEmail();

    void setGender(int id);

    void setEmail(String email);

    void onInvalidEmail(String invalidEmail);

    void nameIsInvalid(String nameIsInvalid);

    void surnameIsInvalid(String surnameIsInvalid);

}
