/*
 * Runs mobile-number login and phone verification by sending and checking OTPs and reporting each
 * result to a MobileLoginView. The login path posts model objects with listeners: onSendOtp
 * requests an OTP, startSMSListener then starts the SMS Retriever and clears loading, and
 * onLoginClick checks the OTP, stores the user and preferences, and hands the user to
 * LoginActivity. The verification path calls WebAPIService through Retrofit: sendTrustBuilderOTP,
 * then verifyTrustBuilderOTP, which posts a PhoneVerifyEvent and closes the screen.
 * setMobileLoginView must be called before any other method, and most callbacks check the host
 * activity and fragment before touching the view.
 */
package com.brivonex.android.v2.app.login.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.app.R;
import com.brivonex.android.base.PhoneVerifyEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ApiClient;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.http.rest.listeners.WebAPIService;
import com.brivonex.android.io.model.CommanResponse;
import com.brivonex.android.io.model.OTP;
import com.brivonex.android.io.model.SendMobileOtp;
import com.brivonex.android.io.model.VerifyMobileOtp;
import com.brivonex.android.io.model.VerifyOtpResponseV2;
import com.brivonex.android.v2.app.commons.BasePresenterImpl;
import com.brivonex.android.v2.app.trustbuilder.model.SendOtpResponse;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.FragmentHelper;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v4.other.GenericMethodsKt;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileLoginPresenterImpl extends BasePresenterImpl
    implements MobileLoginPresenter {
  /**
   * Receives every UI call; it is null until setMobileLoginView runs, and each public method calls
   * it right away.
   */
  private MobileLoginView mobileLoginView;
  /**
   * Held weakly so pending network callbacks do not keep the activity alive; callbacks read it for
   * isDestroyed checks, strings and contexts.
   */
  private WeakReference<Activity> mWeakActivity;
  private Fragment fragment;
  /**
   * The only constructor sets this to true, so getLoginActivityInstance always uses
   * fragment.getActivity().
   */
  private boolean isFragment = false;
  /**
   * verifyTrustBuilderOTP has a parameter with the same name that shadows this field, so its
   * callback reads the argument.
   */
  private String screenName;

  public MobileLoginPresenterImpl(Fragment fragment, String screenName) {
    this.fragment = fragment;
    this.screenName = screenName;
    mWeakActivity = new WeakReference<>(fragment.getActivity());
    isFragment = true;
  }

  @Override
  public void setMobileLoginView(MobileLoginView mobileLoginView) {
    this.mobileLoginView = mobileLoginView;
  }

  @Override
  public void onSendOtp(final String countryCode, final String mobile, final String email,
      boolean retry) {
    // Loading is cleared by the error callback or, on the mobile path, by the callbacks in
    // startSMSListener.
    mobileLoginView.hideKeyBoard();
    mobileLoginView.showLoading();
    // When isInvalidEmail(mobile) is false, the request carries the email and a null mobile;
    // otherwise it carries the mobile. The country code sent is always "91", and the countryCode
    // argument is not used.
    if (!Utils.isInvalidEmail(mobile)) {
      sendOTP(new OTP("91", null, email), null, retry);
    } else {
      sendOTP(new OTP("91", mobile, null), mobile, retry);
    }
  }

  private void sendOTP(OTP otp, final String mobile, boolean retry) {
    otp.post(new ModelListener<OTP>() {
      @Override
      public void onResponse(OTP response) {
        if (!mWeakActivity.get().isDestroyed() && fragment.isAdded()) {
          // Only the mobile path starts the SMS listener, which then hides loading and shows the
          // sent message.
          if (Utils.isInvalidEmail(mobile)) {
            startSMSListener("91", mobile);
          }
        }
      }

      @Override
      public void onErrorResponse(VolleyError error) {
        if (!mWeakActivity.get().isDestroyed() && fragment.isAdded()) {
          mobileLoginView.hideLoading();
          mobileLoginView.showErrorToast(ErrorHelper.getMsg(error));
        }
      }
    }, retry);
  }

  @Override
  public void onLoginClick(String countryCode, final String mobile, final String email,
      String otp) {
    Logr.d("MobileLoginPresenterImpl", "onLoginClick: ");
    // Rejects an empty or non-digit OTP such as "12a4" with no network call.
    if (TextUtils.isEmpty(otp) || !TextUtils.isDigitsOnly(otp)) {
      Analytics.mobileLoginFailed("otp");
      mobileLoginView.onInvalidOTP("Invalid OTP");
      return;
    }
    Analytics.track("mobile_login_otp_submitted");
    final User user = new User();
    user.countryCode = Integer.parseInt("91");
    // Same rule as onSendOtp: exactly one of mobile or email is set and the other is null.
    if (!Utils.isInvalidEmail(mobile)) {
      user.mobile = null;
      user.email = email;
    } else {
      user.mobile = mobile;
      user.email = null;
    }
    user.otp = otp;
    mobileLoginView.showLoading();
    user.postVerifyOtp(new ModelListener<User>() {
      @Override
      public void onResponse(final User response) {
        // The preferences and User.setUser are written before the lifecycle check, so the login is
        // kept even if the screen is gone.
        PreferenceManager.getDefaultSharedPreferences(mWeakActivity.get())
            .edit()
            .putBoolean("withMobile", true)
            .apply();

        setPreferenceObject(mWeakActivity.get(), response.screenList,
            "ScreenList");
        User.setUser(response);
        Analytics.track("mobile_login_verified");
        // Past this point only the UI update, the saved login source and the handoff to the
        // activity are skipped.
        if (mWeakActivity.get().isDestroyed() || !fragment.isAdded()) return;
        mobileLoginView.hideLoading();
        mobileLoginView.onLoginSuccess();
        User.getAppInstance()
            .getSharedPrefManager()
            .saveString("LOGIN_SOURCE", "mobile");
        // The cast needs the hosting activity to be a LoginActivity; any other host throws
        // ClassCastException.
        getLoginActivityInstance().onUserLoggedIn(response, "mobile");
        GenericMethodsKt.sentryUserData(response);
      }

      @Override
      public void onErrorResponse(VolleyError error) {
        Analytics.track("mobile_login_verificaiton_failed");
        if (!mWeakActivity.get().isDestroyed() && fragment.isAdded()) {
          mobileLoginView.hideLoading();
          mobileLoginView.onInvalidOTP(ErrorHelper.getMsg(error));
        }
        // Runs even when the screen is gone, unlike the hideLoading and message above.
        mobileLoginView.otpVerified(false);
      }
    });
  }

  /**
   * Serializes any object to JSON with Gson and stores it under key in the application's default
   * preferences; commit writes synchronously, unlike the apply used for "withMobile".
   */
  public static void setPreferenceObject(Context c, Object modal, String key) {
    SharedPreferences.Editor editor =
        PreferenceManager.getDefaultSharedPreferences(c.getApplicationContext()).edit();
    editor.putString(key, new Gson().toJson(modal));
    editor.commit();
  }

  @Override
  public void sendTrustBuilderOTP(final String countryCode, final String mobileNo, boolean retry) {
    mobileLoginView.hideKeyBoard();
    // The number must be non-empty and digits only, so "98765 43210" with a space is rejected
    // before loading is shown.
    if (TextUtils.isEmpty(mobileNo) || !TextUtils.isDigitsOnly(mobileNo)) {
      mobileLoginView.onInvalidMobile(mWeakActivity.get().getString(R.string.invalid_mobile_number));
      return;
    }
    mobileLoginView.showLoading();
    WebAPIService service = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
    // This Gson is used only to parse error bodies.
    final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    service.sendOtp(new SendMobileOtp(countryCode, mobileNo)).enqueue(new Callback<SendOtpResponse>() {
      @Override
      public void onResponse(Call<SendOtpResponse> call, Response<SendOtpResponse> response) {
        if (mWeakActivity.get().isDestroyed() || !fragment.isAdded()) return;
        // On a successful response loading stays visible until startSMSListener's callbacks hide
        // it.
        if (response.isSuccessful()) {
          ToastUtil.error(mWeakActivity.get(), mWeakActivity.get().getString(R.string.otp_sent));
          startSMSListener(countryCode, mobileNo);
        } else {
          try {
            mobileLoginView.hideLoading();
            // The error body is read as CommanResponse JSON; any exception while reading or
            // parsing falls to the catch, which shows the exception message instead.
            CommanResponse responseError = gson.fromJson(response.errorBody().string(), CommanResponse.class);
            mobileLoginView.showErrorToast(responseError.getMessage());
          } catch (Exception e) {
            mobileLoginView.hideLoading();
            mobileLoginView.showErrorToast(e.getMessage());
          }

        }
      }

      @Override
      public void onFailure(Call<SendOtpResponse> call, Throwable t) {
        if (mWeakActivity.get().isDestroyed() || !fragment.isAdded()) return;
        mobileLoginView.hideLoading();
        mobileLoginView.showErrorToast(t.getMessage());
      }
    });
  }


  @Override
  public void verifyTrustBuilderOTP(final String countryCode, final String mobile, final String otp, final String screenName) {
    Logr.d("MobileLoginPresenterImpl", "verifyTrustBuilderOTP: ");
    // The phone number is checked with Utils.isPhoneNumber here, not the digits-only test used
    // when sending.
    if (TextUtils.isEmpty(mobile) || !Utils.isPhoneNumber(mobile)) {
      mobileLoginView.onInvalidMobile("Invalid Phone Number");
      return;
    }
    if (TextUtils.isEmpty(otp) || !TextUtils.isDigitsOnly(otp)) {
      mobileLoginView.onInvalidOTP("Invalid OTP");
      return;
    }

    mobileLoginView.showLoading();
    WebAPIService service = ApiClient.getAuthenticatedClient().create(WebAPIService.class);
    final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    service.verifyOtp(new VerifyMobileOtp(countryCode, mobile, otp)).enqueue(new Callback<VerifyOtpResponseV2>() {
      @Override
      public void onResponse(Call<VerifyOtpResponseV2> call, Response<VerifyOtpResponseV2> response) {
        // A response that arrives after the screen is gone does nothing, and otpVerified is not
        // called.
        if (mWeakActivity.get().isDestroyed() || !fragment.isAdded()) return;
        mobileLoginView.hideLoading();
        if (response.isSuccessful()) {
          mobileLoginView.onLoginSuccess();
          // The event is posted only when the body has a trust meter; the toast and closing happen
          // either way.
          if (response.body() != null && response.body().getTrustMeter() != null) {
            PhoneVerifyEvent phoneVerifyEvent = new PhoneVerifyEvent();
            phoneVerifyEvent.setMobileNumber(response.body().getTrustMeter().getMobileNumber());
            phoneVerifyEvent.setTrustScore(response.body().getTrustMeter().getTrustScore());
            phoneVerifyEvent.setTrustMeter(response.body().getTrustMeter());
            phoneVerifyEvent.setEventValues(Boolean.TRUE);
            phoneVerifyEvent.postEvent();
          }

          ToastUtil.error(mWeakActivity.get(), "Verified");

          // screenName must be non-null; "referral_screen" in any case, such as "Referral_Screen",
          // finishes the whole activity, and any other name pops only this fragment.
          if (screenName.equalsIgnoreCase("referral_screen")) {
            fragment.getActivity().finish();
          } else {
            FragmentHelper.removeFromBackStack((AppCompatActivity) fragment.getActivity(), fragment);
          }
          Analytics.trustScoreMobileVerified(screenName);
        } else {
          try {
            mobileLoginView.hideLoading();
            CommanResponse responseError = gson.fromJson(response.errorBody().string(), CommanResponse.class);
            mobileLoginView.showErrorToast(responseError.getMessage());
          } catch (Exception e) {
            mobileLoginView.hideLoading();
            mobileLoginView.showErrorToast(e.getMessage());
          }

        }
      }

      @Override
      public void onFailure(Call<VerifyOtpResponseV2> call, Throwable t) {
        if (!mWeakActivity.get().isDestroyed() && fragment.isAdded()) {
          mobileLoginView.hideLoading();
          mobileLoginView.showErrorToast(t.getMessage());
          Analytics.trustScoreMobileFailed(screenName);
        }
        // Runs on transport failure even when the screen is gone; non-2xx replies go through
        // onResponse and do not call it.
        mobileLoginView.otpVerified(false);
      }
    });
  }

  private LoginActivity getLoginActivityInstance() {
    return (LoginActivity) (isFragment ? fragment.getActivity() : mWeakActivity.get());
  }

  private void startSMSListener(final String countryCode, final String mobile) {
    // Starts the Play services SMS Retriever for the activity; both outcomes hide loading and show
    // a message and differ only in its text.
    Task<Void> task = SmsRetriever.getClient(mWeakActivity.get()).startSmsRetriever();
    task.addOnSuccessListener(new OnSuccessListener<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        Logr.d("MobileLoginPresenterImpl", "onSuccess: SMS Retriever starts");
        if (!mWeakActivity.get().isDestroyed() && fragment.isAdded()) {
          mobileLoginView.hideLoading();
          // For country code "91" and mobile "9876543210", this shows the otp_sent_msg text
          // followed by " +919876543210".
          mobileLoginView.showOtpMsg(mWeakActivity.get().getString(R.string.otp_sent_msg) + " +" + countryCode + mobile);
        }
      }
    });
    task.addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        Logr.d("MobileLoginPresenterImpl", "onFailure: SMS Retriever");
        if (!mWeakActivity.get().isDestroyed() && fragment.isAdded()) {
          mobileLoginView.hideLoading();
          // The OTP request has already succeeded before this listener starts, so a failure here
          // still reports a sent OTP, without the number.
          mobileLoginView.showOtpMsg(mWeakActivity.get().getString(R.string.otp_sent_successfully));

        }
      }
    });
  }


}
