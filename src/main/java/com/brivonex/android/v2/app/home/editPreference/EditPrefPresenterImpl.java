/*
 * Loads and saves the user's preference settings for one of two screens: the edit-preferences
 * fragment, through EditPreferenceView, or the suggestions fragment's smart-location section. Each
 * operation shows a loading state and runs an asynchronous EditPrefModel fetch or post with a
 * listener. On the callback it first returns early if the activity is destroyed or the screen is
 * no longer active or visible; otherwise it updates the UI or shows the error text from
 * ErrorHelper. Each constructor sets only one of the two screen fields, so the edit methods need
 * the first constructor and the smart-location methods need the second.
 */
package com.brivonex.android.v2.app.home.editPreference;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.EditPrefModel;
import com.brivonex.android.v2.utils.AlertDialogHelper;
import com.brivonex.android.v3.home.suggestions.ui.NewSuggestionsFragment;

public class EditPrefPresenterImpl {
    /**
     * Set only by the fragment constructor; null when built for the suggestions screen.
     */
    private EditPreferenceView view;
    private AppCompatActivity mActivity;
    /**
     * Set only by the suggestions constructor; null when built for the edit screen.
     */
    private NewSuggestionsFragment smartLocationFragment;

    /**
     * Starts the fetch at once, so the fragment must already be able to show loading and accept
     * data when it creates the presenter.
     */
    public EditPrefPresenterImpl(EditPrefFragment editPrefFragment, AppCompatActivity activity) {
        this.view = editPrefFragment;
        this.mActivity = activity;
        getPreferenceData();
    }

    /**
     * Unlike the other constructor this starts no request; the caller triggers loading through
     * enableSmartLocation.
     */
    public EditPrefPresenterImpl(NewSuggestionsFragment smartLocationFragment, AppCompatActivity mActivity) {
        this.smartLocationFragment = smartLocationFragment;
        this.mActivity = mActivity;
    }

    /**
     * Fetches the current preferences and gives them to the suggestions fragment; on failure it
     * shows the smart-location section along with the error message.
     */
    public void enableSmartLocation() {
        smartLocationFragment.showLoading();
        EditPrefModel.asModel(new ModelListener<EditPrefModel>() {
            @Override
            public void onResponse(EditPrefModel editPrefModel) {
                // The response can arrive after the user has left, so for a destroyed activity or
                // hidden fragment all UI work is skipped, including hiding the loader.
                if (mActivity.isDestroyed() || !smartLocationFragment.isVisible()) {
                    return;
                }
                smartLocationFragment.hideLoading();
                // A null model only hides the loader and sets no data.
                if (editPrefModel != null) {
                    smartLocationFragment.setSmartLocationData(editPrefModel);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                if (!mActivity.isDestroyed() && smartLocationFragment.isVisible()) {
                    smartLocationFragment.showSmartLocation();
                    smartLocationFragment.showError(ErrorHelper.getMsg(error));
                }
            }
        });


    }

    private void getPreferenceData() {
        view.showLoading();
        EditPrefModel.asModel(new ModelListener<EditPrefModel>() {
            @Override
            public void onResponse(EditPrefModel editPrefModel) {
                // isActive lets the screen decide when late results are dropped; when it is false
                // nothing is touched.
                if (mActivity.isDestroyed() || !view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (editPrefModel != null) {
                    // initPreferenceConfig receives the whole model before showData applies the
                    // individual values.
                    view.initPreferenceConfig(editPrefModel);
                    showData(editPrefModel);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && view.isActive()) {
                    view.hideLoading();
                    view.showError(ErrorHelper.getMsg(error));
                }
            }
        });


    }

    /**
     * Dispatches on the clicked view's id; unlisted ids do nothing. Only the continue button uses
     * editPrefModel, and savePreference dereferences it, so it must be non-null for that case.
     */
    public void onClick(View v, EditPrefModel editPrefModel) {
        switch (v.getId()) {
            case R.id.near_me:
                view.setNearMe();
                break;

            case R.id.city_not_matter:
                view.setCityNotMatter();
                break;

            case R.id.continue_btn:
                savePreference(editPrefModel);
                break;

            case R.id.profile_visibility_text:
                // Shows only an explanatory dialog with the stealth-mode text and an "Okay"
                // button; no request is sent.
                AlertDialogHelper.showDialog(mActivity, mActivity.getResources().getString(R.string.stealth_dialog_msg), "Okay");
                break;

        }
    }

    /**
     * Posts the edited model; on success it shows the localized success message, and the model
     * passed to onResponse is not read.
     */
    private void savePreference(EditPrefModel editPrefModel) {
        view.showLoading();
        new StringBuilder().append("savePreference called: ").append(editPrefModel.toJson().toString());
        editPrefModel.postModel(new ModelListener<EditPrefModel>() {
            @Override
            public void onResponse(EditPrefModel editPrefModel) {
                if (mActivity.isDestroyed() || !view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.saveSuccess(mActivity.getResources().getString(R.string.preferences_updated_successfully));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!mActivity.isDestroyed() && view.isActive()) {
                    view.hideLoading();
                    view.showError(ErrorHelper.getMsg(error));
                }
            }
        });
    }

    /**
     * A null model is ignored entirely, with no loading shown. On success the fragment gets
     * showProgress and then the success message; on error the smart-location section is shown with
     * the error.
     */
    public void saveSmartPrefernece(EditPrefModel editPref) {
        if (editPref != null) {
            new StringBuilder().append("save smart Preference called: ").append(editPref.toJson().toString());
            smartLocationFragment.showLoading();
            editPref.postModel(new ModelListener<EditPrefModel>() {
                @Override
                public void onResponse(EditPrefModel editPrefModel) {
                    if (mActivity.isDestroyed() || !smartLocationFragment.isVisible()) {
                        return;
                    }
                    smartLocationFragment.showProgress();
                    smartLocationFragment.saveSuccess(mActivity.getResources().getString(R.string.preferences_updated_successfully));
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!mActivity.isDestroyed() && smartLocationFragment.isVisible()) {
                        smartLocationFragment.showSmartLocation();
                        smartLocationFragment.showError(ErrorHelper.getMsg(error));
                    }
                }
            });
        }

    }

    /**
     * Copies five values from the model into the view: the age range first, then the nearby, NRI,
     * similar-profile and stealth-mode toggles.
     */
    private void showData(EditPrefModel editPrefModel) {
        view.setAgePreference(editPrefModel.startAge, editPrefModel.endAge);
        view.showNearBy(editPrefModel.showNearby);
        view.showNri(editPrefModel.showNri);
        view.showSimilarProfile(editPrefModel.showSimilar);
        view.switchStealthMode(editPrefModel.stealthMode);
    }


}
