/*
 * Fills the ten view fields of a standard spark package row from the inflated row view. Text and
 * image views are looked up with findRequiredViewAsType, and the three plain View fields (redeem
 * container and the two borders) with findRequiredView. A missing id makes construction fail.
 * unbind() nulls the fields and its own target reference; calling it a second time throws
 * IllegalStateException.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SparkPackagesAdapter$SparkPackageViewHolder_ViewBinding implements Unbinder {
	private SparkPackagesAdapter.SparkPackageViewHolder target;

	public SparkPackagesAdapter$SparkPackageViewHolder_ViewBinding(SparkPackagesAdapter.SparkPackageViewHolder target, View source) {
		this.target = target;

		target.mSparkPackageTitleTV = Utils.findRequiredViewAsType(source, R.id.spark_package_title_tv, "field 'mSparkPackageTitleTV'", TextView.class);
		target.mSparkPackageSubTitleTV = Utils.findRequiredViewAsType(source, R.id.spark_package_subtitle_tv, "field 'mSparkPackageSubTitleTV'", TextView.class);
		target.mSparkPackagePriceTV = Utils.findRequiredViewAsType(source, R.id.spark_package_price_tv, "field 'mSparkPackagePriceTV'", TextView.class);
		// These three stay plain View, so no type cast is checked; the adapter only toggles their
		// visibility.
		target.mRedeemContainer = Utils.findRequiredView(source, R.id.redeem_container, "field 'mRedeemContainer'");
		target.mTopBorder = Utils.findRequiredView(source, R.id.top_border, "field 'mTopBorder'");
		target.mBottomBorder = Utils.findRequiredView(source, R.id.bottom_border, "field 'mBottomBorder'");
		target.mMatchGuaranteeTv = Utils.findRequiredViewAsType(source, R.id.tvMatchGuarantee, "field 'mMatchGuaranteeTv'", ImageView.class);
		target.mTagTV = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTV'", TextView.class);
		target.mDiscountTV = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mDiscountTV'", TextView.class);
		target.ivGiftTag = Utils.findRequiredViewAsType(source, R.id.ivGiftTag, "field 'ivGiftTag'", ImageView.class);
	}

	@Override
	public void unbind() {
		SparkPackagesAdapter.SparkPackageViewHolder target = this.target;
		// The local copy and null check make unbind one-shot, because after the first call
		// this.target is null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSparkPackageTitleTV = null;
		target.mSparkPackageSubTitleTV = null;
		target.mSparkPackagePriceTV = null;
		target.mRedeemContainer = null;
		target.mTopBorder = null;
		target.mBottomBorder = null;
		target.mMatchGuaranteeTv = null;
		target.mTagTV = null;
		target.mDiscountTV = null;
		target.ivGiftTag = null;
	}
}
