/*
 * Abstract binding for the unmatch dialog, with cancel, mute-calls and unmatch text views as
 * public fields and one nullable Boolean for whether calls are muted. Besides the usual inflate
 * with a parent and an attach flag, it offers an inflate that takes only the inflater.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.fragment_unmatch_dialog, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class FragmentUnmatchDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnMuteCalls;

  @NonNull
  public final AppCompatTextView btnUnMatch;

  /**
   * Null means unset; getIsCallMuted returns whatever the subclass setter last stored.
   */
  @Bindable
  protected Boolean mIsCallMuted;

  protected FragmentUnmatchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel,
      AppCompatTextView btnMuteCalls,
      AppCompatTextView btnUnMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnMuteCalls = btnMuteCalls;
    this.btnUnMatch = btnUnMatch;
  }

  public abstract void setIsCallMuted(@Nullable Boolean isCallMuted);

  @Nullable
  public Boolean getIsCallMuted() {
    return mIsCallMuted;
  }

  @NonNull
  public static FragmentUnmatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnmatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentUnmatchDialogBinding>inflateInternal(inflater, R.layout.fragment_unmatch_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnmatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: uses the default component and defers to the variant below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnmatchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it, for example as a dialog's content view.
    return ViewDataBinding.<FragmentUnmatchDialogBinding>inflateInternal(inflater, R.layout.fragment_unmatch_dialog, null, false, component);
  }
}
