/*
 * Declares the typed binding for the delete-account pause sheet. It exposes a deactivate button, a
 * back image, a ShimmerFrameLayout and a text view, and holds one bindable
 * DeleteAccountPopupViewModel in mData. Views arrive once through the constructor into final
 * fields. The data goes in through the abstract setData and comes back out through getData. The
 * inflate overloads build the view tree from fragment_delete_account_pause_bottom.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.settings.deleteaccount.main.viewmodel.DeleteAccountPopupViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for R.layout.fragment_delete_account_pause_bottom, rebuilt from the callers of this
 * class: the views they reach by field and the variables they set.
 */
public abstract class FragmentDeleteAccountPauseBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDeactNow;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A shimmer container from the Facebook Shimmer library, cast from slot 3.
   */
  @NonNull
  public final ShimmerFrameLayout sLAnimation;

  @NonNull
  public final AppCompatTextView tvNoIdontWant;

  /**
   * Set by setData in the concrete binding; getData returns it as is, so it is null until data is
   * set.
   */
  @Bindable
  protected DeleteAccountPopupViewModel mData;

  /**
   * The parameter order must match the slot order 1 to 4 used by the concrete binding.
   */
  protected FragmentDeleteAccountPauseBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDeactNow,
      AppCompatImageView ivBack,
      ShimmerFrameLayout sLAnimation,
      AppCompatTextView tvNoIdontWant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeactNow = btnDeactNow;
    this.ivBack = ivBack;
    this.sLAnimation = sLAnimation;
    this.tvNoIdontWant = tvNoIdontWant;
  }

  /**
   * The shown implementation only assigns the field, so a caller must not expect this call to
   * refresh any view.
   */
  public abstract void setData(@Nullable DeleteAccountPopupViewModel data);

  @Nullable
  public DeleteAccountPopupViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentDeleteAccountPauseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountPauseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentDeleteAccountPauseBottomBinding>inflateInternal(inflater, R.layout.fragment_delete_account_pause_bottom, root, attachToRoot, component);
  }
}
