/*
 * Declares the fields callers reach in the sparks call-credit layout, the product variable and the
 * inflate entry points. A subclass fills the three view fields through the constructor and
 * implements setProduct to push the value into the views. Both inflate overloads go through
 * inflateInternal with this layout, and the shorter one uses the default binding component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.me.model.AllProduct;

/**
 * Binding for R.layout.view_me_sparks_call_credit, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class ViewMeSparksCallCreditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Last product passed to setProduct; getProduct returns it unchanged, and it may be null.
   */
  @Bindable
  protected AllProduct mProduct;

  protected ViewMeSparksCallCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      AppCompatTextView tvBuyNow,
      AppCompatTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvBuyNow = tvBuyNow;
    this.tvCount = tvCount;
  }

  /**
   * Called by the subclass's setVariable when the variable id matches.
   */
  public abstract void setProduct(@Nullable AllProduct product);

  @Nullable
  public AllProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewMeSparksCallCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMeSparksCallCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is handed to inflateInternal along with the layout id.
    return ViewDataBinding.<ViewMeSparksCallCreditBinding>inflateInternal(inflater, R.layout.view_me_sparks_call_credit, root, attachToRoot, component);
  }
}
