/*
 * Hosts the package-purchase screen. It reads the launch extras, fetches PackageData from the
 * server and shows it in one of two fragments, then turns a package pick into a payment flow.
 * Picks arrive as PackageSelectEvent on the EventBus. Domestic users get a payment-mode dialog,
 * while international users get a server payment record followed by Google Play billing. The
 * Paytm, UPI and Google billing controllers are each created on first use and kept in fields, so
 * later purchases in this activity reuse the same instance. EventBus registration starts in
 * onCreate and ends in onDestroy.
 */
package com.brivonex.android.v2.app.packages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.invite.ReferralFragment;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.base.PackageSelectEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.PackageData;
import com.brivonex.android.io.model.PaymentInitiate;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.app.billing.GoogleBillingController;
import com.brivonex.android.v2.app.billing.PaymentFlowListener;
import com.brivonex.android.v2.app.billing.PaytmBillingController;
import com.brivonex.android.v2.app.billing.UPIBillingController;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.app.paymentmode.PaymentModesFragment;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.selectproduct.ui.SelectProductPageFragment;
import com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener for the three popup views bound below, and PaymentFlowListener
 * so a chosen payment mode can be routed to a billing controller.
 */
public class PackageActivity extends BaseActivity implements View.OnClickListener, PaymentFlowListener {

