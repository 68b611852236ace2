/*
 * Android view for the height, relationship status and city step, backed by a
 * FewBasicsPresenterImpl created for the host fragment. When attached it hands itself to the
 * presenter, which fills the spinners, then wires the Next button and city field to click
 * handlers. Clicks are forwarded with the spinners' current positions, and activity results reach
 * the presenter through onResult. Each error moves focus to the control concerned and shows a
 * toast.
 */
package com.brivonex.android.v2.app.onboarding.fewbasics;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;
import java.util.List;

public class FewBasicsViewImpl extends BaseViewImpl implements View.OnClickListener, FewBasicsView {

    @BindView(R.id.progress_bar)
    View progressBar;
    @BindView(R.id.height)
    Spinner heightSpinner;
    @BindView(R.id.relationship_status)
    Spinner relationshipStatusSpinner;
    @BindView(R.id.city)
    TextView cityTextView;
    @BindView(R.id.next)
    View nextBtn;

    private boolean isFragment = true;
    private FewBasicsPresenter fewBasicsPresenter;

    public FewBasicsViewImpl(Fragment fragment) {
        super(fragment.getContext());
        // Each view gets its own presenter, bound to the same fragment, whose activity must be a
        // Registration.
        fewBasicsPresenter = new FewBasicsPresenterImpl(fragment);
    }

    @Override
    protected void onAttachToWindow() {
        // The presenter gets the view before any listener is set, so no click can reach it before
        // its lists exist.
        fewBasicsPresenter.setFewBasicsView(this);
        nextBtn.setOnClickListener(this);
        cityTextView.setOnClickListener(this);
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
    public void onCitySelected(StaticData.City city) {
        cityTextView.setText(city.getName());
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent intent) {
        // Every result is passed through; the presenter filters by request code and result code.
        fewBasicsPresenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        // Only the city field and the Next button register this listener, so other ids fall
        // through.
        switch (view.getId()) {
            case R.id.city:
                onCitySelected();
                break;
            case R.id.next:
                onNextPressed();
                break;
        }
    }

    /**
     * This parameterless overload handles the city tap; the one-parameter onCitySelected displays
     * the returned city.
     */
    private void onCitySelected() {
        fewBasicsPresenter.onCityViewSelected();
    }

    @Override
    public void setHeightValues(ArrayList<StaticData.Height> heightArrayList, int selectedPosition) {
        heightSpinner.setAdapter(getAdapter(heightArrayList));
        // The selection is applied after the adapter, so the index refers to the list just
        // supplied.
        heightSpinner.setSelection(selectedPosition);
    }

    @Override
    public void setRelationshipStatuses(List<String> relationshipStatusArrayList, int selectedPosition) {
        relationshipStatusSpinner.setAdapter(getAdapter(relationshipStatusArrayList));
        relationshipStatusSpinner.setSelection(selectedPosition);
    }

    @Override
    public void showHeightNotSetError() {
        heightSpinner.requestFocus();
        showErrorToast(getString(2131689913));
    }

    @Override
    public void showRelationshipStatusNotSelectedError() {
        relationshipStatusSpinner.requestFocus();
        showErrorToast(getString(2131689922));
    }

    @Override
    public void showCityNotSelectedError() {
        cityTextView.requestFocus();
        showErrorToast(getString(2131690395));
    }

    private void onNextPressed() {
        // getSelectedItemPosition returns -1 when nothing is selected, and the presenter rejects
        // that the same way as 0.
        fewBasicsPresenter.onNextClick(heightSpinner.getSelectedItemPosition(), relationshipStatusSpinner.getSelectedItemPosition());
    }

    @Override
    public int layoutResource() {
        return 2131427635;
    }

}
