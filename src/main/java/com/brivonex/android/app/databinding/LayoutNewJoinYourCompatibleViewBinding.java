/*
 * Holds typed references to the five views of a compatibility row and three bound values: an image
 * URL, a title and a show-new-layout flag. A subclass implements the abstract setters, and those
 * setters push values into the views. The getters here only read the stored fields.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNewJoinYourCompatibleViewBinding extends ViewDataBinding {
  public final AppCompatImageView ivArrow;

  public final AppCompatImageView ivCatIcon;

  public final AppCompatImageView ivIconBg;

  public final ConstraintLayout rlCompatibleView;

  public final AppCompatTextView tvCompatibleTitle;

  protected String mImgUrl;

  /**
   * Only read here. No abstract setter is declared for it, so callers set it through the
   * subclass's own method or through setVariable.
   */
  protected Boolean mShowNewLayout;

  protected String mTitle;

  protected LayoutNewJoinYourCompatibleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivArrow, AppCompatImageView ivCatIcon,
      AppCompatImageView ivIconBg, ConstraintLayout rlCompatibleView,
      AppCompatTextView tvCompatibleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivCatIcon = ivCatIcon;
    this.ivIconBg = ivIconBg;
    this.rlCompatibleView = rlCompatibleView;
    this.tvCompatibleTitle = tvCompatibleTitle;
  }

  public Boolean getShowNewLayout() {
    return mShowNewLayout;
  }

  public abstract void setImgUrl(String imgUrl);

  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}
