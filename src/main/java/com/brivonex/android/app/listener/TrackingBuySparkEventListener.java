/*
 * Wraps another buy-package listener so that spark package clicks and completed spark purchases
 * are logged as analytics events before they are passed on. reInitialize stores the screen context
 * that every later event map reads, so it should be called before the events it is meant to
 * describe. All callbacks except the nitro and select success ones forward to the wrapped listener
 * when one is set. The overloads that take a source ignore it and use the stored mSource.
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

public class TrackingBuySparkEventListener implements BuyPackageEventListener {

    /**
     * These values are set by reInitialize and copied into each event; until it is called they
     * keep their defaults of false, null and 0.
     */
    private boolean isFromIntro;
    private boolean isFromScenes;
    private String mScenesId;
    private String mReceiverId;
    private int mLikesDone;
    private int mHidesDone;
    private int mSparksDone;
    private boolean favorites_viewed;
    /**
     * This starts as null. The first tracked event that finds it null replaces it with
     * SPARK_SOURCE_NOT_INITIALIZED, and that value then stays for later events and forwarded
     * calls.
     */
    private String mSource;

    private Context mContext;

    /**
     * This may be null; each forwarding call checks it, so events are still tracked when there is
     * no downstream listener.
     */
    private BuyPackageEventListener mBuyPackageEventListener;

    public TrackingBuySparkEventListener(Context context, BuyPackageEventListener buyPackageEventListener) {
        mContext = context;
        mBuyPackageEventListener = buyPackageEventListener;
    }

    public void reInitialize(boolean isFromIntro, boolean isFromScenes, String scenesId,
                             String receiverId, int likesDone, int hidesDone, int sparksDone,
                             boolean favorites_viewed, String source) {
        this.isFromIntro = isFromIntro;
        this.isFromScenes = isFromScenes;
        mScenesId = scenesId;
        mReceiverId = receiverId;
        mLikesDone = likesDone;
        mHidesDone = hidesDone;
        mSparksDone = sparksDone;
        this.favorites_viewed = favorites_viewed;
        mSource = source;
    }

    /**
     * Forwards the stored source, not one supplied by the caller.
     */
    @Override
    public void closeFragment() {
        if (mBuyPackageEventListener != null) {
            mBuyPackageEventListener.closeFragment(mSource);
        }
    }

    /**
     * The given source is dropped and the stored mSource is forwarded instead.
     */
    @Override
    public void closeFragment(String source) {
        closeFragment();
    }

    /**
     * Casts the object to SparkPackageModal, so any other type throws ClassCastException before
     * anything is logged. match_id falls back to the literal "sparks" when no receiver id is set.
     * The event is logged as "buy", and then the package, receiver id and source are forwarded.
     */
    @Override
    public void onBuyPackageClicked(Object object, String source) {
        SparkPackageModal sparkPackageModal = (SparkPackageModal) object;
        HashMap<String, String> map = new HashMap<>();

        if (Utility.isSet(mReceiverId)) {
            map.put("match_id", mReceiverId);
        } else {
            // Match Id Not Available
            map.put("match_id", "sparks");
        }
        map.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(mContext)));
        map.put("from_intro", String.valueOf(isFromIntro));
        map.put("from_scenes", String.valueOf(isFromScenes));

        // event_id is added only for scenes flows, so other events carry no event_id key.
        if (isFromScenes) {
            map.put("event_id", mScenesId);
        }

        map.put("pkg_id", sparkPackageModal.getmPackageSku());

        // additional rating data
        map.put("likes_done", String.valueOf(mLikesDone));
        map.put("hides_done", String.valueOf(mHidesDone));
        map.put("sparks_done", String.valueOf(mSparksDone));
        map.put("favorites_viewed", String.valueOf(favorites_viewed));

        if (mSource == null) {
            mSource = BuySparksActivity.SPARK_SOURCE_NOT_INITIALIZED;
        }
        map.put("source", mSource);

        BrivoNexTrackEvent.trackEvent(mContext, "sparks", "buy", 0,
                "buy", map);

        if (mBuyPackageEventListener != null) {
            mBuyPackageEventListener.onBuyPackageClicked(sparkPackageModal, mReceiverId, mSource);
        }
    }

    /**
     * The delegated call takes its match id and source from the stored fields, so neither
     * matchName nor source changes the event or the forwarded values.
     */
    @Override
    public void onBuyPackageClicked(Object object, String matchName, String source) {
        onBuyPackageClicked(object, matchName);
    }

    /**
     * Logs a "success" event with total_sparks and the product id; mySparksData must be non-null.
     * The gateway name, and its sub-mode when present, are added only for a non-null paymentMode.
     * The downstream listener receives a null payment mode and the stored source.
     */
    @Override
    public void onBuySparkSuccess(PaymentMode paymentMode, String productId, MySparksData mySparksData) {
        HashMap<String, String> map = new HashMap<>();

        if (Utility.isSet(mReceiverId)) {
            map.put("match_id", mReceiverId);
        } else {
            // Match Id Not Available
            map.put("match_id", "sparks");
        }
        map.put("from_intro", String.valueOf(isFromIntro));
        map.put("from_scenes", String.valueOf(isFromScenes));

        if (isFromScenes) {
            map.put("event_id", mScenesId);
        }

        map.put("total_sparks", String.valueOf(mySparksData.getmTotalSparks()));
        map.put("pkg_id", productId);
        if (paymentMode != null) {
            map.put("pg", paymentMode.name());
            if (paymentMode.getmMode() != null) {
                map.put("paytm_mode", paymentMode.getmMode().name());
            }
        }

        if (mSource == null) {
            mSource = BuySparksActivity.SPARK_SOURCE_NOT_INITIALIZED;
        }
        map.put("source", mSource);

        BrivoNexTrackEvent.trackEvent(mContext, "sparks", "buy", 0,
                "success", map);

        if (mBuyPackageEventListener != null) {
            mBuyPackageEventListener.onBuySparkSuccess(null, productId, mySparksData, mSource);
        }
    }

    @Override
    public void onBuySparkSuccess(PaymentMode paymentMode, String productId, MySparksData mySparksData, String source) {
        onBuySparkSuccess(paymentMode, productId, mySparksData);
    }

    /**
     * Nitro and select purchases are neither tracked nor forwarded here.
     */
    @Override
    public void onBuyNitroSuccess(PaymentMode paymentMode, String productId, MyNitroData myNitroData) {
        // No Impl
    }

    @Override
    public void onBuySelectSuccess(PaymentMode paymentMode, String productId, MySelectData mySelectData) {
        // No Impl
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
