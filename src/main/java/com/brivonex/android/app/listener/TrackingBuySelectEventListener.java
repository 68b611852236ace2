/*
 * Wraps a BuyPackageEventListener and logs select analytics events for buy clicks and purchase
 * successes before forwarding each call. All event context comes from the constructor and is never
 * changed afterwards: the launch source, match id, counts of likes, hides and sparks done, and
 * whether favorites were viewed. A count below zero leaves its key out, and favorites_viewed is
 * gated on the likes count rather than on its own value. Spark and Nitro successes are ignored,
 * and the other callbacks forward only when a delegate exists.
 */
package com.brivonex.android.app.listener;

import android.content.Context;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.SelectPackageModal;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;

public class TrackingBuySelectEventListener implements BuyPackageEventListener {
    /**
     * This constructor value, not the click argument of the same name, decides match_id in both
     * events.
     */
    private String mMatchId;
    private String mLaunchSource;
    private BuyPackageEventListener mBuyPackageEventListener;
    private Context mContext;
    /**
     * Negative values, including the default -1, suppress likes_done and also favorites_viewed in
     * both events.
     */
    private int mLikesDone = -1;
    /**
     * Negative values suppress hides_done.
     */
    private int mHidesDone = -1;
    /**
     * Negative values suppress sparks_done.
     */
    private int mSparksDone = -1;
    /**
     * Logged only when mLikesDone is zero or more.
     */
    private boolean isFavouritesViewed = false;

    public TrackingBuySelectEventListener(Context context,
                                          BuyPackageEventListener mListener,
                                          String mLaunchSource,
                                          int mLikesDone,
                                          int mHidesDone,
                                          int mSparksDone,
                                          boolean isFavouritesViewed,
                                          String mMatchId) {
        mBuyPackageEventListener = mListener;
        mContext = context;
        this.mLaunchSource = mLaunchSource;
        this.mLikesDone = mLikesDone;
        this.mHidesDone = mHidesDone;
        this.mSparksDone = mSparksDone;
        this.isFavouritesViewed = isFavouritesViewed;
        this.mMatchId = mMatchId;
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
    public void onBuyPackageClicked(Object packageModal, String mMatchId) {
        // Throws ClassCastException unless a SelectPackageModal is passed.
        SelectPackageModal modal = (SelectPackageModal) packageModal;
        HashMap<String, String> map = new HashMap<>();
        // this.mMatchId is the constructor field, and the mMatchId parameter is only forwarded to
        // the delegate.
        if (Utility.isSet(this.mMatchId)) {
            map.put("match_id", this.mMatchId);
        }
        // The source key is put unconditionally, so a null launch source is stored as a null
        // value.
        map.put("source", mLaunchSource);
        map.put("pkg_id", modal.getmSku());
        // Example: counts of likes 3, hides -1 and sparks 0 log likes_done=3 and sparks_done=0,
        // skip hides_done, and add favorites_viewed because likes is 3.
        if (mLikesDone >= 0) {
            map.put("likes_done", String.valueOf(mLikesDone));
        }
        if (mHidesDone >= 0) {
            map.put("hides_done", String.valueOf(mHidesDone));
        }
        if (mSparksDone >= 0) {
            map.put("sparks_done", String.valueOf(mSparksDone));
        }
        // favorites_viewed follows the likes check, so it is absent whenever likes is below zero.
        if (mLikesDone >= 0) {
            map.put("favorites_viewed", String.valueOf(isFavouritesViewed));
        }
        BrivoNexTrackEvent.trackEvent(mContext, "select", "buy",
                0L, "buy", map);
        if (mBuyPackageEventListener != null) {
            // Forwards the caller's match id, which may differ from the one just logged.
            mBuyPackageEventListener.onBuyPackageClicked(packageModal, mMatchId);
        }
    }

    @Override
    public void onBuyPackageClicked(Object packageModal, String mMatchId, String mSource) {
        // The source argument is dropped.
        onBuyPackageClicked(packageModal, mMatchId);
    }

    /**
     * Spark and Nitro successes are ignored here.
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

    }

    @Override
    public void onBuySelectSuccess(PaymentMode mode, String pkgId, MySelectData data) {
        HashMap<String, String> map = new HashMap<>();
        // No parameter shadows the field here, so the constructor match id is logged.
        if (Utility.isSet(mMatchId)) {
            map.put("match_id", mMatchId);
        }
        map.put("source", mLaunchSource);
        map.put("pkg_id", pkgId);
        // The pg and paytm_mode keys follow the same null checks as in the other tracking
        // listeners.
        if (mode != null) {
            map.put("pg", mode.name());
            if (mode.getmMode() != null) {
                map.put("paytm_mode", mode.getmMode().name());
            }
        }
        if (mLikesDone >= 0) {
            map.put("likes_done", String.valueOf(mLikesDone));
        }
        if (mHidesDone >= 0) {
            map.put("hides_done", String.valueOf(mHidesDone));
        }
        if (mSparksDone >= 0) {
            map.put("sparks_done", String.valueOf(mSparksDone));
        }
        // The same likes-gated rule as in the click event keeps the key sets of both events
        // matched.
        if (mLikesDone >= 0) {
            map.put("favorites_viewed", String.valueOf(isFavouritesViewed));
        }
        BrivoNexTrackEvent.trackEvent(mContext, "select", "buy",
                0L, "success", map);
        if (mBuyPackageEventListener != null) {
            // Forwards the actual payment mode unchanged.
            mBuyPackageEventListener.onBuySelectSuccess(mode, pkgId, data);
        }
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
