/*
 * Lets the user pick another way to raise trust: email, Facebook, or going back. Email swaps in
 * EmailTrustFragment inside the activity's fragment_container. Facebook starts a Facebook login.
 * Its result comes back through onActivityResult to a lazily made FacebookManager, which calls
 * onSuccess with the access token. onSuccess posts a FacebookVerify request. On a non-null reply
 * it stores the returned user, reopens TrustBuilder and finishes the activity. Back also reopens
 * TrustBuilder and finishes.
 */
package com.brivonex.android.v2.app.trustbuilder.otheroptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.FacebookVerify;
import com.brivonex.android.v2.app.commons.FacebookManager;
import com.brivonex.android.v2.app.newonboarding.utils.Helper;
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder;
import com.brivonex.android.v2.utils.ToastUtil;

public class OtherOptionFragment extends Fragment implements View.OnClickListener, FacebookManager.FbManagerListener {

    /**
     * Filled by initView from the inflated layout. They stay null until onCreateView runs.
     */
    RelativeLayout rrFacebook;
    RelativeLayout rrEmail;
    ImageView ivBack;

    public OtherOptionFragment() {
    }

    /**
     * Created on the first onActivityResult, not when the view is created.
     */
    private FacebookManager facebookManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_other_options, container, false);
        // initView must run before initClickListners. Otherwise setOnClickListener is called on
        // null fields.
        initView(inflate);
        initClickListners();
        return inflate;
    }

    private void initClickListners() {
        rrEmail.setOnClickListener(this);
        rrFacebook.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void initView(View inflate) {
        rrFacebook = inflate.findViewById(R.id.rrFbContainer);
        rrEmail = inflate.findViewById(R.id.rrEmailContainer);
        ivBack = inflate.findViewById(R.id.ivBack);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rrEmailContainer:
                Bundle bundle = new Bundle();
                // Passes the flag on only when the caller supplied it as a non-null string.
                // Otherwise EmailTrustFragment gets an empty bundle.
                if (getArguments() != null && getArguments().getString("verifyEmailByTrustBuilder") != null) {
                    bundle.putString("verifyEmailByTrustBuilder", getArguments().getString("verifyEmailByTrustBuilder"));
                }
                Analytics.trustScoreOthersSelected("email");
                EmailTrustFragment fragment = new EmailTrustFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                // The back stack entry lets the system back action return to this list of options
                // instead of leaving the activity.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.rrFbContainer:
                Analytics.trustScoreOthersSelected("fb");
                // Passing this fragment makes the login result arrive in this fragment's
                // onActivityResult. That is where FacebookManager picks it up and calls onSuccess.
                LoginManager.getInstance().logInWithReadPermissions(this, Constants.FACEBOOK_READ_PERMISSIONS);
                break;
            case R.id.ivBack:
                // Opens TrustBuilder again and then finishes the hosting activity, so this screen
                // is not left beneath it.
                TrustBuilder.startTrustBuilder(getActivity(), true, false);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onSuccess(String accessToken) {
        // A blocking dialog stays up until one of the request callbacks hides it.
        Helper.showAlertDialog(getActivity(), "");
        FacebookVerify mFacebookVerify = new FacebookVerify();
        mFacebookVerify.accessToken = accessToken;
        Logr.d(OtherOptionFragment.class.getSimpleName(), "onLogin");
        // postModel is asynchronous, so the rest of onSuccess returns before either callback runs.
        mFacebookVerify.postModel(new ModelListener<FacebookVerify>() {
            @Override
            public void onResponse(FacebookVerify model) {
                Helper.hideAlertDialog();
                // The user may have left this screen while the request was pending.
                if (!isAdded()) return;
                // A null reply only hides the dialog. The screen stays open with nothing tracked
                // or stored.
                if (model != null) {
                    Analytics.trustScoreOthersVerified("fb");
                    Logr.d(OtherOptionFragment.class.getSimpleName(), "onLogin onResponse: " + model.toJson());
                    ToastUtil.success(getActivity(), getResources().getString(R.string.verified));
                    TrustBuilder.startTrustBuilder(getActivity(), true, false);
                    // Saves the user from the reply into the app-wide state, so later screens see
                    // the updated trust data.
                    BrivoNexApplication.getInstance().getAppState().setUser(model.user);
                    Analytics.track("trust_score_fb_verified");
                    getActivity().finish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog closes and the server's message is shown. The screen stays
                // open, so the user can try again.
                Helper.hideAlertDialog();
                ToastUtil.error(getActivity(), ErrorHelper.getMsg(error));
                Logr.d(OtherOptionFragment.class.getSimpleName(), "onLogin onErrorResponse: " + ErrorHelper.getMsg(error));
                Analytics.track("trust_score_fb_failed");
            }
        });
    }

    /**
     * A cancelled login leaves the screen as it is, with no message.
     */
    @Override
    public void onCancel() {

    }

    /**
     * A Facebook error is ignored here. No toast is shown and nothing is tracked.
     */
    @Override
    public void onError(FacebookException e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logr.d(OtherOptionFragment.class.getSimpleName(), "onActivityResult: ");
        // Builds the manager on first use, so the first login result still has a handler.
        if (facebookManager == null) {
            setupFacebookCallback();
        }
        // The result is handed to FacebookManager before super, so the login callback is processed
        // on this first pass.
        facebookManager.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void setupFacebookCallback() {
        facebookManager = FacebookManager.newInstance(getActivity(), null, false, this, "trust_score");
    }

}
