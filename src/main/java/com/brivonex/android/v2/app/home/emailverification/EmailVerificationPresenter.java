/*
 * Decides what each click in the email verification dialog does and runs the verification request.
 * The close and okay buttons dismiss the dialog, and a tap on the email field shows its cursor.
 * Verify checks the address first: a valid one starts a request and hides the error line, while an
 * invalid one shows the error. On success the request posts an EmailVerifyEvent and switches the
 * dialog to its confirmation panel. On failure it shows a toast with the error message. Both
 * callbacks do nothing if the dialog is no longer added.
 */
package com.brivonex.android.v2.app.home.emailverification;

import android.view.View;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.base.EmailVerifyEvent;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.VerifyEmail;
import com.brivonex.android.v2.utils.Utils;

public class EmailVerificationPresenter {

    private EmailVerificationDialog emailVerificationView;

    public EmailVerificationPresenter(EmailVerificationDialog emailVerificationView) {
        this.emailVerificationView = emailVerificationView;
    }

    /**
     * strEmail is the trimmed field text. Only the verify case uses it.
     */
    public void onClick(View view, String strEmail) {

        switch (view.getId()) {
            case R.id.email:
                emailVerificationView.showCursorOnEmail();
                break;
            case R.id.cross_button:
                emailVerificationView.dismissDialog();
                break;
            case R.id.cross_button_two:
                emailVerificationView.dismissDialog();
                break;
            case R.id.verify:
                // A request starts only for an address that Utils.isInvalidEmail rejects as
                // invalid. Otherwise nothing is sent and the error line appears.
                if (!Utils.isInvalidEmail(strEmail)) {
                    verifyEmailAddress(strEmail);
                    emailVerificationView.hideEmailInvalid();
                } else
                    emailVerificationView.showEmailInvalid();
                break;
            case R.id.okay:
                emailVerificationView.dismissDialog();
                break;
            default:
                break;
        }
    }

    private void verifyEmailAddress(String email) {
        // Loading is shown before posting so the bar covers the wait. Each callback hides it
        // again, but only while the dialog is still added.
        emailVerificationView.showLoading();

        VerifyEmail verifyEmail = new VerifyEmail();
        verifyEmail.email = email;
        verifyEmail.postModel(new ModelListener<VerifyEmail>() {
            @Override
            public void onResponse(final VerifyEmail verifyEmail) {

                // The response can arrive after the dialog was dismissed and its views unbound.
                // Checking isActive avoids touching null view fields.
                if (emailVerificationView.isActive()) {
                    emailVerificationView.hideLoading();
                    EmailVerifyEvent event = new EmailVerifyEvent();
                    // The event carries the email from the response model, not the typed text.
                    event.setEmail(verifyEmail.email);
                    event.setEventValues(Boolean.TRUE);
                    event.postEvent();
                    emailVerificationView.showContentAfterVerification();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (emailVerificationView.isActive()) {
                    emailVerificationView.hideLoading();
                    emailVerificationView.showError(ErrorHelper.getMsg(volleyError));
                }
            }
        });
    }
}
