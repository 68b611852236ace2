/*
 * A full-screen dialog that shows the result of a payment. newInstance packs the package, status,
 * gateway, transaction response, uuid, message and help text into the fragment arguments. onResume
 * reads them back on every resume, refreshes the stored user, and fills in the amount, payment id,
 * help text and a success, failed or pending layout. The buttons either set retry and dismiss, or
 * open an email. onDismiss then runs post-payment processing for "success", or posts
 * RetryPaymentEvent for any other status when retry is set. Views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.brivonex.android.v2.app.billing;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.RetryPaymentEvent;
import com.brivonex.android.base.UpdatePackageEvent;
import com.brivonex.android.io.model.Package;
import com.brivonex.android.io.model.TransactionResponse;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.EmailHelper;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v4.packages.utils.CallUserApiUtil;

@SuppressWarnings({"unused", "SameParameterValue"})
public class PaymentStatusDialog extends DialogFragment {

    // Set to true by the action and cancel buttons and to false by the mail button. A dismissal
    // that comes from neither keeps its last value, which starts as false.
    private boolean retry = false;
    @BindView(R.id.status_icon)
    ImageButton statusIcon;
    @BindView(R.id.payment_status)
    TextView paymentStatus;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.transaction_id)
    TextView transactionId;
    @BindView(R.id.action)
    AppCompatButton action;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.help_text)
    TextView helpText;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.type_icon)
    ImageButton typeIcon;
    @BindView(R.id.cancel_layout)
    LinearLayout cancelLayout;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.mail_layout)
    RelativeLayout mailLayout;
    @BindView(R.id.mail_icon)
    ImageButton mailIcon;
    @BindView(R.id.mail_now)
    TextView mailNow;
    // This field and the ones below stay empty until onResume fills them from the arguments and
    // the app state.
    TransactionResponse data;
    Package product;
    String status;
    String paymentGateway;
    String uuid;
    String message;
    String needHelp;
    Activity mActivity;
    Unbinder unbinder;
    private User user;
    private UserConfig userConfig;

    public PaymentStatusDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host. Which overload runs depends on the platform
        // version, and this one casts the context to Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    // These argument keys must match the ones onResume reads. Any key that is misspelled there
    // comes back as null.
    public static PaymentStatusDialog newInstance(Package packages, String status, String paymentGateway, TransactionResponse data, String uuid, String message, String needHelp) {
        PaymentStatusDialog f = new PaymentStatusDialog();
        Bundle args = new Bundle();
        args.putParcelable("product", packages);
        args.putString("payment_status", status);
        args.putString("payment_gateway", paymentGateway);
        args.putParcelable("transaction_response", data);
        args.putString("uuid", uuid);
        args.putString("message", message);
        args.putString("need_help", needHelp);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_popup, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The no-title feature has to be requested before content is added, so it is done here
        // when the view is created. isDialog currently always returns true.
        if (isDialog()) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isDialog()) {
            // Applied in onStart, once the dialog window exists, to stretch it across the whole
            // screen.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The arguments are read again on every resume, so the views are rebuilt each time the
        // dialog comes back to the foreground.
        product = getArguments().getParcelable("product");
        status = getArguments().getString("payment_status");

        paymentGateway = getArguments().getString("payment_gateway");
        data = getArguments().getParcelable("transaction_response");
        uuid = getArguments().getString("uuid");
        message = getArguments().getString("message");
        needHelp = getArguments().getString("need_help");

        userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();

        // When there is a transaction response, its user replaces the one in the app state.
        // Otherwise getUserData is called and the app-state user is read straight after it.
        if (data != null) {
            user = data.user;
            BrivoNexApplication.getInstance().getAppState().setUser(user);
        } else {
            CallUserApiUtil.INSTANCE.getUserData(getActivity());
            user = BrivoNexApplication.getInstance().getAppState().getUser();
        }

        if (product != null) {
            setAmount(product);
            setTypeIcon(product);
        }

        if (!CollectionUtil.isEmptyValue(uuid))
            setUUId(uuid);

        if (!CollectionUtil.isEmptyValue(needHelp))
            showNeedHelp(needHelp);

        // A status other than "success", "failed" or "pending" shows no status-specific layout.
        if (!CollectionUtil.isEmptyValue(status)) {
            switch (status) {
                case "success":
                    successViewOpen();
                    // Success is the only status that changes the action label based on the user's
                    // quiz state.
                    checkAndAskForSelectQuiz(user);
                    break;
                case "failed":
                    failureViewOpen();
                    break;
                case "pending":
                    pendingViewOpen();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.action, R.id.cancel_layout, R.id.mail_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The action button and the cancel area behave the same way. Both mark retry, dismiss
            // the dialog, and post an UpdatePackageEvent with TRUE when the
            // experimentVerticalSelect flag is on in the user config.
            case R.id.action:
            case R.id.cancel_layout:
                retry = true;
                dismiss();
                if (userConfig != null && userConfig.experimentVerticalSelect) {
                    BaseEvent packageEvent = new UpdatePackageEvent();
                    packageEvent.setEventValues(Boolean.TRUE);
                    packageEvent.postEvent();
                }
                break;
            case R.id.mail_now:
                retry = false;
                writeToUsViaMail();
                break;
        }
    }

    // Hides the cancel area, the reason and the mail area. The action label is left for
    // checkAndAskForSelectQuiz to set.
    private void successViewOpen() {
        cancelLayout.setVisibility(View.GONE);
        reason.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        mainLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.payment_success_bg));
        action.setTextColor(mActivity.getResources().getColor(R.color.payment_success_bg));
        statusIcon.setImageResource(R.drawable.payment_success_icon);
        paymentStatus.setText(mActivity.getResources().getString(R.string.payment_successful));
        type.setText(Utils.capitalizeFirstLetter(product.type));
    }


    // Shows the cancel area and the mail area, hides the reason, and sets the action label to try
    // again.
    private void failureViewOpen() {
        cancelLayout.setVisibility(View.VISIBLE);
        reason.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        mainLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.payment_failure_bg));
        action.setTextColor(mActivity.getResources().getColor(R.color.payment_failure_bg));
        mailLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.failure_bottom_bg));
        statusIcon.setImageResource(R.drawable.payment_failed_icon);
        mailIcon.setImageResource(R.drawable.payment_failed_mail);
        action.setText(mActivity.getResources().getString(R.string.payment_try_again));
        paymentStatus.setText(mActivity.getResources().getString(R.string.payment_unsuccessful));
        type.setText(Utils.capitalizeFirstLetter(product.type));
    }

    // Looks the same as the failure layout except that the reason text is visible.
    private void pendingViewOpen() {
        cancelLayout.setVisibility(View.VISIBLE);
        reason.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        mainLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.payment_pending_bg));
        action.setTextColor(mActivity.getResources().getColor(R.color.payment_pending_bg));
        mailLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.pending_bottom_bg));
        statusIcon.setImageResource(R.drawable.payment_pending_icon);
        mailIcon.setImageResource(R.drawable.payment_pending_mail);
        action.setText(mActivity.getResources().getString(R.string.payment_try_again));
        paymentStatus.setText(mActivity.getResources().getString(R.string.payment_pending));
        type.setText(Utils.capitalizeFirstLetter(product.type));
    }

    // The label reads "play quiz" only when select exists and its quiz has not been played. A
    // missing select or a played quiz both give "back to home".
    private void checkAndAskForSelectQuiz(User u) {
        if (u.select != null) {
            if (!u.select.quizPlayed) {
                action.setText(mActivity.getResources().getString(R.string.play_quiz));
            } else {
                action.setText(mActivity.getResources().getString(R.string.back_to_home));
            }
        } else {
            action.setText(mActivity.getResources().getString(R.string.back_to_home));
        }
    }

    private void setAmount(Package product) {
        // Joins the amount label, the currency, a space and the price. For example, currency INR
        // and price 199 give the label text followed by "INR 199".
        amount.setText(mActivity.getResources().getString(R.string.amount) + product.currency + " " + product.price);
    }

    private void setUUId(String uuid) {
        transactionId.setText(mActivity.getResources().getString(R.string.payment_id) + uuid);
    }

    private void showNeedHelp(String needHelp) {
        helpText.setText(needHelp);
    }

    // The type is matched without regard to case. "selectplus" and "likes_you" share one icon, any
    // unlisted type gets the default icon, and an empty type leaves the icon unset.
    private void setTypeIcon(Package product) {
        if (!CollectionUtil.isEmptyValue(product.type)) {
            if (product.type.equalsIgnoreCase("select")) {
                typeIcon.setBackgroundResource(R.drawable.select_white);
            } else if (product.type.equalsIgnoreCase("selectplus")) {
                typeIcon.setBackgroundResource(R.drawable.likeyou_payment);
            } else if (product.type.equalsIgnoreCase("spark")) {
                typeIcon.setBackgroundResource(R.drawable.ic_spark_two);
            } else if (product.type.equalsIgnoreCase("likes_you")) {
                typeIcon.setBackgroundResource(R.drawable.likeyou_payment);
            } else {
                typeIcon.setBackgroundResource(R.drawable.nitro_type_icon);
            }
        }
    }

    private void writeToUsViaMail() {
        // Passes the current status, gateway, uuid and package, with an empty string as the last
        // argument.
        EmailHelper.openEmailForPaymentFailure(getActivity(), status, paymentGateway, uuid, product, "");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        switch (status) {
            case "success":
                new PostPaymentProcessing(mActivity, getActivity(), paymentGateway).processV2(this.user, product.type);
                break;
            case "failed":
                if (retry) {
                    RetryPaymentEvent.post();
                }
                break;
            case "pending":
                if (retry) {
                    RetryPaymentEvent.post();
                }
                break;
            default:
                if (retry) {
                    RetryPaymentEvent.post();
                }
                break;
        }
    }

    // A public, non-final hook that gates the window tweaks in onCreateView and onStart, so a
    // subclass could return false to skip them.
    public boolean isDialog() {
        return true;
    }

}
