/*
 * Connects the fragment's annotated fields and click handler to the inflated view tree, and undoes
 * that link on unbind. The constructor looks up each id in source, checks its type and stores it
 * in the matching target field. The lock and the join button also get a click listener that
 * forwards to onViewClicked. Those two views are kept in their own fields so unbind can detach
 * their listeners after clearing every target field.
 */
package com.brivonex.android.v2.app.selectquiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.views.ArcLoader;

public class NewSelectQuizFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private NewSelectQuizFragment target;

  /**
   * The lock view, kept only so unbind can remove its click listener.
   */
  private View view7f0a05c7;

  /**
   * The join button, kept for the same reason.
   */
  private View view7f0a0515;

  @UiThread
  public NewSelectQuizFragment_ViewBinding(final NewSelectQuizFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.selectQuizLayout = Utils.findRequiredViewAsType(source, R.id.select_quiz_layout, "field 'selectQuizLayout'", RelativeLayout.class);
    target.userImageIv = Utils.findRequiredViewAsType(source, R.id.user_image_iv, "field 'userImageIv'", ImageView.class);
    target.matchImageIv = Utils.findRequiredViewAsType(source, R.id.match_image_iv, "field 'matchImageIv'", ImageView.class);
    target.imagesContainer = Utils.findRequiredViewAsType(source, R.id.images_container, "field 'imagesContainer'", RelativeLayout.class);
    target.yourCompatibilityText = Utils.findRequiredViewAsType(source, R.id.your_compatibility_text, "field 'yourCompatibilityText'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.lock, "field 'lock' and method 'onViewClicked'");
    target.lock = Utils.castView(view, R.id.lock, "field 'lock'", ImageView.class);
    view7f0a05c7 = view;
    // DebouncingOnClickListener drops clicks that follow right after an accepted one, so a quick
    // double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'categoryRecyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.content, "field 'content'", TextView.class);
    target.ansRecyclerView = Utils.findRequiredViewAsType(source, R.id.ans_recycler_view, "field 'ansRecyclerView'", RecyclerView.class);
    target.quesRecyclerView = Utils.findRequiredViewAsType(source, R.id.ques_recycler_view, "field 'quesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join_select_button, "field 'joinSelectButton' and method 'onViewClicked'");
    target.joinSelectButton = Utils.castView(view, R.id.join_select_button, "field 'joinSelectButton'", Button.class);
    view7f0a0515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.joinSelectButtonContainer = Utils.findRequiredViewAsType(source, R.id.join_select_button_container, "field 'joinSelectButtonContainer'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.missTmLoader = Utils.findRequiredViewAsType(source, R.id.miss_tm_loader, "field 'missTmLoader'", LinearLayout.class);
    target.missTmIcon = Utils.findRequiredViewAsType(source, R.id.miss_tm_icon, "field 'missTmIcon'", ImageView.class);
    target.arcLoader = Utils.findRequiredViewAsType(source, R.id.arc_loader, "field 'arcLoader'", ArcLoader.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectQuizLayout = null;
    target.userImageIv = null;
    target.matchImageIv = null;
    target.imagesContainer = null;
    target.yourCompatibilityText = null;
    target.score = null;
    target.lock = null;
    target.categoryRecyclerView = null;
    target.content = null;
    target.ansRecyclerView = null;
    target.quesRecyclerView = null;
    target.joinSelectButton = null;
    target.joinSelectButtonContainer = null;
    target.scrollview = null;
    target.missTmLoader = null;
    target.missTmIcon = null;
    target.arcLoader = null;
    target.mainLayout = null;

    // The anonymous listeners capture target, so detaching them stops these views from reaching
    // the fragment.
    view7f0a05c7.setOnClickListener(null);
    view7f0a05c7 = null;
    view7f0a0515.setOnClickListener(null);
    view7f0a0515 = null;
  }
}
