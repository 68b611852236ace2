/*
 * Connects the quiz fragment to its inflated layout: fifteen views are looked up and written into
 * the fragment's fields, and three tappable views get listeners that all forward to the fragment's
 * single onClick(View). Passing the tapped view through lets onClick tell the two action buttons
 * and the retry button apart by id. unbind reverses the constructor, and a second call throws
 * because the target has already been cleared.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.custom.HorizontalPagerIndicator;

public class SelectQuizFragment_ViewBinding implements Unbinder {
  private SelectQuizFragment target;

  private View view7f0a0414;

  private View view7f0a057a;

  private View view7f0a07f8;

  /**
   * Every lookup is required: a missing id, or for the typed lookups a view of the wrong class,
   * makes ButterKnife throw, and the quoted description names the field or method in the message.
   */
  public SelectQuizFragment_ViewBinding(final SelectQuizFragment target, View source) {
    this.target = target;

    View view;
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", HorizontalPagerIndicator.class);
    target.mQuestionsCompletedTV = Utils.findRequiredViewAsType(source, R.id.ques_completed_tv, "field 'mQuestionsCompletedTV'", TextView.class);
    target.mActionContainer = Utils.findRequiredView(source, R.id.action_container, "field 'mActionContainer'");
    target.mQuizContainer = Utils.findRequiredView(source, R.id.quiz_container, "field 'mQuizContainer'");
    target.mLoaderContainer = Utils.findRequiredView(source, R.id.loader_container, "field 'mLoaderContainer'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressDescriptionTV = Utils.findRequiredViewAsType(source, R.id.progress_description, "field 'mProgressDescriptionTV'", TextView.class);
    target.mRetryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'mRetryContainer'");
    target.mRetryMessageTV = Utils.findRequiredViewAsType(source, R.id.retry_message_tv, "field 'mRetryMessageTV'", TextView.class);
    // The description names both a field and a method because this view is stored on the fragment
    // and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.hide_fab, "field 'mHideFAB' and method 'onClick'");
    target.mHideFAB = view;
    view7f0a0414 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive too soon after one it has just
    // passed on; accepted clicks reach doClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_fab, "field 'mLikeFAB' and method 'onClick'");
    target.mLikeFAB = view;
    view7f0a057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQuestionsPager = Utils.findRequiredViewAsType(source, R.id.questions_pager, "field 'mQuestionsPager'", ViewPager.class);
    target.mSelectQuizLastScreenStub = Utils.findRequiredViewAsType(source, R.id.last_screen_stub, "field 'mSelectQuizLastScreenStub'", ViewStub.class);
    target.mSelectQuizFirstScreenStub = Utils.findRequiredViewAsType(source, R.id.first_screen_stub, "field 'mSelectQuizFirstScreenStub'", ViewStub.class);
    target.mBioStub = Utils.findRequiredViewAsType(source, R.id.bio_stub, "field 'mBioStub'", ViewStub.class);
    // The retry button is only wired for clicks; the fragment has no field for it, so view7f0a07f8
    // is the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onClick'");
    view7f0a07f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the guard above instead of touching
    // the views again.
    this.target = null;

    target.mPagerIndicator = null;
    target.mQuestionsCompletedTV = null;
    target.mActionContainer = null;
    target.mQuizContainer = null;
    target.mLoaderContainer = null;
    target.mProgressBar = null;
    target.mProgressDescriptionTV = null;
    target.mRetryContainer = null;
    target.mRetryMessageTV = null;
    target.mHideFAB = null;
    target.mLikeFAB = null;
    target.mQuestionsPager = null;
    target.mSelectQuizLastScreenStub = null;
    target.mSelectQuizFirstScreenStub = null;
    target.mBioStub = null;

    // Listeners are removed so the views no longer reference the anonymous listeners, which
    // capture the fragment.
    view7f0a0414.setOnClickListener(null);
    view7f0a0414 = null;
    view7f0a057a.setOnClickListener(null);
    view7f0a057a = null;
    view7f0a07f8.setOnClickListener(null);
    view7f0a07f8 = null;
  }
}
