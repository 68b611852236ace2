package com.brivonex.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.fragments.BuySparkDialogFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SendSparkFragment;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.app.listener.ActivityEventsListener;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.TrackingBuySparkEventListener;
import com.brivonex.android.app.modal.MatchesLatestModal2;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;
import java.util.HashMap;
import java.util.Map;

/**
 * isResumed is static, so one value is shared by every instance of this activity; the delayed ad
 * runnables and purchase callbacks read it to skip UI work while the page is not in front.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class MatchesPageLatest2 extends AppCompatActivity implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        EditBioFragment.EditBioInteractionListener,
        BuyNitroFragmentActionInterface {
    private static boolean isResumed;
    private int mSparkEnabledColor, mSparkDisabledColor, matches_swiped;
    private Activity aActivity;
    private Context aContext;
    private MatchesLatestModal2 aMatchesLatestModal2;
    private MatchesPageSetter aMatchesPageSetter;
    private View mFemaleNudge;
    private TextView mFemaleNudgeMessage;
    private Runnable mHideFemaleNudgeRunnable;
    private AdsHelper mInMobiAdsHelper;
    private AdsHelper m79AdsHelper;
    private AdsHelper mInMobiNativeProfileHelper;
    private Handler mHandler;
    private boolean isAnyTutorialPending;
    private View mCountViewsContainer, mPopularityBarContainer, mBlueBar, mPiNudgeOverlay;
    private TextView mCountViewsTV, mCOuntViewsTextTV;
    private int mProfileViews, mPopularity;
    private boolean isTutorialAnimationInProgress;
    private Runnable mShowFemaleNudgeRunnable;
    private Boolean mShowPINudge, isPINudgeEnabled;
    private boolean isProfileAdVisible;
    private TMBillingController mSparksBillingController;
    private Runnable mShowInterstitialAdRunnable, mLoadInMobiProfileNativeAdRunnable;
    private boolean isAdShown;
    private SendSparkFragment.SendSparkEventListener mSendSparkEventListener;
    private SimpleDialogFragment.SimpleDialogActionListener mSimpleDialogActionListener;
    private TrackingBuySparkEventListener mTrackingBuySparkEventListener;
    private Fragment mCurrentFragment;
    private boolean newValueFirstSetOfTutorialsOver;
    AdLoader fullScreenAdLoader;
    private NativeCustomTemplateAd fullScreenAd;
    private WebviewHandler mWebviewHandler;
    private Animation.AnimationListener mTutorialAnimationListener;
    String adImageUrl;
    private int likes_done, hides_done, sparks_done;
    private String mProfileViewsText;



    // Builds the spark listeners and billing controller. A fragment restored into the root
    // container after recreation gets its listener attached again here, since it holds none once
    // rebuilt.
    private void initializeSparkFields() {
        mSparkEnabledColor = ActivityCompat.getColor(aContext, 2131099744);
        mSparkDisabledColor = ActivityCompat.getColor(aContext, 2131099885);
        mSendSparkEventListener = new SendSparkFragment.SendSparkEventListener() {
            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, false, "matches");
            }

            @Override
            public void sparkSentSuccess() {
                customDialogLikeHideIcon(true, true, false);
                if (SparksHandler.getSparksLeft(aContext) == 1) {
                    toggleFragment(true, SparksHandler.SparksDialogType.one_spark_left, 0, 0, false, false, "matches");
                }
            }
        };

        BuyPackageEventListener mBuyPackageEventListener = new BuyPackageEventListener() {
            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, false, "eiValueNotKnown");
            }

            @Override
            public void closeFragment(String dialogType) {
                toggleFragment(false, null, 0, 0, false, false, dialogType);
            }

            @Override
            public void onBuyPackageClicked(Object o, String dialogType) {
                SparkPackageModal sparkPackageModal = (SparkPackageModal) o;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + sparkPackageModal.getmPackageSku());
                Bundle bundle = new Bundle();
                bundle.putString("type", "sparks");
                bundle.putString("amount", sparkPackageModal.getmPrice());
                // The discount is reported only while the spark discount flag is set; otherwise
                // the event carries "none".
                if (SPHandler.getBool(aContext, "SHARED_KEY_SPARK_DISCOUNT")) {
                    bundle.putString("discount", String.valueOf(sparkPackageModal.getmDiscount()));
                } else {
                    bundle.putString("discount", "none");
                }
                bundle.putString("age", SPHandler.getString(aContext, "USER_AGE"));
                bundle.putString("city", SPHandler.getString(aContext, "USER_CITY"));
                TrackEventToFbAsyncTask.trackEvent(aContext, "fb_mobile_add_to_cart", bundle);
                mSparksBillingController.askForSparkPaymentOption(sparkPackageModal.getmPackageSku(), dialogType, sparkPackageModal.getmSparkCount(),
                        sparkPackageModal.getmCurrency(), sparkPackageModal.getmPrice(), sparkPackageModal.getmPesaDialogText(), "eiValueNotKnown");
            }

            @Override
            public void onBuyPackageClicked(Object o, String dialogType, String sparkSource) {
                SparkPackageModal sparkPackageModal = (SparkPackageModal) o;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + sparkPackageModal.getmPackageSku());
                mSparksBillingController.askForSparkPaymentOption(sparkPackageModal.getmPackageSku(), dialogType, sparkPackageModal.getmSparkCount(),
                        sparkPackageModal.getmCurrency(), sparkPackageModal.getmPrice(), sparkPackageModal.getmPesaDialogText(), sparkSource);
            }

            @Override
            public void onBuySelectSuccess(PaymentMode paymentMode, String orderId, MySelectData mySelectData) {
            }

            @Override
            public void onBuySparkFailure() {
            }

            @Override
            public void onBuySparkSuccess(PaymentMode paymentMode, String orderId, MySparksData mySparksData) {
                if (isResumed) {
                    toggleFragment(true, SparksHandler.SparksDialogType.spark_purchased, mySparksData.getmNewSparksAdded(), mySparksData.getmTotalSparks(),
                            false, false, "eiValueNotKnown");
                    hideSparkRepurchaseAndMakeCallForMatches();
                }
            }

            @Override
            public void onBuySparkSuccess(PaymentMode paymentMode, String orderId, MySparksData mySparksData, String dialogType) {
                if (isResumed) {
                    toggleFragment(true, SparksHandler.SparksDialogType.spark_purchased, mySparksData.getmNewSparksAdded(), mySparksData.getmTotalSparks(),
                            false, false, dialogType);
                    hideSparkRepurchaseAndMakeCallForMatches();
                }
            }

            @Override
            public void onBuyNitroSuccess(PaymentMode paymentMode, String orderId, MyNitroData myNitroData) {

            }

            @Override
            public void restorePurchasesClicked() {
                mSparksBillingController.restorePurchases(false);
            }

            @Override
            public void onRegistered() {
                mSparksBillingController.restorePurchases(true);
            }
        };
        mTrackingBuySparkEventListener = new TrackingBuySparkEventListener(aContext, mBuyPackageEventListener);

        mSimpleDialogActionListener = new SimpleDialogFragment.SimpleDialogActionListener() {
            @Override
            public void onActionButtonClicked(int which) {
                boolean isProfileMatchSent = getProfilesList().get(0).getUser() != null && getProfilesList().get(0).getUser().isHasLikedBefore();
                switch (which) {
                    case 1:
                        // try it clicked
                        if (getProfilesList() == null) {
                            toggleFragment(false, null, 0, 0, false, isProfileMatchSent, "matches");
                        } else {
                            HashMap<String, String> eventProperties = new HashMap<>();
                            if (getProfilesList() != null && getProfilesList().size() > 0) {
                                eventProperties.put("match_id", getProfilesList().get(0).getUserId());
                            }
                            eventProperties.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(aContext)));
                            eventProperties.put("from_scenes", String.valueOf(false));
                            eventProperties.put("likes_done", String.valueOf(likes_done));
                            eventProperties.put("hides_done", String.valueOf(hides_done));
                            eventProperties.put("sparks_done", String.valueOf(sparks_done));
                            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "intro", 0L, "tryit_clicked", eventProperties);
                            if (!SparksHandler.isSparksPresent(aContext)) {
                                toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, true, isProfileMatchSent, "matches");
                            } else {
                                toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, 0, true, isProfileMatchSent, "matches");
                            }
                        }
                        break;

                    case 2:
                        toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, false, isProfileMatchSent, "matches");
                        break;

                    case 3:
                        toggleFragment(false, SparksHandler.SparksDialogType.spark_purchased, 0, 0, false, isProfileMatchSent, "matches");
                        break;
                }
            }

            @Override
            public void closeFragment() {
                toggleFragment(false, null, 0, 0, false, false, "matches");
            }
        };

        mSparksBillingController = new TMBillingController(MatchesPageLatest2.this, null, mTrackingBuySparkEventListener);

        // Only a fragment of one of the three listener-taking types is re-wired; any other
        // fragment in the container is left as it is.
        mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.root_container_id);
        if (mCurrentFragment != null) {
            SparksHandler.SparksDialogType chooseType = SparksHandler.SparksDialogType.introducing_sparks;
            if (mCurrentFragment instanceof BuySparkDialogFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mTrackingBuySparkEventListener);
            } else if (mCurrentFragment instanceof SimpleDialogFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mSimpleDialogActionListener);
            } else if (mCurrentFragment instanceof SendSparkFragment) {
                ((ActivityEventsListener) mCurrentFragment).registerListener(mSendSparkEventListener);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // use the data received here
        callingIntent(intent);
    }

    // Reads the launch flags, tracks a notification-driven buy view and opens at most one purchase
    // screen, checking sparks first, then select, then nitro.
    private void callingIntent(Intent intent) {
        Bundle extras;
        boolean _startSparksOnLaunch, _startSelectOnLaunch, _startNitroOnLaunch;
        String _pushEventStatus;
        if ((extras = intent.getExtras()) != null) {
            _startSparksOnLaunch = Boolean
                    .valueOf(extras.getBoolean("startSparksOnLaunch", false));
            _startSelectOnLaunch = Boolean
                    .valueOf(extras.getBoolean("startSelectOnLaunch", false));
            _startNitroOnLaunch = Boolean
                    .valueOf(extras.getBoolean("startNitroOnLaunch", false));
            _pushEventStatus = extras.getString("pushEventStatus", null);
        } else {
            _startNitroOnLaunch = _startSparksOnLaunch = _startSelectOnLaunch = false;
            _pushEventStatus = null;
        }

        // The source becomes "notification_<status>" only when a push status is present. The
        // tracked flow is "select" for select launches and "sparks" in every other case, nitro
        // launches included.
        String source = "notification";
        if (_pushEventStatus != null) {
            source += "_" + _pushEventStatus;
            String flow;
            if (_startSelectOnLaunch)
                flow = "select";
            else
                flow = "sparks";
            HashMap<String, String> cleverTapeventproperty = new HashMap<>();
            cleverTapeventproperty.put("source", source);
            BrivoNexTrackEvent.trackEvent(this, flow,
                    "buy", 0, "view", cleverTapeventproperty);
        }

        if (_startSparksOnLaunch) {
            ActivityHandler.startBuySparksActivity(aActivity, source);
        } else if (_startSelectOnLaunch) {
            ActivityHandler.startTMSelectActivity(aContext, source, false);
        } else if (_startNitroOnLaunch) {
            ActivityHandler.startBuyNitroActivity(aContext, source, false);
        }

        // The flags are removed and the intent stored back so that a later read of getIntent()
        // does not open the purchase screen a second time. pushEventStatus is not removed.
        intent.removeExtra("startSparksOnLaunch");
        intent.removeExtra("startSelectOnLaunch");
        intent.removeExtra("startNitroOnLaunch");
        setIntent(intent);
    }

    private void initializeNudgesData() {
        mFemaleNudge = ButterKnife.findById(this, R.id.female_nudge);
        mFemaleNudgeMessage = ButterKnife.findById(this, R.id.female_nudge_message);
        mHandler = new Handler();
        // Runnables are kept in fields so the same instance can be posted to and removed from
        // mHandler.
        mHideFemaleNudgeRunnable = new Runnable() {
            @Override
            public void run() {
                hideFemaleNudge();
            }
        };
        mShowFemaleNudgeRunnable = new Runnable() {
            @Override
            public void run() {
                // matches_swiped is read when the runnable runs, not when it is posted.
                showFemaleNudge(matches_swiped);
            }
        };
    }


    // Runs tutorials only when no profile ad is showing, no tutorial animation is running and a
    // tutorial is still pending.
    private void startTutorials() {
        if (!isProfileAdVisible && !isTutorialAnimationInProgress && isAnyTutorialPending) {
            if (mTutorialAnimationListener == null) {
                mTutorialAnimationListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isTutorialAnimationInProgress = false;
                        startTutorials();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
            }
            // Pending state is re-read from persistent storage on every call, so a set marked done
            // elsewhere stops the chain.
            newValueFirstSetOfTutorialsOver = SPHandler.getBool(aContext, "NEW_TS_TUTORIAL_PERSISTANT");
            isAnyTutorialPending = !newValueFirstSetOfTutorialsOver;
            // Needs more than one profile and a first profile that is not sponsored; otherwise
            // nothing starts and the progress flag stays false.
            if (!newValueFirstSetOfTutorialsOver && aMatchesPageSetter != null && getProfilesList() != null && getProfilesList().size() > 1 && !getProfilesList().get(0).isSponsoredProfile()) {
                isTutorialAnimationInProgress = true;
                aMatchesPageSetter.startTSTutorial(mTutorialAnimationListener);
            }
        }
    }




    private void initializeAd() {
        isAdShown = false;
        // Both ad runnables are posted with a delay elsewhere, so each checks isResumed again when
        // it runs.
        mShowInterstitialAdRunnable = new Runnable() {

            @Override
            public void run() {
                if (!isResumed)
                    return;
                // When both sources are confirmed, InMobi is checked first and the 79 helper is
                // not consulted.
                if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_END_INTERSTITIAL)) {
                    if (mInMobiAdsHelper.shouldShowAd(AdsType.MATCHES_END_INTERSTITIAL, true)) {
                        mInMobiAdsHelper.loadAd(aActivity, AdsType.MATCHES_END_INTERSTITIAL, null, false);
                    }
                } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_END_INTERSTITIAL)) {
                    if (m79AdsHelper.shouldShowAd(AdsType.MATCHES_END_INTERSTITIAL, true)) {
                        m79AdsHelper.loadAd(aActivity, AdsType.MATCHES_END_INTERSTITIAL, null, false);
                    }
                }
            }
        };

        mLoadInMobiProfileNativeAdRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isResumed)
                    return;
                // A mid-profile ad is loaded only while at least two profiles are in the list.
                if (getProfilesList() != null && getProfilesList().size() > 1) {
                    if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                        mInMobiNativeProfileHelper.loadAd(aActivity, AdsType.MATCHES_MID_PROFILE_VIDEO, null, false);
                    }
                }

            }
        };

        fullScreenAdLoader = new AdLoader.Builder(aContext, "YOUR_DFP_AD_UNIT_ID")
                .forCustomTemplateAd("YOUR_DFP_CUSTOM_TEMPLATE_ID",
                        (nativeAd) -> {
                            fullScreenAd = nativeAd;
                            adImageUrl = nativeAd.getImage("image").getUri().toString();
                            nativeAd.recordImpression();
                        }, (nativeAd, s) -> {
                    TmLogger.d("TM-Alex", "Full Screen Ad Clicked");
                    // A "buy_select" or "buy_spark" action, in any letter case, opens that
                    // purchase screen. Any other non-empty action is loaded as a URL in the
                    // webview. The click is tracked in every case, even for an empty action.
                    String action = nativeAd.getText("action").toString();
                    Map<String, String> properties = new HashMap<>();
                    properties.put("action", action);
                    if ("buy_select".equalsIgnoreCase(action)) {
                        ActivityHandler.startTMSelectActivity(aContext, "interstitalBanner", false);
                    } else if ("buy_spark".equalsIgnoreCase(action)) {
                        ActivityHandler.startBuySparksActivity(aActivity, "interstitalBanner");
                    } else if (Utility.isSet(action)) {
                        mWebviewHandler.loadUrl(action);
                    }
                    BrivoNexTrackEvent.trackEvent(aContext, "matches", "dfpFullScreenBannerAd", 0,
                            "ad_clicked", properties);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        System.out.println("Full Screen Ad Fail to Load due to " + errorCode);
                        // In Google Mobile Ads, error code 3 is no fill, so it is tracked as "not
                        // served" and every other code as a display failure.
                        if (errorCode != 3) {
                            BrivoNexTrackEvent.trackEvent(aContext, "matches", "dfpFullScreenBannerAd", 0,
                                    "ad_display_failed", null);
                        } else {
                            BrivoNexTrackEvent.trackEvent(aContext, "matches", "dfpFullScreenBannerAd", 0,
                                    "ad_failed_to_serve", null);
                        }
                    }
                })
                .build();
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        fullScreenAdLoader.loadAd(adRequest);
    }

    // The PI nudge is enabled only for male users; a stored counter of -1 or a popularity index of
    // -1 turns it off and also clears mShowPINudge.
    private void enablePINudge(int popularityIndex, int countViews, String message) {
        boolean isMale = Utility.isMale(aContext);
        int piNudgeCounter = RFHandler.getInt(aContext, Utility.getMyId(aContext), "pi_nudge_counter", 0);
        if ((!isMale) || piNudgeCounter == -1 || popularityIndex == -1) {
            // not a male, or nudge counter or popularity index set to -1
            isPINudgeEnabled = false;
            mShowPINudge = false;
        } else {
            isPINudgeEnabled = true;
            setPopularityData(popularityIndex, countViews, message);
        }
    }

    // Interstitials are blocked only when a nitro modal exists, nitro is enabled, it blocks
    // interstitials and the user is not a nitro member. A missing model or missing nitro modal
    // allows them.
    private boolean allowInterstitialAds() {
        MatchesLatestModal2 matchesLatestModal2 = aMatchesLatestModal2;
        return matchesLatestModal2 == null || matchesLatestModal2.getmNitroModal() == null || (!matchesLatestModal2.getmNitroModal().isNitroEnabled() || matchesLatestModal2.getmNitroModal().areInterstitialsBlocked() == false ||
                TMNitroHandler.isNitroMember(aContext));
    }


    // The result is cached in mShowPINudge and re-read from storage only on refresh or while it is
    // still unset. For example, a stored counter of 0 or 1 gives true and 2 gives false.
    private boolean shouldPINudgeBeShown(boolean shouldRefresh) {
        if (shouldRefresh || mShowPINudge == null) {
            int currentServedCount = RFHandler.getInt(aContext, Utility.getMyId(aContext), "pi_nudge_counter", 0);
            mShowPINudge = currentServedCount < 2;

        }
        return mShowPINudge;
    }

    // Values are stored even when the overlay is not inflated, so they are available once it is.
    // Views are updated only when mPiNudgeOverlay exists.
    private void setPopularityData(int piValue, int profileViewCount, String message) {
        mPopularity = piValue;
        mProfileViews = profileViewCount;
        mProfileViewsText = message;
        if (mPiNudgeOverlay != null) {
            mCountViewsContainer.setVisibility(View.VISIBLE);
            mCountViewsTV.setText(String.valueOf(profileViewCount));

            mCOuntViewsTextTV.setText(message);

            mPopularityBarContainer.setVisibility(View.VISIBLE);
            // The popularity index is the layout weight of the blue bar. Beyond its fixed 10dp
            // width, the bar takes a share of the row's leftover space in proportion to piValue
            // against the weights of its siblings.
            LinearLayout.LayoutParams blueBarLP = new LinearLayout.LayoutParams(
                    UiUtils.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT, piValue);
            mBlueBar.setLayoutParams(blueBarLP);
        }
    }




}
