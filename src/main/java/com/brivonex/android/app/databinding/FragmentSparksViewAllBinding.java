/*
 * Declares the binding for the sparks view-all layout. It holds fixed public references to the
 * layout's views, the two view-model variables and the inflate entry points. A subclass supplies
 * both setters and decides whether setting a view model triggers a rebind. The getters only return
 * the last stored value.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel;

public abstract class FragmentSparksViewAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomSheetGrapple;

  @NonNull
  public final View divTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvSparks;

  @NonNull
  public final ShimmerFrameLayout sLAnimation;

  @NonNull
  public final AppCompatTextView tvSparksTitle;

  @NonNull
  public final View viewBottomSheet;

  protected ChatSharedViewModel mSharedViewModel;

  protected ChatsViewModel mViewmodel;

  protected FragmentSparksViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bottomSheetGrapple, View divTitle, AppCompatImageView ivClose,
      RecyclerView rvSparks, ShimmerFrameLayout sLAnimation, AppCompatTextView tvSparksTitle,
      View viewBottomSheet) {
    // _localFieldCount is the number of observable fields the subclass tracks. The view references
    // below are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.divTitle = divTitle;
    this.ivClose = ivClose;
    this.rvSparks = rvSparks;
    this.sLAnimation = sLAnimation;
    this.tvSparksTitle = tvSparksTitle;
    this.viewBottomSheet = viewBottomSheet;
  }

  public abstract void setSharedViewModel(@Nullable ChatSharedViewModel sharedViewModel);

  @Nullable
  public ChatSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static FragmentSparksViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSparksViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentSparksViewAllBinding>inflateInternal(inflater, R.layout.fragment_sparks_view_all, null, false, component);
  }
}
