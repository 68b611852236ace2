/*
 * Shows this onboarding step's occupation field, education spinner, progress bar and Next button,
 * and forwards user actions to a presenter it creates for the given fragment. When attached to the
 * window it hands itself to the presenter, which starts loading the degree list, and then wires
 * the click and editor listeners. Tapping Next, or pressing Done or Next on the keyboard in the
 * occupation field, sends the trimmed occupation and the spinner's selected position to the
 * presenter. The presenter answers through the error, loading and spinner-setup methods.
 */
package com.brivonex.android.v2.app.onboarding.workedu;

import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.ads.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;

public class WorkEduViewImpl extends BaseViewImpl implements View.OnClickListener,
        TextView.OnEditorActionListener, WorkEduView {

    @BindView(com.facebook.R.id.progress_bar)
    View progressBar;
    @BindView(R.id.next)
    View nextBtn;
    @BindView(2131296841)
    Spinner educationSpinner;
    @BindView(2131297597)
    EditText occupationEditText;

    private WorkEduPresenter workEduPresenter;
    private boolean isFragment = true;

    @Override
    public int layoutResource() {
        return 2131427639;
    }

    public WorkEduViewImpl(Fragment fragment) {
        super(fragment.getContext());
        workEduPresenter = new WorkEduPresenterImpl(fragment);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next) {
            onNextClicked();
        }
    }

    private void onNextClicked() {
        // The position is passed unchanged; the presenter treats -1 and 0 as no degree chosen.
        workEduPresenter.onNextClick(occupationEditText.getText().toString().trim(),
                educationSpinner.getSelectedItemPosition());
    }

    @Override
    protected void onAttachToWindow() {
        // Done before the listeners are attached, so no click can reach the presenter before it
        // has a view to report to.
        workEduPresenter.setWorkEduView(this);
        this.occupationEditText.setOnEditorActionListener(this);
        nextBtn.setOnClickListener(this);
    }

    @Override
    public void setupEducationSpinner(ArrayList<StaticData.Basic> degrees, int displayValue) {
        educationSpinner.setAdapter(getAdapter(degrees));
        // displayValue indexes the same list, so 0 selects the placeholder.
        educationSpinner.setSelection(displayValue);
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
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == 2131297597) {
            if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
                hideKeyBoard();
                onNextClicked();
            }
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public void showOccupationNotFilledError(String errorResource) {
        occupationEditText.requestFocus();
        // The field is cleared before the error is set, so the rejected text is discarded.
        occupationEditText.setText("");
        occupationEditText.setError(errorResource);
    }

    @Override
    public void showEducationDegreeNotSelectedError() {
        educationSpinner.requestFocus();
    }

}
