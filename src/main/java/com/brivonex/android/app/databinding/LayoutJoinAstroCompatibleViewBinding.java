/*
 * Declares five view handles and two bindable String variables, imgUrl and title, for the
 * compatible-view layout. The setters are abstract and left to the concrete binding, and the
 * getters return the stored fields, which may be null.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutJoinAstroCompatibleViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCompatibleIcon;

  @NonNull
  public final AppCompatImageView imgCompatibleRightArrow;

  @NonNull
  public final ConstraintLayout rlCompatibleView;

  @NonNull
  public final AppCompatTextView tvCompatibleTitle;

  @NonNull
  public final FrameLayout viewCompatibleIcon;

  /**
   * Holds the value from the last setImgUrl call. The getter returns it unchanged.
   */
  @Bindable
  protected String mImgUrl;

  @Bindable
  protected String mTitle;

  /**
   * Stores views already found by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected LayoutJoinAstroCompatibleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgCompatibleIcon,
      AppCompatImageView imgCompatibleRightArrow, ConstraintLayout rlCompatibleView,
      AppCompatTextView tvCompatibleTitle, FrameLayout viewCompatibleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCompatibleIcon = imgCompatibleIcon;
    this.imgCompatibleRightArrow = imgCompatibleRightArrow;
    this.rlCompatibleView = rlCompatibleView;
    this.tvCompatibleTitle = tvCompatibleTitle;
    this.viewCompatibleIcon = viewCompatibleIcon;
  }

  /**
   * The subclass stores the value in mImgUrl and decides when the views refresh.
   */
  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
