/*
 * Runs the account deletion flow in one container. The reasons fragment reports a tapped reason by
 * view id; the activity keeps that view's text, pushes a details fragment for two of the reasons
 * and shows the delete button. Pressing delete joins the reason with the details fragment's
 * sub-reason and posts the model. Success hides the progress dialog, runs the logout actions and
 * finishes; failure shows the error as a toast. Backing out to the list clears the reason and
 * hides the button.
 */
package com.brivonex.android.app.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.app.fragments.DeleteAccountReasonsFragment;
import com.brivonex.android.app.fragments.DidntLikeItHereFragment;
import com.brivonex.android.app.fragments.FoundSomeSpecialFragment;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.DeleteAccountModel;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.ToastUtil;

/**
 * Delete account (started from Settings): the user picks a reason, adds its details, and the account is deleted
 * with that reason; the session then ends locally and the login screen opens.
 */
public class DeleteAccountActivity extends BaseActivity implements DeleteAccountReasonsFragment.OnDeleteAccountReasonsClickedListener {

    /**
     * Label text of the tapped reason; null until a reason is picked, and again after backing out
     * to the list.
     */
    private String mReason;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_account_activity);
        findViewById(R.id.delete_account_button).setOnClickListener(v -> deleteAccount());
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.delete_account_container, new DeleteAccountReasonsFragment()).commit();
        }
    }

    @Override
    public void onReasonClicked(int id) {
        // The reason is the view's label text, so the id must name a TextView in the current
        // layout.
        mReason = ((TextView) findViewById(id)).getText().toString();
        // Any other reason id gets no details fragment, and its text is sent alone.
        Fragment details = id == R.id.reason_found_someone ? new FoundSomeSpecialFragment()
                : id == R.id.reason_didnt_like ? new DidntLikeItHereFragment() : null;
        if (details != null) {
            // Kept on the back stack so back returns to the reason list.
            getSupportFragmentManager().beginTransaction().replace(R.id.delete_account_container, details).addToBackStack(null).commit();
        }
        findViewById(R.id.delete_account_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A count of zero means the reason list is showing again.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            mReason = null;
            findViewById(R.id.delete_account_button).setVisibility(View.GONE);
        }
    }

    private void deleteAccount() {
        Fragment details = getSupportFragmentManager().findFragmentById(R.id.delete_account_container);
        // When the reason list is still in the container, neither type matches and the sub-reason
        // stays null.
        String subReason = details instanceof FoundSomeSpecialFragment ? ((FoundSomeSpecialFragment) details).getSubReason()
                : details instanceof DidntLikeItHereFragment ? ((DidntLikeItHereFragment) details).getSubReason() : null;
        DeleteAccountModel model = new DeleteAccountModel();
        // With the reason "Found someone" and the sub-reason "here", the reason sent is "Found
        // someone: here".
        model.reason = subReason == null ? mReason : mReason + ": " + subReason;
        // The returned dialog is stored so the matching hide call dismisses it.
        mProgressDialog = UiUtils.showProgressBar(this, mProgressDialog);
        model.postModel(new ModelListener<DeleteAccountModel>() {
            @Override
            public void onResponse(DeleteAccountModel response) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                // Logout actions run before finish, so the local session ends before the screen
                // closes.
                User.doLogoutActions();
                finish();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                // The dialog closes and the screen stays open, so the user can press delete again.
                ToastUtil.error(DeleteAccountActivity.this, ErrorHelper.getMsg(error));
            }
        });
    }
}
