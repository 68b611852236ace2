/*
 * Connects BuyNitroFragment's @BindView fields to views in its inflated layout and routes clicks
 * on the three package tiles to onNitroBuyItemClicked. The constructor does all lookups at once,
 * and unbind reverses them by nulling the fields and removing the tile listeners. It is the
 * Unbinder the fragment receives from ButterKnife.bind and releases in onDestroyView.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class BuyNitroFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private BuyNitroFragment target;

  /**
   * The tile views are kept here only so unbind can detach their click listeners.
   */
  private View nitroPackageContainer0;

  private View nitroPackageContainer1;

  private View nitroPackageContainer2;

  public BuyNitroFragment_ViewBinding(final BuyNitroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout.
    target.nitro_buy_layout = Utils.findRequiredView(source, R.id.nitro_buy_layout, "field 'nitro_buy_layout'");
    target.nitro_title_text = Utils.findRequiredViewAsType(source, R.id.nitro_title_text, "field 'nitro_title_text'", TextView.class);
    target.nitro_description_text = Utils.findRequiredViewAsType(source, R.id.nitro_description_text, "field 'nitro_description_text'", TextView.class);
    target.nitro_info_sub_text = Utils.findRequiredViewAsType(source, R.id.nitro_info_sub_text, "field 'nitro_info_sub_text'", TextView.class);
    target.nitro_buy_tnc = Utils.findRequiredViewAsType(source, R.id.nitro_buy_tnc, "field 'nitro_buy_tnc'", TextView.class);
    target.nitro_error_message = Utils.findRequiredViewAsType(source, R.id.nitro_error_message, "field 'nitro_error_message'", TextView.class);
    target.nitro_indicator_needle = Utils.findRequiredView(source, R.id.nitro_indicator_needle, "field 'nitro_indicator_needle'");
    target.progress_bar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    view = Utils.findRequiredView(source, R.id.nitro_package_0, "method 'onNitroBuyItemClicked'");
    nitroPackageContainer0 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one tap starts one purchase request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNitroBuyItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nitro_package_1, "method 'onNitroBuyItemClicked'");
    nitroPackageContainer1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNitroBuyItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nitro_package_2, "method 'onNitroBuyItemClicked'");
    nitroPackageContainer2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNitroBuyItemClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyNitroFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nitro_buy_layout = null;
    target.nitro_title_text = null;
    target.nitro_description_text = null;
    target.nitro_info_sub_text = null;
    target.nitro_buy_tnc = null;
    target.nitro_error_message = null;
    target.nitro_indicator_needle = null;
    target.progress_bar = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    nitroPackageContainer0.setOnClickListener(null);
    nitroPackageContainer0 = null;
    nitroPackageContainer1.setOnClickListener(null);
    nitroPackageContainer1 = null;
    nitroPackageContainer2.setOnClickListener(null);
    nitroPackageContainer2 = null;
  }
}
