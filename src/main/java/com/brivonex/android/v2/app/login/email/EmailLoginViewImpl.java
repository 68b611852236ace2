/*
 * Login screen view built for a fragment. Bound widgets report clicks to onClick, which reads the
 * fields and forwards to the EmailLoginPresenter. The presenter calls back through the
 * EmailLoginView methods to show errors and loading. Activity results are passed through so the
 * presenter's Facebook flow can finish.
 */
package com.brivonex.android.v2.app.login.email;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;

public class EmailLoginViewImpl extends BaseViewImpl implements View.OnClickListener, EmailLoginView {

    private boolean isFragment = true;
    private EmailLoginPresenter emailLoginPresenter;
    @BindView(2131296890)
    EditText emailEditText;
    @BindView(2131296889)
    EditText passwordEditText;
    @BindView(2131298527)
    TextView forgotPasswordView;
    @BindView(2131296492)
    Button loginBtn;
    @BindView(2131297345)
    View loginFbId;
    @BindView(2131296495)
    Button submitBtn;
    @BindView(2131297014)
    LinearLayout fieldsContainer;
    @BindView(2131297286)
    LinearLayout layoutForgetPassword;
    @BindView(2131297344)
    LinearLayout login_buttons_container;
    @BindView(2131297001)
    LinearLayout fbContainer;
    @BindView(2131296886)
    EditText etEmail;
    @BindView(R.id.progress_bar)
    View progressBar;

    /**
     * The presenter is created here but gets this view only in onAttachToWindow, so it must not be
     * used before attachment.
     */
    public EmailLoginViewImpl(Fragment fragment) {
        super(fragment.getContext());
        emailLoginPresenter = new EmailLoginPresenterImpl(fragment);
    }

    @Override
    public void onInvalidEmail(String msg) {
        emailEditText.setError(msg);
        emailEditText.requestFocus();
    }

    @Override
    public void onInvalidPassword(String msg) {
        passwordEditText.setError(msg);
        passwordEditText.requestFocus();
    }

    /**
     * Handles only the three ids whose listeners are set in onAttachToWindow; any other id falls
     * through and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131298527:
                onForgotPswdClick();
                break;
            case 2131296492:
                loginViaEmail();
                break;
            case 2131297345:
                onFacebookSelected();
                break;
        }
    }

    /**
     * Connects the presenter first, which also creates its Facebook manager, before any click can
     * reach it.
     */
    @Override
    protected void onAttachToWindow() {
        emailLoginPresenter.setEmailLoginView(this);
        forgotPasswordView.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        loginFbId.setOnClickListener(this);
    }

    /**
     * Forwarding here lets the Facebook SDK complete a login started from this screen.
     */
    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        emailLoginPresenter.onLoginActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both values are passed untrimmed, while the forgot-password path trims the email.
     */
    private void loginViaEmail() {
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        emailLoginPresenter.onLoginClick(email, password);
    }

    private void onForgotPswdClick() {
        emailLoginPresenter.onForgotPasswordClick(emailEditText.getText().toString().trim());
    }

    private void onFacebookSelected() {
        emailLoginPresenter.onFacebookLoginClick();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int layoutResource() {
        return 2131427577;
    }
}
