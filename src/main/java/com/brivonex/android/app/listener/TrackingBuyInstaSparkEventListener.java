/*
 * Wraps another BuyPackageEventListener, logging an analytics event under the
 * instaSparkMessageDialog category before forwarding each spark buy click and spark success to it.
 * Click events record the match id, sparks left, the SparkPackageModal SKU and the source; success
 * events record total sparks, the payment gateway and its mode. The match id is stored on click
 * and reused when a success is logged, so a success carries it only if onBuyPackageClicked ran
 * first on the same instance. Other callbacks pass straight through when a delegate is set, while
 * Nitro and Select successes are dropped.
 */
package com.brivonex.android.app.listener;

import android.content.Context;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.activities.BuySparksActivity;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;

public class TrackingBuyInstaSparkEventListener implements BuyPackageEventListener {
    private Context mContext;
    private BuyPackageEventListener mBuyPackageEventListener;
    /**
     * Set on each click and read by the success event; null until a click arrives.
     */
    private String matchId;
    /**
     * The only assignments set this to BuySparksActivity.SPARK_SOURCE_NOT_INITIALIZED when it is
     * null, so every logged and forwarded source is that constant.
     */
    private String mSource;

    public TrackingBuyInstaSparkEventListener(Context mContext, BuyPackageEventListener mBuyPackageEventListener) {
        this.mContext = mContext;
        this.mBuyPackageEventListener = mBuyPackageEventListener;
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
        this.matchId = matchId;
        // Throws ClassCastException unless the caller passes a SparkPackageModal.
        SparkPackageModal modal = (SparkPackageModal) packageModal;
        HashMap<String, String> map = new HashMap<>();
        // The match_id key is left out whenever Utility.isSet rejects the id.
        if (Utility.isSet(matchId)) {
            map.put("match_id", matchId);
        }
        map.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(mContext)));
        map.put("pkg_id", modal.getmPackageSku());
        if (mSource == null){
            mSource = BuySparksActivity.SPARK_SOURCE_NOT_INITIALIZED;
        }
        map.put("source", mSource);
        BrivoNexTrackEvent.trackEvent(mContext, "instaSparkMessageDialog",
                "buy", 0L, "buy", map);
        if (mBuyPackageEventListener != null) {
            // The delegate gets the three-argument form so that it also receives the resolved
            // source.
            mBuyPackageEventListener.onBuyPackageClicked(modal, matchId, mSource);
        }
    }

    @Override
    public void onBuyPackageClicked(Object packageModal, String mMatchId, String mSource) {
        // The source argument is ignored, and the field value is used instead.
        onBuyPackageClicked(packageModal, mMatchId);
    }

    @Override
    public void onBuySparkSuccess(PaymentMode mode, String pkgId, MySparksData data) {
        HashMap<String, String> map = new HashMap<>();
        if (Utility.isSet(matchId)) {
            map.put("match_id", matchId);
        }
        // The data argument must be non-null, because getmTotalSparks is called on it without a
        // check.
        map.put("total_sparks", String.valueOf(data.getmTotalSparks()));
        map.put("pkg_id", pkgId);
        // The pg key appears only for a non-null mode, and paytm_mode only when that mode also has
        // a sub-mode.
        if (mode != null) {
            map.put("pg", mode.name());
            if (mode.getmMode() != null) {
                map.put("paytm_mode", mode.getmMode().name());
            }
        }
        if (mSource == null){
            mSource = BuySparksActivity.SPARK_SOURCE_NOT_INITIALIZED;
        }
        map.put("source", mSource);
        BrivoNexTrackEvent.trackEvent(mContext, "instaSparkMessageDialog",
                "buy", 0L, "success", map);
        if (mBuyPackageEventListener != null) {
            // The delegate receives null in place of the payment mode, plus the resolved source.
            mBuyPackageEventListener.onBuySparkSuccess(null, pkgId, data, mSource);
        }
    }

    @Override
    public void onBuySparkSuccess(PaymentMode mode, String pkgId, MySparksData data,
                                  String mSource) {
        onBuySparkSuccess(mode, pkgId, data);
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

    /**
     * Nitro and Select successes are neither logged nor forwarded.
     */
    @Override
    public void onBuyNitroSuccess(PaymentMode mode, String pkgId, MyNitroData data) {

    }

    @Override
    public void onBuySelectSuccess(PaymentMode mode, String pkgId, MySelectData data) {

    }
}
