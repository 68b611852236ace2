/*
 * Holds references to a photo prompt sheet's five views for a subclass to supply: an add-photo
 * button, an icon, a name text, a skip text and a warning text. No bindable variable is declared
 * here.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AskPhotoUploadBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddPhoto;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkipForNow;

  @NonNull
  public final TextView tvWarningText;

  /**
   * The views are stored exactly as given; the constructor does no lookup and no null check.
   */
  protected AskPhotoUploadBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddPhoto, ImageView ivIcon, TextView tvName,
      TextView tvSkipForNow, TextView tvWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSkipForNow = tvSkipForNow;
    this.tvWarningText = tvWarningText;
  }
}
