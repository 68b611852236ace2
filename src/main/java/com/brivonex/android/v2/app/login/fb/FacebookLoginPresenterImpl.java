/*
 * Drives the welcome screen's three sign-in routes and the referral panel. Facebook login goes
 * through a FacebookManager built in setFacebookLoginView, which reports back via onSuccess,
 * onCancel or onError; a token is then exchanged with User.doFacebookLogin. Phone sign-in starts
 * AccountKit through the hosting LoginActivity; the result arrives in onLoginActivityResult with
 * request code 1, is checked, and its authorization code is exchanged with User.doAccountKitLogin.
 * Both successful exchanges hand the User to LoginActivity.onUserLoggedIn, and each stage logs a
 * Login analytics event with source and status. setFacebookLoginView must run before any click or
 * result, since it creates the manager and resets the in-progress flag.
 */
package com.brivonex.android.v2.app.login.fb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.login.LoginManager;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.app.commons.FacebookManager;
import com.brivonex.android.v2.data.NetworkInteractionListener;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.User;

public class FacebookLoginPresenterImpl extends BasePresenterImpl implements FacebookManager.FbManagerListener, FacebookLoginPresenter {

    private Activity activity;

    /**
     * True if fragment object is specified, false if activity object is specified
     */
    private boolean isFragment;
    private Fragment fragment;

    private FacebookLoginView facebookLoginView;
    private FacebookManager facebookManager;
    /**
     * Guards against starting a second AccountKit flow while one is open; it is set on the phone
     * click and cleared on every outcome of the result check or the server login.
     */
    private boolean isAccountKitCallInProgress;

    public FacebookLoginPresenterImpl(Fragment fragment) {
        this.fragment = fragment;
        this.isFragment = true;
    }

    @Override
    public void setFacebookLoginView(FacebookLoginView facebookLoginView) {
        this.facebookLoginView = facebookLoginView;
        isAccountKitCallInProgress = false;
        setupFacebookCallback();
    }

