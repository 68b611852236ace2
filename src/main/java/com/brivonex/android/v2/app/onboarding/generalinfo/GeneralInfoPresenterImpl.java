/*
 * Drives the onboarding step for name, surname, gender, date of birth and optional email.
 * setGeneralInfoView fills the form from the stored user, locks fields that an isFbConnected user
 * already has, and captures the stored birth date. The birth date lives in the dob field and the
 * date picker updates it. onNextClick checks dob together with the typed values in a fixed order.
 * On success, userHasFilledAllData writes everything to the user and asks the Registration
 * activity for the next step.
 */
package com.brivonex.android.v2.app.onboarding.generalinfo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.brivonex.android.app.R;
import com.brivonex.android.app.activities.Registration;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.Utils;

import java.util.Calendar;

public class GeneralInfoPresenterImpl extends BasePresenterImpl implements DatePickerDialog.OnDateSetListener, GeneralInfoPresenter {

    private Activity activity;
    private Fragment fragment;
    private boolean isFragment;
    /**
     * Kept apart from the user until Next succeeds; an empty value means no birth date is chosen
     * yet and blocks Next.
     */
    private String dob;
    private GeneralInfoView generalInfoView;

    public GeneralInfoPresenterImpl(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        this.isFragment = true;
    }

    @Override
    public void setGeneralInfoView(GeneralInfoView generalInfoView) {
        this.generalInfoView = generalInfoView;
        generalInfoView.setName(getAppState().getUser().getFirstName());
        generalInfoView.setSurname(getAppState().getUser().getSurname());
        generalInfoView.setDateOfBirth(getAppState().getUser().getDateOfBirthToBeDisplayed());
        // Gender is preselected only when the user has one; otherwise the group stays unchecked
        // and Next reports the gap.
        if (getAppState().getUser().hasFilledGender()) {
            generalInfoView.setGender(getAppState().getUser().isMale() ? R.id.male : R.id.female);
        }
        // The email field is shown only when the user's showEmail flag is set; otherwise it is
        // hidden and its text is not saved.
        if (getAppState().getUser().getShowEmail()) {
            generalInfoView.setEmail(getAppState().getUser().getEmail());
            generalInfoView.showEmail();
        } else {
            generalInfoView.hideEmail();
        }

        User user = getAppState().getUser();
        // Only isFbConnected users get fields locked here: each field stays editable while that
        // value is missing and is disabled once present. For other users no enable or disable call
        // is made, so the fields keep their current enabled state.
        if (user.isFbConnected()) {

            if (user.doesNotHaveFirstName()) {
                generalInfoView.enableFirstNameView();
            } else {
                generalInfoView.disableFirstNameView();
            }

            if (user.doesNotHaveSurname()) {
                generalInfoView.enableSurnameView();
            } else {
                generalInfoView.disableSurnameView();
            }

            if (user.hasFilledGender()) {
                generalInfoView.disableGenderRadioGroup();
            } else {
                generalInfoView.enableGenderRadioGroup();
            }

            if (user.doesNotHaveDateOfBirth()) {
                generalInfoView.enableDobView();
            } else {
                generalInfoView.disableDobView();
            }
            if (user.doesEmailExist()) {
                generalInfoView.disableEmailView();
            } else {
                generalInfoView.enableEmailView();

            }
        }

        // Read last, so the picker and onNextClick start from the stored date; without a stored
        // date Next is blocked until a date is picked.
        dob = getAppState().getUser().getDateOfBirth();
    }

