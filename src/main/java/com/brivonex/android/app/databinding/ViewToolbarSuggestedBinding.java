/*
 * Data-binding base for the suggested toolbar: the four image views and the nested spark-count
 * binding are final fields, set once in the constructor from values the concrete subclass finds.
 * The three bindable variables have abstract setters that the subclass implements. The getters
 * return the protected fields, and nothing in this class assigns them. Both inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.view_toolbar_suggested, so the subclass they
 * return belongs to that layout.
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

import com.brivonex.android.app.R;
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionsViewModel;
import com.brivonex.android.v4.TmMainViewModel;

/**
 * Binding for R.layout.view_toolbar_suggested: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class ViewToolbarSuggestedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTmLogo;

  @NonNull
  public final AppCompatImageView ivToolbarFlag;

  @NonNull
  public final AppCompatImageView ivToolbarMatchOfDay;

  @NonNull
  public final AppCompatImageView ivToolbarSpark;

  /**
   * A binding of its own for an included layout, not a view, so its views are reached through it.
   */
  @NonNull
  public final ViewSparkCountBinding viewSparkCount;

  @Bindable
  protected TmMainViewModel mTmMainViewModel;

  /**
   * Boxed Boolean, so the getter returns null until the setter has stored a value, distinct from
   * false.
   */
  @Bindable
  protected Boolean mShowMysteryMatch;

  @Bindable
  protected NewSuggestionsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed variables by
   * it; the view arguments must come in the order the fields are declared.
   */
  protected ViewToolbarSuggestedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTmLogo,
      AppCompatImageView ivToolbarFlag,
      AppCompatImageView ivToolbarMatchOfDay,
      AppCompatImageView ivToolbarSpark,
      ViewSparkCountBinding viewSparkCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTmLogo = ivTmLogo;
    this.ivToolbarFlag = ivToolbarFlag;
    this.ivToolbarMatchOfDay = ivToolbarMatchOfDay;
    this.ivToolbarSpark = ivToolbarSpark;
    this.viewSparkCount = viewSparkCount;
  }

  public abstract void setTmMainViewModel(@Nullable TmMainViewModel tmMainViewModel);

  @Nullable
  public TmMainViewModel getTmMainViewModel() {
    return mTmMainViewModel;
  }

  public abstract void setShowMysteryMatch(@Nullable Boolean showMysteryMatch);

  @Nullable
  public Boolean getShowMysteryMatch() {
    return mShowMysteryMatch;
  }

  public abstract void setViewModel(@Nullable NewSuggestionsViewModel viewModel);

  @Nullable
  public NewSuggestionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewToolbarSuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarSuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ViewToolbarSuggestedBinding>inflateInternal(inflater, R.layout.view_toolbar_suggested, root, attachToRoot, component);
  }
}
