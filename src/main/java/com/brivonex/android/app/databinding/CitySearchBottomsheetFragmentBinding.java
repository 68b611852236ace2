/*
 * Declares the typed view holder for the city search bottom sheet layout. It keeps final
 * references to the search field, back icon, progress bar, result list, notice text and title,
 * plus an AstroViewModel variable. Static inflate helpers build the concrete binding from
 * R.layout.city_search_bottomsheet_fragment, and the subclass supplies setViewModel and the logic
 * that pushes view model values into the views.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel;

@SuppressWarnings("unchecked")
public abstract class CitySearchBottomsheetFragmentBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and written only through the subclass setter; it stays null until a model
   * is set.
   */
  protected AstroViewModel mViewModel;

  public final AppCompatEditText editTextSearch;

  public final AppCompatImageView ivBack;

  public final ProgressBar progress;

  public final RecyclerView recyclerview;

  public final AppCompatTextView tvNotice;

  public final AppCompatTextView tvtitle;

  /**
   * The view arguments arrive already resolved from the inflated layout, and this constructor only
   * stores them; the local field count goes to the superclass, which sizes its observer slots from
   * it.
   */
  protected CitySearchBottomsheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editTextSearch, AppCompatImageView ivBack,
      ProgressBar progress, RecyclerView recyclerview, AppCompatTextView tvNotice,
      AppCompatTextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.ivBack = ivBack;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.tvNotice = tvNotice;
    this.tvtitle = tvtitle;
  }

  public abstract void setViewModel(@Nullable AstroViewModel viewModel);

  @Nullable
  public AstroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CitySearchBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CitySearchBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding tied to
    // city_search_bottomsheet_fragment. With attachToRoot false, the root only supplies layout
    // parameters and the new view is not added to it.
    return (CitySearchBottomsheetFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.city_search_bottomsheet_fragment, root, attachToRoot, component);
  }
}
