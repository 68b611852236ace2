package com.brivonex.android.app;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SendSparkFragment;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.TrackingBuySparkEventListener;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.utility.SlidingMenuHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.Utility;
import java.util.HashMap;

public class MatchesPageLatest2 extends AppCompatActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        EditBioFragment.EditBioInteractionListener,
        BuyNitroFragmentActionInterface {

    private Context aContext;
    private SlidingMenuHandler slidingMenu;
    private Handler mHandler;
    private Boolean isPINudgeEnabled;
    private boolean isProfileAdVisible;
    private boolean isPINudgeVisible;
    private boolean isSelectNudgeVisible;
    private boolean isSelectPrefNudgeVisible;
    private boolean isSelectNudgeProfileOnlyVisible;

    private SimpleDialogFragment.SimpleDialogActionListener mSimpleDialogActionListener;
    private TrackingBuySparkEventListener mTrackingBuySparkEventListener;
    private SendSparkFragment.SendSparkEventListener mSendSparkEventListener;
    private boolean isSparkDialogVisible;
    private boolean isInterstitialToBeShownAfterSDKInit;
    private boolean showAd;
    private boolean selectShownAtMatchesEnd;
    private Runnable mShowInterstitialAdRunnable;
    @BindView(R.id.sparks_dialog_container)
    View mSparksDialogContainer;

    private HashMap<String, String> mTrackingMap;
    private Fragment mCurrentFragment;
    private int likes_done;
    private int sparks_done;
    private int hides_done;
    private BuyNitroFragment buyNitroFragment;
    private AdsHelper m79AdsHelper;
    private AdsHelper mInMobiAdsHelper;

    /**
     *
     * @return true if ad is shown
     */
    private boolean setAdAndShow() {
        // Shows an ad only when exactly one profile is left and no nudge, Select prompt,
        // spark-free overlay or visible BuyNitro screen competes for the screen. isPINudgeEnabled
        // is unboxed here, so it must be non-null, and shouldPINudgeBeShown(false) runs only when
        // it is true.
        if (!(getProfilesList() != null
                && getProfilesList().size() == 1)
                || isProfileAdVisible
                || (isPINudgeEnabled && shouldPINudgeBeShown(false))
                || isPINudgeVisible
                || isSelectNudgeVisible
                || isSelectPrefNudgeVisible
                || isSelectNudgeProfileOnlyVisible
                || !allowInterstitialAds()
                || selectShownAtMatchesEnd
                || (buyNitroFragment != null && buyNitroFragment.isVisible())
                ) {
            return false;
        } else {
            // InMobi is checked first; when it is the confirmed source, the 79 helper is never
            // tried, even if InMobi cannot show.
            if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_END_INTERSTITIAL)) {
                if (mInMobiAdsHelper.isSdkInitilized()) {
                    if (mInMobiAdsHelper.areConstraintsSatisfied(AdsType.MATCHES_END_INTERSTITIAL, "matches")) {
                        isInterstitialToBeShownAfterSDKInit = false;
                        showAd = true;
                        // showAd is set before posting so the runnable sees it; a zero delay still
                        // defers the ad to a later loop pass, so true returns before it appears.
                        mHandler.postDelayed(mShowInterstitialAdRunnable, 0);
                        return true;
                    } else {
                        // Any InMobi failure, whether constraints or SDK init, leaves the
                        // interstitial pending and returns false.
                        isInterstitialToBeShownAfterSDKInit = true;
                    }
                } else {
                    isInterstitialToBeShownAfterSDKInit = true;
                }
            } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_END_INTERSTITIAL)) {
                if (m79AdsHelper.areConstraintsSatisfied(AdsType.MATCHES_END_INTERSTITIAL, "matches")) {
                    isInterstitialToBeShownAfterSDKInit = false;
                    showAd = true;
                    mHandler.postDelayed(mShowInterstitialAdRunnable, 0);
                    return true;
                } else {
                    isInterstitialToBeShownAfterSDKInit = true;
                }
            }
        }
        // Also reached when neither source is confirmed; the pending flag then keeps its previous
        // value.
        return false;
    }

    /**
     * The three informational spark dialogs share one listener; any other type gets null.
     */
    private Object getListener(SparksHandler.SparksDialogType sparksDialogType) {
        switch (sparksDialogType) {
            case buy_spark:
                return mTrackingBuySparkEventListener;
            case send_spark:
                return mSendSparkEventListener;
            case introducing_sparks:
            case one_spark_left:
            case spark_purchased:
                return mSimpleDialogActionListener;
            default:
                return null;
        }
    }

    private void toggleFragment(boolean isVisible,
        final SparksHandler.SparksDialogType justSparksDialogType, final int actualSparksLeft,
        final int actualSparksLimit, boolean isNudge, final boolean isCallFrom, String source) {
        if (isVisible) {
            String sparkHash = null;
            // Any null along this chain just means no spark hash.
            try {
                sparkHash = getProfilesList().get(0).getUser().getmSparkHash();
            } catch (NullPointerException e) {
                sparkHash = null;
            }
            // Unlike the hash lookup, this needs a non-null, non-empty profile list whenever
            // isVisible is true.
            mCurrentFragment = SparksHandler.toggleFragment(MatchesPageLatest2.this,
                    mCurrentFragment, getListener(justSparksDialogType),
                    getProfilesList().get(0).getUserId(), sparkHash,
                    isVisible, justSparksDialogType, actualSparksLeft,
                    actualSparksLimit, isNudge, false, null,
                    likes_done, hides_done, sparks_done,
                    Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)),
                            "true"),
                    isCallFrom,
                    getProfilesList().get(0).isTMSelectMember(),
                    source);

            // An empty listener makes the container consume taps so they don't reach the views
            // beneath it.
            mSparksDialogContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Do nothing
                }
            });
            mSparksDialogContainer.setVisibility(View.VISIBLE);
            isSparkDialogVisible = true;
            // The sliding menu stays disabled exactly while the spark dialog is shown.
            slidingMenu.toggleVisibility(false);
        } else {
            // Hiding ignores the other arguments and leaves mCurrentFragment as it was.
            isSparkDialogVisible = false;
            mSparksDialogContainer.setVisibility(View.GONE);
            slidingMenu.toggleVisibility(true);
        }
    }
}
