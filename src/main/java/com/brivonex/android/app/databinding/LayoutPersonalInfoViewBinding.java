/*
 * Gives typed access to the views of a personal-info section: a name, age and height line, a
 * lives-in label, a city text, a flag image and an edit-icon area. No bound variables are
 * declared, so callers set text and visibility through the public final fields, which the
 * constructor fills once.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPersonalInfoViewBinding extends ViewDataBinding {
  public final RelativeLayout editDetailsLayout;

  public final ImageView imgEditIcon;

  public final LinearLayout linearLayout4;

  public final LinearLayout llEditIcon;

  public final AppCompatImageView nriFlagIv;

  public final TextView tvCityText;

  public final TextView tvLivesInText;

  public final TextView tvNameAgeHeightText;

  protected LayoutPersonalInfoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout editDetailsLayout, ImageView imgEditIcon,
      LinearLayout linearLayout4, LinearLayout llEditIcon, AppCompatImageView nriFlagIv,
      TextView tvCityText, TextView tvLivesInText, TextView tvNameAgeHeightText) {
    // The count passed up tells the base class how many observable fields the subclass watches.
    // Each view argument then goes into the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.editDetailsLayout = editDetailsLayout;
    this.imgEditIcon = imgEditIcon;
    this.linearLayout4 = linearLayout4;
    this.llEditIcon = llEditIcon;
    this.nriFlagIv = nriFlagIv;
    this.tvCityText = tvCityText;
    this.tvLivesInText = tvLivesInText;
    this.tvNameAgeHeightText = tvNameAgeHeightText;
  }
}
