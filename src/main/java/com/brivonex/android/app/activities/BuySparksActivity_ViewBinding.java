/*
 * Connects a BuySparksActivity to its views. The constructor stores one container view on the
 * activity and sends clicks on three other views to the activity's onClick. It keeps those three
 * views here so that unbind can detach their listeners and drop every reference in one call.
 */
package com.brivonex.android.app.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class BuySparksActivity_ViewBinding implements Unbinder {
  private BuySparksActivity target;

  private View closeBtnView;

  private View clickView2;

  private View clickView3;

  public BuySparksActivity_ViewBinding(BuySparksActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BuySparksActivity_ViewBinding(final BuySparksActivity target, View source) {
    this.target = target;

    target.mSparkDialogContainer = Utils.findRequiredView(source, 2131298224, "field 'mSparkDialogContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    // The debouncing listener drops further clicks that arrive before the first one is handled.
    // All three listeners call the same onClick and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131297971, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131298138, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuySparksActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSparkDialogContainer = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
  }
}
