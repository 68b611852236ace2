/*
 * Handles a forgot-password submission. The view passes the trimmed email to onForgetPswdClick,
 * which hides the keyboard. It then either reports an invalid address back to the view or, when a
 * connection is available, shows loading and calls User.doForgetPassword. Both network callbacks
 * hide loading and then open a one-button ConfirmationDialog: after success, dismissing it
 * triggers back navigation on the hosting LoginActivity, and after failure it only shows the
 * server message. setForgetPswdView must be called before any click, since every path dereferences
 * the view field.
 */
package com.brivonex.android.v2.app.login.email.forgetpswd;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.app.confirmation.ConfirmationDialog;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.DialogDescriptor;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.Utils;

public class ForgetPswdPresenterImpl extends BasePresenterImpl implements ForgetPswdPresenter {

    private AppCompatActivity activity;
    ForgetPswdView forgetPswdView;
    private Fragment fragment;
    /**
     * Selects whether the fragment or the activity field supplies the FragmentManager and
     * LoginActivity; the only constructor sets it to true.
     */
    private boolean isFragment;

    public ForgetPswdPresenterImpl(Fragment fragment) {
        this.fragment = fragment;
        this.isFragment = true;
    }

    @Override
    public void setForgetPswdView(ForgetPswdView forgetPswdView) {
        this.forgetPswdView = forgetPswdView;
    }

    @Override
    public void onForgetPswdClick(String forgotPasswordEmail) {
        forgetPswdView.hideKeyBoard();
        if (Utils.isInvalidEmail(forgotPasswordEmail)) {
            // The error text comes from an app string resource and is shown by the view on the
            // email field.
            forgetPswdView.onInvalidEmail(getApp().getString(2131689895));
        } else {
            forgotPasswordRequest(forgotPasswordEmail);
        }
    }

    private void forgotPasswordRequest(final String emailId) {
        if (getApp().isInternetConnected()) {
            forgetPswdView.showLoading();

            // The request is sent only when the email passed the check in onForgetPswdClick and
            // the device is online.
            User.doForgetPassword(emailId, new NetworkInteractionListener<Object>() {
                @Override
                public void onSuccess(Object result) {
                    forgetPswdView.hideLoading();

                    showDialog(getApp().getString(2131689823),
                            () -> getLoginActivityInstance().onBackPressed());
                }

                @Override
                public void onFail(NetworkError error) {
                    forgetPswdView.hideLoading();

                    // Empty handler: dismissing the error dialog does nothing more, so the user
                    // stays on this screen and can retry.
                    showDialog(error.message, () -> {
                    });
                }
            });
        } else {
            // Offline, no request is made and loading is never shown.
            forgetPswdView.showNoInternetToast();
        }
    }

    final void showDialog(String message, DialogDescriptor.ActionHandler actionHandler) {
        DialogDescriptor descriptor = new DialogDescriptor.Builder()
                .setMessage(message)
                .setOneBtn(true)
                .setPositiveBtnText(getApp().getString(2131690331))
                .setDismissalActionHandler(actionHandler)
                .build();

        ConfirmationDialog.open(getCorrespondingFragmentManager(), descriptor);
    }

    private FragmentManager getCorrespondingFragmentManager() {
        return isFragment ? fragment.getFragmentManager() : activity.getSupportFragmentManager();
    }

    final LoginActivity getLoginActivityInstance() {
        return (LoginActivity) (isFragment ? fragment.getActivity() : activity);
    }

}
