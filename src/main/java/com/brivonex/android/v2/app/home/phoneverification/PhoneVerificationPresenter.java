/*
 * Runs two-step phone verification for a dialog. sendOtp validates the number, asks the server to
 * send a code and, once it is sent, starts the Play services SMS Retriever. verifyOtp validates
 * the number and code, submits them and, on success, posts a PhoneVerifyEvent carrying the
 * returned trust data. The presenter holds the dialog strongly and the activity only weakly. Each
 * network callback gates its UI updates on the activity still existing, not being destroyed and
 * the dialog being active; the one exception is otpVerified(false) on a verify failure.
 */
package com.brivonex.android.v2.app.home.phoneverification;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivonex.android.app.R;
import com.brivonex.android.base.PhoneVerifyEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.listeners.ApiClient;
import com.brivonex.android.io.http.rest.listeners.WebAPIService;
import com.brivonex.android.io.model.CommanResponse;
import com.brivonex.android.io.model.SendMobileOtp;
import com.brivonex.android.io.model.VerifyMobileOtp;
import com.brivonex.android.io.model.VerifyOtpResponseV2;
import com.brivonex.android.v2.app.trustbuilder.model.SendOtpResponse;
import com.brivonex.android.v2.utils.Utils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVerificationPresenter {

    private PhoneVerificationDialog phoneVerificationDialog;
    /**
     * Held weakly so a pending network or SMS Retriever callback does not keep a finished activity
     * in memory.
     */
    private WeakReference<Activity> mWeakActivity;

    public PhoneVerificationPresenter(PhoneVerificationDialog phoneVerificationDialog, Activity activity) {
        this.phoneVerificationDialog = phoneVerificationDialog;
        mWeakActivity = new WeakReference<>(activity);
    }

    /**
     * After a successful send, loading stays visible until startSMSListener's callbacks hide it,
     * so one spinner covers both the request and the retriever start.
     */
    public void sendOtp(String countryCode, String mobile, boolean retry) {
        Logr.d("PhoneVerificationPresenter", "sendOtp: ");
        phoneVerificationDialog.hideKeyBoard();
        // Only a non-empty, all-digit number is sent; for example "98765 43210" with a space fails
        // isDigitsOnly and goes straight to onInvalidMobile without any request.
        if (!TextUtils.isEmpty(mobile) && TextUtils.isDigitsOnly(mobile)) {
            phoneVerificationDialog.showLoading();
            // A new authenticated Retrofit service and Gson are built on every call; this Gson is
            // used only to parse error bodies.
            final WebAPIService service = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
            final Gson gson = new GsonBuilder().setPrettyPrinting().create();
            service.sendOtp(new SendMobileOtp(countryCode, mobile)).enqueue(new Callback<SendOtpResponse>() {
                @Override
                public void onResponse(Call<SendOtpResponse> call, Response<SendOtpResponse> response) {

                    // Skips all UI work if, while the request was in flight, the activity was
                    // collected or destroyed or the dialog stopped being active.
                    if (mWeakActivity.get() != null && !mWeakActivity.get().isDestroyed() && phoneVerificationDialog.isActive()) {
                        if (response.isSuccessful()) {
                            // The success text is also shown through showError; loading is
                            // deliberately not hidden here but in startSMSListener.
                            phoneVerificationDialog.showError(mWeakActivity.get().getString(R.string.otp_sent));
                            startSMSListener(countryCode, mobile);
                        } else {
                            try {
                                phoneVerificationDialog.hideLoading();
                                // For a non-2xx reply the error body is read as CommanResponse
                                // JSON and its message is shown. An unreadable or non-JSON body,
                                // or a null parse result, lands in the catch, which shows the
                                // exception message instead.
                                CommanResponse errorObject = gson.fromJson(response.errorBody().string(), CommanResponse.class);
                                phoneVerificationDialog.showError(errorObject.getMessage());
                            } catch (Exception e) {
                                phoneVerificationDialog.hideLoading();
                                phoneVerificationDialog.showError(e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendOtpResponse> call, Throwable t) {

                    // Retrofit calls this for transport problems such as no connection or a
                    // timeout, and for a success body it cannot convert; the throwable's message
                    // is shown.
                    if (mWeakActivity.get() != null && !mWeakActivity.get().isDestroyed() && phoneVerificationDialog.isActive()) {
                        phoneVerificationDialog.hideLoading();
                        phoneVerificationDialog.showError(t.getMessage());
                    }
                }
            });
        } else {
            phoneVerificationDialog.onInvalidMobile(mWeakActivity.get().getString(R.string.invalid_mobile_number));
        }
    }

    /**
     * The mobile is checked with Utils.isPhoneNumber rather than the digits-only test used in
     * sendOtp. The code must be non-empty and all digits, and a bad mobile is reported before the
     * OTP is examined.
     */
    public void verifyOtp(String countryCode, String mobile, String otp) {
        Logr.d("PhoneVerificationPresenter", "verifyOtp: ");
        if (!TextUtils.isEmpty(mobile)
                && Utils.isPhoneNumber(mobile)) {
            if (!TextUtils.isEmpty(otp)
                    && TextUtils.isDigitsOnly(otp)) {

                phoneVerificationDialog.showLoading();
                final WebAPIService service = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
                final Gson gson = new GsonBuilder().setPrettyPrinting().create();
                service.verifyOtp(new VerifyMobileOtp(countryCode, mobile, otp))
                        .enqueue(new Callback<VerifyOtpResponseV2>() {
                            @Override
                            public void onResponse(Call<VerifyOtpResponseV2> call, Response<VerifyOtpResponseV2> response) {

                                if (mWeakActivity.get() != null && !mWeakActivity.get().isDestroyed() && phoneVerificationDialog.isActive()) {
                                    // Loading is hidden before branching, so both outcomes end
                                    // with the spinner gone.
                                    phoneVerificationDialog.hideLoading();
                                    if (response.isSuccessful()) {
                                        // The event is posted only when the body carries a
                                        // TrustMeter. The verified message and the switch to
                                        // post-verification content below run for any successful
                                        // response, even one without it.
                                        if (response.body() != null && response.body().getTrustMeter() != null) {
                                            PhoneVerifyEvent phoneVerifyEvent = new PhoneVerifyEvent();
                                            phoneVerifyEvent.setMobileNumber(response.body().getTrustMeter().getMobileNumber());
                                            phoneVerifyEvent.setTrustScore(response.body().getTrustMeter().getTrustScore());
                                            phoneVerifyEvent.setTrustMeter(response.body().getTrustMeter());
                                            // The event carries the mobile number, trust score and
                                            // whole TrustMeter exactly as the server returned
                                            // them.
                                            phoneVerifyEvent.setEventValues(Boolean.TRUE);
                                            phoneVerifyEvent.postEvent();
                                        }
                                        phoneVerificationDialog.showError(mWeakActivity.get().getString(R.string.verified));
                                        phoneVerificationDialog.showContentAfterVerification();
                                    } else {
                                        try {
                                            phoneVerificationDialog.hideLoading();
                                            CommanResponse errorObject = gson.fromJson(response.errorBody().string(), CommanResponse.class);
                                            phoneVerificationDialog.showError(errorObject.getMessage());
                                        } catch (Exception e) {
                                            phoneVerificationDialog.hideLoading();
                                            phoneVerificationDialog.showError(e.getMessage());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<VerifyOtpResponseV2> call, Throwable t) {

                                if (mWeakActivity.get() != null && !mWeakActivity.get().isDestroyed() && phoneVerificationDialog.isActive()) {
                                    phoneVerificationDialog.hideLoading();
                                    phoneVerificationDialog.showError(t.getMessage());
                                }
                                // Runs outside the activity check, so the dialog is told
                                // verification failed even when no message could be shown.
                                phoneVerificationDialog.otpVerified(false);
                            }
                        });
            } else {
                phoneVerificationDialog.onInvalidOTP(mWeakActivity.get().getString(R.string.invalid_otp));
            }
        } else {
            phoneVerificationDialog.onInvalidMobile(mWeakActivity.get().getString(R.string.invalid_mobile_number));
        }
    }

    private void startSMSListener(String countryCode, String mobile) {
        // Starts the SMS Retriever, which waits a limited time, up to five minutes, for one
        // matching verification SMS; it needs a Context, taken from the weak reference.
        Task<Void> task = SmsRetriever.getClient(mWeakActivity.get()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logr.d("PhoneVerificationPresenter", "onSuccess: SMS Retriever starts");
                phoneVerificationDialog.hideLoading();
                // Both outcomes hide loading. Success names the destination, so countryCode "91"
                // and mobile "9876543210" produce the message followed by " +919876543210".
                phoneVerificationDialog.showOtpMsg(mWeakActivity.get().getString(R.string.otp_sent_msg) + " +" + countryCode + mobile);
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logr.d("PhoneVerificationPresenter", "onFailure: SMS Retriever");
                phoneVerificationDialog.hideLoading();
                // The server already sent the code, so the retriever failing only changes the text
                // to a generic sent message without the number.
                phoneVerificationDialog.showOtpMsg(mWeakActivity.get().getString(R.string.otp_sent_successfully));
            }
        });
    }


}
