/*
 * Hosts one of three login screens, chosen by an integer type in the fragment arguments: 1 gives
 * the email login view, 2 the forgotten-password view with an email prefilled, and any other value
 * the mobile login view. Static factories write type, screen name and optional email into the
 * arguments, and onCreate reads them back. onCreateView and getBaseView both call
 * getViewBasedOnType, which builds a view once and returns it on later calls. Each call also sets
 * the status-bar color from the saved launch-screen value.
 */
package com.brivonex.android.v2.app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.commons.BaseFragment;
import com.brivonex.android.v2.app.commons.BaseView;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.app.login.email.EmailLoginViewImpl;
import com.brivonex.android.v2.app.login.email.forgetpswd.ForgetPswdViewImpl;
import com.brivonex.android.v2.app.login.mobile.MobileLoginView;
import com.brivonex.android.v2.app.login.mobile.MobileLoginViewImpl;
import com.brivonex.android.v2.utils.LaunchScreenHelper;

public class LoginFragment extends BaseFragment {

    /**
     * Set only through newForgotPswdInstance; null for other types.
     */
    String email;
    private int type;
    private MobileLoginView mobileLoginView;
    private String screenName;
    private BaseViewImpl emailView;

    public LoginFragment() {
    }

    /**
     * Type 5 is fixed for this entry point.
     */
    public static LoginFragment newPhoneVerificationInstance( String screenName) {
        // Type 5 has no branch of its own in getViewBasedOnType, so it falls through to the mobile
        // login view.
        return newInstance(5, screenName);
    }

    /**
     * Type 1, the email login screen; LoginActivity.insertRegistrationHomeFragment shows it.
     */
    public static LoginFragment newEmailLoginInstance() {
        return newInstance(1, null);
    }

    /**
     * Type 2, the forgotten-password screen with email prefilled; LoginActivity.insertForgotPswdFragment shows it.
     */
    public static LoginFragment newForgotPswdInstance(String email) {
        LoginFragment fragment = newInstance(2, null);
        // getArguments is non-null here because newInstance has just set the Bundle; the key is
        // added to that same Bundle.
        fragment.getArguments().putString("email", email);
        return fragment;
    }

    private static LoginFragment newInstance(int type, String screenName) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("screen_name", screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment is created without arguments, type stays 0 and the mobile view is used.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            email = getArguments().getString("email");
            screenName = getArguments().getString("screen_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return getViewBasedOnType();
    }

    private BaseViewImpl getViewBasedOnType() {
        LaunchScreenHelper launchScreenHelper = new LaunchScreenHelper(getContext());
        // Runs on every call, so both onCreateView and getBaseView reapply the status-bar color.
        setLaunchScreen(launchScreenHelper.getScreenSaved());
        if (type == 1 || type == 2) {
            if (emailView == null) {
                // The view is built only once; type 2 yields ForgetPswdViewImpl with the email
                // read in onCreate.
                emailView = type == 1 ? new EmailLoginViewImpl(this) : new ForgetPswdViewImpl(this, email);
            }
            return emailView;
        }
        if (mobileLoginView == null) {
            mobileLoginView = new MobileLoginViewImpl(this, "trust_builder",screenName);
        }
        // The field is typed as the interface, so it is cast back to MobileLoginViewImpl.
        return (MobileLoginViewImpl) mobileLoginView;
    }

    @Override
    public BaseView getBaseView() {
        return getViewBasedOnType();
    }

    private void setLaunchScreen(String screenType){
        // Only the values blue, jodi and white change the color; for any other saved value, for
        // example "dark", no case matches and the status bar is left as is.
        switch (screenType){
            case "blue":
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.launch_screen_blue));
                break;
            case "jodi":
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                break;
            case "white":
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                break;
        }
    }

}
