/*
 * Wires PackageActivity to its layout. The constructor looks up each annotated view in the given
 * root, stores it in the activity's field and routes clicks on the three popup views to onClick;
 * unbind reverses all of it. The one-argument constructor uses the window's decor view as the
 * root, so setContentView must already have run. A required lookup fails when its view is missing
 * or of the wrong type, rather than leaving the field null.
 */
package com.brivonex.android.v2.app.packages;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class PackageActivity_ViewBinding implements Unbinder {
  private PackageActivity target;

  /**
   * Kept so that unbind can remove the click listener set on each popup view.
   */
  private View view2131362355;

  private View view2131364076;

  private View view2131363849;

  public PackageActivity_ViewBinding(PackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageActivity_ViewBinding(final PackageActivity target, View source) {
    this.target = target;

    View view;
    target.packageFrame = Utils.findRequiredViewAsType(source, R.id.package_frame, "field 'packageFrame'", FrameLayout.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.sparks_and_select_close_popup, "field 'layoutBottomSheet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_spark_select_popup, "field 'closeSparkSelectPopup' and method 'onClick'");
    target.closeSparkSelectPopup = Utils.castView(view, R.id.close_spark_select_popup, "field 'closeSparkSelectPopup'", ImageView.class);
    view2131362355 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a fast
    // double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_code_from_popup, "field 'shareCodeFromPopup' and method 'onClick'");
    target.shareCodeFromPopup = view;
    view2131364076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_page_link, "field 'rewardsPageLink' and method 'onClick'");
    target.rewardsPageLink = view;
    view2131363849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mSelectActionScreenStub = Utils.findRequiredViewAsType(source, R.id.select_intro_action_screen_stub, "field 'mSelectActionScreenStub'", ViewStub.class);
    target.mQuizContainer = Utils.findRequiredView(source, R.id.quiz_container, "field 'mQuizContainer'");
  }

  @Override
  public void unbind() {
    PackageActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageFrame = null;
    target.layoutBottomSheet = null;
    target.closeSparkSelectPopup = null;
    target.shareCodeFromPopup = null;
    target.rewardsPageLink = null;
    target.progressBar = null;
    target.mSelectActionScreenStub = null;
    target.mQuizContainer = null;

    // Clearing the listeners stops the views from holding a reference back to the activity.
    view2131362355.setOnClickListener(null);
    view2131362355 = null;
    view2131364076.setOnClickListener(null);
    view2131364076 = null;
    view2131363849.setOnClickListener(null);
    view2131363849 = null;
  }
}
