/*
 * Wraps a BuyPackageEventListener, logging a nitro analytics event on each buy click and each
 * Nitro success, then forwarding the call. A click event records the NitroPackage Google SKU, and
 * a success event records the package id, payment gateway and mode. Both source-taking overloads
 * collapse into their shorter forms, so any source value is dropped. Spark and Select successes
 * are ignored entirely, and the remaining callbacks forward only when a delegate was supplied.
 */
package com.brivonex.android.app.listener;

import android.content.Context;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.NitroPackage;

import java.util.HashMap;

public class TrackingBuyNitroEventListener implements BuyPackageEventListener {
    private BuyPackageEventListener mBuyPackageEventListener;
    private Context mContext;

    public TrackingBuyNitroEventListener(Context context, BuyPackageEventListener mListener) {
        mBuyPackageEventListener = mListener;
        mContext = context;
    }

    @Override
    public void closeFragment() {
        if (mBuyPackageEventListener != null) {
            mBuyPackageEventListener.closeFragment();
        }
    }

    @Override
    public void closeFragment(String mSource) {
        closeFragment();
    }

    @Override
    public void onBuyPackageClicked(Object packageModal, String matchId) {
        // Throws ClassCastException unless the argument is a NitroPackage; the event is logged
        // before the delegate check, so it is recorded even with no delegate.
        NitroPackage np = (NitroPackage) packageModal;
        HashMap<String, String> map = new HashMap<>();
        map.put("pkg_id", np.getGoogleSku());
        BrivoNexTrackEvent.trackEvent(mContext, "nitro", "buy",
                0L, "buy", map);
        if (mBuyPackageEventListener != null) {
            // Forwards the original object and match id, with no source.
            mBuyPackageEventListener.onBuyPackageClicked(packageModal, matchId);
        }
    }

    @Override
    public void onBuyPackageClicked(Object packageModal, String matchId, String mSource) {
        // The mSource argument is discarded.
        onBuyPackageClicked(packageModal, matchId);
    }

    /**
     * Spark success is neither tracked nor forwarded by this listener.
     */
    @Override
    public void onBuySparkSuccess(PaymentMode mode, String pkgId, MySparksData data) {

    }

    @Override
    public void onBuySparkSuccess(PaymentMode mode, String pkgId, MySparksData data,
                                  String mSource) {

    }

    @Override
    public void onBuyNitroSuccess(PaymentMode mode, String pkgId, MyNitroData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pkg_id", pkgId);
        // Example: a non-null mode whose getmMode() returns null yields only pg, with no
        // paytm_mode.
        if (mode != null) {
            map.put("pg", mode.name());
            if (mode.getmMode() != null) {
                map.put("paytm_mode", mode.getmMode().name());
            }
        }
        BrivoNexTrackEvent.trackEvent(mContext, "nitro", "buy",
                0L, "success", map);
        if (mBuyPackageEventListener != null) {
            // Unlike the spark tracker, this forwards the real payment mode rather than null.
            mBuyPackageEventListener.onBuyNitroSuccess(mode, pkgId, data);
        }
    }

    /**
     * Select success is ignored.
     */
    @Override
    public void onBuySelectSuccess(PaymentMode mode, String pkgId, MySelectData data) {

    }

    @Override
    public void restorePurchasesClicked() {
        if (mBuyPackageEventListener != null) {
            mBuyPackageEventListener.restorePurchasesClicked();
        }
    }

    @Override
    public void onRegistered() {
        if (mBuyPackageEventListener != null) {
            mBuyPackageEventListener.onRegistered();
        }
    }

    @Override
    public void onBuySparkFailure() {
        if (mBuyPackageEventListener != null) {
            mBuyPackageEventListener.onBuySparkFailure();
        }
    }
}
