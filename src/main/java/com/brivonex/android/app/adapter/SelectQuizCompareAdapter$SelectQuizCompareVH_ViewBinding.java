/*
 * Fills the fields of a SelectQuizCompareVH row holder from its row view. These fields are the
 * question text, the two profile images with their boundary views, the common-answer indicator
 * with its two connectors and icon, and the separate user and match answer indicators with their
 * icons. Every lookup is required, so a row layout missing any of these ids fails when the row is
 * bound. unbind nulls all fourteen fields and throws if it is called a second time.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SelectQuizCompareAdapter$SelectQuizCompareVH_ViewBinding implements Unbinder {
  private SelectQuizCompareAdapter.SelectQuizCompareVH target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, which passes the inflated row as
   * source.
   */
  public SelectQuizCompareAdapter$SelectQuizCompareVH_ViewBinding(SelectQuizCompareAdapter.SelectQuizCompareVH target,
      View source) {
    this.target = target;

    // The ViewAsType variants also check the view's class, so these ids must point at a TextView
    // or an ImageView.
    target.mQuestionTV = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'mQuestionTV'", TextView.class);
    target.mMatchIV = Utils.findRequiredViewAsType(source, R.id.match_iv, "field 'mMatchIV'", ImageView.class);
    target.mUserIV = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'mUserIV'", ImageView.class);
    target.mMatchBoundry = Utils.findRequiredView(source, R.id.match_iv_boundry, "field 'mMatchBoundry'");
    target.mUserBoundry = Utils.findRequiredView(source, R.id.user_iv_boundry, "field 'mUserBoundry'");
    target.mCommonAnswerIndicator = Utils.findRequiredView(source, R.id.common_answer_indicator, "field 'mCommonAnswerIndicator'");
    target.mRightConnector = Utils.findRequiredView(source, R.id.right_connector, "field 'mRightConnector'");
    target.mLeftConnector = Utils.findRequiredView(source, R.id.left_connector, "field 'mLeftConnector'");
    target.mCommonAnswerIVContainer = Utils.findRequiredView(source, R.id.common_answer_iv_container, "field 'mCommonAnswerIVContainer'");
    target.mCommonAnswerIV = Utils.findRequiredViewAsType(source, R.id.common_answer_iv, "field 'mCommonAnswerIV'", ImageView.class);
    target.mUserAnswerIndicator = Utils.findRequiredView(source, R.id.user_answer_indicator, "field 'mUserAnswerIndicator'");
    target.mUserAnswerIV = Utils.findRequiredViewAsType(source, R.id.user_answer_iv, "field 'mUserAnswerIV'", ImageView.class);
    target.mMatchAnswerIndicator = Utils.findRequiredView(source, R.id.match_answer_indicator, "field 'mMatchAnswerIndicator'");
    target.mMatchAnswerIV = Utils.findRequiredViewAsType(source, R.id.match_answer_iv, "field 'mMatchAnswerIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectQuizCompareAdapter.SelectQuizCompareVH target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared here, because this binding attaches no listeners.
    target.mQuestionTV = null;
    target.mMatchIV = null;
    target.mUserIV = null;
    target.mMatchBoundry = null;
    target.mUserBoundry = null;
    target.mCommonAnswerIndicator = null;
    target.mRightConnector = null;
    target.mLeftConnector = null;
    target.mCommonAnswerIVContainer = null;
    target.mCommonAnswerIV = null;
    target.mUserAnswerIndicator = null;
    target.mUserAnswerIV = null;
    target.mMatchAnswerIndicator = null;
    target.mMatchAnswerIV = null;
  }
}
