/*
 * Fills a package row holder's view fields from its layout and clears them again, in the Butter
 * Knife binding pattern. The constructor looks up each id under source and assigns the view to the
 * matching holder field. A lookup throws when a required view is missing or has a different class.
 * unbind drops the stored target before nulling the fields, so a second call finds no target and
 * throws.
 */
package com.brivonex.android.v2.app.packages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class GridPackagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridPackagesAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, with the inflated row as source.
   */
  public GridPackagesAdapter$ViewHolder_ViewBinding(GridPackagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container is kept as a plain View without a type check; the adapter uses it as the row's
    // tap target.
    target.firstPackageContainer = Utils.findRequiredView(source, R.id.first_package_container, "field 'firstPackageContainer'");
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.priceOld = Utils.findRequiredViewAsType(source, R.id.price_old, "field 'priceOld'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.perUnit = Utils.findRequiredViewAsType(source, R.id.per_unit, "field 'perUnit'", TextView.class);
    target.matchGuarantee = Utils.findRequiredViewAsType(source, R.id.match_guarantee, "field 'matchGuarantee'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    // Both layouts must really be RelativeLayout views, or binding fails here; the adapter later
    // replaces their layout params.
    target.qtyLayout = Utils.findRequiredViewAsType(source, R.id.qty_layout, "field 'qtyLayout'", RelativeLayout.class);
    target.pricingLayout = Utils.findRequiredViewAsType(source, R.id.pricing_layout, "field 'pricingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridPackagesAdapter.ViewHolder target = this.target;
    // Throws on a repeated call, since the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPackageContainer = null;
    target.currency = null;
    target.qty = null;
    target.type = null;
    target.save = null;
    target.priceOld = null;
    target.price = null;
    target.perUnit = null;
    target.matchGuarantee = null;
    target.buy = null;
    target.qtyLayout = null;
    target.pricingLayout = null;
  }
}
