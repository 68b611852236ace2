/*
 * Drives a phone-number and OTP sign-in screen in two modes chosen by source: "login" calls the
 * presenter's onSendOtp and onLoginClick, while any other value calls sendTrustBuilderOTP and
 * verifyTrustBuilderOTP. On attach it hands itself to the presenter, wires click listeners,
 * registers an SMS-retrieved receiver and installs text watchers; on detach it unregisters the
 * receiver and resets the OTP button. Typing ten digits into the active number field requests an
 * OTP, and a four-character OTP, typed or filled from an SMS, is submitted automatically. The
 * presenter calls back through showOtpMsg, which starts a 30-second resend countdown, through
 * otpVerified and onLoginSuccess, and through the error toasts.
 */
package com.brivonex.android.v2.app.login.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.hbb20.CountryCodePicker;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OtpReceivedInterface;
import com.brivonex.android.app.receivers.SmsBroadcastReceiver;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.utils.ToastUtil;

public class MobileLoginViewImpl extends BaseViewImpl implements MobileLoginView, View.OnClickListener, OtpReceivedInterface {

    @BindView(R.id.mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.mobile_no)
    EditText mobileNo;
    @BindView(R.id.ccpCode)
    CountryCodePicker ccpCode;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.background_iv)
    ImageView backgroundImage;
    @BindView(R.id.otp)
    EditText otp;
    @BindView(R.id.get_otp)
    TextView getOtp;
    @BindView(R.id.resend_otp)
    TextView resendOtp;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.continue_btn)
    Button continueBtn;
    @BindView(R.id.otp_instructions)
    TextView otpInstructions;
    @BindView(R.id.divider)
    View divider;
    /**
     * Mode switch, read case-insensitively by every handler; it must be non-null before attach,
     * since each of them calls equalsIgnoreCase on it.
     */
    String source;
    /**
     * Starts true, so a continue click does nothing until the presenter calls otpVerified(false).
     */
    private boolean otpVerified = true;
    /**
     * Seconds shown on the OTP button during the countdown; decremented once per tick and reset to
     * 30 by onFinish or showGetOtp.
     */
    private int counter = 30;
    private MobileLoginPresenter mobileLoginPresenter;
    private String screenName;
    /**
     * Created on each attach and unregistered on detach; it reports codes back through
     * onOtpReceived.
     */
    SmsBroadcastReceiver mSmsBroadcastReceiver;
    /**
     * Null until the first showOtpMsg; showGetOtp cancels it only when non-null.
     */
    CountDownTimer countDownTimer;

    /**
     * Leaves source, screenName and the presenter null, so onAttachToWindow would throw on
     * source.equalsIgnoreCase; the three-argument constructor is the one that sets them.
     */
    public MobileLoginViewImpl(Context context) {
        super(context);
    }

    /**
     * Builds its own presenter from the fragment and screen name; the presenter receives this view
     * only later, in onAttachToWindow.
     */
    public MobileLoginViewImpl(Fragment fragment, String source, String screenName) {
        super(fragment.getContext());
        mobileLoginPresenter = new MobileLoginPresenterImpl(fragment, screenName);
        this.source = source;
        this.screenName = screenName;
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.get_otp:
                // The number is read from mobile in login mode and from mobileNo otherwise,
                // matching the field onAttachToWindow makes visible.
                if (source.equalsIgnoreCase("login")) {
                    Analytics.track("mobile_login_get_otp_clicked");
                    // The trimmed number is passed twice; the final false marks a first request,
                    // where the resend button passes true.
                    mobileLoginPresenter.onSendOtp(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), mobile.getText().toString().trim(), false);
                } else {
                    mobileLoginPresenter.sendTrustBuilderOTP(ccpCode.getSelectedCountryCode(), mobileNo.getText().toString().trim(), false);

                }
                otp.requestFocus();
                break;

            case R.id.resend_otp:
                // Swaps back to the get-OTP button before resending, undoing showResendOtp.
                getOtp.setVisibility(VISIBLE);
                resendOtp.setVisibility(GONE);
                if (source.equalsIgnoreCase("login")) {
                    Analytics.track("mobile_login_resend_otp_clicked");

                    mobileLoginPresenter.onSendOtp(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), mobile.getText().toString().trim(), true);
                } else {
                    mobileLoginPresenter.sendTrustBuilderOTP(ccpCode.getSelectedCountryCode(), mobileNo.getText().toString().trim(), true);

                }
                break;

            case R.id.continue_btn:

                // Acts only once otpVerified has been set false by the presenter.
                if (!otpVerified) {
                    // Re-enables and tints the button before submitting, the same styling the OTP
                    // watcher applies at four characters.
                    continueBtn.setEnabled(true);
                    Drawable wrapDrawable = DrawableCompat.wrap(continueBtn.getBackground());
                    DrawableCompat.setTint(wrapDrawable, getResources().getColor(R.color.colorSecondaryLite));
                    continueBtn.setBackground(wrapDrawable);
                    if (source.equalsIgnoreCase("login")) {
                        mobileLoginPresenter.onLoginClick(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), mobile.getText().toString().trim(), otp.getText().toString().trim());
                        Analytics.track("mobile_continue_login_clicked");

                    } else {
                        mobileLoginPresenter.verifyTrustBuilderOTP(ccpCode.getSelectedCountryCode(), mobileNo.getText().toString().trim(), otp.getText().toString().trim(), screenName);

                    }
                }

                break;


        }

    }

    @Override
    protected void onAttachToWindow() {
        Logr.d("MobileLoginViewImpl", "onAttachToWindow: ");
        // Only the login mode is tracked.
        if (source.equalsIgnoreCase("login")) {
            Analytics.track("mobile_login_viewed");
        }
        // The presenter gets this view before any listener is set, so no click can reach the
        // presenter without a view to answer.
        mobileLoginPresenter.setMobileLoginView(this);
        getOtp.setOnClickListener(this);
        resendOtp.setOnClickListener(this);
        continueBtn.setOnClickListener(this);

        // A new receiver is registered here on each attach and unregistered in
        // onDetachedFromWindow.
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        mSmsBroadcastReceiver.setOnOtpListeners(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        getContext().registerReceiver(mSmsBroadcastReceiver, intentFilter);
        // Adds the OTP watcher, then the number watcher for the field of the current mode.
        continueBtnEnable();
        changeMobileNo();

        // Only the exact value "trust_builder", in any case, swaps in mobileNo with the country
        // picker and new texts; any other non-login value keeps the login layout but still takes
        // the trust-builder calls.
        if (source.equalsIgnoreCase("trust_builder")) {
            ccpCode.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            mobile.setVisibility(GONE);
            mobileNo.setVisibility(VISIBLE);
            titleText.setText(getResources().getString(R.string.whats_your_mobile_number));
            otpInstructions.setText(getResources().getString(R.string.otp_not_verify));
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

        // Request code 3 is the only one handled; a cancelled result or missing data leaves the
        // fields unchanged.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            Credential credential = data
                    .getParcelableExtra(Credential.EXTRA_KEY);
            if (source.equalsIgnoreCase("login")) {
                // Drops the first three characters of the credential id before filling the field;
                // if the rest is ten digits, the number watcher sends an OTP at once.
                mobile.setText(credential.getId().substring(3));
                Analytics.track("mobile_login_number_autofilled");
            } else {
                mobileNo.setText(credential.getId().substring(3));
            }
        }

    }


    @Override
    public int layoutResource() {
        return R.layout.login_mobile;
    }

    @Override
    public void onInvalidMobile(String msg) {
        Logr.d("MobileLoginViewImpl", "onInvalidMobile: " + msg);
        ToastUtil.error(getContext(), msg);
    }

    @Override
    public void onInvalidOTP(String msg) {
        Logr.d("MobileLoginViewImpl", "onInvalidOTP: " + msg);
        ToastUtil.error(getContext(), msg);
    }

    @Override
    public void onLoginSuccess() {
        // Disables the continue button and tints it with the same colour otpVerified and a short
        // OTP use.
        continueBtn.setEnabled(false);
        Drawable wrapDrawable = DrawableCompat.wrap(continueBtn.getBackground());
        DrawableCompat.setTint(wrapDrawable, getResources().getColor(R.color.pink_tb));
        continueBtn.setBackground(wrapDrawable);
    }

    @Override
    public void showOtpMsg(String msg) {
        Logr.d("MobileLoginViewImpl", "showOtpMsg: " + msg);
        // Ticks about once a second for 30 seconds; counter, not the timer's remaining time,
        // drives the label, so the first tick shows "30 Sec", the next "29 Sec", and so on.
        countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {

                getOtp.setText(String.valueOf(counter) + " Sec");
                getOtp.setEnabled(false);
                counter--;
            }

            // On finish the label is cleared, counter reset to 30 and the resend button replaces
            // the get-OTP button.
            public void onFinish() {
                getOtp.setText("");
                getOtp.setEnabled(true);
                counter = 30;
                showResendOtp();
            }
        }.start();
    }

    @Override
    public void otpVerified(boolean otpVerified) {
        Logr.d("MobileLoginViewImpl", "otpVerified: " + otpVerified);
        // Stores the flag the continue click checks, then disables the button.
        this.otpVerified = otpVerified;
        continueBtn.setEnabled(false);
        Drawable wrapDrawable = DrawableCompat.wrap(continueBtn.getBackground());
        DrawableCompat.setTint(wrapDrawable, getResources().getColor(R.color.pink_tb));
        continueBtn.setBackground(wrapDrawable);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(GONE);
    }


    @Override
    public void onOtpReceived(String otp) {
        Logr.d("MobileLoginViewImpl", "onOtpReceived: " + otp);
        if (source.equalsIgnoreCase("login")) {
            Analytics.track("mobile_login_otp_auto_filled");
        }
        // Setting the text fires the OTP watcher, so a four-character code is submitted without a
        // click.
        this.otp.setText(otp);
        // Moves the cursor to the end of the filled code.
        this.otp.setSelection(this.otp.getText().length());
    }

    @Override
    public void onOtpTimeout() {

    }

    private void showResendOtp() {
        getOtp.setVisibility(GONE);
        resendOtp.setVisibility(VISIBLE);
    }

    private void continueBtnEnable() {
        Logr.d("MobileLoginViewImpl", "continueBtnEnable: ");
        otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only exactly four characters enable the button and submit; any other length,
                // e.g. deleting back to three, disables it again.
                if (s.length() != 0 && s.length() == 4) {
                    Logr.d("MobileLoginViewImpl", "onTextChanged: " + s.length());
                    continueBtn.setEnabled(true);
                    Drawable wrapDrawable = DrawableCompat.wrap(continueBtn.getBackground());
                    DrawableCompat.setTint(wrapDrawable, getResources().getColor(R.color.colorSecondaryLite));
                    continueBtn.setBackground(wrapDrawable);

                    if (source.equalsIgnoreCase("login")) {
                        Logr.d("MobileLoginViewImpl", "onTextChanged: " + source);
                        // Auto-submits as soon as the fourth character arrives, with the same
                        // arguments the continue click uses.
                        mobileLoginPresenter.onLoginClick(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), mobile.getText().toString().trim(), otp.getText().toString().trim());
                        Analytics.track("mobile_continue_login_autosubmitted");

                    } else {
                        Logr.d("MobileLoginViewImpl", "onTextChanged: " + source);
                        mobileLoginPresenter.verifyTrustBuilderOTP(ccpCode.getSelectedCountryCode(), mobileNo.getText().toString().trim(), otp.getText().toString().trim(), screenName);

                    }


                } else {
                    continueBtn.setEnabled(false);
                    Drawable wrapDrawable = DrawableCompat.wrap(continueBtn.getBackground());
                    DrawableCompat.setTint(wrapDrawable, getResources().getColor(R.color.pink_tb));
                    continueBtn.setBackground(wrapDrawable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Watches only the field visible for the mode; the other number field gets no watcher.
     */
    private void changeMobileNo() {
        if (source.equalsIgnoreCase("login")) {

            mobileTextChangeListener(mobile);
        } else {
            mobileTextChangeListener(mobileNo);

        }
    }

    /**
     * Cancels any running countdown and restores the get-OTP button, so editing the number or
     * detaching the view drops the current countdown.
     */
    private void showGetOtp() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counter = 30;
        getOtp.setVisibility(VISIBLE);
        resendOtp.setVisibility(GONE);
        getOtp.setText("GET OTP");
        getOtp.setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logr.d("MobileLoginViewImpl", "onDetachedFromWindow: ");
        // Unregisters the receiver registered in onAttachToWindow.
        getContext().unregisterReceiver(mSmsBroadcastReceiver);
        showGetOtp();
    }

    private void mobileTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit, even one that leaves an invalid number, resets the OTP button and
                // countdown first.
                showGetOtp();
                // Empty or non-digit text sends nothing; e.g. "98765 4321" with a space is
                // skipped.
                if (s.length() == 0 || !TextUtils.isDigitsOnly(s)) {
                    return;
                }
                if (source.equalsIgnoreCase("login")) {

                    // Only a length of exactly ten triggers the request; typing an eleventh digit
                    // moves the length off ten and sends nothing more.
                    if (s.length() == 10) {
                        otp.requestFocus();
                        mobileLoginPresenter.onSendOtp(ccpCode.getSelectedCountryCode(), editText.getText().toString().trim(), editText.getText().toString().trim(), false);
                    }

                } else {
                    if (s.length() == 10) {
                        mobileLoginPresenter.sendTrustBuilderOTP(ccpCode.getSelectedCountryCode(), editText.getText().toString().trim(), false);
                        otp.requestFocus();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
