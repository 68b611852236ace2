/*
 * Finds the dialog's four views in the inflated view and assigns them to its fields, and unbind
 * sets those fields back to null. The fields are written directly, so they must not be private.
 */
package com.brivonex.android.v2.app.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  public ConfirmationDialog_ViewBinding(ConfirmationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has a different type,
    // naming the field in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.message, "field 'messageTextView'", TextView.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.positiveBtn, "field 'positiveBtn'", Button.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, com.brivonex.android.app.R.id.negativeBtn, "field 'negativeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmationDialog target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
  }
}
