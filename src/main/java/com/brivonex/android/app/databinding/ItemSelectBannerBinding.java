/*
 * Holds the selection image, call-to-action text and expiry text views of the select-banner item;
 * it declares no bindable variables, so it only gives callers typed access to these views.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvCta;

  @NonNull
  public final AppCompatTextView tvExpiryText;

  protected ItemSelectBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSelect, AppCompatTextView tvCta, AppCompatTextView tvExpiryText) {
    // Stores views that the subclass has already found in the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvCta = tvCta;
    this.tvExpiryText = tvExpiryText;
  }
}