    @Override
    public void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 1 are parsed as AccountKit results; all others are passed to
        // FacebookManager.
        if (requestCode == 1) {
            AccountKitLoginResult loginResult = AccountKit
                    .loginResultWithIntent(data);
            handleAccountKitLoginResult(loginResult);
        } else {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReferralCodeClicked() {
        // Records in app state that the referral panel is open; hideReferralView clears it again.
        getApp().getAppState().setReferralVisible(true);
        facebookLoginView.showReferralView();
        getApp().getAnalytics().logEvent("Referral Clicked", "Welcome");
    }

    private void handleAccountKitLoginResult(AccountKitLoginResult loginResult) {
        String toastMessage;
        // The start event is logged when the result arrives, before its outcome is known.
        analytics("mobile", "start");
        // Checks run in order: missing or cancelled, then error, then missing code. Each failure
        // hides loading, clears the flag and logs fail, and only a usable code goes on to the
        // server.
        if (loginResult == null || loginResult.wasCancelled()) {
            isAccountKitCallInProgress = false;
            facebookLoginView.hideLoading();
            toastMessage = getActivityInstance().getResources().getString(2131690178);
            analytics("mobile", "fail");
        } else if (loginResult.getError() != null) {
            facebookLoginView.hideLoading();
            isAccountKitCallInProgress = false;
            toastMessage = loginResult.getError().getErrorType().getMessage();
            analytics("mobile", "fail");
        } else if (loginResult.getAuthorizationCode() == null) {
            facebookLoginView.hideLoading();
            isAccountKitCallInProgress = false;
            toastMessage = getActivityInstance().getResources().getString(2131689924);
            analytics("mobile", "fail");
        } else {
            // Loading and the in-progress flag stay on here until loginAccountKit's callback
            // clears them.
            toastMessage = getActivityInstance().getResources().getString(2131690391);
            Log.d("DialogDescriptor", "handleAccountKitLoginResult: doing account kit");
            loginAccountKit(loginResult.getAuthorizationCode());
        }
        // Each branch assigns toastMessage, so a toast appears on every path, including the one
        // that proceeds to login.
        facebookLoginView.showLongToast(toastMessage);
    }

    private void loginAccountKit(final String authorizationCode) {
        User.doAccountKitLogin(authorizationCode, new NetworkInteractionListener<User>() {
            @Override
            public void onSuccess(User user) {
                isAccountKitCallInProgress = false;
                facebookLoginView.hideLoading();
                getLoginActivityInstance().onUserLoggedIn(user, "mobile");
                analytics("mobile", "success");
            }

            @Override
            public void onFail(NetworkError e) {
                isAccountKitCallInProgress = false;
                facebookLoginView.hideLoading();
                facebookLoginView.showErrorToast(e.message);
                analytics("mobile", "fail");
            }
        });
    }

    private void setupFacebookCallback() {
        // Registers this presenter as the FbManagerListener, so Facebook outcomes arrive in
        // onSuccess, onCancel and onError.
        facebookManager = FacebookManager.newInstance(activity, fragment, isFragment, this, "login");
    }

    @Override
    public void onFacebookLoginClick() {
        analytics("facebook", "start");
        if (getApp().isInternetConnected()) {
            // Loading is shown after the login is started, disabling the options until a callback
            // hides it.
            facebookManager.doFacebookLogin();
            facebookLoginView.showLoading();
        } else {
            facebookLoginView.showNoInternetToast();
            analytics("facebook", "fail");
        }
    }

    private void onFbTokenFetchSuccess(String accessToken) {
        User.doFacebookLogin(accessToken, new NetworkInteractionListener<User>() {
            @Override
            public void onSuccess(User user) {
                facebookLoginView.hideLoading();
                getLoginActivityInstance().onUserLoggedIn(user, "facebook");
                analytics("facebook", "success");
            }

            @Override
            public void onFail(NetworkError e) {
                // Logging out of the Facebook SDK after the server rejects the token keeps the
                // next attempt from reusing the current Facebook access token.
                LoginManager.getInstance().logOut();
                facebookLoginView.hideLoading();
                facebookLoginView.showErrorToast(e.message);
                analytics("facebook", "fail");
            }
        });
    }

    @Override
    public void onSuccess(String accessToken) {
        onFbTokenFetchSuccess(accessToken);
    }

    @Override
    public void onCancel() {
        // Cancel and error only hide loading; no toast and no fail event are produced for them.
        facebookLoginView.hideLoading();
    }

    @Override
    public void onError(FacebookException exception) {
        facebookLoginView.hideLoading();
    }

    @Override
    public void onRegisterViaPhoneClick() {
        hideReferralView();
        Log.d("DialogDescriptor", "onRegisterViaPhoneClick: btn clicked");
        getApp().getAnalytics().logEvent("Continue With Number Clicked", "Onboarding");
        // Starts only when online and no AccountKit flow is open; a tap while one is in progress
        // does nothing, and the toast is shown only when offline.
        if (getApp().isInternetConnected() && !isAccountKitCallInProgress) {
            facebookLoginView.showLoading();
            isAccountKitCallInProgress = true;
            getLoginActivityInstance().startFbAccountKitLogin();
        } else if (!getApp().isInternetConnected()) {
            facebookLoginView.showNoInternetToast();
        }
    }

    @Override
    public void onLoginViaEmailClick() {
        hideReferralView();
        // The email route makes no connectivity check before handing off to LoginActivity.
        getLoginActivityInstance().insertRegistrationHomeFragment();
    }

    private Activity getActivityInstance() {
        return isFragment ? fragment.getActivity() : activity;
    }

    private void hideReferralView() {
        facebookLoginView.hideReferralView();
        getApp().getAppState().setReferralVisible(false);
    }

    private LoginActivity getLoginActivityInstance() {
        return (LoginActivity) (isFragment ? fragment.getActivity() : activity);
    }

    /**
     * Sends event "Login" with "Welcome" and a bundle of source and status; for example
     * analytics("mobile", "fail") sends source=mobile and status=fail.
     */
    private void analytics(String key, String value) {
        Bundle params = new Bundle();
        params.putString("source", key);
        params.putString("status", value);
        getApp().getAnalytics().logEvent("Login", "Welcome", params);
    }
}
