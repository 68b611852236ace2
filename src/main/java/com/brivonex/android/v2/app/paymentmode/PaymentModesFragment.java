/*
 * Shows a dialog that lists the payment gateways available for one package and passes the user's
 * choice to the host activity. onCreateView binds the views, builds a PaymentModesPresenter and
 * reads the package, payment type and source from the arguments. The presenter then requests a
 * PaymentInitiate and calls back into showContent with the gateways and a uuid. A tap on a gateway
 * button goes through the presenter's onClick, which calls launchPurchaseFlow here, and that
 * forwards the choice and the stored uuid to the PaymentFlowListener host. EventBus events toggle
 * the progress bar and restart the request while the fragment is added.
 */
package com.brivonex.android.v2.app.paymentmode;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.base.ProgressEvent;
import com.brivonex.android.base.RetryPaymentEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.PaymentInitiate;
import com.brivonex.android.io.model.PaymentMethods;
import com.brivonex.android.v2.app.billing.PaymentFlowListener;
import com.brivonex.android.v2.app.billing.PaytmBillingController;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment to show Payment method type and invoke Payment Initiate API
 */
public class PaymentModesFragment extends DialogFragment {

    @BindView(R.id.paytm_wallet_payment_button)
    RelativeLayout paytmWalletPaymentButton;
    @BindView(R.id.google_payment_button)
    RelativeLayout googlePaymentButton;
    @BindView(R.id.upi_payment_button)
    RelativeLayout upiPaymentButton;
    @BindView(R.id.credit_card_iv)
    ImageView creditCardIv;
    @BindView(R.id.paytm_cc_payment_button)
    RelativeLayout paytmCcPaymentButton;
    @BindView(R.id.paytm_dc_payment_button)
    RelativeLayout paytmDcPaymentButton;
    @BindView(R.id.paytm_nb_payment_button)
    RelativeLayout paytmNbPaymentButton;
    @BindView(R.id.packages_container)
    LinearLayout packagesContainer;
    @BindView(com.facebook.login.R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.header_tv)
    TextView headerTv;
    @BindView(R.id.msg_text)
    TextView msgText;
    @BindView(R.id.pay_with)
    TextView payWith;
    /**
     * Host activity stored in onAttach; the presenter and showContent rely on it, and onAttach
     * runs before onCreateView in the fragment lifecycle.
     */
    Activity mActivity;
    /**
     * Set only when the host implements PaymentFlowListener; launchPurchaseFlow hands every
     * purchase to it.
     */
    PaymentFlowListener paymentFlowListener;
    String source;
    /**
     * Payment type read from the arguments; showContent picks the header text and icon from it.
     */
    private PaymentFor mPaymentFor;
    private PaymentModesPresenter paymentModesPresenter;
    Unbinder unbinder;
    /**
     * Transaction id from the latest PaymentInitiate response, null until showContent first runs;
     * it is sent along with each button tap.
     */
    String uuid;
    /**
     * Package read from the arguments; its sku drives the initiate request, and its count,
     * currency and price fill the header.
     */
    private com.brivonex.android.io.model.Package product;

    public static PaymentModesFragment newInstance() {
        return new PaymentModesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logr.d("PaymentModesFragment", "onCreateView: ");
        View view = inflater.inflate(R.layout.payment_options, container, false);
        // Binding must come first, because setupPaymentView starts the presenter and its start
        // calls showLoading on the bound progress bar.
        unbinder = ButterKnife.bind(this, view);

        // Created after onAttach has set mActivity, which the presenter keeps only as a weak
        // reference.
        paymentModesPresenter = new PaymentModesPresenter(mActivity, this);

        setupPaymentView();

        // isDialog returns true, so this block runs every time; requestFeature has to come before
        // the dialog gets its content, which happens only after this method returns.
        if (isDialog()) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentFlowListener) {
            paymentFlowListener = ((PaymentFlowListener) context);
        }
        // The host context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        // Stores the same two fields as onAttach(Context), so whichever callback the platform
        // delivers leaves the fragment ready.
        super.onAttach(activity);
        if (activity instanceof PaymentFlowListener) {
            paymentFlowListener = ((PaymentFlowListener) activity);
        }
        mActivity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logr.d("PaymentModesFragment", "onStart: ");
        if (isDialog()) {
            // Stretches the dialog window to fill the screen each time the fragment starts.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logr.d("PaymentModesFragment", "onStop: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logr.d("PaymentModesFragment", "onResume: ");
    }

