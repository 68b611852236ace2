/*
 * Assigns FacebookLoginViewImpl's bound fields by looking up each required id in the source view,
 * which defaults to the target; unbind nulls them and refuses a second call. The three option
 * views and the progress bar are fetched as plain View, while the Facebook button and the terms
 * text are type-checked.
 */
package com.brivonex.android.v2.app.login.fb;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class FacebookLoginViewImpl_ViewBinding implements Unbinder {
  private FacebookLoginViewImpl target;

  public FacebookLoginViewImpl_ViewBinding(FacebookLoginViewImpl target) {
    this(target, target);
  }

  public FacebookLoginViewImpl_ViewBinding(FacebookLoginViewImpl target, View source) {
    this.target = target;

    target.fbLoginImgView = Utils.findRequiredViewAsType(source, R.id.fb_login, "field 'fbLoginImgView'", Button.class);
    target.registerViaPhoneView = Utils.findRequiredView(source, R.id.register_via_phone, "field 'registerViaPhoneView'");
    target.loginViaEmailView = Utils.findRequiredView(source, R.id.login_via_email, "field 'loginViaEmailView'");
    target.referralCodeView = Utils.findRequiredView(source, R.id.referral_code, "field 'referralCodeView'");
    target.termsTextView = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsTextView'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    FacebookLoginViewImpl target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references into the view hierarchy.
    target.fbLoginImgView = null;
    target.registerViaPhoneView = null;
    target.loginViaEmailView = null;
    target.referralCodeView = null;
    target.termsTextView = null;
    target.progressBar = null;
  }
}
