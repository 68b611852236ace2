/*
 * Connects ForgetPswdViewImpl's @BindView fields to views. The constructor looks up each id in the
 * source view, which defaults to the target itself, and assigns the typed result; unbind clears
 * them again. Lookups are required, so a layout missing one of these ids fails during construction
 * rather than leaving a null field. unbind may run once per binding: it drops the target reference
 * first, so a second call throws IllegalStateException.
 */
package com.brivonex.android.v2.app.login.email.forgetpswd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class ForgetPswdViewImpl_ViewBinding implements Unbinder {
  private ForgetPswdViewImpl target;

  public ForgetPswdViewImpl_ViewBinding(ForgetPswdViewImpl target) {
    this(target, target);
  }

  public ForgetPswdViewImpl_ViewBinding(ForgetPswdViewImpl target, View source) {
    this.target = target;

    target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fields_container, "field 'fieldsContainer'", LinearLayout.class);
    target.layoutForgetPassword = Utils.findRequiredViewAsType(source, R.id.layout_forget_password, "field 'layoutForgetPassword'", LinearLayout.class);
    target.loginButtonsContainer = Utils.findRequiredViewAsType(source, R.id.login_buttons_container, "field 'loginButtonsContainer'", LinearLayout.class);
    target.fbContainer = Utils.findRequiredViewAsType(source, R.id.fb_container, "field 'fbContainer'", LinearLayout.class);
    target.etUseridLogin = Utils.findRequiredViewAsType(source, R.id.et_userid_login, "field 'etUseridLogin'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", Button.class);
    // Fetched as a plain View, so no type check is made for the progress indicator.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    ForgetPswdViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the target's references into the view hierarchy once unbound.
    target.fieldsContainer = null;
    target.layoutForgetPassword = null;
    target.loginButtonsContainer = null;
    target.fbContainer = null;
    target.etUseridLogin = null;
    target.tvForgetPassword = null;
    target.emailEditText = null;
    target.submitBtn = null;
    target.progressBar = null;
  }
}
