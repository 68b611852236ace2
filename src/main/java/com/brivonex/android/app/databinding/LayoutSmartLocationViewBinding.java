/*
 * Abstract binding for the smart-location layout that exposes its one button view, an
 * AppCompatTextView. The subclass passes the view found for that id into the protected
 * constructor, and callers get an instance from either inflate overload.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.layout_smart_location_view, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class LayoutSmartLocationViewBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass found.
   */
  @NonNull
  public final AppCompatTextView tvBtnSmartLocation;

  protected LayoutSmartLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBtnSmartLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnSmartLocation = tvBtnSmartLocation;
  }

  @NonNull
  public static LayoutSmartLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSmartLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_smart_location_view using root for layout
    // parameters, attaches it only when attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<LayoutSmartLocationViewBinding>inflateInternal(inflater, R.layout.layout_smart_location_view, root, attachToRoot, component);
  }
}
