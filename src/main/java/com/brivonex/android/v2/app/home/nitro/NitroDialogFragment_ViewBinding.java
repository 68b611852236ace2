/*
 * Binds the dialog's icon, header and action button into the fragment, and adds debounced clicks
 * on the action button and the dialog container, both passing the clicked view to onClicked. The
 * container has no field on the fragment and is looked up only for its listener. unbind therefore
 * nulls three fields and removes two listeners; a further unbind throws.
 */
package com.brivonex.android.v2.app.home.nitro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Binds NitroDialogFragment's views and sends clicks on the container and the action button to
 * onClicked; unbind detaches those listeners.
 */
public class NitroDialogFragment_ViewBinding implements Unbinder {
  private NitroDialogFragment target;

  /**
   * Kept so unbind can remove this listener after mActionButton has been nulled.
   */
  private View viewActionButton;

  private View viewSimpleDialogContainer;

  public NitroDialogFragment_ViewBinding(final NitroDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.simple_dialog_icon, "field 'mIconIV'", ImageView.class);
    target.mHeaderTV = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_button, "field 'mActionButton' and method 'onClicked'");
    target.mActionButton = Utils.castView(view, R.id.action_button, "field 'mActionButton'", Button.class);
    viewActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The container is required even though only its click is used, so a layout without this id
    // fails at binding time.
    view = Utils.findRequiredView(source, R.id.simple_dialog_container, "method 'onClicked'");
    viewSimpleDialogContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NitroDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIV = null;
    target.mHeaderTV = null;
    target.mActionButton = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment.
    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
    viewSimpleDialogContainer.setOnClickListener(null);
    viewSimpleDialogContainer = null;
  }
}
