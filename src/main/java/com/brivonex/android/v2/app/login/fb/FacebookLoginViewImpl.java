/*
 * Renders the welcome login screen and forwards its input to a FacebookLoginPresenterImpl built
 * from the host fragment. On attach, it hands itself to the presenter, wires the four option views
 * to onClick, and renders the terms text as HTML with tappable links. Activity results reach the
 * presenter through onResult, and the loading state disables all four options while a login runs.
 * Between onStart and onStop, a local broadcast receiver forwards back-press events to the
 * embedded referral view.
 */
package com.brivonex.android.v2.app.login.fb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.app.referral.ReferralView;
import com.brivonex.android.v2.app.referral.ReferralViewImpl;

public class FacebookLoginViewImpl extends BaseViewImpl implements View.OnClickListener, FacebookLoginView {

    @BindView(R.id.progress_bar)
    View progressBar;

    @BindView(R.id.fb_login)
    Button fbLoginImgView;

    @BindView(R.id.register_via_phone)
    View registerViaPhoneView;

    @BindView(R.id.login_via_email)
    View loginViaEmailView;

    @BindView(R.id.referral_code)
    View referralCodeView;

    @BindView(R.id.termsText)
    TextView termsTextView;

    private FacebookLoginPresenter facebookLoginPresenter;

    /**
     * The action in the switch must match the IntentFilter used in onStart, or the event is
     * filtered out before onReceive.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.brivonex.application.TM_BACK_PRESS":
                    referralView.onBackPressedEventReceived();
                    break;
            }
        }
    };
    private ReferralView referralView;
    private boolean isFragment = true;

    public FacebookLoginViewImpl(Fragment mFragment) {
        super(mFragment.getContext());
        // Looks up the embedded referral panel by id; the presenter's show and hide requests go
        // through it.
        this.referralView = (ReferralViewImpl) findViewById(R.id.include);
        this.isFragment = true;
        // The presenter is created here but receives this view only in onAttachToWindow, which is
        // also where clicks are wired.
        facebookLoginPresenter = new FacebookLoginPresenterImpl(mFragment);
    }

    @Override
    protected void onAttachToWindow() {
        facebookLoginPresenter.setFacebookLoginView(this);
        fbLoginImgView.setOnClickListener(this);
        registerViaPhoneView.setOnClickListener(this);
        loginViaEmailView.setOnClickListener(this);
        referralCodeView.setOnClickListener(this);
        // Html.fromHtml turns the string resource's markup into spans, and LinkMovementMethod
        // makes its links respond to taps.
        termsTextView.setText(Html.fromHtml(getString(2131690666)));
        termsTextView.setMovementMethod(new LinkMovementMethod());
    }

    @Override
    public void onStart() {
        // Paired with onStop so the receiver is not left registered while the screen is stopped.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("com.brivonex.application.TM_BACK_PRESS"));
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public int layoutResource() {
        return 2131427579;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded; the presenter separates AccountKit results from
        // Facebook results by request code.
        facebookLoginPresenter.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by id; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.fb_login:
                onFacebookSelected();
                break;
            case R.id.register_via_phone:
                onRegisterViaNumberSelected();
                break;
            case R.id.login_via_email:
                onLoginViaEmailClick();
                break;
            case R.id.referral_code:
                onHaveReferralCodeClicked();
                break;

        }
    }

    private void onRegisterViaNumberSelected() {
        Log.d("DialogDescriptor", "onRegisterViaNumberSelected: btn clicked");
        facebookLoginPresenter.onRegisterViaPhoneClick();
    }

    private void onFacebookSelected() {
        facebookLoginPresenter.onFacebookLoginClick();
    }

    private void onLoginViaEmailClick() {
        facebookLoginPresenter.onLoginViaEmailClick();
    }

    private void onHaveReferralCodeClicked() {
        facebookLoginPresenter.onReferralCodeClicked();
    }

    @Override
    public void showReferralView() {
        referralView.showView();
    }

    @Override
    public void hideReferralView() {
        referralView.hideView();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Disables all four options while loading so a second login cannot be started from them;
        // hideLoading re-enables them.
        toggleViewState(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        toggleViewState(true);
    }

    private void toggleViewState(boolean toggle) {
        fbLoginImgView.setEnabled(toggle);
        registerViaPhoneView.setEnabled(toggle);
        loginViaEmailView.setEnabled(toggle);
        referralCodeView.setEnabled(toggle);
    }

}