    private void setupPaymentView() {
        Logr.d("PaymentModesFragment", "getBundleData: ");

        // The arguments must carry a Parcelable package under arguments_packages, a PaymentFor
        // under type and a source string; a missing package makes product.sku throw below.
        Bundle args = getArguments();
        product = (com.brivonex.android.io.model.Package) args.getParcelable("arguments_packages");
        mPaymentFor = (PaymentFor) args.getSerializable("type");
        source = args.getString("source");
        // Records the view with empty strings in the last two analytics fields, then starts the
        // initiate request whose response later fills the screen through showContent.
        Analytics.paymentModesViewed(product, source, "", "");
        paymentModesPresenter.start(product.sku, source);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logr.d("PaymentModesFragment", "onDestroyView: ");
        // Unregisters before unbinding, so no EventBus callback can reach the views after they are
        // cleared.
        EventBus.getDefault().unregister(this);
        // Releases the bound views; the fields stay null until the next onCreateView binds new
        // ones.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logr.d("PaymentModesFragment", "onActivityCreated: ");
    }

    /**
     * Show content based on payment data received
     */
    public void showContent(PaymentInitiate paymentInt, ArrayList<PaymentMethods> paymentMethods, String uuid) {
        Logr.d("PaymentModesFragment", "showContent: ");
        // Kept for onViewClicked, which passes it to the presenter as the transaction id.
        this.uuid = uuid;
        payWith.setVisibility(View.VISIBLE);
        String header = null;
        // Each branch loads a type-specific format string. Only spark also inserts the package
        // count: count 50, currency INR and price 99 fill its three placeholders in that order.
        // The other types take just currency and price.
        if (mPaymentFor == PaymentFor.spark) {
            header = mActivity.getString(R.string.sparks_payment_selection_header);
            header = String.format(header, String.valueOf(product.count), product.currency, product.price);
            selectIcon.setVisibility(View.GONE);
        }
        if (mPaymentFor == PaymentFor.select) {
            header = mActivity.getString(R.string.select_payment_selection_header);
            header = String.format(header, product.currency, product.price);
            Picasso.get().load(R.drawable.menu_select_icon).into(selectIcon);
            selectIcon.setVisibility(View.VISIBLE);
        }
        if (mPaymentFor == PaymentFor.instaSpark) {
            header = mActivity.getString(R.string.insta_spark_payment_selection_header);
            header = String.format(header, product.currency, product.price);
            selectIcon.setVisibility(View.GONE);
        }
        if (mPaymentFor == PaymentFor.selectplus) {
            header = mActivity.getString(R.string.selectplus_payment_selection_header);
            header = String.format(header, product.currency, product.price);
            selectIcon.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.selectplus_sidemenu_icon).into(selectIcon);
        }
        if (mPaymentFor == PaymentFor.likes_you) {
            header = mActivity.getString(R.string.likesyou_payment_selection_header);
            header = String.format(header, product.currency, product.price);
            selectIcon.setVisibility(View.GONE);
        }

        if (mPaymentFor == PaymentFor.nitro) {
            header = mActivity.getString(R.string.nitro_payment_selection_header);
            header = String.format(header, product.currency, product.price);
            selectIcon.setVisibility(View.GONE);
        }

        // header stays null when mPaymentFor matches none of the types, and Utility.isSet decides
        // whether a header is shown; the text is parsed as HTML, so the format strings may carry
        // markup.
        if (Utility.isSet(header)) {
            headerTv.setVisibility(View.VISIBLE);
            headerTv.setText(Html.fromHtml(header));
        } else {
            headerTv.setVisibility(View.GONE);
        }

