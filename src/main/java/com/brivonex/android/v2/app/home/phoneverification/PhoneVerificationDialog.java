/*
 * Full-screen dialog that verifies a phone number with a one-time code. Entering a 10-character
 * number or tapping the get-code view asks PhoneVerificationPresenter to send a code. A
 * 4-character code, typed or auto-filled from the SMS_RETRIEVED broadcast, triggers verifyOtp.
 * Public methods such as showOtpMsg, otpVerified and showContentAfterVerification drive the
 * countdown, the continue gate and the switch to the success layout. The presenter receives this
 * dialog when it is constructed. The SMS receiver is registered on the host Activity while the
 * view is created and unregistered, together with cancelling the timer, when the view is
 * destroyed.
 */
package com.brivonex.android.v2.app.home.phoneverification;

import android.app.DialogFragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryCodePicker;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OtpReceivedInterface;
import com.brivonex.android.app.receivers.SmsBroadcastReceiver;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.utils.ToastUtil;

public class PhoneVerificationDialog extends DialogFragment implements View.OnClickListener, OtpReceivedInterface {

    /**
     * Takes no arguments and sets no arguments bundle.
     */
    public static PhoneVerificationDialog newInstance() {
        return new PhoneVerificationDialog();
    }

    @BindView(R.id.layout_before_verification)
    RelativeLayout layoutBeforeVerification;
    @BindView(R.id.cross_button_layout)
    LinearLayout crossButtonLayout;
    @BindView(R.id.phone_ic_layout)
    RelativeLayout phoneIcLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ccpCode)
    CountryCodePicker ccpCode;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.otp)
    EditText otp;
    @BindView(R.id.get_otp)
    TextView getOtp;
    @BindView(R.id.resend_otp)
    TextView resendOtp;
    @BindView(R.id.continue_btn)
    Button continueBtn;
    @BindView(R.id.cross_button_two)
    LinearLayout crossButtonTwo;
    @BindView(R.id.phone_icon_layout)
    RelativeLayout phoneIconLayout;
    @BindView(R.id.verified)
    TextView verified;
    @BindView(R.id.phone_verified_lottie)
    LottieAnimationView phoneVerifiedLottie;
    @BindView(R.id.done)
    TextView done;
    @BindView(R.id.layout_after_verification)
    RelativeLayout layoutAfterVerification;
    /**
     * This id comes from the Facebook login library's R, not the app's R. The layout must contain
     * a view with it or binding fails.
     */
    @BindView(com.facebook.login.R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Created and registered in setListeners, and unregistered in onDestroyView.
     */
    SmsBroadcastReceiver mSmsBroadcastReceiver;

    Unbinder unbinder;
    private PhoneVerificationPresenter phoneVerificationPresenter;
    /**
     * Starts as true and changes only through otpVerified(boolean). The continue button acts only
     * while this is false.
     */
    private boolean otpVerified = true;
    /**
     * Holds the most recently started countdown. showGetOtp and onDestroyView cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * Seconds shown on the get-code view. Each tick decrements it, and it resets to 30 when the
     * countdown finishes or showGetOtp runs.
     */
    private int counter = 30;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.phone_verification_dialog, container, false);

        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made on each view creation, holding this dialog and the host
        // Activity.
        phoneVerificationPresenter = new PhoneVerificationPresenter(this, getActivity());

        if (isDialog()) {
            // Window features must be requested before the dialog's content is set, which is still
            // the case during onCreateView. The transparent background lets the layout's own shape
            // show.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Needs the bound views, so it must come after ButterKnife.bind.
        setListeners();

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onStart() {
        super.onStart();
        if (isDialog()) {
            // Done in onStart because the dialog window exists by then. A size set earlier can be
            // replaced by the default dialog width.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setListeners. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(mSmsBroadcastReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public boolean isActive() {
        // True only while the fragment is attached, so callers can skip UI work after dismissal.
        return isAdded();
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void showError(String msg) {
        // Uses the dialog's own context, unlike the two invalid-input handlers below, which use
        // the host Activity.
        ToastUtil.error(getDialog().getContext(), msg);
    }

    public void hideKeyBoard() {
        hideKeyBoard(getView());
    }

    public void onInvalidMobile(String msg) {
        ToastUtil.error(getActivity(), msg);
    }

    public void onInvalidOTP(String msg) {
        ToastUtil.error(getActivity(), msg);
    }

    @Override
    public void onOtpTimeout() {

    }

    /**
     * msg is never shown; the call only starts a 30-second countdown that ticks once per second.
     * The first tick shows "30 Sec" and disables the view, and later ticks count down. onFinish
     * clears the text, resets counter to 30 and swaps in the resend view.
     */
    public void showOtpMsg(String msg) {
        countDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                getOtp.setText(String.valueOf(counter) + " Sec");
                getOtp.setEnabled(false);
                counter--;
            }

            @Override
            public void onFinish() {
                getOtp.setText("");
                counter = 30;
                showResendOtp();
            }
        }.start();

    }

    public void otpVerified(boolean isVerified) {
        // Read only by the continue-button click.
        this.otpVerified = isVerified;
    }

    public void showContentAfterVerification() {
        layoutBeforeVerification.setVisibility(View.GONE);
        layoutAfterVerification.setVisibility(View.VISIBLE);
        // Hides the keyboard because the code field that held focus is now gone.
        hideKeyBoard(getView());

    }

    /**
     * showGetOtp and the resend click swap the two views back the other way.
     */
    private void showResendOtp() {
        getOtp.setVisibility(View.GONE);
        resendOtp.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the view is null or the input method service is unavailable.
     */
    private void hideKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void setListeners() {
        crossButtonLayout.setOnClickListener(this);
        getOtp.setOnClickListener(this);
        resendOtp.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        done.setOnClickListener(this);
        crossButtonTwo.setOnClickListener(this);
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();

        //set google otp interface
        mSmsBroadcastReceiver.setOnOtpListeners(this);

        //register intent filter for otp auto-read
        IntentFilter intentFilter = new IntentFilter();
        // The broadcast action of the Google Play services SMS Retriever. The receiver handles
        // only this action.
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        getActivity().registerReceiver(mSmsBroadcastReceiver, intentFilter);

        // Both text watchers are attached once per view creation, after the receiver is
        // registered.
        continueBtnEnable();
        changeMobileNo();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_otp:
                // Sends a code with resend set to false, then moves focus to the code field ready
                // for entry.
                phoneVerificationPresenter.sendOtp(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), false);
                otp.requestFocus();
                break;
            case R.id.resend_otp:
                // Restores the get-code view before resending so the next countdown shows there.
                // true marks the send as a resend.
                getOtp.setVisibility(View.VISIBLE);
                resendOtp.setVisibility(View.GONE);
                phoneVerificationPresenter.sendOtp(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), true);
                break;
            case R.id.continue_btn:
                // Does nothing while otpVerified is true. Otherwise it tints the button and
                // verifies exactly as the 4-character watcher does.
                if (!otpVerified) {
                    continueBtn.setEnabled(true);
                    Drawable drawable = DrawableCompat.wrap(continueBtn.getBackground());
                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorSecondaryLite));
                    continueBtn.setBackground(drawable);
                    phoneVerificationPresenter.verifyOtp(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), otp.getText().toString().trim());
                }
                break;
            // The done button and both cross buttons only dismiss the dialog.
            case R.id.done:
                dismiss();
                break;
            case R.id.cross_button_layout:
                dismiss();

                break;
            case R.id.cross_button_two:
                dismiss();

                break;
        }
    }

    public boolean isDialog() {
        // Always true here, so the window tweaks in onCreateView and onStart always run.
        return true;
    }

    @Override
    public void onOtpReceived(String otpValue) {
        Logr.d("phoneVerificationDialog", "onOtpReceived");
        // Setting the text fires the code watcher, so a 4-character code is verified without a
        // tap. The cursor then moves to the end.
        otp.setText(otpValue);
        otp.setSelection(otp.getText().length());

    }

    private void continueBtnEnable() {
        Logr.d("phoneVerificationDialog", "continueBtnEnable: ");

        otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Verifies on every change that leaves exactly 4 characters. Typing "1234"
                // verifies after the fourth digit, deleting back to "123" disables the button and
                // tints it pink, and 5 or more characters also disables it.
                if (charSequence.length() != 0 && charSequence.length() == 4) {
                    Logr.d("phoneVerificationDialog", "onTextChanged: " + charSequence.length());
                    continueBtn.setEnabled(true);
                    Drawable drawable = DrawableCompat.wrap(continueBtn.getBackground());
                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorSecondaryLite));
                    continueBtn.setBackground(drawable);
                    phoneVerificationPresenter.verifyOtp(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), otp.getText().toString().trim());
                } else {
                    continueBtn.setEnabled(false);
                    Drawable drawable = DrawableCompat.wrap(continueBtn.getBackground());
                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.pink_tb));
                    continueBtn.setBackground(drawable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void changeMobileNo() {

        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the number resets the get-code view and cancels a running countdown,
                // so a changed number can request a new code at once.
                showGetOtp();
                // Exactly 10 characters sends a code automatically. The country code from the
                // picker is passed separately and is not counted in the length.
                if (charSequence.length() != 0 && charSequence.length() == 10) {
                    phoneVerificationPresenter.sendOtp(ccpCode.getSelectedCountryCode(), mobile.getText().toString().trim(), false);
                    otp.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });


    }

    private void showGetOtp() {
        // Cancelling first stops later ticks of an old countdown from overwriting "GET OTP".
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counter = 30;
        getOtp.setVisibility(View.VISIBLE);
        resendOtp.setVisibility(View.GONE);
        getOtp.setText("GET OTP");
        getOtp.setEnabled(true);


    }

}
