/*
 * Declares the typed binding for the delete-account OTP screen. It exposes a keep-premium button,
 * an OtpTextView for code entry and two text views, tvLine and tvNoIdontWant. The views come in
 * once through the constructor and stay in final fields. The inflate overloads build the view tree
 * from fragment_delete_account_otp through ViewDataBinding.inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding for R.layout.fragment_delete_account_otp, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class FragmentDeleteAccountOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnKeepPremium;

  /**
   * A third-party OTP input view, cast from slot 2 by the concrete binding.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatTextView tvLine;

  @NonNull
  public final AppCompatTextView tvNoIdontWant;

  /**
   * The parameter order is the slot order 1 to 4 used by the concrete binding; reordering either
   * side would swap fields or break a cast.
   */
  protected FragmentDeleteAccountOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnKeepPremium,
      OtpTextView otpView,
      AppCompatTextView tvLine,
      AppCompatTextView tvNoIdontWant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeepPremium = btnKeepPremium;
    this.otpView = otpView;
    this.tvLine = tvLine;
    this.tvNoIdontWant = tvNoIdontWant;
  }

  @NonNull
  public static FragmentDeleteAccountOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentDeleteAccountOtpBinding>inflateInternal(inflater, R.layout.fragment_delete_account_otp, root, attachToRoot, component);
  }
}
