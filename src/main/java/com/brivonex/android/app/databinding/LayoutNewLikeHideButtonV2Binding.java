/*
 * Holds final references to one linear layout and three image views, set once by the constructor.
 * It declares no bound variables, so any change to these views is made by callers through the
 * public fields.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutNewLikeHideButtonV2Binding extends ViewDataBinding {
  public final ImageView imgCross;

  public final ImageView imgSpark;

  public final ImageView imgTick;

  public final LinearLayout llButtons;

  protected LayoutNewLikeHideButtonV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCross, ImageView imgSpark, ImageView imgTick,
      LinearLayout llButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCross = imgCross;
    this.imgSpark = imgSpark;
    this.imgTick = imgTick;
    this.llButtons = llButtons;
  }
}