        // Buttons are only ever made visible here and never hidden, so a repeat call after a retry
        // can add buttons but leaves the earlier ones shown. Gateway names match without regard to
        // case, duplicates repeat the same step, and unknown names are ignored; for example,
        // gateways UPI and google reveal the UPI and Google buttons.
        for (int i = 0; i < paymentMethods.size(); i++) {

            if ("paytm".equalsIgnoreCase(paymentMethods.get(i).getGateway())) {
                paytmWalletPaymentButton.setVisibility(View.VISIBLE);
            }
            if ("upi".equalsIgnoreCase(paymentMethods.get(i).getGateway())) {
                upiPaymentButton.setVisibility(View.VISIBLE);
            }
            if ("credit_card".equalsIgnoreCase(paymentMethods.get(i).getGateway())) {
                paytmCcPaymentButton.setVisibility(View.VISIBLE);
            }
            if ("debit_card".equalsIgnoreCase(paymentMethods.get(i).getGateway())) {
                paytmDcPaymentButton.setVisibility(View.VISIBLE);
            }
            if ("net_banking".equalsIgnoreCase(paymentMethods.get(i).getGateway())) {
                paytmNbPaymentButton.setVisibility(View.VISIBLE);
            }
            if ("google".equalsIgnoreCase(paymentMethods.get(i).getGateway())) {
                googlePaymentButton.setVisibility(View.VISIBLE);
            }

        }
        // The notice depends only on the response flags, not on which gateways were listed.
        setNoticeText(paymentInt);
    }

    /**
     * Launch Purchase flow for Paytm , Google Play or UPI
     */
    public void launchPurchaseFlow(final PaymentMode paymentMode, String packageCode, String transactionId,
                                   String currency, String amount, PaytmBillingController.PAYTM_MODE paytmMode, Integer paymentMethodindex, String paymentMethodName, String paymentMethodDetails) {

        // Logs payment_started before the hand-off, using the mode's enum name and the display
        // name chosen by the presenter; the host's listener then runs the purchase with the uuid
        // as the transaction id.
        Analytics.paymentFlow("payment_started", product, source, paymentMode.name(), paymentMethodName, paymentMethodDetails, "");
        paymentFlowListener
                .launchPurchaseFlow(paymentMode, transactionId, product, paytmMode, paymentMethodindex, source, paymentMethodName, paymentMethodDetails);

    }

    @OnClick({R.id.paytm_wallet_payment_button, R.id.upi_payment_button, R.id.paytm_cc_payment_button,
            R.id.paytm_dc_payment_button, R.id.paytm_nb_payment_button, R.id.google_payment_button})
    public void onViewClicked(View view) {
        // Every bound gateway button lands here; the presenter maps the view id to a payment mode,
        // and uuid is null if a tap comes before any response.
        paymentModesPresenter.onClick(view, product, uuid);
    }

    /**
     * Returns true, so onCreateView and onStart always adjust the dialog window.
     */
    public boolean isDialog() {
        return true;
    }


    /**
     * Presenter callbacks and event handlers check this, so they do not touch views once the
     * fragment is no longer added.
     */
    public boolean isActive() {
        return isAdded();
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void showError(String msg) {
        ToastUtil.error(mActivity, msg);
    }

    /**
     * Delivered on the main thread because it changes view visibility; ignored when the fragment
     * is not added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProgressEvent progressEvent) {
        if (isActive()) {
            if (progressEvent.visible) {
                showLoading();
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Repeats the initiate request with the same sku and source; the new response runs showContent
     * again over the current views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RetryPaymentEvent retryPaymentEvent) {
        if (isActive()) {
            paymentModesPresenter.start(product.sku, source);
        }
    }

    private void setNoticeText(PaymentInitiate paymentInt) {
        // The notice is shown only when the response both sets displayNotice and carries a
        // non-empty notice; otherwise the text view is hidden.
        if (paymentInt.displayNotice && !CollectionUtil.isEmptyValue(paymentInt.notice)) {
            msgText.setVisibility(View.VISIBLE);
            msgText.setText(paymentInt.notice);
        } else {
            msgText.setVisibility(View.GONE);
        }
    }

}
