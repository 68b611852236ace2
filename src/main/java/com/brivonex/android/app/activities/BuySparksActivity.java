/*
 * Shows spark packages in a dialog fragment and runs the purchase through a billing controller,
 * with a referral bottom sheet hidden behind a help icon. A package click goes from the dialog
 * through a tracking listener wrapper into the inner listener here. That listener logs an
 * add-to-cart event and asks the controller for a payment option. The controller is given the same
 * wrapper as its listener. On success the activity swaps in a confirmation dialog, and its action
 * button ends the activity with RESULT_OK. The referral sheet is also the exit path for back
 * presses.
 */
package com.brivonex.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.fragments.BuyPackageEventListener;
import com.brivonex.android.app.fragments.BuySparkDialogFragment;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.invite.ReferralFragment;
import com.brivonex.android.app.listener.TrackingBuySparkEventListener;
import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.MySparksData;
import com.brivonex.android.app.modal.SparkPackageModal;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TmLogger;

import java.util.HashMap;

public class BuySparksActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra key for the purchase source. When the intent or the extra is absent,
     * SPARK_SOURCE_NOT_INITIALIZED is used as the source.
     */
    public static String SPARK_SOURCE = "spark_source";
    public static String SPARK_SOURCE_ERROR = "sourceError";
    public static String SPARK_SOURCE_NOT_INITIALIZED = "sourceNotInitialized";

    private BuySparkDialogFragment mBuySparkDialogFragment;
    @BindView(R.id.layout_dialog_buysparks)
    View mSparkDialogContainer;

    private FragmentManager mFragmentManager;
    private SimpleDialogFragment.SimpleDialogActionListener mSimpleDialogActionListener;
    private TMBillingController mSparksBillingController;
    private Context aContext;

    private RelativeLayout layoutBottomSheet;
    /**
     * Held per instance and set in onCreate. It always refers to this instance's own sheet.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * True only between onResume and onPause. It is set before super.onResume and cleared before
     * super.onPause, and the success callback checks it before committing a fragment transaction.
     */
    private boolean isResumed=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sparks);
        ButterKnife.bind(this);
        aContext=this;

        Intent intent = getIntent();
        String source = SPARK_SOURCE_NOT_INITIALIZED;
        if (intent != null) {
            if (intent.hasExtra(SPARK_SOURCE)) {
                source = intent.getStringExtra(SPARK_SOURCE);
            }
        }

        mSimpleDialogActionListener = new SimpleDialogFragment.SimpleDialogActionListener() {
            @Override
            public void onActionButtonClicked(int resId) {
                // Only button id 3 ends the purchase with RESULT_OK; 3 is also the dialog type
                // passed when onBuySparkSuccess builds the confirmation. Any other id leaves the
                // dialog open, and closeFragment finishes without setting a result.
                if(resId == 3){
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void closeFragment() {
                finish();
            }
        };

        mFragmentManager = getSupportFragmentManager();
        BuyPackageEventListener buyPackageEventListener = new BuyPackageEventListener() {
            @Override
            public void closeFragment() {
                finish();
            }

            // The reason is dropped; every close ends the activity.
            @Override public void closeFragment(String reason) {
                closeFragment();
            }

            @Override
            public void onBuyPackageClicked(Object packageType, String source) {
                SparkPackageModal mSparkPackageModal = (SparkPackageModal) packageType;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + mSparkPackageModal.getmPackageSku());
                // Before payment is requested, an add-to-cart event is sent with the package
                // price, the saved age and city, and a discount value. The discount is the
                // package's discount when the SHARED_KEY_SPARK_DISCOUNT flag is true and "none"
                // otherwise. For a package with discount 20 and the flag set, "discount" is "20".
                Bundle fbBundle = new Bundle();
                fbBundle.putString("type", "sparks");
                fbBundle.putString("amount", mSparkPackageModal.getmPrice());
                if (SPHandler.getBool(aContext, "SHARED_KEY_SPARK_DISCOUNT")) {
                    fbBundle.putString("discount", String.valueOf(mSparkPackageModal.getmDiscount()));
                } else {
                    fbBundle.putString("discount", "none");
                }
                fbBundle.putString("age", SPHandler.getString(aContext, "USER_AGE"));
                fbBundle.putString("city", SPHandler.getString(aContext, "USER_CITY"));
                TrackEventToFbAsyncTask.trackEvent(aContext, "fb_mobile_add_to_cart", fbBundle);
                mSparksBillingController.askForSparkPaymentOption(
                        mSparkPackageModal.getmPackageSku(),
                        source,
                        mSparkPackageModal.getmSparkCount(), mSparkPackageModal.getmCurrency(),
                        mSparkPackageModal.getmPrice(), mSparkPackageModal.getmPesaDialogText(),
                        "eiValueNotKnown");
            }

            // This overload skips the add-to-cart event and passes the caller's ei value through,
            // instead of the fixed "eiValueNotKnown".
            @Override public void onBuyPackageClicked(Object packageType, String source, String eiValue) {
                SparkPackageModal mSparkPackageModal = (SparkPackageModal) packageType;
                TmLogger.d("SparksBillingHandler", "Spark buy clicked in Adapter : " + mSparkPackageModal.getmPackageSku());
                mSparksBillingController.askForSparkPaymentOption(
                        mSparkPackageModal.getmPackageSku(),
                        source,
                        mSparkPackageModal.getmSparkCount(), mSparkPackageModal.getmCurrency(),
                        mSparkPackageModal.getmPrice(), mSparkPackageModal.getmPesaDialogText(), eiValue);
            }

            @Override public void onBuyNitroSuccess(PaymentMode mPaymentMode, String eventName, MyNitroData mMyNitroData) {

            }

            @Override public void onBuySelectSuccess(PaymentMode mPaymentMode, String eventName, MySelectData mMySelectData) {

            }

            @Override
            public void onBuySparkSuccess(PaymentMode mPaymentMode, String eventName, MySparksData mSparksData) {

                // Committing a fragment transaction after the state has been saved throws
                // IllegalStateException, so the confirmation is shown only while resumed. A
                // success that arrives while paused shows no dialog. The confirmation replaces the
                // package dialog in the same container, and its listener is registered right after
                // the commit.
                if(isResumed) {
                    SimpleDialogFragment mLoadingDialogFragment = SimpleDialogFragment.newInstance(
                            SimpleDialogFragment.getSimpleDialogModal(aContext, 3, mSparksData.getmNewSparksAdded(), mSparksData.getmTotalSparks()));
                    mFragmentManager.beginTransaction()
                            .replace(R.id.layout_dialog_buysparks, mLoadingDialogFragment)
                            .commit();
                    mLoadingDialogFragment.registerListener(mSimpleDialogActionListener);
                }
            }

            @Override public void onBuySparkSuccess(PaymentMode mPaymentMode, String eventName, MySparksData mSparksData,
                    String orderId) {
                // orderId is not used; this is handled the same as a success without one.
                onBuySparkSuccess(mPaymentMode, eventName, mSparksData);
            }

            // A restore the user asks for passes false, while the registration callback below
            // passes true.
            @Override public void restorePurchasesClicked() {
                mSparksBillingController.restorePurchases(false);
            }

            @Override public void onRegistered() {
                mSparksBillingController.restorePurchases(true);
            }

            @Override
            public void onBuySparkFailure() {

            }
        };
        // The wrapper is given to both the controller and the dialog fragment, so package clicks
        // and billing callbacks reach buyPackageEventListener through it.
        TrackingBuySparkEventListener buySparksEventListener = new TrackingBuySparkEventListener(aContext, buyPackageEventListener);
        mSparksBillingController = new TMBillingController(BuySparksActivity.this, null, buySparksEventListener);
        // Apart from source, each field of the data modal is null, false or 0.
        mBuySparkDialogFragment = BuySparkDialogFragment.newInstance(
                new BuySparkDialogFragment.BuySparkFragmentDataModal(
                        null, false, 0, 0, 0, false,
                        false, null, source));
        mFragmentManager.beginTransaction()
                .replace(R.id.layout_dialog_buysparks, mBuySparkDialogFragment)
                .commit();
        mBuySparkDialogFragment.registerListener(buySparksEventListener);

        layoutBottomSheet = (RelativeLayout)findViewById(R.id.layout_bottom_sheet);

        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        // The referral sheet starts hidden; the help icon or the back button expands it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected void onResume() {
        isResumed=true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isResumed=false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Passing 0 for both animations removes the transition animation.
        overridePendingTransition(0, 0);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing controller gets first claim on each result; only results it does not handle
        // go to super.
        if (mSparksBillingController != null && mSparksBillingController.handleActivityResult(requestCode, resultCode, data)) {
            TmLogger.d("SparksBillingHandler", "onActivityResult handled by SparkBillingHandler.");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the fragment from calling back into this destroyed activity;
        // the controller then gets its own onDestroy.
        if (mBuySparkDialogFragment != null) {
            mBuySparkDialogFragment.registerListener(null);
        }
        if (mSparksBillingController != null) {
            mSparksBillingController.onDestroy();
        }
    }

    @OnClick({R.id.iv_help, R.id.tv_send_invite, R.id.tv_share_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_help:
                toggleBottomSheet();
                break;
            // Sharing the referral code first logs a share_clicked referral event with source
            // close_popup and then opens the share flow. The invite button instead opens the
            // invite screen tagged buy_spark_close_popup.
            case R.id.tv_share_code :
                HashMap<String, String> payLoad = new HashMap<>();
                payLoad.put("source", "close_popup");
                BrivoNexTrackEvent.trackEvent(aContext, "sparks", "referral", 0, "share_clicked", payLoad);
                ReferralFragment.shareUrlForReferFriend(aContext);
                break;
            case R.id.tv_send_invite :
                ActivityHandler.startInviteFriendsActivity(aContext, "buy_spark_close_popup");
                break;
        }
    }

    /**
     * Branches on the sheet's current state. In any state other than expanded, it expands the
     * sheet, logs "shown" and fills in the user's referral code. When the sheet is already
     * expanded, it logs "hidden", collapses the sheet and finishes the activity. Starting from
     * hidden, the first call opens the sheet and the second closes the screen.
     */
    private void toggleBottomSheet() {

        HashMap<String, String> payLoad = new HashMap<>();
        payLoad.put("source", "");

        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "referral",0, "shown",payLoad);

            String mReferralCode = InviteFriendsActivity.getInviteFromUserFlags(aContext).myReferralCode;
            TextView mTvReferralCode = (TextView) layoutBottomSheet.findViewById(R.id.tv_referral_code);
            mTvReferralCode.setText(mReferralCode);
        } else {
            BrivoNexTrackEvent.trackEvent(aContext, "sparks", "referral",0, "hidden",payLoad);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same toggle. The first press shows the referral sheet, and only a
        // press while the sheet is expanded leaves the activity.
        toggleBottomSheet();
    }
}
