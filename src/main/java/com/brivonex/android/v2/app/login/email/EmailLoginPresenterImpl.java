/*
 * Drives the login screen. It validates email credentials, calls the server, and hands the
 * logged-in user to the hosting LoginActivity. A FacebookManager created in setEmailLoginView runs
 * Facebook sign-in and calls back into onSuccess, onCancel or onError. A Facebook token is then
 * exchanged for a User through the server. Each login path logs "start", then "success" or "fail",
 * through the analytics helper.
 */
package com.brivonex.android.v2.app.login.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.app.commons.FacebookManager;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.Utils;

public class EmailLoginPresenterImpl extends BasePresenterImpl implements FacebookManager.FbManagerListener,
        EmailLoginPresenter {

    private Activity activity;
    private Fragment fragment;
    private boolean isFragment;
    private EmailLoginView emailLoginView;
    private FacebookManager facebookManager;

    public EmailLoginPresenterImpl(Fragment fragment) {
        this.fragment = fragment;
        isFragment = true;
    }

    /**
     * Must run before onFacebookLoginClick or onLoginActivityResult, since it is the only place
     * facebookManager is created.
     */
    @Override
    public void setEmailLoginView(EmailLoginView emailLoginView) {
        this.emailLoginView = emailLoginView;
        setupFacebookCallback();
        getApp().getAnalytics().logEvent("Continue With Email Clicked", "Onboarding");
    }

    /**
     * Email is checked first, so when both inputs are invalid only the email error is shown;
     * either failure logs start followed by fail.
     */
    @Override
    public void onLoginClick(String email, String password) {
        emailLoginView.hideKeyBoard();
        analytics("email", "start");
        if (Utils.isInvalidEmail(email)) {
            emailLoginView.onInvalidEmail(getApp().getString(2131689895));
            analytics("email", "fail");

        } else if (Utils.isPasswordInvalid(password)) {
            emailLoginView.onInvalidPassword(getApp().getString(2131690438));
            analytics("email", "fail");
        } else {
            login(email, password);
        }
    }

    /**
     * With no connection no request is made; only a toast is shown and a fail event is logged.
     */
    private void login(String email, String password) {
        if (getApp().isInternetConnected()) {
            emailLoginView.showLoading();
            User.doEmailLogin(email, password, new NetworkInteractionListener<User>() {

                @Override
                public void onSuccess(User user) {
                    emailLoginView.hideLoading();
                    getLoginActivityInstance().onUserLoggedIn(user, "email");
                    analytics("email", "success");
                }

                @Override
                public void onFail(NetworkError error) {
                    emailLoginView.hideLoading();
                    emailLoginView.showErrorToast(error.message);
                    analytics("email", "fail");
                }
            });
        } else {
            emailLoginView.showNoInternetToast();
            analytics("email", "fail");
        }
    }

    @Override
    public void onForgotPasswordClick(String email) {
        emailLoginView.hideKeyBoard();
        getLoginActivityInstance().insertForgotPswdFragment(email);
    }

    /**
     * The loading indicator shown here is hidden in onCancel, in onError, or once the server
     * answers in onSuccess.
     */
    @Override
    public void onFacebookLoginClick() {
        analytics("facebook", "start");
        if (getApp().isInternetConnected()) {
            emailLoginView.showLoading();
            facebookManager.doFacebookLogin();
        } else {
            emailLoginView.showNoInternetToast();
            analytics("facebook", "fail");
        }
    }


    @Override
    public void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
        facebookManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called with the Facebook access token after a Facebook sign-in. On server failure it logs
     * out of Facebook so the next attempt starts from a fresh session.
     */
    @Override
    public void onSuccess(String accessToken) {
        User.doFacebookLogin(accessToken, new NetworkInteractionListener<User>() {
            @Override
            public void onSuccess(User user) {
                getLoginActivityInstance().onUserLoggedIn(user, "facebook");
                emailLoginView.hideLoading();
                analytics("facebook", "success");
            }

            @Override
            public void onFail(NetworkError networkError) {
                LoginManager.getInstance().logOut();
                emailLoginView.hideLoading();
                emailLoginView.showErrorToast(networkError.message);
                analytics("facebook", "fail");
            }
        });
    }

    @Override
    public void onCancel() {
        emailLoginView.hideLoading();
    }

    @Override
    public void onError(FacebookException error) {
        emailLoginView.hideLoading();
    }


    private void setupFacebookCallback() {
        facebookManager = FacebookManager.newInstance(activity, fragment, isFragment, this, "login");
    }

    /**
     * Casts the fragment's host activity, so it throws ClassCastException if the fragment is not
     * inside a LoginActivity.
     */
    private LoginActivity getLoginActivityInstance() {
        return (LoginActivity) (isFragment ? fragment.getActivity() : activity);
    }

    /**
     * For example, analytics("email", "fail") logs event "Login" with source=email and
     * status=fail, and logEvent adds Page Name=Welcome to the same bundle.
     */
    private void analytics(String source, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("status", status);
        getApp().getAnalytics().logEvent("Login", "Welcome", bundle);
    }
}
