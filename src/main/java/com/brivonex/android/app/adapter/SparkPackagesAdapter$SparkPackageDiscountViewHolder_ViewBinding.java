/*
 * Looks up five child views of a discount package row by id and stores them in the matching fields
 * of the given view holder. Construction fails if any view is missing or has the wrong type.
 * unbind() clears those fields and the stored target, so it can run only once, and a second call
 * throws IllegalStateException.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SparkPackagesAdapter$SparkPackageDiscountViewHolder_ViewBinding implements Unbinder {
	private SparkPackagesAdapter.SparkPackageDiscountViewHolder target;

	public SparkPackagesAdapter$SparkPackageDiscountViewHolder_ViewBinding(SparkPackagesAdapter.SparkPackageDiscountViewHolder target, View source) {
		this.target = target;

		target.tvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'tvDiscountPercentage'", TextView.class);
		// The tvMatchGuarantee id is cast to ImageView, not TextView, so the layout must use an
		// image view for it.
		target.tvMatchGuarantee = Utils.findRequiredViewAsType(source, R.id.tvMatchGuarantee, "field 'tvMatchGuarantee'", ImageView.class);
		target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
		target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tvPackagePrice, "field 'tvPackagePrice'", TextView.class);
		target.tvNumberOfSparks = Utils.findRequiredViewAsType(source, R.id.tvNumberOfSparks, "field 'tvNumberOfSparks'", TextView.class);
	}

	@Override
	public void unbind() {
		SparkPackagesAdapter.SparkPackageDiscountViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDiscountPercentage = null;
		target.tvMatchGuarantee = null;
		target.tvOldPrice = null;
		target.tvPackagePrice = null;
		target.tvNumberOfSparks = null;
	}
}
