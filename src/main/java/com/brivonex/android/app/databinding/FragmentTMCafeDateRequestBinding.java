/*
 * Abstract binding for the date-request layout that exposes the close icon and the list as public
 * fields and holds two nullable Boolean variables. The subclass constructor passes the mapped
 * views up to here, and its setters store loading and showNoDateRequestView in the protected
 * fields that the getters read back.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.fragment_t_m_cafe_date_request, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class FragmentTMCafeDateRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null is allowed; the view update unboxes it to false, so a null value hides the view it
   * controls.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mShowNoDateRequestView;

  protected FragmentTMCafeDateRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCross,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCross = ivCross;
    this.recyclerView = recyclerView;
  }

  /**
   * The concrete binding implements this; it also marks the value dirty and schedules a rebind.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setShowNoDateRequestView(@Nullable Boolean showNoDateRequestView);

  @Nullable
  public Boolean getShowNoDateRequestView() {
    return mShowNoDateRequestView;
  }

  @NonNull
  public static FragmentTMCafeDateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTMCafeDateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTMCafeDateRequestBinding>inflateInternal(inflater, R.layout.fragment_t_m_cafe_date_request, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentTMCafeDateRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTMCafeDateRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to this type.
    return (FragmentTMCafeDateRequestBinding)bind(component, view, R.layout.fragment_t_m_cafe_date_request);
  }
}
