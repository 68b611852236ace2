/*
 * Connects PaymentModesFragment to its inflated layout. The constructor finds each required view
 * by id and assigns it to the matching fragment field. It also attaches a debouncing click
 * listener to each of the six gateway buttons, and that listener calls the fragment's
 * onViewClicked. The fragment keeps this object as its Unbinder and calls unbind in onDestroyView,
 * which nulls those fields and removes the listeners.
 */
package com.brivonex.android.v2.app.paymentmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class PaymentModesFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private PaymentModesFragment target;

    /**
     * Each button view is kept so that unbind can remove its click listener after the fragment's
     * fields are cleared.
     */
    private View paytmWalletButtonView;
    private View upiButtonView;
    private View paytmDcButtonView;
    private View paytmCcButtonView;
    private View paytmNbButtonView;
    private View googleButtonView;

    public PaymentModesFragment_ViewBinding(final PaymentModesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.selectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'selectIcon'", ImageView.class);
        target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
        target.msgText = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msgText'", TextView.class);
        target.payWith = Utils.findRequiredViewAsType(source, R.id.pay_with, "field 'payWith'", TextView.class);
        // Buttons are first looked up as plain views, so the same reference can be cast into the
        // fragment field and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.paytm_wallet_payment_button,
                "field 'paytmWalletPaymentButton' and method 'onViewClicked'");
        target.paytmWalletPaymentButton = Utils.castView(view, R.id.paytm_wallet_payment_button, "field 'paytmWalletPaymentButton'", RelativeLayout.class);
        paytmWalletButtonView = view;
        // The debouncing listener drops rapid repeated taps before they reach onViewClicked; the
        // other five buttons get the same wiring below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upi_payment_button,
                "field 'upiPaymentButton' and method 'onViewClicked'");
        target.upiPaymentButton = Utils.castView(view, R.id.upi_payment_button, "field 'upiPaymentButton'", RelativeLayout.class);
        upiButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paytm_dc_payment_button,
                "field 'paytmDcPaymentButton' and method 'onViewClicked'");
        target.paytmDcPaymentButton = Utils.castView(view, R.id.paytm_dc_payment_button, "field 'paytmDcPaymentButton'", RelativeLayout.class);
        paytmDcButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.creditCardIv = Utils.findRequiredViewAsType(source, R.id.credit_card_iv, "field 'creditCardIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.paytm_cc_payment_button,
                "field 'paytmCcPaymentButton' and method 'onViewClicked'");
        target.paytmCcPaymentButton = Utils.castView(view, R.id.paytm_cc_payment_button, "field 'paytmCcPaymentButton'", RelativeLayout.class);
        paytmCcButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paytm_nb_payment_button,
                "field 'paytmNbPaymentButton' and method 'onViewClicked'");
        target.paytmNbPaymentButton = Utils.castView(view, R.id.paytm_nb_payment_button, "field 'paytmNbPaymentButton'", RelativeLayout.class);
        paytmNbButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.google_payment_button,
                "field 'googlePaymentButton' and method 'onViewClicked'");
        target.googlePaymentButton = Utils.castView(view, R.id.google_payment_button, "field 'googlePaymentButton'", RelativeLayout.class);
        googleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.packagesContainer = Utils.findRequiredViewAsType(source, R.id.packages_container, "field 'packagesContainer'", LinearLayout.class);
        // The progress bar id comes from com.facebook.login.R rather than the app's R, so the
        // inflated layout must contain a view with that id.
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PaymentModesFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the check above fails on any later call.
        this.target = null;

        // Nulling the fields lets the old views be collected while the fragment lives on, and a
        // later onCreateView binds fresh ones.
        target.selectIcon = null;
        target.headerTv = null;
        target.msgText = null;
        target.payWith = null;
        target.paytmWalletPaymentButton = null;
        target.upiPaymentButton = null;
        target.paytmDcPaymentButton = null;
        target.creditCardIv = null;
        target.paytmCcPaymentButton = null;
        target.paytmNbPaymentButton = null;
        target.googlePaymentButton = null;
        target.packagesContainer = null;
        target.progressBar = null;

        // Removing the listeners also drops the anonymous listener objects, which hold the
        // fragment through the captured target.
        paytmWalletButtonView.setOnClickListener(null);
        paytmWalletButtonView = null;

        upiButtonView.setOnClickListener(null);
        upiButtonView = null;
        paytmDcButtonView.setOnClickListener(null);
        paytmDcButtonView = null;
        paytmCcButtonView.setOnClickListener(null);
        paytmCcButtonView = null;
        paytmNbButtonView.setOnClickListener(null);
        paytmNbButtonView = null;
        googleButtonView.setOnClickListener(null);
        googleButtonView = null;
    }
}
