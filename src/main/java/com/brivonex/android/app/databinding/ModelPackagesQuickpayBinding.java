/*
 * Defines the binding contract for a quick-pay package item: thirteen view handles, plus a Package
 * and an int discount that the implementing class binds. The setters are abstract so the
 * implementation decides how each change is tracked, and the getters return the stored fields. The
 * inflate overloads create the model_packages_quickpay layout through the data binding library and
 * return it typed as this binding.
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
import com.brivonex.android.io.model.Package;

public abstract class ModelPackagesQuickpayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatImageView ivMatchGuarantee;

  /**
   * leftLayout, rightLayout and viewCount are plain View handles with no fixed widget type.
   */
  @NonNull
  public final View leftLayout;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCountTitle;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvPerUnit;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final View viewCount;

  /**
   * Null is allowed. The implementation then binds empty text and uses the null defaults for the
   * derived visibilities and gravity.
   */
  @Bindable
  protected Package mPackageResponse;

  /**
   * A primitive int, so it reads 0 until set.
   */
  @Bindable
  protected int mDiscount;

  /**
   * The argument order here fixes the order in which the implementation must pass its mapped
   * views.
   */
  protected ModelPackagesQuickpayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clView, AppCompatImageView ivMatchGuarantee, View leftLayout,
      View rightLayout, AppCompatTextView tvBuy, AppCompatTextView tvCount,
      AppCompatTextView tvCountTitle, AppCompatTextView tvCurrency, AppCompatTextView tvOldPrice,
      AppCompatTextView tvPerUnit, AppCompatTextView tvPrice, AppCompatTextView tvTag,
      View viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clView = clView;
    this.ivMatchGuarantee = ivMatchGuarantee;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.tvBuy = tvBuy;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvCurrency = tvCurrency;
    this.tvOldPrice = tvOldPrice;
    this.tvPerUnit = tvPerUnit;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.viewCount = viewCount;
  }

  /**
   * In the implementation this stores the package, marks it dirty and requests a rebind.
   */
  public abstract void setPackageResponse(@Nullable Package packageResponse);

  @Nullable
  public Package getPackageResponse() {
    return mPackageResponse;
  }

  public abstract void setDiscount(int discount);

  @Nullable
  public int getDiscount() {
    return mDiscount;
  }

  @NonNull
  public static ModelPackagesQuickpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelPackagesQuickpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.model_packages_quickpay and casts the result to this
    // binding; attachToRoot follows the usual LayoutInflater rule.
    return ViewDataBinding.<ModelPackagesQuickpayBinding>inflateInternal(inflater, R.layout.model_packages_quickpay, root, attachToRoot, component);
  }
}
