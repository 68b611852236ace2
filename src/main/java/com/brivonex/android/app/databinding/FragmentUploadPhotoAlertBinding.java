/*
 * Exposes the five views of the upload-photo alert layout as typed final fields and offers static
 * inflate methods that return the concrete binding. Both overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_upload_photo_alert. The returned object's
 * fields are filled once by the subclass constructor and are never reassigned.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.fragment_upload_photo_alert, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class FragmentUploadPhotoAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddPhoto;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSkipForNow;

  @NonNull
  public final AppCompatTextView tvWarningText;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observed
   * fields the base class tracks, and FragmentUploadPhotoAlertBindingImpl passes 0 because nothing
   * in this layout is observed.
   */
  protected FragmentUploadPhotoAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddPhoto,
      AppCompatImageView ivIcon,
      AppCompatTextView tvName,
      AppCompatTextView tvSkipForNow,
      AppCompatTextView tvWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSkipForNow = tvSkipForNow;
    this.tvWarningText = tvWarningText;
  }

  @NonNull
  public static FragmentUploadPhotoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this overload behaves exactly like the
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadPhotoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, also becomes the parent
    // of the inflated view.
    return ViewDataBinding.<FragmentUploadPhotoAlertBinding>inflateInternal(inflater, R.layout.fragment_upload_photo_alert, root, attachToRoot, component);
  }
}
