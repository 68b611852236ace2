/*
 * Butter Knife binding that fills ReferralViewImpl's annotated view fields by id and clears them
 * again on unbind. Each lookup is required, so a layout lacking one of these ids fails at bind
 * time, and the error names the quoted field. The EditText, TextView and ImageView fields are also
 * checked for type.
 */
package com.brivonex.android.v2.app.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class ReferralViewImpl_ViewBinding implements Unbinder {
  private ReferralViewImpl target;

  public ReferralViewImpl_ViewBinding(ReferralViewImpl target) {
    // The view binds against its own hierarchy, so it serves as both target and source.
    this(target, target);
  }

  public ReferralViewImpl_ViewBinding(ReferralViewImpl target, View source) {
    this.target = target;

    target.referralBtmSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'referralBtmSheet'");
    target.progressView = Utils.findRequiredView(source, R.id.referral_loader, "field 'progressView'");
    target.promoCodeEditText = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_promo_code_et, "field 'promoCodeEditText'", EditText.class);
    target.submitBtn = Utils.findRequiredView(source, R.id.bottom_sheet_submit_btn, "field 'submitBtn'");
    target.mainLayout = Utils.findRequiredView(source, R.id.bottom_sheet_mainLayout, "field 'mainLayout'");
    target.promoCodeTextView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_promo_code_tv, "field 'promoCodeTextView'", TextView.class);
    target.wrongPromoCodeTextView = Utils.findRequiredViewAsType(source, R.id.wrong_promo_tv, "field 'wrongPromoCodeTextView'", TextView.class);
    target.doneBtnTextView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_done_btn, "field 'doneBtnTextView'", TextView.class);
    target.giftImgView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_image, "field 'giftImgView'", ImageView.class);
    target.crossBtn = Utils.findRequiredView(source, R.id.close_bottom_sheet, "field 'crossBtn'");
  }

  @Override
  public void unbind() {
    ReferralViewImpl target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the target no longer holds its views.
    target.referralBtmSheet = null;
    target.progressView = null;
    target.promoCodeEditText = null;
    target.submitBtn = null;
    target.mainLayout = null;
    target.promoCodeTextView = null;
    target.wrongPromoCodeTextView = null;
    target.doneBtnTextView = null;
    target.giftImgView = null;
    target.crossBtn = null;
  }
}
