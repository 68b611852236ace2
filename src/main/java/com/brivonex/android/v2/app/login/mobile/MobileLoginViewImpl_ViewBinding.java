/*
 * Binds the view fields of MobileLoginViewImpl to views found in its layout, and clears them
 * again. The constructors look each field up by id under a root view and cast it, failing if a
 * required view is missing or of the wrong type; unbind then nulls every field and may run only
 * once.
 */
package com.brivonex.android.v2.app.login.mobile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.brivonex.android.app.R;

public class MobileLoginViewImpl_ViewBinding implements Unbinder {
  private MobileLoginViewImpl target;

  public MobileLoginViewImpl_ViewBinding(MobileLoginViewImpl target) {
    // Uses the target itself as the root to search, since the target is a View.
    this(target, target);
  }

  /**
   * source here is the view tree searched for the ids, not the login-mode string of the same name
   * in MobileLoginViewImpl.
   */
  public MobileLoginViewImpl_ViewBinding(MobileLoginViewImpl target, View source) {
    this.target = target;

    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobileNo'", EditText.class);
    target.ccpCode = Utils.findRequiredViewAsType(source, R.id.ccpCode, "field 'ccpCode'", CountryCodePicker.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'backgroundImage'", ImageView.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", EditText.class);
    target.getOtp = Utils.findRequiredViewAsType(source, R.id.get_otp, "field 'getOtp'", TextView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.resend_otp, "field 'resendOtp'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", Button.class);
    target.otpInstructions = Utils.findRequiredViewAsType(source, R.id.otp_instructions, "field 'otpInstructions'", TextView.class);
    // divider is looked up without a cast, as it is declared as a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    MobileLoginViewImpl target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler that still reads one of these fields gets null and throws
    // NullPointerException.
    target.mobileLayout = null;
    target.mobile = null;
    target.mobileNo = null;
    target.ccpCode = null;
    target.titleText = null;
    target.backgroundImage = null;
    target.otp = null;
    target.getOtp = null;
    target.resendOtp = null;
    target.progressBar = null;
    target.continueBtn = null;
    target.otpInstructions = null;
    target.divider = null;
  }
}
