/*
 * Holds typed references to the views of the fragment_thumps_up_generic_screen layout plus the
 * bindable view model, and leaves the binding logic to a subclass that implements setViewModel.
 * The static inflate methods build the concrete binding from that layout id. The constructor only
 * stores the views that the subclass takes from its bindings array.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.thumsupscreen.main.viewmodel.ThumpsUpGenericScreenViewModel;

public abstract class FragmentThumpsUpGenericScreenBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final View circularView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivImageDisLike;

  @NonNull
  public final AppCompatImageView ivImageLike;

  @NonNull
  public final AppCompatTextView tvSubTitleFirst;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewDisLikeButton;

  @NonNull
  public final View viewLikeButton;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as is, which may be
   * null.
   */
  @Bindable
  protected ThumpsUpGenericScreenViewModel mViewModel;

  protected FragmentThumpsUpGenericScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2,
      AppCompatTextView appCompatTextView2, View circularView, ConstraintLayout constraintLayout,
      AppCompatImageView ivImageDisLike, AppCompatImageView ivImageLike,
      AppCompatTextView tvSubTitleFirst, AppCompatTextView tvTitle, View viewDisLikeButton,
      View viewLikeButton) {
    // _localFieldCount tells the base class how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView2 = appCompatTextView2;
    this.circularView = circularView;
    this.constraintLayout = constraintLayout;
    this.ivImageDisLike = ivImageDisLike;
    this.ivImageLike = ivImageLike;
    this.tvSubTitleFirst = tvSubTitleFirst;
    this.tvTitle = tvTitle;
    this.viewDisLikeButton = viewDisLikeButton;
    this.viewLikeButton = viewLikeButton;
  }

  public abstract void setViewModel(@Nullable ThumpsUpGenericScreenViewModel viewModel);

  @Nullable
  public ThumpsUpGenericScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentThumpsUpGenericScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThumpsUpGenericScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, with root and attachToRoot used as in LayoutInflater; the object
    // returned is the subclass built for that layout.
    return ViewDataBinding.<FragmentThumpsUpGenericScreenBinding>inflateInternal(inflater, R.layout.fragment_thumps_up_generic_screen, root, attachToRoot, component);
  }
}
