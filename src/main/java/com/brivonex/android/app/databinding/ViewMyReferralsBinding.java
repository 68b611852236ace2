/*
 * Declares the redeem-cash text view, the referrals data variable and the inflate entry points of
 * the my-referrals layout. The subclass passes the text view into the constructor and implements
 * setData. getData returns the last stored value, which may be null. Both inflate overloads call
 * inflateInternal with this layout, and the three-argument one uses the default component.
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
import com.brivonex.android.v4.referral.model.MyReferrals;

/**
 * Binding for R.layout.view_my_referrals, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class ViewMyReferralsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; setData does not feed this view.
   */
  @NonNull
  public final AppCompatTextView tvRedeemCash;

  @Bindable
  protected MyReferrals mData;

  protected ViewMyReferralsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvRedeemCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRedeemCash = tvRedeemCash;
  }

  public abstract void setData(@Nullable MyReferrals data);

  @Nullable
  public MyReferrals getData() {
    return mData;
  }

  @NonNull
  public static ViewMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMyReferralsBinding>inflateInternal(inflater, R.layout.view_my_referrals, root, attachToRoot, component);
  }
}
