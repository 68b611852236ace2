/*
 * Holds the views and variables of a cafe listing screen for Android data binding. It keeps final
 * references to a back button, a shimmer loading placeholder, a recycler view and two text views.
 * It also holds two bindable variables, a TabsPayload model and a loading flag. A subclass fills
 * the view fields from a mapped bindings array and writes the variables, and this class offers
 * only getters for them.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabsPayload;

public abstract class FragmentCafeListingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected TabsPayload mModel;

  /**
   * Boxed, so it can be null; the implementation unboxes null as false, so an unset flag reads as
   * not loading.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected FragmentCafeListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ibBack, ShimmerFrameLayout loadingShimmer, RecyclerView recyclerView,
      AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.loadingShimmer = loadingShimmer;
    this.recyclerView = recyclerView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public TabsPayload getModel() {
    return mModel;
  }
}
