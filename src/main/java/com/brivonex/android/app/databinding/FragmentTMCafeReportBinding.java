/*
 * Abstract binding for the report screen that exposes an edit text for the reason, a back icon, a
 * reason list, a report action and the title as public final fields. It also carries a
 * TMHypeViewModel and a nullable Boolean as bindable variables; a concrete subclass implements
 * their abstract setters, and the getters here return the stored values. Static inflate and bind
 * entry points resolve the concrete binding for the report layout.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel;

/**
 * Binding for R.layout.fragment_t_m_cafe_report: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class FragmentTMCafeReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etReportReason;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvReportReason;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvReportScreenTitle;

  /**
   * Null until a subclass's setCafeViewModel runs; getCafeViewModel returns it as is.
   */
  @Bindable
  protected TMHypeViewModel mCafeViewModel;

  /**
   * A boxed Boolean, so it has three states: true, false and unset (null).
   */
  @Bindable
  protected Boolean mShowEditableOptions;

  /**
   * The subclass passes in views it has already found and cast, in parameter order; this
   * constructor only stores them.
   */
  protected FragmentTMCafeReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etReportReason,
      AppCompatImageView ivBack,
      RecyclerView rvReportReason,
      AppCompatTextView tvReport,
      AppCompatTextView tvReportScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReportReason = etReportReason;
    this.ivBack = ivBack;
    this.rvReportReason = rvReportReason;
    this.tvReport = tvReport;
    this.tvReportScreenTitle = tvReportScreenTitle;
  }

  public abstract void setCafeViewModel(@Nullable TMHypeViewModel cafeViewModel);

  @Nullable
  public TMHypeViewModel getCafeViewModel() {
    return mCafeViewModel;
  }

  public abstract void setShowEditableOptions(@Nullable Boolean showEditableOptions);

  @Nullable
  public Boolean getShowEditableOptions() {
    return mShowEditableOptions;
  }

  @NonNull
  public static FragmentTMCafeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; the deprecated one below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTMCafeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for the report layout and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTMCafeReportBinding>inflateInternal(inflater, R.layout.fragment_t_m_cafe_report, root, attachToRoot, component);
  }

  public static FragmentTMCafeReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTMCafeReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the report layout, narrowed to this
    // type.
    return (FragmentTMCafeReportBinding)bind(component, view, R.layout.fragment_t_m_cafe_report);
  }
}
