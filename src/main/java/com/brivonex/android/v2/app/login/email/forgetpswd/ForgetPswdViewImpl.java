/*
 * Renders the forgot-password form by reusing a login layout. When attached, it registers itself
 * with its presenter, wires the submit button, prefills the email passed to the constructor and
 * hides the other login sections. A submit click sends the trimmed email text to the presenter,
 * which calls back into onInvalidEmail, showLoading and hideLoading. The presenter is created in
 * the constructor from the host fragment but only learns of this view in onAttachToWindow.
 */
package com.brivonex.android.v2.app.login.email.forgetpswd;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;

public class ForgetPswdViewImpl extends BaseViewImpl implements View.OnClickListener, ForgetPswdView {

    @BindView(R.id.progress_bar)
    View progressBar;

    @BindView(R.id.layout_forget_password)
    LinearLayout layoutForgetPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.email)
    EditText emailEditText;
    @BindView(R.id.et_userid_login)
    EditText etUseridLogin;
    @BindView(R.id.fields_container)
    LinearLayout fieldsContainer;
    @BindView(R.id.login_buttons_container)
    LinearLayout loginButtonsContainer;
    @BindView(R.id.fb_container)
    LinearLayout fbContainer;
    private ForgetPswdPresenter forgetPswdPresenter;
    @BindView(R.id.submit)
    Button submitBtn;
    /**
     * Email to prefill; null or empty leaves the field as laid out.
     */
    String email;

    public ForgetPswdViewImpl(Fragment mFragment, String email) {
        super(mFragment.getContext());
        this.email = email;
        forgetPswdPresenter = new ForgetPswdPresenterImpl(mFragment);
    }

    @Override
    protected void onAttachToWindow() {
        forgetPswdPresenter.setForgetPswdView(this);
        submitBtn.setOnClickListener(this);
        initView();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        //no-op
    }

    @Override
    public int layoutResource() {
        return 2131427577;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submitForgotPassword();
                break;

        }
    }

    private void submitForgotPassword() {
        forgetPswdPresenter.onForgetPswdClick(emailEditText.getText().toString().trim());
    }

    @Override
    public void onInvalidEmail(String message) {
        emailEditText.setError(message);
        // Focus moves to the field so its error is visible and the user can retype straight away.
        emailEditText.requestFocus();
    }

    private void initView() {
        if (!TextUtils.isEmpty(email)) {
            emailEditText.setText(email);
        }
        // Hides the login sections of the shared layout and shows the reset section and submit
        // button instead.
        fieldsContainer.setVisibility(View.GONE);
        loginButtonsContainer.setVisibility(View.GONE);
        fbContainer.setVisibility(View.GONE);
        layoutForgetPassword.setVisibility(View.VISIBLE);
        submitBtn.setVisibility(View.VISIBLE);

    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

}
