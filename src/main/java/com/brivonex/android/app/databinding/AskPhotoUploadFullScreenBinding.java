/*
 * Holds the full-screen photo prompt's six views and a bindable Notice, mPopup. The Impl subclass
 * copies the Notice's strings into those views from setPopup and the rebind that follows, and
 * getPopup reads back the stored Notice.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v2.app.newonboarding.model.Notice;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AskPhotoUploadFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddPhoto;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkipForNow;

  @NonNull
  public final TextView tvWarningSubtitle2;

  @NonNull
  public final TextView tvWarningText;

  /**
   * Protected so a subclass can assign it; it is null unless a subclass stores one, as setPopup
   * does.
   */
  @Bindable
  protected Notice mPopup;

  protected AskPhotoUploadFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAddPhoto, CircleImageView image, TextView tvName,
      TextView tvSkipForNow, TextView tvWarningSubtitle2, TextView tvWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.image = image;
    this.tvName = tvName;
    this.tvSkipForNow = tvSkipForNow;
    this.tvWarningSubtitle2 = tvWarningSubtitle2;
    this.tvWarningText = tvWarningText;
  }

  /**
   * The Impl subclass stores the Notice here and schedules a rebind, so the texts follow it.
   */
  public abstract void setPopup(@Nullable Notice popup);

  @Nullable
  public Notice getPopup() {
    // Returns the stored reference itself, without copying it.
    return mPopup;
  }
}
