/*
 * Exposes the views of a product-selection footer and three bound values: a discount, a product
 * page response and a view model. The views are coupon apply and remove rows, a remove icon, a
 * package list, header, offer, tax and timer texts, and a confetti view. Each value is set only
 * through an abstract setter that a subclass implements. The getters here just return the stored
 * field, and the constructor stores each view argument in the field of the same name.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.v4.selectproduct.model.Discount;
import com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel;
import com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public abstract class LayoutSelectPageBottomBinding extends ViewDataBinding {
  public final LinearLayout layoutApplyCoupon;

  public final LinearLayout layoutRemoveCoupon;

  public final AppCompatImageView removePromo;

  public final RecyclerView rvSelectPackage;

  public final TextView taxExclusive;

  public final TextView textView3;

  public final TextView tvAppliedCoupon;

  public final TextView tvHeader;

  public final TextView tvOfferTitle;

  public final TextView tvOpenAddCouponBottomSheet;

  public final TextView tvTimerSelectProductPageFooter;

  /**
   * KonfettiView comes from the konfetti library's XML module. It is the only view type here that
   * is not from Android or AndroidX.
   */
  public final KonfettiView viewKonfetti;

  /**
   * A subclass writes this field in setDiscount. getDiscount returns whatever was last stored here
   * and does not read any view.
   */
  protected Discount mDiscount;

  protected ProductPageResponseModel mProductItem;

  protected ProductViewModel mViewModel;

  protected LayoutSelectPageBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutApplyCoupon, LinearLayout layoutRemoveCoupon,
      AppCompatImageView removePromo, RecyclerView rvSelectPackage, TextView taxExclusive,
      TextView textView3, TextView tvAppliedCoupon, TextView tvHeader, TextView tvOfferTitle,
      TextView tvOpenAddCouponBottomSheet, TextView tvTimerSelectProductPageFooter,
      KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutApplyCoupon = layoutApplyCoupon;
    this.layoutRemoveCoupon = layoutRemoveCoupon;
    this.removePromo = removePromo;
    this.rvSelectPackage = rvSelectPackage;
    this.taxExclusive = taxExclusive;
    this.textView3 = textView3;
    this.tvAppliedCoupon = tvAppliedCoupon;
    this.tvHeader = tvHeader;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOpenAddCouponBottomSheet = tvOpenAddCouponBottomSheet;
    this.tvTimerSelectProductPageFooter = tvTimerSelectProductPageFooter;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * The parameter is spelled like its type but refers to the argument inside the method. An
   * implementation has to store it in mDiscount, or getDiscount will not see it.
   */
  public abstract void setDiscount(Discount Discount);

  public Discount getDiscount() {
    return mDiscount;
  }

  public abstract void setProductItem(ProductPageResponseModel ProductItem);

  public ProductPageResponseModel getProductItem() {
    return mProductItem;
  }

  /**
   * The view model is stored like the other two values. getViewModel returns only what the
   * subclass's setter last placed in mViewModel.
   */
  public abstract void setViewModel(ProductViewModel ViewModel);

  public ProductViewModel getViewModel() {
    return mViewModel;
  }
}
