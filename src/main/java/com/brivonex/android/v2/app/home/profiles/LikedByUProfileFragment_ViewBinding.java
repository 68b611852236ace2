/*
 * Binds the views of a LikedByUProfileFragment layout into the fragment's fields and routes taps
 * on three of them to the fragment's onViewClicked. The constructor looks up every view under the
 * source view and fails if any id is absent or of the wrong type. It also keeps the three
 * clickable views so unbind can later detach their listeners. unbind must come after construction
 * and only once: it drops the fragment reference, nulls every bound field and clears the
 * listeners.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivonex.android.app.R;
import com.brivonex.android.app.views.ArcLoader;
import com.brivonex.android.v2.app.commons.SwipeableViewPager;

public class LikedByUProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released, so a second unbind
   * throws.
   */
  private LikedByUProfileFragment target;

  /**
   * Held only so unbind can remove the click listener from these views after the fragment fields
   * are nulled.
   */
  private View ivInstaSparkClick;
  private View rejectSparkClick;
  private View acceptSparkClick;

  public LikedByUProfileFragment_ViewBinding(final LikedByUProfileFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view is
    // not of the requested class.
    target.missTmLoader = Utils.findRequiredViewAsType(source, R.id.miss_tm_loader, "field 'missTmLoader'", LinearLayout.class);
    target.missTmIcon = Utils.findRequiredViewAsType(source, R.id.miss_tm_icon, "field 'missTmIcon'", ImageView.class);
    target.arcLoader = Utils.findRequiredViewAsType(source, R.id.arc_loader, "field 'arcLoader'", ArcLoader.class);
    target.content = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.content, "field 'content'", FrameLayout.class);
    // Looked up as a plain View first so the same object can be cast for the field, kept for
    // unbind, and given a listener.
    View view = Utils.findRequiredView(source, R.id.ivInstaSpark, "field 'ivInstaSpark' and method 'onViewClicked'");
    target.ivInstaSpark = Utils.castView(view, R.id.ivInstaSpark, "field 'ivInstaSpark'", RelativeLayout.class);
    ivInstaSparkClick = view;
    // The debouncing listener filters rapid repeat taps. All three clickable views forward the
    // tapped view to the same onViewClicked, so the fragment must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SwipeableViewPager.class);
    target.incomingSparkActions = Utils.findRequiredViewAsType(source, R.id.incoming_spark_actions, "field 'incomingSparkActions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reject_spark, "field 'rejectSpark' and method 'onViewClicked'");
    target.rejectSpark = Utils.castView(view, R.id.reject_spark, "field 'rejectSpark'", FloatingActionButton.class);
    rejectSparkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_spark, "field 'acceptSpark' and method 'onViewClicked'");
    target.acceptSpark = Utils.castView(view, R.id.accept_spark, "field 'acceptSpark'", LinearLayout.class);
    acceptSparkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInstaspark = Utils.findRequiredViewAsType(source, R.id.iv_instaspark, "field 'ivInstaspark'", ImageView.class);
    target.tvInstaAction = Utils.findRequiredViewAsType(source, R.id.tv_insta_action, "field 'tvInstaAction'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.message, "field 'message'", TextView.class);
    target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", FloatingActionButton.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    target.likesYouAction = Utils.findRequiredViewAsType(source, R.id.likes_you_action, "field 'likesYouAction'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LikedByUProfileFragment target = this.target;
    // Reading target into a local and nulling the field before the clears makes any later unbind
    // fail here instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.missTmLoader = null;
    target.missTmIcon = null;
    target.arcLoader = null;
    target.content = null;
    target.ivInstaSpark = null;
    target.viewPager = null;
    target.incomingSparkActions = null;
    target.rejectSpark = null;
    target.acceptSpark = null;
    target.ivInstaspark = null;
    target.tvInstaAction = null;
    target.message = null;
    target.hide = null;
    target.like = null;
    target.likesYouAction = null;
    target.progressBar = null;

    // Removing the listeners matters because each one captures the fragment, which would otherwise
    // stay reachable through these views.
    ivInstaSparkClick.setOnClickListener(null);
    ivInstaSparkClick = null;
    rejectSparkClick.setOnClickListener(null);
    rejectSparkClick = null;
    acceptSparkClick.setOnClickListener(null);
    acceptSparkClick = null;
  }
}
