/*
 * Holds typed references to the twenty views of the cafe content child shimmer layout: call icons,
 * name and relation views, and title and side views. It declares no bindable variables and no
 * inflate method. The concrete subclass supplies every view through the constructor, in that
 * constructor's parameter order.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCafeContentChildShimmerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView call2;

  @NonNull
  public final AppCompatImageView call3;

  @NonNull
  public final AppCompatImageView call4;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final View leftView;

  @NonNull
  public final View leftView1;

  /**
   * A public final View field for the layout's mTitle id, not a bindable variable; like the others
   * it is set once in the constructor.
   */
  @NonNull
  public final View mTitle;

  @NonNull
  public final View name2;

  @NonNull
  public final View name3;

  @NonNull
  public final View name4;

  @NonNull
  public final View relation2;

  @NonNull
  public final View relation3;

  @NonNull
  public final View relation4;

  @NonNull
  public final View rightView;

  @NonNull
  public final View rightView1;

  @NonNull
  public final View subTitle;

  @NonNull
  public final View title;

  @NonNull
  public final View title1;

  @NonNull
  public final View tvName;

  @NonNull
  public final View tvRelation;

  /**
   * Most parameters share the type View, so two swapped arguments still compile but bind fields to
   * the wrong views. The subclass's casts must follow this order exactly.
   */
  protected ItemCafeContentChildShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView call2, AppCompatImageView call3,
      AppCompatImageView call4, AppCompatImageView ivCall, View leftView, View leftView1, View mTitle,
      View name2, View name3, View name4, View relation2, View relation3, View relation4,
      View rightView, View rightView1, View subTitle, View title, View title1, View tvName,
      View tvRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call2 = call2;
    this.call3 = call3;
    this.call4 = call4;
    this.ivCall = ivCall;
    this.leftView = leftView;
    this.leftView1 = leftView1;
    this.mTitle = mTitle;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.relation2 = relation2;
    this.relation3 = relation3;
    this.relation4 = relation4;
    this.rightView = rightView;
    this.rightView1 = rightView1;
    this.subTitle = subTitle;
    this.title = title;
    this.title1 = title1;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
  }
}
