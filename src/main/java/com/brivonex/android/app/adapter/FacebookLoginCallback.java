/*
 * Handles the result of a Facebook login started by login() and checks whether the user declined
 * the birthday or photos read permission. Results go back to the caller through
 * FacebookLoginCallbackInterface. When a required permission was declined, it shows either an
 * in-layout panel (birthday) or a confirm dialog (photos). Both offer to start the login again
 * with this same object as the callback. Cancel and error both log out, show the same denial
 * message and report onFail. The HTML strings for the panel are built once in the constructor from
 * resources.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.utility.AlertsHandler;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    private final Activity aActivity;
    private final CallbackManager callbackManager;
    private final FacebookLoginCallbackInterface callbackInterface;
    private final String trkActivity;
    private String mCentralBirthdayString;
    private String mHeaderText1;
    private String mHeaderBirthdayString;
    private String mHeaderText2;
    private String mFacebookString;
    private String mBrivoNexString;
    private String mCentralText1;
    private String mCentralText2;
    /**
     * When true, a declined permission of that kind blocks onLogin and offers a retry instead.
     */
    private boolean forceBirthday = false;
    private boolean forcePhotos = false;

    public FacebookLoginCallback(Activity activity,
                                 CallbackManager callbackManager,
                                 FacebookLoginCallbackInterface callbackInterface,
                                 boolean forceBirthday,
                                 boolean forcePhotos, String trkActivity) {
        this.aActivity = activity;
        this.callbackManager = callbackManager;
        this.callbackInterface = callbackInterface;
        this.forceBirthday = forceBirthday;
        this.forcePhotos = forcePhotos;
        this.trkActivity = trkActivity;
        initializeStrings();
    }

    private void initializeStrings() {
        // These tags are rendered by Html.fromHtml in onSuccess; the central birthday text is
        // forced to black, while the header version keeps the view's text colour.
        mCentralBirthdayString = "<b>" + "<font color=\"black\">" + aActivity.getResources().getString(R.string.your_birthday) + "</font>" + "</b>";
        mHeaderBirthdayString = "<b>" + aActivity.getResources().getString(R.string.your_birthday) + "</b>";
        mFacebookString = "<b>" + aActivity.getResources().getString(R.string.facebook_birthday_caps) + "</b>";
        mBrivoNexString = "<b>" + aActivity.getResources().getString(R.string.brivonex_perm_caps) + "</b>";
        mHeaderText1 = aActivity.getResources().getString(R.string.permission_header1);
        mHeaderText2 = aActivity.getResources().getString(R.string.permission_header2);
        mCentralText1 = aActivity.getResources().getString(R.string.permission_central1);
        mCentralText2 = aActivity.getResources().getString(R.string.permission_central2);
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // Declined permissions are read from the returned token, so a login can succeed while
        // still lacking either permission.
        boolean isDontUseBirthdayChecked = (loginResult.getAccessToken().getDeclinedPermissions().contains("user_birthday"));
        boolean isDontUsePhotosChecked = (loginResult.getAccessToken().getDeclinedPermissions().contains("user_photos"));

        // Optional panel in the host layout; if it is absent, the birthday case only reports
        // onFail and offers no retry from here.
        final View view = aActivity.findViewById(R.id.virtual_header_view);
        // Birthday is checked first, so when both are forced and both declined, only the birthday
        // panel is shown.
        if (forceBirthday && isDontUseBirthdayChecked) {

            BrivoNexTrackEvent.trackEvent(aActivity, trkActivity, "fb_birthday_permission_shown", 0, null, null);
            // onFail fires before the panel appears; tapping the give button then calls onRetry
            // and starts a new login, whose result comes back to onSuccess.
            callbackInterface.onFail();

            if (view != null) {
                view.setVisibility(View.VISIBLE);

                TextView headerText = (TextView) view.findViewById(R.id.permission_text_top);
                headerText.setText(Html.fromHtml(mHeaderText1 + " " + mHeaderBirthdayString + " " + mHeaderText2 + " " + mFacebookString));
                TextView centralText = (TextView) view.findViewById(R.id.permission_text_central);
                centralText.setText(Html.fromHtml(mBrivoNexString + " " + mCentralText1 + " " + mCentralBirthdayString + mCentralText2));
                view.findViewById(R.id.fb_permission_give_button).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callbackInterface.onRetry();
                                login();
                            }
                        }
                );

                view.findViewById(R.id.fb_permission_cancel_button).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callbackInterface.onFail();
                                // Cancel reports onFail again for the same attempt, then hides the
                                // panel.
                                view.setVisibility(View.GONE);
                            }
                        }
                );
            }
        } else if (forcePhotos && isDontUsePhotosChecked) {

            // OK starts a fresh login with this object as the callback; the negative choice
            // reports onFail. No tracking event is sent in this branch.
            AlertsHandler.showConfirmDialog(aActivity, R.string.facebook_login_photo_permission_title, R.string.facebook_login_photo_permission_content, R.string.ok_button_text, new ConfirmDialogInterface() {
                @Override
                public void onPositiveButtonSelected() {
                    login();
                }

                @Override
                public void onNegativeButtonSelected() {
                    callbackInterface.onFail();
                }
            });

        } else {
            // Reached when no forced permission was declined; the declined flags are still passed
            // on so the caller can react to a permission it did not require.
            callbackInterface.onLogin(loginResult.getAccessToken().getToken(), isDontUseBirthdayChecked, isDontUsePhotosChecked);

            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCancel() {

        // Logs out so that a later attempt does not reuse the current login state.
        logout();

        AlertsHandler.showMessage(aActivity, R.string.facebook_login_denied);

        callbackInterface.onFail();
    }

    @Override
    public void onError(FacebookException error) {

        AlertsHandler.showMessage(aActivity, R.string.facebook_login_denied);

        logout();

        callbackInterface.onFail();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    public void login() {
        // Registers this object on every call, so each retry routes its result here again. The
        // CallbackManager must be fed the activity result for these callbacks to fire.
        LoginManager.getInstance().registerCallback(callbackManager, this);
        LoginManager.getInstance().logInWithReadPermissions(aActivity,
                Constants.FACEBOOK_READ_PERMISSIONS);
    }

    /**
     * onLogin carries the access token string and which permissions were declined. In the birthday
     * path onFail can be called more than once per attempt, and onRetry always comes just before a
     * new login.
     */
    public interface FacebookLoginCallbackInterface {

        void onLogin(String token, boolean isBirthdayDeclined, boolean isPhotosDeclined);

        void onFail();

        void onRetry();
    }

}
