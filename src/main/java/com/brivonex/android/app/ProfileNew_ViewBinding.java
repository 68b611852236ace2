/*
 * Links ProfileNew's annotated fields and click methods to the views found under a source view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * the source. Each click listener is a DebouncingOnClickListener that calls onClickContinue,
 * onCategoryNudgeClickedClick or onClick. The clicked views are kept in fields so unbind can
 * remove their listeners.
 */
package com.brivonex.android.app;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileNew_ViewBinding implements Unbinder {
  private ProfileNew target;

  private View view2131296682;

  private View view2131296540;

  private View view2131297003;

  @UiThread
  public ProfileNew_ViewBinding(ProfileNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileNew_ViewBinding(final ProfileNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found; its message names the field and method
    // bound to that view.
    view = Utils.findRequiredView(source, R.id.continue_button_profile, "field 'continue_button_profile' and method 'onClickContinue'");
    target.continue_button_profile = view;
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.category_nudge_layout, "field 'category_nudge_layout' and method 'onCategoryNudgeClickedClick'");
    target.category_nudge_layout = view;
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryNudgeClickedClick(p0);
      }
    });
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.mWebviewIncludeView = Utils.findRequiredView(source, R.id.include, "field 'mWebviewIncludeView'");
    target.mSelectQuizResultContainer = Utils.findRequiredView(source, R.id.select_quiz_result_container, "field 'mSelectQuizResultContainer'");
    // The literal id is bound only to onClick and gets no field in the activity.
    view = Utils.findRequiredView(source, 2131297003, "method 'onClick'");
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileNew target = this.target;
    // A second call to unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continue_button_profile = null;
    target.category_nudge_layout = null;
    target.indicator = null;
    target.mWebviewIncludeView = null;
    target.mSelectQuizResultContainer = null;

    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
