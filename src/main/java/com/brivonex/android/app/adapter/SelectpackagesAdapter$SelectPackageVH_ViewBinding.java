/*
 * Wires a package-list row holder's view fields to the views found in that row's layout, and
 * clears them again on unbind. The constructor resolves each id against the row view and assigns
 * the result straight onto the holder. unbind nulls the same twelve fields so the holder no longer
 * keeps the views reachable.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Holds the bound holder between construction and unbind. A null target marks the bindings as
 * already cleared.
 */
public class SelectpackagesAdapter$SelectPackageVH_ViewBinding implements Unbinder {
  private SelectpackagesAdapter.SelectPackageVH target;

  public SelectpackagesAdapter$SelectPackageVH_ViewBinding(SelectpackagesAdapter.SelectPackageVH target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is absent or has the wrong type. Optional lookups return
    // null instead, matching the fields marked @Nullable on the holder.
    target.mSelectPackageTitleTV = Utils.findRequiredViewAsType(source, R.id.select_package_title, "field 'mSelectPackageTitleTV'", TextView.class);
    target.mSelectPackageSubTitleTV = Utils.findOptionalViewAsType(source, R.id.select_package_sub_title, "field 'mSelectPackageSubTitleTV'", TextView.class);
    target.mSelectPackagePriceTV = Utils.findRequiredViewAsType(source, R.id.select_package_price, "field 'mSelectPackagePriceTV'", TextView.class);
    target.mSelectPackagePricePerUnitTV = Utils.findOptionalViewAsType(source, R.id.select_package_price_per_unit, "field 'mSelectPackagePricePerUnitTV'", TextView.class);
    // Plain findViewById also yields null when the layout lacks the id, so these two fields may
    // stay null.
    target.mRedeemContainer = source.findViewById(R.id.redeem_container);
    target.mRedeemIV = source.findViewById(R.id.redeem_iv);
    target.mTopBorder = Utils.findRequiredView(source, R.id.view_top, "field 'mTopBorder'");
    target.mBottomBorder = Utils.findRequiredView(source, R.id.view_bottom, "field 'mBottomBorder'");
    target.mMatchGuaranteeTv = Utils.findRequiredViewAsType(source, R.id.match_guarantee_tv, "field 'mMatchGuaranteeTv'", ImageView.class);
    target.ivGiftTag = Utils.findRequiredViewAsType(source, R.id.iv_gift_tag, "field 'ivGiftTag'", ImageView.class);
    target.mTagTV = Utils.findOptionalViewAsType(source, R.id.tag_tv, "field 'mTagTV'", TextView.class);
    target.mDiscountTV = Utils.findOptionalViewAsType(source, R.id.discount_tv, "field 'mDiscountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectpackagesAdapter.SelectPackageVH target = this.target;
    // unbind may run only once per binding; a second call throws instead of silently nulling an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding stops referencing the
    // holder even if a later step fails.
    this.target = null;

    target.mSelectPackageTitleTV = null;
    target.mSelectPackageSubTitleTV = null;
    target.mSelectPackagePriceTV = null;
    target.mSelectPackagePricePerUnitTV = null;
    target.mRedeemContainer = null;
    target.mRedeemIV = null;
    target.mTopBorder = null;
    target.mBottomBorder = null;
    target.mMatchGuaranteeTv = null;
    target.ivGiftTag = null;
    target.mTagTV = null;
    target.mDiscountTV = null;
  }
}
