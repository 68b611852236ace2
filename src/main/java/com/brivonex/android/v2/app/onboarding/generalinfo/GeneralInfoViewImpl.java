/*
 * Android view for the name, surname, gender, birth date and email step, backed by a
 * GeneralInfoPresenterImpl for the host fragment. On attach it gives itself to the presenter,
 * which fills and locks the fields. It then wires Next and the birth date field to clicks, and the
 * surname and email fields to keyboard actions. Next sends the trimmed text and the checked gender
 * id, and the presenter answers through the setters and error methods here.
 */
package com.brivonex.android.v2.app.onboarding.generalinfo;

import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;

public class GeneralInfoViewImpl extends BaseViewImpl implements View.OnClickListener, TextView.OnEditorActionListener, GeneralInfoView {

    @BindView(R.id.progress_bar)
    View progressBar;
    @BindView(R.id.first_name)
    EditText nameEditText;
    @BindView(R.id.sur_name)
    EditText surnameEditText;
    @BindView(R.id.sex)
    RadioGroup sexRadioGroup;
    /**
     * Its text is for display only; the presenter keeps its own dob and never reads this field.
     */
    @BindView(R.id.dob)
    EditText dobEditText;
    @BindView(R.id.email)
    EditText emailEditText;
    @BindView(R.id.next)
    View nextBtn;

    private boolean isFragment = true;
    private GeneralInfoPresenter generalInfoPresenter;

    public GeneralInfoViewImpl(Fragment fragment) {
        super(fragment.getContext());
        generalInfoPresenter = new GeneralInfoPresenterImpl(fragment);
    }

    @Override
    protected void onAttachToWindow() {
        // The presenter reads and fills this view at once, so it is set before listeners are
        // attached and before any click can arrive.
        generalInfoPresenter.setGeneralInfoView(this);
        nextBtn.setOnClickListener(this);
        surnameEditText.setOnEditorActionListener(this);
        emailEditText.setOnEditorActionListener(this);
        dobEditText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only Next and the birth date field register this listener.
        switch (view.getId()) {
            case R.id.next:
                onNextClicked();
                break;
            case R.id.dob:
                generalInfoPresenter.onDobClick();
                break;
        }
    }

    private void onNextClicked() {
        // Text is trimmed, so input of only spaces reaches the presenter as empty; the radio id is
        // -1 when nothing is checked.
        generalInfoPresenter.onNextClick(nameEditText.getText().toString().trim(),
                surnameEditText.getText().toString().trim(),
                sexRadioGroup.getCheckedRadioButtonId(),
                emailEditText.getText().toString().trim());
    }

    @Override
    public void setName(String name) {
        nameEditText.setText(name);
    }

    @Override
    public void setSurname(String surname) {
        surnameEditText.setText(surname);
    }

    @Override
    public void enableEmailView() {
        emailEditText.setEnabled(true);
    }

    @Override
    public void disableEmailView() {
        emailEditText.setEnabled(false);
    }

    @Override
    public void enableFirstNameView() {
        nameEditText.setEnabled(true);
    }

    @Override
    public void disableFirstNameView() {
        nameEditText.setEnabled(false);
    }

    @Override
    public void enableSurnameView() {
        surnameEditText.setEnabled(true);
    }

    @Override
    public void disableSurnameView() {
        surnameEditText.setEnabled(false);
    }

    @Override
    public void enableDobView() {
        dobEditText.setEnabled(true);
    }

    @Override
    public void disableDobView() {
        dobEditText.setEnabled(false);
    }

    @Override
    public void enableGenderRadioGroup() {
        toggleSexRadioGroup(true);
    }

    @Override
    public void disableGenderRadioGroup() {
        toggleSexRadioGroup(false);
    }

    private void toggleSexRadioGroup(boolean enable) {
        // setEnabled on a RadioGroup does not reach its buttons, so each child is toggled.
        for (int i = 0; i < sexRadioGroup.getChildCount(); ++i) {
            sexRadioGroup.getChildAt(i).setEnabled(enable);
        }
    }

    @Override
    public void setDateOfBirth(String dateOfBirth) {
        dobEditText.setText(dateOfBirth);
    }

    @Override
    public void setGender(int id) {
        // The id must be one of the group's button ids; the presenter passes R.id.male or
        // R.id.female.
        sexRadioGroup.check(id);
    }

    @Override
    public void setEmail(String email) {
        emailEditText.setText(email);
    }

    @Override
    public void showEmail() {
        emailEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmail() {
        // GONE also removes the field's space from the layout, unlike INVISIBLE.
        emailEditText.setVisibility(View.GONE);
    }

    @Override
    public void onInvalidEmail(String invalidEmail) {
        // Shows the message on the field, then focuses it and opens the keyboard so the user can
        // correct it straight away.
        emailEditText.setError(invalidEmail);
        emailEditText.requestFocus();
        showKeyBoard(emailEditText);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void nameIsInvalid(String nameIsInvalid) {
        nameEditText.requestFocus();
        nameEditText.setError(nameIsInvalid);
        showKeyBoard(nameEditText);
    }

    @Override
    public void surnameIsInvalid(String surnameIsInvalid) {
        surnameEditText.requestFocus();
        surnameEditText.setError(surnameIsInvalid);
        showKeyBoard(surnameEditText);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // Done or Next on the surname moves focus to the gender group and lets the presenter open
        // the birth date picker. Returning false leaves the action unconsumed, so the keyboard's
        // default handling still runs.
        if (textView.getId() == R.id.sur_name && (EditorInfo.IME_ACTION_DONE == i || EditorInfo.IME_ACTION_NEXT == i)) {
            sexRadioGroup.requestFocus();
            generalInfoPresenter.onSurnameFilled();
            return false;
        }

        // On the email field the same actions only keep focus there; any other action or field
        // also falls through to false.
        if (textView.getId() == R.id.email && (EditorInfo.IME_ACTION_DONE == i || EditorInfo.IME_ACTION_NEXT == i)) {
            emailEditText.requestFocus();
            return false;
        }

        return false;
    }

    @Override
    public int layoutResource() {
        return 2131427771;
    }
}
