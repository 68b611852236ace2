/*
 * Screen operations the earnings presenter drives: loading and errors, currency amounts, redeem
 * methods and switch, request table, footer, check-earnings entry, plus an isActive check guarding
 * late callbacks.
 */
package com.brivonex.android.v2.app.home.earnreward;

import com.brivonex.android.io.model.RedeemMethods;

import java.util.ArrayList;

public interface YourEarningView {

    void showError(String error);

    void showEarnings(String currency, int earnings);

    void showRedeemable(String currency, int redeemable);

    void showRedeemMethods(ArrayList<RedeemMethods> redeemMethods);

    void showLoading();

    boolean isActive();

    void hideLoading();

    void enableRedeem(boolean enableRedeem);

    void showTable(boolean displayRequests, String requestHtml);

    void showRedeemableFooter(String conditionsText);

    void showCheckYourEarnings(boolean displayEarnings);

}