    @Override
    public void onNextClick(String name, String surname, int sex, String email) {
        analytics("About You Next Clicked", "start");

        // Checks stop at the first failure and each failure logs "fail": name, surname, birth
        // date, gender, then email. Only a full pass logs "success".
        if (TextUtils.isEmpty(name) || Utils.isNameInvalid(name)) {
            generalInfoView.nameIsInvalid(getMessage(name, getApp().getString(2131690246)));
            analytics("About You Next Clicked", "fail");
        } else if (Utils.isNameInvalid(surname)) {
            generalInfoView.surnameIsInvalid(getMessage(surname, getApp().getString(2131690649)));
            analytics("About You Next Clicked", "fail");
        } else if (TextUtils.isEmpty(dob)) {
            generalInfoView.showToast(getApp().getString(2131689808));
            analytics("About You Next Clicked", "fail");
        } else if (sex == -1) {
            generalInfoView.showToast(getApp().getString(2131690517));
            analytics("About You Next Clicked", "fail");
        } else if (!getAppState().getUser().doesEmailExist() && Utils.isInvalidEmail(email)) {
            generalInfoView.onInvalidEmail(getApp().getString(2131689895));
            analytics("About You Next Clicked", "fail");
        } else {
            userHasFilledAllData(name, surname, sex, email);
            analytics("About You Next Clicked", "success");
        }
    }

    /**
     * Three cases each get a different string resource, with field as the first format argument:
     * empty input, input over 15 characters (15 is also passed as an argument), and anything else.
     * For example, a 16-character name takes the middle branch.
     */
    private String getMessage(String userName, String field) {
        if (TextUtils.isEmpty(userName)) {
            return getApp().getString(2131690247, field);
        } else if (userName.length() > 15) {
            return getApp().getString(2131689594, field, 15);
        } else {
            return getApp().getString(2131690053, field);
        }
    }

    private void userHasFilledAllData(String name, String surname, int sex, String email) {
        // Any checked id other than R.id.male counts as female; -1 cannot arrive here because
        // onNextClick rejects it.
        if (sex == R.id.male) {
            getAppState().getUser().setMaleAsGender();
        } else {
            getAppState().getUser().setFemaleAsGender();
        }
        getAppState().getUser().setFirstName(name);
        getAppState().getUser().setSurname(surname);
        getAppState().getUser().setDateOfBirth(dob);
        // Email is saved only when the field was shown, so text from a hidden field never replaces
        // the stored email.
        if (getAppState().getUser().getShowEmail()) {
            getAppState().getUser().setEmail(email);
        }

        // Navigation comes after all writes, so the next step reads the updated user.
        getRegistrationInstance().navigateToFewBasics();
    }

    private Registration getRegistrationInstance() {
        return isFragment ? (Registration) fragment.getActivity() : (Registration) activity;
    }

    @Override
    public void onSurnameFilled() {
        // Finishing the surname opens the date picker straight away, unless the birth date is locked.
        User user = getAppState().getUser();
        if (!user.isFbConnected() || user.doesNotHaveDateOfBirth()) {
            onDobClick();
        }
    }

    @Override
    public void onDobClick() {
        // Opens a date picker seeded from the current dob by the user helper; the chosen date
        // comes back through onDateSet on this presenter.
        generalInfoView.hideKeyBoard();
        Calendar calendar = getAppState().getUser().getCalendarInstanceForDobPicker(dob);
        // Registration is the dialog's context, so the host activity must be one.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getRegistrationInstance(), this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePickerDialog reports months from 0, as Calendar does, so month passes through
        // unchanged.
        Calendar calendar = Utils.getCalendarInstance(null, year, month, dayOfMonth);

        // A date that fails isDateOlderThan18Years shows an error and leaves both the field and
        // dob unchanged. An accepted date shows in its display form, while dob keeps the
        // getMySQLFormatDate form for saving.
        if (Utils.isDateOlderThan18Years(calendar)) {
            generalInfoView.setDateOfBirth(Utils.getDateToBeDisplayed(calendar));
            dob = Utils.getMySQLFormatDate(calendar);
        } else {
            generalInfoView.showErrorToast(getApp().getString(2131689595));
        }
    }

    private void analytics(String event, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        getApp().getAnalytics().logEvent(event, "Onboarding", bundle);
    }
}
