/*
 * Connects PhoneVerificationDialog's annotated view fields to the views of the inflated layout,
 * then clears them again. The constructor finds each id under the source view, casts it to the
 * field's type and assigns it. unbind sets every field back to null and works only once.
 */
package com.brivonex.android.v2.app.home.phoneverification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryCodePicker;
import com.brivonex.android.app.R;

public class PhoneVerificationDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks this binding as used.
   */
  private PhoneVerificationDialog target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException if the id is missing or
   * the view has another type, and the quoted field name appears in that message.
   */
  @UiThread
  public PhoneVerificationDialog_ViewBinding(PhoneVerificationDialog target, View source) {
    this.target = target;

    target.layoutBeforeVerification = Utils.findRequiredViewAsType(source, R.id.layout_before_verification, "field 'layoutBeforeVerification'", RelativeLayout.class);
    target.crossButtonLayout = Utils.findRequiredViewAsType(source, R.id.cross_button_layout, "field 'crossButtonLayout'", LinearLayout.class);
    target.phoneIcLayout = Utils.findRequiredViewAsType(source, R.id.phone_ic_layout, "field 'phoneIcLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ccpCode = Utils.findRequiredViewAsType(source, R.id.ccpCode, "field 'ccpCode'", CountryCodePicker.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", EditText.class);
    target.getOtp = Utils.findRequiredViewAsType(source, R.id.get_otp, "field 'getOtp'", TextView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.resend_otp, "field 'resendOtp'", TextView.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", Button.class);
    target.crossButtonTwo = Utils.findRequiredViewAsType(source, R.id.cross_button_two, "field 'crossButtonTwo'", LinearLayout.class);
    target.phoneIconLayout = Utils.findRequiredViewAsType(source, R.id.phone_icon_layout, "field 'phoneIconLayout'", RelativeLayout.class);
    target.verified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'verified'", TextView.class);
    target.phoneVerifiedLottie = Utils.findRequiredViewAsType(source, R.id.phone_verified_lottie, "field 'phoneVerifiedLottie'", LottieAnimationView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", TextView.class);
    target.layoutAfterVerification = Utils.findRequiredViewAsType(source, R.id.layout_after_verification, "field 'layoutAfterVerification'", RelativeLayout.class);
    // Uses the Facebook login library's id, matching the field's annotation in the dialog.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target, then nulls it, so a second unbind fails fast with "Bindings already
    // cleared."
    PhoneVerificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the dialog's references to views that belong to the destroyed layout.
    target.layoutBeforeVerification = null;
    target.crossButtonLayout = null;
    target.phoneIcLayout = null;
    target.titleText = null;
    target.ccpCode = null;
    target.mobile = null;
    target.mobileLayout = null;
    target.otp = null;
    target.getOtp = null;
    target.resendOtp = null;
    target.continueBtn = null;
    target.crossButtonTwo = null;
    target.phoneIconLayout = null;
    target.verified = null;
    target.phoneVerifiedLottie = null;
    target.done = null;
    target.layoutAfterVerification = null;
    target.progressBar = null;
  }
}
