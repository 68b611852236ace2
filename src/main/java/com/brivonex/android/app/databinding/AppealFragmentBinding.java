/*
 * Declares the abstract binding for R.layout.appeal_fragment. It holds four @Bindable backing
 * fields with plain getters and abstract setters for the subclass to implement. Static inflate and
 * bind methods load or attach the layout through ViewDataBinding. The overloads without a
 * component hand DataBindingUtil's default component to the deprecated overloads, which do the
 * work.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel;

/**
 * Binding for R.layout.appeal_fragment, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class AppealFragmentBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mHideAppealButton;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected TMHypeViewModel mViewModel;

  /**
   * No view fields are passed up. _localFieldCount is the number of observables the subclass
   * tracks.
   */
  protected AppealFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHideAppealButton(@Nullable Boolean hideAppealButton);

  @Nullable
  public Boolean getHideAppealButton() {
    return mHideAppealButton;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable TMHypeViewModel viewModel);

  @Nullable
  public TMHypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.appeal_fragment and returns the binding attached to its root. root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<AppealFragmentBinding>inflateInternal(inflater, R.layout.appeal_fragment, root, attachToRoot, component);
  }

  public static AppealFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppealFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.appeal_fragment.
    return (AppealFragmentBinding)bind(component, view, R.layout.appeal_fragment);
  }
}
