/*
 * Gives typed access to the views of a profession card: the card and inner layouts, a profession
 * image, a lock image, an edit button, and a heading and subheading. No bound variables are
 * declared, so callers fill and show these views through the public final fields, which the
 * constructor sets once.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutProfessionCardViewBinding extends ViewDataBinding {
  public final AppCompatImageView imgLock;

  public final AppCompatImageView imgProfession;

  public final ImageView imgProfessionEditBtn;

  public final RelativeLayout llProfessionCard;

  public final RelativeLayout profileEduLay;

  public final AppCompatTextView tvProfessionHeading;

  public final AppCompatTextView tvProfessionSubheading;

  /**
   * Each view argument is stored in the field of the same name. The subclass decides which slot
   * from its view array fills each argument.
   */
  protected LayoutProfessionCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgLock, AppCompatImageView imgProfession,
      ImageView imgProfessionEditBtn, RelativeLayout llProfessionCard, RelativeLayout profileEduLay,
      AppCompatTextView tvProfessionHeading, AppCompatTextView tvProfessionSubheading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLock = imgLock;
    this.imgProfession = imgProfession;
    this.imgProfessionEditBtn = imgProfessionEditBtn;
    this.llProfessionCard = llProfessionCard;
    this.profileEduLay = profileEduLay;
    this.tvProfessionHeading = tvProfessionHeading;
    this.tvProfessionSubheading = tvProfessionSubheading;
  }
}
