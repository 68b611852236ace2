/*
 * Butter Knife unbinder for DidntLikeItHereFragment: the constructor looks up eight views by id in
 * the source view, stores each in a field named after its id value, and gives each a listener that
 * forwards to the fragment. The target field is both the fragment being called and the flag unbind
 * checks. Every looked-up view is cast to CompoundButton, so each id must name a check box, switch
 * or similar button in the layout.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Connects the eight reason check boxes to onCheckedChanged. unbind() undoes it and may run only once.
 */
public class DidntLikeItHereFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private DidntLikeItHereFragment target;

  /**
   * Each field keeps its view so unbind can reach it without the source view; the field order
   * differs from the lookup order, which has no effect.
   */
  private View view7f090d99;

  private View view7f090d9a;

  private View view7f090d9c;

  private View view7f090d9e;

  private View view7f090d9f;

  private View view7f090d9b;

  private View view7f090da0;

  private View view7f090d9d;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public DidntLikeItHereFragment_ViewBinding(final DidntLikeItHereFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent from source; the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.ul_email, "method 'onCheckedChanged'");
    view7f090d99 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All eight listeners forward both the button and its new checked state to one method, so
        // the fragment tells the reasons apart by the button passed in.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ul_guidelines, "method 'onCheckedChanged'");
    view7f090d9a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ul_partner, "method 'onCheckedChanged'");
    view7f090d9c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ul_sms, "method 'onCheckedChanged'");
    view7f090d9e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ul_topuser, "method 'onCheckedChanged'");
    view7f090d9f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The lookup order here only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ul_nousers, "method 'onCheckedChanged'");
    view7f090d9b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ul_unpopular, "method 'onCheckedChanged'");
    view7f090da0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ul_proxdiscovery, "method 'onCheckedChanged'");
    view7f090d9d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here instead of dereferencing fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are removed, so the check above holds even if a later step
    // throws.
    target = null;

    ((CompoundButton) view7f090d99).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped, so no check change after unbinding
    // can reach the fragment.
    view7f090d99 = null;
    ((CompoundButton) view7f090d9a).setOnCheckedChangeListener(null);
    view7f090d9a = null;
    ((CompoundButton) view7f090d9c).setOnCheckedChangeListener(null);
    view7f090d9c = null;
    ((CompoundButton) view7f090d9e).setOnCheckedChangeListener(null);
    view7f090d9e = null;
    ((CompoundButton) view7f090d9f).setOnCheckedChangeListener(null);
    view7f090d9f = null;
    ((CompoundButton) view7f090d9b).setOnCheckedChangeListener(null);
    view7f090d9b = null;
    ((CompoundButton) view7f090da0).setOnCheckedChangeListener(null);
    view7f090da0 = null;
    ((CompoundButton) view7f090d9d).setOnCheckedChangeListener(null);
    view7f090d9d = null;
  }
}
