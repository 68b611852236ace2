/*
 * Binding for the image-selection bottom sheet layout, exposing camera, gallery and cancel
 * buttons, a divider view and the sheet's ConstraintLayout. It declares no bindable variables, so
 * callers attach listeners to these fields directly. Its inflate takes no parent and always
 * inflates detached, passing null and false to inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class ImageSelectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCamera;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnGallery;

  @NonNull
  public final View divGallery;

  @NonNull
  public final ConstraintLayout profileBottomSheet;

  protected ImageSelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCamera, AppCompatButton btnCancel,
      AppCompatButton btnGallery, View divGallery, ConstraintLayout profileBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnGallery = btnGallery;
    this.divGallery = divGallery;
    this.profileBottomSheet = profileBottomSheet;
  }

  /**
   * The returned root has no parent, so the caller must attach it, for example as a sheet's
   * content view.
   */
  @NonNull
  public static ImageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means layout parameters from a parent are not applied
    // during inflation.
    return ViewDataBinding.<ImageSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.image_selection_bottom_sheet, null, false, component);
  }
}
