/*
 * Declares the callbacks of a package-purchase flow: closing, package clicks, purchase success and
 * failure, restoring purchases and registration.
 */
package com.brivonex.android.app.fragments;

import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;

public interface BuyPackageEventListener {
    void closeFragment();

    void closeFragment(String buttonClicked);
    
    /**
     * The package is typed Object; BuyNitroFragment casts it to NitroPackage.
     */
    void onBuyPackageClicked(Object spark_package, String couponCode);

    void onBuyPackageClicked(Object spark_package, String couponCode, String trackingName);

    void onBuySparkSuccess(PaymentMode paymentMode, String source, MySparksData mySparksData);

    void onBuySparkSuccess(PaymentMode paymentMode, String source, MySparksData mySparksData, String trackingName);
    void onBuyNitroSuccess(PaymentMode paymentMode, String source, MyNitroData myNitroData);
    void onBuySelectSuccess(PaymentMode paymentMode, String source, MySelectData myNitroData);
    void onBuySparkFailure();

    void restorePurchasesClicked();

    void onRegistered();
}
