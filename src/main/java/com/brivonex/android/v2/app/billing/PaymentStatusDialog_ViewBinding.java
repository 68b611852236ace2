/*
 * Wires a PaymentStatusDialog to its layout. The constructor looks up each required view in the
 * source view and stores it in the dialog's fields. It gives the cancel layout, the action button
 * and the mail-now view debounced click listeners, and all three call the dialog's onViewClicked.
 * Those three views are also kept here so that unbind can detach their listeners. unbind clears
 * every field and listener and works once; a second call throws IllegalStateException.
 */
package com.brivonex.android.v2.app.billing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class PaymentStatusDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields get filled; it is set to null by unbind, and that null marks the binding
   * as already cleared.
   */
  private PaymentStatusDialog target;

  /**
   * Held only so unbind can remove this view's click listener after the dialog's field has been
   * nulled.
   */
  private View cancelLayoutView;

  private View actionView;

  private View mailNowView;

  public PaymentStatusDialog_ViewBinding(final PaymentStatusDialog target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent from the source view or when the view found is
    // not of the requested class, so the layout must keep every id used here.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageButton.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the same instance becomes the field and carries
    // the listener.
    view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'onViewClicked'");
    target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    cancelLayoutView = view;
    // The clicked view is passed on, so onViewClicked has to tell the cancel layout, the action
    // button and mail-now apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageButton.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'paymentStatus'", TextView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onViewClicked'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", AppCompatButton.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.mailIcon = Utils.findRequiredViewAsType(source, R.id.mail_icon, "field 'mailIcon'", ImageButton.class);
    target.helpText = Utils.findRequiredViewAsType(source, R.id.help_text, "field 'helpText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mail_now, "field 'mailNow' and method 'onViewClicked'");
    target.mailNow = Utils.castView(view, R.id.mail_now, "field 'mailNow'", TextView.class);
    mailNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mail_layout, "field 'mailLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentStatusDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any later call reaches the guard above.
    this.target = null;

    target.mainLayout = null;
    target.typeIcon = null;
    target.type = null;
    target.cancelLayout = null;
    target.statusIcon = null;
    target.paymentStatus = null;
    target.transactionId = null;
    target.amount = null;
    target.reason = null;
    target.action = null;
    target.bottomLayout = null;
    target.mailIcon = null;
    target.helpText = null;
    target.mailNow = null;
    target.mailLayout = null;

    // Detaching the listeners stops the views from keeping a reference to the dialog through the
    // anonymous listener classes.
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    mailNowView.setOnClickListener(null);
    mailNowView = null;
  }
}
