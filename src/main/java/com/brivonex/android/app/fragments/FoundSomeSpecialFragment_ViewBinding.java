/*
 * Binds the fragment's story text field and three tappable views from an inflated layout, and
 * later detaches them. The constructor looks up each view, stores the ones the fragment keeps, and
 * sends each tap to a no-argument handler on the fragment. unbind may run once; after it, the
 * fragment's view fields are null and the views no longer hold listeners that lead back to it.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class FoundSomeSpecialFragment_ViewBinding implements Unbinder {
  private FoundSomeSpecialFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same view is also the fragment's
   * mShareInstagram.
   */
  private View view7f0a08ee;

  private View view7f0a057d;

  private View view7f0a07d2;

  public FoundSomeSpecialFragment_ViewBinding(final FoundSomeSpecialFragment target, View source) {
    this.target = target;

    View view;
    target.mStoryET = Utils.findRequiredViewAsType(source, R.id.story_et, "field 'mStoryET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.share_on_instagram, "field 'mShareInstagram' and method 'onClickShareInstagram'");
    target.mShareInstagram = view;
    view7f0a08ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareInstagram();
      }
    });
    // This view gets no fragment field, so view7f0a057d is the only reference to it that unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.like_on_facebook, "method 'onClickLikeFacebook'");
    view7f0a057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLikeFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_a_friend, "method 'onClickReferAFriend'");
    view7f0a07d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReferAFriend();
      }
    });
  }

  @Override
  public void unbind() {
    FoundSomeSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoryET = null;
    target.mShareInstagram = null;

    view7f0a08ee.setOnClickListener(null);
    view7f0a08ee = null;
    view7f0a057d.setOnClickListener(null);
    view7f0a057d = null;
    view7f0a07d2.setOnClickListener(null);
    view7f0a07d2 = null;
  }
}
