/*
 * Screen callbacks that PromoCodePresenter drives while applying a promo code.
 */
package com.brivonex.android.v2.app.home.promocode;

public interface PromoCodeView {
  void showProgress();

    void hideEditTextValue();

    void showError(String message);

    void showContent(String msg,boolean success);
}
