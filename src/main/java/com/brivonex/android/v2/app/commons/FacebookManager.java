/*
 * Runs Facebook login for either a fragment or an activity and reports the result to a
 * FbManagerListener. The constructor creates a CallbackManager and registers this object on the
 * shared LoginManager. doFacebookLogin then starts login with Constants.FACEBOOK_READ_PERMISSIONS.
 * The host must forward its onActivityResult here so the CallbackManager can route the outcome to
 * onSuccess, onCancel or onError.
 */
package com.brivonex.android.v2.app.commons;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.brivonex.android.app.json.Constants;

public class FacebookManager implements FacebookCallback<LoginResult> {

    /**
     * This must be non-null, since each callback calls equalsIgnoreCase on it.
     */
    private final String source;
    private CallbackManager callbackManager;

    private Fragment fragment;
    private Activity activity;
    private boolean isFragment;
    private final FbManagerListener fbManagerListener;

    public static FacebookManager newInstance(Activity activity, Fragment fragment, boolean isFragment, FbManagerListener fbManagerListener, String source) {
        // isFragment picks which host is kept; the other argument is ignored and may be null.
        return isFragment ?
                new FacebookManager(fragment, fbManagerListener, source) :
                new FacebookManager(activity, fbManagerListener, source);
    }

    private FacebookManager(Fragment fragment, FbManagerListener fbManagerListener, String source) {
        this.fragment = fragment;
        isFragment = true;
        this.fbManagerListener = fbManagerListener;
        this.source = source;
        init();
    }

    private FacebookManager(Activity activity, FbManagerListener fbManagerListener, String source) {
        this.activity = activity;
        this.fbManagerListener = fbManagerListener;
        this.source = source;
        init();
    }

    private void init() {
        callbackManager = CallbackManager.Factory.create();
        // Results reach this callback only through callbackManager, so onActivityResult below must
        // be wired in.
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    public void doFacebookLogin() {
        if (isFragment) {
            // The fragment overload makes the login result return to the fragment's
            // onActivityResult rather than the activity's.
            LoginManager.getInstance().logInWithReadPermissions(fragment, Constants.FACEBOOK_READ_PERMISSIONS);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(activity, Constants.FACEBOOK_READ_PERMISSIONS);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity or fragment must call this from its own onActivityResult, or no
        // callback ever fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onSuccess(LoginResult loginResult) {
        if (source.equalsIgnoreCase("login")) {
        }
        // The listener receives only the access token string.
        fbManagerListener.onSuccess(loginResult.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        if (source.equalsIgnoreCase("login")) {
        }
        // Logging out clears any Facebook session left from this attempt before the listener is
        // told.
        LoginManager.getInstance().logOut();
        fbManagerListener.onCancel();

    }

    @Override
    public void onError(FacebookException e) {
        if (source.equalsIgnoreCase("login")) {
        }
        // Logging out clears any Facebook session left from this attempt before the listener is
        // told.
        LoginManager.getInstance().logOut();
        fbManagerListener.onError(e);
    }

    public interface FbManagerListener {
        void onSuccess(String token);
        void onCancel();
        void onError(FacebookException error);
    }
}
