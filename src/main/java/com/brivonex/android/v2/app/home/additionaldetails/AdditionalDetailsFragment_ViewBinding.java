/*
 * Stores eight views from the fragment's root in its fields. Close, previous and next also get
 * debounced click listeners that pass the clicked view to onViewClicked. unbind nulls the
 * fragment's fields and then removes those three listeners; a second unbind throws.
 */
package com.brivonex.android.v2.app.home.additionaldetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Binds AdditionalDetailsFragment's question views and sends clicks on close, next and previous to
 * onViewClicked; unbind detaches those listeners.
 */
public class AdditionalDetailsFragment_ViewBinding implements Unbinder {
  private AdditionalDetailsFragment target;

  /**
   * These three fields keep the clickable views for unbind, because the fragment's own fields are
   * nulled before the listeners are removed.
   */
  private View viewClose;

  private View viewPrevious;

  private View viewNext;

  /**
   * Only this constructor exists, so the caller must pass the fragment's inflated root view.
   */
  public AdditionalDetailsFragment_ViewBinding(final AdditionalDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    // Finding the view untyped and then casting it lets the same view both fill the field and
    // receive the listener. The description string names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    viewClose = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.questionNo = Utils.findRequiredViewAsType(source, R.id.question_no, "field 'questionNo'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdditionalDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.close = null;
    target.logo = null;
    target.questionNo = null;
    target.question = null;
    target.recyclerView = null;
    target.previous = null;
    target.next = null;

    // Removing the listeners frees the anonymous classes, which still hold the fragment as target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