    private static final String TAG = "PackageActivity";
    @BindView(R.id.package_frame)
    FrameLayout packageFrame;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.select_intro_action_screen_stub)
    ViewStub mSelectActionScreenStub;

    @BindView(R.id.quiz_container)
    View mQuizContainer;
    @BindView(R.id.sparks_and_select_close_popup)
    RelativeLayout layoutBottomSheet;
    @BindView(R.id.close_spark_select_popup)
    ImageView closeSparkSelectPopup;
    @BindView(R.id.share_code_from_popup)
    View shareCodeFromPopup;
    @BindView(R.id.rewards_page_link)
    View rewardsPageLink;
    private boolean isInternationalUser = true;
    private UPIBillingController upiBillingController;
    private PaytmBillingController paytmBillingController;
    private GoogleBillingController googleBillingController;
    /**
     * Drives the close popup layout as a bottom sheet; onCreate sets it to hidden.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Launch extras copied by callingIntent. All stay null when the intent has no extras, and all
     * but mMatchId are forwarded to PackageFragment.
     */
    String ttl, feature, imageUrl, fname, type, mMatchId, header, source;
    /**
     * Scoped to this activity by ViewModelProvider, so it outlives configuration changes; it is
     * handed to SelectProductPageFragment.
     */
    private ProductViewModel viewModel;
    /**
     * Read once in onCreate. When it is null, setPackageFragment never picks the vertical select
     * page.
     */
    private UserConfig userConfig;

    /**
     * Starts the screen for a result with request code 1401, so the caller's onActivityResult can
     * tell this screen apart. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance in the
     * task to the front instead of stacking a second one.
     */
    public static void startPackageActivity(Activity activity, String source, String type) {
        Intent packageIntent = new Intent(activity, PackageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("type", type);
        packageIntent.putExtras(bundle);
        packageIntent.setFlags(

                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(packageIntent,
                1401);
    }

    /**
     * Same launch as the three-argument form, plus a start_quiz flag and a feature extra. The
     * feature value is read back by callingIntent and sent with the package request.
     */
    public static void startPackageActivity(Activity activity,String source, String type,boolean isStartForQuiz,String feature) {
        Intent packageIntent = new Intent(activity, PackageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("type", type);
        bundle.putBoolean("start_quiz", isStartForQuiz);
        bundle.putString("feature", feature);
        packageIntent.putExtras(bundle);
        packageIntent.setFlags(

                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(packageIntent,
                1401);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        setContentView(R.layout.package_activity);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives package picks only
        // while this activity exists.
        EventBus.getDefault().register(PackageActivity.this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();

        // The extras must be read before getPackages, which sends type and feature.
        callingIntent(getIntent());
        // After recreation the fragment manager restores the earlier fragment by itself. Fetching
        // again would add a second fragment on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.package_frame) == null) {
            getPackages();
        }

        // The popup starts hidden, and no method in this class changes the sheet state afterwards.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    }

    @Override protected void onStart() {
        super.onStart();

    }

    @Override protected void onStop() {
        super.onStop();

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(PackageActivity.this);
    }

    /**
     * Copies launch extras into fields. type falls back to "default" when its key is absent. Every
     * other field stays null when its key is missing.
     */
    private void callingIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            type = extras.getString("type", "default");
            mMatchId = extras.getString("match_id");
            feature = extras.getString("feature");
            header = extras.getString("header");
            ttl = extras.getString("ttl");
            imageUrl = extras.getString("image_url");
            fname = extras.getString("fname");
            source = extras.getString("source");
        }
    }

    /**
     * Shows the spinner, then asks PackageData for the packages matching the current type and
     * feature. The reply arrives later in the listener.
     */
    private void getPackages() {
        progressBar.setVisibility(View.VISIBLE);
        PackageData.get(type, feature, new ModelListener<PackageData>() {
            @Override
            public void onResponse(PackageData data) {
                // The reply can arrive after the user has left. Touching views or committing
                // fragments on a destroyed activity would fail, so the result is dropped.
                if (isDestroyed()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                setPackageFragment(data);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) {
                    return;
                }
                // On failure the spinner is hidden and the error text is shown, but no fragment is
                // added, so the frame stays empty.
                progressBar.setVisibility(View.GONE);
                ToastUtil.error(PackageActivity.this,
                        ErrorHelper.getMsg(error));
            }
        });
    }

    /**
     * Chooses the fragment, comparing source and type ignoring case. The vertical page appears
     * only when source is me_page, type is select_screen or select, and the user config sets
     * experimentVerticalSelect. For example, source ME_PAGE, type Select and flag true give
     * SelectProductPageFragment. The same with flag false, or with source home, gives
     * PackageFragment. The fetched data is not passed to the vertical page.
     */
    private void setPackageFragment(PackageData packageData) {
        if (!CollectionUtil.isEmptyValue(source) && source.equalsIgnoreCase(
                "me_page")) {
            if (type.equalsIgnoreCase("select_screen") || type.equalsIgnoreCase(
                    "select")) {
                if(userConfig != null && userConfig.experimentVerticalSelect) {
                    SelectProductPageFragment selectProductPageFragment =
                            new SelectProductPageFragment(source,viewModel);
                    // commitAllowingStateLoss lets the commit run even after state was saved,
                    // which can happen because the network reply may come while the activity is in
                    // the background. A commit made then may be lost if the activity is later
                    // restored.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.package_frame, selectProductPageFragment,
                                    "")
                            .disallowAddToBackStack().commitAllowingStateLoss();
                }else {
                    openPackageFragment(packageData);
                }
            }
            else {
                openPackageFragment(packageData);
            }
        }
        else {
            openPackageFragment(packageData);
        }
    }

    /**
     * Passes the package data and the launch extras other than the match id to PackageFragment,
     * added under the Packages tag.
     */
    private void openPackageFragment(PackageData packageData) {
        PackageFragment packageFragment = PackageFragment.newInstance(packageData, type,
                header, ttl, imageUrl, fname, source, feature);
        getSupportFragmentManager().beginTransaction().add(R.id.package_frame,
                packageFragment, "Packages").disallowAddToBackStack()
                .commitAllowingStateLoss();
    }

    @Override
    @OnClick({R.id.close_spark_select_popup, R.id.share_code_from_popup, R.id.rewards_page_link})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_spark_select_popup) {
            onBackPressed();
        } else if (id == R.id.rewards_page_link) {
            ActivityHandler.startInviteFriendsActivity(this, "buy_select_close_popup");
        } else if(id == R.id.share_code_from_popup) {
            ReferralFragment.shareUrlForReferFriend(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs; all result handling is left to the superclass.
        Logr.d(TAG, "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread whatever thread posted the event, so it can touch views and
     * fragments directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PackageSelectEvent packageSelectEvent) {
        User user = BrivoNexApplication.getInstance().getAppState().getUser();
        // A missing user or missing user data counts as domestic, so such users get the
        // payment-mode dialog rather than Google Play.
        if (user == null || user.userData == null || !user.userData.isInternational) {
            DialogFragment paymentModesFragment = PaymentModesFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable("arguments_packages", packageSelectEvent.product);
            bundle.putSerializable("type", packageSelectEvent.paymentFor);
            bundle.putString("source", packageSelectEvent.source);
            paymentModesFragment.setArguments(bundle);
            // PaymentModesFragment is a framework DialogFragment, so it goes through the framework
            // fragment manager, not the support one used for the package frame. It is added with a
            // tag but no container.
            getFragmentManager().beginTransaction()
                    .add(paymentModesFragment, "PaymentModesFragment")
                    .commitAllowingStateLoss();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // The payment record uses the activity's launch source, while the domestic branch
            // passes the event's own source.
            PaymentInitiate paymentInitiate = new PaymentInitiate(packageSelectEvent.product.sku, source);
            paymentInitiate.postModel(new ModelListener<PaymentInitiate>() {
                @Override
                public void onResponse(PaymentInitiate paymentInt) {
                    if (isDestroyed()) {
                        return;
                    }
                    Logr.d(TAG, "onResponse: " + paymentInt.toJson());
                    progressBar.setVisibility(View.GONE);
                    // Same lazy create-then-reuse pattern as launchPurchaseFlow, so both paths
                    // share one Google controller.
                    if (googleBillingController == null) {
                        googleBillingController = new GoogleBillingController(PackageActivity.this);
                    }
                    // The server-issued uuid ties the Google Play purchase to the record just
                    // created. The product type is passed as the page type.
                    googleBillingController.launchPurchaseFlow(PaymentMode.google, paymentInt.uuid,
                            packageSelectEvent.product, null,
                            6, source,
                            "Google Play", packageSelectEvent.product.type);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (isDestroyed()) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    ToastUtil.error(PackageActivity.this, ErrorHelper.getMsg(error));
                    Logr.d(TAG, "onResponse: " + ErrorHelper.getMsg(error));
                }
            });
        }
        // Logged as soon as the pick is handled, in both branches, before any server reply or
        // purchase result.
        Analytics.productBuyClicked(packageSelectEvent.product, source, "", "");
    }

    /**
     * Hands the chosen payment to the controller for its mode, creating that controller on first
     * use, and passes every argument through unchanged. A mode other than paytm, upi or google
     * matches no case and does nothing.
     */
    @Override
    public void launchPurchaseFlow(final PaymentMode paymentMode, final String uuid,
            final com.brivonex.android.io.model.Package aPackage, final PaytmBillingController.PAYTM_MODE paytmMode,
            final Integer paymentMethodId, final String source, String gateway,
            String paymentPageType) {
        switch (paymentMode) {
            case paytm:
                if (paytmBillingController == null) {
                    paytmBillingController = new PaytmBillingController(this);
                }
                paytmBillingController
                        .launchPurchaseFlow(paymentMode, uuid, aPackage, paytmMode, paymentMethodId,
                                source, gateway, paymentPageType);
                break;
            case upi:
                if (upiBillingController == null) {
                    upiBillingController = new UPIBillingController(this);
                }
                upiBillingController
                        .launchPurchaseFlow(paymentMode, uuid, aPackage, paytmMode, paymentMethodId,
                                source, gateway, paymentPageType);
                break;
            case google:
                if (googleBillingController == null) {
                    googleBillingController = new GoogleBillingController(this);
                }
                googleBillingController.launchPurchaseFlow(paymentMode, uuid,
                        aPackage, paytmMode, paymentMethodId, source,
                        gateway, paymentPageType);
                break;
        }
    }
}
