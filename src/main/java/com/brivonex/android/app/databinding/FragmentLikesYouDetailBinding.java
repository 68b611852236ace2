/*
 * Holds typed references to the views of the likes-you detail screen. These include the spark
 * accept and reject controls, the hide and like buttons, the message and action text, a swipeable
 * pager, a toolbar and an end-of-suggestions container. No view model and no inflate method are
 * declared here. A subclass maps the views and passes them to the constructor, which only stores
 * them.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivonex.android.v2.app.commons.SwipeableViewPager;

public abstract class FragmentLikesYouDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acceptSpark;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FloatingActionButton hide;

  @NonNull
  public final View hideLikeContainer;

  @NonNull
  public final LinearLayout incomingSparkActions;

  /**
   * ivInstaSpark and ivInstaspark are separate fields that differ only by letter case: this one is
   * a RelativeLayout and the next is an ImageView.
   */
  @NonNull
  public final RelativeLayout ivInstaSpark;

  @NonNull
  public final ImageView ivInstaspark;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final LinearLayout likesYouAction;

  @NonNull
  public final TextView message;

  /**
   * This field is a binding for another layout rather than a view, so its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutNewLikeHideButtonV2Binding newLikeHideBtn;

  @NonNull
  public final FloatingActionButton rejectSpark;

  @NonNull
  public final FrameLayout suggestionEndView;

  @NonNull
  public final TextView tvInstaAction;

  @NonNull
  public final SwipeableViewPager viewPager;

  @NonNull
  public final View viewToolbar;

  /**
   * Every argument is stored unchanged, so the order in which the subclass passes them must match
   * this parameter list exactly.
   */
  protected FragmentLikesYouDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout acceptSpark, FrameLayout content,
      FloatingActionButton hide, View hideLikeContainer, LinearLayout incomingSparkActions,
      RelativeLayout ivInstaSpark, ImageView ivInstaspark, LinearLayout like,
      LinearLayout likesYouAction, TextView message, LayoutNewLikeHideButtonV2Binding newLikeHideBtn,
      FloatingActionButton rejectSpark, FrameLayout suggestionEndView, TextView tvInstaAction,
      SwipeableViewPager viewPager, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptSpark = acceptSpark;
    this.content = content;
    this.hide = hide;
    this.hideLikeContainer = hideLikeContainer;
    this.incomingSparkActions = incomingSparkActions;
    this.ivInstaSpark = ivInstaSpark;
    this.ivInstaspark = ivInstaspark;
    this.like = like;
    this.likesYouAction = likesYouAction;
    this.message = message;
    this.newLikeHideBtn = newLikeHideBtn;
    this.rejectSpark = rejectSpark;
    this.suggestionEndView = suggestionEndView;
    this.tvInstaAction = tvInstaAction;
    this.viewPager = viewPager;
    this.viewToolbar = viewToolbar;
  }
}
