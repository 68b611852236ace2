/*
 * Wires YourEarningFragment to its layout. The constructor looks up each annotated view in the
 * source view and stores it in the fragment. It also sets click listeners on the redeem and
 * check-earnings views, and both listeners call onViewClicked. The views that carry those
 * listeners are kept in their own fields, so unbind can remove the listeners after clearing the
 * fragment's fields. unbind works once and throws if called again.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class YourEarningFragment_ViewBinding implements Unbinder {
  private YourEarningFragment target;

  /**
   * Kept apart from target.redeem because unbind nulls that field before it removes the listener.
   */
  private View redeemClickView;

  private View checkEarningsClickView;

  public YourEarningFragment_ViewBinding(final YourEarningFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time.
    target.yourEarningsLayout = Utils.findRequiredViewAsType(source, R.id.your_earnings_layout, "field 'yourEarningsLayout'", RelativeLayout.class);
    target.earning = Utils.findRequiredViewAsType(source, R.id.earning, "field 'earning'", TextView.class);
    target.redeemable = Utils.findRequiredViewAsType(source, R.id.redeemable, "field 'redeemable'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.payableIdLayout = Utils.findRequiredViewAsType(source, R.id.payable_id_layout, "field 'payableIdLayout'", LinearLayout.class);
    target.payableId = Utils.findRequiredViewAsType(source, R.id.payable_id, "field 'payableId'", EditText.class);
    target.redeemMethodLayout = Utils.findRequiredViewAsType(source, R.id.redeem_method_layout, "field 'redeemMethodLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.redeem, "field 'redeem' and method 'onViewClicked'");
    target.redeem = Utils.castView(view, R.id.redeem, "field 'redeem'", TextView.class);
    redeemClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.redeemableFooter = Utils.findRequiredViewAsType(source, R.id.redeemable_footer, "field 'redeemableFooter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_earnings, "field 'checkEarnings' and method 'onViewClicked'");
    target.checkEarnings = Utils.castView(view, R.id.check_earnings, "field 'checkEarnings'", TextView.class);
    checkEarningsClickView = view;
    // Routes to the same onViewClicked as redeem; the method tells the two apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YourEarningFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yourEarningsLayout = null;
    target.earning = null;
    target.redeemable = null;
    target.spinner = null;
    target.payableIdLayout = null;
    target.payableId = null;
    target.redeemMethodLayout = null;
    target.redeem = null;
    target.webView = null;
    target.redeemableFooter = null;
    target.checkEarnings = null;
    target.progressBar = null;

    // Removing the listeners drops the references they hold to the fragment through the captured
    // target.
    redeemClickView.setOnClickListener(null);
    redeemClickView = null;
    checkEarningsClickView.setOnClickListener(null);
    checkEarningsClickView = null;
  }
}
